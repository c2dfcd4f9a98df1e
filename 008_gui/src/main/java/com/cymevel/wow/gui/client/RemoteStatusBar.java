/*
 * Holds status-bar properties and applies them to a WowStatusBar that is built once in the
 * constructor. Section properties work through a cursor: setCursection picks an index, and the
 * section status, width, no-borders and popout setters only reach the bar when check finds that
 * index inside the section count. The simple* setters always write to section 0 and create one
 * section if there are none. Font and border setters each rebuild the whole font or border from
 * every stored flag through WowSystem, and many geometry and behaviour properties are only stored.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import javax.swing.JComponent;

public class RemoteStatusBar extends RemoteWidget
{
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	private int cursection;
	private String fontname;
	private int fontsize;
	private boolean fontbold;
	private boolean fontitalic;
	private boolean fontstrikethru;
	private boolean fontunderline;
	private int top;
	private int left;
	private int height;
	private int width;
	private boolean rightalignedtext;
	private boolean righttoleftreading;
	private boolean noredraw;
	private boolean sectionnoborders;
	private boolean sectionpopout;
	private String sectionstatus;
	private int sectionwidth;
	private int sections;
	private boolean simplenoborders;
	private boolean simplepopout;
	private String simplestatus;
	private int tabindex;
	private String tag;
	private String tooltiptext;
	private boolean tooltipenabled;
	private boolean transparent;
	private boolean visible;
	private int z_order;

	/**
	 * Set once in the constructor and returned by the final getGUIComponent, so every setter works
	 * on this same instance.
	 */
	private JComponent guiComponent;
	
		
	public RemoteStatusBar()
	{
		// Because the constructor calls the overridable createGUIComponent, a subclass override
		// runs before that subclass's own field initializers.
		guiComponent = createGUIComponent();
	}
	
	private WowStatusBar getStatusBar()
	{
		return (WowStatusBar)getGUIComponent();
	}

	public boolean isBorder()
	{
		return this.border;
	}
	
	public boolean isClientedge()
	{
		return this.clientedge;
	}
	
	public boolean isModalframe()
	{
		return this.modalframe;
	}
	
	public boolean isStaticedge()
	{
		return this.staticedge;
	}
	
	public int getCursection()
	{
		return this.cursection;
	}
	
	public String getFontname()
	{
		return this.fontname;
	}
	
	public int getFontsize()
	{
		return this.fontsize;
	}
	
	public boolean isFontbold()
	{
		return this.fontbold;
	}
	
	public boolean isFontitalic()
	{
		return this.fontitalic;
	}
	
	public boolean isFontstrikethru()
	{
		return this.fontstrikethru;
	}
	
	public boolean isFontunderline()
	{
		return this.fontunderline;
	}
	
	public int getTop()
	{
		return this.top;
	}
	
	public int getLeft()
	{
		return this.left;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
	public boolean isRightalignedtext()
	{
		return this.rightalignedtext;
	}
	
	public boolean isRighttoleftreading()
	{
		return this.righttoleftreading;
	}
	
	public boolean isNoredraw()
	{
		return this.noredraw;
	}
	
	public boolean isSectionnoborders()
	{
		return this.sectionnoborders;
	}
	
	public boolean isSectionpopout()
	{
		return this.sectionpopout;
	}
	
	public String getSectionstatus()
	{
		return this.sectionstatus;
	}
	
	public int getSectionwidth()
	{
		return this.sectionwidth;
	}
	
	public int getSections()
	{
		return this.sections;
	}
	
	public boolean isSimplenoborders()
	{
		return this.simplenoborders;
	}
	
	public boolean isSimplepopout()
	{
		return this.simplepopout;
	}
	
	public String getSimplestatus()
	{
		return this.simplestatus;
	}
	
	public int getTabindex()
	{
		return this.tabindex;
	}
	
	public String getTag()
	{
		return this.tag;
	}
	
	public String getTooltiptext()
	{
		return this.tooltiptext;
	}
	
	public boolean isTooltipenabled()
	{
		return this.tooltipenabled;
	}
	
	public boolean isTransparent()
	{
		return this.transparent;
	}
	
	public boolean isVisible()
	{
		return this.visible;
	}
	
	public int getZ_order()
	{
		return this.z_order;
	}
	
	public void setBorder(boolean border)
	{
		this.border = border;		
		updateBorder();
	}
	
	public void setClientedge(boolean clientedge)
	{
		this.clientedge = clientedge;		
		updateBorder();
	}
	
	public void setModalframe(boolean modalframe)
	{
		this.modalframe = modalframe;		
		updateBorder();
	}
	
	/**
	 * Accepts cursection only in the range 0 to sections minus 1. For example, with sections 3,
	 * cursection 2 passes, but 3 or -1 fails, and the caller then only keeps its value. On success
	 * the section count is sent to the bar again before the caller writes to that section.
	 */
	private boolean check()
	{
		if (cursection >= 0 && cursection < sections) 
		{
			getStatusBar().setSectionCount(sections);
			return true;
		}
		return false;
	}
	
	public void setStaticedge(boolean staticedge)
	{
		this.staticedge = staticedge;		
		updateBorder();
	}

	/**
	 * Only moves the cursor; nothing reaches the bar until one of the section setters runs.
	 */
	public void setCursection(int cursection)
	{
		this.cursection = cursection;
	}
	
	public void setFontname(String fontname)
	{
		this.fontname = fontname;
		updateFont();
	}
	
	public void setFontsize(int fontsize)
	{
		this.fontsize = fontsize;
		updateFont();
	}
	
	public void setFontbold(boolean fontbold)
	{
		this.fontbold = fontbold;
		updateFont();
	}

	public void setFontitalic(boolean fontitalic)
	{
		this.fontitalic = fontitalic;
		updateFont();
	}
	
	public void setFontstrikethru(boolean fontstrikethru)
	{
		this.fontstrikethru = fontstrikethru;
		updateFont();
	}

	public void setFontunderline(boolean fontunderline)
	{
		this.fontunderline = fontunderline;
		updateFont();
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setRightalignedtext(boolean rightalignedtext)
	{
		this.rightalignedtext = rightalignedtext;
	}

	public void setRighttoleftreading(boolean righttoleftreading)
	{
		this.righttoleftreading = righttoleftreading;
	}

	public void setNoredraw(boolean noredraw)
	{
		this.noredraw = noredraw;
	}

	public void setSectionnoborders(boolean sectionnoborders)
	{
		this.sectionnoborders = sectionnoborders;
		// Writes 0 when noborders is set and -1 otherwise; setSectionpopout writes 2 or -1 to the
		// same slot, so whichever of the two is called last sets the section's border.
		if (check())
			getStatusBar().setBorderAt(cursection, sectionnoborders ? 0 : -1);
	}

	public void setSectionpopout(boolean sectionpopout)
	{
		this.sectionpopout = sectionpopout;
		if (check())
			getStatusBar().setBorderAt(cursection, sectionpopout ? 2 : -1);
	}

	public void setSectionstatus(String sectionstatus)
	{
		this.sectionstatus = sectionstatus;
		if (check())
			getStatusBar().setTextAt(cursection, sectionstatus);
	}

	public void setSectionwidth(int sectionwidth)
	{
		this.sectionwidth = sectionwidth;
		if (check())
			getStatusBar().setWidthAt(cursection, sectionwidth);
	}

	public void setSections(int sections)
	{
		// Applied without check, so cursection may point outside the new count until it is set
		// again.
		this.sections = sections;
		getStatusBar().setSectionCount(sections);
	}

	public void setSimplenoborders(boolean simplenoborders)
	{
		this.simplenoborders = simplenoborders;
		// When there are no sections yet, one is created so that index 0 exists; otherwise section
		// 0 is changed whatever cursection is.
		if (sections == 0) setSections(1);
		getStatusBar().setBorderAt(0, simplenoborders ? 0 : -1);
	}

	public void setSimplepopout(boolean simplepopout)
	{
		this.simplepopout = simplepopout;
		if (sections == 0) setSections(1);
		getStatusBar().setBorderAt(0, simplepopout ? 2 : -1);
	}

	public void setSimplestatus(String simplestatus)
	{
		this.simplestatus = simplestatus;
		if (sections == 0) setSections(1);
		getStatusBar().setTextAt(0, simplestatus);
	}
	
	public void setTabindex(int tabindex)
	{
		this.tabindex = tabindex;
	}
	
	public void setTag(String tag)
	{
		this.tag = tag;
	}
	
	public void setTooltiptext(String tooltiptext)
	{
		this.tooltiptext = tooltiptext;
		// While tooltips are disabled the text is only stored; setTooltipenabled(true) applies it
		// later.
		if (tooltipenabled)
			getStatusBar().setToolTipText(tooltiptext);
	}
	
	public void setTooltipenabled(boolean tooltipenabled)
	{
		this.tooltipenabled = tooltipenabled;
		// Disabling passes null, which removes the Swing tooltip; enabling brings back the stored
		// text.
		getStatusBar().setToolTipText(tooltipenabled ? this.tooltiptext : null);
	}
		
	public void setTransparent(boolean transparent)
	{
		// Only recorded; the status bar component is not changed.
		this.transparent = transparent;			
	}
	
	public void setVisible(boolean visible)
	{
		this.visible = visible;		
		getStatusBar().setVisible(visible);
	}	
	
	public void setZ_order(int z_order)
	{
		this.z_order = z_order;
	}	
	
	public final JComponent getGUIComponent()
	{
		return guiComponent;
	}

    protected JComponent createGUIComponent()
    {
    	return new WowStatusBar();
    }
	
	public int getRemoteWidgetType()
	{
		return 13;
	}

	public void dispose()
	{
	}
	
	protected void updateFont()
	{
		// All six font fields are passed together, so changing one keeps the others; fontname
		// stays null and fontsize 0 until they are set.
		getGUIComponent().setFont(WowSystem.getFont(fontname, fontsize, fontbold, fontitalic, fontunderline, fontstrikethru));
	}
	
	protected void updateBorder()
    {
    	// The border is built from the component's background at this moment, so a later
    	// background change does not affect it until another border setter runs.
    	getGUIComponent().setBorder(WowSystem.getBorder(isBorder(), isClientedge(), isStaticedge(), isModalframe(),
    												    getGUIComponent().getBackground()));
    }
}

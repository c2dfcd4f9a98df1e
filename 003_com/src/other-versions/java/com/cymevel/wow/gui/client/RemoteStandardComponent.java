/*
 * Base for remote components with the standard properties: enabled state, tooltip, group, tag and
 * font. Each font setter stores its field and then rebuilds the Swing font from all six font
 * fields through WowSystem.getFont. setFont copies those fields from a RemoteFontComponent and
 * rebuilds the font the same way. addListeners attaches one MouseAdapter that turns press, click,
 * release and move into pushEvent codes, and dispose detaches it again.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.RemoteFontComponent;
import com.cymevel.wow.WowSystem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.io.IOException;

public abstract class RemoteStandardComponent extends RemoteComponent
{
	/**
	 * Starts true, so the component is enabled until told otherwise; every other flag starts
	 * false.
	 */
	private boolean enabled = true;
	private boolean group;
	private String tag;
	private boolean tooltipenabled;
	private String tooltiptext;
	private String fontname;
	private int fontsize;
	private boolean fontbold;
	private boolean fontitalic;
	private boolean fontstrikethru;
	private boolean fontunderline;
	private boolean transparent;
	@SuppressWarnings("unused")
	private boolean rightalignedtext;
	@SuppressWarnings("unused")
	private boolean righttoleftreading;	
	private boolean noredraw;
	private RemoteFontComponent font;

	public boolean isNoredraw()
	{
		return noredraw;
	}
	
	public void setNoredraw(boolean noredraw)
	{
		this.noredraw = noredraw;
	}
	
	public boolean isTransparent()
	{
		return transparent;
	}
	
	public boolean isRightalignedtext()
	{
		return rightalignedtext;
	}
	
	public boolean isRighttoleftreading()
	{
		return righttoleftreading;
	}
	
	public void setTransparent(boolean transparent)
	{
		this.transparent = transparent;
	}
	
	public void setRightalignedtext(boolean rightalignedtext)
	{
		this.rightalignedtext = rightalignedtext;
	}
	
	public void setRighttoleftreading(boolean righttoleftreading)
	{
		this.righttoleftreading = righttoleftreading;
	}
	
	public String getFontname()
	{
		return fontname;
	}

	public int getFontsize()
	{
		return fontsize;
	}

	public boolean isFontbold()
	{
		return fontbold;
	}

	public boolean isFontitalic()
	{
		return fontitalic;
	}

	public boolean isFontstrikethru()
	{
		return fontstrikethru;
	}

	public boolean isFontunderline()
	{
		return fontunderline;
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

	public boolean isTooltipenabled()
	{
		return tooltipenabled;
	}

	public String getTooltiptext()
	{
		return tooltiptext;
	}

	public void setTooltipenabled(boolean tooltipenabled)
	{
		this.tooltipenabled = tooltipenabled;
		// The stored text is kept while tooltips are disabled, so re-enabling shows it again;
		// disabling clears the component's tooltip with null.
		getGUIComponent().setToolTipText((tooltipenabled ? tooltiptext : null));
	}

	public void setTooltiptext(String tooltiptext)
	{
		this.tooltiptext = tooltiptext;
		// While tooltips are disabled only the field changes; the text is applied on the next
		// setTooltipenabled(true).
		if(isTooltipenabled())
		{
			getGUIComponent().setToolTipText(tooltiptext);
		}
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		getGUIComponent().setEnabled(enabled);
	}

	public boolean isGroup()
	{
		return group;
	}

	public String getTag()
	{
		return tag;
	}

	public void setGroup(boolean group)
	{
		this.group = group;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	// mouse events
	protected MouseAdapter ml;
	public void addListeners()
	{
		super.addListeners();
		addMouseListener();
	}
	public void addMouseListener()
	{
		// The same adapter serves as both the mouse listener and the motion listener, and it is
		// kept in ml so removeMouseListener can detach both registrations.
		getGUIComponent().addMouseListener(ml = new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				pushEvent(2, 0);
			}
			public void mouseClicked(MouseEvent e)
			{
				// 1 = single click, 8 = double click
				int evt = (e.getClickCount() < 2) ? 1 : 8;
				pushEvent(evt, 0);
			}
			public void mouseReleased(MouseEvent e)
			{
				pushEvent(4, 0);
			}
			public void mouseMoved(MouseEvent e)
			{
				pushEvent(3, 0);
			}
		});
		getGUIComponent().addMouseMotionListener(ml);
	}
	public void dispose()
	{
		super.dispose();
		removeMouseListener();
	}
	public void removeMouseListener()
	{
		// Skips the removal when listeners were never added or the GUI component does not exist.
		if(ml != null && getGUIComponent() != null)
		{
			getGUIComponent().removeMouseListener(ml);
			getGUIComponent().removeMouseMotionListener(ml);
		}
	}

	public RemoteFontComponent getFont()
	{
		return font;
	}

	public void setFont(RemoteFontComponent font)
	{
		// A null font is ignored, leaving the previous font and all font fields unchanged.
		if(font != null)
		{
			this.font = font;
			// Each attribute read has its own try block, so an IOException on one leaves that
			// field at its old value while the others still update.
			try
			{
				fontname = this.font.getName();
			}
			catch(IOException e)
			{
			}
			try
			{
				fontsize = this.font.getSize();
			}
			catch(IOException e)
			{
			}
			try
			{
				// Bold when the font reports it or its attribute map sets WEIGHT to WEIGHT_BOLD;
				// italic works the same way with POSTURE_OBLIQUE.
				fontbold = this.font.isBold() || checkFontAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
			}
			catch(IOException e)
			{
			}
			try
			{
				fontitalic = this.font.isItalic() || checkFontAttribute(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
			}
			catch(IOException e)
			{
			}
			try
			{
				fontstrikethru = checkFontAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
			}
			catch(IOException e)
			{
			}
			try
			{
				fontunderline = checkFontAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			}
			catch(IOException e)
			{
			}
			updateFont();
		}
	}

	protected void updateFont()
	{
		// All six fields go to getFont together, so changing one property rebuilds the whole font
		// from the current values of the others.
		getGUIComponent().setFont(WowSystem.getFont(fontname, fontsize, fontbold, fontitalic, fontunderline, fontstrikethru));
	}
	private boolean checkFontAttribute(TextAttribute attrName, Object attrValue) throws IOException
	{
		// Returns false when the font has no attribute map.
		return font.getAttributes() != null && font.getAttributes().get(attrName) == attrValue;
	}
}

/*
 * Keeps the designer's toolbar properties as fields and passes each change on to one WowToolBar,
 * which also serves as the widget's Swing component. The four edge flags and the six font fields
 * are combined: any change to one of them rebuilds the whole border or font from all of them.
 * Per-button properties follow a cursor model. A caller sets buttons, then curbutton, then a btn*
 * property, which reaches only that button. Clicks come back through buttonToolBarClicked until
 * dispose detaches the listener.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import com.cymevel.wow.gui.Event;
import javax.swing.JComponent;

/**
 * Toolbar widget. Its WowToolBar is created once in the constructor. The btn* setters apply to
 * the button selected by curbutton, and a click on a button pushes event 52 with its 1-based id.
 */
public class RemoteToolBar extends RemoteWidget implements WowToolBar.WowToolBarListener
{
	/**
	 * These four flags are only read together in updateBorder. When all four are false, getBorder
	 * returns null and the bar is left with no border.
	 */
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	/**
	 * A null fontname keeps the default family, and a fontsize of 0 or less keeps the default
	 * size, as WowSystem.getFont handles them.
	 */
	private String fontname;
	private int fontsize;
	private boolean fontbold;
	private boolean fontitalic;
	private boolean fontstrikethru;
	private boolean fontunderline;
	private int bitmapwidth = 16;
	private int bitmapheight = 15;
	private int buttonwidth = 45;
	private int buttonheight = 40;
	/**
	 * This count is sent to the bar as its button count and is also the upper bound that check
	 * tests curbutton against.
	 */
	private int buttons;
	private int curbutton;
	/**
	 * Each btn* field holds one value shared by all buttons: the last one written, whatever
	 * curbutton was at the time. Its getter does not read back the current button's state.
	 */
	private String btnbitmap;
	private boolean btnenabled = true;
	private boolean btnhidden;
	private int btnstate;
	private int btnstyle;
	private String btntext;
	private String btntooltiptext;
	private boolean btntooltipenabled;
	private boolean visible = true;

	private final WowToolBar guiComponent = new WowToolBar();

	/**
	 * The bar starts with the designer's default bitmap and button sizes, which also give it its
	 * height.
	 */
	public RemoteToolBar()
	{
		// Field initializers, guiComponent among them, run before this body. The bar therefore
		// already exists here, and the default sizes are already in the fields.
		guiComponent.setBitmapWidth(bitmapwidth);
		guiComponent.setBitmapHeight(bitmapheight);
		guiComponent.setButtonWidth(buttonwidth);
		guiComponent.setButtonHeight(buttonheight);
		guiComponent.setListener(this);
	}

	public boolean isBorder()
	{
		return border;
	}

	public void setBorder(boolean border)
	{
		this.border = border;
		updateBorder();
	}

	public boolean isClientedge()
	{
		return clientedge;
	}

	public void setClientedge(boolean clientedge)
	{
		this.clientedge = clientedge;
		updateBorder();
	}

	public boolean isModalframe()
	{
		return modalframe;
	}

	public void setModalframe(boolean modalframe)
	{
		this.modalframe = modalframe;
		updateBorder();
	}

	public boolean isStaticedge()
	{
		return staticedge;
	}

	public void setStaticedge(boolean staticedge)
	{
		this.staticedge = staticedge;
		updateBorder();
	}

	public String getFontname()
	{
		return fontname;
	}

	public void setFontname(String fontname)
	{
		this.fontname = fontname;
		updateFont();
	}

	public int getFontsize()
	{
		return fontsize;
	}

	public void setFontsize(int fontsize)
	{
		this.fontsize = fontsize;
		updateFont();
	}

	public boolean isFontbold()
	{
		return fontbold;
	}

	public void setFontbold(boolean fontbold)
	{
		this.fontbold = fontbold;
		updateFont();
	}

	public boolean isFontitalic()
	{
		return fontitalic;
	}

	public void setFontitalic(boolean fontitalic)
	{
		this.fontitalic = fontitalic;
		updateFont();
	}

	public boolean isFontstrikethru()
	{
		return fontstrikethru;
	}

	public void setFontstrikethru(boolean fontstrikethru)
	{
		this.fontstrikethru = fontstrikethru;
		updateFont();
	}

	public boolean isFontunderline()
	{
		return fontunderline;
	}

	public void setFontunderline(boolean fontunderline)
	{
		this.fontunderline = fontunderline;
		updateFont();
	}

	public int getBitmapwidth()
	{
		return bitmapwidth;
	}

	public void setBitmapwidth(int bitmapwidth)
	{
		this.bitmapwidth = bitmapwidth;
		guiComponent.setBitmapWidth(bitmapwidth);
	}

	public int getBitmapheight()
	{
		return bitmapheight;
	}

	public void setBitmapheight(int bitmapheight)
	{
		this.bitmapheight = bitmapheight;
		guiComponent.setBitmapHeight(bitmapheight);
	}

	public int getButtonwidth()
	{
		return buttonwidth;
	}

	public void setButtonwidth(int buttonwidth)
	{
		this.buttonwidth = buttonwidth;
		guiComponent.setButtonWidth(buttonwidth);
	}

	public int getButtonheight()
	{
		return buttonheight;
	}

	public void setButtonheight(int buttonheight)
	{
		this.buttonheight = buttonheight;
		guiComponent.setButtonHeight(buttonheight);
	}

	public int getButtons()
	{
		return buttons;
	}

	public void setButtons(int buttons)
	{
		this.buttons = buttons;
		// Changing the count does not replay the stored btn* values. A btn* value set while check
		// failed never reaches a button added later.
		guiComponent.setButtonCount(buttons);
	}

	public int getCurbutton()
	{
		return curbutton;
	}

	/**
	 * Only records the index the btn* setters apply to.
	 */
	public void setCurbutton(int curbutton)
	{
		this.curbutton = curbutton;
	}

	/**
	 * The btn* setters act only when curbutton is between 0 and buttons-1; otherwise the value is
	 * only stored.
	 */
	private boolean check()
	{
		// With buttons = 3, curbutton values 0, 1 and 2 pass. A value of 3 or -1 fails, and the
		// btn* setters then only store the value.
		return curbutton >= 0 && curbutton < buttons;
	}

	public String getBtnbitmap()
	{
		return btnbitmap;
	}

	/**
	 * The name is resolved through WowGuiFactoryImpl.getImage, like a bitmap control's.
	 */
	public void setBtnbitmap(String btnbitmap)
	{
		this.btnbitmap = btnbitmap;
		if (check())
			guiComponent.setImageAt(curbutton, WowGuiFactoryImpl.getImage(btnbitmap));
	}

	public boolean isBtnenabled()
	{
		return btnenabled;
	}

	public void setBtnenabled(boolean btnenabled)
	{
		this.btnenabled = btnenabled;
		if (check())
			guiComponent.setEnabledAt(curbutton, btnenabled);
	}

	public boolean isBtnhidden()
	{
		return btnhidden;
	}

	public void setBtnhidden(boolean btnhidden)
	{
		this.btnhidden = btnhidden;
		// The bar takes a visibility flag, so the hidden flag is inverted: true hides the button.
		if (check())
			guiComponent.setVisibleAt(curbutton, !btnhidden);
	}

	public int getBtnstate()
	{
		return btnstate;
	}

	/**
	 * 0 normal, 1 checked, 2 pressed, 3 indeterminate.
	 */
	public void setBtnstate(int btnstate)
	{
		this.btnstate = btnstate;
		if (check())
			guiComponent.setStateAt(curbutton, btnstate);
	}

	public int getBtnstyle()
	{
		return btnstyle;
	}

	/**
	 * 0 button, 1 check, 2 group, 3 check group, 4 separator.
	 */
	public void setBtnstyle(int btnstyle)
	{
		this.btnstyle = btnstyle;
		if (check())
			guiComponent.setStyleAt(curbutton, btnstyle);
	}

	public String getBtntext()
	{
		return btntext;
	}

	public void setBtntext(String btntext)
	{
		this.btntext = btntext;
		if (check())
			guiComponent.setTextAt(curbutton, btntext);
	}

	public String getBtntooltiptext()
	{
		return btntooltiptext;
	}

	public void setBtntooltiptext(String btntooltiptext)
	{
		this.btntooltiptext = btntooltiptext;
		if (check())
			guiComponent.setToolTipTextAt(curbutton, btntooltiptext);
	}

	public boolean isBtntooltipenabled()
	{
		return btntooltipenabled;
	}

	public void setBtntooltipenabled(boolean btntooltipenabled)
	{
		this.btntooltipenabled = btntooltipenabled;
		if (check())
			guiComponent.setToolTipEnabledAt(curbutton, btntooltipenabled);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		guiComponent.setVisible(visible);
	}

	public JComponent getGUIComponent()
	{
		return guiComponent;
	}

	@Override
	public void buttonToolBarClicked(WowToolBar.WowToolBarEvent e)
	{
		// The button id from the WowToolBar event is pushed as the event's value, without change.
		pushEvent(Event.TOOL_ITEM_EVENT_ID, e.buttonId);
	}

	@Override
	public int getRemoteWidgetType()
	{
		return 16;
	}

	@Override
	public void dispose()
	{
		// Only the listener is removed, so later clicks no longer push events. The Swing component
		// itself is left as it is.
		guiComponent.setListener(null);
	}

	/**
	 * The whole font is rebuilt from all six fields.
	 */
	protected void updateFont()
	{
		guiComponent.setFont(WowSystem.getFont(fontname, fontsize, fontbold, fontitalic, fontunderline, fontstrikethru));
	}

	protected void updateBorder()
	{
		// The current background is the base for the light and dark shades. A later background
		// change does not reshade the border until one of the edge setters runs again.
		guiComponent.setBorder(WowSystem.getBorder(border, clientedge, staticedge, modalframe, guiComponent.getBackground()));
	}
}

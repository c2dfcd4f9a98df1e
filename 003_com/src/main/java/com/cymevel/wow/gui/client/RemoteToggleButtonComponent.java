/*
 * Base for remote buttons with a checked state, backed by a WowButton. The value maps to the
 * button's selected flag: any non-zero value selects it, and it reads back as 1 or 0. Alignment
 * together with right-aligned text decides whether the text sits to the left of the icon.
 * setAlignment and setRightalignedtext both re-run setLeftText, so the layout follows whichever of
 * them changed last.
 */
package com.cymevel.wow.gui.client;

import javax.swing.SwingConstants;

public abstract class RemoteToggleButtonComponent extends RemoteButtonComponent
{
	private boolean _3d;
	private int alignment;
	@SuppressWarnings("unused")
	private int value;

	public RemoteToggleButtonComponent()
    {
        super();
    }
	
	public boolean is3d()
    {
		return _3d;
	}
	
	public int getAlignment()
    {
		return alignment;
	}
	
	public int getValue()
	{
	    // Reads the live selection instead of the stored field, so clicks made by the user are
	    // reflected.
	    boolean b = ((WowButton)getGUIComponent()).isSelected();
	    value = b ? 1 : 0;
	    return value;
	}

	public void set3d(boolean _3d)
    {
		this._3d = _3d;
	}
	
	public void setAlignment(int alignment)
    {
		this.alignment = alignment;
		WowButton btn = (WowButton) getGUIComponent();
		// An alignment of 1 places the text on the left.
		setLeftText(btn, alignment == 1, isRightalignedtext());
	}
	
	public void setRightalignedtext(boolean rightalignedtext)
    {
        super.setRightalignedtext(rightalignedtext);
        WowButton btn = (WowButton) getGUIComponent();
        setLeftText(btn, alignment == 1, isRightalignedtext());
    }
	
	public static void setLeftText(WowButton btn, boolean lt, boolean rta)
	{
        if(lt)
        {
            btn.setHorizontalTextPosition(SwingConstants.LEFT);
            btn.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        else
        {
            btn.setHorizontalTextPosition(SwingConstants.RIGHT);
            btn.setHorizontalAlignment(SwingConstants.LEFT);
        }
        // The gap is reset to the default first, so a stretch applied during an earlier sizing
        // does not carry over.
        int ditg = btn.getDefaultIconTextGap();
        btn.setIconTextGap(ditg);
 
        // stretch the gap so the text sits at the left edge and the icon at the right
        if(lt && !rta)
        {
            int prefWidth = btn.getPreferredSize().width;
        	int realWidth = btn.getSize().width;

        	// Example: preferred width 80, actual width 120 and a default gap of 4 give a gap of
        	// 44, which pushes the icon to the right edge. Before layout the width is usually 0,
        	// so the default gap stays.
        	if(realWidth > prefWidth)
        	{
        	    btn.setIconTextGap(realWidth - prefWidth + ditg);
            }
        }
    }

    public void setValue(int value)
    {
        this.value = value;
        ((WowButton)getGUIComponent()).setSelected(value != 0);
    }
}

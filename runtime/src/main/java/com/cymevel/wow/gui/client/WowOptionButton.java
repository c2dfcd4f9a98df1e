package com.cymevel.wow.gui.client;

import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

public class WowOptionButton extends JRadioButton implements WowButton
{
    private Border defaultBorder;
    private int defaultIconTextGap;
    
    public WowOptionButton( )
    {
        // Captured before any change, so they hold the look-and-feel's values.
        defaultBorder = getBorder( );
        defaultIconTextGap = getIconTextGap( );
    }
    
    public void setBorder(Border border)
    {
        super.setBorder(border);
        // Option buttons do not paint their border by default; a border made from the border flags
        // is painted, the look-and-feel one is not.
        setBorderPainted(border != null && !(border instanceof UIResource));
    }
    
    public int getDefaultIconTextGap( )
    {
        return( defaultIconTextGap );
    }
    public Border getDefaultBorder( )
    {
        return( defaultBorder );
    }
}

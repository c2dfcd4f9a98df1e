package com.cymevel.wow.gui.client;

import javax.swing.JCheckBox;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

public class WowCheckBox extends JCheckBox implements WowButton
{
    private Border defaultBorder;
    private int defaultIconTextGap;
    
    public WowCheckBox( )
    {
        // Captured before any change, so they hold the look-and-feel's values.
        defaultBorder = getBorder( );
        defaultIconTextGap = getIconTextGap( );
    }
    
    public void setBorder(Border border)
    {
        super.setBorder(border);
        // Check boxes do not paint their border by default; a border made from the border flags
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

/*
 * A Swing button with no margin and no icon-to-text gap, which keeps the border it was built with
 * and paints its content area only while it has no icon.
 */
package com.cymevel.wow.gui.client;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

public class WowCommandButton extends JButton implements WowButton
{
    private Border defaultBorder;
    
    public WowCommandButton( )
    {
        defaultBorder = getBorder( );
        setIconTextGap(0);
        setMargin(new Insets(0, 0, 0, 0));
    }
    
    public void setIcon(Icon icon)
    {
        super.setIcon(icon);
        setContentAreaFilled(icon == null);
    }
    
    public int getDefaultIconTextGap( )
    {
        return( 0 );
    }
    public javax.swing.border.Border getDefaultBorder( )
    {
        return(defaultBorder);
    }
}

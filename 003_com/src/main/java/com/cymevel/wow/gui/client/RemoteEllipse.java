/*
 * Backs the remote ellipse widget by creating a WowEllipse as its Swing component and reporting
 * its widget type and layout-data key.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteEllipse extends RemoteShape
{

    @Override
    protected JComponent createGUIComponent()
    {
		return new WowEllipse();
    }
    
    @Override
    public int getRemoteWidgetType()
    {
        // widget type code of the ellipse
        return 25;
    }

    public String getLayoutDataKey()
    {
        return ELLIPSE_KEY;
    }
}

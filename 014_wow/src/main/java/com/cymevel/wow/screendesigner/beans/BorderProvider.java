/*
 * Contract for components whose border is a flag set: an int getter and setter, one boolean setter
 * per flag (setBorderB does nothing unless overridden), plus the widget and parent form.
 */
package com.cymevel.wow.screendesigner.beans;

import javax.swing.JComponent;

public interface BorderProvider {

    void setBorder(int border);
    
    default public void setBorderB(boolean border) {}
    
    public void setClientEdge(boolean border);
    
    public void setStaticEdge(boolean border);
    
    public void setModalFrame(boolean border);
    
    public int getBorder();
    
    public JComponent getGUIComponent();
    
    public Form getParentForm();
}

/*
 * Models a status bar whose height follows its font: the font's line height plus 10 pixels,
 * measured on the bean's AWT component. When attached to a form it spans the form's content pane
 * width and sits at its bottom edge. A font change recomputes these bounds.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.FontType;

import java.awt.Component;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

public class StatusBarModel extends ModelElement {

	private StatusBar target;
	
	private int statusBarHeight;

	public StatusBarModel() {
		target = createTarget();
		size = new Dimension(0,0);
		location = new Point(0,0);
		computeStatusBarHeight();
	}
	
	public StatusBarModel(StatusBar target, FormModel parent){
		this.target = target;
		this.parent = parent;
		computeStatusBarHeight();
		initBounds();
	}

	protected void initBounds(){
		// Requires a FormModel parent. Bounds are assigned directly here, so no geometry events
		// fire. With a 400x300 content pane and height 25 the bar is 400x25 at (0,275).
		FormModel parent = (FormModel) this.parent;
		size = new Dimension(parent.getContentPaneSize().width, statusBarHeight);			
		location = new Point(0, parent.getContentPaneSize().height-statusBarHeight);	
	}
	
	private void computeStatusBarHeight(){
		Component temporaryGUIComp = target.getGUIComponent();
		// A font whose line height is 15 gives a bar height of 25.
		statusBarHeight = temporaryGUIComp.getFontMetrics(temporaryGUIComp.getFont()).getHeight() + 10;
	}
	
	@Override
	public Object getTarget() {
		return target;
	}

	public StatusBar createTarget() {
		if (target == null) {
			target = new StatusBar();
		}
		return target;
	}
	
	@Override
	public int getType() {
		return 104;
	}
	
	public int getStatusBarHeight(){
		return this.statusBarHeight;
	}

	public String getName() {
		return target.getName();
	}
	
	public String toString(){
		return target.getName() + " " + '(' + 
				WowBeanConstants.getTypeName(getType()) + ')';
	}
	
	@Override
	public void setPropertyValue(Object idProperty, Object value){
		String property = (String) idProperty;
		if("font".equals(property)){
			((StatusBar)getTarget()).setFont((FontType)value);
			refreshBounds();
		}
		super.setPropertyValue(idProperty, value);
	}
	
	private void refreshBounds(){
		computeStatusBarHeight();
		org.eclipse.draw2d.geometry.Dimension parentSize = this.getParentForm().getContentPaneSize();
		org.eclipse.draw2d.geometry.Dimension size = new org.eclipse.draw2d.geometry.Dimension(parentSize.width, getStatusBarHeight());
		Point location = new Point(0, parentSize.height - getStatusBarHeight());
		intSetSize(size);
		intSetLocation(location);				
		
	}
}

/*
 * Models one tab page as a container whose component models mirror the beans of its TabPage
 * target, with the same add, remove and code-source flagging rules as a group box. Its size is not
 * stored but derived from the parent tab control's size minus the tab strip. Every property edit
 * on a page is reported on the parent control as well.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;

public class TabPageModel extends ModelElement  implements ContainerModel{

	private TabPage target;

	protected List<ComponentModel> components;
	
	public TabPageModel(TabPage target){
		this.target = target;	
		components = new ArrayList<ComponentModel>();
		addChildren(components, this.target.getComponents(), this);
	}

	/**
	 * Creates a fresh bean carrying the given text; unlike the other constructor, it starts with
	 * no child models.
	 */
	public TabPageModel(String text){
		components = new ArrayList<ComponentModel>();
		target = createTarget();
		target.setText(text);
	}
	
	public void setPropertyValue(Object oProperty, Object value) {
		super.setPropertyValue(oProperty, value);
		// Distinct non-null old and new values keep PropertyChangeSupport from dropping the event
		// as unchanged. The parent must be set, or this throws.
		getParent().firePropertyChange((String)oProperty, "old", "new");
	}
	
	public TabPage createTarget() {
		if (target == null) {
			target = new TabPage();			
		}
		return target;
	}

	@Override
	public Object getTarget() {		
		return target;
	}
	
	public int getType() { 
		return 105;
	}

	public void addComponent(int index, ComponentModel child, boolean fireChange) {	
		if (child == null) return;
		// An index outside 0..size-1 appends to the list, while the bean receives the raw index.
		if (index >= 0 && index < components.size()) {
			components.add(index, child);
		} else {					
			components.add(child);			
		}
		Component jsf = (Component) child.getTarget();
		target.addComponent(index, jsf);
		if(jsf.hasEvents() || jsf instanceof GroupBox)
			getScreenProgram().setCodeSourceChanged(true);
		if (fireChange) {
			firePropertyChange("ComponentAdded", null, child);
		}
	}

	public void addComponent(int index, ComponentModel child) {		
		addComponent(index, child, true);
	}
	
	public void addComponent(ComponentModel component) {
		addComponent(-1, component, true);	
	}
	
	public int removeComponent(ComponentModel child) {
		return removeComponent(child, true);
	}
	
	public int removeComponent(ComponentModel child, boolean fireChange) {
		if (child == null) return -1;
		int index = components.indexOf(child);
		if (index >= 0) {
			components.remove(index);
			Component jsf = (Component) child.getTarget();
			target.removeComponent(jsf);	
			if(jsf.hasEvents() || jsf instanceof GroupBox)
				getScreenProgram().setCodeSourceChanged(true);
			if (fireChange) {
				firePropertyChange("ComponentRemoved", null, child);
			}
		}
		return index;
	}		
	
	public List<ComponentModel> getComponents() {
		return components;
	}
	
	public int getComponentCount() {
		return components.size();
	}
	
	@Override
	public String getName() {
		return target.getName();
	}

	@Override
	public String toString(){
		return target.getName() + " " + '(' + 
				WowBeanConstants.getTypeName(getType()) + ')';
	}
	
	public void updateStructure() {
		firePropertyChange("UpdateStructure", null, components);		
	}
	
	@Override
	public Dimension getSize(){
		// The parent, when set, must be a TabControlModel.
		TabControlModel parent = (TabControlModel) getParent();
		int width = 0, height = 0;
		if(parent != null){
			TabControl tc = (TabControl)parent.getTarget();
			Dimension size = parent.getSize();
			// Horizontal strips remove the tab height and one pixel of width; vertical strips
			// remove the tab width and one pixel of height. A 200x150 control with 20-pixel tabs
			// on top gives a 199x130 page. With no parent, or another orientation, the size is
			// 0x0.
			switch(tc.getTabOrientation()){
			case TOP:
			case BOTTOM:
				width = size.width - 1;
				height = size.height - tc.getTabHeight();
				break;
			case VERTICAL_LEFT:
			case VERTICAL_RIGHT:
				width = size.width - tc.getTabWidth();
				height = size.height - 1;
				break;
			default:
				break;
			}			
		}
		return new Dimension(width, height);
	}	
	
}

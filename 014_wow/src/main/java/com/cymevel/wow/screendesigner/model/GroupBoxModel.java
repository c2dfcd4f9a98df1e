/*
 * Keeps an ordered list of child component models in step with the child beans of its GroupBox
 * target. Adding or removing a child updates both lists. It flags the screen program's code source
 * as changed when the child has events or is itself a group box, and then fires ComponentAdded or
 * ComponentRemoved. Moves of the box are pushed down to every descendant bean by the recursive
 * left and top updates.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.GroupBox;

import java.util.ArrayList;
import java.util.List;

public class GroupBoxModel extends ComponentModel implements ContainerModel{

	/**
	 * Live list handed out by getComponents, so changing it directly skips both the bean and the
	 * events.
	 */
	protected List<ComponentModel> components;
	
	public GroupBoxModel(){
		// Type code 9, which getIcon maps to the frame icon.
		super(9);
		components = new ArrayList<ComponentModel>();
	}
	
	public GroupBoxModel(GroupBox bean){
		super(bean);
		components = new ArrayList<ComponentModel>();
		addChildren(components, bean.getComponents(), this);
	}

	public void addComponent(int index, ComponentModel child, boolean fireChange) {	
		if (child == null) return;
		// An index outside 0..size-1, such as -1, appends to the list, while the bean still
		// receives the raw index.
		if (index >= 0 && index < components.size()) {
			components.add(index, child);
		} else {					
			components.add(child);			
		}
		Component jsf = (Component) child.getTarget();
		((GroupBox)target).addComponent(index, jsf);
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
			((GroupBox)target).removeComponent(jsf);	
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
	protected void updateChildrenLeft(int diff) {
		// Shifts each child bean's left by diff and recurses, so a nested box at left 10 moved by
		// 5 ends at 15 and its own contents move too.
		for(ComponentModel model : components){
			Component child =(Component) model.getTarget();
			child.setLeft(child.getLeft() + diff);
			model.updateChildrenLeft(diff);
		}		
	}

	@Override
	protected void updateChildrenTop(int diff) {
		for(ComponentModel model : components){
			Component child =(Component) model.getTarget();
			child.setTop(child.getTop() + diff);
			model.updateChildrenTop(diff);
		}		
	}
	
	public void updateStructure() {
		firePropertyChange("UpdateStructure", null, components);		
	}
	
}

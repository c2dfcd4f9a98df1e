/*
 * Contract for model elements that hold child component models: add at an index or at the end,
 * remove with an int result, list and count them, and fire the named events. Each add and remove
 * can optionally suppress its event.
 */
package com.cymevel.wow.screendesigner.model;

import java.util.List;

public interface ContainerModel {
	public static final String UPDATE_STRUCTURE_PROP = "UpdateStructure";
	public static final String COMPONENT_ADDED_PROP = "ComponentAdded";
	public static final String COMPONENT_REMOVED_PROP = "ComponentRemoved";
	
	public void addComponent(int index, ComponentModel target, boolean fireEvent);
	public void addComponent(int index, ComponentModel target);
	public void addComponent(ComponentModel target);
	public int removeComponent(ComponentModel target);
	public int removeComponent(ComponentModel target, boolean fireEvent);
	public List<ComponentModel> getComponents();
	public int getComponentCount();
	public void updateStructure();
}

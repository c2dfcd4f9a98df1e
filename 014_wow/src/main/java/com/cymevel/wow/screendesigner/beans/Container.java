/*
 * Declares an ordered, index-addressed collection of Component children that can be read,
 * replaced, inserted into, removed from or swapped wholesale as an array, plus lookup of a child's
 * position.
 */
package com.cymevel.wow.screendesigner.beans;

public interface Container {
  public void setComponentAt(int index, Component component);
  
  public Component getComponentAt(int i);
  
  public int getComponentCount();
  
  public void addComponent(Component component);
  
  public void addComponent(int index, Component component);
  
  public void removeComponent(Component component);
  
  public void removeAllComponents();
  
  public Component[] getComponents();
  
  public void setComponents(Component[] components);
  
  //Returns the index of component.
  public int indexOfComponent(Component component);
}

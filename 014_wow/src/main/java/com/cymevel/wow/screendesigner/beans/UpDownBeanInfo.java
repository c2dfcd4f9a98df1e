/*
 * Describes UpDown's editable properties to java.beans introspection. getBeanClass names UpDown,
 * and getPropertyDescriptors appends one descriptor per UpDown property after the superclass's.
 * The key, mouse and focus descriptor hooks are overridden with empty bodies, so none of those
 * descriptors come from this class.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * BeanInfo for UpDown component.
 */
public class UpDownBeanInfo extends FocusableComponentBeanInfo {

  @Override
  protected Class getBeanClass() {
    return UpDown.class;
  }

  /**
   * Empty, so no key-event descriptors are contributed for this bean.
   */
  @Override protected void getKeyEventPropertyDescriptors(List<PropertyDescriptor> desciptors) throws IntrospectionException {
  }

  @Override protected void getPropertyDescriptors(List<PropertyDescriptor> desciptors) throws IntrospectionException {
    // Each getter and setter name must exist on UpDown, or the PropertyDescriptor constructor
    // throws IntrospectionException. A boolean property uses its is-prefixed getter. Descriptors
    // are appended after the inherited ones, in the order written here.
    super.getPropertyDescriptors(desciptors);

    Class beanClass = getBeanClass();
    desciptors.add(new PropertyDescriptor("accelerators", beanClass, "getAccelerators",
                                          "setAccelerators"));
    desciptors.add(new PropertyDescriptor("buddyAlignment", beanClass, "getBuddyAlignment",
                                          "setBuddyAlignment"));
    desciptors.add(new PropertyDescriptor("arrowKeys", beanClass, "isArrowKeys", 
                                          "setArrowKeys"));
    desciptors.add(new PropertyDescriptor("base", beanClass, "getBase", "setBase"));
    desciptors.add(new PropertyDescriptor("buddy", beanClass, "getBuddy", 
                                          "setBuddy"));
    desciptors.add(new PropertyDescriptor("buddyInteger", beanClass, "isBuddyInteger",
                                          "setBuddyInteger"));
    desciptors.add(new PropertyDescriptor("horizontal", beanClass, "isHorizontal",
                                          "setHorizontal"));
    desciptors.add(new PropertyDescriptor("minimum", beanClass, "getMinimum",
                                          "setMinimum"));
    desciptors.add(new PropertyDescriptor("maximum", beanClass, "getMaximum",
                                          "setMaximum"));
    desciptors.add(new PropertyDescriptor("value", beanClass, "getValue",
                                          "setValue"));
    desciptors.add(new PropertyDescriptor("noThousands", beanClass, "isNoThousands",
                                          "setNoThousands"));
    desciptors.add(new PropertyDescriptor("wrapable", beanClass, "isWrapable", 
                                          "setWrapable"));
    // The display names containing a space are the same strings UpDown.getTargetForParagraphName
    // passes as labels, so renaming one means renaming the other.
    desciptors.add(new PropertyDescriptor("endScroll event", beanClass, "getEndScrollEvent",
                                          "setEndScrollEvent"));
    desciptors.add(new PropertyDescriptor("thumbPos event", beanClass, "getThumbPosEvent",
                                          "setThumbPosEvent"));
  }

  /**
   * Empty, as are the focus hook below and the key hook above, so no mouse or focus descriptors
   * are added either.
   */
  @Override protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> desciptors) throws IntrospectionException {
  }

  @Override protected void getFocusEventPropertyDescriptors(List<PropertyDescriptor> desciptors) throws IntrospectionException {
  }

}

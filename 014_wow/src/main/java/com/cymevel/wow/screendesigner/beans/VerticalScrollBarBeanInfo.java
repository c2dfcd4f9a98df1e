/*
 * Exposes VerticalScrollBar's four line and page handlers as bean properties by appending
 * descriptors to those ScrollBarBeanInfo supplies. The display names are the same label strings
 * VerticalScrollBar.getTargetForParagraphName passes.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class VerticalScrollBarBeanInfo extends ScrollBarBeanInfo {
  @Override
  protected Class getBeanClass() {
    return VerticalScrollBar.class;
  }

  @Override
  protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors) throws IntrospectionException {
    super.getPropertyDescriptors(descriptors);

    Class beanClass = getBeanClass();
    // Each getter and setter must exist on VerticalScrollBar, or PropertyDescriptor throws
    // IntrospectionException.
    descriptors.add(new PropertyDescriptor("lineUp event", beanClass, "getLineUpEvent",
                                           "setLineUpEvent"));
    descriptors.add(new PropertyDescriptor("pageUp event", beanClass, "getPageUpEvent",
                                           "setPageUpEvent"));
    descriptors.add(new PropertyDescriptor("lineDn event", beanClass, "getLineDnEvent",
                                           "setLineDnEvent"));
    descriptors.add(new PropertyDescriptor("pageDn event", beanClass, "getPageDnEvent",
                                           "setPageDnEvent"));
  }

}

/*
 * Describes the GroupBox bean's editable properties to the designer: it adds the indexed child
 * list, the 3D flag, the caption and the three border-bit flags to the properties collected by the
 * standard component BeanInfo. No mouse-event properties are offered for this bean.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * The corresponding BeanInfo for the GroupBox component.
 */
public class GroupBoxBeanInfo
  extends StandardComponentBeanInfo {

    protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors)
    	throws IntrospectionException {
        super.getPropertyDescriptors(descriptors);

        Class beanClass = getBeanClass();
        // Indexed property over the children; the indexed getter and setter map to getComponentAt
        // and setComponentAt, so an index outside the list throws.
        descriptors.add(new IndexedPropertyDescriptor("component",
                beanClass, "getComponents", "setComponents",
                "getComponentAt", "setComponentAt"));
        descriptors.add(new PropertyDescriptor("3d",
                beanClass, "is3D", "set3D")); 
        descriptors.add(new PropertyDescriptor("caption",
                beanClass, "getCaption", "setCaption"));       
        
		/* Border */
        descriptors.add(new PropertyDescriptor(
                "clientEdge", beanClass,
                "isClientEdge", "setClientEdge"));
        descriptors.add(new PropertyDescriptor(
                "modalFrame", beanClass,
                "isModalFrame", "setModalFrame"));
        descriptors.add(new PropertyDescriptor(
                "staticEdge", beanClass,
                "isStaticEdge", "setStaticEdge"));      
        
    }

    protected Class getBeanClass() {
        return GroupBox.class;
    }

	/**
	 * Overridden empty so that no mouse-event property descriptors are listed.
	 */
	protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> descriptors)
			throws IntrospectionException {
		// No MouseEvent property descriptors
	}
}

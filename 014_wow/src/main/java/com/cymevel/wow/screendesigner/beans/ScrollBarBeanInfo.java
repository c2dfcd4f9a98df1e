/*
 * Abstract bean info shared by scroll-bar beans. It extends the focusable-component descriptors
 * with the five numeric scroll properties and the three event properties, on whatever class
 * getBeanClass returns for the concrete subclass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class ScrollBarBeanInfo extends FocusableComponentBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds)
			throws IntrospectionException {
		super.getPropertyDescriptors(pds);
		Class beanClazz = getBeanClass();
		pds.add(new PropertyDescriptor("lineChange", beanClazz, "getLineChange",
				"setLineChange"));
		pds.add(new PropertyDescriptor("pageChange", beanClazz, "getPageChange",
				"setPageChange"));
		pds.add(new PropertyDescriptor("minimum", beanClazz, "getMinimum",
				"setMinimum"));
		pds.add(new PropertyDescriptor("maximum", beanClazz, "getMaximum",
				"setMaximum"));
		pds.add(new PropertyDescriptor("value", beanClazz, "getValue",
				"setValue"));
		// These event property names contain a space and are the same strings ScrollBar uses as
		// display names in getTargetForParagraphName.
		pds.add(new PropertyDescriptor("endScroll event", beanClazz, "getEndScrollEvent",
				"setEndScrollEvent"));
		pds.add(new PropertyDescriptor("thumbPos event", beanClazz, "getThumbPosEvent",
				"setThumbPosEvent"));
		pds.add(new PropertyDescriptor("thumbTrk event", beanClazz, "getThumbTrkEvent",
				"setThumbTrkEvent"));
	}

	/**
	 * This override and the three after it have empty bodies, so scroll bars get no font, colour,
	 * mouse-event or right-text/transparent descriptors from the superclass.
	 */
	@Override
	protected void getFontPropertyDescriptors(List<PropertyDescriptor> pds)
			throws IntrospectionException {
		// no font properties
	}

	@Override
	protected void getColorPropertyDescriptors(List<PropertyDescriptor> pds)
			throws IntrospectionException {
		// no color properties

	}

	@Override
	protected void getMouseEventPropertyDescriptors(
			List<PropertyDescriptor> pds) throws IntrospectionException {
		// no mouse events
	}

	@Override
	protected void getRightTextAndTrasparentPropertyDescriptors(
			List<PropertyDescriptor> pds) throws IntrospectionException {
		// no rightTextAndTransparent property descriptors
		
	}
	
	
	
}

/*
 * Exposes the RoundedRectangle bean's properties: all Shape descriptors from ShapeBeanInfo,
 * followed by roundnessX and roundnessY bound to their getters and setters.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class RoundedRectangleBeanInfo extends ShapeBeanInfo {

	@Override
	protected Class getBeanClass() {
		return RoundedRectangle.class;
	}

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
		super.getPropertyDescriptors(pds);
		Class beanClazz = getBeanClass();
		// These names must match the RoundedRectangle accessors, or the PropertyDescriptor
		// constructor throws IntrospectionException.
		pds.add(new PropertyDescriptor("roundnessX", beanClazz, "getRoundnessX",
				"setRoundnessX"));
		pds.add(new PropertyDescriptor("roundnessY", beanClazz, "getRoundnessY",
				"setRoundnessY"));
	}
}

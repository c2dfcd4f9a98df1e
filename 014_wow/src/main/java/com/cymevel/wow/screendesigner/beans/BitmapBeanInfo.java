/*
 * Registers the Bitmap bean's designer properties by appending descriptors to the inherited list;
 * each names getter and setter methods that must exist on Bitmap, or construction throws
 * IntrospectionException.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class BitmapBeanInfo extends StandardComponentBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {

		super.getPropertyDescriptors(properties);
		
		Class beanClass = getBeanClass();

		PropertyDescriptor bitmapFile = new PropertyDescriptor("bitmapFile", beanClass, "getBitmapFile", "setBitmapFile");
		properties.add(bitmapFile);
		
		PropertyDescriptor bitmapMode = new PropertyDescriptor("bitmapMode", beanClass, "getBitmapMode", "setBitmapMode");
		properties.add(bitmapMode);
		
		PropertyDescriptor Border = new PropertyDescriptor("border_b", beanClass, "isBorder", "setBorderB");
		properties.add(Border);
		// The descriptor just added is the last element, so only its display name changes to
		// border; the property name stays border_b.
		properties.get(properties.size() - 1).setDisplayName("border");
		
		PropertyDescriptor clientEdge = new PropertyDescriptor("clientEdge", beanClass, "isClientEdge", "setClientEdge");
		properties.add(clientEdge);		
		
		PropertyDescriptor modalFrame = new PropertyDescriptor("modalFrame", beanClass, "isModalFrame", "setModalFrame");
		properties.add(modalFrame);		
		
		PropertyDescriptor staticEdge = new PropertyDescriptor("staticEdge", beanClass, "isStaticEdge", "setStaticEdge");
		properties.add(staticEdge);
		
		// Editing the offsets goes through setters that push each value to the WowBitmap as well
		// as storing it.
		PropertyDescriptor xOffset = new PropertyDescriptor("xOffset", beanClass, "getXOffset", "setXOffset");
		properties.add(xOffset);
		
		PropertyDescriptor yOffset = new PropertyDescriptor("yOffset", beanClass, "getYOffset", "setYOffset");
		properties.add(yOffset);
		
	}

	/**
	 * Supplies the class every descriptor above is built against.
	 */
	@Override
	protected Class getBeanClass() {
		return Bitmap.class;
	}
}

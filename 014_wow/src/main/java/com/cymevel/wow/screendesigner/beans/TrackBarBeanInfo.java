/*
 * Lists TrackBar's editable properties for JavaBeans introspection, adding them after the
 * descriptors FocusableComponentBeanInfo supplies. Each descriptor names its getter and setter as
 * strings, so renaming a TrackBar accessor makes PropertyDescriptor throw IntrospectionException.
 * The border appears as three boolean flags, and the nine handlers appear under names like "lineUp
 * event", which TrackBar.getTargetForParagraphName also uses.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class TrackBarBeanInfo extends FocusableComponentBeanInfo {

	protected void getPropertyDescriptors(List<PropertyDescriptor> foundDescriptors) throws IntrospectionException {
		super.getPropertyDescriptors(foundDescriptors);
		Class beanClass = getBeanClass();
		
		// The tick flags pair "is" getters with setters, which JavaBeans expects for boolean
		// properties.
		foundDescriptors.add(new PropertyDescriptor("autoTicks", beanClass, "isAutoTicks", "setAutoTicks"));
		foundDescriptors.add(new PropertyDescriptor("bothTicks", beanClass, "isBothTicks", "setBothTicks"));
		foundDescriptors.add(new PropertyDescriptor("leftTicks", beanClass, "isLeftTicks", "setLeftTicks"));
		foundDescriptors.add(new PropertyDescriptor("topTicks", beanClass, "isTopTicks", "setTopTicks"));
		
		foundDescriptors.add(new PropertyDescriptor("enableSelRange", beanClass, "isEnableSelRange", "setEnableSelRange"));
		
		// No descriptor is added here for the int border itself. These three flags set and test
		// single bits of that mask instead.
		foundDescriptors.add(new PropertyDescriptor("clientEdge", beanClass, "isClientEdge", "setClientEdge"));
		foundDescriptors.add(new PropertyDescriptor("modalFrame", beanClass, "isModalFrame", "setModalFrame"));
		foundDescriptors.add(new PropertyDescriptor("staticEdge", beanClass, "isStaticEdge", "setStaticEdge"));

		foundDescriptors.add(new PropertyDescriptor("lineChange", beanClass, "getLineChange", "setLineChange"));
		foundDescriptors.add(new PropertyDescriptor("pageChange", beanClass, "getPageChange", "setPageChange"));
		foundDescriptors.add(new PropertyDescriptor("minimum", beanClass, "getMinimum", "setMinimum"));
		foundDescriptors.add(new PropertyDescriptor("maximum", beanClass, "getMaximum", "setMaximum"));
		foundDescriptors.add(new PropertyDescriptor("noThumb", beanClass, "isNoThumb", "setNoThumb"));
		foundDescriptors.add(new PropertyDescriptor("noTicks", beanClass, "isNoTicks", "setNoTicks"));
		foundDescriptors.add(new PropertyDescriptor("selStart", beanClass, "getSelStart", "setSelStart"));
		foundDescriptors.add(new PropertyDescriptor("selEnd", beanClass, "getSelEnd", "setSelEnd"));
		foundDescriptors.add(new PropertyDescriptor("tickFreq", beanClass, "getTickFreq", "setTickFreq"));
		foundDescriptors.add(new PropertyDescriptor("value", beanClass, "getValue", "setValue"));
		foundDescriptors.add(new PropertyDescriptor("vertical", beanClass, "isVertical", "setVertical"));

		// These display names contain a space and are not derived from the accessor names. They
		// must stay equal to the names passed in TrackBar.getTargetForParagraphName for both sides
		// to refer to the same handler.
		foundDescriptors.add(new PropertyDescriptor("lineUp event", beanClass, "getLineUpEvent", "setLineUpEvent"));
		foundDescriptors.add(new PropertyDescriptor("pageUp event", beanClass, "getPageUpEvent", "setPageUpEvent"));
		foundDescriptors.add(new PropertyDescriptor("lineDown event", beanClass, "getLineDownEvent", "setLineDownEvent"));
		foundDescriptors.add(new PropertyDescriptor("pageDown event", beanClass, "getPageDownEvent", "setPageDownEvent"));
		foundDescriptors.add(new PropertyDescriptor("thumbPos event", beanClass, "getThumbPosEvent", "setThumbPosEvent"));
		foundDescriptors.add(new PropertyDescriptor("thumbTrk event", beanClass, "getThumbTrkEvent", "setThumbTrkEvent"));
		foundDescriptors.add(new PropertyDescriptor("top event", beanClass, "getTopEvent", "setTopEvent"));
		foundDescriptors.add(new PropertyDescriptor("bottom event", beanClass, "getBottomEvent", "setBottomEvent"));
		foundDescriptors.add(new PropertyDescriptor("endTrack event", beanClass, "getEndTrackEvent", "setEndTrackEvent"));
	}

	/**
	 * The empty body does not call the superclass, so this method adds no mouse-event descriptors
	 * for a track bar.
	 */
	protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> foundDescriptors) throws IntrospectionException {
	}
	
	/**
	 * The class that getPropertyDescriptors looks up each getter and setter name on.
	 */
	protected Class getBeanClass() {
		return TrackBar.class;
	}
}

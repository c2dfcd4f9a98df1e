/*
 * Builds the JavaBeans property list for list components: the parent's descriptors first, then one
 * descriptor per list property, each naming its getter and setter explicitly. The accessors are
 * looked up on whatever class getBeanClass returns, so only a concrete subclass whose bean class
 * has all these methods can build the list; otherwise the PropertyDescriptor constructor throws
 * IntrospectionException.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * Parent class of the BeanInfo representation of a Wow listbox component.
 * 
 * @see ListComponent
 * 
 */
public abstract class ListComponentBeanInfo
	extends FocusableComponentBeanInfo {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds)
		throws IntrospectionException {
		// Parent descriptors are added first, so the list properties follow them in order.
		super.getPropertyDescriptors(pds);
		Class<?> cls = getBeanClass();
		// 3D
		pds.add(new PropertyDescriptor("3d", cls, "is3D", "set3D"));
		// data
		pds.add(new PropertyDescriptor("data", cls, "getData", "setData"));
		// curSel
		pds.add(new PropertyDescriptor("curSel", cls, "getCurSel", "setCurSel"));
		// dataLoad
		pds.add(new PropertyDescriptor("dataLoad", cls, "isDataLoad",
									"setDataLoad"));
		// dataSelect
		pds.add(new PropertyDescriptor("dataSelect", cls, "isDataSelect",
									"setDataSelect"));
		// disableNoScroll
		pds.add(new PropertyDescriptor("disableNoScroll", cls,
				"isDisableNoScroll", "setDisableNoScroll"));
		// leftScrollBar
		pds.add(new PropertyDescriptor("leftScrollBar", cls,
				"isLeftScrollBar", "setLeftScrollBar"));
		// noIntegralHeight
		pds.add(new PropertyDescriptor("noIntegralHeight", cls,
				"isNoIntegralHeight", "setNoIntegralHeight"));
		// scrollBar
		pds.add(new PropertyDescriptor("scrollBar", cls, "isScrollBar",
				"setScrollBar"));
		// sort
		pds.add(new PropertyDescriptor("sort", cls, "isSort", "setSort"));
		// mouseDblClick event/dblClick event
		pds.add(new PropertyDescriptor("mouseDblClick event", cls,
				"getMouseDblClickEvent", "setMouseDblClickEvent"));
		// Changes only the shown name of the descriptor just added; it depends on that add being
		// the last one, and the property name stays "mouseDblClick event".
		pds.get(pds.size() - 1).setDisplayName("dblClick event");
	}	
	
}

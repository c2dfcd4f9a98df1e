/*
 * Describes the TabControl bean to JavaBeans introspection by pairing property names with
 * TabControl accessor methods. getPropertyDescriptors first takes the inherited descriptors, then
 * adds the tab pages, border flags, layout and focus options, orientation and the two selection
 * event sources. The color, focus-event and mouse-event hooks are overridden with empty bodies,
 * and the key-event hook adds only keyDown.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class TabControlBeanInfo
	extends FocusableComponentBeanInfo
{
	
	/*-------------------------------------------------------------------------
	 |	getBeanClass
	 +------------------------------------------------------------------------*/
	protected Class getBeanClass()
	{
		return TabControl.class;
	}


	/*-------------------------------------------------------------------------
	 |	getPropertyDescriptors
	 +------------------------------------------------------------------------*/
	protected void getPropertyDescriptors(List<PropertyDescriptor> l)
		throws IntrospectionException
	{
		// Calling the superclass first places the inherited descriptors ahead of this class's own
		// in the list.
		super.getPropertyDescriptors(l);
		
		Class beanClass = getBeanClass();
				
		// A property editor can replace the whole page array through setTabPages, which removes
		// every page and re-adds them in order, or change one page through setTabPageAt, which
		// keeps the tab's title, mnemonic and enabled state in sync.
		l.add(new IndexedPropertyDescriptor
		(	"tabPage",					// property name
			beanClass, 					// bean class
			"getTabPages",				// get array method
			"setTabPages",				// set array method
			"getTabPageAt",				// get indexed method
			"setTabPageAt" 				// set indexed method
		));
		
		l.add(new PropertyDescriptor("buttons",        		beanClass, "isButtons",      		"setButtons"));
		// Each of these three setters sets or clears one bit of the border mask: client edge 2,
		// modal frame 4, static edge 8.
		l.add(new PropertyDescriptor("clientEdge",        	beanClass, "isClientEdge",      	"setClientEdge"));
		l.add(new PropertyDescriptor("modalFrame",        	beanClass, "isModalFrame",      	"setModalFrame"));
		l.add(new PropertyDescriptor("staticEdge",        	beanClass, "isStaticEdge",      	"setStaticEdge"));
		
		l.add(new PropertyDescriptor("fixedWidth",        	beanClass, "isFixedWidth",      	"setFixedWidth"));
		l.add(new PropertyDescriptor("forceLabelLeft",      beanClass, "isForceLabelLeft", 		"setForceLabelLeft"));
		l.add(new PropertyDescriptor("tabFocus",      		beanClass, "getTabFocus", 			"setTabFocus"));
		l.add(new PropertyDescriptor("multiline",        	beanClass, "isMultiline",      		"setMultiline"));		
		l.add(new PropertyDescriptor("raggedRight",      	beanClass, "isRaggedRight", 		"setRaggedRight"));
		
		// This single enum is what getWrkCode turns into the two generated flags, right and
		// vertical.
		l.add(new PropertyDescriptor("tabOrientation",  	beanClass, "getTabOrientation", 	"setTabOrientation"));
		
		// The name may contain a space because the read and write methods are given explicitly
		// rather than derived from it.
		l.add(new PropertyDescriptor("selChange event",     beanClass, "getSelChangeEvent",		"setSelChangeEvent"));
		l.add(new PropertyDescriptor("selChanging event",   beanClass, "getSelChangingEvent",	"setSelChangingEvent"));
	}
	
	
	/*-------------------------------------------------------------------------
	 |	getColorPropertyDescriptors
	 +------------------------------------------------------------------------*/
	protected void getColorPropertyDescriptors(List<PropertyDescriptor> l)
		throws IntrospectionException
	{
	}
	
	
	/*-------------------------------------------------------------------------
	 |	getFocusEventPropertyDescriptors
	 +------------------------------------------------------------------------*/
	protected void getFocusEventPropertyDescriptors(List<PropertyDescriptor> l)
		throws IntrospectionException
	{
	}
	
	
	
	/*-------------------------------------------------------------------------
	 |	getKeyEventPropertyDescriptors
	 +------------------------------------------------------------------------*/
	protected void getKeyEventPropertyDescriptors(List<PropertyDescriptor> l)
		throws IntrospectionException
	{
		Class beanClass = getBeanClass();
		// getKeyDownEvent also supplies the tcn-keydown paragraph name used in getPrdCode.
		l.add(new PropertyDescriptor("keyDown event",      beanClass, "getKeyDownEvent",			"setKeyDownEvent"));
	}
	
	
	
	/*-------------------------------------------------------------------------
	 |	getMouseEventPropertyDescriptors
	 +------------------------------------------------------------------------*/
	protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> l)
		throws IntrospectionException
	{
	}
	
}

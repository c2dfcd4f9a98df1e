/*
 * Describes EditBox's editable properties to JavaBeans introspection. The inherited standard,
 * tab-stop, key and focus descriptors come first, followed by the edit-box settings and their
 * event sources in a fixed order. Each descriptor names its getter and setter explicitly, so a
 * property key may contain spaces or a suffix. A few entries receive a separate display name right
 * after they are appended.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class EditBoxBeanInfo   extends FocusableComponentBeanInfo  {

	/**
	 * Calls the parent first so the inherited descriptors lead the list, then appends one
	 * descriptor per edit-box setting. A getter or setter name that EditBox lacks makes the
	 * PropertyDescriptor constructor throw IntrospectionException. That exception leaves this
	 * method and the remaining descriptors are not added.
	 */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
		super.getPropertyDescriptors(properties);
		// Resolved through the overridden getBeanClass, so these descriptors and those
		// FocusableComponentBeanInfo adds are all bound to EditBox.
		Class<?> cls = getBeanClass();
		properties.add( new PropertyDescriptor("3d", cls, "is3D", "set3D") );
		properties.add( new PropertyDescriptor("alignment", cls, "getAlignment", "setAlignment") );
		properties.add( new PropertyDescriptor("autoHScroll", cls, "isAutoHScroll", "setAutoHScroll") );
		properties.add( new PropertyDescriptor("autoVScroll", cls, "isAutoVScroll", "setAutoVScroll") );
		// The key is border_b, while the read method is isBorder and the write method is
		// setBorderB; the display name set next shows border instead of the key.
		properties.add( new PropertyDescriptor("border_b", cls, "isBorder", "setBorderB") );
		// Reads back the element just appended, so this must stay directly after its add or the
		// display name lands on another descriptor.
		PropertyDescriptor lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("border");
		properties.add( new PropertyDescriptor("clientEdge", cls, "isClientEdge", "setClientEdge") );
		properties.add( new PropertyDescriptor("modalFrame", cls, "isModalFrame", "setModalFrame") );
		properties.add( new PropertyDescriptor("staticEdge", cls, "isStaticEdge", "setStaticEdge") );
		properties.add( new PropertyDescriptor("case", cls, "getCase", "setCase") );
		properties.add( new PropertyDescriptor("leftScrollBar", cls, "isLeftScrollBar", "setLeftScrollBar") );
		properties.add( new PropertyDescriptor("maxCharacters", cls, "getMaxCharacters", "setMaxCharacters") );
		properties.add( new PropertyDescriptor("noHideSelection", cls, "isNoHideSelection", "setNoHideSelection") );
		// Same pattern as border_b: the key is numeric_b and the display name is numeric.
		properties.add( new PropertyDescriptor("numeric_b", cls, "isNumeric", "setNumericB") );
		lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("numeric");
		properties.add( new PropertyDescriptor("numericIntDigits", cls, "getNumericIntDigits", "setNumericIntDigits") );
		properties.add( new PropertyDescriptor("numericDecDigits", cls, "getNumericDecDigits", "setNumericDecDigits") );
		properties.add( new PropertyDescriptor("numericSign", cls, "isNumericSign", "setNumericSign") );
		properties.add( new PropertyDescriptor("oemConvert", cls, "isOemConvert", "setOemConvert") );
		properties.add( new PropertyDescriptor("multiline", cls, "isMultiline", "setMultiline") );
		properties.add( new PropertyDescriptor("password", cls, "isPassword", "setPassword") );
		properties.add( new PropertyDescriptor("passwordChar", cls, "getPasswordChar", "setPasswordChar") );
		properties.add( new PropertyDescriptor("wantReturn", cls, "isWantReturn", "setWantReturn") );
		properties.add( new PropertyDescriptor("readOnly", cls, "isReadOnly", "setReadOnly") );
		properties.add( new PropertyDescriptor("scrollBarPolicy", cls, "getScrollBarPolicy", "setScrollBarPolicy") );
		properties.add( new PropertyDescriptor("selectAllOnGotFocus", cls, "isSelectAllOnGotFocus", "setSelectAllOnGotFocus") );
		properties.add( new PropertyDescriptor("tabStops", cls, "getTabStops", "setTabStops") );
		properties.add( new PropertyDescriptor("text", cls, "getText", "setText") );
		properties.add( new PropertyDescriptor("wantPopUpMenu", cls, "isWantPopUpMenu", "setWantPopUpMenu") );
		// Event entries use keys ending in " event" and point to a get...Event and set...Event
		// pair.
		properties.add( new PropertyDescriptor("change event", cls, "getChangeEvent", "setChangeEvent") );
		properties.add( new PropertyDescriptor("hScroll event", cls, "getHScrollEvent", "setHScrollEvent") );
		properties.add( new PropertyDescriptor("vScroll event", cls, "getVScrollEvent", "setVScrollEvent") );
		properties.add( new PropertyDescriptor("maxText event", cls, "getMaxTextEvent", "setMaxTextEvent") );
		properties.add( new PropertyDescriptor("noSpace event", cls, "getNoSpaceEvent", "setNoSpaceEvent") );
		properties.add( new PropertyDescriptor("mouseDblClick event", cls, "getMouseDblClickEvent", "setMouseDblClickEvent") );
		// The key stays mouseDblClick event, while the display name becomes dblClick event.
		lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("dblClick event");
	}

	/**
	 * Supplies EditBox as the class that every descriptor above is resolved against.
	 */
	@Override
	protected Class<?> getBeanClass() {
		return EditBox.class;
	}

}

/*
 * Renders a stored ordinal as the matching constant of the enum held in type, which must be set
 * first; unparseable values show the first constant and out-of-range ones show nothing.
 */
package com.cymevel.wow.screendesigner.propertysheet;

public class ReadOnlyEnumEditor extends TextEditor {
	Class type;
	public ReadOnlyEnumEditor() {
		super();
	}
	public void doSetValue(Object value) {
		text.setText(valueToString(value));
	}
	public String valueToString(Object value) {
		if (value==null)
			return "";
		int index=0;
		try {
			index=Integer.parseInt(value.toString());
		} catch (Exception e) {
			// Do nothing and use index=0.
		}
		Object val[]=type.getEnumConstants();
		if(index<0||index>=val.length)
			return "";
		return val[index].toString();
	}

}

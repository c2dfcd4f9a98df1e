package com.cymevel.wow.screendesigner.propertysheet;

/**
 * Value listener.
 */
public interface ValueListener {
	/**
	 * Method called when the edited property value is changed.
	 * 
	 * @param newValue
	 *            the new value.
	 */
	void valueChanged(final Object newValue);
}

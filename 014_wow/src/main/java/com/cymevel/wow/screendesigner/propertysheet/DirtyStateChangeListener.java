/*
 * Callback that receives a new dirty state as a boolean.
 */
package com.cymevel.wow.screendesigner.propertysheet;

public interface DirtyStateChangeListener {
	void dirtyStateChange(boolean res);
}

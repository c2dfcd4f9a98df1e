/*
 * Makes the toggle-button descriptors apply to OptionButton.
 */
package com.cymevel.wow.screendesigner.beans;

public class OptionButtonBeanInfo extends ToggleButtonComponentBeanInfo {
	
	/** {@inheritDoc} */
	protected Class<?> getBeanClass() {
		return OptionButton.class;
	}
}

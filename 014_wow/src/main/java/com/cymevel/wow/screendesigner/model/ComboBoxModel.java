/*
 * Designer model for combo box beans, built new or around an existing bean.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.ComboBox;

public class ComboBoxModel extends ComponentModel {

	public ComboBoxModel() {
		super(5);
	}

	public ComboBoxModel(ComboBox target) {
		super(target);
	}
}

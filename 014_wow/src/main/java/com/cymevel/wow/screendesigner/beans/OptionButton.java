/*
 * An option button whose GUI widget is a WowOptionButton, with the default caption "Option
 * Button". loadRM reads alignment, auto-press, 3D look and checked value from an imported
 * radio-button control.
 */
package com.cymevel.wow.screendesigner.beans;

import com.cymevel.wow.gui.client.WowOptionButton;
import com.cymevel.wow.screendesigner.programimport.models.CStdRadioBut;
import com.cymevel.wow.screendesigner.programimport.models.Control;

/**
 * Option button component.
 *
 */
public class OptionButton extends ToggleButtonComponent {

	public OptionButton() {
		super(new WowOptionButton());
	}

	/** {@inheritDoc} */
	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		setCaption("Option Button");
	}
	
	/** {@inheritDoc} */
	public int getType() {
		return 14;
	}
	
	/** {@inheritDoc} */ 
	public void loadRM(Control cSymbol) {
		super.loadRM(cSymbol);

		// Throws ClassCastException when given any other Control subtype.
		CStdRadioBut radioBut = (CStdRadioBut) cSymbol;
		setLeftText(radioBut.alignment);
		setAutoCheck(radioBut.autoPress);
		set3D(radioBut.$3D);
		// The boolean checked state is stored as the number 1 or 0.
		setValue(radioBut.value ? 1 : 0);
	}
}

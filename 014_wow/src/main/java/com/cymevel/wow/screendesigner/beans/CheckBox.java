/*
 * A check box bean on a WowCheckBox that adds a three-state flag to the toggle button base, writes
 * it into generated code and loads its settings from an imported CStdCheckBox.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowCheckBox;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.CStdCheckBox;
import com.cymevel.wow.screendesigner.programimport.models.Control;

public class CheckBox extends ToggleButtonComponent {

	private boolean threeState;

	public CheckBox() {
	    super(new WowCheckBox());
	}

	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		// Goes through setCaption so the widget text is set, not only the field.
		setCaption("Check Box");
	}

	@Override
	public int getType() {
		return 4;
	}

	public boolean isThreeState() {
		return threeState;
	}

	public void setThreeState(boolean threeState) {
		this.threeState = threeState;
	}

	@Override
	public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int nLevels, boolean strip) {

		nLevels = super.getWrkCode(sb, formatter, nLevels, strip);

		CodeGenerator.getBooleanCode(sb, formatter, nLevels, "threestate", threeState, false);

		return nLevels;
	}

	@Override
	public void loadRM(Control control) {

		super.loadRM(control);

		// The cast assumes the imported control is a CStdCheckBox; alignment 1 turns left text on
		// and any other value turns it off.
		CStdCheckBox ccCheckBox = (CStdCheckBox)control;

		setLeftText(ccCheckBox.alignment == 1);
		setAutoCheck(ccCheckBox.autoCheck);
		set3D(ccCheckBox.$3D);
		setValue(ccCheckBox.value);
	}
}

/*
 * Lets the user edit a layout-data value kept as a decimal string of bit flags: three X flags (1,
 * 2, 4) and three Y flags (16, 32, 64), each tied to a check box whose widget data holds its bit.
 * createDialogArea parses the incoming string into intValue, ticks the matching boxes, and then
 * keeps intValue in step as boxes are toggled. okPressed turns intValue back into a string, or
 * into an empty string when the follow-defaults box is ticked. Callers use openDialog, which runs
 * open() and then returns value; after cancel that is still the string that was passed in.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Dialog box for editing the resize combination of the layout data.
 * 
 */
public class LayoutDataDialog extends Dialog {
	private Button defaultBtn;

	private Button resizeXBtn;
	private Button moveXBtn;
	private Button noMinXBtn;

	private Button resizeYBtn;
	private Button moveYBtn;
	private Button noMinYBtn;

	/**
	 * Holds the incoming string until OK replaces it; null or empty means the follow-defaults box
	 * starts ticked.
	 */
	private String value;
	/**
	 * Current bit combination; it stays 0 when the value is empty or fails to parse, because the
	 * NumberFormatException is swallowed.
	 */
	private int intValue;

	public LayoutDataDialog(Shell parentShell, String value) {
		super(parentShell);
		this.value = value;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Bundle.getString("layout_data_lbl"));
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout());

		defaultBtn = new Button(composite, SWT.CHECK);
		defaultBtn.setText(Bundle.getString("follow_lm_defaults_lbl"));

		Group xGroup = new Group(composite, SWT.NONE);
		GridLayout xGroupLayout = new GridLayout();
		xGroupLayout.numColumns = 2;
		xGroupLayout.marginTop = 10;
		xGroupLayout.marginBottom = 10;
		xGroupLayout.marginLeft = 20;
		xGroupLayout.marginRight = 20;
		xGroupLayout.horizontalSpacing = 100;
		xGroup.setLayout(xGroupLayout);
		GridData xGroupData = new GridData(GridData.FILL_BOTH);
		xGroup.setLayoutData(xGroupData);
		xGroup.setText("X");

		resizeXBtn = new Button(xGroup, SWT.CHECK);
		resizeXBtn.setText("RLM-RESIZE-X");
		// The widget data is the bit this box adds or removes; the shared listener reads it back
		// as an Integer.
		resizeXBtn.setData(1);
		Label resize1Lbl = new Label(xGroup, SWT.NONE);
		resize1Lbl.setText("value 1");

		moveXBtn = new Button(xGroup, SWT.CHECK);
		moveXBtn.setText("RLM-MOVE-X");
		moveXBtn.setData(2);
		Label resize2Lbl = new Label(xGroup, SWT.NONE);
		resize2Lbl.setText("value 2");

		noMinXBtn = new Button(xGroup, SWT.CHECK);
		noMinXBtn.setText("RLM-NO-MIN-X");
		noMinXBtn.setData(4);
		Label resize4Lbl = new Label(xGroup, SWT.NONE);
		resize4Lbl.setText("value 4");

		Group yGroup = new Group(composite, SWT.NONE);
		GridLayout yGroupLayout = new GridLayout();
		yGroupLayout.numColumns = 2;
		yGroupLayout.marginTop = 10;
		yGroupLayout.marginBottom = 10;
		yGroupLayout.marginLeft = 20;
		yGroupLayout.marginRight = 20;
		yGroupLayout.horizontalSpacing = 100;
		yGroup.setLayout(yGroupLayout);
		GridData yGroupData = new GridData(GridData.FILL_BOTH);
		yGroup.setLayoutData(yGroupData);
		yGroup.setText("Y");

		resizeYBtn = new Button(yGroup, SWT.CHECK);
		resizeYBtn.setText("RLM-RESIZE-Y");
		resizeYBtn.setData(16);
		Label resize16Lbl = new Label(yGroup, SWT.NONE);
		resize16Lbl.setText("value 16");

		moveYBtn = new Button(yGroup, SWT.CHECK);
		moveYBtn.setText("RLM-MOVE-Y");
		moveYBtn.setData(32);
		Label resize32Lbl = new Label(yGroup, SWT.NONE);
		resize32Lbl.setText("value 32");

		noMinYBtn = new Button(yGroup, SWT.CHECK);
		noMinYBtn.setText("RLM-NO-MIN-Y");
		noMinYBtn.setData(64);
		Label resize64Lbl = new Label(yGroup, SWT.NONE);
		resize64Lbl.setText("value 64");

		// Null or empty ticks follow-defaults and disables the flag boxes. A non-numeric string
		// such as "abc" leaves intValue at 0 but still leaves follow-defaults clear, so all six
		// boxes start unticked and enabled.
		boolean follow = (value == null || value.length() == 0);
		if (!follow) {
			try {
				intValue = Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				// ignore;
			}
		}
		setFollowDefaults(follow);

		// Each box is ticked when its bit is set; for example 49 = 32 + 16 + 1 ticks RLM-RESIZE-X,
		// RLM-RESIZE-Y and RLM-MOVE-Y. Bits without a box, such as 8, stay in intValue unchanged.
		if ((intValue & 1) == 1) {
			resizeXBtn.setSelection(true);
		}
		if ((intValue & 2) == 2) {
			moveXBtn.setSelection(true);
		}
		if ((intValue & 4) == 4) {
			noMinXBtn.setSelection(true);
		}
		if ((intValue & 16) == 16) {
			resizeYBtn.setSelection(true);
		}
		if ((intValue & 32) == 32) {
			moveYBtn.setSelection(true);
		}
		if ((intValue & 64) == 64) {
			noMinYBtn.setSelection(true);
		}

		// Adding and subtracting works as setting and clearing the bit because each toggle
		// alternates: a tick adds a bit that was clear, and an untick removes a bit that was set.
		// For example, with RESIZE-X ticked (1), ticking MOVE-X gives 3, and unticking RESIZE-X
		// then gives 2.
		SelectionListener selListener = SelectionListener.widgetSelectedAdapter(event -> {
			int data = (Integer) event.widget.getData();
			if (((Button) event.widget).getSelection()) {
				intValue += data;
			} else {
				intValue -= data;
			}
		});

		resizeXBtn.addSelectionListener(selListener);
		moveXBtn.addSelectionListener(selListener);
		noMinXBtn.addSelectionListener(selListener);
		resizeYBtn.addSelectionListener(selListener);
		moveYBtn.addSelectionListener(selListener);
		noMinYBtn.addSelectionListener(selListener);

		// Toggling follow-defaults only enables or disables the flag boxes; their ticks and
		// intValue are kept, so unticking it again restores the previous combination.
		defaultBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> setFollowDefaults(defaultBtn.getSelection())));

		return composite;
	}

	/**
	 * Sets the follow-defaults box and disables the six flag boxes when it is selected, or enables
	 * them when it is not.
	 */
	private void setFollowDefaults(boolean selected) {
		defaultBtn.setSelection(selected);
		resizeXBtn.setEnabled(!selected);
		moveXBtn.setEnabled(!selected);
		noMinXBtn.setEnabled(!selected);
		resizeYBtn.setEnabled(!selected);
		moveYBtn.setEnabled(!selected);
		noMinYBtn.setEnabled(!selected);
	}

	public void okPressed() {
		// Follow-defaults overrides the flags: value becomes "" even when intValue is nonzero.
		if (defaultBtn.getSelection()) {
			value = "";
		} else {
			value = Integer.toString(intValue);
		}
		super.okPressed();
	}

	public String openDialog() {
		open();
		return value;
	}

}

package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/*
 * Class for displaying a dialog in which the user may set the border style of a control.
 * A list of styles is displayed and the user may select one or more of them.
 */
public class BorderDialog extends Dialog {
	/**
	 * Bit mask of border styles: border 1, client edge 2, modal frame 4, static edge 8. For
	 * example, 5 means border plus modal frame.
	 */
	private int value;
	
	private Button borderBtn;
	private Button clientEdgeBtn;
	private Button modalFrameBtn;
	private Button staticEdgeBtn;
	
	public BorderDialog(Shell parentShell, String value) {
		super(parentShell);
		try {
			// A null value also throws here, so both null and unparsable text leave the mask at 0.
			this.value = Integer.parseInt(value);
		} catch (Exception e) {
			// an unparsable value leaves no style selected
		}
	}
	

	/**
	 * Overrides the parent method so we can set the name of the shell. 
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Bundle.getString("border_settings_lbl"));
	}
	
	
	/**
	 * Creates the window content. 
	 */
	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite)super.createDialogArea(parent);
		c.setLayout(new GridLayout());
		
		Group g = new Group(c, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginTop = 10;
		layout.marginBottom = 10;
		layout.marginLeft = 20;
		layout.marginRight = 20;
		layout.horizontalSpacing = 100;
		g.setLayout(layout);
		g.setLayoutData(new GridData(GridData.FILL_BOTH));
		g.setText(Bundle.getString("border_settings_lbl"));
		
		borderBtn = new Button(g, SWT.CHECK);
		borderBtn.setText(Bundle.getString("border_lbl"));
		// Each button carries its own bit, which the shared listener below reads back.
		borderBtn.setData(new Integer(1));
		
		clientEdgeBtn = new Button(g, SWT.CHECK);
		clientEdgeBtn.setText(Bundle.getString("client_edge_lbl"));
		clientEdgeBtn.setData(new Integer(2));
		
		modalFrameBtn = new Button(g, SWT.CHECK);
		modalFrameBtn.setText(Bundle.getString("modal_frame_lbl"));
		modalFrameBtn.setData(new Integer(4));
		
		staticEdgeBtn = new Button(g, SWT.CHECK);
		staticEdgeBtn.setText(Bundle.getString("static_edge_lbl"));
		staticEdgeBtn.setData(new Integer(8));
		
		// The listeners are added only after these initial selections, so pre-checking the boxes
		// does not change value.
		if ((value & 1) == 1)
			borderBtn.setSelection(true);
		if ((value & 2) == 2)
			clientEdgeBtn.setSelection(true);
		if ((value & 4) == 4)
			modalFrameBtn.setSelection(true);
		if ((value & 8) == 8)
			staticEdgeBtn.setSelection(true);
		
		SelectionAdapter selAdp = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Toggling adds or removes the button's bit. For example, 5 with border unchecked
				// becomes 4.
				int id = ((Integer)e.widget.getData()).intValue();
				if (((Button)e.widget).getSelection())
					value += id;
				else
					value -= id;
			}
		};
		
		borderBtn.addSelectionListener(selAdp);
		clientEdgeBtn.addSelectionListener(selAdp);
		modalFrameBtn.addSelectionListener(selAdp);
		staticEdgeBtn.addSelectionListener(selAdp);
		
		return c;
	}
	
	
	/**
	 * Opens the dialog.
	 * 
	 * @return the new value or null if the user cancel the dialog
	 */
	public String openDialog() {
		// Returns the mask as a decimal string, the same form the constructor parses, e.g. "12".
		if (open() == OK)
			return Integer.toString(value);
		return null;
	}
	
}

/*
 * Implements a plain combo property editor over a fixed array of strings, whose value is the
 * selected index as an Integer. One listener tracks mouse presses so that a selection made with
 * the mouse, or the Enter key, reports the value through handleValueChanged and disposes the
 * editor.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public class ComboEditor extends CellEditor {
	/** The underlying CCombo control */
	protected CCombo combo;

	protected String[] items;

	private boolean mouseDown;

	/**
	 * A selection that follows a mouse press commits and closes the editor; a keyboard selection
	 * only clears the flag. Carriage return commits in either case.
	 */
	private Listener listener = evt -> {
		switch (evt.type) {
			case SWT.MouseDown :
				mouseDown = true;
				break;
			case SWT.Selection :
				if (mouseDown) {
					handleValueChanged();
					dispose();
					evt.doit = false;
				}
				mouseDown = false;
				break;
			case SWT.KeyDown :
				mouseDown = false;
				if (evt.character == SWT.CR) {
					handleValueChanged();
					dispose();
					evt.doit = false;
				}
		}
	};

	private boolean editable;

	public ComboEditor(boolean editable) {
		this.editable = editable;
	}

	public ComboEditor() {
		this(false);
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	void addListener(int type, Listener evt) {
		combo.addListener(type, evt);
	}

	protected void intCreateEditor(Composite cell) {
		// Read-only unless the editable flag was set, in which case the user can also type text.
		combo = new CCombo(cell, editable ? SWT.NONE : SWT.READ_ONLY);
		combo.setEditable(editable);

		// set item values
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				combo.add(items[i]);
			}
		}
		combo.addListener(SWT.Selection, listener);
		combo.addListener(SWT.KeyDown, listener);
		combo.addListener(SWT.MouseDown, listener);
	}

	public void dispose() {
		vListener = null;
		combo.dispose();
	}

	public Control getEditor() {
		return combo;
	}

	/**
	 * Returns the selected index, or null when nothing is selected.
	 */
	public Object getValue() {
		int i = combo.getSelectionIndex();
		if (i >= 0) {
			return new Integer(i);
		}
		return null;
	}

	public void selectAll() {
	}

	public void setFocus() {
		combo.setFocus();
	}

	public void doSetValue(Object value) {
		if (value != null) {
			combo.select(((Integer) value).intValue());
		} else {
			// Index -1 leaves no item selected.
			combo.select(-1);
		}
	}

	public String valueToString(Object value) {
		if (value == null || items == null) {
			return "";
		}
		String s = value.toString();
		try {
			int v = Integer.parseInt(s);
			// An index inside the range gives its item: for items {"Left","Right"}, 1 gives
			// "Right", while 5 or -1 gives "". A value that is not a number is returned as it is.
			return v < 0 || v >= items.length ? "" : items[v];
		} catch (NumberFormatException e) {
			return s;
		}
	}
}

/*
 * Implements a property editor that shows a combo of sorted choices next to the inherited "..."
 * dialog button. The constructor loads getElements into a sorted list, and createContents builds a
 * combo with a blank item 0 followed by that list, so list index i is combo item i + 1. Picking
 * with the mouse, Return, Escape or focus moving away reports the value through vListener and
 * disposes the editor. updateContents selects the matching entry, or adds a value that is not yet
 * listed.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.util.SortedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public abstract class ComboDialogEditor extends DialogEditor {
	protected CCombo combo;
	/**
	 * Style passed to the CCombo in createContents.
	 */
	protected int style = SWT.READ_ONLY;
	private SortedList list;
	private boolean mouseDown;

	/**
	 * The list is filled here, before any widget exists, so fillCombo only copies it.
	 */
	public ComboDialogEditor() {
		super();
		Object[] vals = getElements();
		SortedList values = getList();
		for (int i=0; i<vals.length; i++) {
			values.add((Comparable) vals[i]);
		}
	}

	public abstract Object[] getElements();

	public void setFocus() {
		combo.setFocus();
	}

	protected final SortedList getList() {
		if (list == null) {
			list = createList();
		}
		return list;
	}

	protected SortedList createList() {
		return new SortedList();
	}

	protected void commitValue() {
		if (vListener != null) {
			vListener.valueChanged(getValue());
		}
	}

	/**
	 * Escape and Return both report the current value and dispose the editor, and both cancel the
	 * key's default traversal.
	 */
	void intHandleEvent(Event event) {
		switch (event.type) {
		case SWT.Traverse :
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE :
					if (vListener != null) {
						vListener.valueChanged(getValue());
					}
					dispose();
					event.doit = false;
					break;
				case SWT.TRAVERSE_RETURN :
					commitValue();
					dispose();
					event.doit = false;
					break;
				}
				break;
		case SWT.FocusOut :
			// Runs later so that getFocusControl returns the control that has actually received
			// focus; focus moving between the combo and the button keeps the editor open.
			event.display.asyncExec(() -> {
				Control c = event.display.getFocusControl();
				if (!combo.isDisposed() && c != contents && c != button) {
					if (combo.getEditable()) {
						commitValue();
					} else if (vListener != null) {
						vListener.valueChanged(getValue());
					}
					dispose();
				}
			});
			break;
		}
	}

	/**
	 * Listeners go to the button through the superclass and also to the combo.
	 */
	void addListener(int type, Listener evt) {
		super.addListener(type, evt);
		contents.addListener(type, evt);
	}
	
	protected void clearSelection() {
		combo.select(0);
		setValue(null);
	}

	protected Control createContents(Composite cell) {
		combo = new CCombo(cell, style);
		combo.setEditable(false);
		combo.addSelectionListener(SelectionListener.widgetSelectedAdapter(evt -> {
			int row = combo.getSelectionIndex();
			if (row >= 0) {
				// Row 0 is the blank entry and gives null; row 2 gives list.get(1).
				setValue(row > 0 ? list.get(row - 1) : null);
			}
			if (mouseDown) {
				commitValue();
				dispose();
				evt.doit = false;
			}
			mouseDown = false;
		}));
		combo.addKeyListener(KeyListener.keyPressedAdapter(e -> {
			// clear the selection if Delete is pressed
			if (e.keyCode == SWT.DEL) {
				// delete the current selection
				clearSelection();
				e.doit = false;
			}
			mouseDown = false;
		}));
		combo.addMouseListener(MouseListener.mouseDownAdapter(e -> mouseDown = true));
		fillCombo();
		// Stores the combo as the inherited contents, so FocusOut handling compares against it.
		return contents = combo;
	}

	protected void fillCombo() {
		combo.add("");
		for (int i=0; i<list.size(); i++) {
			combo.add(elementToString(list.get(i)));
		}
	}

	protected void updateContents(Object value) {
		Comparable val = (Comparable) value;
		// Clears any leftover text before selecting the entry.
		combo.setText("");
		if (val == null) {
			combo.select(0);
			return;
		}
		int pos = list.indexOf(val);
		if (pos >= 0) {
			combo.setItem(pos + 1, elementToString(val));
			combo.select(pos + 1);
			// Replaces the stored element with the new instance, which compares equal to it.
			list.setElementAt(pos, val);
		} else {
			pos = list.add(val);
			combo.add(elementToString(val), pos + 1);
			combo.select(pos + 1);
		}
	}

	protected String elementToString(Object obj) {
		return valueToString(obj);
	}

}

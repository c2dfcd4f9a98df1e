/*
 * Provides a JFace dialog cell editor whose in-cell control is a drop-down combo that a subclass
 * creates, listing getElements in sorted order below a blank entry. createContents wires the
 * combo's listeners and fills it, keeping the combo items and the sorted list in step so that list
 * index i is always combo item i + 1. A selection made by mouse sets the value, applies it and
 * hides the combo, while a keyboard selection only sets the value. updateContents adds values not
 * yet listed at their sorted position.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.util.SortedList;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public abstract class ComboDialogCellEditor extends DialogCellEditor {
	protected CCombo defCombo;
	/**
	 * Created on first use by getList; item 0 of the combo is the blank "no value" entry, so list
	 * entry i sits at combo item i + 1.
	 */
	private SortedList list;
	/**
	 * Set by a mouse press on the combo and cleared after every selection, key or traversal event,
	 * so only a selection made with the mouse applies the value and closes the editor.
	 */
	private boolean mouseDown;

	public ComboDialogCellEditor(Composite parent) {
		super(parent);
	}

	protected final SortedList getList() {
		if (list == null) {
			list = createList();
		}
		return list;
	}

	/**
	 * Called once, by the first getList call; override to supply a different list.
	 */
	protected SortedList createList() {
		return new SortedList();
	}

	protected void doSetFocus() {
		defCombo.setFocus();
	}

	@Override
	public void activate() {
		if (defCombo != null && !defCombo.isDisposed()) {
			defCombo.setVisible(true);
		}
	}

	@Override
	public void deactivate() {
		if (defCombo != null && !defCombo.isDisposed()) {
			defCombo.setVisible(false);
		}
		super.deactivate();
	}

	protected abstract CCombo createCombo(Composite parent);

	protected abstract boolean isEditable();
	
	protected Control createContents(Composite cell) {
		defCombo = createCombo(cell);
		defCombo.addSelectionListener(SelectionListener.widgetSelectedAdapter(evt -> {
			int row = defCombo.getSelectionIndex();
			if (row >= 0) {
				// Row 0 is the blank entry and gives null; any other row is shifted down by one,
				// so row 3 gives getList().get(2).
				setValue(row > 0 ? getList().get(row - 1) : null);
			}
			if (mouseDown) {
				fireApplyEditorValue();
				deactivate();
			}
			mouseDown = false;
		}));
		defCombo.addKeyListener(KeyListener.keyPressedAdapter(e -> {
			// Passes the key to JFace's cell editor key handling before the Delete handling below.
			keyReleaseOccured(e);
			if (e.keyCode == SWT.DEL) {
				if (isEditable()) {
					try {
						// delete the selected text, or the character after the caret
						// if nothing is selected
						java.lang.reflect.Field f = defCombo.getClass().getDeclaredField("text");
						f.setAccessible(true);
						Text t = (Text) f.get(defCombo);
						if (t != null) {
							if (t.getSelectionCount() > 0) {
								t.insert("");
							} else if (t.getCaretPosition() < t.getText().length()) {
								t.setSelection(t.getCaretPosition(), t.getCaretPosition() + 1);
								t.insert("");
							}
							// Cancels the key so that its default handling does not run after the
							// edit above.
							e.doit = false;
						}
					} catch (Exception ex) {
						// can't access the field, use the default behaviour
					}
				} else {
					// delete the current selection
					clearSelection();
					e.doit = false;
				}
			}
			mouseDown = false;
		}));

		defCombo.addTraverseListener(e -> {
			// Keeps Escape and Return from moving focus out of the combo as traversal keys.
			if (e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN) {
				e.doit = false;
			}
			mouseDown = false;
		});
		defCombo.addMouseListener(MouseListener.mouseDownAdapter(e -> mouseDown = true));
		// Filling happens after the listeners are added and before the combo is returned to JFace.
		fillCombo();
		defCombo.setBackground(cell.getBackground());
		defCombo.setFont(cell.getFont());
		return defCombo;
	}

	protected void clearSelection() {
		defCombo.select(0);
		setValue(null);
	}

	protected void fillCombo() {
		defCombo.add("");
		Object[] vals = getElements();
		for (int i=0; i<vals.length; i++) {
			// SortedList.add returns the sorted position, and the combo item goes one place lower
			// to allow for the blank entry; with elements "b" then "a", "a" lands at position 0,
			// combo item 1.
			int pos = getList().add((Comparable) vals[i]);
			defCombo.add(valueToString(vals[i]), pos + 1);
		}
	}

	protected void updateContents(Object value) {
		if (defCombo == null) {
			return;
		}
		Comparable val = (Comparable) value;
		if (val == null) {
			defCombo.select(0);
			return;
		}
		int pos = getList().indexOf(val);
		if (pos >= 0) {
			// An equal value already in the list is replaced by the new instance and its label is
			// refreshed; a value not found is inserted at its sorted place and selected.
			getList().setElementAt(pos, val);
			defCombo.setItem(pos + 1, valueToString(val));
			defCombo.select(pos + 1);
		} else {
			pos = getList().add(val);
			defCombo.add(valueToString(val), pos + 1);
			defCombo.select(pos + 1);
		}
	}

	protected String valueToString(Object value) {
		return value != null ? value.toString() : "";
	}

	/**
	 * True only when none of the combo's siblings, the combo included, holds the focus.
	 */
	protected boolean isEditorFocusLost() {
		boolean lost = true;
		Control[] ctrl = defCombo.getParent().getChildren();
		for (int i=0; i<ctrl.length; i++) {
			if (ctrl[i].isFocusControl()) {
				lost = false;
				break;
			}
		}
		return lost;
	}

	/**
	 * Get the list of possible selections
	 * @return array of elements
	 */
	public abstract Object[] getElements();
}

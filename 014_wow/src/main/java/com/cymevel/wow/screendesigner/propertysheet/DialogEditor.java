/*
 * Provides the base for property editors that show a value next to a "..." button which opens a
 * dialog. intCreateEditor lays out a two-column composite holding createContents and the button,
 * and addListener attaches the dialog opening to the button. A non-null dialog result becomes the
 * value and is reported through vListener. Escape, Return and focus loss report the current value
 * and dispose the composite.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public abstract class DialogEditor extends CellEditor {
		protected Object value;
		private Composite composite;
		/**
		 * Button opening the dialog
		 */
		Button button;

		/**
		 * Control showing the value
		 */
		Control contents;

		void addListener(int type, Listener evt) {
			button.addListener(type, evt);
			// Added on each addListener call; the isDisposed check returns early once the editor
			// is gone.
			button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
				if (button.isDisposed()) {
					return;
				}
				Object newValue = openDialog(button.getShell());
				// A null result from the dialog leaves the value untouched; otherwise validity is
				// recomputed with isCorrect before listeners are told.
				if (newValue != null) {
					value = newValue;
					valueValid = isCorrect(value);
					if (vListener != null) {
						vListener.valueChanged(getValue());
					}
				}
			}));
		}

		protected abstract Object openDialog(Shell shell);

		protected Control createContents(Composite cell) {
			contents = new Label(cell, SWT.BORDER);
			return contents;
		}

		public void intCreateEditor(Composite cell) {
			composite = new Composite(cell, SWT.NONE);
			GridLayout l = new GridLayout();
			l.marginBottom = 0;
			l.marginTop = 0;
			l.marginLeft = 0;
			l.marginRight = 0;
			l.marginHeight = 0;
			l.marginWidth = 0;
			l.numColumns = 2;
			composite.setLayout(l);
			// The content control takes the remaining width, and the button has a fixed size hint
			// of 27 by 15.
			createContents(composite).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			button = new Button(composite, SWT.PUSH);
			GridData data = new GridData();
			data.widthHint = 27;
			data.heightHint = 15;
			button.setLayoutData(data);
			button.setText("...");
		}

		void intHandleEvent(Event event) {
			switch (event.type) {
			case SWT.Traverse :
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE :
				case SWT.TRAVERSE_RETURN :
					if (vListener != null) {
						vListener.valueChanged(getValue());
					}
					dispose();
					event.doit = false;
					break;
				}
				break;
			case SWT.FocusOut :
				// Moving focus to the button does not report the value, but the editor is disposed
				// either way.
				if (event.display.getFocusControl() != button && vListener != null) {
					vListener.valueChanged(getValue());
				}
				dispose();
				break;
			}
		}

		public void dispose() {
			composite.dispose();
		}

		public Control getEditor() {
			return composite;
		}

		public void selectAll() {
		}

		public void setFocus() {
			button.setFocus();
		}

		public void doSetValue(Object val) {
			value = val;
			updateContents(val);
		}

		/**
		 * Assumes contents is a Label; a subclass whose createContents returns another control has
		 * to override this method as well.
		 */
		protected void updateContents(Object value) {
			((Label) contents).setText(valueToString(value));
		}

		public Object getValue() {
			return value;
		}

		public String valueToString(Object value) {
			return value != null ? value.toString() : "";
		}
	}

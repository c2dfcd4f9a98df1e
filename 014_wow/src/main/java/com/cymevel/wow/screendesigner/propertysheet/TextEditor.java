package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Text based cell editor. This cell editor is based on a text widget.
 * Listeners can be added directly to the Text widget.
 */
public class TextEditor extends CellEditor {

	/**
	 * The control for this editor. This is accessed by subclasses.
	 */
	protected Text text;

	//customizes editor according to (non)numeric representation required by the property
	private boolean numeric;

	/**
	 * Creates a new non-numeric text editor.
	 */
	public TextEditor() {
		this(false);
	}

	/**
	 * When numeric is true, a blank value is always read, set and shown as "0", never as an empty
	 * string.
	 */
	public TextEditor(boolean numeric) {
		super();
		this.numeric = numeric;
	}

	/**
	 * Creates the text widget for this editor.
	 */
	protected void intCreateEditor(Composite parent) {
		// Every other method uses text, so they all need this to have run first.
		text = new Text(parent, SWT.NONE);
		text.setBackground(parent.getBackground());
		// The editable flag may have been set before the widget existed; here it is applied to the
		// new widget.
		this.setEditable(editable);
	}

	@Override
	/**
	 * Sets the editable state.
	 */
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// Before the widget exists, only the inherited flag is recorded.
		if (text != null) {
			this.text.setEditable(editable);
		}
	}

	/**
	 * Get the editor control
	 * 
	 * @return the text control.
	 */
	public Control getEditor() {
		return text;
	}

	/**
	 * Add an edit listener to the text widget
	 * 
	 * @param eventType
	 *            The SWT event type to listen for
	 * @param listener
	 *            the SWT Listener to be executed.
	 */
	public void addListener(int eventType, Listener listener) {
		text.addListener(eventType, listener);

	}

	public Object getValue() {
		String s = text.getText();
		// Blank or whitespace-only input reads as "0" for numeric properties.
		if(numeric && s.trim().length() == 0) s = "0";
		return s;
	}

	/**
	 * Sets the value of this cell editor. This overrides to accomodate a
	 * non-string value.
	 * 
	 * @param value
	 *            the new value of this cell editor
	 */
	public void doSetValue(Object value) {
		// For numeric properties, null and blank values both become "0". Otherwise null shows as
		// an empty cell.
		if(numeric && (value == null || value.toString().trim().length() == 0)) value = "0";
		if (value == null) {
			text.setText("");
		} else {
			text.setText(value.toString());
		}
	}

	/*
	 * @see CellEditor.dispose()
	 */
	public void dispose() {
		// The listener is released before the widget is disposed. The widget must exist at this
		// point.
		vListener=null;
		text.dispose();
	}

	/**
	 * Selects all of the text in the editor.
	 */
	public void selectAll() {
		text.selectAll();
	}

	/**
	 * Sets focus to this cell editor.
	 */
	public void setFocus() {
		text.setFocus();
	}

	@Override
	public String valueToString(Object value) {
		if (numeric) return value == null || value.toString().trim().length() == 0 ? "0" : value.toString();
		return value == null ? "" : value.toString();
	}
}

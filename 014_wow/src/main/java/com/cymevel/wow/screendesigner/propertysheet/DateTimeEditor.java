/*
 * Implements a drop-down date picker property editor whose value is a DateTimeType holding only
 * the date, with the time at midnight; a null value shows today's date.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.DateTimeType;

import java.time.LocalDateTime;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Listener;

public class DateTimeEditor extends CellEditor {
	/** The underlying datetime control */
	protected DateTime dateTime;

	protected void intCreateEditor(Composite cell) {
		dateTime = new DateTime(cell, SWT.DROP_DOWN);
		dateTime.setBackground(cell.getBackground());
		setEditable(editable);
	}

	/**
	 * Return the control underneath this Editor
	 */
	public Control getEditor() {
		return dateTime;
	}

	public void addListener(int type, Listener evt) {
		dateTime.addListener(type, evt);
	}

	public Object getValue() {
		// SWT months run from 0 to 11 and LocalDateTime months from 1 to 12, hence the +1; March
		// arrives as 2 and is stored as 3. Hours and minutes are fixed at 0.
		return new DateTimeType(LocalDateTime.of(dateTime.getYear(),
				dateTime.getMonth() + 1, dateTime.getDay(), 0, 0));
	}

	public void doSetValue(Object value) {
		DateTimeType val = (DateTimeType) value;
		if (val == null) {
			val = new DateTimeType(LocalDateTime.now());
		}
		// Converts back to SWT's 0-based month.
		dateTime.setDate(val.getYear(), val.getMonth() - 1, val.getDay());
	}

	public void dispose() {
		vListener = null;
		dateTime.dispose();
	}

	public void selectAll() {
	}

	public void setFocus() {
		dateTime.setFocus();
	}

	public String valueToString(Object value) {
		return value != null ? value.toString() : "";
	}
}

/*
 * Implements a JFace cell editor around a drop-down SWT date picker, converting between the
 * picker's fields and a DateTimeType holding the date at midnight.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.DateTimeType;

import java.time.LocalDateTime;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;

public class DateTimePropertyEditor extends org.eclipse.jface.viewers.CellEditor {
	/** The underlying datetime control */
	protected DateTime dateTime;
	
	public DateTimePropertyEditor(Composite parent) {
		super(parent);
	}

	protected Control createControl(Composite cell) {
		dateTime = new DateTime(cell, SWT.DROP_DOWN);
		dateTime.setBackground(cell.getBackground());
		return dateTime;
	}
	
	protected Object doGetValue() {
		// Adds 1 because SWT months start at 0 and LocalDateTime months at 1, so December, 11,
		// becomes 12.
		return new DateTimeType(LocalDateTime.of(dateTime.getYear(), 
				dateTime.getMonth() + 1, dateTime.getDay(), 0, 0));
	}
	
	protected void doSetFocus() {
		dateTime.setFocus();
	}
	
	protected void doSetValue(Object value) {
		DateTimeType val = (DateTimeType) value;
		// With no value, the picker shows the current date.
		if (val == null) {
			val = new DateTimeType(LocalDateTime.now());
		}
		// Converts back to SWT's 0-based month.
		dateTime.setDate(val.getYear(), val.getMonth() - 1, val.getDay());
	}
}

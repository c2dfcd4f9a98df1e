/*
 * Base for the designer's own SWT cell editors, separate from the JFace ones. Subclasses build the
 * control and convert values, while this class tracks validation state and commits or closes the
 * editor on focus and keyboard events. After createEditor, losing focus or pressing Return
 * validates the current value, passes it to the ValueListener and disposes the control. Escape
 * disposes without committing.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public abstract class CellEditor
{
	protected ICellEditorValidator validator;

	protected String errorMessage;

	/**
	 * Result of the last validation; setValue and handleValueChanged set it, and it is forced true
	 * for read-only editors.
	 */
	protected boolean valueValid;

	protected ValueListener vListener;

	protected boolean editable = true;

	public void setListener(ValueListener l)
	{
		this.vListener = l;
	}

	/**
	 * Method called when ENTER is pressed or focus lost. If no ValueListener
	 * is set, only the validity of the value is updated.
	 */
	protected void handleValueChanged()
	{
		Object value = getValue();

		// Read-only editors skip validation and never pass a value to the listener.
		if (editable)
		{
			this.valueValid = isCorrect(value);
			if (vListener != null)
				vListener.valueChanged(value);
		}
		else
			valueValid = true;
	}

	void intHandleEvent(Event e)
	{
		switch (e.type)
		{
			case SWT.FocusOut:
				handleValueChanged();
				dispose();
				break;
			case SWT.Traverse:
				switch (e.detail)
				{
					// Return commits and then falls through to Escape's dispose; doit=false stops
					// SWT from carrying out the traversal.
					case SWT.TRAVERSE_RETURN:
						handleValueChanged();
						// fall through
					case SWT.TRAVERSE_ESCAPE:
						dispose();
						e.doit = false;
				}
				break;
		}
	}

	public void createEditor(Composite parent)
	{
		intCreateEditor(parent);
		TableItemListener listener = new TableItemListener();

		addListener(SWT.FocusOut, listener);
		addListener(SWT.Traverse, listener);
	}

	protected abstract void intCreateEditor(Composite parent);

	public abstract Control getEditor();

	public final void setValue(Object value)
	{
		// Validation runs before the subclass stores the value, so errorMessage and valueValid
		// describe the incoming value.
		valueValid = isCorrect(value);
		doSetValue(value);
	}

	protected boolean isCorrect(Object value)
	{
		errorMessage = null;
		if (validator == null)
			return true;

		errorMessage = validator.isValid(value);
		// Both null and an empty message count as valid.
		return (errorMessage == null || errorMessage.equals(""));
	}

	public abstract void doSetValue(Object value);

	public abstract Object getValue();

	abstract void addListener(int type, Listener l);

	public abstract void dispose();

	public abstract void selectAll();

	public abstract void setFocus();

	public ICellEditorValidator getValidator()
	{
		return validator;
	}

	public void setValidator(ICellEditorValidator validator)
	{
		this.validator = validator;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public boolean isValueValid()
	{
		return valueValid;
	}

	public void setValueValid(boolean valueValid)
	{
		this.valueValid = valueValid;
	}

	public abstract String valueToString(Object value);

	public void setEditable(boolean b)
	{
		editable = b;
	}

	public boolean isEditable()
	{
		return editable;
	}

	/**
	 * Handle the TableItem events for the editor.
	 */
	private class TableItemListener implements Listener
	{
		@Override
		public void handleEvent(Event e)
		{
			intHandleEvent(e);
		}
	}
}

/*
 * Combo cell editor that commits as soon as an item is picked with the mouse, while selections
 * made with the keyboard do not commit on their own.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ComboCellEditor extends ComboBoxCellEditor
{
	/**
	 * Set on mouse down and cleared on key down and after each selection, so only a selection made
	 * with the mouse commits.
	 */
	private boolean mouseDown;

	public ComboCellEditor(Composite parent, int style, String[] items)
	{
		super(parent, items, style);
	}

	public ComboCellEditor(Composite parent, String[] items)
	{
		this(parent, SWT.READ_ONLY, items);
	}

	public boolean isEditable()
	{
		return false;
	}

	@Override
	protected Control createControl(Composite parent)
	{
		final CCombo combo = (CCombo) super.createControl(parent);

		// isEditable returns false, so the combo's text cannot be typed into, even when a style
		// other than READ_ONLY is passed.
		combo.setEditable(isEditable());
		Listener listener = event ->
		{
			switch (event.type)
			{
				case SWT.Selection:
					// a selection made with the mouse commits the value
					if (mouseDown)
					{
						// A synthetic Tab key release makes ComboBoxCellEditor apply the value and
						// deactivate the editor.
						Event e = new Event();
						e.character = '\t';

						e.widget = combo;
						keyReleaseOccured(new KeyEvent(e));
					}
					mouseDown = false;
					break;
				case SWT.MouseDown:
					mouseDown = true;
					break;
				case SWT.KeyDown:
					mouseDown = false;
					break;
			}
		};

		combo.addListener(SWT.Selection, listener);
		combo.addListener(SWT.KeyDown, listener);
		combo.addListener(SWT.MouseDown, listener);
		return combo;
	}
}

/*
 * Describes a text property whose cell editor caps how many characters can be typed: the limit
 * given at construction is kept and handed to a nested TextCellEditor subclass each time the sheet
 * asks for an editor.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class TextWithLimitPropertyDescriptor extends PropertyDescriptor {

    private static class TextWithLimitPropertyEditor extends TextCellEditor {

        TextWithLimitPropertyEditor(Composite parent, int maxSize) {
            super(parent);
            // TextCellEditor builds its Text control in the super constructor, so the widget
            // already exists here and the limit can be set at once.
            Text textCtrl = (Text) getControl();
            textCtrl.setTextLimit(maxSize);
        }
    }
	
	private final int textLimit;
	
	public TextWithLimitPropertyDescriptor(Object id, String displayName, int maxSize) {
		super(id, displayName);
		this.textLimit = maxSize;
	}

    /**
     * @see org.eclipse.ui.views.properties.PropertyDescriptor#createPropertyEditor(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
        TextCellEditor editor = new TextWithLimitPropertyEditor(parent, textLimit);
        return editor;
    }

}

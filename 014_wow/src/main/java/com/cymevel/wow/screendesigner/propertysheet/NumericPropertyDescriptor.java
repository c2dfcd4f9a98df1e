package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Descriptor whose text editor never shows or returns an empty value, because empty input becomes
 * "0".
 */
public class NumericPropertyDescriptor extends PropertyDescriptor
{
    public NumericPropertyDescriptor(Object id, String displayName)
    {
        super(id, displayName);
    }

    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        org.eclipse.jface.viewers.CellEditor editor = new NumericPropertyEditor(parent);
        // Passes the descriptor's validator on, so typed text is checked by the editor as well.
        if (getValidator() != null) {
            editor.setValidator(getValidator());
        }
        return editor;
    }

    static private class NumericPropertyEditor extends TextCellEditor
    {
        NumericPropertyEditor(Composite parent)
        {
            super(parent);
        }
        
        /**
         * Sets the text of this cell editor to the string representation of the value;
         * a <code>null</code> or empty value is shown as "0".
         *
         * @param value the value of the cell editor
         */
        protected void doSetValue(Object value) 
        {
            // Only empty text maps to "0" here. Whitespace is kept, unlike doGetValue, which
            // trims.
            if (value == null || value.toString().length() == 0) {
                value = "0";
            }
            super.doSetValue(value);
        }
        
        /**
         * Returns the text of this cell editor; a <code>null</code> or blank text
         * is returned as "0".
         *
         * @return the text string
         */
        protected Object doGetValue()
        {
            Object value = super.doGetValue();
            // Blank text such as "  " is returned as "0", so the property never receives an empty
            // number.
            if (value == null || value.toString().trim().length() == 0) {
                value = "0";
            }
            return value;
        }
    }
}

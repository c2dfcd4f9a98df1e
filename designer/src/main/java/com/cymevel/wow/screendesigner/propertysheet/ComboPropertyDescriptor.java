package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;

/**
 * A property descriptor whose value is the index of one of a fixed list of labels, edited with a
 * read-only combo that commits on a mouse pick (ComboCellEditor).
 */
public class ComboPropertyDescriptor extends ComboBoxPropertyDescriptor {

    private final String[] labels;

    /**
     * @param id the property id
     * @param displayName the name shown in the property sheet
     * @param labels the labels, in value order: label i stands for value i
     */
    public ComboPropertyDescriptor(Object id, String displayName, String[] labels) {
        super(id, displayName, labels);
        this.labels = labels;
    }

    /**
     * {@inheritDoc}
     */
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
        org.eclipse.jface.viewers.CellEditor editor = new ComboCellEditor(parent, labels);
        if (getValidator() != null)
            editor.setValidator(getValidator());
        return editor;
    }
}

/*
 * Offers the other components of the selected control's form as choices for a buddy property,
 * whose value is an Integer index into that list. The list is rebuilt from the currently selected
 * edit part whenever a label or an editor is needed, so it follows the selection rather than the
 * moment of construction. Index 0 holds a blank entry.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * A property descriptor for UpDownBuddy property.
 * The values for this property need to be obtained from the ScreenDesigner Model Part.  
 */
public class UpDownBuddyPropertyDescriptor extends PropertyDescriptor {

    private String components[] = new String[0]; 

    /**
     * Create a new instance of the receiver with the given id and display name.
     * 
     * @param id
     * @param displayName
     */
    public UpDownBuddyPropertyDescriptor(Object id, String displayName) {
        super(id, displayName);
        getComponents();
        setLabelProvider(new LabelProvider() {
            public String getText(Object element) {
                // Rebuilt on every call so the label matches the current form; for example, with
                // components A, B, C on the form and B selected, the list is {"", A, C} and index
                // 2 shows C.
                getComponents();
                if (element != null && components != null) {
                    int index = (Integer) element;
                    // Indexes past the end of the list show blank.
                    if (index < components.length) {
                        return components[index];
                    }
                }
                return "";
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
        getComponents();
        ComboCellEditor editor = new ComboCellEditor(parent, components); 
        return editor;
    }

    private void getComponents() {
        // Starts from a single blank entry, which stays the result when nothing is selected or the
        // model has no parent form.
        components = new String[] { "" };
        WowScreenDesignerEditPart selectedEP = PropertyDescriptorRegistry.getCurrentSelectedEditPart();
        if (selectedEP == null) {
            return;
        }
        ModelElement model = (ModelElement) selectedEP.getModel();
        Object thisComp = model.getTarget();
        FormModel fModel = model.getParentForm();
        if (fModel != null) {
            Form form = (Form) fModel.getTarget();
            Component allComps[] = form.getAllComponents();
            String temp[] = new String[allComps.length];
            temp[0] = "";
            int i = 1;
            // Copies every component except the one being edited, keeping the blank entry first so
            // real components start at index 1.
            for (int idx = 0; idx < allComps.length; idx++) {
                if (allComps[idx] != thisComp) {
                    temp[i++] = allComps[idx].getName();
                }
            }
            components = temp;
        }
    }
}

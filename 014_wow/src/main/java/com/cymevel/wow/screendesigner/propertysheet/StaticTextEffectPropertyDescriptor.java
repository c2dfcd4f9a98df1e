package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.StaticText;
import com.cymevel.wow.screendesigner.beans.types.StaticTextEffect;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxLabelProvider;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * A property descriptor for StaticTextEffect property.
 * The list of effects depends on the 3D style of the edited static text. 
 */
public class StaticTextEffectPropertyDescriptor extends PropertyDescriptor {
	
    /**
     * Create a new instance of the receiver with the given id and display name.
     *  
     * @param id
     * @param displayName
     */
    public StaticTextEffectPropertyDescriptor(Object id, String displayName) {
        super(id, displayName);
    }

    /**
     * {@inheritDoc} 
     */
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
        org.eclipse.jface.viewers.CellEditor editor = new ComboCellEditor(parent, getLabels());
        if (getValidator() != null)
            editor.setValidator(getValidator());
        return editor;
    }
    
    /**
     * Labels come from the currently selected edit part. With no selection the list is empty.
     */
    private String[] getLabels() {
    	WowScreenDesignerEditPart selectedEP = PropertyDescriptorRegistry.getCurrentSelectedEditPart();
    	if (selectedEP == null) {
    		return new String[0];
    	}
    	ModelElement model = (ModelElement) selectedEP.getModel();
    	boolean b3DStyle = ((StaticText)model.getTarget()).is3DStyle();
    	// A 3D-style static text offers only the first 4 effects; otherwise the first 7 are
    	// offered. Combo index i maps to StaticTextEffect constant i.
    	String res[] = new String[b3DStyle ? 4 : 7];
    	StaticTextEffect sEffects[] = StaticTextEffect.values();
    	for (int i = 0; i < res.length; i++) {
			// The label text of each effect depends on the 3D style, too.
			res[i] = sEffects[i].toString(b3DStyle);
		}
    	return res;
    }
    
    /**
     * An explicitly set label provider wins. Otherwise labels are rebuilt on each call, so they
     * follow the current selection and match the combo items.
     */
    public ILabelProvider getLabelProvider()
    {
        if ( isLabelProviderSet() )
        {
            return super.getLabelProvider();
        }

        return new ComboBoxLabelProvider(getLabels());
    }

}

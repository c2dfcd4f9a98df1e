/*
 * Picks an image file through a dialog and returns either the chosen path or, when filePath is
 * false, an ImageType wrapping the image loaded for the current screen program's project.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.ImageType;

import java.awt.Image;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ImagePropertyEditor extends DialogCellEditor 
{
    private final boolean icon;
    private final boolean filePath;

    public ImagePropertyEditor(Composite parent, boolean icon)
    {
        this(parent, icon, true);
    }
    
    public ImagePropertyEditor(Composite parent, boolean icon, boolean filePath)
    {
        super(parent);
        this.icon = icon;
        this.filePath = filePath;
    }
    
    protected final Object openDialogBox(Control cellEditorWindow)
    {
        Object value = getValue();
        String curImagePath = null;
        // Only a String value seeds the dialog; any other current value, such as an ImageType,
        // opens it with no starting path.
        if (value instanceof String) {
            curImagePath = (String) value;
        }
        
        String imagePath = PropertyDescriptorRegistry.openImageDialog(cellEditorWindow.getShell(), curImagePath, icon);
        // A null path from the dialog is returned as is, and DialogCellEditor keeps the old value
        // on a null result.
        if (imagePath == null || filePath) {
            return imagePath;
        }

        Image image = WowBeanConstants.getImage(imagePath,
            PropertyDescriptorRegistry.getCurrentScreenProgramEditor().getScreenProgram().getProject());
        return new ImageType(image);
    }
}

package com.cymevel.wow.screendesigner.editors.input;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.Form;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input for the WOW Form designer.
 */
public class FormEditorInput extends PlatformObject implements IEditorInput {
        
    private Form form;
    private ScreenProgram program;
    
    /**
     * Creates an instance of this class.
     * @param form the WOW {@link Form} object to be edited
     * @param program the {@link ScreenProgram} the object belongs to
     */
    public FormEditorInput(Form form, ScreenProgram program) {
        // Neither argument is checked here. A null form fails later, in getName and
        // getToolTipText.
        this.form = form;
        this.program = program;
    }

    public boolean exists() {
        // Returning false keeps the form out of the recently opened list, because no file stands
        // behind this input.
        return false;
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    public String getName() {
        // The name is read from the form on every call, so a renamed form shows its new name. The
        // tooltip shows the same value.
        return form.getName();
    }

    public IPersistableElement getPersistable() {
        // Returning null means form editors are not restored after a workbench restart.
        return null;
    }

    public String getToolTipText() {
        return form.getName();
    }

    /**
     * Returns the {@link Form} object of this editor.
     * @return the {@link Form} object of this editor
     */
    public Form getForm() {
        return form;
    }
    
    /**
     * Returns the {@link ScreenProgram} this form belongs to.
     * @return the {@link ScreenProgram} this form belongs to
     */
    public ScreenProgram getProgram() {
        return program;
    }

}

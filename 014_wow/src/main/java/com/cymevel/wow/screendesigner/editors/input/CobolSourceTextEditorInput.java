/*
 * Supplies the COBOL source text editor with a storage object built once from a string. The editor
 * reads the text through getStorage, and the input reports a fixed name that also serves as its
 * tool tip.
 */
package com.cymevel.wow.screendesigner.editors.input;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * Input for the COBOL source text editor.
 */
public class CobolSourceTextEditorInput extends PlatformObject implements IStorageEditorInput {
   
    private CobolSourceStorage storage;
    
    /**
     * Creates an instance of this class.
     * @param cobolSource the COBOL source text
     */
    public CobolSourceTextEditorInput(String cobolSource) {
        // Created eagerly, so every getStorage call returns this same storage holding the text
        // given here.
        storage = new CobolSourceStorage(cobolSource);
    }

    public IStorage getStorage() throws CoreException {
        return storage;
    }

    public boolean exists() {
        return false;
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    public String getName() {
        return "CobolSource";
    }

    public IPersistableElement getPersistable() {
        return null;
    }

    public String getToolTipText() {
        return getName();
    }
}

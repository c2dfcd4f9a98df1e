package com.cymevel.wow.screendesigner.editors.input;

import com.cymevel.wow.screendesigner.Bundle;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Storage holding the COBOL source text shown in the COBOL source text editor.
 */
public class CobolSourceStorage implements IStorage {
    
    /**
     * Only the source text is held, and there is no backing workspace file.
     */
    private String cobolSource;
    
    /**
     * Creates an instance of this class.
     * @param cobolSource the COBOL source text
     */
    public CobolSourceStorage(String cobolSource) {
        this.cobolSource = cobolSource;
    }

    public InputStream getContents() throws CoreException {
        // Each call returns a new stream over the same text, encoded with the platform default
        // charset. A null source fails here, not in the constructor.
        return new ByteArrayInputStream(cobolSource.getBytes());
    }

    public IPath getFullPath() {
        // A null path means the storage is not backed by a workspace resource.
        return null;
    }

    public String getName() {
        return Bundle.getString("event_editor_lbl");
    }

    public boolean isReadOnly() {
        return false;
    }

    public Object getAdapter(Class adapter) {
        return null;
    }

}

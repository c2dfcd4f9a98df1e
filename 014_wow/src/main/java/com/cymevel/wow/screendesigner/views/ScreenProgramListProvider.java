/*
 * Gives the navigator a ScreenProgramAdapter for each file whose extension is "wsp", and null for
 * any other file, so that file gets no screen program entry.
 */
package com.cymevel.wow.screendesigner.views;

import com.veltera.plugins.editor.views.IVelteraProgramListProvider;
import com.veltera.plugins.editor.views.VelteraProgramAdapter;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import org.eclipse.core.resources.IFile;

/**
 * Screen program list items provider.
 */
public class ScreenProgramListProvider implements IVelteraProgramListProvider
{
    /**
     * Gets a file program from the specified object.
     */
    public VelteraProgramAdapter getProgramAdapter(IFile file, Object obj) {
        // The extension test is exact and case-sensitive: "menu.wsp" is wrapped, but "MENU.WSP" or
        // a file with no extension gets null.
        if (file.getFileExtension()!=null && file.getFileExtension().equals("wsp")) {
            return new ScreenProgramAdapter(file,obj);
        } else {
            return null;
        }
    }
}

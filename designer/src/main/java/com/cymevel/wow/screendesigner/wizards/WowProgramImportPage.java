package com.cymevel.wow.screendesigner.wizards;

import com.cymevel.wow.screendesigner.ScreenProgram;

import java.io.File;

/**
 * Import page for WOW programs: the file of each selected program is read into a new screen
 * program by the subclass.
 */
public abstract class WowProgramImportPage extends AbstractProgramImportPage
{
    public WowProgramImportPage(String pageName, String title)
    {
        super(pageName, title);
    }

    /**
     * Called by createFiles for each selected program; the program is written only if this
     * returns true.
     */
    public boolean importProgramInfo(ScreenProgram prg, File file)
    {
        return importProgramInfo0(prg, file);
    }

    /**
     * Reads the program file into the screen program. Returns false if it cannot be read.
     */
    protected abstract boolean importProgramInfo0(ScreenProgram prg, File file);
}

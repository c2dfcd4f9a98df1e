/*
 * Keeps the ImpWow given to its constructor as package-visible state; construction does no other
 * work.
 */
package com.cymevel.wow.screendesigner.programimport;

import com.cymevel.wow.screendesigner.ScreenProgram;

import java.util.Vector;

public class ProgramWow
{
    ImpWow impWow;
    public ProgramWow(String fileName, Errors errorHandler, Vector changes, ScreenProgram program, ImpWow impWow)    throws InternalErrorException
    {
        this.impWow = impWow;
    }
}

/*
 * Contract shared by screen program tree nodes: access to the parsed program, its file, and the
 * navigator adapter that handles events for the node. The base handleOpen casts each selected
 * element to this type.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.veltera.plugins.editor.views.VelteraProgramAdapter;
import com.cymevel.wow.screendesigner.ScreenProgram;

import org.eclipse.core.resources.IFile;

/**
 * Program adapter interface for screen program navigator nodes.
 */
public interface IScreenProgramAdapter extends VelteraProgramAdapter
{
   public ScreenProgram getScreenProgram();

   public IFile getProgramFile();

   public VelteraNavigatorAdapter getVelteraNavigatorAdapter();
}

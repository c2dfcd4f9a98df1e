/*
 * Base class for tree nodes that sit below a program node. File, program and project queries are
 * forwarded to the owning ScreenProgramAdapter. Two nodes are equal when they have the exact same
 * class and equal program adapters, and the lazily cached hash mixes the program file path with
 * the class name to match that rule.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraProjectAdapter;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;
import com.cymevel.wow.screendesigner.ScreenProgram;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.PlatformObject;

/**
 * Base class for project navigator objects which represents pieces of
 * a wow program.
 */
public abstract class ScreenProgramChildAdapter extends PlatformObject
   implements VelteraWorkbenchAdapter, VelteraProjectAdapter,
      IScreenProgramAdapter
{
   private ScreenProgramAdapter program;
   /**
    * Lazily cached hash, where 0 means not yet computed.
    */
   private int hashCode;

   /**
    * Constructor.
    */
   public ScreenProgramChildAdapter(ScreenProgramAdapter program)
   {
      this.program = program;
   }

   public Object[] getChildren()
   {
      return new Object[0];
   }

   public boolean hasChildren()
   {
      return false;
   }

   public Object getParent()
   {
      return program;
   }

   public IFile getProgramFile()
   {
      return program.getProgramFile();
   }

   public ScreenProgram getScreenProgram()
   {
      return program.getScreenProgram();
   }

   public IProject getProject()
   {
      // Reaches the project through the ScreenProgram model's file, not through the program
      // adapter's file.
      return getScreenProgram().getFile().getProject();
   }

   public boolean equals(Object o)
   {
      // The runtime class must match exactly, so an EventsAdapter never equals a FormListAdapter
      // of the same program.
      if (getClass() != o.getClass())
         return false;
      return program.equals(((ScreenProgramChildAdapter)o).program);
   }

   public int hashCode()
   {
      if (hashCode == 0)
      {
         // Combines path and class name. For example, "/p/a.cbl" plus this class's name separates
         // sibling nodes of different kinds under one program.
         hashCode = (program.getScreenProgram().getFile()
            .getFullPath().toPortableString() + getClass().getName())
            .hashCode();
      }
      return hashCode;
   }

   public Object getAdapter(Class adapter)
   {
      if (adapter == ScreenProgram.class)
         return getScreenProgram();
      if (adapter == IFile.class)
         return getProgramFile();
      return super.getAdapter(adapter);
   }
}

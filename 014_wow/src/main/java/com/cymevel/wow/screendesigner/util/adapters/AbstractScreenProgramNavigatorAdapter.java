/*
 * Handles navigator events for screen program tree nodes. On open it finds an editor already open
 * on the selected node's program file, or opens a new one, and then hands that editor to the
 * subclass to switch to a page. Subclasses supply the exact node class they accept through
 * getAdaptableType and the page step through activateEditorPage. Context menu and key handling do
 * nothing unless overridden.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Adapter for the NavigationView.
 */
public abstract class AbstractScreenProgramNavigatorAdapter
   implements VelteraNavigatorAdapter
{
   /**
    * Checks if the first selected object is of the adaptable type.
    */
   protected boolean checkSelection(IStructuredSelection sel)
   {
      // Uses an exact class match, so a subclass of the adaptable type is rejected. Only the first
      // element is checked, so a mixed multi-selection passes if its first element matches.
      return !sel.isEmpty() && sel.getFirstElement().getClass() ==
         getAdaptableType();
   }

   /**
    * Dummy implementation.
    */
   public void fillContextMenu(IMenuManager menu,
      IStructuredSelection selection)
   {
   }

   /**
    * Dummy implementation. 
    */
   public boolean handleKeyPressed(KeyEvent keyEvent, 
      IStructuredSelection selection)
   {
      // Returning false reports the key as not handled by this adapter.
      return false;
   }

   protected abstract Class getAdaptableType();

   public boolean handleOpen(OpenEvent event, 
      IStructuredSelection selection)
   {
      if (!checkSelection(selection))
         return false;

      // The cast relies on checkSelection having passed. Each getAdaptableType result must
      // therefore implement IScreenProgramAdapter, or this line throws ClassCastException.
      IScreenProgramAdapter parent = (IScreenProgramAdapter)selection.
         getFirstElement();
      IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().
         getActiveWorkbenchWindow();
      
      if (workbenchWindow != null)
      {
         IWorkbenchPage page = workbenchWindow.getActivePage();
         ScreenProgram program = parent.getScreenProgram();
         ScreenProgramEditor editor = null;
      
         if (page != null)
         {
            FileEditorInput input = new FileEditorInput(program.getFile());

            try
            {
               // Reuses an editor already open on the same file with this editor id instead of
               // opening a second one. The cast assumes that id always yields a
               // ScreenProgramEditor.
               editor = (ScreenProgramEditor)PluginUtilities.findEditor(page,
                  input, "com.cymevel.wow.screendesigner.WowScreenProgramEditor");
               
               if (editor != null)
               {
                  page.activate(editor);
               }
               else
               {
                  // open the editor if it is not already opened
                  editor = (ScreenProgramEditor)page.openEditor
                     (input, "com.cymevel.wow.screendesigner.WowScreenProgramEditor",
                     true, IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
               }               
            }
            catch (PartInitException pie)
            {
               // If openEditor throws, the assignment never happens and editor stays null, so the
               // page step below is skipped after the error dialog.
               MessageDialog.openError(workbenchWindow.getShell(),
                  Bundle.getString("error_lbl"), pie.getMessage());
            }
            
            // This runs only when an editor was found or opened.
            if (editor != null)
               activateEditorPage(editor);            
         }
      }

      // Returns true whenever the selection check passed, even when there was no active window or
      // page and nothing was opened.
      return true;
   }

   /**
    * Called only with a non-null editor, after it was activated or newly opened.
    */
   protected abstract void activateEditorPage(ScreenProgramEditor editor);
}

/*
 * Navigator handling for program nodes. It adds rename, delete-from-disk and delete entries to the
 * context menu, and the Delete key runs the workbench delete action. Each action is built on
 * demand from a selection of the programs' files, converted from the selected adapters. If any
 * selected element is not a ScreenProgramAdapter, no action is built and that entry is left out.
 * Opening uses the base behaviour with no page switch.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.actions.DeleteFromDiskAction;
import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.DeleteResourceAction;
import org.eclipse.ui.actions.RenameResourceAction;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Adapter for the NavigationView.
 */
public class ScreenProgramNavigatorAdapter extends
   AbstractScreenProgramNavigatorAdapter
{
   private DeleteResourceAction getDeleteResourceAction(
      IStructuredSelection sel)
   {
      return getAction(new DeleteResourceAction(PlatformUI.getWorkbench()
         .getActiveWorkbenchWindow()), sel);
   }

   private RenameResourceAction getRenameResourceAction(
      IStructuredSelection sel)
   {
      return getAction(new RenameResourceAction(PlatformUI.getWorkbench()
         .getActiveWorkbenchWindow()), sel);
   }

   private DeleteFromDiskAction getDeleteFromDiskAction(
      IStructuredSelection sel)
   {
      DeleteFromDiskAction action = new DeleteFromDiskAction();
      // Offered only when every selected program file is a linked resource; otherwise no
      // delete-from-disk action is returned.
      IResource[] resources = getSelectedLinkedResources(sel);

      if (resources != null)
      {
         action.setResources(resources);
         return action;
      }
      return null;
   }

   private <T extends SelectionListenerAction> T getAction(T action,
      IStructuredSelection sel)
   {
      // Converts the adapters to their files before the action sees them. A null result means the
      // selection holds something other than program nodes.
      IStructuredSelection selection = getSelection(sel);

      if (selection != null)
      {
         IVelteraNavigator structuralNavigator = PluginUtilities.
            findStructuralNavigator();

         // Uses the structural navigator's viewer as the selection provider when one is found, and
         // null otherwise.
         action.selectionChanged(new SelectionChangedEvent(
            structuralNavigator != null ? (ISelectionProvider)structuralNavigator
            .getViewer() : null, selection));
         return action;
      }
      return null;
   }

   private IStructuredSelection getSelection(IStructuredSelection selection)
   {
      // An empty selection yields an empty StructuredSelection, not null, so actions are still
      // built for it.
      Object[] elements = selection.toArray();
      IResource[] res = new IResource[elements.length];

      for (int i = 0; i < elements.length; i++)
      {
         if (elements[i] instanceof ScreenProgramAdapter == false)
            return null;
         res[i] = ((ScreenProgramAdapter)elements[i]).getScreenProgram()
            .getFile();
      }
      return new StructuredSelection(res);
   }

   private IResource[] getSelectedLinkedResources(
      IStructuredSelection selection)
   {
      Object[] elements = selection.toArray();
      IResource[] res = new IResource[elements.length];

      for (int i = 0; i < elements.length; i++)
      {
         if (elements[i] instanceof ScreenProgramAdapter == false)
            return null;

         IResource file = ((ScreenProgramAdapter)elements[i]).getScreenProgram()
            .getFile();

         // A single unlinked file makes the whole result null.
         if (!file.isLinked())
            return null;
         res[i] = file;
      }
      return res;
   }

   public void fillContextMenu(IMenuManager menu, IStructuredSelection sel)
   {
      RenameResourceAction rename = getRenameResourceAction(sel);

      if (rename != null)
      {
         rename.setText(Bundle.getString("rename_lbl") + "...");
         // Each insertAfter on the same anchor goes directly after the paste item. The menu
         // therefore reads delete, delete from disk, rename, the reverse of the insertion order.
         menu.insertAfter("org.eclipse.ui.PasteAction", rename);
      }

      DeleteFromDiskAction deleteFromDisk = getDeleteFromDiskAction(sel);

      if (deleteFromDisk != null)
         menu.insertAfter("org.eclipse.ui.PasteAction", deleteFromDisk);

      DeleteResourceAction delete = getDeleteResourceAction(sel);

      if (delete != null)
      {
         delete.setImageDescriptor(WowScreenDesignerPlugin.getDefault().
            getImageProvider().getDescriptor("/delete.gif"));
         menu.insertAfter("org.eclipse.ui.PasteAction", delete);
      }
   }

   public boolean handleKeyPressed(KeyEvent keyEvent, 
      IStructuredSelection selection)
   {
      // The DEL character with no modifier keys held.
      if (keyEvent.character == '\u007f' && keyEvent.stateMask == 0)
      {
         DeleteResourceAction delete = getDeleteResourceAction(selection);

         if (delete != null)
         {
            delete.run();
            return true;
         }
      }
      return false;
   }

   protected void activateEditorPage(ScreenProgramEditor editor)
   {
   }

   protected Class getAdaptableType()
   {
      return ScreenProgramAdapter.class;
   }
}

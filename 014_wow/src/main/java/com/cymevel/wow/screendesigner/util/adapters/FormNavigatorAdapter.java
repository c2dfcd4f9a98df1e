/*
 * Handles navigator events for form nodes. It adds a delete entry to the context menu, runs a
 * DeleteFormAction on the Delete key, and opens the editor positioned on the selected form. Its
 * own selection check requires a non-empty selection in which every element is a FormAdapter or a
 * subclass. The first form's name is kept in a field between handleOpen and the later
 * activateEditorPage callback.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.actions.DeleteFormAction;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.swt.events.KeyEvent;

/**
 * Adapter for the NavigationView.
 */
public class FormNavigatorAdapter
   extends AbstractScreenProgramNavigatorAdapter
{
   /**
    * Set by handleOpen before it delegates to the base class, and read in activateEditorPage. It
    * is null until the first open.
    */
   private String screenSectionName;

   protected boolean checkSelection(IStructuredSelection sel)
   {
      // Always accepts so the base handleOpen does not reject the selection, because handleOpen
      // has already validated it with intCheckSelection.
      return true;
   }

   private boolean intCheckSelection(IStructuredSelection sel)
   {
      List objects = sel.toList();

      if (objects.size() == 0)
         return false;

      for (ListIterator it = objects.listIterator(); it.hasNext(); )
      {
         if (it.next() instanceof FormAdapter == false)
            return false;
      }
      return true;
   }

   private DeleteFormAction getAction(IStructuredSelection sel)
   {
      DeleteFormAction action = new DeleteFormAction();

      // Hands the whole selection to the action, with no workbench action proxy.
      action.selectionChanged(null, sel);
      return action;
   }

   public void fillContextMenu(IMenuManager menu,
      IStructuredSelection selection)
   {
      if (!intCheckSelection(selection))
         return;

      DeleteFormAction delete = getAction(selection);

      delete.setText(Bundle.getString("delete_lbl"));
      delete.setImageDescriptor(WowScreenDesignerPlugin.getDefault().
         getImageProvider().getDescriptor("/delete.gif"));
      // The entry is placed directly after the item with the paste action id.
      menu.insertAfter("org.eclipse.ui.PasteAction", delete);
   }

   public boolean handleKeyPressed(KeyEvent keyEvent,
      IStructuredSelection selection)
   {
      if (!intCheckSelection(selection))
         return false;

      if (keyEvent.character == '\u007f' && keyEvent.stateMask == 0)
      {
         getAction(selection).run();
         return true;
      }
      return false;
   }

   public boolean handleOpen(OpenEvent event, IStructuredSelection selection)
   {
      if (!intCheckSelection(selection))
         return false;

      FormAdapter parent = (FormAdapter)selection.getFirstElement();
      // Only the first selected form decides which form the editor shows, even when several forms
      // are selected.
      screenSectionName = parent.getForm().getName();
      return super.handleOpen(event, selection);
   }

   protected void activateEditorPage(ScreenProgramEditor editor)
   {
      if (editor != null && screenSectionName != null)
         editor.setCurrentForm(screenSectionName);
   }

   protected Class getAdaptableType()
   {
      return FormAdapter.class;
   }
}

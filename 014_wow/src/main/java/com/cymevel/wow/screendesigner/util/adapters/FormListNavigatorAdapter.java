/*
 * Opens or activates the screen program editor for an exactly matching Forms node and leaves the
 * editor on whatever page it already shows.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

/**
 * Adapter for the NavigationView.
 */
public class FormListNavigatorAdapter extends
   AbstractScreenProgramNavigatorAdapter
{
   protected void activateEditorPage(ScreenProgramEditor editor)
   {
   }

   protected Class getAdaptableType()
   {
      return FormListAdapter.class;
   }
}

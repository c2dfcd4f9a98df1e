/*
 * Opens or activates the screen program editor for an exactly matching EventsAdapter node, then
 * switches that editor to its COBOL source editor.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

/**
 * Adapter for the NavigationView.
 */
public class EventsNavigatorAdapter
   extends AbstractScreenProgramNavigatorAdapter
{
   protected void activateEditorPage(ScreenProgramEditor editor)
   {
      editor.activateCobolSourceEditor();
   }

   protected Class getAdaptableType()
   {
      return EventsAdapter.class;
   }
}

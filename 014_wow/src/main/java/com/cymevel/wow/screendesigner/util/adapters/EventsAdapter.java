/*
 * Leaf tree node for a program's events, shown under a ScreenProgramAdapter with a bundle label
 * and an icon from the plugin's image provider. Opening it is routed to an EventsNavigatorAdapter.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Adapter for the "Events" node from the project navigator.
 */
public class EventsAdapter extends ScreenProgramChildAdapter
{
   /**
    * Resolved once, when the class loads, so the label does not change for the rest of the
    * session.
    */
   private static final String LABEL = Bundle.getString("events_lbl");

   /**
    * Constructor.
    */
   public EventsAdapter(ScreenProgramAdapter parent)
   {
      super(parent);
   }

   public ImageDescriptor getImageDescriptor()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getDescriptor("/eventseditor.png");
   }

   public String getLabel()
   {
      return LABEL;
   }

   public Image getImage()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getImage("/eventseditor.png");
   }

   public VelteraNavigatorAdapter getVelteraNavigatorAdapter()
   {
      // Returns a fresh stateless handler on each call. EventsNavigatorAdapter keeps no fields.
      return new EventsNavigatorAdapter();
   }

   public String getProgramName()
   {
      return getScreenProgram().getProgramName();
   }
}

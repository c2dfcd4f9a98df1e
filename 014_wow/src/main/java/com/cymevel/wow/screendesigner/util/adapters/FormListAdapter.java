/*
 * The "Forms" node under a program node. Its children are rebuilt from the program's current forms
 * on every request, one FormAdapter per form in the same order, each with this node as parent.
 * Opening it is routed to FormListNavigatorAdapter.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Form;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Adapter for the "Forms" node from the project navigator.
 */
public class FormListAdapter extends ScreenProgramChildAdapter
{
   /**
    * Read from the bundle once, when the class loads.
    */
   private static final String LABEL = Bundle.getString("form_list_lbl");

   /**
    * Constructor.
    */
   public FormListAdapter(ScreenProgramAdapter parent)
   {
      super(parent);
   }

   public Object[] getChildren()
   {
      Form[] forms = getScreenProgram().getForms();
      // New adapter objects are created on every call. Because FormAdapter equality is by parent
      // and form name, the tree can still match them to the nodes it already shows.
      FormAdapter[] childs = new FormAdapter[forms.length];

      for (int i = 0; i < forms.length; i++)
         childs[i] = new FormAdapter(forms[i], this);
      return childs;
   }

   public ImageDescriptor getImageDescriptor()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getDescriptor("/form_list.png");
   }

   public String getLabel()
   {
      return LABEL;
   }

   public boolean hasChildren()
   {
      // Builds the full child array just to count it. A program with zero forms shows this node as
      // a leaf.
      return getChildren().length > 0;
   }

   public Image getImage()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getImage("/form_list.png");
   }

   public VelteraNavigatorAdapter getVelteraNavigatorAdapter()
   {
      return new FormListNavigatorAdapter();
   }

   public String getProgramName()
   {
      return getScreenProgram().getProgramName();
   }
}

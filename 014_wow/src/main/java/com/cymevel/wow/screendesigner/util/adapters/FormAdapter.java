/*
 * Leaf tree node for one form of a screen program. It is a child of a FormListAdapter and takes
 * its program, file and project from that parent. Two nodes count as equal when their parents are
 * equal and their form names match ignoring case. The hash is built from the program file path and
 * the case-folded name so it agrees with that rule. Opening the node is routed to
 * FormNavigatorAdapter.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.veltera.plugins.editor.views.VelteraProjectAdapter;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Form;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Adapter for a Form node from the project navigator.
 */
public class FormAdapter extends PlatformObject
   implements VelteraWorkbenchAdapter, VelteraProjectAdapter,
      IScreenProgramAdapter
{
   private Form form;
   /**
    * Lazily cached hash, where 0 means not yet computed. A real hash of 0 is simply recomputed on
    * each call.
    */
   private int hashCode;
   private FormListAdapter parent;

   /**
    * Constructor.
    */
   public FormAdapter(Form form, FormListAdapter parent)
   {
      this.form = form;
      this.parent = parent;
   }

   public Object[] getChildren()
   {
      return new Object[0];
   }

   public ImageDescriptor getImageDescriptor()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getDescriptor("/form.png");
   }

   public boolean hasChildren()
   {
      return false;
   }

   public String getLabel()
   {
      return form.getName();
   }

   public Image getImage()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getImage("/form.png");
   }

   public Form getForm()
   {
      return form;
   }

   public boolean equals(Object o)
   {
      if (o instanceof FormAdapter == false)
         return false;

      FormAdapter adapt = (FormAdapter)o;

      // Parent equality uses ScreenProgramChildAdapter.equals, which needs the same class and
      // equal program adapters. Names then match ignoring case, so "F1" equals "f1".
      return getParent().equals(adapt.getParent()) &&
         form.getName().equalsIgnoreCase(adapt.form.getName());
   }

   public int hashCode()
   {
      // Computed on the first call and reused afterwards. The program file path is assumed not to
      // change while this node exists.
      if (hashCode == 0)
      {
         // For example, path "/p/a.cbl" and form "F1" hash the string "/p/a.cblf1".
         hashCode = (getScreenProgram().getFile().getFullPath().
            toPortableString() + foldCase(form.getName())).hashCode();
      }
      return hashCode;
   }

   /**
    * Maps each character so that names equal ignoring case give the same string.
    */
   private static String foldCase(String s)
   {
      StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); )
      {
         int cp = s.codePointAt(i);
         // Upper-casing and then lower-casing maps every character that equalsIgnoreCase treats as
         // equal to one form. For example, 'F' becomes 'F' and then 'f', the same result as for
         // 'f'.
         sb.appendCodePoint(Character.toLowerCase(Character.toUpperCase(cp)));
         // Advances by one or two chars so that a supplementary code point is folded whole and
         // never split into its surrogates.
         i += Character.charCount(cp);
      }
      return sb.toString();
   }

   public Object getAdapter(Class adapter)
   {
      // Answers ScreenProgram and IFile through the parent chain. Any other type falls back to
      // PlatformObject's adapter lookup.
      if (adapter == ScreenProgram.class)
         return getScreenProgram();
      if (adapter == IFile.class)
         return getProgramFile();
      return super.getAdapter(adapter);
   }

   public VelteraNavigatorAdapter getVelteraNavigatorAdapter()
   {
      return new FormNavigatorAdapter();
   }
   
   public String getProgramName()
   {
      return getScreenProgram().getProgramName();
   }
   
   // -----------------------------------------------------------------------

   public ScreenProgram getScreenProgram()
   {
      return parent.getScreenProgram();
   }

   public IFile getProgramFile()
   {
      return parent.getProgramFile();
   }

   public IProject getProject()
   {
      return parent.getProject();
   }

   public Object getParent()
   {
      return parent;
   }
}

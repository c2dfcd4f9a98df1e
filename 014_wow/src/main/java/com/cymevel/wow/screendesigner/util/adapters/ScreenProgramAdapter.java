/*
 * Root tree node for a screen program file. Its two children, a forms list and an events node, are
 * created once in the constructor with this node as parent. Identity is the file: equals compares
 * the IFile and the hash comes from its full path. The ScreenProgram model is not stored here but
 * looked up from PropertyDescriptorRegistry on each request. The IWorkbenchAdapter methods that
 * take an object forward to the no-argument versions.
 */
package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.veltera.plugins.editor.views.VelteraProjectAdapter;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Adapter for ScreenProgram files.
 */
public class ScreenProgramAdapter extends PlatformObject
   implements IWorkbenchAdapter, VelteraWorkbenchAdapter, VelteraProjectAdapter,
      IScreenProgramAdapter
{
   private int hashCode;
   private IFile programFile;
   private FormListAdapter formList;
   private EventsAdapter events;
   private Object parent;

   /**
    * Constructor.
    */
   public ScreenProgramAdapter(IFile file)
   {
      // The parent defaults to the file's containing folder or project.
      this(file, file.getParent());
   }

   /**
    * Constructor.
    */
   public ScreenProgramAdapter(IFile programFile, Object parent)
   {
      this.programFile = programFile;
      // Computed eagerly from the full portable path, so files equal by path hash alike. For
      // example, "/p/a.cbl" hashes the string "/p/a.cbl".
      this.hashCode = programFile.getFullPath().toPortableString().hashCode();
      formList = new FormListAdapter(this);
      events = new EventsAdapter(this);
      this.parent = parent;
   }

   public Object[] getChildren()
   {
      // Returns the same two child instances every time, so repeated expansion gives the tree
      // stable objects.
      return new Object[] {formList, events};
   }

   public boolean hasChildren()
   {
      return true;
   }

   public ImageDescriptor getImageDescriptor()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getDescriptor("/program.png");
   }

   public String getLabel()
   {
      String name = programFile.getName();
      int pos;

      // Strips the last extension. For example, "a.cbl" becomes "a" and "x.y.z" becomes "x.y", a
      // name with no dot is kept whole, and ".cbl" becomes the empty string.
      if ((pos = name.lastIndexOf('.')) >= 0)
         name = name.substring(0, pos);
      return name;
   }

   public IFile getProgramFile()
   {
      return programFile;
   }

   public Object getParent()
   {
      return parent;
   }

   public Image getImage()
   {
      return WowScreenDesignerPlugin.getDefault().getImageProvider().
         getImage("/program.png");
   }

   public ScreenProgram getScreenProgram()
   {
      // The model is fetched through the registry on every call rather than cached in this node.
      return PropertyDescriptorRegistry.getScreenProgram(programFile);
   }

   public IProject getProject()
   {
      return programFile.getProject();
   }

   public boolean equals(Object o)
   {
      if (o instanceof ScreenProgramAdapter == false)
         return false;
      return programFile.equals(((ScreenProgramAdapter)o).programFile);
   }

   public int hashCode()
   {
      return hashCode;
   }

   /**
    * The argument is ignored, because this adapter only ever describes itself.
    */
   public Object[] getChildren(Object o)
   {
      return getChildren();
   }

   public ImageDescriptor getImageDescriptor(Object object)
   {
      return getImageDescriptor();
   }

   public String getLabel(Object o)
   {
      return getLabel();
   }

   public Object getParent(Object o)
   {
      return getParent();
   }

   public Object getAdapter(Class adapter)
   {
      // Both IResource and IFile requests answer the program file itself.
      if (adapter == IResource.class || adapter == IFile.class)
         return programFile;
      if (adapter == ScreenProgram.class)
         return getScreenProgram();
      return super.getAdapter(adapter);
   }

   public VelteraNavigatorAdapter getVelteraNavigatorAdapter()
   {
      return new ScreenProgramNavigatorAdapter();
   }

   public String getProgramName()
   {
      return getScreenProgram().getProgramName();
   }
}

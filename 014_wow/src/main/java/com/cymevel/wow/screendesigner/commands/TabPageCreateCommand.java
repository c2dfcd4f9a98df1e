/*
 * Adds a new page to a tab control. execute gives the page a default name from the parent form,
 * registers that name, then appends the page and sets its parent. undo prunes the page's resources
 * and removes it from the control. redo adds it again and restores its resources.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;

import org.eclipse.gef.commands.Command;

/**
 * Command for creating tab pages for tab controls.
 */
public class TabPageCreateCommand extends Command
{
  private final TabControlModel parent;
  private TabPageModel newPage;
  
  public TabPageCreateCommand(TabPageModel child, TabControlModel parent)
  {
    this.newPage = child;
    this.parent = parent;
    setLabel("Create page");
  }

  public boolean canExecute()
  {
    return newPage != null && parent != null;
  }
   
  public void execute()
  {
    TabPage newObject = (TabPage)newPage.getTarget();
    FormModel parentForm = parent.getParentForm();
    // The default name comes from the form that holds the tab control, because control names are
    // tracked per form.
    String name = parentForm.getDefaultName(newObject.getType());
    newObject.setName(name);
    parentForm.registerControlName(name);
    parent.addPage(newPage);
    newPage.setParent(parent);
  }

  public void redo()
  {
    parent.addPage(newPage);
    newPage.setParent(parent);
    newPage.getScreenProgram().restoreResources((ScreenElement)newPage.getTarget());
  }
  
  public void undo()
  {
    newPage.getScreenProgram().pruneResources((ScreenElement)newPage.getTarget());
    parent.removePage(newPage);
    newPage.setParent(null);
  }

}

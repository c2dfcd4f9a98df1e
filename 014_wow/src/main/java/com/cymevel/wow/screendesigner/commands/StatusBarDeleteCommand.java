/*
 * Removes a form's status bar, with undo. execute simply runs redo: this prunes the bar's
 * resources, clears the form's status bar slot, and detaches the bar. undo puts it back in reverse
 * order. Undo is offered only when the form reported that the bar was removed.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;

import org.eclipse.gef.commands.Command;

/**
 * Command for deleting a statusbar.
 */
public class StatusBarDeleteCommand extends Command
{
  
  private final FormModel parent;
  private final StatusBarModel child;
  private boolean wasRemoved;
  
  public StatusBarDeleteCommand(FormModel parent, StatusBarModel child)
  {
    if (parent == null || child == null)
    {
      throw new IllegalArgumentException();
    }
    this.parent = parent;
    this.child = child;
    setLabel("Delete " + child.getName());    
  }

  public boolean canUndo()
  {
    // wasRemoved holds the result of setStatusBar(null) from the last redo.
    return wasRemoved;
  }

  public boolean canExecute()
  {
    return !child.isLocked();
  }

  public void execute()
  {
    redo();
  }
  
  public void redo()
  {
    child.getScreenProgram().pruneResources((ScreenElement)child.getTarget());
    wasRemoved = parent.setStatusBar(null);
    child.setParent(null);
  }

  public void undo()
  {
    parent.setStatusBar(child);
    child.setParent(parent);
    child.getScreenProgram().restoreResources((ScreenElement)child.getTarget());
  }

}

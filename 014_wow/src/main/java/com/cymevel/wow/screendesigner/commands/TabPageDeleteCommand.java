/*
 * Deletes a page from a tab control. It remembers the page's index so undo can put the page back
 * at the same place. execute delegates to redo, which prunes the page's resources and then removes
 * and detaches it. undo reverses these steps.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;

import org.eclipse.gef.commands.Command;

/**
 * Command for deleting tab pages from tab controls.
 */
public class TabPageDeleteCommand extends Command
{
  private final TabControlModel parent;
  private final TabPageModel child;
  private int removedPageIdx;
  
  public TabPageDeleteCommand(TabControlModel parent, TabPageModel child)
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
    // Undo is offered only when removePage gave a non-negative index.
    return removedPageIdx >= 0;
  }
  
  public void execute()
  {
    redo();
  }
  
  public void redo()
  {
    child.getScreenProgram().pruneResources((ScreenElement)child.getTarget());
    removedPageIdx = parent.removePage(child);
    child.setParent(null);
  }

  public void undo()
  {
    // Reinserts at the stored index, so the pages after it keep their order. A page removed from
    // index 1 goes back to index 1.
    parent.addPage(removedPageIdx, child);
    child.setParent(parent);
    child.getScreenProgram().restoreResources((ScreenElement)child.getTarget());
  }

}

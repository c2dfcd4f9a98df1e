/*
 * Creates a status bar for a form, sized to the full content pane width and placed at the bottom
 * edge of the pane. execute names and registers the bar, then attaches it. The static undo and
 * redo helpers detach and reattach a status bar together with its screen-program resources, and
 * PasteBeanCommand reuses them for pasted status bars.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

/**
 * Command for creating a statusbar.
 */
public class StatusBarCreateCommand extends Command
{
  private final FormModel parent;
  private StatusBarModel newStatusbar;
  
  public StatusBarCreateCommand(StatusBarModel child, FormModel parent)
  {
    this.newStatusbar = child;
    this.parent = parent;
    setLabel(Bundle.getString("create_statusbar_lbl"));
  }

  public boolean canExecute()
  {
    // A form holds only one status bar, so creation is refused while one is present.
    return newStatusbar != null && parent != null && parent.getStatusBar() == null;
  }
   
  public void execute()
  {
    StatusBar newObject1 = (StatusBar)newStatusbar.getTarget();
    Dimension contentPaneSize = parent.getContentPaneSize();
    // Example: a 400x300 content pane and a bar height of 20 give a 400x20 bar at (0,280).
    Dimension toolBarSize = new Dimension(
        contentPaneSize.width, newStatusbar.getStatusBarHeight());
    Point toolBarLocation = new Point(0,
        contentPaneSize.height - newStatusbar.getStatusBarHeight());

    // The name is the form's default for this type and is registered, so later pastes see it as
    // taken.
    String name = parent.getDefaultName(newObject1.getType());
    newObject1.setName(name);
    parent.registerControlName(name);
    parent.setStatusBar(newStatusbar);
    newStatusbar.setParent(parent);
    newStatusbar.setSize(toolBarSize);
    newStatusbar.setLocation(toolBarLocation);
  }

  static void undo(StatusBarModel statusBar, FormModel model)
  {
    // Resources are pruned while the bar is still attached, and only then is it detached from the
    // form.
    statusBar.getScreenProgram().pruneResources((ScreenElement)statusBar.getTarget());
    model.setStatusBar(null);
    statusBar.setParent(null);
  }
  
  static void redo(StatusBarModel statusBar, FormModel model)
  {
    model.setStatusBar(statusBar);
    statusBar.setParent(model);
    // Resources are restored only after the bar is attached again, the reverse of the order in
    // undo.
    statusBar.getScreenProgram().restoreResources((ScreenElement)statusBar.getTarget());
  }

  public void redo()
  {
    redo(newStatusbar, parent);
  }

  public void undo()
  {
    undo(newStatusbar, parent);
  }

}

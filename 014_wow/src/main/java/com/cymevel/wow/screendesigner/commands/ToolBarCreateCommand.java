/*
 * Adds a top or bottom toolbar to a form as an undoable GEF command. canExecute allows it only
 * while the form's matching slot is empty. execute sizes the toolbar to the full content-pane
 * width and places it at the top, or just above the bottom edge and any status bar, then names it
 * and attaches it. undo and redo move the toolbar in and out of its slot and prune or restore its
 * resources through static helpers that take the toolbar and the form as arguments.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

public class ToolBarCreateCommand extends Command
{
    private ToolBarModel newToolbar;
    private final FormModel parent;

    public ToolBarCreateCommand(ToolBarModel newToolbar, FormModel parent)
    {
        this.newToolbar = newToolbar;
        this.parent = parent;
        setLabel(Bundle.getString("create_toolbar_lbl"));
    }

    public boolean canExecute()
    {
        // Only the slot the toolbar will fill is checked: a top toolbar passes when the form has
        // no top toolbar, even if a bottom one exists, and a bottom toolbar passes when the bottom
        // slot is empty.
        return newToolbar != null && parent != null && (newToolbar.isTopToolBar() || parent.getBottomToolBar() == null) &&
            (!newToolbar.isTopToolBar() || parent.getTopToolBar() == null);
    }

    public void execute()
    {
        ToolBar target = (ToolBar) newToolbar.getTarget();
        Dimension mainSize = parent.getContentPaneSize();
        Dimension size = new Dimension(mainSize.width, newToolbar.getToolBarHeight());

        Point location = null;
        if (newToolbar.isTopToolBar())
        {
            location = new Point(0, 0);
        }
        else
        {
            // A bottom toolbar sits on the lower edge, e.g. content height 400 and toolbar height
            // 30 give y = 370; a status bar of height 20 then lifts it to 350.
            location = new Point(0, mainSize.height - newToolbar.getToolBarHeight());
            if (parent.getStatusBar() != null)
                location.y -= parent.getStatusBar().getStatusBarHeight();
        }

        // The default name comes from the target's type and is also registered with the form.
        String defaultName = parent.getDefaultName(target.getType());
        target.setName(defaultName);
        parent.registerControlName(defaultName);

        if (newToolbar.isTopToolBar())
            parent.setTopToolBar(newToolbar);
        else
            parent.setBottomToolBar(newToolbar);

        newToolbar.setParent(parent);
        newToolbar.setSize(size);
        newToolbar.setLocation(location);
    }

    /**
     * Size, location and name are not reapplied here because they stay on the model from the first
     * execute; resources are restored only after the toolbar is back in its slot.
     */
    static void redo(ToolBarModel tool, FormModel parent)
    {
        if (tool.isTopToolBar())
            parent.setTopToolBar(tool);
        else
            parent.setBottomToolBar(tool);
        tool.setParent(parent);
        tool.getScreenProgram().restoreResources((ScreenElement) tool.getTarget());
    }

    public void redo()
    {
        redo(newToolbar, parent);
    }

    static void undo(ToolBarModel tool, FormModel parent)
    {
        // Pruning happens before detaching, the reverse of the order in redo.
        tool.getScreenProgram().pruneResources((ScreenElement) tool.getTarget());
        if (tool.isTopToolBar())
            parent.setTopToolBar(null);
        else
            parent.setBottomToolBar(null);
        tool.setParent(null);
    }

    public void undo()
    {
        undo(newToolbar, parent);
    }
}

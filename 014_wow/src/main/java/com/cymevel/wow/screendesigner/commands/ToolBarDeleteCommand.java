/*
 * Removes a form's top or bottom toolbar as an undoable GEF command. It repeats the steps of the
 * create command's static helpers in the opposite roles: redo prunes the toolbar's resources,
 * empties the slot and clears its parent, and undo puts it back in the slot, resets its parent and
 * restores its resources.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import org.eclipse.gef.commands.Command;

public class ToolBarDeleteCommand extends Command
{

    private final ToolBarModel child;
    private final FormModel parent;

    /**
     * Constructor.
     * 
     * @throws IllegalArgumentException if parent or child is null
     */
    public ToolBarDeleteCommand(FormModel parent, ToolBarModel child)
    {
        // Both references are required because every later step dereferences them.
        if (parent == null || child == null)
            throw new IllegalArgumentException();

        this.parent = parent;
        this.child = child;
        setLabel("Delete " + child.getName());
    }

    public boolean canUndo()
    {
        return true;
    }

    /**
     * @see Command#execute()
     */
    public void execute()
    {
        // The first run and every redo take the same path.
        redo();
    }

    /**
     * 
     * @see Command#redo()
     */
    public void redo()
    {
        this.child.getScreenProgram().pruneResources((ScreenElement) child.getTarget());
        if (this.child.isTopToolBar())
        {
            this.parent.setTopToolBar(null);
        }
        else
        {
            this.parent.setBottomToolBar(null);
        }

        this.child.setParent(null);
    }

    /**
     * @see Command#undo()
     */
    public void undo()
    {
        // The slot to refill is chosen from the toolbar's own top or bottom flag.
        if (this.child.isTopToolBar())
        {
            this.parent.setTopToolBar(child);
        }
        else
        {
            this.parent.setBottomToolBar(child);
        }
        this.child.setParent(this.parent);
        this.child.getScreenProgram().restoreResources((ScreenElement) child.getTarget());
    }

}

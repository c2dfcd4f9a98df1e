/*
 * Provides Delete for the screen designer on top of GEF's DeleteAction. It reuses DeleteAction's
 * command building, but only while the multi-page editor's current page is a FormEditor. The
 * selection comes from the content outline when that view supplies one, and otherwise from the
 * graphical viewer of the FormEditor page.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.texteditor.IUpdate;

/**
 * Delete Bean Action
 */
public class DeleteBeanAction extends DeleteAction implements IUpdate
{
    private ScreenProgramEditor formEditor;
    
    public DeleteBeanAction(ScreenProgramEditor formEditor)
    {
        super(formEditor);
        this.formEditor = formEditor;
    }
    
    /**
     * On any page other than a FormEditor this returns null, which DeleteAction treats as
     * disabled, so Delete does nothing there.
     */
    @Override
    public Command createDeleteCommand(List list)
    {
        if (formEditor.getActiveEditor() instanceof FormEditor)
        {
            return super.createDeleteCommand(list);
        }
        return null;
    }
    
    /**
     * Any part other than this editor yields an empty selection unless the outline supplied one.
     * On a non-form page, new StructuredSelection() is equally empty.
     */
    @Override
    protected ISelection getSelection()
    {
        IWorkbenchWindow window = formEditor.getSite().getPage().getWorkbenchWindow();
        IWorkbenchPart part = window.getPartService().getActivePart();
        ISelection selection = PluginUtilities.getContentOutlineSelection(part);
        
        if (selection != null)
        {
            return selection;
        }
        else if (part != formEditor)
        {
            return StructuredSelection.EMPTY;
        }
        else
        {
            if (formEditor.getActiveEditor() instanceof FormEditor)
            {
                return ((FormEditor) formEditor.getActiveEditor()).getGraphicalViewer().getSelection();
            }
            else
            {
                return new StructuredSelection();
            }
        }
    }
}

/*
 * Provides the workbench Copy action for the screen designer. It turns the current selection into
 * a CopyBeanCommand that carries a PasteData of the selected models. The selection comes from the
 * content outline when that view supplies one, and otherwise from the graphical viewer of the
 * editor's FormEditor page. Toolbars, status bars and components are accepted in both their
 * graphical and tree edit-part forms. Any other object, or components with different parents,
 * yields no command. Enablement and run each rebuild the command from the current selection.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.commands.CopyBeanCommand;
import com.cymevel.wow.screendesigner.commands.PasteData;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.ComponentTreeEditPart;
import com.cymevel.wow.screendesigner.parts.StatusBarEditPart;
import com.cymevel.wow.screendesigner.parts.StatusBarTreeEditPart;
import com.cymevel.wow.screendesigner.parts.ToolBarEditPart;
import com.cymevel.wow.screendesigner.parts.ToolBarTreeEditPart;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Copy Bean Action
 */
public class CopyBeanAction extends SelectionAction
{
    private ScreenProgramEditor formEditor;
    
    public CopyBeanAction(ScreenProgramEditor formEditor)
    {
        super(formEditor);
        // With lazy enablement, calculateEnabled runs only when enablement is asked for, not on
        // every selection change. This matters because each check builds a full command.
        setLazyEnablementCalculation(true);
        this.formEditor = formEditor;
    }
    
    @Override
    protected void init()
    {
        super.init();
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setText("Copy");
        // Using the standard Copy id lets the action serve the workbench's global Copy command.
        setId(ActionFactory.COPY.getId());
        setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
        // The action starts disabled until an enablement check finds a valid selection.
        setEnabled(false);
    }
    
    /**
     * Returns null for a null or empty selection, for any unsupported object, and for components
     * with different parents. For example, two buttons in the same panel give a command holding
     * both buttons, while a button in that panel plus a button placed directly on the form give
     * null. Toolbars and status bars are not subject to the parent check. The screen program comes
     * from whichever item first supplies one.
     */
    private CopyBeanCommand createCopyCommand(List selectedObjects)
    {
        if (selectedObjects == null || selectedObjects.isEmpty())
        {
            return null;
        }
        Object[] objects = new Object[selectedObjects.size()];
        selectedObjects.toArray(objects);
        ContainerModel parent = null;
        CopyBeanCommand command = new CopyBeanCommand();
        PasteData pasteData = new PasteData();
        ScreenProgram screenProgram = null;
        ComponentModel component;
        ToolBarModel toolBar;
        StatusBarModel statusBar;
        boolean treePart;
        
        for (int i = 0; i < objects.length; i++)
        {
            // The short-circuit && assigns treePart only when the graphical type test fails. A
            // graphical part therefore leaves treePart at false, and this reset keeps a true value
            // from the previous item from being used on the wrong cast.
            treePart = false;
            if (!(objects[i] instanceof ToolBarEditPart) && 
                !(treePart = objects[i] instanceof ToolBarTreeEditPart))
            {
                if (!(objects[i] instanceof StatusBarEditPart) && 
                    !(treePart = objects[i] instanceof StatusBarTreeEditPart))
                {
                    if (!(objects[i] instanceof ComponentEditPart) &&
                        !(treePart = objects[i] instanceof ComponentTreeEditPart))
                    {//we can copy only statusbars, toolbars and controls
                        return null;
                    }
                    else//one of components
                    {
                        component = treePart?
                                    (ComponentModel) ((ComponentTreeEditPart) objects[i]).getModel():
                                    (ComponentModel) ((ComponentEditPart) objects[i]).getModel();
                        // The first component fixes the parent, and each later component's parent
                        // is compared against it by identity.
                        if (parent == null)
                        {//set the parent only at the first selection 
                            parent = (ContainerModel) component.getParent();
                            pasteData.addComponent(component);
                        }
                        else if (parent != component.getParent())
                        {//only components with the same parent
                            return null;
                        }
                        else
                        {
                            pasteData.addComponent(component);
                        }
                        
                        if (screenProgram == null)
                        {
                            screenProgram = component.getParentForm().getScreenProgram();
                        }
                    }
                    
                }
                else
                {
                    statusBar = treePart? (StatusBarModel) ((StatusBarTreeEditPart) objects[i]).getModel():
                                          (StatusBarModel) ((StatusBarEditPart) objects[i]).getModel();
                    pasteData.addStatusBar(statusBar);
                    
                    if (screenProgram == null)
                    {
                        screenProgram = statusBar.getParentForm().getScreenProgram();
                    }
                }
                
            }
            else
            {
                toolBar = treePart? (ToolBarModel) ((ToolBarTreeEditPart) objects[i]).getModel():
                                    (ToolBarModel) ((ToolBarEditPart) objects[i]).getModel();
                // Toolbars are filed into separate top and bottom lists of the paste data
                // according to their position.
                if (toolBar.isTopToolBar())
                    pasteData.addTopToolBar(toolBar);
                else
                    pasteData.addBottomToolBar(toolBar);
                
                if (screenProgram == null)
                {
                    screenProgram = toolBar.getParentForm().getScreenProgram();
                }
            }
        }
        
        pasteData.setScreenProgram(screenProgram);
        command.setPasteData(pasteData);
        return command;
    }
    
    /**
     * Builds a throwaway command only to test it. A null command, meaning an unsupported
     * selection, disables the action.
     */
    protected boolean calculateEnabled()
    {
        Command cmd = createCopyCommand(getSelectedObjects());
        if (cmd == null)
        {
            return false;
        }
        return cmd.canExecute();
    }

    /**
     * Builds the command again rather than reusing the one from the enablement check, so it always
     * reflects the selection at the moment the action runs.
     */
    public void run()
    {
        Command command = createCopyCommand(getSelectedObjects());
        if (command != null && command.canExecute())
        {
            execute(command);
        }
    }
    
    /**
     * A selection supplied by the outline for the active part wins. Otherwise the graphical
     * viewer's selection is used, but only when this editor is the active part and its current
     * page is a FormEditor. In every other case the selection is empty, which leaves the action
     * disabled.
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
        else if (part == formEditor)
        {
            if (formEditor.getActiveEditor() instanceof FormEditor)
            {
                return ((FormEditor) formEditor.getActiveEditor()).getGraphicalViewer().getSelection();
            }
            else
            {
                return StructuredSelection.EMPTY;
            }
        }
        else
        {
            return StructuredSelection.EMPTY;
        }
    }
}

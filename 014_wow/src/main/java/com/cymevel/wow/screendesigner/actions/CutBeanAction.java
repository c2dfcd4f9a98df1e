/*
 * Provides the workbench Cut action for the screen designer. It accepts the same selections as
 * Copy: toolbars, status bars, and components that share one parent, taken from either graphical
 * or tree edit parts. For each accepted item it records the model in a PasteData and also adds a
 * matching delete command to a CutBeanCommand, so one command carries both the clipboard data and
 * the removals. The selection comes from the content outline or the FormEditor page's graphical
 * viewer, as in the Copy action. Enablement and run each rebuild the command from the current
 * selection.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.commands.ComponentDeleteCommand;
import com.cymevel.wow.screendesigner.commands.CutBeanCommand;
import com.cymevel.wow.screendesigner.commands.PasteData;
import com.cymevel.wow.screendesigner.commands.StatusBarDeleteCommand;
import com.cymevel.wow.screendesigner.commands.ToolBarDeleteCommand;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.FormModel;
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
 * Cut Bean Action
 */
public class CutBeanAction extends SelectionAction
{
    private ScreenProgramEditor formEditor;
    
    public CutBeanAction(ScreenProgramEditor formEditor)
    {
        // Lazy enablement is not switched on here, so enablement is calculated the way
        // SelectionAction does by default.
        super(formEditor);
        this.formEditor = formEditor;
    }
    
    @Override
    protected void init()
    {
        super.init();
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setText("Cut");
        // The standard Cut id ties this action to the workbench's global Cut command.
        setId(ActionFactory.CUT.getId());
        setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
        setEnabled(false);
    }
    
    /**
     * Returns null in the same cases as the Copy action. Every accepted item gets both a
     * paste-data entry and a delete command.
     */
    private CutBeanCommand createCutCommand(List selectedObjects)
    {
        if (selectedObjects == null || selectedObjects.isEmpty())
        {
            return null;
        }
        Object[] objects = new Object[selectedObjects.size()];
        selectedObjects.toArray(objects);
        ContainerModel parent = null;
        CutBeanCommand command = new CutBeanCommand();
        PasteData pasteData = new PasteData();
        ScreenProgram screenProgram = null;
        ComponentModel component;
        ToolBarModel toolBar;
        StatusBarModel statusBar;
        boolean treePart;
        
        for (int i = 0; i < objects.length; i++)
        {
            // treePart is reset because the short-circuit && below assigns it only when the
            // graphical type test fails. A graphical part would otherwise reuse the value left by
            // the previous item.
            treePart = false;
            if (!(objects[i] instanceof ToolBarEditPart) && 
                !(treePart = objects[i] instanceof ToolBarTreeEditPart))
            {
                if (!(objects[i] instanceof StatusBarEditPart) && 
                    !(treePart = objects[i] instanceof StatusBarTreeEditPart))
                {
                    if (!(objects[i] instanceof ComponentEditPart) &&
                        !(treePart = objects[i] instanceof ComponentTreeEditPart))
                    {//we can cut only statusbars, toolbars and controls
                        return null;
                    }
                    else//one of components
                    {
                        component = treePart?
                                    (ComponentModel) ((ComponentTreeEditPart) objects[i]).getModel():
                                    (ComponentModel) ((ComponentEditPart) objects[i]).getModel();
                        // The first component fixes the parent, and its delete command is queued
                        // at the same moment as its paste entry.
                        if (parent == null)
                        {//set the parent only at the first selection 
                            parent = (ContainerModel) component.getParent();
                            pasteData.addComponent(component);
                            addDeleteCommand(component, command);
                        }
                        else if (parent != component.getParent())
                        {//only components with the same parent
                            // Returning null here discards the command built so far, including the
                            // delete commands already queued. A selection that mixes parents
                            // therefore deletes nothing.
                            return null;
                        }
                        else
                        {
                            pasteData.addComponent(component);
                            addDeleteCommand(component, command);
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
                    addDeleteCommand(statusBar, command);
                    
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
                // Toolbars go to separate top or bottom lists so that paste can restore them to
                // the same position.
                if (toolBar.isTopToolBar())
                    pasteData.addTopToolBar(toolBar);
                else
                    pasteData.addBottomToolBar(toolBar);
                addDeleteCommand(toolBar, command);
                
                //we should set the reference screenprogram for paste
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
     * Status bars and toolbars are removed from their parent cast to FormModel, so these two
     * overloads rely on that parent being the form itself. Components are removed from whatever
     * ContainerModel holds them. The compile-time type of the argument decides which overload
     * runs.
     */
    private void addDeleteCommand(StatusBarModel statusBar, CutBeanCommand aggregator)
    {
        StatusBarDeleteCommand command = new StatusBarDeleteCommand((FormModel) statusBar.getParent(), statusBar);
        aggregator.addDeleteCommand(command);
    }
    
    private void addDeleteCommand(ToolBarModel toolBar, CutBeanCommand aggregator)
    {
        ToolBarDeleteCommand command = new ToolBarDeleteCommand((FormModel) toolBar.getParent(), toolBar);
        aggregator.addDeleteCommand(command);
    }
    
    private void addDeleteCommand(ComponentModel component, CutBeanCommand aggregator)
    {
        ComponentDeleteCommand command = new ComponentDeleteCommand((ContainerModel) component.getParent(), component);
        aggregator.addDeleteCommand(command);
    }
    
    /**
     * A null command, meaning an unsupported or mixed-parent selection, disables the action.
     * Otherwise enablement follows the command's canExecute.
     */
    protected boolean calculateEnabled()
    {
        Command cmd = createCutCommand(getSelectedObjects());
        if (cmd == null)
        {
            return false;
        }
        return cmd.canExecute();
    }

    /**
     * Builds a new command from the selection as it is when the action runs, and executes it only
     * if it can execute.
     */
    public void run()
    {
        Command command = createCutCommand(getSelectedObjects());
        if (command != null && command.canExecute())
        {
            execute(command);
        }
    }
    
    /**
     * The outline's selection is used first. Otherwise the graphical viewer's selection is used,
     * but only when this editor is active on a FormEditor page. In all other cases the selection
     * is empty, which disables Cut.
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

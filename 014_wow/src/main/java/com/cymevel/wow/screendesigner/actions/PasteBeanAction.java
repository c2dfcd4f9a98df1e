/*
 * Pastes beans in the screen program editor, working out where they should go from the current
 * selection. getSelection prefers the selection in the outline and falls back to the graphical
 * viewer of an active FormEditor page. createPasteCommand turns the selected edit parts into a
 * PasteBeanCommand that carries a target form and a container. The same command construction backs
 * both calculateEnabled and run, so the action is enabled only when a command can be built and
 * reports that it can execute.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.commands.PasteBeanCommand;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.RootModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.ComponentTreeEditPart;
import com.cymevel.wow.screendesigner.parts.FormEditPart;
import com.cymevel.wow.screendesigner.parts.FormTreeEditPart;
import com.cymevel.wow.screendesigner.parts.RootEditPart;
import com.cymevel.wow.screendesigner.parts.RootTreeEditPart;
import com.cymevel.wow.screendesigner.parts.StatusBarEditPart;
import com.cymevel.wow.screendesigner.parts.StatusBarTreeEditPart;
import com.cymevel.wow.screendesigner.parts.TabPageEditPart;
import com.cymevel.wow.screendesigner.parts.TabPageTreeEditPart;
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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.editor.IFormPage;

public class PasteBeanAction extends SelectionAction {

    private ScreenProgramEditor formEditor;

    public PasteBeanAction(ScreenProgramEditor part) {
        super(part);
        // With lazy calculation, enablement is worked out when isEnabled is queried instead of on
        // every selection change.
        setLazyEnablementCalculation(true);
        this.formEditor = part;
    }

    /**
     * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#init()
     */
    @Override
    protected void init() {
        super.init();
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setText("Paste");
        setId(ActionFactory.PASTE.getId());
        setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
        setEnabled(false);
    }

    /**
     * Returns null when pasting is impossible. A graphical edit part and a tree edit part of the
     * same kind are handled the same way. Toolbar, status bar, root, form and tab-page selections
     * set the target outright. A component selection replaces the current container only if it is
     * shallower, so when several components are selected the container closest to the form is
     * used.
     */
    private PasteBeanCommand createPasteCommand(List objects) {

        if (objects == null) {
            return null;
        }

        IFormPage activePage = formEditor.getActivePageInstance();

        // An empty selection with an active page still produces a command with no target, and
        // PasteBeanCommand.canExecute decides whether it can run. If the active editor is not a
        // FormEditor, the loop is skipped and the same empty command is returned.
        if (objects.isEmpty() && activePage == null) {
            return null;
        }

        Object[] array = new Object[objects.size()];
        objects.toArray(array);
        ContainerModel containerModel = null;

        PasteBeanCommand pasteCommand = new PasteBeanCommand();

        if (formEditor.getActiveEditor() instanceof FormEditor) {

            for (int i = 0; i < array.length; i++) {
                // isTree is assigned only when the graphical-part test fails, so inside each
                // branch it tells which of the two casts applies.
                boolean isTree = false;
                if (array[i] instanceof ToolBarEditPart || (isTree = array[i] instanceof ToolBarTreeEditPart)) {
                    ToolBarModel toolBarModel = (isTree) ? (ToolBarModel) ((ToolBarTreeEditPart) array[i]).getModel() : (ToolBarModel) ((ToolBarEditPart) array[i]).getModel();
                        // A toolbar with no parent form aborts the whole paste, even when other
                        // selected elements would be valid.
                        if (toolBarModel.getParentForm() == null) {
                            return null;
                        }
                        pasteCommand.setForm((FormModel) toolBarModel.getParent());
                        containerModel = (FormModel) toolBarModel.getParent();
                        pasteCommand.setContainerModel(containerModel);
                        continue;
                    }
                if (array[i] instanceof StatusBarEditPart || (isTree = array[i] instanceof StatusBarTreeEditPart)) {
                    StatusBarModel statusBarModel = (isTree) ? (StatusBarModel) ((StatusBarTreeEditPart) array[i]).getModel() : (StatusBarModel) ((StatusBarEditPart) array[i]).getModel();
                        if (statusBarModel.getParentForm() == null) {
                            return null;
                        }
                        pasteCommand.setForm((FormModel) statusBarModel.getParent());
                        containerModel = (FormModel) statusBarModel.getParent();
                        pasteCommand.setContainerModel(containerModel);
                        continue;
                    }
                if (array[i] instanceof ComponentEditPart || (isTree = array[i] instanceof ComponentTreeEditPart)) {
                    ComponentModel componentModel = (isTree) ? (ComponentModel) ((ComponentTreeEditPart) array[i]).getModel() : (ComponentModel) ((ComponentEditPart) array[i]).getModel();
                    FormModel formModel = componentModel.getParentForm();
                    if (formModel == null) {
                        return null;
                    }
                    // A component that is itself a container receives the pasted beans; any other
                    // component passes them to its parent container.
                    ContainerModel containerModel2 = (componentModel instanceof ContainerModel) ? (ContainerModel) componentModel : (ContainerModel) componentModel.getParent();
                    if (containerModel == null) {
                        containerModel = containerModel2;
                        pasteCommand.setContainerModel(containerModel);
                    } else if (getDeep((ModelElement) containerModel2) < getDeep((ModelElement) containerModel)) {
                        containerModel = containerModel2;
                        pasteCommand.setContainerModel(containerModel);
                    }
                    pasteCommand.setForm(formModel);
                    continue;
                }
                if (array[i] instanceof RootEditPart || (isTree = array[i] instanceof RootTreeEditPart)) {
                    RootModel rootModel = (isTree) ? (RootModel) ((RootTreeEditPart) array[i]).getModel() : (RootModel) ((RootEditPart) array[i]).getModel();
                        pasteCommand.setForm(rootModel.getFormModel());
                        containerModel = rootModel.getFormModel();
                        pasteCommand.setContainerModel(containerModel);
                        continue;
                    }

                if (array[i] instanceof FormEditPart || (isTree = array[i] instanceof FormTreeEditPart)) {
                    FormModel formModel = isTree ? (FormModel) ((FormTreeEditPart) array[i]).getModel() :  (FormModel) ((FormEditPart) array[i]).getModel();
                    pasteCommand.setForm(formModel);
                    containerModel = formModel;
                    pasteCommand.setContainerModel(containerModel);
                    continue;
                }

                if (array[i] instanceof TabPageEditPart || (isTree = array[i] instanceof TabPageTreeEditPart)) {
                    TabPageModel tabPageModel = isTree ? (TabPageModel) ((TabPageTreeEditPart) array[i]).getModel() : (TabPageModel) ((TabPageEditPart) array[i]).getModel();
                        pasteCommand.setForm(tabPageModel.getParentForm());
                        if (containerModel == null) {
                            containerModel = tabPageModel;
                            pasteCommand.setContainerModel(containerModel);
                        } else if (getDeep(tabPageModel) < getDeep((ModelElement) containerModel)) {
                            containerModel = tabPageModel;
                            pasteCommand.setContainerModel(containerModel);
                        }
                        continue;
                    }
            }
        }
        return pasteCommand;
    }

    /**
     * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#calculateEnabled()
     */
    @Override
    protected boolean calculateEnabled() {
        Command command = createPasteCommand(getSelectedObjects());
        return command != null && command.canExecute();
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        PasteBeanCommand command = createPasteCommand(getSelectedObjects());
        if (command != null && command.canExecute()) {
            execute(command);
        }
    }

    /**
     * Counts the parent steps from element up to the nearest FormModel, so a FormModel gives 0 and
     * its direct child gives 1. An element with no form above it gets the length of its whole
     * parent chain.
     */
    private int getDeep(ModelElement element) {
        int deep = 0;
        while (element != null && !(element instanceof FormModel)) {
            element = element.getParent();
            deep++;
        }
        return deep;
    }

    @Override
    protected ISelection getSelection() {
        ISelection selection;
        // The active part is taken from the workbench window's part service, so the choice below
        // follows whichever view has focus, not only this editor.
        IWorkbenchPart activePart = formEditor.getSite().getPage().getWorkbenchWindow().getPartService().getActivePart();

        // If workbench part is 'Screens'
        selection = PluginUtilities.getContentOutlineSelection(activePart);

        // The getSelectedObjects call used by calculateEnabled and run reads this selection, so
        // pasting works from the outline view as well as from the form canvas.
        if (selection != null) {
            return selection;
        }

        // If the selected node belong to formEditor window
        if (activePart == formEditor && formEditor.getActiveEditor() instanceof FormEditor) {
            return ((FormEditor) formEditor.getActiveEditor()).getGraphicalViewer().getSelection();
        }

        // all other cases
        return StructuredSelection.EMPTY;
    }
}

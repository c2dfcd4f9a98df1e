/*
 * Contributes a single "lock" check-box menu item when the workbench selection holds graphical
 * edit parts whose model targets a Widget. getContributionItems collects those parts through
 * getSelection, which also works out the check state from each part's "locked" property. Running
 * the action chains one LockCommand per part and executes the chain on the edit domain's command
 * stack, so one undo step reverts all the parts.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Widget;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.IWorkbenchContribution;
import org.eclipse.ui.services.IServiceLocator;

public class LockScreenElementContributionItem extends CompoundContributionItem implements IWorkbenchContribution {

    /**
     * Set by initialize before the menu is filled. While it is null, getSelection finds no
     * selection and no item is shown.
     */
    private IServiceLocator serviceLocator;

    @Override
    public void initialize(IServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    @Override
    protected IContributionItem[] getContributionItems() {
        final List<WowScreenDesignerEditPart> list = new ArrayList<WowScreenDesignerEditPart>();
        final boolean value = getSelection(list);

        // With no lockable part, an empty array is returned and the menu shows nothing.
        if (list.size() > 0) {
            final MyAction action = new MyAction();
            final ActionContributionItem item = new ActionContributionItem(action);
            action.setChecked(value);
            action.selection = list.toArray(new WowScreenDesignerEditPart[list.size()]);
            return new IContributionItem[] { item };
        }

        return new IContributionItem[0];
    }

    /**
     * Fills list with the lockable parts and returns true only if every collected part has a
     * "locked" value above zero. For example, values 1, 1, 0 give false, and the loop stops at the
     * first part that fails.
     */
    private boolean getSelection(List<WowScreenDesignerEditPart> list) {
        int i;
        ISelection selection = null;

        if (serviceLocator != null) {
            final ISelectionService selectionService = serviceLocator.getService(ISelectionService.class);
            if (selectionService != null) {
                selection = selectionService.getSelection();
            }
        }

        boolean value = false;
        if (selection instanceof StructuredSelection) {
            final List<?> selectionList = ((StructuredSelection) selection).toList();
            for (i = 0; i < selectionList.size(); i++) {
                if (isLockable(selectionList.get(i))) {
                    list.add((WowScreenDesignerEditPart) selectionList.get(i));
                }
            }
            if (list.size() > 0) {
                if (list.size() > 1) {
                    value = true;
                    for (i = 0; i < list.size() && value; i++) {
                        value &= getLock(list.get(i)).intValue() > 0;
                    }
                } else {
                    value = getLock(list.get(0)).intValue() > 0;
                }
            }
        }
        return value;
    }

    /**
     * Tree edit parts are excluded, so only parts from the graphical viewer qualify, and then only
     * when the model's target is a Widget.
     */
    private static boolean isLockable(Object o) {
        if (o instanceof WowScreenDesignerEditPart) {
            if (!(o instanceof AbstractTreeEditPart)) {
                return ((ModelElement) ((WowScreenDesignerEditPart) o)
                        .getModel()).getTarget() instanceof Widget;
            }
        }
        return false;
    }

    private static void setLock(WowScreenDesignerEditPart editPart, Integer value) {
        ((ModelElement) editPart.getModel()).setPropertyValue("locked", value);
    }

    private static Integer getLock(WowScreenDesignerEditPart editPart) {
        return (Integer) ((ModelElement) editPart.getModel()).getPropertyValue("locked");
    }

    private static class MyAction extends Action {
        WowScreenDesignerEditPart[] selection;

        MyAction() {
            super(Bundle.getString("lock_lbl"), AS_CHECK_BOX);
            setToolTipText(getText());
            setImageDescriptor(WowScreenDesignerPlugin
                    .getDefault().getImageProvider()
                    .getDescriptor("/lock.png"));
        }

        @Override
        public void run() {
            // JFace has already toggled a check-box action before run is called, so isChecked is
            // the new state: 1 locks the parts and 0 unlocks them.
            final Integer lock = isChecked() ? 1 : 0;
            Command cmd = null;
            Command tmp;
            for (int i = 0; i < selection.length; i++) {
                tmp = new LockCommand(this.selection[i], lock);
                if (cmd == null) {
                    cmd = tmp;
                } else {
                    // Chaining builds one compound command, so a single undo on the stack reverts
                    // every part.
                    cmd = cmd.chain(tmp);
                }
            }
            // The first part's viewer gives the command stack. The array is non-empty because the
            // item is only offered when at least one part is lockable.
            selection[0].getViewer().getEditDomain().getCommandStack().execute(cmd);
        }
    }

    private static class LockCommand extends Command {

        WowScreenDesignerEditPart editPart;
        Integer oldValue;
        Integer newValue;

        LockCommand(WowScreenDesignerEditPart editPart, Integer newValue) {
            super("Lock");
            this.editPart = editPart;
            this.newValue = newValue;
        }

        @Override
        public boolean canExecute() {
            return editPart != null;
        }

        @Override
        public void execute() {
            // Records the value present at execute time so that undo restores it. canUndo is false
            // when that recorded value was null.
            oldValue = getLock(editPart);
            setLock(editPart, newValue);
        }

        @Override
        public boolean canUndo() {
            return oldValue != null;
        }

        @Override
        public void undo() {
            setLock(editPart, oldValue);
        }
    }
}

/*
 * Answers GEF's delete request for a status bar with a StatusBarDeleteCommand that removes it from
 * the form it belongs to.
 */
package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.StatusBarDeleteCommand;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Deletes the status bar of a form.
 */
public class StatusBarDeletionEditPolicy extends ComponentEditPolicy {

    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        StatusBarModel model = (StatusBarModel) getHost().getModel();
        // The cast requires the status bar's parent to be a FormModel, which holds because
        // ComponentXYLayoutEditPolicy always adds status bars to the parent form.
        return new StatusBarDeleteCommand((FormModel) model.getParent(), model);
    }
}

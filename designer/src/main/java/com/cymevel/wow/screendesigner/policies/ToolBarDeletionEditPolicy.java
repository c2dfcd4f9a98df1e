/*
 * Answers GEF's delete request for a top or bottom toolbar with a ToolBarDeleteCommand that
 * removes it from its form.
 */
package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.ToolBarDeleteCommand;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Deletes a top or bottom toolbar of a form.
 */
public class ToolBarDeletionEditPolicy extends ComponentEditPolicy {

    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        ToolBarModel model = (ToolBarModel) getHost().getModel();
        // The cast requires the toolbar's parent to be a FormModel, which holds because
        // ComponentXYLayoutEditPolicy adds every toolbar to the host's parent form.
        return new ToolBarDeleteCommand((FormModel) model.getParent(), model);
    }
}

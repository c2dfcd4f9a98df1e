/*
 * Answers GEF's delete request for a component by building a ComponentDeleteCommand from the
 * host's model and its parent container. The request itself is not read.
 */
package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.ComponentDeleteCommand;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Deletes a component from its container.
 */
public class ComponentDeletionEditPolicy extends ComponentEditPolicy {

    /**
     * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(GroupRequest)
     */
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        ComponentModel model = (ComponentModel) getHost().getModel();
        // The parent must be a ContainerModel or the cast fails. The command gets both models, so
        // it knows which container to remove the component from.
        return new ComponentDeleteCommand((ContainerModel) model.getParent(), model);
    }
}

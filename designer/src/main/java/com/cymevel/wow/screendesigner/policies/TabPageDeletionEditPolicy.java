/*
 * Answers GEF's delete request for a tab page with a TabPageDeleteCommand that removes the page
 * from its tab control.
 */
package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.TabPageDeleteCommand;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * Deletes a page of a tab control.
 */
public class TabPageDeletionEditPolicy extends ComponentEditPolicy {

    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        TabPageModel model = (TabPageModel) getHost().getModel();
        // The cast requires the page's parent to be a TabControlModel, the model that
        // TabControlEditPolicy adds new pages to.
        return new TabPageDeleteCommand((TabControlModel) model.getParent(), model);
    }
}

package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.TabPageCreateCommand;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;

import org.eclipse.gef.commands.Command;

/**
 * Component policy of a tab control: deletes it like any component and adds new pages.
 */
public class TabControlEditPolicy extends ComponentDeletionEditPolicy {

    /**
     * Returns the command adding a page at the end of the tab control. The page title is "Page"
     * followed by its 1-based number, e.g. "Page 3" for a control with two pages.
     *
     * @return a TabPageCreateCommand
     */
    public Command getCreateNewPageCommand() {
        TabControlModel tabControl = (TabControlModel) getHost().getModel();
        return new TabPageCreateCommand(new TabPageModel("Page " + (tabControl.getPageCount() + 1)), tabControl);
    }
}

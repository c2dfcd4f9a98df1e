package com.cymevel.wow.screendesigner.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.TestDesigner;
import com.cymevel.wow.screendesigner.beans.CommandButton;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.policies.ComponentDeletionEditPolicy;
import com.cymevel.wow.screendesigner.policies.StatusBarDeletionEditPolicy;
import com.cymevel.wow.screendesigner.policies.TabPageDeletionEditPolicy;

import java.io.File;

import org.eclipse.gef.EditPolicy;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the outline shows the form's tree; each node can be deleted through its policy.
 */
class TreePartsTest {

    @TempDir
    File dir;

    @Test
    void outlineNodesShowTheModelAndHoldTheirChildren() throws Exception {
        ScreenProgram program = TestDesigner.program(dir, "tree");
        FormModel form = new FormModel(TestDesigner.form(program, "main"), program);
        TabControlModel tabControl = (TabControlModel) TestDesigner.add(form, new TabControl(), "tabs");
        TabPageModel page = new TabPageModel("First");
        page.setParent(tabControl);
        tabControl.addPage(page);
        ComponentModel button = TestDesigner.add(page, new CommandButton(), "ok");

        ComponentsTreeEditPartFactory factory = new ComponentsTreeEditPartFactory();
        TabPageTreeEditPart pagePart = (TabPageTreeEditPart) factory.createEditPart(null, page);
        // The viewer installs the policies when it adds a part; here they are installed directly.
        pagePart.createEditPolicies();
        assertEquals(1, pagePart.getModelChildren().size());
        assertEquals(page.toString(), pagePart.getText());
        assertTrue(pagePart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof TabPageDeletionEditPolicy);

        ComponentTreeEditPart buttonPart = (ComponentTreeEditPart) factory.createEditPart(null, button);
        buttonPart.createEditPolicies();
        assertEquals("ok (" + com.cymevel.wow.screendesigner.beans.WowBeanConstants.getTypeName(1) + ")", buttonPart.getText());
        assertTrue(buttonPart.getModelChildren().isEmpty());
        assertTrue(buttonPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof ComponentDeletionEditPolicy);

        ComponentTreeEditPart statusPart = (ComponentTreeEditPart) factory.createEditPart(null, new StatusBarModel());
        assertTrue(statusPart instanceof StatusBarTreeEditPart);
        statusPart.createEditPolicies();
        assertTrue(statusPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof StatusBarDeletionEditPolicy);
    }
}

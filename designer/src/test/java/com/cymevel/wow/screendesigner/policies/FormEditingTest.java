/*
 * Drives the designer's GEF edit policies against a form loaded from a saved program. setUp saves
 * a form main holding button ok at 10,10 with size 80x24, reloads it and wraps the first form in a
 * FormModel. Each test hosts a policy on a minimal edit part built by part, asks it for a command,
 * runs that on the shared CommandStack and checks the model. Many tests then undo to check that
 * the previous state returns.
 */
package com.cymevel.wow.screendesigner.policies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.TestDesigner;
import com.cymevel.wow.screendesigner.beans.CommandButton;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ComponentModelFactory;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;

import java.io.File;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: editing a form through the layout and component policies. The commands run on a command
 * stack, as in the editor, so every change can be undone.
 */
class FormEditingTest {

    /**
     * Each test gets a fresh folder, so setUp always starts without an edit.wsp file.
     */
    @TempDir
    File dir;

    private FormModel form;
    private ComponentModel button;
    /**
     * Undo on this stack reverts only the command executed last.
     */
    private final CommandStack stack = new CommandStack();

    /** An edit part of the model, with an XY figure, as the hosts in the editor have. */
    private static EditPart part(Object model, EditPolicy policy) {
        // createEditPolicies installs nothing, so only the policy passed in takes part.
        AbstractGraphicalEditPart part = new AbstractGraphicalEditPart() {
            protected IFigure createFigure() {
                Figure figure = new Figure();
                figure.setLayoutManager(new XYLayout());
                return figure;
            }

            protected void createEditPolicies() {
            }
        };
        part.setModel(model);
        // With a null policy the part serves only as the child a constraint command is for, or as
        // a host that is set later with policy.setHost.
        if (policy != null) {
            policy.setHost(part);
        }
        return part;
    }

    @BeforeEach
    void setUp() throws Exception {
        // The first call finds no file and makes a new program; after save, the second call loads
        // the same edit.wsp.
        ScreenProgram program = TestDesigner.program(dir, "edit");
        TestDesigner.button(TestDesigner.form(program, "main"), "ok", 10, 10, 80, 24);
        program.save();
        // The editor works on a program loaded from its file.
        program = TestDesigner.program(dir, "edit");
        form = new FormModel(program.getForms()[0], program);
        // The button is the form's only component, at index 0.
        button = form.getComponents().get(0);
    }

    @Test
    void movingAComponentIsUndoable() {
        ComponentXYLayoutEditPolicy policy = new ComponentXYLayoutEditPolicy();
        // The last argument is false here and true in the grid test, where the bounds come back
        // snapped; here 42,57 is kept as given.
        Command move = policy.createChangeConstraintCommand(new ChangeBoundsRequest(RequestConstants.REQ_MOVE),
                part(button, null), new Rectangle(42, 57, 80, 24), false);
        stack.execute(move);
        assertEquals(new Point(42, 57), button.getLocation());
        // The move reaches the bean as well as the model.
        assertEquals(42, ((CommandButton) button.getTarget()).getLeft());

        stack.undo();
        // Undo restores the location set in setUp.
        assertEquals(new Point(10, 10), button.getLocation());
    }

    @Test
    void mouseChangesSnapToTheGrid() {
        // The default grid is 10 x 10 and snapping is on.
        Command resize = new ComponentXYLayoutEditPolicy().createChangeConstraintCommand(
                new ChangeBoundsRequest(RequestConstants.REQ_RESIZE), part(button, null), new Rectangle(14, 16, 33, 27), true);
        stack.execute(resize);
        // Each value is snapped to the nearest multiple of 10: left 14 to 10, top 16 to 20, width
        // 33 to 30 and height 27 to 30.
        assertEquals(new Rectangle(10, 20, 30, 30), new Rectangle(button.getLocation(), button.getSize()));
    }

    @Test
    void theStatusBarCannotBeMovedOrResized() {
        ComponentXYLayoutEditPolicy policy = new ComponentXYLayoutEditPolicy();
        policy.setHost(part(form, null));
        // The form gets its status bar from the palette request run here, and the next line reads
        // it back.
        stack.execute(policy.getCommand(create(104)));
        StatusBarModel statusBar = form.getStatusBar();

        Command move = policy.createChangeConstraintCommand(new ChangeBoundsRequest(RequestConstants.REQ_MOVE),
                part(statusBar, null), new Rectangle(0, 0, 10, 10), false);
        // The policy still returns a command, but the command refuses to run.
        assertFalse(move.canExecute());
    }

    /**
     * Builds a palette request for a component of the given factory type, dropped at 5,5.
     */
    private static CreateRequest create(int type) {
        CreateRequest request = new CreateRequest();
        request.setFactory(new ComponentModelFactory(type));
        request.setLocation(new Point(5, 5));
        return request;
    }

    @Test
    void statusBarAndToolbarsAreCreatedOnTheFormFromThePalette() {
        ComponentXYLayoutEditPolicy policy = new ComponentXYLayoutEditPolicy();
        policy.setHost(part(form, null));
        stack.execute(policy.getCommand(create(104)));
        stack.execute(policy.getCommand(create(102)));
        stack.execute(policy.getCommand(create(103)));
        assertTrue(form.getStatusBar() != null);
        assertTrue(form.getTopToolBar().isTopToolBar());
        assertFalse(form.getBottomToolBar().isTopToolBar());
        // A form has one status bar only.
        assertFalse(policy.getCommand(create(104)).canExecute());
        // Any other type is a plain control.
        assertTrue(new ComponentModelFactory(1).getNewObject() instanceof ComponentModel);

        // Undo reverts only the third creation, and that removes the bottom toolbar.
        stack.undo();
        assertNull(form.getBottomToolBar());
    }

    @Test
    void deletingAComponentIsUndoableAtTheSamePlace() {
        // A second button, cancel, is added after ok, so ok stays at index 0.
        TestDesigner.add(form, new CommandButton(), "cancel");

        ComponentDeletionEditPolicy policy = new ComponentDeletionEditPolicy();
        part(button, policy);
        // Deleting ok leaves only cancel and clears ok's parent.
        stack.execute(policy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
        assertEquals(1, form.getComponentCount());
        assertNull(button.getParent());

        stack.undo();
        assertEquals(2, form.getComponentCount());
        // Undo puts ok back at index 0 rather than after cancel, with the form as its parent
        // again.
        assertSame(button, form.getComponents().get(0));
        assertSame(form, button.getParent());
    }

    @Test
    void statusBarAndToolbarDeletionUseTheirOwnCommands() {
        ComponentXYLayoutEditPolicy layout = new ComponentXYLayoutEditPolicy();
        layout.setHost(part(form, null));
        stack.execute(layout.getCommand(create(104)));
        stack.execute(layout.getCommand(create(102)));

        StatusBarDeletionEditPolicy statusBarPolicy = new StatusBarDeletionEditPolicy();
        part(form.getStatusBar(), statusBarPolicy);
        ToolBarDeletionEditPolicy toolBarPolicy = new ToolBarDeletionEditPolicy();
        part(form.getTopToolBar(), toolBarPolicy);
        stack.execute(statusBarPolicy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
        stack.execute(toolBarPolicy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
        assertNull(form.getStatusBar());
        assertNull(form.getTopToolBar());

        // Undo reverts only the toolbar deletion, since that is the command run last.
        stack.undo();
        assertTrue(form.getTopToolBar() != null);
    }

    @Test
    void addingAndDeletingTabPages() {
        TabControlModel tabControl = (TabControlModel) TestDesigner.add(form, new TabControl(), "tabs");

        TabControlEditPolicy policy = new TabControlEditPolicy();
        part(tabControl, policy);
        stack.execute(policy.getCreateNewPageCommand());
        stack.execute(policy.getCreateNewPageCommand());
        // Two page commands leave two pages, so the new tab control started with none.
        assertEquals(2, tabControl.getPageCount());
        TabPageModel second = tabControl.getPages().get(1);
        assertEquals("Page 2", ((com.cymevel.wow.screendesigner.beans.TabPage) second.getTarget()).getText());

        TabPageDeletionEditPolicy deletion = new TabPageDeletionEditPolicy();
        part(second, deletion);
        stack.execute(deletion.getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
        assertEquals(1, tabControl.getPageCount());
        stack.undo();
        assertEquals(2, tabControl.getPageCount());
    }

    @Test
    void theFormIsResizedButNotMovedByTheRootPolicy() {
        // This policy is not hosted; its command is asked for directly.
        FormXYLayoutEditPolicy policy = new FormXYLayoutEditPolicy();
        ChangeBoundsRequest request = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
        Point before = form.getLocation();
        stack.execute(policy.createChangeConstraintCommand(request, part(form, null), new Rectangle(30, 30, 300, 200)));
        // From the rectangle 30,30 with size 300x200, the form takes the width 300 and keeps its
        // old location.
        assertEquals(before, form.getLocation());
        assertEquals(300, form.getSize().width);
    }
}

/*
 * Publishes the boolean source variable FORM_EDITOR_ACTIVE and keeps a UI context active while the
 * active part is a ScreenProgramEditor whose current page is a FormEditor. Once windowOpened has
 * registered the provider as a part listener, partActivated sends each activated part through
 * selectionChanged. That method attaches the provider as page listener to the latest
 * ScreenProgramEditor, so pageChanged can recompute the value when the user switches pages. The
 * fields spEditor and screenDesignerCtxActivation carry this state between callbacks. initialize
 * must run first so the variable holds FALSE before any part is seen.
 */
package com.cymevel.wow.screendesigner.sourceproviders;

import com.veltera.plugins.editor.sourceproviders.SelectionSourceProvider;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.services.IServiceLocator;

/**
 * This source provider allows to enable/disable action enablement based on what kind of editor/part
 * is active. Currently only two states are supported: when the form editor is active and
 * when it isn't active (based on the active sub-editor state).
 */
public class WowSourceProvider extends SelectionSourceProvider implements IPageChangedListener, IPartListener {

    /**
     * Variable name used in both setInitialState and setCurrentState; its value is always a
     * Boolean.
     */
    public static final String FORM_EDITOR_ACTIVE = "com.cymevel.wow.screendesigner.variables.FormEditorActive";

    /**
     * Latest ScreenProgramEditor passed to selectionChanged; while held, this provider is
     * registered as its page-changed listener. It is null before the first such editor and after
     * partClosed.
     */
    private ScreenProgramEditor spEditor;
    /**
     * Non-null exactly while this provider holds an activation of the screen designer context, so
     * toggling activates at most once and deactivates only what it activated.
     */
    private IContextActivation screenDesignerCtxActivation;

    @Override
    public void initialize(IServiceLocator locator) {
        super.initialize(locator);
        // Seeds FALSE so expressions that read the variable have a value before any part is
        // activated.
        setInitialState(new String[] { FORM_EDITOR_ACTIVE }, new Object[] { Boolean.FALSE });
    }

    @Override
    public void selectionChanged(IWorkbenchPart sourcePart, ISelection selection) {
        Boolean val;
        if (sourcePart instanceof ScreenProgramEditor) {
            // Unhooks the previously tracked editor first, so only one editor notifies this
            // provider; reselecting the same editor removes and re-adds it, so the listener is not
            // registered twice.
            if (spEditor != null) {
                spEditor.removePageChangedListener(this);
            }
            spEditor = (ScreenProgramEditor) sourcePart;
            spEditor.addPageChangedListener(this);
            // Example: a ScreenProgramEditor showing its FormEditor page gives TRUE, and the same
            // editor on any other page gives FALSE.
            val = spEditor.getActiveEditor() instanceof FormEditor;
        } else {
            // spEditor and its listener are kept here, so page changes in that editor still reach
            // pageChanged while another part is active.
            val = Boolean.FALSE;
        }

        // The context is switched before the new state is published, following the same order as
        // pageChanged.
        toggleScreenDesignerContextActivation(val.booleanValue());
        setCurrentState(new String[] { FORM_EDITOR_ACTIVE }, new Object[] { val });
    }

    /**
     * Does nothing when there is no service locator or context service, and repeated calls with
     * the same flag cause no further change.
     */
    private void toggleScreenDesignerContextActivation(boolean activate) {
        IContextService isrv = null;
        if (getServiceLocator() != null) {
            isrv = getServiceLocator().getService(IContextService.class);
        }
        if (isrv != null) {
            if (activate) {
                if (screenDesignerCtxActivation == null) {
                    screenDesignerCtxActivation = isrv
                            .activateContext("com.cymevel.wow.screendesigner.screenDesignerScope");
                }
            } else {
                if (screenDesignerCtxActivation != null) {
                    isrv.deactivateContext(screenDesignerCtxActivation);
                    screenDesignerCtxActivation = null;
                }
            }
        }
    }

    @Override
    public void pageChanged(PageChangedEvent event) {
        // Recomputes from the tracked editor's active sub-editor rather than from the event, using
        // the same rule as selectionChanged.
        Boolean val = spEditor.getActiveEditor() instanceof FormEditor;
        toggleScreenDesignerContextActivation(val.booleanValue());
        setCurrentState(new String[] { FORM_EDITOR_ACTIVE }, new Object[] { val });
    }

    @Override
    public void partActivated(IWorkbenchPart part) {
        // Passes the page's current selection so part activation follows the same path as a
        // selection change.
        selectionChanged(part, part.getSite().getPage().getSelection());
    }

    @Override
    public void partBroughtToTop(IWorkbenchPart part) {
        // nothing to do
    }

    @Override
    public void partClosed(IWorkbenchPart part) {
        // Stop tracking the screen program editor once it is closed.
        if (part == spEditor) {
            spEditor.removePageChangedListener(this);
            spEditor = null;
        }
    }

    @Override
    public void partDeactivated(IWorkbenchPart part) {
        // nothing to do
    }

    @Override
    public void partOpened(IWorkbenchPart part) {
        // nothing to do
    }

    @Override
    public void windowOpened(IWorkbenchWindow window) {
        super.windowOpened(window);
        IWorkbenchPage activePage = window.getActivePage();
        // The part listener is added only to the page that is active when the window opens.
        activePage.addPartListener(this);
    }

    @Override
    public void windowClosed(IWorkbenchWindow window) {
        super.windowClosed(window);
        // Removes the listener only when the window still has an active page.
        if (window.getActivePage() != null) {
            window.getActivePage().removePartListener(this);
        }
    }

    protected int getPriority() {
        return 65536;
    }
}

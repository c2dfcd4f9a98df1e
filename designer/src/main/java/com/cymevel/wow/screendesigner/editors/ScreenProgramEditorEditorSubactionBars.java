package com.cymevel.wow.screendesigner.editors;

import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars2;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.SubActionBars2;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.services.IServiceLocator;

/**
 * Sub action bars of one kind of page of the ScreenProgramEditor (form pages or the events page).
 * They hold a nested contributor, which sets its global action handlers here; while the bars are
 * active those handlers are passed on to the editor's action bars, so the workbench's Edit
 * actions reach the active page.
 */
public class ScreenProgramEditorEditorSubactionBars extends SubActionBars2 {

    private final IWorkbenchPage page;
    private final IEditorActionBarContributor contributor;
    private boolean contributorInitialized;

    /**
     * @param page the page of the editor
     * @param parent the action bars of the multi-page editor
     * @param contributor the contributor of the nested pages
     * @param id the id of the contributor
     */
    public ScreenProgramEditorEditorSubactionBars(IWorkbenchPage page, IActionBars2 parent,
            IEditorActionBarContributor contributor, String id) {
        super(parent, withoutHandlers(parent.getServiceLocator()));
        this.page = page;
        this.contributor = contributor;
    }

    /**
     * The parent's services except the handler service: the handlers of these bars reach the workbench only through
     * the parent's action bars, and only while these bars are active; both kinds of pages set handlers for the same
     * commands (undo, copy, ...), which would conflict if they stayed activated.
     */
    private static IServiceLocator withoutHandlers(IServiceLocator services) {
        return new IServiceLocator() {
            public <T> T getService(Class<T> api) {
                return api == IHandlerService.class ? null : services.getService(api);
            }

            public boolean hasService(Class<?> api) {
                return api != IHandlerService.class && services.hasService(api);
            }
        };
    }

    /**
     * A handler set while the bars are active (e.g. the events page's pane changed) goes to the parent at once.
     */
    public void setGlobalActionHandler(String actionId, IAction handler) {
        super.setGlobalActionHandler(actionId, handler);
        if (getActive()) {
            getParent().setGlobalActionHandler(actionId, handler);
        }
    }

    /**
     * Binds the contributor to the page now shown; the contributor is initialized on first use.
     */
    public void setEditorPart(IEditorPart part) {
        if (!contributorInitialized) {
            contributor.init(this, page);
            contributorInitialized = true;
        }
        contributor.setActiveEditor(part);
    }

    /**
     * @see org.eclipse.ui.SubActionBars#activate(boolean)
     */
    public void activate(boolean forceVisibility) {
        super.activate(forceVisibility);
        Map<String, IAction> handlers = getGlobalActionHandlers();
        if (handlers != null) {
            for (Map.Entry<String, IAction> entry : handlers.entrySet()) {
                getParent().setGlobalActionHandler(entry.getKey(), entry.getValue());
            }
        }
        getParent().updateActionBars();
    }

    /**
     * @see org.eclipse.ui.SubActionBars#deactivate(boolean)
     */
    public void deactivate(boolean forceHide) {
        Map<String, IAction> handlers = getGlobalActionHandlers();
        if (handlers != null) {
            for (String id : handlers.keySet()) {
                getParent().setGlobalActionHandler(id, null);
            }
        }
        super.deactivate(forceHide);
        getParent().updateActionBars();
    }

    /**
     * @see org.eclipse.ui.SubActionBars#dispose()
     */
    public void dispose() {
        if (contributorInitialized) {
            contributor.dispose();
        }
        super.dispose();
    }
}

/*
 * Supplies editor actions for the COBOL source page by forwarding them to whichever inner editor
 * that page reports as active. setActiveEditor subscribes to the page's property changes and
 * passes the page's current inner editor on, and later "activeEditor" events repeat that step.
 * doSetActiveEditor installs find next, find previous and go-to-line handlers and activates the
 * text editor key-binding context when the inner editor is a CobolSourceTextEditor. It clears them
 * for any other editor.
 */
package com.cymevel.wow.screendesigner.editors;

import com.veltera.plugins.editor.VelteraActionContributor;
import com.veltera.plugins.editor.VelteraEditor;
import com.cymevel.wow.screendesigner.Bundle;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.texteditor.FindNextAction;
import org.eclipse.ui.texteditor.GotoLineAction;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;

public class CobolSourcePageActionContributor extends VelteraActionContributor implements IPropertyChangeListener {

	/**
	 * Holds the activation token so that the context can be deactivated before a new one is
	 * activated, or when a non-text editor takes over. It is null while no context is active.
	 */
	private IContextActivation textEditorScope;
	
    /**
     * Every editor passed here must be a CobolSourcePage, otherwise the cast throws
     * ClassCastException.
     */
    public void setActiveEditor(IEditorPart targetEditor) {
    	((CobolSourcePage)targetEditor).addPropertyChangeListener(this);
    	super.setActiveEditor(((CobolSourcePage)targetEditor).getActiveEditor());
    }

	/**
	 * Only "activeEditor" changes matter; the new value must be an VelteraEditor.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if ("activeEditor".equals(event.getProperty())) {
        	super.setActiveEditor((VelteraEditor) event.getNewValue());
		}
	}
	
    protected void doSetActiveEditor(IEditorPart part) {
    	super.doSetActiveEditor(part);
    	if (part instanceof CobolSourceTextEditor) {
            // The "findnext." prefix selects this action's resources in the bundle, and the last
            // argument true makes it search forward. findprev below passes false to search
            // backward.
            FindNextAction findnext = new FindNextAction(Bundle.bundle, "findnext.", part, true);
            findnext.setHelpContextId("org.eclipse.ui.FindNext_action_context");
            findnext.setActionDefinitionId(ITextEditorActionDefinitionIds.FIND_NEXT);
            getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.FIND_NEXT, findnext);
            
            FindNextAction findprev = new FindNextAction(Bundle.bundle, "findprev.", part, false);
            findprev.setHelpContextId("org.eclipse.ui.FindPrevious_action_context");
            findprev.setActionDefinitionId(ITextEditorActionDefinitionIds.FIND_PREVIOUS);
            getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.FIND_PREVIOUS, findprev);
            
            GotoLineAction gotoLine = new GotoLineAction((CobolSourceTextEditor)part);
            gotoLine.setHelpContextId("org.eclipse.ui.GotoLine_action_context");
            gotoLine.setActionDefinitionId(ITextEditorActionDefinitionIds.LINE_GOTO);
            getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.LINE_GOTO, gotoLine);
            
    		IContextService contextSupport = getActionBars().getServiceLocator().getService(IContextService.class);
    		// Deactivating the previous activation first means switching between text editors
    		// leaves only one textEditorScope activation held by this contributor.
    		if (textEditorScope != null) {
    			contextSupport.deactivateContext(textEditorScope);
    		}
    		textEditorScope = contextSupport.activateContext("org.eclipse.ui.textEditorScope");
        	
    	} else {
    		// Setting null handlers leaves these three commands without a handler while a non-text
    		// editor is active.
    		getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.FIND_NEXT, null);
    		getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.FIND_PREVIOUS, null);
    		getActionBars().setGlobalActionHandler(ITextEditorActionDefinitionIds.LINE_GOTO, null);
    		if (textEditorScope != null) {
	    		IContextService contextSupport = getActionBars().getServiceLocator().getService(IContextService.class);
	    		contextSupport.deactivateContext(textEditorScope);
	    		textEditorScope = null;
    		}
    	}
    }
    
}

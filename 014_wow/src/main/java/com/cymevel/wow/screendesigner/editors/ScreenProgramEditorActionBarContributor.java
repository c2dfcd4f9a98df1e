package com.cymevel.wow.screendesigner.editors;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionBars2;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

/**
 * Manages the action contributions to the action bars for a ScreenProgramEditor.
 * If the active page in the editor is a FormEditor or the CobolSourcePage,
 * the matching sub action bars are activated for that page.
 */
public class ScreenProgramEditorActionBarContributor extends MultiPageEditorActionBarContributor {

	/**
	 * Tracks the page whose sub action bars are active. Form pages and the source page each get
	 * their own lazily created sub action bars.
	 */
	private IEditorPart activeEditor;
    private IActionBars2 myActionBars2;
	private ScreenProgramEditorEditorSubactionBars myScreenSubActionBars;
    private ScreenProgramEditorEditorSubactionBars myEventsSubActionBars;
    private ScreenProgramEditorEditorSubactionBars myActiveEditorActionBars;

    /**
     * Default Constructor
     */
	public ScreenProgramEditorActionBarContributor() {
	}

    /**
     * @see org.eclipse.ui.part.MultiPageEditorActionBarContributor#init(IActionBars)
     */
	public void init(IActionBars bactionBars) {
		super.init(bactionBars);
        myActionBars2 = (IActionBars2) bactionBars;
	}

	/**
	 * Sets the active editor for the contributor.
	 *
	 * <p>This updates the action bars with actions.
	 * </p>
	 *
	 * @param part the new active part
	 */
	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
        // This contributor assumes it only ever serves a ScreenProgramEditor. When no nested
        // editor is reported active, the CobolSourcePage instance is used if it is the active
        // page.
        ScreenProgramEditor multipageEditor = (ScreenProgramEditor) part;
        if (multipageEditor.getActiveEditor() != null) {
            this.activeEditor = multipageEditor.getActiveEditor();
        } else if (multipageEditor.getActivePageInstance() instanceof CobolSourcePage) {
            this.activeEditor = (CobolSourcePage) multipageEditor.getActivePageInstance();
        } else {
            this.activeEditor = null;
        }
        // Unlike setActivePage, this always rebinds, even when the page is unchanged, so every
        // activation of the part refreshes the bars.
        doSetActivePage(activeEditor);
	}

	/**
	 * Sets the active page.
	 *
	 * <p>This updates the action bars with actions.
	 * </p>
	 *
	 * @param editor the new active page
	 */
	public void setActivePage(IEditorPart editor) {
		// Set the active edit part for the contributor.
		// This updates the action bars with actions.
		if(this.activeEditor != editor) {
			doSetActivePage(editor);
		}
	}

	private void doSetActivePage(IEditorPart editor) {
        activeEditor = editor;
        if (activeEditor instanceof FormEditor) {
            setActiveActionBars(getBaseSubActionBars(), activeEditor);
        } else if (activeEditor instanceof CobolSourcePage) {
            setActiveActionBars(getEventsSubActionBars(), activeEditor);
        } else {
            setActiveActionBars(null, activeEditor);
        }
	}

	/**
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#dispose()
	 */
	public void dispose() {
		super.dispose();
		if (myScreenSubActionBars != null) {
			myScreenSubActionBars.dispose();
			myScreenSubActionBars = null;
		}
        if (myEventsSubActionBars != null) {
            myEventsSubActionBars.dispose();
            myEventsSubActionBars = null;
        }
	}

	private void setActiveActionBars(ScreenProgramEditorEditorSubactionBars subActionBars,
        IEditorPart part) {
        // The previous bars are deactivated only when a different set takes over. The same set is
        // simply rebound to the new part and activated again. Passing null leaves no sub bars
        // active.
        if (myActiveEditorActionBars != null && myActiveEditorActionBars != subActionBars) {
            myActiveEditorActionBars.deactivate(true);
        }

        myActiveEditorActionBars = subActionBars;
		
		if (myActiveEditorActionBars != null) {
			myActiveEditorActionBars.setEditorPart(part);
			myActiveEditorActionBars.activate(true);
		}
	}
	
    public ScreenProgramEditorEditorSubactionBars getBaseSubActionBars() {
        // Created once on first use and reused for every form page. dispose releases it.
        if (myScreenSubActionBars == null) {
            myScreenSubActionBars = new ScreenProgramEditorEditorSubactionBars(getPage(), myActionBars2,
                    new ScreenProgramEditorPageActionBarContributor(),
                    "com.cymevel.wow.screendesigner.ScreenProgramEditorPageActionBarContributor");
        }
        return myScreenSubActionBars;
	}

    public ScreenProgramEditorEditorSubactionBars getEventsSubActionBars() {
        // Created once on first use and reused for the source page. dispose releases it.
        if (myEventsSubActionBars == null) {
            myEventsSubActionBars = new ScreenProgramEditorEditorSubactionBars(getPage(), myActionBars2,
                    new CobolSourcePageActionContributor(),
                    "com.cymevel.wow.screendesigner.CobolSourceActionBarContributor");
        }
        return myEventsSubActionBars;
    }
}

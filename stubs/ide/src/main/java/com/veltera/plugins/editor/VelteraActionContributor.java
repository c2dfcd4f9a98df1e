// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): action bar contributor of VelteraEditor.
package com.veltera.plugins.editor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.editors.text.TextEditorActionContributor;

public class VelteraActionContributor extends TextEditorActionContributor {

	public void setActiveEditor(IEditorPart part) {
		doSetActiveEditor(part);
	}

	/** Retargets the text editor actions to part; subclasses add their own handlers. */
	protected void doSetActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
	}
}

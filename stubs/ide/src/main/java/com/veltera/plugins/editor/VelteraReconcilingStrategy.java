// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): base of the editor's reconciling strategies.
package com.veltera.plugins.editor;

import java.io.Reader;
import java.io.StringReader;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;

public abstract class VelteraReconcilingStrategy implements IReconcilingStrategy {

	protected IDocument document;
	private VelteraEditor editor;

	void setEditor(VelteraEditor editor) {
		this.editor = editor;
	}

	/**
	 * @param partial only a changed region is being reconciled
	 * @param force reconcile even if nothing changed
	 */
	protected abstract void reconcile(boolean partial, boolean force);

	protected Reader getReader(IDocument doc) {
		return new StringReader(doc.get());
	}

	public void setDocument(IDocument document) {
		this.document = document;
	}

	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		run(true);
	}

	public void reconcile(IRegion partition) {
		run(false);
	}

	private void run(boolean partial) {
		// the annotations of the previous run are replaced by those of this one
		if (editor != null) {
			editor.removeCopyAnnotations();
		}
		reconcile(partial, false);
	}
}

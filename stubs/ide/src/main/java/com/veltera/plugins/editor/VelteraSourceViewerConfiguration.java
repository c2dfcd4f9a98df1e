// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): viewer configuration whose reconciler runs a VelteraReconcilingStrategy.
package com.veltera.plugins.editor;

import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

public class VelteraSourceViewerConfiguration extends SourceViewerConfiguration {

	private final VelteraEditor editor;

	public VelteraSourceViewerConfiguration(VelteraEditor editor) {
		this.editor = editor;
	}

	/** The strategy the reconciler runs; null means no reconciling. */
	protected VelteraReconcilingStrategy getVelteraStrategy() {
		return null;
	}

	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		VelteraReconcilingStrategy strategy = getVelteraStrategy();
		if (strategy == null) {
			return null;
		}
		strategy.setEditor(editor);
		MonoReconciler reconciler = new MonoReconciler(strategy, false);
		reconciler.setDelay(500);
		return reconciler;
	}

	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new DefaultAnnotationHover();
	}
}

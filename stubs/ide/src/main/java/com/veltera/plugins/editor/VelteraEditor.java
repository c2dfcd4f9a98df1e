// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the COBOL text editor, also usable nested in a multi-page editor.
package com.veltera.plugins.editor;

import com.veltera.plugins.editor.annotations.CopyAnnotation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.StorageDocumentProvider;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;

public class VelteraEditor extends TextEditor implements LineStyleListener {

	public static final String ID = "com.veltera.plugins.editor.VelteraEditor";

	/** Source formats answered by getFormat. */
	public static final int FREE_FORMAT = 0, FIXED_FORMAT = 1;

	protected boolean isSourceFormatEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.sourceformat.enabled");
	protected boolean isShowVerticalLinesEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.syntaxcoloring.showareadelimiterlines");
	protected boolean isSyntaxHighlightingEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.syntaxhighlighting.enabled");

	private final List<CopyAnnotation> copyAnnotations = new ArrayList<>();

	protected void initializeEditor() {
		super.initializeEditor();
		// Workspace files get their marker annotation model; other storages (e.g. the designer's event
		// code) an own model, so that copy annotations can be shown.
		setDocumentProvider(new TextFileDocumentProvider(new StorageDocumentProvider() {
			protected IAnnotationModel createAnnotationModel(Object element) {
				return new AnnotationModel();
			}
		}));
		initializeConfiguration();
	}

	protected void initializeConfiguration() {
		setSourceViewerConfiguration(new VelteraSourceViewerConfiguration(this));
	}

	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		ISourceViewer viewer = new VelteraProjectionViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
		getSourceViewerDecorationSupport(viewer);
		return viewer;
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		StyledText text = getViewer().getTextWidget();
		if (isSyntaxHighlightingEnabled) {
			text.addLineStyleListener(this);
		}
		if (isShowVerticalLinesEnabled && getFormat() == FIXED_FORMAT) {
			// area delimiters: after the sequence area, the indicator, area A and area B
			text.addPaintListener(e -> {
				int cw = e.gc.getFontMetrics().getAverageCharacterWidth() > 0
						? (int) Math.round(e.gc.getFontMetrics().getAverageCharacterWidth()) : 8;
				e.gc.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_GRAY));
				for (int col : new int[] { 6, 7, 11, 72 }) {
					int x = text.getLeftMargin() - text.getHorizontalPixel() + col * cw;
					e.gc.drawLine(x, 0, x, text.getClientArea().height);
				}
			});
		}
	}

	/** Colours comments and literals; in fixed format also greys the sequence and identification areas. */
	public void lineGetStyle(LineStyleEvent event) {
		String line = event.lineText;
		List<StyleRange> styles = new ArrayList<>();
		Color comment = color(new RGB(0, 128, 0)), literal = color(new RGB(0, 0, 192)), area = color(new RGB(128, 128, 128));
		boolean fixed = getFormat() == FIXED_FORMAT;
		int start = 0, end = line.length();
		if (fixed && isSourceFormatEnabled) {
			start = Math.min(7, end);
			end = Math.min(72, end);
			if (start > 0) styles.add(new StyleRange(event.lineOffset, Math.min(6, start), area, null));
		}
		if (fixed ? line.length() > 6 && (line.charAt(6) == '*' || line.charAt(6) == '/') : line.trim().startsWith("*>")) {
			styles.add(new StyleRange(event.lineOffset + start, end - start, comment, null));
		} else {
			for (int i = start; i < end; i++) {
				char c = line.charAt(i);
				if (c == '"' || c == '\'') {
					int j = line.indexOf(c, i + 1);
					j = j < 0 || j >= end ? end : j + 1;
					styles.add(new StyleRange(event.lineOffset + i, j - i, literal, null));
					i = j - 1;
				} else if (c == '*' && i + 1 < end && line.charAt(i + 1) == '>') {
					styles.add(new StyleRange(event.lineOffset + i, end - i, comment, null));
					break;
				}
			}
		}
		if (fixed && isSourceFormatEnabled && line.length() > 72) {
			styles.add(new StyleRange(event.lineOffset + 72, line.length() - 72, area, null));
		}
		event.styles = styles.toArray(new StyleRange[styles.size()]);
	}

	private static Color color(RGB rgb) {
		return VelteraEditorPlugin.getDefault().getColorProvider().getColor(rgb);
	}

	public VelteraProjectionViewer getViewer() {
		return (VelteraProjectionViewer) getSourceViewer();
	}

	public SourceViewerConfiguration getConfiguration() {
		return getSourceViewerConfiguration();
	}

	public int getFormat() {
		return FIXED_FORMAT;
	}

	/** Shows a COPY annotation on a (zero-based) line; called by the reconciling strategy. */
	public void putCopyAnnotation(int line, CopyAnnotation annotation) {
		VelteraProjectionViewer viewer = getViewer();
		IAnnotationModel model = viewer != null ? viewer.getAnnotationModel() : null;
		IDocument doc = viewer != null ? viewer.getDocument() : null;
		if (model == null || doc == null) return;
		try {
			IRegion region = doc.getLineInformation(line);
			model.addAnnotation(annotation, new Position(region.getOffset(), region.getLength()));
			synchronized (copyAnnotations) {
				copyAnnotations.add(annotation);
			}
		} catch (BadLocationException e) {
		}
	}

	/** Removes the COPY annotations of the previous reconcile. */
	void removeCopyAnnotations() {
		VelteraProjectionViewer viewer = getViewer();
		IAnnotationModel model = viewer != null ? viewer.getAnnotationModel() : null;
		synchronized (copyAnnotations) {
			if (model != null) copyAnnotations.forEach(model::removeAnnotation);
			copyAnnotations.clear();
		}
	}
}

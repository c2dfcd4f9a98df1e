/*
 * Text editor page that shows a screen program's COBOL source inside a ScreenProgramEditor. Its
 * reconciling strategy preprocesses the document with the project's compiler and marks the line of
 * each copy file that the program includes directly with a CopyAnnotation. createPartControl reads
 * the source format, delimiter-line and highlighting preferences, builds the viewer, and then adds
 * a hover tooltip on the vertical ruler showing the annotation hover text for the line under the
 * mouse. The outline and fragment queries return null and Save As is refused. IEditorPart adapter
 * requests are answered with the parent editor while the program has a file.
 */
package com.cymevel.wow.screendesigner.editors;

import com.veltera.interfaces.compiler.ICompiler;
import com.veltera.interfaces.compiler.IPreProcessor;
import com.veltera.plugins.editor.VelteraEditor;
import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.VelteraReconcilingStrategy;
import com.veltera.plugins.editor.VelteraSourceViewerConfiguration;
import com.veltera.plugins.editor.annotations.CopyAnnotation;
import com.veltera.plugins.editor.util.ColorProvider;
import com.veltera.plugins.editor.util.IsFragment;
import com.veltera.plugins.editor.util.ProgramFragment;
import com.veltera.plugins.editor.util.ProjectFileFinder;
import com.veltera.plugins.editor.util.intf.Factory;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

public class CobolSourceTextEditor extends VelteraEditor {

	private final ScreenProgramEditor parentEditor;
	/**
	 * This is taken from the parent editor at construction and supplies the file name and project
	 * used during reconciling.
	 */
	private final ScreenProgram screenProgram;

	private class EventParagraphsReconcilingStrategy extends VelteraReconcilingStrategy {
		protected void reconcile(boolean partial, boolean force) {
			if(document == null) {
			    return;
			}

			if (getProject() == null) {
			    return;
			}
			
			// A new preprocessor is created on every reconcile and configured with the program's
			// file name and a project-based file finder.
			ICompiler compiler = Factory.getCompiler(getProject());
			String progFileName = screenProgram.getFileName();
			IPreProcessor parser = compiler.newPreProcessor(progFileName, "", compiler.newOptionListForCodeAnalyzer(new String[] { progFileName, "-jj" }), compiler.newErrorsForCodeAnalyzer(), new ProjectFileFinder(getProject()));
			parser.start(getReader(document), null);
			// The empty loop pulls every line through the preprocessor until getLine returns a
			// negative value, so all copy statements are processed before the included
			// preprocessors are read.
			while (parser.getLine(null) >= 0) {
			    ;
			}
			parser.closeSource();

			for (Iterator<?> i = parser.getAllPreProcessors().iterator(); i.hasNext();) {
			    IPreProcessor pp = (IPreProcessor) i.next();
			    // Only preprocessors whose parent is the main program are annotated, so a copy
			    // file nested inside another copy file gets no marker here.
			    if (pp.getParent() != null && pp.getParent().getFileName().equals(progFileName)) {
			        String fileName = pp.getFileName();
			        // When the path maps to a workspace file, the annotation refers to that IFile;
			        // otherwise it keeps the plain file name.
			        IFile res = PluginUtilities.getFileForLocation(fileName);
			        CopyAnnotation copyAnnotation;
			        if (res != null) {
			        	copyAnnotation = new CopyAnnotation(res);
			        } else {
			        	copyAnnotation = new CopyAnnotation(fileName);
			        }
			        // One is subtracted to turn the copy statement's line number into the index
			        // given to putCopyAnnotation. A copy reported at 12 is stored at 11.
			        CobolSourceTextEditor.this.putCopyAnnotation(pp.getCopyLineNumber() - 1, copyAnnotation);
			    }
			}
    	}
	}

	private class EventParagraphsConfiguration extends VelteraSourceViewerConfiguration {
		EventParagraphsConfiguration(VelteraEditor editor) { super(editor);}
		
		/**
		 * Plugs the copy-annotation reconciling into the source viewer configuration installed by
		 * initializeConfiguration.
		 */
		protected VelteraReconcilingStrategy getVelteraStrategy() {
			return new EventParagraphsReconcilingStrategy();
		}
	}
	
	public CobolSourceTextEditor(ScreenProgramEditor editor) {
		parentEditor = editor;
		screenProgram = parentEditor.getScreenProgram();
	}

	public FormEditor getParentEditor() {
		return parentEditor;
	}

	public ContentOutlinePage getOutlinePage() {
		return null;
	}
    
	protected void initializeConfiguration(){
	    setSourceViewerConfiguration(new EventParagraphsConfiguration(this));
	}

    public boolean isSaveAsAllowed() {
        return false;
    }

    public int getFormat() {
    	return 1;
    }
    
    /**
     * For IEditorPart, the parent multi-page editor is returned if there is one, or this editor
     * otherwise, but only while the screen program has a file. Without a file the result is null.
     */
    public Object getAdapter(Class adapter) {
        if (adapter == IEditorPart.class) {
        	if (screenProgram.getFile() != null) {
        		return parentEditor != null ? parentEditor : this;
        	}
        	return null;
        } else {
        	return super.getAdapter(adapter);
        }
    }
	
	public IsFragment getFragmentAtLine(int line) {
		return null;
	}

	public ProgramFragment getProgramFragment() {
		return null;
	}

	public void createPartControl(Composite parent) {
		// These flags are read from the plugin preference store each time the part control is
		// created, ahead of the base editor's own control creation.
		isSourceFormatEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.sourceformat.enabled");
		isShowVerticalLinesEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.syntaxcoloring.showareadelimiterlines");
		isSyntaxHighlightingEnabled = VelteraEditorPlugin.getBooleanFromStore("veltera.syntaxhighlighting.enabled");
		
	    super.createPartControl(parent);

	    final Control control = getVerticalRuler().getControl();
	    //mouse-over tooltip on annotation bar
        control.addMouseTrackListener(new MouseTrackAdapter() {
        	// At most one tooltip shell is kept here. It is replaced on each hover that finds
        	// content and disposed when the mouse leaves the ruler or the tip text.
        	private Shell tip;
            private StyledText styledText;

            public void mouseHover(MouseEvent e) {
                SourceViewer viewer = (SourceViewer) getViewer();
                StyledText textWidget = viewer.getTextWidget();
                // x is fixed at 1 so that only the hover's vertical position picks the line. A
                // position past the text makes getOffsetAtLocation throw, and then no tooltip is
                // shown.
                Point location = new Point(1, e.y);
                int line;
                try {
                    line = textWidget.getLineAtOffset(textWidget.getOffsetAtLocation(location));
                } catch (Exception x) {
                    return;
                }
                // A null result means the line has nothing to show, so no new tip is opened and
                // any existing tip is left as it is.
                String contents = getConfiguration().getAnnotationHover(null).getHoverInfo(viewer, line);

                if (contents != null) {
                    if (tip != null && !tip.isDisposed())
                        tip.dispose();
                    // A focusless, on-top tool shell floats over the editor without taking
                    // keyboard focus from the text.
                    tip = new Shell(getEditorSite().getShell(), SWT.NO_FOCUS | SWT.ON_TOP | SWT.TOOL);
                    tip.setBackground(e.display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
                    FillLayout layout = new FillLayout();
                    layout.marginWidth = 2;
                    tip.setLayout(layout);
                    styledText = new StyledText(tip, SWT.READ_ONLY);
                    styledText.setFont(JFaceResources.getFont("com.veltera.plugins.editor.tooltip.Font"));
                    ColorProvider cp = VelteraEditorPlugin.getDefault().getColorProvider();
                    RGB rgb = JFaceResources.getColorRegistry().getRGB("com.veltera.plugins.editor.tooltip.Background");
                    styledText.setBackground(cp.getColor(rgb));
                    rgb = JFaceResources.getColorRegistry().getRGB("com.veltera.plugins.editor.tooltip.Foreground");
                    styledText.setForeground(cp.getColor(rgb));
                    // The editor itself is passed as the line style listener, so it styles the
                    // tooltip text.
                    styledText.addLineStyleListener(CobolSourceTextEditor.this);
                    styledText.setText(contents);
	                styledText.addListener(SWT.MouseExit, textListener);
	                styledText.addListener(SWT.MouseDown, textListener);
                    Point size = tip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                    // The text widget's x and the hover's y are converted from ruler coordinates
                    // to display coordinates to position the tip.
                    Point pt = control.toDisplay(textWidget.getBounds().x, e.y);
                    tip.setBounds(pt.x, pt.y, size.x, size.y);
                    tip.setVisible(true);
                }
            }

            // Clicking in the tip or leaving it disposes the tip and clears the reference, so the
            // next hover builds a fresh one.
            final Listener textListener = new Listener() {
                public void handleEvent(Event e) {
                    switch (e.type) {
                    case SWT.MouseExit:
                    case SWT.MouseDown:
                        tip.dispose();
                        tip = null;
                        break;
                    }
                }
            };

        	// Leaving the ruler disposes the tip but keeps the reference. mouseHover checks
        	// isDisposed before disposing again.
        	public void mouseExit(MouseEvent e) {
                if (tip != null && !tip.isDisposed())
                    tip.dispose();
            }
        });
	}

	/**
	 * Returns null when there is no screen program, which makes the reconciling strategy skip its
	 * work.
	 */
	public IProject getProject() {
		return screenProgram != null ? screenProgram.getProject() : null;
	}

}

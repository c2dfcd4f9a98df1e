/*
 * Generates program source from screen programs, taking them either from the active
 * ScreenProgramEditor or from screen program files in the current selection. execute picks the
 * path: with an editor active it offers a save and runs CodeGenerator directly, otherwise it
 * resolves the selection to files and calls generate once, or once per file inside a cancellable
 * progress dialog. generate uses the program of an open editor for the file when one is found, and
 * otherwise builds a ScreenProgram from the file. After each non-null result, doSelectFile shows
 * the file view and reveals the output, and the file's default editor is set to VelteraEditor.ID.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.veltera.plugins.editor.VelteraEditor;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;

import java.util.ListIterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

public class GenerateWowProgramHandler extends AbstractHandler {
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		final IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);

		// The active editor takes priority, so the selection is only read when the active part is
		// not a ScreenProgramEditor.
		if (part instanceof ScreenProgramEditor) {
			ScreenProgramEditor editor = (ScreenProgramEditor) part;
			ScreenProgram program = editor.getScreenProgram();
			
			// Declining the save prompt does not stop generation, because the generator works on
			// the editor's in-memory program either way.
			if (editor.isDirty()) {
				saveEditorIfRequired(editor, program);
			}			
			
			CodeGenerator generator = new CodeGenerator(program);
			IFile generateFile = generator.generate();
			// On a null result the reveal and the default-editor change are both skipped.
			if (generateFile != null) {
				doSelectFile(generateFile, window);

				IEditorDescriptor desc = IDE.getDefaultEditor(generateFile);
				// A missing or different default editor is replaced, so the generated file opens
				// in the velteRa editor.
				if (desc == null || !desc.getId().equals(VelteraEditor.ID)) {
					IDE.setDefaultEditor(generateFile, VelteraEditor.ID);
				}
			}			
		} else {
			ISelection selection = HandlerUtil.getCurrentSelection(event);
			final IFile[] files = getScreenProgramFiles(selection);
			// An empty or unrecognised selection ends the command with null before any generation
			// starts.
			if (files == null || files.length == 0) return null;

			// A single file is generated directly on the calling thread, with no progress dialog.
			if (files.length == 1) {
				generate(null, files[0], "Generate Program", true, true, null, HandlerUtil.getActiveWorkbenchWindow(event));
				return null;
			} else {
				ProgressMonitorDialog pmd = new ProgressMonitorDialog(HandlerUtil.getActiveShell(event));

				try {
					// The run is forked and cancellable, and each generate call checks the monitor
					// first and throws OperationCanceledException once cancel is pressed, so the
					// remaining files are not processed.
					pmd.run(true, true, new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) {
							if (monitor != null) {
								// The total work is one unit per file, matched by the worked(1) at
								// the end of each generate call.
								monitor.beginTask("Generate source files", files.length);
							}
							for (int i = 0; i < files.length; i++) {
								generate(null, files[i], "Generate Program", true, (i == 0), monitor, window);
							}
							if (monitor != null) {
								monitor.done();
							}
						}
					});
				} catch (InterruptedException e) {
					// Cancelled by the user; nothing to report.
				} catch (Exception e) {
					// pmd.run wraps failures from the runnable in InvocationTargetException, so
					// the cause carries the actual error text shown in the dialog.
					Throwable cause = e.getCause() != null ? e.getCause() : e;
					MessageDialog.openError(HandlerUtil.getActiveShell(event),
							Bundle.getString("generatewowprogram_lbl"), cause.toString());
					return null;
				}
			}
			
		}

		// This is reached on the editor path and after a multi-file run that raised no error
		// dialog, including one that was cancelled.
		return Boolean.TRUE;
	}

	public static void saveEditorIfRequired(ScreenProgramEditor editor, ScreenProgram program) {
		saveEditorsIfRequired(new ScreenProgramEditor[] { editor }, new ScreenProgram[] { program });
	}

	/**
	 * The question is asked once, on the first editor's shell, so editors must hold at least one
	 * entry; on yes, every editor in the array is saved.
	 */
	public static void saveEditorsIfRequired(ScreenProgramEditor[] editors, ScreenProgram[] programs) {
		String msg1 = Bundle.getString("program_has_been_modified_lbl");
		StringBuilder msg2 = new StringBuilder().append(msg1);
		if(MessageDialog.openQuestion(editors[0].getEditorSite().getShell(),
				Bundle.getString("generatewowprogram_lbl"), Bundle.getString("program_has_been_modified_lbl"))) {
			for (ScreenProgramEditor editor : editors) {
				editor.doSave(null);
			}
		}
		
	}
	
	/**
	 * The first selected element decides the source of the files, and an empty array, never null,
	 * is returned when no source matches.
	 */
	private IFile[] getScreenProgramFiles(ISelection selection) {
		IFile[] files;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			
			// Every selected element is then cast to IScreenProgramAdapter, so the whole selection
			// must be of that kind.
			if (ss.getFirstElement() instanceof IScreenProgramAdapter) {
				files = new IFile[ss.size()];
				int i = 0;
				for (ListIterator<?> iterator = ss.toList().listIterator(); iterator.hasNext(); ) {
					IScreenProgramAdapter adapter = (IScreenProgramAdapter) iterator.next();
					files[i++] = adapter.getScreenProgram().getFile();
				}					
			} else if (ss.getFirstElement() instanceof WowScreenDesignerEditPart) {
				ModelElement me = (ModelElement) ((WowScreenDesignerEditPart) ss.getFirstElement()).getModel();
				files = new IFile[] { me.getScreenProgram().getFile() };
			} else {
				files = new IFile[0];
			}			
		} else {
			files = new IFile[0];
		}
		
		return files;
	}
	
	/**
	 * editor may be null, in which case an open editor for file is looked up; this can run on the
	 * progress dialog's worker thread because UI work goes through syncExec and asyncExec.
	 */
	public static void generate(final ScreenProgramEditor editor, IFile file, String message, boolean save, boolean first, IProgressMonitor monitor, final IWorkbenchWindow window) {
		// Checking before any work lets a cancel take effect between files.
		if (monitor != null && monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		
		ScreenProgram program;
		ScreenProgramEditor se = editor;
		if (se == null) {
			se = PropertyDescriptorRegistry.findScreenProgramEditor(file);
		}

		if (se != null) {
			program = se.getScreenProgram();
			if (save && se.isDirty()) {
				final ScreenProgramEditor seP = se;
				final ScreenProgram programP = program;
				
				// The save dialog needs the UI thread, and syncExec blocks until the user answers,
				// so generation starts only after the save choice.
				Display.getDefault().syncExec(
						() -> { GenerateWowProgramHandler.saveEditorIfRequired(seP, programP); });					
			}
		} else {
			// With no open editor, the program is built from the file itself.
			program = new ScreenProgram(file);
		}
		
		CodeGenerator generator = new CodeGenerator(program);
		
		if (monitor != null) {
			monitor.subTask(Bundle.getString("generate_lbl") + " '" + program.getProgramName() + "'...");
		}

		IFile generateFile = generator.generate();
		if(generateFile != null) {
			doSelectFile(generateFile, window);

			IEditorDescriptor desc = IDE.getDefaultEditor(generateFile);
			if (desc == null || !desc.getId().equals(VelteraEditor.ID)) {
				IDE.setDefaultEditor(generateFile, VelteraEditor.ID);
			}
		}
		// Exactly one unit is reported per file, matching the beginTask total in execute.
		if (monitor != null) {
			monitor.worked(1);
		}
	}

	/**
	 * The work is queued on the UI thread so callers off that thread can use it; if opening the
	 * view fails, the stack trace is printed and the file is still revealed.
	 */
	private static void doSelectFile(IFile file, IWorkbenchWindow window) {
		final IFile fileP = file; 
		final IWorkbenchWindow windowP = window;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					windowP.getActivePage().showView("com.veltera.plugins.editor.views.VelteraFileView");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				BasicNewResourceWizard.selectAndReveal(fileP, windowP);
			}
		});
	}

}

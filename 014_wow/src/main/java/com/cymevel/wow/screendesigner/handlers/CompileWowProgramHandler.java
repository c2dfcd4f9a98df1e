/*
 * Compiles one or more screen programs in a background job. execute takes either the program of
 * the active screen program editor or the programs behind the current selection. compile finds
 * each program's open editor on the calling thread and schedules a job. The job's compile0 saves
 * dirty editors, optionally regenerates sources, collects the generated program files that exist
 * in the project's source folder and hands them to the builder. Steps that touch widgets or
 * editors are sent back to the display thread with syncExec. The builder's result is reported
 * through CompileHandler.showMessage.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.IsresourceBundle;
import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.handlers.CompileHandler;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CompileWowProgramHandler extends AbstractHandler {

    public CompileWowProgramHandler() {}

	public Object execute(ExecutionEvent event) throws ExecutionException {
        IEditorPart editor = HandlerUtil.getActiveEditor(event);
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
        // The command description becomes the title of the dialogs shown later. It stays empty
        // when the command is not defined.
        String cmdName = "";
        try {
            Command cmd = event.getCommand();
            cmdName = cmd.getDescription();
        } catch (NotDefinedException e) {}
        // The editor is the target only when it is also the active part. Otherwise, for example
        // when a view has focus, the selection decides what to compile.
        if (editor == part) {
            if (editor instanceof ScreenProgramEditor) {
                ScreenProgramEditor props = (ScreenProgramEditor) editor;
                compileScreenProgram(props, cmdName, window);
                return Boolean.TRUE;
            }
        } else {
            // The checked variant throws ExecutionException when there is no current selection.
            ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
            List<ScreenProgram> programs = getPrograms(selection);
            // A selection with nothing compilable gives null, and nothing runs.
            if (programs != null && !programs.isEmpty()) {
                try {
                    compile(programs, cmdName, window);
                } catch (CoreException e) {
                    PluginUtilities.log(e);
                    return null;
                }
                return Boolean.TRUE;
            }
        }
        return null;
    }
    
    /**
     * Maps a structured selection to its screen programs, accepting both program adapters and
     * designer edit parts. The LinkedHashMap keyed by file drops repeats of the same file and
     * keeps the order of first appearance. A single element of any other kind discards the whole
     * result, as does an empty or unstructured selection.
     */
    private List<ScreenProgram> getPrograms(ISelection selection) {
        Map<IFile, ScreenProgram> map = null;
        if (selection instanceof StructuredSelection) {
            StructuredSelection ss = (StructuredSelection)selection;
            if (ss.size() > 0) {
                map = new LinkedHashMap<IFile, ScreenProgram>();
                for (Object object : ss) {
                    if (object instanceof IScreenProgramAdapter) {
                        IScreenProgramAdapter adapter = (IScreenProgramAdapter)object;
                        ScreenProgram program = adapter.getScreenProgram();
                        map.put(program.getFile(), program);
                    }else if (object instanceof WowScreenDesignerEditPart) {
                        WowScreenDesignerEditPart part = (WowScreenDesignerEditPart)object;
                        ModelElement model = (ModelElement)part.getModel();
                        ScreenProgram program = model.getScreenProgram();
                        map.put(program.getFile(), program);
                    } else {
                        map = null;
                        break;
                    }
                }
            }
        }
        return map != null ? new ArrayList<ScreenProgram>(map.values()) : null;
    }

    private void compileScreenProgram(ScreenProgramEditor props,
            final String title, final IWorkbenchWindow window) {
        // Wraps the editor's single program in a list so it takes the same path as a
        // multi-selection.
        final List<ScreenProgram> programs = new ArrayList<ScreenProgram>();
        programs.add(props.getScreenProgram());
        try {
            compile(programs, title, window);
        } catch (CoreException e) {
        }
    }

    private static void generateSourcesIfRequired(final ScreenProgramEditor[] editors,
            final ScreenProgram[] screenPrograms, 
            final String title, final IWorkbenchWindow window) {
        boolean generate = false;
        IPreferenceStore store = VelteraEditorPlugin.getDefault().getPreferenceStore();
        String id = "veltera.askgenbefcomp";
        // A stored value takes precedence over the plugin default.
        int intVal = store.contains(id) ? store.getInt(id) : store.getDefaultInt(id);
        // preference values: 0 = always generate, 1 = never generate, 2 = ask
        if (intVal == 2) {
            MessageDialogWithToggle dlg =
                MessageDialogWithToggle.openYesNoQuestion(window.getShell(), title,
                        IsresourceBundle.getString("generate_before_comp_msg"),
                        IsresourceBundle.getString("remem_my_dec_msg"),
                        false, store, id);
            generate = dlg.getReturnCode() == IDialogConstants.YES_ID;
            // When the user ticks the toggle, the answer is stored as 0 or 1, so later compiles
            // skip the question.
            if (dlg.getToggleState()) {
                store.setValue("veltera.askgenbefcomp",
                        generate ? 0 : 1);
            }
        } else
            generate = intVal == 0;
        if (generate) {
            // editors and screenPrograms are parallel arrays. An entry in editors is null when its
            // program has no open editor.
            for (int i = 0; i < screenPrograms.length; i++) {
                GenerateWowProgramHandler.generate(editors[i], screenPrograms[i].getFile(), title, false,
                        true, null, window);
            }
        }
    }

    private void compile(final List<ScreenProgram> programs, 
            final String title, final IWorkbenchWindow window) throws CoreException {
        final int programCount = programs.size();
        // Filled in the same order as programs, so compile0 can pair editors and programs by
        // index.
        final ScreenProgramEditor[] editors = new ScreenProgramEditor[programCount];
        final ScreenProgram firstProgram = programs.size() > 0 ? 
                programs.get(0) : null;
        int i = 0;
        // Open editors are looked up here, on the calling thread, before the job starts.
        for(ScreenProgram program: programs) {
            final ScreenProgramEditor editor = PropertyDescriptorRegistry
            .findScreenProgramEditor(program.getFile());
            editors[i++] = editor;
        }
        // The job returns OK after showing the result message and CANCEL when a cancelled
        // operation reaches it. Any other exception is logged and returned as an ERROR status.
        Job job = new Job("Compile programs") { //$NON-NLS-1$
                protected IStatus run(IProgressMonitor monitor) {
                    try {
                        int[] retVals = compile0(
                                programs, editors, title, monitor, window);
                        CompileHandler.showMessage(retVals, programCount,
                                CodeGenerator.getProgramFileName(firstProgram.getProgramName()), window.getShell());
                        return Status.OK_STATUS; 
                    } catch (OperationCanceledException e) {
                        return Status.CANCEL_STATUS; 
                    } catch (Exception e) {
                    	PluginUtilities.log(e.getMessage(), e);
                    	return new Status(IStatus.ERROR, 
                    			"com.veltera.plugins.editor.VelteraEditor",  //$NON-NLS-1$
                    			e.getMessage(), e);                    	
                    } 
                }
        };
        // The job is registered with the progress service before scheduling, so the progress
        // dialog opens when the job starts to run.
        PlatformUI.getWorkbench().getProgressService().showInDialog(
                window.getShell(), job);
        job.schedule();
    }

    /**
     * Runs on the job thread. Returns the builder's result for the generated files that exist, or
     * a fixed two-element array when there are none.
     */
    private int[] compile0(final List<ScreenProgram> programs, 
            final ScreenProgramEditor[] editors,
            final String title, IProgressMonitor monitor, 
            final IWorkbenchWindow window) throws CoreException {
        List<IFile> files = new ArrayList<IFile>();
        final int programCount = programs.size();
        List<ScreenProgramEditor> editorsToBeSaved = 
            new ArrayList<ScreenProgramEditor>();
        List<ScreenProgram> programsToBeSaved =
            new ArrayList<ScreenProgram>();
        final ScreenProgramEditor[] editorArray = new ScreenProgramEditor[programCount];
        int i = 0;
        // Build settings and properties come from the first program's project and apply to all
        // files built together.
        IProject p = programs.get(0).getProject();
        for (ScreenProgram program : programs) {
            ScreenProgramEditor editor = editors[i];
            // Only dirty open editors are offered for saving. editorArray keeps every slot, nulls
            // included, for the generation step.
            if (editor != null && editor.isDirty()) {
            	editorsToBeSaved.add(editor);
            	programsToBeSaved.add(program);
            }
            editorArray[i++] = editor;
        }
        
        if (!editorsToBeSaved.isEmpty()) {
        	
        	// Saving, like the generation prompt below, touches widgets, so both run on the
        	// display thread. syncExec blocks the job until each finishes, which keeps the order
        	// save, then generate, then build.
        	window.getShell().getDisplay().syncExec(()->
                GenerateWowProgramHandler.saveEditorsIfRequired(
                        editorsToBeSaved.toArray(new ScreenProgramEditor[editorsToBeSaved.size()]),
                        programsToBeSaved.toArray(new ScreenProgram[programsToBeSaved.size()]))
            );
        }

        // This array is taken before the loop below, which empties programs.
        final ScreenProgram[] programArray = 
            programs.toArray(new ScreenProgram[programs.size()]);
        window.getShell().getDisplay().syncExec(() ->
			generateSourcesIfRequired(editorArray, 
					programArray, title, window)
        );
        for(int j = 0; j < programCount; j++) {
            // Removing from the front consumes the caller's list in order, so the list is empty
            // after the loop.
            ScreenProgram program = programs.remove(0);
            String name = CodeGenerator.getProgramFileName(program.getProgramName());
            IContainer folder = null;
            try {
                folder = PluginUtilities.getSourceFolder(program.getProject());
            } catch (CoreException e) {
                PluginUtilities.log(e);
                // A project whose source folder cannot be resolved is logged and skipped, and the
                // remaining programs are still processed.
                continue;
            }
            IResource resource = PluginUtilities.findMember(folder, new Path(name));
            if (resource instanceof IFile) {
                IFile file = (IFile)resource;
                // Refreshing first brings the workspace's view of the file up to date with disk,
                // so a file just written by generation passes the exists check.
                file.refreshLocal(IResource.DEPTH_ZERO, null);
                if (file.exists()) {
                    files.add(file);
                }
            }
        }
        if (!files.isEmpty()) {
            String checkFileOptProp = PluginUtilities.getPersistentProperty(p,
                    "Default", 
                    "veltera.checkfileopt");
            // True when the option is set to anything other than ___veltera.option.false.
            boolean debugInfoProp = checkFileOptProp != null && !checkFileOptProp.equals("___veltera.option.false");
            // The current setting mode and the source directory property are passed to the builder
            // unchanged.
            String buildSettingMode = PluginUtilities.getCurrentSettingMode(p);
            String sourcesFolder = PluginUtilities.getPersistentProperty(p,
                    "Default", "sourcedir");

            return VelteraBuilder.buildFiles(
                    files.toArray(new IFile[files.size()]), p, buildSettingMode,
                    sourcesFolder, monitor, -1, debugInfoProp, null);
        } else {
            return new int[] {0, 1};
        }

    }

}

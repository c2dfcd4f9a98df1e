/*
 * Wizard that adds a new form to an existing screen program. init stores the workbench and the
 * selection, and addPages needs both: it builds the single FormCreationPage and seeds it with a
 * free name taken from the selected program. performFinish opens or reuses the screen program
 * editor for the chosen file and marks it dirty. It then appends a form with the page's name to
 * both the editor and its ScreenProgram, and finally refreshes the structural navigator and
 * selects the program there. performFinish itself writes nothing to disk.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Wizard for creating new forms.
 */
public class NewFormWizard extends Wizard implements INewWizard
{
    /**
     * The form creation page.
     */
    private FormCreationPage page1;
    /**
     * The structured selection.
     */
    private IStructuredSelection selection;
    /**
     * The currently active workbench.
     */
    private IWorkbench workbench;

    public NewFormWizard() {
    }

    public void addPages()
    {
        page1 = new FormCreationPage(
                "newFormCreationPage",Bundle.getString("form_name_lbl")+":", //$NON-NLS-1$ //$NON-NLS-2$
                selection,
                Bundle.getString("create_new_form_lbl"), //$NON-NLS-1$
                Bundle.getString("create_new_form_lbl")); //$NON-NLS-1$
        // The page is attached to this wizard before addPage runs.
        page1.setWizard(this);

        // With no screen program selected, the suggestion falls back to "form-1".
        String suggestedName = getSuggestedName(getSelectedProgram(),"form-"); //$NON-NLS-1$
        page1.setElementName(suggestedName);

        addPage(page1);
    }
    public IStructuredSelection getSelection() {
        return selection;
    }
    public IWorkbench getWorkbench() {
        return workbench;
    }
    /**
     * Gets the currently selected screen program in the Navigator.
     */
    protected final ScreenProgram getSelectedProgram() {
        // Only the first selected element counts, and only when it is an IScreenProgramAdapter.
        if (selection != null && !selection.isEmpty()) {
            Object sel = selection.getFirstElement();
            if (sel instanceof IScreenProgramAdapter) {
                return ((IScreenProgramAdapter)sel).getScreenProgram();
            }
        }
        return null;
    }
    /**
     * Gets the suggested name for a new element.
     */
    protected final static String getSuggestedName(ScreenProgram prg, String prefix) {
        if (prg == null) {
            return prefix+"1"; //$NON-NLS-1$
        } else {
            // Counts up from 1 until findForm reports no match (a negative index). With "form-1"
            // and "form-2" present it returns "form-3"; with only "form-2" present it returns
            // "form-1".
            int i = 1;
            String suggestedName;
            while (prg.findForm(suggestedName = prefix+Integer.toString(i)) >= 0) {
                i++;
            }
            return suggestedName;
        }
    }
    public boolean performFinish()
    {
        IFile progFile = page1.getProgramFile();
        // Returning false keeps the wizard open when no program file is chosen.
        if (progFile == null) {
            return false;
        }

        // With no active window or no active page, nothing is added, yet the method still returns
        // true and the wizard closes.
        IWorkbenchWindow window = getWorkbench().getActiveWorkbenchWindow();
        try {
            if (window != null) {
                IWorkbenchPage page = window.getActivePage();
                if (page != null) {
                    FileEditorInput input = new FileEditorInput(progFile);
                    IEditorPart editorPart = page.findEditor(input);
                    ScreenProgramEditor editor = null;
                    // An editor open on this input that is not a ScreenProgramEditor is not
                    // reused. Instead, the screen program editor id is opened, and MATCH_ID |
                    // MATCH_INPUT lets the workbench reuse an editor that matches both that id and
                    // the input.
                    if (editorPart == null || !(editorPart instanceof ScreenProgramEditor)) {
                        editor = (ScreenProgramEditor)page.openEditor(input, "com.cymevel.wow.screendesigner.WowScreenProgramEditor", //$NON-NLS-1$
                                true, IWorkbenchPage.MATCH_ID | IWorkbenchPage.MATCH_INPUT);
                    } else {
                        editor = (ScreenProgramEditor)editorPart;
                    }
                    editor.setDirty(true);

                    ScreenProgram screenProgram = editor.getScreenProgram();
                    // getElementName returns the trimmed name that the page last validated, and
                    // null if the last check failed.
                    Form form = createDefaultForm(page1.getElementName(), screenProgram);
                    editor.addForm(form);
                    // The form goes to the editor first and then to the ScreenProgram that the
                    // editor exposes, so the view and the model hold the same Form object.
                    screenProgram.addForm(form);

                    IVelteraNavigator navigator = PluginUtilities.findStructuralNavigator();
                    if (navigator != null) {
                        navigator.refresh(screenProgram.getFile().getProject());
                        if (!navigator.isVisible()) {
                            navigator.getViewSite().getPage().bringToTop(navigator);
                        }
                        // asyncExec defers the reveal until after the current UI event, once this
                        // finish call has returned. The tree path is the project, followed by a
                        // fresh adapter for the program file.
                        getContainer().getShell().getDisplay().asyncExec(() -> {
                            TreeSelection sel = new TreeSelection(new TreePath(new Object[]
                            {screenProgram.getProject(),new ScreenProgramAdapter(screenProgram.getFile())}));
                            navigator.selectReveal(sel);
                        });
                    }
                }
            }
        } catch (PartInitException exc) {
            MessageDialog.openError(getShell(), Bundle.getString("create_new_form_lbl"), exc.getMessage()); //$NON-NLS-1$
            return false;
        }
        return true;
    }
    /**
     * Shows a Yes/No message dialog.
     */
    protected int openMessageDialog(String title, String message) {
        // The one-element array lets the lambda hand its result back. syncExec blocks until the
        // dialog closes, and the result is the index of the pressed button: 0 for Yes, 1 for No.
        final int[] res = new int[] {0};
        Display.getDefault().syncExec(() -> {
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            MessageDialog dlg = new MessageDialog(shell,
                    title, null, message,
                    MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,
                    IDialogConstants.NO_LABEL}, 0);
            res[0] = dlg.open();
        });
        return res[0];
    }

    /**
     * Creates the default form.
     */
    public static Form createDefaultForm(String name, ScreenProgram screenProgram)
    {
        // Only the name is set on the new form.
        Form form = new Form();
        form.setName(name);
        return form;
    }

    /**
     * The workbench calls init before addPages, which reads the stored selection.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.workbench = workbench;
        this.selection = selection;
    }
}

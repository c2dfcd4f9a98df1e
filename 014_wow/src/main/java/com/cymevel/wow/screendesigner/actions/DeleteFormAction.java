/*
 * Deletes the screen forms selected in a navigator through the Eclipse refactoring framework, so
 * the deletion goes through a wizard and can be undone. selectionChanged stores the selected
 * FormAdapter objects, and run wraps them in MyDeleteProcessor inside a DeleteRefactoring and
 * opens MyRefactoringWizard on it. The processor builds one DeleteChange per form under a
 * CompositeChange. Each DeleteChange removes its form from the ScreenProgram, prunes the form's
 * resources and returns an UndoDeleteChange that remembers where the form was. Both kinds of
 * change end by scheduling a refresh on the UI thread, which updates the navigator and then either
 * the open editor or the saved program.
 */
package com.cymevel.wow.screendesigner.actions;

import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.FormAdapter;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.DeleteProcessor;
import org.eclipse.ltk.core.refactoring.participants.DeleteRefactoring;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Action for deleting screens
 *
 */
public class DeleteFormAction extends Action implements IObjectActionDelegate {
    private FormAdapter[] selection;

    /**
     * Strips only the last extension from the program file's name, so "orders.scr" gives "orders",
     * "a.b.c" gives "a.b", and a name with no dot is returned unchanged.
     */
    static String getProgramName(FormAdapter first) {
        String prg = first.getProgramFile().getName();
        int pno = prg.lastIndexOf('.');
        if (pno >= 0) {
            prg = prg.substring(0, pno);
        }
        return prg;
    }

    /**
     * Defers intRefresh to the SWT UI thread with asyncExec, so its workbench and editor calls run
     * there whatever thread performs the change.
     */
    static void refresh(FormAdapter adapter, ScreenProgram program, boolean removing, int n) {
        Display.getDefault().asyncExec(() -> intRefresh(adapter, program , removing, n));
    }

    /**
     * Refreshes the parent node in the structural navigator, then repeats the model change in any
     * ScreenProgramEditor open on the program file and marks that editor dirty. The removing flag
     * chooses between removing the form by name and re-inserting it at index n.
     */
    private static void intRefresh(FormAdapter adapter, ScreenProgram program, boolean removing, int n) {
        final IFile file = adapter.getProgramFile();

        final IVelteraNavigator navigator = PluginUtilities.findStructuralNavigator();
        if (navigator != null) {
            navigator.refresh(adapter.getParent());
        }
        final IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .findEditor(new FileEditorInput(file));
        if (editor instanceof ScreenProgramEditor) {
            final ScreenProgramEditor sp = (ScreenProgramEditor) editor;
            if (removing) {
                sp.removeForm(adapter.getForm().getName());
            } else {
                sp.addForm(n, adapter.getForm());
            }
            sp.setDirty(true);
        } else {
            // No ScreenProgramEditor is open on the file that could be marked dirty, so the
            // program is saved at once.
            program.save();
        }
    }

    public void setActivePart(final IAction action, final IWorkbenchPart targetPart) {
    }

    /**
     * Lets the class also run as a plain JFace Action by delegating with a null IAction, which
     * run(IAction) does not use.
     */
    public void run() {
        this.run(null);
    }

    public void run(final IAction action) {
        // Nothing is deleted until selectionChanged has received a structured selection.
        if (this.selection == null)
            return;

        final MyDeleteProcessor processor = new MyDeleteProcessor(this.selection);

        final DeleteRefactoring refactoring = new DeleteRefactoring(processor);

        final MyRefactoringWizard wizard = new MyRefactoringWizard(refactoring, 4);
        wizard.setDefaultPageTitle(Bundle.getString("delete_forms_lbl"));
        final RefactoringWizardOpenOperation operation = new RefactoringWizardOpenOperation(wizard);

        try {
            String titleForFailedChecks = "Delete screen";
            // Opens the wizard on the active shell and uses the title if the condition checks
            // fail. The InterruptedException raised when the user cancels during the initial
            // checks is ignored.
            operation.run(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), titleForFailedChecks);
        } catch (InterruptedException exception) {
            // Do nothing
        }
    }

    /**
     * Copies every selected element into a FormAdapter array, which assumes each one is a
     * FormAdapter. Any other kind of selection clears the stored array, so run then does nothing.
     */
    public void selectionChanged(final IAction action, final ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            @SuppressWarnings("rawtypes")
            final List list = ((IStructuredSelection) selection).toList();
            this.selection = new FormAdapter[list.size()];
            list.toArray(this.selection);
        } else {
            this.selection = null;
        }
    }

    /**
     * Both condition checks always return OK and no participants are loaded, so the refactoring
     * consists only of the changes built in createChange.
     */
    static class MyDeleteProcessor extends DeleteProcessor {

        private FormAdapter[] elements = new FormAdapter[0];

        MyDeleteProcessor(FormAdapter[] elements) {
            this.elements = elements;
        }

        @Override
        public RefactoringStatus checkFinalConditions(final IProgressMonitor pm, final CheckConditionsContext context) throws CoreException, OperationCanceledException {
            return RefactoringStatus.create(Status.OK_STATUS);
        }

        @Override
        public RefactoringStatus checkInitialConditions(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
            return RefactoringStatus.create(Status.OK_STATUS);
        }

        @Override
        public Change createChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
            // Builds one DeleteChange per form and names the composite after the program of the
            // first form. This relies on the array being non-empty and on all forms coming from
            // one program.
            final Change[] changes = new Change[this.elements.length];
            for (int i = 0; i < this.elements.length; i++) {
                changes[i] = new DeleteChange(this.elements[i]);
            }
            return new CompositeChange(getProgramName(this.elements[0]), changes);
        }

        @Override
        public Object[] getElements() {
            return this.elements;
        }

        @Override
        public String getIdentifier() {
            return this.getClass().getName();
        }

        @Override
        public String getProcessorName() {
            return "MyDeleteProcessor";
        }

        @Override
        public boolean isApplicable() throws CoreException {
            return true;
        }

        @Override
        public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants participants)
        throws CoreException {
            return new RefactoringParticipant[0];
        }
    }

    /**
     * Adds no input pages, so the wizard shows only the pages the refactoring framework supplies
     * itself.
     */
    static class MyRefactoringWizard extends RefactoringWizard {
        MyRefactoringWizard(final Refactoring refactoring, final int flags) {
            super(refactoring, flags);
        }

        @Override
        protected void addUserInputPages() {
            // No user input required.
        }
    }

    /**
     * getName supplies the form's label, which is what the wizard lists for this change.
     */
    static class DeleteChange extends Change {
        FormAdapter element;

        public DeleteChange(final FormAdapter element) {
            this.element = element;
        }

        @Override
        public Object getModifiedElement() {
            return this.element;
        }

        @Override
        public String getName() {
            return this.element.getLabel();
        }

        /**
         * Notification that this change is about to be validated.
         * Nothing to initialize.
         */
        @Override
        public void initializeValidationData(final IProgressMonitor pm) {
            // Do nothing.
        }

        @SuppressWarnings("rawtypes")
        @Override
        public Object getAdapter(Class adapter) {
            return super.getAdapter(adapter);
        }

        @Override
        public RefactoringStatus isValid(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
            return RefactoringStatus.create(Status.OK_STATUS);
        }

        @Override
        public Change perform(final IProgressMonitor pm) throws CoreException {
            // Removes the form from its program and keeps the index it held, so the undo can put
            // it back in the same place. It then prunes the resources the form used. The returned
            // UndoDeleteChange is the undo that the framework records.
            final ScreenProgram program = PropertyDescriptorRegistry.getScreenProgram(this.element.getProgramFile());
            final int n = program.removeForm(this.element.getForm());
            program.pruneResources(this.element.getForm());
            refresh(this.element, program, true, -1);
            return new UndoDeleteChange(this.element, n);
        }
    }

    /**
     * Reverses a DeleteChange by inserting the form again at its recorded index and restoring its
     * pruned resources. For example, a form removed from index 2 returns at index 2, so the order
     * of forms is kept.
     */
    static class UndoDeleteChange extends DeleteChange {
        private int n;

        public UndoDeleteChange(final FormAdapter element, final int n) {
            super(element);
            this.n = n;
        }

        @Override
        public Change perform(final IProgressMonitor pm) throws CoreException {
            final ScreenProgram program = PropertyDescriptorRegistry.getScreenProgram(this.element.getProgramFile());
            program.addForm(this.n, this.element.getForm());
            program.restoreResources(this.element.getForm());
            refresh(this.element, program, false, this.n);
            // Returning null means this undo provides no redo change.
            return null;
        }
    }
}

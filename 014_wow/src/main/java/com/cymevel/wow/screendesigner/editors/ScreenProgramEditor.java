/*
 * A multi-page workbench editor for a screen program: it loads the program from a workspace file
 * or from any other storage input, then shows one graphical form page per form, followed by a
 * final Cobol source page. The formEditor and formInput vectors are kept index-aligned with the
 * pages, so form i is page i and the Cobol page sits at index formEditor.size(). Workspace deltas
 * close the editor when its file is removed or rewritten. Look-and-feel and preference changes
 * queue UI refreshes that run at once when the editor is active, or on its next setFocus. Saving
 * writes every form, then the Cobol source, then the program.
 */
package com.cymevel.wow.screendesigner.editors;

import com.veltera.plugins.editor.lafs.LookAndFeelManager;
import com.veltera.plugins.editor.util.UpdateOperation;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.editors.input.FormEditorInput;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.propertysheet.pages.TabbedPropertySheetPage;
import com.cymevel.wow.screendesigner.util.ImageProvider;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.IShowInSource;
import org.eclipse.ui.part.ShowInContext;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class ScreenProgramEditor extends org.eclipse.ui.forms.editor.FormEditor implements IResourceChangeListener,
        IPropertyChangeListener, IGotoMarker {
    public static final String ID = "com.cymevel.wow.screendesigner.WowScreenProgramEditor";
    /**
     * Holds the input cast in setInput. Only an IFileEditorInput makes the editor dirty-capable
     * and saveable; any other storage input is edited as a temporary copy.
     */
    private IStorageEditorInput storageInput;
    private ScreenProgram screenProgram;
    /**
     * Element i is the editor for page i and pairs with formInput element i. setInput replaces
     * both vectors, and addForm and removeForm must change them at the same index.
     */
    private Vector<FormEditor> formEditor = new Vector<FormEditor>();
    private Vector<FormEditorInput> formInput = new Vector<FormEditorInput>();

    /**
     * Set by pageChange whenever a form page becomes active. It keeps its value while the Cobol
     * page is shown.
     */
    private FormEditor lastActiveGraphicalEditor;
    private ScreenProgramContentOutline outline;
    private TabbedPropertySheetPage tabbedPropertySheetPage;
    /**
     * Combined with super.isDirty, so either this flag or any nested page can make the editor
     * dirty.
     */
    private boolean dirty;
    /**
     * Cleared for the duration of doSave so that the editor's own writes to the file do not close
     * it through resourceChanged.
     */
    private boolean resourceListenerEnabled = true;
    /**
     * Null until addPages creates the source page.
     */
    private CobolSourcePage cobolSourceEditor;

    // Contains all the operations that should be performed
    // when the focus returns to the editor
    private List<UpdateOperation> updateOperations = new ArrayList<UpdateOperation>();

    public ScreenProgramEditor() {
        super();
        // Listeners are registered before any input is known. setInput removes them again for
        // non-file inputs, and dispose removes them for all inputs.
        addListeners();
    }

    public CobolSourcePage getCobolSourceEditor() {
        return cobolSourceEditor;
    }

    public void resourceChanged(IResourceChangeEvent event) {
        if (!resourceListenerEnabled) {
            return;
        }
        IEditorInput input = getEditorInput();
        // The cast assumes a file input; for any other input, setInput unregisters this listener.
        IFile file = ((IFileEditorInput) input).getFile();

        IResourceDelta delta;
        // findMember returns null when the delta does not touch this editor's file, so unrelated
        // workspace changes are ignored.
        if ((delta = event.getDelta().findMember(file.getFullPath())) != null) {
            switch (delta.getKind()) {
                case IResourceDelta.REMOVED:
                    closeEditor();
                    break;
                case IResourceDelta.CHANGED:
                    // A content change closes the editor without saving, dropping the in-memory
                    // model rather than merging with the new file contents.
                    if ((delta.getFlags() & IResourceDelta.CONTENT) == IResourceDelta.CONTENT) {
                        closeEditor();
                    } else if ((delta.getFlags() & 0x800) == 0x800) {
                        closeEditor();
                    }
                    break;
            }
            if (delta.getKind() == IResourceDelta.REMOVED) {
                closeEditor();
            }
        }
    }

    private void closeEditor() {
        // Closing this way discards unsaved changes.
        closeEditor(false);
    }

    /**
     * Closes the editor from the user interface thread
     * 
     * @param save
     */
    public void closeEditor(final boolean save) {
        final Runnable close = () -> {
            try {
                getSite().getWorkbenchWindow().getActivePage().closeEditor(ScreenProgramEditor.this, save);
            } catch (Exception e) {
            }
        };
        // The editor must be closed in the user interface thread
        Display.getDefault().asyncExec(close);
    }

    /**
     * Widens the protected inherited method to public so it can be called from outside the editor
     * hierarchy.
     */
    public void setActivePage(int newPage) {
        super.setActivePage(newPage);
    }

    /**
     * Listen for workspace resource changes and property changes
     */
    private void addListeners() {
        // POST_CHANGE only, so resourceChanged sees deltas after the workspace has applied them.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
        LookAndFeelManager.getInstance().addPropertyChangeListener(this);
        WowScreenDesignerPlugin.getDefault().getPreferenceStore().addPropertyChangeListener(this);
    }

    /**
     * Clean up.
     */
    private void removeListeners() {
        // Called from dispose and, for non-file inputs, from setInput. Removing a listener that is
        // not registered has no effect, so running both paths is harmless.
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
        LookAndFeelManager.getInstance().removePropertyChangeListener(this);
        WowScreenDesignerPlugin.getDefault().getPreferenceStore().removePropertyChangeListener(this);
    }

    public void dispose() {
        removeListeners();
        super.dispose();
    }

    public void setPageText(int pageIndex, String text) {
        super.setPageText(pageIndex, text);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        // Makes the workbench query isDirty again so the title and save actions reflect the new
        // state.
        editorDirtyStateChanged();
    }

    public boolean isDirty() {
        // Non-file inputs never report dirty, in line with doSave doing nothing for them.
        return (storageInput instanceof IFileEditorInput) && (dirty || super.isDirty());
    }

    public void activateCobolSourceEditor() {
        // Relies on the Cobol source page being added last.
        setActivePage(this.getPageCount() - 1);
    }

    protected void addPages() {
        try {
            ImageProvider ip = WowScreenDesignerPlugin.getDefault().getImageProvider();
            // j tracks the page index; it equals i inside the loop and ends at formInput.size().
            // For example, with three forms the forms occupy pages 0, 1 and 2, and the Cobol page
            // goes to page 3.
            int j = 0;
            for (int i = 0; i < formInput.size(); i++, j++) {
                // The editors and inputs come from setInput, so setInput must have run before
                // addPages fills the pages.
                addPage(formEditor.elementAt(i), formInput.elementAt(i));
                setPageText(j, formInput.elementAt(i).getName());
                setPageImage(j, ip.getImage("/form.png"));
            }

            // aggiungo la pagina per la visualizzazione del sorgente Cobol
            cobolSourceEditor = new CobolSourcePage(this);
            // The source page gets the whole storage input, not a single form input.
            addPage(cobolSourceEditor, storageInput);
            setPageText(j, com.cymevel.wow.screendesigner.Bundle.getString("events_lbl"));
            setPageImage(j, ip.getImage("/eventseditor.png"));
        } catch (PartInitException e) {
            e.printStackTrace();
        }
    }

    public void addForm(com.cymevel.wow.screendesigner.beans.Form form) {
        addForm(-1, form);
    }

    /**
     * counter is the insertion position; a negative or out-of-range value appends the form after
     * the existing ones.
     */
    public void addForm(int counter, com.cymevel.wow.screendesigner.beans.Form form) {
        FormEditorInput input = new FormEditorInput(form, screenProgram);
        if ((counter < 0) || (counter >= formInput.size())) {
            formInput.addElement(input);
        } else {
            // inserisco il form nella posizione
            // specificata
            formInput.add(counter, input);
        }

        // The same index rule as for formInput keeps the two vectors aligned.
        FormEditor editor = createFormEditor();
        if ((counter < 0) || (counter >= formEditor.size())) {
            formEditor.addElement(editor);
        } else {
            formEditor.add(counter, editor);
        }

        editor.setSite(this.getSite());
        editor.setInput(input);

        try {
            // init receives the same input that was just set, with the editor site of this
            // multi-page editor.
            editor.init(getEditorSite(),input);

            // Last form index after the insertion. For example, with two forms and counter -1 the
            // vectors reach size 3, so counter becomes 2 and the new page lands before the Cobol
            // page, which moves to 3.
            int pagesize = formEditor.size() - 1;

            if ((counter < 0) || (counter > pagesize)) {
                counter = pagesize;
            }

            // The outline entry for the new form is inserted at this same index.
            addPage(counter, editor, input);

            // creo l'outline page per il nuovo form
            getOutlinePage().addFormOutline(counter, editor.getOutlinePage());

            setPageText(counter, form.getName());
            setPageImage(counter,
                    WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/form.png"));
            // Activating the page runs pageChange, which also refreshes the outline and the
            // property sheet.
            setActivePage(counter);
        } catch (PartInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first form whose name matches ignoring case, or -1 when none matches. The result
     * is also the form's page index.
     */
    public int indexOfForm(String formName) {
        int idx = -1;
        for (int i = 0; i < formInput.size(); i++) {
            FormEditorInput fei = formInput.elementAt(i);
            if (fei.getForm().getName().equalsIgnoreCase(formName)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    public void setCurrentForm(String formName) {
        int idx = indexOfForm(formName);
        if (idx >= 0) {
            setActivePage(idx);
        }
    }

    public void removeForm(String formName) {
        int idx = indexOfForm(formName);
        // The vectors, the outline entry and the page are removed at one index so the three stay
        // aligned. An unknown name changes nothing.
        if (idx >= 0) {
            formEditor.removeElementAt(idx);
            formInput.removeElementAt(idx);
            // rimuovo anche la relativa pagina dall'outline
            getOutlinePage().removeFormOutline(idx);
            removePage(idx);
        }
    }

    private FormEditor createFormEditor() {
        return new FormEditor(this);
    }

    public ScreenProgram getScreenProgram() {
        return screenProgram;
    }

    /**
     * Carica lo screen program dall'input e prepara un form editor per ogni form
     */
    protected void setInput(IEditorInput input) {
        // The input must be an IStorageEditorInput; the cast below assumes it.
        super.setInput(input);
        storageInput = (IStorageEditorInput) input;
        IFile file = null;

        if (storageInput instanceof IFileEditorInput) {
            file = ((IFileEditorInput) storageInput).getFile();
            // For a workspace file, the program is built from the IFile and no explicit load call
            // is made here.
            screenProgram = new ScreenProgram(file);
        } else { // input non legato a un file del workspace
            try {
                // Without a workspace file, the program is bound to a file in the temp directory
                // named after the input. Its contents are then read from the storage stream, which
                // try-with-resources closes. Any failure is only printed.
                String tmpDir = System.getProperty("java.io.tmpdir", ".");
                File jfile = new File(tmpDir + File.separator + input.getName());
                screenProgram = new ScreenProgram(jfile);

                try (InputStream stream = storageInput.getStorage().getContents()) {
                    screenProgram.load(stream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // There is no workspace file to watch, and resourceChanged's cast to IFileEditorInput
            // would not hold.
            removeListeners();
        }

        setPartName(input.getName());

        com.cymevel.wow.screendesigner.beans.Form[] forms = screenProgram.getForms();
        // Fresh vectors drop any earlier editors. The new editors only get a site and input here;
        // init and page creation happen in addPages.
        formInput = new Vector<FormEditorInput>();
        formEditor = new Vector<FormEditor>();
        for (com.cymevel.wow.screendesigner.beans.Form form : forms) {
            FormEditorInput formInput = new FormEditorInput(form, screenProgram);
            this.formInput.addElement(formInput);
            FormEditor fed = createFormEditor();
            formEditor.addElement(fed);
            fed.setSite(this.getSite());
            fed.setInput(formInput);
        }
        // The program's file name replaces the input name set above.
        setPartName(screenProgram.getFileName());
    }

    public FormEditor[] getFormEditors() {
        // Returns a snapshot array, so the update loops iterate a copy rather than the live
        // vector.
        FormEditor[] array = new FormEditor[formEditor.size()];
        return formEditor.toArray(array);
    }

    public int getFormEditorCount() {
        return formEditor.size();
    }

    /**
     * Reports one unit of work per form when a monitor is given; a null monitor skips all
     * reporting.
     */
    private void intUpdateUI(IProgressMonitor monitor) {
        FormEditor[] formEditors = getFormEditors();
        if (monitor != null) {
            monitor.beginTask(com.cymevel.wow.screendesigner.Bundle.getString("updating_ui_lbl") + "...",
                    formEditors.length);
        }

        for (FormEditor fe : formEditors) {
            FormModel fm = fe.getModel().getFormModel();

            if (monitor != null) {
                monitor.subTask(com.cymevel.wow.screendesigner.Bundle.getString("updating_lbl") + " "
                        + fm.getName() + "...");
            }

            fm.updateUI();

            if (monitor != null) {
                monitor.worked(1);
            }
        }
        if (monitor != null) {
            monitor.done();
        }
    }

    /**
     * 
     * @param immediate se true aggiorna lo stato immediatamente, altrimenti
     *        aggiorna alla prossima attivazione del relativo editor
     */
    public void updateControlDecorations(boolean immediate, final String propertyId) {
        IRunnableWithProgress r = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) {
                intUpdateControlDecorations(propertyId);
            }
        };
        // No progress monitor is passed for decoration updates.
        executeUpdateOperation(immediate, new UpdateOperation(r, getEditorSite().getShell(), null));
    }

    private void intUpdateControlDecorations(String propertyId) {
        FormEditor[] formEditors = getFormEditors();
        for (FormEditor fe : formEditors) {
            FormModel fm = fe.getModel().getFormModel();
            fm.updateControlDecorations(propertyId);
        }
    }

    /**
     * Aggiorna la UI di tutti i form
     * 
     * @param immediate se true aggiorna immediatamente, altrimenti
     *        aggiorna alla prossima attivazione del relativo editor
     */
    public void updateUI(boolean immediate, IProgressMonitor monitor) {
        IRunnableWithProgress r = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) {
                intUpdateUI(monitor);
            }
        };
        executeUpdateOperation(immediate, new UpdateOperation(r, getEditorSite().getShell(), monitor));
    }

    /**
     * Se immediate e` true esegue immediatamente l'operazione, altrimenti la procrastina
     * 
     * @param immediate
     * @param operation
     */
    private void executeUpdateOperation(boolean immediate, UpdateOperation operation) {
        // Deferred operations are queued and later run in FIFO order by setFocus.
        if (immediate) {
            operation.execute();
        } else {
            operation.setDeferred();
            updateOperations.add(operation);
        }
    }

    public void setFocus() {
        super.setFocus();

        // Execute the stacked deferred operations
        while (!updateOperations.isEmpty()) {
            // Each operation is removed before it runs, so an operation that queues another
            // deferred one is also drained by this loop.
            UpdateOperation operation = updateOperations.remove(0);
            operation.execute();
        }
    }

    public void doSave(IProgressMonitor monitor) {
        // Saving is a no-op for non-file inputs.
        if (!(storageInput instanceof IFileEditorInput)) {
            return;
        }

        dirty = false;

        // set this flag to disable receiving the resource changed by now too
        this.resourceListenerEnabled = false;

        // save all the forms
        for (FormEditor fe : formEditor) {
            // Save order: each form, then the Cobol source, then the program file.
            fe.doSave(monitor);
        }
        // aggiorno il source Cobol (se necessario)
        cobolSourceEditor.doSave();
        screenProgram.save();
        this.resourceListenerEnabled = true;
    }

    public void doSaveAs() {
    }

    public boolean isSaveAsAllowed() {
        // Save As is not offered, which is why doSaveAs has no body.
        return false;
    }

    public void pageChange(int newPageIndex) {
        // Reads the outgoing page index before super.pageChange switches to the new one.
        int currentPage = this.getActivePageIndex();
        super.pageChange(newPageIndex);

        // Only form pages have graphical editors; the Cobol page index equals the form count.
        if (newPageIndex < formEditor.size()) {
            lastActiveGraphicalEditor = formEditor.elementAt(newPageIndex);
            // update of the EditPart tree selection
            lastActiveGraphicalEditor.initContents();
        }

        // The form editor being left refreshes its actions.
        if (currentPage < formEditor.size()) {
            formEditor.elementAt(currentPage).updateActions();
        }

        // aggiornamento Outline
        updateOutlineView(newPageIndex);

        // aggiornamento sheet delle proprieta` (caso piu` importante del
        // cambio form aperto nell'editor)
        // Se sono nell'editor Cobol, puo` andare in errore
        if (newPageIndex < formEditor.size()) {
            // This local shadows the formEditor field within the block.
            FormEditor formEditor = this.getActiveScreenEditor();
            getTabbedPropertySheetPage().setGraphicalEditor(formEditor);
        }

        // If this is the source page and the Cobol source has been changed,
        // update the source
        if ((newPageIndex == formEditor.size()) && screenProgram.isCodeSourceChanged()) {
            cobolSourceEditor.refresh();
            screenProgram.setCodeSourceChanged(false);
        }

    }

    public FormEditor getActiveScreenEditor() {
        int activePageIndex = this.getActivePageIndex();
        // Returns null while the Cobol page is active.
        if (activePageIndex < formEditor.size()) {
            return formEditor.elementAt(activePageIndex);
        } else {
            return null;
        }
    }

    public FormEditor getLastActiveGraphicalEditor() {
        return lastActiveGraphicalEditor;
    }

    public int getActivePageIndex() {
        return super.getActivePage();
    }

    public int getPageCount() {
        return super.getPageCount();
    }

    /**
     * Created lazily and reused across calls. updateOutlineView reads the field directly instead
     * of calling this method.
     */
    protected ScreenProgramContentOutline getOutlinePage() {
        if (null == outline) {
            outline = new ScreenProgramContentOutline(this);
        }
        return outline;
    }

    protected TabbedPropertySheetPage getTabbedPropertySheetPage() {
        int activePage = getActivePage();
        // Created only when a form page is active
        if (null == tabbedPropertySheetPage && activePage < formEditor.size()) {
            tabbedPropertySheetPage = new TabbedPropertySheetPage((formEditor.elementAt(activePage)));
        }
        return tabbedPropertySheetPage;
    }

    /**
     * @see org.eclipse.ui.part.EditorPart#getAdapter(Class adapter)
     */
    public Object getAdapter(Class adapter) {
        // A program without a workspace file yields no IShowInSource adapter.
        IFile file = getScreenProgram().getFile();
        if (adapter == IShowInSource.class) {
            if (file != null) {
                return new IShowInSource() {
                    public ShowInContext getShowInContext() {
                        return new ShowInContext(file, new StructuredSelection(file));
                    }
                };
            } else {
                return null;
            }
        } else if (adapter == IContentOutlinePage.class) {
            return getOutlinePage();
        } else if (adapter == ScreenProgram.class) {
            return getScreenProgram();
        } else if (adapter == ActionRegistry.class) {
            // The action registry and the command stack come from the active form page; the Cobol
            // page yields null for both.
            if (getActiveEditor() instanceof FormEditor) {
                return ((FormEditor) getActiveEditor()).getActionRegistry();
            } else {
                return null;
            }
        } else if (adapter == CommandStack.class) {
            if (getActiveEditor() instanceof FormEditor) {
                return ((FormEditor) getActiveEditor()).getGraphicalViewer().getEditDomain().getCommandStack();
            } else {
                return null;
            }
        } else if (adapter == IPropertySheetPage.class) {
            return getTabbedPropertySheetPage();
        } else {
            return super.getAdapter(adapter);
        }
    }

    /**
     * Aggiorna l'outline view e lo sheet delle proprieta`
     */
    void updateOutlineView(int pageIndex) {
        // Any exception, including one raised when the outline has not been created yet or no
        // window page is active, is swallowed so page switching carries on.
        try {
            outline.refresh();
            // Aggiorno anche l'editor delle proprieta`
            PropertySheet part = (PropertySheet) this.getSite().getWorkbenchWindow().getActivePage()
                    .findView("org.eclipse.ui.views.PropertySheet");
            // The property sheet is refreshed only when that view is open; the cast assumes its
            // current page is a PropertySheetPage.
            if (part != null) {
                ((PropertySheetPage) part.getCurrentPage()).refresh();
            }
        } catch (Exception e) {
        }
    }

    public void propertyChange(PropertyChangeEvent event) {
        // Both the look-and-feel manager and the preference store deliver events here; any other
        // property is ignored.
        if (event.getProperty().equals("CURRENT_LOOK_AND_FEEL")) {
            // Update at once only if this editor is active
            boolean thisEditorIsActive = getSite().getPage().getActiveEditor() == this;
            // An inactive editor defers the refresh until its next setFocus.
            updateUI(thisEditorIsActive, null);
        } else if (event.getProperty().equals("wowscreendesigner.showlockedicon")) {
            // Update at once only if this editor is active
            boolean thisEditorIsActive = getSite().getPage().getActiveEditor() == this;
            updateControlDecorations(thisEditorIsActive, event.getProperty());
        }
    }

    /**
     * The "other" attribute is split at its first comma into a kind and an item name; markers
     * without a comma are ignored. "WOWCOD,X" selects item X. Any other kind resolves X as a
     * paragraph, with ews true only for WOWEWS. Both pass the line number minus one, as the
     * builder counts the tag line.
     */
    public void gotoMarker(IMarker marker) {
        final String other = marker.getAttribute("other", ""); //$NON-NLS-1$ //$NON-NLS-2$
        int index;
        if (other.length() > 0 && (index = other.indexOf(',')) >= 0) {
            final String which = other.substring(0, index);
            final String itemname = other.substring(index + 1);
            int lineno = marker.getAttribute("lineNumber", 0); //$NON-NLS-1$
            if ("WOWCOD".equals(which)) {
                // WOW Cobol source
                activateCobolSourceEditor();
                setEditorSelection(getScreenProgram(), itemname, false, --lineno, null);
            } else {
                final boolean ews = "WOWEWS".equals(which);
                // A non-null result carries the program object at index 0 and the paragraph name
                // at index 1, plus an optional Form at index 2. Null leaves the editor untouched.
                Object[] matches = getScreenProgram().getTargetForParagraphName(ews, itemname);
                if (matches != null) {
                    activateCobolSourceEditor();
                    // The third element is used only when it is a Form; otherwise the selection
                    // gets no form.
                    Form form = (matches.length > 2 && matches[2] instanceof Form)? (Form) matches[2] : null;
                    setEditorSelection(matches[0], (String) matches[1], ews, --lineno, form);
                }
            }
        }
    }

    private void setEditorSelection(final Object program, final String paragraph, final boolean ews,
            final int lineno, final Form form) {
        // Cannot access a property from an event handler
        getEditorSite().getShell().getDisplay().asyncExec(new Runnable() {
            public void run() {
                // Runs later on the UI thread, after the Cobol page has been activated.
                getCobolSourceEditor().setSelection(program, paragraph, ews, lineno, -1, -1, form);
            }
        });
    }
}

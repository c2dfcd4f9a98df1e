/*
 * Selects all beans in the screen program editor, acting only when its active page is a
 * FormEditor. It selects just the edit parts that this page reports as selectable in its graphical
 * viewer. update is empty, so IUpdate triggers no recalculation of enablement.
 */
package com.cymevel.wow.screendesigner.actions;

import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.texteditor.IUpdate;

public class SelectAllBeansAction extends SelectAllAction implements IUpdate {

    private ScreenProgramEditor formEditor;

    public SelectAllBeansAction(ScreenProgramEditor editor) {
        super(editor);
        this.formEditor = editor;
    }

    /**
     * @see org.eclipse.gef.ui.actions.SelectAllAction#run()
     */
    public void run() {
        if (formEditor.getActiveEditor() != null && formEditor.getActiveEditor() instanceof FormEditor) {
            FormEditor editor = (FormEditor) formEditor.getActiveEditor();
            GraphicalViewer viewer = editor.getGraphicalViewer();
            // A missing viewer leaves the current selection unchanged.
            if (viewer != null) viewer.setSelection(new StructuredSelection(editor.getSelectableEditParts(viewer)));
        }
    }

    /**
     * @see org.eclipse.ui.texteditor.IUpdate#update()
     */
    public void update() {
    }
}

/*
 * Combines one FormOutlinePage per form editor of a ScreenProgramEditor into a single outline
 * page. It stacks each outline's control in its own composite under a StackLayout and shows the
 * one at the editor's active page index, or a "not available" label when there is none. The class
 * registers itself as the site's selection provider and passes listeners on to every form outline,
 * and selection reads and writes to the active one. The expected order is constructor, init, then
 * createControl. addFormOutline and removeFormOutline do nothing until createControl has built the
 * stack.
 */
package com.cymevel.wow.screendesigner.editors;

import com.cymevel.wow.screendesigner.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Content outline for {@link ScreenProgramEditor}.
 */
public class ScreenProgramContentOutline extends Page implements IContentOutlinePage, ISelectionProvider {

    private Composite control;
    private StackLayout stackLayout;
    private ScreenProgramEditor mpEditor;
    /**
     * The position of each outline in this list must match its editor's page index, because
     * getActiveOutline indexes it directly with the active page index.
     */
    private Vector<FormOutlinePage> formOutlines = new Vector<FormOutlinePage>();
    /**
     * Listeners are kept here so that outlines added later through addFormOutline receive them as
     * well.
     */
    private Vector<ISelectionChangedListener> selchangeListeners = new Vector<ISelectionChangedListener>();
    /**
     * Maps each outline to the composite that wraps its control inside the stack, so its top
     * control can be chosen.
     */
    private Map<IContentOutlinePage, Composite> outlineControls = new HashMap<IContentOutlinePage, Composite>();
    private Control genericControl;

    public ScreenProgramContentOutline(ScreenProgramEditor editor) {
        this.mpEditor = editor;
        for (FormEditor fe : this.mpEditor.getFormEditors())
            this.formOutlines.addElement(fe.getOutlinePage());
    }

    /**
     * The index must be valid for formOutlines, otherwise elementAt throws. The outline is
     * disposed before its wrapping composite, and the stack is laid out again only when a
     * composite was found.
     */
    void removeFormOutline(int index) {
        if (this.control != null) {
            IContentOutlinePage oldOutline = formOutlines.elementAt(index);
            formOutlines.removeElementAt(index);
            oldOutline.dispose();
            Composite c = outlineControls.get(oldOutline);
            if (c != null) {
                c.dispose();
                outlineControls.remove(oldOutline);
                control.layout();
            }
        }
    }

    /**
     * Repeats, for one new page, the steps that init and createControl perform for all pages.
     * Before createControl has run, this does nothing, so the outline is not recorded either.
     */
    void addFormOutline(int index, FormOutlinePage newOutline) {
        if (this.control != null) {
            formOutlines.add(index, newOutline);
            Composite c = new Composite(control, SWT.NONE);
            c.setLayout(new FillLayout());
            outlineControls.put(newOutline, c);
            // init comes before createControl because the outline's context menu is registered
            // through the site.
            newOutline.init(getSite());
            newOutline.createControl(c);
            // Replaying the stored listeners gives the new outline the same listeners as the
            // existing ones.
            for (ISelectionChangedListener l : selchangeListeners)
                newOutline.addSelectionChangedListener(l);
        }
    }

    public void init(IPageSite pageSite) {
        super.init(pageSite);
        for (FormOutlinePage p : this.formOutlines)
            p.init(pageSite);

        // Site selection listeners now reach this object, which passes them on to every form
        // outline.
        pageSite.setSelectionProvider(this);
    }

    public void createControl(Composite parent) {
        this.control = new Composite(parent, SWT.NONE);
        this.stackLayout = new StackLayout();
        this.control.setLayout(this.stackLayout);
        // The label is kept as genericControl and made the top control by refresh whenever no form
        // outline matches the active page.
        Label lbl = new Label(control, SWT.NONE);
        lbl.setText(Bundle.getString("content_out_no_avail_lbl"));
        this.genericControl = lbl;
        for (FormOutlinePage p : this.formOutlines)
            p.createControl(this.getControlForOutline(p));

        // The first outline starts on top. With three forms, for example, the composite of the
        // outline at index 0 is shown.
        if (this.formOutlines.size() > 0)
            this.stackLayout.topControl = this.outlineControls.get(this.formOutlines.elementAt(0));
    }

    /**
     * Creates the wrapping composite on first request and reuses it after that, so each outline
     * gets exactly one composite.
     */
    private Composite getControlForOutline(IContentOutlinePage p) {
        Composite ct = this.outlineControls.get(p);
        if (ct == null) {
            ct = new Composite(this.control, SWT.NONE);
            ct.setLayout(new FillLayout());
            this.outlineControls.put(p, ct);
        }
        return ct;
    }

    /**
     * Only the form outlines are disposed here. Their composites are children of control.
     */
    public void dispose() {
        for (FormOutlinePage p : this.formOutlines)
            p.dispose();
        super.dispose();
    }

    public Control getControl() {
        return this.control;
    }

    /**
     * Besides bringing the active outline to the top, this calls init on it again so the active
     * form's action handlers replace those of the form shown before, and then refreshes the action
     * bars.
     */
    public void setFocus() {
        IContentOutlinePage d = this.getActiveOutline();
        if (d != null) {
            Composite c = this.getControlForOutline(d);
            this.stackLayout.topControl = c;
            this.control.layout();
            d.setFocus();
            // The form outlines share one site, so the active form's Delete, Undo, Redo, Copy, Cut
            // and Paste handlers are set on it again.
            ((FormOutlinePage) d).init(this.getSite());
            this.getSite().getActionBars().updateActionBars();
        }
    }

    /**
     * The listener is added to every form outline, not just the active one, so it keeps receiving
     * events after the active page changes.
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        this.selchangeListeners.addElement(listener);
        for (FormOutlinePage p : this.formOutlines)
            p.addSelectionChangedListener(listener);
    }

    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        this.selchangeListeners.removeElement(listener);
        for (FormOutlinePage p : this.formOutlines)
            p.removeSelectionChangedListener(listener);
    }

    /**
     * When no form outline is active, an empty StructuredSelection is returned rather than null.
     */
    public ISelection getSelection() {
        IContentOutlinePage d = this.getActiveOutline();
        if (d != null)
            return d.getSelection();
        else
            return new StructuredSelection();
    }

    /**
     * Example: with two form outlines, an active page index of 1 returns the second outline, while
     * 2 or -1 returns null.
     */
    public IContentOutlinePage getActiveOutline() {
        int active = this.mpEditor.getActivePageIndex();
        if (active >= 0 && active < this.formOutlines.size())
            return this.formOutlines.elementAt(active);
        return null;
    }

    public void setSelection(ISelection selection) {
        IContentOutlinePage d = this.getActiveOutline();
        if (d != null)
            d.setSelection(selection);
    }

    /**
     * The site may still be null, for example before init, so the toolbar is updated only when one
     * exists. With no active outline, the label is shown instead.
     */
    public void refresh() {
        IContentOutlinePage d = this.getActiveOutline();
        if (d != null) {
            Composite c = this.getControlForOutline(d);
            this.stackLayout.topControl = c;
            this.control.layout();
            if (this.getSite()!=null) 
                this.getSite().getActionBars().getToolBarManager().update(true);    
        } else {
            this.stackLayout.topControl = this.genericControl;
            this.control.layout();
        }
    }
}

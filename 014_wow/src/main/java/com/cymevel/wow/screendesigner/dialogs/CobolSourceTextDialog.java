/*
 * A modal editor for the COBOL event sections of a screen program: a tree on the left lists the
 * program, its forms, toolbars, menus, components and their event sections, and two source editors
 * on the right show the selected section's working-storage and procedure text. Bean sources are
 * copied into MyCobolSource nodes, so edits stay inside the dialog. When the tree selection
 * changes, saveLastSelection writes dirty editor text back into the previous node and records it
 * in eventList. On OK, every entry in eventList is written to its bean, either as a property or,
 * for ActiveX, as an event. The content provider caches child arrays per node, and code that
 * changes what a node would show must drop or clear those cache entries.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.veltera.plugins.editor.VelteraProjectionViewer;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.ActiveXCobolSource;
import com.cymevel.wow.screendesigner.beans.types.ActiveXEvents;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSetting;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.beans.types.ToolItem;
import com.cymevel.wow.screendesigner.beans.types.ToolItemList;
import com.cymevel.wow.screendesigner.editors.CobolSourceTextEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.editors.input.CobolSourceTextEditorInput;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorSite;

public class CobolSourceTextDialog extends Dialog
{
    /**
     * Check box that turns on the "show only sections with code" filter; its state is copied into
     * showSecWithCodeOnly, which acceptCobolSource reads.
     */
    private Button showCodeOnlyChk;
    private boolean showSecWithCodeOnly;

    private Label workingLabel;
    private Label procedureLabel;
    private CobolSourceTextEditor workingEditor;
    private CobolSourceTextEditor procedureEditor;
    private SashForm vSash;
    private SashForm hSash;
    private TreeViewer treeViewer;
    private Object target;
    private ScreenProgram screenProgram;
    private String initialSelection;
    /**
     * Node built from initialSelection in setInitialSelection. okPressed compares against it to
     * choose the CobolSource that openDialog returns.
     */
    private MyCobolSource initialSelectionCs;
    private boolean okPressed;
    /**
     * Sections the user has edited, keyed by themselves so that rebuilt tree nodes with the same
     * propName and parent find the edited copy. As a TreeMap it orders and matches keys through
     * MyCobolSource.compareTo, not equals. okPressed writes back only the entries in this map.
     */
    private Map<MyCobolSource,MyCobolSource> eventList = new TreeMap<MyCobolSource,MyCobolSource>();
    private CobolSource returnValue;
    /**
     * Case setting read once from the preference store. getLabel passes it to the generators for
     * default working-storage and paragraph names.
     */
    private int genCase = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.sourcecase");
    private MyContentProvider contentProvider;
    private Font treeFont;
    private Font treeFontBold;
    private MyProgram root;
    /**
     * Last tree selection whose first element was a MyCobolSource. It is assigned only in
     * treeSelectionChanged after that check, so saveLastSelection can cast its first element
     * safely.
     */
    private IStructuredSelection lastSelection;

    /**
     * Optional initial text selection set by openDialog. selectLineNumber is 1-based and only
     * values above zero are applied; offset and length are relative to the start of that line.
     */
    private boolean selectInWorking;
    private int     selectLineNumber;
    private int     selectOffset;
    private int     selectLength;

    /**
     * target decides which tree path is expanded first. initialSelection is a section propName
     * such as "click event[name]", or null to pick the first real section under the target.
     */
    public CobolSourceTextDialog(Shell parentShell, Object target, String initialSelection)
    {
        super(parentShell);
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.TITLE | SWT.CLOSE);
        this.target = target;
        this.initialSelection = initialSelection;
    }

    /**
     * Builds the event-section nodes for a bean from its event property descriptors and, for
     * ActiveX controls, from the control's descriptor event names. A section already in eventList
     * is reused, so edits survive cache clears and tree rebuilds. Any other section gets a fresh
     * copy of the bean's CobolSource, or an empty one if the bean has none. Sections that
     * acceptCobolSource rejects are left out.
     */
    private List getCobolSourceItems(Object target)
    {
        List retval = new ArrayList();
        PropertyDescriptor[] pds = PropertyDescriptorRegistry.getJPropertyDescriptors(target.getClass());
        // Only non-program targets are sorted by display name; a ScreenProgram keeps the order the
        // registry returns.
        if (!(target instanceof ScreenProgram))
        {
            Arrays.sort(pds, new Comparator<PropertyDescriptor>()
            {
                public int compare(PropertyDescriptor pd1, PropertyDescriptor pd2)
                {
                    return pd1.getDisplayName().compareToIgnoreCase(pd2.getDisplayName());
                }
            });
        }
        for (int i = 0; i < pds.length; i++)
        {
            if (WowBeanConstants.isEventProperty(pds[i].getName()))
            {
                String display = pds[i].getDisplayName();
                // A display name such as "Click event" becomes "Click" in the tree.
                if (display.endsWith(" event"))
                    display = display.substring(0, display.length() - " event".length());
                MyCobolSource mcs = new MyCobolSource(pds[i].getName(), display, target, null);
                // This lookup finds an edited entry when propName matches and the parent compares
                // equal; here the parent is the target itself.
                MyCobolSource readyCs = eventList.get(mcs);
                if (readyCs != null)
                {
                    if (acceptCobolSource(readyCs.cobolSource))
                        retval.add(readyCs);
                }
                else
                {
                    // Reads the current value from the bean. The copy made below means the bean
                    // stays unchanged until okPressed writes the edited copy back.
                    CobolSource cs = (CobolSource)PropertyDescriptorRegistry.getProperty(target, pds[i].getName());
                    if (acceptCobolSource(cs))
                    {
                        CobolSource newCs;
                        if (cs == null)
                            newCs = new CobolSource();
                        else
                            newCs = new CobolSource(cs.getWorking(), cs.getProcedure());
                        mcs.cobolSource = newCs;
                        retval.add(mcs);
                    }
                }
            }
        }
        // ActiveX events are not bean properties. Their names come from the control's descriptor
        // looked up by class id, and any stored source is found by matching name in the control's
        // event map.
        if (target instanceof ActiveX)
        {
            ActiveX ax = (ActiveX) target;
            Collection activexEvents  = ax.getAXEvents().getEvents().values();
            String[] eventNames = WowBeanConstants.getActiveXDescriptor(ax.getClsid()).getEventNames();
            for (int i = 0; i < eventNames.length; i++)
            {
                String name = eventNames[i];
                MyCobolSource mcs = new MyCobolSource(name, name, target, null);
                MyCobolSource readyCs = eventList.get(mcs);
                if (readyCs == null)
                {
                    ActiveXCobolSource cs = null;
                    // Linear search, since the map values are matched by the event name stored
                    // inside each ActiveXCobolSource. It stays null if the event has no stored
                    // source yet.
                    for (Iterator it = activexEvents.iterator(); it.hasNext(); )
                    {
                        ActiveXCobolSource ec = (ActiveXCobolSource)it.next();
                        if (ec.getName().equals(name))
                        {
                            cs = ec;
                            break;
                        }
                    }
                    // A null source passes only when the filter is off, and then an empty
                    // ActiveXCobolSource named after the event is created.
                    if (acceptCobolSource(cs))
                    {
                        ActiveXCobolSource newCs;
                        if (cs == null)
                            newCs = new ActiveXCobolSource(name, null, null);
                        else
                            newCs = new ActiveXCobolSource(name, cs.getWorking(), cs.getProcedure());
                        mcs.cobolSource = newCs;
                        retval.add(mcs);
                    }
                }
                else
                    if (acceptCobolSource(readyCs.cobolSource))
                        retval.add(readyCs);
            }
        }
        return retval;
    }

    /**
     * With the filter off, every section is accepted, including a null one. With it on, only a
     * non-null source with working-storage or procedure text passes.
     */
    private boolean acceptCobolSource(CobolSource cs)
    {
        return !showSecWithCodeOnly
        ||
        (
        cs != null
        &&
        (cs.hasProcedure() || cs.hasWorking())
        );
    }

    /**
     * Builds click-event sections for a menu tree. Items with children are only descended into, so
     * only leaf items get sections, and separators are skipped. Each section's parent is the
     * MyMenu node, so it matches entries in eventList that have the same item name.
     */
    private List getCobolSourceItems(MenuItemSetting[] msitems, MyMenu menu)
    {
        List retval = new ArrayList();
        for (int i = 0; i < msitems.length; i++)
        {
            MenuItemSetting msi = msitems[i];
            if (msi.getChildCount() > 0)
            {
                MenuItemSetting[] childs = new MenuItemSetting[msi.getChildCount()];
                msi.getChildren(childs);
                retval.addAll(getCobolSourceItems(childs, menu));
            }
            else
                if (!msi.isSeparator())
                {
                    String menuName = msi.getText();
                    // The bracketed item name makes the propName unique per menu item. okPressed
                    // and getLabel strip the bracket part to get the property name "click event".
                    MyCobolSource mcs = new MyCobolSource("click event[" + msi.getName() + "]", menuName+ " ("+ WowBeanConstants.getTypeName(msi.getType())+ ")", msi, menu, null);
                    MyCobolSource readyCs = eventList.get(mcs);
                    if (readyCs != null)
                    {
                        if (acceptCobolSource(readyCs.cobolSource))
                            retval.add(readyCs);
                    }
                    else
                    {
                        CobolSource cs = msi.getClickEvent();
                        if (acceptCobolSource(cs))
                        {
                            CobolSource newCs;
                            if (cs == null)
                                newCs = new CobolSource();
                            else
                                newCs = new CobolSource(cs.getWorking(), cs.getProcedure());
                            mcs.cobolSource = newCs;
                            retval.add(mcs);
                        }
                    }
                }
        }
        return retval;
    }

    /**
     * Sets the title from the bundle and a fixed starting size of 1200 by 900 pixels. The shell
     * was made resizable in the constructor.
     */
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(Bundle.getString("programprops_lbl"));
        newShell.setSize(1200, 900);
    }

    /**
     * Builds the split layout, loads the tree, creates both editors, applies the initial tree and
     * text selection, and then wires the listeners. The listeners are added after
     * setInitialSelection, which calls treeSelectionChanged itself.
     */
    protected Control createDialogArea(Composite parent)
    {
        Composite area = (Composite) super.createDialogArea(parent);
        // The editors are hosted inside the currently active screen program editor, and the tree
        // always shows that editor's program.
        ScreenProgramEditor spe = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
        screenProgram = spe.getScreenProgram();
        area.setLayout(new GridLayout());

        hSash = new SashForm(area, SWT.HORIZONTAL);
        hSash.setSashWidth(10);
        hSash.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
        GridData gridData = new GridData(GridData.FILL_BOTH);
        hSash.setLayoutData(gridData);

        treeViewer = new TreeViewer(hSash, SWT.VIRTUAL | SWT.BORDER);
        treeViewer.setContentProvider(contentProvider = new MyContentProvider());
        treeViewer.setLabelProvider(new MyLabelProvider());
        // MyProgram is an invisible root, so the ScreenProgram appears as the single top-level
        // node.
        treeViewer.setInput(root = new MyProgram(screenProgram));
        // Both fonts belong to this dialog and are disposed in close. The bold one marks sections
        // that hold code.
        treeFont     = new Font(getShell().getDisplay(), new FontData("Verdana", 8, SWT.NORMAL));
        treeFontBold = new Font(getShell().getDisplay(), new FontData("Verdana", 8, SWT.BOLD));
        GridData gridData2 = new GridData(GridData.FILL_BOTH);
        treeViewer.getControl().setLayoutData(gridData2);
        treeViewer.getControl().setFont(treeFont);

        Composite area2 = new Composite(hSash, SWT.NONE);
        area2.setLayout(new GridLayout());
        area2.setLayoutData(new GridData(GridData.FILL_BOTH));
        showCodeOnlyChk = new Button(area2, SWT.CHECK);
        showCodeOnlyChk.setText(Bundle.getString("show_sec_with_code_lbl"));
        vSash = new SashForm(area2, SWT.VERTICAL);
        vSash.setLayout(new FillLayout());
        GridData gridData3 = new GridData(GridData.FILL_BOTH);
        vSash.setLayoutData(gridData3);
        vSash.setSashWidth(10);
        vSash.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));

        // The tree gets 20 parts of the width and the editor column 80.
        hSash.setWeights(new int[]{20, 80});

        // One-element array used as an out-parameter so createCobolSourceEditor can hand back the
        // label it makes. It is read right after each call because the second call overwrites it.
        Label[] labels = new Label[1];
        workingEditor = createCobolSourceEditor("", labels, spe);
        workingLabel = labels[0];
        procedureEditor = createCobolSourceEditor("", labels, spe);
        procedureLabel = labels[0];
        // Must run after both editors exist, because it ends by loading the selected section into
        // them.
        setInitialSelection();

        // openDialog() passes -1, so only the four-argument overload can reach this text
        // selection.
        if (selectLineNumber > 0)
        {
            VelteraProjectionViewer viewer = (selectInWorking ? workingEditor : procedureEditor).getViewer();
            IDocument doc = viewer.getDocument();
            try
            {
                int lineOffs = doc.getLineInformation(selectLineNumber -1).getOffset();
                viewer.setSelectedRange(lineOffs + selectOffset, selectLength);
            }
            catch (BadLocationException ex) {}
        }

        // Only user clicks reach this listener. Programmatic setSelection calls in this class do
        // not fire it, and that is why setInitialSelection calls treeSelectionChanged directly.
        treeViewer.getTree().addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                treeSelectionChanged(treeViewer.getStructuredSelection());
            }
        });
        
        showCodeOnlyChk.addSelectionListener
        (
                new SelectionAdapter()
                {
                    @Override
                    public void widgetSelected(SelectionEvent e)
                    {
                        // The new filter value must be set before the refresh, because
                        // getCobolSourceItems reads it while the tree rebuilds.
                        showSecWithCodeOnly = showCodeOnlyChk.getSelection();

                        // Pending edits are stored before the rebuild. Otherwise the filter would
                        // judge the edited section by its old content and the text could be lost
                        // when nodes are recreated.
                        saveLastSelection();
                        // Every cached child array was built under the old filter, so the whole
                        // cache is dropped.
                        contentProvider.cache.clear();
                        treeViewer.refresh();

                        // Select the parent when the selected section has no code
                        if (showSecWithCodeOnly && lastSelection != null)
                        {
                            if (lastSelection.getFirstElement() instanceof MyCobolSource)
                            {
                                MyCobolSource mcs = (MyCobolSource) lastSelection.getFirstElement();
                                if (!mcs.cobolSource.hasProcedure() && !mcs.cobolSource.hasWorking())
                                {
                                    IStructuredSelection parent = new StructuredSelection(mcs.parent);
                                    treeViewer.setSelection(parent, true);
                                }
                            }
                        }
                    }
                }
        );
        
        return area;
    }

    /**
     * Stores the outgoing section's edits, then loads the new section into both editors and sets
     * their labels. A selection that is not an event section, such as a form, only saves; the
     * editors keep their previous content and lastSelection stays unchanged.
     */
    private void treeSelectionChanged(IStructuredSelection sel)
    {
        saveLastSelection();
        if (!(sel.getFirstElement() instanceof MyCobolSource))
            return;
        MyCobolSource obj = (MyCobolSource) sel.getFirstElement();
        CobolSource cs = obj.cobolSource;
        workingLabel.setText(getLabel(obj, true));
        procedureLabel.setText(getLabel(obj, false));
        // A null working or procedure part is shown as empty text.
        String value = cs.getWorking();
        if (value == null)
            value = "";
        workingEditor.setInput(new CobolSourceTextEditorInput(value));
        value = cs.getProcedure();
        if (value == null)
            value = "";
        procedureEditor.setInput(new CobolSourceTextEditorInput(value));
        // Set only after the editors hold this section's text, so the next saveLastSelection
        // writes the editor text into the right node.
        lastSelection = sel;
    }

    /**
     * Expands the tree path from the program down to the target and selects a starting section.
     * For tool items and menu items the path runs through the toolbar or menu node taken from the
     * current edit part's model, and initialSelection is replaced by the propName the content
     * provider gives that item. startSelection stays null for target types other than those
     * handled below, so target must be one of them.
     */
    private void setInitialSelection()
    {
        Object[] startSelection = null;
        // Becomes the parent of the node built for initialSelection. It stays the target itself
        // except for tool items and menu items, whose sections hang under the toolbar or menu
        // node.
        Object targetElement = target;

        // Expand the tree path down to the target
        if (target instanceof ScreenProgram)
            startSelection = new Object[] { target };
        else
            if (target instanceof Component)
                startSelection = new Object[] { screenProgram, ((Component) target).getParentForm(), target };
            else
                if (target instanceof Form)
                    startSelection = new Object[] { screenProgram, target };
                else
                    if (target instanceof ToolBar)
                    {
                        startSelection = new Object[] { screenProgram, ((ToolBar) target).getParent(), target };
                    }
                    else
                        if (target instanceof ToolItem)
                        {
                            ToolItem to = (ToolItem) target;
                            ModelElement me = (ModelElement) PropertyDescriptorRegistry.getCurrentSelectedEditPart()
                                    .getModel();
                            ToolBar tb = (ToolBar) me.getTarget();
                            startSelection = new Object[] { screenProgram, tb.getParent(), tb, target };
                            // The content provider names toolbar buttons by 1-based position, so
                            // button index 0 becomes "button event[1]".
                            initialSelection = "button event[" + (to.getButtonIndex() + 1) + "]";
                            targetElement = tb;
                        }
                        else
                            if (target instanceof MenuItemSetting)
                            {
                                MenuItemSetting mi = (MenuItemSetting) target;
                                ModelElement me = (ModelElement) PropertyDescriptorRegistry.getCurrentSelectedEditPart()
                                        .getModel();
                                Form form = (Form) me.getTarget();
                                MenuItemSettingList mis = form.getMenu();
                                // The working copy is used when there is one, as the content
                                // provider does, so the menu node and its sections match the tree.
                                if (mis.getWorkingCopy()!= null)
                                    mis = mis.getWorkingCopy();
                                MyMenu mymenu = new MyMenu(mis, form);
                                targetElement = mymenu;
                                startSelection = new Object[] { screenProgram, form, mymenu };
                                initialSelection = "click event[" + mi.getName() + "]";
                            }
        // Each element of the path is expanded in turn; expanding also fills the content provider
        // cache for those nodes.
        for (int i = 0; i < startSelection.length; i++)
            treeViewer.setExpandedState(startSelection[i], true);
        Object selectedObject = null;
        // With no requested section, the first child section is chosen, skipping display names
        // that start with "<<" such as the toolbar's "<<Common>>" entry. If there is none, the
        // first child of any kind is chosen, and with no children the target node itself.
        if (initialSelection == null)
        {
            Object[] children = contentProvider.getChildren(startSelection[startSelection.length - 1]);
            for (int i = 0; i < children.length; i++)
            {
                if (children[i] instanceof MyCobolSource
                        && ((MyCobolSource) children[i]).displayName.startsWith("<<") == false)
                {
                    selectedObject = children[i];
                    break;
                }
            }
            if (selectedObject == null)
            {
                if (children.length > 0)
                    selectedObject = children[0];
            }
        }
        else
        {
            // A new node with the requested propName and parent. Tree matching and eventList
            // matching compare only propName and parent, so it finds the existing section;
            // initialSelectionCs keeps it for okPressed.
            selectedObject = initialSelectionCs = new MyCobolSource(initialSelection, initialSelection, target,
                    targetElement, null);
        }
        if (selectedObject == null)
            selectedObject = startSelection[startSelection.length - 1];
        IStructuredSelection selection = new StructuredSelection(selectedObject);
        treeViewer.setSelection(selection, true);
        // Reads back what the tree really selected, since a requested section may not exist and
        // then nothing from it is selected.
        IStructuredSelection sel = treeViewer.getStructuredSelection();
        // Records the chosen section's propName when none was requested. initialSelectionCs is
        // still only set in the branch above.
        if (sel.getFirstElement() instanceof MyCobolSource && initialSelection == null)
            initialSelection = ((MyCobolSource) sel.getFirstElement()).propName;
        treeSelectionChanged(sel);
    }

    /**
     * Copies both editors' text into the last selected section if either editor is dirty and
     * records that section in eventList. It does nothing before the first section has been shown.
     * The tree row is refreshed so its bold state follows the new content.
     */
    private void saveLastSelection()
    {
        if (lastSelection == null)
            return;
        if (workingEditor.isDirty() || procedureEditor.isDirty())
        {
            MyCobolSource oldSel = (MyCobolSource) lastSelection.getFirstElement();
            // update old
            CobolSource cs = oldSel.cobolSource;
            cs.setWorking(workingEditor.getViewer().getTextWidget().getText());
            cs.setProcedure(procedureEditor.getViewer().getTextWidget().getText());
            // Key and value are the same node, so a later rebuild of the tree finds this edited
            // instance instead of making a fresh copy from the bean.
            eventList.put(oldSel, oldSel);
            treeViewer.refresh(oldSel);
            // With "show code only" the parent is refreshed too, otherwise stale bold entries remain
            if (showSecWithCodeOnly)
            {
                // Only that parent's cache entry is dropped, so the filter is applied again to
                // that one level.
                contentProvider.cache.remove(oldSel.parent);
                treeViewer.refresh(oldSel.parent);
            }
        }
    }

    /**
     * Editors and fonts are disposed only when the shell really closed, because a refused close
     * leaves the dialog on screen and still using them.
     */
    public boolean close()
    {
        boolean closed = super.close();
        if (closed)
        {
            workingEditor.dispose();
            procedureEditor.dispose();
            treeFont.dispose();
            treeFontBold.dispose();
        }
        return closed;
    }

    /**
     * Saves the section still open in the editors first, then writes every edited entry to its
     * bean. Sections that were never edited are not in eventList and are left alone.
     */
    public void okPressed() 
    {
        saveLastSelection();

        for (Iterator it = eventList.values().iterator(); it.hasNext();)
        {
            MyCobolSource mcs = (MyCobolSource) it.next();
            String pname = mcs.propName;

            // ActiveX events are stored by numeric id from the control's descriptor. A section
            // with neither part left is removed, not stored empty.
            if (mcs.target instanceof ActiveX)
            {
                ActiveX ax = (ActiveX)mcs.target;
                ActiveXEvents events = ax.getAXEvents();
                int axid = WowBeanConstants.getActiveXDescriptor(ax.getClsid()).getEventId(pname);
                ActiveXCobolSource cs = (ActiveXCobolSource)mcs.cobolSource;
                if (!cs.hasProcedure() && !cs.hasWorking())
                    events.removeEvent(axid);
                else
                    events.setEvent(axid, cs);
            }
            else
            {
                // Strips the per-item suffix, so "click event[File]" or "button event[2]" is
                // written as the property "click event" or "button event" on the entry's target
                // bean.
                int index = pname.indexOf('[');
                if (index >= 0)
                    pname = pname.substring(0, index);
                PropertyDescriptorRegistry.setProperty(mcs.target, pname, mcs.cobolSource);
            }
            
            // The first written entry equal to the initial section becomes openDialog's result; it
            // stays null if that section was never edited.
            if (returnValue == null && initialSelectionCs != null)
                if (mcs.equals(initialSelectionCs))
                    returnValue = mcs.cobolSource;
        }
        // Set before super.okPressed so isOkPressed reports it once the dialog has closed.
        okPressed = true;
        super.okPressed();
    }

    public boolean isOkPressed()
    {
        return okPressed;
    }

    /**
     * Creates one CobolSourceTextEditor inside the shared vertical sash, under a label returned
     * through label[0]. The editor runs in a MultiPageEditorSite built on the active screen
     * program editor. An init failure is only printed, and the part control is still created.
     */
    private CobolSourceTextEditor createCobolSourceEditor(String title, Label[] label, ScreenProgramEditor spe)
    {
        final CobolSourceTextEditor editor = new CobolSourceTextEditor(spe);
        MultiPageEditorSite mpes = new MultiPageEditorSite(spe, editor);
        try
        {
            editor.init(mpes, new CobolSourceTextEditorInput(""));
        }
        catch (PartInitException e)
        {
            e.printStackTrace();
        }
        Composite editorArea = new Composite(vSash, SWT.NONE);
        editorArea.setLayout(new GridLayout());
        label[0] = new Label(editorArea, SWT.NONE);
        label[0].setText(title);
        label[0].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Composite editorParent = new Composite(editorArea, editor.getOrientation());
        editorParent.setLayout(new FillLayout());
        editor.createPartControl(editorParent);
        editorParent.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Maps three key codes, one with no modifiers and two with Ctrl held, to the viewer's
        // delete, undo and redo operations, so these keys work inside the dialog's embedded
        // editors.
        editor.getViewer().getTextWidget().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.keyCode == 127 && e.stateMask == 0)
                    editor.getViewer().doOperation(ITextOperationTarget.DELETE);
                else if (e.keyCode == 122 && (e.stateMask & SWT.CTRL) == SWT.CTRL)
                    editor.getViewer().doOperation(ITextOperationTarget.UNDO);
                else if (e.keyCode == 121 && (e.stateMask & SWT.CTRL) == SWT.CTRL)
                    editor.getViewer().doOperation(ITextOperationTarget.REDO);
            }
        });
        return editor;
    }

    /**
     * Opens with no initial text selection. The -1 line number fails the check in
     * createDialogArea.
     */
    public CobolSource openDialog() 
    {
        return openDialog(false, -1, -1, -1);
    }

    /**
     * The selection values must be stored before open, because createDialogArea reads them while
     * the dialog is built. The return value is set only by okPressed, so a cancelled dialog yields
     * null.
     */
    public CobolSource openDialog(boolean selectInWorking, int selectLineNumber, int selectOffset, int selectLength) 
    {
        this.selectInWorking = selectInWorking;
        this.selectLineNumber = selectLineNumber;
        this.selectOffset = selectOffset;
        this.selectLength = selectLength;
        super.open();
        return returnValue;
    }

    /**
     * Builds an editor heading: the working-storage or procedure label, then for events the
     * generated default data name or paragraph name and a period. The event name is propName
     * without the bracket part and without its " event" suffix. A non-ActiveX propName without
     * that suffix gives only the bare label.
     */
    private String getLabel(MyCobolSource mcs, boolean working)
    {
        String name = mcs.propName;
        int index = name.indexOf('[');
        if (index >= 0)
            name = name.substring(0, index);
        StringBuilder retval = new StringBuilder();
        if (working)
            retval.append(Bundle.getString("working_storage_lbl"));
        else
            retval.append(Bundle.getString("procedure_lbl"));
        if (!(mcs.target instanceof ActiveX))
        {
            if (name.endsWith(" event"))
                name = name.substring(0, name.length() - " event".length());
            else
                return retval.toString();
        }
        retval.append(": ");
        String objectName = "";
        String parentName = null;
        // Object and parent names go into the generated name. Toolbars and status bars use their
        // parent form, components their parent form, and tab pages the form of their tab control.
        if (mcs.target instanceof ScreenElement)
        {
            ScreenElement se = (ScreenElement) mcs.target;
            objectName = se.getName();
            if (se instanceof ToolBar || se instanceof StatusBar)
                parentName = se.getParent().getName();
            else
                if (se instanceof Component)
                {
                    Component cc = (Component) se;
                    parentName = cc.getParentForm().getName();
                }
                else
                    if (se instanceof TabPage)
                    {
                        TabPage tabPage = (TabPage) se;
                        parentName = ((TabControl)tabPage.getParent()).getParentForm().getName();
                    }
                }
                else
                if (mcs.target instanceof MenuItemSetting)
                {
                    // Menu sections take the form's name as the object and prefix the item name,
                    // so item "File" gives the event name "File-click".
                    objectName = ((MyMenu) mcs.parent).parent.getName();
                    MenuItemSetting mi = (MenuItemSetting) mcs.target;
                    name = mi.getName() + "-" + name;
                }
                else
                    if (mcs.target instanceof ToolItem)
                    {
                        ToolItem to = (ToolItem) mcs.target;
                        ToolBar tb = (ToolBar) mcs.parent;
                        objectName = tb.getName();
                        parentName = tb.getParent().getName();
                        // Tool items use the toolbar as the object and its parent as the parent
                        // name, with a 1-based position: the second button gives "item-2-button".
                        name = "item-" + (to.getParentList().indexOf(to) + 1) + "-"+ name;
                    }
        if (working)
            retval.append(WowBeanConstants.getDefaultWorkingName(null, parentName, objectName, name, genCase));
        else
            retval.append(WowBeanConstants.getDefaultParagraphName(null, parentName, objectName, name, genCase, screenProgram.isUntruncatedParagraphNames()));
        retval.append(".");
        return retval.toString();
    }

    /**
     * Texts and fonts for tree nodes; no images are shown and no listeners are kept.
     */
    private class MyLabelProvider implements ILabelProvider, IFontProvider
    {
        public void addListener(ILabelProviderListener listener)  {}
        public void dispose()   {}
        public boolean isLabelProperty(Object element, String property)   {  return false;  }
        public void removeListener(ILabelProviderListener listener)   {}
        public Image getImage(Object element)   {  return null;   }

        /**
         * Forms, components and toolbars show name plus type name; sections show their
         * displayName; MyProgram gets null because it is never displayed.
         */
        public String getText(Object element)
        {
            if (element instanceof ScreenProgram)
            {
                ScreenProgram sp = (ScreenProgram) element;
                return sp.getProgramName();
            }
            if (element instanceof Form)
            {
                Form form = (Form) element;
                return form.getName() + " (" + WowBeanConstants.getTypeName(form.getType()) + ")";
            }
            if (element instanceof Component)
            {
                Component comp = (Component) element;
                return comp.getName() + " (" + WowBeanConstants.getTypeName(comp.getType()) + ")";
            }
            if (element instanceof ToolBar)
            {
                ToolBar comp = (ToolBar) element;
                return comp.getName() + " (" + WowBeanConstants.getTypeName(comp.getType()) + ")";
            }
            if (element instanceof MyMenu)
                return Bundle.getString("menu_lbl");
            if (element instanceof MyCobolSource)
                return ((MyCobolSource) element).displayName;
            return null;
        }

        /**
         * Sections with any working or procedure text are bold, which is why saveLastSelection
         * refreshes a row after editing it.
         */
        @Override
        public Font getFont(Object element)
        {
            if (element instanceof MyCobolSource)
            {
                MyCobolSource cobolSource = (MyCobolSource) element;
                if (cobolSource.cobolSource.hasProcedure() || cobolSource.cobolSource.hasWorking())
                    return treeFontBold;
            }
            return null;
        }
    }

    /**
     * Builds the tree's children per node type and caches them. Nodes are rebuilt only after their
     * cache entry is removed, and edited sections are taken back from eventList at that point.
     */
    private class MyContentProvider implements ITreeContentProvider
    {
        /**
         * Keyed by node equality; MyMenu overrides equals and hashCode so a new wrapper for the
         * same setting list finds its cached children.
         */
        private Map<Object,Object[]> cache = new HashMap<Object,Object[]>();

        public Object[] getElements(Object element)
        {
            return getChildren(element);
        }

        /**
         * The program lists its own events and then its forms. A form lists its events, its top
         * and bottom toolbars, a non-empty menu, and the components that have events. Components
         * list only their events and a menu lists its leaf items.
         */
        public Object[] getChildren(Object element)
        {
            Object[] retval = cache.get(element);
            if (retval == null)
            {
                List children;
                if (element instanceof MyProgram)
                {
                    children = new ArrayList();
                    children.add(((MyProgram) element).screenProgram);
                }
                else // screen program
                    if (element instanceof ScreenProgram)
                    {
                        ScreenProgram screenProgram = (ScreenProgram) element;
                        children = getCobolSourceItems(element);
                        Form[] forms = screenProgram.getForms();
                        for (int i = 0; i < forms.length; i++)
                            children.add(forms[i]);
                    }
                    // form
                    else
                        if (element instanceof Form)
                        {
                            Form form = (Form) element;
                            children = getCobolSourceItems(element);
                            if (form.getTopToolBar() != null)
                                children.add(form.getTopToolBar());
                            if (form.getBottomToolBar() != null)
                                children.add(form.getBottomToolBar());
                            // The menu node is added only when the list, or its working copy, has
                            // at least one setting.
                            if (form.getMenu() != null)
                            {
                                MenuItemSettingList mis = form.getMenu();
                                if (mis.getWorkingCopy() != null)
                                    mis = mis.getWorkingCopy();
                                if (mis.getSettingCount() > 0)
                                {
                                    MyMenu myMenu = new MyMenu(mis, form);
                                    children.add(myMenu);
                                }
                            }
                            Component[] components = form.getAllComponents();
                            for (int i = 0; i < components.length; i++)
                                if (components[i].hasEvents())
                                    children.add(components[i]);
                        }
                        // toolbar
                        else
                            if (element instanceof ToolBar)
                            {
                                // Toolbar sections are built here directly, without the show-code-only
                                // filter. Each edits a copy of the bean's source, or the entry already
                                // edited in eventList.
                                ToolBar tb = (ToolBar) element;
                                ToolItemList tis = tb.getButtons();
                                if (tis.getWorkingCopy() != null)
                                    tis = tis.getWorkingCopy();
                                children = new ArrayList();
                                CobolSource cs = tb.getCommonEvent();
                                if (cs == null)
                                    cs = new CobolSource();
                                else
                                    cs = new CobolSource(cs.getWorking(), cs.getProcedure());
                                MyCobolSource mcs = new MyCobolSource("common event", "<<Common>>", tb, cs);
                                // getOrDefault uses the TreeMap's compareTo, so an edited section
                                // with the same propName and parent replaces the fresh copy.
                                children.add(eventList.getOrDefault(mcs, mcs));
                                for (int i = 0; i < tis.getSettingCount(); i++)
                                {
                                    ToolItem ti = tis.getSettingAt(i);
                                    cs = ti.getButtonEvent();
                                    if (cs == null)
                                        cs = new CobolSource();
                                    else
                                        cs = new CobolSource(cs.getWorking(), cs.getProcedure());
                                    // The position in the item list, plus one, becomes the bracket
                                    // index; setInitialSelection builds the same name from a tool
                                    // item's button index.
                                    mcs = new MyCobolSource("button event[" + (i + 1) + "]", ti.getText() + " ("
                                            + WowBeanConstants.getTypeName(ti.getType()) + ")", ti, tb, cs);
                                    children.add(eventList.getOrDefault(mcs, mcs));
                                }
                            }
                            // component
                            else
                                if (element instanceof Component)
                                {
                                    children = getCobolSourceItems(element);
                                }
                                // Menu
                                else
                                    if (element instanceof MyMenu)
                                    {
                                        MenuItemSettingList mis = ((MyMenu) element).settingList;
                                        MenuItemSetting[] msis = new MenuItemSetting[mis.getSettingCount()];
                                        mis.getSettings(msis);
                                        children = getCobolSourceItems(msis, ((MyMenu) element));
                                    }
                                    else
                                        children = new ArrayList();
                // The result is cached even when empty, so hasChildren and later expansions reuse
                // it until a cache entry is removed.
                retval = children.toArray();
                cache.put(element, retval);
            }
            return retval;
        }

        /**
         * Gives the parent that the viewer uses to reveal nodes. Sections answer with the parent
         * stored in them: the target bean, the toolbar or the menu node.
         */
        public Object getParent(Object element)
        {
            // screenProgram
            if (element instanceof ScreenProgram)
                return root;
            else
                // form
                if (element instanceof Form)
                    return screenProgram;
                else // toolbar
                    if (element instanceof ToolBar)
                    {
                        ToolBar tb = (ToolBar) element;
                        return tb.getParent();
                    }
                    else // component
                        if (element instanceof Component)
                        {
                            Component c = (Component) element;
                            return c.getParent();
                        }
                        else // Menu
                            if (element instanceof MyMenu)
                            {
                                return ((MyMenu) element).parent;
                            }
                            else // MyCobolSource
                                if (element instanceof MyCobolSource)
                                {
                                    return ((MyCobolSource) element).parent;
                                }
            return null;
        }

        /**
         * This builds and caches the node's children just to answer, so the filter also decides
         * whether an expand arrow is shown.
         */
        public boolean hasChildren(Object element)
        {
            Object[] children = getChildren(element);
            return children.length > 0;
        }
    }

    /**
     * Wrapper node for a form's menu. New instances are made on each build, and equality and hash
     * by setting list let them stand for the same node.
     */
    private static class MyMenu
    {
        MenuItemSettingList settingList;
        Form parent;

        MyMenu(MenuItemSettingList menuItemSettingList, Form form)
        {
            settingList = menuItemSettingList;
            parent = form;
        }

        public boolean equals(Object o)
        {
            if (!(o instanceof MyMenu))
                return false;
            return settingList.equals(((MyMenu) o).settingList);
        }

        public int hashCode()
        {
            return settingList.hashCode();
        }
    }

    /**
     * One editable event section in the tree. Its identity is propName plus parent, and
     * cobolSource is the dialog's working copy, never the bean's own instance.
     */
    private static class MyCobolSource implements Comparable
    {
        String   propName;      // property name of Cobol source event
        String   displayName;   // display name of cobol source event
        Object   target;        // target component which contains the event
        CobolSource cobolSource; // edited cobol source
        /**
         * Tree parent: the bean for property and ActiveX events, the toolbar for button events,
         * the MyMenu node for menu clicks.
         */
        Object   parent;

        /**
         * For sections that hang directly under their bean, the parent is the target itself.
         */
        MyCobolSource(String propName, String displayName, Object target, CobolSource cs)
        {
            this(propName, displayName, target, target, cs);
        }

        MyCobolSource(String propName, String displayName, Object target, Object parent, CobolSource cs)
        {
            this.propName = propName;
            this.displayName = displayName;
            this.target = target;
            this.parent = parent;
            cobolSource = cs;
        }

        /**
         * Equality ignores displayName, target and cobolSource, so a freshly built node matches an
         * edited one for the same event.
         */
        public boolean equals(Object o)
        {
            if (!(o instanceof MyCobolSource))
                return false;
            MyCobolSource mcs = (MyCobolSource) o;
            return (propName.equals(mcs.propName)) && PluginUtilities.equals(parent, mcs.parent);
        }

        /**
         * Orders by propName and then by the parents' hash codes, a missing parent counting as 0.
         * The TreeMap in eventList relies on this order to find matching entries.
         */
        public int compareTo(Object o)
        {
            if (!(o instanceof MyCobolSource))
                return hashCode() - o.hashCode();
            MyCobolSource mcs = (MyCobolSource) o;
            int retval = propName.compareTo(mcs.propName);
            if (retval == 0)
            {
                retval = Integer.compare(parent != null ? parent.hashCode() : 0, mcs.parent != null ? mcs.parent.hashCode() : 0);
            }
            return retval;
        }
    }

    /**
     * Holds the program as the viewer input, so the ScreenProgram itself becomes the only root
     * child.
     */
    private static class MyProgram
    {
        ScreenProgram screenProgram;

        MyProgram(ScreenProgram sp)
        {
            screenProgram = sp;
        }
    }

}

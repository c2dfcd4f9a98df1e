/*
 * Builds a form page with a tree on the left showing the screen program, its forms, toolbars,
 * menus and components together with their COBOL source entries, and two stacked text editors on
 * the right for the selected entry's working-storage and procedure code. Tree entries hold copies
 * of each CobolSource. Selecting an entry first writes any pending edits of the previously loaded
 * entry back to the model through saveLastSelection, then loads the new entry's text and paragraph
 * names into the editors. Document and name-field changes mark the owning ScreenProgramEditor
 * dirty, but listeners are detached during programmatic loads so only user edits count. Outside
 * callers move the selection with setSelection, which can also highlight a line. A checkbox hides
 * entries without code, and registered listeners are told when focus moves to the other editor.
 */
package com.cymevel.wow.screendesigner.editors;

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
import com.cymevel.wow.screendesigner.editors.input.CobolSourceTextEditorInput;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.compare.IPropertyChangeNotifier;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.MultiPageEditorSite;

/**
 * The same instance is attached as document listener to both editor documents and as modify
 * listener to both name fields; its property change notification reports only switches of the
 * active editor.
 */
public class CobolSourcePage extends FormPage implements IPropertyChangeNotifier,
                                                         IDocumentListener, ModifyListener
{
    private ScreenProgramEditor spEditor;
    private ScreenProgram screenProgram;
    private Button showCodeOnlyChk;
    /**
     * True while the checkbox asks to hide entries with neither working nor procedure code;
     * acceptCobolSource reads it when children are built.
     */
    private boolean showSecWithCodeOnly;

    /**
     * Each editor pane has a header label and a name field; the working pair belongs to the upper
     * pane and the procedure pair to the lower one, as assigned in createCobolSourceEditor.
     */
    private Label workingLabel;
    private EventnameEditor workingNameEditor;
    private Label procedureLabel;
    private EventnameEditor procedureNameEditor;
    private CobolSourceTextEditor workingEditor;
    private CobolSourceTextEditor procedureEditor;
    private SashForm vSash, hSash;
    private TreeViewer treeViewer;

    /**
     * Model object whose entry should be selected; starts as the screen program and is replaced by
     * setSelection.
     */
    private Object target;
    /**
     * Property name of the entry to select, such as click event[NAME]; null means pick the first
     * child entry not labeled with <<.
     */
    private String initialSelection;

    /**
     * Case option read from the preference store once per page and passed unchanged to the default
     * paragraph name builder.
     */
    private int genCase = WowScreenDesignerPlugin.getIntFromStore
        ("wowscreendesigner.sourcecase"); //$NON-NLS-1$
    private MyContentProvider contentProvider;
    private Font treeFont, treeFontBold;
    /**
     * Tree input wrapping the program, so the program itself appears as the single top-level node.
     */
    private MyProgram root;
    /**
     * Selection whose entry is currently loaded in the editors; it always holds a MyCobolSource
     * because treeSelectionChanged records it only after that check, and saveLastSelection writes
     * back to it.
     */
    private IStructuredSelection lastSelection;
    private boolean selectInWorking;
    /**
     * Highlight request from setSelection: a one-based line number and either an offset within
     * that line plus a length, or a negative offset to mark the whole line; zero or less means no
     * highlight.
     */
    private int selectLineNumber;
    private int selectOffset;
    private int selectLength;

    /**
     * Holds each listener once; firing iterates the Vector directly.
     */
    private Vector<IPropertyChangeListener> propertyChangeListeners = 
        new Vector<>();
    /**
     * Whichever of the two editors last received keyboard focus; starts as the working editor.
     */
    private CobolSourceTextEditor activeEditor;

    /**
     * Creates the Screen Program CobolSource editor page.
     */
    CobolSourcePage(ScreenProgramEditor spEditor)
    {
        super(spEditor, "com.cymevel.wow.screendesigner.WowScreenProgramEditor.CobolSourcePage", //$NON-NLS-1$
                        Bundle.getString("events_lbl")); //$NON-NLS-1$

        this.spEditor = spEditor;
        screenProgram = this.spEditor.getScreenProgram();
        // Until setSelection is called, the page opens on the program's own entry whose property
        // name is _01_idDiv.
        target = screenProgram;
        initialSelection = "_01_idDiv"; //$NON-NLS-1$
    }

    /**
     * Only flushes the loaded entry's edits into the model objects; nothing here writes the
     * program to storage.
     */
    public void doSave()
    {
        saveLastSelection();
    }

    public boolean isEditor()
    {
        return true;
    }

    /**
     * Builds the widgets in a fixed order: tree and providers, then the right-hand pane, then both
     * editors, and only then the initial selection, because setInitialSelection loads text into
     * editors that must already exist.
     */
    @Override
    protected void createFormContent(final IManagedForm form)
    {
        super.createFormContent(form);
        final ScrolledForm scrolledForm = form.getForm();
        final FormToolkit toolkit = form.getToolkit();
        Composite body = scrolledForm.getBody();
        // Read again so the tree is built on the program the editor holds at this point.
        screenProgram = spEditor.getScreenProgram();

        body.setLayout(new GridLayout());

        hSash = new SashForm(body, SWT.HORIZONTAL);
        toolkit.adapt(hSash);
        hSash.setSashWidth(10);
        final Display display = getSite().getShell().getDisplay();
        hSash.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
        GridData data = new GridData(GridData.FILL_BOTH);
        hSash.setLayoutData(data);

        // The content provider caches children per node, so repeated requests from the virtual
        // tree are answered without rebuilding.
        final Tree tree = toolkit.createTree(hSash,
            SWT.VIRTUAL | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        treeViewer = new TreeViewer(tree);
        treeViewer.setContentProvider(contentProvider = new MyContentProvider());
        treeViewer.setLabelProvider(new MyLabelProvider());
        treeViewer.setInput(root = new MyProgram(screenProgram));
        // A normal font for the tree and a bold one that MyLabelProvider returns for entries
        // containing code; both are disposed together with the tree.
        treeFont = new Font(display, new FontData("Verdana", 8, SWT.NORMAL)); //$NON-NLS-1$
        treeFontBold = new Font(display, new FontData("Verdana", 8, SWT.BOLD)); //$NON-NLS-1$
        tree.setLayoutData(new GridData(GridData.FILL_BOTH));
        tree.setFont(treeFont);
        tree.addDisposeListener(event -> {
            treeFont.dispose();
            treeFontBold.dispose();
        });

        Composite c = toolkit.createComposite(hSash, SWT.NONE);
        c.setLayout(new GridLayout());
        c.setLayoutData(new GridData(GridData.FILL_BOTH));

        showCodeOnlyChk = toolkit.createButton(c,
            Bundle.getString("show_sec_with_code_lbl"), SWT.CHECK); //$NON-NLS-1$
        vSash  = new SashForm(c, SWT.VERTICAL);
        toolkit.adapt(vSash);
        vSash.setLayout(new FillLayout());
        data = new GridData(GridData.FILL_BOTH);
        vSash.setLayoutData(data);
        vSash.setSashWidth(10);
        vSash.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
        // Weights can be set only once the horizontal sash has both children: 20 percent tree, 80
        // percent editors.
        hSash.setWeights(new int[] { 20, 80 });

        // The working editor is created first so it sits in the upper pane of the vertical sash.
        createCobolSourceEditor(true, spEditor, toolkit);
        createCobolSourceEditor(false, spEditor, toolkit);
        activeEditor = workingEditor;

        setInitialSelection(null);

        // Listens on the SWT tree and reads the selection from the viewer, so user clicks funnel
        // through treeSelectionChanged.
        tree.addSelectionListener(SelectionListener.widgetSelectedAdapter
            (event -> treeSelectionChanged(treeViewer.getStructuredSelection())));

        showCodeOnlyChk.addSelectionListener(SelectionListener.widgetSelectedAdapter
            (event -> {
                showSecWithCodeOnly = showCodeOnlyChk.getSelection();
                // Pending edits are saved before the cache is dropped, because the rebuilt
                // children are fresh copies from the model and would not carry unsaved text.
                saveLastSelection();
                contentProvider.cache.clear();
                treeViewer.refresh();
                // If the filter now hides the loaded entry because it has no code, the tree
                // selection moves to its parent node so it does not point at a hidden entry.
                if (showSecWithCodeOnly && lastSelection != null &&
                    lastSelection.getFirstElement() instanceof MyCobolSource) {
                    MyCobolSource mcs =
                        (MyCobolSource)lastSelection.getFirstElement();
                    if (!mcs.cs.hasProcedure() && !mcs.cs.hasWorking()) {
                        StructuredSelection ss =
                            new StructuredSelection(mcs.parent);
                        treeViewer.setSelection(ss, true);
                    }
                }
            })
        );
    }

    /**
     * Saves pending edits, then rebuilds all nodes from the model so the copies in the tree match
     * outside changes.
     */
    public void refresh()
    {
        saveLastSelection();
        contentProvider.cache.clear();
        treeViewer.refresh();
    }

    /**
     * Creates one editor pane in the vertical sash: a header row with label, name field and a
     * fixed period, and below it a text editor spanning all three columns. The editor runs on a
     * MultiPageEditorSite of the outer editor and starts with empty input until an entry is
     * loaded.
     */
    private void createCobolSourceEditor(boolean working,
                                         ScreenProgramEditor spEditor,
                                         FormToolkit toolkit)
    {
        final CobolSourceTextEditor editor =
            new CobolSourceTextEditor(spEditor);
        MultiPageEditorSite editorSite = new MultiPageEditorSite(spEditor, editor);

        try {
            editor.init(editorSite, new CobolSourceTextEditorInput("")); //$NON-NLS-1$
        }
        catch (PartInitException e) {
            // A failed init is only printed; building the pane continues.
            e.printStackTrace();
        }

        Composite composite = toolkit.createComposite(vSash, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);

        Label workingLlb = toolkit.createLabel(composite, "", SWT.NONE); //$NON-NLS-1$
        EventnameEditor workingNameEd = new EventnameEditor(composite, toolkit);
        GridData data = new GridData();
        // Gives the name field a width hint of 500 pixels instead of its preferred size.
        data.widthHint = 500;
        workingNameEd.setLayoutData(data);
        toolkit.createLabel(composite, ".", SWT.NONE); //$NON-NLS-1$
        Composite c = toolkit.createComposite(composite, editor.getOrientation());
        c.setLayout(new FillLayout());
        editor.createPartControl(c);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 3;
        c.setLayoutData(data);

        // Focus tracking drives getActiveEditor and setFocus; listeners receive an activeEditor
        // event carrying the previous and the new editor.
        editor.getViewer().getTextWidget().addFocusListener
            (FocusListener.focusGainedAdapter(event -> {
                CobolSourceTextEditor l = activeEditor;
                activeEditor = editor;
                firePropertyChange
                    (new PropertyChangeEvent(this, "activeEditor", //$NON-NLS-1$
                                             l, editor));
            }));

        // The same code builds both panes; the flag decides which set of fields receives the
        // widgets.
        if (working) {
            workingLabel = workingLlb;
            workingEditor = editor;
            workingNameEditor = workingNameEd;
        }
        else {
            procedureLabel = workingLlb;
            procedureEditor = editor;
            procedureNameEditor = workingNameEd;
        }
    }

    public CobolSourceTextEditor getActiveEditor()
    {
        return activeEditor;
    }

    /**
     * Commits the previously loaded entry, then loads the newly selected one. Nodes that are not
     * source entries, such as forms or the program, leave the editors and lastSelection unchanged.
     */
    private void treeSelectionChanged(IStructuredSelection selection)
    {
        saveLastSelection();
        if (!(selection.getFirstElement() instanceof MyCobolSource)) {
            return;
        }
        MyCobolSource mcs = (MyCobolSource)selection.getFirstElement();
        CobolSource cs = mcs.cs;
        // An entry counts as an event when its property ends in " event" or it belongs to a menu
        // item, tool item or ActiveX control; only events get an editable name field and an
        // enabled working editor, so other entries edit procedure text alone.
        boolean event = mcs.propName.endsWith(" event") || //$NON-NLS-1$
            mcs.target instanceof MenuItemSetting ||
            mcs.target instanceof ToolItem ||
            mcs.target instanceof ActiveX;
        String name[] = getText(mcs, true, event);
        workingLabel.setText(name[0]);
        workingLabel.setEnabled(event);
        workingNameEditor.setEvent(event);
        // A custom name stored on the source wins over the computed default; the default is also
        // passed in so getCustomText can tell the two apart.
        workingNameEditor.setText((cs.getCustomWorkingName() != null) ?
            cs.getCustomWorkingName() : name[1], name[1]);
        name = getText(mcs, false, event);
        procedureLabel.setText(name[0]);
        procedureNameEditor.setEvent(event);
        procedureNameEditor.setText((cs.getCustomProcedureName() != null) ?
            cs.getCustomProcedureName() : name[1], name[1]);
        (workingLabel.getParent()).layout();
        (procedureLabel.getParent()).layout();

        workingEditor.getViewer().getTextWidget().setEnabled(event);
        String text = cs.getWorking();
        if (text == null) {
            text = ""; //$NON-NLS-1$
        }
        // The page is removed as listener while new input is set, so loading text does not mark
        // the editor dirty; it is then added to the document now in the viewer to catch user
        // edits.
        workingEditor.getViewer().getDocument().removeDocumentListener(this);
        workingEditor.setInput(new CobolSourceTextEditorInput(text));
        workingEditor.getViewer().getDocument().addDocumentListener(this);
        text = cs.getProcedure();
        if (text == null) {
            text = ""; //$NON-NLS-1$
        }
        procedureEditor.getViewer().getDocument().removeDocumentListener(this);
        procedureEditor.setInput(new CobolSourceTextEditorInput(text));
        procedureEditor.getViewer().getDocument().addDocumentListener(this);
        lastSelection = selection;
    }

    /**
     * Writes back only when an editor is dirty or a custom name is set; otherwise nothing changes.
     * The copy held by the tree entry is updated first and then handed to the model.
     */
    private void saveLastSelection()
    {
        if (lastSelection == null ||
            !(workingEditor.isDirty() || procedureEditor.isDirty() ||
              workingNameEditor.getCustomText() != null ||
              procedureNameEditor.getCustomText() != null)) {
            return;
        }
        MyCobolSource mcs = (MyCobolSource)lastSelection.getFirstElement();
        CobolSource cs = mcs.cs;
        cs.setWorking(workingEditor.getViewer().getTextWidget().getText());
        cs.setCustomWorkingName(workingNameEditor.getCustomText());
        cs.setProcedure(procedureEditor.getViewer().getTextWidget().getText());
        cs.setCustomProcedureName(procedureNameEditor.getCustomText());
        String propName = mcs.propName;

        // ActiveX control events other than the common one go into the control's ActiveXEvents
        // keyed by the descriptor's event id; an event left with no working and no procedure code
        // is removed instead of stored.
        if (mcs.target instanceof ActiveX && !mcs.propName.equals("common event")) { //$NON-NLS-1$
            ActiveX activeX = (ActiveX)mcs.target;
            ActiveXEvents axe = activeX.getAXEvents();
            int id = WowBeanConstants.getActiveXDescriptor(activeX.getClsid())
                .getEventId(propName);
            ActiveXCobolSource axcs = (ActiveXCobolSource)mcs.cs;
            if (axcs.hasProcedure() || axcs.hasWorking())
                axe.setEvent(id, axcs);
            else axe.removeEvent(id);
        }
        else {
            // Indexed names lose their bracket suffix before the property is set, so click
            // event[FILE] or button event[2] sets the click event or button event property on the
            // menu item or tool item held as target.
            int pos = propName.indexOf('[');
            if (pos >= 0) {
                propName = propName.substring(0, pos);
            }
            PropertyDescriptorRegistry.setProperty(mcs.target, propName, mcs.cs);
        }

        // Refreshing the entry updates its font; with the filter on, the parent's cached children
        // are dropped so an entry emptied by the edit disappears.
        treeViewer.refresh(mcs);
        if (showSecWithCodeOnly) {
            contentProvider.cache.remove(mcs.parent);
            treeViewer.refresh(mcs.parent);
        }
    }

    /**
     * Returns the header label for a pane and the default paragraph name, which stays empty for
     * non-event entries. Example: a tool item at list index 1 with property button event[2] strips
     * to button, becomes item-2-button, and the working pane passes ws-item-2-button with the
     * toolbar and form names to getDefaultParagraphName.
     */
    private String[] getText(MyCobolSource mcs, boolean working, boolean event)
    {
        String propName = mcs.propName;
        int pos = propName.indexOf('[');
        if (pos >= 0) {
            propName = propName.substring(0, pos);
        }

        StringBuilder name[] = new StringBuilder [] {
            new StringBuilder(), new StringBuilder()
        };

        // Working panes always use the working-storage label; procedure panes use the procedure
        // label for events and the program label otherwise.
        if (working) {
            name[0].append(Bundle.getString("working_storage_lbl")); //$NON-NLS-1$
        }
        else if (event) {
            name[0].append(Bundle.getString("procedure_lbl")); //$NON-NLS-1$
        }
        else {
            name[0].append(Bundle.getString("program_lbl")); //$NON-NLS-1$
        }

        // ActiveX event names are used as they are, with no " event" suffix stripped.
        if (mcs.target instanceof ActiveX) {
            name[0].append(": 01"); //$NON-NLS-1$
        }
        else if (!event) {
            if (!working) { 
                name[0].append(": "); //$NON-NLS-1$
                name[0].append(mcs.displayName);
            }
            return new String [] { name[0].toString(), /*formated_name*/ name[1].toString() };
        }
        else {
            // Removes the " event" suffix, so click event becomes click.
            propName = propName.substring(0, propName.length() - " event".length()); //$NON-NLS-1$
            name[0].append(": 01"); //$NON-NLS-1$
        }

        String ename = ""; //$NON-NLS-1$
        String formName = null;

        // Finds the element name and, where it lives on a form, the form name: toolbars and status
        // bars take it from their parent, components from their parent form, and tab pages through
        // their tab control.
        if (mcs.target instanceof ScreenElement) {
            ScreenElement se = (ScreenElement)mcs.target;
            ename = se.getName();
            if (se instanceof ToolBar || se instanceof StatusBar) {
                formName = se.getParent().getName();
            }
            else if (se instanceof Component) {
                formName = ((Component)se).getParentForm().getName();
            }
            else if (se instanceof TabPage) {
                formName =
                    ((TabControl)(((TabPage)se).getParent())).getParentForm().getName();
            }
        }
        else if (mcs.target instanceof MenuItemSetting) {
            // Menu items use the form's name as element name and prefix the property with the item
            // name, for example FILE-click; formName stays null.
            ename = ((MyMenu)mcs.parent).parent.getName();
            MenuItemSetting mis = (MenuItemSetting)mcs.target;
            propName = mis.getName() + '-' + propName;
        }
        else if (mcs.target instanceof ToolItem) {
            ToolItem ti = (ToolItem)mcs.target;
            ToolBar tb = (ToolBar)mcs.parent;
            ename = tb.getName();
            formName = tb.getParent().getName();
            // Tool items are numbered from one by their position in the item list, so the third
            // item gives item-3-button.
            propName = "item-" + (ti.getParentList().indexOf(ti) + 1) + //$NON-NLS-1$
                       '-' + propName;
        }

        // The working name is prefixed ws- and always requests untruncated names; the procedure
        // name follows the program's own setting.
        if (working) {
            name[1].append(WowBeanConstants.getDefaultParagraphName
                    (null, formName, ename, "ws-" + propName, genCase, true)); //$NON-NLS-1$
        }
        else {
            name[1].append(WowBeanConstants.getDefaultParagraphName
                    (null, formName, ename, propName, genCase,
                      screenProgram.isUntruncatedParagraphNames()));
        }
        return new String [] { name[0].toString(), /*formated_name*/ name[1].toString() };
    }

    /**
     * Flattens a menu tree into entries under one MyMenu node: items with children are not listed
     * themselves but recursed into, separators are skipped, and each remaining item yields a click
     * event[NAME] entry labeled with its text and type name.
     */
    private List getCobolSourceItems(MenuItemSetting menuItemSetting[], MyMenu parent)
    {
        List retList = new ArrayList();

        for (int i = 0; i < menuItemSetting.length; i++) {
            if (menuItemSetting[i].getChildCount() > 0) {
                MenuItemSetting children[] =
                    new MenuItemSetting [menuItemSetting[i].getChildCount()];
                menuItemSetting[i].getChildren(children);
                retList.addAll(getCobolSourceItems(children, parent));
            }
            else if (!menuItemSetting[i].isSeparator()) {
                String text = menuItemSetting[i].getText();
                MyCobolSource mcs = new MyCobolSource("click event[" + //$NON-NLS-1$
                    menuItemSetting[i].getName() + ']',
                    text + " (" +  //$NON-NLS-1$
                    WowBeanConstants.getTypeName(menuItemSetting[i].getType()) + ')',
                    menuItemSetting[i], parent, null);
                CobolSource cs = menuItemSetting[i].getClickEvent();
                // With the filter on, items without code are left out; accepted entries get their
                // own copy of the click source, or an empty source when the item has none.
                if (acceptCobolSource(cs)) {
                    mcs.cs = cloneCobolSource(cs);
                    retList.add(mcs);
                }
            }
        }
        return retList;
    }

    /**
     * Builds the source entries of a program, form or component from its event properties, plus
     * ActiveX events when the object is a control. Property names stay as keys while the " event"
     * suffix is dropped from the shown names.
     */
    private List getCobolSourceItems(Object object)
    {
        List retList = new ArrayList();
        PropertyDescriptor pd[] =
            PropertyDescriptorRegistry.getJPropertyDescriptors(object.getClass());
        // Forms and components list events by display name ignoring case; the program keeps the
        // registry's order.
        if (!(object instanceof ScreenProgram)) {
            Arrays.sort(pd, (p1, p2) -> 
                    p1.getDisplayName().compareToIgnoreCase(p2.getDisplayName()));
        }
        for (int i = 0; i < pd.length; i++) {
            if (!WowBeanConstants.isEventProperty(pd[i].getName())) {
                continue;
            }
            String name = pd[i].getDisplayName();
            if (name.endsWith(" event")) { //$NON-NLS-1$
                name = name.substring(0, name.length() - " event".length()); //$NON-NLS-1$
            }
            // The four-argument constructor makes the object both target and parent of the entry.
            MyCobolSource mcs = new MyCobolSource
                (pd[i].getName(), name, object, null);
            CobolSource cs = (CobolSource)
                PropertyDescriptorRegistry.getProperty(object, pd[i].getName());
            if (acceptCobolSource(cs)) {
                mcs.cs = cloneCobolSource(cs);
                retList.add(mcs);
            }
        }
        // Each event named by the control's descriptor gets an entry, subject to the filter; a
        // stored ActiveXCobolSource with the same name supplies the code, otherwise an empty
        // source with that name is used.
        if (object instanceof ActiveX) {
            ActiveX activeX = (ActiveX)object;
            ActiveXEvents axe = activeX.getAXEvents();
            Collection axcsList = axe.getEvents().values();
            String eventNames[] =
                WowBeanConstants.getActiveXDescriptor(activeX.getClsid()).getEventNames();
            for (String eventName : eventNames) {
                MyCobolSource mcs = new MyCobolSource(eventName, eventName, object, null);
                ActiveXCobolSource axcs = null;
                // Linear search through the stored events; axcs is reset after each mismatch so it
                // ends null when none matches.
                for (Object o : axcsList) {
                    axcs = (ActiveXCobolSource) o;
                    if (axcs.getName().equals(eventName))
                        break;
                    axcs = null;
                }
                if (acceptCobolSource(axcs)) {
                    mcs.cs = cloneAXCobolSource(eventName, axcs);
                    retList.add(mcs);
                }
            }
        }
        return retList;
    }

    /**
     * Copies the four fields into a new object, so editor text reaches the model only when
     * saveLastSelection copies it in; null yields an empty source.
     */
    private static CobolSource cloneCobolSource(CobolSource cs)
    {
        if (cs == null) {
            return new CobolSource();
        }
        return new CobolSource(cs.getWorking(), cs.getProcedure(),
                               cs.getCustomWorkingName(),
                               cs.getCustomProcedureName());
    }

    /**
     * Same as cloneCobolSource but keeps the event name, which saveLastSelection and the name
     * lookup rely on.
     */
    private static ActiveXCobolSource cloneAXCobolSource(String name, ActiveXCobolSource cs)
    {
        if (cs == null) {
            return new ActiveXCobolSource(name, null, null);
        }
        return new ActiveXCobolSource(name, cs.getWorking(), cs.getProcedure(),
                               cs.getCustomWorkingName(),
                               cs.getCustomProcedureName());
    }

    /**
     * Expands the tree down to target, selects the entry named by initialSelection under it, loads
     * that entry and applies any pending highlight. form is used only for menu items and, when
     * null, is taken from the selected edit part.
     */
    private void setInitialSelection(Form form)
    {
        Object path[] = null;
        Object parent = target;
        ToolItem toolItem = null;
        MenuItemSetting menuItemSetting = null;

        if (target instanceof ScreenProgram) {
            path = new Object [] { target };
        }
        else if (target instanceof Component) {
            path = new Object [] {
                screenProgram,
                ((Component)target).getParentForm(),
                target
            };
        }
        else if (target instanceof Form) {
            path = new Object [] { screenProgram, target };
        }
        else if (target instanceof ToolBar) {
            path = new Object [] {
                screenProgram,
                ((ToolBar)target).getParent(),
                target
            };
        }
        else if (target instanceof ToolItem) {
            // The toolbar comes from the edit part selected in the designer, and the entry to
            // select is its button event with the one-based button index, overriding
            // initialSelection.
            toolItem = (ToolItem)target;
            ToolBar toolBar = (ToolBar)((ModelElement)PropertyDescriptorRegistry.
                getCurrentSelectedEditPart().getModel()).getTarget();
            path = new Object [] {
                screenProgram,
                toolBar.getParent(),
                toolBar,
                target
            };
            initialSelection = "button event[" + //$NON-NLS-1$
                (toolItem.getButtonIndex() + 1) + ']';
            parent = toolBar;
        }
        else if (target instanceof MenuItemSetting) {
            menuItemSetting = (MenuItemSetting)target;
            if (form == null) {
                form = (Form)((ModelElement)PropertyDescriptorRegistry.
                    getCurrentSelectedEditPart().getModel()).getTarget();
            }
            // Uses the menu's working copy when present, matching what the content provider shows;
            // MyMenu equality by list lets this new wrapper stand for the tree's node.
            MenuItemSettingList misl = form.getMenu();
            if (misl.getWorkingCopy() != null) {
                misl = misl.getWorkingCopy();
            }
            MyMenu myMenu = new MyMenu(misl, form);
            parent = myMenu;
            path = new Object [] { screenProgram, form, myMenu };
            initialSelection = "click event[" + menuItemSetting.getName() + ']'; //$NON-NLS-1$
        }

        // Expanding each node in order makes sure the child items exist before selecting.
        for (int i = 0; i < path.length; i++) {
            treeViewer.setExpandedState(path[i], true);
        }
        Object lastSelect = null;

        // Without a name, the first child entry whose label does not start with << is picked, so a
        // toolbar opens on its first button rather than <<Common>>; failing that, the first child
        // of any kind.
        if (initialSelection == null) {
            Object o[] = contentProvider.getChildren(path[path.length - 1]);
            for (int i = 0; i < o.length; i++) {
                if (!(o[i] instanceof MyCobolSource)) {
                    continue;
                }
                MyCobolSource mcs = (MyCobolSource)o[i];
                if (!mcs.displayName.startsWith("<<")) { //$NON-NLS-1$
                    lastSelect = mcs;
                    break;
                }
            }
            if (lastSelect == null && o.length > 0) {
                lastSelect = o[0];
            }
        }
        else {
            // Probe entry: equality on property name and parent lets the viewer match it to the
            // real tree entry.
            lastSelect = new MyCobolSource
                (initialSelection, initialSelection, target, parent, null);
        }

        // Falls back to selecting the last node of the path.
        if (lastSelect == null) {
            lastSelect = path[path.length - 1];
        }
        treeViewer.setSelection(new StructuredSelection(lastSelect), true);

        // Reads back what the viewer actually selected, which may differ from the request, and
        // records the chosen entry's property name.
        IStructuredSelection ss = treeViewer.getStructuredSelection();
        if (ss.getFirstElement() instanceof MyCobolSource && initialSelection == null) {
            initialSelection = ((MyCobolSource)ss.getFirstElement()).propName;
        }

        // Calls the loader explicitly with the selection actually shown.
        treeSelectionChanged(ss);

        if (selectLineNumber > 0) {
            CobolSourceTextEditor ed = (selectInWorking ? 
                workingEditor : procedureEditor);
            IDocument doc = ed.getViewer().getDocument();
            try {
                IRegion region = doc.getLineInformation(selectLineNumber - 1);
                int offset, length;
                if (selectOffset >= 0) {
                    offset = region.getOffset() + selectOffset;
                    length = selectLength;
                }
                else {
                    offset = region.getOffset();
                    length = region.getLength();
                }
                ed.setHighlightRange(offset, length, true);
            }
            catch (BadLocationException badLoc) {
                // Do nothing for now
            }
        }
    }

    /**
     * With the filter off any source passes, null included; with it on, only a non-null source
     * with working or procedure code passes.
     */
    private boolean acceptCobolSource(CobolSource cs)
    {
        return (!showSecWithCodeOnly || (cs != null && (cs.hasProcedure() || cs.hasWorking())));
    }

    public Object getTarget()
    {
        return target;
    }

    /**
     * Updates the current selection.
     * 
     * @param target the object to select
     * @param initialSelection the selection
     */
    public void setSelection(Object target, String initialSelection)
    {
        // Shortcut with no highlight request: line -1, working flag false and no form.
        setSelection(target, initialSelection, false, -1, -1, -1, null);
    }

    /**
     * Stores the request in fields and rebuilds the selection at once, so it needs the tree and
     * editors created by createFormContent.
     */
    public void setSelection(Object target, String initialSelection, boolean workingStorage,
                             int line, int offset, int length, Form form)
    {
        this.target = target;
        this.initialSelection = initialSelection;
        this.selectInWorking = workingStorage;
        this.selectLineNumber = line;
        this.selectOffset = offset;
        this.selectLength = length;

        setInitialSelection(form);
    }

    /* @see IPropertyChangeNotifier */
    public void addPropertyChangeListener(IPropertyChangeListener listener)
    {
        // Duplicate registrations are ignored.
        if (!propertyChangeListeners.contains(listener)) {
            propertyChangeListeners.addElement(listener);
        }
    }
    
    /* @see IPropertyChangeNotifier */
    public void removePropertyChangeListener(IPropertyChangeListener listener)
    {
        propertyChangeListeners.removeElement(listener);
    }

    private void firePropertyChange(PropertyChangeEvent event)
    {
        for (IPropertyChangeListener l : propertyChangeListeners) {
            l.propertyChange(event);
        }
    }

    /**
     * Forwards focus to whichever editor pane last had it.
     */
    public void setFocus()
    {
        activeEditor.setFocus();
    }

    /* @see IDocumentListener */
    public void documentAboutToBeChanged(DocumentEvent event)
    {
    }

    /* @see IDocumentListener */
    public void documentChanged(DocumentEvent event)
    {
        // Any change in either document marks the whole screen program editor dirty.
        spEditor.setDirty(true);
    }

    @Override
    public void modifyText(ModifyEvent event)
    {
        // Typing in a name field marks the editor dirty the same way.
        spEditor.setDirty(true);
    }

    /**
     * Wrapper used only as viewer input, so the real program is its single child.
     */
    private static class MyProgram
    {
        ScreenProgram screenProgram;

        MyProgram(ScreenProgram screenProgram)
        {
            this.screenProgram = screenProgram;
        }
    }

    /**
     * Tree node for a form's menu; equality is by the menu list only, so a new wrapper for the
     * same list matches an existing node.
     */
    private static class MyMenu
    {
        MenuItemSettingList misl;
        Form parent;

        MyMenu(MenuItemSettingList misl, Form parent)
        {
            this.misl = misl;
            this.parent = parent;
        }

        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof MyMenu)) {
                return false;
            }
            return misl.equals(((MyMenu)o).misl);
        }
    }

    /**
     * Computes children per node and caches them; callers clear the cache or remove a parent
     * before refreshing, otherwise the viewer keeps showing the old copies.
     */
    private class MyContentProvider implements ITreeContentProvider
    {
        private Map<Object, Object[]> cache = new HashMap<>();

        /* @see IStructuredContentProvider */
        public Object [] getElements(Object parent)
        {
            return getChildren(parent);
        }

        /* @see ITreeContentProvider */
        public Object [] getChildren(Object parent)
        {
            Object children[] = cache.get(parent);

            if (children != null) {
                return children;
            }
            List list;

            // The program shows its own source entries first, then its forms.
            if (parent instanceof MyProgram) {
                list = new ArrayList();
                list.add(((MyProgram)parent).screenProgram);
            }
            else if (parent instanceof ScreenProgram) {
                ScreenProgram sp = (ScreenProgram)parent;
                list = getCobolSourceItems(parent);
                Form c[] = sp.getForms();
                for (Form element : c) {
                    list.add(element);
                }
            }
            else if (parent instanceof Form) {
                // A form shows its own entries, then top and bottom toolbars, a menu node when the
                // menu has settings, and only components that report events.
                Form form = (Form)parent;
                list = getCobolSourceItems(parent);
                if (form.getTopToolBar() != null)
                    list.add(form.getTopToolBar());
                if (form.getBottomToolBar() != null)
                    list.add(form.getBottomToolBar());
                if (form.getMenu() != null) {
                    MenuItemSettingList misl = form.getMenu();
                    if (misl.getWorkingCopy() != null) {
                        // Prefer the working copy of the menu settings.
                        misl = misl.getWorkingCopy();
                    }
                    if (misl.getSettingCount() > 0) {
                        list.add(new MyMenu(misl, form));
                    }
                }
                Component components[] = form.getAllComponents();
                for (Component component : components) {
                    if (component.hasEvents()) {
                        list.add(component);
                    }
                }
            }
            else if (parent instanceof ToolBar) {
                // A toolbar shows a <<Common>> entry and one button event[n] entry per item
                // numbered from one; these entries are not filtered and use the model's source
                // objects directly, or a new empty source when missing.
                ToolBar toolBar = (ToolBar)parent;
                ToolItemList til = toolBar.getButtons();
                if (til.getWorkingCopy() != null) {
                    // Prefer the working copy of the tool items.
                    til = til.getWorkingCopy();
                }
                list = new ArrayList();
                CobolSource cobolSource = toolBar.getCommonEvent();
                if (cobolSource == null) {
                    cobolSource = new CobolSource();
                }
                list.add(new MyCobolSource("common event", "<<Common>>", toolBar, cobolSource)); //$NON-NLS-1$ //$NON-NLS-2$
                for (int i = 0; i < til.getSettingCount(); i++) {
                    ToolItem ti = til.getSettingAt(i);
                    cobolSource = ti.getButtonEvent();
                    if (cobolSource == null) {
                        cobolSource = new CobolSource();
                    }
                    list.add(new MyCobolSource("button event[" + //$NON-NLS-1$
                        (i + 1) + ']', ti.getText() + " (" + //$NON-NLS-1$
                        WowBeanConstants.getTypeName(ti.getType()) + ')',
                        ti, toolBar, cobolSource));
                }
            }
            else if (parent instanceof Component) {
                list = getCobolSourceItems(parent);
            }
            else if (parent instanceof MyMenu) {
                MenuItemSettingList misl = ((MyMenu)parent).misl;
                MenuItemSetting menuItemSetting[] =
                    new MenuItemSetting [misl.getSettingCount()];
                misl.getSettings(menuItemSetting);
                list = getCobolSourceItems(menuItemSetting, (MyMenu)parent);
            }
            else {
                list = new ArrayList();
            }
            // Cached even when empty, so repeated hasChildren calls on leaves do not rebuild.
            children = list.toArray();
            cache.put(parent, children);
            return children;
        }

        /* @see ITreeContentProvider */
        public Object getParent(Object element)
        {
            // Forms always map to the page's program, and entries to the parent they were built
            // with.
            if (element instanceof ScreenProgram) {
                return root;
            }
            if (element instanceof Form) {
                return screenProgram;
            }
            if (element instanceof ToolBar) {
                return ((ToolBar)element).getParent();
            }
            if (element instanceof Component) {
                return ((Component)element).getParent();
            }
            if (element instanceof MyMenu) {
                return ((MyMenu)element).parent;
            }
            if (element instanceof MyCobolSource) {
                return ((MyCobolSource)element).parent;
            }
            return null;
        }

        /* @see ITreeContentProvider */
        public boolean hasChildren(Object element)
        {
            // Builds and caches the full child list just to answer whether any exist.
            return getChildren(element).length > 0;
        }
    }

    private class MyLabelProvider implements ILabelProvider,
                                             IFontProvider
    {
        public void addListener(ILabelProviderListener listener) {}

        public void dispose() {}

        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {}

        public Image getImage(Object element)
        {
            return null;
        }

        /**
         * Program nodes show the program name, forms, components and toolbars their name plus type
         * name in parentheses, the menu node a fixed label, and entries their display name.
         */
        public String getText(Object element)
        {
            if (element instanceof ScreenProgram) {
                return ((ScreenProgram)element).getProgramName();
            }
            if (element instanceof Form) {
                Form form = (Form)element;
                return form.getName()
                    + " (" + WowBeanConstants.getTypeName(form.getType()) + ')'; //$NON-NLS-1$
            }
            if (element instanceof Component) {
                Component component = (Component)element;
                return component.getName()
                    + " (" + WowBeanConstants.getTypeName(component.getType()) + ')'; //$NON-NLS-1$
            }
            if (element instanceof ToolBar) {
                ToolBar toolBar = (ToolBar)element;
                return toolBar.getName()
                    + " (" + WowBeanConstants.getTypeName(toolBar.getType()) + ')'; //$NON-NLS-1$
            }
            if (element instanceof MyMenu) {
                return Bundle.getString("menu_lbl"); //$NON-NLS-1$
            }
            if (element instanceof MyCobolSource) {
                return ((MyCobolSource)element).displayName;
            }
            return null;
        }

        /* @see IFontProvider */
        public Font getFont(Object element)
        {
            // Entries with any working or procedure code are drawn bold; other nodes use the tree
            // font.
            if (element instanceof MyCobolSource) {
                MyCobolSource mcs = (MyCobolSource)element;
                if (mcs.cs.hasProcedure() || mcs.cs.hasWorking()) {
                    return treeFontBold;
                }
            }
            return null;
        }
    }

    /**
     * Name field that switches between a read-only label and an editable text box through a
     * StackLayout; the text box is shown only for events.
     */
    private class EventnameEditor extends Composite
    {
        private Label label;
        private Text text;
        private String defText;
        private StackLayout layout;

        EventnameEditor(Composite parent, FormToolkit toolkit)
        {
            super(parent, SWT.NONE);
            toolkit.adapt(this);
            layout = new StackLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            setLayout(layout);

            label = toolkit.createLabel(this, "", SWT.NONE);  //$NON-NLS-1$
            text  = toolkit.createText(this, "", SWT.BORDER);  //$NON-NLS-1$
            layout.topControl = label;
        }

        void setEvent(boolean event)
        {
            layout.topControl = (event ? text : label);
            layout();
        }

        /**
         * Sets both widgets and remembers the default; the modify listener is detached while
         * setting so loading does not mark the editor dirty.
         */
        void setText(String text, String defText)
        {
            this.defText = defText;
            label.setText(text);
            this.text.removeModifyListener(CobolSourcePage.this);
            this.text.setText(text);
            this.text.addModifyListener(CobolSourcePage.this);
        }

        /**
         * Returns a custom name only when the text box is showing, not empty and not equal to the
         * default ignoring case; with default ABC, typing abc or clearing the box returns null.
         */
        String getCustomText()
        {
            if (layout.topControl == text) {
                String s = text.getText();
                if (s.length() > 0 && !s.equalsIgnoreCase(defText)) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * Tree entry tying one CobolSource to the model object it belongs to (target) and the node it
     * sits under (parent); propName is the property key, with a bracketed index or name for tool
     * and menu items.
     */
    private static class MyCobolSource implements Comparable
    {
        String propName;
        String displayName;
        Object target;
        CobolSource cs;
        Object parent;

        MyCobolSource(String propName, String displayName, Object target, CobolSource cs)
        {
            // Short form for entries whose target is also their tree parent.
            this(propName, displayName, target, target, cs);
        }

        MyCobolSource(String propName, String displayName, Object target, Object parent,
                      CobolSource cs)
        {
            this.propName = propName;
            this.displayName = displayName;
            this.target = target;
            this.parent = parent;
            this.cs = cs;
        }

        /* @see Object */
        @Override
        public boolean equals(Object element)
        {
            // Two entries match when property name and parent agree, whatever their target or
            // source, which lets the probe built in setInitialSelection find the real node.
            if (!(element instanceof MyCobolSource)) {
                return false;
            }
            MyCobolSource mcs = (MyCobolSource)element;
            return (propName.equals(mcs.propName) && 
                    PluginUtilities.equals(parent, mcs.parent));
        }

        /* @see Comparable */
        @Override
        public int compareTo(Object o)
        {
            // Orders by property name, then by the difference of the parents' hash codes; other
            // objects compare by hash code difference.
            if (!(o instanceof MyCobolSource)) {
                return hashCode() - o.hashCode();
            }
            MyCobolSource mcs = (MyCobolSource)o;
            int retVal;
            if ((retVal = propName.compareTo(mcs.propName)) == 0) {
                retVal = (parent != null ? parent.hashCode() : 0) -
                    (mcs.parent != null ? mcs.parent.hashCode() : 0);
            }
            return retVal;
        }
    }
}

/*
 * Shows two property sheet pages, Properties and Events, in tabs of a CTabFolder, and routes each
 * workbench selection to the page of the active tab. Selected edit parts whose models are
 * IPropertySource2 are wrapped in FilteredPropertySource with a category chosen by the tab, 2 for
 * properties and 1 for events, so one model shows different entries per tab. Switching tabs
 * replays the last selection into the new page. It also remembers the tab and the last picked
 * top-level property name, reselecting that property when a different model is selected.
 * createControl must run before the selection and tab methods, which use the folder and pages it
 * builds.
 */
package com.cymevel.wow.screendesigner.propertysheet.pages;

import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.propertysheet.FilteredPropertySource;
import com.cymevel.wow.screendesigner.propertysheet.IPropertySource2;

import java.util.ArrayList;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class TabbedPropertySheetPage extends Page implements IPropertySheetPage {

    /**
     * Tab indexes follow the order in which createControl adds the pages, so pages.get(index) is
     * the page shown in that tab.
     */
    private static final int PROPERTIES_TAB_INDEX = 0;

    private static final int EVENTS_TAB_INDEX = 1;

    private CTabFolder tabFolder;

    private Composite control;

    private IWorkbenchPart part;

    private ISelection selection;

    /**
     * One page per tab, in tab order; filled by createControl.
     */
    private ArrayList<UndoablePropertySheetPage> pages = new ArrayList<UndoablePropertySheetPage>();

    private FormEditor editor;

    /**
     * Name of the last top-level property picked in either tree; picking a child row records its
     * parent's name.
     */
    private String lastSelectedPropertyName;

    /**
     * Model of the most recent property-source selection; the remembered property is reselected
     * only when a selection brings a different model.
     */
    private Object lastEditPartModel;

    /**
     * Tab restored whenever a property-source selection arrives, so a new selection does not jump
     * back to another tab.
     */
    private int lastTabFolderSelectedIndex = PROPERTIES_TAB_INDEX;

    public TabbedPropertySheetPage(FormEditor editor) {
        super();
        this.editor = editor;
    }

    /**
     * @see org.eclipse.ui.part.IPage#dispose()
     */
    public void dispose() {
        super.dispose();
        pages.clear();
    }

    /**
     * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        control = new Composite(parent, SWT.NONE);
        GridLayout lay = new GridLayout();
        control.setLayout(lay);

        tabFolder = new CTabFolder(control, SWT.NONE);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        tabFolder.setLayoutData(data);

        pages.add(createPage("Properties"));
        pages.add(createPage("Events"));

        // Starts on the Properties tab, matching the initial value of lastTabFolderSelectedIndex.
        tabFolder.setSelection(0);
        tabFolder.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
            tabFolderSelchange(tabFolder.getSelectionIndex());
        }));
        // Passes focus from the folder to the active page's control.
        tabFolder.addFocusListener(FocusListener.focusGainedAdapter(event -> {
            getCurrentPropertySheetPage().getControl().setFocus();
        }));
    }

    /**
     * Each page uses the editor's command stack and action registry, so all of them are rebound
     * together.
     */
    public void setGraphicalEditor(FormEditor graphicalEditor) {
        this.editor = graphicalEditor;
        for (UndoablePropertySheetPage page : pages) {
            page.setGraphicalEditor(this.editor);
        }
    }

    public FormEditor getGraphicalEditor() {
        return this.editor;
    }

    /**
     * Each page receives selections only while its tab is active, so the stored part and selection
     * are replayed to bring the new tab's page up to date.
     */
    private void tabFolderSelchange(int tabIndex) {
        lastTabFolderSelectedIndex = tabIndex;
        pages.get(tabIndex).getControl().setFocus();
        if (part != null && selection != null){
            selectionChanged(part, selection);
        }
    }

    /**
     * Builds one tab: the page fills an upper area and a status line sits below it. The page gets
     * new menu and toolbar managers that are not placed in any widget, so only its status line
     * contributions are shown.
     */
    private UndoablePropertySheetPage createPage(String text) {
        CTabItem item = new CTabItem(tabFolder, SWT.NONE);
        item.setText(text);
        UndoablePropertySheetPage page =
                new UndoablePropertySheetPage(editor);
        
        /*
         * Each tab contains a composite holding the page area
         * and, below it, the status area.
         */
        final Composite pageContent = new Composite(tabFolder, SWT.NONE);
        GridLayout lay = new GridLayout();
        pageContent.setLayout(lay);
        item.setControl(pageContent);

        final Composite pageArea = new Composite(pageContent, SWT.NONE);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        pageArea.setLayoutData(data);
        FillLayout fillLayout = new FillLayout();
        pageArea.setLayout(fillLayout);
        // The page creates its control inside pageArea, and FillLayout makes that control take the
        // whole area.
        page.createControl(pageArea);
        
        final Composite statusArea = new Composite(pageContent, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        statusArea.setLayoutData(data);
        fillLayout = new FillLayout();
        statusArea.setLayout(fillLayout);
        StatusLineManager statusLineManager = new StatusLineManager();
        statusLineManager.createControl(statusArea);
        page.makeContributions(new MenuManager() ,new ToolBarManager(), statusLineManager);
        
        // Remembering names needs the page's control to be a Tree; with any other control nothing
        // is recorded.
        if (page.getControl() instanceof Tree){
            final Tree tree = (Tree)page.getControl();
            /*
             * This listener is used to remember the name of the selected property
             * so that when coming back after selecting another object, the same
             * property can be selected.
             */
            tree.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
                TreeItem[] sel = tree.getSelection();
                // The last selected item is used, and a child row maps to its parent's text, so
                // the stored name can be matched against top-level items later.
                TreeItem selI = sel[sel.length-1];
                if (selI.getParentItem() != null){
                    lastSelectedPropertyName = selI.getParentItem().getText(0);
                }else{
                    lastSelectedPropertyName = selI.getText(0);
                }
            }));
        }
        return page;
    }

    /**
     * Chooses the FilteredPropertySource category from the active tab.
     */
    private int getFilterCategory() {
        switch (tabFolder.getSelectionIndex()) {
            case PROPERTIES_TAB_INDEX:
                return 2;
            case EVENTS_TAB_INDEX:
                return 1;
            default:
                // This case should never be reached!
                return 2;
        }
    }

    /**
     * Setting the folder's selection in code does not fire its selection listener, so
     * tabFolderSelchange is called directly to sync the page.
     */
    public void selectPropertiesTab() {
        tabFolder.setSelection(PROPERTIES_TAB_INDEX);
        tabFolderSelchange(PROPERTIES_TAB_INDEX);
    }

    public void selectEventsTab() {
        tabFolder.setSelection(EVENTS_TAB_INDEX);
        tabFolderSelchange(EVENTS_TAB_INDEX);
    }

    /**
     * Relies on the tab index matching the position in pages.
     */
    public PropertySheetPage getCurrentPropertySheetPage() {
        return pages.get(tabFolder.getSelectionIndex());
    }

    public Control getControl() {
        return control;
    }

    public void setFocus() {
        getCurrentPropertySheetPage().getControl().setFocus();
    }

    public void selectionChanged(IWorkbenchPart part, ISelection sel) {
        this.part = part;
        this.selection = sel;
        Object modelMess = null;
        
        // Selections that are not structured are passed to the page unchanged.
        if (sel instanceof StructuredSelection){
            StructuredSelection ss = (StructuredSelection)sel;
            ArrayList<FilteredPropertySource> list = new ArrayList<FilteredPropertySource>();
            // Only edit parts whose model is IPropertySource2 are kept; any other element is
            // dropped from the selection the page receives.
            for (Object o: ss.toArray()){
                if (o instanceof EditPart){
                    EditPart ePart = (EditPart)o;
                    if (ePart.getModel() instanceof IPropertySource2){
                        modelMess = ePart.getModel();
                        // Restores the remembered tab before getFilterCategory reads the selection
                        // index, so the filter matches the tab whose page gets the selection.
                        tabFolder.setSelection(lastTabFolderSelectedIndex);
                        // Inserting at the front reverses the order: parts A then B become [B, A],
                        // while modelMess ends as B, the last matching part.
                        list.add(0, new FilteredPropertySource((IPropertySource2)modelMess,getFilterCategory()));
                    }
                }
            }
            sel = new StructuredSelection(list.toArray());
        }
        // Only the active tab's page is updated; the other page catches up in tabFolderSelchange.
        PropertySheetPage page = pages.get(tabFolder.getSelectionIndex());
        page.selectionChanged(part, sel);
        if (modelMess != null){
            // Selecting the same model again keeps whatever row the user is on.
            if (lastEditPartModel != modelMess){
                if (page.getControl() instanceof Tree){
                    Tree tree = (Tree)page.getControl();
                    // Skipped when getModelType returns a negative value, which includes any model
                    // that is not a ModelElement.
                    if (getModelType(modelMess) >= 0){
                    TreeItem[] items = tree.getItems();
                    boolean found = false;
                    if (lastSelectedPropertyName != null){
                        // Searches only top-level items and stops at the first name match; with no
                        // match the tree keeps its own selection.
                        for (int i = 0; i < items.length && !found; i++) {
                            if (items[i].getText(0).equals(lastSelectedPropertyName)){
                                    selectItem(items[i]);
                                    found = true;
                            }
                        }
                    }
                  } 
                }
                // Updated even when no tree item was reselected, so the next selection of this
                // model does not reselect.
                lastEditPartModel = modelMess;
            }
        }
    }

    /**
     * @see org.eclipse.ui.part.IPage#setActionBars(org.eclipse.ui.IActionBars)
     */
    public void setActionBars(IActionBars actionBars) {
        // All pages share the same action bars, and each installs the editor's global action
        // handlers into them.
        super.setActionBars(actionBars);
        for (int i = 0; i < pages.size(); i ++){
            PropertySheetPage page = pages.get(i);
            page.setActionBars(actionBars);
        }
    }

    /**
     * Selects the given tree item.
     */
    private void selectItem(TreeItem item) {
        // Scrolls the tree so the reselected item is visible.
        Tree tree = item.getParent();
        tree.setSelection(item);
        tree.showItem(item);
    }
    
	public Object getLastEditPartModel() {
		return lastEditPartModel;
	}
	
	public void setLastEditPartModel(Object lastEditPartModel) {
		this.lastEditPartModel = lastEditPartModel;
	}
	
	public String getLastSelectedPropertyName() {
		return lastSelectedPropertyName;
	}
	
	public void setLastSelectedPropertyName(String lastSelectedPropertyName) {
		this.lastSelectedPropertyName = lastSelectedPropertyName;
	}
	
	/**
	 * Returns -1 for any model that is not a ModelElement.
	 */
	public int getModelType(Object model)
	{
		if(model instanceof ModelElement) return ((ModelElement) model).getType();
		return -1;
	}
}

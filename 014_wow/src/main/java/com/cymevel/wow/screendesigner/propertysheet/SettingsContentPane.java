/*
 * Drives an editor for a list of setting items: a tree of the items (flat or nested), a property
 * table for the selected items, a toolbar, a context menu and a red status line. Every edit works
 * on the result of Clone() on the list it is given, never on the list itself. Toolbar, menu and
 * key actions wrap the edits in GEF commands run on the pane's own command stack. Those commands
 * call back into the public add, remove, cut, undoCut and paste methods. Each change keeps the
 * setting objects and the tree widgets in step and raises the dirty flag to notify listeners.
 * createClientArea must run before any method that touches the tree.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.beans.types.SettingTreeItem;
import com.cymevel.wow.screendesigner.beans.types.SettingTreeItemList;
import com.cymevel.wow.screendesigner.commands.AddBeanCommand;
import com.cymevel.wow.screendesigner.commands.CopyBeanCommand;
import com.cymevel.wow.screendesigner.commands.CutBeanCommand;
import com.cymevel.wow.screendesigner.commands.DeleteBeanCommand;
import com.cymevel.wow.screendesigner.commands.PasteBeanCommand;
import com.cymevel.wow.screendesigner.commands.PasteData;
import com.cymevel.wow.screendesigner.dialogs.SettingsDialog;
import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

public class SettingsContentPane 
	extends Composite 
	implements PropertySheetContainer, ISelectionProvider {

	/**
	 * The list being edited, as returned by Clone() in init; it stays null when the constructor
	 * receives null, and then addItems adds nothing.
	 */
	protected SettingItemList valueWorkingCopy;	
	/**
	 * Item most recently selected or created; add methods return it, and refreshPropertyTable and
	 * valueChanged fall back on it.
	 */
	protected TreeItem currentItem;
	protected Tree tree;
	protected SashForm splitPane;
	protected PropertySheetTable propertyTable;
	protected ToolItem addItem;
	protected ToolItem removeItem;
	protected ToolItem upItem;
	protected ToolItem downItem;
	protected ToolItem addsubItem;	
	private boolean dirty;
	private Label statusBar;
	protected ToolBar toolbar;
	protected SettingsDialog parentDialog;
	/**
	 * True when the edited list is a SettingTreeItemList; it switches on nested items, the
	 * add-subitem button and menu entry, and child handling in remove, paste and undoCut.
	 */
	private boolean isTree;
	private int heightHint;
	protected int propertyColumnWidth;
	protected int valueColumnWidth;	
	/**
	 * Read once, when the pane is built; createPropertySheetTable takes the project from it when
	 * it is not null.
	 */
	protected ScreenProgram screenProgram = PropertyDescriptorRegistry.getCurrentScreenProgram();
	private Vector dirtyStateChangeListeners = new Vector();
	/**
	 * Path of child indexes from the top level down to the item to select, e.g. {1,0} is the first
	 * child of the second top-level item; select() applies it together with selPropName.
	 */
	protected int[] selIdxs;
	protected String selPropName;
	private List selectionChangedListeners = new LinkedList();
	/**
	 * Shared by the context menu entries, which are rebuilt for each right-click.
	 */
	protected Listener cutListener = event -> cutItems();

	protected Listener copyListener = event -> copyItems();

	protected Listener pasteListener = event -> pasteItems();

	protected Listener deleteListener = event -> deleteItems();

	protected Listener selectAllListener = event -> selectAll();

	/**
	 * A single instance reused by every removal, so when several items are disposed in one pass,
	 * only the last chosen item is selected when the timer fires.
	 */
	private SelectionUpdater selectionUpdater = new SelectionUpdater();	
	/**
	 * Created lazily by getCommandStack and private to this pane, so undo history covers edits in
	 * this pane only.
	 */
	private CommandStack commandStack;
	/**
	 * While set, the tree's key shortcuts do nothing.
	 */
	private IEditorPart editorPart;		
	
	/**
	 * init runs before the widgets exist; createClientArea must be called later to build them.
	 */
	public SettingsContentPane(Composite parent, SettingsDialog parentDialog, SettingItemList valueWorkingCopy, int heightHint, int propertyColumnWidth, int valueColumnWidth) {
		super(parent, 0);
		this.heightHint = heightHint;
		this.propertyColumnWidth = propertyColumnWidth;
		this.valueColumnWidth = valueColumnWidth;
		init(valueWorkingCopy);
		setParentDialog(parentDialog);
	}

	/**
	 * Stores the path and property name in any case, so a call made before createClientArea still
	 * takes effect when its deferred select() runs.
	 */
	public void setSelection(int[] selIdxs, String selPropName){
		this.selIdxs = selIdxs;
		this.selPropName = selPropName;
		if(tree != null){
			select();
		}
 	}
	
	/**
	 * Walks down one level per index except the last, stopping early if an index is out of range.
	 * Trace for {1,0}: at idx 0 the level becomes the children of top-level item 1, then the loop
	 * ends, and item 0 of that level is selected.
	 */
	protected void select(){
		if(selIdxs != null){			
			int idx = 0;
			TreeItem[] treeItems = tree.getItems();
			while((idx < selIdxs.length - 1) && (selIdxs[idx] < treeItems.length)){
				treeItems = treeItems[selIdxs[idx]].getItems();
				idx++;
			}
			
			// The last index is checked against the level reached; if it is out of range, no tree
			// item is selected, but the property name is still passed to the table.
			if(selIdxs[selIdxs.length - 1] < treeItems.length){
				tree.setFocus();
				tree.deselectAll();
				TreeItem selItem = treeItems[selIdxs[selIdxs.length - 1]];
				tree.showItem(selItem);	
				tree.setSelection(selItem);
				// Programmatic setSelection fires no SWT selection event, so the property table
				// and buttons are updated by hand.
				treeSelectionChanged(new TreeItem[]{selItem});				
			}
			
			propertyTable.select(selPropName);		
		}		
	}
		
	/**
	 * A Vector is used, so the same listener added twice is notified twice.
	 */
	public void addDirtyStateChangeListener(DirtyStateChangeListener listener) {
		dirtyStateChangeListeners.addElement(listener);
	}
 
	public void removeDirtyStateChangeListener(DirtyStateChangeListener listener){
		dirtyStateChangeListeners.removeElement(listener);
	}
	
	protected void setTree(boolean isTree){
		this.isTree = isTree;
	}
	
	protected boolean isTree(){
		return isTree;
	}
	
	public boolean setFocus() {
		return tree.setFocus();
	}
		
	/**
	 * With a null list, the pane stays in flat mode and valueWorkingCopy stays null.
	 */
	protected void init(SettingItemList valueWorkingCopy){
		if ( valueWorkingCopy != null ) {
			this.valueWorkingCopy = valueWorkingCopy.Clone();
			setTree( this.valueWorkingCopy instanceof SettingTreeItemList );
		}
	}
	
	public void setParentDialog(SettingsDialog dialog){
		this.parentDialog = dialog;
	}
	
	public SettingsDialog getParentDialog(){
		return parentDialog;
	}
	
	public SettingItemList getValueWorkingCopy(){
		return valueWorkingCopy;
	}
		
	protected void createAddButton(){
		addItem = new ToolItem(toolbar, SWT.PUSH);
		addItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
Command command;
// Only in tree mode with a selected nested item does the new item go under that item's parent;
// otherwise createAddCommand(null, ...) makes addItem append at the top level.
if ( isTree && tree.getItemCount() > 0 ){
    TreeItem selectedItem = null;
    if ( tree.getSelectionCount() > 0 )
    	selectedItem = tree.getSelection()[0];
    
    // Passing false for both before and after makes addItem append at the end of the chosen level.
    if (selectedItem != null && selectedItem.getParentItem() != null )
    	command = createAddCommand( selectedItem, false, false );
    else
    	command = createAddCommand( null, false, false );		    				    					
}
else
	command = createAddCommand(null, false, false );

if ( command != null )	
	getCommandStack().execute( command );
}));
		addItem.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/add_item.gif" ) );
		addItem.setToolTipText( Bundle.getString("add_item_lbl") );	

	}
	
	/**
	 * Removal runs through deleteItems, so it lands on the command stack and can be undone.
	 */
	protected void createRemoveButton(){
		removeItem = new ToolItem(toolbar, SWT.PUSH);
		removeItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> deleteItems()));
		removeItem.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/remove_item.gif" ) );
		removeItem.setToolTipText( Bundle.getString("remove_item_lbl") );		
	}
	
	protected void createUpButton(){		
		upItem = new ToolItem(toolbar, SWT.PUSH);
		upItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
// moveItemUp reads selection[0], so an empty selection must be caught here.
if ( tree.getSelectionCount() > 0 )
	moveItemUp();	
}));
		upItem.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/move_up.png" ) );		
		upItem.setToolTipText( Bundle.getString("move_item_up_lbl") );	
	}
	
	protected void createDownButton(){
		downItem = new ToolItem(toolbar, SWT.PUSH);
		downItem.setToolTipText( Bundle.getString("move_item_down_lbl") );
		downItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
if ( tree.getSelectionCount() > 0 )
	moveItemDown();	
}));
		downItem.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/move_down.png" ) );
	}	
	
	protected void createAddSubButton(){
		addsubItem = new ToolItem(toolbar, SWT.PUSH);
		addsubItem.setToolTipText( Bundle.getString("add_subitem_lbl") );
		addsubItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
// The two-argument createAddCommand returns null for a null item; this guard also keeps
// getSelection()[0] from failing.
if ( tree.getSelectionCount() == 0 )
    return;

Command command = createAddCommand( tree.getSelection()[0] );
if ( command != null )	
	getCommandStack().execute( command );		
}));
	
		addsubItem.setImage(	WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/add_subitem.gif" ) );						
	}
			
	/**
	 * The add-subitem button exists only in tree mode, so treeSelectionChanged checks it for null.
	 */
	protected void fillToolBar(){
		createAddButton();
		createRemoveButton();		
		createUpButton();
		createDownButton();			

		if ( isTree )			
			createAddSubButton();
	}
	
	/**
	 * Loads every selected item's data into the property table at once, in selection order;
	 * valueChanged relies on that order when it maps a row index back to a tree item. Item texts
	 * are refreshed here too.
	 */
	protected void treeSelectionChanged( TreeItem[] treeItem ){
		if ( treeItem.length > 0 ){
		    currentItem = treeItem[0];
		    Object[] items = new Object[treeItem.length]; 
		    for (int i=0; i<treeItem.length; i++) {
				items[i] = treeItem[i].getData();    	
			    setItemText( treeItem[i], treeItem[i].getData() );
			}
			propertyTable.loadTable( items );					
		} else
		    propertyTable.loadTable(null);
		   
		// up and down and add sub arrows
		// can be pressed only for one selected item
		if ( upItem != null )
		    upItem.setEnabled( treeItem.length == 1 );
		// downItem needs the same null check, since the buttons may be left uncreated when
		// fillToolBar is replaced.
		if ( downItem != null )
		    downItem.setEnabled( treeItem.length == 1 );
		if ( addsubItem != null )	    
				addsubItem.setEnabled( treeItem.length == 1 );
	}

	/**
	 * Checks only the top-most selected items from getSelectionList. An empty selection returns
	 * true.
	 */
	protected boolean canModify() {
	    for ( TreeItem item : getSelectionList()) {
			if ( ! ( (SettingItem)item.getData()).canModify() )
			    return false;
	    }
	    return true;
	}
	
	public void refreshPropertyTable() {
	    if ( currentItem != null ) {
			refreshPropertyTable((SettingItem)currentItem.getData(), tree.getDisplay());
	    }
	}
	
	/**
	 * Deferred with asyncExec so the table reloads after the current event has finished.
	 */
	protected void refreshPropertyTable( SettingItem item, Display display ){
		display.asyncExec( () -> propertyTable.loadTable( new Object[] {item} ));
	}	
	
	/**
	 * A null tree item means nothing is selected; how that is handled is up to the paste command.
	 */
	protected Command createPasteCommand(TreeItem treeItem) {
		PasteBeanCommand pBeanCommand = new PasteBeanCommand();
		pBeanCommand.setTreeItem(treeItem);
		pBeanCommand.setSettingsContentPane(this);
		return pBeanCommand;
	}

    /**
     * Both flags false means append; addBefore or addAfter places the new item next to selItem.
     */
    protected Command createAddCommand(TreeItem selItem, boolean addBefore, boolean addAfter) {	
		return new AddBeanCommand(this, selItem, addBefore, addAfter);
	}

	/**
	 * The add-subitem variant; a null item yields null, and every caller skips execution in that
	 * case.
	 */
	protected Command createAddCommand(TreeItem selItem) {
	    if ( selItem == null )
	        return null;
		return new AddBeanCommand(this, selItem);
	}

	/**
	 * One DeleteBeanCommand per item, grouped so that a single undo step restores the whole
	 * selection.
	 */
	protected Command createDeleteCommand(List<TreeItem> items) {
		if (items == null || items.isEmpty()) 
			return null;
    	TreeItem itemArray[] = items.toArray(new TreeItem[items.size()]);
		CompoundCommand deleteBeanCommand = new CompoundCommand("Delete");
		for (int i = 0; i < itemArray.length; ++i) {		
			deleteBeanCommand.add(new DeleteBeanCommand(this, itemArray[i]));
		}
		return deleteBeanCommand;		
	}

	/**
	 * Copy records the setting objects of the items in a PasteData. It leaves both the tree and
	 * the list unchanged.
	 */
	protected Command createCopyCommand(List<TreeItem> items ) {
		if (items == null || items.isEmpty()) 
			return null;    	
		TreeItem itemArray[] = items.toArray(new TreeItem[items.size()]);
		CopyBeanCommand copyBeanCommand = new CopyBeanCommand();
		PasteData pasteData = new PasteData();
    	for (int i = 0; i < itemArray.length; ++i) 		
    		pasteData.addSettingItem((SettingItem)itemArray[i].getData());
    	copyBeanCommand.setPasteData(pasteData);
    	return copyBeanCommand;		
	}

	/**
	 * Cut collects the items' settings for later pasting and one delete command per item, in the
	 * same order.
	 */
	protected Command createCutCommand(List<TreeItem> trBeans) {
		if (trBeans == null || trBeans.isEmpty()) 
			return null;
		TreeItem[] treeItemsArray = trBeans.toArray(new TreeItem[trBeans.size()]);		
		return createCutCommand(treeItemsArray, new CutBeanCommand());		
	}

	/**
	 * Takes the cut command as a parameter so callers can supply their own CutBeanCommand.
	 */
	protected Command createCutCommand(TreeItem[] treeItemsArray, CutBeanCommand cutBeanCommand ) {
		PasteData pasteData = new PasteData();
		for (int i = 0; i < treeItemsArray.length; ++i) {
			pasteData.addSettingItem((SettingItem)treeItemsArray[i].getData());
			cutBeanCommand.addDeleteCommand(new DeleteBeanCommand( this, treeItemsArray[i]));
		}
		cutBeanCommand.setPasteData(pasteData);	
		return cutBeanCommand;
	}
	
	public CommandStack getCommandStack() {
		if (commandStack == null)
			commandStack = new CommandStack();
		return commandStack;
	}

	public IEditorPart getEditorPart() {
		return editorPart;
	}

	public void setEditorPart(IEditorPart editorPart) {
		this.editorPart = editorPart;
	}	

	/**
	 * Order matters here. The toolbar is filled before the tree exists, and the tree listeners run
	 * only after the property table and status bar have been created. addItems fills the tree
	 * before the deferred block expands it and applies any stored selection path.
	 */
	public Control createClientArea() {		
	    setLayout(new org.eclipse.swt.layout.GridLayout());
	    
	    Composite container = createComposite(this);
	    GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = heightHint;	    
	    container.setLayoutData(gridData);
	    container.setLayout(new org.eclipse.swt.layout.GridLayout());
	    
	      //ToolBar
		toolbar = new ToolBar(container, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		toolbar.setLayoutData(data);
		fillToolBar();
	    
	    //Create Splitter 
		splitPane = new SashForm(container, SWT.HORIZONTAL | SWT.SMOOTH);
		// SASH_WIDTH is a public field of SashForm, set directly.
		splitPane.SASH_WIDTH = 5;
		gridData = new GridData(GridData.FILL_BOTH);
		splitPane.setLayoutData(gridData);
		  			
	    //Tree
		tree = createTree(splitPane, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// Right-click menus are built on demand, from the current selection.
		tree.addListener(SWT.MenuDetect, event -> showContextMenu(event.x, event.y));
	
		
		tree.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
treeSelectionChanged( tree.getSelection() );
fireSelectionChangedEvent();
}));

		// Shortcuts mirror the context menu: Delete, Ctrl+X, Ctrl+C, Ctrl+V and Ctrl+A.
		tree.addKeyListener(KeyListener.keyPressedAdapter(e -> {			
if ( editorPart != null )
    return;

// Delete, cut and copy need at least one selected item; paste is gated by canPaste instead.
if (e.keyCode == SWT.DEL){
    if ( tree.getSelectionCount() > 0 )
        deleteItems();
} else if ( e.keyCode == 'x' && ( ( e.stateMask & SWT.CTRL ) == SWT.CTRL ) ){
    if ( tree.getSelectionCount() > 0 )
        cutItems();
} else if ( e.keyCode == 'c' && ( ( e.stateMask & SWT.CTRL ) == SWT.CTRL ) ){
    if ( tree.getSelectionCount() > 0 )
        copyItems();
} else if ( e.keyCode == 'v' && ( ( e.stateMask & SWT.CTRL ) == SWT.CTRL ) ){
    if (canPaste())
        pasteItems();
} else if ( e.keyCode == 'a' && ( ( e.stateMask & SWT.CTRL ) == SWT.CTRL ) ){
    selectAll();
}
}));
	
		//PropertySheet
		propertyTable = createPropertySheetTable(splitPane);
		// Tree and property table share the width 40 to 60.
		splitPane.setWeights(new int[] {40, 60});
		
		//LabelStatus
		statusBar = createLabel(container, "");
		data = new GridData(GridData.FILL_HORIZONTAL);
		statusBar.setLayoutData(data);
		// Error text from setErrorMessage shows in red.
		statusBar.setForeground(WowScreenDesignerPlugin.getDefault().getColorProvider().getColor(new RGB(0xff, 0, 0)));
	
		addItems();
		
		// Deferred until the widgets are laid out; select() then overrides the default first-item
		// selection when a path was stored through setSelection.
		tree.getDisplay().asyncExec(() -> {
expandAll();
if (tree.getItemCount() > 0)
	tree.setSelection(tree.getItem(0));				  			
select();
 }); 
		
		return container;
	}
			
	/**
	 * Runs a nested event loop until the menu closes, then disposes it, so each right-click gets a
	 * fresh menu.
	 */
	protected void showContextMenu(int x, int y)  {
	    TreeItem item = tree.getSelectionCount() > 0 ? tree.getSelection()[0] : null;
		Menu menu = new Menu( tree.getShell(), SWT.POP_UP);
		//fill the menu
		fillContextMenu(menu, item);
		//show menu
		menu.setLocation(x, y);
		menu.setVisible(true);
  
		//wait to choose an option
		while(!menu.isDisposed() && menu.isVisible()) {
			if(!tree.getDisplay().readAndDispatch()) 
				tree.getDisplay().sleep();
		}
		//dispose menu		
		menu.dispose();		
	}
	
	/**
	 * The add entries appear only when exactly one item is selected. The edit entries and Select
	 * All always appear, each enabled by its own condition.
	 */
	protected void fillContextMenu( Menu menu, TreeItem item ){

	    if ( tree.getSelectionCount() == 1){	        
		    MenuItem mi = new MenuItem(menu, SWT.PUSH);
			mi.setText( Bundle.getString("add_item_before_lbl") );			
			mi.addListener(SWT.Selection, event -> {								
	// The item captured when the menu was opened is the anchor for the add.
	Command command = createAddCommand( item, true, false );	
	if ( command != null )	
	    getCommandStack().execute( command );		
}); 			
		mi.setEnabled( tree.getSelectionCount() > 0 && canModify() );
	    
    	mi = new MenuItem(menu, SWT.PUSH);
		mi.setText( Bundle.getString("add_item_after_lbl") );			
		mi.addListener(SWT.Selection, event -> {
Command command = createAddCommand( item, false, true );
if ( command != null )	
	getCommandStack().execute( command );		
});
		mi.setEnabled( tree.getSelectionCount() > 0 && canModify()  );
		
		
		if ( isTree ) {			
			mi = new MenuItem(menu, SWT.PUSH);
			mi.setText( Bundle.getString("add_subitem_lbl") );			
			mi.addListener(SWT.Selection, event -> {
Command command = createAddCommand( item );
if ( command != null )	
	getCommandStack().execute( command );		
});
			mi.setEnabled( tree.getSelectionCount() > 0 && canModify() );
		}
	}
	    
	// Still inside fillContextMenu; the single-selection block has ended above.
	new MenuItem(menu, SWT.SEPARATOR);

	MenuItem mi = new MenuItem(menu, SWT.PUSH);
	mi.setText( "Cut\tCtrl+X" );
	mi.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage(  "/cut_edit.gif" ) );						
	mi.addListener(SWT.Selection, cutListener);
	mi.setEnabled( tree.getSelectionCount() > 0 && canModify() );

	mi = new MenuItem(menu, SWT.PUSH);
	mi.setText( "Copy\tCtrl+C" );
	mi.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage(  "/copy_edit.gif" ) );						
	mi.addListener(SWT.Selection, copyListener);
	mi.setEnabled( tree.getSelectionCount() > 0 );

	mi = new MenuItem(menu, SWT.PUSH);
	mi.setText( "Paste\tCtrl+V" );
	mi.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage( "/paste_edit.gif" ) );						
	mi.addListener(SWT.Selection, pasteListener);
	// canModify is true for an empty selection, so paste can be enabled with nothing selected.
	mi.setEnabled( canModify() && canPaste() );
	
	new MenuItem(menu, SWT.SEPARATOR);

	mi = new MenuItem(menu, SWT.PUSH);
	mi.setText( "Delete");

	mi.setImage( WowScreenDesignerPlugin.getDefault().getImageProvider().getImage(  "/delete_edit.gif" ) );						
	mi.addListener(SWT.Selection, deleteListener);
	mi.setEnabled( tree.getSelectionCount() > 0 && canModify() );
	
	mi = new MenuItem(menu, SWT.PUSH);
	mi.setText( "Select All\tCtrl+A");
	mi.addListener(SWT.Selection, selectAllListener);
}	


	/**
	 * Paste is allowed only when the GEF clipboard holds a non-empty PasteData whose first
	 * setting's class is assignable to the list's item type; later items are not checked.
	 */
	protected boolean canPaste(){
		Object contents = Clipboard.getDefault().getContents();
		if (contents != null && contents instanceof PasteData){	
			PasteData pasteData = (PasteData)contents;
			if ( ! pasteData.isEmpty() ){
				if ( (pasteData.getSettingItems() != null) &&	 (pasteData.getSettingItems().length != 0) ){
					 return valueWorkingCopy.getType().isAssignableFrom(pasteData.getSettingItems()[0].getClass());				
				}  
			}  			
		}
		return false;
	}

	protected PropertySheetTable createPropertySheetTable(SashForm splitPane){
		IProject project = null;
		if(screenProgram != null){
			project = screenProgram.getProject();
		}
		return new PropertySheetTable(splitPane, 0, this, screenProgram, project, propertyColumnWidth, valueColumnWidth);
	}
	 
	
	/**
	 * Appends a new child at the end of selItem's children and returns the new widget, which is
	 * also left in currentItem.
	 */
	public TreeItem addSubitem(TreeItem selItem) {
	    addSubitem( selItem, (SettingTreeItem)selItem.getData());

	    return currentItem;
	}	
   
	/**
	 * The setting is attached to its parent before the widget is created, so the model and the
	 * tree get the child at the same position, the end.
	 */
	protected SettingItem addSubitem(TreeItem selItem, SettingTreeItem selSettingItem) {
		SettingTreeItem newItem = (SettingTreeItem)createNew( selSettingItem );
		selSettingItem.addChild( newItem );
		currentItem = new TreeItem(selItem, 0);
		setItemText( currentItem, newItem );
		currentItem.setData(newItem);	
		tree.setSelection(currentItem);
		treeSelectionChanged( tree.getSelection() );
		tree.redraw();
		setDirty(true);		
		return newItem;
	}
	
	protected void setItemText( TreeItem item, Object setting ){
		item.setText(setting.toString());
	}
	
	protected SettingItem createNew(){		
		return valueWorkingCopy.createNew();
	}

	/**
	 * Only valid in tree mode, since it casts the list to SettingTreeItemList.
	 */
	protected SettingItem createNew(SettingTreeItem parent){		
		return ((SettingTreeItemList)valueWorkingCopy).createNew( parent );
	}
  
	
	public TreeItem addItem(TreeItem selItem) {
	    addItem(selItem, false, false);
	    return currentItem;
	}
	
	public TreeItem addItemBefore(TreeItem selItem) {
	    addItem(selItem, true, false);
	    return currentItem;
	}

	public TreeItem addItemAfter(TreeItem selItem) {
	    addItem(selItem, false, true);
	    return currentItem;
	}
		
	/**
	 * Maps a widget index under parentTreeItem (null for top level) to a setting index; here the
	 * two are the same.
	 */
	protected int getSettingItemIndex(int itemIndex, TreeItem parentTreeItem){
		return itemIndex;
	}
	
    /**
     * A nested selItem places the new item among its siblings under the parent setting; anything
     * else goes to the top-level list. Trace with three siblings and selItem at 2: addAfter gives
     * idx 3, which is not below the count of 3, so the item is appended; addBefore gives idx 2 and
     * inserts there.
     */
    protected SettingItem addItem(TreeItem selItem, boolean addBefore, boolean addAfter) {
		SettingItem newItem = null;
		if (selItem != null && selItem.getParentItem() != null){ 		
		    SettingTreeItem selItemData = (SettingTreeItem)selItem.getData(); 
		    newItem = createNew( selItemData.getParent() );
		    int idx = -1;
		    if (addBefore) {
		        idx = selItem.getParentItem().indexOf(selItem);
		    } else if (addAfter) {
		        idx = selItem.getParentItem().indexOf(selItem); 
		        if (idx >= 0)
		            idx++;
		    }
		    // The widget is inserted at idx, and the setting at getSettingItemIndex(idx), so a
		    // subclass can translate between the two.
		    if (idx >= 0 && idx < selItem.getParentItem().getItemCount()) {
			    currentItem = new TreeItem( selItem.getParentItem(), 0, idx );	
			    selItemData.getParent().addChild( getSettingItemIndex(idx, selItem.getParentItem()), (SettingTreeItem)newItem );
		    }
		    else { // at the end -> add		
			    currentItem = new TreeItem( selItem.getParentItem(), 0 );	
			    selItemData.getParent().addChild( (SettingTreeItem)newItem );
		    }
		}
		else{
		    newItem = createNew();
		    int idx = -1;
		    if (addBefore) {
		        idx = tree.indexOf(selItem); 
		    } else if (addAfter) {
		        idx = tree.indexOf(selItem);
		        if (idx >= 0)
		            idx++;
		    }
		    // With neither flag set, idx stays -1 and the item is appended; tree.indexOf is only
		    // called when a flag is set.
		    if (idx >= 0 && idx < tree.getItemCount()) {
			    currentItem = new TreeItem(tree, 0, idx);	
			    valueWorkingCopy.addSetting(getSettingItemIndex(idx, null), newItem);
		    }
		    else { // at the end -> add
			    currentItem = new TreeItem(tree, 0);	
			    valueWorkingCopy.addSetting(newItem);
		    }
		}
		setItemText( currentItem, newItem );
		currentItem.setData(newItem);
		tree.setSelection(currentItem);
		treeSelectionChanged( tree.getSelection() );
		tree.redraw();
		setDirty(true);		
		return newItem;
	}
	
	/**
	 * Disposing a parent widget also disposes its children, which is why removeItem skips items
	 * that are already disposed.
	 */
	protected void removeItems() {
		TreeItem[] items = tree.getSelection();
		for ( int i = 0; i < items.length; i++ )
		    removeItem( items[i] );
		tree.redraw();
	}
	
	/**
	 * Nested tree items leave their parent setting; top-level items, and all items in flat mode,
	 * leave the list itself.
	 */
	public void removeItem( TreeItem selItem ){
	    if(selItem.isDisposed()){
	        return;
	    }
		SettingItem selItemData = (SettingItem)selItem.getData();
		if (isTree) { 
		    if (selItem.getParentItem() != null) {
				SettingTreeItem parent = (SettingTreeItem)selItemData;
                parent.getParent().removeChild( parent );
		    } else
		        valueWorkingCopy.removeSetting(selItemData);
		} else
			valueWorkingCopy.removeSetting(selItemData);
					
		disposeItem(selItem);
		setDirty(true);
	}	
	
	/**
	 * Picks the item to select next before disposing: the previous sibling, else the parent for
	 * nested items, else the next item at the top level. The selection is applied 100 ms later by
	 * selectionUpdater.
	 */
	protected void disposeItem(TreeItem selItem) {
	    int idx = -1;
	    TreeItem parent = selItem.getParentItem();
	    TreeItem newSelItem = null;
	    if (parent != null) {
	        if ((idx = parent.indexOf(selItem)) > 0){
	            // has 'previous sibling'
		        newSelItem = parent.getItem(idx - 1);
		    } else
		        // first child -> select parent (next level up)
		        newSelItem = parent;
	    }
	    else {
	        if ((idx = tree.indexOf(selItem)) > 0)
	            // has 'previous sibling'
	            newSelItem = tree.getItem(idx-1);
		    else if (idx < tree.getItemCount()-1)
		        // first item -> select next
		        newSelItem = tree.getItem(idx+1);               
	    }
	    selItem.dispose();
	    selectionUpdater.newSelItem = newSelItem;
	    // set selection only after rebuilding the tree
	    getDisplay().timerExec( 100, selectionUpdater );
	}	
		
	/**
	 * Exchanges the selected item's setting with the item just above it in display order, which
	 * may be a parent or another level's last descendant; at the first top-level item, getPrevious
	 * returns null and swap does nothing.
	 */
	protected void moveItemUp() {
		TreeItem moveUpItem = tree.getSelection()[0];
		swap( moveUpItem, getPrevious(moveUpItem));		
		setDirty(true);
	}

	/**
	 * Exchanges with the item just below in display order, which may be a first child or the next
	 * item after the parent.
	 */
	protected void moveItemDown() {
		TreeItem moveDownItem = tree.getSelection()[0];
		swap( moveDownItem, getNext(moveDownItem));
		setDirty(true);
	}

	public void setErrorMessage(String error) {
		if (!statusBar.isDisposed()) {
			statusBar.setText(error != null ? error : "");
		}
	}
	
	/**
	 * rowIndex indexes the items loaded into the property table, which follow the tree selection;
	 * with no selection, currentItem stands in. A change to an event property on row 0 refreshes
	 * and shows the screen program editor's source page and closes the parent dialog with
	 * okPressed.
	 */
	public void valueChanged(Object newObj, int rowIndex, String propName, Object oldObj, Object obj) {
		if (newObj == null || tree.isDisposed())
			return;
		
		//make some changes visible in the tree
		TreeItem[] items = tree.getSelection();
		if ( items.length == 0 )
		    items = new TreeItem[]{currentItem}; 
		if (rowIndex < items.length && items[rowIndex] != null && !items[rowIndex].isDisposed())
			setItemText( items[rowIndex], newObj );
		if(WowBeanConstants.isEventProperty(propName) && rowIndex == 0) {
			ScreenProgramEditor screenProgramEditor = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
			CobolSourcePage sourceEditor = screenProgramEditor.getCobolSourceEditor();
			sourceEditor.refresh();
			sourceEditor.setSelection(newObj, propName);
			screenProgramEditor.activateCobolSourceEditor();
			if(parentDialog != null) {
				parentDialog.okPressed();
			}
		}
	}

	/**
	 * When recursive is true, descends into all children to update their texts too.
	 */
	protected final void refresh(TreeItem item, boolean recursive){

		if (!item.isDisposed()) {
			SettingItem setting = (SettingItem)item.getData();
			if (setting != null){
				setItemText( item, setting );
			}
		}
		if ( recursive ){  //refresh all children
      	    TreeItem[] children = item.getItems();
      	    for ( int i = 0; i < children.length; i++ ){
           	    refresh( children[i], recursive );
      	    }
        }		
	}

	/**
	 * Builds the widgets from the list, recursing into children in tree mode, and stores each
	 * setting as its item's data; every other method reads settings back through getData.
	 */
	protected void addItems(){
		if ( valueWorkingCopy == null )
			return;
		
		SettingItem[] settings = valueWorkingCopy.getSettings();
		for ( int i = 0; i < settings.length; i++ ){ 
			TreeItem ti = new TreeItem(tree, 0);
			ti.setData( settings[i] );
			setItemText( ti, settings[i] );
			if( isTree ){
				addItems( ti, ((SettingTreeItem)settings[i]).getChildren() );
			}
		}
	}

	protected void addItems( TreeItem parent, SettingTreeItem[] settings ){
		for ( int i = 0; i < settings.length; i++ ){
			TreeItem ti = new TreeItem( parent, 0 );
			ti.setData( settings[i] );
			setItemText( ti, settings[i] );
			if (settings[i].getChildCount() > 0) {
				addItems(ti, settings[i].getChildren());
			}
		}
	}
			
	//swap
	private void swap( TreeItem item1, TreeItem item2 ){	
		if (item2 == null) 
			return;
		SettingItem settingItem1 = (SettingItem)item1.getData();
		SettingItem settingItem2 = (SettingItem)item2.getData();
		if ( settingItem1 instanceof SettingTreeItem ){
			swap( (SettingTreeItem)settingItem1, (SettingTreeItem)settingItem2);
		}
		else {
			swap( settingItem1, settingItem2);
		}
		
		setItemText( item1, settingItem2 );
		setItemText( item2, settingItem1 );
		
		item1.setData( settingItem2 );
		item2.setData( settingItem1 );
		tree.setSelection( item2);
		tree.redraw();	
				
		// The property table reload waits until the current event has finished, as in
		// refreshPropertyTable.
		item1.getDisplay().asyncExec( () -> {
currentItem = item2;				
propertyTable.loadTable( new Object[] {currentItem.getData()} );		
});		
	}

	/**
	 * Flat mode: swap the two positions in the list. Settings are not found by indexOf are not
	 * handled here.
	 */
	private void swap(SettingItem s1, SettingItem s2) {
		int idx1 = valueWorkingCopy.indexOf(s1);
		int idx2 = valueWorkingCopy.indexOf(s2);

		valueWorkingCopy.setSettingAt(idx2, s1);
		valueWorkingCopy.setSettingAt(idx1, s2);
	}

	/**
	 * Tree mode. Since only the data moves, each widget keeps its children, and the model must
	 * copy that. Example: tree A(A1, A2), B. Moving B up swaps it with A2 in the general case: A's
	 * slot 1 gets B and top-level slot 1 gets A2.
	 */
	private void swap(SettingTreeItem s1, SettingTreeItem s2) {
	    SettingTreeItem parent1 = s1.getParent();
	    SettingTreeItem parent2 = s2.getParent();
		SettingTreeItem[] children1;
		SettingTreeItem[] children2;
		int idx;
	    // s1 is the first child of s2 (moving up to the parent). s2 takes over s1's children, s1
	    // takes s2's other children with s2 as its first child, and s1 takes s2's old slot.
	    if (parent1 == s2) {
	        //move item up
			children1 = s1.getChildren();
			children2 = s2.getChildren();
			s1.removeAllChildren();
			s2.removeAllChildren();
			for (int i = 0; i < children1.length; i++)
				s2.addChild(children1[i]);
			for (int i = 0; i < children2.length; i++)	{
				if (children2[i] != s1)	{
					s1.addChild(children2[i]);
				}
			}
			s1.addChild(0, s2);
			if (parent2 != null)
				parent2.setChildAt(parent2.indexOf(s2), s1);
			else {
				idx = valueWorkingCopy.indexOf(s2);
				valueWorkingCopy.setSettingAt(idx, s1);
			}
	    }
	    else if (parent2 == s1) {
	        //move item down
			children1 = s1.getChildren();
			children2 = s2.getChildren();
			s1.removeAllChildren();
			s2.removeAllChildren();
			for (int i = 0; i < children1.length; i++) {
				if (s2!=children1[i])
					s2.addChild(children1[i]);
			}
			for (int i = 0; i < children2.length; i++) {
				s1.addChild(children2[i]);
			}
			s2.addChild(0, s1);

			if (parent1 != null)
				parent1.setChildAt(parent1.indexOf(s1), s2);
			else {
				idx = valueWorkingCopy.indexOf(s1);
				valueWorkingCopy.setSettingAt(idx, s2);
			}
	    }
	    else {
	        // Neither node is the other's parent; they exchange slots, possibly across different
	        // parents or the top-level list. Children stay with the slot, as the child widgets do.
			children1 = s1.getChildren();
			children2 = s2.getChildren();
			s1.removeAllChildren();
			s2.removeAllChildren();
			for (int i = 0; i < children1.length; i++)
				s2.addChild(children1[i]);
			for (int i = 0; i < children2.length; i++)
				s1.addChild(children2[i]);
	        if (parent1 != null){
	            idx = parent1.indexOf(s1);
	            // Same parent: look up s2's index before either slot is overwritten, since
	            // setChildAt changes what indexOf finds.
	            if (parent1 == parent2) {
	                parent1.setChildAt(parent1.indexOf(s2), s1);
	                parent1.setChildAt(idx, s2);
	            }
	            else {
		            parent1.setChildAt(idx, s2);
			        if (parent2 != null)
			            parent2.setChildAt(parent2.indexOf(s2), s1);
			        else {
			            idx = valueWorkingCopy.indexOf(s2);
						valueWorkingCopy.setSettingAt(idx, s1);
			        }
	            }
	        } else {
			    idx = valueWorkingCopy.indexOf(s1);
		        if (parent2 == null) {
		            int idx2 = valueWorkingCopy.indexOf(s2);
					valueWorkingCopy.setSettingAt(idx2, s1);
					valueWorkingCopy.setSettingAt(idx, s2);
		        } else {
					valueWorkingCopy.setSettingAt(idx, s2);
					parent2.setChildAt(parent2.indexOf(s2), s1);
		        }
          }
	    }
	}

	/**
	 * Previous item in display order: the last descendant of the previous sibling, or the parent
	 * when the item is first. A first top-level item has none and gets null.
	 */
	protected TreeItem getPrevious(TreeItem item){
		if (item.getParentItem() != null) {
		    int idx = item.getParentItem().indexOf(item);
		    if (idx > 0)
			    return getLast(item.getParentItem().getItem(idx-1));
		    else
		        return item.getParentItem();   
		}
		else {
		    int idx = tree.indexOf(item);
		    if (idx > 0)
		        return getLast(tree.getItem(idx-1));
		}	
		return null;
	}
	
	/**
	 * Follows the last child at each level down to a leaf.
	 */
	protected TreeItem getLast(TreeItem item){
		if (item.getItemCount() == 0)
			return item;
		return getLast ( item.getItem(item.getItemCount() -1) );
	}
	
	protected TreeItem getNext(TreeItem item){
		return getNext( item, false);
	}	

	/**
	 * Next item in display order. With ignore_children set, the item's children are skipped, which
	 * is how the search climbs out of a finished subtree. Example: getNext(A2) on A(A1, A2), B
	 * gives getNext(A, true), then B.
	 */
	protected TreeItem getNext(TreeItem item, boolean ignore_children ){
		if (item.getItemCount() > 0 && !ignore_children )
			return item.getItem(0);
			
		if (item.getParentItem() != null) {
		    int idx = item.getParentItem().indexOf(item);
		    if (idx < item.getParentItem().getItemCount() - 1) 
			    return item.getParentItem().getItem(idx+1); 
		    else
			    return getNext( item.getParentItem(), true );
		}
		else {
		    int idx = tree.indexOf(item);
		    if (idx < tree.getItemCount()-1) 
			    return tree.getItem(idx+1);	
		}
	
		return null;
	}
	
    protected void expandAll() {
 	    TreeItem[] treeItems = tree.getItems();
 	    for ( int i = 0; i < treeItems.length; i++){
 	        expandAll(treeItems[i]);
 	    }
    }
    
    protected void expandAll(TreeItem treeItem){
        treeItem.setExpanded(true);
 	    TreeItem[] items = treeItem.getItems();
 	    for ( int i = 0; i < items.length; i++){
   	        expandAll(items[i]);
 	    }
    }
    
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Notifies listeners on every call, even when the flag does not change.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		fireDirtyStateChange();
	}

	private void fireDirtyStateChange(){
		for(int i = 0, n = dirtyStateChangeListeners.size(); i < n; i++){
			((DirtyStateChangeListener)dirtyStateChangeListeners.elementAt(i)).dirtyStateChange(dirty);
		}
	}
	
	Label createLabel(Composite parent, String str){
		Label label = new Label(parent, SWT.NONE);
		label.setText(str);
		return label;
	}
	
    Composite createComposite(Composite parent){
    	return new Composite(parent, SWT.NONE);
    }
    
    protected Tree createTree(Composite parent, int style){
        return new Tree(parent, style);
    }  
    
	private void fireSelectionChangedEvent(){
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		
		for (Iterator iter = selectionChangedListeners.iterator(); iter.hasNext();)
			((ISelectionChangedListener)iter.next()).selectionChanged(event);
	}
	
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		if(!selectionChangedListeners.contains(listener))
			selectionChangedListeners.add(listener);
	}

	/**
	 * Returns an empty selection whenever the tree does not have focus.
	 */
	public ISelection getSelection() {
		if ( tree.isFocusControl() )
			return new StructuredSelection(getSelectionList());
		else
			return new StructuredSelection();
	}
	
	/**
	 * Leaves out any selected item that has a selected ancestor, so commands act on whole subtrees
	 * once. Selecting A and A1 gives just [A]. The check is quadratic in the selection size.
	 */
	List<TreeItem> getSelectionList() {
		TreeItem selection[] = tree.getSelection();
		List auxList = new ArrayList();
		
		int i, j;
		for (i = 0; i < selection.length; ++i) {
			boolean icd = true;
			for (j = 0; j < selection.length && icd; ++j)
				if (i != j) {
					icd &= !isDescendant(selection[i], selection[j]);
				}
			if (icd) 
				auxList.add(selection[i]);				
		}
		
		return auxList;
	}

	/**
	 * Climbs parent items only, so an item is not a descendant of itself.
	 */
	boolean isDescendant(TreeItem item, TreeItem parent) {
		
		for (TreeItem tmpParent = item.getParentItem(); tmpParent != null; tmpParent = tmpParent.getParentItem())		
                 if ( tmpParent == parent) 
                     return true;                    
        return false;
		
	}		
	
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	public void setSelection(ISelection selection) {
	}	
	
	public void selectAll() {
		tree.selectAll();
	}
	
	/**
	 * Before removing, writes the setting's position (in its parent setting, or in the list) into
	 * indexes[0], so undoCut can put it back there. The setting is returned for pasting.
	 */
	public SettingItem cut( TreeItem item, int[] indexes ) {
		SettingItem setting = (SettingItem)item.getData();
		if ( indexes != null && indexes.length > 0 ) {
			if ( setting instanceof SettingTreeItem ){
				SettingTreeItem parent = ((SettingTreeItem)setting).getParent();
				if ( parent != null )
					indexes[0] = parent.indexOf( (SettingTreeItem)setting );
				else
					indexes[0] = valueWorkingCopy.indexOf( setting );
			} else
				indexes[0] = valueWorkingCopy.indexOf( setting );
		}

        removeItem( item );
		return setting;
	}

	/**
	 * Puts the same setting object back at index, appending the widget when index is past the end.
	 * Its children are rebuilt as widgets; levels below them go through pasteChildren, which
	 * replaces them with clones.
	 */
	public TreeItem undoCut( SettingItem setting, TreeItem parent, int index ) {
		SettingItemList cPl = valueWorkingCopy;
		SettingTreeItem settingParent = null;
		if ( parent != null ){
			settingParent = (SettingTreeItem)parent.getData();
		}   

		TreeItem addedItem = null;
		if ( settingParent != null ) {
			if ( index < parent.getItemCount() )
				addedItem = new TreeItem( parent, SWT.NONE, index );
			else
				addedItem = new TreeItem( parent, SWT.NONE);
			
			settingParent.addChild( index, (SettingTreeItem)setting );
		} else {
			if ( index < tree.getItemCount() )
				addedItem = new TreeItem( tree, SWT.NONE, index );
			else
				addedItem = new TreeItem( tree, SWT.NONE );
			
			cPl.addSetting( index, setting );
		}
		
		this.setItemText(addedItem, setting);
		addedItem.setData(setting);        
        
		if (isTree)
		    undoCutChildren( (SettingTreeItem)setting, ((SettingTreeItem)setting).getChildren(), addedItem );
        
		tree.redraw();
		setDirty(true);		
		return addedItem;
	}
	
	/**
	 * The children keep their identity here, but each grandchild subtree is rebuilt with cloned
	 * settings.
	 */
	private void undoCutChildren( SettingTreeItem parent, SettingTreeItem[] children, TreeItem paste_parent ) {

		for (int i=0; i<children.length; i++) {
			TreeItem pasted = new TreeItem( paste_parent, SWT.NONE );
			this.setItemText(pasted, children[i]);
			pasted.setData(children[i]);
			
			pasteChildren( children[i], children[i].getChildren(), pasted );
		}
	}

	/**
	 * Inserts a clone of the given setting, so pasting the same data twice gives two separate
	 * settings. An index at or past the end appends, in the model and in the tree.
	 */
	public TreeItem paste( SettingItem setting, TreeItem parent, int index ) {
		SettingItemList cPl = valueWorkingCopy;
		SettingTreeItem settingParent = null;
		if ( parent != null ){
			settingParent = (SettingTreeItem)parent.getData();
		}   

		setting = PropertyDescriptorRegistry.cloneSettingItem(setting);
		
		TreeItem addedItem = null;
		if ( settingParent != null ) {
			if ( index < parent.getItemCount() ) {
				addedItem = new TreeItem( parent, SWT.NONE, index );
				settingParent.addChild( index, (SettingTreeItem)setting );
			}
			else {
				addedItem = new TreeItem( parent, SWT.NONE);
				settingParent.addChild( (SettingTreeItem)setting );
			}
		} else {
			if ( index < tree.getItemCount() ) {
				addedItem = new TreeItem( tree, SWT.NONE, index );
				cPl.addSetting( index, setting );
			}
			else {
				addedItem = new TreeItem( tree, SWT.NONE );
				cPl.addSetting( setting );
			}
		}
		
		this.setItemText(addedItem, setting);
		addedItem.setData(setting);
		
		// getChildren() is evaluated before pasteChildren empties the clone, so the old child
		// array is still available to copy from.
		if (isTree)
			pasteChildren( (SettingTreeItem)setting, ((SettingTreeItem)setting).getChildren(), addedItem );

        tree.redraw();
        setDirty(true);     
		return addedItem;
	}
	
	/**
	 * Empties settingParent and refills it with clones of the given children, one widget each,
	 * recursing so that the whole pasted subtree is made of new objects.
	 */
	private void pasteChildren( SettingTreeItem settingParent, SettingTreeItem[] children, TreeItem parent ) {
		settingParent.removeAllChildren();
		for (int i=0; i<children.length; i++) {
			SettingTreeItem pasted = PropertyDescriptorRegistry.cloneBean(children[i]);
			settingParent.addChild(pasted);
			
			TreeItem item_pasted = new TreeItem( parent, SWT.NONE );
			this.setItemText(item_pasted, pasted);
			item_pasted.setData(pasted);
			
			pasteChildren( pasted, children[i].getChildren(), item_pasted );
		}
	}
	
	/**
	 * Every edit action goes through the command stack, and canExecute is checked first.
	 */
	protected void deleteItems() {
		Command command = createDeleteCommand(getSelectionList());
		if (command != null && command.canExecute())
			getCommandStack().execute(command);
	}	
	
    protected void cutItems() {	
		Command command = createCutCommand(getSelectionList());
		if (command != null && command.canExecute())
			getCommandStack().execute(command);
	}

    protected void copyItems() {	
		Command command = createCopyCommand(getSelectionList());
		if (command != null && command.canExecute())
			getCommandStack().execute(command);
	}

    protected void pasteItems() {
        List<TreeItem> items = getSelectionList();
		// The first top-most selected item is the paste target; with no selection the command gets
		// null.
		Command command = createPasteCommand(items.isEmpty() ? null : items.get(0));        
		if (command != null && command.canExecute())
			getCommandStack().execute(command);
	}	

	/**
	 * Run by timerExec after a removal; it checks disposal again and always reloads the property
	 * table from the resulting selection.
	 */
	private class SelectionUpdater implements Runnable {
	    TreeItem newSelItem;
        public void run() {
            if (newSelItem != null && !newSelItem.isDisposed())
                tree.setSelection(newSelItem);
            treeSelectionChanged(tree.getSelection());
        }	    
	}
	
}

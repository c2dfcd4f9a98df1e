/*
 * Pastes clipboard content either as setting items into a settings tree or as form elements
 * (components, toolbars, status bar) into a container and form. canExecute and execute read a
 * PasteData object, first from the GEF clipboard and otherwise from the local selection transfer
 * on the SWT clipboard. The setters must run before execute: setTreeItem and
 * setSettingsContentPane for item pastes, setContainerModel and setForm for element pastes.
 * Element pastes clone each bean, give it a name not already used, and attach it to the target.
 * The clones are kept so that undo and redo can detach and reattach them through the static
 * helpers of the create commands.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ComponentModelFactory;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane;

import java.util.Iterator;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Command for pasting components
 */
public class PasteBeanCommand extends Command
{
  /**
   * Clipboard data read by execute; redo and undo later use its counter to shift repeated pastes.
   */
  private PasteData pasteData;
  
  private FormModel form;
  /**
   * Top-level clones made by execute, one per source component, in the same order; undo and redo
   * walk this array.
   */
  private ComponentModel[] components;
  /**
   * The top toolbar clone, set only when the form had no top toolbar at paste time; the bottom
   * toolbar and status bar fields follow the same rule.
   */
  private ToolBarModel topToolBar;
  private ToolBarModel bottomToolBar;
  private StatusBarModel statusBar;
  /**
   * Set only once something has been pasted, so an empty paste is not put on the undo stack.
   */
  private boolean canUndo;
  private ContainerModel containerModel;
  
  private SettingsContentPane settingsContentPane;
  /**
   * Tree position for item pastes: the parent item, null for a top-level position, and the child
   * index where the first pasted item goes.
   */
  private TreeItem parentItem;
  private int index;

  /**
   * Items created by the last item paste; undo removes them, and a non-null value marks the
   * command as an item paste.
   */
  private TreeItem[] pastedItems;
  
  /**
   * Default constructor
   */
  public PasteBeanCommand()
  {
    setLabel("Paste");
  }

  public void setTreeItem(TreeItem treeItem)
  {
    if (treeItem != null)
    {
      // An item that has children takes the paste as its first children. Otherwise the paste goes
      // right after the item among its siblings: an item at index 2 gives index 3.
      if (treeItem.getItemCount() > 0)
      {
        this.parentItem = treeItem;
        this.index = 0;
      }
      else
      {
        this.parentItem = treeItem.getParentItem();
        if (this.parentItem != null)
        {
          this.index = this.parentItem.indexOf(treeItem)+1;
        }
        else
        {
          // Top-level item, so the index is taken from the tree itself and parentItem stays null.
          this.index = treeItem.getParent().indexOf(treeItem) + 1;
        }
      }
    }
  }
  
  public void setSettingsContentPane(SettingsContentPane settingsContentPane)
  {
    this.settingsContentPane = settingsContentPane;
  }

  /**
   * The command pastes setting items when a settings pane was given, and form elements otherwise.
   */
  boolean isPasteItemsCommand()
  {
    return settingsContentPane != null;
  }

  /**
   * Set the parent container model.
   * 
   * @param containerModel the parent model
   */
  public void setContainerModel(ContainerModel containerModel)
  {
    this.containerModel = containerModel;
  }
  
  /**
   * Set the parent form model.
   * 
   * @param form the parent form
   */
  public void setForm(FormModel form)
  {
    this.form = form;
  }
  
  /**
   * @see org.eclipse.gef.commands.Command#canExecute()
   */
  public boolean canExecute()
  {
    Object content = Clipboard.getDefault().getContents();
    // When the GEF clipboard holds no PasteData, fall back to the first element of a local
    // selection transfer; anything else means there is nothing to paste.
    if (content == null || !(content instanceof PasteData))
    {
      org.eclipse.swt.dnd.Clipboard clipboard = new org.eclipse.swt.dnd.Clipboard(
        Display.getDefault());
      Object selection = clipboard.getContents(
        LocalSelectionTransfer.getTransfer());
      // The SWT clipboard is created only for this read and is disposed at once.
      clipboard.dispose();
      if (selection instanceof IStructuredSelection)
      {
        IStructuredSelection selectionArray = ((IStructuredSelection)selection);
        if ((content = selectionArray.getFirstElement()) instanceof PasteData)
        {
          // OK - do nothing
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }
    PasteData pd = (PasteData)content;
    // Data that carries a variables error message can always execute, even when it holds no
    // elements.
    if (pd.getVariablesErrorMessage() != null)
    {
      return true;
    }
    if (pd.isEmpty())
    {
      return false;
    }
    else if (isPasteItemsCommand())
    {
      // Each mode takes only its own kind of data: an item paste needs setting items, and an
      // element paste is refused when setting items are present.
      if (pd.getSettingItems() == null || pd.getSettingItems().length == 0)
      {
        return false;
      }
    }
    else if (pd.getSettingItems() != null && pd.getSettingItems().length > 0)
    {
      return false;
    }

    return true;
  }
  
  /**
   * @see org.eclipse.gef.commands.Command#execute()
   */
  public void execute()
  {
    Object contents = Clipboard.getDefault().getContents();
    // Reads the data the same way canExecute does, and stores it in pasteData for redo and undo.
    if (contents == null)
    {
      org.eclipse.swt.dnd.Clipboard clipboard = new org.eclipse.swt.dnd.Clipboard(
        Display.getDefault());
      Object selection = clipboard.getContents(
        LocalSelectionTransfer.getTransfer());
      clipboard.dispose();
      Object firstElement;
      if (selection instanceof IStructuredSelection
          && (firstElement = ((IStructuredSelection)selection).getFirstElement()) instanceof PasteData)
      {
        pasteData = (PasteData)firstElement;
      }
      else
      {
        pasteData = null;
      }
    }
    else
    {
      pasteData = (PasteData)contents;
    }

    // Returns without doing anything, so canUndo stays false, when there is no data, or the data
    // is empty and has no error message.
    if (pasteData == null || pasteData.isEmpty() && pasteData.getVariablesErrorMessage() == null)
    {
      return;
    }
    
    if (isPasteItemsCommand())
    {
      pasteItems();
    }
    else
    {
      pasteFormElements();
    }
    if (pasteData != null)
    {
      // Raising the counter makes the next paste of the same data land one step further away.
      pasteData.incrementCounter();
    }
  }

  private void pasteItems()
  {
    SettingItem[] settingItems = pasteData.getSettingItems();
    // Items go in at consecutive indexes starting at index, so their order stays the same. For
    // example, three items with index 4 land at 4, 5 and 6.
    pastedItems = new TreeItem[settingItems.length];
    int i = 0;
    int idx = index;
    while (i < settingItems.length)
    {
      pastedItems[i] = settingsContentPane.paste(settingItems[i], parentItem, idx);
      idx++;
      i++;
    }
    canUndo = true;
  }

  private void pasteFormElements()
  {
    FormEditor editor = null;
    // The active screen editor, if there is one, is wrapped in beginPaste and endPaste around all
    // cloning.
    ScreenProgramEditor screenProgam = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
    if (screenProgam != null)
    {
      editor = screenProgam.getActiveScreenEditor();
      if (editor != null)
      {
        editor.beginPaste();
      }
    }
    
    ComponentModel newComponent;
    ToolBarModel toolBar;
    StatusBarModel statusBar;
    ComponentModel[] ms = pasteData.getComponents();
    components = new ComponentModel[ms.length];
      
    if (ms.length > 0)
    {
      // If the target container is itself one of the copied components, the paste goes into that
      // container's parent, so a component is never pasted into itself.
      for (int i = 0; i < ms.length; i++)
      {
        if (containerModel == ms[i])
        {
          containerModel = (ContainerModel)ms[i].getParent();
        }
      }
      FormModel targetForm = (((ModelElement)containerModel).getParentForm());
      for (int i = 0; i < ms.length; i++)
      {
        newComponent = cloneComponent(
          ms[i], containerModel, targetForm, pasteData.getCounter());
        components[i] = newComponent;
        canUndo = true;
      }
    }

    if (pasteData.getTopToolBar() != null)
    {
      // A toolbar or status bar is cloned only into an empty slot of the form. canUndo is still
      // set when the slot is taken.
      if (form.getTopToolBar() == null)
      {
        toolBar = cloneToolbar(pasteData.getTopToolBar(), form);
        topToolBar = toolBar;
      }
      canUndo = true;
    }

    if (pasteData.getBottomToolBar() != null)
    {
      if (form.getBottomToolBar() == null)
      {
        toolBar = cloneToolbar(pasteData.getBottomToolBar(), form);
        bottomToolBar = toolBar;
      }
      canUndo = true;
    }

    if (pasteData.getStatusBar() != null)
    {
      if (form.getStatusBar() == null)
      {
        statusBar = cloneStatusbar(pasteData.getStatusBar(), form);
        this.statusBar = statusBar;
      }
      canUndo = true;
    }

    if (editor != null)
    {
      editor.endPaste();
    }
  }
  
  /**
   * @see org.eclipse.gef.commands.Command#redo()
   */
  public void redo()
  {
    // An item paste runs pasteItems again, which creates new tree items and replaces pastedItems.
    // An element paste reattaches the clones made by execute.
    if (isPasteItemsCommand())
    {
      pasteItems();
    }
    else
    {
      if (components.length > 0)
      {
        for (int i = 0; i < components.length; i++)
        {
          ComponentCreateCommand.redo(components[i], containerModel);
        }
      }
      // Toolbars and the status bar are reattached only if the form slot is still empty.
      if (topToolBar != null && form.getTopToolBar() == null)
      {
        ToolBarCreateCommand.redo(topToolBar, form);
      }
      if (bottomToolBar != null && form.getBottomToolBar() == null)
      {
        ToolBarCreateCommand.redo(bottomToolBar, form);
      }
      if (statusBar != null && form.getStatusBar() == null)
      {
        StatusBarCreateCommand.redo(statusBar, form);
      }
    }
    // Keeps the counter in step with execute, so undo and redo cancel out.
    pasteData.incrementCounter();
  }

  public boolean canUndo()
  {
    return canUndo;
  }
  
  /**
   * @see org.eclipse.gef.commands.Command#undo()
   */
  public void undo()
  {
    if (pastedItems != null)
    {
      for (int i = 0; i < pastedItems.length; i++)
      {
        settingsContentPane.cut(pastedItems[i], null);
      }
    }
    else
    {
      if (components.length > 0)
      {
        for (int i = 0; i < components.length; i++)
        {
          ComponentCreateCommand.undo(components[i], containerModel);
        }
      }
      // A toolbar or status bar is removed only if the form still holds that same clone.
      if (topToolBar != null && form.getTopToolBar() == topToolBar)
      {
        ToolBarCreateCommand.undo(topToolBar, form);
      }
      if (bottomToolBar != null && form.getBottomToolBar() == bottomToolBar)
      {
        ToolBarCreateCommand.undo(bottomToolBar, form);
      }
      if (statusBar != null && form.getStatusBar() == statusBar)
      {
        StatusBarCreateCommand.undo(statusBar, form);
      }
    }
    // The counter goes back down, but never below 1.
    pasteData.decrementCounter();
  }
  
  /**
   * Clones one component and, recursively, its children into parent. The clone gets a free name
   * and a tab index and z-order one above the form's current component count, taken before the
   * clone is added. counter sets the offset for a same-parent paste; children are cloned with 0,
   * so they keep their relative positions.
   */
  private ComponentModel cloneComponent(ComponentModel component, 
      ContainerModel parent, FormModel targetForm, int counter)
  {
    Point newPos = component.getLocation();
    Dimension newSize = component.getSize();
    
    com.cymevel.wow.screendesigner.beans.Component comp1 = 
      (com.cymevel.wow.screendesigner.beans.Component)component.getTarget();
    com.cymevel.wow.screendesigner.beans.Component comp2 = 
      PropertyDescriptorRegistry.cloneBean(comp1);

    ComponentModel newComponent = 
      ComponentModelFactory.getNewObject(comp2);

    String name = comp1.getName();
    if (targetForm.getScreenProgram().controlNameAlreadyExists(name))
    {
      name = targetForm.getDefaultName(comp1.getType());
    }
    comp2.setName(name);
    Form form1 = (Form)targetForm.getTarget();
    int tabIndex = form1.getAllComponentCount() + 1;
    comp2.setTabIndex(tabIndex);
    comp2.setZOrder(tabIndex);
    
    targetForm.registerControlName(name);
    parent.addComponent(-1, newComponent, true);

    newComponent.setParent((ModelElement)parent);
    
    // Pasted into the same parent, the copy is moved counter*10 pixels right and down. A counter
    // of 1 moves (20,30) to (30,40), and the next paste with counter 2 moves it to (40,50).
    if (component.getParent() == parent)
    {
      newPos.x += counter * 10;
      newPos.y += counter * 10;
    }
    else
    {
      ModelElement elem = (ModelElement)parent;
      Dimension dim = new Dimension(elem.getSize());
      // Pasted into another parent, the copy is shrunk to fit and moved left or up until it fits.
      // Example: parent 200x100, component 250x50 at (30,70). Width becomes 200, x shifts by 30 to
      // 0, and y shifts by 20 to 50.
      if (newSize.width > dim.width)
      {
        newSize.width = dim.width;
      }
      if (newSize.height > dim.height)
      {
        newSize.height = dim.height;
      }
      int delta;
      if ((delta = newPos.x + newSize.width - dim.width) > 0)
      {
        newPos.x -= delta;
      }
      if ((delta = newPos.y + newSize.height - dim.height) > 0)
      {
        newPos.y -= delta;
      }
    }
    newComponent.setLocation(newPos);
    newComponent.setSize(newSize);

    // A tab control copies its pages through cloneTabPage, and any other container copies its
    // children directly.
    if (component instanceof TabControlModel)
    {
      TabControlModel oldTabControl = (TabControlModel)component;
      TabControlModel newTabControl = (TabControlModel)newComponent;
      for (TabPageModel page : oldTabControl.getPages())
      {
        cloneTabPage(page, newTabControl, targetForm);
      }
    }
    else if (component instanceof ContainerModel)
    {
      ContainerModel oldContainer = (ContainerModel)component;
      ContainerModel newContainer = (ContainerModel)newComponent;
      for (ComponentModel child : oldContainer.getComponents())
      {
        cloneComponent(child, newContainer, targetForm, 0);
      }
    }
    return newComponent;
  }
  
  private ToolBarModel cloneToolbar(ToolBarModel toolbar, FormModel targetForm)
  {
    ToolBar toolbar1 = (ToolBar)toolbar.getTarget();
    
    ToolBar toolbar2 = PropertyDescriptorRegistry.cloneBean(toolbar1);
    // The clone keeps the top or bottom role of the source and fills the matching slot of the
    // target form.
    ToolBarModel newToolbar = new ToolBarModel(toolbar2, toolbar.isTopToolBar(), targetForm);
    String name = toolbar1.getName();
    if (targetForm.getScreenProgram().controlNameAlreadyExists(name))
    {
      name = targetForm.getDefaultName(toolbar1.getType());
    }
    toolbar2.setName(name);

    targetForm.registerControlName(name);
    if (toolbar.isTopToolBar())
      targetForm.setTopToolBar(newToolbar, true);
    else
      targetForm.setBottomToolBar(newToolbar, true);
    newToolbar.setParent(targetForm);

    return newToolbar;
  }

  private StatusBarModel cloneStatusbar(StatusBarModel statusbar, FormModel targetForm)
  {
    // The status bar spans the content pane width and sits at its bottom edge, as in
    // StatusBarCreateCommand.execute.
    Dimension toolBarSize = new Dimension(
        targetForm.getContentPaneSize().width, statusbar.getStatusBarHeight());
    Point toolBarLocation = new Point(0,
        targetForm.getContentPaneSize().height - statusbar.getStatusBarHeight());

    StatusBar statusbar1 = (StatusBar)statusbar.getTarget();
    
    StatusBar statusbar2 = PropertyDescriptorRegistry.cloneBean(statusbar1);
    StatusBarModel newStatusbar = new StatusBarModel(statusbar2, form);
    String name = statusbar1.getName();
    if (targetForm.getScreenProgram().controlNameAlreadyExists(name))
    {
      name = targetForm.getDefaultName(statusbar2.getType());
    }
    statusbar2.setName(name);

    targetForm.registerControlName(name);
    form.setStatusBar(newStatusbar, true);
    newStatusbar.setParent(form);
    newStatusbar.setLocation(toolBarLocation);
    newStatusbar.setSize(toolBarSize);
    
    return newStatusbar;
  }
  
  /**
   * Clones a tab page with a free name, appends it to the target tab control, then clones its
   * components with zero offset.
   */
  private TabPageModel cloneTabPage(
      TabPageModel oldPage, TabControlModel targetTabControl, FormModel targetForm)
  {
    TabPage comp1 = (TabPage)oldPage.getTarget();
    TabPage comp2 = PropertyDescriptorRegistry.cloneBean(comp1);
    TabPageModel newPage = new TabPageModel(comp2);
      
    String name = comp1.getName();
    if (targetForm.getScreenProgram().controlNameAlreadyExists(name))
    {
      name = targetForm.getDefaultName(comp1.getType());
    }
    comp2.setName(name);

    targetForm.registerControlName(name);
    targetTabControl.addPage(-1, newPage, true);
    newPage.setParent(targetTabControl);

    Iterator it = oldPage.getComponents().iterator();
    while (it.hasNext())
    {
      cloneComponent((ComponentModel)it.next(), newPage, targetForm, 0);
    }

    return newPage;
  }
}

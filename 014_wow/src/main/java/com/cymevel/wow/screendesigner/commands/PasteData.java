/*
 * Holds what a copy or cut puts on the clipboard and PasteBeanCommand reads back. It has lists of
 * components and setting items, at most one top toolbar, bottom toolbar and status bar, plus text,
 * an error message and the source screen program. The counter counts how often the data has been
 * pasted. Paste commands raise it on execute and redo and lower it on undo, and PasteBeanCommand
 * uses it to offset copies.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Models the data stored in the clipboard.
 * @see org.eclipse.gef.ui.actions.Clipboard
 */
public class PasteData
{
  private boolean copyCommand = false;
  private List<ComponentModel> components = new ArrayList<ComponentModel>();
  private String textData;
  private String variablesErrorMessage;
  private ToolBarModel topToolBar;
  private ToolBarModel bottomToolBar;
  private StatusBarModel statusBar;
  private List<SettingItem> settingItems = new ArrayList<SettingItem>();
  /**
   * Starts at 1, so the first paste is already offset by one step.
   */
  private int counter = 1;
  private ScreenProgram screenProgram;
  
  public int getCounter()
  {
    return counter;
  }
  
  public void incrementCounter()
  {
    counter++;
  }

  public void decrementCounter()
  {
    // Never falls below 1, so extra undos cannot make the offset zero or negative.
    if (counter > 1)
    {
      counter--;
    }
  }

  public boolean isEmpty()
  {
    // Text data and the error message do not count here, so data that holds only those is still
    // empty.
    return components.isEmpty() && settingItems.isEmpty()
          && statusBar == null && topToolBar == null && bottomToolBar == null; 
  }
  
  /**
   * If true the command that created this data is a copy command, else cut command.
   * @param copyCmd
   */
  public void setCopyCommand(boolean copyCmd)
  {
    this.copyCommand = copyCmd;
  }
  
  /**
   * @return true if the command that generated this data is a copy command.
   */
  public boolean isCopyCommand()
  {
    return this.copyCommand;
  }

  public String getTextData()
  {
    return textData;
  }

  public void setTextData(String data)
  {
    textData = data;
  }
  
  public String getVariablesErrorMessage()
  {
    return variablesErrorMessage;
  }

  public void setVariablesErrorMessage(String variablesErrorMessage)
  {
    this.variablesErrorMessage = variablesErrorMessage;
  }
  
  /**
   * Returns a new array on each call, so the caller can work with it without changing the stored
   * list.
   */
  public ComponentModel[] getComponents()
  {
    return components.toArray(new ComponentModel [components.size()]);
  }

  public SettingItem[] getSettingItems()
  {
    return settingItems.toArray(new SettingItem [settingItems.size()]);
  }

  public ToolBarModel getTopToolBar()
  {
    return topToolBar;
  }

  public ToolBarModel getBottomToolBar()
  {
    return bottomToolBar;
  }

  public boolean addComponent(ComponentModel component)
  {
    return addElement(components, component);
  }

  public boolean addSettingItem(SettingItem model)
  {
    return addElement(settingItems, model);
  }

  /**
   * Each bar slot takes only the first value offered. Later calls return false and leave the slot
   * as it is.
   */
  public boolean addStatusBar(StatusBarModel statusBar)
  {
    if (this.statusBar == null)
    {
      this.statusBar = statusBar;
      return true;
    }
    return false;
  }

  public boolean addTopToolBar(ToolBarModel toolbar)
  {
    if (topToolBar == null)
    {
      topToolBar = toolbar;
      return true;
    }
    return false;
  }

  public boolean addBottomToolBar(ToolBarModel toolbar)
  {
    if (bottomToolBar == null)
    {
      bottomToolBar = toolbar;
      return true;
    }
    return false;
  }
  
  /**
   * Adds obj only if the list has no equal element, so copying the same element twice stores it
   * once.
   */
  private boolean addElement(List elems, Object obj)
  {
    if (!elems.contains(obj))
    {
      return elems.add(obj);
    }
    else
    {
      return false;
    }
  }

  public StatusBarModel getStatusBar()
  {
    return this.statusBar;
  }

  public ScreenProgram getScreenProgram()
  {
    return screenProgram;
  }

  public void setScreenProgram(ScreenProgram screenProgram)
  {
    this.screenProgram = screenProgram;
  }
}

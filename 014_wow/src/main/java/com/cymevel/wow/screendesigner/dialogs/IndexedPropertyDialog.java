/*
 * Edits a multi-dimensional array property as a tree in a dialog: each tree level is one array
 * dimension, and only the deepest items hold values, in their data and in the value column. The
 * constructor picks a cell editor from the component type, and createDialogArea fills the tree
 * from the initial array. Adding and removing rows first change newDimensions, then updateTree
 * reshapes the tree to match. On OK, a new array sized by newDimensions is filled from the leaf
 * data and wrapped as the result.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.veltera.plugins.editor.util.PropertyEditListener;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.DateTimeType;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.ImageType;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;
import com.cymevel.wow.screendesigner.propertysheet.CellEditor;
import com.cymevel.wow.screendesigner.propertysheet.ColorEditor;
import com.cymevel.wow.screendesigner.propertysheet.ComboEditor;
import com.cymevel.wow.screendesigner.propertysheet.DateTimeEditor;
import com.cymevel.wow.screendesigner.propertysheet.FontEditor;
import com.cymevel.wow.screendesigner.propertysheet.ImageEditor;
import com.cymevel.wow.screendesigner.propertysheet.IndexedPropertyWrapper;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.propertysheet.TextEditor;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The array is treated as rectangular: every item at one level has the same number of children, so
 * inserting or removing a child at a given depth does it under every parent at that depth.
 */
public class IndexedPropertyDialog
    extends Dialog
{
  /**
   * Source wrapper; its component type drives editor choice, default values and value conversion
   * throughout.
   */
  private IndexedPropertyWrapper initValue;
  /**
   * Stays null unless okPressed ran, so openDialog returns null when the dialog is cancelled.
   */
  private IndexedPropertyWrapper returnValue;

  private final String propertyName;

  private ToolBar toolbar;
  private Tree propertyTree;
  private TreeEditor propertyTreeEditor;

  private Label statusBar;

  private ToolItem addItem;
  private ToolItem removeItem;
  private ToolItem removeAllItem;

  private CellEditor cellEditor;

  /**
   * Current length of each dimension, index 0 being the top tree level; add and remove change it
   * before calling updateTree, and okPressed sizes the new array with it.
   */
  private int[] newDimensions;

  /**
   * Chooses one shared cell editor for all leaves: combos for boolean and enums, validated text
   * for int and float, dedicated editors for colors, fonts, images and date-times, plain text
   * otherwise.
   */
  public  IndexedPropertyDialog(Shell parentShell, String propertyName, Class propertyType, IndexedPropertyWrapper initValue)
  {
    super(parentShell);

    setShellStyle(getShellStyle() | SWT.RESIZE | SWT.TITLE | SWT.CLOSE);

    this.initValue = initValue;
    this.propertyName = propertyName;

    newDimensions = this.initValue.getDimensions();

    Class componentType = this.initValue.getComponentType();

    if (componentType == boolean.class)
    {
      ComboEditor cellEditor = new ComboEditor();

      cellEditor.setItems(new String[]{"false", "true"});

      this.cellEditor = cellEditor;
    }
    else if (Enum.class.isAssignableFrom(componentType))
    {
      // Combo entries are the constants' toString values, in declaration order.
      Object constants[] = componentType.getEnumConstants();

      String[] items = new String[constants.length];

      for (int i = 0; i < items.length; i++)
      {
        items[i] = constants[i].toString();
      }

      ComboEditor cellEditor = new ComboEditor();

      cellEditor.setItems(items);

      this.cellEditor = cellEditor;
    }
    else if (componentType == int.class)
    {
      TextEditor cellEditor = new TextEditor(true);

      cellEditor.setValidator(PropertyDescriptorRegistry.numericIntValidator);

      this.cellEditor = cellEditor;
    }
    else if (componentType == float.class)
    {
      TextEditor cellEditor = new TextEditor(true);

      cellEditor.setValidator(PropertyDescriptorRegistry.numericValidator);

      this.cellEditor = cellEditor;
    }
    else if (Color.class.isAssignableFrom(componentType))
    {
      this.cellEditor = new ColorEditor();
    }
    else if (Font.class.isAssignableFrom(componentType))
    {
      this.cellEditor = new FontEditor();
    }
    else if (Image.class.isAssignableFrom(componentType))
    {
      this.cellEditor = new ImageEditor(false);
    }
    else if (componentType == LocalDateTime.class)
    {
      this.cellEditor = new DateTimeEditor();
    }
    else
    {
      this.cellEditor = new TextEditor();
    }
  }

  /**
   * Value given to each leaf created by updateTree. Enums get their first constant, dates the
   * current time, colors black; fonts, images and unlisted non-String objects get null.
   */
  private Object getDefaultValue()
  {
    Class componentType = initValue.getComponentType();

    if (componentType == boolean.class)
    {
      return Boolean.FALSE;
    }
    else if (Enum.class.isAssignableFrom(componentType))
    {
      Object[] values = componentType.getEnumConstants();

      return values[0];
    }
    else if (componentType == int.class)
    {
      return Integer.valueOf(0);
    }
    else if (componentType == float.class)
    {
      return Float.valueOf(0);
    }
    else if (componentType == byte.class)
    {
      return Byte.valueOf((byte)0);
    }
    else if (componentType == double.class)
    {
      return Double.valueOf(0);
    }
    else if (componentType == long.class)
    {
      return Long.valueOf(0);
    }
    else if (componentType == short.class)
    {
      return Short.valueOf((short)0);
    }
    else if (componentType == char.class)
    {
      return Character.valueOf(' ');
    }
    else if (Color.class.isAssignableFrom(componentType))
    {
      return new ColorType(0, 0, 0);
    }
    else if (Font.class.isAssignableFrom(componentType))
    {
      return null;
    }
    else if (Image.class.isAssignableFrom(componentType))
    {
      return null;
    }
    else if (componentType == LocalDateTime.class)
    {
      return new DateTimeType(LocalDateTime.now());
    }
    else if (componentType == String.class)
    {
      return "";
    }
    else
    {
      return null;
    }
  }

  /**
   * Element class for the array built in okPressed; color, font, image and date-time components
   * map to their *Type classes, the same family the defaults for colors and dates are built from.
   */
  private Class getNewComponentType()
  {
    Class componentType = initValue.getComponentType();

    if (Color.class.isAssignableFrom(componentType))
    {
      return ColorType.class;
    }
    else if (Font.class.isAssignableFrom(componentType))
    {
      return FontType.class;
    }
    else if (Image.class.isAssignableFrom(componentType))
    {
      return ImageType.class;
    }
    else if (componentType == LocalDateTime.class)
    {
      return DateTimeType.class;
    }
    else
    {
      return componentType;
    }
  }

  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);

    shell.setText(propertyName);
  }

  /**
   * Returns the wrapper built in okPressed, or null if OK was never pressed.
   */
  public Object openDialog()
  {
    open();

    return returnValue;
  }

  /**
   * Builds an array with exactly newDimensions and copies every leaf's data into it through
   * getValues, which requires the tree shape to match newDimensions.
   */
  @Override
  public void okPressed()
  {
    List<Integer> dimensions = new ArrayList<>();

    dimensions.add(propertyTree.getItemCount());

    if (propertyTree.getItemCount() > 0)
    {
      TreeItem item = propertyTree.getItem(0);

      while (item.getItemCount() > 0)
      {
        dimensions.add(item.getItemCount());

        item = item.getItem(0);
      }
    }

    // Creates new matrix.

    Object newMatrix = Array.newInstance(getNewComponentType(), newDimensions);

    // Gets data from tree items.

    getValues(null, 0, newMatrix, newDimensions, new int[newDimensions.length]);

    // The result keeps the original component type, even though the array itself may use the
    // mapped type from getNewComponentType.
    returnValue = new IndexedPropertyWrapper(initValue.getComponentType(), newDimensions, newMatrix);

    super.okPressed();
  }

  /**
   * After the user confirms, empties the tree and sets every dimension to 0, so a later add starts
   * from an empty array.
   */
  private void removeAll()
  {
    if (MessageDialog.openConfirm(getShell(), getShell().getText(), Bundle.getString("remove_all_items_lbl")))
    {
      propertyTree.removeAll();

      // Keeps dimensions in line with the emptied tree.

      for (int i = 0; i < newDimensions.length; i++)
      {
        newDimensions[i] = 0;
      }
    }
  }

  @Override
  protected Control createDialogArea(Composite parent)
  {
    GridLayout gridLayout = new GridLayout();

    Composite editorPane = (Composite) super.createDialogArea(parent);

    GridData gridData = new GridData(GridData.FILL_BOTH);

    gridData.heightHint = 600;

    editorPane.setLayoutData(gridData);

    editorPane.setLayout(gridLayout);

    toolbar = new ToolBar(editorPane, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);

    GridData gridData1 = new GridData(GridData.FILL_HORIZONTAL);

    toolbar.setLayoutData(gridData1);

    addItem = new ToolItem(toolbar, SWT.PUSH);

    addItem.setImage(WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/add_item.gif"));

    addItem.setToolTipText(Bundle.getString("add_item_lbl"));

    // With nothing selected, a new top-level row is appended after the last one.
    addItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> addItem(propertyTree.getSelectionCount() > 0 ? propertyTree.getSelection()[0] : null, false)));

    removeItem = new ToolItem(toolbar, SWT.PUSH);

    removeItem.setImage(WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/remove_item.gif"));

    removeItem.setToolTipText(Bundle.getString("remove_item_lbl"));

    removeItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e ->
    {
      if (propertyTree.getSelectionCount() == 0)
      {
        return;
      }

      removeItem(propertyTree.getSelection()[0]);
    }));

    removeAllItem = new ToolItem(toolbar, SWT.PUSH);

    removeAllItem.setImage(WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/removeall.gif"));

    removeAllItem.setToolTipText(Bundle.getString("remove_all_lbl"));

    removeAllItem.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> removeAll()));

    // SWT.SINGLE means getSelection()[0] is the only selected item everywhere it is used.
    propertyTree = new Tree(editorPane, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

    propertyTree.setLinesVisible(true);

    propertyTree.setHeaderVisible(true);

    GridData gridData2 = new GridData(GridData.FILL_BOTH);

    propertyTree.setLayoutData(gridData2);

    TreeColumn column1 = new TreeColumn(propertyTree, SWT.NONE);

    column1.setWidth(250);

    column1.setText(Bundle.getString("property_lbl"));

    TreeColumn column2 = new TreeColumn(propertyTree, SWT.NONE);

    column2.setWidth(250);

    column2.setText(Bundle.getString("value_lbl"));

    // Hosts the cell editor's control over column 1 of the selected row; grabHorizontal stretches
    // it to the column width.
    propertyTreeEditor = new TreeEditor(propertyTree);

    propertyTreeEditor.grabHorizontal = true;

    // Mouse and key triggers both open the cell editor on the current selection.
    PropertyEditListener listener = new PropertyEditListener()
    {
      @Override
      public void editProperty(MouseEvent ev) { createCellEditor(); }

      @Override
      public void editProperty(KeyEvent ev) { createCellEditor(); }
    };

    propertyTree.addMouseListener(listener);

    propertyTree.addKeyListener(listener);

    propertyTree.addListener(SWT.MenuDetect, e -> showContextMenu(e.x, e.y));

    statusBar = new Label(editorPane, SWT.NONE);

    GridData gridData3 = new GridData(GridData.FILL_HORIZONTAL);

    statusBar.setLayoutData(gridData3);

    // Red text, used only for validation errors from the cell editor.
    statusBar.setForeground(WowScreenDesignerPlugin.getDefault().getColorProvider().getColor(new RGB(255, 0, 0)));

    // Builds the rows from the initial array; dimIndices is a scratch array with one slot per
    // dimension.
    addItems(null, 0, initValue.getArray(), new int[initValue.getDimensions().length]);

    return editorPane;
  }

  /**
   * Removes the row at the item's index under every parent at its depth, with confirmation where
   * whole rows beneath are lost. If that empties the level, the removal moves up to the nearest
   * ancestor level that keeps items left. Example: dimensions [3,4], removing item (1 2) asks to
   * drop "(x 2)" and gives [3,3].
   */
  private void removeItem(TreeItem item)
  {
    // Gets parent.

    TreeItem parent = item.getParentItem();

    // Gets item index.

    int index = (parent != null) ? parent.indexOf(item) : propertyTree.indexOf(item);

    // Gets depth.

    int depth = 0;

    // Depth is the number of ancestors, 0 for a top-level item, and is also the index into
    // newDimensions.
    TreeItem parent_ = parent;

    while (parent_ != null)
    {
      depth++;

      parent_ = parent_.getParentItem();
    }

    // Copy current dimensions.

    int newDimensions[] = new int[this.newDimensions.length];

    // Works on a copy so the real dimensions change only after the user confirms.
    System.arraycopy(this.newDimensions, 0, newDimensions, 0, newDimensions.length);

    // Decrement at the removed level.

    newDimensions[depth]--;

    // Backward propagation of 0 values to the parent levels.

    if (newDimensions[depth] == 0)
    {
      // Propagation of 0 values.

      int level = depth;

      // Example: dimensions [2,1], removing the only child of row 0: level 1 drops to 0, so level
      // 0 drops to 1 and stays non-zero; index becomes row 0, which is removed as a whole, giving
      // [1,1].
      int value = newDimensions[depth];

      while (value == 0 && level > 0)
      {
        level--;

        newDimensions[level]--;

        value = newDimensions[level];

        // Moves index up with the level, so it ends as the position of the ancestor to remove.
        index = (parent.getParentItem() != null) ? parent.getParentItem().indexOf(parent) : propertyTree.indexOf(parent);

        parent = parent.getParentItem();
      }

      // The ancestor that will disappear, named in the confirmation message.
      TreeItem parentItem = (parent != null) ? parent.getItem(index) : propertyTree.getItem(index);

      // Ask user for confirmation in case the removed item has children.

      if (depth > 0)
      {
        if (!MessageDialog.openConfirm(getShell(), getShell().getText(),
                                       getItemText(parentItem) + " " + Bundle.getString("will_be_removed_lbl")))
        {
          return;
        }
      }

      // Only the level where propagation stopped is decremented; deeper levels keep their size, so
      // remaining rows keep their shape.
      this.newDimensions[level]--;
    }
    else
    {
      // Ask user for confirmation in case the removed item has children.

      if (depth > 0)
      {
        // Message like "name (x x 3)": x marks every parent index, because index 3 is removed
        // under all of them.
        String message = propertyName + " (";

        for (int i = 0; i <= depth; i++)
        {
          if (i < depth)
          {
            message += "x ";
          }
          else
          {
            message += index;
          }
        }

        message += ")";

        if (!MessageDialog.openConfirm(getShell(), getShell().getText(), message + " " + Bundle.getString("items_will_be_removed_lbl")))
        {
          return;
        }

        this.newDimensions[depth]--;
      }
      else
      {
        this.newDimensions[depth]--;
      }
    }

    // Forward propagation of 0 values.

    if (this.newDimensions[0] == 0)
    {
      // When the top level is empty no rows remain, so every deeper size resets to 0 too.
      for (int i = 1; i < this.newDimensions.length; i++)
      {
        this.newDimensions[i] = 0;
      }

      propertyTree.removeAll();
    }
    else
    {
      // Walks the whole tree with the removal index; only the level whose size changed loses an
      // item under each parent.
      updateTree(null, 0, index);
    }
  }

  /**
   * Inserts a row before or after the given item, or at the end of the top level when item is
   * null; like removal, it applies under every parent at that depth.
   */
  private void addItem(TreeItem item, boolean before)
  {
    // Gets parent.

    TreeItem parent;
    int index;

    if (item != null)
    {
      parent = item.getParentItem();

      index = (parent != null) ? parent.indexOf(item) : propertyTree.indexOf(item);

      if (!before)
      {
        // After means the next index; an index equal to the count appends in updateTree.
        index++;
      }
    }
    else
    {
      parent = null;

      index = propertyTree.getItemCount();
    }

    // Gets depth.

    int depth = 0;

    TreeItem parent_ = parent;

    while (parent_ != null)
    {
      depth++;

      parent_ = parent_.getParentItem();
    }

    // Increment the selected level.

    newDimensions[depth]++;

    // Forward propagation of 0 values to the children levels.

    for (int i = depth + 1; i < this.newDimensions.length; i++)
    {
      if (this.newDimensions[i] == 0)
      {
        // Empty deeper levels become 1 so the new row gets a child at each level down to a leaf.
        // Example: [0,0] plus one top-level add gives [1,1], one row with one default leaf.
        this.newDimensions[i]++;
      }
    }

    // Example: [2,3], adding after item (0 1) gives index 2 and [2,4]; each row gets a default
    // leaf at index 2.
    updateTree(null, 0, index);
  }

  /**
   * Builds a fresh popup menu at the click point and runs a nested event loop until it closes,
   * then disposes it, so each menu is freed before the next is built.
   */
  private void showContextMenu(int x, int y)
  {
    TreeItem item = (propertyTree.getSelectionCount() > 0) ? propertyTree.getSelection()[0] : null;

    Menu menu = new Menu(propertyTree.getShell(), SWT.POP_UP);

    fillContextMenu(menu, item);

    menu.setLocation(x, y);
    menu.setVisible(true);

    while (!menu.isDisposed() && menu.isVisible())
    {
      if (!propertyTree.getDisplay().readAndDispatch())
      {
        propertyTree.getDisplay().sleep();
      }
    }

    menu.dispose();
  }

  /**
   * Entries appear only when exactly one row is selected, since every action reads
   * getSelection()[0]; otherwise the popup is empty.
   */
  private void fillContextMenu(Menu menu, TreeItem item)
  {
    if (propertyTree.getSelectionCount() == 1)
    {
      MenuItem addBefore = new MenuItem(menu, SWT.PUSH);

      addBefore.setText(Bundle.getString("add_item_before_lbl"));

      addBefore.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> addItem(propertyTree.getSelection()[0], true)));

      MenuItem addAfter = new MenuItem(menu, SWT.PUSH);

      addAfter.setText(Bundle.getString("add_item_after_lbl"));

      addAfter.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> addItem(propertyTree.getSelection()[0], false)));

      MenuItem remove = new MenuItem(menu, SWT.PUSH);

      remove.setText(Bundle.getString("remove_item_lbl"));

      remove.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> removeItem(propertyTree.getSelection()[0])));

      MenuItem removeAll = new MenuItem(menu, SWT.PUSH);

      removeAll.setText(Bundle.getString("remove_all_lbl"));

      removeAll.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> removeAll()));
    }
  }

  /**
   * Recursively brings the tree in line with newDimensions, adding or removing items at index
   * under each parent, then relabels every item, because positions shift after an insertion or
   * removal.
   */
  private void updateTree(TreeItem parent, int level, int index)
  {
    TreeItem children[] = null;

    int delta = 0;

    if (parent == null)
    {
      // Positive delta means items are missing at this level, negative means one item too many;
      // zero leaves this level as it is.
      delta = newDimensions[level] - propertyTree.getItemCount();

      // Adds items to the property tree.

      if (delta > 0)
      {
        for (int i = 0; i < delta; i++)
        {
          TreeItem item_ = null;

          // Inserting repeatedly at the same index puts the new items before the old item at that
          // position; an index past the end appends.
          if (index < propertyTree.getItemCount())
          {
            item_ = new TreeItem(propertyTree, SWT.NONE, index);
          }
          else
          {
            item_ = new TreeItem(propertyTree, SWT.NONE);
          }

          // Only leaves carry a value; inner rows have no data and an empty value column.
          if (level == newDimensions.length - 1)
          {
            Object defaultValue = getDefaultValue();

            item_.setData(defaultValue);

            item_.setText(1, cellEditor.valueToString(defaultValue));
          }
        }
      }

      // Removes unused items from the property tree.

      else if (delta < 0)
      {
        // Exactly one item is removed per call, matching the single decrement made by removeItem.
        TreeItem item_ = propertyTree.getItem(index);

        item_.dispose();
      }

      children = propertyTree.getItems();
    }
    else
    {
      delta = newDimensions[level] - parent.getItemCount();

      // Adds items to the property tree.

      if (delta > 0)
      {
        for (int i = 0; i < delta; i++)
        {
          TreeItem item_ = null;

          if (index < parent.getItemCount())
          {
            item_ = new TreeItem(parent, SWT.NONE, index);
          }
          else
          {
            item_ = new TreeItem(parent, SWT.NONE);
          }

          if (level == newDimensions.length - 1)
          {
            Object defaultValue = getDefaultValue();

            item_.setData(defaultValue);

            item_.setText(1, cellEditor.valueToString(defaultValue));
          }
        }
      }

      // Removes unused items from the property tree.

      else if (delta < 0)
      {
        TreeItem item_ = parent.getItem(index);

        item_.dispose();
      }

      children = parent.getItems();
    }

    // Leaves have no children, so recursion stops there; new non-leaf items get their children
    // when the recursion reaches them.
    boolean leaf = (level == newDimensions.length - 1);

    for (int i = 0; i < children.length; i++)
    {
      children[i].setText(0, getItemText(children[i]));

      // A removed item takes its subtree with it; the recursion still visits the remaining
      // subtrees so that their shifted labels are rebuilt.
      if (!leaf)
      {
        updateTree(children[i], level + 1, index);
      }
    }
  }

  /**
   * Recursively creates one row per array element, descending into sub-arrays until the last
   * dimension, where the element becomes the row's data and displayed value.
   */
  private void addItems(TreeItem parent, int level, Object valuesList, int[] dimIndices)
  {
    /* Initialize tree. */

    int[] dimensions = initValue.getDimensions();

    // Add dimensions to each level.

    for (int i = 0; i < dimensions[level]; i++)
    {
      dimIndices[level] = i;

      TreeItem item = null;

      if (parent != null)
      {
        item = new TreeItem(parent, SWT.NONE);
      }
      else
      {
        item = new TreeItem(propertyTree, SWT.NONE);
      }

      // Labelled right after it is appended, so its index is already final.
      item.setText(0, getItemText(item));

      // Array.get boxes primitive elements, so leaf data is always an object.
      Object element = Array.get(valuesList, i);

      if (level < dimensions.length - 1)
      {
        addItems(item, level + 1, element, dimIndices);
      }
      else
      {
        // Add value for the deepest level.

        item.setText(1, cellEditor.valueToString(element));

        item.setData(element);
      }
    }
  }

  /**
   * Builds the label from the item's index path, outermost first. Example: the third child of the
   * second top-level row gives "name (1 2)".
   */
  private String getItemText(TreeItem item)
  {
    StringBuilder text = new StringBuilder();

    while (item != null)
    {
      // Gets parent item.

      TreeItem parent = item.getParentItem();

      // Gets current item index.

      int index = (parent != null) ? parent.indexOf(item) : propertyTree.indexOf(item);

      if (text.length() > 0)
      {
        // Parent indices are prepended, so the path reads from the top level down.
        text.insert(0, index + " ");
      }
      else
      {
        text.append(index);
      }

      // Gets parent item.

      item = parent;
    }

    return propertyName + " (" + text + ")";
  }

  /**
   * Walks the tree following the given dimensions and writes each leaf's data into the matching
   * array slot; Array.set unboxes wrapper values when the component type is primitive.
   */
  private void getValues(TreeItem parent, int level, Object valuesList, int[] dimensions, int[] dimIndices)
  {
    // Iterates through dimension values.

    for (int i = 0; i < dimensions[level]; i++)
    {
      // Stores indices at the current level.

      dimIndices[level] = i;

      // Gets the item corresponding to the current level.

      TreeItem item_ = (parent != null) ? parent.getItem(i) : propertyTree.getItem(i);

      if (level < dimensions.length - 1)
      {
        // Gets items from the next level.

        getValues(item_, level + 1, Array.get(valuesList, i), dimensions, dimIndices);
      }
      else
      {
        // Sets new item value in the array.

        Array.set(valuesList, i, item_.getData());
      }
    }
  }

  /**
   * Opens the shared cell editor over the value column of the selected row.
   */
  private void createCellEditor()
  {
    TreeItem[] items = propertyTree.getSelection();

    // Only leaves, rows with no children, can be edited.
    if (items.length > 0 && items[0].getItemCount() == 0)
    {
      TreeItem item = items[0];

      cellEditor.createEditor(propertyTree);

      cellEditor.setListener(value ->
      {
        // Invalid input shows the editor's error in the status bar and leaves the row's data
        // unchanged.
        if (cellEditor.isValueValid())
        {
          if (!item.isDisposed())
          {
            item.setText(1, cellEditor.valueToString(value));
          }

          // The data is set from the editor's value after conversion for the component type, so
          // getValues and okPressed read converted values, not display strings.
          item.setData(PropertyDescriptorRegistry.convertSetValue(initValue.getComponentType(), cellEditor.getValue(), false));

          statusBar.setText("");
        }
        else
        {
          statusBar.setText(cellEditor.getErrorMessage());
        }
      });

      propertyTreeEditor.setEditor(cellEditor.getEditor(), item, 1);

      Object value = item.getData();

      // The stored data is converted back into the form the editor expects before it is shown.
      cellEditor.setValue(PropertyDescriptorRegistry.convertGetValue(initValue.getComponentType(), value, false));

      cellEditor.selectAll();
      cellEditor.setFocus();
    }
  }
}

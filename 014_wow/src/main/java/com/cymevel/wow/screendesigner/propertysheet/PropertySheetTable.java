/*
 * Shows the bean properties of one or more target objects in a two-column tree and edits them in
 * place. loadTable gathers java.beans descriptors from the first target's class, adds one row per
 * property and picks an editor by type or name into a parallel editors array. A click or key press
 * on a leaf row opens that row's editor over the value column. Each accepted value becomes a
 * compound command that writes to every target, undoable through the container's command stack
 * when one exists, and the container hears about dirty state, changes and validation errors.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.util.PropertyEditListener;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ResourceRegistry;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.FontType;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class PropertySheetTable extends Composite {
    /**
     * Parallel to editors: index i of both arrays is the same property and the tree's top-level
     * row i; both are replaced on each loadTable call and are null when no targets are loaded.
     * CellEditor here is this package's type, not the JFace one.
     */
    protected PropertyDescriptor[] descriptors;
    protected CellEditor[] editors;
    /**
     * One TreeEditor serves every edit; each setEditor call moves it to the row being edited.
     */
    private TreeEditor tableEditor;
    protected Tree tree;
    /**
     * Objects edited together: values are read from the first, while edits are applied to each.
     */
    protected Object[] targets;
    protected ScreenProgram screenProgram;
    private ResourceRegistry resReg;
    private PropertySheetContainer container;
    
    /**
     * When true, the property list is filtered with the defaults-page hidden set instead of the
     * normal one.
     */
    protected boolean isOnDefaultsPrefPage;
    protected IProject project;
    
    public PropertySheetTable(Composite parent, int style, PropertySheetContainer container,
            ScreenProgram screenProgram, IProject project,
            int propertyColumnWidth, int valueColumnWidth) {
        this(parent, style, container, screenProgram, project, false,
            propertyColumnWidth, valueColumnWidth);
    }

    public PropertySheetTable(Composite parent, int style, PropertySheetContainer container,
            ScreenProgram screenProgram, IProject project, boolean isOnDefaultsPrefPage,
            int propertyColumnWidth, int valueColumnWidth) {
        super(parent, style);
        this.project = project;
        this.isOnDefaultsPrefPage = isOnDefaultsPrefPage;
        setLayout(new FillLayout());
        // create the property table
        int st = SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION;
        // createTree runs here, during this constructor, so an override in a subclass sees none of
        // that subclass's own fields set yet.
        tree = createTree(this, st);
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);
        TreeColumn column = new TreeColumn(tree, SWT.NONE);
        // set the width for the column
        column.setWidth(propertyColumnWidth);
        // set the name for the column
        column.setText(Bundle.getString("property_lbl"));
        // create the value column
        column = new TreeColumn(tree, SWT.NONE);
        // set the width for the column
        column.setWidth(valueColumnWidth);
        // set the name for the column
        column.setText(Bundle.getString("value_lbl"));
        // a table editor to activate the property editors
        tableEditor = new TreeEditor(tree);
        // Makes the editor control span the full width of the value column.
        tableEditor.grabHorizontal = true;
        // add a listener to open the property editor
        // when the property list is clicked
        PropertyEditListener listener = new PropertyEditListener() {
            // Both callbacks ignore the event and open the editor for whatever row is selected at
            // that moment.
            public void editProperty(MouseEvent e) {
                createCellEditor();
            }

            public void editProperty(KeyEvent e) {
                createCellEditor();
            }
        };
        tree.addMouseListener(listener);
        tree.addKeyListener(listener);
        this.screenProgram = screenProgram;
        // Without a screen program, resReg stays null and getResourceRegistry returns null.
        if (this.screenProgram != null) {
            resReg = this.screenProgram.getResourceRegistry();
        }
        this.container = container;
    }
    
    protected ResourceRegistry getResourceRegistry() {
        return resReg;
    }
    
    public void select(String property) {
        selectItemByName(tree, property);
    }

    /**
     * Visits top-level items in order, descending depth-first into children, and stops at the
     * first match.
     */
    private void selectItemByName(Tree tree, String name) {
        TreeItem[] items = tree.getItems();
        for (int i = 0; i < items.length; i++) {
            if (selectItemByName(tree, items[i], name)) {
                return;
            }
        }
    }

    private boolean selectItemByName(Tree tree, TreeItem item, String name) {
        // Matches the property-column text ignoring case, so select("text") finds a row labelled
        // "Text".
        if (item.getText(0).equalsIgnoreCase(name)) {
            tree.setSelection(item);
            tree.showItem(item);
            tree.setFocus();
            return true;
        }
        TreeItem[] items = item.getItems();
        for (int i = 0; i < items.length; i++) {
            if (selectItemByName(tree, items[i], name)) {
               return true;
            }
        }
        return false;
    }
    
    
    /**
     * Every property write goes through this method, so a subclass can override it to change how
     * values are stored.
     */
    protected void setPropertyValue(Object target, String name, Object value) {
        PropertyDescriptorRegistry.setProperty(target, name, value);
    }
    
    /* open the cell editor of the selected property with its current value */
    private void createCellEditor() {
        // Only a selected row with no children gets an editor; tree.indexOf gives its top-level
        // position, which is the descriptor index, and a nested row yields -1 and is ignored.
        TreeItem[] sel = tree.getSelection();
        int col = -1;
        TreeItem row = null;
        if (sel != null && sel.length > 0) {
            row = sel[0];
            if (row.getItemCount() == 0) {
                col = tree.indexOf(row);
            }
        }
        if (col>=0 && editors[col] != null) {
            // The value shown in the editor is fetched fresh from the first target, not taken from
            // the row text.
            Object curVal = PropertyDescriptorRegistry.getProperty(targets[0], descriptors[col].getName());
            createCellEditor(row, col, curVal);
        }
    }
    
    protected void createCellEditor(TreeItem row, int col, Object value) {
        final PropertyDescriptor pd = descriptors[col];
        final CellEditor ce = editors[col];
        
        // Builds the editor against the tree, routes its value changes to cellEditorValueChanged,
        // and places its control over the value column (index 1) of the row before the value is
        // set.
        ce.createEditor(tree);
        ce.setListener(newVal -> cellEditorValueChanged(ce, pd, row, newVal));

        tableEditor.setEditor(ce.getEditor(), row, 1);

        if (ce instanceof FontEditor || ce instanceof ImageEditor) {
            ce.setValue(value);
        } else {
            ce.setValue(value);
        }

        // Selecting all and taking focus let the user type a replacement at once.
        ce.selectAll();
        ce.setFocus();
    }
    
    private void cellEditorValueChanged(final CellEditor ce, final PropertyDescriptor pd, final TreeItem row, Object newVal) {
        // One command per target is grouped so a single undo restores all of them together.
        CompoundCommand command =
            new CompoundCommand("Set Property '" + pd.getDisplayName() + "'");
        for (int i=0; i < targets.length; i++) {
            final Object target = targets[i];
            // Old values are captured now, before execution: with two targets at widths 10 and 20
            // set to 30, undo puts back 10 and 20 respectively.
            final Object oldVal = PropertyDescriptorRegistry.getProperty(target, pd.getName());
            final int finalIndex = i;
            
            command.add(new Command() {
                public boolean canExecute() {
                    return true;
                }
                public boolean canUndo() {
                    return true;
                }
                public void execute() {
                    // Execute passes (newVal, oldVal) and undo swaps them, so both paths share the
                    // same validation, row refresh and container notification.
                    cellEditorValueChanged(ce, pd, row, finalIndex, target, newVal, oldVal);
                }
                public void undo() {
                    cellEditorValueChanged(ce, pd, row, finalIndex, target, oldVal, newVal);
                }
            });
        }

        // Through the container's stack the edit joins undo/redo history; with no container or no
        // stack the command runs once and is not kept for undo.
        CommandStack commandStack = getCommandStack();
        if (commandStack != null) {
            commandStack.execute(command);
        } else {
            command.execute();
        }
    }
    
    private CommandStack getCommandStack() {
        return container != null ? container.getCommandStack() : null;
    }

    private void cellEditorValueChanged(CellEditor ce, PropertyDescriptor pd, TreeItem row, int finalIndex, Object target, Object newVal, Object oldVal) {
        // The dirty flag is set before validation, so even a rejected value marks the container
        // dirty.
        if (container != null) {
            container.setDirty(true);
        }
        // Only a valid editor value updates the row and the target; otherwise the editor's error
        // message goes to the container and nothing is written.
        if (ce.isValueValid()) {
            // A later undo or redo can run after loadTable has removed the rows, so the row text
            // is skipped when disposed while the target is still updated.
            if (!row.isDisposed()) {
                // The editor renders the text, so it matches the format used when the table was
                // loaded.
                row.setText(1, ce.valueToString(newVal));
            }
            if (ce instanceof FontEditor) {
                setPropertyValue(target, pd.getName(), newVal);
            } else if (ce instanceof ImageEditor) {
                setPropertyValue(target, pd.getName(), newVal);
            } else if (pd.getPropertyType() == FontType.class) {
                FontType font = (FontType)PropertyDescriptorRegistry.getProperty(target, pd.getName());
                if (font == null) {
                    setPropertyValue(target, pd.getName(), font);
                }
            } else {
                setPropertyValue(target, pd.getName(), newVal);
            }
            if (container != null) {
                // finalIndex is the target's position in targets, telling the container which
                // selected object changed; the null error message clears any earlier one.
                container.valueChanged(target, finalIndex, pd.getName(), oldVal, newVal);
                container.setErrorMessage(null);
            }
        } else if (container != null) {
            // we have an error message
            container.setErrorMessage(ce.getErrorMessage());
        }
    }
    
    /**
     * Builds the list from the first target's class only, so with several targets the rows reflect
     * that class; names hidden by WowBeanConstants are dropped, using the defaults-page set when
     * isOnDefaultsPrefPage is true.
     */
    protected PropertyDescriptor[] getPropertyDescriptors() {
        List propDescList = new ArrayList();
        PropertyDescriptor[] descriptors0 =
            PropertyDescriptorRegistry.getJPropertyDescriptors(targets[0].getClass());
        for (int i = 0; i < descriptors0.length; i++) {
            String name = descriptors0[i].getName();
            if (isOnDefaultsPrefPage) {
                if (!WowBeanConstants.isHiddenDefaultProperty(name)) {
                    propDescList.add(descriptors0[i]);
                }
            } else {
                if (!WowBeanConstants.isHiddenProperty(name)) {
                    propDescList.add(descriptors0[i]);
                }
            }
        }
        return (PropertyDescriptor[])propDescList.toArray(new PropertyDescriptor[propDescList.size()]);
    }
    
    /**
     * Clears all rows, then rebuilds descriptors and editors for the new targets; null leaves an
     * empty table with both arrays null.
     */
    public final void loadTable(Object[] targets) {
        tree.removeAll();
        this.targets = targets;

        if (this.targets != null) {
            this.descriptors = getPropertyDescriptors();
            this.editors = new CellEditor[descriptors.length];
            loadTable(descriptors, editors);
        } else {
            this.descriptors = null;
            this.editors = null;
        }
    }

    /**
     * Adds one top-level row per descriptor in order, which lets createCellEditor use a row's
     * top-level index as the descriptor index.
     */
    protected void loadTable(PropertyDescriptor[] descriptors,
            CellEditor[] editors) {
        for (int i = 0; i < descriptors.length; i++) {
            Class type = descriptors[i].getPropertyType();
            TreeItem root = new TreeItem(tree, SWT.NONE);
            root.setText(0, descriptors[i].getDisplayName());
            loadTable(root, descriptors, editors, type, i);
        }
    }
    
    /**
     * Picks the editor by property type first and by property name only after all type checks,
     * taking the first match, so an int property named "accelerator" gets a text editor. Each
     * branch fills column 1 with the editor's text form of the first target's value and stores the
     * editor at index i.
     */
    protected boolean loadTable(TreeItem row, PropertyDescriptor[] descriptors,
            CellEditor[] editors, Class type, int i) {
        String name = descriptors[i].getName();
        Object value = PropertyDescriptorRegistry.getProperty(targets[0], descriptors[i].getName());
        boolean processed = true;
        if (type == boolean.class) {
            ComboEditor ceditor = new ComboEditor();
            ceditor.setItems(new String[] {"false", "true"});
            row.setText(1, ceditor.valueToString(value));
            editors[i] = ceditor;
        } else if (Enum.class.isAssignableFrom(type)) {
            Object[] values = type.getEnumConstants();
            String[] items = new String[values.length];
            for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {
                items[itemIndex] = values[itemIndex].toString();
            }
            Enum selected = null;
            // The value is read as an ordinal in string form: "2" selects the third constant,
            // while a non-numeric value or null shows the first constant.
            if (value != null) {
                try {
                    selected = (Enum)values[Integer.parseInt(value.toString())];
                } catch (NumberFormatException ex) {
                    selected = (Enum)values[0];
                }
            } else {
                selected = (Enum)values[0];
            }
            ComboEditor ceditor = new ComboEditor();
            ceditor.setItems(items);
            row.setText(1, selected.toString());
            editors[i] = ceditor;
        } else if (type == int.class) {
            // int properties get the integer validator and float properties the general numeric
            // one, on the same TextEditor(true) form.
            TextEditor teditor = new TextEditor(true);
            row.setText(1, teditor.valueToString(value));
            editors[i] = teditor;
            teditor.setValidator(PropertyDescriptorRegistry.numericIntValidator);
        } else if (type == float.class) {
            TextEditor teditor = new TextEditor(true);
            row.setText(1, teditor.valueToString(value));
            editors[i] = teditor;
            teditor.setValidator(PropertyDescriptorRegistry.numericValidator);
        } else if (ColorType.class.isAssignableFrom(type)) {
            ColorEditor coleditor = new ColorEditor();
            row.setText(1, coleditor.valueToString(value));
            editors[i] = coleditor;
        } else if (FontType.class.isAssignableFrom(type)) {
            FontEditor fonteditor = new FontEditor();
            row.setText(1, fonteditor.valueToString(value));
            editors[i] = fonteditor;
        } else if (WowBeanConstants.isEventProperty(name)) {
            CobolSourceEditor ceditor = new CobolSourceEditor();
            row.setText(1, ceditor.valueToString(value));
            editors[i] = ceditor;
        } else if (WowBeanConstants.isImageProperty(name)) {
            ImageEditor teditor = new ImageEditor();
            row.setText(1, teditor.valueToString(value));
            editors[i] = teditor;
        } else if ("accelerator".equals(name)) {
            AcceleratorEditor aeditor = new AcceleratorEditor();
            row.setText(1, aeditor.valueToString(value));
            editors[i] = aeditor;
        } else {
            // any others
            TextEditor teditor = new TextEditor();
            row.setText(1, teditor.valueToString(value));
            editors[i] = teditor;
        }
        return processed;
    }
    
    public TreeEditor getTableEditor() {
        return tableEditor;
    }
    
    /**
     * Package-visible factory, so a subclass in this package can supply a different Tree before
     * columns and listeners are added.
     */
    Tree createTree(Composite parent, int style) {
        return new Tree(parent, style);
    }
}

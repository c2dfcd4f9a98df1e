/*
 * Edits a tree of menu item settings while keeping a working set of control names that mirrors the
 * screen program's control-name registry. The inner pane seeds the set from the registry when it
 * is built. It adds a generated "menuitem-N" name for each new or pasted item, swaps names when a
 * name property changes, and drops the names of removed items. The name editor's validator checks
 * identifier syntax and uniqueness against this set. The shown code writes the set back to the
 * registry only in okPressed.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSetting;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.beans.types.SettingTreeItem;
import com.cymevel.wow.screendesigner.propertysheet.CellEditor;
import com.cymevel.wow.screendesigner.propertysheet.PropertySheetTable;
import com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.beans.PropertyDescriptor;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 
 * Dialog box for menu settings.
 * 
 */
public class MenuSettingsDialog extends SettingsDialog {
	/**
	 * Working copy of control names, ordered and compared with
	 * PluginUtilities.ignoreCaseComparator, which decides which names count as duplicates.
	 */
	private Set<String> currentControlNames = new TreeSet<>(PluginUtilities.ignoreCaseComparator);

	public MenuSettingsDialog(Shell parentShell, MenuItemSettingList settings) {
		super(parentShell, settings);
	}

	/**
	 * retainAll first removes registry names that were dropped in the dialog, and addAll then adds
	 * new ones, so the registry holds the set's names before the dialog closes.
	 */
	@Override
	public void okPressed() {
		((MenuSettingsContentPane) sdContentPane).getScreenProgram().getControlNameRegistry().retainAll(currentControlNames);
		((MenuSettingsContentPane) sdContentPane).getScreenProgram().getControlNameRegistry().addAll(currentControlNames);
		super.okPressed();
	}

	@Override
	protected SettingsContentPane createSettingsContentPane(Composite parent, SettingItemList settings) {
		// 200 and 250 are the property and value column widths; the pane's constructor also passes
		// 600 to its superclass.
		MenuSettingsContentPane pane = new MenuSettingsContentPane(parent, this, (MenuItemSettingList) settings, 200, 250);
		pane.createClientArea();
		return pane;
	}

	private class MenuSettingsContentPane extends com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane {
		public MenuSettingsContentPane(Composite parent, SettingsDialog sdDialog, MenuItemSettingList root,
				int propertyColumnWidth, int valueColumnWidth) {
			super(parent, sdDialog, root, 600, propertyColumnWidth, valueColumnWidth);
			// Seeding from the registry lets getDefaultMenuName and NameValidator take into
			// account every name the program already uses.
			currentControlNames.addAll(screenProgram.getControlNameRegistry());
		}

		ScreenProgram getScreenProgram() {
			return screenProgram;
		}

		/**
		 * Every item in a pasted subtree gets a fresh default name, recursively, so copied names
		 * do not clash with the originals.
		 */
		public TreeItem paste(SettingItem child, TreeItem parent, int index) {
			TreeItem ti = super.paste(child, parent, index);
			setDefaultNameRecur((MenuItemSetting) ti.getData());
			return ti;
		}

		protected PropertySheetTable createPropertySheetTable(SashForm sashForm) {
			PropertySheetTable table = new PropertySheetTable(sashForm, SWT.NONE, this, screenProgram,
					screenProgram.getProject(), this.propertyColumnWidth, this.valueColumnWidth) {

				// After the normal load, the editor for the "name" property gets a validator bound
				// to the first target, targets[0].
				protected boolean loadTable(TreeItem selTi, PropertyDescriptor[] propDesc, CellEditor[] editors,
						Class propEd, int i) {
					boolean loaded = super.loadTable(selTi, propDesc, editors, propEd, i);
					if ("name".equals(propDesc[i].getName())) {
						editors[i].setValidator(new NameValidator((MenuItemSetting) targets[0]));
					}
					return loaded;
				}
			};

			return table;
		}
		
		/**
		 * Keeps the set in step with renames: the old name goes out and the new one comes in.
		 */
		@Override
		public void valueChanged(Object target, int propId, String propName, Object oldValue, Object newValue) {
			super.valueChanged(target, propId, propName, oldValue, newValue);
			if ("name".equals(propName)) {
				currentControlNames.remove((String) oldValue);
				currentControlNames.add((String) newValue);
			}
		}

		@Override
		protected SettingItem createNew(SettingTreeItem parent) {
			return this.setDefaultName((MenuItemSetting) super.createNew(parent));
		}

		protected SettingItem createNew() {
			return this.setDefaultName((MenuItemSetting) super.createNew());
		}

		/**
		 * Each generated name is reserved in the set at once, so the next call picks the following
		 * number.
		 */
		private MenuItemSetting setDefaultName(MenuItemSetting mis) {
			String dfltName = this.getDefaultMenuName();
			mis.setName(dfltName);
			currentControlNames.add(dfltName);
			return mis;
		}

		/**
		 * Renames depth-first: the item itself first, then each child subtree in order.
		 */
		private void setDefaultNameRecur(MenuItemSetting mis) {
			setDefaultName(mis);
			MenuItemSetting child;
			for (int i = 0; i < mis.getChildCount(); i++) {
				child = mis.getChildAt(i);
				setDefaultNameRecur(child);
			}
		}

		/**
		 * The setting is taken from the tree item before removal, and afterwards getControlNames
		 * collects its names into cnSet; those names are then released from the working set so
		 * they can be reused.
		 */
		public void removeItem(TreeItem ti) {
			MenuItemSetting mis = (MenuItemSetting) ti.getData();
			super.removeItem(ti);
			Set<String> cnSet = new TreeSet<>(PluginUtilities.ignoreCaseComparator);
			mis.getControlNames(cnSet);
			currentControlNames.removeAll(cnSet);
		}

		/**
		 * Tries menuitem-1, menuitem-2 and so on, returning the first name not in the set; with
		 * menuitem-1 and menuitem-2 taken it returns menuitem-3. The i++ before the loop makes the
		 * first retry use 2.
		 */
		private String getDefaultMenuName() {
			String pref = "menuitem-";
			int i = 1;
			String res = pref + i;
			i++;
			while (currentControlNames.contains(res)) {
				res = pref + i;
				i++;
			}
			return res;
		}
	}
	
	private class NameValidator implements ICellEditorValidator {
		MenuItemSetting mis;

		NameValidator(MenuItemSetting mis) {
			this.mis = mis;
		}

		/**
		 * Returns null when the name is acceptable, otherwise the message to show. A name equal to
		 * the item's own current name passes even though it is in the set; any other name already
		 * in the set is refused.
		 */
		public String isValid(Object o) {
			String name = o.toString();
			if (!PluginUtilities.isValidIdentifier(name)) {
				return "'" + name + "' " + Bundle.getString("invalid_identifier_lbl");
			}
			String mName = mis.getName();
			if ((mName == null || !mName.equals(name)) && currentControlNames.contains(name)) {
				return Bundle.getString("clt_name_must_be_unique_lbl");
			}
			return null;
		}
	}

}

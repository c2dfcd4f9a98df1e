/*
 * Holds the top-level items of a menu bar and forwards each generation step to them in index
 * order. It adds the bar's own header in getWrkCode, and otherwise only sums or collects what its
 * items produce. loadRM builds one MenuItemSetting per imported child and lets each load its own
 * subtree.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.CMenuOpt;
import com.cymevel.wow.screendesigner.programimport.models.Control;

import java.util.Set;

public class MenuItemSettingList extends SettingTreeItemList<MenuItemSettingList, MenuItemSetting> {

	public MenuItemSettingList(MenuItemSettingList clone) {
		super(clone);
	}

	public MenuItemSettingList() {
		setName("Menu");
	}

	@Override
	public Class getType() {
		return MenuItemSetting.class;
	}

	public void getWrkCode(StringBuilder output, CobolFormatter formatter, int level, boolean withEvents) {
		// The bar itself gets a header with widget type 106, the type items report, titled
		// "MenuBar".
		int headerLevel = CodeGenerator.getWidgetHeaderCode(output, formatter, level, null, null, 106);
		CodeGenerator.getStringCode(output, formatter, headerLevel, "title", "MenuBar");
		// Items nest one level below the level passed in, matching how each item nests its own
		// children.
		level++;
		for (int i=0; i< this.getSettingCount(); i++) {
			this.getSettingAt(i).getWrkCode(output, formatter, level, withEvents);
		}
	}

	public void getIdDeclaration(StringBuilder output, CobolFormatter formatter, String name, int[] currentId) {
		// The shared counter array is passed through unchanged, so numbering runs on across all
		// top-level items.
		for (int i=0; i< this.getSettingCount(); i++) {
			this.getSettingAt(i).getIdDeclaration(output, formatter, currentId);
		}
	}

	public int getHandleDeclaration(StringBuilder output, CobolFormatter formatter, String name) {
		// The bar writes no handle group itself, so the count covers only items with children: two
		// top-level submenus whose children are all leaves give 2.
		int counter =0;
		for (int i=0; i<this.getSettingCount(); i++) {
			if (this.getSettingAt(i).getChildCount()>0) {
				counter += this.getSettingAt(i).getHandleDeclaration(output, formatter);
			}
		}
		return counter;
	}

	public void getControlNames(Set<String> names) {
		for (int i=0; i< this.getSettingCount(); i++) {
			getSettingAt(i).getControlNames(names);
		}
	}

	public void loadRM(CMenuOpt share) {
		// Each imported child must be a CMenuOpt or the cast throws ClassCastException; the new
		// item is added before it loads its subtree.
		for (Control child : share.children) {
			MenuItemSetting c = new MenuItemSetting();
			this.addSetting(c);
			c.loadRM((CMenuOpt) child);
		}
	}
}

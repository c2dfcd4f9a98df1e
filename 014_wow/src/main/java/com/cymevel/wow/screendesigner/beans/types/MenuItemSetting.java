/*
 * Models one node of a menu tree and turns the tree into COBOL source through CodeGenerator and a
 * CobolFormatter. loadRM fills a node and its whole subtree from an imported CMenuOpt.
 * getIdDeclaration numbers items through a shared counter and stores each number in menuId, which
 * getWrkCode later writes as "menuid", so ids must be declared before work code is generated or
 * every item emits 0. getHandleDeclaration and getControlNames walk the same tree depth-first.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.programimport.models.CMenuOpt;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;

import java.util.Set;

public class MenuItemSetting extends SettingTreeItem<MenuItemSetting> {

	private boolean checked;
	private boolean enabled = true;
	private boolean separator;
	private String text = "...";
	private String accelerator;
	private CobolSource clickEvent;
	private String name;
	private int menuId;

	/**
	 * The same 106 is passed as the widget type to getWidgetHeaderCode in getWrkCode.
	 */
	@Override
	public int getType() {
		// menu item widget type
		return 106;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSeparator() {
		return separator;
	}

	public String getText() {
		return text;
	}

	public CobolSource getClickEvent() {
		return clickEvent;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSeparator(boolean separator) {
		this.separator = separator;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
	}

	public void setClickEvent(CobolSource clickEvent) {
		this.clickEvent = clickEvent;
	}

	@Override
	public String toString() {
		if (separator) {
			return "<<Separator>>";
		}
		// A separator wins over any text; empty or null text shows as "<<Blank>>" so the tree
		// never shows a blank row.
		if (text != null && text.length() >0) {
			return text;
		}
		return "<<Blank>>";
	}

	public void getWrkCode(StringBuilder output, CobolFormatter formatter, int level, boolean withEvents) {
		// The returned header level is used for this item's own properties, while children nest
		// one step below the level passed in, not below headerLevel.
		int headerLevel = CodeGenerator.getWidgetHeaderCode(output, formatter, level, null, null, 106);
		if (withEvents) {
			// Events are written only when asked, before the property lines.
			CodeGenerator.getEventListCode(output, formatter, headerLevel, getEventList());
		}
		CodeGenerator.getStringCode(output, formatter, headerLevel, "accelerator", this.accelerator);
		CodeGenerator.getStringCode(output, formatter, headerLevel, "title", this.text, true);
		// The trailing values true and false equal the initial values of the matching fields.
		CodeGenerator.getBooleanCode(output, formatter, headerLevel, "checked", this.checked, false);
		CodeGenerator.getBooleanCode(output, formatter, headerLevel, "enabled", this.enabled, true);
		CodeGenerator.getBooleanCode(output, formatter, headerLevel, "separator", this.separator, false);
		CodeGenerator.getNumericCode(output, formatter, headerLevel, "menuid", this.menuId, 0);
		// Children are generated depth-first in index order, so the output follows the visible
		// menu order.
		level++;
		for (int i=0; i< this.getChildCount(); i++) {
			this.getChildAt(i).getWrkCode(output, formatter, level, withEvents);
		}
	}

	/**
	 * Pairs the click event with its event id 53 as a string, the shape getEventListCode receives.
	 */
	protected Object[] getEventList() {
		// 53 is the click event id
		return new Object[] {this.clickEvent, Integer.toString(53)};
	}

	public void getIdDeclaration(StringBuilder output, CobolFormatter formatter, int[] currentId) {
		// A top-level item with children gets no id; nested items and top-level leaves do.
		if (getParent() != null || this.getChildCount() ==0) {
			if (!separator) {
				// currentId is a one-element array so every recursive call shares and advances one
				// counter: starting at {0}, the first item numbered gets 1, the next 2.
				menuId = ++currentId[0];
				// Separators get no id and keep their previous menuId.
				output.append(formatter.formatLine("   02 " + CodeGenerator.getWidgetIdVarName(name) + " pic 9(5) binary(4) value " + menuId + "."));
			}
		}
		for (int i=0; i< this.getChildCount(); i++) {
			this.getChildAt(i).getIdDeclaration(output, formatter, currentId);
		}
	}

	public int getHandleDeclaration(StringBuilder output, CobolFormatter formatter) {
		// Each call writes one group holding a handle field, a second name redefining it and a
		// two-character "SM" filler.
		output.append(formatter.formatLine("      03 filler."));
		output.append(formatter.formatLine("         05 " + CodeGenerator.getWidgetHandleName(name) + " pic 9(10) binary(8) value 0."));
		output.append(formatter.formatLine("         05 " + name + " redefines " + CodeGenerator.getWidgetHandleName(name) + " pic 9(10) binary(8)."));
		output.append(formatter.formatLine("         05 filler pic x(2) value \"SM\"."));
		// Starts at 1 for this node's own group, then adds the groups of each child that has
		// children of its own: an item with one such child whose children are all leaves returns
		// 2.
		int counter = 1;
		for (int i=0; i<this.getChildCount(); i++) {
			if (this.getChildAt(i).getChildCount()>0) {
				counter += this.getChildAt(i).getHandleDeclaration(output, formatter);
			}
		}
		return counter;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Adds this item's name and every descendant's name, depth-first.
	 */
	public void getControlNames(Set<String> names) {
		names.add(name);
		for (int i=0; i< this.getChildCount(); i++) {
			getChildAt(i).getControlNames(names);
		}
	}

	public void loadRM(CMenuOpt share) {
		// Copies the imported option's properties onto this item, overwriting any current values.
		this.setAccelerator(Component.loadRMAccelerator(share.acceleratorKey, share.acceleratorModifiers));
		this.setChecked(share.checked);
		this.setEnabled(share.enabled);
		this.setName(share.name);
		this.setSeparator(share.separator);
		this.setText(share.title);
		for (Event e : share.events.values()) {
			// Only the "Click" event is taken; others are ignored, and the current click event is
			// passed to CobolSource.loadRM along with the imported one.
			switch (e.name) {
			case "Click":
				this.setClickEvent(CobolSource.loadRM(this.getClickEvent(), e));
				break;
			}
		}

		// Each imported child must be a CMenuOpt or the cast throws ClassCastException; each new
		// node is attached before it loads its own subtree.
		for (Control child : share.children) {
			MenuItemSetting c = new MenuItemSetting();
			this.addChild(c);
			c.loadRM((CMenuOpt) child);
		}
	}

}

package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Container;
import java.awt.Image;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * A menu bar, menu or menu item with its sub-items. Once the form has built the Swing item
 * (JMenu or WowMenuItem) for it, changes made at run time are shown on that item.
 */
public class RemoteMenu extends RemoteWidget {

	private Vector<RemoteMenu> menus = new Vector<RemoteMenu>();
	private int menuid;
	private String title;
	private String accelerator;
	private boolean checked;
	private boolean enabled = true;
	private boolean grayed;
	private boolean separator;
	private JMenuItem menuItem;

	public void addMenu(RemoteMenu menu) {
		menus.addElement(menu);
		menu.setParent(this);
	}

	/**
	 * The sub-item's Swing item, if any, leaves its menu at once.
	 */
	public void removeMenu(RemoteMenu menu) {
		menus.removeElement(menu);
		menu.setParent(null);
		if (menu.menuItem != null && menu.menuItem.getParent() != null) {
			Container par = menu.menuItem.getParent();
			par.remove(menu.menuItem);
			par.revalidate();
			par.repaint();
		}
	}

	public int getMenuCount() {
		return menus.size();
	}

	public RemoteMenu getMenuAt(int idx) {
		return menus.elementAt(idx);
	}

	public int getMenuid() {
		return menuid;
	}

	public void setMenuid(int menuid) {
		this.menuid = menuid;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The title may hold an '&' mnemonic, as at creation.
	 */
	public void setTitle(String title) {
		this.title = title;
		if (menuItem != null) {
			String[] ss = WowSystem.getCaption(title == null ? "" : title);
			menuItem.setText(ss[0]);
			menuItem.setMnemonic(ss[1] != null ? ss[1].charAt(0) : 0);
		}
	}

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (menuItem instanceof WowMenuItem)
			((WowMenuItem) menuItem).setChecked(checked);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (menuItem != null)
			menuItem.setEnabled(enabled);
	}

	/**
	 * Swing always grays a disabled item, so this is only recorded.
	 */
	public void setGrayed(boolean grayed) {
		this.grayed = grayed;
	}

	public boolean isGrayed() {
		return grayed;
	}

	public boolean isSeparator() {
		return separator;
	}

	public void setSeparator(boolean separator) {
		this.separator = separator;
	}

	/**
	 * The image is shown as the item's icon; null removes it.
	 */
	public void setImage(Image image) {
		if (menuItem != null)
			menuItem.setIcon(image != null ? new ImageIcon(image) : null);
	}

	/**
	 * Links the Swing item the form built for this menu.
	 */
	void setMenuItem(JMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public int getRemoteWidgetType() {
		return 28;
	}

	@Override
	public void dispose() {
		menuItem = null;
	}
}

package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowConstants;
import com.cymevel.wow.WowSystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * A class representing a form.
 * 
 */
public class WowForm implements WowConstants {

	/**
	 * Sort modes for getComponents: NO_SORT keeps container order, the others order by
	 * getZ_order() or getTabindex().
	 */
	private static final int NO_SORT = 0;
	private static final int SORT_BY_ZORDER = 1;
	private static final int SORT_BY_TAB_INDEX = 2;

	private Window window;
	private JPanel mainPanel;

	private RemoteForm parentForm;
	private boolean isActive;

	private JMenuBar jmenubar;

	/**
	 * Methods shared by the dialog and frame windows used for a form
	 */
	static interface MyWindow {
		public Container getContentPane();

		public void setUndecorated(boolean undecorated);

		public void setTitle(String title);

		public void setResizable(boolean resizable);

		public void setJMenuBar(JMenuBar jmb);
	}

	static class MyDialog extends JDialog implements MyWindow {

		MyDialog(JFrame owner, String title, boolean modal) {
			super(owner, title, modal);
		}

		MyDialog(JDialog owner, String title, boolean modal) {
			super(owner, title, modal);
		}
	}

	static class MyFrame extends JFrame implements MyWindow {

		MyFrame(String title) {
			super(title);
		}
	}

	/**
	 * Places only the top toolbar, bottom toolbar and status bar, stretching each across the
	 * panel's inner width; all other children keep the bounds they already have.
	 */
	private class WowLayout implements LayoutManager {

		public void addLayoutComponent(String name, Component comp) {
		}

		public void removeLayoutComponent(Component comp) {
		}

		public Dimension preferredLayoutSize(Container parent) {
			// The preferred size is the panel's current size, so setSize's preferred size followed
			// by pack is what actually sizes the window.
			return mainPanel.getSize();
		}

		public Dimension minimumLayoutSize(Container parent) {
			return new Dimension(0, 0);
		}

		public void layoutContainer(Container parent) {
			Insets ins = mainPanel.getInsets();
			Dimension size = mainPanel.getSize();
			RemoteToolBar topToolBar = parentForm.getTopToolBar();
			if (topToolBar != null) {
				JComponent c = topToolBar.getGUIComponent();
				c.setBounds(ins.left, ins.top,
						size.width - ins.left - ins.right, c.getHeight());
			}

			RemoteToolBar bottomToolBar = parentForm.getBottomToolBar();
			RemoteStatusBar statusBar = parentForm.getStatusBar();
			if (bottomToolBar != null) {
				JComponent c = bottomToolBar.getGUIComponent();
				if (statusBar != null) {
					// The bottom toolbar sits 1 pixel above the status bar; for example, height
					// 400, bottom inset 0, status bar 20 and toolbar 30 put the toolbar at y = 400
					// - 0 - 20 - 1 - 30 = 349.
					c
							.setBounds(
									ins.left,
									size.height
											- ins.bottom
											- statusBar.getGUIComponent()
													.getHeight() - 1
											- c.getHeight(), size.width
											- ins.left - ins.right,
									c.getHeight());
				} else {
					c.setBounds(ins.left, size.height - ins.bottom
							- c.getHeight(), size.width - ins.left - ins.right,
							c.getHeight());
				}
			}

			if (statusBar != null) {
				JComponent c = statusBar.getGUIComponent();
				c.setBounds(ins.left, size.height - ins.bottom - c.getHeight(),
						size.width - ins.left - ins.right, c.getHeight());
			}
		}
	}

	/**
	 * Tab order follows the tab indexes of the form's components, not Swing's own order. The list
	 * is cached until a "tabindex", "visible", "enabled" or "curtab" change clears it.
	 */
	private class WowFocusTraversalPolicy extends FocusTraversalPolicy {

		List<RemoteComponent> components;

		private Component getFocusableComponent(RemoteComponent c) {
			Component cmp = c.getGUIComponent();
			// For a composite, focus goes to its inner focus owner, so that is what gets matched
			// and returned.
			if (cmp instanceof WowComposite) {
				cmp = ((WowComposite) cmp).getFocusOwner();
			}

			return cmp;
		}

		private List<RemoteComponent> getCps() {
			if (components == null) {
				components = getComponents(null, SORT_BY_TAB_INDEX, false);
			}

			return components;
		}

		/**
		 * Moves one step back or forward and wraps at both ends. If c is not in the list, the loop
		 * ends with i equal to the size and null is returned.
		 */
		private Component getComponent(Component c, boolean before) {
			List<RemoteComponent> list = getCps();
			int i;
			for (i = 0; i < list.size(); i++) {
				if (getFocusableComponent(list.get(i)) == c) {
					if (before) {
						if (i == 0) {
							i = list.size() - 1;
						} else {
							i--;
						}
					} else {
						if (i == list.size() - 1) {
							i = 0;
						} else {
							i++;
						}
					}
					break;
				}
			}

			return (i < list.size()) ? getFocusableComponent(list.get(i))
					: null;
		}

		@Override
		public Component getLastComponent(Container aContainer) {
			List<RemoteComponent> list = getCps();
			return (list.isEmpty() ? null : getFocusableComponent(list.get(list
					.size() - 1)));
		}

		@Override
		public Component getFirstComponent(Container aContainer) {
			List<RemoteComponent> list = getCps();
			return (list.isEmpty() ? null : getFocusableComponent(list.get(0)));
		}

		@Override
		public Component getDefaultComponent(Container aContainer) {
			return getFirstComponent(aContainer);
		}

		@Override
		public Component getComponentBefore(Container cnt, Component c) {
			return getComponent(c, true);
		}

		@Override
		public Component getComponentAfter(Container cnt, Component c) {
			return getComponent(c, false);
		}
	}

	/**
	 * Creates a new form based on form
	 * 
	 * @param form
	 *            the remote form containing information for creating this one
	 * 
	 * @param owner
	 *            the owner of this form
	 */
	public WowForm(RemoteForm form, WowForm owner) {
		this.parentForm = form;

		String title = parentForm.getTitle();
		boolean modal = parentForm.isModal();

		// Styles 0 and 1 build a dialog and every other style builds a frame.
		switch (parentForm.getStyle()) {
		case 0:
		case 1:
			if (owner != null) {
				if (owner.isJFrame()) {
					window = new MyDialog(owner.getJFrame(), title, modal);
				} else {
					window = new MyDialog(owner.getJDialog(), title, modal);
				}
			} else {
				// The cast picks the JFrame constructor and gives an unowned dialog.
				window = new MyDialog((JFrame) null, title, modal);
			}
			break;

		default:
			window = new MyFrame(title);
		}

		// This cast always succeeds because window is always a MyDialog or a MyFrame.
		MyWindow w = (MyWindow) window;

		// Decoration can only change before the window is displayable, so it is set first.
		w.setUndecorated(!parentForm.isCaption());
		w.getContentPane().setLayout(new BorderLayout());

		mainPanel = new JPanel();
		mainPanel.setLayout(new WowLayout());

		// Keeps Tab and Shift+Tab inside the panel under the custom policy.
		mainPanel.setFocusCycleRoot(true);
		mainPanel.setFocusTraversalPolicy(new WowFocusTraversalPolicy());
		w.getContentPane().add(mainPanel);

		Color bkg = WowSystem.parseColor(parentForm.getBackcolor());
		// If the color does not parse, the panel keeps its default background.
		if (bkg != null) {
			mainPanel.setBackground(bkg);
		}

		window.setEnabled(parentForm.isEnabled());

		if (parentForm.getTopToolBar() != null) {
			mainPanel.add(parentForm.getTopToolBar().getGUIComponent());
		}

		if (parentForm.getBottomToolBar() != null) {
			mainPanel.add(parentForm.getBottomToolBar().getGUIComponent());
		}

		if (parentForm.getStatusBar() != null) {
			mainPanel.add(parentForm.getStatusBar().getGUIComponent());
		}

		RemoteMenu menubar = parentForm.getMenu();
		if (menubar != null) {
			jmenubar = new JMenuBar();
			for (int menuCount = menubar.getMenuCount(), i = 0; i < menuCount; i++) {
				RemoteMenu menu = menubar.getMenuAt(i);
				// Separators at the top level are dropped; inside submenus they become real
				// separators.
				if (!menu.isSeparator()) {
					String mtitle = menu.getTitle();
					if (mtitle == null) {
						mtitle = "";
					}

					// getCaption yields the display text and an optional mnemonic; when there is
					// no mnemonic, 0 is set so none is shown.
					String[] ss = WowSystem.getCaption(mtitle);

					JMenu jmenu = new JMenu(ss[0]);
					if (ss[1] != null) {
						jmenu.setMnemonic(ss[1].charAt(0));
					} else {
						jmenu.setMnemonic(0);
					}

					jmenu.setEnabled(menu.isEnabled());
					jmenubar.add(jmenu);

					addMenuItems(menu, jmenu);
				}
			}

			w.setJMenuBar(jmenubar);
		}

		// Runs before addComponents, which adds only components whose getUpDown() is null.
		associateUpDownComponents();
		addComponents(parentForm);

		// Location is set before size; setSize packs the window, so decorations and the menu bar
		// come on top of the given width and height.
		setLocation(parentForm.getLeft(), parentForm.getTop());
		setSize(parentForm.getWidth(), parentForm.getHeight());
	}

	private void associateUpDownComponents() {
		List<RemoteComponent> list = new ArrayList<RemoteComponent>();
		// Collects every component in the form, including those tied to an up-down control, so a
		// buddy can be found anywhere. Names are matched without regard to case, and the first
		// match wins.
		getComponents(list, parentForm, true, false, true);

		for (RemoteComponent rc0 : list) {
			RemoteUpDown rupdown;
			String buddy;
			if (rc0 instanceof RemoteUpDown
					&& (buddy = (rupdown = (RemoteUpDown) rc0).getBuddy()) != null) {
				for (RemoteComponent rc1 : list) {
					if ((rc1 != rc0) && buddy.equalsIgnoreCase(rc1.getName())) {
						rupdown.setBuddyComponent(rc1);
						break;
					}
				}
			}
		}
	}

	private void addMenuItems(final RemoteMenu menu, JMenu jmenu) {
		for (int menuCount = menu.getMenuCount(), i = 0; i < menuCount; i++) {
			final RemoteMenu child = menu.getMenuAt(i);

			if (child.isSeparator()) {
				jmenu.addSeparator();
			} else {
				String mtitle = child.getTitle();
				if (mtitle == null) {
					mtitle = "";
				}

				String[] ss = WowSystem.getCaption(mtitle);
				// An entry with children becomes a submenu, built recursively; otherwise it
				// becomes a clickable item.
				if (child.getMenuCount() > 0) {
					JMenu jchildmenu = new JMenu(ss[0]);
					if (ss[1] != null) {
						jchildmenu.setMnemonic(ss[1].charAt(0));
					} else {
						jchildmenu.setMnemonic(0);
					}

					jchildmenu.setEnabled(child.isEnabled());
					jmenu.add(jchildmenu);

					addMenuItems(child, jchildmenu);
				} else {

					WowMenuItem menuitem = new WowMenuItem(ss[0]);
					String accelerator = child.getAccelerator();

					if (ss[1] != null) {
						menuitem.setMnemonic(ss[1].charAt(0));
					} else {
						menuitem.setMnemonic(0);
					}

					WowSystem.addAccelerator(menuitem, accelerator);

					menuitem.setEnabled(child.isEnabled());
					menuitem.setChecked(child.isChecked());
					jmenu.add(menuitem);
					menuitem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							child.pushEvent(53, child.getMenuid());
						}
					});
				}
			}
		}
	}

	/**
	 * Adds cnt's direct children in z-order and then descends into every tab page and group box,
	 * so hidden pages are built too.
	 */
	private void addComponents(RemoteContainer cnt) {
		List<RemoteComponent> cps = getComponents(cnt, SORT_BY_ZORDER, false);
		Container guiCnt = (cnt == parentForm) ? mainPanel : cnt
				.getGUIContainer();

		for (int i = 0; i < cps.size(); i++) {
			RemoteComponent rc = cps.get(i);
			guiCnt.add(rc.getGUIComponent());

			if (rc instanceof RemoteOptionButton) {
				cnt.getButtonGroup().add((WowOptionButton) rc.getGUIComponent());
			}

			// After sorting, the lowest getZ_order() gets index 0, which Swing paints on top.
			guiCnt.setComponentZOrder(rc.getGUIComponent(), i);
			rc.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					if ("z_order".equals(evt.getPropertyName())) {
						RemoteComponent rc = (RemoteComponent) evt.getSource();
						// Re-sorts the siblings in the same parent and moves the changed component
						// to its new slot.
						int idx = getComponentIndex(rc, SORT_BY_ZORDER);
						rc.getGUIComponent().getParent().setComponentZOrder(
								rc.getGUIComponent(), idx);
					} else if ("tabindex".equals(evt.getPropertyName())
							|| "visible".equals(evt.getPropertyName())
							|| "enabled".equals(evt.getPropertyName())
							|| "curtab".equals(evt.getPropertyName())) {
						((WowFocusTraversalPolicy) (mainPanel
								.getFocusTraversalPolicy())).components = null;
					}
				}
			});

			if (rc instanceof RemoteTabControl) {
				RemoteTabControl tab = (RemoteTabControl) rc;

				for (int p = 0; p < tab.getTabs(); p++) {
					addComponents(tab.getPageAt(p));
				}
			} else if (rc instanceof RemoteGroupBox) {
				addComponents((RemoteGroupBox) rc);
			}
		}
	}

	private int getComponentIndex(RemoteComponent rc, int sortType) {
		return getComponents(rc.getParentContainer(), sortType, false).indexOf(
				rc);
	}

	/**
	 * A null parent means the whole form, with nested containers included; any other parent gives
	 * only its direct children. Collections.sort is stable, so ties keep container order.
	 */
	private List<RemoteComponent> getComponents(RemoteContainer parent,
			final int sortType, boolean upDownBuddy) {
		List<RemoteComponent> list = new ArrayList<RemoteComponent>();
		getComponents(list, (parent != null) ? parent : parentForm,
				(parent == null), (sortType == SORT_BY_TAB_INDEX), upDownBuddy);

		if (sortType != NO_SORT) {
			Collections.sort(list, new Comparator<RemoteComponent>() {

				public int compare(RemoteComponent rc1, RemoteComponent rc2) {
					switch (sortType) {
					case SORT_BY_ZORDER:
						return rc1.getZ_order() - rc2.getZ_order();

					case SORT_BY_TAB_INDEX:
						return rc1.getTabindex() - rc2.getTabindex();

					default:
						return 0;
					}
				}
			});
		}

		return list;
	}

	private void getComponents(List<RemoteComponent> list, RemoteContainer cnt,
			boolean getChildren, boolean focusables, boolean upDownBuddy) {
		for (int i = 0; i < cnt.getComponentCount(); i++) {
			RemoteComponent rc = cnt.getComponentAt(i);
			// Focus candidates must be visible, enabled, tab stops and not tied to an up-down
			// control.
			if (focusables) {
				if (rc instanceof RemoteFocusableComponent
						&& rc.getUpDown() == null && rc.isVisible()) {
					if (((RemoteFocusableComponent) rc).isEnabled()
							&& ((RemoteFocusableComponent) rc).isTabstop()) {
						list.add(rc);
					}
				}
			} else {
				if (upDownBuddy || rc.getUpDown() == null) {
					list.add(rc);
				}
			}

			if (getChildren) {
				if (focusables) {
					// For focus, hidden containers are skipped and only the selected tab page is
					// searched.
					if (rc.isVisible()) {
						if (rc instanceof RemoteTabControl) {
							RemoteTabControl tab = (RemoteTabControl) rc;
							getComponents(list, tab
									.getPageAt(tab.getSelectedTab()), true,
									focusables, upDownBuddy);
						} else if (rc instanceof RemoteGroupBox) {
							getComponents(list, (RemoteGroupBox) rc, true,
									focusables, upDownBuddy);
						}
					}
				} else {
					if (rc instanceof RemoteTabControl) {
						RemoteTabControl tab = (RemoteTabControl) rc;

						for (int p = 0; p < tab.getTabs(); p++) {
							getComponents(list, tab.getPageAt(p), true,
									focusables, upDownBuddy);
						}
					} else if (rc instanceof RemoteGroupBox) {
						getComponents(list, (RemoteGroupBox) rc, true,
								focusables, upDownBuddy);
					}
				}
			}
		}
	}

	/**
	 * Checks if this form is a <code>JFrame</code>
	 * 
	 * @return <code>true</code> if this form is a <code>JFrame</code>, false
	 *         otherwise
	 */
	public boolean isJFrame() {
		return window instanceof JFrame;
	}

	/**
	 * Checks if this form is a <code>JDialog</code>
	 * 
	 * @return <code>true</code> if this form is a <code>JDialog</code>, false
	 *         otherwise
	 */
	public boolean isJDialog() {
		return window instanceof JDialog;
	}

	/**
	 * Gets the form as a <code>JFrame</code>
	 * 
	 * @return the form as a <code>JFrame</code> or <code>null</code> if it's
	 *         not a <code>JFrame</code>
	 */
	public JFrame getJFrame() {
		if (window instanceof JFrame) {
			return (JFrame) window;
		}

		return null;
	}

	/**
	 * Gets the form as a <code>JDialog</code>
	 * 
	 * @return the form as a <code>JDialog</code> or <code>null</code> if it's
	 *         not a <code>JDialog</code>
	 */
	public JDialog getJDialog() {
		if (window instanceof JDialog) {
			return (JDialog) window;
		}

		return null;
	}

	public MyWindow getMyWindow() {
		return (MyWindow) window;
	}

	public Window getWindow() {
		return window;
	}

	/**
	 * Sets if this form is active or not
	 * 
	 * @param active
	 *            <code>true</code> if form is active,false otherwise
	 */
	public void setActive(boolean active) {
		isActive = active;
		// The flag is always stored, but the focus event is posted only for a window that is
		// already visible.
		if (active && window.isVisible()) {
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
					new WindowEvent(window, WindowEvent.WINDOW_GAINED_FOCUS));
		}
	}

	/**
	 * Checks if this form is active or not
	 * 
	 * @return <code>true</code> if the form is active,false otherwise
	 */
	public boolean isActive() {
		return isActive;
	}

	/**
	 * Sets if this form is resizable or not
	 * 
	 * @param resizable
	 *            <code>true</code> if the form is resizable,false otherwise
	 */
	public void setResizable(boolean resizable) {
		getMyWindow().setResizable(resizable);
	}

	public JPanel getPanel() {
		return mainPanel;
	}

	protected JMenuBar getJMenuBar() {
		return jmenubar;
	}

	public void setJMenuBar(JMenuBar jmb) {

	}

	/**
	 * Sets the visibility of the form
	 * 
	 * @param visible
	 *            <code>true</code> if the form is visible,<code>false</code>
	 *            otherwise
	 */
	public void setVisible(boolean visible) {
		if (window == null) {
			return;
		}

		// A modal dialog's setVisible(true) blocks until it closes, so showing it is queued on the
		// event thread. Hiding, and frames, run directly; with no window the call does nothing.
		if (isJDialog() && visible) {
			setVisibleSeparateThread();
		} else {
			window.setVisible(visible);
		}
	}

	private void setVisibleSeparateThread() {
		Runnable r = new Runnable() {
			public void run() {
				window.setVisible(true);
			}
		};

		EventQueue.invokeLater(r);
	}

	/**
	 * Sets if this form is enabled or not
	 * 
	 * @param enabled
	 *            <code>true</code> if the form is enabled,<code>false</code>
	 *            otherwise
	 */
	public void setEnabled(boolean enabled) {
		window.setEnabled(enabled);
	}

	/**
	 * Checks if this form is enabled or not
	 * 
	 * @return <code>true</code> if form is enabled,<code>false</code> otherwise
	 */
	public boolean isEnabled() {
		return window.isEnabled();
	}

	/**
	 * Sets the title of the form
	 * 
	 * @param title
	 *            the new title of the form
	 */
	public void setTitle(String title) {
		getMyWindow().setTitle(title);
	}

	/**
	 * Sets the location of the form
	 * 
	 * @param x
	 *            the x coordinate of the new location
	 * @param y
	 *            the y coordinate of the new location
	 */
	public void setLocation(int x, int y) {
		window.setLocation(x, y);
	}

	/**
	 * Sets the size of the form
	 * 
	 * @param w
	 *            the new width
	 * @param h
	 *            the new height
	 */
	public void setSize(int w, int h) {
		mainPanel.setPreferredSize(new Dimension(w, h));
		window.pack();
	}

	/**
	 * Sets the state of the form
	 * 
	 * @param state
	 *            the extended state applied to the frame; ignored for dialogs
	 */

	public void setState(int state) {
		// Extended state applies only to frames; dialogs ignore it.
		if (isJFrame()) {
			getJFrame().setExtendedState(state);
		}
	}

	/**
	 * Releases the resources used by this form
	 */
	public void dispose() {
		window.dispose();
	}

	/**
	 * Sets the background color of the form
	 * 
	 * @param c
	 *            a <code>java.awt.Color</code> instance representing the color
	 *            of the form
	 */
	public void setBackground(Color c) {
		mainPanel.setBackground(c);
	}

	/**
	 * Sets the decorations of the form
	 * 
	 * @param undecorated
	 *            <code>true</code> if the form will be undecorated
	 *            <code>false</code> otherwise
	 */
	public void setUndecorated(boolean undecorated) {
		getMyWindow().setUndecorated(undecorated);
	}
}

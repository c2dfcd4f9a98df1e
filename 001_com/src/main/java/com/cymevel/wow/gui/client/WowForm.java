/*
 * Builds a Swing window (a modal JDialog or a JFrame) from a RemoteForm model and keeps its Swing
 * side in step with that model. The constructor reads the form's title, modality, decoration,
 * layout mode, colour, toolbars, status bar and menu tree, then adds the component tree
 * recursively and finally sizes, places and sets the state of the window. WowLayout pins the bars
 * to the panel edges after an optional scale or zoom layout has run. WowFocusTraversalPolicy
 * drives Tab order from a cached list sorted by tab index and calls focus lost/gained on the
 * model, and property listeners clear that cache when a component's tabindex, visibility, enabled
 * state or current tab changes. Z-order queries rebuild and sort a fresh list on every call.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.client.VelteraLayout;
import com.veltera.gui.client.KeyboardBuffer;
import com.veltera.gui.client.ScaleLayout;
import com.veltera.gui.client.ZoomLayout;
import com.cymevel.wow.WowConstants;
import com.cymevel.wow.WowSystem;

import com.cymevel.wow.gui.Event;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.WindowConstants;

public class WowForm
implements WowConstants
{
	/**
	 * Sort modes passed to getComponents and WidgetComparator; NO_SORT leaves the tree order as
	 * collected.
	 */
	private static final int NO_SORT = 0;
	private static final int SORT_BY_ZORDER = 1;
	private static final int SORT_BY_TAB_INDEX = 2;
	/**
	 * Values for the centered argument of setLocation, checked per axis there.
	 */
	public static final int CENTERED_NONE = 0;
	public static final int CENTERED_HORIZONTAL = 1;
	public static final int CENTERED_VERTICAL = 2;
	public static final int CENTERED_BOTH = 3;
	
	/**
	 * Either a MyDialog or a MyFrame, chosen once in the constructor from the form's modality;
	 * every later window call goes through this field.
	 */
	private Window window;
	private JPanel mainPanel;
	private WowFocusTraversalPolicy traversalPolicy;
	private RemoteForm parentForm;
	private boolean isActive;
	/**
	 * True while a show of a dialog is queued on the event thread but has not run yet; setVisible
	 * counts it as visible, and a hide clears it so the queued show does nothing.
	 */
	private volatile boolean pendingShow;
	private JMenuBar jmenubar;
	
	/**
	 * Orders model widgets for tab traversal or for painting order, depending on the mode given at
	 * construction.
	 */
	private static final class WidgetComparator implements Comparator<RemoteWidget>{
		
		private int sortType;
		
		WidgetComparator(int sortType)
		{
			this.sortType = sortType;
		}
		
		public int compare(RemoteWidget rc1, RemoteWidget rc2)
		{
			switch (sortType)
			{
			case SORT_BY_TAB_INDEX:
				// Ascending tab index; Collections.sort is stable, so equal indexes keep the order
				// in which the tree was collected.
				return rc1.getTabindex() - rc2.getTabindex();
			case SORT_BY_ZORDER:
				// Group boxes (rank -1) go after all other widgets, and within the same rank a
				// higher z_order comes first; for z_order 5 and 3 the 5 sorts first. Index 0 is
				// then drawn on top by setComponentZOrder, so group boxes lie behind their
				// siblings.
				int r = getZ_order2(rc2) - getZ_order2(rc1);
				return r != 0 ? r : (rc2.getZ_order() - rc1.getZ_order());
			default:
				return 0;
			}
		}
		
		private int getZ_order2(RemoteWidget rc){
			return rc instanceof RemoteGroupBox ? -1 : 0;
		}
	}
	
	private boolean traversalKeysEnabled = true;
	
	/**
	 * Dialog form of the window; implementing WowWindow lets the constructor set decoration,
	 * content pane and menu bar without knowing which kind it built.
	 */
	static class MyDialog extends JDialog
	implements WowWindow
	{
		MyDialog(JFrame owner, String title, boolean modal)
		{
			super(owner, title, modal);
		}
		MyDialog(JDialog owner, String title, boolean modal)
		{
			super(owner, title, modal);
		}
	}
	
	static class MyFrame extends JFrame
	implements WowWindow
	{
		MyFrame(String title)
		{
			super(title);
		}
	}
	
	/**
	 * Panel layout that first delegates to the optional scale or zoom layout and then forces the
	 * toolbars and status bar to full width at the panel edges, overriding whatever bounds the
	 * delegate gave them.
	 */
	private class WowLayout
	implements LayoutManager, VelteraLayoutProvider
	{
		private VelteraLayout additionalLayout;
		
		WowLayout(VelteraLayout additionalLayout)
		{
			this.additionalLayout = additionalLayout;
		}
		
		public VelteraLayout getVelteraLayout(){
			return additionalLayout;
		}
		
		public void addLayoutComponent(String name, Component comp)
		{
			/* Empty method */
		}
		
		public void removeLayoutComponent(Component comp)
		{
			/* Empty method */
		}
		
		public Dimension preferredLayoutSize(Container parent)
		{
			// Returns the panel's current size, so this layout never asks the panel to grow or
			// shrink.
			return mainPanel.getSize();
		}
		
		public Dimension minimumLayoutSize(Container parent)
		{
			return new Dimension(0, 0);
		}
		
		/**
		 * Bar heights are taken from each component's current height; only the position and width
		 * are set here.
		 */
		public void layoutContainer(Container parent)
		{
			if(additionalLayout != null)
				additionalLayout.layoutContainer(parent);
			Insets ins = mainPanel.getInsets();
			Dimension size = mainPanel.getSize();
			RemoteToolBar topToolBar = parentForm.getTopToolBar();
			if (topToolBar != null)
			{
				JComponent c = topToolBar.getGUIComponent();
				c.setBounds(ins.left, ins.top, size.width - ins.left - ins.right, c.getHeight());
			}
			RemoteToolBar bottomToolBar = parentForm.getBottomToolBar();
			RemoteStatusBar statusBar = parentForm.getStatusBar();
			if (bottomToolBar != null)
			{
				JComponent c = bottomToolBar.getGUIComponent();
				if (statusBar != null)
				{
					// With a status bar the bottom toolbar sits above it with a 1 pixel gap: for a
					// 600 pixel panel without insets, a 20 pixel status bar and a 30 pixel
					// toolbar, the toolbar's y is 600 - 20 - 1 - 30 = 549 and the status bar's y
					// is 580.
					c.setBounds(ins.left, size.height - ins.bottom - statusBar.getGUIComponent().getHeight() - 1 - c.getHeight(), size.width - ins.left - ins.right, c.getHeight());
				}
				else
				{
					c.setBounds(ins.left, size.height - ins.bottom - c.getHeight(), size.width - ins.left - ins.right, c.getHeight());
				}
			}
			if (statusBar != null)
			{
				JComponent c = statusBar.getGUIComponent();
				c.setBounds(ins.left, size.height - ins.bottom - c.getHeight(), size.width - ins.left - ins.right, c.getHeight());
			}
		}
		
	}

	interface VelteraLayoutProvider {
		VelteraLayout getVelteraLayout();
	}
	
	/**
	 * Tab order for the main panel, built from the model components rather than the Swing
	 * hierarchy, with wrap-around at both ends.
	 */
	private class WowFocusTraversalPolicy
	extends FocusTraversalPolicy
	{
		/**
		 * Cached focus list; set to null by the property listeners in addComponents so the next
		 * traversal rebuilds it through getCps.
		 */
		List<RemoteComponent> components;
		
		/**
		 * Maps a model component to the Swing component that should get focus; for a WowComposite
		 * that is its inner focus owner, not the composite itself.
		 */
		private Component getFocusableComponent(RemoteComponent c){
			Component cmp = c.getGUIComponent();
			if (cmp instanceof WowComposite)
				cmp = ((WowComposite)cmp).getFocusOwner();
			return cmp;
		}

		private List<RemoteComponent> getCps(){
			if(components == null){
				// A null parent collects the whole tree, and SORT_BY_TAB_INDEX keeps only visible,
				// enabled, tab-stop Focusables, sorted by tab index.
				components = getComponents(null, SORT_BY_TAB_INDEX, false);
			}
			return components;
		}
		
		/**
		 * Returns the neighbour of c as a pair of {Swing component, model component}, wrapping: in
		 * a list of 3, going before index 0 gives index 2 and going after index 2 gives index 0.
		 * When c is not in the list the loop ends with i equal to the size and the result is null.
		 */
		private Object[] getComponent(Component c, boolean before){
			List<RemoteComponent> list = getCps();
			int i;
			for(i = 0; i < list.size(); i++){
				if(getFocusableComponent(list.get(i)) != c)
					continue;
				if(before){
					if(i == 0)
						i = list.size() - 1;
					else
						i --;
				}else{
					if(i == list.size() - 1)
						i = 0;
					else
						i ++;
				}
				break;
			}
			Object[] Return;
			if(i < list.size())
				Return = new Object[]{getFocusableComponent(list.get(i)), list.get(i)};
			else
				Return = null;
			return Return;
		}

		public Component getLastComponent(Container aContainer)
		{
			List<RemoteComponent> list = getCps();
			return list.isEmpty() ? null : getFocusableComponent(list.get(list.size() - 1));
		}

		public Component getFirstComponent(Container aContainer)
		{
			return getFirstComponent(true);
		}
		/**
		 * Unlike the neighbour lookups, this also records the first component as the form's focus
		 * owner after the focus events have been fired.
		 */
		private Component getFirstComponent(boolean fireEvents){
			List<RemoteComponent> list = getCps();
			if(list.isEmpty())
				return null;
			Object[] obj = new Object[]{getFocusableComponent(list.get(0)), list.get(0)};
			Component c = handleFocusEvents(obj, fireEvents);
			if(obj[1] instanceof Focusable)
				parentForm.setFocusOwner((Focusable)obj[1]);
			return c;
		}

		public Component getDefaultComponent(Container aContainer)
		{
			return getFirstComponent(true);
		}
		public Component getComponentBefore(Container cnt, Component c)
		{
			// With traversal keys disabled, returning the same component keeps focus where it is
			// on Tab and Shift+Tab.
			return traversalKeysEnabled ? getComponentBefore(c, true)
					: c;
		}
		private Component getComponentBefore(Component c, boolean fireEvents){
			return handleFocusEvents(getComponent(c, true), fireEvents);
		}
		public Component getComponentAfter(Container cnt, Component c)
		{
			return traversalKeysEnabled ? getComponentAfter(c, true)
					: c;
		}
		private Component getComponentAfter(Component c, boolean fireEvents){
			return handleFocusEvents(getComponent(c, false), fireEvents);
		}
		
		/**
		 * Returns null when nothing was found or the model entry is not Focusable. Otherwise, when
		 * fireEvents is set, the old owner gets handleFocusLost before the new one gets
		 * handleFocusGained.
		 */
		private Component handleFocusEvents(Object[] ret, boolean fireEvents){
			if(ret == null || !(ret[1] instanceof Focusable))
				return null;
			if(fireEvents){
				Focusable newFO = (Focusable)ret[1];
				Focusable oldFO = parentForm.getFocusOwner();
				if(oldFO != null)
					oldFO.handleFocusLost();
				newFO.handleFocusGained(true);
			}
			return (Component)ret[0];
		}
	}
	
	/**
	 * Order matters here: bars and menus are created before the child components, and the size is
	 * set before the layout records it as the original size and before the window is placed.
	 */
	public WowForm(RemoteForm form, WowForm owner)
	{
		parentForm = form;
		String title = parentForm.getTitle();
		boolean modal = parentForm.isModal();
		if (modal)
		{
			// A modal form becomes a dialog owned by the owner's window of either kind, or an
			// unowned dialog when there is no owner.
			if (owner != null)
			{
				if (owner.isJFrame())
					window = new MyDialog(owner.getJFrame(), title, true);
				else
					window = new MyDialog(owner.getJDialog(), title, true);
			}
			else
			{
				window = new MyDialog((JFrame)null, title, true);
			}
		}
		else
		{
			window = new MyFrame(title);
		}

		// Document modality is used only when the client property allows it (it defaults to true)
		// and the toolkit supports that modality.
		if(window instanceof MyDialog && parentForm.wgf.getWowCsProperty().get("veltera.gui.windows_modality", true) && Toolkit.getDefaultToolkit().isModalityTypeSupported(Dialog.ModalityType.DOCUMENT_MODAL))
			((MyDialog)window).setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		
		WowWindow w = (WowWindow)window;
		// The window has no decoration only when the form has no caption and its style is not 2.
		w.setUndecorated(!parentForm.isCaption() && parentForm.getStyle() != 2);
		w.getContentPane().setLayout(new BorderLayout());

		// Closing from the title bar neither hides nor disposes the window; hiding and disposing
		// go through setVisible and dispose.
		w.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		mainPanel = new JPanel();
		
		VelteraLayout isl = null;
		// Mode 1 uses ScaleLayout and mode 2 uses ZoomLayout; any other value leaves isl null, so
		// only WowLayout places the bars and the other components keep the bounds they are given.
		int lm = form.getNoDefaultLayoutManager();
		switch (lm) {
			case 1:
				isl = new ScaleLayout(mainPanel,
						"activex=119 " + "animation=119 "
						+ "bitmap=119 "
						+ "checkbox=102 "
						+ "combobox=103 "
						+ "commandbutton=102 "
						+ "datetime=102 "
						+ "editbox=103 "
						+ "ellipse=119 "
						+ "groupbox=119 " 
						+ "hscroll=103 " 
						+ "htrackbar=103 "
						+ "line=102 "  
						+ "listbox=119 " 
						+ "mleditbox=119 " 
						+ "monthcalendar=119 " 
						+ "optionbutton=102 " 
						+ "progressbar=103 " 
						+ "rectangle=119 "
						+ "rrectangle=119 "
						+ "statictext=102 "  
						+ "tabcontrol=119 " 
						+ "updown=102 " 
						+ "vscroll=118 " 
						+ "vtrackbar=118");
				break;
			case 2:
				isl = new ZoomLayout(mainPanel, "timer=0 toolbar=16 statusbar=16");
				break;
		}
		
		
		// The panel is its own focus cycle root, so Tab stays inside this form and follows
		// traversalPolicy.
		mainPanel.setLayout(new WowLayout(isl));
		mainPanel.setFocusCycleRoot(true);
		traversalPolicy = new WowFocusTraversalPolicy();
		mainPanel.setFocusTraversalPolicy(traversalPolicy);
		w.getContentPane().add(mainPanel);
		
		Color bkg = WowSystem.parseColor(parentForm.getBackcolor());
		if (bkg!=null)
			mainPanel.setBackground(bkg);
		
		window.setEnabled(parentForm.isEnabled());
		
		// Each bar is added to the panel and, when there is an extra layout, registered with that
		// layout's default data for its kind.
		if (parentForm.getTopToolBar() != null)
		{
			JComponent jc = parentForm.getTopToolBar().getGUIComponent();
			mainPanel.add(jc);
			if (isl!=null){
				VelteraLayout.LayoutData lData = 
					isl.createLayoutData(jc, 0, 0, 0, 0, isl.getDefaultLayoutDataString("toolbar"), "toolbar");
				isl.addLayoutComponent(jc, lData);
			}
		}

		if (parentForm.getBottomToolBar() != null)
		{
			JComponent jc = parentForm.getBottomToolBar().getGUIComponent();
			mainPanel.add(jc);
			if (isl!=null){
				VelteraLayout.LayoutData lData = 
					isl.createLayoutData(jc, 0, 0, 0, 0, isl.getDefaultLayoutDataString("toolbar"), "toolbar");
				isl.addLayoutComponent(jc, lData);
			}
		}

		if (parentForm.getStatusBar() != null)
		{
			JComponent jc = parentForm.getStatusBar().getGUIComponent();
			mainPanel.add(jc);
			if (isl!=null){
				VelteraLayout.LayoutData lData = 
					isl.createLayoutData(jc, 0, 0, 0, 0, isl.getDefaultLayoutDataString("statusbar"), "statusbar");
				isl.addLayoutComponent(jc, lData);
			}
		}

		// Top-level entries become JMenus on a menu bar; separators are skipped at this level, and
		// their items are built recursively by addMenuItems.
		RemoteMenu menubar = parentForm.getMenu();

		if (menubar != null) {
			jmenubar = new JMenuBar();
			int menuCount = menubar.getMenuCount();
			for (int i = 0; i < menuCount; i++) {
				RemoteMenu menu = menubar.getMenuAt(i);
				if (menu.isSeparator())
					continue;
				String mtitle = menu.getTitle();
				if (mtitle == null)
					mtitle = "";
				// getCaption returns the display text in [0] and, when present, the mnemonic text
				// in [1]; setMnemonic(0) removes any mnemonic.
				String[] ss = WowSystem.getCaption(mtitle);
				JMenu jmenu = new JMenu(ss[0]);
				if (ss[1] != null)
					jmenu.setMnemonic(ss[1].charAt(0));
				else
					jmenu.setMnemonic(0);
				jmenu.setEnabled(menu.isEnabled());
				jmenubar.add(jmenu);
				// Each model menu keeps a reference to its Swing counterpart.
				menu.setMenuItem(jmenu);
				addMenuItems(menu, jmenu);
			}
			w.setJMenuBar(jmenubar);
		}
		// Runs before addComponents so the buddy links are in place before that listing, which
		// leaves out every component whose getUpDown() is non-null.
		associateUpDownComponents();
		addComponents(parentForm, isl);
		Dimension d = new Dimension(parentForm.getWidth(), parentForm.getHeight());
		// setSize packs the window around the panel; that size is then recorded as the base size
		// the extra layout scales or zooms from.
		setSize(d.width, d.height);
		if (isl!=null)
			isl.setOriginalContainerSize(d);
		setLocation(parentForm.getLeft(), parentForm.getTop(), parentForm.getCentered());
		if(parentForm.getIconImages() != null)
			window.setIconImages(parentForm.getIconImages());
		setState(parentForm.getShowstate());
	}

	/**
	 * Collects the whole tree unsorted, buddies included, and links each up-down that names a
	 * buddy to the first other component whose name matches ignoring case. A null name never
	 * matches, and the check is quadratic in the number of components.
	 */
	private void associateUpDownComponents()
	{
		List<RemoteComponent> list = new ArrayList<RemoteComponent>();
		getComponents(list, parentForm, true, false, true);
		for(RemoteComponent rc0 : list){
			RemoteUpDown rupdown;
			if(rc0 instanceof RemoteUpDown && (rupdown = ((RemoteUpDown)rc0)).getBuddy() != null)
			{
				String buddy = rupdown.getBuddy();
				for(RemoteComponent rc1 : list)
				{
					if(rc1 == rc0)
						continue;
					if(buddy.equalsIgnoreCase(rc1.getName()))
					{
						rupdown.setBuddyComponent(rc1);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Recursively mirrors the model menu tree: separators stay separators, children that have
	 * their own children become JMenus, and leaves become WowMenuItems with mnemonic, accelerator,
	 * enabled and checked state.
	 */
	private void addMenuItems(RemoteMenu menu, JMenu jmenu)
	{
		int menuCount = menu.getMenuCount();
		for (int i = 0; i < menuCount; i++) {
			final RemoteMenu child = menu.getMenuAt(i);
			if (child.isSeparator())
			{
				jmenu.addSeparator();
			}
			else
			{
				String mtitle = child.getTitle();
				if (mtitle == null)
					mtitle = "";
				String[] ss = WowSystem.getCaption(mtitle);
				if (child.getMenuCount() > 0)
				{
					JMenu jchildmenu = new JMenu(ss[0]);
					if (ss[1] != null)
						jchildmenu.setMnemonic(ss[1].charAt(0));
					else
						jchildmenu.setMnemonic(0);
					jchildmenu.setEnabled(child.isEnabled());
					jmenu.add(jchildmenu);
					child.setMenuItem(jchildmenu);
					addMenuItems(child, jchildmenu);
				}
				else
				{
					WowMenuItem menuitem = new WowMenuItem(ss[0]);
					String accelerator = child.getAccelerator();
					if (ss[1] != null)
						menuitem.setMnemonic(ss[1].charAt(0));
					else
						menuitem.setMnemonic(0);
					WowSystem.addAccelerator(menuitem, accelerator);
					menuitem.setEnabled(child.isEnabled());
					menuitem.setChecked(child.isChecked());
					jmenu.add(menuitem);
					child.setMenuItem(menuitem);
					// Choosing the item pushes an event to the model menu carrying its menu id;
					// child is final so the listener can capture it.
					menuitem.addActionListener(
							new ActionListener(){
								public void actionPerformed(ActionEvent e){
									// 53 is the menu item event code
									child.pushEvent(Event.MENU_ITEM_EVENT_ID, child.getMenuid());
								}
							});
				}
			}
		}
	}
	
	/**
	 * Adds the direct children of cnt in z-order, sets their layout data and Swing stacking order,
	 * and then recurses into every tab page and group box with a fresh layout of the same kind.
	 */
	private void addComponents(RemoteContainer cnt, VelteraLayout isl){
		List<RemoteComponent> cps = getComponents(cnt, SORT_BY_ZORDER, false);
		// The form itself maps to mainPanel; any other container supplies its own Swing container.
		Container guiCnt = cnt == parentForm ? mainPanel : cnt.getGUIContainer();
		RemoteComponent rc = null;
		for(int i = 0; i < cps.size(); i++){
			rc = cps.get(i);
			// Borders and the 3D look are applied before the component is added.
			if (rc instanceof Bordered3D)
				rc.updateBorder();
			else if(rc instanceof RemoteStaticText){
				RemoteStaticText st = (RemoteStaticText)rc;
				st.update3d();
			}
			JComponent guiCmp = rc.getGUIComponent();
			guiCnt.add(guiCmp);
			if (isl != null)
			{
				VelteraLayout.LayoutData lData = 
						isl.createLayoutData(guiCmp, rc.getMaxwidth(), rc.getMinwidth(), rc.getMaxheight(), rc.getMinheight(), rc.getLayoutData(isl), rc.getLayoutDataKey());
				isl.addLayoutComponent(guiCmp, lData);
			}

			// Option buttons join the container's button group selected by their isGroup flag.
			if(rc instanceof RemoteOptionButton)
				cnt.getButtonGroup(((RemoteOptionButton)rc).isGroup())
					.add((WowOptionButton)rc.getGUIComponent());
			// Because cps is sorted with the topmost first, moving each child to index i stacks
			// them in that order; on the main panel the bars were added earlier, so they are
			// pushed behind the components.
			guiCnt.setComponentZOrder(rc.getGUIComponent(), i);

			// Keeps the Swing side current: a z_order change re-sorts the component among its
			// siblings and moves it to that index, and changes that affect Tab order drop the
			// cached focus list.
			rc.addPropertyChangeListener(new PropertyChangeListener(){

				public void propertyChange(PropertyChangeEvent evt) {
					String propName = evt.getPropertyName();
					if("z_order".equals(propName)){
						RemoteComponent rc = (RemoteComponent)evt.getSource();
						int idx = getComponentIndex(rc, SORT_BY_ZORDER);
						rc.getGUIComponent().getParent().setComponentZOrder(rc.getGUIComponent(), idx);
					}else if("tabindex".equals(propName) ||
							"visible".equals(propName) || 
							"enabled".equals(propName) ||
							"curtab".equals(propName)){
						((WowFocusTraversalPolicy)mainPanel.getFocusTraversalPolicy()).components = null;
					}
				}});
			// All pages are filled here, not only the selected one, so switching tabs needs no
			// further setup.
			if(rc instanceof RemoteTabControl){
				RemoteTabControl tab = (RemoteTabControl)rc;
				for(int p = 0; p < tab.getTabs(); p++){
					Container cnt0 = tab.getPageAt(p).getGUIContainer();
					VelteraLayout isl0 = newLayoutInstance(isl, cnt0);
					if(isl0 != null)
						cnt0.setLayout(isl0);
					addComponents(tab.getPageAt(p), isl0);
				}
			} else if (rc instanceof RemoteGroupBox){
				Container cnt0 = ((RemoteGroupBox)rc).getGUIContainer();
				VelteraLayout isl0 = newLayoutInstance(isl, cnt0);
				if(isl0 != null)
					cnt0.setLayout(isl0);
				addComponents((RemoteGroupBox)rc, isl0);
			}
		}
	}
	
	/**
	 * Creates a new layout of the same class as model for a nested container, using the same
	 * settings as the constructor; a null model gives null, so nested containers keep their own
	 * layout.
	 */
	private static VelteraLayout newLayoutInstance(VelteraLayout model, Container cnt)
	{
		if(model instanceof ZoomLayout)
			return new ZoomLayout(cnt, "timer=0 toolbar=16 statusbar=16");
		else if(model instanceof ScaleLayout)
			return new ScaleLayout(cnt,
                    "activex=119 " +
                    "animation=119 " +
                    "bitmap=119 " +
                    "checkbox=102 " +
                    "combobox=103 " +
                    "commandbutton=102 " +
                    "datetime=102 " +
                    "editbox=103 " +
                    "ellipse=119 " +
                    "groupbox=119 " +
                    "hscroll=103 " +
                    "htrackbar=103 " +
                    "line=102 " +
                    "listbox=119 " +
                    "mleditbox=119 " +
                    "monthcalendar=119 " +
                    "optionbutton=102 " +
                    "progressbar=103 " +
                    "rectangle=119 " +
                    "rrectangle=119 " +
                    "statictext=102 " +
                    "tabcontrol=119 " +
                    "updown=102 " +
                    "vscroll=118 " +
                    "vtrackbar=118");
		else
			return null;
	}
	
	/**
	 * Index of rc among its siblings only, since a non-null parent is listed without its children.
	 */
	private int getComponentIndex(RemoteComponent rc, int sortType){
		return getComponents(rc.getParentContainer(), sortType, false).indexOf(rc);
	}
	
	/**
	 * A null parent means the whole form tree; a given parent lists only its direct children.
	 * Focus filtering is tied to the tab-index sort mode.
	 */
	private List<RemoteComponent> getComponents(RemoteContainer parent, int sortType, boolean upDownBuddy){
		List<RemoteComponent> list = new ArrayList<RemoteComponent>();
		getComponents(list, 
				parent != null ? parent : parentForm,
				parent == null,
				sortType == SORT_BY_TAB_INDEX,
				upDownBuddy);
		sort(list, sortType);
		return list;
	}
	
	private static void sort(List<RemoteComponent> list, int sortType){
		if(sortType != NO_SORT)
			Collections.sort(list, new WidgetComparator(sortType));
	}
	
	/**
	 * Pre-order walk: each component is tested before its children. In focus mode a component
	 * needs to be Focusable, visible, enabled and a tab stop and must not report an up-down;
	 * otherwise everything is kept except components with an up-down, unless upDownBuddy is set.
	 */
	private void getComponents(List<RemoteComponent> list, RemoteContainer cnt, boolean getChildren, boolean focusables, boolean upDownBuddy){
		RemoteComponent rc;
		for (int i = 0; i < cnt.getComponentCount(); i++){
			rc = cnt.getComponentAt(i);

			if(focusables){
				if(rc instanceof Focusable && (rc.getUpDown() == null) && rc.isVisible() && ((Focusable)rc).isEnabled() && ((Focusable)rc).isTabstop())
					list.add(rc);
			}else{
				if(upDownBuddy || rc.getUpDown() == null)
					list.add(rc);
			}

			if(getChildren){
				// In focus mode only visible containers are walked, and of a tab control only the
				// selected page; otherwise every page is walked.
				if(focusables){
					if(rc.isVisible())
						if (rc instanceof RemoteTabControl){
							RemoteTabControl tab = (RemoteTabControl) rc;
							getComponents(list, tab.getPageAt(tab.getSelectedTab()), true, focusables, upDownBuddy);
						}else if(rc instanceof RemoteGroupBox)
							getComponents(list, (RemoteGroupBox)rc, true, focusables, upDownBuddy);
				}else{
					if (rc instanceof RemoteTabControl){
						RemoteTabControl tab = (RemoteTabControl) rc;
						for(int p = 0; p < tab.getTabs(); p++)
							getComponents(list, tab.getPageAt(p), true, focusables, upDownBuddy);
					}else if(rc instanceof RemoteGroupBox)
						getComponents(list, (RemoteGroupBox)rc, true, focusables, upDownBuddy);
				}
			}
		}
	}
	
	public boolean isJFrame()
	{
		return window instanceof JFrame;
	}

	public boolean isJDialog()
	{
		return window instanceof JDialog;
	}

	public JFrame getJFrame()
	{
		if (window instanceof JFrame)
			return (JFrame)window;
		else
			return null;
	}	

	public JDialog getJDialog()
	{
		if (window instanceof JDialog)
			return (JDialog)window;
		else
			return null;
	}
	
	public WowWindow getMyWindow()
	{
		return (WowWindow)window;
	}
	
	public Window getWindow(){
		return window;
	}
	
	/**
	 * Marks the form active and raises the window only when it is already showing; isActive is set
	 * only here.
	 */
	public void setFocus()
	{
		isActive = true;
		if (window.isVisible())
			window.toFront();
	}

	public void setIconImages(List<? extends Image> icons)
	{
		window.setIconImages(icons);
	}
	
	public boolean isActive()
	{
		return isActive;
	}

	public void setResizable(boolean b)
	{
		getMyWindow().setResizable(b);
	}
	
	public JPanel getPanel()
	{
		return mainPanel;
	}

	protected JMenuBar getJMenuBar()
	{
		return jmenubar;
	}
	public void setJMenuBar(JMenuBar jmb)
	{
	}
	
	/**
	 * Showing switches the keyboard buffer off and hiding switches it on, but only when the
	 * requested state differs from the current or pending one, so a repeated show queues nothing.
	 */
	public void setVisible(boolean v)
	{
		if(window == null)
			return;
		if(v != (window.isVisible() || pendingShow)){
			if(v)
				KeyboardBuffer.setBufferOff();
			else
				KeyboardBuffer.setBufferOn();
			// A dialog is shown later on the event thread, so this call returns without waiting
			// for a modal dialog to close. A hide clears pendingShow first, which cancels a show
			// still in the queue.
			if(isJDialog() && v)
				setVisibleSeparateThread();
			else{
				pendingShow = false;
				window.setVisible(v);
			}
		}
	}
	
	/**
	 * The runnable checks pendingShow again because a hide may have run between queueing and
	 * execution.
	 */
	private void setVisibleSeparateThread(){
		pendingShow = true;
		Runnable r = new Runnable() {
			public void run() {
				if(!pendingShow)
					return;
				pendingShow = false;
				window.setVisible(true);
			}
		};
		EventQueue.invokeLater(r);
	}

	public void setEnabled(boolean b)
	{
		window.setEnabled(b);
	}
	
	public boolean isEnabled()
	{
		return window.isEnabled();
	}

	public void setTitle(String t)
	{
		getMyWindow().setTitle(t);
	}

	/**
	 * Each centred axis uses the form's size and the bounds of the default screen, and only when
	 * the form is smaller than the screen; otherwise the given coordinate is kept. For a 1920
	 * pixel wide screen and an 800 pixel wide form, x = 1120 / 2 = 560.
	 */
	public void setLocation(int x, int y, int centered)
	{
		int d;
		Rectangle screenBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
		switch (centered)
		{
		case CENTERED_HORIZONTAL:
			if ((d = screenBounds.width - parentForm.getWidth()) > 0)
				x = d / 2;
			break;
		case CENTERED_VERTICAL:
			if ((d = screenBounds.height - parentForm.getHeight()) > 0)
				y = d / 2;
			break;
		case CENTERED_BOTH:
			if ((d = screenBounds.width - parentForm.getWidth()) > 0)
				x = d / 2;
			if ((d = screenBounds.height - parentForm.getHeight()) > 0)
				y = d / 2;
			break;
		}
		window.setLocation(x, y);
	}

	/**
	 * Sets the panel's preferred size and packs, so the window's outer size is the panel plus any
	 * decoration and menu bar.
	 */
	public void setSize(int w, int h)
	{
		mainPanel.setPreferredSize(new Dimension(w, h));
		window.pack();
	}

	/**
	 * Only frames change: 1 maximises, 2 iconifies and any other value restores normal; dialogs
	 * are left as they are.
	 */
	public void setState(int st)
	{
		if (isJFrame()) 
		{
			int newState;
			switch (st) 
			{
			case 1:
				newState = JFrame.MAXIMIZED_BOTH;
				break;
			case 2:
				newState = JFrame.ICONIFIED;
				break;
			default:
				newState = JFrame.NORMAL;
				break;
			}
			getJFrame().setExtendedState(newState);
		}
	}
	
	public void dispose()
	{
		window.dispose();
	}
	
	public void setBackground(Color c)
	{
		mainPanel.setBackground(c);
	}
	
	public void setUndecorated(boolean b)
	{
		getMyWindow().setUndecorated(b);
	}
	
	public boolean isTraversalKeysEnabled()
	{
		return traversalKeysEnabled;
	}
	public void setTraversalKeysEnabled(boolean traversalKeysEnabled)
	{
		this.traversalKeysEnabled = traversalKeysEnabled;
	}
	
	/**
	 * The focusable or full component tree plus any bars, sorted topmost first; the list is
	 * rebuilt on every call.
	 */
	private List<RemoteWidget> getZOrderComponents(boolean focusable)
	{
		List<RemoteComponent> list = new ArrayList<RemoteComponent>();
		getComponents(list, parentForm, true, focusable, false);
		List<RemoteWidget> Return = new ArrayList<RemoteWidget>(list);
		if(parentForm.getTopToolBar() != null)
			Return.add(parentForm.getTopToolBar());
		if(parentForm.getBottomToolBar() != null)
			Return.add(parentForm.getBottomToolBar());
		if(parentForm.getStatusBar() != null)
			Return.add(parentForm.getStatusBar());
		Collections.sort(Return, new WidgetComparator(SORT_BY_ZORDER));
		return Return;
	}
	
	RemoteWidget getFirstZOrderComponent(boolean focusable)
	{
		List<RemoteWidget> list = getZOrderComponents(focusable);
		return !list.isEmpty() ? list.get(0) : null;
	}
	
	RemoteWidget getLastZOrderComponent(boolean focusable)
	{
		List<RemoteWidget> list = getZOrderComponents(focusable);
		return !list.isEmpty() ? list.get(list.size() - 1) : null;
	}
	
	/**
	 * No wrap-around, unlike Tab traversal: the last entry, or a widget that is not in the list,
	 * gives null.
	 */
	RemoteWidget getNextZOrderComponent(RemoteWidget rc, boolean focusable)
	{
		List<RemoteWidget> list = getZOrderComponents(focusable);
		int idx = list.indexOf(rc);
		return idx >= 0 && idx < list.size() - 1 ? list.get(idx + 1) : null;
	}
	RemoteWidget getPreviousZOrderComponent(RemoteWidget rc, boolean focusable)
	{
		List<RemoteWidget> list = getZOrderComponents(focusable);
		int idx = list.indexOf(rc);
		return idx > 0 ? list.get(idx - 1) : null;
	}
	RemoteComponent getNextFocusableComponent(RemoteComponent rc){
		return getFocusableComponent(rc, false);
	}
	RemoteComponent getPreviousFocusableComponent(RemoteComponent rc){
		return getFocusableComponent(rc, true);
	}

	/**
	 * Looks up the neighbour in the cached Tab order through the policy without firing focus
	 * events; it gives null when rc's Swing component is not in that list.
	 */
	RemoteComponent getFocusableComponent(RemoteComponent rc, boolean previous){
		Component fc = traversalPolicy.getFocusableComponent(rc);
		Object[] ret = traversalPolicy.getComponent(fc, previous);
		return ret != null 
			? (RemoteComponent)ret[1]
			: null;
	}
}

/*
 * Bridges a remote tab-control description to a Swing tabbed pane (WowTabControl), keeping one
 * TabPage per tab that holds the remote children of that tab. The per-tab setters (tabtext,
 * tabenabled, accelerator) act on the tab indexed by curtab, so callers set curtab first and then
 * the per-tab property. check() guards each of those writes by confirming curtab lies inside tabs
 * and resizing the pane. Layout setters (multiline, right, vertical, tabs) write straight to the
 * pane and fire property changes. Selection notifications from the pane are forwarded through
 * pushEvent, and setInitialized/initialize save and restore curtab and the selected tab.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import com.cymevel.wow.gui.Event;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class RemoteTabControl extends RemoteFocusableComponent implements Bordered, Initializable, WowTabControl.WowTabControlListener
{
	/**
	 * Holds the remote components of one tab; each child gets the tab control as parent and this
	 * page as parent container. Its Swing container is looked up by the page's position in the
	 * owner's pages list, so pages must stay in the same order as the pane's tabs.
	 */
	static class TabPage implements RemoteContainer
	{
		private Vector<RemoteComponent> components = new Vector<RemoteComponent>();
		private final RemoteTabControl parent;
		private ButtonGroup buttonGroup = new ButtonGroup();

		public TabPage(RemoteTabControl tabControl)
		{
			this.parent = tabControl;
		}
		/**
		 * Returns the page's current button group, first replacing it with a fresh one when
		 * newGroup is true so that buttons added afterwards form a separate group.
		 */
		public ButtonGroup getButtonGroup(boolean newGroup)
		{
			if (newGroup)
				buttonGroup = new ButtonGroup();
			return buttonGroup;
		}
		public RemoteComponent getComponentAt(int i)
		{
			return components.elementAt(i);
		}
		public int getComponentCount()
		{
			return components.size();
		}
		public void addComponent(RemoteComponent c)
		{
			// Detaching the component from its previous owner first keeps it from being listed in
			// two containers at once.
			RemoteForm.removeFromParent(c);
			components.addElement(c);
			c.setParent(parent);
			c.setParentContainer(this);
		}
		public void addComponent(int idx, RemoteComponent c)
		{
			RemoteForm.removeFromParent(c);
			// An index outside 0..size-1 appends instead, so both idx -1 and idx equal to the size
			// add at the end.
			if(idx >= 0 && idx < components.size())
			{
				components.add(idx, c);
			}
			else
			{
				components.add(c);
			}
			c.setParent(parent);
			c.setParentContainer(this);
		}
		public void removeComponent(RemoteComponent c)
		{
			components.removeElement(c);
			c.setParent(null);
		}
		public void removeAllComponents()
		{
			// Always removes index 0 because each removeComponent call shrinks the vector.
			while (!components.isEmpty())
			{
				removeComponent(components.elementAt(0));
			}
		}
		public int indexOfComponent(RemoteComponent c)
		{
			return components.indexOf(c);
		}

		public Container getGUIContainer()
		{
			int idx = parent.pages.indexOf(this);
			return (Container) parent.getTabControl().getComponentAt(idx);
		}
	}

	/**
	 * One page per tab; setTabs and getCurrPage only ever append to it, and no method here removes
	 * pages.
	 */
	private Vector<TabPage> pages = new Vector<TabPage>();
	private String accelerator;
	/**
	 * Maps a tab index to the "Alt+" accelerator already registered from that tab's text, so a
	 * later title change does not register a second one.
	 */
	private Map<Integer, String> acceleratorMap = new HashMap<Integer, String>();
	private boolean buttons;
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	/**
	 * Index of the tab that the per-tab setters write to; it is independent of the tab the pane
	 * currently shows as selected.
	 */
	private int curtab;
	@SuppressWarnings("unused")
	private boolean fixedwidth;
	@SuppressWarnings("unused")
	private boolean forcelabelleft;
	@SuppressWarnings("unused")
	private int getfocus;
	private boolean multiline;
	@SuppressWarnings("unused")
	private boolean raggedright;
	private boolean right;
	private boolean tabenabled;
	private int tabs;
	@SuppressWarnings("unused")
	private String tabtext;
	private boolean vertical;
	private int initCurtab, initSelectedTab;

	public String getAccelerator()
	{
		return accelerator;
	}

	public boolean isButtons()
	{
		return buttons;
	}

	public boolean isBorder()
	{
		return border;
	}

	public boolean isClientedge()
	{
		return clientedge;
	}

	public boolean isModalframe()
	{
		return modalframe;
	}

	public boolean isStaticedge()
	{
		return staticedge;
	}

	public int getCurtab()
	{
		return curtab;
	}

	public boolean isFixedwidth()
	{
		return fixedwidth;
	}

	public boolean isForcelabelleft()
	{
		return forcelabelleft;
	}

	public int getGetfocus()
	{
		return getfocus;
	}

	public boolean isMultiline()
	{
		return multiline;
	}

	public boolean isRaggedright()
	{
		return raggedright;
	}

	public boolean isRight()
	{
		return right;
	}

	public boolean isTabenabled()
	{
		return tabenabled;
	}

	public int getTabs()
	{
		return tabs;
	}

	public String getTabtext()
	{
		return tabtext;
	}

	public boolean isVertical()
	{
		return vertical;
	}

	public void setAccelerator(String accelerator)
	{
		this.accelerator = accelerator;
		// Registers an action that focuses the pane and selects the tab. idx is captured now, so a
		// later change to curtab does not retarget it. The action name is built from the index,
		// e.g. "wowTabAction2" for tab 2.
		if(check())
		{
			final int idx = curtab;
			WowSystem.addAccelerator(getGUIComponent(), new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					getTabControl().requestFocus();
					getTabControl().setSelectedIndex(idx);
				}
			},
			"wowTabAction"+idx,
			(char) getTabControl().getMnemonicAt(curtab),
			accelerator);
		}
	}

	public void setButtons(boolean buttons)
	{
		this.buttons = buttons;
	}

	public void setBorder(boolean border)
	{
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge)
	{
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe)
	{
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge)
	{
		this.staticedge = staticedge;
		updateBorder();
	}

	public void setCurtab(int curtab)
	{
		this.curtab = curtab;
	}

	public void setFixedwidth(boolean fixedwidth)
	{
		this.fixedwidth = fixedwidth;
	}

	public void setForcelabelleft(boolean forcelabelleft)
	{
		this.forcelabelleft = forcelabelleft;
	}

	public void setGetfocus(int getfocus)
	{
		this.getfocus = getfocus;
	}

	public void setMultiline(boolean multiline)
	{
		boolean oldVal = this.multiline;
		this.multiline = multiline;
		// Wrap layout puts the tabs on several rows; scroll layout keeps a single row that
		// scrolls.
		getTabControl().setTabLayoutPolicy(multiline ? JTabbedPane.WRAP_TAB_LAYOUT : JTabbedPane.SCROLL_TAB_LAYOUT);
		firePropertyChange("multiline", oldVal, multiline);
	}

	public void setRaggedright(boolean raggedright)
	{
		this.raggedright = raggedright;
	}

	public void setRight(boolean right)
	{
		boolean oldVal = this.right;
		this.right = right;
		setTabPlacement();
		firePropertyChange("right", oldVal, right);
	}
	
	private void setTabPlacement()
	{
		int tp;
		// Example: vertical and right gives RIGHT, while horizontal and not right gives TOP.
		if (vertical)
			tp = right ? JTabbedPane.RIGHT : JTabbedPane.LEFT;
		else
			tp = right ? JTabbedPane.BOTTOM : JTabbedPane.TOP;
		
		getTabControl().setTabPlacement(tp);
	}

	public void setTabenabled(boolean tabenabled)
	{
		this.tabenabled = tabenabled;
		if(check())
		{
			getTabControl().setEnabledAt(curtab, tabenabled);
		}
	}

	/**
	 * Returns true only when 0 <= curtab < tabs, and then re-applies tabs to the pane so the tab
	 * at curtab exists before it is written. With tabs 3 and curtab 3 it returns false, and the
	 * calling setter changes only its field.
	 */
	private boolean check()
	{
		if(curtab >= 0 && curtab < tabs)
		{
			getTabControl().setTabCount(tabs);
			return true;
		}
		return false;
	}

	public void setTabs(int tabs)
	{
		int oldVal = this.tabs;
		this.tabs = tabs;
		// Pages are only added here, so lowering tabs reduces the pane's tab count but leaves the
		// extra pages in the list.
		int d = tabs - pages.size();
		if(d > 0)
		{
			for(int i=0; i < d; i++)
			{
				pages.addElement(new TabPage(this));
			}
		}
		getTabControl().setTabCount(tabs);
		firePropertyChange("tabs", oldVal, tabs);
	}
	
	public void setTabtext(String tabtext)
	{
		this.tabtext = tabtext;
		if(check())
		{
			WowTabControl tab = getTabControl();
			String old = tab.getTitleAt(curtab);
			// ss[0] becomes the tab title; when ss[1] is not null, its first character becomes the
			// tab's mnemonic.
			final String[] ss = WowSystem.getCaption(tabtext);
			tab.setTitleAt(curtab, ss[0]);
			
			if (ss[1] != null)
			{
				tab.setMnemonicAt(curtab, ss[1].charAt(0));
				// Only the first mnemonic seen for a tab registers Alt+<char> as its accelerator;
				// later texts for the same tab keep that first accelerator.
				if (acceleratorMap.get(curtab) == null)
				{
					final String accelerator = "Alt+" + ss[1];
					setAccelerator(accelerator);
					acceleratorMap.put(curtab, accelerator);
				}
			}
			else
			{
				// Text without a mnemonic resets the tab's mnemonic to 0.
				tab.setMnemonicAt(curtab, 0);
			}
			firePropertyChange("tabtext", old, tabtext);
		}
	}

	public void setVertical(boolean vertical)
	{
		boolean oldVal = this.vertical;
		this.vertical = vertical;
		setTabPlacement();
		firePropertyChange("vertical", oldVal, vertical);
	}

	protected TabPage getPageAt(int idx)
	{
		return pages.elementAt(idx);
	}

	protected TabPage getCurrPage()
	{
		// Grows pages until index curtab exists: with 2 pages and curtab 4, d is 2 and three pages
		// are added, giving 5.
		int d = curtab - pages.size();
		if(d >= 0)
		{
			for(int i=0; i <= d; i++)
			{
				pages.addElement(new TabPage(this));
			}
		}
		return pages.elementAt(curtab);
	}
	public int getSelectedTab()
	{
		return getTabControl().getSelectedIndex();
	}

	/**
	 * Records curtab and the selected tab as the design values that initialize restores.
	 */
	public void setInitialized()
	{
		initCurtab = curtab;
		initSelectedTab = getSelectedTab();
	}

	public void initialize()
	{
		// Restores the values captured by setInitialized; if that was never called, both are 0.
		curtab = initCurtab;
		getTabControl().setSelectedIndex(initSelectedTab);
	}
	
	public boolean is3d()
    {
		return false;
	}
	
	protected JComponent createGUIComponent()
	{
		return new WowTabControl();
	}

	protected WowTabControl getTabControl()
	{
		return (WowTabControl)getGUIComponent();
	}
	
	public int getRemoteWidgetType()
	{
		return 12;
	}

	public String getLayoutDataKey()
	{
		return TABCONTROL_KEY;
	}
	
	public void addListeners()
	{
		super.addListeners();
		getTabControl().setListener(this);
	}
	public void tabWillChange(WowTabControl.WowTabControlEvent evt)
	{
		// Sent before the pane switches tabs, carrying the target index.
		pushEvent(Event.SEL_CHANGING_EVENT_ID, evt.tabIndex);
	}
	public void tabChanged(WowTabControl.WowTabControlEvent evt)
	{
		// The form's tab order holds the controls of the selected page only.
		firePropertyChange("curtab", null, evt.tabIndex);
		pushEvent(Event.SEL_CHANGE_EVENT_ID, evt.tabIndex);
	}
}

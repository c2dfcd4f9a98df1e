package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.client.WowTabControl;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.TabGetFocus;
import com.cymevel.wow.screendesigner.beans.types.TabOrientation;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCTab;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.TabItem;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.awt.Point;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Designer bean for a tab control. The pages vector and the tabs of the wrapped WowTabControl are
 * kept in step, so page i always matches GUI tab i. Every add, remove and replace updates both.
 */
public class TabControl
extends FocusableComponent
implements BorderProvider
{
	public TabControl() {
		super(new WowTabControl());
	}

	private WowTabControl getTabControl() {
		return (WowTabControl) getGUIComponent();
	}

	public boolean isVertical() {
		return tabOrientation == TabOrientation.VERTICAL_LEFT || tabOrientation == TabOrientation.VERTICAL_RIGHT;
	}


	/**
	 * Vertical placements lay the tab strip along a side, so its thickness is the tab width rather
	 * than the tab height.
	 */
	public int getButtonsHeight ()
	{
		if (isVertical())
			return getTabControl().getTabWidth();
		else
			return getTabControl().getTabHeight();
	}
	
	public int getTabWidth()
	{
		return getTabControl().getTabWidth();
	}
	
	
	public int getTabHeight()
	{
		return getTabControl().getTabHeight();
	}
	
	
	/**
	 * Replaces the page at an existing index, which must be below getTabPageCount() or Vector
	 * throws. The page is detached from its previous owner first, which shifts indices if it
	 * already sat in this control. Only the title, mnemonic and enabled state of the existing GUI
	 * tab change; the tab count stays the same.
	 */
	public void setTabPageAt(int index, TabPage page)
	{
		removeFromParent(page);
		pages.setElementAt(page, index);
		page.setParent(this);
		// Element 0 of the caption is the tab title. Element 2, when not null, is parsed as the
		// mnemonic index and must be numeric, or parseInt throws.
		String[] tcnTxt = WowSystem.getCaption(page.getText());
		final WowTabControl tabControl = getTabControl();
		tabControl.setTitleAt(index, tcnTxt[0]);
		if(tcnTxt[2] != null){
			tabControl.setDisplayedMnemonicIndexAt(index, Integer.parseInt(tcnTxt[2]));
		}
		tabControl.setEnabledAt(index, page.isEnabled());
	}
	
	
	public TabPage getTabPageAt(int index)
	{
		return pages.elementAt(index);
	}
	
	
	public int getTabPageCount()
	{
		return pages.size();
	}
	
	
	/**
	 * Appends at the end. Detaching first keeps a page in only one control, and a page already in
	 * this control moves to the last position.
	 */
	public void addTabPage(TabPage page)
	{
		removeFromParent(page);
		pages.addElement(page);
		page.setParent(this);
		final WowTabControl tabControl = getTabControl();
		// The tab count is raised before the title is set, so the last index exists in the GUI
		// control.
		tabControl.setTabCount(pages.size());
		String[] tcnTxt = WowSystem.getCaption(page.getText());
		tabControl.setTitleAt(pages.size()-1, tcnTxt[0]);
		if(tcnTxt[2] != null){
			tabControl.setDisplayedMnemonicIndexAt(tabControl.getTabCount()-1, Integer.parseInt(tcnTxt[2]));
		}

		tabControl.setEnabledAt(tabControl.getTabCount()-1, page.isEnabled());
	}
	

	/**
	 * Inserts at index when 0 <= index < size. Any other index, including a negative one, appends.
	 * The GUI tab gets an empty JPanel as placeholder content.
	 */
	public void addTabPage(int index, TabPage page)
	{
		// Detaching happens before the range check, so the check sees the size after the page has
		// left this control.
		removeFromParent(page);
		String[] tcnTxt = WowSystem.getCaption(page.getText());
		final WowTabControl tbControl = getTabControl();
		if (index >= 0 && index < pages.size()) {
			pages.add(index,page);
			tbControl.insertTab(tcnTxt[0], null, new JPanel(), null, index);
			if(tcnTxt[2] != null){
				tbControl.setDisplayedMnemonicIndexAt(index, Integer.parseInt(tcnTxt[2]));
			}
			tbControl.setEnabledAt(index, page.isEnabled());

		} else {
			pages.add(page);
			tbControl.addTab(tcnTxt[0],new JPanel());
			if(tcnTxt[2] != null){
				tbControl.setDisplayedMnemonicIndexAt(tbControl.getTabCount()-1, Integer.parseInt(tcnTxt[2]));
			}
			tbControl.setEnabledAt(tbControl.getTabCount()-1, page.isEnabled());
		}
		page.setParent(this);
	}
	
	
	/**
	 * A TabPage's parent must be a TabControl; any other parent type fails the cast.
	 */
	private void removeFromParent(TabPage page)
	{
		TabControl parent = (TabControl)page.getParent();
		if (parent != null)
			parent.removeTabPage(page);
	}
	
	public void removeTabPage(TabPage page)
	{
		// The index is taken before removal so that the GUI tab at the same position is the one
		// removed. A page not in this control is ignored.
		int index = pages.indexOf(page);
		if (index >= 0) {
			pages.removeElement(page);
			page.setParent(null);
			getTabControl().removeTabAt(index);
		}
	}
	
	
	/**
	 * Pages are detached one by one so that each page's parent is cleared. The final removeAll
	 * also clears any GUI tabs not tracked in pages.
	 */
	public void removeAllTabPages()
	{
		while (!pages.isEmpty())
			removeTabPage(pages.elementAt(0));
		getTabControl().removeAll();
	}
	
	
	public TabPage[] getTabPages()
	{
		// Returns a new array, so changing it leaves the pages unchanged.
		return pages.toArray(new TabPage[pages.size()]);
	}
	
	
	public void setTabPages(TabPage[] pages)
	{
		// Existing pages are dropped first, then the given ones are appended in array order.
		removeAllTabPages();
		for (TabPage page : pages)
			addTabPage(page);
	}
	
	
	
	public int indexOfTabPage(TabPage page)
	{
		return pages.indexOf(page);
	}
	
	
	/**
	 * Holds the TabPages belonging to this TabControl.
	 */
	private Vector<TabPage> pages = new Vector<>();
	

	
	
	/*-------------------------------------------------------------------------
	 |	initializeComponent
	 +------------------------------------------------------------------------*/
	protected void initializeComponent()
	{
		super.initializeComponent();
		// The layout policy is set before the orientation, so the buttons collected in
		// setTabOrientation are found while the scroll layout is active.
		setMultiline(false);
		setTabFocus(TabGetFocus.DEFAULT);
		setTabOrientation(TabOrientation.TOP);
		this.setForeground(new ColorType(0, 0, 0));
	}
	
	
	
	/*-------------------------------------------------------------------------
	 |	getTabFocus
	 +------------------------------------------------------------------------*/
	public TabGetFocus getTabFocus()
	{
		return tabFocus;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 |	setTabFocus
	 +------------------------------------------------------------------------*/
	public void setTabFocus(TabGetFocus tabFocus)
	{
		this.tabFocus = tabFocus;
	}
	
	/*-------------------------------------------------------------------------
	 |	getType
	 +------------------------------------------------------------------------*/
	public int getType()
	{
		return 20;
	}
	
	
	/**
	 * Gets a value indicating whether big buttons (or an updown control on
	 * the Japanese platform) are used instead of a tab.
	 */
	public boolean isButtons()
	{
		return buttons;
	}
	
	
	/**
	 * Gets the type of the editor's border.
	 */
	public int getBorder()
	{
		return border;
	}
	
	
	/**
	 * Gets the value indicating whether all tabs have the same width.
	 */
	public boolean isFixedWidth()
	{
		return fixedWidth;
	}
	
	
	
	
	/**
	 * Gets a value indicating whether the label is above (false) or to the
	 * left of (true) the cell.
	 */
	public boolean isForceLabelLeft()
	{
		return forceLabelLeft;
	}
	
	
	/**
	 * Gets a value indicating whether the tabs can span multiple lines.
	 */
	public boolean isMultiline()
	{
		return multiline;
	}
	
	
	/**
	 * Gets a value indicating whether there is any unused space at the end of
	 * each row of tabs in multiline style.
	 */
	public boolean isRaggedRight()
	{
		return raggedRight;
	}
	
	
	/**
	 * Gets the source of the selChange event.
	 */
	public CobolSource getSelChangeEvent()
	{
		return selChangeEvent;
	}
	
	
	/**
	 * Gets the source of the selChanging event.
	 */
	public CobolSource getSelChangingEvent()
	{
		return selChangingEvent;
	}
	
	
	/**
	 * Sets a value indicating whether big buttons are used instead of a tab.
	 */
	public void setButtons(boolean buttons)
	{
		this.buttons = buttons;
	}
	
	
	/**
	 * Sets the type of the editor's border.
	 */
	public void setBorder(int border)
	{
		this.border = border;
		WowBeanConstants.updateBorder(this);
	}
	


	/**
	 * Sets the value indicating whether all tabs have the same width.
	 */
	public void setFixedWidth(boolean fixedWidth)
	{
		this.fixedWidth = fixedWidth;
	}
	
	
	
	
	/**
	 * Sets a value indicating whether the button and label are above (false)
	 * or to the left of (true) the cell.
	 */
	public void setForceLabelLeft(boolean forceLabelLeft)
	{
		this.forceLabelLeft = forceLabelLeft;
	}
	
	
	/**
	 * Sets a value indicating whether the tabs span multiple lines.
	 */
	public void setMultiline(boolean multiline)
	{
		this.multiline = multiline;
		// Multiline uses the wrap layout. Otherwise a single row scrolls with arrow buttons, which
		// the scroll helpers below rely on.
		if (multiline) {
			getTabControl().setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		}
		else {
			getTabControl().setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		}
		if (tabOrientation != null) {
			setTabOrientation(tabOrientation);
		}
	}
	
	
	/**
	 * Sets a value indicating whether there is any unused space at the end of
	 * each row of tabs in multiline style.
	 */
	public void setRaggedRight(boolean raggedRight)
	{
		this.raggedRight = raggedRight;
	}
	
	
	/**
	 * Gets a value indicating the orientation of the tabs.
	 */
	public TabOrientation getTabOrientation()
	{
		return tabOrientation;
	}
	
	
	/**
	 * Sets a value indicating the orientation of the tabs.
	 */
	public void setTabOrientation(TabOrientation tabOrientation)
	{
                this.tabOrientation = tabOrientation;
                final WowTabControl tabControl = getTabControl();
                // Any value other than BOTTOM and the two vertical ones places the tabs on top.
                switch(tabOrientation){
                case BOTTOM:
                	tabControl.setTabPlacement(JTabbedPane.BOTTOM);
                    break;
                case VERTICAL_LEFT:
                	tabControl.setTabPlacement(JTabbedPane.LEFT);
                    break;
                case VERTICAL_RIGHT:
                	tabControl.setTabPlacement(JTabbedPane.RIGHT);
                    break;
                case TOP:
                default:
                	tabControl.setTabPlacement(JTabbedPane.TOP);
                    break;
                }
                // The first two buttons among the sub-components are the scroll arrows
                java.awt.Component[] subComp = tabControl.getComponents();
                // scrollBtn is rebuilt on every orientation change. A slot stays null when fewer
                // than two buttons are found, which scrollLeft and scrollRight check for.
                scrollBtn = new AbstractButton[2];
                int j = 0;
                for(int i=0; i<subComp.length && j<2; i++){
                   if(subComp[i] instanceof AbstractButton){
                       scrollBtn[j++] = (AbstractButton) subComp[i]; 
                   }
                }
	}
	
	
	/**
	 * Sets the source of the selChange event.
	 */
	public void setSelChangeEvent(CobolSource selChangeEvent)
	{
		this.selChangeEvent = selChangeEvent;
	}
	
	
	/**
	 * Sets the source of the selChanging event.
	 */
	public void setSelChangingEvent(CobolSource selChangingEvent)
	{
		this.selChangingEvent = selChangingEvent;
	}
	
	
	/**
	 * Selects a page.
	 * 
	 * @param index  The index of the page.
	 */
	public void selectPage(int index)
	{
		getTabControl().setSelectedIndex(index);
	}
	
	
	/**
	 * Gets the index of the TabPage at the given location. Returns -1 if there
	 * is no visible tab at that location.
	 * 
	 * @param x  The x-coordinate of the point.
	 * @param y  The y-coordinate of the point.
	 */
	public int indexAtLocation(int x, int y)
	{
		// x and y are in the parent's coordinates, so the control's location is subtracted first.
		// Example: a control at (10, 20) and a point at (15, 30) give local (5, 10).
		final WowTabControl tabControl = getTabControl();
		Point point = tabControl.getLocation();
		return tabControl.indexAtLocation(x - point.x, y - point.y);
	}
	
	
	/**
	 * Determines whether the given point is over the left scroll button.
	 * 
	 * @param x  The x-coordinate of the point.
	 * @param y  The y-coordinate of the point.
	 */
	public boolean leftScrollAtLocation(int x, int y)
	{
		final WowTabControl tabControl = getTabControl();
		Point point = tabControl.getLocation();
		// Always false in multiline mode, which has no scroll arrows.
		return !isMultiline() && tabControl.getComponentAt(x - point.x, y - point.y) == scrollBtn[0];
	}	
	
	
	/**
	 * Determines whether the given point is over the right scroll button.
	 * 
	 * @param x  The x-coordinate of the point.
	 * @param y  The y-coordinate of the point.
	 */
	public boolean rightScrollAtLocation(int x, int y)
	{
		final WowTabControl tabControl = getTabControl();
		Point point = tabControl.getLocation();
		return !isMultiline() && tabControl.getComponentAt(x - point.x, y - point.y) == scrollBtn[1];
	}
	

	/**
	 * Scroll the tabs to the right.
	 */
	public void scrollRight()
	{
		if (!isMultiline() && scrollBtn[1] != null) {
			scrollBtn[1].doClick();
		}
	}
	
	
	/**
	 * Scroll the tabs to the left.
	 */
	public void scrollLeft()
	{
		if (!isMultiline() && scrollBtn[0] != null) {
			scrollBtn[0].doClick();
		}
	}
	
	
	/**
	 * Holds a value indicating whether big buttons (or an updown control on
	 * the Japanese platform) are used instead of a tab.
	 */
	private boolean buttons;
	
	/**
	 * Holds the type of the editor's border.
	 */
	private int border;
	
	/**
	 * Holds a value indicating whether all tabs have the same width.
	 */
	private boolean fixedWidth;
	
	
	
	/**
	 * Holds a value indicating whether the button and label are placed to the
	 * left of the cell if autolabel is true.
	 */
	private boolean forceLabelLeft;
	
	
	/**
	 * Holds the focus behaviour of the tabs.
	 */
	private TabGetFocus tabFocus;
	
	
	/**
	 * Gets a value indicating whether the tabs can be placed in one or more
	 * lines.
	 */
	private boolean multiline;

	
	/**
	 * Holds a value indicating whether there is any unused space at the end of
	 * each row of tabs in multiline style.
	 */
	private boolean raggedRight;
	


	/**
	 * Gets a value indicating the orientation of the tabs.
	 */
	private TabOrientation tabOrientation;
	
	
	/**
	 * Holds the source of the selChange event.
	 */
	private CobolSource selChangeEvent;
	
	
	/**
	 * Holds the source of the selChanging event.
	 */
	private CobolSource selChangingEvent;

	
	public int getWrkCode(
		StringBuilder stringCode, 
		CobolFormatter formatter, 
		int pgmType, 
		boolean newGen)
	{
		int m_level = super.getWrkCode(stringCode, formatter, pgmType, newGen);
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "buttons", isButtons(), false);
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "fixedwidth", isFixedWidth(), false);
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "forcelabelleft", isForceLabelLeft(), false);

		CodeGenerator.getBorderCode(stringCode, formatter, m_level, getBorder());
		
		CodeGenerator.getEnumCode(stringCode, formatter, m_level, "getfocus", getTabFocus(), TabGetFocus.DEFAULT);
		
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "raggedright", isRaggedRight(), false);
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "multiline", isMultiline(), false);
		// The orientation becomes two flags. Right is set for BOTTOM and VERTICAL_RIGHT; vertical
		// is set for both vertical placements. TOP sets neither flag and VERTICAL_RIGHT sets both.
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "right",  (getTabOrientation()==TabOrientation.VERTICAL_RIGHT)||
				getTabOrientation()==TabOrientation.BOTTOM, false);
		CodeGenerator.getBooleanCode(stringCode, formatter, m_level, "vertical",  (getTabOrientation()==TabOrientation.VERTICAL_RIGHT)||
				getTabOrientation()==TabOrientation.VERTICAL_LEFT, false);
		CodeGenerator.getNumericCode(stringCode, formatter, m_level, "tabs", pages.size(), 0);		

		// Pages are emitted in tab order, each with pgmType + 1 and its own index.
		for (int i = 0; i < pages.size(); i++) {
			final TabPage child = pages.elementAt(i);
			child.getWrkCode(stringCode, formatter, pgmType + 1, newGen, i);
		}
		return m_level;
	}

	protected Object[] getEventList()
	{
		// Entries are pairs of an event source and its event number as a string.
		return PluginUtilities.concat(super.getEventList(), new Object[] {
			selChangeEvent, Integer.toString(24),
			selChangingEvent, Integer.toString(25)
		});
	}
	
	
	public Object[] getTargetForParagraphName(
		boolean override, 
		boolean codegen, 
		String  paragraphName)
	{
		Object target[];

		// Lookup order is inherited events, then selChange, then selChanging, then the components
		// of each page in tab order. The first non-null target wins.
		if ((target = super.getTargetForParagraphName(override, codegen, paragraphName)) != null)
			return target;
		if ((target = getTargetForParagraphName(
				selChangeEvent, "selchange", "selChange event", 
				override, codegen, paragraphName
			)) != null
		)
			return target;
		if ((target = getTargetForParagraphName(
				selChangingEvent, "selchanging", "selChanging event", 
				override, codegen, paragraphName
			)) != null
		)
			return target;
		for(TabPage page : pages){
			Component[] kids = page.getComponents();
			for (Component kid : kids) {
				if ((target = kid.getTargetForParagraphName(override, codegen, paragraphName)) != null)
					return target;				
			}
		}
		
		return null;
	}

	
	public void getEventCode(
		boolean  m_declaratives,
		StringBuilder stringCode,
		CobolFormatter formatter,
		boolean  newGen
	)
	{
		// Components on the pages emit their event code before this control's own events and the
		// inherited ones.
		for(TabPage page : pages){
			Component []kids = page.getComponents();
			for (Component kid : kids){
				kid.getEventCode(m_declaratives, stringCode, formatter, newGen);
			}
		}
		
		/* Get the code for my events: selchange, selchanging. */
		getEventCode(selChangeEvent, 		"selchange",	m_declaratives, stringCode, formatter, newGen);
		getEventCode(selChangingEvent,	 	"selchanging", 	m_declaratives, stringCode, formatter, newGen);
		super.getEventCode(m_declaratives, stringCode, formatter, newGen);
	}

	
	public Set<String> getControlNames()
	{
		// Page control names are merged into the set from the superclass, so duplicates collapse.
		Set<String> vec = super.getControlNames();
		for(TabPage page : pages){
			vec.addAll(page.getControlNames());
		}		
		return vec;
	}
	
	/**
	 * setVertical and setRight each change one flag of the orientation and keep the other,
	 * matching the two flags written in getWrkCode. For example, BOTTOM with vertical set to true
	 * becomes VERTICAL_RIGHT.
	 */
	public void setVertical(boolean val){
		if(val){
			switch(getTabOrientation()){
			case BOTTOM:
				setTabOrientation(TabOrientation.VERTICAL_RIGHT);
				break;
			case VERTICAL_LEFT:
			case VERTICAL_RIGHT:
				break;
			default:
				setTabOrientation(TabOrientation.VERTICAL_LEFT);
				break;
			}
		} else {
			switch(getTabOrientation()){
			case VERTICAL_LEFT:
				setTabOrientation(TabOrientation.TOP);
				break;
			case VERTICAL_RIGHT:
				setTabOrientation(TabOrientation.BOTTOM);
				break;
			default:
				break;
			}
		}
	}
	
	public void setRight(boolean val){
		if(val){
			switch(getTabOrientation()){
			case BOTTOM:
			case VERTICAL_RIGHT:
				break;
			case VERTICAL_LEFT:
				setTabOrientation(TabOrientation.VERTICAL_RIGHT);
				break;
			default:
				setTabOrientation(TabOrientation.BOTTOM);
				break;
			}
		} else {
			switch(getTabOrientation()){
			case BOTTOM:
				setTabOrientation(TabOrientation.TOP);
				break;
			case VERTICAL_RIGHT:
				setTabOrientation(TabOrientation.VERTICAL_LEFT);
				break;
			default:
				break;
			}
		}
	}
	
	public void getPrdCode(
		Map<Integer, StringBuilder> stringCodes,
		CobolFormatter	   formatter, 
		boolean 	 newGen
	)
	{
		
		super.getPrdCode(stringCodes, formatter, newGen);
		
		String className = getDefaultParagraphName(
				getKeyDownEvent(), 		"keydown", 		formatter.getGenerationMode(), newGen
			);
		String selChange = getDefaultParagraphName(
				getSelChangeEvent(), 	"selchange", 	formatter.getGenerationMode(), newGen
		);
		String selChanging = getDefaultParagraphName(
				getSelChangingEvent(), 	"selchanging", 	formatter.getGenerationMode(), newGen
		);

		// The three paragraph names and the three tcn- names are matched by position, so both
		// arrays must keep the same order.
		CodeGenerator.getEventCode(
			stringCodes,
			formatter,
			new String[] { className, selChange, selChanging },
			new String[] { 
				"tcn-keydown",		
				"tcn-selchange",
				"tcn-selchanging"
			}, 
			78, 
			getName(),
			CodeGenerator.getFormControlHandlesVarName(getParentFormName())
		);
		
		for(TabPage page : pages){
			Component []kids = page.getComponents();
			for (Component kid : kids){
				kid.getPrdCode(stringCodes, formatter, newGen);
			}
		}
		
	}
	
	
	/**
	 * Border bits: 1 is border, 2 client edge, 4 modal frame and 8 static edge. A border value of
	 * 10 means client edge plus static edge.
	 */
	public void setBorderB(boolean b)
	{
		WowBeanConstants.setBorderAttr(this, b, 1);
	}
	
	public void setClientEdge(boolean b)
	{
		WowBeanConstants.setBorderAttr(this, b, 2);
	}
	

	public void setModalFrame(boolean b)
	{
		WowBeanConstants.setBorderAttr(this, b, 4);
	}

	public void setStaticEdge(boolean b)
	{		
		WowBeanConstants.setBorderAttr(this, b, 8);
	}
	public boolean isBorder(){
		return (border & 1)==1;
	}
	public boolean isClientEdge(){
		return (border & 2)==2;
	}
	public boolean isStaticEdge(){
		return (border & 8)==8;
	}
	public boolean isModalFrame(){
		return (border & 4)==4;
	}
	
	private AbstractButton[] scrollBtn;
	
	
	
	/** -----------------------------------------------------------------------------------------------------------------------------------
	 *  The Run-Time Module code.
	 * -----------------------------------------------------------------------------------------------------------------------------------*/
	public void loadRM(CStdCCTab stdCCTab){
		super.loadRM(stdCCTab);
		this.setBackground(new ColorType(192, 192, 192));
		this.setForeground(new ColorType(0, 0, 0));
		this.loadRMBorder(this, stdCCTab);	
		buttons = stdCCTab.buttons;
		fixedWidth = stdCCTab.fixedWidth;
		forceLabelLeft = stdCCTab.buttons;
		buttons = stdCCTab.buttons;
		// Values outside 0 to 2 leave the current focus setting as it is.
		switch (stdCCTab.getFocus) {
		case 0: 
			this.tabFocus = TabGetFocus.DEFAULT;
			break;
		case 1:
			this.tabFocus = TabGetFocus.ON_BUTTON_DOWN;
			break;
		case 2:
			this.tabFocus = TabGetFocus.NEVER;
			break;
		default:
		}
		multiline = stdCCTab.multiLine;
		raggedRight = stdCCTab.raggedRight;
		// Without the vertical flag, the right flag places the tabs at the bottom, otherwise on top.
		if(stdCCTab.vertical && stdCCTab.right){
			this.tabOrientation = TabOrientation.VERTICAL_RIGHT;
		} else if(stdCCTab.vertical && !stdCCTab.right){
			this.tabOrientation = TabOrientation.VERTICAL_LEFT;
		} else if(stdCCTab.right){
			this.tabOrientation = TabOrientation.BOTTOM;
		} else {
			this.tabOrientation = TabOrientation.TOP;
		}
		
		Object page = null;
		// Pages are added in item order through addTabPage, so each page gets a GUI tab.
		for(TabItem item : stdCCTab.items){
			TabPage tabPage = new TabPage ();
			tabPage.loadRM(item);
			addTabPage(tabPage);
		}		
		
		
		

		Object handle = null;
		// Only SelChange and SelChanging are mapped here; other event names are skipped. Each one
		// is merged into the event source already set.
		for(Event event : stdCCTab.events.values()){
			switch (event.name) {
			case "SelChange":
				setSelChangeEvent(CobolSource.loadRM(getSelChangeEvent(), event));
				break;
			case "SelChanging":
				setSelChangingEvent(CobolSource.loadRM(getSelChangingEvent(), event));
				break;
			}
		}
		
		
	}
}

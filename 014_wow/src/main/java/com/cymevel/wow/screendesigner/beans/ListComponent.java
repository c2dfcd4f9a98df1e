package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ListData;
import com.cymevel.wow.screendesigner.beans.types.ListDataList;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.ListControl;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Parent class for list components.<br>
 * Contains common attributes that belong to the listbox widget.
 */
public abstract class ListComponent extends FocusableComponent
	implements BorderProvider3D {

	/** FALSE = flat; TRUE = 3D. */
	private boolean _3d;
	
	/** Border flags: BORDER, CLIENT_EDGE, MODAL_FRAME, STATIC_EDGE. */
	private int border;
	
	/** Data values. */
	private ListDataList data;

	/** Load-time data. */
	private boolean dataLoad;
	
	/** Select a data value at load time. */
	private boolean dataSelect;
	
	/** Current selection. */
	private int curSel;	
	
	/** Disable no scroll. */
	private boolean disableNoScroll;	
	
	/** Left scroll bar. */
	private boolean leftScrollBar;

	/** No integral height. */
	private boolean noIntegralHeight;
	
	/** Contains scrollbar. */
	private boolean scrollBar;
	
	/** Sorted data. */
	private boolean sort;	
	/**
	 * Handler for the double-click event. It stays null until it is set or loaded from RM, and
	 * initializeComponent does not give it a value.
	 */
	private CobolSource mouseDblClickEvent;

	/**
	 * Default constructor.
	 * @param gc The associated GUI component.
	 */
	public ListComponent(JComponent gc) {
		super(gc);
	}
	
	/**
	 * Runs the parent first, so the values below override whatever the parent set. Scrollbar and
	 * sort start as true, which matches the values passed for them in getWrkCode.
	 */
	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		setScrollBar(true);
		setSort(true);
		setTabStop(true);
		// An empty list rather than null, because getWrkCode and loadRM read data without a null
		// check.
		setData(new ListDataList());
	}
	
	/** {@inheritDoc} */
	public int getBorder() {
		return border;
	}
	
	/** {@inheritDoc} */
	public void setBorder(int border) {
		this.border = border;
	}
	
	/** {@inheritDoc} */
	public void setBorderB(boolean border) {
		// The four border flags share one int: 1 BORDER, 2 CLIENT_EDGE, 4 MODAL_FRAME, 8
		// STATIC_EDGE. For example, border plus client edge gives 3.
		WowBeanConstants.setBorderAttr(this, border, 1);
	}
	
	/** {@inheritDoc} */
	public void setClientEdge(boolean xEdge) {
		WowBeanConstants.setBorderAttr(this, xEdge, 2);
	}
	
	/** {@inheritDoc} */
	public void setModalFrame(boolean dialogFrame) {
		WowBeanConstants.setBorderAttr(this, dialogFrame, 4);
	}
	
	/** {@inheritDoc} */
	public void setStaticEdge(boolean sunkenOuter) {
		WowBeanConstants.setBorderAttr(this, sunkenOuter, 8);
	}
	
	/** {@inheritDoc} */
	public boolean isClientEdge() {
		// Each getter tests a single bit. For example, a border of 10 (2 + 8) reports client edge
		// and static edge, but not border or modal frame.
		return (border & 2) == 2;
	}
	
	/** {@inheritDoc} */
	public boolean isStaticEdge() {
		return (border & 8) == 8;
	}
	
	/** {@inheritDoc} */
	public boolean isModalFrame() {
		return (border & 4) == 4;
	}
	
	/** {@inheritDoc} */
	public boolean isBorder() {
		return (border & 1) == 1;
	}
	
	/**
	 * @return Sorted data.
	 */
	public boolean isSort() {
		return sort;
	}

	/**
	 * @param sort Sorted data.
	 */
	public void setSort(boolean sort) {
		this.sort = sort;
	}

	/**
	 * @return Contains scrollbar.
	 */
	public boolean isScrollBar() {
		return scrollBar;
	}

	/**
	 * @param scrollBar Contains scrollbar.
	 */
	public void setScrollBar(boolean scrollBar) {
		this.scrollBar = scrollBar;
	}
	
	/**
	 * Check if the component has a 3D look.
	 * @return <code>true</code> if it has a 3D look, <code>false</code>
	 * 			otherwise.
	 */
	public boolean is3D() {
	    return _3d;
	}

	/**
	 * Set if the component has a 3D look.
	 * @param is3D <code>true</code> if it has a 3D look, <code>false</code>
	 * 			otherwise.
	 */
	public void set3D(boolean is3D) {
	    this._3d = is3D;
	  }

	/**
	 * @return Data values.
	 */
	public ListDataList getData() {
		return data;
	}
	
	/**
	 * @param data Data values.
	 */
	public void setData(ListDataList data) {
		this.data = data;
	}
	
	/**
	 * @return Load-time data.
	 */
	public boolean isDataLoad() {
		return dataLoad;
	}
	
	/**
	 * @param dataLoad Load-time data.
	 */
	public void setDataLoad(boolean dataLoad) {
		this.dataLoad = dataLoad;
	}
	
	/**
	 * @return Select a data value at load time.
	 */
	public boolean isDataSelect() {
		return dataSelect;
	}
	
	/**
	 * @param dataSelect Select a data value at load time.
	 */
	public void setDataSelect(boolean dataSelect) {
		this.dataSelect = dataSelect;
	}
	
	/**
	 * @return Disable no scroll.
	 */
	public boolean isDisableNoScroll() {
		return disableNoScroll;
	}
	
	/**
	 * @param disableNoScroll Disable no scroll
	 */
	public void setDisableNoScroll(boolean disableNoScroll) {
		this.disableNoScroll = disableNoScroll;
	}
	
	/**
	 * @return Left scroll bar.
	 */
	public boolean isLeftScrollBar() {
		return leftScrollBar;
	}
	
	/**
	 * @param leftScrollBar Left scroll bar.
	 */
	public void setLeftScrollBar(boolean leftScrollBar) {
		this.leftScrollBar = leftScrollBar;
	}
	
	/**
	 * @return No integral height.
	 */
	public boolean isNoIntegralHeight() {
		return noIntegralHeight;
	}
	
	/**
	 * @param noIntegralHeight No integral height.
	 */
	public void setNoIntegralHeight(boolean noIntegralHeight) {
		this.noIntegralHeight = noIntegralHeight;
	}
	
	/**
	 * @return Current selection
	 */
	public int getCurSel() {
		return curSel;
	}

	/**
	 * @param curSel Current selection.
	 */
	public void setCurSel(int curSel) {
		this.curSel = curSel;
	}
	
	/**
	 * @return The mouseDblClick event.
	 */
	public CobolSource getMouseDblClickEvent() {
		return mouseDblClickEvent;
	}
	
	/**
	 * @param mouseDblClickEvent The mouseDblClick event.
	 */
	public void setMouseDblClickEvent(CobolSource mouseDblClickEvent) {
		this.mouseDblClickEvent = mouseDblClickEvent;
	}
	
	/** {@inheritDoc} */
	@Override
	public int getWrkCode(StringBuilder gVariables,
						CobolFormatter formatter, int wrkCode,
						boolean isNewComponent) {
		// The parent's result becomes the work code for every later call. The last argument of
		// each call below matches the initial value from initializeComponent, so change both
		// together.
		wrkCode = super.getWrkCode(gVariables, formatter, wrkCode,
	    		isNewComponent);
		
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"3d", _3d, false);
		
		ListDataList data = getData();
		// The count goes first. Then each entry writes its index as curdata, followed by its text.
		// Two items "A" and "B" give: datacount 2, curdata 0, data A, curdata 1, data B.
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
				"datacount", data.getSettingCount(), 0);
		for(int i = 0; i < data.getSettingCount(); i++){
			CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
					"curdata", i, -1);
			ListData ld = data.getSettingAt(i);
			CodeGenerator.getStringCode(gVariables, formatter, wrkCode,
					"data", ld.getText(), true);
		}
		
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"dataload", dataLoad, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"dataselect", dataSelect, false);
		// cursel is only generated when dataselect is on. Otherwise curSel never reaches the
		// generated code.
		if (dataSelect) {
			CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
					"cursel", curSel, -1);
		}
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"disablenoscroll", disableNoScroll, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"leftscrollbar", leftScrollBar, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
	    		"nointegralheight", noIntegralHeight, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
				"scrollbar", scrollBar, true);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
				"sort", sort, true);
		// All four border flags go out as one combined int.
		CodeGenerator.getBorderCode(gVariables, formatter, wrkCode, border);		
		
		return wrkCode;
	}
	
	@Override
	protected Object[] getEventList() {
		// Appends the double-click handler and "8" after the parent's entries, keeping them as one
		// adjacent pair.
		return PluginUtilities.concat(super.getEventList(),
				new Object[] {mouseDblClickEvent,
				Integer.toString(8)});
	}
	
	/** {@inheritDoc} */
	@Override
	public Object[] getTargetForParagraphName(boolean buildName,
			boolean caseSensitive, String name) {
		Object[] ret = null;
		
		// first check the parent class
		ret = super.getTargetForParagraphName(buildName, caseSensitive, name);
		if (ret != null) {
			return ret;
		}
		
		if ((ret = getTargetForParagraphName(mouseDblClickEvent,
				"mousedblclick", "mouseDblClick event", buildName,
				caseSensitive, name)) != null) {
			return ret;
		} 
		
		return null;
	}
	
	/** {@inheritDoc} */
	@Override
	public void getEventCode(boolean isEndEvent, StringBuilder pd,
			CobolFormatter formatter, boolean fromDesigner) {
		// The double-click code is written before the parent's event code. This order is the order
		// in the output.
		getEventCode(mouseDblClickEvent, "mousedblclick", isEndEvent, pd,
				formatter, fromDesigner);
		super.getEventCode(isEndEvent, pd, formatter, fromDesigner);
	}
	
	/** {@inheritDoc} */
	@Override
    public void getPrdCode(Map<Integer, StringBuilder> prdCodes, CobolFormatter formatter,
                           boolean fromDesigner) {
		// Order of paragraphs: parent, then key messages, then mouse.
		super.getPrdCode(prdCodes, formatter, fromDesigner);
        getCustomMsgPrdCode(prdCodes, formatter, fromDesigner);
		getMousePrdCode(prdCodes, formatter, fromDesigner);
	}
	
	/**
	 * Get the custom methods that manages WOW messages sent to the component
	 * @param prdCodes The prd code storage
	 * @param formatter The formatter to be used on the current platform
	 * @param fromDesigner <code>true</code> if generation is done from designer, <code>false</code>
	 * 						otherwise
	 */
	@Override
    protected void getCustomMsgPrdCode(Map<Integer, StringBuilder> prdCodes, CobolFormatter formatter,
                               boolean fromDesigner) {
		// The three paragraph names pair by position with the three message names: keydown with
		// wm-keydown, keypress with wm-char, keyup with wm-keyup. Reordering one array without the
		// other misroutes the handlers.
		CodeGenerator.getEventCode(prdCodes, formatter, new String []{
		                getDefaultParagraphName(getKeyDownEvent(), "keydown",
		                		formatter.getGenerationMode(), fromDesigner),
		                getDefaultParagraphName(getKeyPressEvent(), "keypress",
		                		formatter.getGenerationMode(), fromDesigner),
		                getDefaultParagraphName(getKeyUpEvent(), "keyup",
		                		formatter.getGenerationMode(), fromDesigner)},
                new String[]{"wm-keydown","wm-char","wm-keyup"}, 32968,
                getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
    }

	/**
	 * Load the component with RM properties.
	 * @param listControl RM representation of the list component.
	 */
	public void loadRM(ListControl listControl) {
		super.loadRM(listControl);
		loadRMBorder(this, listControl);
		_3d = listControl.$3D;
		// RM values are added at positions 0, 1, 2 and so on, in RM order, into the list created
		// by initializeComponent.
		int i = 0;
		for (String value : listControl.data) {
			ListData listData = new ListData();
			listData.setText(value);
			data.addSetting(i++, listData);
		}
		dataLoad = listControl.dataLoad;
		disableNoScroll = listControl.disableNoScroll;
		leftScrollBar = listControl.leftScrollBar;
		noIntegralHeight = listControl.noIntegralHeight;
		scrollBar = listControl.scrollBar;
		dataSelect = listControl.dataSelect;
		curSel = listControl.curData;
		sort = listControl.sort;
		// Only an event named exactly "DblClick" is taken; all other event names are ignored.
		for (Event event : listControl.events.values()) {
			switch(event.name) {
				case "DblClick":
					// The current handler is passed in together with the RM event.
					setMouseDblClickEvent(CobolSource.loadRM(getMouseDblClickEvent(), event));
					break;
				default:
					break;
			}
		}
	}
  
  @Override
  protected String getMouseClickEventName() {
    // List components use "click" as the mouse click event name.
    return "click";
  }
  
	/** {@inheritDoc} */
	@Override
	public void refreshComponent() {
		super.refreshComponent();
		// setBorder here only stores the flags, so the GUI border is brought up to date in this
		// method.
		WowBeanConstants.updateBorder(this);
	}
}

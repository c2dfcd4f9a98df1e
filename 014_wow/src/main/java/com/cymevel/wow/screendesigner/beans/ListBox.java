/*
 * A list box component that keeps its selection mode, column width, tab stops and several display
 * flags, and turns them into COBOL. Selection is one enum value, from which the multiplesel and
 * extendedsel flags are derived at generation time, so at most one of them is ever true. Procedure
 * code binds four handlers to list-box notifications, and loadRM maps an imported model onto these
 * fields.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowListBox;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.ListBoxSelectionMode;
import com.cymevel.wow.screendesigner.programimport.models.CStdListBox;

import java.util.Map;

public class ListBox extends ListComponent {
	
	private int columnWidth;
	private ListBoxSelectionMode selectionMode;
	private boolean standard;
	private String tabStops;
	private boolean useTabStops;
	private boolean wantKeyboard;
	private boolean noRedraw;

    public ListBox() {
        super(new WowListBox());
    }

	protected void initializeComponent() {
		super.initializeComponent();
		// New list boxes start in single selection with standard set to true, which is also the
		// default passed for standard in getWrkCode.
		this.setSelectionMode(ListBoxSelectionMode.SINGLE_SELECTION);
		this.setStandard(true);
	}

	public ListBoxSelectionMode getSelectionMode() {
		return selectionMode;
	}

	public void setSelectionMode(ListBoxSelectionMode selectionMode) {
		this.selectionMode = selectionMode;
	}

	public boolean isStandard() {
		return standard;
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	
    public int getType() {
        // Fixed type code for this component kind.
        return 12;
    }
	
    public int getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}

	public String getTabStops() {
		return tabStops;
	}

	public void setTabStops(String tabStops) {
		this.tabStops = tabStops;
	}

	public boolean isUseTabStops() {
		return useTabStops;
	}

	public void setUseTabStops(boolean useTabStops) {
		this.useTabStops = useTabStops;
	}

	public boolean isWantKeyboard() {
		return wantKeyboard;
	}

	public void setWantKeyboard(boolean wantKeyboard) {
		this.wantKeyboard = wantKeyboard;
	}

	public boolean isNoRedraw() {
		return noRedraw;
	}

	public void setNoRedraw(boolean noRedraw) {
		this.noRedraw = noRedraw;
	}
	
	public void setMultipleSelection(boolean newMultipleSelection) {
		// Only a true argument changes the mode; false leaves the current mode as it is.
		if (newMultipleSelection) {
			setSelectionMode(ListBoxSelectionMode.SINGLE_INTERVAL_SELECTION);
		}
	}
	
	public void setExtendedSelection(boolean newExtendedSelection) {
		if (newExtendedSelection) {
			setSelectionMode(ListBoxSelectionMode.MULTIPLE_INTERVAL_SELECTION);
		}
	}
	
	public int getWrkCode(StringBuilder source, CobolFormatter fmt, int handle, boolean remote) {
		handle = super.getWrkCode(source, fmt, handle, remote);
		CodeGenerator.getNumericCode(source, fmt, handle, "columnwidth", columnWidth, 0);
		// Single-interval mode becomes multiplesel and multiple-interval mode becomes extendedsel;
		// single selection writes neither flag as true.
		CodeGenerator.getBooleanCode(source, fmt, handle, "multiplesel", getSelectionMode() == ListBoxSelectionMode.SINGLE_INTERVAL_SELECTION, false);
		CodeGenerator.getBooleanCode(source, fmt, handle, "extendedsel", getSelectionMode() == ListBoxSelectionMode.MULTIPLE_INTERVAL_SELECTION, false);
		CodeGenerator.getBooleanCode(source, fmt, handle, "standard", standard, true);
		CodeGenerator.getStringCode(source, fmt, handle, "tabstops", tabStops);
		CodeGenerator.getBooleanCode(source, fmt, handle, "usetabstops", useTabStops, false);
		CodeGenerator.getBooleanCode(source, fmt, handle, "wantkeyboard", wantKeyboard, false);
		CodeGenerator.getBooleanCode(source, fmt, handle, "noredraw", noRedraw, false);
		return handle;
	}
	
	public void getPrdCode(Map<Integer, StringBuilder> sources, CobolFormatter fmt, boolean weAreOn64bit) {
		super.getPrdCode(sources, fmt, weAreOn64bit);
		
		// Paragraph names line up by position with the four notifications below, so the
		// mouse-click handler pairs with lbn-selchange and the lost-focus handler with
		// lbn-killfocus.
		String[] eventsArray = new String[] { 
				getDefaultParagraphName(getMouseClickEvent(), getMouseClickEventName(), fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getMouseDblClickEvent(), "mousedblclick", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getGotFocusEvent(), "gotfocus", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getLostFocusEvent(), "lostfocus", fmt.getGenerationMode(), weAreOn64bit)
		};
		String[] guiEventsArray = new String[] { "lbn-selchange", "lbn-dblclk", "lbn-setfocus", "lbn-killfocus" };
		CodeGenerator.getEventCode(sources, fmt, eventsArray, guiEventsArray, 
				273, getName(), 
				CodeGenerator.getFormControlHandlesVarName(this.getParentFormName()));
	}

	public void loadRM(CStdListBox component) {
		super.loadRM(component);
		this.columnWidth = component.columnWidth;
		// Extended selection takes precedence: a model with both extendedSel and multipleSel set
		// loads as multiple-interval selection.
		if (component.extendedSel) {
			this.setSelectionMode(ListBoxSelectionMode.MULTIPLE_INTERVAL_SELECTION);
		} else if (component.multipleSel) {
			this.setSelectionMode(ListBoxSelectionMode.SINGLE_INTERVAL_SELECTION);
		} else {
			this.setSelectionMode(ListBoxSelectionMode.SINGLE_SELECTION);
		}
		this.standard = component.standard;
		this.tabStops = component.tabStops;
		this.useTabStops = component.useTabStops;
		this.wantKeyboard = component.wantKeyboard;
	}
}

package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowEditBox;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.Case;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.EditBoxStyle;
import com.cymevel.wow.screendesigner.beans.types.HAlignment;
import com.cymevel.wow.screendesigner.beans.types.Numeric;
import com.cymevel.wow.screendesigner.beans.types.ScrollBarPolicy;
import com.cymevel.wow.screendesigner.programimport.models.CStdEdit;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

/**
 * Edit Box component class.
 */
public class EditBox extends FocusableComponent implements BorderProvider3D {

	private HAlignment alignment;
	private boolean autoHScroll;
	private boolean autoVScroll;
	private int border;
	private Case _case;
	private boolean _3d;
	private boolean leftScrollBar;
	private int maxCharacters;
	private boolean noHideSelection;
	private boolean numeric;
	/**
	 * These initial values equal the defaults passed for the same properties in getWrkCode. Keep
	 * the two in step.
	 */
	private boolean numericSign = true;
	private int numericIntDigits = 9;
	private int numericDecDigits = 2;
	private boolean oemConvert;
	private EditBoxStyle style;
	private boolean readOnly;
	private ScrollBarPolicy scrollBarPolicy;
	private boolean selectAllOnGotFocus;
	private String tabStops;
	private String text;
	private boolean wantPopUpMenu;
	private CobolSource changeEvent;
	private CobolSource hScrollEvent;
	private CobolSource vScrollEvent;
	private CobolSource maxTextEvent;
	private CobolSource noSpaceEvent;
	private CobolSource mouseDblClickEvent;



	/**
	 * Construct a new EditBox.
	 */
	public EditBox() {
		super(new WowEditBox());
	}



	/**
	 * Initialize performed after putting the component on a panel.
	 */
	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		setText("Edit Box");
		setAlignment(HAlignment.NONE);
		setAutoHScroll(true);
		setCase(Case.NONE);
		// The style must be set here before anything reads it. getWrkCode and the password,
		// multiline and wantReturn accessors all dereference it.
		setStyle(new EditBoxStyle());
		setScrollBarPolicy(ScrollBarPolicy.NONE);
		setWantPopUpMenu(true);
	}



	/**
	 * Get the edit box alignment.
	 * @return the alignment
	 */
	public HAlignment getAlignment() {
		return alignment;
	}


	/**
	 * Set the edit box alignment.
	 * @param alignment the alignment to set
	 */
	public void setAlignment(final HAlignment alignment) {
		this.alignment = alignment;
		// The enum ordinal is what reaches the GUI component, so reordering the HAlignment
		// constants changes the value sent. A null alignment throws NullPointerException.
		getEditBox().setHorizontalAlignment(alignment.ordinal());
	}

	/**
	 * Get autoHScroll option.
	 * @return the autoHScroll
	 */
	public boolean isAutoHScroll() {
		return autoHScroll;
	}



	/**
	 * Set autoHScroll option.
	 * @param autoHScroll the autoHScroll to set
	 */
	public void setAutoHScroll(final boolean autoHScroll) {
		this.autoHScroll = autoHScroll;
	}


	/**
	 * Get autoVScroll option.
	 * @return the autoVScroll
	 */
	public boolean isAutoVScroll() {
		return autoVScroll;
	}



	/**
	 * Set autoVScroll option.
	 * @param autoVScroll the autoVScroll to set
	 */
	public void setAutoVScroll(final boolean autoVScroll) {
		this.autoVScroll = autoVScroll;
	}



	/**
	 * Get case option.
	 * @return the case
	 */
	public Case getCase() {
		return _case;
	}



	/**
	 * Set case option.
	 * @param _case the case to set
	 */
	public void setCase(final Case _case) {
		this._case = _case;
	}


	/**
	 * Get 3D effect.
	 * @return the _3d
	 */
	@Override
	public boolean is3D() {
		return _3d;
	}



	/**
	 * Set 3D effect.
	 * @param _3d the _3d to set
	 */
	public void set3D(final boolean _3d) {
		this._3d = _3d;
		WowBeanConstants.updateBorder(this);
	}



	/**
	 * Get border.
	 * @return the border
	 */
	@Override
	public int getBorder() {
		return border;
	}



	/**
	 * Set border.
	 * @param border the border to set
	 */
	@Override
	public void setBorder(final int border) {
		this.border = border;
		WowBeanConstants.updateBorder(this);
	}



	/**
	 * Get left scroll bar option.
	 * @return the leftScrollBar
	 */
	public boolean isLeftScrollBar() {
		return leftScrollBar;
	}



	/**
	 * Set left scroll bar option.
	 * @param leftScrollBar the leftScrollBar to set
	 */
	public void setLeftScrollBar(final boolean leftScrollBar) {
		this.leftScrollBar = leftScrollBar;
		getEditBox().setLeftscrollbar(leftScrollBar);
	}



	/**
	 * Get max number of characters option.
	 * @return the maxCharacters
	 */
	public int getMaxCharacters() {
		return maxCharacters;
	}



	/**
	 * Set max number of characters option.
	 * @param maxCharacters the maxCharacters to set
	 */
	public void setMaxCharacters(final int maxCharacters) {
		this.maxCharacters = maxCharacters;
	}



	/**
	 * Get noHideSelection option.
	 * @return the noHideSelection
	 */
	public boolean isNoHideSelection() {
		return noHideSelection;
	}



	/**
	 * Set noHideSelection option.
	 * @param noHideSelection the noHideSelection to set
	 */
	public void setNoHideSelection(final boolean noHideSelection) {
		this.noHideSelection = noHideSelection;
	}


	/**
	 * Get the numeric edit option.
	 * @return the numeric option (null if off)
	 */
	public Numeric getNumeric() {
		// Returns a new Numeric built from the three fields, or null when the option is off. The
		// digit fields keep their values while the option is off.
		return numeric ? new Numeric(numericSign, numericIntDigits, numericDecDigits) : null;
	}



	/**
	 * Set the numeric edit option.
	 * @param numeric the numeric option to set (null for off)
	 */
	public void setNumeric(final Numeric numeric) {
		// Null turns the option off and also zeroes the sign and both digit counts. A later
		// setNumericB(true) on its own keeps those zeros rather than the signed 9/2 defaults.
		if (numeric != null) {
			this.numeric = true;
			this.numericSign = numeric.isSign();
			this.numericIntDigits = numeric.getIntDigits();
			this.numericDecDigits = numeric.getDecimalDigits();
		} else {
			this.numeric = false;
			this.numericSign = false;
			this.numericIntDigits = 0;
			this.numericDecDigits = 0;
		}
	}



	/**
	 * Set numeric edit option.
	 * @param numeric the numeric to set
	 */
	public void setNumericB(final boolean numeric) {
		this.numeric = numeric;
	}



	/**
	 * Set numericSign option.
	 * @param numericSign the numericSign to set
	 */
	public void setNumericSign(final boolean numericSign) {
		this.numericSign = numericSign;
	}



	/**
	 * Set numericIntDigits option.
	 * @param numericIntDigits the numericIntDigits to set
	 */
	public void setNumericIntDigits(final int numericIntDigits) {
		this.numericIntDigits = numericIntDigits;
	}



	/**
	 * Set numericDecDigits option.
	 * @param numericDecDigits the numericDecDigits to set
	 */
	public void setNumericDecDigits(final int numericDecDigits) {
		this.numericDecDigits = numericDecDigits;
	}



	/**
	 * Get numeric option.
	 * @return the numeric
	 */
	public boolean isNumeric() {
		return numeric;
	}



	/**
	 * Get numericSign option.
	 * @return the numericSign
	 */
	public boolean isNumericSign() {
		return numericSign;
	}



	/**
	 * Get numericIntDigits option.
	 * @return the numericIntDigits
	 */
	public int getNumericIntDigits() {
		return numericIntDigits;
	}



	/**
	 * Get numericDecDigits option.
	 * @return the numericDecDigits
	 */
	public int getNumericDecDigits() {
		return numericDecDigits;
	}



	/**
	 * Get OEM conversion option.
	 * @return the OEM Convert option
	 */
	public boolean isOemConvert() {
		return oemConvert;
	}



	/**
	 * Set OEM conversion option.
	 * @param oemConvert the OEM Convert option to set
	 */
	public void setOemConvert(final boolean oemConvert) {
		this.oemConvert = oemConvert;
	}



	/**
	 * Get readOnly option.
	 * @return the readOnly
	 */
	public boolean isReadOnly() {
		return readOnly;
	}



	/**
	 * Set readOnly option.
	 * @param readOnly the readOnly to set
	 */
	public void setReadOnly(final boolean readOnly) {
		this.readOnly = readOnly;
	}



	/**
	 * Get selectAllOnGotFocus option.
	 * @return the selectAllOnGotFocus
	 */
	public boolean isSelectAllOnGotFocus() {
		return selectAllOnGotFocus;
	}



	/**
	 * Set selectAllOnGotFocus option.
	 * @param selectAllOnGotFocus the selectAllOnGotFocus to set
	 */
	public void setSelectAllOnGotFocus(final boolean selectAllOnGotFocus) {
		this.selectAllOnGotFocus = selectAllOnGotFocus;
	}



	/**
	 * Get tab positions.
	 * @return the tabStops
	 */
	public String getTabStops() {
		return tabStops;
	}



	/**
	 * Set tab positions.
	 * @param tabStops the tab positions to set
	 */
	public void setTabStops(final String tabStops) {
		this.tabStops = tabStops;
	}



	/**
	 * Get text.
	 * @return the text
	 */
	public String getText() {
		return text;
	}



	/**
	 * Set text.
	 * @param text the text to set
	 */
	public void setText(final String text) {
		this.text = text;
		getEditBox().setText(text);
	}


	/**
	 * Get change event.
	 * @return the changeEvent
	 */
	public CobolSource getChangeEvent() {
		return changeEvent;
	}


	/**
	 * Set change event.
	 * @param changeEvent the changeEvent to set
	 */
	public void setChangeEvent(final CobolSource changeEvent) {
		this.changeEvent = changeEvent;
	}



	/**
	 * @return the edit box
	 */
	private WowEditBox getEditBox() {
		return (WowEditBox) getGUIComponent();
	}



	/**
	 * Get hScroll event.
	 * @return the hScrollEvent
	 */
	public CobolSource getHScrollEvent() {
		return hScrollEvent;
	}



	/**
	 * Set hScroll event.
	 * @param event the hScrollEvent to set
	 */
	public void setHScrollEvent(final CobolSource event) {
		hScrollEvent = event;
	}



	/**
	 * Get vScroll event.
	 * @return the vScrollEvent
	 */
	public CobolSource getVScrollEvent() {
		return vScrollEvent;
	}



	/**
	 * Set vScroll event.
	 * @param event the vScrollEvent to set
	 */
	public void setVScrollEvent(final CobolSource event) {
		vScrollEvent = event;
	}



	/**
	 * Get maxText event.
	 * @return the maxTextEvent
	 */
	public CobolSource getMaxTextEvent() {
		return maxTextEvent;
	}



	/**
	 * Set maxText event.
	 * @param event the maxTextEvent to set
	 */
	public void setMaxTextEvent(final CobolSource event) {
		maxTextEvent = event;
	}



	/**
	 * Get noSpace event.
	 * @return the noSpaceEvent
	 */
	public CobolSource getNoSpaceEvent() {
		return noSpaceEvent;
	}



	/**
	 * Set noSpace event.
	 * @param event the noSpaceEvent to set
	 */
	public void setNoSpaceEvent(final CobolSource event) {
		noSpaceEvent = event;
	}



	/**
	 * Get mouseDblClick event.
	 * @return the mouseDblClickEvent
	 */
	public CobolSource getMouseDblClickEvent() {
		return mouseDblClickEvent;
	}



	/**
	 * Set mouseDblClick event.
	 * @param event the mouseDblClickEvent to set
	 */
	public void setMouseDblClickEvent(final CobolSource event) {
		mouseDblClickEvent = event;
	}


	/**
	 * Get the edit box style.
	 * @return the edit box style
	 */
	public EditBoxStyle getStyle() {
		return style;
	}



	/**
	 * Set the edit box style.
	 * @param style the edit box style
	 */
	public void setStyle(final EditBoxStyle style) {
		// The old multiline state is read before the field is replaced, because the GUI component
		// is told only when that state flips. On the first call the field is still null, which
		// counts as not multiline. The new style must not be null, since its type is read right
		// after the assignment.
		final boolean wasMultiline = getStyle() != null &&
		                             getStyle().getType() == 1;
		this.style = style;
		boolean isMultiline = getStyle().getType() == 1;
		// Only update the component when the multiline state changes
		if (wasMultiline != isMultiline) {
			getEditBox().setMultiline(isMultiline);
		}
	}



	/**
	 * Get the scroll bar policy.
	 * @return the scroll bar policy
	 */
	public ScrollBarPolicy getScrollBarPolicy() {
		return scrollBarPolicy;
	}



	/**
	 * Set the scroll bar policy.
	 * @param scrollBarPolicy the scroll bar policy to set
	 */
	public void setScrollBarPolicy(final ScrollBarPolicy scrollBarPolicy) {
		this.scrollBarPolicy = scrollBarPolicy;
		// The ordinal is sent, so reordering the ScrollBarPolicy constants changes the value
		// passed to the component. A null policy throws NullPointerException.
		getEditBox().setScrollbars(scrollBarPolicy.ordinal());
	}



	/**
	 * Get wantPopUpMenu option.
	 * @return the wantPopUpMenu
	 */
	public boolean isWantPopUpMenu() {
		return wantPopUpMenu;
	}



	/**
	 * @param wantPopUpMenu the wantPopUpMenu to set
	 */
	public void setWantPopUpMenu(final boolean wantPopUpMenu) {
		this.wantPopUpMenu = wantPopUpMenu;
	}



	/**
	 * Get the component type.
	 * @return the component type
	 */
	@Override
	public int getType() {
		return 8;
	}



	/**
	 * Generate component source code.
	 * @param buf the target buffer
	 * @param formatter the code formatter to use
	 * @param hamsterVersion the code version to produce
	 * @param is64Bit if 64-bit handles must be produced
	 * @return space needed on the current line
	 */
	@Override
	public int getWrkCode(final StringBuilder buf, final CobolFormatter formatter,
			final int hamsterVersion, final boolean is64Bit) {
		// Start with the common properties...
		int used = super.getWrkCode(buf, formatter, hamsterVersion, is64Bit);
		// Then put the specific properties...
		CodeGenerator.getBooleanCode(buf, formatter, used, "3d", _3d, false);
		CodeGenerator.getEnumCode(buf, formatter, used, "alignment", alignment, HAlignment.NONE);
		CodeGenerator.getBooleanCode(buf, formatter, used, "autohscroll", autoHScroll, true);
		CodeGenerator.getBooleanCode(buf, formatter, used, "autovscroll", autoVScroll, false);
		CodeGenerator.getBorderCode(buf, formatter, used, border);
		CodeGenerator.getEnumCode(buf, formatter, used, "case", _case, Case.NONE);
		CodeGenerator.getBooleanCode(buf, formatter, used, "leftscrollbar", leftScrollBar, false);
		CodeGenerator.getBooleanCode(buf, formatter, used, "nohidesel", noHideSelection, false);
		CodeGenerator.getNumericCode(buf, formatter, used, "maxchars", maxCharacters, 0);
		CodeGenerator.getBooleanCode(buf, formatter, used, "numeric", numeric, false);
		// Digits and sign are generated only when numeric is on. The last argument of each call is
		// the default: 2 decimal digits, 9 integer digits, signed.
		if (numeric) {
			CodeGenerator.getNumericCode(buf, formatter, used, "numericdecdigits", numericDecDigits, 2);
			CodeGenerator.getNumericCode(buf, formatter, used, "numericintdigits", numericIntDigits, 9);
			CodeGenerator.getBooleanCode(buf, formatter, used, "numericsign", numericSign, true);
		}
		CodeGenerator.getBooleanCode(buf, formatter, used, "oemconvert", oemConvert, false);
		// Style type 2 means password and type 1 means multiline, so these two flags are never
		// both true. The style must have been set, by initializeComponent or loadRM, before code
		// is generated.
		CodeGenerator.getBooleanCode(buf, formatter, used, "password", style.getType() == 2, false);
		CodeGenerator.getBooleanCode(buf, formatter, used, "multiline", style.getType() == 1, false);
		CodeGenerator.getBooleanCode(buf, formatter, used, "wantreturn", style.isWantReturn(), false);
		// The password character is written only for the password style.
		if (style.getType() == 2) {
			CodeGenerator.getStringCode(buf, formatter, used, "passwordchar", String.valueOf(style.getPasswordChar()));
		}
		CodeGenerator.getBooleanCode(buf, formatter, used, "readonly", readOnly, false);
		CodeGenerator.getEnumCode(buf, formatter, used, "scrollbars", scrollBarPolicy, ScrollBarPolicy.NONE);
		CodeGenerator.getBooleanCode(buf, formatter, used, "selectallongotfocus", selectAllOnGotFocus, false);
		CodeGenerator.getStringCode(buf, formatter, used, "tabstops", tabStops);
		CodeGenerator.getStringCode(buf, formatter, used, "text", text);
		CodeGenerator.getBooleanCode(buf, formatter, used, "wantpopupmenu", wantPopUpMenu, true);
		return used;
	}



	/**
	 * Get the list of attached event sources.
	 * @return the list of events
	 */
	@Override
	protected Object[] getEventList() {
		// The array alternates an event source with its event id as a string. Each pair must stay
		// in source-then-id order, and null sources are included as they are.
		return PluginUtilities.concat(super.getEventList(),
		              new Object[]{changeEvent, Integer.toString(9),
		              hScrollEvent, Integer.toString(10),
		              vScrollEvent, Integer.toString(11),
		              maxTextEvent, Integer.toString(12),
		              noSpaceEvent, Integer.toString(13),
		              mouseDblClickEvent, Integer.toString(8)});
	}



	/**
	 * Find the CobolSource associated to an event from a CobolSource name.
	 * @param create allows object creation if needed
	 * @param check enables user name check
	 * @param name the default code for this name
	 * @return the event we are looking for (paragraph and object),
	 *         or null if not found
	 */
	@Override
	public Object[] getTargetForParagraphName(final boolean create, final boolean check, final String name) {
		// Inherited events are searched first, then this class's events in a fixed order. The
		// first non-null match is returned.
		Object[] ret = super.getTargetForParagraphName(create, check, name);
		if (ret != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(changeEvent, "change", "change event", create, check, name)) != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(hScrollEvent, "hscroll", "hScroll event", create, check, name)) != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(vScrollEvent, "vscroll", "vScroll event", create, check, name)) != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(maxTextEvent, "maxtext", "maxText event", create, check, name)) != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(noSpaceEvent, "nospace", "noSpace event", create, check, name)) != null) {
			return ret;
		}
		if ((ret = getTargetForParagraphName(mouseDblClickEvent, "mousedblclick", "mouseDblClick event", create, check, name)) != null) {
			return ret;
		}
		return null;
	}



	/**
	 * Generate paragraph source for this component.
	 * @param forceCreation set to true to create all user-written paragraphs
	 * @param buf the target StringBuilder
	 * @param formatter the CobolFormatter to use when generating code
	 * @param addComments set to true to make the editor generate comments after each paragraph
	 */
	@Override
	public void getEventCode(final boolean forceCreation, final StringBuilder buf,
			final CobolFormatter formatter, final boolean addComments) {
		// This component's event paragraphs are generated before the inherited ones.
		getEventCode(changeEvent, "change", forceCreation, buf, formatter, addComments);
		getEventCode(hScrollEvent, "hscroll", forceCreation, buf, formatter, addComments);
		getEventCode(vScrollEvent, "vscroll", forceCreation, buf, formatter, addComments);
		getEventCode(maxTextEvent, "maxtext", forceCreation, buf, formatter, addComments);
		getEventCode(noSpaceEvent, "nospace", forceCreation, buf, formatter, addComments);
		getEventCode(mouseDblClickEvent, "mousedblclick", forceCreation, buf, formatter, addComments);
		super.getEventCode(forceCreation, buf, formatter, addComments);
	}



	/**
	 * Set border on/off.
	 * @param border the border option to set
	 */
	@Override
	public void setBorderB(final boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 1);
	}



	/**
	 * Set client edge on/off.
	 * @param clientEdge the client edge option to set
	 */
	@Override
	public void setClientEdge(final boolean clientEdge) {
		WowBeanConstants.setBorderAttr(this, clientEdge, 2);
	}



	/**
	 * Set modal frame on/off.
	 * @param modalFrame the modalFrame option to set
	 */
	@Override
	public void setModalFrame(final boolean modalFrame) {
		WowBeanConstants.setBorderAttr(this, modalFrame, 4);
	}



	/**
	 * Set static edge on/off.
	 * @param staticEdge the static edge option to set
	 */
	@Override
	public void setStaticEdge(final boolean staticEdge) {
		WowBeanConstants.setBorderAttr(this, staticEdge, 8);
	}



	/**
	 * Get border option from component attribute.
	 * @return the option
	 */
	public boolean isBorder() {
		// The border field is a bit mask: 1 border, 2 client edge, 4 modal frame, 8 static edge.
		// For example, 9 gives border and static edge on and the other two off. These masks match
		// the ones passed to setBorderAttr.
		return (border & 1) == 1;
	}



	/**
	 * Get client edge option from component attribute.
	 * @return the option
	 */
	public boolean isClientEdge() {
		return (border & 2) == 2;
	}



	/**
	 * Get static edge option from component attribute.
	 * @return the option
	 */
	public boolean isStaticEdge() {
		return (border & 8) == 8;
	}



	/**
	 * Get modal frame option from component attribute.
	 * @return the option
	 */
	public boolean isModalFrame() {
		return (border & 4) == 4;
	}



	/**
	 * @param b true for a multiline style, false for a simple one
	 */
	public void setMultiline(final boolean b) {
		// A new style is built from the current one, keeping its password character and
		// wantReturn. It goes through setStyle so that the GUI multiline flag follows. False gives
		// type 0, which also drops a password style.
		setStyle(new EditBoxStyle(b ? 1 : 0, getStyle().getPasswordChar(), getStyle().isWantReturn()));
	}


	/**
	 * @param passwordChar the password character to set (ignored if zero)
	 */
	public void setPasswordChar(final char passwordChar) {
		// A zero character is ignored, and the current style stays as it is.
		if (passwordChar != '\0') {
			setStyle(new EditBoxStyle(getStyle().getType(), passwordChar, getStyle().isWantReturn()));
		}
	}


	/**
	 * @param quiet true for a password style, false for a simple one
	 */
	public void setPassword(final boolean quiet) {
		// True selects type 2, which replaces a multiline style. False always gives type 0.
		setStyle(new EditBoxStyle(quiet?2:0, getStyle().getPasswordChar(), getStyle().isWantReturn()));
	}



	/**
	 * @return true if the style is password
	 */
	public boolean isPassword() {
		return getStyle().getType() == 2;
	}



	/**
	 * @return true if the style is multiline
	 */
	public boolean isMultiline() {
		return getStyle().getType() == 1;
	}


	/**
	 * @param wantReturn the wantReturn to set
	 */
	public void setWantReturn(final boolean wantReturn) {
		// Only wantReturn changes; the type and password character are kept.
		setStyle(new EditBoxStyle(getStyle().getType(), getStyle().getPasswordChar(), wantReturn));
	}



	/**
	 * @return the wantReturn
	 */
	public boolean isWantReturn() {
		return getStyle().isWantReturn();
	}



	/**
	 * @return the passwordChar
	 */
	public char getPasswordChar() {
		return getStyle().getPasswordChar();
	}



	/**
	 * Generate the event procedure code for this component.
	 * @param buffers the target buffers
	 * @param formatter the CobolFormatter to use when generating code
	 * @param onPostRead passed to the default paragraph name lookup
	 */
	@Override
	public void getPrdCode(final Map<Integer, StringBuilder> buffers, final CobolFormatter formatter, final boolean onPostRead) {
		super.getPrdCode(buffers, formatter, onPostRead);
		// In each call the paragraph-name array and the event-name array are parallel: the nth
		// paragraph handles the nth event. Both arrays must keep the same length and order.
		CodeGenerator.getEventCode(buffers, formatter,
			new String[]{getDefaultParagraphName(getChangeEvent(), "change", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getGotFocusEvent(), "gotfocus", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getLostFocusEvent(), "lostfocus", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getNoSpaceEvent(), "nospace", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getHScrollEvent(), "hscroll", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getMaxTextEvent(), "maxtext", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getVScrollEvent(), "vscroll", formatter.getGenerationMode(), onPostRead)},
			new String[]{"en-change",                                  // Change
			             "en-setfocus",                                // GotFocus
			             "en-killfocus",                               // LostFocus
			             "en-errspace",                                // NoSpace
			             "en-hscroll",                                 // HScroll
			             "en-maxtext",                                 // MaxText
			             "en-vscroll"},                                // VScroll
			273, getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
		// Generate the KeysUsed events
		CodeGenerator.getEventCode(buffers, formatter,
			new String[]{getDefaultParagraphName(getKeyDownEvent(), "keydown", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getKeyPressEvent(), "keypress", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getKeyUpEvent(), "keyup", formatter.getGenerationMode(), onPostRead),
			             getDefaultParagraphName(getMouseClickEvent(), "mouseclick", formatter.getGenerationMode(), onPostRead)},
			new String[]{"wm-keydown",                                 // KeyDown
			             "wm-char",                                    // KeyPress
			             "wm-keyup",                                   // KeyUp
			             "wm-lbuttonup"},                              // MouseClick
			32968, getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
		getMousePrdCode(buffers, formatter, onPostRead);
	}



	/**
	 * Set parameters from an imported edit definition.
	 * @param topaz the imported edit definition
	 */
	public void loadRM(final CStdEdit topaz) {
		super.loadRM(topaz);
		loadRMBorder(this, topaz);
		set3D(topaz.$3D);
		// Imported codes map 0 to NONE, 1 to LEFT, 2 to CENTER and 3 to RIGHT. Any other code
		// leaves the current alignment unchanged.
		switch (topaz.alignment) {
		case 1:
			alignment = HAlignment.LEFT;
			break;

		case 0:
			alignment = HAlignment.NONE;
			break;

		case 3:
			alignment = HAlignment.RIGHT;
			break;

		case 2:
			alignment = HAlignment.CENTER;
			break;
		}
		setAutoHScroll(topaz.autoHScroll);
		setAutoVScroll(topaz.autoVScroll);
		// Imported codes map 0 to NONE, 1 to LOWERCASE and 2 to UPPERCASE. Any other code keeps
		// the current case.
		switch (topaz.$case) {
		case 0:
			setCase(Case.NONE);
			break;

		case 2:
			setCase(Case.UPPERCASE);
			break;

		case 1:
			setCase(Case.LOWERCASE);
			break;
		}
		// This assignment and the other direct ones in this method (alignment, style, scroll bar
		// policy, text) skip their setters, so the GUI component is not updated by them.
		// refreshComponent later reapplies the left scroll bar from this field.
		leftScrollBar = topaz.leftScrollBar;
		setMaxCharacters(topaz.maxChars);
		setNoHideSelection(topaz.noHideSel);
		setNumericB(topaz.numeric);
		setNumericSign(topaz.numericSign);
		setNumericIntDigits(topaz.numericIntDigits);
		setNumericDecDigits(topaz.numericDecDigits);
		setOemConvert(topaz.oEMConvert);
		// Multiline wins over password when the imported definition has both flags set. With
		// neither flag, the default style is used.
		style = topaz.multiLine?
		         new EditBoxStyle(topaz.wantReturn):
		         topaz.password?
		         new EditBoxStyle(topaz.passwordChar):
		         new EditBoxStyle();
		setReadOnly(topaz.readOnly);
		// Imported codes map 0 to NONE, 1 to VERTICAL, 2 to HORIZONTAL and 3 to BOTH. Any other
		// code keeps the current policy.
		switch (topaz.scrollBars) {
		case 0:
			scrollBarPolicy = ScrollBarPolicy.NONE;
			break;

		case 3:
			scrollBarPolicy = ScrollBarPolicy.BOTH;
			break;

		case 2:
			scrollBarPolicy = ScrollBarPolicy.HORIZONTAL;
			break;

		case 1:
			scrollBarPolicy = ScrollBarPolicy.VERTICAL;
			break;
		}
		setSelectAllOnGotFocus(topaz.selectAllOnGotFocus);
		setTabStops(topaz.tabStops);
		text = topaz.text;
		setWantPopUpMenu(topaz.wantPopUpMenu);
		// Events are matched by exact name, and names not listed here are ignored. The current
		// source, which may still be null, is passed to CobolSource.loadRM together with the
		// imported event.
		for (final Event evt : topaz.events.values()) {
			switch (evt.name) {
			case "Change":
				setChangeEvent(CobolSource.loadRM(getChangeEvent(), evt));
				break;

			case "HScroll":
				setHScrollEvent(CobolSource.loadRM(getHScrollEvent(), evt));
				break;

			case "VScroll":
				setVScrollEvent(CobolSource.loadRM(getVScrollEvent(), evt));
				break;

			case "MaxText":
				setMaxTextEvent(CobolSource.loadRM(getMaxTextEvent(), evt));
				break;

			case "NoSpace":
				setNoSpaceEvent(CobolSource.loadRM(getNoSpaceEvent(), evt));
				break;

			case "DblClick":
				setMouseDblClickEvent(CobolSource.loadRM(getMouseDblClickEvent(), evt));
				break;
			}
		}
	}



	/**
	 * Refresh this component from its component properties.
	 */
	@Override
	public void refreshComponent() {
		super.refreshComponent();
		WowBeanConstants.updateBorder(this);
		// Pushes the stored left scroll bar value to the GUI component, since loadRM sets that
		// field without updating the component.
		setLeftScrollBar(isLeftScrollBar());
	}


}

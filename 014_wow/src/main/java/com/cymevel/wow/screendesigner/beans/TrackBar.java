/*
 * Models a track bar control for the screen designer and turns its settings into COBOL source.
 * Setters store each value in a field, and some also push it onto a WowTrackBar preview.
 * getWrkCode writes the property code. getEventList, getTargetForParagraphName, getEventCode and
 * getPrdCode each handle the same nine CobolSource event handlers, always with the superclass's
 * own data included. loadRM fills the fields and handlers from an imported CStdCCTrackBar model.
 * The border is one bit mask, edited through three boolean flags and WowBeanConstants.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowTrackBar;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCTrackBar;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class TrackBar extends FocusableComponent implements BorderProvider {

	/**
	 * Tick placement flags. initializeComponent turns autoTicks, leftTicks and topTicks on, and
	 * getWrkCode passes true as their last argument, while bothTicks stays false and gets false.
	 */
	private boolean autoTicks;
	private boolean bothTicks;
	private boolean leftTicks;
	private boolean topTicks;

	/**
	 * Bit mask of border styles: 2 is client edge, 4 is modal frame and 8 is static edge, tested
	 * by isClientEdge, isModalFrame and isStaticEdge.
	 */
	private int border;
	private boolean enableSelRange;
	private int lineChange;
	private int minimum;
	private int maximum;
	private boolean noThumb;
	private boolean noTicks;
	private int pageChange;
	private int selStart;
	private int selEnd;
	private int tickFreq;
	private int value;
	private boolean vertical;

	/**
	 * Handler code for each track bar event, null until set or loaded. Each one is paired with its
	 * own keyword, display name and operation code in the event methods below.
	 */
	private CobolSource bottomEvent;
	private CobolSource topEvent;
	private CobolSource thumbPosEvent;
	private CobolSource thumbTrkEvent;
	private CobolSource lineUpEvent;
	private CobolSource pageUpEvent;
	private CobolSource lineDownEvent;
	private CobolSource pageDownEvent;
	private CobolSource endTrackEvent;

	/**
	 * Creates a new instance of TrackBar
	 */
	public TrackBar() {
		// getTrackBar casts getGUIComponent() to WowTrackBar, so the component passed up here must
		// be of that type.
		super(new WowTrackBar());
	}

	/**
	 * The defaults go through the setters, so the preview also gets minor tick spacing 5, major
	 * tick spacing 10 and range 0 to 100. tickFreq, autoTicks, leftTicks and topTicks change only
	 * fields.
	 */
	protected void initializeComponent() {
		super.initializeComponent();

		setAutoTicks(true);
		setLeftTicks(true);
		setTopTicks(true);
		setTickFreq(10);
		setLineChange(5);
		setPageChange(10);
		setMinimum(0);
		setMaximum(100);
	}

	public int getTickFreq() {
		return tickFreq;
	}

	public void setTickFreq(int tickFreq) {
		this.tickFreq = tickFreq;
	}

	public boolean isTopTicks() {
		return topTicks;
	}

	public void setTopTicks(boolean topTicks) {
		this.topTicks = topTicks;
	}

	public boolean isLeftTicks() {
		return leftTicks;
	}

	public void setLeftTicks(boolean leftTicks) {
		this.leftTicks = leftTicks;
	}

	public boolean isAutoTicks() {
		return autoTicks;
	}

	public void setAutoTicks(boolean autoTicks) {
		this.autoTicks = autoTicks;
	}

	public int getType() {
		// track bar control type
		return 17;
	}

	public boolean isBothTicks() {
		return bothTicks;
	}

	public int getBorder() {
		return border;
	}

	public boolean isEnableSelRange() {
		return enableSelRange;
	}

	public int getLineChange() {
		return lineChange;
	}

	public int getPageChange() {
		return pageChange;
	}

	public int getMinimum() {
		return minimum;
	}

	public int getMaximum() {
		return maximum;
	}

	public boolean isNoThumb() {
		return noThumb;
	}

	public boolean isNoTicks() {
		return noTicks;
	}

	public int getSelStart() {
		return selStart;
	}

	public int getSelEnd() {
		return selEnd;
	}

	public int getValue() {
		return value;
	}

	public boolean isVertical() {
		return vertical;
	}

	public CobolSource getBottomEvent() {
		return bottomEvent;
	}

	public CobolSource getTopEvent() {
		return topEvent;
	}

	public CobolSource getThumbPosEvent() {
		return thumbPosEvent;
	}

	public CobolSource getThumbTrkEvent() {
		return thumbTrkEvent;
	}

	public CobolSource getEndTrackEvent() {
		return endTrackEvent;
	}

	public CobolSource getLineDownEvent() {
		return lineDownEvent;
	}

	public CobolSource getLineUpEvent() {
		return lineUpEvent;
	}

	public CobolSource getPageDownEvent() {
		return pageDownEvent;
	}

	public CobolSource getPageUpEvent() {
		return pageUpEvent;
	}


	public void setBothTicks(boolean bothTicks) {
		this.bothTicks = bothTicks;
	}

	/**
	 * Stores the whole mask, then has WowBeanConstants.updateBorder act on this bean with the new
	 * value.
	 */
	public void setBorder(int border) {
		this.border = border;
		WowBeanConstants.updateBorder(this);
	}

	// border bits: 2 = client edge, 4 = modal frame, 8 = static edge
	public void setClientEdge(boolean clientEdge) {
		WowBeanConstants.setBorderAttr(this, clientEdge, 2);
	}

	public void setModalFrame(boolean modalFrame) {
		WowBeanConstants.setBorderAttr(this, modalFrame, 4);
	}

	public void setStaticEdge(boolean staticEdge) {
		WowBeanConstants.setBorderAttr(this, staticEdge, 8);
	}

	public boolean isClientEdge() {
		// Each flag tests its own bit. For example, border 10 (8 | 2) makes isClientEdge and
		// isStaticEdge true and isModalFrame false.
		return ((border & 2) == 2);
	}

	public boolean isStaticEdge() {
		return ((border & 8) == 8);
	}

	public boolean isModalFrame() {
		return ((border & 4) == 4);
	}

	public void setEnableSelRange(boolean enableSelRange) {
		this.enableSelRange = enableSelRange;
	}

	/**
	 * Gives the preview component for the setters that mirror their value onto it.
	 */
	private WowTrackBar getTrackBar() {
		return (WowTrackBar)this.getGUIComponent();
	}

	public void setLineChange(int lineChange) {
		this.lineChange = lineChange;
		// In the preview, the line change also serves as the minor tick spacing, and the page
		// change below serves as the major tick spacing.
		this.getTrackBar().setMinorTickSpacing(lineChange);
	}

	public void setPageChange(int pageChange) {
		this.pageChange = pageChange;
		this.getTrackBar().setMajorTickSpacing(pageChange);
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		this.getTrackBar().setMinimum(minimum);
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
		this.getTrackBar().setMaximum(maximum);
	}

	/**
	 * noThumb, selStart, selEnd, enableSelRange, bothTicks, tickFreq and the tick placement flags
	 * are only stored and emitted as code. None of them reaches the preview.
	 */
	public void setNoThumb(boolean noThumb) {
		this.noThumb = noThumb;
	}

	public void setNoTicks(boolean noTicks) {
		this.noTicks = noTicks;
		// The flag is inverted for the preview: noTicks true turns tick painting off.
		this.getTrackBar().setPaintTicks(!noTicks);
	}

	public void setSelStart(int selStart) {
		this.selStart = selStart;
	}

	public void setSelEnd(int selEnd) {
		this.selEnd = selEnd;
	}

	public void setValue(int value) {
		this.value = value;
		this.getTrackBar().setValue(value);
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
		this.getTrackBar().setVertical(vertical);
	}

	public void setBottomEvent(CobolSource cobolSource) {
		bottomEvent = cobolSource;
	}

	public void setTopEvent(CobolSource cobolSource) {
		topEvent = cobolSource;
	}

	public void setThumbPosEvent(CobolSource cobolSource) {
		thumbPosEvent = cobolSource;
	}

	public void setThumbTrkEvent(CobolSource cobolSource) {
		thumbTrkEvent = cobolSource;
	}

	public void setEndTrackEvent(CobolSource cobolSource) {
		endTrackEvent = cobolSource;
	}

	public void setLineDownEvent(CobolSource cobolSource) {
		lineDownEvent = cobolSource;
	}

	public void setLineUpEvent(CobolSource cobolSource) {
		lineUpEvent = cobolSource;
	}

	public void setPageDownEvent(CobolSource cobolSource) {
		pageDownEvent = cobolSource;
	}

	public void setPageUpEvent(CobolSource cobolSource) {
		pageUpEvent = cobolSource;
	}

	/**
	 * Lets the superclass write its properties first and takes the offset it returns. Every
	 * property here is then written at that same offset. The last argument differs by property:
	 * true or false for the flags, Integer.MIN_VALUE for the change, range and value numbers, and
	 * 0 for selstart, selend and tickfreq.
	 */
	public int getWrkCode(StringBuilder sb, CobolFormatter cobolFormatter, int offset, boolean isWow) {
		offset = super.getWrkCode(sb, cobolFormatter, offset, isWow);
		//autoticks
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "autoticks", autoTicks, true);
		//leftticks
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "leftticks", leftTicks, true);
		//topticks
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "topticks", topTicks, true);
		//bothticks
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "bothticks", bothTicks, false);
		//border
		CodeGenerator.getBorderCode(sb, cobolFormatter, offset, border);
		//enableselrange
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "enableselrange", enableSelRange, false);
		//linechange	
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "linechange", lineChange, Integer.MIN_VALUE);
		//pagechange
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "pagechange", pageChange, Integer.MIN_VALUE);
		//minimum
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "minimum", minimum, Integer.MIN_VALUE);
		//maximum
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "maximum", maximum, Integer.MIN_VALUE);
		//nothumb
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "nothumb", noThumb, false);
		//noticks
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "noticks", noTicks, false);
		//selstart
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "selstart", selStart, 0);
		//selend
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "selend", selEnd, 0);
		//tickfreq
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "tickfreq", tickFreq, 0);
		//value
		CodeGenerator.getNumericCode(sb, cobolFormatter, offset, "value", value, Integer.MIN_VALUE);
		//vertical
		CodeGenerator.getBooleanCode(sb, cobolFormatter, offset, "vertical", vertical, false);
		// Nothing written here moves the offset, so the caller gets the same value the superclass
		// returned.
		return offset;
	}

	// pairs of event source and track bar operation code
	protected Object[] getEventList() {
		// The superclass's entries come first, followed by nine source and code pairs. The codes
		// run 15 to 23, with thumbPos (15) and thumbTrk (16) listed after bottom (17) and top
		// (18). Sources that are still null are added as they are.
		return PluginUtilities.concat(
				super.getEventList(), 
				new Object[]{
						bottomEvent, Integer.toString(17),
						topEvent, Integer.toString(18),
						thumbPosEvent, Integer.toString(15),
						thumbTrkEvent, Integer.toString(16),
						endTrackEvent, Integer.toString(19),
						lineDownEvent, Integer.toString(20),
						lineUpEvent, Integer.toString(21),
						pageDownEvent, Integer.toString(22),
						pageUpEvent, Integer.toString(23)
				});		
	}	

	/**
	 * Checks the superclass first, then each handler in a fixed order, and returns the first
	 * non-null match. Each call pairs a source with its keyword and a display name. The display
	 * names are the same strings TrackBarBeanInfo uses as property names, such as "bottom event".
	 */
	public Object[] getTargetForParagraphName(boolean velteRaFile, boolean isProgramBean, String paragraphName) {
		Object[] res = null;

		res = super.getTargetForParagraphName(velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;

		res = getTargetForParagraphName(bottomEvent,    "bottom",   "bottom event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(topEvent,       "top",      "top event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(thumbPosEvent,  "thumbpos", "thumbPos event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(thumbTrkEvent,  "thumbtrk", "thumbTrk event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(endTrackEvent,  "endtrack", "endTrack event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(lineDownEvent,  "linedown", "lineDown event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(lineUpEvent,    "lineup",   "lineUp event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(pageDownEvent,  "pagedown", "pageDown event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;
		res = getTargetForParagraphName(pageUpEvent,    "pageup",   "pageUp event", velteRaFile, isProgramBean, paragraphName);
		if (res != null) return res;

		// Every earlier non-null result has already returned, so this returns null when no handler
		// matches the paragraph name.
		return res;
	}

	/**
	 * Writes the nine handlers before calling the superclass, the reverse of getWrkCode and
	 * getPrdCode, which call the superclass first.
	 */
	public void getEventCode(boolean velteRaFile, StringBuilder sb, CobolFormatter cobolFormatter, boolean prg) {
		getEventCode(bottomEvent,       "bottom",   velteRaFile, sb, cobolFormatter, prg);
		getEventCode(topEvent,          "top",      velteRaFile, sb, cobolFormatter, prg);
		getEventCode(thumbPosEvent,     "thumbpos", velteRaFile, sb, cobolFormatter, prg);
		getEventCode(thumbTrkEvent,     "thumbtrk", velteRaFile, sb, cobolFormatter, prg);
		getEventCode(endTrackEvent,     "endtrack", velteRaFile, sb, cobolFormatter, prg);
		getEventCode(lineDownEvent,     "linedown", velteRaFile, sb, cobolFormatter, prg);
		getEventCode(lineUpEvent,       "lineup",   velteRaFile, sb, cobolFormatter, prg);
		getEventCode(pageDownEvent,     "pagedown", velteRaFile, sb, cobolFormatter, prg);
		getEventCode(pageUpEvent,       "pageup",   velteRaFile, sb, cobolFormatter, prg);
		super.getEventCode(velteRaFile, sb, cobolFormatter, prg);
	}

	public void getPrdCode(Map<Integer, StringBuilder> prdInfo,	CobolFormatter cobolFormatter, boolean prg) {
		// The two arrays after the superclass call are matched by position. The third paragraph
		// name, linedown, pairs with "tb-linedown", and thumbpos pairs with "tb-thumbposition".
		// Reordering one array without the other would attach handlers to the wrong notifications.
		super.getPrdCode(prdInfo, cobolFormatter, prg);
		// 277 for vertical track bars, 276 for horizontal ones
		CodeGenerator.getEventCode(prdInfo, cobolFormatter, new String[]{
				getDefaultParagraphName(getBottomEvent(),    "bottom", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getEndTrackEvent(),  "endtrack", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getLineDownEvent(),  "linedown", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getLineUpEvent(),    "lineup", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getPageDownEvent(),  "pagedown", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getPageUpEvent(),    "pageup", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getThumbPosEvent(),  "thumbpos", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getThumbTrkEvent(),  "thumbtrk", cobolFormatter.getGenerationMode(), prg),
				getDefaultParagraphName(getTopEvent(),       "top", cobolFormatter.getGenerationMode(), prg)
		}, new String[]{
				"tb-bottom", "tb-endtrack", "tb-linedown", "tb-lineup",
				"tb-pagedown", "tb-pageup", "tb-thumbposition", "tb-thumbtrack", 
				"tb-top"
		}, isVertical() ? 277 : 276,
		getName(), CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
	}


	/**
	 * Fields are copied straight from the model instead of through the setters, so the preview's
	 * range, spacing, value and orientation are not refreshed here. setBorder is the one setter
	 * called, and it passes the field's current value back in so updateBorder runs after
	 * loadRMBorder.
	 */
	public void loadRM(CStdCCTrackBar bar) {
		super.loadRM(bar);

		loadRMBorder(this, bar);

		this.autoTicks = bar.autoTicks;
		this.bothTicks = bar.bothTicks;
		this.leftTicks = bar.leftTicks;
		this.topTicks = bar.topTicks;
		this.setBorder(border);
		this.enableSelRange = bar.enableSelRange;
		this.lineChange = bar.lineChange;
		this.pageChange = bar.pageChange;
		this.minimum = bar.minimum;
		this.maximum = bar.maximum;
		this.noThumb = bar.noThumb;
		this.noTicks = bar.noTicks;
		// The model calls the selection bounds selectionStart and selectionEnd.
		this.selStart = bar.selectionStart;
		this.selEnd = bar.selectionEnd;
		this.tickFreq = bar.tickFreq;
		this.value = bar.value;
		this.vertical = bar.vertical;

		// Events are matched by exact, case-sensitive name, and names outside these nine are
		// skipped. CobolSource.loadRM receives the existing handler, which may be null, and its
		// result replaces that handler.
		for (Event e : bar.events.values()) {
			switch (e.name) {
			case "Bottom" : setBottomEvent(CobolSource.loadRM(getBottomEvent(), e)); break;
			case "Top" : setTopEvent(CobolSource.loadRM(getTopEvent(), e)); break;
			case "ThumbPos" : setThumbPosEvent(CobolSource.loadRM(getThumbPosEvent(), e)); break;
			case "ThumbTrk" : setThumbTrkEvent(CobolSource.loadRM(getThumbTrkEvent(), e)); break;
			case "EndTrack" : setEndTrackEvent(CobolSource.loadRM(getEndTrackEvent(), e)); break;
			case "LineDown" : setLineDownEvent(CobolSource.loadRM(getLineDownEvent(), e)); break;
			case "LineUp" : setLineUpEvent(CobolSource.loadRM(getLineUpEvent(), e)); break;
			case "PageDown" : setPageDownEvent(CobolSource.loadRM(getPageDownEvent(), e)); break;
			case "PageUp" : setPageUpEvent(CobolSource.loadRM(getPageUpEvent(), e)); break;
			}
		}

	}
}

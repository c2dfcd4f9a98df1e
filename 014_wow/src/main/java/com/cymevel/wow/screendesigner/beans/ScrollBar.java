/*
 * Abstract scroll-bar bean that mirrors line change, page change, minimum, maximum and value into
 * a WowScroll component and carries three COBOL event handlers: end scroll, thumb position and
 * thumb tracking. The numeric setters store the field and immediately push it to the scroll
 * component, while loadRM copies imported values straight into the fields. Code generation runs
 * through getWrkCode for the properties and through getEventCode, getEventList and
 * getTargetForParagraphName for the events. Each of these chains to FocusableComponent, so
 * inherited properties and events are handled alongside these.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowScroll;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import javax.swing.JComponent;

public abstract class ScrollBar extends FocusableComponent {
	
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryDefaultValueName DEFAULT_LINE_CHANGE
	 * @ScreenRepositoryDefaultValue "1"
	 */
	private int lineChange;
	
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryDefaultValueName DEFAULT_MAXIMUM
	 * @ScreenRepositoryDefaultValue "100"
	 */
	private int maximum;
	
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryDefaultValueName DEFAULT_MINIMUM
	 * @ScreenRepositoryDefaultValue "0"
	 */
	private int minimum;
	
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName PAGE_CHANGE
	 * @ScreenRepositoryDefaultValueName DEFAULT_PAGE_CHANGE
	 * @ScreenRepositoryDefaultValue "10"
	 */
	private int pageChange;
	
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryDefaultValueName DEFAULT_VALUE
	 * @ScreenRepositoryDefaultValue "0"
	 */
	private int value;

	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName END_SCROLL
	 */
	private CobolSource endScrollEvent;
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName THUMB_POS
	 */
	private CobolSource thumbPosEvent;
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName THUMB_TRK
	 */
	private CobolSource thumbTrkEvent;

	/**
	 * Subclasses must pass a WowScroll, because every numeric setter casts the GUI component to
	 * that type through getScroll.
	 */
	public ScrollBar(JComponent attachedComponent) {
		super(attachedComponent);
	}

	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		// Sets the same defaults (100, 0, 10, 1) that getWrkCode passes to CodeGenerator. Value is
		// not set here and keeps the int default 0, which also matches its generated default.
		setMaximum(100);
		setMinimum(0);
		setPageChange(10);
		setLineChange(1);
	}

	public int getLineChange() {
		return lineChange;
	}

	/**
	 * Line change maps to the scroll component's unit increment, and page change maps to its block
	 * increment.
	 */
	public void setLineChange(int lineChange) {
		this.lineChange = lineChange;
		getScroll().setUnitIncrement(lineChange);
	}

	public int getMaximum() {
		return maximum;
	}
	
	private WowScroll getScroll() {
		return (WowScroll) getGUIComponent();
	}

	/**
	 * No ordering between minimum and maximum is enforced here; each value goes to the scroll
	 * component exactly as given.
	 */
	public void setMaximum(int maximum) {
		this.maximum = maximum;
		getScroll().setMaximum(maximum);
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		getScroll().setMinimum(minimum);
	}

	public int getPageChange() {
		return pageChange;
	}

	public void setPageChange(int pageChange) {
		this.pageChange = pageChange;
		getScroll().setBlockIncrement(pageChange);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		getScroll().setValue(value);
	}

	/**
	 * The three event fields are plain references with no GUI effect; they feed the event lookup,
	 * code generation and loadRM methods below.
	 */
	public CobolSource getEndScrollEvent() {
		return endScrollEvent;
	}

	public void setEndScrollEvent(CobolSource endScrollEvent) {
		this.endScrollEvent = endScrollEvent;
	}

	public CobolSource getThumbPosEvent() {
		return thumbPosEvent;
	}

	public void setThumbPosEvent(CobolSource thumbPosEvent) {
		this.thumbPosEvent = thumbPosEvent;
	}

	public CobolSource getThumbTrkEvent() {
		return thumbTrkEvent;
	}

	public void setThumbTrkEvent(CobolSource thumbTrkEvent) {
		this.thumbTrkEvent = thumbTrkEvent;
	}

	@Override
	public int getWrkCode(StringBuilder builder, CobolFormatter cobolFormatter, int idString, boolean reg) {
		idString = super.getWrkCode(builder, cobolFormatter, idString, reg);
		// Each default passed here must stay equal to the one set in initializeComponent. idString
		// is passed through unchanged from the superclass result.
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "linechange", lineChange, 1);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "pagechange", pageChange, 10);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "maximum", maximum, 100);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "minimum", minimum, 0);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "value", value, 0);

		return idString;
	}

	@Override
	protected Object[] getEventList() {
		// Appends three pairs after the inherited list, each made of an event's CobolSource
		// followed by its code as a string (14, 15, 16). A null event still occupies its slot,
		// which keeps the pairs aligned.
		return PluginUtilities.concat(super.getEventList(), new Object[] {
			endScrollEvent, Integer.toString(14),
			thumbPosEvent, Integer.toString(15),
			thumbTrkEvent, Integer.toString(16)
		});
	}
	
	@Override
	public Object[] getTargetForParagraphName(boolean forBusiness, boolean toTag, String paragraphName) {
		Object[] retval;
		// Inherited events win: the superclass is asked first, then the three scroll events in a
		// fixed order, and the first non-null target is returned. A null result means no event
		// here matches paragraphName.
		if ((retval = super.getTargetForParagraphName(forBusiness, toTag, paragraphName)) != null) {
			return retval;
		}
		// The lowercase tags match those used in getEventCode, and the display names are the same
		// strings ScrollBarBeanInfo registers as property names.
		if ((retval = getTargetForParagraphName(endScrollEvent, "endscroll", "endScroll event", forBusiness, toTag, paragraphName)) != null) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(thumbPosEvent, "thumbpos", "thumbPos event", forBusiness, toTag, paragraphName)) != null) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(thumbTrkEvent, "thumbtrk", "thumbTrk event", forBusiness, toTag, paragraphName)) != null) {
			return retval;
		}
		return null;
	}

	@Override
	public void getEventCode(boolean forBusiness, StringBuilder builder, CobolFormatter cobolFormatter, boolean printCommentLine) {
		// Writes this class's three events before the inherited ones, which is the reverse of the
		// lookup order in getTargetForParagraphName.
		getEventCode(endScrollEvent, "endscroll", forBusiness, builder, cobolFormatter, printCommentLine);
		getEventCode(thumbPosEvent, "thumbpos", forBusiness, builder, cobolFormatter, printCommentLine);
		getEventCode(thumbTrkEvent, "thumbtrk", forBusiness, builder, cobolFormatter, printCommentLine);
		super.getEventCode(forBusiness, builder, cobolFormatter, printCommentLine);
	}
	
	@Override
	public void loadRM(Control control) {
		// The cast requires the imported Control to be the programimport ScrollBar model; any
		// other subtype throws ClassCastException.
		super.loadRM(control);
		com.cymevel.wow.screendesigner.programimport.models.ScrollBar scrollBar = 
			(com.cymevel.wow.screendesigner.programimport.models.ScrollBar ) control;
		// Fields are assigned directly rather than through the setters, so these lines do not
		// update the WowScroll component.
		lineChange = scrollBar.lineChange;
		maximum = scrollBar.maximum;
		minimum = scrollBar.minimum;
		pageChange = scrollBar.pageChange;
		value = scrollBar.value;
		// Event names are matched case-sensitively and unrecognised names are skipped. A repeated
		// name calls CobolSource.loadRM again with the handler set by the earlier match.
		for (Event event : control.events.values()) {
			switch (event.name) {
				case "EndScroll":
					setEndScrollEvent(CobolSource.loadRM(getEndScrollEvent(), event));
					break;
				case "ThumbPos":
					setThumbPosEvent(CobolSource.loadRM(getThumbPosEvent(), event));
					break;
				case "ThumbTrk":
					setThumbTrkEvent(CobolSource.loadRM(getThumbTrkEvent(), event));
					break;
			}
		}
	}

}

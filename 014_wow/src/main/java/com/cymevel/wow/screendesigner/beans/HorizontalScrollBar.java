/*
 * A horizontal scroll bar that adds line-left, line-right, page-left and page-right event handlers
 * to the inherited scroll-bar events. Each handler is a CobolSource that takes part in event
 * listing, paragraph-name lookup, event code and procedure code, always in the order lineleft,
 * lineright, pageleft, pageright. Imported models fill these handlers by matching event names in
 * loadRM.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowScroll;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class HorizontalScrollBar extends ScrollBar {
	
	// attributes specific to horizontal scroll bars
	private CobolSource lineLeftEvent;
	private CobolSource lineRightEvent;
	private CobolSource pageLeftEvent;
	private CobolSource pageRightEvent;
	
	public HorizontalScrollBar() {
		// The false flag passed to WowScroll selects the horizontal widget for this subclass.
		super(new WowScroll(false));
	}
	
	public int getType() {
		// Fixed type code for this component kind.
		return 18;
	}

	public CobolSource getLineLeftEvent() {
		return lineLeftEvent;
	}

	public void setLineLeftEvent(CobolSource lineLeftEvent) {
		this.lineLeftEvent = lineLeftEvent;
	}

	public CobolSource getLineRightEvent() {
		return lineRightEvent;
	}

	public void setLineRightEvent(CobolSource lineRightEvent) {
		this.lineRightEvent = lineRightEvent;
	}

	public CobolSource getPageLeftEvent() {
		return pageLeftEvent;
	}

	public void setPageLeftEvent(CobolSource pageLeftEvent) {
		this.pageLeftEvent = pageLeftEvent;
	}

	public CobolSource getPageRightEvent() {
		return pageRightEvent;
	}

	public void setPageRightEvent(CobolSource pageRightEvent) {
		this.pageRightEvent = pageRightEvent;
	}
	
	protected Object[] getEventList() {
		Object[] superEvents = super.getEventList();
		
		// Flat list of pairs, each handler followed by its numeric event id as a string, appended
		// after the superclass pairs.
		Object[] events = new Object[] { 
				lineLeftEvent, Integer.toString(28), 
				lineRightEvent, Integer.toString(29), 
				pageLeftEvent, Integer.toString(30), 
				pageRightEvent, Integer.toString(31) 
		};
		return PluginUtilities.concat(superEvents, events);
	}
	
	public Object[] getTargetForParagraphName(boolean forMFSource, boolean includeEvents, String paragraphName) {
		// Inherited events are searched first; then each own handler in turn, passing its code key
		// and its property display name, and the first match is returned.
		Object[] result = super.getTargetForParagraphName(forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		result = getTargetForParagraphName(lineLeftEvent, "lineleft", "lineLeft event", forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		result = getTargetForParagraphName(lineRightEvent, "lineright", "lineRight event", forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		result = getTargetForParagraphName(pageLeftEvent, "pageleft", "pageLeft event", forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		result = getTargetForParagraphName(pageRightEvent, "pageright", "pageRight event", forMFSource, includeEvents, paragraphName);
		if (result != null) {
			return result;
		}
		
		return null;
	}
	
	public void getEventCode(boolean newParagraph, StringBuilder event, CobolFormatter fmt, boolean weAreOn64bit) {
		getEventCode(lineLeftEvent, "lineleft", newParagraph, event, fmt, weAreOn64bit);
		getEventCode(lineRightEvent, "lineright", newParagraph, event, fmt, weAreOn64bit);
		getEventCode(pageLeftEvent, "pageleft", newParagraph, event, fmt, weAreOn64bit);
		getEventCode(pageRightEvent, "pageright", newParagraph, event, fmt, weAreOn64bit);
		// Own handlers are emitted before the inherited scroll-bar ones.
		super.getEventCode(newParagraph, event, fmt, weAreOn64bit);
	}
	
	public void getPrdCode(Map<Integer, StringBuilder> sources, CobolFormatter fmt, boolean weAreOn64bit) {
		super.getPrdCode(sources, fmt, weAreOn64bit);
		// The seven paragraph names are matched by position with the seven GUI event names below,
		// so lineleft pairs with sb-lineup and endscroll with sb-endscroll; both arrays must keep
		// the same order and length.
		String[] eventsArray = new String[] { 
				getDefaultParagraphName(getLineLeftEvent(), "lineleft", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getLineRightEvent(), "lineright", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getPageLeftEvent(), "pageleft", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getPageRightEvent(), "pageright", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getThumbPosEvent(), "thumbpos", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getThumbTrkEvent(), "thumbtrk", fmt.getGenerationMode(), weAreOn64bit),
				getDefaultParagraphName(getEndScrollEvent(), "endscroll", fmt.getGenerationMode(), weAreOn64bit) 
		};
		String[] guiEventsArray = new String[] { "sb-lineup", "sb-linedown", "sb-pageup", "sb-pagedown", 
				"sb-thumbposition", "sb-thumbtrack", "sb-endscroll" };
		CodeGenerator.getEventCode(sources, fmt, eventsArray, guiEventsArray, 
				276, getName(), CodeGenerator.getFormControlHandlesVarName(this.getParentFormName()));
	}
	
	public void loadRM(Control component) {
		super.loadRM(component);
		// Event names match case-sensitively and unknown names are ignored; the current handler is
		// passed in so CobolSource.loadRM can build on it.
		for (Event event : component.events.values()) {
			String eventName = event.name;
			if ("LineLeft".equals(eventName)) {
				this.setLineLeftEvent(CobolSource.loadRM(this.getLineLeftEvent(), event));
			} else if ("LineRight".equals(eventName)) {
				this.setLineRightEvent(CobolSource.loadRM(this.getLineRightEvent(), event));
			} else if ("PageLeft".equals(eventName)) {
				this.setPageLeftEvent(CobolSource.loadRM(this.getPageLeftEvent(), event));
			} else if ("PageRight".equals(eventName)) {
				this.setPageRightEvent(CobolSource.loadRM(this.getPageRightEvent(), event));
			}
		}
	}
}

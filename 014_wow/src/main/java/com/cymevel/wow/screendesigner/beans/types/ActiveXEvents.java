package com.cymevel.wow.screendesigner.beans.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Event code of an ActiveX widget, keyed by dispatch id. Each id holds at most one source.
 */
public class ActiveXEvents {
	private Map<Integer, ActiveXCobolSource> events = new HashMap<>();
	
	/**
	 * A map between the dispid and the event code associated with the ActiveX 
	 * 
	 * @return the event map
	 */
	public Map<Integer, ActiveXCobolSource> getEvents() {
		return events;
	}

	/**
	 * Set the event map
	 * 
	 * @param events
	 */
	public void setEvents(Map<Integer, ActiveXCobolSource> events) {
		this.events = events;
	}
	
	/**
	 * Replaces any code already stored for the same id.
	 */
	public void setEvent(int dispId, ActiveXCobolSource code) {
		events.put(dispId, code);
	}
	
	public ActiveXCobolSource getEvent(int dispId) {
		return events.get(dispId);
	}
	
	public void removeEvent(int dispId) {
		events.remove(dispId);
	}
	
	@Override
	public String toString() {
		return "";
	}
}

package com.cymevel.wow.screendesigner.beans.types;

import java.util.Map;
import java.util.TreeMap;

/**
 * The property values set on an ActiveX control, keyed by property name. Properties that are not
 * set here keep the control's own default. The names are sorted, so a saved program lists them in
 * a stable order.
 */
public class ActiveXProperties {
	private Map<String, Object> properties = new TreeMap<>();

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}

	/**
	 * Returns null when the property is not set.
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Replaces any value already set for the same name.
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public void removeProperty(String name) {
		properties.remove(name);
	}

	@Override
	public String toString() {
		// Like ActiveXEvents, the property sheet row shows no text; the values are edited in the
		// nested rows.
		return "";
	}
}

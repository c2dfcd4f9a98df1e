/*
 * Keeps a fixed whitelist of two client-side GUI property keys and, per instance, a string map
 * holding their values. set stores only whitelisted keys and tells registered
 * PropertyChangeListeners the old and new value. The typed get overloads all read through the
 * String get and fall back to the caller's default when the key is missing or unusable.
 */
package com.cymevel.wow;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WowCsProperty {

	public static final String PREFIX = "veltera.";

	public static final String LAYOUT_MANAGER = PREFIX + "gui.layout_manager";
	public static final String WINDOWS_MODALITY = PREFIX + "gui.windows_modality";
	
	private static final Set<String> vProps;
	private Map<String, String> serverProperties = new HashMap<String,String>();
	/**
	 * The map is passed as the event source, so listeners receive it from
	 * PropertyChangeEvent.getSource.
	 */
	private PropertyChangeSupport changeListeners = new PropertyChangeSupport(serverProperties);

	static {
		Set<String> set = new HashSet<String>();
		set.add(LAYOUT_MANAGER);
		set.add(WINDOWS_MODALITY);
		
		vProps = Collections.unmodifiableSet(set);
	}

	public static boolean is(String key) {
		return vProps.contains(key);
	}

	public static Set<String> getPropertyNames() {
		return vProps;
	}

	public void set(String key,String value){
		if (WowCsProperty.is(key) == false) {
			return;
		}
		// put returns the previous value, or null on the first set, and that becomes the event's
		// old value. PropertyChangeSupport sends nothing when old and new are equal and non-null.
		String old = serverProperties.put(key, value);
		changeListeners.firePropertyChange(key, old, value);
	}
	
	public void addPropertyChangeListener(PropertyChangeListener l) {
		if(l!=null) changeListeners.addPropertyChangeListener(l);		
	}
	
	public void removePropertyChangeListener(PropertyChangeListener l) {
		if(l!=null) changeListeners.removePropertyChangeListener(l);
	}
	
	public String get(String key, String Default) {
		String Return = serverProperties.get(key); 
        if(Return == null) {
        	Return = Default;
        }
		return Return;
	}

	public boolean get(String key, boolean Default) {
		String value = get(key, null);
		if(value == null) {
			return Default;
		}
		return WowSystem.getRtn().isTrue(value);
	}

	public int get(String key, int Default) {
		String value = get(key, null);
		if(value != null) {
			try {
				// The value is trimmed first, so " 12 " gives 12. A value such as "abc" fails to
				// parse and leaves the default in place.
				Default = Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
			}
		}
        return Default;
	}

	public char get(String key, char Default) {
		String value = get(key, null);
		// An empty string gives the default rather than letting charAt(0) throw.
		if(value == null || value.length() == 0) {
			return Default;
		}
        return value.charAt(0);
	}
}

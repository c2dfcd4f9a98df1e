/*
 * Base class for client-side remote widgets. It holds the widget id, the parent link, an optional
 * event filter, the tab index and the z-order. Widget activity becomes Event objects sent through
 * WowGuiFactoryImpl.pushEvent, addressed by the enclosing form's id and this widget's id. Generic
 * getProp and setProp map property names to JavaBeans getters and setters through WowSystem's
 * descriptor lookup and value conversion. A static dispatcher on the current KeyboardFocusManager
 * catches TAB key events and reports them to the widget registered for the nearest enclosing
 * component.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.KeyTable;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class RemoteWidget {
	
	/**
	 * Stays -1 until setRemoteWidgetId assigns a real id.
	 */
	private int remoteWidgetId = -1;
	
	/**
	 * Null means every event is handled, while an empty set filters out every event.
	 */
	private Set<Integer> eventList;
	private RemoteWidget parent;
	private PropertyChangeSupport changeListeners = new PropertyChangeSupport(this);
	protected int tabindex;
	protected int z_order;
	
	public void addPropertyChangeListener(PropertyChangeListener l) {
		this.changeListeners.addPropertyChangeListener(l);
	}
	
	public void removePropertyChangeListener(PropertyChangeListener l) {
		this.changeListeners.removePropertyChangeListener(l);
	}
	
	/**
	 * Takes comma-separated ints with no spaces around commas. For example, " 3,7,3 " gives {3, 7}
	 * in insertion order, but "3, 7" fails in Integer.valueOf. A blank string gives an empty
	 * filter.
	 */
	public void setEventlist(String list) {
		eventList = new LinkedHashSet<Integer>();
		list = list.trim();
		if (list.length() > 0) {
			for (String s : list.split("\\,")) {
				eventList.add(Integer.valueOf(s));
			}
		}
	}
	
	/**
	 * Rebuilds the comma list. It returns null when no filter is set and "" when the filter is
	 * empty.
	 */
	public String getEventlist() {
		if (eventList != null) {
			StringBuilder sb = new StringBuilder();
			for (Integer i : eventList) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(i);
			}
			return sb.toString();
		}
		return null;
	}
	
	public int getRemoteWidgetId() {
		return remoteWidgetId;
	}
	
	public void setRemoteWidgetId(int remoteWidgetId) {
		this.remoteWidgetId = remoteWidgetId;
	}
	
	public final boolean isRequiredHandling(int eventId) {
		return eventList == null || eventList.contains(eventId);
	}
	
	public abstract int getRemoteWidgetType();

	public abstract void dispose();
	
	public final void pushEvent(int eventId, int eventData) {
		pushEvent(eventId, eventData, null);
	}
	
	/**
	 * Events are dropped when the widget has no enclosing form. A filtered key-state event is
	 * still sent but marked discarded. Any other filtered event is dropped.
	 */
	public final void pushEvent(int eventId, int eventData, String eventParameters[]) {
		RemoteForm parentForm = getParentForm();
		if (parentForm != null) {
			if (isRequiredHandling(eventId)) {
				WowGuiFactoryImpl.pushEvent(new Event(parentForm.getRemoteWidgetId(), eventId, getRemoteWidgetId(), eventData, eventParameters));
			} else {
				if (Event.isKeyStateEvent(eventId)) {
					Event e = new Event(parentForm.getRemoteWidgetId(), eventId, getRemoteWidgetId(), eventData, eventParameters);
					e.setDiscarded(true);
					WowGuiFactoryImpl.pushEvent(e);
				}
			}
		}
	}
	
	public RemoteWidget getParent() {
		return parent;
	}
	
	public void setParent(RemoteWidget parent) {
		this.parent = parent;
	}
	
	/**
	 * Walks up the parent chain to the first RemoteForm, returning null if there is none.
	 */
	public RemoteForm getParentForm() {
		RemoteWidget p = getParent();
		while (p != null && !(p instanceof RemoteForm)) {
			p = p.getParent();
		}
		return (RemoteForm) p;
	}
	
	protected void firePropertyChange(String propName, Object oldValue, Object newValue) {
		this.changeListeners.firePropertyChange(propName, oldValue, newValue);
	}

	/**
	 * Defaults take a single index and do nothing. RemoteActiveX's indexed accessors take an int[]
	 * and do not override these.
	 */
	public String getIndexProp(String propName, int index) {
		return null;
	}

	/**
	 * Returns null when there is no descriptor, no getter, or the getter throws.
	 */
	public String getProp(String propName) {
		PropertyDescriptor pd = WowSystem.getPropertyDescriptor(this.getClass(), propName);
		if (pd != null && pd.getReadMethod() != null) {
			try {
				Object value = pd.getReadMethod().invoke(this);
				return WowSystem.convertGetValue(value, pd.getPropertyType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void setIndexProp(String propName, int index, String propValue) {
	}

	/**
	 * A null value goes to the setter unconverted. Failures, including null for a primitive
	 * property, are printed and swallowed.
	 */
	public void setProp(String propName, String propValue) {
		PropertyDescriptor pd = WowSystem.getPropertyDescriptor(this.getClass(), propName);
		if (pd != null && pd.getWriteMethod() != null) {
			Object value;
			if (propValue != null) {
				value = WowSystem.convertValue(propValue, pd.getPropertyType());
			} else {
				value = null;
			}
			try {
				pd.getWriteMethod().invoke(this, new Object[] { value } );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int getTabindex() {
		return tabindex;
	}

	public int getZ_order() {
		return z_order;
	}

	public void setTabindex(int i) {
		tabindex = i;
	}

	public void setZ_order(int i) {
		z_order = i;
	}
	
	
	/**
	 * Maps an AWT component to the widget that receives its TAB events, wrapped so it can be used
	 * across threads.
	 */
	private static Map<Component, RemoteWidget> keyEventDispatchers;

	static {
		keyEventDispatchers = Collections
			.synchronizedMap(new HashMap<Component, RemoteWidget>());
		// forwards TAB key events to the nearest registered widget
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
		.addKeyEventDispatcher(new KeyEventDispatcher() {
			@Override
			public boolean dispatchKeyEvent(KeyEvent e) {
				// KEY_TYPED events are judged by their character, while pressed and released
				// events are judged by their key code.
				if (e.getID() == KeyEvent.KEY_TYPED ? e.getKeyChar() != '\t'
						: e.getKeyCode() != KeyEvent.VK_TAB) {
					return false;
				}
				Component c = e.getComponent();
				RemoteWidget dispatcher = null;
				// Searches from the event's source component outward, so the innermost registered
				// ancestor receives the event.
				while (dispatcher == null && c != null) {
					dispatcher = keyEventDispatchers.get(c);
					c = c.getParent();
				}
				if (dispatcher != null) {
					switch (e.getID()) {
						case KeyEvent.KEY_PRESSED:
							dispatcher.pushEvent(Event.KEY_DOWN_EVENT_ID, KeyTable.getKeyState(e));
							break;
						case KeyEvent.KEY_RELEASED:
							dispatcher.pushEvent(Event.KEY_UP_EVENT_ID, KeyTable.getKeyState(e));
							break;
						case KeyEvent.KEY_TYPED:
							dispatcher.pushEvent(Event.KEY_PRESS_EVENT_ID, KeyTable.getKeyState(e));
							break;
						default:
					}
				}
				// Always returns false, so normal focus traversal and dispatch still see the
				// event.
				return false;
			}
		});
	}
	
	public static void addKeyEventDispatcher(Component c, RemoteWidget ed) {
		keyEventDispatchers.put(c, ed);
	}
	
	public static void removeKeyEventDispatcher(Component c) {
		keyEventDispatchers.remove(c);
	}
	
}

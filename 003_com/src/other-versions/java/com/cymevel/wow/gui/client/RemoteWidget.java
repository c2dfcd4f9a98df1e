/*
 * Holds what every remote widget shares: a numeric id that is -1 until assigned, a parent link, an
 * optional filter of event ids, and property-change listeners. pushEvent checks the filter, then
 * walks up the parents to the nearest RemoteForm and hands WowGuiFactoryImpl an Event carrying the
 * form id, event id, widget id and data. With no enclosing form the event is dropped. Subclasses
 * supply the widget type and dispose.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class RemoteWidget {

    private int remoteWidgetId = -1;
    private Set<Integer> eventList;
    private RemoteWidget parent;
    private PropertyChangeSupport changeListeners = new PropertyChangeSupport(this);
    
    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeListeners.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        changeListeners.removePropertyChangeListener(l);
    }    
    
    /**
     * @param list comma separated list of event ids to handle
     */
    public void setEventlist(String list) {
        // A fresh set replaces any earlier list. A blank string leaves an empty set, which blocks
        // every event, unlike null, which allows all. LinkedHashSet keeps the given order and
        // drops duplicates, so "3,1,3" reads back as "3,1".
        eventList = new LinkedHashSet<Integer>();
        list = list.trim();
        if ( list.length() > 0 ) {
            // Each entry must be a bare integer. With "1, 2", Integer.valueOf throws
            // NumberFormatException on " 2" after 1 is already in the set.
            for (String s : list.split("\\,")) {
                eventList.add(Integer.valueOf(s));
            }
        }       
    }
    
    /**
     * @return the handled event ids as a comma separated list, or null if not set
     */
    public String getEventlist() {
        if ( eventList != null ) {
            StringBuilder sb = new StringBuilder();
            for (Integer i : eventList) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(i.intValue());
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

    /**
     * Without an event list every event is handled.
     */
    public final boolean isRequiredHandling(int eventId) {
        return eventList == null || eventList.contains(eventId);
    }

    public abstract int getRemoteWidgetType();

    public abstract void dispose();

    public final void pushEvent(int eventId, int eventData) {
        if ( isRequiredHandling(eventId) ) {
            RemoteForm parentForm = getParentForm();
            if ( parentForm != null ) {
                WowGuiFactoryImpl.pushEvent(
                    new Event(parentForm.getRemoteWidgetId(), eventId, getRemoteWidgetId(), eventData));
            }
        }
    }
    
    /**
     * @return the parent
     */
    public RemoteWidget getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(RemoteWidget parent) {
        this.parent = parent;
    }
    
    /**
     * @return the nearest enclosing form, or null if there is none
     */
    public RemoteForm getParentForm() {
        RemoteWidget p;
        // The loop body is empty: it climbs parents until it reaches a RemoteForm or runs past the
        // top, and casting the null that results gives null.
        for (p = getParent(); p != null && !(p instanceof RemoteForm); p = p.getParent());
        return (RemoteForm) p;
    }

    protected void firePropertyChange(String propName, Object oldValue, Object newValue) {
        changeListeners.firePropertyChange(propName, oldValue, newValue);
    }    
}

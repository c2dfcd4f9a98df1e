/*
 * A Swing component with one listener slot, plus the event and listener types used to report
 * numbered events from it. Setting a listener replaces the previous one, and this class never
 * fires events itself.
 */
package com.cymevel.wow.gui.client;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JComponent;

public class WowActiveX extends JComponent {

    private WowActiveXListener listener;

    public static class WowActiveXEvent extends EventObject {
        /**
         * Package-visible, so code in this package can read the id without the getter.
         */
        int eventId;

        public WowActiveXEvent(Object source, int eventId) {
            super(source);
            this.eventId = eventId;
        }

        /**
         * @return the eventId
         */
        public int getEventId() {
            return eventId;
        }
    }

    public interface WowActiveXListener extends EventListener {
        void activeXEvent(WowActiveXEvent e);
    }

    /**
     * @return the listener
     */
    public WowActiveXListener getListener() {
        return listener;
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(final WowActiveXListener listener) {
        this.listener = listener;
    }
}

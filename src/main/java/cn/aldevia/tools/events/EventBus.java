/*
 * Maps each event type string to a list of listeners; dispatchEvent calls the listeners of the
 * event's type synchronously on the calling thread, in registration order.
 */
package cn.aldevia.tools.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    protected final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<String, List<EventListener>>();

    public void addEventListener(String event, EventListener listener) {
        List<EventListener> list;
        if (this.listeners.containsKey(event)) {
            list = this.listeners.get(event);
        } else {
            // Per-type lists are plain ArrayLists; dispatch iterates over a copy of the list.
            list = new ArrayList<EventListener>();
            this.listeners.put(event, list);
        }
        // Duplicates are ignored, so adding the same listener twice still yields one call per
        // dispatch.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Removes the listener from every type; type entries left empty stay in the map.
     */
    public void removeEventListener(EventListener listener) {
        for (String event : listeners.keySet()) {
            removeEventListener(event,listener);
        }
    }

    public void removeEventListener(String event, EventListener listener) {
        if (this.listeners.containsKey(event)) {
            this.listeners.get(event).remove(listener);
        }
    }

    public void removeEventListeners() {
        for (String event : listeners.keySet()) {
            listeners.get(event).clear();
            // ConcurrentHashMap key iterators tolerate removal during iteration, so this loop does
            // not throw ConcurrentModificationException.
            listeners.remove(event);
        }
    }

    public void dispatchEvent(Event evt) {
        String event = evt.getType();
        if (this.listeners.containsKey(event)) {
            List<EventListener> list = this.listeners.get(event);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Iterating a copy lets a listener add or remove listeners during dispatch; an
            // exception thrown by a listener skips the ones after it.
            for (EventListener l : new ArrayList<EventListener>(list)) {
                l.performed(evt);
            }
        }
    }
}

/*
 * Base event holding the sender object and the type string that EventBus uses to pick listeners.
 */
package cn.aldevia.tools.events;

public class Event {
    protected Object sender;

    protected String type;

    public Event(Object sender, String type) {
        this.sender = sender;
        this.type = type;
    }

    public Object getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }
}

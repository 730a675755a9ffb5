/*
 * Eager singleton of EventBus: the private constructor forces every caller through getInstance, so
 * all callers share one bus.
 */
package cn.aldevia.tools.events;

/**
 * The app-wide instance of the string-typed EventBus, shared by the Bluetooth helper and the H5
 * bridge.
 */
public class EventBusUtils extends EventBus {

    private static final EventBusUtils INSTANCE = new EventBusUtils();

    private EventBusUtils() {
    }

    public static EventBusUtils getInstance() {
        return INSTANCE;
    }
}

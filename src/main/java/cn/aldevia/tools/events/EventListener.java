/*
 * Callback that EventBus.dispatchEvent calls with each event of a registered type.
 */
package cn.aldevia.tools.events;

public interface EventListener {
    void performed(Event evt);
}

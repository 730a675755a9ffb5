/*
 * Carries one public boolean, enabled, set at construction and writable afterwards.
 */
package cn.aldevia.smarthome_v2_android.event;

public class HomeBottomRecyclerViewSlidingEvent {

    public boolean enabled;

    public HomeBottomRecyclerViewSlidingEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

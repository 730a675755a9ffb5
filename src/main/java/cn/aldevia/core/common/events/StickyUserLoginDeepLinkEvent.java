/*
 * Event whose payload is fixed at construction, while its position can be set afterwards and reads
 * 0 until then.
 */
package cn.aldevia.core.common.events;

import cn.aldevia.lib.android.core.common.events.BaseEvent;

/**
 * Deep link that waits, as a sticky event, for the user to log in; position is the main tab to open.
 */
public class StickyUserLoginDeepLinkEvent extends BaseEvent {

    private final String payload;
    /**
     * Not final, so a receiver can fill the tab position into the same event instance.
     */
    private int position;

    public StickyUserLoginDeepLinkEvent(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

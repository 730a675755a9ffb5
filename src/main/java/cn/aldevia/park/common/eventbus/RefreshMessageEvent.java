/*
 * Pairs a numeric message type with a string naming where the refresh came from.
 */
package cn.aldevia.park.common.eventbus;

public class RefreshMessageEvent {
    public int type;
    public String from;

    public RefreshMessageEvent(int type, String from) {
        this.type = type;
        this.from = from;
    }
}

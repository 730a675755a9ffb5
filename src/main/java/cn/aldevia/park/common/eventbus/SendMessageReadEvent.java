/*
 * Carries one integer message type and nothing else.
 */
package cn.aldevia.park.common.eventbus;

public class SendMessageReadEvent {
    public int messageType;

    public SendMessageReadEvent(int messageType) {
        this.messageType = messageType;
    }
}

/*
 * A field-free marker; only its type carries meaning to receivers.
 */
package cn.aldevia.park.common.eventbus;

public class RefreshFaceCollectEvent {
    public RefreshFaceCollectEvent() {
    }
}

/*
 * A field-free marker; receivers react to its type alone.
 */
package cn.aldevia.park.common.eventbus;

public class RefreshIdentityEvent {
    public RefreshIdentityEvent() {
    }
}

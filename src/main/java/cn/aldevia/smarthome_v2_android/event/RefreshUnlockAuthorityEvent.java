/*
 * Holds no data; only the type of an instance carries meaning.
 */
package cn.aldevia.smarthome_v2_android.event;

public class RefreshUnlockAuthorityEvent {

    public RefreshUnlockAuthorityEvent() {}
}

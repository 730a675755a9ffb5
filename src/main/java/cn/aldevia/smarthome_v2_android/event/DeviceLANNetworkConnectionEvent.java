/*
 * Carries one public boolean, needLANConnection, set by the constructor but writable afterwards.
 */
package cn.aldevia.smarthome_v2_android.event;

public class DeviceLANNetworkConnectionEvent {
    public boolean needLANConnection;

    public DeviceLANNetworkConnectionEvent(boolean needLANConnection) {
        this.needLANConnection = needLANConnection;
    }
}

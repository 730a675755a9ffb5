/*
 * Carries one show flag, set by the constructor, read through isShow and replaceable through
 * setShow.
 */
package cn.aldevia.smarthome_v2_android.event;

public class DeviceTypeEvent {
    private boolean mShow;

    public DeviceTypeEvent(boolean show) {
        mShow = show;
    }

    public boolean isShow() {
        return mShow;
    }

    public void setShow(boolean show) {
        mShow = show;
    }
}

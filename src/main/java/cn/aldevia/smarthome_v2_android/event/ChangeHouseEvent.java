/*
 * Carries one public boolean flag, isHouseList, set at construction and writable afterwards.
 */
package cn.aldevia.smarthome_v2_android.event;

public class ChangeHouseEvent {
    public boolean isHouseList;

    public ChangeHouseEvent(boolean isHouseList) {
        this.isHouseList = isHouseList;
    }
}

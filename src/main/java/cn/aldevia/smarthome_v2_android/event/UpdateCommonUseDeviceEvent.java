/*
 * Carries no data; an instance signals only by its type.
 */
package cn.aldevia.smarthome_v2_android.event;

public class UpdateCommonUseDeviceEvent {
    public UpdateCommonUseDeviceEvent() {

    }
}

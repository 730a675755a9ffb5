/*
 * Identifies the home and the device to remove from it.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class RemoveHomeDeviceParam {
    public String homeId;
    public String deviceId;

    public RemoveHomeDeviceParam(String homeId, String deviceId){
        this.homeId = homeId;
        this.deviceId = deviceId;
    }
}

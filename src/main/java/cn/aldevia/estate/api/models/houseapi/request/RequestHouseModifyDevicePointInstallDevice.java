/*
 * Request body for changing the devices installed at a device point. It pairs the opt value with a
 * list of HouseDevicePoint entries, both set once through the constructor.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.estate.api.models.houseapi.HouseDevicePoint;

import java.util.List;

public class RequestHouseModifyDevicePointInstallDevice {
    public int opt;
    public List<HouseDevicePoint> devices;

    public RequestHouseModifyDevicePointInstallDevice(int opt, List<HouseDevicePoint> devices) {
        this.opt = opt;
        this.devices = devices;
    }
}

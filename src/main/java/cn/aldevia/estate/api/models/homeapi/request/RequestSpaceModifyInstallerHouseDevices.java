/*
 * Request body pairing an opt integer with a list of SpaceDevicePoint entries under the key
 * devices.
 */
package cn.aldevia.estate.api.models.homeapi.request;

import cn.aldevia.estate.api.models.homeapi.SpaceDevicePoint;

import java.util.List;

public class RequestSpaceModifyInstallerHouseDevices {
    public int opt;

    public List<SpaceDevicePoint> devices;
}

/*
 * Names a home and the device ids whose authority is to be deleted; the list is stored as passed
 * in and is not copied.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import java.util.List;

public class DeleteDeviceAuthorityParam {

    public String homeId;
    public List<String> deviceIds;

    public DeleteDeviceAuthorityParam(String homeId, List<String> deviceIds){
        this.homeId = homeId;
        this.deviceIds = deviceIds;
    }
}

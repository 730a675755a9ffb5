/*
 * Changes one member's device rights in a home; the constructor sets only the ids, so
 * isControllAllDevice stays false and deviceAuthorityList stays null until assigned.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import java.util.List;

public class UpdateMemberDevicePermissionsParam {

    public String homeId;
    public String userId;

    public boolean isControllAllDevice;
    public List<DeviceAuthority> deviceAuthorityList;


    public UpdateMemberDevicePermissionsParam(String homeId, String userId){
        this.homeId = homeId;
        this.userId = userId;
    }
}

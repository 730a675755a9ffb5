/*
 * Names the home and the member whose device permissions are requested.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class MemberDevicePermissionsParam {
    public String homeId;
    public String userId;

    public MemberDevicePermissionsParam(String homeId, String userId){
        this.homeId = homeId;
        this.userId = userId;
    }

}

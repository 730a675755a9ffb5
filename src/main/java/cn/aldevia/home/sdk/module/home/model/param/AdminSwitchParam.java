/*
 * Names the home and the user for an admin switch request.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class AdminSwitchParam {
    public String homeId;
    public String userId;

    public AdminSwitchParam(String homeId, String userId){
        this.homeId = homeId;
        this.userId = userId;
    }
}

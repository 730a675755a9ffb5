/*
 * Holds the id of the home whose device list is requested.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class HomeDeviceListParam {
    public String homeId;

    public HomeDeviceListParam(String homeId){
        this.homeId = homeId;
    }
}

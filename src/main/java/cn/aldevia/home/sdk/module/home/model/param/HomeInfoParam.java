/*
 * Holds the id of the home whose info is requested.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class HomeInfoParam {
    public String homeId;

    public HomeInfoParam(String homeId){
        this.homeId = homeId;
    }
}

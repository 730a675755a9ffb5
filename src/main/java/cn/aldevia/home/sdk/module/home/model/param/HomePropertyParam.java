/*
 * Holds the id of the home whose properties are read.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class HomePropertyParam {
    public String homeId;

    public HomePropertyParam(String homeId){
        this.homeId = homeId;
    }
}

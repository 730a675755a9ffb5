/*
 * Names the home to return by id, set through the constructor.
 */
package cn.aldevia.home.sdk.module.house.model.param;

public class ReturnHomeParam {

    public String homeId;

    public ReturnHomeParam(String homeId) {
        this.homeId = homeId;
    }
}

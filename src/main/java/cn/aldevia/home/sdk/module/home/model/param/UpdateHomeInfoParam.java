/*
 * Carries a home id and the new name for that home.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class UpdateHomeInfoParam {
    public String homeId;
    public String name;

    public UpdateHomeInfoParam(String homeId, String name){
        this.homeId = homeId;
        this.name = name;
    }
}

/*
 * Updates home properties; the constructor does not set properties, so it stays null until
 * assigned.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import java.util.Map;

public class UpdateHomePropertyParam {
    public String homeId;
    public Map<String, Object> properties;

    public UpdateHomePropertyParam(String homeId){
        this.homeId = homeId;
    }
}

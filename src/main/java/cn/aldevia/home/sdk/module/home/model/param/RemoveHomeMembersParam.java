/*
 * Identifies the home and the member user to remove from it.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class RemoveHomeMembersParam {
    public String homeId;
    public String userId;

    public RemoveHomeMembersParam(String homeId, String userId){
        this.homeId = homeId;
        this.userId = userId;
    }
}

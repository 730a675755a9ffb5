/*
 * Declines a home invitation by home id and invite id; the constructor does not set reason, so it
 * stays null until assigned.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class DenyHomeInvitationsParam {
    public String homeId;
    public String inviteId;
    public String reason;

    public DenyHomeInvitationsParam(String homeId, String inviteId){
        this.homeId = homeId;
        this.inviteId = inviteId;
    }
}

/*
 * Carries the home id and invitation id that are needed to accept a home invitation.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class AcceptHomeInvitationsParam {
    public String homeId;
    public String inviteId;

    public AcceptHomeInvitationsParam(String homeId, String inviteId){
        this.homeId = homeId;
        this.inviteId = inviteId;
    }
}

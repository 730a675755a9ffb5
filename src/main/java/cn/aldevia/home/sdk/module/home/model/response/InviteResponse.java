/*
 * Wraps the id of one invite, set once through the constructor.
 */
package cn.aldevia.home.sdk.module.home.model.response;

public class InviteResponse {

    public String inviteId;

    public InviteResponse(String inviteId) {
        this.inviteId = inviteId;
    }
}

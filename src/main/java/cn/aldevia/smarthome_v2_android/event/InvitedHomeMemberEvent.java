/*
 * Three public strings, home id, home name and invite id, set by the constructor in that order.
 */
package cn.aldevia.smarthome_v2_android.event;

public class InvitedHomeMemberEvent {
    public String homeId;
    public String homeName;
    public String inviteId;

    public InvitedHomeMemberEvent(String homeId, String homeName, String inviteId) {
        this.homeId = homeId;
        this.homeName = homeName;
        this.inviteId = inviteId;
    }
}

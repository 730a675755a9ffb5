/*
 * Payload type of ResponseSpaceTransferHomeManager, holding one invite_id string.
 */
package cn.aldevia.estate.api.models.homeapi;

import com.google.gson.annotations.SerializedName;

public class SpaceTransferHomeInvite {
    @SerializedName("invite_id")
    public String inviteId;
}

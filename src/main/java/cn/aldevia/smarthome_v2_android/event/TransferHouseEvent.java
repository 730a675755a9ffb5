/*
 * Model for a house transfer record whose private fields Gson can fill from JSON; seven use
 * SerializedName for snake_case keys, while opt and status match their own names.
 */
package cn.aldevia.smarthome_v2_android.event;

import com.google.gson.annotations.SerializedName;

public class TransferHouseEvent {

    @SerializedName("home_id")
    private String homeId;
    /**
     * The from and to ids are ints here, while TransferAdminEvent keeps its ids as strings.
     */
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("to_id")
    private int toId;
    @SerializedName("from_name")
    private String fromName;
    @SerializedName("to_name")
    private String toName;
    @SerializedName("invite_id")
    private String inviteId;
    @SerializedName("home_name")
    private String homeName;
    /**
     * No annotation, so the JSON key must be exactly opt; the same holds for status below.
     */
    private String opt;
    /**
     * An int, so it stays zero when never set.
     */
    private int status;

    /**
     * The getters and setters below only read and write fields, with no checks or conversion.
     */
    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

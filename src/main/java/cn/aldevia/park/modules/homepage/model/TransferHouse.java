/*
 * Gson data holder for a house transfer or invite record, with a sender (from), a receiver (to),
 * the home concerned, an invite id, an operation string and a status. Snake_case JSON keys map to
 * camelCase fields through SerializedName, and every field has a plain getter and setter.
 */
package cn.aldevia.park.modules.homepage.model;

import com.google.gson.annotations.SerializedName;

public class TransferHouse {

    /**
     * The from_id and to_id keys hold numbers (int), while home_id and invite_id are strings.
     */
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("from_name")
    private String fromName;
    @SerializedName("home_id")
    private String homeId;
    @SerializedName("home_name")
    private String homeName;
    @SerializedName("invite_id")
    private String inviteId;
    /**
     * opt and status have no SerializedName, so with Gson's default naming their JSON keys are the
     * field names themselves.
     */
    private String opt;
    private int status;
    @SerializedName("to_id")
    private int toId;
    @SerializedName("to_name")
    private String toName;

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

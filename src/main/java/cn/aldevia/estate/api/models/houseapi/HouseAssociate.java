/*
 * Links a resident to one house and home with role values, and appears as the entries of
 * HouseResident.houses.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseAssociate {
    public String id;
    @SerializedName("home_id")
    public String homeId;
    /**
     * userRole is an int defaulting to 0, while homeRole and pushAck are boxed and stay null when
     * absent.
     */
    @SerializedName("user_role")
    public int userRole;
    @SerializedName("home_role")
    public Integer homeRole;
    @SerializedName("push_ack")
    public Boolean pushAck;
}

/*
 * Holds one band alarm record as mapped by Gson, plus a local isExpand flag.
 */
package cn.aldevia.estate.api.models.bandapi;

import com.google.gson.annotations.SerializedName;

public class BandAlarmData {
    public String name;
    @SerializedName("is_read")
    public int isRead;
    public String info;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("alerts_id")
    public String alertsId;
    @SerializedName("user_id")
    public String userId;
    public String time;

    /**
     * Starts false; it has no SerializedName, so Gson maps it under the name isExpand.
     */
    public boolean isExpand = false;
}

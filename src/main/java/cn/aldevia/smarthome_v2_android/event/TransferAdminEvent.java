/*
 * Public fields, five of them mapped by Gson's SerializedName to snake_case JSON names, while
 * alreadyRefreshHome and userName keep their own names.
 */
package cn.aldevia.smarthome_v2_android.event;

import com.google.gson.annotations.SerializedName;

public class TransferAdminEvent {

    public boolean alreadyRefreshHome;

    @SerializedName("home_id")
    public String homeId;
    @SerializedName("home_name")
    public String homeName;
    @SerializedName("from_name")
    public String fromName;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("from_id")
    public String fromId;
    public String userName;

}

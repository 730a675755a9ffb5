/*
 * Base record with a device id, an authority string and an optional sub role, which Device and
 * DeviceHome inherit.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceAuthority {
    /**
     * Accepts "device_id" or "id"; if both appear, Gson keeps whichever comes last, and it always
     * writes "device_id".
     */
    @SerializedName(value = "device_id", alternate = "id")
    public int id;
    public String authority;
    /**
     * Boxed, so a missing sub_role stays null rather than reading as 0.
     */
    @SerializedName("sub_role")
    public Integer subRole;
}

/*
 * Request body listing the invite codes of several share records to delete in one call.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeviceDeleteShareRecords {
    @SerializedName("invite_codes")
    public List<String> inviteCodes;
}

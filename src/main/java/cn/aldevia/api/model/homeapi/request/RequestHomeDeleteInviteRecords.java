/*
 * Request body listing several invitation record IDs to delete in one call.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 删除邀请记录
 */

public class RequestHomeDeleteInviteRecords {
    @SerializedName("id_list")
    public List<String> idList;
}

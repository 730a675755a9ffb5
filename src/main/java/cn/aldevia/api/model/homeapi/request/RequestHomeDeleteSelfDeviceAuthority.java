/*
 * Request body listing the current user's devices whose authority should be removed.
 */
package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 删除当前用户设备权限
 */
public class RequestHomeDeleteSelfDeviceAuthority {
    @SerializedName("device_id_list")
    public List<String> deviceIds;
}

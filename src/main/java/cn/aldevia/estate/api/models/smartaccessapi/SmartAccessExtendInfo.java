/*
 * Extension block nested as extend_info in both open-door QR code requests. Its fields use wrapper
 * and String types, so any left null are left out by Gson's default serialization instead of being
 * sent as zero.
 */
package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartAccessExtendInfo {
    /**
     * 申请来源
     */
    public String source;

    /**
     * 过期时间
     */
    @SerializedName("expired_time")
    public String expiredTime;

    /**
     * 生效时间
     */
    @SerializedName("effective_time")
    public String effectiveTime;

    /**
     * 设备eiotids
     */
    @SerializedName("device_id")
    public List<Integer> deviceIds;

    /**
     * 有效时长: 单位s 秒
     */
    @SerializedName("effective_duration")
    public Integer effectiveDuration;
}

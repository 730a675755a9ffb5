/*
 * Stream addresses returned for a monitor, each URL flavour bound to its own snake_case key; it is
 * the payload type of ResponseMonitorGetVideo.
 */
package cn.aldevia.estate.api.models.monitorapi;

import com.google.gson.annotations.SerializedName;

public class MonitorVideo {
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_flv_url")
    public String videoFlvUrl;
    @SerializedName("video_hls_url")
    public String hlsUrl;
    /**
     * Deprecated only at the Java level; Gson still fills it from the JSON.
     */
    @SerializedName("video_hls_url_public")
    @Deprecated
    public String hlsUrlPublic;

    @SerializedName("video_rtmp_url")
    public String rtmpUrl;
    @SerializedName("video_rtmp_url_public")
    @Deprecated
    public String rtmpUrlPublic;
}

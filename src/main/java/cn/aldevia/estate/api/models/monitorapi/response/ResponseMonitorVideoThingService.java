/*
 * Reply to a thing service call; the video details come nested in output, a MonitorVideoData whose
 * data field holds the URLs.
 */
package cn.aldevia.estate.api.models.monitorapi.response;

import cn.aldevia.estate.api.models.monitorapi.MonitorVideoData;

import com.google.gson.annotations.SerializedName;

public class ResponseMonitorVideoThingService {
    @SerializedName("thing_id")
    public String thingId;
    public String code;
    public String xnms;
    public MonitorVideoData output;
}

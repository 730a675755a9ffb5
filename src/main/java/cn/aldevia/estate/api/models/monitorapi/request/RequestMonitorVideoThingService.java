/*
 * Body for a thing service call; inputs serialises as a flat JSON object of string values, and
 * version is "V3.5" unless the caller replaces it.
 */
package cn.aldevia.estate.api.models.monitorapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RequestMonitorVideoThingService {
    @SerializedName("thing_id")
    public String thingId;
    public String service;
    public Map<String, String> inputs;
    public String xnms;
    public String version = "V3.5";
}

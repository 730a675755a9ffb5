/*
 * Describes one band: its IMEI, name, project, whether its fence is on, and nested TargetBandInfo
 * details.
 */
package cn.aldevia.estate.api.models.bandapi;

import com.google.gson.annotations.SerializedName;

public class BandData {
    public String imei;
    public String name;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("fence_open")
    public boolean fenceOpen;


    public TargetBandInfo info;
}

/*
 * Version log entry with version, title, content, download_url and a manual flag that defaults to
 * false when the key is absent.
 */
package cn.aldevia.api.model.pluginapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponseVersionLogLastInfo {

    public String version;
    public String title;
    public String content;
    @SerializedName("download_url")
    public String downloadUrl;
    public boolean manual;

}

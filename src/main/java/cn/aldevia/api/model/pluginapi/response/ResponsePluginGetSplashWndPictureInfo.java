/*
 * Picture record mapped from snake_case keys. Every field, including picture_size and create_time,
 * is kept as a string, so callers must parse any number or time themselves.
 */
package cn.aldevia.api.model.pluginapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePluginGetSplashWndPictureInfo {

    @SerializedName("picture_id")
    public String pictureId;
    @SerializedName("picture_size")
    public String pictureSize;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("picture_description")
    public String pictureDescription;
    @SerializedName("picture_url")
    public String pictureUrl;

}

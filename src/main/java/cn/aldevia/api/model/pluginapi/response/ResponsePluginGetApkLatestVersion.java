/*
 * Latest-version record mapped by Gson, holding the download url, release notes and md5 value. The
 * is_compel key fills forceUpdate, which stays false when the key is missing. The create and
 * update times are kept as raw strings.
 */
package cn.aldevia.api.model.pluginapi.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePluginGetApkLatestVersion {

    public String id;
    public String version;

    /**
     * 版本更新文件的下载地址
     */
    public String url;

    /**
     * 版本说明
     */
    public String illustration;
    /**
     * 表明版本是否需强制升级
     */
    @SerializedName("is_compel")
    public boolean forceUpdate;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("member_id")
    public String memberId;
    @SerializedName("update_time")
    public String updateTime;
    public String md5;
}

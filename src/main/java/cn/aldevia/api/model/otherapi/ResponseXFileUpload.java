/*
 * Upload result holding the file's download id and the download_url key mapped by Gson.
 */
package cn.aldevia.api.model.otherapi;

import com.google.gson.annotations.SerializedName;

public class ResponseXFileUpload {
    // 文件下载id
    public String id;
    // 文件下载地址
    @SerializedName("download_url")
    public String downloadUrl;

}

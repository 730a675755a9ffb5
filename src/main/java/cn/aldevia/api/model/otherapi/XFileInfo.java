package cn.aldevia.api.model.otherapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One file record as returned by the file listing.
 */
public class XFileInfo {
    // 文件ID
    public String id;


    /**
     * 是否开启访问权限, true 允许任何人访问,false 仅为您自己访问
     */
    @SerializedName("public_read")
    public boolean publicRead;

    /**
     * 文件名称, string
     */
    public String name;

    /**
     * 文件创建时间, string
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * 平台的下载地址, string
     */
    @SerializedName("xlink_url")
    public String xlinkUrl;

    /**
     * 文件实际存放的地址, string
     */
    @SerializedName("real_url")
    public String realUrl;

    /**
     * 下载次数, number
     */
    @SerializedName("download_times")
    public int downloadTimes;

    /**
     * 文件ower id, null表示无ower id
     */
    @SerializedName("ower")
    public String owner;

    /**
     * ower类型, null表示无ower type
     */
    @SerializedName("ower_type")
    public String ownerType;

    /**
     * 文件md5值, string
     */
    public String md5;

    /**
     * 文件大小, long
     */
    public long size;

    /**
     * 文件操作记录
     */
    public List<XFileUpdateLog> updateLog;
}

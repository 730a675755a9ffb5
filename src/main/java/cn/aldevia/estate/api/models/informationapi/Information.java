/*
 * Gson model of one announcement. Each field is filled from the JSON key named in its annotation,
 * while creator has no annotation and is read from a key spelled like the field. When a key is
 * absent, contentSource and readCount stay 0 and isRead stays false, but the boxed projectRange
 * stays null.
 */
package cn.aldevia.estate.api.models.informationapi;

import com.google.gson.annotations.SerializedName;

public class Information {
    /**
     * 公告id
     */
    @SerializedName("information_id")
    public String messageId;

    /**
     * 主图片
     */
    @SerializedName("main_picture")
    public String messageImg;

    /**
     * 标题
     */
    @SerializedName("title")
    public String messageTitle;

    /**
     * 摘要
     */
    @SerializedName("summary")
    public String messageIntro;

    /**
     * 内容
     */
    @SerializedName("content")
    public String messageContent;

    /**
     * 内容来源
     */
    @SerializedName("content_source")
    public int contentSource;

    /**
     * 项目的范围
     */
    @SerializedName("project_range")
    public Integer projectRange;

    /**
     * 发布时间
     */
    @SerializedName("release_time")
    public String time;

    /**
     * 是否已读
     */
    @SerializedName("is_read")
    public boolean isRead;

    /**
     * 阅读数量
     */
    @SerializedName("page_view")
    public int readCount;

    /**
     * 创建人
     */
    public String creator;

    /**
     * Explicit no-argument constructor that Gson can use to create an instance before it sets the
     * fields.
     */
    public Information() {
    }
}

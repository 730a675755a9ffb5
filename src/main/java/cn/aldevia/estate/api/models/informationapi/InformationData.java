/*
 * Holds one list result: the total count, the Information items and the unread count. The count
 * and list fields map to JSON keys of the same name.
 */
package cn.aldevia.estate.api.models.informationapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformationData {

    /**
     * 总数
     */
    public int count;
    /**
     * 资讯列表
     */
    public List<Information> list;
    /**
     * 未读消息数量
     */
    @SerializedName("unread_count")
    public int unreadCount;
}

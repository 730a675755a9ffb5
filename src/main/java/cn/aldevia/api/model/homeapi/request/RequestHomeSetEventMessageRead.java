package cn.aldevia.api.model.homeapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设置家庭内事件消息为已读
 */

public class RequestHomeSetEventMessageRead {

    /**
     * 消息ID列表
     */
    @SerializedName("read_ids")
    public List<String> messageIds;

    /**
     * 是否全部已读
     */
    @SerializedName("read_all")
    public Boolean isReadAll;
}

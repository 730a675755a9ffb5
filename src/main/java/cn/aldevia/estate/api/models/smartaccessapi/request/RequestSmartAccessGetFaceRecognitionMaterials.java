/*
 * Query extending RequestQuery with a person_id filter and a channel_id that stays 1 unless a
 * caller overwrites it.
 */
package cn.aldevia.estate.api.models.smartaccessapi.request;

import cn.aldevia.api.model.common.RequestQuery;

import com.google.gson.annotations.SerializedName;

public class RequestSmartAccessGetFaceRecognitionMaterials extends RequestQuery {

    /**
     * person_id	string
     * 	通用的eiotId
     */
    @SerializedName("person_id")
    public String personId;

    /**
     * 默认写死 1 -- 名单
     */
    @SerializedName("channel_id")
    public int channelId = 1;
}

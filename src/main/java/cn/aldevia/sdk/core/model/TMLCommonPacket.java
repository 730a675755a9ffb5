/*
 * Adds a data_content string on top of the timestamp and flag fields. Each hook runs its parent's
 * version first and then handles data_content, so JSON output, copying, equality and hashing cover
 * all three fields. T has to be the concrete subclass, because generateInstance casts the parent's
 * instance to it.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * <p>功能 TML公有数据包</p>
 * <p>
 * T为主动上报的数据点数据类型或属性Command数据包的类型, T.class.isInstance(this) == true
 */
public abstract class TMLCommonPacket<T extends TMLCommonPacket> extends AbsThingModel<T> {
    private static final String JSON_FIELD_DATA_CONTENT = "data_content";

    private String dataContent;

    @Override
    protected void copy(T dest, T src, boolean isUpdate) {
        // The parent copies the timestamp and flag first, and then the content is copied over.
        super.copy(dest, src, isUpdate);

        dest.setDataContent(src.getDataContent());
    }

    @Override
    protected T generateInstance(JSONObject jsonObject) {
        // createInstance must return a TMLCommonPacket subtype, or this cast fails.
        TMLCommonPacket instance = (TMLCommonPacket) super.generateInstance(jsonObject);
        if (jsonObject != null) {
            instance.setDataContent(jsonObject.optString(JSON_FIELD_DATA_CONTENT));
        }
        return (T) instance;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        super.putJson(jsonBuilder);
        // The content is passed through StringUtil.wrapEmptyString before it is written.
        jsonBuilder.put(JSON_FIELD_DATA_CONTENT, StringUtil.wrapEmptyString(dataContent));
    }

    @Override
    protected boolean isFieldEquals(T obj) {
        // Both fields must match the parent check, and the content is compared through
        // CommonUtil.isObjEquals.
        return super.isFieldEquals(obj) && CommonUtil.isObjEquals(obj.getDataContent(), dataContent);
    }

    @Override
    protected int generateHashCode(int superHashCode) {
        int hashCode = super.generateHashCode(superHashCode);
        // A null content adds 0. Flag 0, timestamp 5 and null content give a hash of 5.
        hashCode += dataContent != null ? dataContent.hashCode() : 0;
        return hashCode;
    }

    /**
     * 获取数据内容
     */
    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }
}

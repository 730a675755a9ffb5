/*
 * Thing-model packet that carries one payload string on top of the fields handled by
 * AbsThingModel. Each override calls the superclass first and then handles payload. That way
 * copying, JSON reading and writing, equality and hashing all cover the inherited fields plus this
 * one.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * TML属性发布
 */
public class XLinkTMLAttributePublish extends AbsThingModel<XLinkTMLAttributePublish> {

    private static final String JSON_FIELD_PAYLOAD = "payload";

    private String payload;

    @Override
    protected XLinkTMLAttributePublish createInstance() {
        return new XLinkTMLAttributePublish();
    }

    @Override
    protected void copy(XLinkTMLAttributePublish target, XLinkTMLAttributePublish source, boolean isCloneSubField) {
        super.copy(target, source, isCloneSubField);
        // Strings are immutable, so copying the reference is enough whether or not isCloneSubField
        // asks for deep copies.
        target.payload = source.payload;
    }

    @Override
    protected XLinkTMLAttributePublish generateInstance(JSONObject jsonObject) {
        XLinkTMLAttributePublish xLinkTMLAttributePublish = super.generateInstance(jsonObject);
        // With a null JSON object, the instance built by the superclass is returned with payload
        // left null.
        if (jsonObject != null) {
            xLinkTMLAttributePublish.payload = jsonObject.optString(JSON_FIELD_PAYLOAD);
        }
        return xLinkTMLAttributePublish;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        super.putJson(jsonBuilder);
        jsonBuilder.put(JSON_FIELD_PAYLOAD, StringUtil.wrapEmptyString(payload));
    }

    @Override
    protected boolean isFieldEquals(XLinkTMLAttributePublish comparator) {
        return super.isFieldEquals(comparator) && CommonUtil.isObjEquals(comparator.payload, payload);
    }

    @Override
    protected int generateHashCode(int result) {
        result = super.generateHashCode(result);
        // A null payload adds nothing, so the result equals the superclass hash alone.
        result += payload != null ? payload.hashCode() : 0;
        return result;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}

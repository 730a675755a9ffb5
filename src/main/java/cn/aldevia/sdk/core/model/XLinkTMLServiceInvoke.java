/*
 * Service-invocation packet that extends TMLCommonPacket with a service name. Each override calls
 * TMLCommonPacket before handling serviceName. Cloning, JSON conversion under the key
 * service_name, equality and hashing therefore cover both the inherited fields and this one.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * 服务调用
 */
public class XLinkTMLServiceInvoke extends TMLCommonPacket<XLinkTMLServiceInvoke> {

    /**
     * 服务调用名称
     */
    private static final String JSON_FIELD_SERVICE_NAME = "service_name";

    private String serviceName;

    @Override
    protected XLinkTMLServiceInvoke createInstance() {
        return new XLinkTMLServiceInvoke();
    }

    @Override
    protected void copy(XLinkTMLServiceInvoke target, XLinkTMLServiceInvoke source, boolean isCloneSubField) {
        super.copy(target, source, isCloneSubField);
        // The name is an immutable String, so the reference copy also serves a deep clone.
        target.serviceName = source.serviceName;
    }

    @Override
    protected XLinkTMLServiceInvoke generateInstance(JSONObject jsonObject) {
        XLinkTMLServiceInvoke xLinkTMLServiceInvoke = super.generateInstance(jsonObject);
        // Only a non-null JSON object sets serviceName; otherwise it stays null.
        if (jsonObject != null) {
            xLinkTMLServiceInvoke.serviceName = jsonObject.optString(JSON_FIELD_SERVICE_NAME);
        }
        return xLinkTMLServiceInvoke;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        super.putJson(jsonBuilder);
        jsonBuilder.put(JSON_FIELD_SERVICE_NAME, StringUtil.wrapEmptyString(serviceName));
    }

    @Override
    protected boolean isFieldEquals(XLinkTMLServiceInvoke comparator) {
        // The inherited comparison runs first, and serviceName is compared only when that passes.
        return super.isFieldEquals(comparator) && CommonUtil.isObjEquals(comparator.serviceName, serviceName);
    }

    @Override
    protected int generateHashCode(int result) {
        result = super.generateHashCode(result);
        // A null name adds 0 to the sum.
        result += serviceName != null ? serviceName.hashCode() : 0;
        return result;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}

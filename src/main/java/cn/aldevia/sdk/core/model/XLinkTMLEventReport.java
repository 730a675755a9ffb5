/*
 * Thing-model event packet that adds an event name and an event content, both strings, to the
 * AbsThingModel fields. Every override calls the superclass first and then handles the two
 * strings. generateInstance reads and putJson writes the same keys, event_name and event_content.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * TML事件上报
 */
public class XLinkTMLEventReport extends AbsThingModel<XLinkTMLEventReport> {

    /**
     * 事件名称
     */
    private static final String JSON_FIELD_EVENT_NAME = "event_name";

    /**
     * 事件内容
     */
    private static final String JSON_FIELD_EVENT_CONTENT = "event_content";

    private String eventName;

    private String eventContent;

    @Override
    protected XLinkTMLEventReport createInstance() {
        return new XLinkTMLEventReport();
    }

    @Override
    protected void copy(XLinkTMLEventReport target, XLinkTMLEventReport source, boolean isCloneSubField) {
        super.copy(target, source, isCloneSubField);
        // Both strings are copied by reference, which is enough for immutable values whatever
        // isCloneSubField is.
        target.eventName = source.eventName;
        target.eventContent = source.eventContent;
    }

    @Override
    protected XLinkTMLEventReport generateInstance(JSONObject jsonObject) {
        XLinkTMLEventReport xLinkTMLEventReport = super.generateInstance(jsonObject);
        // A null JSON object leaves both strings null on the instance built by the superclass.
        if (jsonObject != null) {
            xLinkTMLEventReport.eventName = jsonObject.optString(JSON_FIELD_EVENT_NAME);
            xLinkTMLEventReport.eventContent = jsonObject.optString(JSON_FIELD_EVENT_CONTENT);
        }
        return xLinkTMLEventReport;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        super.putJson(jsonBuilder);
        jsonBuilder.put(JSON_FIELD_EVENT_NAME, StringUtil.wrapEmptyString(eventName))
                .put(JSON_FIELD_EVENT_CONTENT, StringUtil.wrapEmptyString(eventContent));
    }

    @Override
    protected boolean isFieldEquals(XLinkTMLEventReport comparator) {
        // The inherited fields are checked first, and the two strings are compared only if those
        // match, because the && chain stops at the first false.
        return super.isFieldEquals(comparator)
                && CommonUtil.isObjEquals(comparator.eventName, eventName)
                && CommonUtil.isObjEquals(comparator.eventContent, eventContent);
    }

    @Override
    protected int generateHashCode(int result) {
        result = super.generateHashCode(result);
        // Each field's hash is added onto the superclass result, and a null field adds 0.
        result += eventName != null ? eventName.hashCode() : 0;
        result += eventContent != null ? eventContent.hashCode() : 0;
        return result;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }
}

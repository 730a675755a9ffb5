/*
 * One event definition: bilingual name, event key, and the JSON list under extra read into extras
 * as ThingModelField entries.
 */
package cn.aldevia.estate.api.models.productapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 事件表
 */
public class ThingModelEvent {
    @SerializedName("event_name")
    public ThingModelName eventName;
    public String event;
    @SerializedName("extra")
    public List<ThingModelField> extras;
}

/*
 * Describes one state attribute with its bilingual ThingModelName, field key, ThingModelType,
 * bounds and access string.
 */
package cn.aldevia.estate.api.models.productapi;

import com.google.gson.annotations.SerializedName;

/**
 * 状态属性表
 */
public class ThingModelAttribute {
    @SerializedName("field_name")
    public ThingModelName fieldName;
    public String field;
    /**
     * default is a Java keyword, so the key is bound to defaultValue.
     */
    @SerializedName("default")
    public String defaultValue;
    /**
     * Boxed Long, so an absent bound stays null rather than 0.
     */
    public Long max;
    public Long min;
    public String symbol;
    public ThingModelType type;
    public String access;
}

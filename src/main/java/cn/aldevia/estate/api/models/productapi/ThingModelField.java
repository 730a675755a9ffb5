/*
 * Field used in service inputs, outputs and event extras.
 */
package cn.aldevia.estate.api.models.productapi;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ThingModelField {
    @SerializedName("field_name")
    public ThingModelName fieldName;
    public String field;
    /**
     * Primitive ints, unlike the Long bounds on ThingModelAttribute, so a missing max or min reads
     * as 0.
     */
    public int max;
    public int min;
    public boolean require;
    public Map<String, Object> extend;
    public ThingModelType type;
}

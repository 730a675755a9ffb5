/*
 * One attribute of a device point: a field key paired with its field_name value.
 */
package cn.aldevia.estate.api.models.houseapi;

import com.google.gson.annotations.SerializedName;

public class HouseDevicePointAttribute {
    public String field;
    @SerializedName("field_name")
    public String fieldName;
}

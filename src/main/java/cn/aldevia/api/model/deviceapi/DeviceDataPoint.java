/*
 * Gson model of one data point definition: its name, type and range, flags for reading, writing,
 * collecting and system use, and a nested UI visibility object.
 */
package cn.aldevia.api.model.deviceapi;

import com.google.gson.annotations.SerializedName;

public class DeviceDataPoint {
    public String id;
    public String name;
    public String description;
    public int type;
    /**
     * max and min are plain longs taken from the JSON; nothing here checks that min is at or below
     * max.
     */
    public long max;
    public long min;
    public String symbol;
    @SerializedName("field_name")
    public String fieldName;
    @SerializedName("is_collect")
    public boolean isCollect;
    public String expression;
    @SerializedName("default_value")
    public String defaultValue;
    @SerializedName("is_read")
    public boolean isRead;
    @SerializedName("is_write")
    public boolean isWrite;
    @SerializedName("is_system")
    public boolean isSystem;
    public int source;
    public short index;
    @SerializedName("ui_visible")
    public DeviceDataPointUiVisible uiVisible;
}

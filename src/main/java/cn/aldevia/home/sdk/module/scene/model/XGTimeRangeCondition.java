/*
 * Condition tagged time_range that holds a week value and a clock window. startTime and endTime
 * are read and written under the JSON keys clock_begin and clock_end.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XGTimeRangeCondition implements XGCondition {
    public final String type = "time_range";
    public Params params;

    public static class Params implements Serializable {
        public String week;
        @SerializedName("clock_begin")
        public String startTime;
        @SerializedName("clock_end")
        public String endTime;
    }
}

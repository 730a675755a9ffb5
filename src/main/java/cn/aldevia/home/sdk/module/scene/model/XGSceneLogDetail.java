/*
 * Models the detailed record of one scene run: the devices involved, and the trigger, conditions,
 * actions and push message as they were logged. Triggers, conditions and actions are typed through
 * empty nested interfaces, with one nested class per variant carrying a constant type tag: timer,
 * tml, time_range, tml_attribute, scene, scene_enable or invoke_service. These tags match the ones
 * on the scene model classes, but the log variants add run data such as current values, times,
 * scene names and results.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XGSceneLogDetail {
    public String id;
    @SerializedName("log_id")
    public String logId;
    @SerializedName("scene_id")
    public String sceneId;
    public String name;
    /**
     * Devices in the run, each identified by id, name, MAC and product id.
     */
    public List<Device> devices;

    @SerializedName("create_time")
    public String createTime;
    public Trigger trigger;
    public List<Condition> conditions;
    public List<Action> actions;
    /**
     * Push carries the same content and app_id pair as XGPushConfig, but as a single object rather
     * than a keyed map.
     */
    public Push push;

    public static class Device {
        public String id;
        public String name;
        public String mac;

        @SerializedName("product_id")
        public String productId;
    }

    public static class Push {
        public String content;
        @SerializedName("app_id")
        public String appId;
    }

    /**
     * Empty marker interfaces; an instance's concrete class and its type string show which variant
     * it is.
     */
    public interface Trigger {
    }

    public interface Condition {
    }

    public interface Action {
    }

    public static class TimerTrigger implements Trigger {
        public final String type = "timer";
        public String cron;
    }

    public static class TimeRangeCondition implements Condition {
        public final String type = "time_range";
        /**
         * Reuses XGTimeRangeCondition.Params, so the week and clock window use the same
         * clock_begin and clock_end JSON keys.
         */
        public XGTimeRangeCondition.Params params;
    }

    public static class ThingsCondition implements Condition {
        public final String type = "tml_attribute";
        public String xnms;
        @SerializedName("thing_id")
        public String thingId;
        @SerializedName("field_list")
        public List<ConditionField> fieldList;
    }

    public static class ConditionField {
        public String field;
        @SerializedName("compare_value")
        public String compareValue;
        @SerializedName("compare_type")
        public XGRestfulEnum.ConditionCompareType compareType;
        /**
         * Records the field's current value next to the expected compareValue and compare type.
         */
        @SerializedName("current_value")
        public String currentValue;
    }

    public static class ThingsTrigger implements Trigger {
        public final String type = "tml";

        /**
         * Holds a single comparison, while XGThingsTrigger carries a list of them inside its
         * Extra.
         */
        public ConditionField condition;
        public String time;
        public String xnms;
        @SerializedName("thing_id")
        public String thingId;
    }

    public static class SceneAction implements Action {
        public final String type = "scene";
        @SerializedName("scene_id")
        public String sceneId;
        /**
         * The log variants of the scene actions add the target scene's name next to its id.
         */
        @SerializedName("scene_name")
        public String sceneName;
    }

    public static class SceneEnableAction implements Action {
        public final String type = "scene_enable";
        @SerializedName("scene_id")
        public String sceneId;
        @SerializedName("scene_name")
        public String sceneName;
        public boolean enable;
    }

    public static class ThingsAction implements Action {
        public final String type = "invoke_service";
        public String xnms;
        @SerializedName("thing_id")
        public String thingId;
        /**
         * Inputs and outputs share IOField, which pairs each field with its display name, value,
         * symbol and value specs, all as Strings.
         */
        public List<IOField> inputs;
        public List<IOField> outputs;
        public String time;
        public int result;

        public static class IOField {
            public String field;
            @SerializedName("field_name")
            public String fieldName;
            public String value;
            public String symbol;
            @SerializedName("value_specs")
            public String valueSpecs;
        }
    }
}

/*
 * Gson adapters that turn polymorphic scene and scene-log JSON into concrete model classes. Each
 * deserializer reads the object's string "type" member, picks the matching subclass and hands the
 * same JSON back to the Gson context with that class as the target. An unlisted type yields null.
 * The serializers pass the object straight to the context. The geography adapter picks its
 * response class from which code keys are present, not from a type member.
 */
package cn.aldevia.home.sdk.adapter;

import cn.aldevia.home.sdk.module.scene.model.XGAction;
import cn.aldevia.home.sdk.module.scene.model.XGCondition;
import cn.aldevia.home.sdk.module.scene.model.XGSceneAction;
import cn.aldevia.home.sdk.module.scene.model.XGSceneEnableAction;
import cn.aldevia.home.sdk.module.scene.model.XGSceneLogDetail;
import cn.aldevia.home.sdk.module.scene.model.XGThingsAction;
import cn.aldevia.home.sdk.module.scene.model.XGThingsCondition;
import cn.aldevia.home.sdk.module.scene.model.XGThingsTrigger;
import cn.aldevia.home.sdk.module.scene.model.XGTimeRangeCondition;
import cn.aldevia.home.sdk.module.scene.model.XGTimerTrigger;
import cn.aldevia.home.sdk.module.scene.model.XGTrigger;
import cn.aldevia.home.sdk.restful.api.GeographyApi;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Adapter适配器
 */

public class XGJsonAdapter {


    /***********
     * 场景转换开始 *
     **********/

    public static class SceneActionAdapter implements JsonDeserializer<XGAction>, JsonSerializer<XGAction> {

        /**
         * Maps "scene_enable" to XGSceneEnableAction, "invoke_service" to XGThingsAction and
         * "scene" to XGSceneAction; for example {"type":"scene"} is read as an XGSceneAction.
         */
        @Override
        public XGAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject throws IllegalStateException if the element is an array, primitive
            // or JSON null rather than an object.
            JsonObject jsonObject = json.getAsJsonObject();
            // The type member is required: without it get returns null and getAsString throws, so
            // the element fails instead of coming back as null.
            String type = jsonObject.get("type").getAsString();
            // Stays null for any type string not matched below, so callers get null entries rather
            // than an error for unknown actions.
            XGAction action = null;
            switch (type) {
                case "scene_enable":
                    //开关场景
                    action = context.deserialize(json, XGSceneEnableAction.class);
                    break;
                case "invoke_service":
                    //设备控制
                    action = context.deserialize(json, XGThingsAction.class);
                    break;
                case "scene":
                    //执行场景
                    action = context.deserialize(json, XGSceneAction.class);
                    break;
                default:
            }

            return action;
        }

        @Override
        public JsonElement serialize(XGAction src, Type typeOfSrc, JsonSerializationContext context) {
            // Gson's context serializes with the runtime class of src, so the concrete subclass's
            // fields are written, not only those declared on XGAction.
            return context.serialize(src);
        }
    }

    public static class SceneConditionAdapter implements JsonDeserializer<XGCondition>, JsonSerializer<XGCondition> {

        /**
         * "tml_attribute" becomes XGThingsCondition and "time_range" becomes XGTimeRangeCondition;
         * any other type returns null. The object and type-member rules of the action adapter
         * apply here too.
         */
        @Override
        public XGCondition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            XGCondition condition = null;
            switch (type) {
                case "tml_attribute":
                    //设备状态条件
                    condition = context.deserialize(json, XGThingsCondition.class);
                    break;
                case "time_range":
                    //时间区间条件
                    condition = context.deserialize(json, XGTimeRangeCondition.class);
                    break;
                default:
            }

            return condition;
        }

        @Override
        public JsonElement serialize(XGCondition src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src);
        }
    }

    public static class SceneTriggerAdapter implements JsonDeserializer<XGTrigger>, JsonSerializer<XGTrigger> {

        /**
         * "tml" selects XGThingsTrigger and "timer" selects XGTimerTrigger. The device trigger key
         * is "tml", while the device condition key is "tml_attribute", so the two strings are not
         * interchangeable between adapters.
         */
        @Override
        public XGTrigger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            XGTrigger trigger = null;
            switch (type) {
                case "tml":
                    //设备状态触发
                    trigger = context.deserialize(json, XGThingsTrigger.class);
                    break;
                case "timer":
                    //定时触发
                    trigger = context.deserialize(json, XGTimerTrigger.class);
                    break;
                default:
            }

            return trigger;
        }

        @Override
        public JsonElement serialize(XGTrigger src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src);
        }
    }

    /***********
     * 场景转换结束 *
     **********/

    /***********
     * 日志转换开始 *
     **********/

    public static class SceneLogActionAdapter implements JsonDeserializer<XGSceneLogDetail.Action>, JsonSerializer<XGSceneLogDetail.Action> {

        /**
         * Uses the same three type strings as SceneActionAdapter but targets the nested
         * XGSceneLogDetail action classes, so log records and scene definitions deserialize into
         * separate model types.
         */
        @Override
        public XGSceneLogDetail.Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            XGSceneLogDetail.Action action = null;
            switch (type) {
                case "scene_enable":
                    //开关场景
                    action = context.deserialize(json, XGSceneLogDetail.SceneEnableAction.class);
                    break;
                case "invoke_service":
                    //设备控制
                    action = context.deserialize(json, XGSceneLogDetail.ThingsAction.class);
                    break;
                case "scene":
                    //执行场景
                    action = context.deserialize(json, XGSceneLogDetail.SceneAction.class);
                    break;
                default:
            }

            return action;
        }

        @Override
        public JsonElement serialize(XGSceneLogDetail.Action src, Type typeOfSrc, JsonSerializationContext context) {
            // As with the other serializers, src is written by its runtime class.
            return context.serialize(src);
        }
    }

    public static class SceneLogConditionAdapter implements JsonDeserializer<XGSceneLogDetail.Condition>, JsonSerializer<XGSceneLogDetail.Condition> {

        /**
         * Log counterpart of SceneConditionAdapter: "tml_attribute" and "time_range" map to the
         * XGSceneLogDetail condition classes, and others map to null.
         */
        @Override
        public XGSceneLogDetail.Condition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            XGSceneLogDetail.Condition condition = null;
            switch (type) {
                case "tml_attribute":
                    //设备状态条件
                    condition = context.deserialize(json, XGSceneLogDetail.ThingsCondition.class);
                    break;
                case "time_range":
                    //时间区间条件
                    condition = context.deserialize(json, XGSceneLogDetail.TimeRangeCondition.class);
                    break;
                default:
            }

            return condition;
        }

        @Override
        public JsonElement serialize(XGSceneLogDetail.Condition src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src);
        }
    }

    public static class SceneLogTriggerAdapter implements JsonDeserializer<XGSceneLogDetail.Trigger>, JsonSerializer<XGSceneLogDetail.Trigger> {

        /**
         * Log counterpart of SceneTriggerAdapter: "tml" and "timer" map to the XGSceneLogDetail
         * trigger classes, and others map to null.
         */
        @Override
        public XGSceneLogDetail.Trigger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            XGSceneLogDetail.Trigger trigger = null;
            switch (type) {
                case "tml":
                    //设备状态触发
                    trigger = context.deserialize(json, XGSceneLogDetail.ThingsTrigger.class);
                    break;
                case "timer":
                    //定时触发
                    trigger = context.deserialize(json, XGSceneLogDetail.TimerTrigger.class);
                    break;
                default:
            }

            return trigger;
        }

        @Override
        public JsonElement serialize(XGSceneLogDetail.Trigger src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src);
        }
    }

    /***********
     * 日志转换结束 *
     **********/


    /***********
     * 地址管理转换开始 *
     **********/

    public static class GeographyResponseAdapter implements JsonDeserializer<GeographyApi.GeographyResponse> {


        /**
         * Only deserialization is provided here. The response class is inferred from the keys,
         * most specific first.
         */
        @Override
        public GeographyApi.GeographyResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // province_code is tested before country_code, so an object carrying both keys is read
            // as a CityResponse, not a ProvinceResponse.
            if (jsonObject .has("province_code")){
                return context.deserialize(json, GeographyApi.CityResponse.class);
            }else if (jsonObject .has("country_code")){
                return context.deserialize(json, GeographyApi.ProvinceResponse.class);
            }else {
                // An object with neither key, including an empty {}, is read as a CountryResponse.
                return context.deserialize(json, GeographyApi.CountryResponse.class);
            }
        }
    }

    /***********
     * 地址管理管理转换结束 *
     **********/
}

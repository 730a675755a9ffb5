package cn.aldevia.restful.json;

import cn.aldevia.restful.XLinkRestfulPluginEnum;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * XLinkRestfulPluginEnum 各枚举与其 getValue() 之间的 Gson 转换；未知的值解析为 null
 */
public class PluginEnumJsonAdapter {

    public static class ProcessedStatusAdapter implements JsonSerializer<XLinkRestfulPluginEnum.ProcessedStatus>, JsonDeserializer<XLinkRestfulPluginEnum.ProcessedStatus> {

        @Override
        public JsonElement serialize(XLinkRestfulPluginEnum.ProcessedStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulPluginEnum.ProcessedStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int value = json.getAsInt();
            for (XLinkRestfulPluginEnum.ProcessedStatus type : XLinkRestfulPluginEnum.ProcessedStatus.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    public static class IdentitySourceAdapter implements JsonSerializer<XLinkRestfulPluginEnum.IdentitySource>, JsonDeserializer<XLinkRestfulPluginEnum.IdentitySource> {

        @Override
        public JsonElement serialize(XLinkRestfulPluginEnum.IdentitySource src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulPluginEnum.IdentitySource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            int value = json.getAsInt();
            for (XLinkRestfulPluginEnum.IdentitySource type : XLinkRestfulPluginEnum.IdentitySource.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }
}

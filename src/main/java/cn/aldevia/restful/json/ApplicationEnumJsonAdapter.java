/*
 * Gson serializers and deserializers, one pair for each XLinkRestfulEnum type. serialize writes
 * getValue() as a JSON number or string; deserialize reads the element with getAsInt or
 * getAsString, then scans values() in declaration order and returns the first constant whose value
 * is equal. Nothing is cached, so each read costs one pass over the constants, and no adapter
 * catches exceptions: input that getAsInt or getAsString cannot read fails out through Gson
 * instead of yielding null.
 */
package cn.aldevia.restful.json;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * XLinkRestfulEnum 各枚举与其 getValue() 之间的 Gson 转换；未知的值解析为 null
 */
public class ApplicationEnumJsonAdapter {

    /**
     * Pairs DeviceAuthority with its string value both ways; for example R serializes to "R", and
     * "RW" deserializes to RW.
     */
    public static class DeviceAuthorityAdapter implements JsonSerializer<XLinkRestfulEnum.DeviceAuthority>, JsonDeserializer<XLinkRestfulEnum.DeviceAuthority> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.DeviceAuthority src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.DeviceAuthority deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString also accepts a JSON number and turns 1 into "1", which then matches no
            // constant and falls through to null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.DeviceAuthority type : XLinkRestfulEnum.DeviceAuthority.values()) {
                // equals is case-sensitive, so "hid" does not match HID.
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Round trip example: DESC is written as "desc", and "desc" reads back as DESC.
     */
    public static class SortAdapter implements JsonSerializer<XLinkRestfulEnum.Sort>, JsonDeserializer<XLinkRestfulEnum.Sort> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.Sort src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.Sort deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String value = json.getAsString();
            for (XLinkRestfulEnum.Sort type : XLinkRestfulEnum.Sort.values()) {
                // The match is exact, so "DESC", or "asc" with a leading space, falls through to
                // the null below.
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Ints both ways: WEIXIN serializes to the number 4, and 4 reads back as WEIXIN.
     */
    public static class UserSourceAdapter implements JsonSerializer<XLinkRestfulEnum.UserSource>, JsonDeserializer<XLinkRestfulEnum.UserSource> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.UserSource src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.UserSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsInt also parses a numeric string, so "3" gives IOS; a number past int range
            // keeps only its low 32 bits, so 4294967297 reads as 1 and gives WEB.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.UserSource type : XLinkRestfulEnum.UserSource.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            // An incoming 9 ends here, because the values jump from TWITTER 8 to OTHER 10.
            return null;
        }
    }

    /**
     * ENABLE is written as 1 and DISABLE as 2, and reading maps those numbers back the same way.
     */
    public static class UserStatusAdapter implements JsonSerializer<XLinkRestfulEnum.UserStatus>, JsonDeserializer<XLinkRestfulEnum.UserStatus> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.UserStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.UserStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fractional number is cut toward zero first, so 2.7 reads as 2 and gives DISABLE.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.UserStatus type : XLinkRestfulEnum.UserStatus.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            // 0 or 3 ends here and yields null.
            return null;
        }
    }

    /**
     * Writes the language tag text, so EN_US goes out as "en-us".
     */
    public static class LocalLangAdapter implements JsonSerializer<XLinkRestfulEnum.LocalLang>, JsonDeserializer<XLinkRestfulEnum.LocalLang> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.LocalLang src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.LocalLang deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The string must match exactly: "en-us" gives EN_US, while "en_US" or "EN-US" fall
            // through to null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.LocalLang type : XLinkRestfulEnum.LocalLang.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Maps ANDROID, IOS and OTHERS to and from their lower-case text.
     */
    public static class OperateSystemAdapter implements JsonSerializer<XLinkRestfulEnum.OperateSystem>, JsonDeserializer<XLinkRestfulEnum.OperateSystem> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.OperateSystem src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.OperateSystem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON object element makes getAsString throw, and that exception leaves through
            // Gson rather than ending in null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.OperateSystem type : XLinkRestfulEnum.OperateSystem.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            // "other", without the final s, also ends here as null.
            return null;
        }
    }

    /**
     * Example: TYPE_FAMILY_MESSAGE serializes to 5, and 5 deserializes back to it.
     */
    public static class MessageTypeAdapter implements JsonSerializer<XLinkRestfulEnum.MessageType>, JsonDeserializer<XLinkRestfulEnum.MessageType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.MessageType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.MessageType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Numbers 1 to 5 match; 0, 6 and negative numbers pass every constant.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.MessageType type : XLinkRestfulEnum.MessageType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            // Reached by any number outside 1 to 5.
            return null;
        }
    }

    /**
     * WARNING_TONE travels as 1 and SHOCK as 2.
     */
    public static class MessageInformTypeAdapter implements JsonSerializer<XLinkRestfulEnum.MessageInformType>, JsonDeserializer<XLinkRestfulEnum.MessageInformType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.MessageInformType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.MessageInformType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A boolean element makes getAsInt throw rather than return null; a number such as 3
            // simply comes out null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.MessageInformType type : XLinkRestfulEnum.MessageInformType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * ACCOUNT serializes to "app", not "ACCOUNT", because serialize uses getValue() rather than
     * the constant name.
     */
    public static class ShareModeAdapter implements JsonSerializer<XLinkRestfulEnum.ShareMode>, JsonDeserializer<XLinkRestfulEnum.ShareMode> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.ShareMode src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.ShareMode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // So "app" reads back as ACCOUNT, while the text "ACCOUNT" matches nothing and gives
            // null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.ShareMode type : XLinkRestfulEnum.ShareMode.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Seven statuses as lower-case text; "unsubscribed" reads back as UNSUBSCRIBED.
     */
    public static class ShareStatusAdapter implements JsonSerializer<XLinkRestfulEnum.ShareStatus>, JsonDeserializer<XLinkRestfulEnum.ShareStatus> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.ShareStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.ShareStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The scan checks PENDING first and UNSUBSCRIBED last, so at most seven comparisons
            // are made.
            String value = json.getAsString();
            for (XLinkRestfulEnum.ShareStatus type : XLinkRestfulEnum.ShareStatus.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            // A status the enum lacks, such as "expired", ends here as null.
            return null;
        }
    }

    /**
     * ADMIN is written as 0 and USER as 1.
     */
    public static class DeviceSubscribeRoleAdapter implements JsonSerializer<XLinkRestfulEnum.DeviceSubscribeRole>, JsonDeserializer<XLinkRestfulEnum.DeviceSubscribeRole> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.DeviceSubscribeRole src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.DeviceSubscribeRole deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 0 is a valid value here and returns ADMIN; 2 returns null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.DeviceSubscribeRole type : XLinkRestfulEnum.DeviceSubscribeRole.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Seven constants valued 0 to 6; WECHAT_PUBLIC serializes to 6.
     */
    public static class SubscribeSourceAdapter implements JsonSerializer<XLinkRestfulEnum.SubscribeSource>, JsonDeserializer<XLinkRestfulEnum.SubscribeSource> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.SubscribeSource src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.SubscribeSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 0 gives UNKNOWN rather than null, while 7 passes every constant and reaches the null
            // below.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.SubscribeSource type : XLinkRestfulEnum.SubscribeSource.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Writes the type code, so FLOAT goes out as 5 and U_INT as 9.
     */
    public static class DataPointTypeAdapter implements JsonSerializer<XLinkRestfulEnum.DataPointType>, JsonDeserializer<XLinkRestfulEnum.DataPointType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.DataPointType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.DataPointType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Codes 1 to 9 match; 10 passes all nine constants and gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.DataPointType type : XLinkRestfulEnum.DataPointType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * COMPANY maps to 1 and USER to 2 in both directions.
     */
    public static class CreatorTypeAdapter implements JsonSerializer<XLinkRestfulEnum.CreatorType>, JsonDeserializer<XLinkRestfulEnum.CreatorType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.CreatorType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.CreatorType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A numeric string "2" is parsed by getAsInt and gives USER.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.CreatorType type : XLinkRestfulEnum.CreatorType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * UNKNOWN serializes to -1, the only negative value among these enums.
     */
    public static class DataPointSourceAdapter implements JsonSerializer<XLinkRestfulEnum.DataPointSource>, JsonDeserializer<XLinkRestfulEnum.DataPointSource> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.DataPointSource src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.DataPointSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // -1 gives UNKNOWN; 0 gives null, since no constant holds it.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.DataPointSource type : XLinkRestfulEnum.DataPointSource.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Handles XLinkRestfulEnum.OwnerType: OWNER_DEVICE is written as 3 and read back from 3.
     */
    public static class OwerTypeAdapter implements JsonSerializer<XLinkRestfulEnum.OwnerType>, JsonDeserializer<XLinkRestfulEnum.OwnerType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.OwnerType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.OwnerType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 0 or 4 passes all three constants and returns null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.OwnerType type : XLinkRestfulEnum.OwnerType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * NOTIFY is 1 and WARNING is 2 on the wire.
     */
    public static class NotifyTypeAdapter implements JsonSerializer<XLinkRestfulEnum.NotifyType>, JsonDeserializer<XLinkRestfulEnum.NotifyType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.NotifyType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.NotifyType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Two comparisons at most; any other number gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.NotifyType type : XLinkRestfulEnum.NotifyType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * One constant, TEXT, written as 1.
     */
    public static class BroadcastMessageTypeAdapter implements JsonSerializer<XLinkRestfulEnum.BroadcastMessageType>, JsonDeserializer<XLinkRestfulEnum.BroadcastMessageType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.BroadcastMessageType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.BroadcastMessageType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only 1 matches, so every other number comes back null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.BroadcastMessageType type : XLinkRestfulEnum.BroadcastMessageType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * URL is written as 1 and COMMAND as 2.
     */
    public static class BroadcastActionTypeAdapter implements JsonSerializer<XLinkRestfulEnum.BroadcastActionType>, JsonDeserializer<XLinkRestfulEnum.BroadcastActionType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.BroadcastActionType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.BroadcastActionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 3 passes both constants and returns null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.BroadcastActionType type : XLinkRestfulEnum.BroadcastActionType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Versions travel as text, so V2_0 goes out as "2.0".
     */
    public static class OauthVersionAdapter implements JsonSerializer<XLinkRestfulEnum.OauthVersion>, JsonDeserializer<XLinkRestfulEnum.OauthVersion> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.OauthVersion src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.OauthVersion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON number 2.0 is read by getAsString as "2.0" and matches V2_0, but the number 2
            // becomes "2" and gives null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.OauthVersion type : XLinkRestfulEnum.OauthVersion.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * ADMIN_CREATE is written as 1 and USER_CREATE as 2.
     */
    public static class HomeTypeAdapter implements JsonSerializer<XLinkRestfulEnum.HomeType>, JsonDeserializer<XLinkRestfulEnum.HomeType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.HomeType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.HomeType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 3 matches neither constant and gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.HomeType type : XLinkRestfulEnum.HomeType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Four roles written as 1 to 4, SUPER_ADMIN first.
     */
    public static class HomeUserTypeAdapter implements JsonSerializer<XLinkRestfulEnum.HomeUserType>, JsonDeserializer<XLinkRestfulEnum.HomeUserType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.HomeUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.HomeUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // VISITOR is the last constant checked and is matched by 4; 5 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.HomeUserType type : XLinkRestfulEnum.HomeUserType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * PENDING is written as 0, so a 0 read back gives PENDING, not null.
     */
    public static class InvitationStatusAdapter implements JsonSerializer<XLinkRestfulEnum.InvitationStatus>, JsonDeserializer<XLinkRestfulEnum.InvitationStatus> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.InvitationStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.InvitationStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Values 0 to 4 match; 5 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.InvitationStatus type : XLinkRestfulEnum.InvitationStatus.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * NORMAL is the single constant, written as 1.
     */
    public static class InboxMessageTypeAdapter implements JsonSerializer<XLinkRestfulEnum.InboxMessageType>, JsonDeserializer<XLinkRestfulEnum.InboxMessageType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.InboxMessageType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.InboxMessageType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Any number other than 1 returns null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.InboxMessageType type : XLinkRestfulEnum.InboxMessageType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * USER is 1 and DEVICE is 2 in both directions.
     */
    public static class MessageCreatorTypeAdapter implements JsonSerializer<XLinkRestfulEnum.MessageCreatorType>, JsonDeserializer<XLinkRestfulEnum.MessageCreatorType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.MessageCreatorType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.MessageCreatorType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 3 passes both constants and returns null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.MessageCreatorType type : XLinkRestfulEnum.MessageCreatorType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * USER_ID travels as 1 and QR_CODE as 2; this QR_CODE is written as a number, unlike
     * ShareMode's "qrcode".
     */
    public static class InvitationTypeAdapter implements JsonSerializer<XLinkRestfulEnum.InvitationType>, JsonDeserializer<XLinkRestfulEnum.InvitationType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.InvitationType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.InvitationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 2 gives QR_CODE; 3 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.InvitationType type : XLinkRestfulEnum.InvitationType.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Roles run from MEMBER 1 through DEALER 4.
     */
    public static class PluginRoleAdapter implements JsonSerializer<XLinkRestfulEnum.PluginRole>, JsonDeserializer<XLinkRestfulEnum.PluginRole> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.PluginRole src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.PluginRole deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 4 gives DEALER; 0 or 5 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.PluginRole type : XLinkRestfulEnum.PluginRole.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * HOUR is written as 1 and YEAR as 5.
     */
    public static class StatisticFinenessAdapter implements JsonSerializer<XLinkRestfulEnum.StatisticFineness>, JsonDeserializer<XLinkRestfulEnum.StatisticFineness> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.StatisticFineness src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.StatisticFineness deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 3 gives WEEK; 6 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.StatisticFineness type : XLinkRestfulEnum.StatisticFineness.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * AVG is written as 3, between MIN 2 and SUM 4.
     */
    public static class StatisticModeAdapter implements JsonSerializer<XLinkRestfulEnum.StatisticMode>, JsonDeserializer<XLinkRestfulEnum.StatisticMode> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.StatisticMode src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.StatisticMode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // 5 gives COUNT; 0 gives null.
            int value = json.getAsInt();
            for (XLinkRestfulEnum.StatisticMode type : XLinkRestfulEnum.StatisticMode.values()) {
                if (value == type.getValue()) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Writes the upper-case text, so ACTIVITY goes out as "ACTIVITY".
     */
    public static class PushMessageOpenTypeAdapter implements JsonSerializer<XLinkRestfulEnum.PushMessageOpenType>, JsonDeserializer<XLinkRestfulEnum.PushMessageOpenType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.PushMessageOpenType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.PushMessageOpenType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // "URL" gives the URL constant; "url" gives null, because equals is case-sensitive.
            String value = json.getAsString();
            for (XLinkRestfulEnum.PushMessageOpenType type : XLinkRestfulEnum.PushMessageOpenType.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * BOTH is written as "BOTH", a value of its own rather than SOUND and VIBRATE together.
     */
    public static class PushMessageNotifyTypeAdapter implements JsonSerializer<XLinkRestfulEnum.PushMessageNotifyType>, JsonDeserializer<XLinkRestfulEnum.PushMessageNotifyType> {

        @Override
        public JsonElement serialize(XLinkRestfulEnum.PushMessageNotifyType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public XLinkRestfulEnum.PushMessageNotifyType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // "VIBRATE" gives VIBRATE; "SOUND,VIBRATE" is not split and gives null.
            String value = json.getAsString();
            for (XLinkRestfulEnum.PushMessageNotifyType type : XLinkRestfulEnum.PushMessageNotifyType.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
            // Reached by any text other than the four upper-case names.
            return null;
        }
    }
}

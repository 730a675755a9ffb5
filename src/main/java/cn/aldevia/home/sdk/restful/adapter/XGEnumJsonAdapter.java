/*
 * Provides one Gson serializer and deserializer pair for each enum nested in XGRestfulEnum,
 * converting a constant to the value returned by its getValue() and back. Serialization wraps that
 * value in a JsonPrimitive. Deserialization scans values() in declaration order and returns the
 * first constant whose value matches the JSON element, or null when none matches. Most adapters
 * compare with getAsInt; CertificateFileType, ConditionType, ConditionCompareType and
 * ActionExecuteType compare with getAsString and String.equals.
 */
package cn.aldevia.home.sdk.restful.adapter;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The adapters are independent static nested classes and keep no fields, so each one is registered
 * with Gson separately for its own enum type.
 */
public class XGEnumJsonAdapter {

	/**
	 * 房屋类型
	 */
	public static class HouseTypeAdapter implements JsonSerializer<XGRestfulEnum.HouseType>, JsonDeserializer<XGRestfulEnum.HouseType> {

		/**
		 * JsonPrimitive keeps the type of getValue(), so an int value is written as a JSON number,
		 * which deserialize below reads back with getAsInt.
		 */
		@Override
		public JsonElement serialize(XGRestfulEnum.HouseType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		/**
		 * For input 2, the loop returns the first HouseType whose getValue() is 2, so if two
		 * constants share a value, the one declared earlier always wins.
		 */
		@Override
		public XGRestfulEnum.HouseType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			for (XGRestfulEnum.HouseType type : XGRestfulEnum.HouseType.values()) {
				// getAsInt is evaluated again on every pass. An element that is not numeric, such
				// as "abc", makes Gson throw instead of reaching the null return.
				if (json.getAsInt() == type.getValue()) {
					return type;
				}
			}
			// An integer that matches no constant yields null rather than an exception, so callers
			// must handle a null enum field.
			return null;
		}
	}

	/**
	 * 用户住户身份
	 */
	public static class HouseUserTypeAdapter implements JsonSerializer<XGRestfulEnum.HouseUserType>, JsonDeserializer<XGRestfulEnum.HouseUserType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.HouseUserType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.HouseUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Same lookup as HouseTypeAdapter: a linear scan of HouseUserType.values() where the
			// first match wins and no match gives null.
			for (XGRestfulEnum.HouseUserType type : XGRestfulEnum.HouseUserType.values()) {
				if (json.getAsInt() == type.getValue()) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * 房屋认证状态
	 */
	public static class HouseCertificationStatusAdapter implements JsonSerializer<XGRestfulEnum.HouseCertificateStatus>, JsonDeserializer<XGRestfulEnum.HouseCertificateStatus> {

		@Override
		public JsonElement serialize(XGRestfulEnum.HouseCertificateStatus src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.HouseCertificateStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// The adapter's name says Certification but it handles HouseCertificateStatus; the
			// lookup matches on the int value exactly as above.
			for (XGRestfulEnum.HouseCertificateStatus type : XGRestfulEnum.HouseCertificateStatus.values()) {
				if (json.getAsInt() == type.getValue()) {
					return type;
				}
			}
			// An unknown status code deserializes to null and not to a default constant.
			return null;
		}
	}
	/**
	 * 用户认证状态
	 */
	public static class UserCertificationStatusAdapter implements JsonSerializer<XGRestfulEnum.UserCertificateStatus>, JsonDeserializer<XGRestfulEnum.UserCertificateStatus> {

		@Override
		public JsonElement serialize(XGRestfulEnum.UserCertificateStatus src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.UserCertificateStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// For input 0, the constant whose getValue() is 0 is returned; a missing code gives
			// null.
			for (XGRestfulEnum.UserCertificateStatus status : XGRestfulEnum.UserCertificateStatus.values()) {
				if (json.getAsInt() == status.getValue()) {
					return status;
				}
			}
			return null;
		}
	}
	/**
	 * 个人认证时认证类型 人证照类型
	 */
	public static class UserCertificateTypeAdapter implements JsonSerializer<XGRestfulEnum.UserCertificateType>, JsonDeserializer<XGRestfulEnum.UserCertificateType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.UserCertificateType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.UserCertificateType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// UserCertificateType is matched by integer here, while CertificateFileType below is
			// matched by string.
			for (XGRestfulEnum.UserCertificateType type : XGRestfulEnum.UserCertificateType.values()) {
				if (json.getAsInt() == type.getValue()) {
					return type;
				}
			}
			return null;
		}
	}

	/**
	 * 证照类型
	 */
	public static class CertificateFileTypeAdapter implements JsonSerializer<XGRestfulEnum.CertificateFileType>, JsonDeserializer<XGRestfulEnum.CertificateFileType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.CertificateFileType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.CertificateFileType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// getAsString also accepts a JSON number, so the element 5 becomes "5" and can match a
			// constant whose value is "5". The String.equals match is exact and case-sensitive, so
			// "ABC" does not match "abc".
			for (XGRestfulEnum.CertificateFileType type : XGRestfulEnum.CertificateFileType.values()) {
				if (json.getAsString().equals(type.getValue())) {
					return type;
				}
			}
			// A string that matches no constant gives null.
			return null;
		}
	}
	/**
	 * 云端 房间设备操作表类型
	 */
	public static class RoomDeviceOperationAdapter implements JsonSerializer<XGRestfulEnum.RoomDeviceOperation>, JsonDeserializer<XGRestfulEnum.RoomDeviceOperation> {

		@Override
		public JsonElement serialize(XGRestfulEnum.RoomDeviceOperation src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.RoomDeviceOperation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Operation codes are compared as ints; a fractional element such as 1.5 is handed to
			// getAsInt, and the value it returns decides the match.
			for (XGRestfulEnum.RoomDeviceOperation operation : XGRestfulEnum.RoomDeviceOperation.values()) {
				if (json.getAsInt() == operation.getValue()) {
					return operation;
				}
			}
			return null;
		}
	}
	/**
	 * 云端 情景执行原因
	 */
	public static class SceneExecuteReasonAdapter implements JsonSerializer<XGRestfulEnum.SceneExecuteReason>, JsonDeserializer<XGRestfulEnum.SceneExecuteReason> {

		@Override
		public JsonElement serialize(XGRestfulEnum.SceneExecuteReason src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.SceneExecuteReason deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// First-match scan over SceneExecuteReason.values(); an unknown reason code yields
			// null.
			for (XGRestfulEnum.SceneExecuteReason reason : XGRestfulEnum.SceneExecuteReason.values()) {
				if (json.getAsInt() == reason.getValue()) {
					return reason;
				}
			}
			return null;
		}
	}
	/**
	 * 情景状态
	 */
	public static class SceneStatusAdapter implements JsonSerializer<XGRestfulEnum.SceneStatus>, JsonDeserializer<XGRestfulEnum.SceneStatus> {

		@Override
		public JsonElement serialize(XGRestfulEnum.SceneStatus src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.SceneStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// SceneStatus is resolved by integer value in declaration order, and a missing match
			// returns null.
			for (XGRestfulEnum.SceneStatus status : XGRestfulEnum.SceneStatus.values()) {
				if (json.getAsInt() == status.getValue()) {
					return status;
				}
			}
			return null;
		}
	}
	/**
	 * 情景类型
	 */
	public static class SceneTypeAdapter implements JsonSerializer<XGRestfulEnum.SceneType>, JsonDeserializer<XGRestfulEnum.SceneType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.SceneType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.SceneType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// SceneType follows the same integer lookup; its order in values() matters only if two
			// constants share a value.
			for (XGRestfulEnum.SceneType type : XGRestfulEnum.SceneType.values()) {
				if (json.getAsInt() == type.getValue()) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * 情景触发条件类型
	 */
	public static class ConditionTypeAdapter implements JsonSerializer<XGRestfulEnum.ConditionType>, JsonDeserializer<XGRestfulEnum.ConditionType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.ConditionType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.ConditionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// ConditionType is matched by string like CertificateFileType, so surrounding
			// whitespace or a different case in the JSON text gives null.
			for (XGRestfulEnum.ConditionType type : XGRestfulEnum.ConditionType.values()) {
				if (json.getAsString().equals(type.getValue())) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * 情景条件对比类型
	 */
	public static class ConditionCompareTypeAdapter implements JsonSerializer<XGRestfulEnum.ConditionCompareType>, JsonDeserializer<XGRestfulEnum.ConditionCompareType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.ConditionCompareType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.ConditionCompareType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// The comparison type is looked up by exact string equality against each getValue(),
			// returning null when nothing matches.
			for (XGRestfulEnum.ConditionCompareType type : XGRestfulEnum.ConditionCompareType.values()) {
				if (json.getAsString().equals(type.getValue())) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * 情景执行类型
	 */
	public static class ActionExecuteTypeAdapter implements JsonSerializer<XGRestfulEnum.ActionExecuteType>, JsonDeserializer<XGRestfulEnum.ActionExecuteType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.ActionExecuteType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.ActionExecuteType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// ActionExecuteType also uses the string path: getAsString followed by equals in
			// declaration order.
			for (XGRestfulEnum.ActionExecuteType type : XGRestfulEnum.ActionExecuteType.values()) {
				if (json.getAsString().equals(type.getValue())) {
					return type;
				}
			}
			return null;
		}
	}
	/**
	 * 工作计划时间方式
	 */
	public static class WorkScheduleTimeWayAdapter implements JsonSerializer<XGRestfulEnum.WorkScheduleTimeWay>, JsonDeserializer<XGRestfulEnum.WorkScheduleTimeWay> {

		@Override
		public JsonElement serialize(XGRestfulEnum.WorkScheduleTimeWay src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.WorkScheduleTimeWay deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// WorkScheduleTimeWay goes back to integer matching; an unlisted code gives null.
			for (XGRestfulEnum.WorkScheduleTimeWay way : XGRestfulEnum.WorkScheduleTimeWay.values()) {
				if (json.getAsInt() == way.getValue()) {
					return way;
				}
			}
			return null;
		}
	}
	/**
	 * 外部人员证照来源
	 */
	public static class ExtSourceAdapter implements JsonSerializer<XGRestfulEnum.ExtSource>, JsonDeserializer<XGRestfulEnum.ExtSource> {

		@Override
		public JsonElement serialize(XGRestfulEnum.ExtSource src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.ExtSource deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// ExtSource is matched by integer value, and the first constant in declaration order
			// with that value is returned.
			for (XGRestfulEnum.ExtSource source : XGRestfulEnum.ExtSource.values()) {
				if (json.getAsInt() == source.getValue()) {
					return source;
				}
			}
			return null;
		}
	}

	/**
	 * HomeLink 角色
	 */
	public static class HomeLinkRoleTypeAdapter implements JsonSerializer<XGRestfulEnum.HomeLinkRoleType>, JsonDeserializer<XGRestfulEnum.HomeLinkRoleType> {

		@Override
		public JsonElement serialize(XGRestfulEnum.HomeLinkRoleType src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.getValue());
		}

		@Override
		public XGRestfulEnum.HomeLinkRoleType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// The loop variable is named source but iterates HomeLinkRoleType.values(); matching
			// is by int and no match returns null.
			for (XGRestfulEnum.HomeLinkRoleType source : XGRestfulEnum.HomeLinkRoleType.values()) {
				if (json.getAsInt() == source.getValue()) {
					return source;
				}
			}
			return null;
		}
	}
}

/*
 * Turns a non-2xx response body into an Error carrying code and msg: parseError walks the JSON one
 * level at a time and returns null at the first part that doesn't fit, so callers such as
 * XLinkCallback and the token interceptors read null as not an API error and fall back to plain
 * HTTP handling.
 */
package cn.aldevia.restful;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 接口返回的错误：非 2xx 响应的 body 为 {"error":{"code":int,"msg":"..."}}
 */
public class XLinkRestfulError {

    private XLinkRestfulError() {
    }

    /**
     * 解析错误 body，格式不符时返回 null
     */
    public static ErrorWrapper.Error parseError(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            // A malformed body makes the parser throw; that, and getAsInt on a code that isn't
            // numeric, land in the catch below and give null.
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement error = root.getAsJsonObject().get("error");
            if (error == null || !error.isJsonObject()) {
                return null;
            }
            JsonObject object = error.getAsJsonObject();
            JsonElement code = object.get("code");
            JsonElement msg = object.get("msg");
            if (code == null || code.isJsonNull()) {
                return null;
            }
            // A numeric string such as "12" is read as code 12 by getAsInt; a missing or null msg
            // gives a null message.
            return new ErrorWrapper.Error(code.getAsInt(), msg == null || msg.isJsonNull() ? null : msg.getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class ErrorWrapper {

        /**
         * Extends RuntimeException so it can be thrown unchecked, with msg as its exception
         * message.
         */
        public static class Error extends RuntimeException {
            public int code;
            public String msg;

            public Error(int code, String msg) {
                super(msg);
                this.code = code;
                this.msg = msg;
            }
        }
    }
}

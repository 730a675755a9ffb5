package cn.aldevia.sdk.common.json;

/**
 * Thrown (unchecked) when JSON text cannot be parsed or a value is missing or of the wrong type.
 */
public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}

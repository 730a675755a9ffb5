// Stand-in for the app's cloud (a server that commands devices): one request as the endpoints see it.
package localcloud.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public class Call {

    public final String method;
    public final String path;
    /** Scheme, host and port the client used, e.g. http://127.0.0.1:18080. */
    public final String baseUrl;
    private final Map<String, String> params;
    private final Map<String, String> query;
    private final Headers headers;
    private final JsonElement json;

    Call(String method, String path, String baseUrl, Map<String, String> params, Map<String, String> query,
         Headers headers, JsonElement json) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.json = json;
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(4001001, "请求数据字段验证不通过: " + name);
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String accessToken() {
        return header("Access-Token");
    }

    /** The JSON object body; form bodies arrive as an object of strings. */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The body as sent, an array included. */
    public JsonElement json() {
        return json;
    }

    /** A body field as text, or null when it is absent, null or empty. */
    public String str(String name) {
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    public String required(String name) {
        String s = str(name);
        if (s == null) {
            throw new ApiError(4001002, "请求数据必须字段不可为空: " + name);
        }
        return s;
    }

    public int intField(String name, int defaultValue) {
        String s = str(name);
        try {
            return s == null ? defaultValue : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(4001001, "请求数据字段验证不通过: " + name);
        }
    }
}

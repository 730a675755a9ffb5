// Stand-in for the app's cloud (a server that commands devices): routes method + path pattern to handlers and writes JSON.
package localcloud.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Router implements HttpHandler {

    public interface Handler {
        /** Returns the success body: null for "{}", a String as raw JSON, {@link Raw}, or an object for Gson. */
        Object handle(Call call) throws Exception;
    }

    /** A non-JSON body, such as an image. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** The {name} values, or null when the path does not fit. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    public synchronized void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    public synchronized void put(String pattern, Handler handler) {
        routes.add(new Route("PUT", pattern, handler));
    }

    public synchronized void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        byte[] out;
        try {
            String[] parts = path.substring(1).split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = URLDecoder.decode(parts[i], "UTF-8");
            }
            Route best = null;
            Map<String, String> params = null;
            synchronized (this) {
                for (Route r : routes) {
                    Map<String, String> m = r.method.equals(method) ? r.match(parts) : null;
                    // the route with the fewest {params} wins, so literal paths beat patterns
                    if (m != null && (params == null || m.size() < params.size())) {
                        best = r;
                        params = m;
                    }
                }
            }
            if (best == null) {
                throw new ApiError(4041001, "URL找不到: " + method + " " + path);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            Call call = new Call(method, path, baseUrl, params, parseForm(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), readBody(ex));
            Object result = best.handler.handle(call);
            if (result instanceof Raw) {
                contentType = ((Raw) result).contentType;
                out = ((Raw) result).bytes;
            } else {
                String json = result == null ? "{}" : result instanceof String ? (String) result : GSON.toJson(result);
                out = json.getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.httpStatus();
            out = errorBody(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 503;
            out = errorBody(5031001, String.valueOf(e));
        }
        System.out.println("[localcloud] " + method + " " + path + " -> " + status
                + (status >= 400 ? " " + new String(out, StandardCharsets.UTF_8) : ""));
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] errorBody(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    /** JSON bodies are parsed as they are; form bodies (the SDK's Java HTTP path) become an object of strings. */
    private static JsonElement readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                return JsonParser.parseString(text);
            } catch (JsonSyntaxException e) {
                throw new ApiError(4001001, "请求数据字段验证不通过: " + e.getMessage());
            }
        }
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
            form.addProperty(e.getKey(), e.getValue());
        }
        return form;
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }
}

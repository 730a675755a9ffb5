// Stand-in for the JD smart cloud (a server that commands devices): what the JD endpoint groups share (the signed-in JD account, the {"status","result","error"} envelope, one lock).
package localcloud.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.JdStore;

import java.nio.charset.StandardCharsets;

abstract class JdEndpoints implements Endpoints {

    protected CloudStore cloud;
    protected JdStore jd;
    private Router router;

    @Override
    public final void register(Router r, CloudStore store) {
        cloud = store;
        jd = JdStore.of(store);
        router = r;
        routes();
    }

    abstract void routes();

    /** A JD service: POST, answered with HTTP 200 and the JD envelope; an ApiError becomes its status. */
    void service(String path, Router.Handler h) {
        router.post(path, c -> {
            synchronized (jd) {
                JsonObject o = new JsonObject();
                try {
                    Object result = h.handle(c);
                    o.addProperty("status", 0);
                    o.add("result", result instanceof JsonElement ? (JsonElement) result
                            : result == null ? new JsonObject() : Router.GSON.toJsonTree(result));
                } catch (ApiError e) {
                    JsonObject error = new JsonObject();
                    error.addProperty("errorCode", e.code);
                    error.addProperty("errorInfo", e.getMessage());
                    o.addProperty("status", e.code);
                    o.add("error", error);
                }
                return o;
            }
        });
    }

    /** Any other route of these groups, under the same lock. */
    void route(String method, String path, Router.Handler h) {
        Router.Handler locked = c -> {
            synchronized (jd) {
                return h.handle(c);
            }
        };
        if ("GET".equals(method)) {
            router.get(path, locked);
        } else {
            router.post(path, locked);
        }
    }

    /** The JD account behind the access_token header. */
    JdStore.Account caller(Call c) {
        return jd.caller(c.header("access_token"));
    }

    /** The app (XLink) user behind the Access-Token header. */
    int appUser(Call c) {
        int uid = cloud.authenticate(c.accessToken()).userId;
        if (uid == 0) {
            throw new ApiError(4031007, "禁止访问私有数据");
        }
        return uid;
    }

    static long number(Call c, String name) {
        String s = c.str(name);
        if (s == null) {
            throw new ApiError(1002, "参数错误: " + name);
        }
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(1002, "参数错误: " + name);
        }
    }

    static Long optNumber(Call c, String name) {
        return c.str(name) == null ? null : number(c, name);
    }

    static Router.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
        return new Router.Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

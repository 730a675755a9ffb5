// Stand-in for the app's cloud (a server that commands devices): the band (bracelet) service that the app calls on port 18997: binding, names, positions, geofences and alarms.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.store.Records;

import java.util.ArrayList;
import java.util.List;

public class BandEndpoints extends PropertyEndpoints {

    private static final String BASE = "/v2/bracelet-service/bracelet";

    @Override
    void routes() {
        get(BASE + "/infos", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : bandsOf(user(c.query("user_id")))) {
                JsonObject o = b.deepCopy();
                o.remove("user_id");
                o.remove("fence");
                list.add(o);
            }
            return band(list);
        });
        get(BASE + "/info", c -> band(find(user(c.query("user_id")), c.query("bracelet_imei")).get("info")));
        post(BASE + "/bind", c -> {
            String uid = user(c.required("user_id"));
            String imei = c.required("bracelet_imei");
            if (!imei.matches("\\d{15}")) {
                return bandError(-1, "手环IMEI号不正确");
            }
            if (Records.find(cs.bands, "imei", imei) != null) {
                return bandError(-10, "手环已被绑定");
            }
            cs.band(Integer.parseInt(uid), imei, c.required("name"), c.required("project_id"));
            System.out.println("[localcloud] band " + imei + " bound to user " + uid);
            return band(null);
        });
        put(BASE + "/bind", c -> {
            find(user(c.required("user_id")), c.required("bracelet_imei")).addProperty("name", c.required("name"));
            return band(null);
        });
        delete(BASE + "/bind/{bracelet_id}", c -> {
            JsonObject b = Records.find(cs.bands, "imei", c.param("bracelet_id"));
            if (b == null) {
                return bandError(-2, "手环不存在");
            }
            cs.bands.remove(b);
            return band(null);
        });
        post(BASE + "/fence", c -> {
            String uid = user(c.required("user_id"));
            List<JsonObject> targets = targets(c, uid);
            for (JsonObject b : targets) {
                if (b.has("fence")) {
                    return bandError(-11, "已存在电子围栏");
                }
            }
            for (JsonObject b : targets) {
                JsonObject fence = Records.object(c.body(), "data").deepCopy();
                fence.addProperty("type", c.intField("type", 1));
                b.add("fence", fence);
                b.addProperty("fence_open", c.intField("flag", 1) == 1);
            }
            return band(null);
        });
        post(BASE + "/fence/config", c -> {
            for (JsonObject b : targets(c, user(c.required("user_id")))) {
                b.remove("fence");
                b.addProperty("fence_open", false);
            }
            return band(null);
        });
        put(BASE + "/fence/config", c -> {
            List<JsonObject> targets = targets(c, user(c.required("user_id")));
            for (JsonObject b : targets) {
                if (!b.has("fence")) {
                    return bandError(-12, "未设置电子围栏");
                }
            }
            for (JsonObject b : targets) {
                b.addProperty("fence_open", c.intField("flag", 0) == 1);
            }
            return band(null);
        });
        // is_read 1 asks for the unread alarms only, 0 for all
        post(BASE + "/alerts", c -> {
            String uid = user(c.required("user_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : Records.where(cs.bandAlarms, "user_id", uid)) {
                if (c.intField("is_read", 0) != 1 || a.get("is_read").getAsInt() == 0) {
                    list.add(a);
                }
            }
            list.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
            JsonObject query = new JsonObject();
            query.add("offset", c.body().get("offset"));
            query.add("limit", c.body().get("limit"));
            JsonArray page = Records.page(query, list).list;
            for (JsonElement e : page) {
                e.getAsJsonObject().remove("at");
                e.getAsJsonObject().remove("imei");
            }
            return band(page);
        });
        put(BASE + "/alerts", c -> {
            String uid = user(c.required("user_id"));
            JsonArray ids = Records.array(c.body(), "alerts_id");
            for (JsonObject a : Records.where(cs.bandAlarms, "user_id", uid)) {
                if (c.intField("set_total", 0) == 1 || ids.contains(a.get("alerts_id"))) {
                    a.addProperty("is_read", 1);
                }
            }
            return band(null);
        });
    }

    /** The user id of the request, which must be an account. */
    private String user(String userId) {
        try {
            cloud.user(Integer.parseInt(userId == null ? "" : userId.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(4001001, "请求数据字段验证不通过: user_id");
        }
        return userId.trim();
    }

    private List<JsonObject> bandsOf(String uid) {
        return Records.where(cs.bands, "user_id", uid);
    }

    private JsonObject find(String uid, String imei) {
        JsonObject b = Records.find(bandsOf(uid), "imei", imei);
        if (b == null) {
            throw new ApiError(4041001, "手环不存在");
        }
        return b;
    }

    private List<JsonObject> targets(Call c, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement imei : Records.array(c.body(), "bracelet_imei")) {
            list.add(find(uid, imei.getAsString()));
        }
        return list;
    }

    private static JsonObject band(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("state", 200);
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject bandError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 400);
        o.addProperty("state", 400);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}

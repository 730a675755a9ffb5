// Stand-in for the XLink user service of the smart cloud (a server that commands devices): the app user's saved JD authorization, mall single sign-on, JD subscriptions, and scene, device and system messages.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.JdStore;
import localcloud.store.Records;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JdUserServiceEndpoints extends JdEndpoints {

    private static final String BASE = "/v2/service/store_service";
    /** Message types by the numbers of read_clear/mark (1 scene, 2 device, 3 system; 0 all). */
    private static final String[] TYPES = {null, "scene_msg", "device_msg", "system_msg"};

    @Override
    void routes() {
        xlink("GET", "/app/cache/get", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("value", jd.authCache.get(appUser(c)));
            return o;
        });
        xlink("POST", "/app/cache/set", c -> {
            jd.authCache.put(appUser(c), c.str("value"));
            return null;
        });
        xlink("GET", "/app/single_sign", c -> {
            int uid = appUser(c);
            String token = CloudStore.randomHex(16);
            jd.mallTokens.put(token, uid);
            return new com.google.gson.JsonPrimitive(token);
        });
        // pin is the JD access token and extras the JD uid; appid 1 subscribes, 2 unsubscribes
        xlink("POST", "/device/subscribe_user", c -> {
            int uid = appUser(c);
            JdStore.Account a = jd.caller(c.str("pin"));
            if (!a.uid.equals(c.str("extras"))) {
                throw new ApiError(4001001, "请求数据字段验证不通过: extras");
            }
            List<String> subscribed = jd.subscriptions.computeIfAbsent(uid, k -> new ArrayList<>());
            subscribed.remove(a.uid);
            if (c.intField("appid", 1) == 1) {
                subscribed.add(a.uid);
            }
            return null;
        });
        xlink("POST", "/app/user_info/get", c -> {
            appUser(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : Records.array(arrayBody(c), "uids")) {
                JdStore.Account a = jd.byUid(e.getAsString());
                if (a != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", a.uid);
                    o.addProperty("name", a.nick);
                    o.addProperty("url", "");
                    list.add(o);
                }
            }
            return list;
        });

        xlink("POST", "/msg_push/app/msg_center", c -> {
            int uid = appUser(c);
            JsonObject o = new JsonObject();
            for (int t = 1; t < TYPES.length; t++) {
                List<JsonObject> mine = mine(uid, TYPES[t]);
                JsonObject info = new JsonObject();
                info.addProperty("unReadCount", unread(mine));
                if (!mine.isEmpty()) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("content", Records.text(mine.get(mine.size() - 1), "content"));
                    info.add("msg", msg);
                }
                o.add(TYPES[t], info);
            }
            return o;
        });
        xlink("POST", "/msg_push/app/scene_msg/page", c -> {
            JsonObject page = page(c, mine(appUser(c), "scene_msg"));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("sceneName", m.get("title"));
                o.add("content", m.get("content"));
                o.add("recordId", m.get("feed_id"));
                o.add("familyName", m.get("family_name"));
                o.add("createTime", m.get("create_time"));
                list.add(o);
            }
            page.add("list", list);
            return page;
        });
        // the devices that have messages, each with its unread count and latest message
        xlink("POST", "/msg_push/app/device_msg/page/group", c -> {
            Map<String, List<JsonObject>> byDevice = new LinkedHashMap<>();
            List<JsonObject> mine = mine(appUser(c), "device_msg");
            for (int i = mine.size() - 1; i >= 0; i--) {
                byDevice.computeIfAbsent(Records.text(mine.get(i), "feed_id"), k -> new ArrayList<>()).add(mine.get(i));
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDevice.entrySet()) {
                JsonObject latest = e.getValue().get(0);
                JsonObject msg = new JsonObject();
                msg.add("deviceName", latest.get("title"));
                msg.addProperty("devicePicture", "");
                msg.add("content", latest.get("content"));
                msg.add("createTime", latest.get("create_time"));
                JsonObject g = new JsonObject();
                g.addProperty("feedId", e.getKey());
                g.addProperty("count", unread(e.getValue()));
                g.add("msg", msg);
                groups.add(g);
            }
            JsonObject body = c.body();
            return Records.page(bounds(body), groups).listCount();
        });
        xlink("POST", "/msg_push/app/device_msg/page", c -> {
            JsonObject page = page(c, mine(appUser(c), "device_msg"));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("feedId", m.get("feed_id"));
                o.add("familyName", m.get("family_name"));
                o.add("title", m.get("title"));
                o.add("content", m.get("content"));
                o.add("createTime", m.get("create_time"));
                list.add(o);
            }
            page.add("list", list);
            return page;
        });
        // operation 0 marks read, 1 clears; type 0 is every type; feed_id narrows device messages
        xlink("POST", "/msg_push/app/read_clear/mark", c -> {
            int uid = appUser(c);
            int type = c.intField("type", 0);
            if (type < 0 || type >= TYPES.length) {
                throw new ApiError(4001001, "请求数据字段验证不通过: type");
            }
            String feedId = c.str("feed_id");
            for (JsonObject m : mine(uid, type == 0 ? null : TYPES[type])) {
                if (feedId == null || feedId.equals(Records.text(m, "feed_id"))) {
                    m.addProperty(c.intField("operation", 0) == 1 ? "delete_flag" : "read_flag",
                            c.intField("operation", 0) == 1 ? 1 : JdStore.READ);
                }
            }
            return null;
        });
        // notice: all system messages, read / unread: by their read flag
        xlink("POST", "/msg_push/{type}/page", c -> {
            String type = c.param("type");
            int uid = appUser(c);
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject m : mine(uid, "system_msg")) {
                int flag = m.get("read_flag").getAsInt();
                if ("notice".equals(type) || ("read".equals(type) && flag == JdStore.READ) || ("unread".equals(type) && flag == JdStore.UNREAD)) {
                    notices.add(m);
                }
            }
            if (!"notice".equals(type) && !"read".equals(type) && !"unread".equals(type)) {
                throw new ApiError(4041001, "URL找不到: " + c.path);
            }
            JsonObject page = page(c, notices);
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("title", m.get("title"));
                o.add("content", m.get("content"));
                String url = Records.text(m, "url");
                o.addProperty("openType", url == null || url.isEmpty() ? 1 : 2);
                o.add("readFlag", m.get("read_flag"));
                o.add("pushDate", m.get("create_time"));
                o.addProperty("customContent", "");
                o.addProperty("url", url);
                list.add(o);
            }
            page.add("list", list);
            return page;
        });
        xlink("POST", "/msg_push/read/mark", c -> {
            int uid = appUser(c);
            JsonObject m = Records.find(mine(uid, "system_msg"), "id", c.str("id"));
            if (m == null) {
                throw new ApiError(4041017, "数据不存在");
            }
            m.addProperty("read_flag", JdStore.READ);
            return null;
        });
    }

    /** A route of the user service, answered as {"status":200,"code":0,"msg","data"}. */
    private void xlink(String method, String path, Router.Handler h) {
        route(method, BASE + path, c -> {
            Object data = h.handle(c);
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("code", 0);
            o.addProperty("msg", "success");
            o.add("data", data == null ? new JsonObject() : (JsonElement) data);
            return o;
        });
    }

    /** The user's messages of a type (all types for null), oldest first, cleared ones left out. */
    private List<JsonObject> mine(int uid, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : jd.messages) {
            if (m.get("user_id").getAsInt() == uid && m.get("delete_flag").getAsInt() == 0
                    && (type == null || type.equals(Records.text(m, "type")))) {
                list.add(m);
            }
        }
        return list;
    }

    private static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            n += m.get("read_flag").getAsInt() == JdStore.UNREAD ? 1 : 0;
        }
        return n;
    }

    /** One page of the messages by the query body: {offset, limit, query:{logic, where}, sort}. */
    private static JsonObject page(Call c, List<JsonObject> messages) {
        JsonObject body = bounds(c.body());
        JsonObject where = Records.object(Records.object(c.body(), "query"), "where");
        where.remove("delete_flag");
        JsonObject query = new JsonObject();
        query.add("where", where);
        body.add("query", query);
        JsonObject order = new JsonObject();
        order.addProperty("create_time", "desc");
        body.add("order", order);
        return Records.page(body, messages).listCount();
    }

    private static JsonObject bounds(JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("offset", Records.number(body, "offset", 0));
        o.addProperty("limit", Records.number(body, "limit", 20));
        return o;
    }

    /** A JSON array body, such as the uid list of user_info/get, as {"uids":[...]}. */
    private static JsonObject arrayBody(Call c) {
        JsonObject o = new JsonObject();
        o.add("uids", c.json() != null && c.json().isJsonArray() ? c.json() : new JsonArray());
        return o;
    }
}

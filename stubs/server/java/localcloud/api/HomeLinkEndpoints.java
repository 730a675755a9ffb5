// Stand-in for the app's cloud (a server that commands devices): home-link of third-platform devices (auth code, link a device, share and authorise it, gateway sub-device sync) and the Tuya link (the user's Tuya account, a pairing token, the Tuya home of each home).
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.HomeStore.Device;
import localcloud.store.HomeStore.Home;

public class HomeLinkEndpoints extends SmartHomeEndpoints {

    @Override
    void routes(Router r) {
        // an auth code for the third platform's account login
        r.post("/v2/homelink/auth", c -> {
            uid(c);
            JsonObject data = new JsonObject();
            data.addProperty("code", CloudStore.randomHex(16));
            return ok(data);
        });
        r.get("/v2/homelink/home/{home_id}/devices", c -> {
            int uid = uid(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                for (JsonObject link : links()) {
                    if (home.deviceIds.contains(link.get("device_id").getAsInt())) {
                        list.add(link);
                    }
                }
            }
            return ok(list(list));
        });
        // the third platform's device becomes a device of this cloud, subscribed by the caller
        r.post("/v2/homelink/product/device/add", c -> {
            int uid = uid(c);
            String extId = c.required("ext_device_id");
            synchronized (h) {
                for (JsonObject link : links()) {
                    if (extId.equals(link.get("ext_device_id").getAsString())) {
                        h.subscriptions.computeIfAbsent(uid, k -> new java.util.LinkedHashSet<>()).add(link.get("device_id").getAsInt());
                        return ok(link);
                    }
                }
                String productId = c.str("product_id") != null ? c.str("product_id") : "unknown";
                Device d = h.addDevice(uid, productId, c.str("mac") != null ? c.str("mac") : extId, extId, 0);
                JsonObject link = new JsonObject();
                link.addProperty("product_id", productId);
                link.addProperty("product_key", c.str("ext_product_id"));
                link.addProperty("device_id", String.valueOf(d.id));
                link.addProperty("ext_device_id", extId);
                link.addProperty("ext_product_id", c.str("ext_product_id"));
                link.addProperty("device_name", c.str("mac"));
                d.link = link;
                return ok(link);
            }
        });
        r.post("/v2/homelink/device/users/bind", c -> share(c, "bind_result"));
        r.post("/v2/homelink/device/users/auth", c -> share(c, "auth_result"));
        r.post("/v2/homelink/device/sub/operate", c -> {
            uid(c);
            JsonObject sort = new JsonObject();
            sort.add("success", new JsonArray());
            sort.add("all", new JsonArray());
            sort.add("fail", new JsonArray());
            JsonObject data = new JsonObject();
            data.add("add", sort);
            data.add("delete", sort.deepCopy());
            return ok(data);
        });
        // the Tuya link: the account the link keeps for the user on the Tuya cloud, which the app's Tuya SDK logs in with
        r.post("/v2/service/tuyalink/user/get-pwd", c -> tuyaUser(h.tuyaUser(uid(c)), "uid", "username", "pwd"));
        // a pairing token for a device that joins the home through the Tuya cloud
        r.post("/v2/service/tuyalink/user/apply-config-token", c -> {
            int uid = uid(c);
            synchronized (h) {
                h.memberHome(c.required("home_id"), uid);
                JsonObject account = h.tuyaUser(uid);
                account.addProperty("token", CloudStore.randomHex(8));
                return tuyaUser(account, "uid", "token");
            }
        });
        // the Tuya home that the link keeps for each of the listed homes
        r.post("/v2/service/tuyalink/user/get-tuya-home-ids", c -> {
            int uid = uid(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                for (JsonElement id : array(c.body(), "home_ids")) {
                    Home home = h.memberHome(id.getAsString(), uid);
                    JsonObject o = new JsonObject();
                    o.addProperty("home_id", home.id);
                    o.addProperty("ty_home_id", String.valueOf(h.tuyaHomeId(home)));
                    list.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("home_list", list);
            return ok(data);
        });
    }

    /** The named fields of the user's Tuya account, under "tuya_user". */
    private Object tuyaUser(JsonObject account, String... fields) {
        JsonObject user = new JsonObject();
        for (String f : fields) {
            user.add(f, account.get(f));
        }
        JsonObject data = new JsonObject();
        data.add("tuya_user", user);
        return ok(data);
    }

    /** The linked device goes to (bind) or gets rights for (auth) the listed users. */
    private Object share(localcloud.http.Call c, String resultName) {
        int uid = uid(c);
        int deviceId = c.intField("device_id", 0);
        JsonArray results = new JsonArray();
        synchronized (h) {
            h.userDevice(uid, deviceId);
            for (JsonElement e : array(c.body(), "target_list")) {
                int target = e.getAsInt();
                JsonObject res = new JsonObject();
                boolean known;
                try {
                    cloud.user(target);
                    known = true;
                } catch (RuntimeException ex) {
                    known = false;
                }
                if (known) {
                    h.subscriptions.computeIfAbsent(target, k -> new java.util.LinkedHashSet<>()).add(deviceId);
                }
                res.addProperty("code", known ? 200 : 404);
                res.addProperty("msg", known ? "success" : "用户不存在");
                JsonObject o = new JsonObject();
                o.add(resultName, res);
                o.addProperty("user_id", String.valueOf(target));
                results.add(o);
            }
        }
        return ok(results);
    }

    private java.util.List<JsonObject> links() {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (Device d : h.devices.values()) {
            if (d.link != null) {
                list.add(d.link);
            }
        }
        return list;
    }
}

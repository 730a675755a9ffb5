// Stand-in for the app's cloud (a server that commands devices): home devices, subscriptions, gateway sub-devices, device info and properties, data point templates, thing models, online state, user properties.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.HomeStore.Device;
import localcloud.store.HomeStore.Home;
import localcloud.store.Products;

import java.util.Map;
import java.util.Set;

public class DeviceEndpoints extends SmartHomeEndpoints {

    @Override
    void routes(Router r) {
        r.get("/v2/home/{home_id}/devices", c -> {
            int uid = uid(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                for (int id : home.deviceIds) {
                    String authority = h.authority(home, uid, id);
                    if (!"HID".equals(authority)) {
                        list.add(h.deviceJson(h.device(id), authority));
                    }
                }
            }
            return list(list);
        });
        r.post("/v2/home/{home_id}/device_add", c -> {
            int uid = uid(c);
            int id = c.intField("device_id", 0);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                h.userDevice(uid, id);
                String other = h.homeIdOf(id);
                if (other != null && !other.equals(home.id)) {
                    throw new ApiError(4001246, "设备已属于其他家庭");
                }
                home.deviceIds.add(id);
                h.moveToRoom(home, home.defaultRoom(), id);
            }
            return null;
        });
        r.delete("/v2/home/{home_id}/device/{device_id}", c -> {
            int uid = uid(c);
            int id = c.intParam("device_id");
            synchronized (h) {
                h.removeFromHome(h.adminHome(c.param("home_id"), uid), id);
                h.subscriptions.getOrDefault(uid, new java.util.HashSet<>()).remove(id);
            }
            return null;
        });
        r.get("/v2/home/{home_id}/gateway/{gateway_id}/devices", c -> {
            int uid = uid(c);
            int gateway = Integer.parseInt(c.param("gateway_id"));
            JsonArray list = new JsonArray();
            synchronized (h) {
                h.memberHome(c.param("home_id"), uid);
                for (Device d : h.userDevices(uid).values()) {
                    if (d.gatewayId == gateway) {
                        JsonObject o = h.deviceJson(d, "RW");
                        o.addProperty("home_id", h.homeIdOf(d.id));
                        list.add(o);
                    }
                }
            }
            return list(list);
        });

        // the user's subscribed devices: the SDK sends a version and wants {version,list}, the app a bare list
        r.get("/v2/user/{user_id}/subscribe/devices", c -> {
            int uid = pathUser(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                for (Device d : h.userDevices(uid).values()) {
                    list.add(h.deviceJson(d, "RW"));
                }
            }
            if (c.query("version") == null) {
                return list;
            }
            JsonObject o = new JsonObject();
            o.addProperty("version", h.devices.size());
            o.add("list", list);
            return o;
        });
        r.get("/v2/user/{user_id}/gateway/{gateway_id}/subscribes", c -> {
            int uid = pathUser(c);
            int gateway = c.intParam("gateway_id");
            JsonArray list = new JsonArray();
            synchronized (h) {
                for (Device d : h.userDevices(uid).values()) {
                    if (d.gatewayId == gateway) {
                        list.add(h.deviceJson(d, "RW"));
                    }
                }
            }
            return list;
        });
        // a device with this SN is taken into the user's devices (a new one appears if the cloud has none)
        r.post("/v2/user/{user_id}/sn_subscribe", c -> {
            int uid = pathUser(c);
            String productId = c.required("product_id");
            String sn = c.required("sn");
            Device d;
            synchronized (h) {
                d = h.findDevice(productId, sn, null);
                if (d != null && h.userDevices(uid).containsKey(d.id)) {
                    throw new ApiError(4001033, "设备已被订阅");
                }
                if (d == null) {
                    d = h.addDevice(uid, productId, productId + "-" + sn, sn, 0);
                } else {
                    h.subscriptions.computeIfAbsent(uid, k -> new java.util.LinkedHashSet<>()).add(d.id);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("product_id", d.productId);
            o.addProperty("sn", d.sn);
            o.addProperty("mac", d.mac);
            return o;
        });
        r.post("/v2/user/{user_id}/unsubscribe", c -> {
            int uid = pathUser(c);
            synchronized (h) {
                h.subscriptions.getOrDefault(uid, new java.util.HashSet<>()).remove(c.intField("device_id", 0));
            }
            return null;
        });
        r.get("/v2/user/{user_id}/subscribe_users", c -> {
            int uid = pathUser(c);
            int id = Integer.parseInt(c.query("device_id"));
            JsonArray list = new JsonArray();
            synchronized (h) {
                h.userDevice(uid, id);
                for (int other : cloudUsers()) {
                    if (h.userDevices(other).containsKey(id)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("user_id", other);
                        o.addProperty("from_id", uid);
                        o.add("nickname", cloud.user(other).profile.get("nickname"));
                        o.addProperty("role", h.subscriptions.getOrDefault(other, java.util.Collections.emptySet()).contains(id) ? 0 : 1);
                        list.add(o);
                    }
                }
            }
            return list(list);
        });
        r.post("/v2/user/{user_id}/devices_online", c -> {
            int uid = pathUser(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                Map<Integer, Device> mine = h.userDevices(uid);
                for (JsonElement e : array(c.body(), "devices")) {
                    Device d = mine.get(e.getAsInt());
                    if (d != null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", d.id);
                        o.addProperty("online", d.online);
                        list.add(o);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("devices", list);
            return o;
        });
        r.post("/v2/device_info", c -> {
            int uid = uid(c);
            synchronized (h) {
                Device d = h.findDevice(c.required("product_id"), null, c.required("mac"));
                if (d == null) {
                    throw new ApiError(4041008, "设备不存在");
                }
                return h.deviceJson(h.userDevice(uid, d.id), "RW");
            }
        });
        r.get("/v2/product/{product_id}/device/{device_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                return h.deviceJson(device(c, uid), "RW");
            }
        });
        r.put("/v2/product/{product_id}/device/{device_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                Device d = device(c, uid);
                if (c.str("name") != null) {
                    d.name = c.str("name");
                }
                if (c.str("sn") != null) {
                    d.sn = c.str("sn");
                }
            }
            return null;
        });
        r.get("/v2/product/{product_id}/device/{device_id}/property", c -> {
            int uid = uid(c);
            synchronized (h) {
                return device(c, uid).properties.deepCopy();
            }
        });
        r.post("/v2/product/{product_id}/device/{device_id}/property", this::setProperties);
        r.put("/v2/product/{product_id}/device/{device_id}/property", this::setProperties);
        r.delete("/v2/product/{product_id}/device/{device_id}/property/{key}", c -> {
            int uid = uid(c);
            synchronized (h) {
                device(c, uid).properties.remove(c.param("key"));
            }
            return null;
        });
        r.get("/v2/product/{product_id}/datapoints", c -> {
            uid(c);
            return Products.template(c.param("product_id"));
        });
        r.get("/v2/things/device_tml", c -> {
            uid(c);
            String productId = c.query("product_id");
            if (productId == null) {
                throw new ApiError(4001002, "请求数据必须字段不可为空: product_id");
            }
            return Products.thingModel(productId);
        });

        // user properties (the home page keeps the frequently used devices here)
        r.get("/v2/user/{user_id}/property", c -> {
            int uid = pathUser(c);
            synchronized (h) {
                return h.userProperties.computeIfAbsent(uid, k -> new JsonObject()).deepCopy();
            }
        });
        r.post("/v2/user/{user_id}/property", this::setUserProperties);
        r.put("/v2/user/{user_id}/property", this::setUserProperties);
        r.get("/v2/user/{user_id}/property/{key}", c -> {
            int uid = pathUser(c);
            JsonObject o = new JsonObject();
            synchronized (h) {
                JsonElement v = h.userProperties.computeIfAbsent(uid, k -> new JsonObject()).get(c.param("key"));
                if (v == null) {
                    throw new ApiError(4041045, "属性不存在");
                }
                o.add(c.param("key"), v);
            }
            return o;
        });
        r.delete("/v2/user/{user_id}/property/{key}", c -> {
            int uid = pathUser(c);
            synchronized (h) {
                h.userProperties.computeIfAbsent(uid, k -> new JsonObject()).remove(c.param("key"));
            }
            return null;
        });
    }

    private Device device(Call c, int uid) {
        Device d = h.userDevice(uid, c.intParam("device_id"));
        if (!d.productId.equals(c.param("product_id"))) {
            throw new ApiError(4041008, "设备不存在");
        }
        return d;
    }

    private Object setProperties(Call c) {
        int uid = uid(c);
        synchronized (h) {
            Device d = device(c, uid);
            for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                d.properties.add(e.getKey(), e.getValue());
            }
            return d.properties.deepCopy();
        }
    }

    private Object setUserProperties(Call c) {
        int uid = pathUser(c);
        synchronized (h) {
            JsonObject p = h.userProperties.computeIfAbsent(uid, k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    private Set<Integer> cloudUsers() {
        Set<Integer> ids = new java.util.TreeSet<>(h.subscriptions.keySet());
        for (Home home : h.homes.values()) {
            ids.addAll(home.members.keySet());
        }
        return ids;
    }
}

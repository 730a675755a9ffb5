// Stand-in for the app's cloud (a server that commands devices): infrared remotes of an infrared controller, over a small code library (categories, brands, codes, IPTV areas and operators).
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;

import java.util.ArrayList;
import java.util.List;

public class InfraredEndpoints extends SmartHomeEndpoints {

    private static final String P = "/v1/infrared-command/device/{device_id}";
    /** category id, name, brands (id:name), keys */
    private static final String[][] CATEGORIES = {
            {"1", "机顶盒", "101:华为,102:创维", "Power,Volume+,Volume-,Channel+,Channel-,Menu,OK,Back,Up,Down,Left,Right"},
            {"2", "IPTV", "201:华为,202:中兴", "Power,Volume+,Volume-,Channel+,Channel-,Menu,OK,Back,Up,Down,Left,Right"},
            {"5", "空调", "501:格力,502:美的,503:海尔", "Power,Mode,WindSpeed,Temperature+,Temperature-"},
            {"8", "风扇", "801:艾美特,802:美的", "Power,Shake,WindSpeed,Timing"}};

    @Override
    void routes(Router r) {
        r.get(P + "/categories", c -> {
            controller(c);
            JsonArray list = new JsonArray();
            for (String[] cat : CATEGORIES) {
                list.add(obj("category_id", cat[0], "category_name", cat[1]));
            }
            return ok(list);
        });
        r.get(P + "/categories/{category_id}/brands", c -> {
            controller(c);
            return ok(brands(category(c.param("category_id"))));
        });
        r.get(P + "/categories/{category_id}/brands/{brand_id}", c -> {
            controller(c);
            return ok(indexes(c.param("brand_id")));
        });
        r.get(P + "/address/provinces", c -> {
            controller(c);
            return ok(one(obj("province_id", "44", "province_name", "广东省")));
        });
        r.get(P + "/address/provinces/{province_id}/cities", c -> {
            controller(c);
            JsonObject city = obj("city_id", "4403", "city_name", "深圳市");
            city.addProperty("province_id", c.param("province_id"));
            return ok(one(city));
        });
        r.get(P + "/address/provinces/{province_id}/cities/{city_id}/areas", c -> {
            controller(c);
            JsonObject area = obj("area_id", "440305", "area_name", "南山区");
            area.addProperty("province_id", c.param("province_id"));
            area.addProperty("city_id", c.param("city_id"));
            return ok(one(area));
        });
        r.get(P + "/address/areas/{area_id}/iptvs", c -> {
            controller(c);
            JsonObject op = obj("operator_id", "1", "operator_name", "中国电信");
            op.addProperty("iptv_type", "1");
            op.addProperty("country_code", "CN");
            return ok(one(op));
        });
        r.get(P + "/address/operators/{operator_id}/brands", c -> {
            controller(c);
            return ok(brands(category("2")));
        });
        r.get(P + "/address/operators/{operator_id}/brands/{brand_id}/iptvs", c -> {
            controller(c);
            return ok(indexes(c.param("brand_id")));
        });
        r.get(P + "/address/operators/{operator_id}/areas/{area_id}", c -> {
            controller(c);
            return ok(indexes("2" + c.param("operator_id")));
        });
        r.post(P + "/testing/command", c -> {
            controller(c);
            System.out.println("[localcloud] infrared " + c.param("device_id") + " test " + c.str("category_id") + "/" + c.str("remote_index") + " key " + c.required("key"));
            return ok(new JsonPrimitive(true));
        });
        r.post(P + "/add-remote", c -> {
            List<JsonObject> remotes = controller(c);
            JsonObject remote = new JsonObject();
            synchronized (h) {
                remote.addProperty("remote_id", h.newId());
                for (String f : new String[]{"remote_index", "remote_name", "category_id", "brand_id", "brand_name", "area_id",
                        "area_name", "operator_id", "operator_name", "iptv_type"}) {
                    remote.addProperty(f, c.str(f));
                }
                remote.addProperty("t", System.currentTimeMillis());
                remotes.add(remote);
            }
            return ok(obj("remote_id", remote.get("remote_id").getAsString(), null, null));
        });
        r.get(P + "/remotes", c -> {
            List<JsonObject> remotes = controller(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                for (JsonObject o : remotes) {
                    list.add(o.deepCopy());
                }
            }
            return ok(list);
        });
        r.put(P + "/set-alias", c -> {
            synchronized (h) {
                remote(controller(c), c.required("remote_id")).addProperty("remote_name", c.required("remote_name"));
            }
            return ok(null);
        });
        r.delete(P + "/remotes/{remote_id}", c -> {
            List<JsonObject> remotes = controller(c);
            synchronized (h) {
                remotes.remove(remote(remotes, c.param("remote_id")));
            }
            return ok(null);
        });
        r.get(P + "/remotes/{remote_id}/keys", c -> {
            JsonObject remote;
            synchronized (h) {
                remote = remote(controller(c), c.param("remote_id")).deepCopy();
            }
            String categoryId = remote.get("category_id").isJsonNull() ? "1" : remote.get("category_id").getAsString();
            JsonArray keys = new JsonArray();
            for (String k : category(categoryId)[3].split(",")) {
                JsonObject key = obj("key_id", k, "key_name", k);
                key.addProperty("key", k);
                key.addProperty("standard_key", true);
                keys.add(key);
            }
            JsonObject info = new JsonObject();
            info.add("remote_index", remote.get("remote_index"));
            info.add("brand_id", remote.get("brand_id"));
            info.addProperty("category_id", categoryId);
            info.addProperty("duplicate_power", false);
            info.addProperty("single_air", false);
            info.add("key_list", keys);
            return ok(info);
        });
        r.post(P + "/remotes/{remote_id}/command", c -> {
            JsonObject remote;
            synchronized (h) {
                remote = remote(controller(c), c.param("remote_id"));
            }
            System.out.println("[localcloud] infrared " + c.param("device_id") + " sends " + c.required("key") + " to " + remote.get("remote_name"));
            return ok(new JsonPrimitive(true));
        });
    }

    /** The remotes of the caller's infrared controller {device_id}. */
    private List<JsonObject> controller(Call c) {
        int uid = uid(c);
        int id = c.intParam("device_id");
        synchronized (h) {
            h.userDevice(uid, id);
            return h.remotes.computeIfAbsent(id, k -> new ArrayList<>());
        }
    }

    private static JsonObject remote(List<JsonObject> remotes, String id) {
        for (JsonObject o : remotes) {
            if (o.get("remote_id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new ApiError(4041047, "遥控器不存在");
    }

    private static String[] category(String id) {
        for (String[] cat : CATEGORIES) {
            if (cat[0].equals(id)) {
                return cat;
            }
        }
        throw new ApiError(4041048, "遥控器类型不存在");
    }

    private static JsonArray brands(String[] category) {
        JsonArray list = new JsonArray();
        for (String b : category[2].split(",")) {
            String[] idName = b.split(":");
            list.add(obj("brand_id", idName[0], "brand_name", idName[1]));
        }
        return list;
    }

    /** Two code sets per brand. */
    private static JsonArray indexes(String brandId) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            list.add(obj("remote_index", brandId + "0" + i, null, null));
        }
        return list;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject obj(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        if (k2 != null) {
            o.addProperty(k2, v2);
        }
        return o;
    }
}

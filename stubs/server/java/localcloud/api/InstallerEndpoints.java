// Stand-in for the app's cloud (a server that commands devices): the installer's houses (list, counts, detail, status), their device points, and joining a home by its house.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Query;
import localcloud.http.Router;
import localcloud.store.HomeStore;
import localcloud.store.HomeStore.Home;
import localcloud.store.HomeStore.Member;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallerEndpoints extends SmartHomeEndpoints {

    @Override
    void routes(Router r) {
        r.post("/v3/realty-master-data/houses/installer", c -> ok(Query.page(c.body(), houses(uid(c)))));
        // counts of the installer's houses per area / building / unit / floor (the "filed" of the body)
        r.post("/v3/realty-master-data/house-group/installer", c -> {
            String field = c.required("filed");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            JsonObject query = c.body().has("query") && c.body().get("query").isJsonObject() ? c.body().getAsJsonObject("query") : new JsonObject();
            for (JsonObject house : houses(uid(c))) {
                JsonElement key = house.get(field);
                if (key == null || !Query.matches(house, query)) {
                    continue;
                }
                JsonObject g = groups.computeIfAbsent(key.getAsString(), k -> {
                    JsonObject o = new JsonObject();
                    o.add(field, key);
                    o.addProperty("count", 0d);
                    return o;
                });
                g.addProperty("count", g.get("count").getAsDouble() + 1);
            }
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            return ok(list);
        });
        r.get("/v3/realty-master-data/houses/{id}", c -> {
            synchronized (h) {
                return ok(house(c, c.param("id")).deepCopy());
            }
        });
        r.put("/v3/realty-master-data/houses/{id}/status", c -> {
            synchronized (h) {
                house(c, c.param("id")).addProperty("status", c.intField("status", 0));
            }
            return ok(null);
        });
        r.put("/v3/realty-master-data/houses/{house_id}/device-points/{id}", c -> {
            synchronized (h) {
                JsonObject point = point(house(c, c.param("house_id")), c.param("id"));
                if (Boolean.parseBoolean(c.str("update_room"))) {
                    point.addProperty("room_id", c.str("room_id"));
                }
                if (c.str("name") != null) {
                    point.addProperty("name", c.str("name"));
                }
                if (c.str("product_id") != null) {
                    point.addProperty("product_id", c.str("product_id"));
                }
            }
            return null;
        });
        r.delete("/v3/realty-master-data/houses/{house_id}/device-points/{id}", c -> {
            synchronized (h) {
                JsonObject house = house(c, c.param("house_id"));
                house.getAsJsonArray("device_points").remove(point(house, c.param("id")));
            }
            return null;
        });
        // opt 1 installs a device at each point (and puts it into the point's room of the home), opt 2 takes it off
        r.put("/v3/realty-master-data/installers/{home_id}/devices", c -> {
            int uid = uid(c);
            synchronized (h) {
                JsonObject house = null;
                for (JsonObject o : houses(uid)) {
                    if (c.param("home_id").equals(o.get("home_id").getAsString()) || c.param("home_id").equals(o.get("id").getAsString())) {
                        house = o;
                    }
                }
                if (house == null) {
                    throw new ApiError(4041049, "房屋不存在");
                }
                Home home = h.home(house.get("home_id").getAsString());
                int opt = c.intField("opt", 1);
                for (JsonElement e : array(c.body(), "devices")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject point = point(house, in.get("id").getAsString());
                    int deviceId = in.get("device_id").getAsInt();
                    if (opt == 2) {
                        point.addProperty("device_id", 0);
                        continue;
                    }
                    h.device(deviceId);
                    point.addProperty("device_id", deviceId);
                    home.deviceIds.add(deviceId);
                    h.moveToRoom(home, roomOf(home, house, point), deviceId);
                }
            }
            return null;
        });
        // the owner of a house joins (and administers) the home of the house
        r.post("/v3/realty-master-data/houses/{house_id}/join-home", c -> {
            int uid = uid(c);
            synchronized (h) {
                JsonObject house = null;
                for (JsonObject o : h.installerHouses) {
                    if (o.get("id").getAsString().equals(c.param("house_id"))) {
                        house = o;
                    }
                }
                if (house == null) {
                    throw new ApiError(4041049, "房屋不存在");
                }
                Home home = h.home(house.get("home_id").getAsString());
                Member m = home.members.computeIfAbsent(uid, k -> new Member(k, HomeStore.ADMIN));
                m.role = HomeStore.ADMIN;
                m.houseRole = 1;
            }
            return null;
        });
    }

    private List<JsonObject> houses(int uid) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (h) {
            for (JsonObject o : h.installerHouses) {
                if (o.get("installer").getAsInt() == uid) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    private JsonObject house(Call c, String id) {
        for (JsonObject o : houses(uid(c))) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new ApiError(4041049, "房屋不存在");
    }

    private static JsonObject point(JsonObject house, String id) {
        for (JsonElement e : house.getAsJsonArray("device_points")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(4041050, "点位不存在");
    }

    /** The home room that the point's house room stands for, else the default room. */
    private static HomeStore.Room roomOf(Home home, JsonObject house, JsonObject point) {
        JsonElement roomId = point.get("room_id");
        for (JsonElement e : house.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (roomId != null && !roomId.isJsonNull() && room.get("id").getAsString().equals(roomId.getAsString())) {
                HomeStore.Room r = home.rooms.get(room.get("home_room_id").getAsString());
                if (r != null) {
                    return r;
                }
            }
        }
        return home.defaultRoom();
    }
}

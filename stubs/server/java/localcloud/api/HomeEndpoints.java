// Stand-in for the app's cloud (a server that commands devices): homes, rooms, room backgrounds, home properties.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.HomeStore;
import localcloud.store.HomeStore.Home;
import localcloud.store.HomeStore.Room;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class HomeEndpoints extends SmartHomeEndpoints {

    private static final String[][] BACKGROUNDS = HomeStore.BACKGROUNDS;

    @Override
    void routes(Router r) {
        r.get("/v2/homes", c -> {
            int uid = uid(c);
            String field = c.query("field");
            boolean rooms = field != null && Arrays.asList(field.split(",")).contains("room");
            JsonArray list = new JsonArray();
            synchronized (h) {
                for (Home home : h.homesOf(uid)) {
                    list.add(absolute(h.homeJson(home, rooms), c.baseUrl));
                }
            }
            return list(list);
        });
        r.post("/v2/home", c -> {
            int uid = uid(c);
            return h.homeJson(h.createHome(uid, c.required("name"), "默认房间"), false);
        });
        r.get("/v2/home/{home_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                return absolute(h.homeJson(h.memberHome(c.param("home_id"), uid), true), c.baseUrl);
            }
        });
        r.put("/v2/home/{home_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                home.name = c.required("name");
                return h.homeJson(home, false);
            }
        });
        r.delete("/v2/home/{home_id}", c -> {
            int uid = uid(c);
            List<Integer> members;
            JsonObject event = new JsonObject();
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                h.homes.remove(home.id);
                members = new ArrayList<>(home.members.keySet());
                event.addProperty("type", "delete");
                event.addProperty("home_id", home.id);
                event.addProperty("home_name", home.name);
                event.addProperty("from_id", uid);
            }
            for (int m : members) {
                h.push(m, 9, event);
            }
            return null;
        });
        r.get("/v2/home/{home_id}/property", c -> {
            int uid = uid(c);
            synchronized (h) {
                return h.memberHome(c.param("home_id"), uid).property.deepCopy();
            }
        });
        r.post("/v2/home/{home_id}/property", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                    home.property.add(e.getKey(), e.getValue());
                }
                return home.property.deepCopy();
            }
        });

        // rooms
        r.post("/v2/home/{home_id}/room", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                return h.roomJson(h.addRoom(home, c.required("name"), c.str("background_url")));
            }
        });
        r.get("/v2/home/{home_id}/room/{room_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                return absolute(h.roomJson(h.room(h.memberHome(c.param("home_id"), uid), c.param("room_id"))), c.baseUrl);
            }
        });
        r.put("/v2/home/{home_id}/room/{room_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                Room room = h.room(h.adminHome(c.param("home_id"), uid), c.param("room_id"));
                if (c.str("name") != null) {
                    room.name = c.str("name");
                }
                if (c.str("background_url") != null) {
                    room.backgroundUrl = c.str("background_url");
                }
                return h.roomJson(room);
            }
        });
        r.delete("/v2/home/{home_id}/room/{room_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                Room room = h.room(home, c.param("room_id"));
                if (room.isDefault) {
                    throw new ApiError(4001245, "默认房间不能删除");
                }
                home.rooms.remove(room.id);
                home.defaultRoom().deviceIds.addAll(room.deviceIds);
            }
            return null;
        });
        r.post("/v2/home/{home_id}/room/{room_id}/device_add", c -> roomDevices(c, 1, intList(c.required("device_id"))));
        r.post("/v2/home/{home_id}/room/{room_id}/device_remove", c -> roomDevices(c, 2, intList(c.required("device_id"))));
        r.put("/v2/home/{home_id}/room/{room_id}/devices/operations", c -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : array(c.body(), "device_ids")) {
                ids.add(e.getAsInt());
            }
            return roomDevices(c, c.intField("opt", 1), ids);
        });
        r.get("/v2/home/room/backgrounds", c -> {
            uid(c);
            JsonArray list = new JsonArray();
            for (String[] b : BACKGROUNDS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b[0]);
                o.addProperty("name", b[1]);
                o.addProperty("background_url", c.baseUrl + "/v2/home/room/background/" + b[0] + ".png");
                list.add(o);
            }
            return list;
        });
        r.get("/v2/home/room/background/{file}", c -> {
            for (String[] b : BACKGROUNDS) {
                if (c.param("file").equals(b[0] + ".png")) {
                    return new Router.Raw("image/png", png(Integer.parseInt(b[2], 16)));
                }
            }
            throw new ApiError(4041042, "背景图不存在");
        });
    }

    private static List<Integer> intList(String id) {
        List<Integer> list = new ArrayList<>();
        list.add((int) Double.parseDouble(id));
        return list;
    }

    /** opt 1 moves the devices into the room, 2 takes them out (to the default room), 3 makes them the room's devices. */
    private Object roomDevices(Call c, int opt, List<Integer> ids) {
        int uid = uid(c);
        synchronized (h) {
            Home home = h.adminHome(c.param("home_id"), uid);
            Room room = h.room(home, c.param("room_id"));
            for (int id : ids) {
                if (!home.deviceIds.contains(id)) {
                    throw new ApiError(4041043, "设备不在家庭中: " + id);
                }
            }
            Room fallback = home.defaultRoom();
            if (opt == 3) {
                for (int id : new ArrayList<>(room.deviceIds)) {
                    if (!ids.contains(id)) {
                        h.moveToRoom(home, fallback, id);
                    }
                }
            }
            for (int id : ids) {
                h.moveToRoom(home, opt == 2 ? fallback : room, id);
            }
            return h.roomJson(room);
        }
    }

    /** Seeded backgrounds are paths of this server; the client gets them with its own base URL. */
    static JsonObject absolute(JsonObject o, String baseUrl) {
        JsonArray rooms = o.has("rooms") ? o.getAsJsonArray("rooms") : null;
        for (JsonElement e : rooms != null ? rooms : arrayOf(o)) {
            JsonElement url = e.getAsJsonObject().get("background_url");
            if (url != null && !url.isJsonNull() && url.getAsString().startsWith("/")) {
                e.getAsJsonObject().addProperty("background_url", baseUrl + url.getAsString());
            }
        }
        return o;
    }

    private static JsonArray arrayOf(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static byte[] png(int rgb) throws Exception {
        BufferedImage img = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 360, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

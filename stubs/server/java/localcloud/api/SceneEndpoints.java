// Stand-in for the app's cloud (a server that commands devices): scenes of a home (list, create, edit, delete, execute on the devices) and their execution logs.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Query;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.HomeStore.DataPoint;
import localcloud.store.HomeStore.Device;
import localcloud.store.HomeStore.Home;
import localcloud.store.Products;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneEndpoints extends SmartHomeEndpoints {

    @Override
    void routes(Router r) {
        r.post("/v2/homes/{home_id}/scenes/scene_list", c -> {
            int uid = uid(c);
            synchronized (h) {
                return Query.page(c.body(), new ArrayList<>(h.memberHome(c.param("home_id"), uid).scenes.values()));
            }
        });
        r.post("/v2/homes/{home_id}/scenes/scene", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                JsonObject scene = c.body().deepCopy();
                scene.addProperty("id", h.newId());
                scene.addProperty("create_time", CloudStore.now());
                if (!scene.has("status") || scene.get("status").isJsonNull()) {
                    scene.addProperty("status", 1);
                }
                home.scenes.put(scene.get("id").getAsString(), scene);
                return scene;
            }
        });
        r.put("/v2/homes/{home_id}/scenes/scene/{scene_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                JsonObject scene = scene(h.adminHome(c.param("home_id"), uid), c.param("scene_id"));
                for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                    if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                        scene.add(e.getKey(), e.getValue());
                    }
                }
                return scene;
            }
        });
        r.delete("/v2/homes/{home_id}/scenes/scene/{scene_id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                scene(home, c.param("scene_id"));
                home.scenes.remove(c.param("scene_id"));
            }
            return null;
        });
        r.post("/v2/homes/{home_id}/scenes/execute", c -> {
            int uid = uid(c);
            Map<Device, List<DataPoint>> changed = new LinkedHashMap<>();
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                JsonObject scene = scene(home, c.required("scene_id"));
                if (scene.get("status").getAsInt() == 0) {
                    throw new ApiError(40029095, "场景未启用不能执行");
                }
                execute(home, scene, changed, 0);
            }
            for (Map.Entry<Device, List<DataPoint>> e : changed.entrySet()) {
                h.notifyChanged(e.getKey(), e.getValue());
            }
            return null;
        });
        r.post("/v2/homes/{home_id}/scenes/log_detail", c -> {
            int uid = uid(c);
            synchronized (h) {
                return Query.page(c.body(), h.memberHome(c.param("home_id"), uid).sceneLogs);
            }
        });
        r.post("/v2/homes/{home_id}/scenes/logs", c -> {
            int uid = uid(c);
            List<JsonObject> logs = new ArrayList<>();
            synchronized (h) {
                for (JsonObject d : h.memberHome(c.param("home_id"), uid).sceneLogs) {
                    JsonObject s = new JsonObject();
                    s.add("id", d.get("scene_id"));
                    s.add("name", d.get("name"));
                    s.addProperty("type", 2);
                    s.add("result", d.get("result"));
                    s.addProperty("execute_type", 1);
                    s.add("execute_time", d.get("create_time"));
                    s.add("execute_id", d.get("log_id"));
                    JsonObject log = new JsonObject();
                    log.add("id", d.get("id"));
                    log.add("create_time", d.get("create_time"));
                    log.add("scene", s);
                    logs.add(log);
                }
            }
            return Query.page(c.body(), logs);
        });
        r.delete("/v2/homes/{home_id}/scenes/logs", c -> {
            int uid = uid(c);
            synchronized (h) {
                h.memberHome(c.param("home_id"), uid).sceneLogs.clear();
            }
            return null;
        });
        // templates of the installer mode: none unless a project defines them
        r.get("/v3/smart-home/homes/{home_id}/virtual-scene-list", c -> {
            int uid = uid(c);
            synchronized (h) {
                h.memberHome(c.param("home_id"), uid);
            }
            JsonObject data = new JsonObject();
            data.add("scenes", new JsonArray());
            data.add("device_points", new JsonArray());
            return ok(data);
        });
    }

    private JsonObject scene(Home home, String id) {
        JsonObject s = home.scenes.get(id);
        if (s == null) {
            throw new ApiError(40429001, "请求场景不存在");
        }
        return s;
    }

    /** Runs the scene's actions on the home's devices and writes one log entry. */
    private void execute(Home home, JsonObject scene, Map<Device, List<DataPoint>> changed, int depth) {
        JsonArray actions = scene.has("actions") && scene.get("actions").isJsonObject() ? array(scene.getAsJsonObject("actions"), "list") : new JsonArray();
        JsonArray logActions = new JsonArray();
        JsonArray devices = new JsonArray();
        boolean allOk = true;
        for (JsonElement e : actions) {
            JsonObject a = e.getAsJsonObject();
            String type = a.has("type") ? a.get("type").getAsString() : "invoke_service";
            JsonObject log = new JsonObject();
            log.addProperty("type", type);
            log.addProperty("time", CloudStore.now());
            int result = 200;
            if (type.equals("invoke_service")) {
                String thing = a.has("thing_id") && !a.get("thing_id").isJsonNull() ? a.get("thing_id").getAsString() : null;
                JsonObject input = a.has("input") && a.get("input").isJsonObject() ? a.getAsJsonObject("input") : new JsonObject();
                JsonArray inputs = new JsonArray();
                Device d = null;
                try {
                    d = thing == null ? null : h.devices.get(Integer.parseInt(thing));
                } catch (NumberFormatException ignored) {
                    // not a device of this cloud
                }
                if (d == null || !home.deviceIds.contains(d.id)) {
                    result = 404;
                } else {
                    changed.computeIfAbsent(d, k -> new ArrayList<>()).addAll(h.setByName(d, input));
                    devices.add(logDevice(d));
                    log.addProperty("product_id", d.productId);
                }
                for (Map.Entry<String, JsonElement> in : input.entrySet()) {
                    Products.Field f = d == null ? null : Products.field(d.productId, in.getKey());
                    JsonObject i = new JsonObject();
                    i.addProperty("field", in.getKey());
                    i.addProperty("field_name", f != null ? f.cn : in.getKey());
                    i.addProperty("value", in.getValue().isJsonPrimitive() ? in.getValue().getAsString() : in.getValue().toString());
                    inputs.add(i);
                }
                log.addProperty("thing_id", thing);
                log.add("inputs", inputs);
            } else if (type.equals("scene_enable") || type.equals("scene")) {
                String id = a.has("scene_id") && !a.get("scene_id").isJsonNull() ? a.get("scene_id").getAsString() : null;
                JsonObject target = id == null ? null : home.scenes.get(id);
                if (target == null) {
                    result = 404;
                } else if (type.equals("scene_enable")) {
                    boolean enable = a.has("enable") && a.get("enable").getAsBoolean();
                    target.addProperty("status", enable ? 1 : 0);
                    log.addProperty("enable", enable);
                } else if (depth < 3 && target.get("status").getAsInt() == 1) {
                    execute(home, target, changed, depth + 1);
                }
                log.addProperty("scene_id", id);
                log.add("scene_name", target != null ? target.get("name") : null);
            }
            log.addProperty("result", result);
            log.addProperty("exec_result", result == 200 ? 1 : 0);
            allOk &= result == 200;
            logActions.add(log);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", h.newId());
        entry.addProperty("log_id", h.newId());
        entry.add("scene_id", scene.get("id"));
        entry.add("name", scene.get("name"));
        entry.addProperty("create_time", CloudStore.now());
        entry.addProperty("result", allOk ? 200 : 500);
        JsonObject trigger = new JsonObject();
        trigger.addProperty("type", depth == 0 ? "manual" : "scene");
        entry.add("trigger", trigger);
        entry.add("conditions", new JsonArray());
        entry.add("actions", logActions);
        entry.add("devices", devices);
        home.sceneLogs.add(entry);
        System.out.println("[localcloud] scene " + scene.get("id").getAsString() + " executed: " + logActions.size() + " actions");
    }

    private static JsonObject logDevice(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(d.id));
        o.addProperty("name", d.name);
        o.addProperty("mac", d.mac);
        o.addProperty("product_id", d.productId);
        return o;
    }
}

// Stand-in for the app's cloud (a server that commands devices): smart-lock users, unlock ways, open records and temporary passwords.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Query;
import localcloud.http.Router;
import localcloud.store.CloudStore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class SmartLockEndpoints extends SmartHomeEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    void routes(Router r) {
        r.post("/v1/door-lock/door-lock-user/pageQuery", c -> page(c, h.lockUsers));
        r.post("/v1/door-lock/door-lock-user/save", c -> {
            int uid = uid(c);
            int deviceId = lockOf(c, uid);
            String extId = c.required("ext_id");
            synchronized (h) {
                JsonObject user = find(h.lockUsers, deviceId, extId);
                if (user == null) {
                    user = record(uid, deviceId);
                    user.addProperty("ext_id", extId);
                    h.lockUsers.add(user);
                }
                user.addProperty("name", c.str("name"));
                user.addProperty("update_time", CloudStore.now());
                return ok(user);
            }
        });
        r.delete("/v1/door-lock/door-lock-user/del", c -> {
            int uid = uid(c);
            int deviceId = lockOf(c, uid);
            synchronized (h) {
                h.lockUsers.remove(find(h.lockUsers, deviceId, c.required("ext_id")));
            }
            return ok(null);
        });
        r.post("/v1/door-lock/door-lock-record/pageQuery", c -> page(c, h.lockRecords));

        // unlock ways: the lock takes a new way at once and reports it as entered
        r.post("/v1/door-lock/door-lock-entry/bat-add", c -> {
            int uid = uid(c);
            JsonArray results = new JsonArray();
            synchronized (h) {
                for (JsonElement e : array(c.body(), "entrys")) {
                    JsonObject in = e.getAsJsonObject();
                    int deviceId = in.get("device_id").getAsInt();
                    h.userDevice(uid, deviceId);
                    JsonObject entry = record(uid, deviceId);
                    entry.addProperty("device_id", String.valueOf(deviceId));
                    entry.add("ext_id", in.get("ext_id"));
                    entry.add("lock_type", in.get("lock_type"));
                    entry.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
                    entry.addProperty("entry_status", "INPUTED");
                    entry.addProperty("update_time", 0);
                    h.lockEntries.add(entry);
                    JsonObject res = new JsonObject();
                    res.add("entry_id", entry.get("id"));
                    res.addProperty("success", true);
                    res.addProperty("msg", "success");
                    results.add(res);
                }
            }
            JsonObject data = new JsonObject();
            data.add("results", results);
            return ok(data);
        });
        r.post("/v1/door-lock/door-lock-entry/entry-add/{entryId}", c -> {
            entry(c);
            return ok(null);
        });
        r.post("/v1/door-lock/door-lock-entry/entry-cancel/{entryId}", c -> {
            entry(c);
            return ok(null);
        });
        r.post("/v1/door-lock-entry/door-lock-result/{entryId}", c -> {
            JsonArray list = new JsonArray();
            list.add(entry(c));
            return ok(list(list));
        });
        r.post("/v1/door-lock/door-lock-entry/pageQuery", c -> {
            int uid = uid(c);
            List<JsonObject> visible = new ArrayList<>();
            synchronized (h) {
                for (JsonObject e : h.lockEntries) {
                    if (h.userDevices(uid).containsKey(e.get("device_id").getAsInt())) {
                        visible.add(e);
                    }
                }
                return ok(Query.page(c.body(), visible));
            }
        });
        // a code typed or read by the app (e.g. of a card) becomes the code of the unlock way being added
        r.get("/v1/door-lock/door-lock-entry/{entryId}/bind/{code}", c -> {
            JsonObject e = entry(c);
            synchronized (h) {
                e.addProperty("code", c.param("code"));
                e.addProperty("entry_status", "INPUTED");
            }
            return ok(null);
        });
        r.delete("/v1/door-lock/door-lock-entry/entry-del/{entryId}", c -> {
            JsonObject e = entry(c);
            synchronized (h) {
                h.lockEntries.remove(e);
            }
            return ok(null);
        });

        r.post("/v1/door-lock/temp-pwd/pageQuery", c -> page(c, h.lockTempPasswords));
        r.post("/v1/door-lock/temp-pwd/add", c -> {
            int uid = uid(c);
            int deviceId = lockOf(c, uid);
            String password = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (h) {
                JsonObject p = record(uid, deviceId);
                p.addProperty("name", c.str("name"));
                p.addProperty("password", password);
                p.addProperty("pwd_type", c.str("pwd_type"));
                p.addProperty("ext_id", p.get("id").getAsString());
                p.addProperty("begin_time", Long.parseLong(c.required("begin_time")));
                p.addProperty("end_time", Long.parseLong(c.required("end_time")));
                p.addProperty("create_time", System.currentTimeMillis() / 1000);
                p.addProperty("update_time", 0);
                h.lockTempPasswords.add(p);
            }
            System.out.println("[localcloud] lock " + deviceId + ": temporary password " + password);
            return ok(new com.google.gson.JsonPrimitive(password));
        });
        r.delete("/v1/door-lock/temp-pwd/del/{id}", c -> {
            int uid = uid(c);
            synchronized (h) {
                JsonObject p = byId(h.lockTempPasswords, c.param("id"));
                h.userDevice(uid, p.get("device_id").getAsInt());
                h.lockTempPasswords.remove(p);
            }
            return ok(null);
        });
    }

    /** A page of the lock's items, for the device_id of the query, which the caller must have. */
    private Object page(Call c, List<JsonObject> items) {
        int uid = uid(c);
        synchronized (h) {
            List<JsonObject> visible = new ArrayList<>();
            for (JsonObject o : items) {
                if (h.userDevices(uid).containsKey(o.get("device_id").getAsInt())) {
                    visible.add(o);
                }
            }
            return ok(Query.page(c.body(), visible));
        }
    }

    private int lockOf(Call c, int uid) {
        int deviceId = c.intField("device_id", 0);
        h.userDevice(uid, deviceId);
        return deviceId;
    }

    private JsonObject entry(Call c) {
        int uid = uid(c);
        synchronized (h) {
            JsonObject e = byId(h.lockEntries, c.param("entryId"));
            h.userDevice(uid, Integer.parseInt(e.get("device_id").getAsString()));
            return e;
        }
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject o : items) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new ApiError(4041046, "记录不存在: " + id);
    }

    private static JsonObject find(List<JsonObject> items, int deviceId, String extId) {
        for (JsonObject o : items) {
            if (o.get("device_id").getAsInt() == deviceId && extId.equals(o.get("ext_id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private JsonObject record(int uid, int deviceId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", h.newId());
        o.addProperty("device_id", deviceId);
        o.addProperty("corp_id", CloudStore.CORP_ID);
        o.addProperty("create_by", String.valueOf(uid));
        o.addProperty("update_by", String.valueOf(uid));
        o.addProperty("create_time", CloudStore.now());
        return o;
    }
}

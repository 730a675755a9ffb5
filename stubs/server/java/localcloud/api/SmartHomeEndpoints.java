// Stand-in for the app's cloud (a server that commands devices): what the smart-home endpoint groups share (the caller, status envelopes, body lists).
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.HomeStore;

abstract class SmartHomeEndpoints implements Endpoints {

    protected CloudStore cloud;
    protected HomeStore h;

    @Override
    public final void register(Router r, CloudStore store) {
        cloud = store;
        h = store.home;
        routes(r);
    }

    abstract void routes(Router r);

    /** The user behind the Access-Token. */
    protected int uid(Call c) {
        int uid = cloud.authenticate(c.accessToken()).userId;
        if (uid == 0) {
            throw new ApiError(4031007, "禁止访问私有数据");
        }
        return uid;
    }

    /** The {user_id} of the path, reached with that user's own token. */
    protected int pathUser(Call c) {
        int uid = c.intParam("user_id");
        cloud.authenticateUser(c.accessToken(), uid);
        return uid;
    }

    /** The {"status","code","msg","data"} envelope that the estate and home-link APIs use. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonArray array(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        o.addProperty("count", items.size());
        return o;
    }
}

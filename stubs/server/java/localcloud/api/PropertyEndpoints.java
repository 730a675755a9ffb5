// Stand-in for the app's cloud (a server that commands devices): what the property, community, band and message endpoint groups share (stores, caller, envelopes, one lock).
package localcloud.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.CommunityStore;
import localcloud.store.EstateStore;

abstract class PropertyEndpoints implements Endpoints {

    protected CloudStore cloud;
    protected EstateStore es;
    protected CommunityStore cs;
    private Router router;

    @Override
    public final void register(Router r, CloudStore store) {
        cloud = store;
        es = EstateStore.of(store);
        cs = CommunityStore.of(store);
        router = r;
        routes();
    }

    abstract void routes();

    // every handler of these groups runs under the property store's lock
    void get(String path, Router.Handler h) {
        router.get(path, locked(h));
    }

    void post(String path, Router.Handler h) {
        router.post(path, locked(h));
    }

    void put(String path, Router.Handler h) {
        router.put(path, locked(h));
    }

    void delete(String path, Router.Handler h) {
        router.delete(path, locked(h));
    }

    private Router.Handler locked(Router.Handler h) {
        return c -> {
            synchronized (es) {
                return h.handle(c);
            }
        };
    }

    /** The user behind the Access-Token. */
    int uid(Call c) {
        int uid = cloud.authenticate(c.accessToken()).userId;
        if (uid == 0) {
            throw new ApiError(4031007, "禁止访问私有数据");
        }
        return uid;
    }

    /** A valid user or platform (access key) token. */
    void authenticated(Call c) {
        cloud.authenticate(c.accessToken());
    }

    /** The {"status","code","msg","data"} envelope of the estate APIs. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject okText(String data) {
        JsonObject o = ok(null);
        o.addProperty("data", data);
        return o;
    }

    static JsonObject idObject(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }
}

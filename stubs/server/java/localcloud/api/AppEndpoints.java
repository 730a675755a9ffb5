// Stand-in for the app's cloud (a server that commands devices): app (plugin) login, the version checks and the service and privacy agreement pages.
package localcloud.api;

import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.CloudStore.Release;
import localcloud.store.CloudStore.Session;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppEndpoints implements Endpoints {

    @Override
    public void register(Router r, CloudStore store) {
        r.post("/v2/plugin/app_auth", c -> {
            Session s = store.appLogin(c.required("app_id"), c.required("app_secret"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("access_token", s.accessToken);
            body.put("refresh_token", s.refreshToken);
            body.put("expire_in", store.tokenLifetime);
            return body;
        });
        r.post("/v2/service/store_service/version/log/last", c -> {
            Release rel = store.release;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", rel.version);
            data.put("title", rel.title);
            data.put("content", rel.content);
            data.put("download_url", c.baseUrl + rel.url);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", 200);
            body.put("code", 200);
            body.put("msg", "success");
            body.put("data", data);
            return body;
        });
        r.get("/v2/plugin/app_android_apk/{app_id}/latest", c -> {
            store.app(c.param("app_id"));
            Release rel = store.release;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("id", rel.id);
            body.put("version", rel.version);
            body.put("url", c.baseUrl + rel.url);
            body.put("illustration", rel.content);
            body.put("is_compel", rel.forceUpdate);
            body.put("md5", rel.md5);
            body.put("create_time", rel.createTime);
            body.put("update_time", rel.createTime);
            return body;
        });
        r.get(CloudStore.RELEASE_FILE_PATH, c -> new Router.Raw("application/vnd.android.package-archive", store.release.file));
        r.get("/h5/agreement/service", c -> JdEndpoints.html("用户协议", "<h3>用户协议</h3><p>使用本应用即表示您同意遵守本社区的服务条款。</p>"));
        r.get("/h5/agreement/privacy", c -> JdEndpoints.html("隐私政策", "<h3>隐私政策</h3><p>您的账号和家庭数据只用于提供本应用的服务。</p>"));
    }
}

// Stand-in for the app's cloud (a server that commands devices): login by QR code (apply, scan, grant, poll).
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.CloudStore.QrAuth;
import localcloud.store.CloudStore.Session;

import java.util.LinkedHashMap;
import java.util.Map;

public class QrAuthEndpoints implements Endpoints {

    private static final int REFUSE = 1;
    private static final int GRANT = 2;
    private static final int BEEN_SCAN = 3;

    @Override
    public void register(Router r, CloudStore store) {
        // a device (app or user token) asks for a login QR code
        r.post("/v2/qrcode/user-auth", c -> {
            store.authenticate(c.accessToken());
            String appId = c.required("app_id");
            store.app(appId);
            QrAuth qr = store.newQrAuth(c.required("secret"), appId, c.body().get("extend_data"), c.intField("expire", 5));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("id", qr.id);
            body.put("content", qr.content);
            body.put("utc_server_time", CloudStore.now());
            body.put("expire", qr.expireMinutes);
            return body;
        });
        // the device polls; after a grant it gets a session of the granting user
        r.get("/v2/qrcode/user-auth/{qr_id}", c -> {
            store.authenticate(c.accessToken());
            QrAuth qr = store.qrAuth(c.param("qr_id"));
            if (!qr.secret.equals(c.query("secret"))) {
                throw new ApiError(4001391, "用户授权登录二维码私钥错误");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            synchronized (store) {
                body.put("status", qr.status);
                body.put("expire", qr.expireMinutes);
                body.put("resources", qr.resources);
                if (qr.granted != null) {
                    body.put("user_id", qr.granted.userId);
                    body.put("access_token", qr.granted.accessToken);
                    body.put("refresh_token", qr.granted.refreshToken);
                    body.put("authorize", qr.granted.authorize);
                }
            }
            return body;
        });
        // a logged-in user scans the code
        r.post("/v2/qrcode/user-valid", c -> {
            Session s = userSession(store, c.accessToken());
            QrAuth qr = store.qrAuthByContent(c.required("content"));
            JsonObject body = new JsonObject();
            synchronized (store) {
                if (qr.status == GRANT || qr.status == REFUSE) {
                    throw new ApiError(4001395, "当前授权登录二维码已进行授权操作");
                }
                qr.status = BEEN_SCAN;
                qr.scannedBy = s.userId;
            }
            JsonObject interfaces = new JsonObject();
            interfaces.add("categories", new JsonArray());
            JsonObject appInfos = new JsonObject();
            appInfos.addProperty("name", store.app(qr.appId).name);
            body.addProperty("qrcode_id", qr.id);
            body.add("interfaces", interfaces);
            body.add("app_infos", appInfos);
            body.add("extend_data", qr.extendData);
            return body;
        });
        // the user grants or refuses
        r.post("/v2/qrcode/user-auth/{qr_id}/grant", c -> {
            Session s = userSession(store, c.accessToken());
            QrAuth qr = store.qrAuth(c.param("qr_id"));
            int status = c.intField("status", -1);
            if (status != GRANT && status != REFUSE) {
                throw new ApiError(4001393, "用户授权状态无法识别");
            }
            synchronized (store) {
                if (qr.status == GRANT || qr.status == REFUSE) {
                    throw new ApiError(4001395, "当前授权登录二维码已进行授权操作");
                }
                if (qr.scannedBy != 0 && qr.scannedBy != s.userId) {
                    throw new ApiError(4001390, "用户授权登录二维码拥有者错误");
                }
                qr.status = status;
                qr.resources = c.body().get("resources");
                if (status == GRANT) {
                    qr.granted = store.login(store.user(s.userId), null);
                }
            }
            return null;
        });
    }

    private static Session userSession(CloudStore store, String accessToken) {
        Session s = store.authenticate(accessToken);
        if (s.userId == 0) {
            throw new ApiError(4031007, "禁止访问私有数据");
        }
        return s;
    }
}

// Stand-in for the app's cloud (a server that commands devices): project services and favourites, weather, intercoms, platform access key, residents and elevators, visitor and door QR codes, faces, cameras and their streams.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.EstateStore;
import localcloud.store.Records;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class CommunityEndpoints extends PropertyEndpoints {

    private static final long STREAM_IDLE_MS = 5 * 60 * 1000;

    @Override
    void routes() {
        get("/v2/service/project-authority/project/{project_id}/applications", c -> {
            int uid = uid(c);
            String project = project(c.param("project_id")).get("id").getAsString();
            JsonArray favourites = cs.favourites.getOrDefault(favouriteKey(uid, project, c.query("union_app_id")), new JsonArray());
            JsonArray list = new JsonArray();
            for (JsonObject category : cs.serviceCategories) {
                JsonObject copy = category.deepCopy();
                for (JsonElement e : copy.getAsJsonObject("config").getAsJsonArray("modules")) {
                    JsonObject m = e.getAsJsonObject();
                    for (JsonElement f : favourites) {
                        if (f.getAsJsonObject().get("id").getAsString().equals(m.get("module_id").getAsString())) {
                            m.addProperty("is_favorite", true);
                            m.add("order", f.getAsJsonObject().get("order"));
                        }
                    }
                    JsonObject app = m.getAsJsonObject("app");
                    String address = Records.text(app, "address");
                    if (address != null && address.startsWith("/")) {
                        app.addProperty("address", c.baseUrl + address + "?project_id=" + project);
                    }
                }
                list.add(copy);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("count", list.size());
            return ok(o);
        });
        post("/v2/service/project-authority/favorites/modules", c -> {
            int uid = uid(c);
            List<JsonObject> records = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : cs.favourites.entrySet()) {
                String[] key = e.getKey().split("\\|", 3);
                if (key[0].equals(String.valueOf(uid))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", e.getKey());
                    r.addProperty("project_id", key[1]);
                    r.addProperty("union_app_id", key[2]);
                    r.add("modules", e.getValue());
                    records.add(r);
                }
            }
            return ok(Records.page(c.body(), records).listCount());
        });
        post("/v2/service/project-authority/favorites/module", c -> {
            int uid = uid(c);
            String project = project(c.required("project_id")).get("id").getAsString();
            cs.favourites.put(favouriteKey(uid, project, c.str("union_app_id")), Records.array(c.body(), "modules").deepCopy());
            return null;
        });
        get("/h5/services/{module_id}", c -> {
            JsonObject module = null;
            for (JsonObject category : cs.serviceCategories) {
                JsonObject m = Records.find(list(category.getAsJsonObject("config").getAsJsonArray("modules")), "module_id", c.param("module_id"));
                module = m != null ? m : module;
            }
            if (module == null) {
                throw new ApiError(4041001, "服务不存在");
            }
            JsonObject p = c.query("project_id") == null ? null : EstateStore.byId(es.projects, c.query("project_id"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + module.get("name").getAsString() + "</title></head><body><h2>" + module.get("name").getAsString() + "</h2>"
                    + (p == null ? "" : "<p>" + p.get("name").getAsString() + "</p><p>物业服务中心 <a href=\"tel:"
                    + p.get("contact_phone").getAsString() + "\">" + p.get("contact_phone").getAsString() + "</a></p>")
                    + "</body></html>";
            return new Router.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        get("/v2/weather/newest_weather", c -> ok(weather(c, cs.weather)));
        get("/v2/weather/newest_air", c -> ok(weather(c, cs.air)));

        post("/v1/xlink-zensun-rest/PushCommunityAddressInfos/addressInfos/list", c -> {
            authenticated(c);
            JsonArray list = new JsonArray();
            for (JsonObject d : cs.intercoms) {
                boolean match = true;
                for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                    match &= e.getValue().isJsonNull() || e.getValue().getAsString().isEmpty()
                            || e.getValue().getAsString().equals(Records.text(d, e.getKey()));
                }
                if (match) {
                    list.add(d);
                }
            }
            return ok(list);
        });

        // platform token for the resident, elevator and camera services
        post("/v2/accesskey_auth", c -> {
            CloudStore.Session s = cloud.appLogin(c.required("id"), c.required("secret"));
            JsonObject o = new JsonObject();
            o.addProperty("access_token", s.accessToken);
            o.addProperty("refresh_token", s.refreshToken);
            o.addProperty("expire_in", cloud.tokenLifetime);
            return o;
        });
        post("/v3/realty-master-data/owners", c -> {
            authenticated(c);
            List<JsonObject> persons = new ArrayList<>();
            for (int uid : es.residents.keySet()) {
                for (String project : es.projectsOf(uid)) {
                    persons.add(cs.person(uid, project));
                }
            }
            return ok(Records.page(c.body(), persons).paged());
        });
        post("/v2/xlink-elevator/elevator-auth/query", c -> {
            authenticated(c);
            List<JsonObject> auths = new ArrayList<>();
            for (int uid : es.residents.keySet()) {
                for (String project : es.projectsOf(uid)) {
                    auths.addAll(cs.elevatorAuthorizations(uid, project));
                }
            }
            return ok(Records.page(c.body(), auths).listCount());
        });
        post("/v2/xlink-elevator/elevator-device/objects", c -> {
            authenticated(c);
            return ok(Records.page(c.body(), cs.elevators).listCount());
        });

        // door QR codes: the resident's own, and a visitor's for an appointment
        post("/v2/smart-access/{project_id}/qrcode_zs/{grantee_type}/{grantee_id}", c -> {
            int uid = uid(c);
            String project = resident(uid, c.param("project_id"));
            JsonObject extend = Records.object(c.body(), "extend_info");
            long from = millis(Records.text(extend, "effective_time"), System.currentTimeMillis());
            long to = millis(Records.text(extend, "expired_time"), from + 10 * 60 * 1000);
            return ok(qrCode(uid, project, c.param("grantee_type"), c.param("grantee_id"), from, to));
        });
        post("/v2/smart-access/{projectId}/visitor", c -> {
            int uid = uid(c);
            String project = resident(uid, c.param("projectId"));
            JsonObject v = c.body().deepCopy();
            v.addProperty("id", es.newId("visitor-"));
            v.addProperty("project_id", project);
            v.addProperty("auth_user_id", String.valueOf(uid));
            v.addProperty("create_time", CloudStore.now());
            cs.visitors.add(v);
            System.out.println("[localcloud] visitor appointment " + v.get("id").getAsString() + " for " + c.str("name") + " " + c.str("phone"));
            return ok(idObject(v.get("id").getAsString()));
        });
        post("/v2/smart-access/{project_id}/qrcode/visitor/{id}", c -> {
            int uid = uid(c);
            String project = resident(uid, c.param("project_id"));
            JsonObject v = Records.find(Records.where(cs.visitors, "project_id", project), "id", c.param("id"));
            long from, to;
            if (v != null) {
                from = millis(Records.text(v, "effective_time"), System.currentTimeMillis());
                to = millis(Records.text(v, "expired_time"), from + 24 * 3600 * 1000L);
            } else if (c.param("id").equals(String.valueOf(uid))) {
                // a pass the resident hands out without an appointment
                from = millis(c.str("start_date"), System.currentTimeMillis());
                to = millis(c.str("expire_date"), from + 24 * 3600 * 1000L);
            } else {
                throw new ApiError(4041001, "访客预约不存在");
            }
            return ok(qrCode(uid, project, "visitor", c.param("id"), from, to));
        });

        // the visitor's pass on the share page (/qrcode-share/, see RawBody): the latest door QR code of the appointment
        get("/qrcode-share/qrcode.png", c -> {
            JsonObject q = null;
            for (JsonObject code : Records.where(Records.where(cs.qrCodes, "grantee_type", "visitor"), "grantee_id", c.query("vistor_id"))) {
                q = code.get("project_id").getAsString().equals(c.query("project_id")) ? code : q;
            }
            if (q == null || q.get("expired_time").getAsLong() < System.currentTimeMillis()) {
                throw new ApiError(4041001, "通行码不存在或已过期");
            }
            BitMatrix m = new QRCodeWriter().encode(q.get("qr_code").getAsString(), BarcodeFormat.QR_CODE, 300, 300);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture(m), "png", out);
            return new Router.Raw("image/png", out.toByteArray());
        });

        post("/v2/smart-access/{project_id}/face-recognition/material", c -> {
            int uid = uid(c);
            String project = resident(uid, c.param("project_id"));
            JsonObject f = new JsonObject();
            f.addProperty("id", es.newId("face-"));
            f.addProperty("image_url", c.required("image_url"));
            f.addProperty("channel", c.intField("channel", 1));
            f.addProperty("submitter_user_id", uid);
            f.addProperty("submitter_id", String.valueOf(uid));
            f.addProperty("submitter_type", 1);
            f.add("person_type", c.body().get("person_type"));
            f.addProperty("person_id", c.str("person_id") != null ? c.str("person_id") : String.valueOf(uid));
            f.addProperty("person_name", c.str("person_name"));
            f.addProperty("project_id", project);
            f.addProperty("remarks", c.str("remarks") == null ? "" : c.str("remarks"));
            f.addProperty("corp_id", CloudStore.CORP_ID);
            f.addProperty("create_time", CloudStore.now());
            f.addProperty("update_time", CloudStore.now());
            cs.faces.add(f);
            JsonObject o = idObject(f.get("id").getAsString());
            o.addProperty("code", "200");
            o.addProperty("msg", "success");
            o.addProperty("content", "{\"output\":{\"result\":{\"err\":\"0\"}}}");
            return ok(o);
        });
        post("/v2/smart-access/{project_id}/face-recognition/materials", c -> {
            uid(c);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : Records.where(cs.faces, "project_id", c.param("project_id"))) {
                if ((c.str("person_id") == null || c.str("person_id").equals(Records.text(f, "person_id")))
                        && (c.intField("channel_id", 0) == 0 || c.intField("channel_id", 0) == f.get("channel").getAsInt())) {
                    list.add(f);
                }
            }
            return ok(Records.page(c.body(), list).listCount());
        });

        // cameras: those of the user's projects, and live streams started through the thing service
        get("/v2/service/video-surveillance-2/user/{user_id}/grant-devices", c -> {
            int uid = uid(c);
            List<JsonObject> list = new ArrayList<>();
            for (String project : es.projectsOf(uid)) {
                list.addAll(Records.where(cs.cameras, "project_id", project));
            }
            JsonObject body = new JsonObject();
            body.addProperty("offset", c.query("offset") == null ? 0 : Integer.parseInt(c.query("offset")));
            body.addProperty("limit", c.query("limit") == null ? list.size() : Integer.parseInt(c.query("limit")));
            return ok(Records.page(body, list).listCount());
        });
        post("/v2/service/video-surveillance-2/{project_id}/devices", c -> {
            authenticated(c);
            return ok(Records.page(c.body(), Records.where(cs.cameras, "project_id", c.param("project_id"))).listCount());
        });
        post("/v3/service/video-surveillance/things/service_invoke", c -> {
            int uid = cloud.authenticate(c.accessToken()).userId;
            String project = c.required("thing_id");
            String deviceId = Records.text(Records.object(c.body(), "inputs"), "device_id");
            JsonObject camera = null;
            for (JsonObject cam : Records.where(cs.cameras, "project_id", project)) {
                camera = cam.get("id").getAsString().equals(deviceId) ? cam : camera;
            }
            if (camera == null) {
                throw new ApiError(4041001, "设备不存在");
            }
            if (!camera.get("is_online").getAsBoolean()) {
                throw new ApiError(4001001, "设备不在线");
            }
            JsonObject stream = null;
            for (JsonObject s : Records.where(cs.streams, "device_id", deviceId)) {
                if (s.get("user_id").getAsInt() == uid && System.currentTimeMillis() - s.get("touched").getAsLong() < STREAM_IDLE_MS) {
                    stream = s;
                }
            }
            String service = c.required("service");
            if (stream == null && !"stream_start".equals(service)) {
                throw new ApiError(4041001, "视频流不存在");
            }
            if (stream == null) {
                stream = new JsonObject();
                stream.addProperty("id", es.newId("stream-"));
                stream.addProperty("device_id", deviceId);
                stream.addProperty("project_id", project);
                stream.addProperty("user_id", uid);
                cs.streams.add(stream);
                System.out.println("[localcloud] stream " + stream.get("id").getAsString() + " of camera " + camera.get("name").getAsString());
            }
            stream.addProperty("touched", System.currentTimeMillis());
            String base = c.baseUrl + "/v3/service/video-surveillance/streams/" + stream.get("id").getAsString();
            JsonObject urls = new JsonObject();
            urls.addProperty("video_url", base + ".m3u8");
            urls.addProperty("video_flv_url", base + ".flv");
            urls.addProperty("video_hls_url", base + ".m3u8");
            urls.addProperty("video_hls_url_public", base + ".m3u8");
            String rtmp = "rtmp" + c.baseUrl.substring(c.baseUrl.indexOf(':')).replaceAll(":\\d+$", ":1935") + "/live/" + stream.get("id").getAsString();
            urls.addProperty("video_rtmp_url", rtmp);
            urls.addProperty("video_rtmp_url_public", rtmp);
            JsonObject output = new JsonObject();
            output.addProperty("code", "200");
            output.add("data", urls);
            JsonObject o = new JsonObject();
            o.addProperty("thing_id", project);
            o.addProperty("code", "200");
            o.addProperty("xnms", c.str("xnms"));
            o.add("output", output);
            return o;
        });
        // a live playlist of a started stream; the stand-in has no camera picture, so it holds no segments
        get("/v3/service/video-surveillance/streams/{file}", c -> {
            String id = c.param("file").replaceAll("\\.[a-z0-9]+$", "");
            JsonObject stream = Records.find(cs.streams, "id", id);
            if (stream == null || System.currentTimeMillis() - stream.get("touched").getAsLong() > STREAM_IDLE_MS) {
                throw new ApiError(4041001, "视频流不存在");
            }
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n";
            return new Router.Raw("application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
        });
    }

    private JsonObject project(String id) {
        JsonObject p = EstateStore.byId(es.projects, id);
        if (p == null) {
            throw new ApiError(4041001, "项目不存在");
        }
        return p;
    }

    /** The project, where the user must live. */
    private String resident(int uid, String project) {
        project(project);
        if (cs.person(uid, project) == null) {
            throw new ApiError(4001001, "住户不存在");
        }
        return project;
    }

    private static String favouriteKey(int uid, String project, String unionAppId) {
        return uid + "|" + project + "|" + (unionAppId == null ? "" : unionAppId);
    }

    private JsonObject weather(Call c, Map<String, JsonObject> table) {
        JsonObject w = null;
        for (String code : new String[]{c.query("city_code"), c.query("province_code")}) {
            if (w == null && code != null) {
                w = table.get(code);
            }
        }
        if (w == null) {
            throw new ApiError(4041017, "数据不存在");
        }
        JsonObject o = w.deepCopy();
        o.addProperty("weather_time", CloudStore.now());
        return o;
    }

    private JsonObject qrCode(int uid, String project, String granteeType, String granteeId, long from, long to) {
        JsonObject q = new JsonObject();
        q.addProperty("qr_code", "LCAC" + CloudStore.randomHex(16).toUpperCase());
        q.addProperty("project_id", project);
        q.addProperty("grantee_type", granteeType);
        q.addProperty("grantee_id", granteeId);
        q.addProperty("issuer", uid);
        q.addProperty("effective_time", from);
        q.addProperty("expired_time", to);
        cs.qrCodes.add(q);
        System.out.println("[localcloud] door QR code " + q.get("qr_code").getAsString() + " for " + granteeType + " " + granteeId);
        JsonObject o = new JsonObject();
        o.add("qr_code", q.get("qr_code"));
        return o;
    }

    /** Epoch milliseconds of an ISO time with zone, else the default. */
    private static long millis(String time, long def) {
        if (time == null) {
            return def;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(time).getTime();
        } catch (ParseException e) {
            return def;
        }
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A black-on-white picture of a QR matrix. */
    private static BufferedImage picture(BitMatrix m) {
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return img;
    }
}

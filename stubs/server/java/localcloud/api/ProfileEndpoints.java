// Stand-in for the app's cloud (a server that commands devices): avatar and file uploads (kept in memory, served back), phone and password change, real-name certification.
package localcloud.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.RawBody;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.EstateStore;
import localcloud.store.Records;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ProfileEndpoints extends PropertyEndpoints {

    static final String PURPOSE_CHANGE_PHONE = "change-phone";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    @Override
    void routes() {
        post("/v2/user/avatar/upload", c -> {
            int uid = uid(c);
            String url = fileUrl(c, es.putFile(uid, "image/" + orDefault(c.query("avatarType"), "jpeg"), upload()));
            synchronized (cloud) {
                cloud.user(uid).profile.addProperty("avatar", url);
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            return o;
        });
        post("/v2/xfile/upload", c -> {
            int uid = uid(c);
            JsonObject path = decode(c.query("content"));
            String id = es.putFile(uid, contentType(Records.text(path, "type")), upload());
            JsonObject o = idObject(id);
            o.addProperty("download_url", fileUrl(c, id));
            return o;
        });
        get("/v2/xfile/files/{id}", c -> {
            EstateStore.StoredFile f = es.files.get(c.param("id"));
            if (f == null) {
                throw new ApiError(4041001, "文件不存在");
            }
            return new Router.Raw(f.contentType, f.bytes);
        });

        // change of the bound phone: image captcha, SMS code to the new phone, then the change
        post("/v2/user/{user_id}/phone/sms_captcha", c -> {
            CloudStore.User u = user(c);
            JsonObject o = new JsonObject();
            o.addProperty("url", c.baseUrl + "/v2/captcha/" + cloud.newCaptcha(PURPOSE_CHANGE_PHONE, u.corpId, c.required("phone")));
            return o;
        });
        post("/v2/user/{user_id}/phone/sms_verifycode", c -> {
            CloudStore.User u = user(c);
            String phone = c.required("phone");
            if (cloud.findUser(u.corpId, phone, null) != null) {
                throw new ApiError(4001005, "手机号已被注册");
            }
            cloud.sendCode(PURPOSE_CHANGE_PHONE, u.corpId, phone, c.str("captcha"));
            return null;
        });
        put("/v2/user/{user_id}/update-phone", c -> {
            CloudStore.User u = user(c);
            String phone = c.required("phone");
            cloud.checkCode(PURPOSE_CHANGE_PHONE, u.corpId, phone, c.required("verifycode"));
            synchronized (cloud) {
                if (cloud.findUser(u.corpId, phone, null) != null) {
                    throw new ApiError(4001005, "手机号已被注册");
                }
                System.out.println("[localcloud] user " + u.id + " phone " + u.phone + " -> " + phone);
                u.phone = phone;
            }
            return null;
        });
        put("/v2/user/password/reset-not-same", c -> {
            CloudStore.User u = cloud.user(uid(c));
            String old = c.required("old_password");
            String password = c.required("new_password");
            synchronized (cloud) {
                if (u.password == null || !u.password.equals(old)) {
                    throw new ApiError(4001007, "密码不正确");
                }
                if (password.equals(old)) {
                    throw new ApiError(4001001, "请求数据字段验证不通过: 新密码不能与旧密码相同");
                }
                u.password = password;
            }
            return null;
        });

        // real-name certification: a manual application waits for review; the automatic one checks the ID number and card images
        post("/v2/users/certificate-file", c -> {
            int uid = uid(c);
            String type = Records.text(decode(c.query("extend")), "data_type");
            return idObject(es.putFile(uid, contentType(type), upload()));
        });
        post("/v2/users/certificate", c -> apply(c, false));
        post("/v1/xlink-zensun-rest/identity/audit", c -> apply(c, true));
        post("/v2/users/certificates", c -> Records.page(c.body(), Records.where(es.certificates, "user_id", String.valueOf(uid(c)))).listCount());
        get("/v2/users/certificates/{id}", c -> {
            JsonObject cert = Records.find(Records.where(es.certificates, "user_id", String.valueOf(uid(c))), "id", c.param("id"));
            if (cert == null) {
                throw new ApiError(4041001, "认证记录不存在");
            }
            return cert;
        });
    }

    private JsonObject apply(Call c, boolean automatic) {
        int uid = uid(c);
        JsonObject config = Records.object(c.body(), "config");
        JsonObject cert = es.certificate(uid, c.required("user_name"), c.str("phone"), c.intField("certificate_type", 1),
                c.required("certificate_id"), config);
        if (automatic) {
            String reason = null;
            if (!validIdNumber(cert.get("certificate_id").getAsString())) {
                reason = "身份证号码校验不通过";
            } else if (!ownFile(uid, Records.text(config, "id_card_front_id")) || !ownFile(uid, Records.text(config, "id_card_back_id"))) {
                reason = "身份证照片缺失";
            }
            cert.addProperty("status", reason == null ? 2 : 3);
            cert.addProperty("approval_remarks", reason);
            cert.addProperty("processed_time", CloudStore.now());
            cert.addProperty("flag_auth", 1);
        }
        System.out.println("[localcloud] real-name certification " + cert.get("id").getAsString() + " of user " + uid
                + " status " + cert.get("status").getAsInt());
        return cert;
    }

    private boolean ownFile(int uid, String id) {
        EstateStore.StoredFile f = id == null ? null : es.files.get(id);
        return f != null && f.owner == uid;
    }

    /** The 18-digit resident ID number with its ISO 7064 check character. */
    static boolean validIdNumber(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    private CloudStore.User user(Call c) {
        int uid = c.intParam("user_id");
        cloud.authenticateUser(c.accessToken(), uid);
        return cloud.user(uid);
    }

    private static byte[] upload() {
        byte[] bytes = RawBody.current();
        if (bytes.length == 0) {
            throw new ApiError(4001002, "请求数据必须字段不可为空: file");
        }
        return bytes;
    }

    /** The URL-safe Base64 JSON of a query parameter. */
    private static JsonObject decode(String param) {
        if (param == null) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(param.trim()), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(4001001, "请求数据字段验证不通过: " + param);
        }
    }

    private static String contentType(String type) {
        if (type == null) {
            return "application/octet-stream";
        }
        String t = type.toLowerCase();
        return t.equals("jpg") ? "image/jpeg" : t.equals("svg") ? "image/svg+xml" : "image/" + t;
    }

    static String fileUrl(Call c, String id) {
        return c.baseUrl + "/v2/xfile/files/" + id;
    }

    private static String orDefault(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }
}

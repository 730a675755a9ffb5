// Stand-in for the app's cloud (a server that commands devices): login, tokens, account, register, password and push registration.
package localcloud.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.CloudStore.Session;
import localcloud.store.CloudStore.User;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class UserEndpoints implements Endpoints {

    /** UserBaseInfo fields that PUT /v2/user/{user_id} may change. */
    private static final List<String> PROFILE_FIELDS = Arrays.asList("nickname", "avatar", "city", "province", "country",
            "age", "gender", "tags", "remark", "birth_date", "certificate_no", "certificate_type");

    private CloudStore store;

    @Override
    public void register(Router r, CloudStore store) {
        this.store = store;

        r.post("/v2/user_auth", c -> {
            User u = store.requireUser(c.str("corp_id"), c.str("phone"), c.str("email"));
            String password = c.required("password");
            if (u.password == null) {
                throw new ApiError(4001124, "用户未初始化密码，请尝试短信登录");
            }
            if (!u.password.equals(password)) {
                throw new ApiError(4001007, "密码不正确");
            }
            return authBody(store.login(u, c.str("resource")));
        });
        r.post("/v2/user/token/refresh", c -> {
            Session s = store.refresh(c.str("refresh_token"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("access_token", s.accessToken);
            body.put("refresh_token", s.refreshToken);
            body.put("expire_in", store.tokenLifetime);
            return body;
        });
        r.get("/v2/user/{user_id}", c -> userBody(user(c)));
        r.put("/v2/user/{user_id}", c -> {
            User u = user(c);
            synchronized (store) {
                for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                    if (PROFILE_FIELDS.contains(e.getKey())) {
                        u.profile.add(e.getKey(), e.getValue());
                    }
                }
            }
            return null;
        });

        // register: image captcha, SMS code, then the account
        r.post("/v2/user_register/captcha", c -> captcha(c, CloudStore.PURPOSE_REGISTER, c.required("phone")));
        r.post("/v2/user_register/verifycode", c -> {
            String phone = c.required("phone");
            if (store.findUser(c.str("corp_id"), phone, null) != null) {
                throw new ApiError(4001005, "注册的手机号已存在");
            }
            store.sendCode(CloudStore.PURPOSE_REGISTER, c.str("corp_id"), phone, c.str("captcha"));
            return null;
        });
        r.post("/v2/user_register", c -> {
            String phone = c.str("phone");
            String password = c.required("password");
            Map<String, Object> body = new LinkedHashMap<>();
            User u;
            if (phone != null) {
                store.checkCode(CloudStore.PURPOSE_REGISTER, c.str("corp_id"), phone, c.required("verifycode"));
                u = store.createUser(c.str("corp_id"), phone, null, password, c.intField("source", 2));
                body.put("phone", phone);
            } else {
                u = store.createUser(c.str("corp_id"), null, c.required("email"), password, c.intField("source", 2));
                body.put("email", u.email);
            }
            if (c.str("nickname") != null) {
                u.profile.addProperty("nickname", c.str("nickname"));
            }
            System.out.println("[localcloud] registered user " + u.id + " " + (phone != null ? phone : u.email));
            return body;
        });

        // SMS login; an unknown phone becomes a new account without a password
        r.post("/v2/user_auth_sms/captcha", c -> captcha(c, CloudStore.PURPOSE_LOGIN, c.required("phone")));
        r.post("/v2/user_auth_sms/verifycode", c -> {
            store.sendCode(CloudStore.PURPOSE_LOGIN, c.str("corp_id"), c.required("phone"), c.str("captcha"));
            return null;
        });
        r.post("/v2/user_auth_sms", c -> {
            String corpId = c.str("corp_id");
            String phone = c.required("phone");
            store.checkCode(CloudStore.PURPOSE_LOGIN, corpId, phone, c.required("verifycode"));
            boolean isRegister;
            User u;
            synchronized (store) {
                u = store.findUser(corpId, phone, null);
                isRegister = u == null;
                if (isRegister) {
                    u = store.createUser(corpId, phone, null, null, 2);
                }
            }
            Map<String, Object> body = authBody(store.login(u, c.str("resource")));
            body.put("is_register", isRegister);
            return body;
        });

        // forgotten password
        r.post("/v2/user/password/captcha", c -> captcha(c, CloudStore.PURPOSE_PASSWORD, account(c)));
        r.post("/v2/user/password/forgot", c -> {
            store.requireUser(c.str("corp_id"), c.str("phone"), c.str("email"));
            store.sendCode(CloudStore.PURPOSE_PASSWORD, c.str("corp_id"), account(c), c.str("captcha"));
            return null;
        });
        r.post("/v2/user/password/foundback", c -> {
            User u = store.requireUser(c.str("corp_id"), c.str("phone"), c.str("email"));
            store.checkCode(CloudStore.PURPOSE_PASSWORD, c.str("corp_id"), account(c), c.required("verifycode"));
            String password = c.required("new_password");
            synchronized (store) {
                u.password = password;
            }
            store.revokeSessions(u.id);
            return null;
        });
        r.post("/v2/user/{user_id}/init_pwd", c -> {
            User u = user(c);
            String password = c.required("password");
            synchronized (store) {
                if (u.password != null) {
                    throw new ApiError(4001108, "用户已初始化登录密码");
                }
                u.password = password;
            }
            return null;
        });

        r.post("/v2/user/{user_id}/alipush-register", c -> {
            User u = user(c);
            synchronized (store) {
                u.pushTokens.put(c.required("app_id"), c.str("device_token"));
            }
            return null;
        });
        r.post("/v2/user/{user_id}/alipush-unregister", c -> {
            User u = user(c);
            synchronized (store) {
                u.pushTokens.remove(c.required("app_id"));
            }
            return null;
        });

        r.get("/v2/captcha/{captcha_id}", c -> {
            String text = store.captchaText(c.param("captcha_id"));
            if (text == null) {
                throw new ApiError(4001155, "未知的图片验证码");
            }
            return new Router.Raw("image/png", png(text));
        });
    }

    /** The user of {user_id}, reached with that user's own token. */
    private User user(Call c) {
        int userId = c.intParam("user_id");
        store.authenticateUser(c.accessToken(), userId);
        return store.user(userId);
    }

    private static String account(Call c) {
        return c.str("phone") != null ? c.str("phone") : c.required("email");
    }

    private Map<String, Object> captcha(Call c, String purpose, String account) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("url", c.baseUrl + "/v2/captcha/" + store.newCaptcha(purpose, c.str("corp_id"), account));
        return body;
    }

    static Map<String, Object> authBody(Session s) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user_id", s.userId);
        body.put("access_token", s.accessToken);
        body.put("refresh_token", s.refreshToken);
        body.put("expire_in", (s.expiresAt - System.currentTimeMillis() + 999) / 1000);
        body.put("authorize", s.authorize);
        return body;
    }

    private JsonObject userBody(User u) {
        JsonObject o;
        synchronized (store) {
            o = u.profile.deepCopy();
            o.addProperty("id", u.id);
            o.addProperty("corp_id", u.corpId);
            o.addProperty("account", u.phone != null ? u.phone : u.email);
            o.addProperty("phone", u.phone);
            o.addProperty("email", u.email);
            o.addProperty("create_date", u.createDate);
            o.addProperty("source", u.source);
            o.addProperty("is_vaild", true);
            o.addProperty("status", 1);
            o.addProperty("region_id", 0);
            o.addProperty("authorize_code", "");
            o.addProperty("passwd_inited", u.password != null);
        }
        return o;
    }

    private static byte[] png(String text) throws Exception {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(0x1A237E));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 24, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

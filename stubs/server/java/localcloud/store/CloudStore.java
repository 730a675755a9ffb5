// Stand-in for the app's cloud (a server that commands devices): in-memory accounts, sessions, codes and apps.
package localcloud.store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

public class CloudStore {

    public static final String CORP_ID = "localcloud-corp";
    public static final String APP_ID = "localcloud-app";
    public static final String APP_SECRET = "localcloud-secret";
    public static final String DEMO_PHONE = "13800000000";
    public static final String GUEST_PHONE = "13900000000";
    public static final String DEMO_PASSWORD = "123456";

    public static final String PURPOSE_REGISTER = "register";
    public static final String PURPOSE_LOGIN = "login";
    public static final String PURPOSE_PASSWORD = "password";

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final long RESEND_INTERVAL_MS = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public final int id;
        public final String corpId;
        public String phone;
        public String email;
        /** Null for an account made by SMS login until a password is set. */
        public String password;
        public final int source;
        public final String createDate = now();
        /** UserBaseInfo fields as the client sent them (nickname, avatar, gender, birth_date, ...). */
        public final JsonObject profile = new JsonObject();
        /** Push registrations: app_id -> device_token. */
        public final Map<String, String> pushTokens = new HashMap<>();

        User(int id, String corpId, String phone, String email, String password, int source) {
            this.id = id;
            this.corpId = corpId;
            this.phone = phone;
            this.email = email;
            this.password = password;
            this.source = source;
        }
    }

    public static class Session {
        /** 0 for an app (plugin) session. */
        public final int userId;
        public final String appId;
        public final String authorize;
        public final String resource;
        public String accessToken;
        public String refreshToken;
        public long expiresAt;

        Session(int userId, String appId, String authorize, String resource) {
            this.userId = userId;
            this.appId = appId;
            this.authorize = authorize;
            this.resource = resource;
        }
    }

    public static class App {
        public final String id;
        public final String secret;
        public final String name;

        App(String id, String secret, String name) {
            this.id = id;
            this.secret = secret;
            this.name = name;
        }
    }

    public static final String RELEASE_FILE_PATH = "/v2/plugin/app_android_apk/release.apk";

    /** The released app build that the version checks answer with. */
    public static class Release {
        public String id = "1";
        public String version = "1.0.0";
        public String title = "1.0.0";
        public String content = "";
        /** Where this cloud serves the release's APK file (its bytes: this cloud builds no app). */
        public String url = RELEASE_FILE_PATH;
        public byte[] file = new byte[256 * 1024];
        public boolean forceUpdate;
        public String md5 = "";
        public String createTime = now();
    }

    public static class QrAuth {
        public final String id = randomHex(16);
        public final String content = "localcloud-qr:" + randomHex(16);
        public final String secret;
        public final String appId;
        public final JsonElement extendData;
        public final int expireMinutes;
        public final long expiresAt;
        /** 0 processing, 1 refused, 2 granted, 3 scanned (ApiConstant.QrCodeAuthorizedStatus). */
        public int status;
        public int scannedBy;
        public JsonElement resources;
        public Session granted;

        QrAuth(String secret, String appId, JsonElement extendData, int expireMinutes) {
            this.secret = secret;
            this.appId = appId;
            this.extendData = extendData;
            this.expireMinutes = expireMinutes;
            this.expiresAt = System.currentTimeMillis() + expireMinutes * 60_000L;
        }
    }

    private static class Code {
        final String value;
        final long sentAt = System.currentTimeMillis();

        Code(String value) {
            this.value = value;
        }
    }

    /** Access-token lifetime in seconds, sent as expire_in. */
    public int tokenLifetime = 7200;
    public final Release release = new Release();
    public final HomeStore home;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUserId = 10001;
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** purpose|corp|account -> captcha id, and captcha id -> its text. */
    private final Map<String, String> captchaByKey = new HashMap<>();
    private final Map<String, String> captchaById = new HashMap<>();
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, QrAuth> qrById = new HashMap<>();

    public CloudStore() {
        apps.put(APP_ID, new App(APP_ID, APP_SECRET, "LocalCloud"));
        createUser(CORP_ID, DEMO_PHONE, null, DEMO_PASSWORD, 2).profile.addProperty("nickname", "Demo");
        createUser(CORP_ID, GUEST_PHONE, null, DEMO_PASSWORD, 2).profile.addProperty("nickname", "Guest");
        home = new HomeStore(this, findUser(CORP_ID, DEMO_PHONE, null).id);
    }

    // ---- accounts ----

    /** Looks up by phone when given, else by email; null when there is none. */
    public synchronized User findUser(String corpId, String phone, String email) {
        for (User u : users.values()) {
            if (eq(u.corpId, corpId) && (phone != null ? phone.equals(u.phone) : email != null && email.equalsIgnoreCase(u.email))) {
                return u;
            }
        }
        return null;
    }

    public synchronized User requireUser(String corpId, String phone, String email) {
        User u = findUser(corpId, phone, email);
        if (u == null) {
            throw new ApiError(4041011, "用户不存在");
        }
        return u;
    }

    public synchronized User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(4041011, "用户不存在");
        }
        return u;
    }

    public synchronized User createUser(String corpId, String phone, String email, String password, int source) {
        if (phone != null && findUser(corpId, phone, null) != null) {
            throw new ApiError(4001005, "注册的手机号已存在");
        }
        if (email != null && findUser(corpId, null, email) != null) {
            throw new ApiError(4001006, "注册的邮箱已存在");
        }
        User u = new User(nextUserId++, corpId, phone, email, password, source);
        users.put(u.id, u);
        return u;
    }

    // ---- sessions ----

    public synchronized Session login(User u, String resource) {
        return issue(new Session(u.id, null, randomHex(32), resource));
    }

    public synchronized Session appLogin(String appId, String appSecret) {
        App app = apps.get(appId);
        if (app == null) {
            throw new ApiError(4041020, "应用不存在");
        }
        if (!app.secret.equals(appSecret)) {
            throw new ApiError(4031011, "应用插件认证不通过");
        }
        return issue(new Session(0, appId, randomHex(32), null));
    }

    public synchronized App app(String appId) {
        App app = apps.get(appId);
        if (app == null) {
            throw new ApiError(4041020, "应用不存在");
        }
        return app;
    }

    private Session issue(Session s) {
        s.accessToken = randomHex(32);
        s.refreshToken = randomHex(32);
        s.expiresAt = System.currentTimeMillis() + tokenLifetime * 1000L;
        byAccessToken.put(s.accessToken, s);
        byRefreshToken.put(s.refreshToken, s);
        return s;
    }

    /** New tokens for the session; the authorize string stays, since the SDK keeps it for the cloud link. */
    public synchronized Session refresh(String refreshToken) {
        Session s = refreshToken == null ? null : byRefreshToken.remove(refreshToken);
        if (s == null) {
            throw new ApiError(4001010, "刷新token不合法");
        }
        byAccessToken.remove(s.accessToken);
        return issue(s);
    }

    public synchronized Session authenticate(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new ApiError(4011001, "接口访问凭证不允许为空");
        }
        Session s = byAccessToken.get(accessToken);
        if (s == null) {
            throw new ApiError(4031003, "无效的接口访问凭证");
        }
        if (System.currentTimeMillis() > s.expiresAt) {
            throw new ApiError(4031021, "接口访问凭证过期");
        }
        return s;
    }

    /** A user session whose user is the given one (the {user_id} of the path). */
    public synchronized Session authenticateUser(String accessToken, int userId) {
        Session s = authenticate(accessToken);
        if (s.userId == 0 || s.userId != userId) {
            throw new ApiError(4031007, "禁止访问私有数据");
        }
        return s;
    }

    public synchronized void revokeSessions(int userId) {
        byAccessToken.values().removeIf(s -> s.userId == userId);
        byRefreshToken.values().removeIf(s -> s.userId == userId);
    }

    /** MQTT login of the SDK: user name is the user id, password the hex MD5 of user id + authorize. */
    public synchronized boolean checkCloudLogin(String userName, byte[] password) {
        if (userName == null || password == null) {
            return false;
        }
        String given = new String(password, StandardCharsets.UTF_8);
        for (Session s : byRefreshToken.values()) {
            if (s.userId > 0 && userName.equals(String.valueOf(s.userId))
                    && md5Hex(s.userId + s.authorize).equalsIgnoreCase(given)) {
                return true;
            }
        }
        return false;
    }

    // ---- SMS codes and captchas ----

    /**
     * Sends a 6-digit code to the account (printed to the log). A second send within a minute needs the
     * image captcha of {@link #newCaptcha}.
     */
    public synchronized void sendCode(String purpose, String corpId, String account, String captcha) {
        String key = purpose + "|" + corpId + "|" + account;
        if (captcha != null) {
            String id = captchaByKey.remove(key);
            String expected = id == null ? null : captchaById.remove(id);
            if (expected == null) {
                throw new ApiError(4001155, "未知的图片验证码");
            }
            if (!expected.equalsIgnoreCase(captcha)) {
                throw new ApiError(4001156, "错误的图片验证码");
            }
        } else {
            Code last = codes.get(key);
            if (last != null && System.currentTimeMillis() - last.sentAt < RESEND_INTERVAL_MS) {
                throw new ApiError(4001154, "需要进行图片验证码");
            }
        }
        String value = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(key, new Code(value));
        System.out.println("[localcloud] SMS to " + account + " (" + purpose + "): verify code " + value);
    }

    /** Checks and uses up the code last sent to the account. */
    public synchronized void checkCode(String purpose, String corpId, String account, String value) {
        String key = purpose + "|" + corpId + "|" + account;
        Code code = codes.get(key);
        if (code == null || System.currentTimeMillis() - code.sentAt > CODE_LIFETIME_MS) {
            throw new ApiError(4001003, "手机验证码不存在");
        }
        if (!code.value.equals(value)) {
            throw new ApiError(4001004, "手机验证码错误");
        }
        codes.remove(key);
    }

    /** The code last sent to the account for any purpose, or null; what a person reads in the log. */
    public synchronized String lastSentCode(String account) {
        Code latest = null;
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getKey().endsWith("|" + account) && (latest == null || e.getValue().sentAt >= latest.sentAt)) {
                latest = e.getValue();
            }
        }
        return latest == null ? null : latest.value;
    }

    /** A new image captcha for the account; returns its id. */
    public synchronized String newCaptcha(String purpose, String corpId, String account) {
        String text = randomHex(2).toUpperCase();
        String id = randomHex(12);
        String old = captchaByKey.put(purpose + "|" + corpId + "|" + account, id);
        if (old != null) {
            captchaById.remove(old);
        }
        captchaById.put(id, text);
        System.out.println("[localcloud] captcha for " + account + " (" + purpose + "): " + text);
        return id;
    }

    public synchronized String captchaText(String id) {
        return captchaById.get(id);
    }

    // ---- QR-code login authorization ----

    public synchronized QrAuth newQrAuth(String secret, String appId, JsonElement extendData, int expireMinutes) {
        QrAuth qr = new QrAuth(secret, appId, extendData, expireMinutes);
        qrById.put(qr.id, qr);
        return qr;
    }

    public synchronized QrAuth qrAuth(String id) {
        QrAuth qr = qrById.get(id);
        if (qr == null || System.currentTimeMillis() > qr.expiresAt) {
            throw new ApiError(4041104, "用户授权登录二维码不存在");
        }
        return qr;
    }

    public synchronized QrAuth qrAuthByContent(String content) {
        for (QrAuth qr : qrById.values()) {
            if (qr.content.equals(content) && System.currentTimeMillis() <= qr.expiresAt) {
                return qr;
            }
        }
        throw new ApiError(4001392, "用户授权登录二维码内容无效");
    }


    // ---- helpers ----

    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

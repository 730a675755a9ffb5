// Stand-in for the JD smart cloud and the XLink user service (servers that command devices): JD accounts and their sign-in, houses, rooms, members, devices, products, scenes, and the app users' messages, all in memory.
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one in-memory JD cloud for each CloudStore. of() creates it on first use in a weak map, so
 * it goes when its cloud goes. The constructor seeds it with two accounts that share one password,
 * a catalog, a demo house with rooms, devices, scenes and unbound devices, and messages for the
 * CloudStore demo user. Houses, rooms, members, scenes and messages take ids from one counter, and
 * device feed ids add 900000 to it. Lookups a caller must be allowed to see throw ApiError with a
 * JD status, while plain lookups return null. caller() never checks the expiry that issueToken
 * reports, and the collections do no locking of their own.
 */
public class JdStore {

    /** The app key that server_config.xml hands to the JD SDK. */
    public static final String APP_KEY = "localcloud-jd-app";
    public static final String DEMO_PIN = "jd_demo";
    public static final String FRIEND_PIN = "jd_friend";
    public static final String PASSWORD = "123456";
    /** Member roles: 1 owner, 2 admin, 3 user. */
    public static final int OWNER = 1;
    public static final int USER = 3;
    public static final int TOKEN_SECONDS = 30 * 24 * 3600;
    public static final int SHARE_SECONDS = 600;
    /** read_flag of messages. */
    public static final int UNREAD = 1;
    public static final int READ = 2;

    private static final Map<CloudStore, JdStore> STORES = new WeakHashMap<>();

    /** The JD cloud that belongs to this cloud; my endpoint groups share it and lock on it. */
    public static JdStore of(CloudStore cloud) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(cloud, JdStore::new);
        }
    }

    public static class Account {
        public final String pin;
        public final String uid;
        public final String nick;
        final String password;

        Account(String pin, String uid, String nick, String password) {
            this.pin = pin;
            this.uid = uid;
            this.nick = nick;
            this.password = password;
        }
    }

    public static class Member {
        public final long id;
        public final String uid;
        public int role;
        public String remarks = "";

        public Member(long id, String uid, int role) {
            this.id = id;
            this.uid = uid;
            this.role = role;
        }
    }

    public static class Room {
        public final long id;
        public String name;
        public int seq;

        Room(long id, String name, int seq) {
            this.id = id;
            this.name = name;
            this.seq = seq;
        }
    }

    public static class House {
        public final long id;
        public String name;
        public final List<Member> members = new ArrayList<>();
        public final List<Room> rooms = new ArrayList<>();
        /** Address and weather settings as saved, or null before the first save. */
        public JsonObject weather;

        House(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Member member(String uid) {
            for (Member m : members) {
                if (m.uid.equals(uid)) {
                    return m;
                }
            }
            return null;
        }

        public Member owner() {
            for (Member m : members) {
                if (m.role == OWNER) {
                    return m;
                }
            }
            return null;
        }

        public Room room(long roomId) {
            for (Room r : rooms) {
                if (r.id == roomId) {
                    return r;
                }
            }
            return null;
        }
    }

    public static class Product {
        public final String uuid;
        public final long id;
        public final String name;
        public final String cid;
        public final String brandId;
        /** How the app puts it on the network: 1113 Wi-Fi one-key, 1114 hotspot, 1903 through a gateway. */
        public final int configType;

        Product(String uuid, long id, String name, String cid, String brandId, int configType) {
            this.uuid = uuid;
            this.id = id;
            this.name = name;
            this.cid = cid;
            this.brandId = brandId;
            this.configType = configType;
        }
    }

    public static class Device {
        public final String feedId;
        public final String deviceId;
        public final Product product;
        public String name;
        public long houseId;
        public long roomId;
        public boolean online = true;
        public int version = 1;
        /** The gateway this sub-device hangs on, or null. */
        public String gatewayFeedId;
        /** stream id -> {streamName, streamAlias, value}. */
        public final Map<String, JsonObject> streams = new LinkedHashMap<>();
        public int otaProgress = -1;

        Device(String feedId, String deviceId, Product product, String name, long houseId, long roomId) {
            this.feedId = feedId;
            this.deviceId = deviceId;
            this.product = product;
            this.name = name;
            this.houseId = houseId;
            this.roomId = roomId;
        }
    }

    public static class Scene {
        public final long id;
        public final long houseId;
        public final String name;
        /** 1 manual, 2 automatic. */
        public final int type;
        public final List<String> feedIds = new ArrayList<>();

        Scene(long id, long houseId, String name, int type) {
            this.id = id;
            this.houseId = houseId;
            this.name = name;
            this.type = type;
        }
    }

    /** A one-time token for joining a house, transferring it, or binding shared devices. */
    public static class Grant {
        public final String token = CloudStore.randomHex(16);
        public final String kind;
        public final String fromUid;
        public final long houseId;
        public final List<String> feedIds = new ArrayList<>();
        public final long expiresAt = System.currentTimeMillis() + SHARE_SECONDS * 1000L;

        Grant(String kind, String fromUid, long houseId) {
            this.kind = kind;
            this.fromUid = fromUid;
            this.houseId = houseId;
        }
    }

    public final CloudStore cloud;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** auth code -> {pin, redirect_uri, expires}. */
    public final Map<String, JsonObject> codes = new HashMap<>();
    /** JD access token -> account uid. */
    public final Map<String, String> tokens = new HashMap<>();
    public final List<House> houses = new ArrayList<>();
    /** account uid -> the house the user chose as default. */
    public final Map<String, Long> defaultHouse = new HashMap<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> brands = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Device> devices = new ArrayList<>();
    public final List<Scene> scenes = new ArrayList<>();
    public final Map<String, Grant> grants = new HashMap<>();
    /** Devices that are on the network and not yet bound: feed id -> product uuid. */
    public final Map<String, String> unbound = new LinkedHashMap<>();
    /** Transfer records: {family_id, family_name, jd_pin, user_pin, gmt_create, device_num, room_num, app_key}. */
    public final List<JsonObject> transfers = new ArrayList<>();

    /** XLink (app) user id -> the JD accounts (uids) whose messages the user subscribed. */
    public final Map<Integer, List<String>> subscriptions = new HashMap<>();
    /** XLink user id -> the authorization info the app saved. */
    public final Map<Integer, String> authCache = new HashMap<>();
    /** Mall single-sign tokens -> XLink user id. */
    public final Map<String, Integer> mallTokens = new HashMap<>();
    /** Messages of XLink users: {user_id, type scene_msg|device_msg|system_msg, id, read_flag, delete_flag, create_time, ...}. */
    public final List<JsonObject> messages = new ArrayList<>();

    private long nextId = 1000;

    private JdStore(CloudStore cloud) {
        this.cloud = cloud;
        account(DEMO_PIN, "jd-uid-1", "京东用户");
        account(FRIEND_PIN, "jd-uid-2", "京东好友");

        category("1001", "照明", true);
        category("1002", "环境电器", true);
        category("1003", "网关", false);
        category("1004", "传感器", false);
        brand("b1", "小京鱼", "1001");
        brand("b2", "小京鱼", "1002");
        brand("b3", "小京鱼", "1003");
        brand("b4", "小京鱼", "1004");
        Product lamp = product("L00001", 501, "智能吸顶灯", "1001", "b1", 1113);
        Product purifier = product("P00001", 502, "空气净化器", "1002", "b2", 1114);
        Product gateway = product("G00001", 503, "智能网关", "1003", "b3", 1113);
        Product sensor = product("S00001", 504, "门窗传感器", "1004", "b4", 1903);

        House home = createHouse("jd-uid-1", "我的家");
        Room living = home.rooms.get(0);
        Room bedroom = addRoom(home, "卧室");
        Device light = device(lamp, "客厅灯", home.id, living.id);
        stream(light, "power", "开关", "0");
        stream(light, "brightness", "亮度", "80");
        Device air = device(purifier, "空气净化器", home.id, bedroom.id);
        stream(air, "power", "开关", "0");
        stream(air, "pm25", "PM2.5", "35");
        Device gw = device(gateway, "智能网关", home.id, living.id);
        stream(gw, "power", "开关", "1");
        Device door = device(sensor, "门窗传感器", home.id, living.id);
        door.gatewayFeedId = gw.feedId;
        stream(door, "state", "门窗状态", "0");
        unbound.put(nextHex(), lamp.uuid);
        unbound.put(nextHex(), sensor.uuid);

        Scene back = scene(home.id, "回家模式", 1);
        back.feedIds.add(light.feedId);
        scene(home.id, "离家模式", 1).feedIds.add(light.feedId);
        scene(home.id, "夜间自动关灯", 2).feedIds.add(light.feedId);

        House friends = createHouse("jd-uid-2", "朋友的家");
        device(lamp, "卧室灯", friends.id, friends.rooms.get(0).id);

        int demo = cloud.findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
        message(demo, "device_msg", light.feedId, "客厅灯", "客厅灯已打开", home.name);
        message(demo, "device_msg", door.feedId, "门窗传感器", "门窗已打开", home.name);
        message(demo, "scene_msg", String.valueOf(back.id), back.name, "回家模式执行成功", home.name);
        JsonObject notice = message(demo, "system_msg", null, "欢迎使用智能家居", "绑定京东账号后可以管理家中的设备", null);
        notice.addProperty("url", "");
    }

    private void account(String pin, String uid, String nick) {
        accounts.put(pin, new Account(pin, uid, nick, PASSWORD));
    }

    private void category(String cid, String name, boolean popular) {
        JsonObject c = new JsonObject();
        c.addProperty("cid", cid);
        c.addProperty("categoryName", name);
        c.addProperty("img_url", "");
        c.addProperty("appPic", "");
        c.addProperty("popular", popular);
        categories.add(c);
    }

    private void brand(String id, String name, String cid) {
        JsonObject b = new JsonObject();
        b.addProperty("brandId", id);
        b.addProperty("name", name);
        b.addProperty("cid", cid);
        brands.add(b);
    }

    private Product product(String uuid, long id, String name, String cid, String brandId, int configType) {
        Product p = new Product(uuid, id, name, cid, brandId, configType);
        products.add(p);
        return p;
    }

    private void stream(Device d, String id, String name, String value) {
        JsonObject s = new JsonObject();
        s.addProperty("streamId", id);
        s.addProperty("streamName", name);
        s.addProperty("streamAlias", "");
        s.addProperty("value", value);
        d.streams.put(id, s);
    }

    public long nextId() {
        return ++nextId;
    }

    public String nextHex() {
        return String.valueOf(900000 + nextId());
    }

    // ---- accounts ----

    public Account signIn(String pin, String password) {
        Account a = accounts.get(pin);
        return a != null && a.password.equals(password) ? a : null;
    }

    public Account byUid(String uid) {
        for (Account a : accounts.values()) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    /** A new access token of the account, as the sign-in answers it: {uid, user_nick, time (expiry, s), expires_in, access_token, ...}. */
    public JsonObject issueToken(Account a) {
        String token = CloudStore.randomHex(16);
        tokens.put(token, a.uid);
        JsonObject t = new JsonObject();
        t.addProperty("uid", a.uid);
        t.addProperty("avatar", "");
        t.addProperty("user_nick", a.nick);
        t.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000 + TOKEN_SECONDS));
        t.addProperty("expires_in", String.valueOf(TOKEN_SECONDS));
        t.addProperty("access_token", token);
        t.addProperty("refresh_token", CloudStore.randomHex(16));
        return t;
    }

    /** The account behind a JD access token; JD status 30001 when there is none. */
    public Account caller(String accessToken) {
        String uid = accessToken == null ? null : tokens.get(accessToken);
        if (uid == null) {
            throw new ApiError(30001, "access_token无效");
        }
        return byUid(uid);
    }

    // ---- houses ----

    public House createHouse(String ownerUid, String name) {
        House h = new House(nextId(), name);
        h.members.add(new Member(nextId(), ownerUid, OWNER));
        addRoom(h, "客厅");
        houses.add(h);
        defaultHouse.putIfAbsent(ownerUid, h.id);
        return h;
    }

    public Room addRoom(House h, String name) {
        Room r = new Room(nextId(), name, h.rooms.size() + 1);
        h.rooms.add(r);
        return r;
    }

    public List<House> housesOf(String uid) {
        List<House> list = new ArrayList<>();
        for (House h : houses) {
            if (h.member(uid) != null) {
                list.add(h);
            }
        }
        return list;
    }

    /** A house that the caller belongs to; JD status 1001 otherwise. */
    public House house(long id, String uid) {
        for (House h : houses) {
            if (h.id == id && h.member(uid) != null) {
                return h;
            }
        }
        throw new ApiError(1001, "家庭不存在");
    }

    /** The caller's default house, or his first one. */
    public House currentHouse(String uid) {
        Long id = defaultHouse.get(uid);
        List<House> mine = housesOf(uid);
        for (House h : mine) {
            if (id != null && h.id == id) {
                return h;
            }
        }
        if (mine.isEmpty()) {
            throw new ApiError(1001, "家庭不存在");
        }
        return mine.get(0);
    }

    public House houseOrCurrent(Long id, String uid) {
        return id == null ? currentHouse(uid) : house(id, uid);
    }

    /** Only the owner may change the house; JD status 1003 otherwise. */
    public void requireOwner(House h, String uid) {
        Member m = h.member(uid);
        if (m == null || m.role != OWNER) {
            throw new ApiError(1003, "无权限操作");
        }
    }

    public Member member(long memberId) {
        for (House h : houses) {
            for (Member m : h.members) {
                if (m.id == memberId) {
                    return m;
                }
            }
        }
        throw new ApiError(1004, "成员不存在");
    }

    public House houseOf(Member m) {
        for (House h : houses) {
            if (h.members.contains(m)) {
                return h;
            }
        }
        return null;
    }

    public void removeHouse(House h) {
        houses.remove(h);
        devices.removeIf(d -> d.houseId == h.id);
        scenes.removeIf(s -> s.houseId == h.id);
        defaultHouse.values().removeIf(id -> id == h.id);
    }

    public Grant grant(String kind, String fromUid, long houseId) {
        Grant g = new Grant(kind, fromUid, houseId);
        grants.put(g.token, g);
        return g;
    }

    /** A live grant of this kind, used up; JD status 1005 when it is unknown or expired. */
    public Grant redeem(String token, String kind) {
        Grant g = token == null ? null : grants.get(token);
        if (g == null || !g.kind.equals(kind) || System.currentTimeMillis() > g.expiresAt) {
            throw new ApiError(1005, "二维码已失效");
        }
        grants.remove(token);
        return g;
    }

    // ---- devices and scenes ----

    public Device device(Product p, String name, long houseId, long roomId) {
        Device d = new Device(nextHex(), String.valueOf(nextId()), p, name, houseId, roomId);
        devices.add(d);
        return d;
    }

    public List<Device> devicesOf(long houseId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices) {
            if (d.houseId == houseId) {
                list.add(d);
            }
        }
        return list;
    }

    /** A device in one of the caller's houses; JD status 2001 otherwise. */
    public Device device(String feedId, String uid) {
        for (Device d : devices) {
            if ((d.feedId.equals(feedId) || d.deviceId.equals(feedId)) && houseOfDevice(d, uid) != null) {
                return d;
            }
        }
        throw new ApiError(2001, "设备不存在");
    }

    private House houseOfDevice(Device d, String uid) {
        for (House h : houses) {
            if (h.id == d.houseId && h.member(uid) != null) {
                return h;
            }
        }
        return null;
    }

    public Product product(String uuid) {
        for (Product p : products) {
            if (p.uuid.equals(uuid)) {
                return p;
            }
        }
        throw new ApiError(2002, "产品不存在");
    }

    public Product productById(long id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        throw new ApiError(2002, "产品不存在");
    }

    public Scene scene(long houseId, String name, int type) {
        Scene s = new Scene(nextId(), houseId, name, type);
        scenes.add(s);
        return s;
    }

    // ---- the XLink user service ----

    public JsonObject message(int userId, String type, String feedId, String title, String content, String familyName) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(nextId()));
        m.addProperty("user_id", userId);
        m.addProperty("type", type);
        m.addProperty("feed_id", feedId);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("family_name", familyName);
        m.addProperty("read_flag", UNREAD);
        m.addProperty("delete_flag", 0);
        m.addProperty("create_time", CloudStore.now());
        messages.add(m);
        return m;
    }

    /** The app users who subscribed one of the house's members. */
    public List<Integer> subscribers(House h) {
        List<Integer> users = new ArrayList<>();
        for (Map.Entry<Integer, List<String>> e : subscriptions.entrySet()) {
            for (String uid : e.getValue()) {
                if (h.member(uid) != null && !users.contains(e.getKey())) {
                    users.add(e.getKey());
                }
            }
        }
        return users;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}

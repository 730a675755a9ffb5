// Stand-in for the app's cloud (a server that commands devices): in-memory smart home (homes, rooms, members, devices and their data points, scenes, locks, remotes, installer houses, Tuya link).
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import localcloud.http.ApiError;
import localcloud.store.CloudStore.User;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;

public class HomeStore {

    /** Home user roles (XLinkRestfulEnum.HomeUserType). */
    public static final int SUPER_ADMIN = 1, ADMIN = 2, USER = 3;
    /** Room backgrounds: id (the picture's file name), name, colour. */
    public static final String[][] BACKGROUNDS = {{"1", "客厅", "E3F2FD"}, {"2", "卧室", "FCE4EC"}, {"3", "厨房", "FFF8E1"},
            {"4", "书房", "E8F5E9"}, {"5", "卫生间", "EDE7F6"}};

    public static class DataPoint {
        public final int index;
        public int type;
        public byte[] value;

        public DataPoint(int index, int type, byte[] value) {
            this.index = index;
            this.type = type;
            this.value = value;
        }
    }

    public static class Device {
        public final int id;
        public final String productId;
        public String name;
        public final String mac;
        public String sn;
        public int gatewayId;
        public boolean online = true;
        public final String createDate = CloudStore.now();
        public final TreeMap<Integer, DataPoint> dataPoints = new TreeMap<>();
        /** Extended properties (way names, etc.) of /v2/product/{pid}/device/{id}/property. */
        public final JsonObject properties = new JsonObject();
        /** The third-platform (home-link) record of a linked device, else null. */
        public JsonObject link;

        Device(int id, String productId, String name, String sn) {
            this.id = id;
            this.productId = productId;
            this.name = name;
            this.sn = sn;
            this.mac = String.format("LC%010X", id);
            for (Products.Field f : Products.fields(productId)) {
                dataPoints.put(f.index, new DataPoint(f.index, f.type, encode(f.type, new JsonPrimitive(f.def))));
            }
        }

        public boolean isGateway() {
            return "gateway".equals(productId);
        }
    }

    public static class Room {
        public final String id;
        public String name;
        public String backgroundUrl;
        public final boolean isDefault;
        public final Set<Integer> deviceIds = new LinkedHashSet<>();

        Room(String id, String name, boolean isDefault) {
            this.id = id;
            this.name = name;
            this.isDefault = isDefault;
        }
    }

    public static class Member {
        public final int userId;
        public int role;
        public int houseRole = 1;
        public String remark;
        public String expireTime;
        public boolean controlAll = true;
        /** device id -> R / W / RW / HID, read when controlAll is false. */
        public final Map<Integer, String> authorities = new HashMap<>();

        public Member(int userId, int role) {
            this.userId = userId;
            this.role = role;
        }

        public boolean isAdmin() {
            return role == SUPER_ADMIN || role == ADMIN;
        }
    }

    public static class Home {
        public final String id;
        public String name;
        public final int creator;
        public final String createTime = CloudStore.now();
        public String updateTime = createTime;
        public int version = 1;
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        public final Map<String, Room> rooms = new LinkedHashMap<>();
        public final Set<Integer> deviceIds = new LinkedHashSet<>();
        public final JsonObject property = new JsonObject();
        public final Map<String, JsonObject> scenes = new LinkedHashMap<>();
        public final List<JsonObject> sceneLogs = new ArrayList<>();
        /** Home-link (third-platform) devices added to the home. */
        public final List<JsonObject> linkDevices = new ArrayList<>();

        Home(String id, String name, int creator) {
            this.id = id;
            this.name = name;
            this.creator = creator;
        }

        public Room defaultRoom() {
            for (Room r : rooms.values()) {
                if (r.isDefault) {
                    return r;
                }
            }
            return null;
        }

        void touch() {
            updateTime = CloudStore.now();
            version++;
        }
    }

    /** A member invitation (mode 1 by account, 2 by QR code) or a transfer of the home (transfer=true). */
    public static class Invite {
        public final String id;
        public final String homeId;
        public final int inviter;
        public final boolean transfer;
        public final String createTime = CloudStore.now();
        public String account;
        public int role = USER;
        public int houseRole = 1;
        public int mode = 1;
        public String authority;
        public boolean controlAll;
        public JsonArray devices;
        public String expireTime;
        /** XLinkRestfulEnum.InvitationStatus: 0 pending, 1 accepted, 2 denied, 3 invalid, 4 cancelled. */
        public int status;

        Invite(String id, String homeId, int inviter, boolean transfer) {
            this.id = id;
            this.homeId = homeId;
            this.inviter = inviter;
            this.transfer = transfer;
        }
    }

    private final CloudStore cloud;
    public final Map<String, Home> homes = new LinkedHashMap<>();
    public final Map<Integer, Device> devices = new LinkedHashMap<>();
    /** user id -> explicitly subscribed device ids (SN, QR, own devices). */
    public final Map<Integer, Set<Integer>> subscriptions = new HashMap<>();
    public final Map<String, Invite> invites = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> userProperties = new HashMap<>();
    public final List<JsonObject> lockUsers = new ArrayList<>();
    public final List<JsonObject> lockRecords = new ArrayList<>();
    public final List<JsonObject> lockTempPasswords = new ArrayList<>();
    public final List<JsonObject> lockEntries = new ArrayList<>();
    /** device id of an infrared controller -> its remotes. */
    public final Map<Integer, List<JsonObject>> remotes = new HashMap<>();
    /** Houses of the installer work list (House objects with rooms and device_points). */
    public final List<JsonObject> installerHouses = new ArrayList<>();
    /** Tuya link: home id -> the id of the Tuya home kept for it. */
    public final Map<String, Long> tuyaHomeIds = new HashMap<>();
    /** Tuya link: user id -> the user's Tuya account (uid, username, pwd, the last pairing token). */
    public final Map<Integer, JsonObject> tuyaUsers = new HashMap<>();
    /** Called after a device's data points changed outside the cloud link (scenes, REST). */
    public volatile BiConsumer<Device, List<DataPoint>> onDataPointsChanged;
    /** Pushes an event notice (message type, JSON body) to a user's app over the cloud link. */
    public volatile Notifier notifier;

    public interface Notifier {
        void push(int userId, int messageType, JsonObject body);
    }
    private long nextId = 1;
    private int nextDeviceId = 100000001;

    HomeStore(CloudStore cloud, int demoUserId) {
        this.cloud = cloud;
        seed(demoUserId);
    }

    private void seed(int uid) {
        Home home = createHome(uid, "我的家", "客厅");
        Room living = home.defaultRoom();
        living.backgroundUrl = "/v2/home/room/background/1.png";
        Room bedroom = addRoom(home, "卧室", "/v2/home/room/background/2.png");
        Device gateway = addDevice(uid, "gateway", "智能网关", "LCGW0001", 0);
        Device lock = addDevice(uid, "smart_lock", "入户门锁", "LCLK0001", gateway.id);
        Device sensor = addDevice(uid, "door_sensor", "门磁", "LCDS0001", gateway.id);
        Device light = addDevice(uid, "smart_light", "客厅灯", "LCLT0001", 0);
        Device curtain = addDevice(uid, "curtain", "客厅窗帘", "LCCT0001", 0);
        Device sw = addDevice(uid, "smart_switch", "卧室开关", "LCSW0001", 0);
        Device socket = addDevice(uid, "standard_smart_socket", "床头插座", "LCSK0001", 0);
        Device airCon = addDevice(uid, "air_condition", "卧室空调", "LCAC0001", 0);
        // a light that the gateway has joined and that no home holds yet
        addDevice(uid, "smart_light", "智能灯", "LCLT0002", gateway.id);
        for (Device d : new Device[]{gateway, lock, sensor, light, curtain}) {
            home.deviceIds.add(d.id);
            living.deviceIds.add(d.id);
        }
        for (Device d : new Device[]{sw, socket, airCon}) {
            home.deviceIds.add(d.id);
            bedroom.deviceIds.add(d.id);
        }
        // the installer work list holds the demo home as a house with two device points
        JsonObject house = new JsonObject();
        house.addProperty("id", newId());
        house.addProperty("name", "101");
        house.addProperty("full_name", "本地小区 1栋 1单元 101");
        house.addProperty("project_id", "localcloud-project");
        house.addProperty("project_name", "本地小区");
        house.addProperty("area_id", "localcloud-area");
        house.addProperty("area_name", "一期");
        house.addProperty("building_id", "localcloud-building-1");
        house.addProperty("building_name", "1栋");
        house.addProperty("unit_id", "localcloud-unit-1");
        house.addProperty("unit_name", "1单元");
        house.addProperty("floor_id", "localcloud-floor-1");
        house.addProperty("floor_name", "1层");
        house.addProperty("type", 1);
        house.addProperty("subtype", 1);
        house.addProperty("status", 0);
        house.addProperty("home_id", home.id);
        house.addProperty("installer", uid);
        JsonArray rooms = new JsonArray();
        JsonObject room = new JsonObject();
        room.addProperty("id", newId());
        room.addProperty("name", bedroom.name);
        room.addProperty("home_room_id", bedroom.id);
        rooms.add(room);
        house.add("rooms", rooms);
        JsonArray points = new JsonArray();
        points.add(devicePoint("卧室灯", "smart_light", room.get("id").getAsString()));
        points.add(devicePoint("卧室窗帘", "curtain", room.get("id").getAsString()));
        house.add("device_points", points);
        installerHouses.add(house);
    }

    private JsonObject devicePoint(String name, String productId, String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        p.addProperty("name", name);
        p.addProperty("product_id", productId);
        p.addProperty("room_id", roomId);
        p.addProperty("device_id", 0);
        p.addProperty("from", 1);
        p.add("fields", new JsonArray());
        return p;
    }

    public synchronized String newId() {
        return String.format("5c%022x", nextId++);
    }

    // ---- homes, rooms, members ----

    public synchronized Home createHome(int uid, String name, String defaultRoomName) {
        Home h = new Home(newId(), name, uid);
        h.members.put(uid, new Member(uid, ADMIN));
        Room r = new Room(newId(), defaultRoomName, true);
        h.rooms.put(r.id, r);
        homes.put(h.id, h);
        return h;
    }

    public synchronized Room addRoom(Home h, String name, String backgroundUrl) {
        Room r = new Room(newId(), name, false);
        r.backgroundUrl = backgroundUrl;
        h.rooms.put(r.id, r);
        h.touch();
        return r;
    }

    public synchronized Home home(String id) {
        Home h = homes.get(id);
        if (h == null) {
            throw new ApiError(4041039, "家庭不存在");
        }
        return h;
    }

    /** The home, reached by one of its members. */
    public synchronized Home memberHome(String id, int uid) {
        Home h = home(id);
        if (!h.members.containsKey(uid)) {
            throw new ApiError(4031036, "不是家庭成员");
        }
        return h;
    }

    public synchronized Home adminHome(String id, int uid) {
        Home h = memberHome(id, uid);
        if (!h.members.get(uid).isAdmin()) {
            throw new ApiError(4031037, "没有家庭管理权限");
        }
        return h;
    }

    public synchronized Room room(Home h, String roomId) {
        Room r = h.rooms.get(roomId);
        if (r == null) {
            throw new ApiError(4041040, "房间不存在");
        }
        return r;
    }

    public synchronized List<Home> homesOf(int uid) {
        List<Home> list = new ArrayList<>();
        for (Home h : homes.values()) {
            if (h.members.containsKey(uid)) {
                list.add(h);
            }
        }
        return list;
    }

    /** Puts the device into the room and takes it out of the home's other rooms. */
    public synchronized void moveToRoom(Home h, Room target, int deviceId) {
        for (Room r : h.rooms.values()) {
            r.deviceIds.remove(deviceId);
        }
        target.deviceIds.add(deviceId);
        h.touch();
    }

    public synchronized void removeFromHome(Home h, int deviceId) {
        h.deviceIds.remove(deviceId);
        for (Room r : h.rooms.values()) {
            r.deviceIds.remove(deviceId);
        }
        h.touch();
    }

    /** The member's right on a home device: admins and "all devices" members read and write. */
    public synchronized String authority(Home h, int uid, int deviceId) {
        Member m = h.members.get(uid);
        if (m == null) {
            return "HID";
        }
        if (m.isAdmin() || m.controlAll) {
            return m.authorities.getOrDefault(deviceId, "RW");
        }
        return m.authorities.getOrDefault(deviceId, "HID");
    }

    /** Sets the rights on the listed devices; devices not listed keep theirs (the app sends only those it changes). */
    public synchronized void applyAuthorities(Member m, boolean controlAll, JsonArray list) {
        m.controlAll = controlAll;
        if (list != null) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                JsonElement id = o.has("device_id") ? o.get("device_id") : o.get("id");
                JsonElement auth = o.get("authority");
                if (id != null && !id.isJsonNull()) {
                    m.authorities.put(id.getAsInt(), auth == null || auth.isJsonNull() ? "RW" : auth.getAsString());
                }
            }
        }
    }

    public synchronized Invite newInvite(Home h, int inviter, boolean transfer) {
        Invite i = new Invite(newId(), h.id, inviter, transfer);
        invites.put(i.id, i);
        return i;
    }

    public synchronized Invite invite(String homeId, String inviteId) {
        Invite i = inviteId == null ? null : invites.get(inviteId);
        if (i == null || !i.homeId.equals(homeId)) {
            throw new ApiError(4041041, "邀请不存在");
        }
        if (i.status != 0) {
            throw new ApiError(4001244, "邀请已处理或已失效");
        }
        return i;
    }

    /** The Tuya home kept for the home, numbered when first asked for. */
    public synchronized long tuyaHomeId(Home home) {
        return tuyaHomeIds.computeIfAbsent(home.id, k -> 30000001L + tuyaHomeIds.size());
    }

    /** The user's Tuya account, made when first asked for. */
    public synchronized JsonObject tuyaUser(int uid) {
        return tuyaUsers.computeIfAbsent(uid, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", "lc" + CloudStore.randomHex(8));
            o.addProperty("username", String.valueOf(k));
            o.addProperty("pwd", CloudStore.randomHex(8));
            return o;
        });
    }

    // ---- devices and subscriptions ----

    public synchronized Device addDevice(int uid, String productId, String name, String sn, int gatewayId) {
        Device d = new Device(nextDeviceId++, productId, name, sn);
        d.gatewayId = gatewayId;
        devices.put(d.id, d);
        if (uid > 0) {
            subscriptions.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(d.id);
        }
        return d;
    }

    public synchronized Device device(int id) {
        Device d = devices.get(id);
        if (d == null) {
            throw new ApiError(4041008, "设备不存在");
        }
        return d;
    }

    public synchronized Device findDevice(String productId, String sn, String mac) {
        for (Device d : devices.values()) {
            if ((productId == null || productId.equals(d.productId))
                    && (sn == null || sn.equalsIgnoreCase(d.sn)) && (mac == null || mac.equalsIgnoreCase(d.mac))) {
                return d;
            }
        }
        return null;
    }

    /** The user's devices: own subscriptions plus the devices of the homes the user belongs to. */
    public synchronized Map<Integer, Device> userDevices(int uid) {
        Map<Integer, Device> map = new LinkedHashMap<>();
        for (int id : subscriptions.getOrDefault(uid, new LinkedHashSet<>())) {
            map.put(id, devices.get(id));
        }
        for (Home h : homesOf(uid)) {
            for (int id : h.deviceIds) {
                if (!"HID".equals(authority(h, uid, id))) {
                    map.put(id, devices.get(id));
                }
            }
        }
        map.values().removeIf(d -> d == null);
        return map;
    }

    public synchronized Device userDevice(int uid, int deviceId) {
        Device d = userDevices(uid).get(deviceId);
        if (d == null) {
            device(deviceId);
            throw new ApiError(4031016, "没有访问该设备的权限");
        }
        return d;
    }

    public synchronized String homeIdOf(int deviceId) {
        for (Home h : homes.values()) {
            if (h.deviceIds.contains(deviceId)) {
                return h.id;
            }
        }
        return null;
    }

    /** Sets data points by field name (scene actions, REST); returns the data points that changed. */
    public synchronized List<DataPoint> setByName(Device d, JsonObject input) {
        List<DataPoint> changed = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : input.entrySet()) {
            Products.Field f = Products.field(d.productId, e.getKey());
            if (f == null || e.getValue().isJsonNull()) {
                continue;
            }
            DataPoint dp = d.dataPoints.get(f.index);
            byte[] value = encode(f.type, e.getValue());
            if (dp == null || !java.util.Arrays.equals(dp.value, value)) {
                DataPoint now = new DataPoint(f.index, f.type, value);
                d.dataPoints.put(f.index, now);
                changed.add(now);
            }
        }
        return changed;
    }

    /** Message types of the app's SdkObserverNewHelper: 9 home deleted, 10 invitation, 12 member changed, 14 house transfer, 15 admin switched. */
    public void push(int userId, int messageType, JsonObject body) {
        Notifier n = notifier;
        if (n != null) {
            n.push(userId, messageType, body);
        }
    }

    public void notifyChanged(Device d, List<DataPoint> changed) {
        BiConsumer<Device, List<DataPoint>> listener = onDataPointsChanged;
        if (listener != null && !changed.isEmpty()) {
            listener.accept(d, changed);
        }
    }

    /** The data points by field name, decoded. */
    public synchronized JsonObject values(Device d) {
        JsonObject o = new JsonObject();
        for (Products.Field f : Products.fields(d.productId)) {
            DataPoint dp = d.dataPoints.get(f.index);
            if (dp != null) {
                o.add(f.name, decode(dp.type, dp.value));
            }
        }
        return o;
    }

    // ---- JSON views ----

    public synchronized JsonObject memberJson(Member m) {
        User u = cloud.user(m.userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", m.userId);
        o.add("nickname", u.profile.get("nickname"));
        o.add("avatar", u.profile.get("avatar"));
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("role", m.role);
        o.addProperty("house_role", m.houseRole);
        o.addProperty("expire_time", m.expireTime);
        o.addProperty("remark", m.remark);
        return o;
    }

    public synchronized JsonObject roomJson(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("name", r.name);
        o.addProperty("is_default", r.isDefault);
        o.addProperty("background_url", r.backgroundUrl);
        for (String[] b : BACKGROUNDS) {
            if (r.backgroundUrl != null && r.backgroundUrl.endsWith("/background/" + b[0] + ".png")) {
                o.addProperty("background_name", b[1]);
            }
        }
        JsonArray ids = new JsonArray();
        for (int id : r.deviceIds) {
            ids.add(String.valueOf(id));
        }
        o.add("device_ids", ids);
        o.add("zone_ids", new JsonArray());
        return o;
    }

    public synchronized JsonObject homeJson(Home h, boolean withRooms) {
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("name", h.name);
        o.addProperty("type", 2);
        o.addProperty("creator", h.creator);
        o.addProperty("create_time", h.createTime);
        o.addProperty("update_time", h.updateTime);
        o.addProperty("version", String.valueOf(h.version));
        JsonArray users = new JsonArray();
        for (Member m : h.members.values()) {
            users.add(memberJson(m));
        }
        o.add("user_list", users);
        if (withRooms) {
            JsonArray rooms = new JsonArray();
            for (Room r : h.rooms.values()) {
                rooms.add(roomJson(r));
            }
            o.add("rooms", rooms);
        }
        o.add("zones", new JsonArray());
        return o;
    }

    public synchronized JsonObject deviceJson(Device d, String authority) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("mac", d.mac);
        o.addProperty("sn", d.sn);
        o.addProperty("product_id", d.productId);
        o.addProperty("is_gateway_device", d.isGateway());
        o.addProperty("gateway_id", d.gatewayId);
        o.addProperty("authority", authority);
        o.addProperty("role", "RW".equals(authority) ? 0 : 1);
        o.addProperty("source", 4);
        o.addProperty("access_key", 0);
        o.addProperty("is_active", true);
        o.addProperty("active_date", d.createDate);
        o.addProperty("active_code", "");
        o.addProperty("subscribe_date", d.createDate);
        o.addProperty("last_login", CloudStore.now());
        o.addProperty("firmware_mod", "1");
        o.addProperty("firmware_version", 1);
        o.addProperty("mcu_mod", "1");
        o.addProperty("mcu_version", 1);
        o.addProperty("is_online", d.online);
        o.addProperty("has_pairing", false);
        o.addProperty("authorize_code", "");
        return o;
    }

    // ---- data point values ----

    /** A value in the wire form of the type (big-endian numbers, UTF-8 strings, hex for byte arrays). */
    public static byte[] encode(int type, JsonElement value) {
        switch (type) {
            case Products.BOOL:
                boolean b = value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean()
                        : value.getAsString().equals("true") || value.getAsString().equals("1");
                return new byte[]{(byte) (b ? 1 : 0)};
            case Products.BYTE:
                return new byte[]{(byte) number(value)};
            case Products.SHORT:
            case Products.USHORT:
                return ByteBuffer.allocate(2).putShort((short) number(value)).array();
            case Products.FLOAT:
                return ByteBuffer.allocate(4).putFloat((float) Double.parseDouble(value.getAsString())).array();
            case Products.STRING:
                return value.getAsString().getBytes(StandardCharsets.UTF_8);
            case Products.BYTES:
                String hex = value.getAsString();
                byte[] bytes = new byte[hex.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
                return bytes;
            case 6:
            case 7:
                return ByteBuffer.allocate(8).putLong(number(value)).array();
            default:
                return ByteBuffer.allocate(4).putInt((int) number(value)).array();
        }
    }

    private static long number(JsonElement value) {
        if (value.getAsJsonPrimitive().isBoolean()) {
            return value.getAsBoolean() ? 1 : 0;
        }
        return (long) Double.parseDouble(value.getAsString());
    }

    public static JsonElement decode(int type, byte[] v) {
        ByteBuffer b = ByteBuffer.wrap(v);
        try {
            switch (type) {
                case Products.BOOL: return new JsonPrimitive(v.length > 0 && v[0] != 0);
                case Products.BYTE: return new JsonPrimitive(b.get());
                case Products.SHORT: return new JsonPrimitive(b.getShort());
                case Products.USHORT: return new JsonPrimitive(b.getShort() & 0xFFFF);
                case Products.INT: return new JsonPrimitive(b.getInt());
                case Products.UINT: return new JsonPrimitive(b.getInt() & 0xFFFFFFFFL);
                case 6:
                case 7: return new JsonPrimitive(b.getLong());
                case Products.FLOAT: return new JsonPrimitive(b.getFloat());
                case 9: return new JsonPrimitive(b.getDouble());
                case Products.STRING: return new JsonPrimitive(new String(v, StandardCharsets.UTF_8));
                default:
                    StringBuilder hex = new StringBuilder();
                    for (byte x : v) {
                        hex.append(String.format("%02x", x));
                    }
                    return new JsonPrimitive(hex.toString());
            }
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }
}

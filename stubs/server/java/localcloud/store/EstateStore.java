// Stand-in for the app's cloud (a server that commands devices): in-memory property data (cities, project→area→building→unit→floor→house tree, owner register, residents, house and real-name certifications, uploaded files).
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EstateStore {

    public static final String PROJECT_ID = "localcloud-project";
    public static final String COUNTRY_CODE = "F001";
    /** House roles: 1 owner, 2 family member, 3 tenant. */
    public static final int OWNER = 1;

    private static final Map<CloudStore, EstateStore> STORES = new WeakHashMap<>();

    /** The property data that belongs to this cloud; my endpoint groups share it and lock on it. */
    public static EstateStore of(CloudStore cloud) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(cloud, EstateStore::new);
        }
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;
        public final int owner;

        StoredFile(String contentType, byte[] bytes, int owner) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.owner = owner;
        }
    }

    public final CloudStore cloud;
    public final List<JsonObject> cities = new ArrayList<>();
    public final List<JsonObject> projects = new ArrayList<>();
    public final List<JsonObject> areas = new ArrayList<>();
    public final List<JsonObject> buildings = new ArrayList<>();
    public final List<JsonObject> units = new ArrayList<>();
    public final List<JsonObject> floors = new ArrayList<>();
    public final List<JsonObject> houses = new ArrayList<>();
    /** The property's owner register: {house_id, name, phone, role}; proving a phone joins its houses. */
    public final List<JsonObject> register = new ArrayList<>();
    /** user id -> the user's houses: {house_id, house_role, home_role, home_id, push_ack, create_time}. */
    public final Map<Integer, List<JsonObject>> residents = new HashMap<>();
    /** House certifications, each with business true or false; status 0 pending, 1 passed, -1 rejected, -2 cancelled, -3 house left. */
    public final List<JsonObject> reviews = new ArrayList<>();
    /** Real-name certifications; status 1 pending, 2 passed, 3 rejected. */
    public final List<JsonObject> certificates = new ArrayList<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    private int nextId = 1;
    private int floorNo = 1;
    private int houseNo = 1;

    private EstateStore(CloudStore cloud) {
        this.cloud = cloud;
        city("440000", "广东省", "440300", "深圳市", 22.5431, 114.0579);
        city("440000", "广东省", "440100", "广州市", 23.1291, 113.2644);
        city("110000", "北京市", "110100", "北京市", 39.9042, 116.4074);
        city("310000", "上海市", "310100", "上海市", 31.2304, 121.4737);

        JsonObject p = project(PROJECT_ID, "本地小区", cities.get(0), "深圳市南山区科技园路1号", "0755-86000000", 113.9436, 22.5405);
        JsonObject a1 = area(p, "localcloud-area", "一期", 1);
        JsonObject a2 = area(p, "localcloud-area-2", "二期", 2);
        JsonObject b1 = building(p, a1, "localcloud-building-1", "1栋");
        JsonObject b2 = building(p, a1, "localcloud-building-2", "2栋");
        JsonObject b3 = building(p, a2, "localcloud-building-3", "3栋");
        for (JsonObject u : new JsonObject[]{unit(b1, "localcloud-unit-1", "1单元", "0101"),
                unit(b1, "localcloud-unit-2", "2单元", "0102"), unit(b2, "localcloud-unit-3", "1单元", "0201")}) {
            for (int n = 1; n <= 3; n++) {
                JsonObject f = floor(u, byId(buildings, u.get("building_id").getAsString()), n);
                house(f, n + "01", 1);
                house(f, n + "02", 1);
            }
        }
        JsonObject shops = floor(null, b3, 1);
        house(shops, "S101", 2);
        house(shops, "S102", 2);

        JsonObject gz = project("localcloud-project-2", "滨江花园", cities.get(1), "广州市海珠区滨江东路8号", "020-84000000", 113.3245, 23.1136);
        JsonObject gzb = building(gz, null, "localcloud-gz-building-1", "1座");
        JsonObject gzu = unit(gzb, "localcloud-gz-unit-1", "1单元", "2101");
        for (int n = 1; n <= 2; n++) {
            JsonObject f = floor(gzu, gzb, n);
            house(f, n + "01", 1);
            house(f, n + "02", 1);
        }

        // owner register: 101 is the demo account's, 102 and S101 belong to 13700000001 (owner identification by SMS)
        registered(houseId("1栋", "1单元", "101"), "演示用户", CloudStore.DEMO_PHONE, OWNER);
        registered(houseId("1栋", "1单元", "102"), "李四", "13700000001", OWNER);
        registered(houseId("3栋", null, "S101"), "李四", "13700000001", OWNER);
        registered(houseId("1栋", "1单元", "201"), "王五", "13700000002", OWNER);

        int demo = cloud.findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
        bind(demo, houseId("1栋", "1单元", "101"), OWNER, true);
        // the demo account administers the home of its house; the smart-home store's id is not known here
        linkHome(demo, houseId("1栋", "1单元", "101"), null, 2);
        review(demo, houseId("1栋", "1单元", "101"), "演示用户", CloudStore.DEMO_PHONE, false, 1, null);
        review(demo, houseId("1栋", "1单元", "201"), "演示用户", CloudStore.DEMO_PHONE, false, -1, "申请人信息与物业登记信息不一致");
        review(demo, houseId("1栋", "1单元", "202"), "演示用户", CloudStore.DEMO_PHONE, false, 0, null);
        review(demo, houseId("3栋", null, "S102"), "演示用户", CloudStore.DEMO_PHONE, true, 0, null);
        JsonObject cert = certificate(demo, "演示用户", CloudStore.DEMO_PHONE, 1, "110101199003071233", new JsonObject());
        cert.addProperty("status", 2);
        cert.addProperty("processed_time", CloudStore.now());
    }

    public synchronized String newId(String prefix) {
        return prefix + String.format("%08x", nextId++);
    }

    // ---- the house tree ----

    private void city(String provinceCode, String province, String cityCode, String city, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("country_code", COUNTRY_CODE);
        o.addProperty("country_name", "中国");
        o.addProperty("country_latitude", 35.8617);
        o.addProperty("country_longitude", 104.1954);
        o.addProperty("province_code", provinceCode);
        o.addProperty("province_name", province);
        o.addProperty("province_latitude", lat);
        o.addProperty("province_longitude", lng);
        o.addProperty("city_code", cityCode);
        o.addProperty("city_name", city);
        o.addProperty("city_latitude", lat);
        o.addProperty("city_longitude", lng);
        o.addProperty("count", 0);
        cities.add(o);
    }

    private JsonObject project(String id, String name, JsonObject city, String address, String phone, double lng, double lat) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("corp_id", CloudStore.CORP_ID);
        o.addProperty("type", 1);
        o.addProperty("address", address);
        o.addProperty("contact", "物业服务中心");
        o.addProperty("contact_phone", phone);
        o.addProperty("province", city.get("province_name").getAsString());
        o.addProperty("city", COUNTRY_CODE + city.get("province_code").getAsString() + city.get("city_code").getAsString());
        o.addProperty("city_name", city.get("city_name").getAsString());
        o.addProperty("house_install_type", 1);
        JsonArray coordinate = new JsonArray();
        coordinate.add(lng);
        coordinate.add(lat);
        o.add("coordinate", coordinate);
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("update_time", CloudStore.now());
        city.addProperty("count", city.get("count").getAsInt() + 1);
        projects.add(o);
        return o;
    }

    private JsonObject area(JsonObject project, String id, String name, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("project_id", project.get("id").getAsString());
        o.addProperty("type", 1);
        o.addProperty("index", index);
        o.addProperty("address", project.get("address").getAsString());
        areas.add(o);
        return o;
    }

    private JsonObject building(JsonObject project, JsonObject area, String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("project_id", project.get("id").getAsString());
        o.addProperty("area_id", area == null ? null : area.get("id").getAsString());
        buildings.add(o);
        return o;
    }

    private JsonObject unit(JsonObject building, String id, String name, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("project_id", building.get("project_id").getAsString());
        o.addProperty("building_id", building.get("id").getAsString());
        o.addProperty("area_id", text(building, "area_id"));
        o.addProperty("external_id", code);
        units.add(o);
        return o;
    }

    private JsonObject floor(JsonObject unit, JsonObject building, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "localcloud-floor-" + floorNo++);
        o.addProperty("name", num + "层");
        o.addProperty("num", num);
        o.addProperty("project_id", building.get("project_id").getAsString());
        o.addProperty("area_id", text(building, "area_id"));
        o.addProperty("build_id", building.get("id").getAsString());
        o.addProperty("building_id", building.get("id").getAsString());
        o.addProperty("unit_id", unit == null ? null : unit.get("id").getAsString());
        o.addProperty("external_id", String.valueOf(num));
        floors.add(o);
        return o;
    }

    private void house(JsonObject floor, String name, int type) {
        JsonObject p = byId(projects, floor.get("project_id").getAsString());
        JsonObject b = byId(buildings, floor.get("building_id").getAsString());
        JsonObject a = text(floor, "area_id") == null ? null : byId(areas, text(floor, "area_id"));
        JsonObject u = text(floor, "unit_id") == null ? null : byId(units, text(floor, "unit_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", "localcloud-house-" + houseNo++);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("subtype", 1);
        o.addProperty("project_id", p.get("id").getAsString());
        o.addProperty("project_name", p.get("name").getAsString());
        o.addProperty("project_city", p.get("city_name").getAsString());
        o.addProperty("project_province", p.get("province").getAsString());
        o.add("project_coordinate", p.get("coordinate"));
        o.addProperty("project_location_address", p.get("address").getAsString());
        o.addProperty("area_id", a == null ? null : a.get("id").getAsString());
        o.addProperty("area_name", a == null ? null : a.get("name").getAsString());
        o.addProperty("building_id", b.get("id").getAsString());
        o.addProperty("building_name", b.get("name").getAsString());
        o.addProperty("unit_id", u == null ? null : u.get("id").getAsString());
        o.addProperty("unit_name", u == null ? null : u.get("name").getAsString());
        o.addProperty("floor_id", floor.get("id").getAsString());
        o.addProperty("floor_name", floor.get("name").getAsString());
        o.addProperty("floor_num", floor.get("num").getAsInt());
        StringBuilder full = new StringBuilder(p.get("name").getAsString());
        for (JsonObject part : new JsonObject[]{a, b, u}) {
            if (part != null) {
                full.append(' ').append(part.get("name").getAsString());
            }
        }
        o.addProperty("full_name", full.append(' ').append(name).toString());
        o.addProperty("external_id", name);
        JsonObject property = new JsonObject();
        property.addProperty("device_uc", u == null ? null : text(u, "external_id"));
        o.add("property", property);
        o.add("rooms", new JsonArray());
        o.add("device_points", new JsonArray());
        houses.add(o);
    }

    private String houseId(String building, String unit, String name) {
        for (JsonObject h : houses) {
            if (h.get("project_id").getAsString().equals(PROJECT_ID) && building.equals(text(h, "building_name"))
                    && (unit == null ? text(h, "unit_id") == null : unit.equals(text(h, "unit_name"))) && name.equals(text(h, "name"))) {
                return h.get("id").getAsString();
            }
        }
        throw new IllegalStateException(building + unit + name);
    }

    private void registered(String houseId, String name, String phone, int role) {
        JsonObject o = new JsonObject();
        o.addProperty("house_id", houseId);
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("role", role);
        register.add(o);
    }

    public synchronized JsonObject house(String id) {
        JsonObject h = byId(houses, id);
        if (h == null) {
            throw new ApiError(4041049, "房屋不存在");
        }
        return h;
    }

    public static JsonObject byId(List<JsonObject> list, String id) {
        return Records.find(list, "id", id);
    }

    static String text(JsonObject o, String name) {
        return Records.text(o, name);
    }

    // ---- residents ----

    /** Makes the user a resident of the house (a new one is not yet acknowledged by the app). */
    public synchronized JsonObject bind(int uid, String houseId, int role, boolean acknowledged) {
        List<JsonObject> list = residents.computeIfAbsent(uid, k -> new ArrayList<>());
        JsonObject b = Records.find(list, "house_id", houseId);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("house_id", houseId);
            b.addProperty("create_time", CloudStore.now());
            b.addProperty("home_id", (String) null);
            b.addProperty("home_role", 0);
            list.add(b);
        }
        b.addProperty("house_role", role);
        b.addProperty("push_ack", acknowledged);
        return b;
    }

    /** Puts the home of the smart-home store behind a resident's house (home_role 2 admin, 3 member). */
    public synchronized void linkHome(int uid, String houseId, String homeId, int homeRole) {
        JsonObject b = Records.find(residents.getOrDefault(uid, new ArrayList<>()), "house_id", houseId);
        if (b != null) {
            b.addProperty("home_id", homeId);
            b.addProperty("home_role", homeRole);
        }
    }

    /** The user's houses as House records (with house_role, home_role and home_id). */
    public synchronized List<JsonObject> housesOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : residents.getOrDefault(uid, new ArrayList<>())) {
            JsonObject h = house(b.get("house_id").getAsString()).deepCopy();
            h.add("house_role", b.get("house_role"));
            h.add("home_role", b.get("home_role"));
            h.add("home_id", b.get("home_id"));
            h.addProperty("transferred", false);
            out.add(h);
        }
        return out;
    }

    public synchronized Set<String> projectsOf(int uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject h : housesOf(uid)) {
            ids.add(h.get("project_id").getAsString());
        }
        return ids;
    }

    // ---- certifications ----

    public synchronized JsonObject review(int uid, String houseId, String name, String phone, boolean business, int status, String reason) {
        JsonObject h = house(houseId);
        JsonObject o = new JsonObject();
        o.addProperty("id", newId("review-"));
        o.addProperty("user_id", String.valueOf(uid));
        o.addProperty("corp_id", CloudStore.CORP_ID);
        o.addProperty("user_name", name);
        o.addProperty("phone", phone);
        o.addProperty("house_id", houseId);
        o.addProperty("project_id", h.get("project_id").getAsString());
        o.addProperty("house_full_name", h.get("full_name").getAsString());
        o.addProperty("business", business);
        o.addProperty("status", status);
        o.addProperty("un_pass_reason", reason);
        o.add("house_certificates", new JsonArray());
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("update_time", CloudStore.now());
        reviews.add(o);
        return o;
    }

    public synchronized JsonObject certificate(int uid, String name, String phone, int type, String number, JsonObject config) {
        JsonObject o = new JsonObject();
        o.addProperty("id", newId("cert-"));
        o.addProperty("user_id", String.valueOf(uid));
        o.addProperty("user_name", name);
        o.addProperty("phone", phone);
        o.addProperty("certificate_type", type);
        o.addProperty("certificate_id", number);
        o.add("config", config);
        o.addProperty("status", 1);
        o.addProperty("flag_auth", 0);
        o.addProperty("create_time", CloudStore.now());
        certificates.add(o);
        return o;
    }

    // ---- files ----

    public synchronized String putFile(int owner, String contentType, byte[] bytes) {
        String id = "file-" + CloudStore.randomHex(12);
        files.put(id, new StoredFile(contentType, bytes, owner));
        return id;
    }
}

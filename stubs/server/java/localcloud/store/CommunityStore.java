// Stand-in for the app's cloud (a server that commands devices): in-memory community services (applications, favourites, weather, intercoms, visitors and door QR codes, elevators, faces, cameras, bands) and messages (home events, device alarms, articles).
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class CommunityStore {

    /** The release points of the app's MessageConfig defaults: community notices and home banners. */
    public static final String NOTICE_POINT = "SQFW789456";
    public static final String BANNER_POINT = "BANNER789456";
    /** The neighbour whose home invites the demo account. */
    public static final String NEIGHBOUR_PHONE = "13600000001";
    private static final long DAY_MS = 24L * 3600 * 1000;

    private static final Map<CloudStore, CommunityStore> STORES = new WeakHashMap<>();

    /** The community data of this cloud; its endpoints lock on {@link EstateStore#of} as well. */
    public static CommunityStore of(CloudStore cloud) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(cloud, CommunityStore::new);
        }
    }

    public final EstateStore estate;
    /** ServiceCategory records with config.modules (a leading "/" in app.address is a page of this server). */
    public final List<JsonObject> serviceCategories = new ArrayList<>();
    /** uid|project|union_app_id -> favourite modules [{id, order}]. */
    public final Map<String, JsonArray> favourites = new HashMap<>();
    /** city code -> the latest weather and air quality. */
    public final Map<String, JsonObject> weather = new HashMap<>();
    public final Map<String, JsonObject> air = new HashMap<>();
    public final List<JsonObject> intercoms = new ArrayList<>();
    public final List<JsonObject> visitors = new ArrayList<>();
    public final List<JsonObject> qrCodes = new ArrayList<>();
    public final List<JsonObject> elevators = new ArrayList<>();
    public final List<JsonObject> faces = new ArrayList<>();
    public final List<JsonObject> cameras = new ArrayList<>();
    /** Started video streams: {id, device_id, project_id, user_id, touched}. */
    public final List<JsonObject> streams = new ArrayList<>();
    /** Bands with user_id, fence_open, fence and info. */
    public final List<JsonObject> bands = new ArrayList<>();
    public final List<JsonObject> bandAlarms = new ArrayList<>();
    /** Home event messages (notices, invitations) with user_id. */
    public final List<JsonObject> eventMessages = new ArrayList<>();
    /** Device alarm messages with user_id. */
    public final List<JsonObject> alertMessages = new ArrayList<>();
    /** Articles with project_id and release_point_id. */
    public final List<JsonObject> informations = new ArrayList<>();
    /** user id -> ids of the articles read. */
    public final Map<Integer, Set<String>> readInformations = new HashMap<>();

    private CommunityStore(CloudStore cloud) {
        estate = EstateStore.of(cloud);
        int demo = cloud.findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id;
        String project = EstateStore.PROJECT_ID;

        JsonObject property = category("svc-property", "物业服务", 1);
        module(property, "svc-maintain", "Maintenance", 1, "/app/native/maintain", null, 1);
        module(property, "svc-feedback", "Complaint", 1, "/app/native/feedback", null, 2);
        module(property, "svc-hotline", "Service hotline", 1, "/app/native/hotline", null, 3);
        module(property, "svc-payment", "Payment", 2, null, "/h5/services/svc-payment", 4);
        JsonObject smart = category("svc-community", "智慧社区", 2);
        module(smart, "svc-access", "Smart access", 1, "/app/native/qrcode_open_door", null, 5);
        module(smart, "svc-visitor", "Visitor appointment", 1, "/app/native/visitor", null, 6);
        module(smart, "svc-elevator", "Elevator control", 1, "/app/native/elevator", null, 7);
        module(smart, "svc-face", "Record face", 1, "/app/native/face_identity", null, 8);
        module(smart, "svc-band", "Band monitor", 1, "/app/native/smart_watch", null, 9);

        weather("440300", 27.5, 29.0, 4, 78, 10, "东南", 135, 3.2, 2, 32, 48);
        weather("440100", 28.0, 30.5, 13, 85, 8, "南", 180, 2.5, 2, 41, 60);
        weather("110100", 12.0, 10.5, 0, 35, 20, "西北", 315, 5.0, 3, 58, 90);
        weather("310100", 18.0, 18.0, 9, 70, 12, "东", 90, 3.8, 3, 45, 66);

        for (JsonObject u : estate.units) {
            String code = u.get("external_id").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("communityId", u.get("project_id").getAsString());
            d.addProperty("bb", code.substring(0, 2));
            d.addProperty("uc", code);
            d.addProperty("dd", "01");
            d.addProperty("sipNumber", "8" + code + "01");
            d.addProperty("deviceName", EstateStore.byId(estate.buildings, u.get("building_id").getAsString()).get("name").getAsString()
                    + u.get("name").getAsString() + "门口机");
            d.addProperty("ii", "192.168." + Integer.parseInt(code.substring(0, 2)) + "." + Integer.parseInt(code.substring(2)));
            d.addProperty("password", String.format("%06d", Math.abs(u.get("id").getAsString().hashCode()) % 1000000));
            intercoms.add(d);
        }

        elevator(3001, project, "localcloud-building-1", "1栋1号梯");
        elevator(3002, project, "localcloud-building-2", "2栋1号梯");

        camera(2001, project, "东门入口", 22.5402, 113.9431, true);
        camera(2002, project, "1栋大堂", 22.5406, 113.9437, true);
        camera(2003, project, "地下车库", 22.5404, 113.9440, true);
        camera(2004, project, "儿童乐园", 22.5409, 113.9433, false);

        JsonObject band = band(demo, "860000000000001", "外婆", project);
        bandAlarm(demo, band, "SOS求助", "手环发出SOS求助，位置：本地小区儿童乐园", 0, System.currentTimeMillis() - 3600_000L);
        bandAlarm(demo, band, "低电量", "手环电量低于20%，请及时充电", 1, System.currentTimeMillis() - DAY_MS);

        // the demo house's home is the smart-home store's first home, which the demo account administers
        estate.linkHome(demo, estate.housesOf(demo).get(0).get("id").getAsString(), cloud.home.homes.keySet().iterator().next(), 2);
        CloudStore.User neighbour = cloud.createUser(CloudStore.CORP_ID, NEIGHBOUR_PHONE, null, CloudStore.DEMO_PASSWORD, 1);
        neighbour.profile.addProperty("nickname", "李四");
        HomeStore.Home neighbourHome = cloud.home.createHome(neighbour.id, "李四的家", "客厅");
        HomeStore.Invite invite = cloud.home.newInvite(neighbourHome, neighbour.id, false);
        invite.account = CloudStore.DEMO_PHONE;
        eventMessage(demo, "【家庭邀请】李四邀请您加入家庭", "李四邀请您加入“李四的家”", 0, 2, neighbourHome.id, invite.id, false)
                .addProperty("create_time", time(System.currentTimeMillis() - 3 * DAY_MS));
        eventMessage(demo, "【物业通知】电梯年检", "1栋、2栋电梯将于下周一进行年度检验。", null, 1, null, null, true)
                .addProperty("create_time", time(System.currentTimeMillis() - DAY_MS));
        eventMessage(demo, "【物业通知】小区停水通知", "因管网检修，本周六9:00-12:00小区停水，请提前储水。", null, 1, null, null, false);

        alertMessage(demo, "门磁", "打开", "入户门磁在布防时被打开", false, System.currentTimeMillis() - 1800_000L);
        alertMessage(demo, "烟雾报警器", "报警", "厨房烟雾报警器触发告警", true, System.currentTimeMillis() - 2 * DAY_MS);

        information(project, NOTICE_POINT, "关于开展消防安全检查的通知", "物业将于本月15日开展消防安全检查。",
                "<p>物业将于本月15日开展消防安全检查，请各位业主配合，清理楼道杂物。</p>", 1, 3);
        information(project, NOTICE_POINT, "端午节社区活动报名", "包粽子亲子活动开始报名。",
                "<p>端午节包粽子亲子活动报名中，地点：社区活动中心。</p>", 2, 2);
        information(project, NOTICE_POINT, "垃圾分类投放时间调整", "垃圾分类定时定点投放时间调整为7:00-9:00、18:00-21:00。",
                "<p>自下月起，垃圾分类定时定点投放时间调整为7:00-9:00、18:00-21:00。</p>", 3, 1);
        information(project, BANNER_POINT, "社区缴费线上办理", "物业费、水电费可在线缴纳。", "<p>物业费、水电费可在服务页在线缴纳。</p>", 1, 1);
        information(project, BANNER_POINT, "智慧社区上线", "访客预约、二维码开门、梯控已开通。", "<p>访客预约、二维码开门、智能梯控已开通。</p>", 2, 1);
    }

    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private JsonObject category(String id, String name, int order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("enable", true);
        o.addProperty("is_custom", false);
        o.addProperty("terminal", 3);
        o.addProperty("order", order);
        o.addProperty("create_time", CloudStore.now());
        JsonObject config = new JsonObject();
        config.addProperty("application_id", id);
        config.add("modules", new JsonArray());
        o.add("config", config);
        serviceCategories.add(o);
        return o;
    }

    /** realization 1 is a native page at the router; another value an H5 page at the address. */
    private void module(JsonObject category, String id, String name, int realization, String route, String address, int order) {
        JsonObject m = new JsonObject();
        m.addProperty("module_id", id);
        m.addProperty("name", name);
        m.addProperty("type", 1);
        m.addProperty("icon", "");
        m.addProperty("realization_type", realization);
        m.addProperty("available", 0);
        m.addProperty("enable", true);
        m.addProperty("is_favorite", false);
        m.addProperty("terminal", 3);
        m.addProperty("order", order);
        JsonObject app = new JsonObject();
        app.addProperty("route", route);
        app.addProperty("address", address);
        app.addProperty("open_type", 1);
        m.add("app", app);
        category.getAsJsonObject("config").getAsJsonArray("modules").add(m);
    }

    private void weather(String city, double temperature, double feelsLike, int phenomenon, double humidity, double visibility,
                         String windDirection, double windDegree, double windSpeed, double windScale, double pm25, double aqi) {
        JsonObject w = new JsonObject();
        w.addProperty("source", 1);
        w.addProperty("temperature", temperature);
        w.addProperty("feels_like", feelsLike);
        w.addProperty("phenomenon_code", phenomenon);
        w.addProperty("humidity", humidity);
        w.addProperty("visibility", visibility);
        w.addProperty("wind_direction", windDirection);
        w.addProperty("wind_direction_degree", windDegree);
        w.addProperty("wind_speed", windSpeed);
        w.addProperty("wind_scale", windScale);
        weather.put(city, w);
        JsonObject a = new JsonObject();
        a.addProperty("source", 1);
        a.addProperty("aqi", aqi);
        a.addProperty("quality", aqi <= 50 ? 1 : aqi <= 100 ? 2 : 3);
        a.addProperty("pm25", pm25);
        a.addProperty("pm10", pm25 * 1.6);
        a.addProperty("co", 0.6);
        a.addProperty("no2", 28);
        a.addProperty("so2", 7);
        a.addProperty("o3", 62);
        air.put(city, a);
    }

    private void elevator(int deviceId, String project, String buildingId, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", deviceId);
        o.addProperty("device_name", name);
        o.addProperty("brand", "LocalCloud");
        o.addProperty("corp_id", CloudStore.CORP_ID);
        o.addProperty("project_id", project);
        o.addProperty("mac", String.format("LCEL%08X", deviceId));
        o.addProperty("sn", "EL" + deviceId);
        o.addProperty("is_enable", true);
        o.addProperty("is_online", true);
        JsonArray buildings = new JsonArray();
        buildings.add(buildingId);
        o.add("building_ids", buildings);
        o.add("all_building_ids", buildings.deepCopy());
        JsonArray units = new JsonArray();
        for (JsonObject u : Records.where(estate.units, "building_id", buildingId)) {
            units.add(u.get("id").getAsString());
        }
        o.add("unit_ids", units);
        o.add("all_unit_ids", units.deepCopy());
        JsonArray callTypes = new JsonArray();
        callTypes.add(1);
        callTypes.add(2);
        o.add("call_types", callTypes);
        JsonArray personTypes = new JsonArray();
        personTypes.add(1);
        o.add("auth_person_types", personTypes);
        JsonArray floors = new JsonArray();
        floors.add(elevatorFloor("B1", -1, true));
        for (int n = 1; n <= 3; n++) {
            floors.add(elevatorFloor(n + "F", n, n == 1));
        }
        o.add("floor_infos", floors);
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("update_time", CloudStore.now());
        o.addProperty("create_by", "localcloud");
        o.addProperty("update_by", "localcloud");
        elevators.add(o);
    }

    private static JsonObject elevatorFloor(String name, int num, boolean isPublic) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("num", num);
        f.addProperty("is_public", isPublic);
        return f;
    }

    private void camera(int id, String project, String name, double lat, double lon, boolean online) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("project_id", project);
        o.addProperty("name", name);
        o.addProperty("sn", "CAM" + id);
        o.addProperty("mac", String.format("LCCAM%07X", id));
        o.addProperty("product_id", "localcloud-camera");
        o.addProperty("device_type", "camera");
        o.addProperty("is_online", online);
        o.addProperty("is_active", true);
        o.addProperty("is_valid", true);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        o.addProperty("enableLocation", 1);
        o.addProperty("firmware_mod", "1");
        o.addProperty("firmware_version", 1);
        o.addProperty("mcu_mod", "1");
        o.addProperty("mcu_version", 1);
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("active_date", CloudStore.now());
        o.add("groups", new JsonArray());
        cameras.add(o);
    }

    public JsonObject band(int uid, String imei, String name, String project) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", String.valueOf(uid));
        o.addProperty("imei", imei);
        o.addProperty("name", name);
        o.addProperty("project_id", project);
        o.addProperty("fence_open", false);
        JsonObject info = new JsonObject();
        JsonArray at = EstateStore.byId(estate.projects, project).getAsJsonArray("coordinate");
        info.addProperty("latitude", Math.round(at.get(1).getAsDouble() * 1e4 + imei.hashCode() % 10) / 1e4);
        info.addProperty("longtitude", Math.round(at.get(0).getAsDouble() * 1e4 + imei.hashCode() % 7) / 1e4);
        info.addProperty("battery", 76);
        info.addProperty("online", 1);
        info.addProperty("imei", imei);
        o.add("info", info);
        bands.add(o);
        return o;
    }

    private void bandAlarm(int uid, JsonObject band, String name, String info, int read, long at) {
        JsonObject o = new JsonObject();
        o.addProperty("alerts_id", estate.newId("alert-"));
        o.addProperty("user_id", String.valueOf(uid));
        o.addProperty("imei", band.get("imei").getAsString());
        o.addProperty("name", band.get("name").getAsString() + " " + name);
        o.addProperty("info", info);
        o.addProperty("project_id", band.get("project_id").getAsString());
        o.addProperty("is_read", read);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        o.addProperty("time", f.format(new Date(at)));
        o.addProperty("at", at);
        bandAlarms.add(o);
    }

    /** A home event message for the user; the smart-home part can record its notices here. */
    public JsonObject eventMessage(int uid, String title, String content, Integer status, int type, String homeId, String associateId, boolean read) {
        JsonObject o = new JsonObject();
        o.addProperty("id", estate.newId("event-"));
        o.addProperty("user_id", uid);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("status", status);
        o.addProperty("type", type);
        o.addProperty("home_id", homeId);
        o.addProperty("associate_id", associateId);
        o.addProperty("read", read);
        o.addProperty("valid", true);
        o.addProperty("create_time", CloudStore.now());
        eventMessages.add(o);
        return o;
    }

    /** A device alarm message (type 1) for the user. */
    public JsonObject alertMessage(int uid, String alertName, String alertValue, String content, boolean read, long at) {
        JsonObject o = new JsonObject();
        o.addProperty("id", estate.newId("msg-"));
        o.addProperty("user_id", uid);
        o.addProperty("type", 1);
        o.addProperty("index", 1);
        o.addProperty("notify_type", 1);
        o.addProperty("is_push", true);
        o.addProperty("alert_name", alertName);
        o.addProperty("alert_value", alertValue);
        o.addProperty("is_read", read);
        o.addProperty("from", alertName);
        JsonArray to = new JsonArray();
        to.add(String.valueOf(uid));
        o.add("to", to);
        o.addProperty("content", content);
        o.addProperty("create_date", time(at));
        alertMessages.add(o);
        return o;
    }

    private void information(String project, String point, String title, String summary, String content, int daysAgo, int views) {
        JsonObject o = new JsonObject();
        String id = estate.newId("info-");
        o.addProperty("information_id", id);
        o.addProperty("project_id", project);
        o.addProperty("release_point_id", point);
        o.addProperty("title", title);
        o.addProperty("summary", summary);
        o.addProperty("content", content);
        o.addProperty("main_picture", "/v2/information-release/pictures/" + id + ".png");
        o.addProperty("content_source", 1);
        o.addProperty("project_range", 1);
        o.addProperty("release_time", time(System.currentTimeMillis() - daysAgo * DAY_MS));
        o.addProperty("page_view", views);
        o.addProperty("creator", "物业服务中心");
        informations.add(o);
    }

    // ---- what depends on the user's houses ----

    /** The resident's person record of the project (Person), or null when the user has no house there. */
    public JsonObject person(int uid, String project) {
        if (!estate.projectsOf(uid).contains(project)) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "person-" + uid + "-" + project);
        CloudStore.User u = estate.cloud.user(uid);
        o.addProperty("name", u.profile.has("nickname") ? u.profile.get("nickname").getAsString() : u.phone);
        o.addProperty("external_id", String.valueOf(uid));
        o.addProperty("corp_id", CloudStore.CORP_ID);
        o.addProperty("project_id", project);
        o.addProperty("user_id", uid);
        o.addProperty("valid", true);
        o.addProperty("create_time", CloudStore.now());
        o.addProperty("update_time", CloudStore.now());
        return o;
    }

    /** Elevator authorizations of a person: each elevator of a building where the user lives, to the floors of the user's houses. */
    public List<JsonObject> elevatorAuthorizations(int uid, String project) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject person = person(uid, project);
        if (person == null) {
            return out;
        }
        for (JsonObject e : Records.where(elevators, "project_id", project)) {
            JsonArray floors = new JsonArray();
            for (JsonObject h : estate.housesOf(uid)) {
                if (e.getAsJsonArray("all_building_ids").contains(h.get("building_id")) && !floors.contains(h.get("floor_num"))) {
                    floors.add(h.get("floor_num"));
                }
            }
            if (floors.size() == 0) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", "eauth-" + e.get("device_id").getAsInt() + "-" + uid);
            a.addProperty("project_id", project);
            a.add("person_id", person.get("id"));
            a.addProperty("person_type", 1);
            a.add("device_id", e.get("device_id"));
            a.add("auth_normal_floors", floors);
            a.addProperty("auth_mode", 1);
            a.addProperty("effective_time", System.currentTimeMillis() - DAY_MS);
            a.addProperty("expire_time", System.currentTimeMillis() + 365 * DAY_MS);
            a.addProperty("authorized_man_id", "property");
            a.addProperty("authorized_man_type", 1);
            a.addProperty("authorized_man_name", "物业服务中心");
            out.add(a);
        }
        return out;
    }

    public Set<String> readBy(int uid) {
        return readInformations.computeIfAbsent(uid, k -> new HashSet<>());
    }
}

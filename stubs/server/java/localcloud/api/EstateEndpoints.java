// Stand-in for the app's cloud (a server that commands devices): cities, the house tree, the user's houses and residents, house certifications, owner identification by SMS.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.store.CloudStore;
import localcloud.store.Records;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EstateEndpoints extends PropertyEndpoints {

    static final String PURPOSE_HOUSE_REVIEW = "house-review";
    static final String PURPOSE_OWNER = "house-owner";

    @Override
    void routes() {
        post("/v2/service/position/allcities", c -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            es.cities.forEach(list::add);
            o.add("list", list);
            o.addProperty("count", list.size());
            return o;
        });
        post("/v2/service/position/switch/geography", c -> {
            String param = c.str("param");
            JsonArray list = new JsonArray();
            for (JsonObject city : es.cities) {
                String name = city.get("city_name").getAsString();
                if (param != null && (param.contains(name) || name.contains(param) || param.equals(city.get("city_code").getAsString()))) {
                    list.add(city);
                }
            }
            return list;
        });

        post("/v3/realty-master-data/projects", c -> {
            int type = c.query("project_type") == null ? 0 : Integer.parseInt(c.query("project_type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : es.projects) {
                if (type <= 0 || p.get("type").getAsInt() == type) {
                    list.add(p);
                }
            }
            return ok(Records.page(c.body(), list).paged());
        });
        post("/v3/realty-master-data/areas", c -> ok(Records.page(c.body(), es.areas).paged()));
        post("/v3/realty-master-data/buildings", c -> ok(Records.page(c.body(), es.buildings).paged()));
        post("/v3/realty-master-data/units", c -> ok(Records.page(c.body(), es.units).paged()));
        post("/v2/realty-master-data/floors", c -> ok(Records.page(c.body(), es.floors).paged()));
        post("/v3/realty-master-data/houses", c -> ok(Records.page(c.body(), es.houses).paged()));

        post("/v3/realty-master-data/houses/user", c -> ok(Records.page(c.body(), es.housesOf(uid(c))).listCount()));
        // the user's houses, nearest project first when a [longitude, latitude] is given
        post("/v3/realty-master-data/houses/user/city-houses", c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement type = c.body().get("type");
            for (JsonObject h : es.housesOf(uid(c))) {
                if (type == null || type.isJsonNull() || h.get("type").getAsInt() == type.getAsInt()) {
                    list.add(h);
                }
            }
            JsonArray at = Records.array(c.body(), "coordinate");
            if (at.size() == 2) {
                double lng = at.get(0).getAsDouble(), lat = at.get(1).getAsDouble();
                list.sort(Comparator.comparingDouble(h -> {
                    JsonArray p = h.getAsJsonArray("project_coordinate");
                    return Math.hypot(p.get(0).getAsDouble() - lng, p.get(1).getAsDouble() - lat);
                }));
            }
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            JsonObject o = new JsonObject();
            o.add("list", out);
            o.addProperty("count", out.size());
            return ok(o);
        });
        post("/v3/realty-master-data/owners/user", c -> ok(Records.page(c.body(), residentRecords(uid(c))).listCount()));
        put("/v3/realty-master-data/owners/house/push/callback", c -> {
            int uid = uid(c);
            for (JsonElement id : Records.array(c.body(), "house_ids")) {
                JsonObject b = Records.find(es.residents.getOrDefault(uid, new ArrayList<>()), "house_id", id.getAsString());
                if (b != null) {
                    b.addProperty("push_ack", true);
                }
            }
            return ok(null);
        });
        delete("/v3/realty-master-data/houses/{house_id}/users/{user_id}", c -> {
            int uid = uid(c);
            if (c.intParam("user_id") != uid) {
                throw new ApiError(4031007, "禁止访问私有数据");
            }
            List<JsonObject> mine = es.residents.getOrDefault(uid, new ArrayList<>());
            if (!mine.remove(Records.find(mine, "house_id", c.param("house_id")))) {
                throw new ApiError(4041049, "房屋不存在");
            }
            for (JsonObject r : Records.where(es.reviews, "user_id", String.valueOf(uid))) {
                if (r.get("house_id").getAsString().equals(c.param("house_id")) && r.get("status").getAsInt() == 1) {
                    r.addProperty("status", -3);
                }
            }
            System.out.println("[localcloud] user " + uid + " left house " + c.param("house_id"));
            return null;
        });

        // house certification: passes at once when the verified phone is the house's registered one, else waits for the property
        post("/v3/realty-master-data/houses/{house_id}/review/sms_verifycode", c -> {
            es.house(c.param("house_id"));
            cloud.sendCode(PURPOSE_HOUSE_REVIEW, CloudStore.CORP_ID, c.required("phone"), null);
            return null;
        });
        post("/v3/realty-master-data/owners/reviews/review", c -> {
            int uid = uid(c);
            String houseId = c.required("house_id");
            String phone = c.str("phone");
            es.house(houseId);
            boolean verified = false;
            if (c.str("verifycode") != null) {
                cloud.checkCode(PURPOSE_HOUSE_REVIEW, CloudStore.CORP_ID, c.required("phone"), c.str("verifycode"));
                verified = true;
            }
            JsonObject registered = null;
            for (JsonObject r : Records.where(es.register, "house_id", houseId)) {
                if (r.get("phone").getAsString().equals(phone)) {
                    registered = r;
                }
            }
            boolean passed = verified && registered != null;
            JsonObject review = es.review(uid, houseId, c.str("name"), phone, false, passed ? 1 : 0, null);
            copy(c.body(), review, "role", "type", "certificate_type", "certificate_id", "house_certificates",
                    "house_certificate_file_ids", "uniform_auth");
            if (passed) {
                es.bind(uid, houseId, c.intField("role", registered.get("role").getAsInt()), false);
            }
            System.out.println("[localcloud] house certification " + review.get("id").getAsString() + " for " + houseId
                    + (passed ? ": passed (registered phone)" : ": waiting for the property's review"));
            return ok(idObject(review.get("id").getAsString()));
        });
        post("/v3/realty-master-data/owners/reviews/review-business", c -> {
            int uid = uid(c);
            String houseId = c.required("house_id");
            JsonObject review = es.review(uid, houseId, c.str("name"), cloud.user(uid).phone, true, 0, null);
            copy(c.body(), review, "role", "certificate_type", "certificate_id");
            return ok(idObject(review.get("id").getAsString()));
        });
        post("/v3/realty-master-data/owners/reviews", c -> ok(Records.page(c.body(), reviewsOf(uid(c), false)).paged()));
        post("/v3/realty-master-data/owners/reviews-business", c -> ok(Records.page(c.body(), reviewsOf(uid(c), true)).paged()));
        // cancelling keeps the application as cancelled (-2); one the property has handled can no longer be cancelled
        delete("/v3/realty-master-data/owners/reviews/{id}", c -> {
            cancel(review(c, false));
            return null;
        });
        delete("/v3/realty-master-data/owners/reviews-business/{id}", c -> {
            cancel(review(c, true));
            return okText(c.param("id"));
        });

        // owner identification: a code to a registered phone, then the caller joins that phone's houses
        post("/v3/realty-master-data/houses/image/{phone}/review/sms_verifycode", c -> {
            String id = cloud.newCaptcha(PURPOSE_OWNER, CloudStore.CORP_ID, c.param("phone"));
            JsonObject o = idObject(id);
            o.addProperty("download_url", c.baseUrl + "/v2/captcha/" + id);
            return ok(o);
        });
        post("/v3/realty-master-data/houses/phone/review/sms_verifycode", c -> {
            String phone = c.required("phone");
            if (Records.where(es.register, "phone", phone).isEmpty()) {
                throw new ApiError(4041049, "该手机号没有登记的房屋");
            }
            cloud.sendCode(PURPOSE_OWNER, CloudStore.CORP_ID, phone, c.str("imag_code"));
            return null;
        });
        post("/v3/realty-master-data/houses/{phone}/{verifycode}/join-home", c -> {
            int uid = uid(c);
            String phone = c.param("phone");
            cloud.checkCode(PURPOSE_OWNER, CloudStore.CORP_ID, phone, c.param("verifycode"));
            for (JsonObject r : Records.where(es.register, "phone", phone)) {
                String houseId = r.get("house_id").getAsString();
                if (Records.find(es.residents.getOrDefault(uid, new ArrayList<>()), "house_id", houseId) == null) {
                    es.bind(uid, houseId, r.get("role").getAsInt(), false);
                    System.out.println("[localcloud] user " + uid + " joined house " + houseId + " as registered owner " + phone);
                }
            }
            return null;
        });
    }

    /** The user's certifications: all of them, or only the business ones. */
    private List<JsonObject> reviewsOf(int uid, boolean business) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : Records.where(es.reviews, "user_id", String.valueOf(uid))) {
            if (!business || r.get("business").getAsBoolean()) {
                list.add(r);
            }
        }
        return list;
    }

    private JsonObject review(Call c, boolean business) {
        JsonObject r = Records.find(reviewsOf(uid(c), business), "id", c.param("id"));
        if (r == null) {
            throw new ApiError(4041049, "认证申请不存在");
        }
        return r;
    }

    private void cancel(JsonObject review) {
        synchronized (es) {
            if (review.get("status").getAsInt() != 0) {
                throw new ApiError(40311062, "认证申请已处理，不能取消");
            }
            review.addProperty("status", -2);
            review.addProperty("update_time", CloudStore.now());
        }
    }

    /** The user's resident record per project (HouseResident). */
    private List<JsonObject> residentRecords(int uid) {
        Map<String, JsonObject> byProject = new LinkedHashMap<>();
        CloudStore.User u = cloud.user(uid);
        JsonObject cert = null;
        for (JsonObject o : Records.where(es.certificates, "user_id", String.valueOf(uid))) {
            if (o.get("status").getAsInt() == 2) {
                cert = o;
            }
        }
        for (JsonObject b : es.residents.getOrDefault(uid, new ArrayList<>())) {
            JsonObject h = es.house(b.get("house_id").getAsString());
            String projectId = h.get("project_id").getAsString();
            JsonObject r = byProject.get(projectId);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("id", "resident-" + uid + "-" + projectId);
                r.addProperty("project_id", projectId);
                r.addProperty("corp_id", u.corpId);
                r.addProperty("name", u.profile.has("nickname") ? u.profile.get("nickname").getAsString() : u.phone);
                r.addProperty("user_id", uid);
                if (cert != null) {
                    r.add("certificate_type", cert.get("certificate_type"));
                    r.add("certificate_id", cert.get("certificate_id"));
                }
                r.add("house_ids", new JsonArray());
                r.add("roles", new JsonArray());
                r.add("houses", new JsonArray());
                r.addProperty("source", 1);
                r.addProperty("create_time", b.get("create_time").getAsString());
                r.addProperty("register_time", u.createDate);
                byProject.put(projectId, r);
            }
            r.getAsJsonArray("house_ids").add(b.get("house_id"));
            r.getAsJsonArray("roles").add(b.get("house_role").getAsString());
            JsonObject a = new JsonObject();
            a.add("id", b.get("house_id"));
            a.add("home_id", b.get("home_id"));
            a.add("user_role", b.get("house_role"));
            a.add("home_role", b.get("home_role"));
            a.add("push_ack", b.get("push_ack"));
            r.getAsJsonArray("houses").add(a);
            r.addProperty("update_time", b.get("create_time").getAsString());
        }
        return new ArrayList<>(byProject.values());
    }

    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) {
            if (from.has(n)) {
                to.add(n, from.get(n));
            }
        }
    }
}

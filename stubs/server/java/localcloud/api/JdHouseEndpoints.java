// Stand-in for the JD smart cloud (a server that commands devices): houses, members, sharing and transfer, rooms, house address and weather.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.store.CommunityStore;
import localcloud.store.EstateStore;
import localcloud.store.JdStore;
import localcloud.store.JdStore.Account;
import localcloud.store.JdStore.Device;
import localcloud.store.JdStore.House;
import localcloud.store.JdStore.Member;
import localcloud.store.JdStore.Room;
import localcloud.store.Records;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class JdHouseEndpoints extends JdEndpoints {

    /** Weather areas: province, city, district, district code; the weather is that of the city. */
    private static final String[][] AREAS = {
            {"广东省", "深圳市", "南山区", "440305"}, {"广东省", "深圳市", "福田区", "440304"},
            {"广东省", "广州市", "天河区", "440106"}, {"北京市", "北京市", "朝阳区", "110105"},
            {"上海市", "上海市", "浦东新区", "310115"}};

    @Override
    void routes() {
        service("/s/service/getHouseList", c -> {
            Account a = caller(c);
            House current = jd.currentHouse(a.uid);
            JsonArray list = new JsonArray();
            for (House h : jd.housesOf(a.uid)) {
                JsonObject o = new JsonObject();
                o.addProperty("houseId", h.id);
                o.addProperty("houseName", h.name);
                o.addProperty("isNew", 0);
                o.addProperty("houseLabel", h == current ? 1 : h.member(a.uid).role == JdStore.OWNER ? 2 : 3);
                o.addProperty("roomNum", h.rooms.size());
                o.addProperty("totalDeviceNum", jd.devicesOf(h.id).size());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("houseList", page(list, (int) number(c, "currentPage"), (int) number(c, "pageSize")));
            return o;
        });
        service("/s/service/getHousesAndRooms", c -> {
            Account a = caller(c);
            House h = jd.houseOrCurrent(optNumber(c, "houseId"), a.uid);
            JsonObject o = new JsonObject();
            o.addProperty("houseId", h.id);
            o.addProperty("houseName", h.name);
            o.addProperty("admin", h.member(a.uid).role == JdStore.OWNER);
            JsonObject address = new JsonObject();
            if (h.weather != null) {
                for (String k : new String[]{"province", "city", "district"}) {
                    address.add(k, h.weather.get(k));
                }
            }
            o.add("houseAddress", address);
            JsonArray recommend = new JsonArray();
            for (String name : new String[]{"客厅", "卧室", "厨房", "书房", "卫生间"}) {
                if (!hasRoom(h, name)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("roomName", name);
                    recommend.add(r);
                }
            }
            o.add("recommendRoomList", recommend);
            o.add("roomList", rooms(h, false));
            JsonArray list = new JsonArray();
            list.add(o);
            return list;
        });
        // room_id -2: every room; the devices outside any room come as a room without id
        service("/s/service/houseroom/v1/getAllDevicesByHouseForAlphaApp", c -> {
            House h = jd.house(number(c, "house_id"), caller(c).uid);
            long roomId = number(c, "room_id");
            JsonArray rooms = new JsonArray();
            for (JsonElement r : rooms(h, true)) {
                JsonElement id = r.getAsJsonObject().get("roomId");
                if (roomId == -2 || (id != null && !id.isJsonNull() && id.getAsLong() == roomId)) {
                    rooms.add(r);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("houseId", h.id);
            o.addProperty("roomId", roomId);
            o.add("rooms", rooms);
            return o;
        });
        service("/s/service/houseroom/v1/getRoomsByHouseForAlphaApp", c -> {
            House h = jd.house(number(c, "house_id"), caller(c).uid);
            JsonObject o = new JsonObject();
            o.add("rooms", rooms(h, false));
            return o;
        });
        service("/s/service/createNewHouse", c -> {
            String name = c.required("houseName");
            JsonObject o = new JsonObject();
            o.addProperty("houseId", jd.createHouse(caller(c).uid, name).id);
            return o;
        });
        service("/s/service/getHouseDetailCommon", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "houseId"), a.uid);
            Member self = h.member(a.uid);
            JsonArray members = new JsonArray();
            for (Member m : h.members) {
                Account who = jd.byUid(m.uid);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("uid", m.uid);
                o.addProperty("userPin", who.pin);
                o.addProperty("role", m.role);
                o.addProperty("nickname", who.nick);
                o.addProperty("headUrl", "");
                o.addProperty("remarks", m.remarks);
                members.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("houseId", h.id);
            o.addProperty("houseName", h.name);
            o.add("memberList", members);
            o.addProperty("address", h.weather == null ? "" : Records.text(h.weather, "province") + Records.text(h.weather, "city")
                    + Records.text(h.weather, "district"));
            o.addProperty("role", self.role);
            o.addProperty("roomNum", h.rooms.size());
            o.addProperty("houseLabel", h == jd.currentHouse(a.uid) ? 1 : self.role == JdStore.OWNER ? 2 : 3);
            o.addProperty("memberId", self.id);
            return o;
        });
        service("/s/service/saveUserHouseName", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "houseId"), a.uid);
            jd.requireOwner(h, a.uid);
            h.name = c.required("houseName");
            return null;
        });
        service("/s/service/deleteUserHouse", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "houseId"), a.uid);
            jd.requireOwner(h, a.uid);
            jd.removeHouse(h);
            return preHouse(a);
        });
        // the owner removes a member, or a member leaves
        service("/s/service/delHouseMember", c -> {
            Account a = caller(c);
            Member m = jd.member(number(c, "id"));
            House h = jd.houseOf(m);
            if (m.role == JdStore.OWNER) {
                throw new ApiError(1003, "管理员不能退出家庭");
            }
            if (!m.uid.equals(a.uid)) {
                jd.requireOwner(h, a.uid);
            }
            h.members.remove(m);
            jd.defaultHouse.remove(m.uid, h.id);
            return preHouse(a);
        });
        service("/s/service/modifyHouseMemberInfo", c -> {
            Account a = caller(c);
            Member m = jd.member(number(c, "id"));
            jd.requireOwner(jd.houseOf(m), a.uid);
            m.remarks = c.str("remarks") == null ? "" : c.str("remarks");
            JsonObject o = new JsonObject();
            o.addProperty("memberId", m.id);
            o.addProperty("remarks", m.remarks);
            return o;
        });
        service("/s/service/inviteHouseMember", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "houseId"), a.uid);
            jd.requireOwner(h, a.uid);
            JdStore.Grant g = jd.grant("house", a.uid, h.id);
            JsonObject o = new JsonObject();
            o.addProperty("token", g.token);
            o.addProperty("expiredSeconds", JdStore.SHARE_SECONDS);
            return o;
        });
        service("/s/service/joinHouse", c -> {
            Account a = caller(c);
            String token = c.required("token");
            JdStore.Grant g = jd.redeem(token, "house");
            House h = jd.houses.stream().filter(x -> x.id == g.houseId).findFirst().orElseThrow(() -> new ApiError(1001, "家庭不存在"));
            if (h.member(a.uid) != null) {
                throw new ApiError(1006, "已是家庭成员");
            }
            h.members.add(new Member(jd.nextId(), a.uid, JdStore.USER));
            JsonObject o = new JsonObject();
            o.addProperty("houseId", h.id);
            return o;
        });
        // the member who scanned the owner's transfer code takes the house over
        service("/c/service/transferHouse", c -> transfer(caller(c), number(c, "house_id"), ownerBy(c.str("source_pin"), true)));
        service("/c/service/transferHouseCommon", c -> transfer(caller(c), number(c, "house_id"), ownerBy(c.str("source_uid"), false)));
        service("/c/service/getRecordsByFamilyId", c -> {
            Account a = caller(c);
            long id = number(c, "family_id");
            jd.house(id, a.uid);
            return JdStore.array(Records.where(jd.transfers, "family_id", String.valueOf(id)));
        });

        // room_id -2 with add_new creates the room; the devices listed move into it
        service("/s/service/houseroom/v1/saveRoomSettingForAlphaApp", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "house_id"), a.uid);
            jd.requireOwner(h, a.uid);
            String name = c.required("room_name");
            long roomId = number(c, "room_id");
            Room room;
            if (roomId == -2) {
                if (hasRoom(h, name)) {
                    throw new ApiError(1007, "房间名称已存在");
                }
                room = jd.addRoom(h, name);
            } else {
                room = h.room(roomId);
                if (room == null) {
                    throw new ApiError(1008, "房间不存在");
                }
                room.name = name;
                for (Device d : jd.devicesOf(h.id)) {
                    if (d.roomId == room.id) {
                        d.roomId = 0;
                    }
                }
            }
            for (JsonElement e : Records.array(c.body(), "devices")) {
                jd.device(Records.text(e.getAsJsonObject(), "device_id"), a.uid).roomId = room.id;
            }
            JsonObject o = new JsonObject();
            o.addProperty("houseId", h.id);
            o.addProperty("roomId", room.id);
            o.addProperty("roomName", room.name);
            return o;
        });
        service("/s/service/deleteRoomForWeilian", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "house_id"), a.uid);
            jd.requireOwner(h, a.uid);
            Room room = h.room(number(c, "room_id"));
            if (room == null) {
                throw new ApiError(1008, "房间不存在");
            }
            h.rooms.remove(room);
            for (Device d : jd.devicesOf(h.id)) {
                if (d.roomId == room.id) {
                    d.roomId = 0;
                }
            }
            return null;
        });
        service("/s/service/saveBizListSeq", c -> {
            Account a = caller(c);
            JsonObject json = Records.object(c.body(), "json");
            House h = jd.house(Records.number(json, "houseId", -1), a.uid);
            jd.requireOwner(h, a.uid);
            for (JsonElement e : Records.array(json, "seqArray")) {
                Room r = h.room(Records.number(e.getAsJsonObject(), "roomId", -1));
                if (r != null) {
                    r.seq = Records.number(e.getAsJsonObject(), "seq", r.seq);
                }
            }
            h.rooms.sort(Comparator.comparingInt(r -> r.seq));
            return null;
        });

        service("/c/service/getWeatherArea", c -> {
            JsonArray provinces = new JsonArray();
            for (String[] area : AREAS) {
                JsonObject p = child(provinces, "provinceName", area[0], "cities");
                JsonObject city = child(p.getAsJsonArray("cities"), "cityName", area[1], "districts");
                JsonObject d = new JsonObject();
                d.addProperty("code", area[3]);
                d.addProperty("districtsName", area[2]);
                city.getAsJsonArray("districts").add(d);
            }
            JsonObject o = new JsonObject();
            o.add("provinces", provinces);
            return o;
        });
        // the nearest district of the known cities
        service("/c/service/getlocalWeatherArea", c -> {
            double lng = Double.parseDouble(c.required("longitude"));
            double lat = Double.parseDouble(c.required("latitude"));
            String[] best = AREAS[0];
            double bestDistance = Double.MAX_VALUE;
            for (String[] area : AREAS) {
                JsonObject city = city(area[3]);
                if (city != null) {
                    double dx = city.get("city_longitude").getAsDouble() - lng, dy = city.get("city_latitude").getAsDouble() - lat;
                    if (dx * dx + dy * dy < bestDistance) {
                        bestDistance = dx * dx + dy * dy;
                        best = area;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", best[3]);
            o.addProperty("provinceName", best[0]);
            o.addProperty("cityName", best[1]);
            o.addProperty("districtName", best[2]);
            return o;
        });
        service("/s/service/saveHouseAddressAndWeatherConfig", c -> {
            Account a = caller(c);
            House h = jd.house(number(c, "houseId"), a.uid);
            jd.requireOwner(h, a.uid);
            String code = c.required("cityCode");
            if (area(code) == null) {
                throw new ApiError(1009, "地区不存在");
            }
            JsonObject w = c.body().deepCopy();
            w.remove("houseId");
            h.weather = w;
            return null;
        });
        // type 0 temperature, 1 humidity, 2 PM2.5 of the house's city; none before it is set up
        service("/s/service/getHouseAddressAndWeatherInfo", c -> {
            Account a = caller(c);
            House h = jd.houseOrCurrent(optNumber(c, "houseId"), a.uid);
            JsonObject o = new JsonObject();
            o.addProperty("nation", h.weather == null ? "" : Records.text(h.weather, "nation"));
            for (String k : new String[]{"province", "city", "district"}) {
                o.addProperty(k, h.weather == null ? "" : Records.text(h.weather, k));
            }
            JsonArray info = new JsonArray();
            if (h.weather != null) {
                String cityCode = Records.text(h.weather, "cityCode").substring(0, 4) + "00";
                CommunityStore cs = CommunityStore.of(cloud);
                JsonObject weather = cs.weather.get(cityCode);
                JsonObject air = cs.air.get(cityCode);
                info.add(reading("0", weather, "temperature", h.weather, "tempIsShow", "℃"));
                info.add(reading("1", weather, "humidity", h.weather, "humidityIsShow", "%"));
                info.add(reading("2", air, "pm25", h.weather, "pmIsShow", ""));
            }
            o.add("weatherInfo", info);
            return o;
        });
    }

    private Object transfer(Account caller, long houseId, Account source) {
        House h = jd.house(houseId, caller.uid);
        Member owner = h.owner();
        if (source == null || !owner.uid.equals(source.uid)) {
            throw new ApiError(1010, "转让人不是家庭管理员");
        }
        if (owner.uid.equals(caller.uid)) {
            throw new ApiError(1010, "不能转让给自己");
        }
        owner.role = JdStore.USER;
        h.member(caller.uid).role = JdStore.OWNER;
        JsonObject r = new JsonObject();
        r.addProperty("family_id", h.id);
        r.addProperty("family_name", h.name);
        r.addProperty("jd_pin", caller.pin);
        r.addProperty("user_pin", source.pin);
        r.addProperty("gmt_create", System.currentTimeMillis());
        r.addProperty("device_num", jd.devicesOf(h.id).size());
        r.addProperty("room_num", h.rooms.size());
        r.addProperty("app_key", JdStore.APP_KEY);
        jd.transfers.add(r);
        return null;
    }

    private Account ownerBy(String id, boolean pin) {
        if (id == null) {
            throw new ApiError(1002, "参数错误: " + (pin ? "source_pin" : "source_uid"));
        }
        return pin ? jd.accounts.get(id) : jd.byUid(id);
    }

    private JsonObject preHouse(Account a) {
        JsonObject o = new JsonObject();
        List<House> left = jd.housesOf(a.uid);
        o.addProperty("preHouseId", left.isEmpty() ? null : jd.currentHouse(a.uid).id);
        return o;
    }

    private JsonArray rooms(House h, boolean withUnassigned) {
        JsonArray rooms = new JsonArray();
        List<Room> sorted = new ArrayList<>(h.rooms);
        sorted.sort(Comparator.comparingInt(r -> r.seq));
        for (Room r : sorted) {
            rooms.add(room(h, r.id, r.name, r.seq));
        }
        JsonObject rest = room(h, 0, "未分配房间", sorted.size() + 1);
        if (withUnassigned && rest.get("deviceCount").getAsInt() > 0) {
            rest.remove("roomId");
            rooms.add(rest);
        }
        return rooms;
    }

    private JsonObject room(House h, long id, String name, int seq) {
        JsonArray devices = new JsonArray();
        for (Device d : jd.devicesOf(h.id)) {
            if (d.roomId == id) {
                devices.add(JdDeviceEndpoints.brief(jd, d));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("roomId", id);
        o.addProperty("roomName", name);
        o.addProperty("deviceCount", devices.size());
        o.addProperty("seq", seq);
        o.add("devices", devices);
        return o;
    }

    private static boolean hasRoom(House h, String name) {
        return h.rooms.stream().anyMatch(r -> r.name.equals(name));
    }

    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < items.size() && out.size() < size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject child(JsonArray list, String key, String name, String childList) {
        for (JsonElement e : list) {
            if (name.equals(Records.text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty(key, name);
        o.add(childList, new JsonArray());
        list.add(o);
        return o;
    }

    private static String[] area(String code) {
        for (String[] a : AREAS) {
            if (a[3].equals(code)) {
                return a;
            }
        }
        return null;
    }

    /** The property city of a district code, with its coordinates. */
    private JsonObject city(String districtCode) {
        return Records.find(EstateStore.of(cloud).cities, "city_code", districtCode.substring(0, 4) + "00");
    }

    private static JsonObject reading(String type, JsonObject source, String field, JsonObject config, String showKey, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        String value = source == null || source.get(field) == null ? "" : source.get(field).getAsString();
        o.addProperty("value", value);
        o.addProperty("isShow", String.valueOf(Records.number(config, showKey, 0)));
        o.addProperty("showText", value + unit);
        return o;
    }
}

// Stand-in for the JD smart cloud (a server that commands devices): device cards and attributes, rename, unbind, sharing, firmware upgrades, stream names, the product catalogue, gateway sub-device types, and scenes.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.store.JdStore;
import localcloud.store.JdStore.Account;
import localcloud.store.JdStore.Device;
import localcloud.store.JdStore.House;
import localcloud.store.JdStore.Product;
import localcloud.store.JdStore.Scene;
import localcloud.store.Records;

import java.util.ArrayList;
import java.util.List;

public class JdDeviceEndpoints extends JdEndpoints {

    /** The firmware version that the cloud offers for every product. */
    static final int LATEST_FIRMWARE = 2;

    @Override
    void routes() {
        // the cards of the current house, grouped by category
        service("/c/service/devmanager/v2/getDevicesAndCategory", c -> {
            Account a = caller(c);
            House h = house(c, a, "houseId");
            JsonArray platforms = new JsonArray();
            for (JsonObject category : jd.categories) {
                JsonArray cards = new JsonArray();
                for (Device d : jd.devicesOf(h.id)) {
                    if (d.product.cid.equals(Records.text(category, "cid"))) {
                        cards.add(card(h, d));
                    }
                }
                if (cards.size() > 0) {
                    JsonObject p = new JsonObject();
                    p.add("cards", cards);
                    p.add("category", new JsonArray());
                    p.add("category_logo", category.get("img_url"));
                    p.add("category_name", category.get("categoryName"));
                    p.addProperty("count", cards.size());
                    p.addProperty("is_weilian", 1);
                    p.addProperty("skill_id", "");
                    p.addProperty("sort_support", 0);
                    platforms.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.add("platform_list", platforms);
            o.add("category", new JsonArray());
            return o.toString();
        });
        // what the device page needs: the device, its product, its streams and the page itself
        service("/c/service/devmanager/v1/getDeviceDetailsCommon", c -> {
            Account a = caller(c);
            Device d = jd.device(Records.text(Records.object(c.body(), "json_data"), "feed_id"), a.uid);
            JsonObject device = new JsonObject();
            device.addProperty("feed_id", d.feedId);
            device.addProperty("device_id", d.deviceId);
            device.addProperty("device_name", d.name);
            device.addProperty("status", d.online ? "1" : "0");
            device.addProperty("current_version", String.valueOf(d.version));
            device.addProperty("main_sub_type", "1003".equals(d.product.cid) ? 1 : d.gatewayFeedId != null ? 2 : 0);
            device.addProperty("access_key", "");
            JsonArray subs = new JsonArray();
            for (Device sub : jd.devices) {
                if (d.feedId.equals(sub.gatewayFeedId)) {
                    JsonObject s = new JsonObject();
                    JsonObject sd = new JsonObject();
                    sd.addProperty("feed_id", sub.feedId);
                    sd.addProperty("device_name", sub.name);
                    s.add("device", sd);
                    subs.add(s);
                }
            }
            device.add("sub_devices", subs);
            JsonObject product = new JsonObject();
            product.addProperty("product_uuid", d.product.uuid);
            product.addProperty("product_id", String.valueOf(d.product.id));
            product.addProperty("product_name", d.product.name);
            product.addProperty("cid", d.product.cid);
            product.addProperty("config_type", String.valueOf(d.product.configType));
            product.addProperty("isSupportStreamAlias", 1);
            product.addProperty("share_flag", "1");
            product.addProperty("script_url", "");
            product.addProperty("lancon", 0);
            product.addProperty("p_img_url", "");
            JsonObject shared = new JsonObject();
            shared.addProperty("isShared", "0");
            shared.addProperty("shared_count", "0");
            JsonObject h5 = new JsonObject();
            h5.addProperty("url", c.baseUrl + "/h5/device?feed_id=" + d.feedId);
            JsonObject o = new JsonObject();
            o.add("device", device);
            o.add("product", product);
            o.add("streams", streams(d));
            o.add("shared_info", shared);
            o.add("h5", h5);
            o.addProperty("upgrade_module", 1);
            return o;
        });
        // the page's commands: {feed_id, command: [{stream_id, current_value}]}
        service("/c/service/integration/v1/controlDeviceCommon", c -> {
            JsonObject json = json(c);
            Device d = jd.device(Records.text(json, "feed_id"), caller(c).uid);
            if (!d.online) {
                throw new ApiError(2007, "设备不在线");
            }
            for (JsonElement e : Records.array(json, "command")) {
                JsonObject s = d.streams.get(Records.text(e.getAsJsonObject(), "stream_id"));
                if (s == null) {
                    throw new ApiError(2006, "数据流不存在");
                }
                s.addProperty("value", Records.text(e.getAsJsonObject(), "current_value"));
            }
            JsonObject o = new JsonObject();
            o.add("streams", streams(d));
            return o;
        });
        service("/f/service/getStreamSnapshot", c -> {
            Device d = jd.device(c.required("feed_id"), caller(c).uid);
            JsonObject o = new JsonObject();
            o.add("streams", streams(d));
            o.addProperty("status", d.online ? "1" : "0");
            return o;
        });
        route("GET", "/h5/device", c -> html("设备", "<p id=\"device\">" + escape(c.query("feed_id")) + "</p>"));
        service("/f/service/listDeviceAttributes", c -> {
            Device d = jd.device(c.required("feed_id"), caller(c).uid);
            JsonArray list = new JsonArray();
            list.add(attribute("设备名称", d.name));
            list.add(attribute("产品型号", d.product.name));
            list.add(attribute("设备ID", d.feedId));
            list.add(attribute("固件版本", String.valueOf(d.version)));
            list.add(attribute("在线状态", d.online ? "在线" : "离线"));
            return list;
        });
        service("/c/service/devmanager/v1/renameDevice", c -> {
            Device d = jd.device(c.required("device_id"), caller(c).uid);
            String name = c.required("device_name");
            if (name.length() > 20) {
                throw new ApiError(2003, "设备名称过长");
            }
            d.name = name;
            return null;
        });
        // force 1 also unbinds the sub-devices of a gateway
        service("/f/service/unbindDevice", c -> {
            Account a = caller(c);
            Device d = jd.device(c.required("feed_id"), a.uid);
            requireOwner(d, a);
            jd.devices.remove(d);
            jd.devices.removeIf(x -> d.feedId.equals(x.gatewayFeedId));
            jd.scenes.forEach(s -> s.feedIds.remove(d.feedId));
            return null;
        });

        service("/c/service/integration/generateSharedQrForOpen", c -> {
            Account a = caller(c);
            JsonObject json = json(c);
            List<Device> shared = new ArrayList<>();
            for (JsonElement e : Records.array(json, "devices")) {
                Device d = jd.device(Records.text(e.getAsJsonObject(), "feed_id"), a.uid);
                requireOwner(d, a);
                shared.add(d);
            }
            if (shared.isEmpty()) {
                throw new ApiError(1002, "参数错误: devices");
            }
            JdStore.Grant g = jd.grant("device", a.uid, shared.get(0).houseId);
            shared.forEach(d -> g.feedIds.add(d.feedId));
            JsonObject o = new JsonObject();
            o.addProperty("token", g.token);
            o.addProperty("expireTime", String.valueOf(g.expiresAt));
            o.addProperty("expiredSeconds", JdStore.SHARE_SECONDS);
            return o;
        });
        // the devices join the scanner's current house as devices of his own
        service("/c/service/integration/bindShareDeviceForOpen", c -> {
            Account a = caller(c);
            JdStore.Grant g = jd.redeem(c.required("token"), "device");
            if (g.fromUid.equals(a.uid)) {
                throw new ApiError(2004, "不能分享给自己");
            }
            House h = jd.currentHouse(a.uid);
            for (String feedId : g.feedIds) {
                Device d = jd.device(feedId, g.fromUid);
                jd.device(d.product, d.name, h.id, 0);
            }
            return null;
        });

        // version 2.0: the json string names the device (feed_id); the old form names product and device
        service("/c/service/integration/v1/queryFirmware_v1", c -> {
            JsonObject json = json(c);
            String feedId = json.size() > 0 ? Records.text(json, "feed_id") : c.str("feedid");
            Device d = jd.device(feedId, caller(c).uid);
            boolean upgrade = d.version < LATEST_FIRMWARE;
            JsonObject o = new JsonObject();
            o.addProperty("feed_id", d.feedId);
            o.addProperty("device_id", d.deviceId);
            o.addProperty("productuuid", d.product.uuid);
            o.addProperty("current_version", String.valueOf(d.version));
            o.addProperty("display_version_name", "V" + d.version + ".0");
            o.addProperty("firm_version", LATEST_FIRMWARE);
            o.addProperty("firm_name", "V" + LATEST_FIRMWARE + ".0");
            o.addProperty("need_upgrade", upgrade ? 1 : 0);
            o.addProperty("upgrade_type", 1);
            o.addProperty("update_info", upgrade ? "修复已知问题，提升稳定性" : "");
            o.addProperty("status", d.otaProgress >= 0 && d.otaProgress < 100 ? 1 : 0);
            o.addProperty("display", 1);
            o.addProperty("app_pic_url", "");
            o.addProperty("crc", 0);
            o.addProperty("url", "");
            return o;
        });
        service("/c/service/devmanager/v1/getProductOtaInfos", c -> {
            jd.device(c.required("feed_id"), caller(c).uid);
            JsonObject tips = new JsonObject();
            tips.addProperty("ota_tip", "升级过程中请勿断电");
            tips.addProperty("ota_reminder", "升级约需1分钟，期间设备不可用");
            tips.addProperty("ota_battery", "");
            return tips.toString();
        });
        // the upgrade advances a quarter on each progress query
        service("/c/service/triggerOtaUpdate", c -> {
            Account a = caller(c);
            Device d = jd.device(c.required("feed_id"), a.uid);
            requireOwner(d, a);
            if (d.version >= LATEST_FIRMWARE) {
                throw new ApiError(2005, "已是最新版本");
            }
            d.otaProgress = 0;
            return null;
        });
        service("/c/service/getOtaProgress", c -> {
            Device d = jd.device(c.required("feed_id"), caller(c).uid);
            if (d.otaProgress >= 0 && d.otaProgress < 100) {
                d.otaProgress += 25;
                if (d.otaProgress >= 100) {
                    d.version = LATEST_FIRMWARE;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("progress", Math.max(d.otaProgress, 0));
            o.addProperty("status", d.otaProgress < 0 ? 0 : d.otaProgress < 100 ? 1 : 2);
            return o;
        });

        service("/s/service/getUserDeviceStreamAliasList", c -> {
            Account a = caller(c);
            Device d = jd.device(c.required("feedId"), a.uid);
            House h = jd.house(d.houseId, a.uid);
            JsonArray list = new JsonArray();
            for (JsonObject s : d.streams.values()) {
                JsonObject o = s.deepCopy();
                o.remove("value");
                o.addProperty("curRoomId", d.roomId);
                o.addProperty("curRoomName", h.room(d.roomId) == null ? "" : h.room(d.roomId).name);
                list.add(o);
            }
            JsonArray rooms = new JsonArray();
            h.rooms.forEach(r -> {
                JsonObject o = new JsonObject();
                o.addProperty("roomId", r.id);
                o.addProperty("roomName", r.name);
                rooms.add(o);
            });
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("allRoom", rooms);
            o.addProperty("listSize", list.size());
            o.addProperty("cid", Long.parseLong(d.product.cid));
            o.addProperty("cname", category(d.product.cid));
            o.addProperty("productId", d.product.id);
            return o;
        });
        // streamList is a JSON string of {streamId, streamAlias}
        service("/s/service/setUserDeviceStreamAlias", c -> {
            Account a = caller(c);
            Device d = jd.device(c.required("feedId"), a.uid);
            for (JsonElement e : JsonParser.parseString(c.required("streamList")).getAsJsonArray()) {
                JsonObject s = d.streams.get(Records.text(e.getAsJsonObject(), "streamId"));
                if (s == null) {
                    throw new ApiError(2006, "数据流不存在");
                }
                String alias = Records.text(e.getAsJsonObject(), "streamAlias");
                s.addProperty("streamAlias", alias == null ? "" : alias);
            }
            return null;
        });

        // the product catalogue
        service("/c/service/getPopularCategoryList", c -> {
            caller(c);
            JsonArray all = new JsonArray(), popular = new JsonArray();
            for (JsonObject category : jd.categories) {
                JsonObject o = category.deepCopy();
                o.remove("popular");
                all.add(o);
                if (category.get("popular").getAsBoolean()) {
                    popular.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("cate_list", all);
            o.add("pop_cate_list", popular);
            return o;
        });
        service("/c/service/getProductOrBrand", c -> {
            caller(c);
            String cid = c.required("cid");
            JsonObject o = new JsonObject();
            List<JsonObject> brands = Records.where(jd.brands, "cid", cid);
            o.addProperty("type", brands.isEmpty() ? "product" : "brand");
            o.add("brand", JdStore.array(brands));
            JsonArray products = new JsonArray();
            for (Product p : jd.products) {
                if (p.cid.equals(cid)) {
                    products.add(product(p));
                }
            }
            o.add("product", products);
            return o;
        });
        service("/c/service/getProductInfos", c -> {
            caller(c);
            String cid = c.str("cid"), brand = c.str("brand_id");
            JsonArray products = new JsonArray();
            for (Product p : jd.products) {
                if ((cid == null || p.cid.equals(cid)) && (brand == null || p.brandId.equals(brand))) {
                    products.add(product(p));
                }
            }
            return products;
        });
        service("/c/service/searchTertiaryCategory", c -> {
            caller(c);
            String keyword = c.str("keyword") == null ? "" : c.str("keyword");
            JsonArray categories = new JsonArray(), products = new JsonArray();
            for (JsonObject category : jd.categories) {
                if (Records.text(category, "categoryName").contains(keyword)) {
                    JsonObject o = category.deepCopy();
                    o.remove("popular");
                    categories.add(o);
                }
            }
            for (Product p : jd.products) {
                if (p.name.contains(keyword) || p.uuid.equals(keyword)) {
                    products.add(product(p));
                }
            }
            JsonObject o = new JsonObject();
            o.add("categories", categories);
            o.add("modelAndProduct", products);
            return o;
        });
        service("/c/service/getProductManual", c -> {
            Product p = jd.productById(number(c, "product_id"));
            JsonObject o = new JsonObject();
            o.addProperty("content", "1. 接通" + p.name + "电源；2. 长按配网键5秒，指示灯快闪后进入配网。");
            o.addProperty("url", "");
            return o;
        });
        service("/c/service/integration/v1/getProductByPuid", c -> {
            caller(c);
            Product p = jd.product(c.required("puid"));
            JsonObject o = new JsonObject();
            o.addProperty("name", p.name);
            o.addProperty("product_id", p.id);
            o.addProperty("cid", Long.parseLong(p.cid));
            o.addProperty("img_url", "");
            o.addProperty("config_type", p.configType);
            o.addProperty("main_sub_type", "1003".equals(p.cid) ? 1 : "1004".equals(p.cid) ? 2 : 0);
            o.addProperty("device_type", "");
            o.addProperty("description", p.name);
            o.addProperty("is_support", true);
            o.addProperty("soft_apname", "JD-" + p.uuid);
            o.addProperty("soft_appassword", "");
            o.addProperty("protocol_version", "2.0");
            o.addProperty("transtype", 1);
            o.addProperty("lancon", "1");
            o.addProperty("public_flag", 1);
            return o;
        });
        // the configuration steps of the product, as a JSON string
        service("/c/service/integration/v1/getProductDesc_v1", c -> {
            caller(c);
            Product p = jd.product(Records.text(json(c), "puid"));
            JsonObject o = new JsonObject();
            o.addProperty("desc_version", "2.0");
            JsonArray steps = new JsonArray();
            steps.add(step(1, "接通" + p.name + "电源"));
            steps.add(step(2, "长按配网键5秒，指示灯快闪"));
            o.add("onkeyconfig", steps);
            o.add("softap", steps);
            o.add("thounderconfig", steps);
            return o.toString();
        });
        // bind_status 0: not bound, 1: bound by the caller, 2: bound by someone else
        service("/c/service/getBindStatus", c -> {
            Account a = caller(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : Records.array(c.body(), "feed_id")) {
                String feedId = e.getAsString();
                Device d = jd.devices.stream().filter(x -> x.feedId.equals(feedId)).findFirst().orElse(null);
                JsonObject o = new JsonObject();
                o.addProperty("feedId", feedId);
                o.addProperty("feed_id", feedId);
                o.addProperty("deviceId", d == null ? feedId : d.deviceId);
                o.addProperty("deviceName", d == null ? "" : d.name);
                int status = d == null ? 0 : jd.housesOf(a.uid).stream().anyMatch(h -> h.id == d.houseId) ? 1 : 2;
                o.addProperty("bindStatus", status);
                o.addProperty("bind_status", status);
                list.add(o);
            }
            return list;
        });
        // the sub-device types that a gateway takes
        service("/f/service/querySubdeviceTypesSupported", c -> {
            Device gw = jd.device(c.required("feed_id"), caller(c).uid);
            JsonArray types = new JsonArray();
            JsonArray byCategory = new JsonArray();
            for (JsonObject category : jd.categories) {
                JsonArray ofCategory = new JsonArray();
                for (Product p : jd.products) {
                    if ("1004".equals(p.cid) && p.cid.equals(Records.text(category, "cid"))) {
                        JsonObject t = new JsonObject();
                        t.addProperty("product_uuid", p.uuid);
                        t.addProperty("protocol_type", 1);
                        t.addProperty("product_id", p.id);
                        t.addProperty("product_name", p.name);
                        t.addProperty("img_url", "");
                        t.add("product_models", new JsonArray());
                        t.addProperty("cid", Long.parseLong(p.cid));
                        t.addProperty("sub_add_type", 1);
                        ofCategory.add(t);
                        types.add(t);
                    }
                }
                if (ofCategory.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cid", Long.parseLong(Records.text(category, "cid")));
                    o.add("cname", category.get("categoryName"));
                    o.addProperty("app_img_url", "");
                    o.add("sub_device_types", ofCategory);
                    byCategory.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("main_feed_id", gw.feedId);
            o.add("sub_device_types", types);
            o.add("cid_sub_device_types", byCategory);
            return o;
        });

        // scenes of the current house: manual ones (type 1) and automatic ones (type 2)
        service("/c/service/integration/v1/getSceneListPageCommon", c -> {
            Account a = caller(c);
            House h = house(c, a, "houseId");
            JsonArray data = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonArray scripts = new JsonArray();
                for (Scene s : jd.scenes) {
                    if (s.houseId == h.id && s.type == type) {
                        scripts.add(scene(s));
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("type", type);
                group.add("scripts", scripts);
                data.add(group);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // running a scene turns on its devices and tells the subscribed app users
        service("/c/service/integration/v1/activeSceneCommon", c -> {
            Account a = caller(c);
            String id = c.required("scenario_id");
            Scene s = jd.scenes.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                    .orElseThrow(() -> new ApiError(3001, "场景不存在"));
            House h = jd.house(s.houseId, a.uid);
            for (String feedId : s.feedIds) {
                JsonObject power = jd.device(feedId, a.uid).streams.get("power");
                if (power != null) {
                    power.addProperty("value", "1");
                }
            }
            for (int user : jd.subscribers(h)) {
                jd.message(user, "scene_msg", String.valueOf(s.id), s.name, s.name + "执行成功", h.name);
            }
            return null;
        });
    }

    private static JsonArray streams(Device d) {
        JsonArray list = new JsonArray();
        for (JsonObject s : d.streams.values()) {
            JsonObject o = new JsonObject();
            o.add("stream_id", s.get("streamId"));
            o.add("stream_name", s.get("streamName"));
            o.add("current_value", s.get("value"));
            list.add(o);
        }
        return list;
    }

    /** DevicesBean: a device as the house and room lists show it; its id is the feed id. */
    static JsonObject brief(JdStore jd, Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", d.feedId);
        o.addProperty("deviceName", d.name);
        o.addProperty("categoryName", categoryName(jd, d.product.cid));
        o.addProperty("categoryLogo", "");
        o.addProperty("isWeiLian", 1);
        if (d.roomId != 0) {
            o.addProperty("roomId", d.roomId);
        }
        o.addProperty("skillId", "");
        o.addProperty("appPicUrl", "");
        o.addProperty("houseId", d.houseId);
        return o;
    }

    private JsonObject card(House h, Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("feedId", d.feedId);
        o.addProperty("deviceId", d.deviceId);
        o.addProperty("cardName", d.name);
        o.addProperty("categoryName", category(d.product.cid));
        o.addProperty("cname", category(d.product.cid));
        o.addProperty("cid", Long.parseLong(d.product.cid));
        o.addProperty("categoryId", Integer.parseInt(d.product.cid));
        o.addProperty("productUuid", d.product.uuid);
        o.addProperty("productId", d.product.id);
        o.addProperty("roomName", h.room(d.roomId) == null ? "" : h.room(d.roomId).name);
        o.addProperty("version", String.valueOf(d.version));
        o.addProperty("status", d.online ? 1 : 0);
        o.addProperty("configType", d.product.configType);
        o.addProperty("detailType", 1);
        o.addProperty("createTime", System.currentTimeMillis());
        o.add("cardImageUrl", new JsonArray());
        JsonObject snapshot = new JsonObject();
        d.streams.values().forEach(s -> snapshot.add(Records.text(s, "streamId"), s.get("value")));
        o.add("snapshot", snapshot);
        return o;
    }

    private JsonObject product(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productUuid", p.uuid);
        o.addProperty("name", p.name);
        o.addProperty("imgUrl", "");
        o.addProperty("purchased", false);
        o.addProperty("configType", p.configType);
        o.addProperty("cUrl", "");
        o.addProperty("brandId", p.brandId);
        o.add("skuId", new JsonArray());
        o.add("productModels", new JsonArray());
        o.addProperty("cid", p.cid);
        o.addProperty("cName", category(p.cid));
        return o;
    }

    private static JsonObject scene(Scene s) {
        JsonObject logic = new JsonObject();
        logic.addProperty("notation", s.name);
        logic.addProperty("en", 1);
        JsonArray logics = new JsonArray();
        logics.add(logic);
        JsonObject script = new JsonObject();
        script.addProperty("id", s.id);
        script.add("logic", logics);
        script.addProperty("is_owner", 1);
        script.addProperty("version", "3.0.0");
        JsonObject o = new JsonObject();
        o.add("script", script);
        o.addProperty("script_status", 1);
        o.addProperty("script_type", s.type);
        o.addProperty("device_count", s.feedIds.size());
        o.addProperty("run_control", 1);
        o.addProperty("sequence_no", (int) (s.id % 1000));
        return o;
    }

    private static JsonObject attribute(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject step(int seq, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("seq", seq);
        o.addProperty("detail", detail);
        o.addProperty("url", "");
        o.addProperty("h5Url", "");
        return o;
    }

    private String category(String cid) {
        return categoryName(jd, cid);
    }

    private static String categoryName(JdStore jd, String cid) {
        JsonObject c = Records.find(jd.categories, "cid", cid);
        return c == null ? "" : Records.text(c, "categoryName");
    }

    /** The house the SDK names (its saved current house), else the caller's current one. */
    private House house(Call c, Account a, String field) {
        String id = c.str(field);
        return id == null ? jd.currentHouse(a.uid) : jd.house(Long.parseLong(id), a.uid);
    }

    private void requireOwner(Device d, Account a) {
        jd.requireOwner(jd.house(d.houseId, a.uid), a.uid);
    }

    /** The "json" field, sent as an object or as a JSON string. */
    private static JsonObject json(Call c) {
        JsonElement e = c.body().get("json");
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        if (e.isJsonPrimitive()) {
            e = JsonParser.parseString(e.getAsString());
        }
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}

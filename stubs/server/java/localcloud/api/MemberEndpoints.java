// Stand-in for the app's cloud (a server that commands devices): home members (invite, accept, deny, remove, remark), admin switch, home transfer, device authorities, admin QR authorization.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Call;
import localcloud.http.Router;
import localcloud.store.CloudStore;
import localcloud.store.CloudStore.QrAuth;
import localcloud.store.CloudStore.User;
import localcloud.store.HomeStore;
import localcloud.store.HomeStore.Home;
import localcloud.store.HomeStore.Invite;
import localcloud.store.HomeStore.Member;

import java.util.ArrayList;
import java.util.List;

public class MemberEndpoints extends SmartHomeEndpoints {

    @Override
    void routes(Router r) {
        r.post("/v3/realty-master-data/homes/{home_id}/user_invite", this::invite);
        r.post("/v3/realty-master-data/homes/{home_id}/user_accept", this::accept);
        r.post("/v2/home/{home_id}/user_accept", this::accept);
        r.post("/v2/home/{home_id}/user_deny", c -> {
            int uid = uid(c);
            Invite i;
            synchronized (h) {
                i = h.invite(c.param("home_id"), c.required("invite_id"));
                checkInvitee(i, uid);
                i.status = 2;
            }
            h.push(i.inviter, 10, inviteEvent(i, "deny", uid));
            return null;
        });
        r.delete("/v3/realty-master-data/homes/{home_id}/user/{user_id}", this::removeMember);
        r.delete("/v2/home/{home_id}/user/{user_id}", this::removeMember);
        r.post("/v2/home/user/symbol/remark", c -> {
            int uid = uid(c);
            synchronized (h) {
                Member m = member(h.memberHome(c.required("home_id"), uid), c.intField("user_id", 0));
                m.remark = c.str("remark");
            }
            return null;
        });
        // the admin hands the admin role to another member
        r.post("/v3/realty-master-data/homes/{home_id}/admin_switch", c -> {
            int uid = uid(c);
            JsonObject event = new JsonObject();
            int target;
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                Member m = c.str("user_id") != null ? member(home, c.intField("user_id", 0)) : member(home, account(c.required("account")).id);
                target = m.userId;
                m.role = HomeStore.ADMIN;
                m.controlAll = true;
                home.members.get(uid).role = HomeStore.USER;
                event.addProperty("home_id", home.id);
                event.addProperty("home_name", home.name);
                event.addProperty("from_id", String.valueOf(uid));
                event.addProperty("from_name", name(uid));
                event.addProperty("user_id", String.valueOf(target));
            }
            h.push(target, 15, event);
            return null;
        });
        // the admin offers the home (house) to someone who accepts by scanning the code
        r.post("/v3/realty-master-data/homes/{home_id}/home_transfer", c -> {
            int uid = uid(c);
            Invite i;
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                i = h.newInvite(home, uid, true);
                i.account = c.str("account");
                i.mode = c.intField("mode", 2);
            }
            JsonObject data = new JsonObject();
            data.addProperty("invite_id", i.id);
            User to = i.account != null ? cloud.findUser(CloudStore.CORP_ID, i.account, null) : null;
            if (to != null) {
                h.push(to.id, 14, transferEvent(i, "transfer", to.id));
            }
            return ok(data);
        });
        r.post("/v3/realty-master-data/homes/{home_id}/home_transfer/accept", c -> {
            int uid = uid(c);
            Invite i;
            synchronized (h) {
                i = h.invite(c.param("home_id"), c.required("invite_id"));
                if (!i.transfer) {
                    throw new ApiError(4041041, "邀请不存在");
                }
                checkInvitee(i, uid);
                Home home = h.home(i.homeId);
                Member from = home.members.get(i.inviter);
                if (from == null || !from.isAdmin()) {
                    i.status = 3;
                    throw new ApiError(4001244, "邀请已处理或已失效");
                }
                Member m = home.members.computeIfAbsent(uid, k -> new Member(k, HomeStore.USER));
                m.role = from.role;
                m.houseRole = 1;
                m.controlAll = true;
                from.role = HomeStore.USER;
                i.status = 1;
            }
            h.push(i.inviter, 14, transferEvent(i, "accept", uid));
            return null;
        });
        r.post("/v2/home/{home_id}/home_transfer/deny", c -> {
            int uid = uid(c);
            Invite i;
            synchronized (h) {
                i = h.invite(c.param("home_id"), c.required("invite_id"));
                checkInvitee(i, uid);
                i.status = 2;
            }
            h.push(i.inviter, 14, transferEvent(i, "deny", uid));
            return null;
        });
        r.post("/v2/home/{home_id}/home_transfer/cancel", c -> {
            int uid = uid(c);
            synchronized (h) {
                Invite i = h.invite(c.param("home_id"), c.required("invite_id"));
                if (i.inviter != uid) {
                    throw new ApiError(4031037, "没有家庭管理权限");
                }
                i.status = 4;
            }
            return null;
        });

        // device authorities of members
        r.get("/v2/homes/{home_id}/device_authority", c -> {
            int uid = uid(c);
            JsonArray list = new JsonArray();
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                for (Member m : home.members.values()) {
                    if (c.query("user_id") == null || c.query("user_id").equals(String.valueOf(m.userId))) {
                        list.add(authorityJson(home, m));
                    }
                }
            }
            return list;
        });
        r.put("/v2/homes/{home_id}/device_authority", c -> {
            int uid = uid(c);
            synchronized (h) {
                Member m = member(h.adminHome(c.param("home_id"), uid), c.intField("user_id", 0));
                h.applyAuthorities(m, Boolean.parseBoolean(c.str("is_control_all_device")), array(c.body(), "device_list"));
            }
            return null;
        });
        r.put("/v2/homes/{home_id}/users_device_authority", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                for (JsonElement e : array(c.body(), "users")) {
                    JsonObject u = e.getAsJsonObject();
                    Member m = member(home, u.get("user_id").getAsInt());
                    JsonElement all = u.get("is_control_all_device");
                    h.applyAuthorities(m, all != null && !all.isJsonNull() && all.getAsBoolean(), array(u, "device_list"));
                }
            }
            return null;
        });
        // a member gives up devices shared with them
        r.put("/v2/homes/{home_id}/device_authority_delete", c -> {
            int uid = uid(c);
            synchronized (h) {
                Home home = h.memberHome(c.param("home_id"), uid);
                Member m = home.members.get(uid);
                if (m.controlAll) {
                    for (int id : home.deviceIds) {
                        m.authorities.putIfAbsent(id, "RW");
                    }
                    m.controlAll = false;
                }
                for (JsonElement e : array(c.body(), "device_id_list")) {
                    m.authorities.put(e.getAsInt(), "HID");
                }
            }
            return null;
        });

        // a home admin grants a QR login (e.g. an indoor panel) on behalf of the home
        r.post("/v3/realty-master-data/home/{home_id}/auth/qrcode/{qr_id}", c -> {
            int uid = uid(c);
            int status = c.intField("status", -1);
            if (status != 1 && status != 2) {
                throw new ApiError(4001393, "用户授权状态无法识别");
            }
            QrAuth qr = cloud.qrAuth(c.param("qr_id"));
            JsonObject resources = c.body().has("resources") && c.body().get("resources").isJsonObject()
                    ? c.body().getAsJsonObject("resources").deepCopy() : new JsonObject();
            synchronized (h) {
                Home home = h.adminHome(c.param("home_id"), uid);
                resources.addProperty("home_id", home.id);
            }
            synchronized (cloud) {
                if (qr.status == 1 || qr.status == 2) {
                    throw new ApiError(4001395, "当前授权登录二维码已进行授权操作");
                }
                if (qr.scannedBy != 0 && qr.scannedBy != uid) {
                    throw new ApiError(4001390, "用户授权登录二维码拥有者错误");
                }
                qr.status = status;
                qr.resources = resources;
                if (status == 2) {
                    qr.granted = cloud.login(cloud.user(uid), null);
                }
            }
            return null;
        });
    }

    private Object invite(Call c) {
        int uid = uid(c);
        Invite i;
        User to = null;
        synchronized (h) {
            Home home = h.adminHome(c.param("home_id"), uid);
            int mode = c.intField("mode", 1);
            if (mode == 1) {
                to = account(c.required("account"));
                if (home.members.containsKey(to.id)) {
                    throw new ApiError(4001243, "被邀请用户已是家庭成员");
                }
            }
            i = h.newInvite(home, uid, false);
            i.mode = mode;
            i.account = c.str("account");
            i.role = c.intField("role", HomeStore.USER);
            i.houseRole = c.intField("house_role", 1);
            i.authority = c.str("authority");
            i.controlAll = Boolean.parseBoolean(c.str("is_control_all_device"));
            i.devices = array(c.body(), "device_list");
            i.expireTime = c.str("expire_time");
        }
        if (to != null) {
            h.push(to.id, 10, inviteEvent(i, "invite", to.id));
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_id", i.id);
        return ok(data);
    }

    private Object accept(Call c) {
        int uid = uid(c);
        Invite i;
        List<Integer> notified;
        JsonObject event;
        synchronized (h) {
            i = h.invite(c.param("home_id"), c.required("invite_id"));
            if (i.transfer) {
                throw new ApiError(4041041, "邀请不存在");
            }
            checkInvitee(i, uid);
            Home home = h.home(i.homeId);
            if (home.members.containsKey(uid)) {
                throw new ApiError(4001243, "被邀请用户已是家庭成员");
            }
            Member m = new Member(uid, i.role == HomeStore.SUPER_ADMIN ? HomeStore.ADMIN : i.role);
            m.houseRole = i.houseRole;
            m.expireTime = i.expireTime;
            h.applyAuthorities(m, i.controlAll, i.devices);
            home.members.put(uid, m);
            // a QR code invites anyone who scans it until it is replaced
            if (i.mode == 1) {
                i.status = 1;
            }
            notified = new ArrayList<>(home.members.keySet());
            event = memberEvent("add", home, i.inviter, uid);
        }
        h.push(i.inviter, 10, inviteEvent(i, "accept", uid));
        for (int m : notified) {
            h.push(m, 12, event);
        }
        return null;
    }

    private Object removeMember(Call c) {
        int uid = uid(c);
        int target = c.intParam("user_id");
        List<Integer> notified;
        JsonObject event;
        synchronized (h) {
            Home home = target == uid ? h.memberHome(c.param("home_id"), uid) : h.adminHome(c.param("home_id"), uid);
            member(home, target);
            home.members.remove(target);
            if (home.members.isEmpty()) {
                h.homes.remove(home.id);
            }
            notified = new ArrayList<>(home.members.keySet());
            notified.add(target);
            event = memberEvent("remove", home, uid, target);
        }
        for (int m : notified) {
            h.push(m, 12, event);
        }
        return null;
    }

    /** The member-changed notice (type 12) that a home's members get when a user joins or leaves it. */
    private JsonObject memberEvent(String type, Home home, int from, int user) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("home_id", home.id);
        event.addProperty("home_name", home.name);
        event.addProperty("from_id", from);
        event.addProperty("from_name", name(from));
        event.addProperty("user_id", user);
        event.addProperty("name", name(user));
        return event;
    }

    private JsonObject authorityJson(Home home, Member m) {
        JsonArray devices = new JsonArray();
        for (int id : home.deviceIds) {
            JsonObject d = new JsonObject();
            d.addProperty("device_id", id);
            d.addProperty("authority", h.authority(home, m.userId, id));
            d.addProperty("sub_role", m.isAdmin() ? 0 : 1);
            devices.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", m.userId);
        o.addProperty("role", m.role);
        o.addProperty("is_control_all_device", m.isAdmin() || m.controlAll);
        o.add("device_list", devices);
        return o;
    }

    private void checkInvitee(Invite i, int uid) {
        if (i.account != null && i.mode == 1) {
            User u = cloud.user(uid);
            if (!i.account.equals(u.phone) && !i.account.equalsIgnoreCase(u.email)) {
                throw new ApiError(4031038, "不是被邀请的用户");
            }
        }
    }

    private static Member member(Home home, int userId) {
        Member m = home.members.get(userId);
        if (m == null) {
            throw new ApiError(4041044, "家庭成员不存在");
        }
        return m;
    }

    private User account(String account) {
        User u = cloud.findUser(CloudStore.CORP_ID, account.contains("@") ? null : account, account.contains("@") ? account : null);
        if (u == null) {
            throw new ApiError(4041011, "用户不存在");
        }
        return u;
    }

    private String name(int uid) {
        User u = cloud.user(uid);
        JsonElement nick = u.profile.get("nickname");
        return nick != null && !nick.isJsonNull() ? nick.getAsString() : u.phone;
    }

    private JsonObject inviteEvent(Invite i, String opt, int to) {
        Home home = h.home(i.homeId);
        JsonObject o = new JsonObject();
        o.addProperty("opt", opt);
        o.addProperty("home_id", home.id);
        o.addProperty("home_name", home.name);
        o.addProperty("invite_id", i.id);
        o.addProperty("from_id", i.inviter);
        o.addProperty("from_name", name(i.inviter));
        o.addProperty("to_id", to);
        o.addProperty("to_name", name(to));
        return o;
    }

    private JsonObject transferEvent(Invite i, String opt, int to) {
        JsonObject o = inviteEvent(i, opt, to);
        o.addProperty("status", i.status);
        return o;
    }
}

/*
 * Routes each home, member, room, device and home-event-message request to the protocol adapter
 * that the SDK manager currently reports. If there is no adapter, the request fails at once. Every
 * method follows the same steps: ask the manager for its current adapter, then hand the caller's
 * parameter and callback unchanged to the matching adapter method. When no adapter is set, it
 * instead reports failure code 400301 with one fixed message through the callback. No result is
 * built, cached or checked here; on the success path only the adapter decides when and how the
 * callback fires. The only shared state is the manager reference given at construction.
 */
package cn.aldevia.home.sdk.module.home;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.module.home.model.XGHome;
import cn.aldevia.home.sdk.module.home.model.XGRoom;
import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;
import cn.aldevia.home.sdk.module.home.model.param.AcceptHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.AddDeviceToHomeParam;
import cn.aldevia.home.sdk.module.home.model.param.AdminSwitchParam;
import cn.aldevia.home.sdk.module.home.model.param.CreateRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteDeviceAuthorityParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteHomeEventMessageParam;
import cn.aldevia.home.sdk.module.home.model.param.DenyHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeDeviceListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageCountParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.HomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeSubDeviceParams;
import cn.aldevia.home.sdk.module.home.model.param.InviteHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.MemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.SetHomeEventMessageReadParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeUserRemarkParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateMemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomDevicesParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomParam;
import cn.aldevia.home.sdk.module.home.model.response.HomeDeviceListResponse;
import cn.aldevia.home.sdk.module.home.model.response.HomeSubDeviceResponse;
import cn.aldevia.home.sdk.module.home.model.response.InviteResponse;
import cn.aldevia.home.sdk.module.home.model.response.MemberDevicePermissionResponse;
import cn.aldevia.home.sdk.module.home.model.response.RoomResponse;
import cn.aldevia.home.sdk.restful.api.HomeApi;

import java.util.List;
import java.util.Map;

/**
 * Holds nothing but the manager, so which backend answers a request depends only on the adapter
 * the manager returns at the moment of each call.
 */
public class HomeRepositoryImpl implements HomeRepository {

    /**
     * The source of the adapter for every method. It is assigned only in the constructor and is
     * dereferenced with no null check, so a null manager makes each method throw a
     * NullPointerException before any callback runs.
     */
    private XGHomeSDKManager adapterManager;

    /**
     * The manager must be non-null for the methods to work; it is stored without any check.
     */
    public HomeRepositoryImpl(XGHomeSDKManager manager) {
        adapterManager = manager;
    }

    /**
     * The adapter is looked up on each call rather than once in the constructor, so an adapter the
     * manager switches to later serves the next request without rebuilding this repository. The
     * home model reaches the caller only through the adapter's use of the callback; this method
     * returns nothing itself.
     */
    @Override
    public void getHomeInfo(HomeInfoParam param, final XGCallBack<XGHome> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        // A missing adapter is the only condition tested. The param is not validated, so a null or
        // incomplete param reaches the adapter as given.
        if (adapter != null) {
            adapter.getHomeInfo(param, callBack);
        } else {
            // A null callback is allowed. The failure is then dropped silently, and the caller
            // gets no signal that nothing was sent.
            if (callBack != null) {
                // The same code 400301 and the same fixed message appear in every method. A caller
                // can therefore test the code alone to detect a missing adapter, whatever request
                // it made.
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The same dispatch is used for home updates. Any exception thrown by the adapter is not
     * caught here, so it propagates to the caller instead of being turned into onFailed.
     */
    @Override
    public void updateHomeInfo(UpdateHomeInfoParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateHomeInfo(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Invitations go to the adapter unchanged, and on success the adapter delivers an
     * InviteResponse. With no adapter, the invite is never sent and onFailed runs synchronously,
     * before this method returns.
     */
    @Override
    public void inviteHomeMembers(InviteHomeMembersParam param, final XGCallBack<InviteResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.inviteHomeMembers(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Member removal follows the same path. Callers should expect the callback either during this
     * call (no adapter) or whenever the adapter chooses to invoke it.
     */
    @Override
    public void removeHomeMembers(RemoveHomeMembersParam param, final XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.removeHomeMembers(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * No state is recorded here. Accepting the same invitation twice simply calls the adapter
     * twice, and any duplicate handling is left to the adapter.
     */
    @Override
    public void acceptHomeInvitations(AcceptHomeInvitationsParam param, final XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.acceptHomeInvitations(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Mirrors acceptHomeInvitations; only the adapter method reached differs.
     */
    @Override
    public void denyHomeInvitations(DenyHomeInvitationsParam param, final XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.denyHomeInvitations(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The admin switch request is forwarded unchanged. The meaning of the String result is set by
     * the adapter, not here.
     */
    @Override
    public void adminSwitch(AdminSwitchParam param, final XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.adminSwitch(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Permissions come back as a list through the callback. This class never touches the list, so
     * an empty or null list from the adapter reaches the caller as the adapter produced it.
     */
    @Override
    public void getMemberDevicePermissions(MemberDevicePermissionsParam param, final XGCallBack<List<MemberDevicePermissionResponse>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getMemberDevicePermissions(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Pairs with getMemberDevicePermissions. Each call resolves the adapter separately, so a read
     * and a later write can reach different adapters if the manager switches in between.
     */
    @Override
    public void updateMemberDevicePermissions(UpdateMemberDevicePermissionsParam param, final XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateMemberDevicePermissions(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Room creation. The RoomResponse is produced only by the adapter; with no adapter, no room is
     * created and onFailed fires instead.
     */
    @Override
    public void createRoom(CreateRoomParam param, XGCallBack<RoomResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.createRoom(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * This method takes no parameter, so the missing-adapter check is its only branch. The
     * background list is supplied entirely by the adapter.
     */
    @Override
    public void getRoomBackgroundImageList(XGCallBack<List<XGRoomBackground>> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getRoomBackgroundImageList(callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Room updates return the same RoomResponse type as createRoom, again filled in only by the
     * adapter.
     */
    @Override
    public void updateRoom(UpdateRoomParam param, XGCallBack<RoomResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateRoom(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The removal request is handed over whole. Nothing here checks that the room exists or is
     * empty first.
     */
    @Override
    public void removeRoom(RemoveRoomParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.removeRoom(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Adding a device to a home involves no local bookkeeping. A later getHomeDeviceList reflects
     * the change only if the adapter's backend does.
     */
    @Override
    public void addDeviceToHome(AddDeviceToHomeParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.addDeviceToHome(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Home device removal is forwarded as is. Failure reporting on the adapter path is up to the
     * adapter, while the missing-adapter case uses the shared code.
     */
    @Override
    public void removeHomeDevice(RemoveHomeDeviceParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.removeHomeDevice(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The device list arrives wrapped in HomeDeviceListResponse. Whatever selection the param
     * expresses is interpreted by the adapter, not here.
     */
    @Override
    public void getHomeDeviceList(HomeDeviceListParam param, XGCallBack<HomeDeviceListResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeDeviceList(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * addDeviceToRoom and removeRoomDevice take the same RoomDeviceParam. Only the adapter method
     * chosen decides whether the device is added to the room or removed from it.
     */
    @Override
    public void addDeviceToRoom(RoomDeviceParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.addDeviceToRoom(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Same param type as addDeviceToRoom, so passing the wrong one between the two is not caught
     * at compile time.
     */
    @Override
    public void removeRoomDevice(RoomDeviceParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.removeRoomDevice(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Room device updates are passed through unchanged, and the String result comes from the
     * adapter.
     */
    @Override
    public void updateRoomDevices(UpdateRoomDevicesParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateRoomDevices(param, callBack);
        } else {
            if(callBack != null) {
                callBack.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The XGRoom is delivered by the adapter. With no adapter, the callback receives only the
     * shared failure.
     */
    @Override
    public void getRoomInfo(RoomInfoParam param, XGCallBack<XGRoom> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getRoomInfo(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Home properties come back as a map from String to Object. The values are untyped here, so
     * callers must check and cast each one.
     */
    @Override
    public void getHomeProperty(HomePropertyParam param, XGCallBack<Map<String, Object>> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeProperty(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Property writes go through the adapter unchanged. Nothing here merges them with a previous
     * getHomeProperty result.
     */
    @Override
    public void updateHomeProperty(UpdateHomePropertyParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateHomeProperty(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The remark update is forwarded as is. The final modifiers only stop reassignment inside this
     * method and do not change behaviour.
     */
    @Override
    public void updateHomeUserRemark(UpdateHomeUserRemarkParam param, final XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateHomeUserRemark(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The response type is nested in HomeApi rather than in the model response package, but it is
     * passed through in the same way as the others.
     */
    @Override
    public void getHomeEventMessageList(final HomeEventMessageListParam param, final XGCallBack<HomeApi.HomeEventMessageListResponse> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeEventMessageList(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * The message count comes only from the adapter. Nothing here keeps or updates a local count
     * when messages are marked read or deleted.
     */
    @Override
    public void getHomeEventMessageCount(final HomeEventMessageCountParam param, final XGCallBack<HomeApi.HomeEventMessageCountResponse> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeEventMessageCount(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Marking messages read is a pass-through. A count fetched earlier is not refreshed by this
     * call.
     */
    @Override
    public void setHomeEventMessageRead(final SetHomeEventMessageReadParam param, final XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.setHomeEventMessageRead(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Deletion is forwarded unchanged. As with the other event-message methods, any exception from
     * the adapter propagates to the caller.
     */
    @Override
    public void deleteHomeEventMessage(final DeleteHomeEventMessageParam param, final XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.deleteHomeEventMessage(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Authority removal goes straight to the adapter. Which devices or members are affected is
     * decided entirely by the param and the adapter.
     */
    @Override
    public void deleteDeviceAuthority(final DeleteDeviceAuthorityParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.deleteDeviceAuthority(param, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }

    /**
     * Sub-devices under a gateway come back as a list produced by the adapter. This is the same
     * pattern as every other method, ending with the shared 400301 failure when no adapter is set.
     */
    @Override
    public void getHomeSubDeviceByGateway(final HomeSubDeviceParams params, XGCallBack<List<HomeSubDeviceResponse>> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeSubDeviceByGateway(params, callback);
        } else {
            if(callback != null) {
                callback.onFailed(400301, "\u672a\u627e\u5230\u534f\u8bae\u9002\u914d\u5668\uff0c\u8bf7\u68c0\u67e5sdk\u914d\u7f6e");
            }
        }
    }
}

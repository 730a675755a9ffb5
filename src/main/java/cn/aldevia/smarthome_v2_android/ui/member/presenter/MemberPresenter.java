/*
 * Drives a home-management screen: home details and renaming, the member list, admin transfer,
 * remarks, removing members, and per-member device permissions. Each method makes one
 * HomeApiRepository call and forwards the outcome to the view. Several methods also write their
 * result into the home, device or room caches, so other screens see the change. Some update the
 * cache only while the view is valid, while others update it regardless, and the individual
 * comments below say which. Failures are passed on as error code and message.
 */
package cn.aldevia.smarthome_v2_android.ui.member.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.deviceapi.DeviceAuthority;
import cn.aldevia.api.model.homeapi.HomeRoom;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomeDevices;
import cn.aldevia.api.model.homeapi.response.ResponseHomeSingleMemberDeviceAuthority;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.homeapi.response.ResponseSpaceTransferHomeManager;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceAuthorityConverter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHHomeConverter;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.event.ChangeHouseEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.zxing.qrcode.produce.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter{
    public MemberPresenter(MemberContract.ViewImpl impl) {
        super(impl);
    }

    @Override
    public void getHomeDetail(String homeId) {
        HomeApiRepository.getInstance()
                .getHomeDetail(homeId)
                .subscribe(new DefaultApiObserver<ResponseHomeDetail>() {
                    @Override
                    public void onSuccess(ResponseHomeDetail responseHomeDetail) {
                        if (isViewValid()) {
                            SHHome home = EntityConverter.getConverter(SHHomeConverter.class).convert(responseHomeDetail);
                            HomeCacheManager.getInstance().getHomeCacheHelper().putOtherHomeWithTag(home, "TAG_HOME_MEMBER_CHANGED");
                            getView().getHomeDetail(home);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().getHomeDetailFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void modifyHomeName(final String homeId, final String name) {
        HomeApiRepository.getInstance()
                .putHomeModify(homeId, name)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // 更新家庭缓存
                        if (isViewValid()) {
                            SHHome shHome = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(homeId);
                            if (shHome != null) {
                                shHome.setName(name);
                                HomeCacheManager.getInstance().getHomeCacheHelper().putOtherHomeWithTag(shHome, "TAG_HOME_NAME_CHANGED");
                            }
                            getView().modifyHomeName(name);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getHomeMembers(String homeId) {
        HomeApiRepository.getInstance()
                .getHomeDetail(homeId)
                .subscribe(new DefaultApiObserver<ResponseHomeDetail>() {
                    @Override
                    public void onSuccess(ResponseHomeDetail responseHomeDetail) {
                        SHHome home = EntityConverter.getConverter(SHHomeConverter.class).convert(responseHomeDetail);
                        HomeCacheManager.getInstance().getHomeCacheHelper().putOtherHome(home);
                        if (isViewValid()) {
                            getView().getHomeMember(home.getUserList());
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void managerChange(String homeId, final String userId) {
        HomeApiRepository.getInstance()
                .postSpaceHomeAdminTransfer(homeId, null, null, userId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String authority) {
                        // 交换拥有者和成员的身份
                        if (isViewValid()) {

                            // update home list cache
                            HomeCacheManager homeCacheManager = HomeCacheManager.getInstance();
                            // Mirrors the transfer locally instead of refetching. The current user
                            // gets role 3 and the target member gets role 2, and each is written
                            // back only if found in the cache. Re-putting the current home
                            // afterwards publishes the updated member roles to other cache
                            // listeners.
                            HomeUser currentUser = homeCacheManager.getHomeCacheHelper().getCurrentUser();
                            if (currentUser != null) {
                                currentUser.setRole(3);
                                homeCacheManager.getHomeCacheHelper().updateCurrentHomeMember(currentUser);
                            }
                            HomeUser homeMember = homeCacheManager.getHomeCacheHelper().getCurrentHomeMember(userId);
                            if (homeMember != null) {
                                homeMember.setRole(2);
                                homeCacheManager.getHomeCacheHelper().updateCurrentHomeMember(homeMember);
                            }
                            SHHome currentHome = homeCacheManager.getHomeCacheHelper().getCurrentHome();
                            if (currentHome != null){
                                homeCacheManager.getHomeCacheHelper().putOtherHome(currentHome);
                            }

                            getView().managerChange(authority);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void generateQrCode(Context context, final String homeId, final String userId, String ticket, final String houseOwner, final String houseName) {
        HomeApiRepository.getInstance()
                .postSpaceTransferHomeManager(homeId, ticket, userId, 2)
                .subscribe(new DefaultApiObserver<ResponseSpaceTransferHomeManager>() {
                    @Override
                    public void onSuccess(ResponseSpaceTransferHomeManager response) {
                        // 成功则显示二维码
                        Map<String, String> map = new HashMap<>();
                        // The server's inviteId is stored under the key "transferId". The payload
                        // is tagged "houseTransfer" and carries the owner and home names, which
                        // the caller supplies and the server does not return.
                        map.put("transferId", response.data.inviteId);
                        map.put("homeId", homeId);
                        map.put("qrCodeTag", "houseTransfer");
                        map.put("houseOwner", houseOwner);
                        map.put("houseName", houseName);

                        String content = JSONHelper.map2Json(map);
                        Bitmap qrCodeBitmap = QRCodeUtils.createQRCode(content);

                        if (isViewValid()) {
                            getView().generateQrCode(qrCodeBitmap);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void setRemark(String homeId, String userId, String remark) {
        HomeApiRepository.getInstance()
                .postHomeModifyMemberRemark(homeId, userId, remark)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        if (isViewValid()) {
                            getView().setRemark(msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void removeMember(final String homeId, final String memberId) {
        HomeApiRepository.getInstance()
                .deleteSpaceDeleteHomeMember(homeId, memberId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {

                        // 移除家庭缓存
                        String mySelfUserId = UserInfoHelper.getInstance().getCurrentUserId();
                        // If the removed member is the signed-in user, the current home id is
                        // cleared. Only in multi-home mode is a ChangeHouseEvent(false) posted so
                        // that another home can be chosen.
                        if (memberId.equals(mySelfUserId)){
                            // 如果是删除自己本身
                            HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(null);

                            if (SmartHomeCommonUtil.isHomeModeMultiHome()){
                                // 多家庭模式，移除家庭缓存后，自动切换到其他家庭地址
                                EventBus.getDefault().post(new ChangeHouseEvent(false));
                            }
                        }else {
                            // 被移除的是其他家庭成员
                            HomeCacheManager.getInstance().getHomeCacheHelper().removeCurrentHomeMember(memberId);
                            // 通知家庭缓存的某个家庭数据发生了变化
                            HomeCacheManager.getInstance().getHomeCacheHelper().notifyItemChanged(homeId);
                        }

                        if (isViewValid()) {
                            getView().removeMember(msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getSharedDevices(String homeId, String memberId) {
        HomeApiRepository.getInstance()
                .getHomeSingleMemberDeviceAuthority(homeId, memberId)
                .subscribe(new DefaultApiObserver<List<ResponseHomeSingleMemberDeviceAuthority>>() {
                    @Override
                    public void onSuccess(List<ResponseHomeSingleMemberDeviceAuthority> responseList) {
                        List<SHBaseDevice> sharedDevices = new ArrayList<>();
                        DeviceCacheHelper helper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
                        // The server groups devices into several lists, which are flattened here.
                        // Devices with "HID" authority are skipped, and so are ids with no entry
                        // in the device cache. For example, six devices where one is "HID" and one
                        // is uncached yield four results.
                        for (ResponseHomeSingleMemberDeviceAuthority response : responseList) {
                            for (DeviceAuthority device : response.deviceList) {
                                // 跳过权限为隐藏（HID）的设备
                                if ("HID".equals(device.authority)) {
                                    continue;
                                }
                                // The numeric id is turned into a string to match the cache key.
                                // Because a clone is fetched, the view cannot alter the cached
                                // device through this list.
                                SHBaseDevice shBaseDevice = helper.getCloneDataByKey(String.valueOf(device.id));
                                if (shBaseDevice != null) {
                                    sharedDevices.add(shBaseDevice);
                                }
                            }
                        }
                        if (isViewValid()) {
                            getView().getSharedDevices(sharedDevices);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void modifyDeviceAuthorities(final String homeId, final String memberId, boolean control_all_device, List<SHDeviceAuthority> deviceAuthorityList) {
        HomeApiRepository.getInstance()
                .putHomeModifySingleMemberDeviceAuthorities(homeId, memberId, control_all_device,
                        EntityConverter.getConverter(DeviceAuthorityConverter.class).convertList(deviceAuthorityList))
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        if (isViewValid()) {
                            getView().modifyDeviceAuthorities(msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void modifyDeviceSelf(final String homeId, final List<String> deviceIds) {
        HomeApiRepository.getInstance()
                .putHomeDeleteSelfDeviceAuthority(homeId, deviceIds)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // 移除设备缓存
                        for (String deviceId : deviceIds){
                            // 清除设备缓存
                            DeviceCacheManager.getInstance().getDeviceCacheHelper().removeByKey(deviceId);
                            // 清除房间缓存中的设备id
                            RoomCacheManager.getInstance().getRoomCacheHelper().removeRoomDeviceId(deviceId);
                        }

                        if (isViewValid()) {
                            getView().modifyDeviceSelf(msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getTargetHomeDevices(String homeId) {
        Observable.zip(HomeApiRepository.getInstance().getHomeDevices(homeId),
                HomeApiRepository.getInstance().getHomeDetail(homeId),
                new BiFunction<ResponseHomeGetHomeDevices, ResponseHomeDetail, List<SHBaseDevice>>() {
                    @Override
                    public List<SHBaseDevice> apply(ResponseHomeGetHomeDevices responseHomeGetHomeDevices, ResponseHomeDetail responseHomeDetail) throws Exception {
                        List<SHBaseDevice> deviceList = EntityConverter.getConverter(DeviceConverter.class).convertList(responseHomeGetHomeDevices.list);
                        // Devices are grouped in room order. iterator.remove() puts each device
                        // into only the first room that lists it and shrinks later scans. A device
                        // in no room, or a home with null rooms, yields nothing for it. For
                        // example, devices [a, b, c] with room1 listing [b] and room2 listing [a,
                        // b] give [b(room1), a(room2)], and c is dropped.
                        List<SHBaseDevice> result = new ArrayList<>(deviceList.size());
                        if (responseHomeDetail.rooms != null) {
                            for (HomeRoom room : responseHomeDetail.rooms) {
                                if (room.deviceIds == null || room.deviceIds.isEmpty()) {
                                    continue;
                                }
                                // A fresh SHRoom with only an id and a name is attached as each
                                // device's extra, so devices in the same room share one object.
                                SHRoom shRoom = new SHRoom();
                                shRoom.setId(room.id);
                                shRoom.setName(room.name);
                                Iterator<SHBaseDevice> iterator = deviceList.iterator();
                                while (iterator.hasNext()) {
                                    SHBaseDevice device = iterator.next();
                                    if (room.deviceIds.contains(device.getDeviceId())) {
                                        device.setExtra(shRoom);
                                        result.add(device);
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        return result;
                    }
                })
                .compose(RxSchedulers.<List<SHBaseDevice>>applySchedulers())
                .subscribe(new DefaultApiObserver<List<SHBaseDevice>>() {
                    @Override
                    public void onSuccess(List<SHBaseDevice> result) {
                        if (isViewValid()) {
                            getView().getTargetHomeDevices(result);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }
}

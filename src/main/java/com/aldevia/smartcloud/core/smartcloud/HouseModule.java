/*
 * Exposes the house, room, member and address operations as observables, each running one task on
 * the shared network executor from SmartCloudHelper and wrapping its value in an RxResult with
 * code 0. Inside each task the call is routed to the cloud-backed house interface when the account
 * is logged in and to the no-authorize interface otherwise. Operations that change state post a
 * matching event through SmartCloudHelper, and only after the interface call has returned, so a
 * thrown CloudException ends the task before any event is sent. Deleting or leaving the selected
 * house also moves the context's current selection before the event goes out.
 */
package com.aldevia.smartcloud.core.smartcloud;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.base.house.IHouseInterface;
import com.aldevia.smartcloud.core.base.house.IHouseModule;
import com.aldevia.smartcloud.core.common.bean.AbortHouse;
import com.aldevia.smartcloud.core.common.bean.CreateHouse;
import com.aldevia.smartcloud.core.common.bean.CreateRoom;
import com.aldevia.smartcloud.core.common.bean.DelUserHouses;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DistrictCode;
import com.aldevia.smartcloud.core.common.bean.EditRoom;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeatherInfo;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.HousesManagerTransfer;
import com.aldevia.smartcloud.core.common.bean.JoinHouse;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseMemberInfo;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseName;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.QRCodeHousesTransfer;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;
import com.aldevia.smartcloud.core.common.event.house.AbortHouseEvent;
import com.aldevia.smartcloud.core.common.event.house.CreateHouseSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.CreateRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.DelHouseMemberEvent;
import com.aldevia.smartcloud.core.common.event.house.DelUserHousesEvent;
import com.aldevia.smartcloud.core.common.event.house.DeleteRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.EditRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.HouseAddressAndWeatherConfigEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseMemberInfoEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseNameEvent;
import com.aldevia.smartcloud.core.common.event.house.RoomListSeqEvent;
import com.aldevia.smartcloud.core.smartcloud.bench.AccountNoAuthorizeHouseInterface;
import com.aldevia.smartcloud.core.smartcloud.bench.HouseInterfaceWrapper;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.List;

public class HouseModule implements IHouseModule {

    /**
     * Read on every operation to decide which house interface serves it; HouseInterface receives
     * the same manager at construction.
     */
    private final CloudAPIManager mCloudAPIManager;

    /**
     * Serves logged-in calls: the cloud-backed HouseInterface inside HouseInterfaceWrapper.
     */
    private final IHouseInterface mHouseInterface;
    /**
     * Serves every call made while isLoggedIn() is false.
     */
    private final IHouseInterface mNoAuthorizeHouseInterface;

    public HouseModule(CloudAPIManager cloudAPIManager) {
        mCloudAPIManager = cloudAPIManager;
        mHouseInterface = new HouseInterfaceWrapper(new HouseInterface(cloudAPIManager));
        mNoAuthorizeHouseInterface = new AccountNoAuthorizeHouseInterface();
    }

    /**
     * Called inside each task body rather than when the observable is built, so the login state
     * that counts is the one at the moment the task runs.
     */
    private IHouseInterface getHouseInterface() {
        return mCloudAPIManager.isLoggedIn() ? mHouseInterface : mNoAuthorizeHouseInterface;
    }

    @Override
    public XObservable<List<Houses>> getHousesAndRooms() {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            // Null house id here; the overload below forwards a caller-supplied id to the same
            // interface method.
            List<Houses> housesAndRooms = getHouseInterface().getHousesAndRooms(null);
            return new RxResult<>(0, housesAndRooms);
        }).execute();
    }

    @Override
    public XObservable<List<Houses>> getHousesAndRooms(Long houseId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            List<Houses> housesAndRooms = getHouseInterface().getHousesAndRooms(houseId);
            return new RxResult<>(0, housesAndRooms);
        }).execute();
    }

    @Override
    public XObservable<List<HouseInfo>> getHousesInfoList(int pageIndex, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            // Page index and size go through unchecked; any range rules belong to the interface
            // behind getHouseInterface().
            List<HouseInfo> data = getHouseInterface().getHousesInfoList(pageIndex, pageSize);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<CreateHouse> createHouse(String houseName) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(CreateHouse.class).run(() -> {
            // If createHouse throws, the lines below never run, so no CreateHouseSuccessEvent is
            // posted for a house that was not created.
            CreateHouse data = getHouseInterface().createHouse(houseName);
            CreateHouseSuccessEvent event = CreateHouseSuccessEvent.newEvent(CreateHouseSuccessEvent.class, 0, 0);
            // The event's house id comes from the server response, because the caller only
            // supplied a name.
            event.setHouseId(data.getHouseId());
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<HouseDetail> getHouseDetail(Long houseId, boolean getLatest) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(HouseDetail.class).run(() -> {
            // getLatest is forwarded as is; this method adds no caching of its own.
            HouseDetail data = getHouseInterface().getHouseDetail(houseId, getLatest);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<List<Room>> getHousesRoomList(Long houseId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            List<Room> data = getHouseInterface().getHousesRoomList(houseId);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<ShareHouse> shareHouse(Long houseId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(ShareHouse.class).run(() -> {
            ShareHouse data = getHouseInterface().shareHouse(houseId);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<JoinHouse> joinHouse(String code) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(JoinHouse.class).run(() -> {
            JoinHouse data = getHouseInterface().joinHouse(code);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<HouseAddressAndWeatherInfo> getHouseAddressAndWeatherInfo(Long houseId) {
        // The only three operations that set BACKGROUND_THREAD are this one,
        // getAllCityDistrictCodes and getDistrictCodeByLngAndLat; all others keep the executor's
        // default thread mode.
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(HouseAddressAndWeatherInfo.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    HouseAddressAndWeatherInfo data = getHouseInterface().getHouseAddressAndWeatherInfo(houseId);
                    return new RxResult<>(0, data);
                }).execute();
    }

    @Override
    public XObservable<ModifyHouseName> modifyHouseName(Long houseId, String houseName) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(ModifyHouseName.class).run(() -> {
            ModifyHouseName data = getHouseInterface().modifyHouseName(houseId, houseName);
            // Unlike createRoom, this event is filled from the caller's arguments rather than from
            // the ModifyHouseName response.
            ModifyHouseNameEvent event = ModifyHouseNameEvent.newEvent(ModifyHouseNameEvent.class, 0, 0);
            event.setHouseId(houseId);
            event.setHouseName(houseName);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<CreateRoom> createRoom(Long houseId, String roomName, List<Device> deviceList) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(CreateRoom.class).run(() -> {
            CreateRoom data = getHouseInterface().createRoom(houseId, roomName, deviceList);
            CreateRoomEvent event = CreateRoomEvent.newEvent(CreateRoomEvent.class, 0, 0);
            // House id, room id and room name are taken from the response, so listeners get the
            // room id the server assigned.
            event.setHouseId(data.getHouseId());
            event.setRoomId(data.getRoomId());
            event.setRoomName(data.getRoomName());
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<EditRoom> editRoom(Long houseId, Long roomId, String roomName, List<Device> deviceList) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(EditRoom.class).run(() -> {
            EditRoom data = getHouseInterface().editRoom(houseId, roomId, roomName, deviceList);
            // Replaces the response's device list with copies of the caller's devices, dropping
            // those that XObjectUtils reports as empty, so the returned EditRoom shows exactly
            // what was submitted.
            data.setDeviceList(Stream.of(deviceList).map(Device::copy).filter(i -> !XObjectUtils.isEmpty(i)).toList());
            EditRoomEvent event = EditRoomEvent.newEvent(EditRoomEvent.class, 0, 0);
            event.setHouseId(data.getHouseId());
            event.setRoomId(data.getRoomId());
            event.setRoomName(data.getRoomName());
            // A second copy pass builds the event's list, so the event and the returned EditRoom
            // hold separate Device objects.
            event.setDeviceList(Stream.of(deviceList).map(Device::copy).filter(i -> !XObjectUtils.isEmpty(i)).toList());
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<Object> deleteRoom(Long houseId, Long roomId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class).run(() -> {
            // Nothing comes back from deleteRoom; the result below carries only the code, and the
            // event is built entirely from the arguments.
            getHouseInterface().deleteRoom(houseId, roomId);
            DeleteRoomEvent event = DeleteRoomEvent.newEvent(DeleteRoomEvent.class, 0, 0);
            event.setHouseId(houseId);
            event.setRoomId(roomId);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0);
        }).execute();
    }

    @Override
    public XObservable<AbortHouse> userAbortHouse(Long houseId, Long memberId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(AbortHouse.class).run(() -> {
            AbortHouse data = getHouseInterface().userAbortHouse(houseId, memberId);
            // The selection moves to the response's preHouseId only when the house being left is
            // the one currently selected, and this happens before the event is posted, so any
            // listener reading the context already sees the new selection.
            if (XObjectUtils.equals(houseId, SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID()))
                SmartCloudHelper.getInstance().getSmartCloudContext().setCurrentSelectHouseID(data.getPreHouseId());

            AbortHouseEvent event = AbortHouseEvent.newEvent(AbortHouseEvent.class, 0, 0);
            event.setHouseId(houseId);
            event.setMemberId(memberId);
            event.setPreHouseId(data.getPreHouseId());
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<DelUserHouses> deleteUserHouse(Long houseId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(DelUserHouses.class).run(() -> {
            DelUserHouses data = getHouseInterface().deleteUserHouse(houseId);
            // Same rule as userAbortHouse: only a deletion of the currently selected house moves
            // the selection to preHouseId.
            if (XObjectUtils.equals(houseId, SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID()))
                SmartCloudHelper.getInstance().getSmartCloudContext().setCurrentSelectHouseID(data.getPreHouseId());

            // Unlike AbortHouseEvent, this event carries only the house id, not the preHouseId.
            DelUserHousesEvent event = DelUserHousesEvent.newEvent(DelUserHousesEvent.class, 0, 0);
            event.setHouseId(houseId);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<Object> delHouseMember(Long memberId) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class).run(() -> {
            // The result below carries a new Object as data, where deleteRoom's result carries
            // none.
            getHouseInterface().delHouseMember(memberId);

            DelHouseMemberEvent event = DelHouseMemberEvent.newEvent(DelHouseMemberEvent.class, 0, 0);
            event.setMemberId(memberId);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, new Object());
        }).execute();
    }

    @Override
    public XObservable<ModifyHouseMemberInfo> modifyHouseMemberInfo(Long memberId, String remarks) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(ModifyHouseMemberInfo.class).run(() -> {
            ModifyHouseMemberInfo data = getHouseInterface().modifyHouseMemberInfo(memberId, remarks);

            ModifyHouseMemberInfoEvent event = ModifyHouseMemberInfoEvent.newEvent(ModifyHouseMemberInfoEvent.class, 0, 0);
            // Member id and remarks are read back from the response rather than taken from the
            // arguments.
            event.setMemberId(data.getMemberId());
            event.setRemarks(data.getRemarks());
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<Object> saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeqList) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class).run(() -> {
            // The posted event holds only the house id; the submitted order is not included in it.
            getHouseInterface().saveRoomListSeq(houseId, roomListSeqList);

            RoomListSeqEvent event = RoomListSeqEvent.newEvent(RoomListSeqEvent.class, 0, 0);
            event.setHouseId(houseId);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0, new Object());
        }).execute();
    }

    @Override
    public XObservable<QRCodeHousesTransfer> createHousesTransferCommon(Long houseId, String targetMemberAccount, String targetUserName, String targetUserContact) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(QRCodeHousesTransfer.class).run(() -> {
            // No server call: the transfer payload is built locally with an expiry ten minutes
            // ahead, e.g. a current time of 1,000,000 ms gives a validTime of 1,600,000 ms.
            long currentTimeMillis = System.currentTimeMillis();
            long validTime = currentTimeMillis + 10 * 60 * 1000;
            HousesManagerTransfer data = new HousesManagerTransfer(houseId, targetMemberAccount, targetUserName, targetUserContact, validTime);
            // The returned QRCodeHousesTransfer wraps this payload; JdQrCodeHelper reads the same
            // type back when a transfer code is scanned.
            QRCodeHousesTransfer qrCodeHousesTransfer = new QRCodeHousesTransfer(data);
            return new RxResult<>(0, qrCodeHousesTransfer);
        }).execute();
    }

    @Override
    public XObservable<Object> housesManagerTransferCommon(Long houseId, String targetPhone, String targetMemberAccount) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class).run(() -> {
            // A phone number takes priority: when both targetPhone and targetMemberAccount are
            // non-empty, only the phone path is used.
            if (!TextUtils.isEmpty(targetPhone)) {//手动填写账号
                getHouseInterface().housesManagerTransfer(houseId, targetPhone);

            } else if (!TextUtils.isEmpty(targetMemberAccount)) {//二维码账号
                getHouseInterface().housesManagerTransferCommon(houseId, targetMemberAccount);

            } else {
                // With neither target given, the task fails with this business error and no
                // HousesTransferSuccessEvent is posted.
                throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_SMART_BUSINESS_ERROR);
            }

            HousesTransferSuccessEvent event = HousesTransferSuccessEvent.newEvent(HousesTransferSuccessEvent.class, 0, 0);
            event.setHousesId(houseId);
            SmartCloudHelper.getInstance().post(event);
            return new RxResult<>(0);
        }).execute();
    }

    @Override
    public XObservable<List<HousesManagerRecords>> housesManagerTransferRecords(Long houseId, String userPin) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            // The full record list is returned whether or not the event below is posted.
            List<HousesManagerRecords> data = getHouseInterface().getHousesManagerTransferRecords(houseId);
            // The event is posted only when the newest record hands the house over from userPin,
            // so a fetch that finds no transfer by this admin posts none.
            Optional<HousesManagerRecords> newest = Stream.of(data).max((a, b) -> Long.compare(a.getGmtCreate(), b.getGmtCreate()));
            // TextUtils.equals is null-safe, so a null userPin matches a newest record whose pin
            // is also null; an empty list yields an empty Optional and no event.
            if (newest.isPresent() && TextUtils.equals(newest.get().getUserPin(), userPin)) {
                HousesTransferSuccessEvent event = HousesTransferSuccessEvent.newEvent(HousesTransferSuccessEvent.class, 0, 0);
                event.setHousesId(houseId);
                SmartCloudHelper.getInstance().post(event);
            }
            return new RxResult<>(0, data);
        }).execute();
    }

    @Override
    public XObservable<List<Provinces>> getAllCityDistrictCodes() {
        // Here threadMode is applied after passing the lambda, while the other background methods
        // set it before run; all three end with BACKGROUND_THREAD.
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(() -> {
                    List<Provinces> data = getHouseInterface().getAllCityDistrictCodes();
                    return new RxResult<>(0, data);
                })
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .execute();
    }

    @Override
    public XObservable<DistrictCode> getDistrictCodeByLngAndLat(double lng, double lat) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(DistrictCode.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    // Longitude is passed before latitude, in the same order as this method's
                    // parameters.
                    DistrictCode data = getHouseInterface().getDistrictCodeByLngAndLat(lng, lat);
                    return new RxResult<>(0, data);
                })
                .execute();
    }

    @Override
    public XObservable<Object> saveHouseAddressAndWeatherConfig(HouseAddressAndWeather info) {
        return SmartCloudHelper.getInstance().getXExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // Any value this call returns is ignored; the event below carries the caller's
                    // info argument rather than server data.
                    getHouseInterface().saveHouseAddressAndWeatherConfig(info);
                    HouseAddressAndWeatherConfigEvent event = HouseAddressAndWeatherConfigEvent.newEvent(HouseAddressAndWeatherConfigEvent.class, 0, 0);
                    event.setConfig(info);
                    SmartCloudHelper.getInstance().post(event);
                    return new RxResult<>(0);
                })
                .execute();
    }

}

/*
 * Manages an installer's device points for one house: it loads them, installs or uninstalls a
 * device on a point, and deletes points. Loading goes through a DeviceListPresenter whose view is
 * the inner adapter. When the family's device list arrives, the adapter fetches the detail of the
 * house stored by getDevicePoints. It converts the rooms and points, replaces the installer caches
 * and reports to the view. Install, uninstall and delete read and update the installer
 * device-point cache, keyed by point id, so getDevicePoints should have filled it first for
 * requests to carry the point id and room.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.presenter;

import android.text.TextUtils;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.HouseDevicePoint;
import cn.aldevia.estate.api.models.houseapi.HouseDevicePointAttribute;
import cn.aldevia.estate.api.models.houseapi.HouseRoom;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallDevice;
import cn.aldevia.estate.api.models.houseapi.response.ResponseGetHouseDetail;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantDevicePointInstallContact;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssistantDevicePointInstallPresenterImpl extends BasePresenter<AssistantDevicePointInstallContact.View> implements AssistantDevicePointInstallContact.Presenter {

    /**
     * Set by getDevicePoints and read later, asynchronously, when the device list callback fetches
     * the house detail; a newer call replaces it before an older fetch starts.
     */
    String houseId = null;
    /**
     * Its view is a DeviceListViewImpl, so its list results and failures come back to the inner
     * class, not straight to the screen.
     */
    DeviceListPresenter deviceListPresenter;

    @Override
    public void deleteDevicePoint(String houseId, final String dependenceId) {
        // On success the point is dropped from the cache and its id is returned in the Result; on
        // failure the view gets the error.
        EstateApiRepository.getInstance().deleteHouseAssistantDeleteDevicePoint(houseId, dependenceId).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The cache is updated before the view check, so it stays in step with the server
                // even if the screen has gone.
                DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().removeByKey(dependenceId);
                if (isViewValid()) {
                    getView().deleteDevicePointResult(new Result<>(dependenceId));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().deleteDevicePointResult(new Result<>(error));
                }
            }
        });
    }

    public AssistantDevicePointInstallPresenterImpl(AssistantDevicePointInstallContact.View view) {
        super(view);
        // The adapter wraps the same view, so base view behaviour is shared while list results are
        // redirected to this presenter.
        deviceListPresenter = new DeviceListPresenter(new DeviceListViewImpl(view));
    }

    @Override
    public void getDevicePoints(String houseId, String familyId) {
        this.houseId = houseId;
        // Only the device list is requested here; the house detail follows in
        // DeviceListViewImpl.getDeviceList and uses the houseId assigned above, so that assignment
        // must come first.
        deviceListPresenter.getHomeDeviceList(familyId);
    }

    @Override
    public void installDevice2DevicePoint(String houseId, final String dependenceId, final String deviceId) {
        // Type 1 is passed here for install and type 2 for uninstall; both share one request
        // builder.
        createInstallDeviceObservable(1, houseId, dependenceId, deviceId).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewValid()) {
                    // This cache update sits inside the view check, so it is skipped when the view
                    // is no longer valid.
                    SHBaseDevice device = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(dependenceId);
                    if (device != null) {
                        device.setInstallDeviceId(deviceId);
                        DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().put(device);
                    }

                    // The view receives a new object carrying only the point id and the installed
                    // device id, not the cached point.
                    SHBaseDevice shBaseDevice = new SHBaseDevice();
                    shBaseDevice.setDeviceId(dependenceId);
                    shBaseDevice.setInstallDeviceId(deviceId);

                    getView().installDevice2DevicePointResult(new Result<SHBaseDevice>(shBaseDevice));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().installDevice2DevicePointResult(new Result<SHBaseDevice>(error));
                }
            }
        });
    }

    @Override
    public void uninstallDeviceFromDevicePoint(String houseId, final String dependenceId, String deviceId) {
        // On success the cached point is cleared of its installed device; no view callback is made.
        createInstallDeviceObservable(2, houseId, dependenceId, deviceId).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                SHBaseDevice device = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(dependenceId);
                if (device != null) {
                    device.setInstallDeviceId(null);
                    DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().put(device);
                }
            }

            // Failures are ignored and the cached point keeps its installed device.
            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
            }
        });
    }

    /**
     * The point id and room come from the cached point; if dependenceId is not cached both are
     * sent as null. deviceId goes through Integer.valueOf, so "42" becomes 42, while a non-numeric
     * or null value throws here, before any request is made.
     */
    private Observable<String> createInstallDeviceObservable(int type, String houseId, String dependenceId, String deviceId) {
        SHBaseDevice sourceData = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(dependenceId);

        HouseDevicePoint houseDevicePoint = new HouseDevicePoint();
        houseDevicePoint.id = sourceData != null ? sourceData.getDeviceId() : null;
        houseDevicePoint.roomId = sourceData != null ? sourceData.getInstallRoomId() : null;
        houseDevicePoint.deviceId = Integer.valueOf(deviceId);

        RequestHouseModifyDevicePointInstallDevice request = new RequestHouseModifyDevicePointInstallDevice(type, Arrays.asList(houseDevicePoint));

        return EstateApiRepository.getInstance().putHouseAssistantModifyDevicePointInstallDevice(houseId, request);
    }

    /**
     * Receives DeviceListPresenter callbacks and turns them into device-point results for this
     * presenter's view.
     */
    class DeviceListViewImpl extends DeviceListContract.ViewImpl {

        DeviceListViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void onFailed(int code, String message) {
            // The list failure's code and message become the Result passed to
            // getDevicePointsResult.
            if (AssistantDevicePointInstallPresenterImpl.this.isViewValid()) {
                AssistantDevicePointInstallPresenterImpl.this.getView().getDevicePointsResult(new Result<List<SHBaseDevice>>(code, message));
            }
        }

        @Override
        public void getDeviceList(List<SHBaseDevice> data) {
            EstateApiRepository.getInstance().getHouseDetail(AssistantDevicePointInstallPresenterImpl.this.houseId)
                    .map(new Function<ResponseGetHouseDetail, List<SHBaseDevice>>() {
                        @Override
                        public List<SHBaseDevice> apply(ResponseGetHouseDetail responseGetHouseDetail) throws Exception {
                            // Stays an empty immutable list when the response has no device
                            // points, so the cache is then replaced with an empty list.
                            List<SHBaseDevice> devices = Collections.emptyList();
                            List<SHRoom> rooms = new ArrayList<>();
                            Map<String, SHRoom> roomIds = new HashMap<>();

                            // Rooms are keyed by their id so that points can find their room
                            // below.
                            if (responseGetHouseDetail.data.rooms != null) {
                                for (HouseRoom room : responseGetHouseDetail.data.rooms) {
                                    SHRoom shRoom = new SHRoom();
                                    shRoom.setId(room.id);
                                    shRoom.setName(room.name);
                                    shRoom.setInstallRoomId(room.roomId);
                                    rooms.add(shRoom);
                                    roomIds.put(room.id, shRoom);
                                }
                            }

                            // The default room is registered under a null key with a null id.
                            // Points whose roomId is empty, which is mapped to null below, are
                            // attached to it. Without a default room those points join no room.
                            SHRoom defaultRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getDefaultRoom();
                            if (defaultRoom != null) {
                                SHRoom shRoom = new SHRoom();
                                shRoom.setId(null);
                                shRoom.setName(defaultRoom.getName());
                                shRoom.setInstallRoomId(defaultRoom.getId());
                                roomIds.put(null, shRoom);
                                rooms.add(shRoom);
                            }

                            // If several points are gateways, the last one in the response is
                            // kept.
                            String gatewayDeviceId = null;

                            if (responseGetHouseDetail.data.devicePoints != null) {
                                devices = new ArrayList<>();
                                Set<String> productIds = new HashSet<>();
                                for (HouseDevicePoint devicePoint : responseGetHouseDetail.data.devicePoints) {
                                    // Points with an empty id are skipped entirely: they get no
                                    // device, no room entry and no extend properties.
                                    if (!TextUtils.isEmpty(devicePoint.id)) {
                                        String roomId = TextUtils.isEmpty(devicePoint.roomId) ? null : devicePoint.roomId;
                                        ProductConfig pc = ProductConfigHelper.getInstance().getProductConfigByProductId(devicePoint.productId);
                                        String categoryId = pc != null ? pc.getCategoryId() : null;
                                        // A product with no config gives a null category, so the
                                        // point is treated as a non-gateway and marked online.
                                        boolean isGatewayDevice = TextUtils.equals(categoryId, "gateway");
                                        if (isGatewayDevice) {
                                            gatewayDeviceId = devicePoint.id;
                                        }

                                        SHBaseDevice device = new SHBaseDevice();
                                        device.setGatewayDevice(isGatewayDevice);
                                        device.setDeviceId(devicePoint.id);
                                        device.setProductId(devicePoint.productId);
                                        device.setDeviceName(devicePoint.name);
                                        device.setInstallFrom(devicePoint.from);
                                        // A deviceId of 0 means nothing is installed and becomes
                                        // null; 42 becomes "42".
                                        device.setInstallDeviceId(devicePoint.deviceId == 0 ? null : String.valueOf(devicePoint.deviceId));
                                        device.setInstallRoomId(roomId);
                                        device.setAuthority("RW");
                                        // infrared sensors and fresh air panels are marked offline
                                        device.setOnline(!TextUtils.equals("infrared_sensor", categoryId) && !TextUtils.equals("fresh_air_panel", categoryId));
                                        devices.add(device);

                                        // A roomId that matches no room leaves the point in
                                        // devices but in no room's id list.
                                        SHRoom shRoom = roomIds.get(roomId);
                                        if (shRoom != null) {
                                            shRoom.getDeviceIds().add(devicePoint.id);
                                        }

                                        productIds.add(devicePoint.productId);

                                        // Each field with both names set becomes a rename entry,
                                        // so field "temp" named "Temperature" yields {"temp":
                                        // {"rename": "Temperature"}}. Properties are saved per
                                        // point id only when the field list is non-empty.
                                        List<HouseDevicePointAttribute> fields = devicePoint.fields;
                                        if (!CommonUtil.isCollectionEmpty(fields)) {
                                            Map<String, Object> extendProperties = new HashMap<>();
                                            for (HouseDevicePointAttribute field : fields) {
                                                if (!TextUtils.isEmpty(field.field) && !TextUtils.isEmpty(field.fieldName)) {
                                                    Map<String, String> item = new HashMap<>();
                                                    item.put("rename", field.fieldName);
                                                    extendProperties.put(field.field, item);
                                                }
                                            }
                                            DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().saveDeviceExtendProperties(devicePoint.id, extendProperties);
                                        }
                                    }
                                }

                                // Called only when the response has device points, and it runs
                                // inside this mapping step.
                                AssistantDevicePointInstallPresenterImpl.this.deviceListPresenter.getAllDeviceTml();
                            }

                            // Both caches are replaced wholesale, and the gateway id may be set to
                            // null when no gateway point was found.
                            DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().replace(devices);
                            DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().setCurrentGatewayId(gatewayDeviceId);
                            RoomCacheManager.getInstance().getInstallerRoomCacheHelper().replace(rooms);

                            return devices;
                        }
                    })
                    .subscribe(new DefaultApiObserver<List<SHBaseDevice>>() {
                        @Override
                        public void onSuccess(List<SHBaseDevice> shBaseDevices) {
                            // Delivers the same list that was just written to the cache.
                            if (AssistantDevicePointInstallPresenterImpl.this.isViewValid()) {
                                AssistantDevicePointInstallPresenterImpl.this.getView().getDevicePointsResult(new Result<List<SHBaseDevice>>(shBaseDevices));
                            }
                        }

                        @Override
                        public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                            if (AssistantDevicePointInstallPresenterImpl.this.isViewValid()) {
                                AssistantDevicePointInstallPresenterImpl.this.getView().getDevicePointsResult(new Result<List<SHBaseDevice>>(error));
                            }
                        }
                    });
        }
    }
}

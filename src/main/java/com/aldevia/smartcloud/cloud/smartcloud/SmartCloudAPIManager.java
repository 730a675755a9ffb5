/*
 * Turns the cloud SDK's callback-based calls into blocking calls that either return a parsed
 * response object or throw CloudException. Most methods build a parameter map, start a request
 * through NetManager or one of the SDK managers, and then block the calling thread in lock until a
 * callback calls unLock or the request timeout runs out. The callback records its outcome in one
 * of two AtomicReferences, and ResponseAssertionAndResponse turns that pair into a return value or
 * an exception. JSON replies first pass through SmartErrorResponseAssertionTransformCloudError,
 * which maps the reply's status field to an error code before any body is parsed. One shared
 * instance from getInstance holds the two stateful SDK managers and the set of already released
 * locks.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.activate.ActivateManager;
import com.jd.smartcloudmobilesdk.activate.BindCallback;
import com.jd.smartcloudmobilesdk.activate.BindResult;
import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.devicecontrol.DeviceControlManager;
import com.jd.smartcloudmobilesdk.gateway.GatewayBindCallback;
import com.jd.smartcloudmobilesdk.gateway.GatewayBindError;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayManager;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.jd.smartcloudmobilesdk.ifttt.IFTTTManager;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.CloudResult;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;
import com.aldevia.smartcloud.cloud.request.EditRoomDeviceReq;
import com.aldevia.smartcloud.cloud.request.HouseAddressAndWeatherReq;
import com.aldevia.smartcloud.cloud.request.QueryFirmwareRsp;
import com.aldevia.smartcloud.cloud.request.RoomListSeqReq;
import com.aldevia.smartcloud.cloud.request.RoomListSeqReqBean;
import com.aldevia.smartcloud.cloud.response.ActivateBindDeviceRsp;
import com.aldevia.smartcloud.cloud.response.AllDevicesByHouseRsp;
import com.aldevia.smartcloud.cloud.response.CategoryListRsp;
import com.aldevia.smartcloud.cloud.response.CreateHouseRsp;
import com.aldevia.smartcloud.cloud.response.CreateRoomRsp;
import com.aldevia.smartcloud.cloud.response.DelHouseMemberRsp;
import com.aldevia.smartcloud.cloud.response.DelUserHousesRsp;
import com.aldevia.smartcloud.cloud.response.DeviceCardListRsp;
import com.aldevia.smartcloud.cloud.response.DeviceInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceOtaInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceOtaTipsRsp;
import com.aldevia.smartcloud.cloud.response.DevicePropertiesRsp;
import com.aldevia.smartcloud.cloud.response.DeviceSharedTokenRsp;
import com.aldevia.smartcloud.cloud.response.DeviceStreamAliasRsp;
import com.aldevia.smartcloud.cloud.response.DeviceUpgradeInfoRsp;
import com.aldevia.smartcloud.cloud.response.DistrictCodeBean;
import com.aldevia.smartcloud.cloud.response.EditRoomRsp;
import com.aldevia.smartcloud.cloud.response.HouseAddressAndWeatherInfoRsp;
import com.aldevia.smartcloud.cloud.response.HouseDetailRsp;
import com.aldevia.smartcloud.cloud.response.HouseInfoBean;
import com.aldevia.smartcloud.cloud.response.HouseInfoListRsp;
import com.aldevia.smartcloud.cloud.response.HousesAndRoomsRsp;
import com.aldevia.smartcloud.cloud.response.HousesBean;
import com.aldevia.smartcloud.cloud.response.HousesManagerRecordsBean;
import com.aldevia.smartcloud.cloud.response.JoinHouseRsp;
import com.aldevia.smartcloud.cloud.response.ModifyHouseMemberInfoRsp;
import com.aldevia.smartcloud.cloud.response.ModifyHouseNameRsp;
import com.aldevia.smartcloud.cloud.response.OtaProgressRsp;
import com.aldevia.smartcloud.cloud.response.ProductBean;
import com.aldevia.smartcloud.cloud.response.ProductDescRsp;
import com.aldevia.smartcloud.cloud.response.ProductManualRsp;
import com.aldevia.smartcloud.cloud.response.ProductOrBrandRsp;
import com.aldevia.smartcloud.cloud.response.ProductRsp;
import com.aldevia.smartcloud.cloud.response.ProvincesRsp;
import com.aldevia.smartcloud.cloud.response.RoomBean;
import com.aldevia.smartcloud.cloud.response.RoomInfoRsp;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.cloud.response.ShareHouseRsp;
import com.aldevia.smartcloud.cloud.response.StreamAliasBean;
import com.aldevia.smartcloud.cloud.response.SubDeviceBindStatusInfoBean;
import com.aldevia.smartcloud.cloud.response.SubDevicesRsp;
import com.aldevia.smartcloud.cloud.response.TertiaryCategoryRsp;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：SmartCloudAPI 工具类
 */

public class SmartCloudAPIManager {

    /**
     * Log tag for every XLog call in this class. Full response bodies are logged through XLog.e
     * whatever the outcome, so anything the server returns ends up in the log at error level.
     */
    private static final String TAG = "SmartCloudAPIManager";
    /**
     * The single shared instance. getInstance creates it lazily on first use, and nothing here
     * replaces it afterward.
     */
    private static SmartCloudAPIManager sSmartCloudAPIManager;
    /**
     * Stateful SDK manager that only activateBindDevice uses, through an instance call. Every
     * other request here goes through static SDK entry points, so this object and mGatewayManager
     * are the only SDK state the class keeps.
     */
    private final ActivateManager mActivateManager;
    /**
     * Gateway manager instance that only addSubDevice uses. getSubDevices calls the static
     * GatewayManager.getSubDevices instead and does not touch this field.
     */
    private final GatewayManager mGatewayManager;
    // Lock objects already released by unLock, so that a release made before lock waits is kept.
    private final Set<Object> mUnlocked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));


    /**
     * Private so that only getInstance can build the object. The two SDK managers are created here
     * once and shared by all callers of the singleton.
     */
    private SmartCloudAPIManager() {
        mActivateManager = new ActivateManager();
        mGatewayManager = new GatewayManager();
    }

    public static SmartCloudAPIManager getInstance() {
        // The first null check lets calls after creation skip the class monitor entirely. Only the
        // first callers that race to see null ever enter the synchronized block.
        if (sSmartCloudAPIManager == null) {
            synchronized (SmartCloudAPIManager.class) {
                // Checked again inside the monitor because two threads can both pass the outer
                // check. The second thread then sees the instance the first one built and does not
                // create another.
                if (sSmartCloudAPIManager == null)
                    sSmartCloudAPIManager = new SmartCloudAPIManager();
            }
        }
        // Every caller gets the same object, so mUnlocked and the two managers are shared across
        // all threads that use this class.
        return sSmartCloudAPIManager;
    }

    /**
     * 解锁，解开等待
     *
     * @param lock
     */
    void unLock(Object lock) {
        // Runs under the same monitor that lock waits on. The waiter's check of the set and its
        // wait therefore cannot interleave with the add and notify here, which would otherwise
        // lose the wake-up.
        synchronized (lock) {
            // The release is recorded before notifying. If the callback fires before the caller
            // has reached lock, nobody is waiting yet, and this entry lets lock return at once
            // instead of sleeping through the whole timeout.
            mUnlocked.add(lock);
            // Wakes the waiting caller. The waiter does not trust the wake-up alone: it re-checks
            // the set, so a spurious wake-up cannot end the wait early.
            lock.notifyAll();
        }
    }

    /**
     * 等待，等待消息的返回
     *
     * @param lock
     * @throws CloudException
     */
    void lock(Object lock) throws CloudException {
        // Holds the lock's monitor across each check and wait. wait gives up the monitor while it
        // sleeps, which is what allows unLock to enter and signal.
        synchronized (lock) {
            try {
                // The deadline is computed once so that repeated wake-ups do not restart the
                // timeout. Example: with a timeout T and a wake-up after 0.4T with no release,
                // remaining becomes 0.6T and the next wait lasts only that long.
                long deadline = System.currentTimeMillis() + SmartCloudAPIConstants.DEFAULT_REQUEST_TIMEOUT;
                long remaining = SmartCloudAPIConstants.DEFAULT_REQUEST_TIMEOUT;
                // remove both tests for a release and consumes it. The loop ends when a release is
                // found or no time is left. A timeout returns normally without an exception; the
                // untouched result reference is then null, so ResponseAssertionAndResponse reports
                // a general error.
                while (!mUnlocked.remove(lock) && remaining > 0) {
                    // A timed wait rather than an unbounded one, so a callback that never arrives
                    // blocks the caller for at most the configured request timeout.
                    lock.wait(remaining);
                    // remaining can drop to zero or below here, which ends the loop on the next
                    // check even when no release was recorded.
                    remaining = deadline - System.currentTimeMillis();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt while waiting surfaces as a CloudException with code -1001 instead
                // of an InterruptedException, so callers only need to handle the one checked
                // exception type.
                throw new CloudException(-1001);
            }
        }
    }

    /**
     * 的时候需要进行判断是否有返回
     */
    <T> T ResponseAssertionAndResponse(AtomicReference<CloudException> error, AtomicReference<T> result) throws CloudException {
        // An error object whose code is 0 counts as no error. In that case control falls through
        // to the result check rather than throwing it.
        if (error.get() != null && error.get().getError() != 0) {
            throw error.get();
        }
        // A null result covers a timeout, a callback that recorded neither outcome, and the
        // methods that parse a nested JSON string and find it empty. All of these become the same
        // general error.
        if (result.get() == null) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL);
        }
        // The reference is already typed T, so this cast has no effect at runtime. The void-style
        // methods store a plain marker object here and ignore the returned value.
        return (T) result.get();
    }

    /**
     * Smart 接口错误处理
     *
     * @param json
     * @throws CloudException
     */
    void SmartErrorResponseAssertionTransformCloudError(String json) throws CloudException {
        // Starts at 0, meaning success. It only reaches the final throw with a nonzero value when
        // a parse failure inside the try has replaced it with the general code.
        int error = 0;

        try {
            // Parses the whole reply. A body that is not JSON, or one without an integer status
            // field, throws JSONException, and that ends below as a general error.
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            // The status-to-code mapping lives in CloudErrorCode. A mapped value of 0 means the
            // request was accepted, and the method then returns without throwing.
            error = CloudErrorCode.smartCloudStatus2CloudError(status);
            if (error != 0) {
                // Both bounds are exclusive, so only statuses 30001 through 30019 become the
                // authorize error. Example: status 30005 throws the authorize error, while status
                // 30020 skips this branch and takes the business-error path with the server's
                // errorInfo, as long as its mapped code is nonzero.
                if (status > 30000 && status < 30020) {
                    throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_JD_SDK_AUTHORIZE_ERROR);
                }
                // getJSONObject throws when the error key is missing or is not an object. That
                // JSONException is caught below, so such a reply yields a general error rather
                // than a business error.
                JSONObject jErrorObject = jsonObject.getJSONObject("error");
                // The server's errorInfo text becomes the message of the business error. getString
                // throws when the field is absent, which again turns the outcome into a general
                // error.
                String errorInfo = !XObjectUtils.isEmpty(jErrorObject) ? jErrorObject.getString("errorInfo") : "";
                throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_SMART_BUSINESS_ERROR, errorInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // CloudExceptions raised above are rethrown with their own codes. Anything else, such
            // as a JSON parse failure, is recorded as the general code and thrown after the catch.
            if (e instanceof CloudException) {
                throw (CloudException) e;
            } else {
                error = CloudErrorCode.EC_SMART_CLOUD_GENERAL;
            }
        }
        // Only parse failures reach this line with a nonzero code. Accepted statuses leave error
        // at 0, and rejected ones have already thrown inside the try.
        if (error != 0)
            throw new CloudException(error);

    }


    /**
     * 获得我的家库和家库下的设备信息
     *
     * @param houseId
     * @return
     */
    public List<HousesBean> getHousesAndRooms(Long houseId) throws CloudException {
        // A form-style parameter map handed to NetManager.post. A null houseId leaves the key out
        // entirely instead of sending a null value.
        Map<String, Object> params = new HashMap<>();
        if (houseId != null)
            params.put("houseId", houseId);
        // A fresh monitor for each call. Concurrent requests therefore never wake each other, and
        // each entry in mUnlocked belongs to exactly one request.
        final Object lock = new Object();
        // Written by the callback thread and read by the caller after lock returns. The atomic
        // references make the callback's writes visible to the waiting thread.
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<HousesBean>> result = new AtomicReference<>();
        // post returns at once. The reply arrives later through the callback, which is why the
        // method has to block in lock before it can return a result.
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_AND_ROOMS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    // The status check comes first, so a rejected request never reaches bean
                    // parsing and its CloudException carries the mapped code.
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Parsed directly into HousesAndRoomsRsp instead of the CloudResult wrapper
                    // the other methods use. getResult then supplies the list that is returned.
                    HousesAndRoomsRsp rsp = XJSONUtils.jsonStrToObj(response, HousesAndRoomsRsp.class);
                    result.set(rsp.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A CloudException from the status check keeps its code. Other exceptions,
                    // such as Gson parse errors or a null rsp, collapse to the general code.
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    // In finally so that the caller is released even when parsing throws. Without
                    // it the caller would wait out the full timeout and then report a general
                    // error.
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                // The SDK's failure text s is dropped here. Each transport failure reaches the
                // caller as the same general code.
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        // Blocks the calling thread until one of the callbacks above calls unLock, or until the
        // request timeout passes.
        lock(lock);
        // Turns the recorded error or result into the return value. A timeout shows up here as a
        // null result.
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：获取房产下的全部设备
     *
     * @param houseId 房产id
     * @param roomId  房间id，为null时使用 -2
     */
    public AllDevicesByHouseRsp getAllDevicesByHouse(Long houseId, Long roomId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Key spelling differs between endpoints in this class, for example house_id here and
        // houseId in getHousesAndRooms. Keys must be copied from a method that uses the same URL.
        params.put("house_id", houseId);
        // A null roomId is sent as -2, the same substitution operatingHousesRoom makes. Example:
        // getAllDevicesByHouse(12L, null) sends house_id=12 and room_id=-2.
        params.put("room_id", roomId == null ? -2 : roomId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<AllDevicesByHouseRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_GET_ALL_DEVICES_BY_HOUSE, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // The anonymous TypeToken subclass keeps the generic argument at runtime. The
                    // parser can then build an AllDevicesByHouseRsp inside the CloudResult wrapper
                    // instead of a raw map.
                    CloudResult<AllDevicesByHouseRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<AllDevicesByHouseRsp>>() {
                    }.getType());
                    // The whole result object is returned. A reply without a result leaves the
                    // reference null, and the caller gets a general error.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取所有的家库列表
     *
     * @return
     */
    public List<HouseInfoBean> getHousesInfoList(int currentPage, int pageSize) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Paging values are passed on unchecked under currentPage and pageSize. getSceneList and
        // getCategoryList use different key names for the same idea.
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<HouseInfoBean>> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_INFO_LIST, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<HouseInfoListRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<HouseInfoListRsp>>() {
                    }.getType());
                    // Unwraps two levels. If the reply has no result object, getResult returns
                    // null and the NullPointerException is reported as a general error. A null
                    // house list becomes the same error through the result check.
                    result.set(cloudResult.getResult().getHouseList());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：新增空房产
     * 说明：此方法的主要作用就是，创建一个没有绑定任何设备的空房产
     *
     * @return
     */
    public CreateHouseRsp createHouse(String houseName) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Only the name is sent, so the new house starts with no devices bound to it.
        params.put("houseName", houseName);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<CreateHouseRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_CREATE_HOUSES, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<CreateHouseRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<CreateHouseRsp>>() {
                    }.getType());
                    // Returns the server's CreateHouseRsp as parsed. Its fields come entirely from
                    // the reply.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：拉取当前家库信息
     *
     * @param houseId
     * @param isNew
     * @return
     */
    HouseDetailRsp getHouseDetail(Long houseId, boolean isNew) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Unlike getHousesAndRooms, a null houseId is still stored in the map as a null value.
        // HashMap accepts null values, and how they are encoded is left to NetManager.
        params.put("houseId", houseId);
        params.put("isNew", 0);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<HouseDetailRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSE_DETAIL_COMMON, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<HouseDetailRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<HouseDetailRsp>>() {
                    }.getType());
                    // The full HouseDetailRsp is returned. This method is package-private, so only
                    // code in this package can call it.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：查询家库的房间
     *
     * @param houseId
     * @return
     */
    public List<RoomBean> getHousesRoomList(Long houseId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Sent as house_id. The reply's room list is the only part this method keeps.
        params.put("house_id", houseId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<RoomBean>> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_ALL_ROOMS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<RoomInfoRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<RoomInfoRsp>>() {
                    }.getType());
                    // Only the rooms list is kept, and the rest of RoomInfoRsp is discarded. A
                    // missing result causes a NullPointerException, which is reported as a general
                    // error.
                    result.set(cloudResult.getResult().getRooms());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：分享家库
     *
     * @param houseId
     * @return
     * @throws CloudException
     */
    public ShareHouseRsp shareHouse(Long houseId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // As in getHousesAndRooms, a null houseId omits the key instead of sending null.
        if (houseId != null)
            params.put("houseId", houseId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ShareHouseRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_SHARE_HOUSE, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<ShareHouseRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<ShareHouseRsp>>() {
                    }.getType());
                    // The ShareHouseRsp is returned unchanged for the caller to use.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：加入家库
     *
     * @param token
     * @return
     */
    public JoinHouseRsp joinHouse(String token) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The token string is passed through unchanged. No format check is done before the
        // request.
        params.put("token", token);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<JoinHouseRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_JOIN_HOUSE, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<JoinHouseRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<JoinHouseRsp>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：修改家庭名称
     *
     * @param houseId
     * @param houseName
     * @return
     * @throws CloudException
     */
    public ModifyHouseNameRsp modifyHouseName(final Long houseId, final String houseName) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Both arguments are final because the callback below reads them after the method has
        // handed off the request.
        params.put("houseId", houseId);
        params.put("houseName", houseName);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ModifyHouseNameRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_MODIFY_HOUSE_NAME, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // The reply body is not parsed past the status check. The returned object
                    // echoes the arguments, so it shows what was requested rather than anything
                    // read back from the server.
                    ModifyHouseNameRsp entity = new ModifyHouseNameRsp();
                    entity.setHouseId(houseId);
                    entity.setHouseName(houseName);
                    result.set(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 创建房间
     *
     * @param houseId    房产ID
     * @param roomName   房间名称
     * @param deviceList 房间设备信息数组
     * @return
     */
    public CreateRoomRsp createRoom(Long houseId, String roomName, List<EditRoomDeviceReq> deviceList) throws CloudException {
        // Passes a null roomId, so operatingHousesRoom takes its add-new branch. The resulting
        // EditRoomRsp is then converted into a CreateRoomRsp by CloudDataTransform.
        return CloudDataTransform.getCreateRoomRsp(operatingHousesRoom(houseId, null, roomName, deviceList));
    }


    /**
     * 修改房间信息
     *
     * @param houseId    房产ID
     * @param roomId     房间id
     * @param roomName   房间名称
     * @param deviceList 房间设备信息数组
     * @return
     */
    public EditRoomRsp editRoom(Long houseId, Long roomId, String roomName, List<EditRoomDeviceReq> deviceList) throws CloudException {
        // A straight pass-through. A null roomId here takes the same add-new branch, so editRoom
        // with no room id creates a room instead of editing one.
        return operatingHousesRoom(houseId, roomId, roomName, deviceList);
    }


    /**
     * 编辑(但房间id为null时新增)房间信息
     *
     * @param houseId    房产id
     * @param roomId     房间id
     * @param roomName   房间名称
     * @param deviceList 房间设备信息数组
     * @return
     */
    public EditRoomRsp operatingHousesRoom(Long houseId, Long roomId, String roomName, List<EditRoomDeviceReq> deviceList) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        // -2 stands in for a missing room id, matching getAllDevicesByHouse.
        params.put("room_id", roomId == null ? -2 : roomId);
        // The device list goes into the map as objects. Because the whole map is serialized to
        // JSON below, the list travels as a nested array rather than as a flattened string.
        params.put("devices", deviceList);
        params.put("room_name", roomName);
        // add_new is only present when creating. An edit leaves the key out instead of sending
        // false.
        if (roomId == null)
            params.put("add_new", true);
        // The map is serialized here only for logging and then serialized again for the request,
        // so the logged text and the sent body match.
        XLog.e(TAG, "param = " + XJSONUtils.objToJsonStr(params));
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<EditRoomRsp> result = new AtomicReference<>();
        // Uses the String overload of post. The server receives one JSON document that includes
        // the nested device array, not a flat parameter map.
        NetManager.post(SmartCloudAPIConstants.URL.URL_SAVE_ROOM_SETTING, XJSONUtils.objToJsonStr(params), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<EditRoomRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<EditRoomRsp>>() {
                    }.getType());
                    // The server's EditRoomRsp is returned for both the edit and the create path.
                    // createRoom converts it afterward.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 删除房间
     *
     * @param houseId
     * @param roomId
     * @throws CloudException
     */
    public void deleteRoom(Long houseId, Long roomId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        // roomId is sent as given. Unlike operatingHousesRoom, there is no -2 substitution for
        // null.
        params.put("room_id", roomId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_DELETE_ROOM, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // The endpoint returns no payload, so a non-null marker tells
                    // ResponseAssertionAndResponse that the call succeeded. Without it every
                    // successful delete would be reported as a general error.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        // The returned marker is discarded. Only a thrown exception reports failure from this void
        // method.
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：删除用户所在家库
     *
     * @param houseId
     * @return
     */
    public DelUserHousesRsp deleteUserHouse(final Long houseId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // houseId is final only for capture. The callback does not read it, and only the reply's
        // result is used.
        params.put("houseId", houseId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DelUserHousesRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_DELETE_USER_HOUSE, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DelUserHousesRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DelUserHousesRsp>>() {
                    }.getType());
                    // Returns the DelUserHousesRsp as parsed. A reply without a result becomes a
                    // general error.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：移除（删除）家库成员
     *
     * @param memberId
     * @return
     */
    public DelHouseMemberRsp delHouseMember(Long memberId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The member id is sent under the plain key id rather than a prefixed name.
        params.put("id", memberId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DelHouseMemberRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_DELETE_HOUSE_MEMBER, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DelHouseMemberRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DelHouseMemberRsp>>() {
                    }.getType());
                    // Returns the parsed DelHouseMemberRsp, or a general error when the reply
                    // carries no result.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：修改家庭成员信息（备注名）
     *
     * @param memberId
     * @param remarks
     * @return
     */
    public ModifyHouseMemberInfoRsp modifyHouseMemberInfo(Long memberId, String remarks) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("id", memberId);
        // remarks is sent as given, including null, since HashMap stores null values.
        params.put("remarks", remarks);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ModifyHouseMemberInfoRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_MODIFY_HOUSE_MEMBER_INFO, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Like modifyHouseName, the reply is only status-checked, and the returned
                    // object is built from the arguments rather than from server data.
                    ModifyHouseMemberInfoRsp entity = new ModifyHouseMemberInfoRsp();
                    entity.setMemberId(memberId);
                    entity.setRemarks(remarks);
                    result.set(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：保存房间排序列表
     *
     * @param houseId
     * @param rooms
     * @return
     */
    public void saveRoomListSeq(Long houseId, List<RoomListSeqReqBean> rooms) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The request bean sits under a json key, and the whole map is then serialized. Example:
        // the body looks like {"json":{...room order...}} rather than the bean's fields at top
        // level.
        params.put("json", new RoomListSeqReq(houseId, rooms));
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // JSON string body, as in operatingHousesRoom, so the bean stays nested rather than
        // flattened into form fields.
        NetManager.post(SmartCloudAPIConstants.URL.URL_SAVE_ROOM_LIST_SEQ, XJSONUtils.objToJsonStr(params), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Success marker for a void call, needed for the same reason as in deleteRoom.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取所有的市-区-街道信息
     *
     * @return
     */
    public ProvincesRsp getAllCityDistrictCodes() throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ProvincesRsp> result = new AtomicReference<>();
        // No parameters. IFTTTManager chooses the endpoint, and the callback follows the same
        // parse-and-release pattern as the NetManager calls.
        IFTTTManager.getAllCityDistrictCodes(new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // An extra marker line so this large reply is easy to find in the log.
                XLog.e(TAG, "----- getAllCityDistrictCodes() -----");
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<ProvincesRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<ProvincesRsp>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取定位街居委
     *
     * @param longitude
     * @param latitude
     * @return
     */
    public DistrictCodeBean getDistrictCodeByLongitudeAndLatitude(double longitude, double latitude) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Coordinates are boxed into the map without any range check. Out-of-range values reach
        // the server as they are.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DistrictCodeBean> result = new AtomicReference<>();
        IFTTTManager.getDistrictCodeByLongitudeAndLatitude(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DistrictCodeBean> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DistrictCodeBean>>() {
                    }.getType());
                    // The DistrictCodeBean is returned as parsed. A missing result becomes a
                    // general error.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 保存家库相关配置
     *
     * @param info
     * @throws CloudException
     */
    public void saveHouseAddressAndWeatherConfig(HouseAddressAndWeatherReq info) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // The request bean is serialized directly as the body with no wrapping key, unlike
        // saveRoomListSeq, which nests its bean under json.
        NetManager.post(SmartCloudAPIConstants.URL.URL_SAVE_HOUSE_ADDRESS_AND_WEATHER, XJSONUtils.objToJsonStr(info), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Success marker. The reply has nothing beyond its status.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：移交家库管理员-通过Token
     *
     * @param houseId
     * @param token
     * @return
     * @throws CloudException
     */
    public void housesManagerTransfer(Long houseId, String token) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        // The token argument travels under the source_pin key.
        params.put("source_pin", token);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_MANAGER_TRANSFER, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Void call, so a marker records success once the status check passes.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：移交家库管理员-通过uid
     *
     * @param houseId
     * @param sourceUid
     * @return
     * @throws CloudException
     */
    public void housesManagerTransferCommon(Long houseId, String sourceUid) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("house_id", houseId);
        // Same flow as housesManagerTransfer. The only difference is that the identifier goes
        // under source_uid to a separate URL.
        params.put("source_uid", sourceUid);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_MANAGER_TRANSFER_COMMON, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：获取家库的交接记录
     *
     * @param familyId
     * @return
     * @throws CloudException
     */
    public List<HousesManagerRecordsBean> getHousesManagerTransferRecords(Long familyId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The house is identified under family_id here, a third spelling beside houseId and
        // house_id.
        params.put("family_id", familyId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<HousesManagerRecordsBean>> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_HOUSES_MANAGER_TRANSFER_RECORDS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<List<HousesManagerRecordsBean>> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<List<HousesManagerRecordsBean>>>() {
                    }.getType());
                    // A null or empty list is turned into its own error code, so callers can tell
                    // "no transfer records" apart from a failed request. Example: a reply whose
                    // result is [] throws the no-records error from the caller's thread.
                    if (XObjectUtils.isEmpty(cloudResult.getResult())) {
                        // result stays null in this branch. ResponseAssertionAndResponse checks
                        // error first, so the specific code wins over the general null-result
                        // error.
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_NO_HOUSES_TRANSFER_RECORDS));
                    } else {
                        result.set(cloudResult.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取场景列表
     *
     * @param curPage
     * @param pageSize
     * @return
     * @throws CloudException
     */
    public SceneListRsp getSceneList(int curPage, int pageSize) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Paging here uses the curPage key, unlike currentPage in getHousesInfoList.
        params.put("curPage", curPage);
        params.put("pageSize", pageSize);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<SceneListRsp> result = new AtomicReference<>();
        IFTTTManager.getSceneList(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<SceneListRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<SceneListRsp>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                // Unlike the earlier methods, this failure callback logs the SDK's failure text
                // before mapping it to the general code.
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 执行场景
     *
     * @param houseId
     * @param sceneId
     * @return
     * @throws CloudException
     */
    public void executeScene(Long houseId, String sceneId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The scene id is always sent, while houseId is optional and omitted when null.
        params.put("scenario_id", sceneId);
        if (houseId != null) {
            params.put("houseId", houseId);
        }
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        IFTTTManager.executeScene(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Success marker, since running a scene returns no data this method uses.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 解析二维码
     *
     * @param qrCode
     * @return
     */
    public DeviceInfoRsp parseDeviceQRCode(String qrCode) throws CloudException {
        // Parsing happens locally in the SDK, with no request and no lock. The map is raw, so its
        // values are cast to String below.
        Map deviceMap = ConfigNetManager.parseQRCode(qrCode);

        // A null or empty map means the SDK could not read the code, which is reported as a QR
        // format error.
        if (XObjectUtils.isEmpty(deviceMap))
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_QR_CODE_INCORRECT_FORMAT);

        String deviceMac = (String) deviceMap.get("device_mac");
        String productUUID = (String) deviceMap.get("product_uuid");
        // Logs both the raw code and the decoded fields, which helps when a code fails the product
        // check below.
        XLog.e(TAG, "qrCode = " + qrCode + " , " + XJSONUtils.objToJsonStr(deviceMap));


        // The product uuid is required. The device MAC is not checked and may come back null or
        // empty in the returned DeviceInfoRsp.
        if (TextUtils.isEmpty(productUUID)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_QR_CODE_INCORRECT_FORMAT);
        }
        DeviceInfoRsp rsp = new DeviceInfoRsp();
        rsp.setDeviceMac(deviceMac);
        rsp.setProductUuid(productUUID);
        return rsp;
    }


    /**
     * 描述：根据产品uuid拉取产品信息
     *
     * @param productUUID
     * @return
     */
    public ProductRsp getProduct(String productUUID) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ProductRsp> result = new AtomicReference<>();
        // The SDK builds the request from the uuid. The callback then parses a CloudResult-wrapped
        // ProductRsp.
        ConfigNetManager.getProductByProductUuid(productUUID, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<ProductRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<ProductRsp>>() {
                    }.getType());
                    // The ProductRsp is returned as parsed. A missing result becomes a general
                    // error.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }

            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取产品详情
     *
     * @param productUuid
     * @return
     */
    public ProductDescRsp getProductDesc(String productUuid) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ProductDescRsp> result = new AtomicReference<>();

        ConfigNetManager.getProductDesc(productUuid, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Here the result field is itself a JSON string, so it is read as text first
                    // and parsed into ProductDescRsp in a second step.
                    CloudResult<String> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<String>>() {
                    }.getType());
                    XLog.e(TAG, "result = " + cloudResult.getResult());
                    // An empty or missing inner string leaves result null, and the caller then
                    // gets a general error rather than an empty ProductDescRsp.
                    if (!TextUtils.isEmpty(cloudResult.getResult()))
                        result.set(XJSONUtils.jsonStrToObj(cloudResult.getResult(), ProductDescRsp.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 激活并绑定设备
     *
     * @param wiFiScanDevice
     * @return
     * @throws CloudException
     */
    public ActivateBindDeviceRsp activateBindDevice(WiFiScanDevice wiFiScanDevice) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ActivateBindDeviceRsp> result = new AtomicReference<>();
        // Uses the ActivateManager instance held by this object. The callback has three outcomes
        // instead of the usual two.
        mActivateManager.activateBindDevice(wiFiScanDevice, new BindCallback() {
            @Override
            public void onSuccess(WiFiScanDevice wiFiScanDevice, BindResult bindResult) {
                XLog.e(TAG, "----- onSuccess() -----");
                XLog.e(TAG, "wiFiScanDevice = " + XJSONUtils.objToJsonStr(wiFiScanDevice));
                XLog.e(TAG, "bindResult = " + XJSONUtils.objToJsonStr(bindResult));
                // There is no JSON status check here. The SDK reports success through BindResult,
                // and four of its fields are copied into this class's response type.
                try {
                    ActivateBindDeviceRsp rsp = new ActivateBindDeviceRsp();
                    rsp.setBindStatus(bindResult.getBindStatus());
                    rsp.setFeedId(bindResult.getFeedId());
                    rsp.setDeviceMac(bindResult.getDeviceMac());
                    rsp.setDeviceName(bindResult.getDeviceName());
                    // A null bindResult throws on the first getter, and that NullPointerException
                    // is recorded as a general error.
                    result.set(rsp);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }

            }

            @Override
            public void onError(WiFiScanDevice wiFiScanDevice, String s) {
                XLog.e(TAG, "----- onError() -----");
                XLog.e(TAG, "s = " + s);
                // onError and onFailure both end as the same general code, so the caller cannot
                // tell them apart. Only the log keeps the SDK's text.
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }

            @Override
            public void onFailure(WiFiScanDevice wiFiScanDevice, String s) {
                XLog.e(TAG, "----- onFailure() -----");
                XLog.e(TAG, "s = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取子设备
     *
     * @param gatewayId
     * @return
     */
    public SubDevicesRsp getSubDevices(String gatewayId) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<SubDevicesRsp> result = new AtomicReference<>();
        // A static call on GatewayManager. The mGatewayManager field is not involved.
        GatewayManager.getSubDevices(gatewayId, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<SubDevicesRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<SubDevicesRsp>>() {
                    }.getType());
                    // Returns the SubDevicesRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取子设备是否已绑定Gateway
     *
     * @param list
     * @return
     */
    public List<SubDeviceBindStatusInfoBean> getBindStatusInfo(List<String> list) throws CloudException {
        XLog.e(TAG, "feedIdList = " + XJSONUtils.objToJsonStr(list));

        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<SubDeviceBindStatusInfoBean>> result = new AtomicReference<>();

        // The SDK takes an org.json JSONArray, so the list is converted by serializing it to text
        // and parsing it back.
        JSONArray feedIdJsonArray = null;

        try {
            feedIdJsonArray = new JSONArray(XJSONUtils.objToJsonStr(list));
        } catch (JSONException e) {
            e.printStackTrace();
            // If that conversion fails, an empty array is sent and the request still goes out.
            feedIdJsonArray = new JSONArray();
        }

        // Logs the array actually handed to the SDK, which can differ from the input list when the
        // fallback above was taken.
        XLog.e(TAG, "deviceList = " + XJSONUtils.objToJsonStr(feedIdJsonArray));

        ConfigNetManager.getBindStatus(feedIdJsonArray, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<List<SubDeviceBindStatusInfoBean>> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<List<SubDeviceBindStatusInfoBean>>>() {
                    }.getType());
                    // The returned list has one entry per status record in the reply. Its order
                    // and length come from the server.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：搜索三级品类
     * 说明：可以使用模糊搜索，能返回相关结果
     *
     * @param keyword
     * @return
     */
    public TertiaryCategoryRsp searchTertiaryCategory(String keyword) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The keyword is sent unmodified, with no trimming or empty check.
        params.put("keyword", keyword);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<TertiaryCategoryRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_SEARCH_TERTIARY_CATEGORY, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<TertiaryCategoryRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<TertiaryCategoryRsp>>() {
                    }.getType());
                    // Returns the TertiaryCategoryRsp as parsed. A missing result becomes a
                    // general error.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);

    }


    /**
     * 获取某个设备的属性
     *
     * @param feedId
     * @return
     */
    public List<DevicePropertiesRsp> getDeviceProperties(String feedId) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<DevicePropertiesRsp>> result = new AtomicReference<>();
        // The feed id is handed to the SDK, which builds the request itself.
        BusinessManager.getDeviceProperties(feedId, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // The result is a JSON array, so the TypeToken names List<DevicePropertiesRsp>
                    // inside CloudResult.
                    CloudResult<List<DevicePropertiesRsp>> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<List<DevicePropertiesRsp>>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 解绑设备
     *
     * @param feedId
     * @return
     * @throws CloudException
     */
    public void unbindDevice(final String feedId, boolean isQueryUserHouse) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // The boolean becomes the string flag "1" or "0", which is the form the SDK call takes.
        DeviceControlManager.unbindDevice(feedId, isQueryUserHouse ? "1" : "0", new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Success marker for the void unbind call.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 编辑设备名称
     *
     * @param feedId
     * @return
     * @throws CloudException
     */
    public void editDeviceName(final String feedId, final String deviceName) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // Both arguments go straight to the SDK. Only the reply's status decides success.
        DeviceControlManager.editDeviceName(feedId, deviceName, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }

    /**
     * 检测设备升级信息-v2
     */
    public DeviceUpgradeInfoRsp checkDeviceOTA_V2(final String feedIDS) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The version string 2.0 is fixed, and the feed ids go in as one string. The bean is
        // nested under a json key as in saveRoomListSeq.
        params.put("json", new QueryFirmwareRsp("2.0", feedIDS));
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceUpgradeInfoRsp> result = new AtomicReference<>();
        // Sent as one JSON string body, so the nested firmware query reaches the server intact.
        NetManager.post(SmartCloudAPIConstants.URL.URL_CHECK_DEVICE_UPGRADE_INFO, XJSONUtils.objToJsonStr(params), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DeviceUpgradeInfoRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DeviceUpgradeInfoRsp>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 检测某个设备的OTA信息
     *
     * @param feedId
     * @return
     */
    public DeviceOtaInfoRsp checkDeviceOTA(String feedId, String puid) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceOtaInfoRsp> result = new AtomicReference<>();
        // Both ids go to the SDK, and the reply is a CloudResult-wrapped DeviceOtaInfoRsp.
        BusinessManager.checkDeviceOTA(feedId, puid, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DeviceOtaInfoRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DeviceOtaInfoRsp>>() {
                    }.getType());
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取固件OTA提示
     *
     * @param productUuid
     * @return
     */
    public DeviceOtaTipsRsp getDeviceOtaTips(String productUuid, String familyId, int status) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("puid", productUuid);
        params.put("feed_id", familyId);
        // The int status argument is sent under the ota_version key.
        params.put("ota_version", status);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceOtaTipsRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_GET_PRODUCT_OTA_INFO, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<String> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<String>>() {
                    }.getType());
                    XLog.e(TAG, "result = " + cloudResult.getResult());
                    // As in getProductDesc, the result is a JSON string parsed in a second step.
                    // An empty string leaves result null and gives a general error.
                    if (!TextUtils.isEmpty(cloudResult.getResult()))
                        result.set(XJSONUtils.jsonStrToObj(cloudResult.getResult(), DeviceOtaTipsRsp.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取某个设备的OTA进度
     *
     * @param feedId
     * @param otaId
     * @return
     */
    public OtaProgressRsp getDeviceOtaProgress(String feedId, int otaId) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<OtaProgressRsp> result = new AtomicReference<>();
        // The SDK takes the OTA id as a string, so it is converted here. Example: otaId 7 is sent
        // as "7".
        BusinessManager.getDeviceOtaProgress(feedId, String.valueOf(otaId), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<OtaProgressRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<OtaProgressRsp>>() {
                    }.getType());
                    // Returns the OtaProgressRsp as parsed. Callers that poll progress receive a
                    // fresh object on each call.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 确认开始OTA
     *
     * @param feedId
     * @param otaId
     * @throws CloudException
     */
    public void startDeviceOTA(String feedId, int otaId) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // Same id conversion as getDeviceOtaProgress. No data is read back, so success is recorded
        // with a marker.
        BusinessManager.startDeviceOTA(feedId, String.valueOf(otaId), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取设备自定义的信息流拉取别名
     *
     * @return
     */
    public DeviceStreamAliasRsp getDeviceStreamAlias(String oId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // The oId argument is sent under the feedId key.
        params.put("feedId", oId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceStreamAliasRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_GET_DEVICE_STREAM_ALIAS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DeviceStreamAliasRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DeviceStreamAliasRsp>>() {
                    }.getType());
                    // Returns the DeviceStreamAliasRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 设置设备自定义的信息流拉取别名
     *
     * @param oId
     * @param proId
     * @throws CloudException
     */
    public void setDeviceStreamAlias(final String oId, final Long proId, List<StreamAliasBean> streamAliasBeans) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        params.put("feedId", oId);
        params.put("productId", proId);
        // The alias list is turned into a JSON string and stored as one form value. The server
        // therefore receives JSON text inside a single streamList field rather than separate
        // fields.
        params.put("streamList", XJSONUtils.objToJsonStr(streamAliasBeans));
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_SET_DEVICE_STREAM_ALIAS, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    // Success marker for the void call.
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                XLog.e(TAG, "onFailure response = " + s);
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取某个家库天气信息
     *
     * @return
     */
    public HouseAddressAndWeatherInfoRsp getHouseAddressAndWeatherInfo(Long houseId) throws CloudException {
        XLog.e(TAG, "houseId = " + houseId);
        // A null houseId falls back to the house currently selected in the shared cloud context.
        // The parameter can be reassigned here because the callback does not capture it.
        houseId = (null == houseId) ? SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID() : houseId;
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<HouseAddressAndWeatherInfoRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_GET_HOUSE_ADDRESS_AND_WEATHER_INFO, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<HouseAddressAndWeatherInfoRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<HouseAddressAndWeatherInfoRsp>>() {
                    }.getType());
                    // A reply with no result, or with an empty weather section, is reported as the
                    // weather-not-set error rather than returned. Callers can then tell an
                    // unconfigured house apart from a request failure.
                    if (cloudResult.getResult() != null && !XObjectUtils.isEmpty(cloudResult.getResult().getWeatherInfo())) {
                        result.set(cloudResult.getResult());
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_WEATHER_NO_SETTING));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：生成设备共享Token
     *
     * @param feedIdList
     * @return
     */
    public DeviceSharedTokenRsp generateDeviceSharedToken(List<String> feedIdList) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceSharedTokenRsp> result = new AtomicReference<>();
        // The feed id list is passed to the SDK as is. An empty list is not rejected here.
        BusinessManager.generateSharedToken(feedIdList, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<DeviceSharedTokenRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<DeviceSharedTokenRsp>>() {
                    }.getType());
                    // Returns the DeviceSharedTokenRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 描述：接收并绑定设备分享
     *
     * @param token
     * @throws CloudException
     */
    public void bindShareDevice(final String token) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<Object> result = new AtomicReference<>();
        // The token is passed through unchanged. Success is recorded with a marker because nothing
        // is read from the reply.
        BusinessManager.bindShareDevice(token, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    result.set(new Object());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取热门品类列表
     */
    public CategoryListRsp getCategoryList(int page, int pageSize) throws CloudException {
        Map<String, Object> paramMap = new HashMap<>();
        // Paging here uses the page and pageSize keys, a third naming scheme beside currentPage
        // and curPage.
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<CategoryListRsp> result = new AtomicReference<>();
        BusinessManager.getPopularCategoryList(paramMap, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<CategoryListRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<CategoryListRsp>>() {
                    }.getType());
                    // Returns the CategoryListRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }

    /**
     * 获取品类的品牌
     */
    public ProductOrBrandRsp getProductOrBrand(int page, int pageSize, String categoryId) throws CloudException {
        Map<String, Object> paramMap = new HashMap<>();
        // The category goes under cid, the same key getProductInfoList uses.
        paramMap.put("cid", categoryId);
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ProductOrBrandRsp> result = new AtomicReference<>();
        BusinessManager.getProductOrBrand(paramMap, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<ProductOrBrandRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<ProductOrBrandRsp>>() {
                    }.getType());
                    // Returns the ProductOrBrandRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }

    /**
     * 获取品牌下的产品
     */
    public List<ProductBean> getProductInfoList(int page, int pageSize, String categoryId, String brandId) throws CloudException {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("cid", categoryId);
        // Narrows the product list to a brand within the category. Both ids are sent as strings.
        paramMap.put("brand_id", brandId);
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<List<ProductBean>> result = new AtomicReference<>();
        BusinessManager.getProductInfos(paramMap, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<List<ProductBean>> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<List<ProductBean>>>() {
                    }.getType());
                    // A CloudResult-wrapped JSON array parsed into a list of ProductBean.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }

    /**
     * 获取某个品类的 产品说明书
     *
     * @return
     */
    public ProductManualRsp getProductManual(Long productId) throws CloudException {
        Map<String, Object> params = new HashMap<>();
        // Sent under product_id. The endpoint URL comes from SmartCloudAPIConstants.
        params.put("product_id", productId);
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<ProductManualRsp> result = new AtomicReference<>();
        NetManager.post(SmartCloudAPIConstants.URL.URL_GET_PRODUCT_MANUAL, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<ProductManualRsp> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<ProductManualRsp>>() {
                    }.getType());
                    // Returns the ProductManualRsp as parsed.
                    result.set(cloudResult.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 添加子设备
     *
     * @param mainGwDevice
     * @param subDevice
     * @return
     * @throws CloudException
     */
    public GatewayScanDevice addSubDevice(GatewayDevice mainGwDevice, GatewayScanDevice subDevice) throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<GatewayScanDevice> result = new AtomicReference<>();
        // Uses this object's GatewayManager instance. Its callback reports success, a bind error
        // with details, or a plain failure.
        mGatewayManager.addSubDevice(mainGwDevice, subDevice, new GatewayBindCallback() {
            @Override
            public void onSuccess(GatewayScanDevice gatewayScanDevice) {
                XLog.e(TAG, "onSuccess gatewayScanDevice = " + XJSONUtils.objToJsonStr(gatewayScanDevice));
                try {
                    // There is no JSON status check. The SDK's device object is returned as is,
                    // and a null device ends as a general error through the result check.
                    result.set(gatewayScanDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }
            }

            @Override
            public void onError(GatewayScanDevice gatewayScanDevice, GatewayBindError gatewayBindError) {

                XLog.e(TAG, "gatewayScanDevice = " + XJSONUtils.objToJsonStr(gatewayScanDevice));
                // The bind error is only logged. The caller receives the general code without the
                // gateway's error details.
                XLog.e(TAG, "gatewayBindError = " + XJSONUtils.objToJsonStr(gatewayBindError));
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }


    /**
     * 获取卡片列表
     *
     * @return
     * @throws CloudException
     */
    public DeviceCardListRsp getDeviceCardList() throws CloudException {
        final Object lock = new Object();
        final AtomicReference<CloudException> error = new AtomicReference<>();
        final AtomicReference<DeviceCardListRsp> result = new AtomicReference<>();
        // No parameters are sent. The card list is fetched for the session the SDK already holds.
        BusinessManager.getCardList(new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                XLog.e(TAG, "onSuccess response = " + response);
                try {
                    SmartErrorResponseAssertionTransformCloudError(response);
                    CloudResult<String> cloudResult = XJSONUtils.jsonStrToObj(response, new TypeToken<CloudResult<String>>() {
                    }.getType());
                    XLog.e(TAG, "result = " + cloudResult.getResult());
                    // The result is a nested JSON string, parsed a second time into
                    // DeviceCardListRsp. An empty string leaves result null and gives a general
                    // error.
                    if (!TextUtils.isEmpty(cloudResult.getResult()))
                        result.set(XJSONUtils.jsonStrToObj(cloudResult.getResult(), DeviceCardListRsp.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof CloudException) {
                        error.set((CloudException) e);
                    } else {
                        error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                    }
                } finally {
                    unLock(lock);
                }

            }

            @Override
            public void onFailure(String s) {
                error.set(new CloudException(CloudErrorCode.EC_SMART_CLOUD_GENERAL));
                unLock(lock);
            }
        });
        lock(lock);
        return ResponseAssertionAndResponse(error, result);
    }
}

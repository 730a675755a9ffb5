/*
 * Process-wide singleton that maps our home and device ids to Tuya ones and resolves them through
 * the Tuya SDK's cached data. setHomeIdMap records home pairs, and setTuyaHomeMap records every
 * device of a HomeBean. The getters look up the Tuya id, then ask TuyaHomeSdk.getDataInstance()
 * for the current bean, and return null when no mapping exists.
 */
package cn.aldevia.homekit.tuya.manager;

import androidx.collection.ArrayMap;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaDeviceManager {

    //维护一个<xlinkid,devid>Map
    private ArrayMap<String,String> deviceIdMap = new ArrayMap<>();

    /**
     * Our home id to Tuya home id; putting the same home id again replaces the earlier value.
     */
    private ArrayMap<String,Long> homeIdMap = new ArrayMap<>();

    public static TuyaDeviceManager getInstance() {
        return TuyaDeviceManager.Holder.INSTANCE;
    }

    public void setHomeIdMap(String xlinkHomeId, long tuyaHomeId){
        homeIdMap.put(xlinkHomeId, tuyaHomeId);
    }

    public void setTuyaHomeMap(HomeBean bean) {
        if (bean != null) {
            saveDeviceList(bean);
        }
    }



    public HomeBean getTuyaHome(String xlinkHomeId) {
        Long tuyaHomeId = homeIdMap.get(xlinkHomeId);
        if (tuyaHomeId == null) {
            return null;
        }
        return TuyaHomeSdk.getDataInstance().getHomeBean(tuyaHomeId);
    }

    public boolean hasTuyaHomeAttachTo(String xlinkHomeId) {
        return getTuyaHome(xlinkHomeId) != null;
    }

    public String getDeviceId(String xlinkDeviceId) {
        DeviceBean bean = getDeviceBean(xlinkDeviceId);
        return bean != null ? bean.getDevId() : null;
    }

    public DeviceBean getDeviceBean(String xlinkDeviceId) {
        String tuyaDeviceId = deviceIdMap.get(xlinkDeviceId);
        if (tuyaDeviceId != null) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(tuyaDeviceId);
        } else {
            return null;
        }
    }

    private void saveDeviceList(HomeBean bean) {
        // Once more than 256 entries are held, the whole map is cleared before this home's devices
        // are added. For example, at 257 entries a save leaves only the new home's devices.
        if (deviceIdMap.size() > 256) {
            deviceIdMap.clear();
        }
        if (bean != null && bean.getDeviceList() != null) {
            for (DeviceBean deviceBean : bean.getDeviceList()) {
                // Each device is keyed by its uuid, so a uuid seen again overwrites its earlier
                // devId.
                deviceIdMap.put(deviceBean.getUuid(), deviceBean.getDevId());
            }
        }
    }

    private TuyaDeviceManager(){}

    private static final class Holder {
        private static final TuyaDeviceManager INSTANCE = new TuyaDeviceManager();
    }
}

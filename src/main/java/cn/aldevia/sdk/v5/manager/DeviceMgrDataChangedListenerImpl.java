/*
 * Keeps the device manager and its persistent store in step with the in-memory device map. Single
 * and batched additions pass each tag to handleDeviceAdded. Single and batched removals delete
 * each tag from deviceStore when a store is set. Changes to existing entries are ignored.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.OnDataChangedListener;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class DeviceMgrDataChangedListenerImpl implements OnDataChangedListener<String, XDevice> {
    private final static String TAG = "DeviceMgrDataChangedListenerImpl";
    /**
     * Manager given at construction; every callback reaches handleDeviceAdded and deviceStore
     * through it.
     */
    private XLinkDeviceManager deviceManager;

    DeviceMgrDataChangedListenerImpl(XLinkDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public void onDataAdd(String deviceTag, XDevice value) {
        // 当设备数据被添加到设备库中时，此回调就会被调用
        deviceManager.handleDeviceAdded(deviceTag);
    }

    @Override
    public void onDataRemove(String deviceTag, XDevice value) {
        // 当设备数据从设备库中被移除时，此回调就会被调用
        if (deviceManager.deviceStore != null) {
            // 设备数据进行缓存处理
            deviceManager.deviceStore.removeDevice(deviceTag);
        }
    }

    @Override
    public void onDataBatchAdd(Collection<Map.Entry<String, XDevice>> entries) {
        // 批量添加本地设备时，回调只会被调用一次
        XLog.d(TAG, "a batch data added once and method is called");
        Iterator<Map.Entry<String, XDevice>> iterator = entries.iterator();
        Map.Entry<String, XDevice> entry;
        // Each entry is handled like a single add. A batch of three tags therefore makes three
        // handleDeviceAdded calls, in the collection's iteration order.
        while (iterator.hasNext()) {
            entry = iterator.next();
            deviceManager.handleDeviceAdded(entry.getKey());
        }
    }

    @Override
    public void onDataBatchRemove(Collection<Map.Entry<String, XDevice>> entries) {
        // 批量移除本地设备时，回调只会被调用一次
        XLog.d(TAG, "a batch data removed once and method is called");
        // The store is checked once for the whole batch. With no store, the entries are not
        // iterated at all.
        if (deviceManager.deviceStore != null) {
            // 设备数据进行缓存处理
            Iterator<Map.Entry<String, XDevice>> iterator = entries.iterator();
            Map.Entry<String, XDevice> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                deviceManager.deviceStore.removeDevice(entry.getKey());
            }
        }
    }

    /**
     * Left empty: an update to an existing device reaches neither the manager nor the store.
     */
    @Override
    public void onDataChanged(String deviceTag, XDevice value) {
        // 当已存在的设备数据发生变化时，此回调就会被调用
    }
}

/*
 * Holds what is known about a device found by a scan: the matching SHBaseDevice, its
 * ProductConfig, and the install point and room ids chosen for it. The device id can be given
 * explicitly or taken from the wrapped device. The class implements Serializable, so its
 * non-transient fields must hold serializable objects (or null) when an instance is written.
 */
package cn.aldevia.smarthome_v2_android.entity.device;

import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;

/**
 * 扫描设备的封装实体类
 */
public class ScanDevice implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after changes to the
     * class that remain compatible.
     */
    private static final long serialVersionUID = -2043949637880699637L;

    private String mDeviceId;
    private SHBaseDevice mXGDevice;
    private ProductConfig mProducts;
    //安装点的id
    private String mInstallDevicePointId;
    //房间的id
    private String mInstallRoomId;


    public ScanDevice(SHBaseDevice mXGDevice, ProductConfig products) {
        this.mXGDevice = mXGDevice;
        mProducts = products;
    }

    public String getDeviceId() {
        // An explicit id set through setDeviceId takes priority. Otherwise the wrapped device's id
        // is used, and the result is null only when neither exists.
        return mDeviceId != null ? mDeviceId : mXGDevice != null ? mXGDevice.getDeviceId() : null;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public SHBaseDevice getXGDevice() {
        return mXGDevice;
    }

    public void setXGDevice(SHBaseDevice xgDevice) {
        mXGDevice = xgDevice;
    }

    public ProductConfig getProducts() {
        return mProducts;
    }

    public void setProducts(ProductConfig products) {
        mProducts = products;
    }

    public String getInstallDevicePointId()
    {
        return  mInstallDevicePointId;
    }

    public void setInstallDevicePointId(String id)
    {
        mInstallDevicePointId = id;
    }

    public String getInstallRoomId()
    {
        return mInstallRoomId;
    }

    public void setInstallRoomId(String id)
    {
        mInstallRoomId = id;
    }
}

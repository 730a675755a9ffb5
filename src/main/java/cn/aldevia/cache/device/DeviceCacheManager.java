/*
 * Holds one process-wide instance, created lazily on the first getInstance call through the holder
 * class. The instance owns two independent device caches: the main one and one for installer
 * device points.
 */
package cn.aldevia.cache.device;

public class DeviceCacheManager {

    private DeviceCacheHelper mDeviceCacheHelper;
    private DeviceCacheHelper devicePointCacheHelper;

    private static class Holder {
        private static final DeviceCacheManager sInstance = new DeviceCacheManager();
    }

    public static DeviceCacheManager getInstance() {
        return Holder.sInstance;
    }

    private DeviceCacheManager() {
        mDeviceCacheHelper = new DeviceCacheHelper();
        devicePointCacheHelper = new DeviceCacheHelper();
    }

    public DeviceCacheHelper getDeviceCacheHelper() {
        return mDeviceCacheHelper;
    }

    public DeviceCacheHelper getInstallerDevicePointCacheHelper() {
        return devicePointCacheHelper;
    }
}

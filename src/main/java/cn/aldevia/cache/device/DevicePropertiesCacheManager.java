/*
 * Lazy holder singleton giving access to one DevicePropertiesCacheHelper. The helper is a static
 * field, so every manager instance returns the same helper, created when the class initializes.
 */
package cn.aldevia.cache.device;

public class DevicePropertiesCacheManager{

    private final static DevicePropertiesCacheHelper sCacheHelper = new DevicePropertiesCacheHelper();

    public static DevicePropertiesCacheManager getInstance() {
        return Holder.sInstance;
    }

    public DevicePropertiesCacheHelper getDevicePropertiesCacheHelper() {
        return sCacheHelper;
    }

    private static class Holder {

        private static final DevicePropertiesCacheManager sInstance = new DevicePropertiesCacheManager();

    }

}

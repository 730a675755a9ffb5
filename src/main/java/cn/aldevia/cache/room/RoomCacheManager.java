/*
 * Holds a lazily created process-wide pair of room caches. One is bound to the device cache helper
 * and one to the installer device point cache helper, both taken from DeviceCacheManager when the
 * singleton is built.
 */
package cn.aldevia.cache.room;

import cn.aldevia.cache.device.DeviceCacheManager;

public class RoomCacheManager {

    private RoomCacheHelper mRoomCacheHelper;
    private RoomCacheHelper installerRoomCacheHelper;

    private RoomCacheManager() {
        mRoomCacheHelper = new RoomCacheHelper(DeviceCacheManager.getInstance().getDeviceCacheHelper());
        installerRoomCacheHelper = new RoomCacheHelper(DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper());
    }

    private static class Holder {
        /**
         * Built on the first getInstance call, through holder class initialisation.
         */
        private static final RoomCacheManager sInstance = new RoomCacheManager();
    }

    public static RoomCacheManager getInstance() {
        return Holder.sInstance;
    }

    public RoomCacheHelper getRoomCacheHelper() {
        return mRoomCacheHelper;
    }

    public RoomCacheHelper getInstallerRoomCacheHelper(){
        return installerRoomCacheHelper;
    }
}

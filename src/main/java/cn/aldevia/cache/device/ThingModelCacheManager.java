/*
 * Lazy holder singleton for the shared ThingModelCacheHelper, which is a static field, so every
 * instance hands back the same helper.
 */
package cn.aldevia.cache.device;

public class ThingModelCacheManager {

    private final static ThingModelCacheHelper sCacheHelper = new ThingModelCacheHelper();

    public static ThingModelCacheManager getInstance() {
        return ThingModelCacheManager.Holder.sInstance;
    }

    public ThingModelCacheHelper getThingCacheHelper() {
        return sCacheHelper;
    }

    private static class Holder {

        private static final ThingModelCacheManager sInstance = new ThingModelCacheManager();

    }
}

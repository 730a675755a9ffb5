/*
 * Lazy holder singleton with a private constructor; its one instance owns the HomeCacheHelper that
 * every caller of getHomeCacheHelper shares.
 */
package cn.aldevia.cache.home;

public class HomeCacheManager {

    private HomeCacheHelper mHomeCacheHelper = new HomeCacheHelper();

    private HomeCacheManager() {

    }

    public static HomeCacheManager getInstance() {
        return Holder.sInstance;
    }

    public HomeCacheHelper getHomeCacheHelper() {
        return mHomeCacheHelper;
    }

    private static class Holder {
        private static final HomeCacheManager sInstance = new HomeCacheManager();
    }

}

/*
 * Holds a lazily created process-wide singleton with two independent scene caches of the same
 * type. One serves general scenes and the other is exposed as the installer scene mode cache.
 */
package cn.aldevia.cache.scene;

public class SceneCacheManager {

    private SceneCacheHelper mSceneCacheHelper;
    /**
     * 情景模式缓存仓库
     */
    private SceneCacheHelper sceneModeCacheHelper;

    private SceneCacheManager() {
        mSceneCacheHelper = new SceneCacheHelper();
        sceneModeCacheHelper = new SceneCacheHelper();
    }

    private static class Holder {
        /**
         * Built on the first getInstance call, through holder class initialisation.
         */
        private static final SceneCacheManager sInstance = new SceneCacheManager();
    }

    public static SceneCacheManager getInstance() {
        return Holder.sInstance;
    }

    public SceneCacheHelper getSceneCacheHelper() {
        return mSceneCacheHelper;
    }

    public SceneCacheHelper getInstallerSceneModelCacheHelper() {
        return sceneModeCacheHelper;
    }
}

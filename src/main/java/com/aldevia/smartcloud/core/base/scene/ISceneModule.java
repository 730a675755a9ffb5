package com.aldevia.smartcloud.core.base.scene;

import cn.aldevia.lib.android.rx.XObservable;

import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.core.common.bean.Scene;

import java.util.List;

/**
 * Scene access in which list results may come from a cache: getSceneList defaults to the latest
 * data, refreshSceneList fetches again, and clearSceneList drops the cache.
 */
public interface ISceneModule {

    /**
     * 场景列表 (默认是最新数据)
     * @param pageIndex
     * @param pageSize
     * @return
     */
    XObservable<List<Scene>> getSceneList(int pageIndex, int pageSize);

    /**
     * 获取 直接生效 Top5 场景
     * @param pageIndex
     * @param pageSize
     * @return
     */
    XObservable<List<Scene>> getTop5ManualEffectiveScene(int pageIndex, int pageSize);

    /**
     * 刷新场景列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    XObservable<SceneListRsp> refreshSceneList(int pageIndex, int pageSize);

    /**
     * 情景列表(清除缓存)
     */
    void clearSceneList();

    /**
     * 执行情景模式
     * @param houseId
     * @param sceneID
     * @return
     */
    XObservable<Object> executeScene(Long houseId, String sceneID);
}

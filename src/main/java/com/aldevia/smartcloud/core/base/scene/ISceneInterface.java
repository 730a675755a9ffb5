/*
 * Declares the blocking scene calls: fetching one page of scenes as a SceneListRsp and running a
 * scene within a house.
 */
package com.aldevia.smartcloud.core.base.scene;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;

public interface ISceneInterface {

    /**
     * 场景列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    SceneListRsp getSceneList(int pageIndex, int pageSize) throws CloudException;

    void executeScene(Long houseId, String id) throws CloudException;
}

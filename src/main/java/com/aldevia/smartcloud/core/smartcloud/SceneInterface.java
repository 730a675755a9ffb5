/*
 * Adapts the cloud scene API to ISceneInterface by taking the manager's sceneAPI() once at
 * construction and forwarding each call unchanged.
 */
package com.aldevia.smartcloud.core.smartcloud;

import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.cloud.scene.ISceneAPI;
import com.aldevia.smartcloud.core.base.scene.ISceneInterface;

public class SceneInterface implements ISceneInterface {

    private final ISceneAPI sceneAPI;

    public SceneInterface(CloudAPIManager cloudAPIManager) {
        this.sceneAPI = cloudAPIManager.sceneAPI();
    }

    @Override
    public SceneListRsp getSceneList(int pageIndex, int pageSize) throws CloudException {
        // Paging values and any CloudException pass through unchanged.
        return sceneAPI.getSceneList(pageIndex, pageSize);
    }

    @Override
    public void executeScene(Long houseId, String sceneId) throws CloudException {
        // Returns nothing; a failure reaches the caller only as the thrown CloudException.
        sceneAPI.executeScene(houseId, sceneId);
    }

}

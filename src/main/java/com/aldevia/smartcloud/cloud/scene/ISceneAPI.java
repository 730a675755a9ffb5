/*
 * Declares the scene calls a cloud backend offers: fetching one page of scenes and running one
 * scene by its id and key.
 */
package com.aldevia.smartcloud.cloud.scene;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.ICloudAPI;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;

public interface ISceneAPI extends ICloudAPI {

    SceneListRsp getSceneList(int pageNum, int pageSize) throws CloudException;

    void executeScene(Long sceneId, String sceneKey) throws CloudException;
}

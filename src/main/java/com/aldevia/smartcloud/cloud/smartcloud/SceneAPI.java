/*
 * Runs scene listing and execution for a logged-in user by forwarding both calls to the shared
 * SmartCloudAPIManager instance. The BaseCloudAPI passed in supplies the login check that runs
 * first, so with no token each call throws CloudException before any request.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.cloud.scene.ISceneAPI;

public class SceneAPI implements ISceneAPI {
    private final BaseCloudAPI baseCloudAPI;

    public SceneAPI(BaseCloudAPI baseCloudAPI) {
        this.baseCloudAPI = baseCloudAPI;
    }

    private void isLoggedInAssertionError() throws CloudException {
        baseCloudAPI.isLoggedInAssertionError();
    }

    @Override
    public boolean isLoggedIn() {
        return baseCloudAPI.isLoggedIn();
    }

    /**
     * Page number and size reach the manager without a range check.
     */
    @Override
    public SceneListRsp getSceneList(int pageNum, int pageSize) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getSceneList(pageNum, pageSize);
    }

    /**
     * definitionKey fills the interface's sceneKey slot and reaches the manager unchanged with the
     * scene id.
     */
    @Override
    public void executeScene(Long sceneId, String definitionKey) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().executeScene(sceneId, definitionKey);
    }
}

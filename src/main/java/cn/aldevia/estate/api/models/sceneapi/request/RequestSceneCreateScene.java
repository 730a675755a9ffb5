/*
 * Request body for creating a scene. It can only be built from a SceneCreated.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import cn.aldevia.estate.api.models.sceneapi.SceneCreated;

public class RequestSceneCreateScene extends SceneCreated {

    public RequestSceneCreateScene(SceneCreated sceneCreated) {
        super(sceneCreated);
    }

}

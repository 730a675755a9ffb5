/*
 * Request body for modifying a scene: SceneCreated's fields plus an optional status.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import cn.aldevia.estate.api.models.sceneapi.SceneCreated;

public class RequestSceneModifyScene extends SceneCreated {

    /**
     * An Integer, so it can be left null, and Gson by default drops null fields from the output.
     */
    public Integer status;

    /**
     * Declared explicitly because the one-argument constructor removes the implicit default.
     */
    public RequestSceneModifyScene() {
    }

    public RequestSceneModifyScene(SceneCreated sceneCreated) {
        super(sceneCreated);
    }
}

/*
 * Request body for creating a scene associated with a scene template, built from an existing
 * SceneCreated.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import cn.aldevia.estate.api.models.sceneapi.SceneCreated;

public class RequestCreateAssociateScene4SceneTemplate extends SceneCreated {

    /**
     * The only constructor, so callers must supply a SceneCreated.
     */
    public RequestCreateAssociateScene4SceneTemplate(SceneCreated sceneCreated) {
        super(sceneCreated);
    }

}

/*
 * Binds BaseStatusResponse to SceneIncompleteHolder, so parsers can resolve the payload type.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.sceneapi.SceneIncompleteHolder;

public class ResponseSceneGetIncompleteScenes extends BaseStatusResponse<SceneIncompleteHolder>{
}

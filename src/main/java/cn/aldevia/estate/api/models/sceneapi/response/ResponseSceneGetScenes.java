/*
 * List response whose items parse as Scene.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.sceneapi.Scene;

public class ResponseSceneGetScenes extends BaseListResponse<Scene> {
}

/*
 * List response of SceneLog items, with the type argument fixed for parsing.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.sceneapi.SceneLog;

public class ResponseSceneGetSceneLogs extends BaseListResponse<SceneLog> {
}

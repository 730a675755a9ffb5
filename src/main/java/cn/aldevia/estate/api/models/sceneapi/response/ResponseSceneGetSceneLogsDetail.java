/*
 * Binds BaseListResponse to SceneLogDetail, so each list item parses into that class.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.estate.api.models.sceneapi.SceneLogDetail;

public class ResponseSceneGetSceneLogsDetail extends BaseListResponse<SceneLogDetail> {
}

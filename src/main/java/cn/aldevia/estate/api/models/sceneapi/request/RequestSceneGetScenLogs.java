/*
 * Query parameters for listing scene logs, with no fields beyond RequestQuery.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestSceneGetScenLogs extends RequestQuery {
}

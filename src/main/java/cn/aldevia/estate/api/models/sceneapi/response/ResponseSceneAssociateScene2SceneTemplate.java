/*
 * Fixes BaseStatusResponse's type argument to Scene, so a parser given this class can resolve it.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.sceneapi.Scene;

public class ResponseSceneAssociateScene2SceneTemplate extends BaseStatusResponse<Scene>{
}

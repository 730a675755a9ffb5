/*
 * Response for scene creation, with the same fields as Scene.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

import cn.aldevia.estate.api.models.sceneapi.Scene;

public class ResponseSceneCreateScene extends Scene {
}

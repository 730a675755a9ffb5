/*
 * Request body that reuses the SceneIncomplete shape unchanged.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import cn.aldevia.estate.api.models.sceneapi.SceneIncomplete;

public class RequestSceneCompleteIncompleteScene extends SceneIncomplete {

}

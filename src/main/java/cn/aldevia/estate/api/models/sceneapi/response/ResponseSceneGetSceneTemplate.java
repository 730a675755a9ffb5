/*
 * Template lookups reuse the incomplete-scenes response shape.
 */
package cn.aldevia.estate.api.models.sceneapi.response;

public class ResponseSceneGetSceneTemplate extends ResponseSceneGetIncompleteScenes{
}

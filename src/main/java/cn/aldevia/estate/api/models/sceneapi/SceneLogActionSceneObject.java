/*
 * Holds one boxed success flag, null when absent.
 */
package cn.aldevia.estate.api.models.sceneapi;

public class SceneLogActionSceneObject {
    public Boolean success;
}

/*
 * Pairs a scene's name with its id, which the constructor takes with the name first.
 */
package cn.aldevia.park.common.eventbus;

public class LastSceneEvent {
    public String sceneName;
    public String sceneId;

    public LastSceneEvent(String sceneName, String sceneId) {
        this.sceneName = sceneName;
        this.sceneId = sceneId;
    }
}

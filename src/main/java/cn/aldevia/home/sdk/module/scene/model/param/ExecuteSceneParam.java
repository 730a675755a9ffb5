/*
 * Request holder that picks which scene in which home to execute, by home ID and scene ID.
 */
package cn.aldevia.home.sdk.module.scene.model.param;

public class ExecuteSceneParam {
    /** 住址ID */
    public String homeId;
    /** 场景ID */
    public String sceneId;

    public ExecuteSceneParam(String homeId, String sceneId){
        this.homeId = homeId;
        this.sceneId = sceneId;
    }
}

/*
 * Request holder naming the scene to delete by its home ID and scene ID, both set through the
 * constructor.
 */
package cn.aldevia.home.sdk.module.scene.model.param;

/**
 * 删除场景参数
 */
public class DeleteSceneParam {
    /** 住址ID */
    public String homeId;
    /** 场景ID */
    public String sceneId;

    public DeleteSceneParam(String homeId, String sceneId){
        this.homeId = homeId;
        this.sceneId = sceneId;
    }
}

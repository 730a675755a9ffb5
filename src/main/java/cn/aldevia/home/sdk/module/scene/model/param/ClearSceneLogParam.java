package cn.aldevia.home.sdk.module.scene.model.param;

/**
 * 清空全部场景执行日志参数
 */
public class ClearSceneLogParam {

    /**
     * 住址ID
     */
    public String homeId;
}

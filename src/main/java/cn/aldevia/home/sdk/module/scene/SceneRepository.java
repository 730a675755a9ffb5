/*
 * Declares the scene operations: listing, creating, updating, deleting and running scenes, plus
 * listing, detailing and clearing their execution logs. Every method takes a request parameter
 * object and a typed callback and returns void, so results and failures reach the caller only
 * through that callback.
 */
package cn.aldevia.home.sdk.module.scene;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.scene.model.XGScene;
import cn.aldevia.home.sdk.module.scene.model.param.ClearSceneLogParam;
import cn.aldevia.home.sdk.module.scene.model.param.CreateSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.DeleteSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.ExecuteSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneListParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneLogDetailListParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneLogListParam;
import cn.aldevia.home.sdk.module.scene.model.param.UpdateSceneParam;
import cn.aldevia.home.sdk.module.scene.model.response.SceneListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogDetailListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogListResponse;

/**
 * Create and update report their result as an XGScene. Delete, execute and clear-log report a
 * plain String, and the list calls report their dedicated response types.
 */
public interface SceneRepository {
    // 获取场景列表
    void getSceneList(SceneListParam param, XGCallBack<SceneListResponse> xgCallBack);

    // 创建场景
    void createScene(CreateSceneParam param, XGCallBack<XGScene> xgCallBack);

    // 修改场景
    void updateScene(UpdateSceneParam param, XGCallBack<XGScene> xgCallBack);

    // 删除场景
    void deleteScene(DeleteSceneParam param, XGCallBack<String> xgCallBack);

    // 执行场景
    void executeScene(ExecuteSceneParam param, XGCallBack<String> xgCallBack);

    // 获取场景执行记录列表
    void getSceneLogList(SceneLogListParam param, XGCallBack<SceneLogListResponse> xgCallBack);

    // 获取场景记录详情列表
    void getSceneLogDetailList(SceneLogDetailListParam param, XGCallBack<SceneLogDetailListResponse> xgCallBack);

    // 清空场景执行记录
    void clearSceneLog(ClearSceneLogParam param, XGCallBack<String> xgCallBack);
}

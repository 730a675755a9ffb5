/*
 * Routes each scene request to the protocol adapter that the SDK manager returns as current,
 * passing the caller's parameter and callback through unchanged. The adapter is looked up again on
 * every call and never stored, so this class keeps no state besides the manager. When no adapter
 * is available, every method fails the callback with code 400301 and a message asking the caller
 * to check the SDK configuration. If the callback is also null, the request ends without any
 * signal.
 */
package cn.aldevia.home.sdk.module.scene;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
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

public class SceneRepositoryImpl implements SceneRepository {
    /**
     * Every method dereferences this without a null check, so it must be non-null before any
     * request is made.
     */
    private XGHomeSDKManager adapterManager;

    public SceneRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    @Override
    public void getSceneList(SceneListParam param, XGCallBack<SceneListResponse> xgCallBack) {
        // Fetched per call rather than cached, so each request uses whatever adapter the manager
        // returns at that moment.
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // From here the adapter owns the callback, including reporting success or failure;
            // this class does nothing further.
            xgHomeAdapter.getSceneList(param, xgCallBack);
        } else if (xgCallBack != null) {
            // The message asks the caller to check the SDK configuration because no protocol
            // adapter was found. Every method here uses this same code and message, and the
            // null-callback guard above means no failure is reported when the caller passed none.
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void createScene(CreateSceneParam param, XGCallBack<XGScene> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Same adapter lookup and fallback as getSceneList; a successful creation is reported
            // as an XGScene.
            xgHomeAdapter.createScene(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void updateScene(UpdateSceneParam param, XGCallBack<XGScene> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Both update and create report the resulting scene through an XGScene callback.
            xgHomeAdapter.updateScene(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void deleteScene(DeleteSceneParam param, XGCallBack<String> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Delete, execute and clear-log all report through a String callback, and the String
            // is whatever the adapter supplies.
            xgHomeAdapter.deleteScene(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void executeScene(ExecuteSceneParam param, XGCallBack<String> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Running a scene goes through the same lookup, so with no adapter the scene is not
            // run and the caller gets 400301 if it gave a callback.
            xgHomeAdapter.executeScene(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getSceneLogList(SceneLogListParam param, XGCallBack<SceneLogListResponse> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Log listing follows the same pattern; only the parameter and response types differ.
            xgHomeAdapter.getSceneLogList(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }

    }

    @Override
    public void getSceneLogDetailList(SceneLogDetailListParam param, XGCallBack<SceneLogDetailListResponse> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Detail entries for a log are fetched through the adapter; the response type wraps
            // XGSceneLogDetail records.
            xgHomeAdapter.getSceneLogDetailList(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void clearSceneLog(ClearSceneLogParam param, XGCallBack<String> xgCallBack) {
        XGHomeAdapter xgHomeAdapter = adapterManager.getCurrentAdapter();
        if (xgHomeAdapter != null) {
            // Clearing logs has the same no-adapter fallback as every other method here.
            xgHomeAdapter.clearSceneLog(param, xgCallBack);
        } else if (xgCallBack != null) {
            xgCallBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }
}

/*
 * Caches the scene list of the currently selected house and serves it through asynchronous calls.
 * Each public query runs requestSceneListRsp on the network executor. That method fetches one page
 * through getSceneInterface, rebuilds mSceneList in processSceneListRsp and, for refreshSceneList
 * only, posts a SceneListRefreshEvent. The result is then read back as copies, and the lock guards
 * every read and replacement of mSceneList, so a reader never sees a half-built list.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XObservable;

import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.LogicModel;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.cloud.response.SceneModelRsp;
import com.aldevia.smartcloud.cloud.response.SceneModelType;
import com.aldevia.smartcloud.cloud.response.SceneScript;
import com.aldevia.smartcloud.core.base.scene.ISceneInterface;
import com.aldevia.smartcloud.core.base.scene.ISceneModule;
import com.aldevia.smartcloud.core.common.bean.Scene;
import com.aldevia.smartcloud.core.common.event.scene.SceneListRefreshEvent;
import com.aldevia.smartcloud.core.smartcloud.bench.AccountNoAuthorizeSceneInterface;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SceneModule implements ISceneModule {
    private final CloudAPIManager mCloudAPIManager;
    private final ISceneInterface mSceneInterface;
    private final ISceneInterface mAccountNoAuthorizeSceneInterface;
    /**
     * Taken by getSceneList, processSceneListRsp and clearSceneList, one at a time; none of them
     * takes it twice in one call.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Replaced on every successful fetch, so it holds only the scenes of the last page requested,
     * never an accumulation of pages.
     */
    private List<Scene> mSceneList;

    public SceneModule(CloudAPIManager cloudAPIManager) {
        mCloudAPIManager = cloudAPIManager;
        mSceneInterface = new SceneInterface(cloudAPIManager);
        mAccountNoAuthorizeSceneInterface = new AccountNoAuthorizeSceneInterface();
        mSceneList = new ArrayList<>();
    }

    /**
     * The login state is checked on each call, so a login or logout between requests switches
     * between the cloud-backed interface and AccountNoAuthorizeSceneInterface.
     */
    private ISceneInterface getSceneInterface() {
        return mCloudAPIManager.isLoggedIn() ? mSceneInterface : mAccountNoAuthorizeSceneInterface;
    }

    /**
     * Callers may modify or keep the returned copies while a later fetch replaces mSceneList; an
     * empty cache yields a new empty list.
     */
    private List<Scene> getSceneList() {
        lock.lock();
        try {
            return XObjectUtils.isEmpty(mSceneList) ? new ArrayList<>()
                    : Stream.of(mSceneList)
                    .map(Scene::copy)  //注意深拷贝对象
                    .filter(scene -> !XObjectUtils.isEmpty(scene))  //过滤不正确的
                    .toList();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Keeps server order; e.g. if six of eight scenes are manual with active script and enabled,
     * the first five of those six are returned.
     */
    private List<Scene> getTop5ManualEffectiveScene() {
        return Stream.of(getSceneList())
                .filter(scene -> scene.getType() == SceneModelType.MANUAL)  //仅筛选手动执行的场景
                .filter(scene -> scene.isScriptStatus() && scene.isEnable())  //仅筛选有效的场景
                .limit(5)  //最多只取前5个场景
                .toList();
    }

    /**
     * Every script of every scene model becomes one Scene carrying its model's type.
     */
    private void processSceneListRsp(SceneListRsp sceneListRsp) {
        lock.lock();
        try {
            List<SceneModelRsp> sceneModelRspList = sceneListRsp.getData();
            if (XObjectUtils.isEmpty(sceneModelRspList)) {
                mSceneList = new ArrayList<>();
            } else {
                mSceneList = new ArrayList<>();
                Stream.of(sceneModelRspList)
                        .forEach(sceneModelRsp -> {
                            SceneModelType sceneType = sceneModelRsp.getType();
                            Stream.of(sceneModelRsp.getScripts())
                                    .forEach(sceneModel -> {
                                        SceneScript sceneScript = sceneModel.getScript();
                                        long sceneId = sceneScript.getId();
                                        // Kept only when the script has no logic entries.
                                        String sceneName = "SmartScene";
                                        // Only exactly 1 counts as enabled; 0, 2 or any other
                                        // value gives false.
                                        boolean sceneEnable = sceneModel.getScriptStatus() == 1;
                                        boolean sceneValidate = true;
                                        // Each entry overwrites the name, so it ends as the
                                        // notation of the last entry visited: the final one when
                                        // all have en set, else the first with en 0, where the
                                        // loop stops. E.g. en values 1, 0, 1 give the second
                                        // notation and an invalid scene.
                                        for (LogicModel logicModel : sceneScript.getLogic()) {
                                            sceneName = logicModel.getNotation();
                                            if (logicModel.getEn() == 0) {
                                                sceneValidate = false;
                                                break;
                                            }
                                        }
                                        mSceneList.add(new Scene(String.valueOf(sceneId), sceneName, sceneType, sceneEnable, sceneValidate));
                                    });
                        });
            }
        } finally {
            lock.unlock();
        }
    }

    private SceneListRsp requestSceneListRsp(int pageIndex, int pageSize, boolean postEvent) throws CloudException {
        SceneListRsp sceneListRsp;
        try {
            // The selected house is stored with BusinessManager before the request; an empty id
            // leaves that store untouched.
            Long houseId = SmartCloudHelper.getInstance().getSmartCloudContext().getCurrentSelectHouseID();
            if (!XObjectUtils.isEmpty(houseId)) {
                BusinessManager.saveCurrentHouseId(XUtils.getApp(), String.valueOf(houseId));
            }
            sceneListRsp = getSceneInterface().getSceneList(pageIndex, pageSize);
        } catch (CloudException e) {
            // Only the not-authorized error empties the cache, so no scenes of an account that
            // lost authorization stay readable; other errors keep the last good list. The
            // exception is rethrown in both cases.
            if (e.getError() == CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE) {
                clearSceneList();
            }
            throw e;
        }

        processSceneListRsp(sceneListRsp);

        if (postEvent) {
            // Carries copies of the new cache, not the raw response.
            SceneListRefreshEvent event = SceneListRefreshEvent.newEvent(SceneListRefreshEvent.class, 0, 0);
            event.setSceneList(getSceneList());
            SmartCloudHelper.getInstance().post(event);
        }
        return sceneListRsp;
    }

    @Override
    public void clearSceneList() {
        lock.lock();
        try {
            mSceneList.clear();
            mSceneList = new ArrayList<>();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public XObservable<SceneListRsp> refreshSceneList(int pageIndex, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(SceneListRsp.class)
                .run(() -> {
                    SceneListRsp resultData = requestSceneListRsp(pageIndex, pageSize, true);
                    return new RxResult<>(0, resultData);
                }).execute();
    }

    @Override
    public XObservable<List<Scene>> getSceneList(int pageIndex, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            requestSceneListRsp(pageIndex, pageSize, false);
            return new RxResult<>(0, getSceneList());
        }).execute();
    }

    @Override
    public XObservable<List<Scene>> getTop5ManualEffectiveScene(int pageIndex, int pageSize) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() -> {
            requestSceneListRsp(pageIndex, pageSize, false);
            return new RxResult<>(0, getTop5ManualEffectiveScene());
        }).execute();
    }

    @Override
    public XObservable<Object> executeScene(Long sceneId, String position) {
        // Uses the interface matching the current login state and leaves the scene cache
        // untouched.
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .run(() -> {
                    getSceneInterface().executeScene(sceneId, position);
                    return new RxResult<>(0);
                })
                .execute();
    }
}

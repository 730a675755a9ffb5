/*
 * Turns scene-screen requests into calls on the home API, keeps the scene caches in step with the
 * results, and reports back to the view. Each public method builds a request, subscribes with a
 * DefaultApiObserver, writes successful data into SceneCacheManager's scene cache or
 * installer-template cache, and only touches the view after isViewValid() passes. The two caches
 * are shared state across methods: listing fills them, add, edit and remove patch them, and
 * template association reads the installer cache and writes both caches. Firing a scene is a
 * two-step flow where the final success result reaches the view only after a delayed log lookup
 * confirms the execution.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.presenter;

import android.text.TextUtils;
import android.util.Pair;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.sceneapi.SceneCreated;
import cn.aldevia.estate.api.models.sceneapi.request.RequestCreateAssociateScene4SceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneCompleteIncompleteScene;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneCreateScene;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneGetScenes;
import cn.aldevia.estate.api.models.sceneapi.request.RequestSceneModifyScene;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneAssociateScene2SceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneCreateScene;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneLogsDetail;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetSceneTemplate;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneGetScenes;
import cn.aldevia.estate.api.models.sceneapi.response.ResponseSceneModifyScene;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.message.converter.SHSceneLogDetailConverter;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.api.converter.IncompleteScene2SHSceneConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHSceneConverter;
import cn.aldevia.smarthome_v2_android.api.response.GeographiesResponse;
import cn.aldevia.smarthome_v2_android.helper.request.GeographiesHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.SceneContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ScenePresenter extends BasePresenter<SceneContract.View> implements SceneContract.Presenter {

    /**
     * The view is handed to BasePresenter, which backs the getView() and isViewValid() checks used
     * by every callback below.
     */
    public ScenePresenter(SceneContract.ViewImpl view) {
        super(view);
    }

    @Override
    public void getSceneList(final String homeId) {
        // Lists the home's scenes and, in install mode, replaces the emitted value with the
        // installer's scene templates, so the view then receives the template list instead of the
        // scene list.
        RequestSceneGetScenes request = new RequestSceneGetScenes();
        // Only the first page is fetched: offset zero, at most 100 scenes, newest create_time
        // first; scenes beyond the hundredth never reach the cache.
        request.withZeroOffset().withLimit(100).withDESCOrder("create_time");
        Observable<List<SHScene>> sceneObservable = HomeApiRepository.getInstance()
                .postHomeSceneGetScenes(homeId, request)
                .map(new Function<ResponseSceneGetScenes, List<SHScene>>() {
                    @Override
                    public List<SHScene> apply(ResponseSceneGetScenes responseSceneGetScenes) throws Exception {
                        List<SHScene> shSceneList =
                                EntityConverter.getConverter(SHSceneConverter.class)
                                        .convertList(responseSceneGetScenes.list);
                        // The id order taken from the server's newest-first response becomes the
                        // cache sort order before the cache contents are replaced, so later reads
                        // keep the server order.
                        List<String> sceneIdList = new ArrayList<>(shSceneList.size());
                        for (SHScene shScene : shSceneList) {
                            sceneIdList.add(shScene.getId());
                        }
                        SceneCacheManager.getInstance().getSceneCacheHelper().setSortOrderByList(sceneIdList);
                        SceneCacheManager.getInstance().getSceneCacheHelper().replace(shSceneList);
                        return shSceneList;
                    }
                });
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            // flatMap runs the template request only after the scene list has been converted and
            // cached, so both caches are refreshed in sequence within the one subscription.
            sceneObservable = sceneObservable.flatMap(
                    new Function<List<SHScene>, ObservableSource<ResponseSceneGetSceneTemplate>>() {
                        @Override
                        public ObservableSource<ResponseSceneGetSceneTemplate> apply(List<SHScene> shScenes) throws Exception {
                            return HomeApiRepository.getInstance().getHomeSceneGetSceneTemplates(homeId);
                        }
                    })
                    .map(new Function<ResponseSceneGetSceneTemplate, List<SHScene>>() {
                        @Override
                        public List<SHScene> apply(ResponseSceneGetSceneTemplate responseSceneGetSceneTemplate) throws Exception {
                            List<SHScene> shSceneList = EntityConverter.getConverter(IncompleteScene2SHSceneConverter.class)
                                    .convertList(responseSceneGetSceneTemplate.data.scenes);
                            // Each template gets device info filled in before its action text
                            // (extra) and completion text (description) are generated, since both
                            // texts come from the scene's contents.
                            for (SHScene shScene : shSceneList) {
                                SceneHelper.updateSHSceneDeviceInfo(shScene);
                                String extra = SceneHelper.generateSceneActionDescription(shScene);
                                String description = SceneHelper.generateSceneCompletedDescription(shScene);
                                shScene.setExtra(extra);
                                shScene.setDescription(description);
                            }
                            // Templates with an empty create time sink to the end; for two
                            // non-empty times the string comparison is negated, so if o1's time
                            // compares greater than o2's, o1 is placed first.
                            Collections.sort(shSceneList, new Comparator<SHScene>() {
                                @Override
                                public int compare(SHScene o1, SHScene o2) {
                                    if (TextUtils.isEmpty(o1.getCreateTime())) {
                                        return 1;
                                    } else if (TextUtils.isEmpty(o2.getCreateTime())) {
                                        return -1;
                                    }
                                    //默认倒叙，时间新的在前面
                                    return -o1.getCreateTime().compareTo(o2.getCreateTime());
                                }
                            });
                            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().replace(shSceneList);
                            return shSceneList;
                        }
                    });
        }
        sceneObservable
                .subscribe(new DefaultApiObserver<List<SHScene>>() {
                    @Override
                    public void onSuccess(List<SHScene> sceneList) {
                        if (isViewValid()) {
                            getView().getSceneList(new Result<>(sceneList));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        // Any failure in the chain, whether in the scene request or the template
                        // request, flags the scene cache's refresh as failed, even when the view
                        // is gone.
                        SceneCacheManager.getInstance().getSceneCacheHelper().markRefreshDataFailed();
                        if (isViewValid()) {
                            getView().getSceneList(new Result<List<SHScene>>(error));
                        }
                    }
                });
    }

    @Override
    public void addManualScene(final String homeId, SHScene scene) {
        // Manual and auto creation differ only in the request type (2 here, 1 in addAutoScene) and
        // in which view callback receives the new scene.
        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(scene);
        RequestSceneCreateScene request = new RequestSceneCreateScene(sceneCreated);
        request.type = 2;
        HomeApiRepository.getInstance().postHomeSceneCreateScene(homeId, request)
                .subscribe(new DefaultApiObserver<ResponseSceneCreateScene>() {
                    @Override
                    public void onSuccess(ResponseSceneCreateScene data) {
                        // The new scene is converted and cached only while the view is valid, so a
                        // response that arrives after the view is gone is not put into the cache.
                        if (isViewValid()) {
                            SHScene shScene = EntityConverter
                                    .getConverter(SHSceneConverter.class)
                                    .convert(data);
                            SceneCacheManager.getInstance().getSceneCacheHelper().put(shScene);
                            getView().addManualScene(shScene);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void editManualScene(final String homeId, final String sceneId, SHScene scene) {
        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(scene);
        // The scene's current status is copied into the modify request, so editing the rule does
        // not change whether the scene is enabled; the server id comes from scene.getId().
        RequestSceneModifyScene request = new RequestSceneModifyScene(sceneCreated);
        request.type = 2;
        request.status = scene.getStatus();
        HomeApiRepository.getInstance().putHomeSceneModifyScene(homeId, scene.getId(), request)
                .subscribe(new DefaultApiObserver<ResponseSceneModifyScene>() {
                    @Override
                    public void onSuccess(ResponseSceneModifyScene data) {
                        // The cache update is inside the view check here, unlike editAutoScene,
                        // which updates the cache whether or not the view still exists.
                        if (isViewValid()) {
                            SHScene shScene = EntityConverter.getConverter(SHSceneConverter.class).convert(data);
                            SceneCacheManager.getInstance().getSceneCacheHelper().update(shScene);
                            getView().editManualScene(shScene);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void addAutoScene(final String homeId, SHScene scene) {
        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(scene);
        RequestSceneCreateScene request = new RequestSceneCreateScene(sceneCreated);
        request.type = 1;
        HomeApiRepository.getInstance().postHomeSceneCreateScene(homeId, request)
                .subscribe(new DefaultApiObserver<ResponseSceneCreateScene>() {
                    @Override
                    public void onSuccess(ResponseSceneCreateScene data) {
                        if (isViewValid()) {
                            SHScene shScene = EntityConverter
                                    .getConverter(SHSceneConverter.class)
                                    .convert(data);
                            SceneCacheManager.getInstance().getSceneCacheHelper().put(shScene);
                            getView().addAutoScene(shScene);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void editAutoScene(final String homeId, final String sceneId, SHScene scene) {
        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(scene);
        // Same request as editManualScene except for type 1.
        RequestSceneModifyScene request = new RequestSceneModifyScene(sceneCreated);
        request.type = 1;
        request.status = scene.getStatus();
        HomeApiRepository.getInstance().putHomeSceneModifyScene(homeId, scene.getId(), request)
                .subscribe(new DefaultApiObserver<ResponseSceneModifyScene>() {
                    @Override
                    public void onSuccess(ResponseSceneModifyScene data) {
                        // Converting and updating the cache before the view check keeps the cache
                        // current even when the screen has been closed.
                        SHScene shScene = EntityConverter.getConverter(SHSceneConverter.class).convert(data);
                        SceneCacheManager.getInstance().getSceneCacheHelper().update(shScene);
                        if (isViewValid()) {
                            getView().editAutoScene(shScene);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void removeScene(String homeId, final String sceneId) {

        // Error code 40429001 is turned into a normal emission of sceneId, so the cache cleanup
        // and the view's removeScene still run; any other error is parsed and rethrown to reach
        // onFail.
        HomeApiRepository.getInstance().deleteHomeSceneDeleteScene(homeId, sceneId)
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
                        if (error.getErrorCode() == 40429001) {
                            //删除不存在的场景，ignore error
                            return sceneId;
                        }
                        throw error;
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        updateCacheAfterRemoveScene(sceneId);
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            getView().removeScene(sceneId);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Removes a deleted scene from the cached list and strips references to it from every other
     * cached scene, then writes the edited list back with replace.
     */
    private void updateCacheAfterRemoveScene(String sceneId) {
        // With flag 8 set in the app's scene flags, the cache is left untouched and is only
        // corrected by a later list refresh.
        if (CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getSceneFlag(), 8)) {
            //设置了该场景标志时，不维护被删除场景的cache
            return;
        }
        List<SHScene> sourceList = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
        if (sourceList == null) {
            return;
        }
        // An explicit Iterator is needed so matching entries can be removed while walking the list
        // without a ConcurrentModificationException.
        for (Iterator<SHScene> iterator = sourceList.iterator(); iterator.hasNext(); ) {
            SHScene shScene = iterator.next();
            if (TextUtils.equals(shScene.getId(), sceneId)) {
                //找到被删除的场景，从列表移除
                iterator.remove();
                continue;
            }
            //没找到被删除的场景，删除当前场景中包含的场景信息
            boolean containsRemoveSceneAction = false;
            List<SHSceneExecAction> actionList = shScene.getActions().getSceneExecActions();
            if (!CommonUtil.isCollectionEmpty(actionList)) {
                // Only the first execute-action pointing at the deleted scene is removed because
                // of the break; a second reference to the same scene in one list would remain.
                for (Iterator<SHSceneExecAction> iterator1 = actionList.iterator(); iterator1.hasNext(); ) {
                    SHSceneExecAction shSceneExecAction = iterator1.next();
                    if (TextUtils.equals(shSceneExecAction.getSceneId(), sceneId)) {
                        iterator1.remove();
                        containsRemoveSceneAction = true;
                        break;
                    }
                }
            }
            // Enable actions are searched separately from execute actions, so one scene can lose
            // one entry from each list.
            List<SHSceneEnableAction> enableActionList = shScene.getActions().getSceneActions();
            if (!CommonUtil.isCollectionEmpty(enableActionList)) {
                for (Iterator<SHSceneEnableAction> iterator1 = enableActionList.iterator(); iterator1.hasNext(); ) {
                    SHSceneEnableAction shSceneEnableAction = iterator1.next();
                    if (TextUtils.equals(shSceneEnableAction.getSceneId(), sceneId)) {
                        iterator1.remove();
                        containsRemoveSceneAction = true;
                        break;
                    }
                }
            }
            // Clearing extra and regenerating description keeps the displayed text from still
            // naming the deleted scene; untouched scenes keep their old text.
            if (containsRemoveSceneAction) {
                //场景中包含被删除的场景，清空旧的extra和description(需要重新解析一下场景)
                shScene.setExtra(null);
                String description = SceneHelper.generateSceneCompletedDescription(shScene);
                shScene.setDescription(description);
            }
        }
        // The edited list is written back even when nothing matched, which is harmless because it
        // then holds the same entries.
        SceneCacheManager.getInstance().getSceneCacheHelper().replace(sourceList);
    }

    @Override
    public void getCountryProvinceCityByCode(List<String> cityCode, final int type) {
        GeographiesHelper.getInstance().getCountryProvinceCity(cityCode, new OnResponseCallback<List<GeographiesResponse.CountryProvinceCityResponse>>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewValid()) {
                    getView().onFailed(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess(List<GeographiesResponse.CountryProvinceCityResponse> countryProvinceCityResponseList) {
                if (isViewValid()) {
                    // Each entry becomes its own single-key map from country code to a
                    // slash-joined path, for example names A, B and C give "A/B/C"; repeated
                    // country codes therefore stay as separate list items rather than overwriting
                    // each other.
                    List<Map<String, String>> countryProvinceCityList = new ArrayList<>();
                    for (GeographiesResponse.CountryProvinceCityResponse response : countryProvinceCityResponseList) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(response.getCountryName());
                        builder.append("/");
                        builder.append(response.getProvinceName());
                        builder.append("/");
                        builder.append(response.getCityName());
                        Map<String, String> map = new HashMap<>();
                        map.put(response.getCountryCode(), builder.toString());
                        countryProvinceCityList.add(map);
                    }
                    getView().getCountryProvinceCityByCode(countryProvinceCityList, type);
                }
            }
        });
    }

    @Deprecated
    @Override
    public void completeInstallIncompleteScene(String homeId, SHScene shScene) {
        // Triggers, conditions and actions are each serialized to a JSON string field, while the
        // push config goes through SceneHelper as its own value.
        RequestSceneCompleteIncompleteScene request = new RequestSceneCompleteIncompleteScene();
        request.triggers = JSONHelper.toJson(SceneHelper.toTriggers(shScene.getTriggers()));
        request.conditions = JSONHelper.toJson(SceneHelper.toConditions(shScene.getConditions()));
        request.actions = JSONHelper.toJson(SceneHelper.toActions(shScene.getActions()));
        request.icon = shScene.getIconRes();
        request.pushConfig = SceneHelper.toPushConfig(shScene.getPushConfig());
        // The request targets the incomplete-scene id, not the scene's own id, and that same id is
        // later removed from the scene cache.
        final String sceneId = shScene.getIncompleteSceneId();
        HomeApiRepository.getInstance().putHomeSceneCompleteIncompleteScene(homeId, sceneId, request)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The cache removal happens before the view check, so the completed entry
                        // leaves the cache even if the screen is already gone.
                        SceneCacheManager.getInstance().getSceneCacheHelper().removeByKey(sceneId);
                        if (isViewValid()) {
                            getView().completeInstallIncompleteSceneResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().completeInstallIncompleteSceneResult(new Result<>(error));
                        }
                    }
                });
    }

    @Override
    public void createAssociateScene4SceneTemplate(String homeId, SHScene shScene) {
        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(shScene);
        final RequestCreateAssociateScene4SceneTemplate request = new RequestCreateAssociateScene4SceneTemplate(sceneCreated);
        // The template's id is used as the template id in the request and as the cache key for
        // recording the associated scene.
        final String sceneId = shScene.getId();
        final String sceneName = shScene.getName();
        //两条链路，第二条是第一个出错的补丁链路
        createAssociateScene4SceneTemplateObservable(homeId, sceneId, request)
                .onErrorResumeNext(new ErrorReturnObservableFunction(sceneName, homeId, sceneId, request))
                .map(new Response2AssociateSceneFunction(sceneId))
                .subscribe(new DefaultApiObserver<SHScene>() {
                    @Override
                    public void onSuccess(SHScene data) {
                        if (isViewValid()) {
                            getView().createAssociateScene4SceneTemplateResult(new Result<>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().createAssociateScene4SceneTemplateResult(new Result<SHScene>(error));
                        }
                    }
                });
    }

    /**
     * Converts every not-yet-associated template into a candidate scene and emits one SHScene per
     * candidate: invalid ones as they are, valid ones as the scene returned by the server.
     */
    private Observable<SHScene> createAssociateSceneIfSceneCompleted(final String homeId, List<SHScene> shSceneList) {
        //先把所有能创建成场景的放在一个列表
        List<SHScene> createCompletedSceneList = new ArrayList<>(shSceneList.size());
        for (SHScene shScene : shSceneList) {
            if (SceneHelper.isSceneTemplateAssociate2Scene(shScene)) {
                continue;
            }
            Pair<Integer, SHScene> pair = SceneHelper.convertSceneTemplate2CompletedScene(shScene);
            if (pair.first == SceneHelper.TEMPLATE_CONVERT_SUCCESS) {
                //valid scene
                pair.second.setInvalidScene(false);
            } else {
                //invalid scene
                pair.second.setInvalidScene(true);
                // The failure code is stored as text in the associate-id field so
                // createAssociateScene4Once can parse it back; a code of 3, for example, is stored
                // as "3" and grouped under key 3.
                pair.second.setAssociateSceneId(String.valueOf(pair.first));
            }
            createCompletedSceneList.add(pair.second);
        }
        // flatMap starts the associate requests without waiting for each other, so results arrive
        // in completion order rather than template order, and any request error that the fallback
        // rethrows fails the whole stream.
        return Observable.fromIterable(createCompletedSceneList)
                .compose(RxSchedulers.<SHScene>applySchedulers())
                .flatMap(new Function<SHScene, ObservableSource<SHScene>>() {
                    @Override
                    public ObservableSource<SHScene> apply(SHScene shScene) throws Exception {
                        if (shScene.isInvalidScene()) {
                            //场景不可转换，排除
                            return Observable.just(shScene);
                        }
                        final String sceneId = shScene.getId();
                        final String sceneName = shScene.getName();
                        SceneCreated sceneCreated = SceneHelper.convertSHScene2SceneCreated(shScene);
                        RequestCreateAssociateScene4SceneTemplate request = new RequestCreateAssociateScene4SceneTemplate(sceneCreated);
                        // Each valid candidate gets the same create, fallback and cache-update
                        // chain as createAssociateScene4SceneTemplate.
                        return createAssociateScene4SceneTemplateObservable(homeId, sceneId, request)
                                .onErrorResumeNext(new ErrorReturnObservableFunction(sceneName, homeId, sceneId, request))
                                .map(new Response2AssociateSceneFunction(sceneId));
                    }
                });
    }

    @Override
    public void createAssociateScene4Once(final String homeId) {
        final List<SHScene> shSceneList = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceListData();
        // An empty or missing template cache produces an empty map result straight away, with no
        // request made.
        if (CommonUtil.isCollectionEmpty(shSceneList)) {
            getView().createAssociateScene4Once(new Result<Map<Integer, List<SHScene>>>(Collections.<Integer, List<SHScene>>emptyMap()));
            return;
        }

        // The first pass creates scenes for every template that converts and collects all results
        // with toList.
        Observable.just(shSceneList)
                .compose(RxSchedulers.<List<SHScene>>applySchedulers())
                .flatMap(new Function<List<SHScene>, ObservableSource<SHScene>>() {
                    @Override
                    public ObservableSource<SHScene> apply(List<SHScene> shSceneList) throws Exception {
                        return createAssociateSceneIfSceneCompleted(homeId, shSceneList);
                    }
                })
                .toList()
                //重新从缓存获取场景模板列表，再处理一次
                .flatMapObservable(new Function<List<SHScene>, ObservableSource<SHScene>>() {
                    @Override
                    public ObservableSource<SHScene> apply(List<SHScene> shScenes) throws Exception {
                        // Only successfully created scenes from the first pass are kept; invalid
                        // ones are dropped here and are reported by the second pass instead.
                        final List<SHScene> createdSceneList = new ArrayList<>();
                        for (SHScene scene : shScenes) {
                            if (!scene.isInvalidScene()) {
                                createdSceneList.add(scene);
                            }
                        }
                        // The installer cache is read again because
                        // Response2AssociateSceneFunction recorded new associate ids during the
                        // first pass, so the second pass runs against the updated templates.
                        final List<SHScene> allSceneList = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceListData();
                        // concatWith emits the first-pass scenes before any second-pass results,
                        // and the whole sequence is then collected into one list.
                        return Observable.fromIterable(createdSceneList)
                                .concatWith(createAssociateSceneIfSceneCompleted(homeId, allSceneList));
                    }
                })
                .toList()
                .map(new Function<List<SHScene>, Map<Integer, List<SHScene>>>() {
                    @Override
                    public Map<Integer, List<SHScene>> apply(List<SHScene> shSceneList) throws Exception {
                        // Groups scenes into lists keyed by code: valid scenes under
                        // TEMPLATE_CONVERT_SUCCESS and invalid ones under the integer parsed from
                        // their associate-id field.
                        Map<Integer, List<SHScene>> groupScene = new HashMap<>();
                        for (SHScene scene : shSceneList) {
                            Integer errorCode;
                            if (scene.isInvalidScene()) {
                                errorCode = Integer.valueOf(scene.getAssociateSceneId());
                            } else {
                                errorCode = SceneHelper.TEMPLATE_CONVERT_SUCCESS;
                            }
                            List<SHScene> subList = groupScene.get(errorCode);
                            if (subList == null) {
                                subList = new ArrayList<>();
                                groupScene.put(errorCode, subList);
                            }
                            subList.add(scene);
                        }
                        return groupScene;
                    }
                })
                .subscribe(new DefaultApiObserver<Map<Integer, List<SHScene>>>() {
                    @Override
                    public void onSuccess(Map<Integer, List<SHScene>> data) {
                        if (isViewValid()) {
                            getView().createAssociateScene4Once(new Result<>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().createAssociateScene4Once(new Result<Map<Integer, List<SHScene>>>(error));
                        }
                    }
                });
    }

    private Observable<ResponseSceneAssociateScene2SceneTemplate> createAssociateScene4SceneTemplateObservable(String homeId,
                                                                                                               String templateId,
                                                                                                               RequestCreateAssociateScene4SceneTemplate request) {
        // One place for the associate request, shared by the direct path, the batch path and the
        // retry inside ErrorReturnObservableFunction.
        return HomeApiRepository.getInstance().putHomeAssociateScene4SceneTemplate(homeId, templateId, request);
    }

    @Override
    public void fireScene(final String homeId, final String sceneId) {
        SHScene shScene = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(sceneId);
        // Read from the cache before the request: a scene with enable actions can change other
        // scenes' state, so a successful run triggers a list refresh.
        final boolean hasSceneAction = (shScene != null && shScene.getActions().getSceneActions().size() > 0);
        HomeApiRepository.getInstance().postHomeSceneExecuteScene(homeId, sceneId)
                //若场景不存在，自动刷新一次场景列表
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
                        if (error.getErrorCode() == 40429001 || error.getErrorCode() == 40029095) {
                            getSceneList(homeId);
                        }
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //发送刷新场景日志的event
                        EventBus.getDefault().post(new CommonEvent("REFRESH_SCENE_LOG"));
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The log check runs before the optional list refresh is started, and it
                        // alone produces the view's fireSceneResult on the success path.
                        delayCheckSceneLog(homeId, sceneId);
                        if (hasSceneAction) {
                            //关联正向场景，需要刷新当前场景列表
                            getSceneList(homeId);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().fireSceneResult(new Result<>(error));
                        }
                    }
                });
    }

    /**
     * Sends success to the view if the recent logs show this scene succeeded, otherwise sends the
     * error handleSceneLogDetail produced.
     */
    private void delayCheckSceneLog(final String homeId, final String sceneId) {
        handleSceneLogDetail(homeId, sceneId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            getView().fireSceneResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error,
                                       Throwable throwable) {
                        if (isViewValid()) {
                            getView().fireSceneResult(new Result<>(error));
                        }
                    }
                });
    }

    private Observable<String> handleSceneLogDetail(final String homeId, final String sceneId) {
        // Waits one second so the execution can be logged, then fetches the three newest logs by
        // create_time.
        return Observable.just(homeId)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<String, ObservableSource<ResponseSceneGetSceneLogsDetail>>() {
                    @Override
                    public ObservableSource<ResponseSceneGetSceneLogsDetail> apply(String homeId) throws Exception {
                        RequestSceneGetSceneLogsDetail requestSceneGetSceneLogsDetail = new RequestSceneGetSceneLogsDetail();
                        requestSceneGetSceneLogsDetail.withLimit(3);
                        requestSceneGetSceneLogsDetail.order = new HashMap<>();
                        requestSceneGetSceneLogsDetail.order.put("create_time", "desc");
                        return HomeApiRepository.getInstance().postHomeSceneGetSceneLogsDetail(homeId, requestSceneGetSceneLogsDetail);
                    }
                })
                .map(new Function<ResponseSceneGetSceneLogsDetail, String>() {
                    @Override
                    public String apply(ResponseSceneGetSceneLogsDetail responseSceneGetSceneLogsDetail) throws Exception {
                        List<SHSceneLogDetail> shSceneLogDetailList = EntityConverter.getConverter(SHSceneLogDetailConverter.class)
                                .convertList(responseSceneGetSceneLogsDetail.list);
                        // Only the first log entry for this scene decides the result: a success
                        // yields a normal emission, a failure throws an Error with the localized
                        // execution-failure message and code 0.
                        for (SHSceneLogDetail shSceneLogDetail : shSceneLogDetailList) {
                            if (TextUtils.equals(sceneId, shSceneLogDetail.getSceneId())) {
                                if (shSceneLogDetail.isSuccess()) {
                                    return "";
                                } else {
                                    throw new cn.aldevia.api.model.common.Error(
                                            CommonUtil.getString(R.string.scene_execute_fail), 0);
                                }
                            }
                        }
                        // If none of the three newest logs belongs to the scene, an Error with an
                        // empty message and code 0 is raised, which the view receives as a
                        // failure.
                        throw new cn.aldevia.api.model.common.Error("", 0);
                    }
                });
    }

    /**
     * Converts an associate response into an SHScene, caches it, and records its id on the
     * template it came from; it is static because it uses only the caches and its template id.
     */
    private static class Response2AssociateSceneFunction implements Function<ResponseSceneAssociateScene2SceneTemplate, SHScene> {
        /**
         * The template id whose cached entry gets the new scene id written into it.
         */
        private final String templateId;

        public Response2AssociateSceneFunction(String sceneId) {
            this.templateId = sceneId;
        }

        @Override
        public SHScene apply(ResponseSceneAssociateScene2SceneTemplate responseSceneAssociateScene2SceneTemplate) throws Exception {
            //convert to SHScene object
            SHScene shScene = EntityConverter.getConverter(SHSceneConverter.class).convert(responseSceneAssociateScene2SceneTemplate.data);
            //update scene cache
            SceneCacheManager.getInstance().getSceneCacheHelper().put(shScene);
            //update installer template scene cache
            SHScene templateScene = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceDataByKey(templateId);
            // If the template is no longer cached, the scene is still cached and returned, only
            // the link is skipped.
            if (templateScene != null) {
                templateScene.setAssociateSceneId(shScene.getId());
                SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().put(templateScene);
            }
            return shScene;
        }
    }

    /**
     * Fallback for a failed associate request, made an inner class so it can call
     * createAssociateScene4SceneTemplateObservable; it retries at most once and only for one error
     * code.
     */
    private class ErrorReturnObservableFunction implements Function<Throwable, ObservableSource<? extends ResponseSceneAssociateScene2SceneTemplate>> {
        /**
         * The template's name, used to find a cached scene with the same name.
         */
        private final String templateName;
        private final String homeId;
        private final String templateId;
        /**
         * The original request, sent again unchanged on retry.
         */
        private final RequestCreateAssociateScene4SceneTemplate request;

        public ErrorReturnObservableFunction(String sceneName,
                                             String homeId,
                                             String templateId, RequestCreateAssociateScene4SceneTemplate request) {
            this.templateName = sceneName;
            this.homeId = homeId;
            this.templateId = templateId;
            this.request = request;
        }

        @Override
        public ObservableSource<? extends ResponseSceneAssociateScene2SceneTemplate> apply(Throwable throwable) throws Exception {
            final cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
            // For code 40029044 the cached scene whose name equals the template name is looked up;
            // the first such match is the only one deleted.
            if (error.getErrorCode() == 40029044) {
                String targetSceneId = null;
                //find cache first, delete it when found
                List<SHScene> sceneList = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
                if (sceneList != null) {
                    for (SHScene scene : sceneList) {
                        if (TextUtils.equals(scene.getName(), templateName)) {
                            targetSceneId = scene.getId();
                            break;
                        }
                    }
                }
                if (targetSceneId != null) {
                    final String finalTargetSceneId = targetSceneId;
                    // The delete and the retry are chained, so the retry starts only after the
                    // delete succeeds or fails with 40429001; any other delete error fails the
                    // whole chain.
                    return HomeApiRepository.getInstance().deleteHomeSceneDeleteScene(homeId, targetSceneId)
                            .onErrorReturn(new Function<Throwable, String>() {
                                @Override
                                public String apply(Throwable throwable) throws Exception {
                                    cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
                                    if (error.getErrorCode() == 40429001) {
                                        //删除不存在的场景，ignore error
                                        return finalTargetSceneId;
                                    }
                                    throw error;
                                }
                            })
                            .flatMap(new Function<String, ObservableSource<ResponseSceneAssociateScene2SceneTemplate>>() {
                                @Override
                                public ObservableSource<ResponseSceneAssociateScene2SceneTemplate> apply(String s) throws Exception {
                                    return createAssociateScene4SceneTemplateObservable(homeId, templateId, request);
                                }
                            });
                }
            }
            // Reached for any other error code, or when no same-named scene is in the cache; the
            // parsed error is rethrown so subscribers see it in onFail.
            throw error;
        }
    }
}

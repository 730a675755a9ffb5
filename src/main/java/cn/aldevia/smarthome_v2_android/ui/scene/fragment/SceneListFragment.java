/*
 * Shows the current home's scenes as a list grouped into a manual section and an automatic
 * section, and lets the user run, check, toggle and add scenes. The list is not filled from
 * presenter results: LiveData observers on the scene, device, thing-model and home caches call
 * updateSceneList, which rebuilds mScenes and then updateUi picks the visible state. Loading is
 * deferred: becoming visible posts a runnable after DELAY, and loadData either refreshes an empty
 * list or applies a "changedScenes" event that updateUi saved while the fragment was hidden. Scene
 * actions go through ScenePresenter, whose callbacks arrive in SceneViewImpl. mActionType and
 * mOperatePosition let a failed auto-scene toggle be rolled back. Adding a scene goes through an
 * AddSceneEvent, a thing-model load on a second presenter, and then TmlCallback, which opens
 * SceneActivity.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.scene.SceneCacheHelper;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.ISceneLogActivityService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.AddSceneEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneActivity;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SceneListNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.SceneContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHActions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneItem;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.ScenePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters. ScenePresenter reports through SceneViewImpl and
 * DeviceListPresenter reports through TmlCallback, and the fragment also receives adapter click
 * callbacks and EventBus events.
 */
@Deprecated
public class SceneListFragment extends BaseFragment<ScenePresenter> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * mActionType is set to ACTION_TYPE_SWITCH_AUTO_SCENE only just before editAutoScene is sent.
     * onFailed checks it to decide whether to undo a switch toggle. fireSceneResult, editAutoScene
     * and the rollback branch of onFailed set it back to NONE.
     */
    private static final int ACTION_TYPE_NONE = 0;
    private static final int ACTION_TYPE_SWITCH_AUTO_SCENE = 1;
    private int mActionType = ACTION_TYPE_NONE;
    /**
     * Milliseconds, as Handler.postDelayed takes them; visibility must last this long before
     * loadData runs.
     */
    private static final int DELAY = 1000;
    /**
     * Adapter position of the last child click, stored before any null check. onFailed reads it to
     * find the toggled item again.
     */
    private int mOperatePosition;
    /**
     * Created once in initRecycleView and handed to the adapter there. After that it is only
     * cleared and refilled in place, followed by an adapter notify, and never reassigned.
     */
    private List<SHSceneItem> mScenes;
    private SceneListNewAdapter mSceneListAdapter;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R2.id.empty_view_container)
    View mEmptyViewContainer;
    @BindView(R2.id.ll_add_action)
    LinearLayout mLlAddAction;
    /**
     * Set by addSceneEvent and consumed by TmlCallback. A thing-model load started by refresh
     * therefore does not open the scene editor unless an add was requested.
     */
    private boolean isAddScene;
    /**
     * Scene type taken from the AddSceneEvent. onViewClicked posts 2 for the manual button and 1
     * for the auto button, and packSceneList treats 2 as manual.
     */
    private int mSceneType;
    private DeviceListPresenter mDevicePresenter;
    /**
     * refresh skips the thing-model load while this is true; addSceneEvent sets it to false.
     */
    private boolean mAddEditScene;
    @BindView(R2.id.cl_function_container)
    View clFunctionContainer;
    @BindView(R2.id.btn_scene_auto_check)
    Button btnAutoCheck;

    public static SceneListFragment newInstance() {
        return new SceneListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_list;
    }

    @Override
    protected ScenePresenter createPresenter() {
        // Callbacks from ScenePresenter land in the inner SceneViewImpl, which updates this
        // fragment's views and fields directly.
        return new ScenePresenter(new SceneViewImpl(this));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration is needed for the @Subscribe method addSceneEvent. It is paired with the
        // unregister in onDestroyView so a destroyed view hierarchy receives no events.
        EventBus.getDefault().register(this);
        // Used only to load device thing models. The result comes back to
        // TmlCallback.getAllDeviceTmlResult.
        mDevicePresenter = new DeviceListPresenter(new TmlCallback());
        initEmptyView();
        initRecycleView();
        // Observers are registered last because their callbacks use mScenes and the adapter built
        // by initRecycleView and the empty-view states set up by initEmptyView.
        initObservers();
    }

    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        // The load waits DELAY ms after becoming visible. Hiding again before then cancels the
        // pending runnable, so a quick show-and-hide triggers no load.
        if (visible) {
            mHandler.postDelayed(mLoadDataRunnable, DELAY);
        } else {
            mHandler.removeCallbacks(mLoadDataRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SHSceneItem sceneItem = (SHSceneItem) adapter.getItem(position);
        // Section headers built by packSceneList carry no scene, so clicks on them are ignored.
        if (sceneItem == null || sceneItem.isHeader) {
            return;
        }
        if (sceneItem.t == null || TextUtils.isEmpty(sceneItem.t.getId())) {
            showTipMsg(R.string.scene_has_no_id);
        } else {
            // Opens the scene editor for an existing scene using its type and id; a scene without
            // an id only gets a tip.
            Intent intent = SceneActivity.buildIntent(getActivity(), sceneItem.t.getType(), sceneItem.t.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SHSceneItem sceneItem = (SHSceneItem) adapter.getItem(position);
        // Stored even when the item turns out to be null, so a later onFailed reads whatever
        // position was clicked last.
        mOperatePosition = position;
        if (sceneItem == null) {
            return;
        }

        SHScene scene = sceneItem.t;
        if (scene == null) {
            return;
        }
        String homeId = SmartHomeCommonUtil.getHomeId();
        if (view.getId() == R.id.btn_scene_execute) {
            // A scene counts as having no associated scene when its scene-action list is null or
            // empty, or when none of the scene ids it references is a key in the scene cache. For
            // example, with references to ids A and B and only B cached, the loop stops at B and
            // noAssociateScene becomes false.
            boolean noAssociateScene;
            SHActions actions = scene.getActions();
            if (actions.getSceneActions() == null || actions.getSceneActions().isEmpty()) {
                noAssociateScene = true; // 没有关联场景
            } else {
                SceneCacheHelper helper = SceneCacheManager.getInstance().getSceneCacheHelper();
                boolean hasAssociateSceneExists = false;
                for (SHSceneEnableAction a: actions.getSceneActions()) {
                    if (helper.containsKey(a.getSceneId())) {
                        hasAssociateSceneExists = true;
                        break;
                    }
                }
                noAssociateScene = !hasAssociateSceneExists;
            }
            boolean hasPushConfig = SceneHelper.hasPushConfig(scene); // 是否包含推送信息
            // The device-status check runs only when there is neither an associated scene in the
            // cache nor push configuration. Any non-zero result from checkDevicesStatus blocks
            // execution and shows a tip instead of sending the request.
            if (noAssociateScene && !hasPushConfig) {
                boolean needCheckScene = SceneHelper.checkDevicesStatus(actions) != 0; // 是否需要校验
                if (needCheckScene) {
                    showTipMsg(getString(R.string.please_check_scene_action));
                    return;
                }
            }
            // Loading is hidden again in fireSceneResult or onFailed.
            showLoading();
            getPresenter().fireScene(homeId, scene.getId());

        } else if (view.getId() == R.id.btn_scene_execute_assistance) { // 场景模板的关联场景
            // When the template is associated with a scene, a local conversion check runs before
            // anything is sent. Otherwise the template's associated scene id is fired directly.
            boolean isAssociateScene = SceneHelper.isSceneTemplateAssociate2Scene(scene);
            if (isAssociateScene) {
                // 检查场景
                checkIfAssociateSceneCanCreate(scene);
            } else {
                String associateSceneId = scene.getAssociateSceneId();
                showLoading();
                getPresenter().fireScene(homeId, associateSceneId);
            }

        } else if (view.getId() == R.id.switch_scene) {
            // The status is written to the model before the request, 1 for checked and 0 for
            // unchecked, so the list already matches the switch. onFailed flips it back with XOR
            // if the edit fails.
            scene.setStatus(((Switch)view).isChecked() ? 1: 0);
            mActionType = ACTION_TYPE_SWITCH_AUTO_SCENE;

            showLoading();
            getPresenter().editAutoScene(homeId, scene.getId(), scene);
        }
    }

    /**
     * Handles the header and empty-state controls. The scene-log entry opens the log page only
     * when a component service for it is registered.
     */
    @OnClick({R2.id.tv_scene_log, R2.id.btn_scene_auto_check, R2.id.tv_add_manual, R2.id.tv_add_auto})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_scene_log) {
            ISceneLogActivityService service = ComponentServiceFactory.getInstance().getComponentService(ISceneLogActivityService.class);
            if (service != null) {
                Intent intent = service.createTargetIntent(SmartHomeCommonUtil.getHomeId());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.btn_scene_auto_check) {
            // The one-shot check of all templates; its result arrives in
            // SceneViewImpl.createAssociateScene4Once.
            showLoading(false);
            getPresenter().createAssociateScene4Once(SmartHomeCommonUtil.getHomeId());
        } else if (view.getId() == R.id.tv_add_manual) {
            // Only admins can add scenes. The posted event is received by addSceneEvent on the
            // main thread, with 2 for manual and 1 for automatic.
            if (UserInfoHelper.getInstance().isAdmin()) {
                EventBus.getDefault().post(new AddSceneEvent(2));
            }
        } else if (view.getId() == R.id.tv_add_auto) {
            if (UserInfoHelper.getInstance().isAdmin()) {
                EventBus.getDefault().post(new AddSceneEvent(1));
            }
        }
    }

    /**
     * Starts the add flow: it marks an add as pending, records the scene type and loads all device
     * thing models. The editor opens only after TmlCallback reports that load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSceneEvent(AddSceneEvent event) {
        isAddScene = true;
        mAddEditScene = false;
        mSceneType = event.getType();
        showLoading();

        // 当前家庭可能没有数据
        if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() == null) {
            hideLoading();
            return;
        }
        mDevicePresenter.getAllDeviceTml();
    }

    /**
     * Receives the thing-model load result from mDevicePresenter. The load is started either by
     * refresh or by addSceneEvent.
     */
    private class TmlCallback extends DeviceListContract.ViewImpl {

        public TmlCallback() {
            super(SceneListFragment.this);
        }

        @Override
        public void getAllDeviceTmlResult() {
            SceneListFragment.this.hideLoading();
            // Only an add request opens the editor, with no scene id. The flag is cleared
            // afterwards so later loads started by refresh do not open it again.
            if (isAddScene) {
                Intent intent = SceneActivity.buildIntent(SceneListFragment.this.getActivity(), mSceneType, null);
                startNewPage(intent);
                isAddScene = false;
            }
        }
    }

    /**
     * Routes ScenePresenter results into this fragment's views. Every callback first hides the
     * loading indicator.
     */
    private class SceneViewImpl extends SceneContract.ViewImpl {

        public SceneViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void onFailed(int type, String msg) {
            hideLoading();
            SceneListFragment.this.showTipMsg(msg);
            // Undoes a failed switch toggle. For example, turning a scene on set its status to 1;
            // on failure 1 ^ 1 gives 0, and notifyItemChanged redraws the switch as off. The XOR
            // only flips correctly for statuses 0 and 1.
            if (mActionType == ACTION_TYPE_SWITCH_AUTO_SCENE) {
                SHSceneItem sceneItem = mSceneListAdapter.getItem(mOperatePosition);
                if (sceneItem == null || sceneItem.t == null) {
                    return;
                }
                SHScene updateScene = sceneItem.t;
                updateScene.setStatus(updateScene.getStatus() ^ 1);
                mSceneListAdapter.notifyItemChanged(mOperatePosition);
                mActionType = ACTION_TYPE_NONE;
            }
        }

        @Override
        public void fireSceneResult(Result<Boolean> result) {
            hideLoading();
            if (result.isSuccess()) {
                showTipMsg(CommonUtil.getString(R.string.scene_execute_success));
            } else {
                showTipMsg(result.msg);
            }
            // The action type is reset whether the fire succeeded or failed.
            mActionType = ACTION_TYPE_NONE;
        }

        @Override
        public void editAutoScene(SHScene scene) {
            // The scene model was already updated when the switch was toggled, so on success only
            // the state is cleared.
            hideLoading();
            mActionType = ACTION_TYPE_NONE;
        }

        @Override
        public void getSceneList(Result<List<SHScene>> result) {
            hideLoading();
            // Only failure is handled here: the list is emptied and the reload empty state is
            // shown. A successful list reaches the screen through the scene cache observer.
            if (!result.isSuccess()) {
                mScenes.clear();
                mSceneListAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
                mLlAddAction.setVisibility(View.GONE);
                mEmptyViewContainer.setVisibility(View.VISIBLE);
                showTipMsg(result.msg);
            }

        }

        @Override
        public void createAssociateScene4Once(Result<Map<Integer, List<SHScene>>> result) {
            hideLoading();
            String message;
            if (result.isSuccess()) {
                List<SHScene> successScenes = result.result.get(SceneHelper.TEMPLATE_CONVERT_SUCCESS);
                List<SHScene> failedPointScenes = result.result.get(SceneHelper.TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED);
                List<SHScene> failedAssScenes = result.result.get(SceneHelper.TEMPLATE_CONVERT_SCENE_UNASSOCIATED);
                // Missing groups in the result map count as empty. For example, 3 converted, 1
                // with uninstalled device points and 2 unassociated gives successSize 3 and
                // failedSize 3, and the message reports both counts.
                failedPointScenes = failedPointScenes != null? failedPointScenes: new ArrayList<>();
                failedAssScenes = failedAssScenes != null? failedAssScenes: new ArrayList<>();
                successScenes = successScenes != null? successScenes: new ArrayList<>();
                int successSize = successScenes.size();
                int failedSize = failedPointScenes.size() + failedAssScenes.size();
                if (failedSize > 0) {
                    message = String.format("已检测通过 %d 个场景，存在 %d 个场景检测失败，请检查设备点位是否安装完成", successSize, failedSize);
                } else {
                    message = "检测通过，可以开始执行场景";
                }
            } else {
                message = result.msg;
            }

            // A non-cancelable dialog with one acknowledge button, whose listener adds no
            // behaviour.
            DialogUtil.alert(SceneListFragment.this.getActivity(), CommonUtil.getString(R.string.tip), message, false,
                    null, CommonUtil.getString(R.string.i_know), null, new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {

                }
            }).show();
        }

        @Override
        public void createAssociateScene4SceneTemplateResult(Result<SHScene> result) {
            hideLoading();
            String message;
            // On success a fixed message is shown, otherwise the server message; either way only a
            // confirm dialog follows.
            if (result.isSuccess()) {
                message = "检测通过，您可以开始调试该场景了";
            } else {
                message = result.msg;
            }
            DialogUtil.alert(SceneListFragment.this.getActivity(), CommonUtil.getString(R.string.tip), message, CommonUtil.getString(R.string.common_confirm)).show();
        }
    }

    /**
     * Runs DELAY ms after the fragment becomes visible. An empty list triggers a full refresh;
     * otherwise the list is only redrawn if updateUi saved a "changedScenes" event while the
     * fragment was hidden.
     */
    private void loadData() {
        if (mScenes == null || mScenes.isEmpty()) {
            refresh();
        } else {
            if (hasEvent("changedScenes")) {
                handleEvent(new Runnable() {
                    @Override
                    public void run() {
                        getAndRemoveEventObject("changedScenes");
                        updateUi();
                    }
                });
            }
        }
    }

    private void initObservers() {
        // Shared by both modes: each scene list emitted by a cache is repacked and shown.
        Observer<List<SHScene>> sceneObserver = new Observer<List<SHScene>>() {
            @Override
            public void onChanged(List<SHScene> scenes) {
                updateSceneList(scenes);
            }
        };
        // A device change does not change the scene list itself. The current scenes are re-read
        // from the cache in use so that updateSceneList can recompute their invalid state against
        // the new device data.
        Observer<Map<String, XLiveData<SHBaseDevice>>> deviceObserver = new Observer<Map<String, XLiveData<SHBaseDevice>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHBaseDevice>> deviceMap) {
                // 设备数据变更时刷新场景列表
                List<SHScene> scenes = SmartHomeCommonUtil.isHomeModeInstall()? SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceListData():
                        SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
                updateSceneList(scenes);
            }
        };

        // In install mode the list shows installer scene templates, and thing-model changes
        // regenerate the template descriptions. Otherwise the list shows regular scenes, and
        // device changes re-evaluate them.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().observeSourceList(this, sceneObserver);
            ThingModelCacheManager.getInstance().getThingCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHThingModel>>>() {
                @Override
                public void onChanged(Map<String, XLiveData<SHThingModel>> shThingModelMap) {
                    asyncUpdateSceneTemplateDescription();
                }
            });
        } else {
            SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceList(this, sceneObserver);
            DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceMap(this, deviceObserver);
        }

        // Any change to the home map refreshes the list. The only exception is when this
        // fragment's record handler holds the "TAG_HOME_NAME_CHANGED" tag; with no handler the
        // refresh always runs.
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> shHomeMap) {
                ICacheDataRecordHandler<String> recordHandler = HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(SceneListFragment.this);
                if (recordHandler == null || !recordHandler.hasTagSource("TAG_HOME_NAME_CHANGED")) {
                    refresh();
                }
            }
        });
    }

    private void initRecycleView() {

        // Install mode shows the function container and gives the auto-check button a filled
        // rounded background.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            clFunctionContainer.setVisibility(View.VISIBLE);
            int colorValue = CommonUtil.getColor(R.color.common_btn_emphasized);
            float radius = CommonUtil.getDimenAsDp(R.dimen.common_btn_radius_emphasized);
            GradientDrawable drawable = ShadowDrawableHelper.getInstance().createShapeDrawable(0, 0, radius);
            drawable.setColor(colorValue);
            btnAutoCheck.setBackground(drawable);
        }

        mScenes = new ArrayList<>();
        mSceneListAdapter = new SceneListNewAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.dp_16)
                .colorResId(R.color.colorTransparent)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mSceneListAdapter);
        // The adapter receives mScenes itself, which is why updateSceneList and the failure paths
        // mutate that list and then notify.
        mSceneListAdapter.setNewData(mScenes);

        mSceneListAdapter.setOnItemClickListener(this);
        mSceneListAdapter.setOnItemChildClickListener(this);  // 局部条目点击
        // Only in install mode with a debug app config does a long press show the template id, its
        // associated scene and a cached scene of the same name, with a copy button. It returns
        // false in every case.
        mSceneListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (SmartHomeCommonUtil.isHomeModeInstall() && BaseApplication.getInstance().getAppConfig().isDebug()) {
                    // 列表条目是 SHSceneItem，场景保存在 t 中
                    SHSceneItem sceneItem = (SHSceneItem) adapter.getItem(position);
                    if (sceneItem == null || sceneItem.t == null) {
                        return false;
                    }
                    SHScene scene = sceneItem.t;
                    SHScene associateScene = SceneHelper.getAssociateScene4SceneTemplate(scene);
                    List<SHScene> completeScenes = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
                    SHScene matchScene = null;
                    // A name match is taken from the regular scene cache, and the first scene with
                    // the same name wins.
                    for (SHScene s: completeScenes) {
                        if (TextUtils.equals(s.getName(), scene.getName())) {
                            matchScene = s;
                            break;
                        }
                    }
                    final String value = new StringBuilder(256)
                            .append("场景模板：").append('\n')
                            .append("1. 模板ID：\n")
                            .append(scene.getId())
                            .append('\n')
                            .append("2. 关联场景ID:\n")
                            .append(scene.getAssociateSceneId())
                            .append('\n')
                            .append('\n')
                            .append("模板关联的真实场景：")
                            .append('\n')
                            .append("1. 场景ID：\n")
                            .append(associateScene != null? associateScene.getId(): "")
                            .append('\n')
                            .append("2. 场景名称：")
                            .append(associateScene != null? associateScene.getName(): "")
                            .append('\n')
                            .append('\n')
                            .append("与模板名称匹配的真实场景：")
                            .append('\n')
                            .append("1. 场景ID：\n")
                            .append(matchScene != null? matchScene.getId(): "")
                            .append('\n')
                            .append("2. 场景名称：")
                            .append(matchScene != null? matchScene.getName(): "")
                            .toString();
                    DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.tip), value, null
                            , "复制", null, new CocoaDialogAction.OnClickListener() {
                                @Override
                                public void onClick(CocoaDialog dialog) {
                                    // Copies exactly the text shown in the dialog.
                                    CommonUtil.copyToClipboard(dialog.getContext(), value);
                                }
                            }).show();
                    return false;
                }
                return false;
            }
        });
    }

    private void initEmptyView() {
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_SCENE");
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");
        // Integer.MAX_VALUE is registered as the no-data state and STATE_DEFAULT_RELOAD as the
        // load-failed state. changedState elsewhere must use these same two values.
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createNoActionState(getActivity(),
                        R.string.no_data, R.string.please_contact_administrator_to_add_scene, 0))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createNoActionState(getActivity(),
                        R.string.load_failed, R.string.error_network_error_tips, 0))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View emptyView, int actionId, int state) {
                        // The reload state hides the empty view, shows the list again and
                        // refreshes. The no-data state posts an "addScene" CommonEvent, but only
                        // for admins.
                        switch (state) {
                            case CommonEmptyView.STATE_DEFAULT_RELOAD:
                                mEmptyViewContainer.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                refresh();
                                break;
                            case Integer.MAX_VALUE:
                                if (!UserInfoHelper.getInstance().isAdmin()) {
                                    return;
                                }
                                EventBus.getDefault().post(new CommonEvent("addScene"));
                                break;
                        }
                    }
                });
    }

    /**
     * Without a current home the list is cleared and the reload state is shown, and no request is
     * sent. Otherwise thing models are loaded unless mAddEditScene is set, and the scene list is
     * requested for the current home id.
     */
    private void refresh() {
        if (!HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentHomeExist()) {
            mScenes.clear();
            mSceneListAdapter.notifyDataSetChanged();
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
            mLlAddAction.setVisibility(View.GONE);
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            if (!mAddEditScene) {
                mDevicePresenter.getAllDeviceTml();
            }
            getPresenter().getSceneList(HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId());
        }
    }

    /**
     * Rebuilds mScenes from a cache list. A null or empty list leaves it empty, and updateUi then
     * chooses between the error, no-data and list states.
     */
    private void updateSceneList(List<SHScene> scenes) {
        hideLoading();
        mScenes.clear();
        if (!(scenes == null || scenes.isEmpty())) {
            // Invalid state is recomputed on the incoming scene objects before they are wrapped
            // into items.
            SceneHelper.updateScenesInvalidState(scenes);
            mScenes.addAll(packSceneList(scenes));
        }
        if (mSceneListAdapter != null) {
            mSceneListAdapter.notifyDataSetChanged();
        }
        updateUi();
    }

    /**
     * Groups scenes into manual then automatic sections, each with a header item only when it has
     * members. For example, types [2, 1, 2] give: manual header, scene 1, scene 3, auto header,
     * scene 2. Any type other than 2 goes into the automatic group.
     */
    private List<SHSceneItem> packSceneList(List<SHScene> scenes) {
        List<SHSceneItem> sceneItems = new ArrayList<>();
        List<SHSceneItem> manualSceneItems = new ArrayList<>();
        List<SHSceneItem> autoSceneItems = new ArrayList<>();
        for (SHScene s : scenes) {
            if (s.getType() == 2) {    // 手动场景
                manualSceneItems.add(new SHSceneItem(s));
            } else {    // 自动场景
                autoSceneItems.add(new SHSceneItem(s));
            }
        }
        if (!manualSceneItems.isEmpty()) {
            sceneItems.add(new SHSceneItem(true, CommonUtil.getString(R.string.scene_manual)));
            sceneItems.addAll(manualSceneItems);
        }
        if (!autoSceneItems.isEmpty()) {
            sceneItems.add(new SHSceneItem(true, CommonUtil.getString(R.string.scene_auto)));
            sceneItems.addAll(autoSceneItems);
        }

        return sceneItems;
    }

    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * fragment; it runs mLoadDataRunnable.
     */
    private final Handler mHandler = new Handler();

    /**
     * Posted and removed by onFragmentVisibleChanged, so at most the latest visibility change
     * decides whether loadData runs.
     */
    private Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    /**
     * While hidden, the change is only recorded as a "changedScenes" event for loadData to apply
     * later. A failed cache refresh takes priority over an empty list. When the list is empty,
     * admins see the add-action row instead of the no-data empty view.
     */
    private void updateUi() {
        if (!isFragmentVisible()) {
            saveEvent("changedScenes", null);
            return;
        }
        boolean isHomeAdmin = UserInfoHelper.getInstance().isAdmin();
        getAndRemoveEventObject("changedScenes");
        boolean isError = SceneCacheManager.getInstance().getSceneCacheHelper().isRefreshDataFailed();
        if (isError) {
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD).setActionVisibility(View.GONE);
            mEmptyViewContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mLlAddAction.setVisibility(View.GONE);
        } else if (mScenes == null || mScenes.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlAddAction.setVisibility(isHomeAdmin? View.VISIBLE: View.GONE);
            mEmptyView.changedState(Integer.MAX_VALUE).setVisibility(isHomeAdmin? View.GONE: View.VISIBLE);
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            mEmptyViewContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSceneListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when thing models change in install mode. Each cached template gets its device info
     * refreshed, its action description stored as extra and its completed description stored as
     * description. The list is then written back into the installer scene cache that sceneObserver
     * watches.
     */
    private void asyncUpdateSceneTemplateDescription() {
        List<SHScene> sceneTemplate = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceListData();
        if (sceneTemplate != null) {
            Observable.just(sceneTemplate)
                    .compose(RxSchedulers.applySchedulers())
                    .map(new Function<List<SHScene>, List<SHScene>>() {
                        @Override
                        public List<SHScene> apply(List<SHScene> shScenes) throws Exception {
                            for (SHScene s: shScenes) {
                                SceneHelper.updateSHSceneDeviceInfo(s);
                                String action = SceneHelper.generateSceneActionDescription(s);
                                String completed = SceneHelper.generateSceneCompletedDescription(s);
                                s.setExtra(action);
                                s.setDescription(completed);
                            }
                            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().replace(shScenes);
                            return shScenes;
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Converts the cached template behind this scene into a complete scene before asking the
     * server to create it. A missing template or any conversion code other than success is thrown
     * as an Error carrying that code, so onFail can turn it into a message.
     */
    private void checkIfAssociateSceneCanCreate(SHScene scene) {
        showLoading();
        Observable.just(scene)
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<SHScene, SHScene>() {
                    @Override
                    public SHScene apply(SHScene shScene) throws Exception {
                        String sceneId = scene.getId();
                        SHScene sceneTemplate = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceDataByKey(sceneId);
                        if (sceneTemplate == null) {
                            throw new cn.aldevia.api.model.common.Error("", 40429001);
                        }
                        Pair<Integer, SHScene> p = SceneHelper.convertSceneTemplate2CompletedScene(sceneTemplate);
                        // p.first is unboxed for the comparison. Any code other than
                        // TEMPLATE_CONVERT_SUCCESS aborts with that code.
                        if (p.first != SceneHelper.TEMPLATE_CONVERT_SUCCESS) {
                            throw new cn.aldevia.api.model.common.Error("", p.first);
                        }
                        return p.second;
                    }
                })
                .subscribe(new DefaultApiObserver<SHScene>() {
                    @Override
                    public void onSuccess(SHScene data) {
                        // Loading stays on here and is hidden in
                        // createAssociateScene4SceneTemplateResult or onFailed.
                        getPresenter().createAssociateScene4SceneTemplate(SmartHomeCommonUtil.getHomeId(), data);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        String message;
                        // The three known conversion codes get fixed messages; any other error
                        // shows its source message.
                        switch (error.getErrorCode()) {
                            case SceneHelper.TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED: {
                                message = "检测失败，该场景存在设备点位未安装，请检查后再试";
                                break;
                            }
                            case SceneHelper.TEMPLATE_CONVERT_SCENE_UNASSOCIATED: {
                                message = "检测失败，该场景存在关联场景未完成检测，请检查后再试";
                                break;
                            }
                            case SceneHelper.TEMPLATE_PUSH_CONFIG_UNSET: {
                                message = "检测失败，该场景存在推送信息不完善，请检查后再试";
                                break;
                            }
                            default: {
                                message = error.getSourceMsg();
                            }
                        }
                        SceneListFragment.this.hideLoading();
                        DialogUtil.alert(SceneListFragment.this.getActivity(), CommonUtil.getString(R.string.tip), message, CommonUtil.getString(R.string.common_confirm)).show();
                    }
                });
    }
}

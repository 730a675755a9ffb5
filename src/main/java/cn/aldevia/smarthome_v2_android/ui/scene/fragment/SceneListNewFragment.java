/*
 * Lists the current home's scenes of one type, given in the arguments, and lets the user open, run
 * or toggle a scene, or start adding one. Scene, device and home cache observers attach shortly
 * after view setup. Each change rebuilds mScenes in updateSceneList, and updateUi then shows the
 * list, a no-data view or a reload view. ScenePresenter loads, runs and edits scenes and reports
 * to SceneViewImpl; DeviceListPresenter fetches device templates and reports to TmlCallback, which
 * opens the add page. Becoming visible schedules a delayed load, and a redraw requested while
 * hidden is saved as an event and replayed later.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.scene.SceneCacheHelper;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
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
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.ScenePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneListNewFragment extends BaseFragment<ScenePresenter> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * mActionType records which request is in flight, so onFailed knows whether to undo an
     * optimistic switch change. Only the switch path sets it to ACTION_TYPE_SWITCH_AUTO_SCENE.
     */
    private static final int ACTION_TYPE_NONE = 0;
    private static final int ACTION_TYPE_SWITCH_AUTO_SCENE = 1;

    private List<SHSceneItem> mScenes;
    private SceneListNewAdapter mSceneListAdapter;

    private int mActionType = ACTION_TYPE_NONE;
    /**
     * Adapter position of the last child click; onFailed reads it back to revert that row.
     */
    private int mOperatePosition;

    /**
     * Scene type to list, read from KEY_SCENE_TYPE in initView. A value of 2 keeps type-2 scenes,
     * and any other value keeps the rest.
     */
    private int mSceneType;

    private DeviceListPresenter mDevicePresenter;
    /**
     * isAddScene is set by the add button and consumed by TmlCallback, which opens the add page
     * once the device templates arrive.
     */
    private boolean isAddScene;
    private boolean mAddEditScene;
    /**
     * mObserversInited stops onFragmentVisibleChanged from scheduling initObservers again after it
     * has run.
     */
    private boolean mObserversInited;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;

    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    private static final int DELAY = 1000;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, and both
     * runnables below run on that looper.
     */
    private final Handler mHandler = new Handler();
    private Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };
    private Runnable mInitObserversRunnable = new Runnable() {
        @Override
        public void run() {
            initObservers();
        }
    };

    /**
     * The type is stored under KEY_SCENE_TYPE so that it survives fragment re-creation; initView
     * reads it with a default of 2.
     */
    public static SceneListNewFragment newInstance(int sceneType){
        SceneListNewFragment sceneListFragment = new SceneListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SCENE_TYPE",sceneType);
        sceneListFragment.setArguments(bundle);
        return sceneListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_list_new;
    }

    @Override
    protected ScenePresenter createPresenter() {
        return new ScenePresenter(new SceneViewImpl(this));
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mSceneType = getArguments().getInt("KEY_SCENE_TYPE",2);
        // The device presenter reports to TmlCallback, not to the view object used by this
        // fragment's ScenePresenter.
        mDevicePresenter = new DeviceListPresenter(new TmlCallback());

        mRefreshLayout.setOnRefreshListener(this);
        // Only admins get the add button, and it is the only way into the add flow in this
        // fragment.
        if (UserInfoHelper.getInstance().isAdmin()){
            mFabAdd.show();
        } else {
            mFabAdd.hide();
        }
        initEmptyView();
        initRecycleView();
        // The observers are attached 200 ms after view setup. If the fragment turns invisible
        // before then, this runnable is removed and posted again when it becomes visible.
        mHandler.postDelayed(mInitObserversRunnable,200L);
    }

    /**
     * 可见时延迟加载数据，不可见时取消待执行的任务
     */
    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        // Observers are rescheduled only when view setup has run, shown by mScenes being non-null,
        // and they have not attached yet. Removing the callback first leaves at most one pending
        // post.
        if (visible) {
            if (!mObserversInited && mScenes != null) {
                mHandler.removeCallbacks(mInitObserversRunnable);
                mHandler.postDelayed(mInitObserversRunnable, 200L);
            }
            // Each time the fragment becomes visible, a load runs 1000 ms later; hiding the
            // fragment within that second cancels the load.
            mHandler.postDelayed(mLoadDataRunnable, DELAY);
        } else {
            mHandler.removeCallbacks(mLoadDataRunnable);
            mHandler.removeCallbacks(mInitObserversRunnable);
        }
    }
    /**
     * 数据在这里进行处理
     */
    private void loadData() {
        // An empty list triggers a full refresh. Otherwise only a pending changedScenes event,
        // saved by updateUi while hidden, is replayed, so an already filled list is not reloaded
        // on every visibility change.
        if (mScenes == null || mScenes.isEmpty()) {
            refresh();
        } else {
            if (hasEvent("changedScenes")) {
                handleEvent(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the event here, and again in updateUi, leaves none pending
                        // after the redraw.
                        getAndRemoveEventObject("changedScenes");
                        updateUi();
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Section headers are ignored. A scene row opens SceneActivity for that scene's type and
        // id, or shows a tip when the id is empty.
        SHSceneItem item = (SHSceneItem)adapter.getItem(position);
        if (item != null && !item.isHeader) {
            SHScene scene = item.t;
            if (scene != null && !TextUtils.isEmpty(scene.getId())) {
                Intent intent = SceneActivity.buildIntent(getActivity(), scene.getType(), scene.getId());
                startActivity(intent);
            } else {
                showTipMsg(R.string.scene_has_no_id);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SHSceneItem item = (SHSceneItem)adapter.getItem(position);
        mOperatePosition = position;
        if (item == null || item.t == null) {
            return;
        }
        SHScene scene = item.t;
        String homeId = SmartHomeCommonUtil.getHomeId();
        if (view.getId() == R.id.btn_scene_execute) {
            SHActions actions = scene.getActions();

            // A run is blocked only when three things hold: no scene action points at a cached
            // scene, there is no push configuration, and checkDevicesStatus reports a nonzero
            // status. For example, a scene whose only actions are device actions and whose device
            // check returns 1 shows the check-action tip and sends nothing.
            boolean haveCachedSceneAction = false;
            if (actions.getSceneActions() != null && !actions.getSceneActions().isEmpty()) {
                SceneCacheHelper sceneCacheHelper = SceneCacheManager.getInstance().getSceneCacheHelper();
                for (SHSceneEnableAction sceneEnable : actions.getSceneActions()) {
                    if (sceneCacheHelper.containsKey(sceneEnable.getSceneId())) {
                        haveCachedSceneAction = true;
                        break;
                    }
                }
            }
            //是否是关联场景，并且不是有透传的场景
            boolean mayBeRefScene = !haveCachedSceneAction && !SceneHelper.hasPushConfig(scene);
            if (mayBeRefScene && SceneHelper.checkDevicesStatus(actions) != 0) {
                showTipMsg(getString(R.string.please_check_scene_action));
                return;
            }
            showLoading();
            getPresenter().fireScene(homeId, scene.getId());
        } else if (view.getId() == R.id.switch_scene) {
            // The new status is written into the item before the request, so the model matches the
            // switch at once. onFailed flips it back if the edit fails.
            scene.setStatus(((Switch) view).isChecked() ? 1 : 0);
            mActionType = ACTION_TYPE_SWITCH_AUTO_SCENE;
            showLoading();
            getPresenter().editAutoScene(homeId, scene.getId(), scene);
        }
    }

    @OnClick(R.id.fab_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fab_add) {
            isAddScene = true;
            showLoading();
            // With no current home the loading indicator is hidden, but isAddScene stays true, so
            // the next template result will still open the add page.
            if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome() == null){
                hideLoading();
                return;
            }
            // The add page itself opens from TmlCallback once the template request returns, and
            // that callback also hides the loading indicator.
            mDevicePresenter.getAllDeviceTml();
        }
    }

    /**
     * 监听场景、设备和家庭缓存的变化
     */
    private void initObservers() {
        // Set before attaching, so later visibility changes never repost this runnable.
        mObserversInited = true;

        Observer<List<SHScene>> scenesObserver = new Observer<List<SHScene>>() {
            @Override
            public void onChanged(List<SHScene> scenes) {
                updateSceneList(scenes);
            }
        };

        // Any device change rebuilds the list from the cached scenes, so the
        // updateScenesInvalidState pass in updateSceneList runs again against the new device data.
        Observer<Map<String, XLiveData<SHBaseDevice>>> deviceUpdateObserver = new Observer<Map<String, XLiveData<SHBaseDevice>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHBaseDevice>> map) {
                List<SHScene> scenes = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
                updateSceneList(scenes);
            }
        };

        SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceList(this, scenesObserver);

        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceMap(this, deviceUpdateObserver);

        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> stringXLiveDataMap) {
                // A home change tagged TAG_HOME_NAME_CHANGED for this fragment skips the reload.
                // Any other change, or a missing record handler, reloads the scene list.
                ICacheDataRecordHandler<String> changedHomes = HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(SceneListNewFragment.this);
                if (changedHomes == null || !changedHomes.hasTagSource("TAG_HOME_NAME_CHANGED")) {
                    refresh();
                }
            }
        });
    }

    private void initRecycleView() {
        // mScenes is passed to setNewData once and afterwards is only cleared and refilled in
        // place, never reassigned. Its non-null value also tells onFragmentVisibleChanged that
        // view setup has run.
        mScenes = new ArrayList<>();
        mSceneListAdapter = new SceneListNewAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mSceneListAdapter);
        // The divider is transparent and dp_16 in size, so it only adds space between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).sizeResId(R.dimen.dp_16).colorResId(R.color.colorTransparent).build());

        mSceneListAdapter.setNewData(mScenes);
        mSceneListAdapter.setOnItemClickListener(this);
        mSceneListAdapter.setOnItemChildClickListener(this);
    }

    private void initEmptyView() {
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_SCENE");
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");
        // The state keys are Integer.MAX_VALUE for no data and STATE_DEFAULT_RELOAD for load
        // failed; the click handler and updateUi compare against these same names.
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.drawable.img_common_empty))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createNoActionState(getActivity(), R.string.load_failed, R.string.error_network_error_tips, R.drawable.img_common_error))
        .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int viewId, int state) {
                // Only the reload state reacts to clicks: it swaps back to the list and starts a
                // refresh.
                if (state == CommonEmptyView.STATE_DEFAULT_RELOAD) {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    refresh();
                }
            }
        });
    }

    private void refresh() {
        // Without a current home nothing is requested. The list is emptied and the reload state is
        // shown, and clicking it calls refresh again.
        if (HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentHomeExist()) {
            if (!mAddEditScene) {
                mDevicePresenter.getAllDeviceTml();
            }
            getPresenter().getSceneList(HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId());
        } else {
            mScenes.clear();
            mSceneListAdapter.notifyDataSetChanged();
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 加载到数据进行页面的更新工作
     */
    private void updateSceneList(List<SHScene> scenes) {

        // The list is cleared before it is refilled, so a null or empty source leaves it empty and
        // updateUi shows the no-data state.
        hideLoading();
        mScenes.clear();
        if (scenes != null && !scenes.isEmpty()) {
            // updateScenesInvalidState runs on the given list before wrapping, so the rows are
            // built from the updated scenes.
            SceneHelper.updateScenesInvalidState(scenes);
            mScenes.addAll(packSceneList(scenes));
        }

        if (mSceneListAdapter != null) {
            mSceneListAdapter.notifyDataSetChanged();
        }

        updateUi();
    }

    /**
     * 场景的分类插入数据
     */
    private List<SHSceneItem> packSceneList(List<SHScene> scenes) {
        // Each scene is wrapped without headers. Type 2 goes to autoScenes and every other type to
        // manualScenes. With mSceneType 2, scenes of types 1, 2 and 2 yield two items; with any
        // other mSceneType they yield one.
        List<SHSceneItem> data = new ArrayList<>();
        List<SHSceneItem> autoScenes = new ArrayList<>();
        List<SHSceneItem> manualScenes = new ArrayList<>();
        for (SHScene s : scenes) {
            if (s.getType() == 2) {
                autoScenes.add(new SHSceneItem(s));
            } else {
                manualScenes.add(new SHSceneItem(s));
            }
        }

        if (mSceneType == 2){
            if (!autoScenes.isEmpty()) {
                data.addAll(autoScenes);
            }
        } else {
            if (!manualScenes.isEmpty()) {
                data.addAll(manualScenes);
            }
        }


        return data;
    }
    /**
     * 维护ui
     */
    private void updateUi() {
        // While the fragment is hidden, the redraw is deferred by saving changedScenes; loadData
        // replays it once the fragment is visible again.
        if (!isFragmentVisible()) {
            saveEvent("changedScenes", null);
            return;
        }

        UserInfoHelper.getInstance().isAdmin();

        getAndRemoveEventObject("changedScenes");
        // The cache's failure flag is checked before the list contents, so a failed refresh shows
        // the reload state even when mScenes is not empty.
        if (SceneCacheManager.getInstance().getSceneCacheHelper().isRefreshDataFailed()) {
            //刷新出错，显示错误数据，而且错误的时候不需要显示底部的功能按钮
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD).setActionVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            //刷新成功
            if (mScenes == null || mScenes.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.changedState(Integer.MAX_VALUE).setVisibility(View.VISIBLE);

            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mSceneListAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onRefresh() {
        refresh();
    }

    private class SceneViewImpl extends SceneContract.ViewImpl {

        public SceneViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void onFailed(int code, String message) {
            hideLoading();
            // Stops the pull-to-refresh spinner on any failure, whichever request failed.
            mRefreshLayout.setRefreshing(false);
            SceneListNewFragment.this.showTipMsg(message);
            // Only a failed switch is rolled back. XOR with 1 turns status 1 into 0 and 0 into 1,
            // undoing the value set in onItemChildClick, and then the row is redrawn.
            if (mActionType == ACTION_TYPE_SWITCH_AUTO_SCENE) {
                SHSceneItem sceneItem = mSceneListAdapter.getItem(mOperatePosition);
                if (sceneItem == null || sceneItem.t == null) {
                    return;
                }
                sceneItem.t.setStatus(sceneItem.t.getStatus() ^ 1);
                mSceneListAdapter.notifyItemChanged(mOperatePosition);
                mActionType = ACTION_TYPE_NONE;
            }
        }

        @Override
        public void getSceneList(Result<List<SHScene>> result) {
            hideLoading();
            mRefreshLayout.setRefreshing(false);
            // Only failure is handled here. A failed load empties the list, shows the reload state
            // and shows the result's message.
            if (!result.isSuccess()) {
                mScenes.clear();
                mSceneListAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
                mEmptyView.setVisibility(View.VISIBLE);
                showTipMsg(result.msg);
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
            mActionType = ACTION_TYPE_NONE;
        }

        @Override
        public void editAutoScene(SHScene scene) {
            hideLoading();
            // Success needs no rollback, so only the action type is cleared; the switch already
            // shows the new status.
            mActionType = ACTION_TYPE_NONE;
        }
    }

    private class TmlCallback extends DeviceListContract.ViewImpl {

        public TmlCallback() {
            super(SceneListNewFragment.this);
        }

        @Override
        public void getAllDeviceTmlResult() {
            SceneListNewFragment.this.hideLoading();
            // A template result with isAddScene false, such as one started by refresh, only hides
            // the loading indicator. Otherwise the page opens with mSceneType and no scene id, and
            // the flag is cleared so later template results do not open it again.
            if (isAddScene) {
                startNewPage(SceneActivity.buildIntent(SceneListNewFragment.this.getActivity(), mSceneType, null));
                isAddScene = false;
            }
        }
    }
}

/*
 * Lists cached scenes for the user to pick as a condition, in one of two modes set by the content
 * type argument. With 128 the user checks a manual scene and presses Save, which builds an
 * SHSceneExecAction; with any other value a tapped scene becomes an SHSceneEnableAction handed on
 * to SimpleSceneStatusFragment. initView reads the arguments and filters the cache against the
 * SceneDeviceListHelper registry, so a scene already used as that kind of condition is not offered
 * again. It then installs the adapter for the mode, fills the list and picks an empty state.
 * Results go back through the target fragment set by the caller, and execute mode returns nothing
 * without one.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SimpleSceneExecuteListAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SimpleSceneListNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.utils.widgets.LinearLayoutManagerWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景选择列表
 * 分为两种：
 * 1. 触发条件，选择手动场景，根据【手动场景】ID，选择【开启】还是【关闭】；
 * 2. 执行任务，选择手动场景，根据【手动场景】选择启用此场景时执行的其他场景
 */
public class SimpleSceneListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.group_scene_action_list)
    Group mGroupSceneAction;

    /**
     * Bundle keys written by the factory methods and read back in initView; SCENE_EXECUTE is
     * public because it also names the result extra put on the returned Intent.
     */
    private static final String SCENE_ID = "sceneId";
    private static final String UPDATE = "update";
    public static final String SCENE_EXECUTE = "SCENE_EXECUTE";
    private static final String CONDITION_CONTENT_TYPE = "CONDITION_CONTENT_TYPE";

    /**
     * Scene id from the arguments: it is left out of the listed choices; in execute mode it is
     * also preselected when updating and released from the execute-condition registry on save.
     */
    private String currentSceneId;
    /**
     * Rows for the adapter: handed over through setNewData while still empty, filled later in
     * initView and followed by notifyDataSetChanged.
     */
    private List<SHScene> mScenes;
    /**
     * 128 selects execute mode; every other value takes the enable path.
     */
    private int conditionContentType;
    /**
     * Declared as the raw base type and cast to the concrete adapter of the current mode wherever
     * mode-specific calls are needed.
     */
    private BaseQuickAdapter adapter;

    /**
     * Enable-mode factory: 64 is not 128, so initView takes the enable path, and update is false,
     * so no scene is preselected.
     */
    public static SimpleSceneListFragment newSceneEnableInstance(String sceneId) {
        return SimpleSceneListFragment.newSceneExecuteInstance(sceneId, 64, false);
    }

    /**
     * update only matters when conditionContentType is 128, where it preselects the scene whose id
     * is sceneId.
     */
    public static SimpleSceneListFragment newSceneExecuteInstance(String sceneId, int conditionContentType, boolean update) {
        SimpleSceneListFragment fragment = new SimpleSceneListFragment();
        Bundle args = new Bundle();
        args.putString(SCENE_ID, sceneId);
        args.putBoolean(UPDATE, update);
        args.putInt(CONDITION_CONTENT_TYPE, conditionContentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the data comes straight from SceneCacheManager and SceneDeviceListHelper.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_scene_list;
    }

    @OnClick({R.id.toolbar_left_item})
    public void onViewClicked(View view) {
        // The back item closes the fragment without sending any result.
        if (view.getId() == R.id.toolbar_left_item) {
            finishFragment();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments the inflated layout is left as is: adapter stays null and neither item
        // taps nor a Save button are wired.
        if (getArguments() == null) {
            return;
        }

        boolean update = getArguments().getBoolean(UPDATE);
        currentSceneId = getArguments().getString(SCENE_ID);
        conditionContentType = getArguments().getInt(CONDITION_CONTENT_TYPE);

        // Drawable ids are looked up by resource name for the two empty-state pictures.
        int imgHome = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_SCENE");
        int imgNoMoreScene = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_MORE_SCENE");

        // Two empty states keyed by Integer.MAX_VALUE (the cache holds no scene) and MAX_VALUE - 1
        // (scenes exist but none can be picked); the first stays selected until initView decides
        // otherwise.
        mEmptyView
                .addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(),
                        R.string.scene_list_not_add_scene, R.string.scene_action_add_scene_before_config_scene, 0, imgHome))
                .addState(Integer.MAX_VALUE - 1, CommonEmptyView.State.createLargeActionState(getActivity(),
                        R.string.scene_none_scene, R.string.scene_no_more_scene, 0, imgNoMoreScene))
                .changedState(Integer.MAX_VALUE);

        mScenes = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this.getActivity()));
        // count reflects all cached scenes before filtering and decides which empty state is shown
        // later. An execute task picks from the manual scenes, an enable task from the automations.
        List<SHScene> allScenes = conditionContentType == 128 ? SceneCacheManager.getInstance().getSceneCacheHelper().getSourceManualScenes()
                : SceneCacheManager.getInstance().getSceneCacheHelper().getSourceAutoScenes();
        int count = allScenes.size();
        List<SHScene> cachedScenes = new ArrayList<>();
        if (count > 0) {
            // 过滤出可选的场景，执行任务时只保留手动场景
            if (conditionContentType == 128) {
                for (SHScene item : allScenes) {
                    // Null cache entries are skipped rather than listed.
                    if (item == null) {
                        continue;
                    }
                    // Only type 2 scenes pass; a scene already registered as an execute condition
                    // is dropped so it is not offered again.
                    if (item.getType() != 2) {
                        continue;
                    }
                    if (SceneDeviceListHelper.getInstance().containSceneExecuteConditionScene(item.getId())) {
                        continue;
                    }
                    cachedScenes.add(item);
                }
            } else {
                for (SHScene item : allScenes) {
                    if (item == null) {
                        continue;
                    }
                    // No type check here; only scenes already registered as enable conditions are
                    // dropped.
                    if (SceneDeviceListHelper.getInstance().containSceneEnableConditionScene(item.getId())) {
                        continue;
                    }
                    cachedScenes.add(item);
                }
            }
        }

        if (conditionContentType == 128) {
            adapter = new SimpleSceneExecuteListAdapter();
            ((SimpleSceneExecuteListAdapter) adapter).setNewData(mScenes);
            mRecyclerView.setAdapter(adapter);
            // When updating, the previously chosen scene is put first and checked: mScenes is
            // still empty here, so size() - 1 is 0. The loop further down skips this id, so the
            // scene is not listed twice.
            if (update == true) {
                SHScene sceneExecuteAction = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(currentSceneId);
                if (sceneExecuteAction != null) {
                    mScenes.add(sceneExecuteAction);
                    ((BaseMultiItemSelectQuickAdapter) adapter).addCheckedIndex(mScenes.size() - 1);
                }
            }
            mToolbar.setRightItemText(CommonUtil.getString(R.string.save));
            mToolbar.setRightItemVisibility(true);
            // Save takes the first checked scene; with nothing checked it shows an alert instead
            // of returning a result.
            mToolbar.setOnRightItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHScene sceneExecuteAction = ((SimpleSceneExecuteListAdapter) SimpleSceneListFragment.this.adapter).getCheckedFirstSingleItem();
                    if (sceneExecuteAction != null) {
                        SHSceneExecAction action = new SHSceneExecAction();
                        action.setSceneId(sceneExecuteAction.getId());
                        action.setDescription(sceneExecuteAction.getName());

                        Intent intent = new Intent();
                        intent.putExtra(SimpleSceneListFragment.SCENE_EXECUTE, action);
                        // Without a target fragment the click ends here, before the registry is
                        // touched, so nothing is recorded or returned.
                        if (SimpleSceneListFragment.this.getTargetFragment() == null) {
                            return;
                        }
                        // Registry swap: the old choice is released first, then the new one
                        // recorded, so saving the same scene again still leaves it registered.
                        SceneDeviceListHelper.getInstance().removeSceneExecuteCondition(currentSceneId);
                        SceneDeviceListHelper.getInstance().addSceneExecuteCondition(sceneExecuteAction.getId());
                        SimpleSceneListFragment.this.navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);
                    } else {
                        DialogUtil.alert(SimpleSceneListFragment.this.getActivityAsFragmentActivity(), R.string.tip, R.string.please_select_manual_scene, R.string.common_confirm, null).show();
                    }
                }
            });
        } else {
            // Enable mode has no Save button; a tap on a row goes to onItemClick.
            adapter = new SimpleSceneListNewAdapter();
            ((SimpleSceneListNewAdapter) adapter).setNewData(mScenes);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
        }

        // With no current scene every filtered scene is listed. If none remain, count picks the
        // state: 0 means the cache was empty, anything else means all scenes were filtered out.
        if (TextUtils.isEmpty(currentSceneId)) {
            mScenes.addAll(cachedScenes);
            adapter.notifyDataSetChanged();
            if (mScenes == null || mScenes.isEmpty()) {
                if (count == 0) {
                    mEmptyView.changedState(Integer.MAX_VALUE);
                } else {
                    mEmptyView.changedState(Integer.MAX_VALUE - 1);
                }
                mEmptyView.setVisibility(View.VISIBLE);
                mGroupSceneAction.setVisibility(View.GONE);
            }
        } else {
            // Editing an existing condition: the current scene is kept out of the filtered
            // choices; in execute mode with update it was already added at the top.
            for (SHScene sScene : cachedScenes) {
                if (currentSceneId.equals(sScene.getId())) {
                    continue;
                }
                mScenes.add(sScene);
            }
            // In this branch the empty state is always MAX_VALUE - 1, whatever count was.
            if (mScenes.isEmpty()) {
                mEmptyView.changedState(Integer.MAX_VALUE - 1);
                mEmptyView.setVisibility(View.VISIBLE);
                mGroupSceneAction.setVisibility(View.GONE);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds an enable action for the tapped scene with enable defaulting to false and opens
        // the status fragment with update false, so neither box starts checked. The target
        // fragment and request code are passed along so the status fragment reports to the
        // original requester.
        SHScene sScene = (SHScene) adapter.getItem(position);
        SHSceneEnableAction action = new SHSceneEnableAction();
        action.setSceneId(sScene.getId());
        action.setEnable(false);
        action.setDescription(sScene.getName());
        getActivityAsFragmentActivity().showHideWithTarget(getTargetFragment(), SimpleSceneStatusFragment.newInstance(action, false), getTargetRequestCode());
    }
}

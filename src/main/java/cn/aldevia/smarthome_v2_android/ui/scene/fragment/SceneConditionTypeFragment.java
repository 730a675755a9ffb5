/*
 * Lists the kinds of entry that can be added to a scene: trigger conditions, limit conditions or
 * actions, chosen by the condition type in the arguments. initView reads the arguments, then
 * builds the list and hides entries according to the app-wide scene flag, the hasPush argument and
 * the scene type. Tapping a row sends its content-type code to trigger, limit or action. Each maps
 * the code to a picker fragment and a request code. showHideTarget opens that picker and names
 * this fragment's own target fragment as the one that receives the result.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionType;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SceneConditionTypeNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SceneConditionTypeFragment extends BaseFragment<BasePresenter<BaseContract.BaseView>> implements
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument keys written by getInstance and read back in initView(View, Bundle).
     */
    private static final String CONDITION_TYPE = "conditionType";
    /**
     * 是否已添加推送通知
     */
    private static final String HAS_PUSH = "hasPush";
    private static final String SCENE_ID = "sceneId";
    private static final String SCENE_TYPE = "SCENE_TYPE";
    /**
     * 规则关联设备返回
     */
    public static final int REQUEST_CODE_ACTION = 0x1000;
    /**
     * 使能场景
     */
    public static final int REQUEST_CODE_SCENE_ACTION = 0x1001;
    /**
     * 推送通知
     */
    public static final int REQUEST_CODE_SCENE_PUSH = 0x1002;
    /**
     * 执行场景
     */
    public static final int REQUEST_CODE_SCENE_EXECUTE = 0x1003;
    /**
     * 触发条件
     */
    public static final int TYPE_TRIGGER = 0;
    /**
     * 限定条件
     */
    public static final int TYPE_LIMIT = 1;
    /**
     * 执行动作
     */
    public static final int TYPE_ACTION = 2;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private boolean mHasPush;
    private int mConditionType;
    private String mCurrentSceneId;
    private int sceneType;

    /**
     * Stores every input in the arguments bundle, so the values are still there if the fragment is
     * recreated and can be read in initView.
     */
    public static SceneConditionTypeFragment getInstance(int conditionType, boolean hasPush, String sceneId, int sceneType) {
        Bundle bundle = new Bundle();
        bundle.putInt(CONDITION_TYPE, conditionType);
        bundle.putBoolean(HAS_PUSH, hasPush);
        bundle.putString(SCENE_ID, sceneId);
        bundle.putInt(SCENE_TYPE, sceneType);
        SceneConditionTypeFragment fragment = new SceneConditionTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_condition_type;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments, the private initView() is never reached, so the toolbar title and the
        // list stay unset.
        if (getArguments() == null) {
            return;
        }
        // A missing key reads as 0, false or null, and 0 means TYPE_TRIGGER.
        mConditionType = getArguments().getInt(CONDITION_TYPE);
        mHasPush = getArguments().getBoolean(HAS_PUSH);
        mCurrentSceneId = getArguments().getString(SCENE_ID);
        sceneType = getArguments().getInt(SCENE_TYPE);
        initView();
    }

    /**
     * Only the left toolbar item is bound, so any click that arrives here closes this screen.
     */
    @OnClick({R.id.toolbar_left_item})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left_item) {
            finishFragment();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen needs no presenter; it only builds a local list and opens other fragments.
        return null;
    }

    /**
     * Maps action codes to pickers: 256 opens the device list in manual-action mode, 64 and 128
     * open scene lists for this scene id, and 512 opens the push screen; any other code returns
     * without opening anything.
     */
    private void action(int contentType) {
        BaseFragment targetFragment;
        int requestCode;
        switch (contentType) {
            case 256:
                targetFragment = SceneDeviceListFragment.getInstance(SceneDeviceListFragment.FROM_MANUAL_SCENE_ACTION);
                requestCode = REQUEST_CODE_ACTION;
                break;
            case 64:
                targetFragment = SimpleSceneListFragment.newSceneEnableInstance(mCurrentSceneId);
                requestCode = REQUEST_CODE_SCENE_ACTION;
                break;
            case 128:
                targetFragment = SimpleSceneListFragment.newSceneExecuteInstance(mCurrentSceneId,
                        contentType, false);
                requestCode = REQUEST_CODE_SCENE_EXECUTE;
                break;
            case 512:
                targetFragment = ScenePushFragment.newInstance("");
                requestCode = REQUEST_CODE_SCENE_PUSH;
                break;
            default:
                return;
        }

        showHideTarget(targetFragment, requestCode);
    }

    /**
     * Limit codes map to request codes 6, 8 and 7. trigger() maps the same content codes to 3, 5
     * and 4, so the result receiver can tell a limit result from a trigger result only by request
     * code.
     */
    private void limit(int contentType) {
        BaseFragment targetFragment;
        int requestCode;
        switch (contentType) {
            case 16:
                // Timer and trigger pickers both get a fresh SHSceneTime; only the first argument
                // (1 here, 0 in trigger) differs between them.
                targetFragment = TimerFragment.getInstance(1, new SHSceneTime());
                requestCode = 6;
                break;
            case 32:
                targetFragment = WeatherFragment.newInstance();
                requestCode = 8;
                break;
            case 256:
                targetFragment = SceneDeviceListFragment.getInstance(SceneDeviceListFragment.FROM_AUTO_SCENE_LIMIT_CONDITION);
                requestCode = 7;
                break;
            default:
                return;
        }
        showHideTarget(targetFragment, requestCode);
    }

    private void trigger(int contentType) {
        BaseFragment targetFragment;
        int requestCode;
        switch (contentType) {
            case 16:
                targetFragment = TimerFragment.getInstance(0, new SHSceneTime());
                requestCode = 3;
                break;
            case 32:
                targetFragment = WeatherFragment.newInstance();
                requestCode = 5;
                break;
            case 256:
                targetFragment = SceneDeviceListFragment.getInstance(SceneDeviceListFragment.FROM_AUTO_SCENE_TRIGGER_CONDITION);
                requestCode = 4;
                break;
            default:
                return;
        }
        showHideTarget(targetFragment, requestCode);
    }

    /**
     * getTargetFragment() is this fragment's own target, not this fragment, so the picker's result
     * skips this screen and goes to whoever opened it.
     */
    private void showHideTarget(BaseFragment targetFragment, int requestCode) {
        getActivityAsFragmentActivity().showHideWithTarget(getTargetFragment(), targetFragment,
                requestCode);
    }

    /**
     * The list order follows the add order. Each containsFlag check hides one entry when it
     * reports its bit in the configured flag.
     */
    private void initView() {
        int flag = SmartHomeApplication.getSmartHomeConfig().getSceneFlag();
        List<SceneConditionType> types = new ArrayList<>();
        if (mConditionType == TYPE_TRIGGER) {
            mToolbar.setCenterText(R.string.add_trigger_condition);
            types.add(new SceneConditionType.Builder(1)
                    .setConditionContentType(16)
                    .build());
            types.add(new SceneConditionType.Builder(1)
                    .setConditionContentType(256)
                    .build());
            // In trigger mode, if containsFlag reports bit 256, the list holds only the timer (16)
            // and device (256) entries.
            if (!CommonUtil.containsFlag(flag, 256)) {
                types.add(new SceneConditionType.Builder(1)
                        .setConditionContentType(32)
                        .build());
            }
        } else if (mConditionType == TYPE_LIMIT) {
            mToolbar.setCenterText(R.string.add_limit_condition);
            // When a push notification has already been added, the timer entry (16) is left out of
            // the limit list.
            if (!mHasPush) {
                types.add(new SceneConditionType.Builder(2)
                        .setConditionContentType(16)
                        .build());
            }
            if (!CommonUtil.containsFlag(flag, 512)) {
                types.add(new SceneConditionType.Builder(2)
                        .setConditionContentType(256)
                        .build());
            }
            if (!CommonUtil.containsFlag(flag, 1024)) {
                types.add(new SceneConditionType.Builder(2)
                        .setConditionContentType(32)
                        .build());
            }
        } else {
            mToolbar.setCenterText(R.string.add_perform_the_action);
            types.add(new SceneConditionType.Builder(4)
                    .setConditionContentType(256)
                    .build());

            // Example: sceneType 1 with containsFlag reporting only bits 4 and 32 drops 128 and
            // 64, leaving 256, plus 512 when mHasPush is false.
            if (sceneType == 1 && !CommonUtil.containsFlag(flag, 4)) {
                types.add(new SceneConditionType.Builder(4)
                        .setConditionContentType(128)
                        .build());
            }

            if (!CommonUtil.containsFlag(flag, 32)) {
                types.add(new SceneConditionType.Builder(4)
                        .setConditionContentType(64)
                        .build());
            }
            // The push entry (512) needs both no existing push and bit 64 clear; otherwise it is
            // not offered.
            if (!mHasPush && !CommonUtil.containsFlag(flag, 64)) {
                types.add(new SceneConditionType.Builder(4)
                        .setConditionContentType(512)
                        .build());
            }
        }
        SceneConditionTypeNewAdapter adapter = new SceneConditionTypeNewAdapter();
        adapter.setNewData(types);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by 12 dp, converted to pixels for the decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(12), 0));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check skips a position with no item, so a stale tap does nothing.
        SceneConditionType item = (SceneConditionType) adapter.getItem(position);
        if (item != null) {
            // Dispatches on the screen's mode rather than on the item's builder argument; each
            // helper then switches on the item's content code.
            switch (mConditionType) {
                case TYPE_TRIGGER:
                    trigger(item.getConditionContentType());
                    break;
                case TYPE_LIMIT:
                    limit(item.getConditionContentType());
                    break;
                case TYPE_ACTION:
                    action(item.getConditionContentType());
                    break;
                default:
                    break;
            }
        }
    }
}

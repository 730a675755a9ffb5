/*
 * Shows the devices that can be used for a scene action, trigger or limit. SceneDeviceListHelper
 * filters the list according to the fromType argument. A tap first makes sure the device's thing
 * model has its events, attributes and services. If not, the device is queued under its product id
 * and the model is requested from DeviceListPresenter; TmlCallback opens the queued devices once
 * the reply arrives. A ready device opens SceneConditionFragment in a mode string taken from
 * fromType. When created with a preset device, the screen skips the list and opens that fragment
 * at once. Results and cancels reach an OnDeviceStateSelectListener, which gets null on back or
 * cancel.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.helper.SceneConditionConvert;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SceneDeviceListNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneDeviceListFragment extends BaseFragment<BasePresenter<BaseContract.BaseView>> implements
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument keys; DATA and FIELD are written only by the two-argument-plus-field factory.
     */
    private static final String FROM_TYPE = "fromType";
    private static final String DATA = "data";
    private static final String FIELD = "field";
    /**
     * fromType values; showSceneConditionFragment turns them into the mode strings sceneAction,
     * sceneTrigger and sceneLimit.
     */
    public static final int FROM_MANUAL_SCENE_ACTION = 0;
    public static final int FROM_AUTO_SCENE_ACTION = 1;
    public static final int FROM_AUTO_SCENE_TRIGGER_CONDITION = 2;
    public static final int FROM_AUTO_SCENE_LIMIT_CONDITION = 3;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.group_device_list)
    Group mGroupDeviceList;
    /**
     * Backs the adapter; filled once in initView and never refreshed afterwards.
     */
    private List<SHBaseDevice> mDevices;
    private int mFromType;
    /**
     * Preset device from the arguments. When it is non-null, initView opens the condition screen
     * directly, and a null result in onActivityResult is reported as a cancel.
     */
    private SHBaseDevice mDevice;
    private OnDeviceStateSelectListener onDeviceStateSelectListener;
    /**
     * Product id mapped to the devices tapped while that product's thing model is being fetched;
     * tapping the same product twice queues two entries.
     */
    private Map<String, List<SHBaseDevice>> mRefreshTmlDevices;
    private DeviceListPresenter mDeivcePresenter;

    public static SceneDeviceListFragment getInstance(int fromType) {
        Bundle bundle = new Bundle();
        bundle.putInt(FROM_TYPE, fromType);
        SceneDeviceListFragment fragment = new SceneDeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * field is only forwarded when the mode is FROM_AUTO_SCENE_LIMIT_CONDITION; the other modes
     * ignore it.
     */
    public static SceneDeviceListFragment getInstance(int fromType, SHBaseDevice device, String
            field) {
        Bundle bundle = new Bundle();
        bundle.putInt(FROM_TYPE, fromType);
        bundle.putSerializable(DATA, device);
        bundle.putString(FIELD, field);
        SceneDeviceListFragment fragment = new SceneDeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_device_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Presenter and queue are created before the argument check, so they exist even on the
        // early-return paths.
        mDeivcePresenter = new DeviceListPresenter(new TmlCallback());
        mRefreshTmlDevices = new HashMap<>();
        int noDeviceRes = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_AVAILABLE_DEVICE");
        int noSceneRes = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM_DEVICE");
        // Two empty states are registered. MAX_VALUE is used when the device cache holds nothing,
        // and MAX_VALUE - 1 when devices exist but none passed the filter; the choice is made
        // below once the list is known.
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(),
                R.string.scene_action_no_device,
                R.string.scene_action_add_device_before_config_scene, 0, noSceneRes));
        mEmptyView.addState(Integer.MAX_VALUE - 1,
                CommonEmptyView.State.createLargeActionState(getActivity(),
                        R.string.scene_none_device,
                        R.string.scene_no_more_device, 0, noDeviceRes));
        mEmptyView.changedState(Integer.MAX_VALUE);
        setInterceptBackPressed(true);
        mDevices = new ArrayList<>();
        // Without arguments no adapter is set, so the list stays blank and the default empty state
        // is never shown.
        if (getArguments() == null) {
            return;
        }
        // Falls back to FROM_AUTO_SCENE_ACTION only if the key is missing, which neither factory
        // allows.
        mFromType = getArguments().getInt(FROM_TYPE, FROM_AUTO_SCENE_ACTION);
        mDevice = (SHBaseDevice) getArguments().getSerializable(DATA);
        String field = getArguments().getString(FIELD);
        // With a preset device only the auto-action and limit modes open a screen. Every mode
        // returns here without building the list.
        if (mDevice != null) {
            switch (mFromType) {
                case FROM_AUTO_SCENE_ACTION:
                    showHideWithTarget(SceneConditionFragment.newInstance(mDevice, null,
                            "sceneAction"));
                    break;
                case FROM_AUTO_SCENE_LIMIT_CONDITION:
                    showHideWithTarget(SceneConditionFragment.newInstance(mDevice, field,
                            "sceneLimit"));
                    break;
                default:
                    break;
            }
            return;
        }

        // Manual and auto actions use the same filter; the trigger and limit modes pass their mode
        // string to the condition filter.
        if (mFromType == FROM_MANUAL_SCENE_ACTION) {
            mDevices.addAll(SceneDeviceListHelper.getInstance().filterPerformActionList());
        } else {
            switch (mFromType) {
                case FROM_AUTO_SCENE_ACTION:
                    mDevices.addAll(SceneDeviceListHelper.getInstance().filterPerformActionList());
                    break;
                case FROM_AUTO_SCENE_TRIGGER_CONDITION:
                    mDevices.addAll(SceneDeviceListHelper.getInstance().filterSceneConditionDevices("sceneTrigger"));
                    break;
                case FROM_AUTO_SCENE_LIMIT_CONDITION:
                    mDevices.addAll(SceneDeviceListHelper.getInstance().filterSceneConditionDevices("sceneLimit"));
                    break;
                default:
                    break;
            }
        }
        SceneDeviceListNewAdapter adapter = new SceneDeviceListNewAdapter();
        adapter.setNewData(mDevices);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.default_divider_color).build());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // mDevices is never null here, so only emptiness decides. Example: an empty filter result
        // with a cache source map size of 3 selects MAX_VALUE - 1, while a size of 0 selects
        // MAX_VALUE.
        if (mDevices == null || mDevices.isEmpty()) {
            int size = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceMapSize();
            if (size > 0) {
                mEmptyView.changedState(Integer.MAX_VALUE - 1);
            } else {
                mEmptyView.changedState(Integer.MAX_VALUE);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            mGroupDeviceList.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.toolbar_left_item)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (onDeviceStateSelectListener != null) {
            if (data != null) {
                SHBaseDevice selectDevice = (SHBaseDevice) data.getSerializableExtra("baseDevice");
                onDeviceStateSelectListener.onDeviceStateSelect(selectDevice);
            } else if (mDevice != null) { // 从场景条件进入、点了取消
                onDeviceStateSelectListener.onDeviceStateSelect(null);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (onDeviceStateSelectListener != null) {
            onDeviceStateSelectListener.onDeviceStateSelect(null);
        } else {
            finishFragment();
        }
        return true;
    }

    /**
     * Both action modes open the same sceneAction screen. field is always null here, unlike the
     * limit path taken from initView.
     */
    private void showSceneConditionFragment(SHBaseDevice device) {
        switch (mFromType) {
            case FROM_AUTO_SCENE_ACTION:
            case FROM_MANUAL_SCENE_ACTION:
                showHideWithTarget(SceneConditionFragment.newInstance(device, null, "sceneAction"));
                break;
            case FROM_AUTO_SCENE_TRIGGER_CONDITION:
                showHideWithTarget(SceneConditionFragment.newInstance(device, null,
                        "sceneTrigger"));
                break;
            case FROM_AUTO_SCENE_LIMIT_CONDITION:
                showHideWithTarget(SceneConditionFragment.newInstance(device, null,
                        "sceneLimit"));
                break;
            default:
                break;
        }
    }

    /**
     * The condition screen reports to this fragment's own target if it has one, else to this
     * fragment's onActivityResult, using this fragment's target request code either way.
     */
    private void showHideWithTarget(BaseFragment targetFragment) {
        getActivityAsFragmentActivity().showHideWithTarget(getTargetFragment() != null ?
                getTargetFragment() : this, targetFragment, getTargetRequestCode());
    }

    public void setOnDeviceStateSelectListener(OnDeviceStateSelectListener onDeviceStateSelectListener) {
        this.onDeviceStateSelectListener = onDeviceStateSelectListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SHBaseDevice shBaseDevice = ((SceneDeviceListNewAdapter) adapter).getItem(position);
        SHThingModel thingModel = SceneConditionConvert.getDeviceModel(shBaseDevice);
        // The model counts as missing if the model itself or any one of its events, attributes or
        // services is null.
        if (thingModel == null || thingModel.getEvents() == null || thingModel.getAttributes() == null
                || thingModel.getServices() == null){
            showTipMsg("正在刷新设备物模型");
            showLoading();
            String productId = shBaseDevice.getProductId();
            List<SHBaseDevice> devices = mRefreshTmlDevices.get(productId);
            if (devices == null) {
                devices = new ArrayList<>();
                mRefreshTmlDevices.put(productId, devices);
            }
            // A second tap before the reply adds the device again and sends another request, so
            // the same device can open twice.
            devices.add(shBaseDevice);
            mDeivcePresenter.getDeviceTml(productId);
            return;
        }
        // 跳转到条件选择
        showSceneConditionFragment(shBaseDevice);

    }

    public interface OnDeviceStateSelectListener {
        /**
         * 设备状态选择
         *
         * @param selectDevice 返回 null 时取消
         */
        void onDeviceStateSelect(SHBaseDevice selectDevice);
    }

    private class TmlCallback extends DeviceListContract.ViewImpl {
        /**
         * The outer fragment is passed to the base view implementation, which uses it as the view
         * for the presenter's callbacks.
         */
        public TmlCallback() {
            super(SceneDeviceListFragment.this);
        }

        @Override
        public void getDeviceTmlResult(boolean success, String productId) {
            // Loading is hidden on both outcomes, before the queue is handled.
            SceneDeviceListFragment.this.hideLoading();
            if (success) {
                // Removing the queue means each queued device opens once; a failed fetch drops
                // the queue for that product.
                List<SHBaseDevice> devices = mRefreshTmlDevices.remove(productId);
                if (devices != null && !devices.isEmpty()) {
                    // Each device queued for this product opens its own condition screen, in tap
                    // order.
                    for (SHBaseDevice device : devices) {
                        showSceneConditionFragment(device);
                    }
                }
            } else {
                mRefreshTmlDevices.remove(productId);
                // After a failure the queue is gone, so the user has to tap the device again to
                // retry.
                showTipMsg("获取设备模型失败，请稍后重试");
            }
        }
    }
}

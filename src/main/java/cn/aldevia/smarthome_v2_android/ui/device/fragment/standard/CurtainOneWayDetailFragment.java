/*
 * Drives the detail screen for a one-track curtain. createDeviceModel builds the SmartCurtain held
 * in mCurtain, which every later callback reads, so it must run before them. initFunctionPanel
 * tags the position entry so that selecting it opens a percent SeekBar. Other entries are turned
 * into attribute lists by rewriting the curtain model inside a transaction. widgetChangeObserver
 * maps the track's operation code to the status text and to looping scale animations on the two
 * curtain images. isControlling is shared between the SeekBar listener and the selection delegate,
 * so device refreshes do not move the thumb while the user drags it.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SmartCurtain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurtainOneWayDetailFragment extends BaseFunctionPanelDeviceDetailFragment {

    @BindView(R2.id.iv_curtain_left)
    ImageView mIvCurtainLeft;
    @BindView(R2.id.iv_curtain_right)
    ImageView mIvCurtainRight;
    @BindView(R2.id.tv_curtain_state)
    TextView mTvCurtainState;
    @BindView(R2.id.tv_curtain_position)
    TextView mTvCurtainPosition;
    @BindView(R2.id.rv_device_controller)
    RecyclerView mRvBottomController;

    /**
     * Assigned in createDeviceModel; the panel delegates, the observer and the SeekBar listener
     * all read it without a null check.
     */
    private SmartCurtain mCurtain;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch of the percent SeekBar.
     */
    private boolean isControlling = false;


    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_curtain;
    }

    @Override
    protected AbsDeviceModel createDeviceModel(SHBaseDevice shBaseDevice) {
        mCurtain = new SmartCurtain(getDevice());
        return mCurtain;
    }

    @Override
    protected void initFunctionPanel(AbsDeviceModel absDeviceModel, DeviceFunctionEntrancePanelHelper entrancePanelHelper, DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        // 设置控制属性
        List<String> contrallableIds = new ArrayList<>();
        contrallableIds.add("CurtainOperation");
        contrallableIds.add("CurtainPosition");
        contrallableIds.add("ControlBackMode");

        entrancePanelHelper.setFunctionEntrancePropertyIds(contrallableIds)
                .addFunctionEntranceFlag(1)
                .registerProcessEntranceClickListener(new DeviceFunctionEntrancePanelHelper.IProcessEntranceClickListener() {
                    @Override
                    public boolean decoratePropertyInfoStates(DeviceFunctionEntrancePanelHelper entrancePanelHelper, List<ControlItem> controlItemList) {
                        // A null list is reported as not decorated (false) and nothing is changed.
                        if (null == controlItemList) {
                            return false;
                        }

                        for (ControlItem controlItem : controlItemList) {
                            // 百分比控制设置点击时的type
                            if (TextUtils.equals(controlItem.getPropertyId(), "CurtainPosition")) {
                                // Control type 1 is the marker that processSelectedControlItem
                                // checks later, so only the position item opens the SeekBar popup.
                                controlItem.setControlType(1);
                            }
                        }

                        return true;
                    }

                    @Override
                    public boolean interruptEntranceClicked(DeviceFunctionEntrancePanelHelper entrancePanelHelper, AbsDeviceModel absDeviceModel, ControlItem controlItem, int viewId) {
                        return false;
                    }
                });

        // 设置各个属性的控制属性和内容View
        popupPanelHelper.registerFirstPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsFirstPropertyProcessDelegate() {
            @Override
            public void createControlContentView(Map<String, View> switchPanelMap) {
                // The key matches the property id tagged above, linking the position entry to the
                // lazily built SeekBar panel.
                switchPanelMap.put("CurtainPosition", getSeekBarContentView());
            }

            @Override
            public boolean processSelectedControlItem(ControlItem controlItem) {
                if (controlItem.getControlType() == 1) {
                    // While a drag is in progress the progress is left alone, so a state refresh
                    // cannot jump the thumb away from the finger.
                    if (!isControlling) {
                        mPercentSeekBar.setProgress(mCurtain.getInnerPosition());
                        updateCurrentPosition(mCurtain.getInnerPosition());
                    }
                    // Returning true marks the item as handled here; items of any other type fall
                    // through with false.
                    return true;
                }

                return false;
            }
        }).registerPropertyProcessDelegate(new DeviceFunction4EntrancePopupPanelHelper.AbsPropertyProcessDelegate() {
            @Override
            public List<SHDeviceAttribute> generateControlProperties(AbsDeviceModel absDeviceModel, ControlItem controlItem) {
                String propertyId = controlItem.getPropertyId();

                // 取第一路的操作值
                int operationValue = mCurtain.getFirstTrackOperation();
                int turn = mCurtain.getTurn();
                int limit = mCurtain.getLimit();

                // Any other property id leaves all three values as read from the model.
                switch (propertyId) {
                    case "CurtainOperation":
                        operationValue = controlItem.getEnumValue();
                        break;
                    case "CurtainLimit":
                        limit = controlItem.getEnumValue();
                        break;
                    case "ControlBackMode":
                        turn = controlItem.getEnumValue();
                        break;
                }

                mCurtain.beginTransaction();
                mCurtain.setFirstTrackOperation(operationValue);
                mCurtain.setTurn(turn);
                mCurtain.setLimit(limit);

                // The attribute list is read before endTransaction, inside the same transaction as
                // the three setters.
                List<SHDeviceAttribute> datapoints = mCurtain.getUpdateDeviceProperties(propertyId);

                mCurtain.endTransaction();

                return datapoints;
            }

            @Override
            public boolean interruptProcessSelectedControlItem(ControlItem controlItem) {
                return false;
            }
        });
    }

    @Override
    protected void widgetChangeObserver() {
        setPowerSwitchButtonState(mCurtain.isCurtainOn());

        // Only codes 0, 1 and 2 are handled; any other value leaves the text and animations as
        // they were.
        switch (mCurtain.getFirstTrackOperation()) {
            case 0: // 关闭
                mTvCurtainState.setText(R.string.device_closing);
                // The percentage is hidden while the curtain moves and shown again when it stops.
                mTvCurtainPosition.setVisibility(View.GONE);
                startCloseCurtainAnimation();
                break;
            case 1: // 打开
                mTvCurtainState.setText(R.string.device_opening);
                mTvCurtainPosition.setVisibility(View.GONE);
                startOpenCurtainAnimation();
                break;
            case 2: // 停止
                // Stopped: the label becomes the open position and the looping animation is
                // cleared.
                updateCurrentPosition(mCurtain.getInnerPosition());
                stopCurtainAnimation();
                break;
        }
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);

        // The base state is applied first, then the entrance panel is told, so its items can
        // follow the power switch.
        getEntrancePanelHelper().notifyPowerSwitchStateChanged(isOn);
    }

    @OnClick(R2.id.tv_edit_way_name)
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit_way_name) {
            // A null activity means the fragment is detached, so no fragment switch is attempted.
            if (getActivity() == null) {
                return;
            }

            // The name editor is created for this curtain's device id and shown in place of this
            // fragment.
            getActivityAsFragmentActivity().showHideWithTarget(this, EditCurtainWayNameFragment.newInstance(mCurtain.getDeviceId()), 4097);
        }
    }

    // ===== 自定义弹窗内容 start =====
    private View mSeekBarPanelView;
    /**
     * Created together with mSeekBarPanelView on the first getSeekBarContentView call; null until
     * the position panel is built.
     */
    private SeekBar mPercentSeekBar;

    private View getSeekBarContentView() {
        // Inflated only once, so later calls return the same panel and the same SeekBar that
        // processSelectedControlItem updates.
        if (mSeekBarPanelView == null) {
            mSeekBarPanelView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_control_item_seekbar, null);
            mPercentSeekBar = mSeekBarPanelView.findViewById(R.id.seek_bar);
            // With a maximum of 100, the progress value is used directly as the open percentage.
            mPercentSeekBar.setMax(100);

            mPercentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isControlling = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Cleared before sending, so the next selection or refresh can update the bar
                    // again.
                    isControlling = false;
                    mCurtain.beginTransaction();
                    // Only the release value is sent; dragging to 40 and letting go sends the
                    // CurtainPosition attributes for 40, with no commands during the drag.
                    mCurtain.setInnerPosition(seekBar.getProgress());
                    List<SHDeviceAttribute> datapoints = mCurtain.getUpdateDeviceProperties("CurtainPosition");
                    mCurtain.endTransaction();

                    getPresenter().controlDevice(mCurtain.getDeviceId(), datapoints);
                }
            });
        }

        return mSeekBarPanelView;
    }

    private void updateCurrentPosition(int position) {
        mTvCurtainState.setText("打开位置");
        mTvCurtainPosition.setVisibility(View.VISIBLE);
        // For example a position of 65 shows as "65%".
        mTvCurtainPosition.setText(position + "%");
    }

    // ===== 自定义弹窗内容 end =====


    // ====== 窗帘动画 start =====
    private void startOpenCurtainAnimation() {
        // X scales from 1 to 0.5 while Y stays at 1; pivot X 0.0 keeps the left image anchored at
        // its left edge, and 1.0 anchors the right image at its right edge, so both panels draw
        // back toward the sides.
        ScaleAnimation aAnimation = new ScaleAnimation(1, 0.5f, 1, 1, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(aAnimation);

        ScaleAnimation animation = new ScaleAnimation(1, 0.5f, 1, 1, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(animation);

        mIvCurtainLeft.startAnimation(aAnimation);
        mIvCurtainRight.startAnimation(animation);
    }

    private void startCloseCurtainAnimation() {
        // The same pivots as opening, but scaling from 0.5 back to 1, so both panels spread toward
        // the middle.
        ScaleAnimation aAnimation = new ScaleAnimation(0.5f, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(aAnimation);

        ScaleAnimation animation = new ScaleAnimation(0.5f, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        initAnimation(animation);

        mIvCurtainLeft.startAnimation(aAnimation);
        mIvCurtainRight.startAnimation(animation);
    }

    private void stopCurtainAnimation() {
        // Needed because initAnimation makes both animations repeat forever.
        mIvCurtainLeft.clearAnimation();
        mIvCurtainRight.clearAnimation();
    }

    private void initAnimation(Animation animation) {
        // Each cycle lasts 3000 ms and restarts from its start scale, looping until
        // stopCurtainAnimation clears it.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new DecelerateInterpolator());
    }
    // ====== 窗帘动画 end =====
}

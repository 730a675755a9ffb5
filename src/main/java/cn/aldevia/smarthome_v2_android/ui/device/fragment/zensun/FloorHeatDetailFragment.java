/*
 * Shows and controls floor heating with a target range of 20 to 30 degrees. Device reports go into
 * a FloorHeat model. widgetChangeObserver maps its temperature to a position on two seek bars, one
 * horizontal and one vertical, and updates the label and the power look. The power and temperature
 * buttons build a change from the cached position and power state and send it through the
 * presenter. Neither seek bar accepts touches, so the buttons are the only way to change the
 * temperature.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.FloorHeat;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

import java.util.List;

public class FloorHeatDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R2.id.sb_temp)
    SeekBar mSbTem;
    @BindView(7350)
    TextView mTvHeatTemp;

    /**
     * Shown only while the heating is on.
     */
    @BindView(6641)
    View mVControlBar;

    /**
     * Display-only vertical bar that mirrors mSbTem; its progress drawable changes with the power
     * state.
     */
    @BindView(7028)
    VerticalSeekBar mSbTempShow;

    /**
     * Position from 0 to 10, equal to the target temperature minus 20; 24 degrees gives 4.
     */
    private int mProgress = 0;
    private static final int MIN_PROCESS = 20;
    private static final int MAX_PROCESS = 30;

    private FloorHeat mFloorHeat;

    private boolean on;

    /**
     * One listener instance is shared by both seek bars.
     */
    private View.OnTouchListener mTouchListener = new SeekBarTouchListener();

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_floor_heat;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    protected void init() {
        mFloorHeat = new FloorHeat(getDevice());
        // Both bars get 10 steps, so the same position fits each of them.
        mSbTem.setMax(MAX_PROCESS - MIN_PROCESS);
        mSbTempShow.setMax(MAX_PROCESS - MIN_PROCESS);
        mSbTempShow.setOnTouchListener(mTouchListener);
        mSbTem.setOnTouchListener(mTouchListener);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        mFloorHeat.initPropertyState(mFloorHeat.getSHBaseDevice().getProductId(), shDeviceAttribute);
    }

    @Override
    protected void widgetChangeObserver() {
        // Temperatures below 20 show as position 0; 24 gives 4, and the label reads 24℃.
        mProgress = mFloorHeat.getTemp() - MIN_PROCESS;
        if (mProgress < 0) {
            mProgress = 0;
        }
        on = mFloorHeat.isOn();
        mSbTem.setProgress(mProgress);
        mSbTempShow.setProgress(mProgress);
        mTvHeatTemp.setText(String.valueOf(mProgress + MIN_PROCESS) + "℃");
        setPowerSwitchButtonState(on);
    }

    @OnClick({R2.id.iv_device_on, R2.id.iv_device_off, R2.id.iv_temp_reduce, R2.id.iv_temp_add})
    public void onViewClicked(View view) {
        // Local copies leave the cached state alone until the model is read again.
        int mProgress = this.mProgress;
        boolean on = this.on;
        String pid = null;
        int id = view.getId();
        if (id == R.id.iv_device_on) {
            pid = "PowerSwitch";
            on = true;
        } else if (id == R.id.iv_device_off) {
            pid = "PowerSwitch";
            on = false;
        } else if (id == R.id.iv_temp_add) {
            // Add stops at position 10 (30 degrees) and reduce stops at 0 (20 degrees); in both
            // cases nothing is sent.
            if (mProgress >= mSbTem.getMax()) {
                return;
            }
            mProgress++;
            pid = "TargetTemperature";
        } else if (id == R.id.iv_temp_reduce) {
            if (mProgress <= 0) {
                return;
            }
            mProgress--;
            pid = "TargetTemperature";
        }

        // Power and temperature are both written inside the transaction, and pid chooses the
        // update that is read; a reduce from position 4 writes 23.
        mFloorHeat.beginTransaction();
        mFloorHeat.setOn(on);
        mFloorHeat.setTemp((byte) (mProgress + MIN_PROCESS));
        List<SHDeviceAttribute> data = mFloorHeat.getUpdateDeviceProperties(pid);
        mFloorHeat.endTransaction();
        getPresenter().controlDevice(mFloorHeat.getDeviceId(), data);
    }

    // 用于控制当前控制按钮的状态
    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        // Keeps the cached flag in step with what is displayed, so the next click starts from it.
        this.on = isOn;
        if (isOn) {
            mVControlBar.setVisibility(View.VISIBLE);
            //设置进度条的背景图片
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp);
            // The old drawable's bounds are saved and applied to the new one, so the replacement
            // keeps the old drawing area.
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_404040));
        } else {
            mVControlBar.setVisibility(View.GONE);
            //设置进度条的背景图片
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp_off);
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_DEDEDE));
        }
    }

    /**
     * 使进度条不处理点击事件，让它只能被动的显示控制
     */
    private static class SeekBarTouchListener implements View.OnTouchListener {
        /**
         * Returning true consumes the event, so a touch never moves the thumb or changes the
         * progress.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }
}

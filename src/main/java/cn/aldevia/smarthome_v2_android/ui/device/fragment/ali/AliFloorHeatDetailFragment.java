/*
 * Shows a floor heating device's power state and target temperature, and sends power and
 * temperature changes for it. init wraps the device in a FloorHeat model and gives both seek bars
 * a 0 to 10 range, so progress means degrees above 20℃. deviceStatusObserver loads incoming
 * attributes into that model. widgetChangeObserver copies the model's temperature and power into
 * the bars, the label and the power buttons. onViewClicked sets a changed state on the model
 * inside a begin/end transaction and passes the resulting attributes to the presenter, starting
 * from the last displayed state held in on and mProgress.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.FloorHeat;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

import java.util.List;

public class AliFloorHeatDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;
    @BindView(R.id.tv_heat_temp)
    TextView mTvHeatTemp;
    @BindView(R.id.sb_tem_show)
    VerticalSeekBar mSbTempShow;
    @BindView(R.id.sb_temp)
    SeekBar mSbTem;
    @BindView(R.id.gp_control_sb)
    Group mGpControl;

    private FloorHeat mFloorHeat;
    /**
     * Temperature as an offset from 20℃: 0 means 20℃ and 10 means 30℃, given the range set in
     * init.
     */
    private int mProgress = 0;
    /**
     * Last power state shown; onViewClicked starts from it, so a temperature click keeps the power
     * as it is displayed.
     */
    private boolean on;
    /**
     * Temperature limits in ℃; their difference, 10, is the maximum of both seek bars.
     */
    private static final int MAX_PROCESS = 30;
    private static final int MIN_PROCESS = 20;

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ali_detail_floor_heat;
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolbar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        mFloorHeat = new FloorHeat(getDevice());
        mSbTem.setMax(MAX_PROCESS - MIN_PROCESS);
        mSbTempShow.setMax(MAX_PROCESS - MIN_PROCESS);
        // Both bars only display the value; the temperature is changed through the add and reduce
        // buttons.
        mSbTempShow.setOnTouchListener(mTouchListener);
        mSbTem.setOnTouchListener(mTouchListener);
    }

    // Consumes all touches so the seek bars can't be dragged by the user
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        mFloorHeat.initPropertyState(mFloorHeat.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected void widgetChangeObserver() {
        // Converts ℃ to progress, e.g. 24℃ gives 4; anything below 20℃ is raised to 0, so 18℃ also
        // shows as 20℃ in the label.
        mProgress = mFloorHeat.getTemp() - 20;
        if (mProgress < 0) {
            mProgress = 0;
        }
        on = mFloorHeat.isOn();
        mSbTem.setProgress(mProgress);
        mSbTempShow.setProgress(mProgress);
        // The label is rebuilt from the clamped progress rather than read straight from the model.
        mTvHeatTemp.setText(String.valueOf(mProgress + 20) + "℃");
        setPowerSwitchButtonState(on);
    }

    @OnClick({R.id.iv_device_on, R.id.iv_device_off, R.id.iv_temp_add, R.id.iv_temp_reduce})
    public void onViewClicked(View view) {
        // These locals start from the displayed state so that only the property named by type
        // changes; they don't write back to the fields, which change only in widgetChangeObserver
        // and setPowerSwitchButtonState.
        boolean on = this.on;
        int temp = mProgress;
        String type = null;
        int id = view.getId();
        if (id == R.id.iv_device_on) {
            on = true;
            type = "PowerSwitch";
        } else if (id == R.id.iv_device_off) {
            on = false;
            type = "PowerSwitch";
        } else if (id == R.id.iv_temp_add) {
            // At progress 10 (30℃) a further add returns before anything is sent; otherwise, e.g.,
            // progress 4 (24℃) becomes 5.
            if (temp >= mSbTem.getMax()) {
                return;
            } else {
                temp += 1;
            }
            type = "TargetTemperature";
        } else if (id == R.id.iv_temp_reduce) {
            // At progress 0 (20℃) reduce returns early, mirroring the upper limit.
            if (temp <= 0) {
                return;
            } else {
                temp -= 1;
            }
            type = "TargetTemperature";
        }

        // Power and temperature are both set on the model, and the attribute list for type is
        // taken before endTransaction closes the change.
        mFloorHeat.beginTransaction();
        mFloorHeat.setOn(on);
        // Converts back to ℃, e.g. progress 5 is sent as 25.
        mFloorHeat.setTemp((byte) (temp + 20));
        List<SHDeviceAttribute> attributes = mFloorHeat.getUpdateDeviceProperties(type);
        mFloorHeat.endTransaction();

        getPresenter().controlDevice(mFloorHeat.getDeviceId(), attributes);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        // Records the state so the next click starts from it.
        this.on = on;
        if (on) {
            // Temperature controls are visible only while the device is on.
            mGpControl.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp);
            // The old drawable's bounds are copied onto the new one so the vertical bar keeps
            // drawing at the same size and position after the swap.
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_404040));
        } else {
            // Off hides the controls and switches the bar and label to the off drawable and the
            // other text colour.
            mGpControl.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp_off);
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_DEDEDE));
        }
    }
}

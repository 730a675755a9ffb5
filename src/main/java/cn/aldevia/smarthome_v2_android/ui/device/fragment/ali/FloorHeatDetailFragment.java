/*
 * Shows a floor heating device: two bars and a text label track the target temperature, with power
 * buttons and plus/minus buttons beside them. Device attributes enter FloorHeat through
 * deviceStatusObserver. widgetChangeObserver then turns the temperature into bar progress and
 * applies the power state. Each click writes power and temperature between beginTransaction and
 * endTransaction, picks one property key, and sends the resulting list through the presenter.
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

public class FloorHeatDetailFragment extends BaseNativeDetailFragment {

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


    /**
     * The temperature range 20..30 maps to bar progress 0..10, where progress is temperature minus
     * MIN_PROCESS.
     */
    private static final int MAX_PROCESS = 30;
    private static final int MIN_PROCESS = 20;

    /**
     * Bar progress last applied from the device, kept in 0..10.
     */
    private int mProgress = 0;
    private boolean on;

    private FloorHeat mFloorHeat;

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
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

        //拦截滑动事件
        mSbTempShow.setOnTouchListener(mTouchListener);
        // Returning true consumes every touch, so the bars move only when code sets their
        // progress.
        mSbTem.setOnTouchListener(mTouchListener);
    }

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute state) {
        mFloorHeat.initPropertyState(mFloorHeat.getSHBaseDevice().getProductId(), state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_floor_heat;
    }

    @Override
    protected void widgetChangeObserver() {

        // For example, 25 degrees gives progress 5. 18 gives -2, which is clamped to 0, so the
        // screen shows 20℃.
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

    @OnClick({R.id.iv_device_on, R.id.iv_device_off, R.id.iv_temp_add, R.id.iv_temp_reduce})
    public void onViewClicked(View view) {
        // The handler works on copies, so mProgress and on stay unchanged until the device reports
        // back.
        int process = mProgress;
        boolean changedOn = on;
        String modeKey = null; //词典中的pushKey
        int id = view.getId();
        if (id == R.id.iv_device_on) {
            modeKey = "PowerSwitch";
            changedOn = true;
        } else if (id == R.id.iv_device_off) {
            modeKey = "PowerSwitch";
            changedOn = false;
        } else if (id == R.id.iv_temp_add) {  //点击温度+，如果当前温度已经是最大值了，直接返回不做处理
            // getMax is 10 after init, so at progress 10 (30 degrees) a plus click does nothing.
            if (process >= mSbTem.getMax()) {
                return;
            }
            modeKey = "TargetTemperature";
            process++;
        } else if (id == R.id.iv_temp_reduce) { //点击温度-，如果当前温度已经是最小值了，直接返回不做处理
            if (process <= 0) {
                return;
            }
            modeKey = "TargetTemperature";
            process--;
        }

        mFloorHeat.beginTransaction();
        // Power and temperature are both written every time. modeKey alone decides which property
        // goes into the sent list.
        mFloorHeat.setOn(changedOn);
        // Progress 5 sends 25 degrees. A plus click from progress 5 sends 26.
        mFloorHeat.setTemp((byte) (process + MIN_PROCESS)); //这里要转一下
        List<SHDeviceAttribute> data = mFloorHeat.getUpdateDeviceProperties(modeKey);
        mFloorHeat.endTransaction();
        getPresenter().controlDevice(mFloorHeat.getDeviceId(), data);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean isOn) {
        super.setPowerSwitchButtonState(isOn);
        on = isOn;
        if (isOn) {
            mGpControl.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp);
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            // The new drawable has no bounds yet, so the old bounds are copied over and it draws
            // at the same size straight away.
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_404040));
        } else {
            mGpControl.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.ll_floor_heat_temp_off);
            Rect bounds = mSbTempShow.getProgressDrawable().getBounds();
            mSbTempShow.setProgressDrawable(drawable);
            mSbTempShow.getProgressDrawable().setBounds(bounds);
            mTvHeatTemp.setTextColor(getResources().getColor(R.color.color_DEDEDE));
        }
    }
}

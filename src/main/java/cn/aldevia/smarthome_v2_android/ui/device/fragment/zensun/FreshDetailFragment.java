/*
 * Runs the fresh-air device detail screen, which has a three-button fan speed grid and a spinning
 * fan blade image. Device attributes go into a FreshAirController in deviceStatusObserver.
 * widgetChangeObserver then copies the power state and wind speed into fields, shows or hides the
 * grid, and reselects the grid item and blade animation to match. Taps on a speed item or on the
 * power icons build attribute changes inside a begin/endTransaction pair and send them through the
 * presenter's controlDevice. The click handlers never touch the widgets; the screen changes only
 * when new state comes back through the observers. init must run first, because every other
 * callback uses the controller it creates.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.FanModeAdapater;
import cn.aldevia.smarthome_v2_android.ui.device.model.FreshAirController;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 新风
 */
public class FreshDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R.id.iv_fan_blade)
    ImageView mIvFanBlade;
    @BindView(R.id.rv_fan_controller)
    RecyclerView mRvController;

    /**
     * Holds the animation most recently started on the blade; each transition replaces it.
     */
    private Animation mAnimation;
    private FreshAirController mFreshAir;
    private FanModeAdapater mModeAdapater;

    /**
     * isOn mirrors the last value given to setPowerSwitchButtonState, and changeWindSpeed reads it
     * to choose an animation.
     */
    private boolean isOn;
    /**
     * Wind speed last read from the device (1 until then). It is sent again with every power
     * change, so turning the unit on or off keeps the current speed.
     */
    private int mGrade = 1;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_device_fresh;
    }


    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_fan_changed_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_fan_changed_on;
    }

    @Override
    protected void init() {
        mFreshAir = new FreshAirController(getDevice());
        this.initController();
    }

    private void initController(){
        mModeAdapater = new FanModeAdapater();
        // Three columns, so the three speed buttons sit in one row.
        mRvController.setLayoutManager(new GridLayoutManager(getContext(),3));
        mRvController.setAdapter(mModeAdapater);
        // The list order fixes the positions: 0 is low, 1 is middle and 2 is high. A tap at
        // position p sends wind speed p + 1.
        List<Integer> modeDrawableIds = Arrays.asList(R.drawable.icon_control_speed_low,R.drawable.icon_control_speed_middle, R.drawable.ic_speed_high );
        mModeAdapater.setNewData(modeDrawableIds);
        mModeAdapater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set the speed inside a transaction and collect only the wind_speed change.
                // Example: tapping the middle icon (position 1) sends speed 2.
                mFreshAir.beginTransaction();
                mFreshAir.setWindSpeed((byte)(position+1));
                List<SHDeviceAttribute> modifyAttributes = mFreshAir.getUpdateDeviceProperties("wind_speed");
                mFreshAir.endTransaction();

                getPresenter().controlDevice(mFreshAir.getDeviceId(),modifyAttributes);
            }
        });
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute propAttribute) {
        mFreshAir.initPropertyState(mFreshAir.getSHBaseDevice().getProductId(), propAttribute);
    }

    @Override
    protected void setPowerSwitchButtonState(boolean onOrOff) {
        super.setPowerSwitchButtonState(onOrOff);
        this.isOn = onOrOff;
        // The speed grid is hidden whenever the device is off.
        mRvController.setVisibility(isOn? View.VISIBLE:View.GONE);
    }

    @Override
    protected void widgetChangeObserver() {
        // isOn must be updated before changeWindSpeed runs, because that method chooses the blade
        // animation from isOn.
        isOn = mFreshAir.isOn();
        mGrade = mFreshAir.getWindSpeed();
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the blade animation that onPause cleared. It reads the speed directly from the
        // controller rather than from mGrade.
        changeWindSpeed(mFreshAir.getWindSpeed());
    }

    @Override
    public void onPause() {
        super.onPause();
        mIvFanBlade.clearAnimation();
    }

    @OnClick({R.id.iv_fan_changed_off, R.id.iv_fan_changed_on})
    public void onViewClick(View v) {
        // Starts from the current state, so an id that matches neither case resends the present
        // power state.
        boolean on = this.isOn;
        switch (v.getId()) {
            case R.id.iv_fan_changed_on:
                on = true;
                break;
            case R.id.iv_fan_changed_off:
                on = false;
                break;
        }
        mFreshAir.beginTransaction();
        // The current speed is set along with the new power state before the power_switch changes
        // are collected.
        mFreshAir.setWindSpeed((byte)mGrade);
        mFreshAir.setOn(on);
        List<SHDeviceAttribute> modifyAttributes = mFreshAir.getUpdateDeviceProperties("power_switch");
        mFreshAir.endTransaction();

        getPresenter().controlDevice(mFreshAir.getDeviceId(), modifyAttributes);
    }

    /**
     * 设置风速
     */
    private void changeWindSpeed(int progress) {
        // The device speed (1 to 3) is turned into a grid index before the adapter redraws, and
        // getFanSpeed reads that index back when the animations below are built.
        mModeAdapater.setSelectedModeIndex(getGradeFromProgress(progress));
        mModeAdapater.notifyDataSetChanged();
        // There are four cases. On with no animation plays a spin-up. Off while animating plays a
        // spin-down. On while already animating swaps in a steady spin at the new speed. Off and
        // still clears the blade.
        if (isOn && mIvFanBlade.getAnimation() == null) {
            mAnimation = createFanStartAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        }else if (!isOn && mIvFanBlade.getAnimation() != null) {
            mAnimation = createFanStopAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        } else if (isOn) {
            mAnimation = createFanSpeedAnimation();
            changedFanAnimation(mAnimation);
        }else {
            mIvFanBlade.clearAnimation();
        }
    }

    private void changedFanAnimation(Animation animation) {
        mIvFanBlade.startAnimation(animation);
    }

    private int getFanSpeed() {
        // Turns the selected grid index back into a speed from 1 to 3, which sets both the
        // interpolator strength and the spin period.
        return (mModeAdapater.getSelectedModeIndex() + 1);
    }

    private Animation createFanStartAnimation() {
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        // The ease-in factor equals the speed, so a higher speed gives a sharper spin-up over the
        // same 1.5 s turn.
        animation.setInterpolator(new AccelerateInterpolator(getFanSpeed()));
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the single spin-up turn, the blade moves into the endless steady spin.
                mAnimation = createFanSpeedAnimation();
                mIvFanBlade.startAnimation(mAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    private Animation createFanSpeedAnimation() {
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes 1000 / speed ms, using integer division: speed 1 gives 1000 ms, 2 gives
        // 500 ms and 3 gives 333 ms.
        animation.setDuration(1000 / getFanSpeed());
        animation.setInterpolator(new LinearInterpolator());
        // Repeats forever, until cleared or replaced.
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    private Animation createFanStopAnimation() {
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        // A mirror of the spin-up. The ease-out factor equals the speed, and the blade makes one
        // 1.5 s turn that slows to a stop.
        animation.setInterpolator(new DecelerateInterpolator(getFanSpeed()));
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing afterward leaves the view with no animation, so the next power-on goes
                // through the spin-up branch again.
                mIvFanBlade.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    /**
     * Maps device speed to a grid index: 2 gives 1, 3 gives 2, and 1 or any other value gives 0.
     * Example: speed 3 selects index 2, the high icon.
     */
    private int getGradeFromProgress(int progress){
        switch (progress){
            case 2: return 1;
            case 3: return 2;
            default:return 0;
        }
    }

}

/*
 * Shows a fan detail screen with a toolbar, empty view, rotating blade image, current temperature
 * and three speed icons, all backed by an AliFreshAirController. deviceStatusObserver loads device
 * attributes into the controller. widgetChangeObserver reads power, wind speed and temperature
 * back, then updates visibility, the selected icon, the text and the blade animation. In this
 * class, speed levels run from 2 to 4 and map to icon positions 0 to 2. The blade spins up over
 * one accelerating turn, then loops at a period set by the selected icon, and spins down over one
 * decelerating turn before it is cleared.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.FanModeAdapater;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.AliFreshAirController;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class AliFanDetailFragment extends BaseNativeDetailFragment {
    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R2.id.layout_empty_view)
    View mEmptyView;
    @BindView(R2.id.iv_fan_blade)
    ImageView mIvFanBlade;
    @BindView(R2.id.tv_temp)
    TextView mTvTemp;
    @BindView(R2.id.tv_temp_unit)
    TextView mTvTempUnit;
    @BindView(R2.id.rv_fan_controller)
    RecyclerView mRvController;


    /**
     * Wind speed level, 2 to 4, resent with every power command; 2 is the lowest level until a
     * device report arrives.
     */
    private int mGrade = 2;
    private boolean isOn;

    private Animation mAnimation;
    private AliFreshAirController mFreshAir;

    private FanModeAdapater mModeAdapater;
    /**
     * Last temperature read from the controller, shown as text by widgetChangeObserver.
     */
    private float mCurrentTemp;

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_fan_changed_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_fan_changed_on;
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return mToolBar;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void init() {
        mFreshAir = new AliFreshAirController(getDevice());
        initController();
    }

    private void initController() {
        mModeAdapater = new FanModeAdapater();
        mRvController.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvController.setAdapter(mModeAdapater);
        List<Integer> imgList = Arrays.asList(R.drawable.selector_fan_speed_low,
                R.drawable.selector_fan_speed_middle, R.drawable.selector_fan_speed_high);
        mModeAdapater.setNewData(imgList);
        mModeAdapater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mFreshAir.beginTransaction();

                // Position plus two gives the level. For example, the first icon sends 2 and the
                // last sends 4. Only the "WindSpeed"-keyed update is sent.
                mFreshAir.setWindSpeed(position + 2);
                List<SHDeviceAttribute> attributeList = mFreshAir.getUpdateDeviceProperties("WindSpeed");

                mFreshAir.endTransaction();
                getPresenter().controlDevice(mFreshAir.getDeviceId(), attributeList);
            }
        });
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute deviceAttribute) {
        mFreshAir.initPropertyState(mFreshAir.getSHBaseDevice().getProductId(), deviceAttribute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ali_fan_detail;
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        isOn = on;
        // INVISIBLE keeps each view's layout space, unlike GONE.
        mRvController.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        mTvTemp.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        mTvTempUnit.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void widgetChangeObserver() {
        isOn = mFreshAir.isOn();
        mGrade = mFreshAir.getWindSpeed();
        // Read before the visibility and animation updates, but only written to the text view at
        // the end.
        mCurrentTemp = mFreshAir.getCurrentTemperature();
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
        // String.valueOf on a float always shows a decimal, so 25f appears as "25.0".
        mTvTemp.setText(String.valueOf(mCurrentTemp));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cleared the blade animation, so when the device is on this starts a fresh
        // spin-up.
        changeWindSpeed(mFreshAir.getWindSpeed());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the blade while the screen is not in front; onResume restarts it.
        mIvFanBlade.clearAnimation();
    }

    @OnClick({R2.id.iv_fan_changed_on, R2.id.iv_fan_changed_off})
    public void onViewClick(View view) {
        // The clicked view's id decides the new state, and isOn is kept only if it matches neither
        // image.
        boolean powerState = isOn;
        if (view.getId() == R.id.iv_fan_changed_on) {
            powerState = true;
        } else if (view.getId() == R.id.iv_fan_changed_off) {
            powerState = false;
        }
        mFreshAir.beginTransaction();

        // The current speed goes out with the power change so that speed is set again with every
        // power command.
        mFreshAir.setWindSpeed(mGrade);
        mFreshAir.setOn(powerState);
        List<SHDeviceAttribute> deviceAttributeList = mFreshAir.getUpdateDeviceProperties("PowerSwitch");

        mFreshAir.endTransaction();
        getPresenter().controlDevice(mFreshAir.getDeviceId(), deviceAttributeList);
    }

    private void changeWindSpeed(int wind_speed) {
        // The index must be set before any animation is created, because getFanSpeed reads it from
        // the adapter.
        mModeAdapater.setSelectedModeIndex(getGradeFromProgress(wind_speed));
        mModeAdapater.notifyDataSetChanged();
        // There are four cases. If the fan is on and not spinning, it spins up. If it is off and
        // still animating, it spins down. If it is on and already spinning, the loop is replaced
        // at the new speed. If it is off and idle, it is simply cleared.
        if (isOn && mIvFanBlade.getAnimation() == null) {
            mAnimation = createFanStartAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        } else if (!isOn && mIvFanBlade.getAnimation() != null) {
            mAnimation = createFanStopAnimation();
            mIvFanBlade.startAnimation(mAnimation);
        } else if (isOn) {
            mAnimation = createFanSpeedAnimation();
            changedFanAnimation(mAnimation);
        } else {
            mIvFanBlade.clearAnimation();
        }
    }

    private void changedFanAnimation(Animation animation) {
        mIvFanBlade.startAnimation(animation);
    }

    private int getFanSpeed() {
        // Icon index 0 to 2 becomes a factor of 1 to 3. For example, level 4 maps to index 2,
        // giving 3.
        return mModeAdapater.getSelectedModeIndex() + 1;
    }

    private Animation createFanStartAnimation() {
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        // A higher speed gives a larger factor and a sharper build-up across the single 1.5-second
        // turn.
        animation.setInterpolator(new AccelerateInterpolator(getFanSpeed()));
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the spin-up turn, the blade hands over to the looping animation at the
                // current speed.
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
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Integer division gives one turn per 1000, 500 or 333 ms for factors 1, 2 and 3.
        animation.setDuration(1000 / getFanSpeed());
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(RotateAnimation.INFINITE);
        return animation;
    }

    private Animation createFanStopAnimation() {
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        // A higher speed gives a larger factor, so the slow-down is sharper over the final turn.
        animation.setInterpolator(new DecelerateInterpolator(getFanSpeed()));
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing after the final turn leaves getAnimation null, so the next power-on
                // takes the spin-up branch in changeWindSpeed.
                mIvFanBlade.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    // Maps wind speed levels 2..4 to adapter indices 0..2
    private int getGradeFromProgress(int wind_speed) {
        // Level 2 and any unexpected value both select the first icon.
        switch (wind_speed) {
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    protected boolean isOffLineButtonSmall() {
        return true;
    }
}

/*
 * Shows a fan's detail screen: a three-button speed grid and a blade image whose spin follows the
 * device's power and speed. Device attributes arrive through deviceStatusObserver into the
 * FreshAirController. widgetChangeObserver then reads power and speed back and drives
 * setPowerSwitchButtonState and changeWindSpeed. Taps on the grid or the power images change the
 * controller between beginTransaction and endTransaction and pass the resulting attribute list to
 * the presenter's controlDevice. The blade moves through a chain of animations: an accelerating
 * start turn, an endless constant turn timed from the selected grid item, and a decelerating stop
 * turn that clears itself.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.FanModeAdapater;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.FreshAirController;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class FanDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.layout_empty_view)
    View mEmptyView;
    @BindView(R.id.iv_fan_blade)
    ImageView mIvFanBlade;
    @BindView(R.id.rv_fan_controller)
    RecyclerView mRvController;

    /**
     * Animation last started on the blade. changeWindSpeed replaces it, and so does the start
     * animation's end callback.
     */
    private Animation mAnimation;

    private FreshAirController mFreshAir;
    /**
     * Last wind speed read from the device, 1 when nothing has been read yet. Every power command
     * sends it back unchanged.
     */
    private int mGrade = 1;
    /**
     * Power state last applied to the views. changeWindSpeed branches on it, and power clicks
     * start from it.
     */
    private boolean isOn;


    private FanModeAdapater mModeAdapater;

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
        // The controller wraps the device and holds its property state, which every observer and
        // click handler below reads or writes.
        mFreshAir = new FreshAirController(getDevice());

        initController();
    }

    private void initController(){
        mModeAdapater = new FanModeAdapater();
        // Three columns put the low, middle and high buttons in one row.
        GridLayoutManager linearLayoutManager =  new GridLayoutManager(getContext(),3);
        mRvController.setLayoutManager(linearLayoutManager);
        mRvController.setAdapter(mModeAdapater);
        Integer[] resId = new Integer[]{R.drawable.selector_fan_speed_low,R.drawable.selector_fan_speed_middle,R.drawable.selector_fan_speed_high};
        List<Integer> modeList = Arrays.asList(resId);
        // List order sets the speed: position 0 is low, 1 is middle, 2 is high.
        mModeAdapater.setNewData(modeList);

        mModeAdapater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mFreshAir.beginTransaction();
                // Positions 0..2 become wind speeds 1..3, so tapping the high button (position 2)
                // sends speed 3.
                mFreshAir.setWindSpeed((byte) (position+1));
                // Only the wind_speed property is collected between beginTransaction and
                // endTransaction, and that list is what the presenter sends.
                List<SHDeviceAttribute> data = mFreshAir.getUpdateDeviceProperties("wind_speed");
                mFreshAir.endTransaction();
                getPresenter().controlDevice(mFreshAir.getDeviceId(), data);
            }
        });


    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute state) {
        // Merges the incoming attribute into the controller's state for this product.
        // widgetChangeObserver refreshes the views afterwards.
        mFreshAir.initPropertyState(mFreshAir.getSHBaseDevice().getProductId(),state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_fan;
    }

    @Override
    protected void setPowerSwitchButtonState(boolean on) {
        super.setPowerSwitchButtonState(on);
        isOn = on;
        // INVISIBLE keeps the grid's space, so the layout does not shift when power toggles.
        mRvController.setVisibility(on?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected void widgetChangeObserver() {
        isOn = mFreshAir.isOn();
        mGrade = mFreshAir.getWindSpeed();
        // Power state is applied first because changeWindSpeed picks the start, speed or stop
        // animation from isOn.
        setPowerSwitchButtonState(isOn);
        changeWindSpeed(mGrade);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cleared the blade's animation, so with the fan on this restarts it from the
        // accelerating start turn.
        int grade = mFreshAir.getWindSpeed();
        changeWindSpeed(grade);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIvFanBlade.clearAnimation();
    }

    @OnClick({R.id.iv_fan_changed_on, R.id.iv_fan_changed_off})
    public void onViewClick(View v) {
        boolean changedOn = isOn;
        int id = v.getId();
        if (id == R.id.iv_fan_changed_on) {
            changedOn = true;
        } else if (id == R.id.iv_fan_changed_off) {
            changedOn = false;
        }
        mFreshAir.beginTransaction();
        // The stored speed is written together with the power flag so the device keeps its grade.
        // Only power_switch goes into the sent list.
        mFreshAir.setWindSpeed((byte) mGrade);
        mFreshAir.setOn(changedOn);
        List<SHDeviceAttribute> data = mFreshAir.getUpdateDeviceProperties("power_switch");
        mFreshAir.endTransaction();
        getPresenter().controlDevice(mFreshAir.getDeviceId(), data);
    }

    private void changeWindSpeed(int grade) {
        // The grid selection is set first because getFanSpeed, used by every animation factory
        // below, reads it. Grade 3 selects index 2.
        mModeAdapater.setSelectedModeIndex(getGradeFromProgress(grade));
        mModeAdapater.notifyDataSetChanged();
        if (isOn) {
            // A blade with no animation is at rest and gets the accelerating start turn. A
            // spinning blade switches straight to the constant turn at the new speed.
            if (mIvFanBlade.getAnimation() == null) {
                //start wind
                mAnimation = createFanStartAnimation();
                mIvFanBlade.startAnimation(mAnimation);
            } else {
                //change wind speed
                mAnimation = createFanSpeedAnimation();
                changedFanAnimation(mAnimation);
            }
        } else {
            // Only a spinning blade gets the decelerating stop turn. A still blade just has any
            // leftover animation cleared.
            if (mIvFanBlade.getAnimation() != null) {
                //stop wind
                mAnimation = createFanStopAnimation();
                mIvFanBlade.startAnimation(mAnimation);
            } else {
                //ignore
                mIvFanBlade.clearAnimation();
            }
        }
    }

    private void changedFanAnimation(Animation fanAnimation) {
        mIvFanBlade.startAnimation(fanAnimation);
    }


    private int getFanSpeed() {
        // Selected grid index 0..2 plus one gives speed 1..3, which sets both the interpolator
        // factor and the turn period.
        return 1+mModeAdapater.getSelectedModeIndex();
    }

    /**
     * 风叶开始旋转动画，因为需要由静止到旋转，所以这里先加个加速度，之后结束动画后再启动匀速风叶旋转动画
     */
    private Animation createFanStartAnimation() {
        Animation fanAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        fanAnim.setDuration(1500);
        // The acceleration factor equals the speed, so a higher grade ramps up more sharply within
        // the same 1500 ms single turn.
        fanAnim.setInterpolator(new AccelerateInterpolator(getFanSpeed()));
        fanAnim.setRepeatCount(0);
        fanAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the ramp ends, this chains into the endless constant turn and replaces
                // mAnimation.
                mAnimation = createFanSpeedAnimation();
                mIvFanBlade.startAnimation(mAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return fanAnim;
    }

    /**
     *  风叶旋转动画，共3个档的风速
     */
    private Animation createFanSpeedAnimation() {
        Animation fanAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Integer division gives one full turn every 1000, 500 or 333 ms for speeds 1, 2 and 3.
        fanAnim.setDuration(1000/getFanSpeed());
        fanAnim.setInterpolator(new LinearInterpolator());
        fanAnim.setRepeatCount(Animation.INFINITE);
        return fanAnim;
    }

    /**
     *  风叶停止旋转动画，这里用了个减速器，大家记得是一直顺时针或逆时针转哦，别反着转
     */
    private Animation createFanStopAnimation() {
        Animation fanAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        fanAnim.setDuration(1500);
        // The deceleration factor equals the speed, matching the strength of the start ramp.
        fanAnim.setInterpolator(new DecelerateInterpolator(getFanSpeed()));
        fanAnim.setRepeatCount(0);
        fanAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing leaves the blade with no animation, so the next power-on in
                // changeWindSpeed takes the start-turn branch again.
                mIvFanBlade.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return fanAnim;
    }

    private int getGradeFromProgress(int grade) {
        int resultGrade;
        // Maps device grade to grid index: 2 gives 1 and 3 gives 2. Grade 1 or any other value,
        // such as 0 or 5, gives 0 (low).
        switch (grade) {
            case 2:
                resultGrade = 1;
                break;
            case 3:
                resultGrade = 2;
                break;
            case 1:
            default:
                resultGrade = 0;
                break;
        }
        return resultGrade;
    }

}

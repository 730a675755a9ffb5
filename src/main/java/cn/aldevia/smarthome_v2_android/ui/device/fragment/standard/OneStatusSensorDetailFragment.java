/*
 * Shows the detail screen for a sensor with one status. init reads the category id and builds one
 * model: an OnSwitchDevice (on/off) for "door_sensor", or an OneStatusSensor for any other
 * non-empty category. deviceStatusObserver feeds each incoming attribute into that model.
 * widgetChangeObserver reads the model back and sets the label text and the selected state of the
 * label and image. Both observers use mCurCategory and the model, so they rely on init having set
 * them.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.OnSwitchDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.OneStatusSensor;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

/**
 * 单状态传感器（门窗传感器按通断处理）
 */
public class OneStatusSensorDetailFragment extends BaseDefaultNativeDetailFragment {

    /**
     * Set from getCategoryId in init. "door_sensor" selects mDoorSensor and any other value
     * selects mSensor, so only one of the two models is ever created.
     */
    private String mCurCategory;
    private OneStatusSensor mSensor;
    private OnSwitchDevice mDoorSensor; //门窗―->通断

    @BindView(R2.id.iv_bg)
    ImageView mIvImage;
    @BindView(R2.id.tv_status)
    TextView mTvState;


    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_sensor_detail;
    }

    @Override
    protected void init() {
        initBackground();

        mCurCategory = getCategoryId();
        if (TextUtils.isEmpty(mCurCategory)) {
            // With an empty category no model is built, and init stops after starting the
            // background animation.
            return;
        }
        if (mCurCategory.equals("door_sensor")) {
            mDoorSensor = new OnSwitchDevice(getDevice());
        } else {
            mSensor = new OneStatusSensor(getDevice(), mCurCategory);
        }
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        if (mCurCategory.equals("door_sensor")) {
            mDoorSensor.initPropertyState(mDoorSensor.getSHBaseDevice().getProductId(), attribute);
        } else {
            mSensor.initPropertyState(mSensor.getSHBaseDevice().getProductId(), attribute);
        }
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected void widgetChangeObserver() {
        // True when the door is open or the sensor reports a problem, e.g. a door sensor with
        // isOn() true shows door_open.
        boolean hasEvent;
        if (mCurCategory.equals("door_sensor")) {
            hasEvent = mDoorSensor.isOn();
            mTvState.setText(getString(hasEvent ? R.string.door_open : R.string.door_close));
        } else {
            hasEvent = mSensor.getStatus();
            mTvState.setText(getString(hasEvent ? R.string.problem : R.string.common));
        }
        // Both views receive the same flag, so the image and the text switch state together.
        mIvImage.setSelected(hasEvent);
        mTvState.setSelected(hasEvent);
    }

    private void initBackground() {
        // Rotates from 360 to 0 degrees around the image's own centre (0.5 of its width and
        // height). With the settings below it makes one full turn every 5000 ms at constant speed
        // and repeats forever.
        RotateAnimation rotateAnimation = new RotateAnimation(360f, 0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        //设置动画的显示时间 单位 毫秒
        rotateAnimation.setDuration(5000);
        //设置差值器
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //设置动画重复播放的次数（无限循环）
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //开启动画（需要指定一个XML动画描述文件或者Animation对象）
        mIvImage.startAnimation(rotateAnimation);
    }
}

/*
 * Detail screen for a standard smart lock, driven by hooks of the base detail fragment. init wraps
 * the device in a StandardSmartLock and finds the state views. deviceStatusObserver feeds each
 * attribute update into that model. widgetChangeObserver reads the door state back from the model
 * and shows its description. Both observers use fields that init sets, so they rely on init having
 * run first.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;

/**
 * Detail screen of a standard smart lock: shows whether the door is open or closed; records,
 * passwords, unlock ways and sounds are reached from the more-settings page.
 */
public class StandardSmartLockDetailFragment extends BaseDefaultNativeDetailFragment {

    private StandardSmartLock mSmartLock;
    private ImageView mIvState;
    private TextView mTvState;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_smart_lock_detail;
    }

    /**
     * A lock has no power switch.
     */
    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    /**
     * Returns 0, the same as the offline hook, and 0 is never a valid view id.
     */
    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected void init() {
        mSmartLock = new StandardSmartLock(getDevice());
        mIvState = getView().findViewById(R.id.iv_smart_lock_state);
        mTvState = getView().findViewById(R.id.tv_smart_lock_state);
        // The door image is set once and never changes with the door state; only the text follows
        // the state.
        mIvState.setImageResource(R.drawable.icon_door_n);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        // The product id is passed along with the attribute, so the model reads the update with
        // that product's property definitions.
        mSmartLock.initPropertyState(mSmartLock.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected void widgetChangeObserver() {
        Object doorState = mSmartLock.getPropertyValue(StandardSmartLock.PROPERTY_DOOR_STATE);
        String desc = mSmartLock.getPropertyStateDesc(StandardSmartLock.PROPERTY_DOOR_STATE);
        // The model's own description comes first. Only when it is empty and the raw value is a
        // Number does the code map it: a value equal to DOOR_STATE_OPEN shows door_open, and a
        // value equal to DOOR_STATE_CLOSE shows door_close.
        if (TextUtils.isEmpty(desc) && doorState instanceof Number) {
            // intValue treats Integer, Long and Double values alike, so the comparison does not
            // depend on the boxed type.
            int state = ((Number) doorState).intValue();
            if (state == StandardSmartLock.DOOR_STATE_OPEN) {
                desc = getString(R.string.door_open);
            } else if (state == StandardSmartLock.DOOR_STATE_CLOSE) {
                desc = getString(R.string.door_close);
            }
        }
        // A value that matches neither state, or is not a number, leaves desc empty or null, and
        // the state text is then cleared.
        mTvState.setText(desc);
    }
}

/*
 * Opens a SceneDeviceListFragment set up from the intent's type, device and optional field extras,
 * and closes itself as soon as the fragment reports a chosen device state. The activity runs
 * without a presenter.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.SceneDeviceListFragment;

public class DeviceStateActivity extends BaseFragmentActivity {
    /**
     * These extra keys are shared by buildIntent and createFragment, so a hand-built intent must
     * use the same keys.
     */
    public static final String KEY_DEVICE = "device";
    public static final String KEY_TYPE = "type";
    public static final String KEY_FIELD = "field";
    private SHBaseDevice mDevice;
    /**
     * Used as the fragment type when there is no intent or the intent carries no type extra.
     */
    private int mType = 3;

    /**
     * Leaves the field extra unset, so createFragment reads the field as null.
     */
    public static Intent buildIntent(Context context, int type, SHBaseDevice device) {
        Intent intent = new Intent(context, DeviceStateActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_DEVICE, device);
        return intent;
    }

    public static Intent buildIntent(Context context, int type, SHBaseDevice device, String selectField) {
        Intent intent = new Intent(context, DeviceStateActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_DEVICE, device);
        intent.putExtra(KEY_FIELD, selectField);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        SceneDeviceListFragment fragment;
        if (getIntent() != null) {
            // The device travels as a Serializable extra and is cast back; an absent extra yields
            // null.
            mDevice = (SHBaseDevice) getIntent().getSerializableExtra(KEY_DEVICE);
            mType = getIntent().getIntExtra(KEY_TYPE, 3);
            String field = getIntent().getStringExtra(KEY_FIELD);
            fragment = SceneDeviceListFragment.getInstance(mType, mDevice, field);
        } else {
            // Without an intent, only the default type reaches the fragment.
            fragment = SceneDeviceListFragment.getInstance(mType);
        }
        fragment.setOnDeviceStateSelectListener(new SceneDeviceListFragment.OnDeviceStateSelectListener() {
            @Override
            public void onDeviceStateSelect(SHBaseDevice device) {
                finish();
            }
        });

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}

/*
 * Supplies the fan remote's control layout; all other behaviour comes from
 * AbsInfraredControlRemoteDetailFragment.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import cn.aldevia.smarthome_v2_android.R;

public class InfraredRemoteFanDetailFragment extends AbsInfraredControlRemoteDetailFragment {
    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_infrared_control_remote_fan;
    }
}

/*
 * Air-conditioner detail screen: adds temperature up and down buttons, an arc progress gauge and a
 * temperature label to the shared remote detail layout. init styles the buttons and the gauge,
 * then restores the model's state from a preferences entry saved earlier. onDestroyView writes the
 * model's state back under that same key, so the last state carries over to the next opening.
 * Button taps become command keys handed to processCommandOperation, and widgetChangeObserver
 * redraws the gauge and label from the model's temperature.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteAirCondition;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

/**
 * 红外遥控详情之空调遥控
 */

public class InfraredRemoteAirConditionDetailFragment extends AbsInfraredControlRemoteDetailFragment {

    /**
     * Fixed preferences key under which the model's status JSON is saved and restored.
     */
    private static final String SP_KEY_INFRARED_REMOTE_AIR_CONDITION_STATE = "SP_KEY_INFRARED_REMOTE_AIR_CONDITION_STATE";

    @BindView(R2.id.iv_infrared_control_remote_tv_temperature_up)
    ImageView ivTemperatureUp;
    @BindView(R2.id.iv_infrared_control_remote_tv_temperature_down)
    ImageView ivTemperatureDown;
    @BindView(R2.id.ap_infrared_control_remote_aircondition)
    ArcProgressView apProcess;
    @BindView(R2.id.tv_infrared_control_remote_aircondition_temperature)
    TextView tvTemperature;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_infrared_control_remote_aircondition;
    }

    @Override
    protected void init() {
        // super.init runs first, before the views here are styled and the model is read.
        super.init();
        int startColor = CommonUtil.getColor(R.color.color_BF333333);
        int endColor = StyleHelper.getInstance().getPrimaryColor();
        // Each button gets a drawable that switches between the two colors when pressed.
        StateListDrawable plusDrawable = StyleHelper.createPressStateListDrawable(startColor, endColor, R.drawable.icon_infrared_plus);
        StateListDrawable reduceDrawable = StyleHelper.createPressStateListDrawable(startColor, endColor, R.drawable.icon_infrared_reduce);
        ivTemperatureUp.setImageDrawable(plusDrawable);
        ivTemperatureDown.setImageDrawable(reduceDrawable);

        int coolColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_COOL_COLOR"));
        int warmColor = CommonUtil.getColor(SmartHomeUtil.getDrawableResId("RES_COLOR_WARM_COLOR"));
        // The gauge receives the cool color first and the warm color last.
        apProcess.setColors(coolColor, 0, warmColor);

        String spState = SharedPreferencesUtil.queryValue(SP_KEY_INFRARED_REMOTE_AIR_CONDITION_STATE);
        // Nothing is loaded when no state has been saved yet, so the model keeps its own defaults.
        if (!TextUtils.isEmpty(spState)) {
            getInfraredRemoteDeviceModel().loadDeviceStatusStoreJson(spState);
        }
    }

    @Override
    protected void widgetChangeObserver() {
        InfraredRemoteAirCondition model = (InfraredRemoteAirCondition) getInfraredRemoteDeviceModel();
        // The gauge and the label both take the model's temperature, so they always show the same
        // value.
        apProcess.setProgress(model.getTemperature());
        tvTemperature.setText(String.valueOf(model.getTemperature()));
    }

    @OnClick({R2.id.iv_infrared_control_remote_tv_temperature_up, R2.id.iv_infrared_control_remote_tv_temperature_down})
    public void onViewClicked(View view) {
        // Only the two bound ids produce a key; any other view leaves it null and no command is
        // sent.
        String commandKey = null;
        if (view.getId() == R.id.iv_infrared_control_remote_tv_temperature_up) {
            commandKey = "COMMAND_KEY_TEMPERATURE_UP";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_temperature_down) {
            commandKey = "COMMAND_KEY_TEMPERATURE_DOWN";
        }
        if (!TextUtils.isEmpty(commandKey)) {
            processCommandOperation(commandKey);
        }
    }

    @Override
    public void onDestroyView() {
        // The state is read after super.onDestroyView; an empty JSON is not written, so a state
        // saved earlier is kept.
        super.onDestroyView();
        String remoteStatusJson = getInfraredRemoteDeviceModel().getDeviceStatusStoreJson();
        if (!TextUtils.isEmpty(remoteStatusJson)) {
            SharedPreferencesUtil.keepShared(SP_KEY_INFRARED_REMOTE_AIR_CONDITION_STATE, remoteStatusJson);
        }
    }
}

/*
 * Shows scanned devices as single-selection cards and supplies AbsDeviceCardAdapter with view ids
 * and a power-state icon provider. convertView sets the name, product icon, pick checkbox and a
 * status label based on the device state. setEnabledActiveState turns on an active-state mode for
 * certain product types. In that mode, a blue "触发" label appears only on the card at
 * activePosition. setActivePosition refreshes the previous and the new active rows so the label
 * moves.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.configs.RuleParseHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 设备安装扫描页设备card展示 adapter
 */
public class AssistantScanInstallDeviceAdapter extends AbsDeviceCardAdapter<SHBaseDevice> {
    /**
     * 是否需要激活状态,联动需显示激活状态并且可以选择激活
     */
    private boolean enabledActiveState = false;
    /**
     * 激活的position
     */
    private int activePosition = -1;

    public AssistantScanInstallDeviceAdapter() {
        super(R.layout.item_scan_install_device);
        setEnableSelected(true);
        setEnabledSingleSelected(true);
    }

    @Override
    protected int getDeviceIconStatusViewId() {
        return R.id.iv_scan_device_control;
    }

    @Override
    protected int getDeviceTextStatusViewId() {
        return R.id.tv_scan_device_state;
    }

    @Override
    protected int getDeviceIconViewId() {
        return R.id.iv_icon;
    }

    @Override
    protected RuleResourceProvider getRuleResourceProvider() {
        return new PowerRuleResourceProvider();
    }

    @Override
    protected boolean interruptRuleParse(SHBaseDevice device, RuleParseHelper.RuleParseResult result) {
        // Returns true for any offline device, and for every device while active-state mode is on.
        return !DeviceUtil.isDeviceOnline(device) || enabledActiveState;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        //检查设备模拟图标并清除着色
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(viewHolder.getView(R.id.iv_icon));
        CheckBox viewPick = viewHolder.getView(R.id.iv_pick);
        if (viewPick != null) {
            // Gives each new pick checkbox a three-state round drawable from StyleHelper. This is
            // done once per holder instead of on every bind.
            viewPick.setBackground(StyleHelper.createThreeStateRoundIconDrawable());
        }
        return viewHolder;
    }

    @Override
    protected void convertView(BaseViewHolder helper, SHBaseDevice item, int position) {
        ImageView icon = helper.getView(R.id.iv_icon);
        CheckBox cbPick = helper.getView(R.id.iv_pick);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvState = helper.getView(R.id.tv_scan_device_state);
        View ivControl = helper.getView(R.id.iv_scan_device_control);

        tvName.setText(SmartHomeCommonUtil.getDeviceName(item));
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), icon);
        cbPick.setChecked(isItemSelected(helper));

        // State 3 shows the offline text. State 1 hides both the text label and the control icon.
        // For any other state in active mode, the label says "触发" on the active row. Other rows
        // get INVISIBLE rather than GONE, which keeps their layout space. Outside active mode,
        // other states leave both views unchanged.
        int deviceStatus = DeviceUtil.getDeviceState(item);
        if (deviceStatus == 3) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(R.string.offline);
        } else if (deviceStatus == 1) {
            tvState.setVisibility(View.GONE);
            ivControl.setVisibility(View.GONE);
        } else {
            if (enabledActiveState) {
                tvState.setVisibility(position == activePosition ? View.VISIBLE : View.INVISIBLE);
                tvState.setTextColor(Color.parseColor("#4164D6"));
                tvState.setText("触发");
            }
        }
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder helper, int position, boolean selected) {
        if (helper != null) {
            CheckBox cbPick = helper.getView(R.id.iv_pick);
            if (cbPick != null) {
                cbPick.setChecked(selected);
            }
        }
    }

    public boolean isEnabledActiveState() {
        return enabledActiveState;
    }

    /**
     * 根据产品类型设置是否开启激活状态
     *
     * @param productType 产品类型
     */
    public void setEnabledActiveState(String productType) {
        // A null type returns early and keeps the current mode.
        if (productType == null) {
            return;
        }
        // The listed controllable types, such as "curtain" or "socket", turn the mode on. The
        // sensor cases and any unlisted type, for example "door_sensor" or "xyz", fall through to
        // false.
        switch (productType) {
            case "smart_light"://灯
            case "curtain"://窗帘
            case "smart_lock"://门锁
            case "socket"://插座
            case "air_condition"://空调
            case "air_purifier"://空气净化器
            case "fan_coil_controller"://风机盘管
            case "floor_heating_controller"://地暖
            case "emergency_button":
            case "wireless_emergency_button":
            case "scene_switch"://场景开关
            case "smart_switch"://智能开关
            case "on_off_meter":
            case "fresh_air_panel"://新风面板
                enabledActiveState = true;
                break;
            case "infrared_sensor"://红外传感器
            case "door_sensor"://门磁
            case "smoke_sensor"://烟感
            case "gas_sensor"://燃气
            case "air_sensor"://空气传感器
            case "water_sensor"://水浸
            case "air_detector"://空气检测仪
            default:
                enabledActiveState = false;
                break;
        }
    }

    /**
     * 触发item位置发生改变
     *
     * @param activePosition 当前触发项
     */
    public void setActivePosition(int activePosition) {
        // Only a real change refreshes rows. For example, going from 2 to 5 refreshes rows 2 and
        // 5. Going from -1 to 4 refreshes only row 4. Setting -1 refreshes the old row and leaves
        // no row active.
        if (this.activePosition != activePosition) {
            int prePosition = this.activePosition;
            this.activePosition = activePosition;
            if (prePosition >= 0) {
                notifyItemChanged(prePosition);
            }
            if (activePosition >= 0) {
                notifyItemChanged(activePosition);
            }
        }
    }

    /**
     * Maps "open" to the switch-on icon and "close" to the switch-off icon. Any other state
     * returns 0, which means no drawable resource.
     */
    private static class PowerRuleResourceProvider implements RuleResourceProvider {
        @Override
        public int getStateIconResource(String state) {
            switch (state) {
                case "open":
                    return R.drawable.ic_switch_on;
                case "close":
                    return R.drawable.ic_switch_off;
                default:
                    return 0;
            }
        }

        @Override
        public boolean isPowerOn(String rule) {
            // Only the exact string "open" counts as powered on. Null or any other value gives
            // false.
            return "open".equals(rule);
        }
    }
}

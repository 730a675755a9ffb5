/*
 * Builds the bottom row of function entrances for a device, one grid column per item, and opens
 * the shared popup panel helper when an entrance is tapped. Entrance items come from DeviceUtil's
 * product property states for the configured ids, and a registered listener may adjust them. Items
 * whose ids were passed as independent are marked single. Callers set the ids, flags and listener
 * before initFunctionEntrancePanel, because init reads all of them. Later,
 * notifyPowerSwitchStateChanged updates the items according to the flag bits, and
 * cancelItemSelected clears the highlight after a delay unless the popup is showing.
 */
package cn.aldevia.smarthome_v2_android.ui.device.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeviceFunctionEntrancePanelHelper {

    /**
     * 开关入口项的取值和选中状态随开关状态更新
     *
     * @see #notifyPowerSwitchStateChanged(boolean)
     */
    public static final int FLAG_SET_POWER_ENTRANCE_SELECTED_WITH_STATE = 0b1;

    /**
     * 根据开关状态，通用更新其他功能属性的 enabled 属性
     */
    public static final int FLAG_SET_OTHER_ENTRANCE_ENABLE_STATE_BY_POWER_STATE = 0b10;

    /**
     * 忽略在产品体系中有没有定义，不用考虑实际项目的定义情况
     */
    public static final int FLAG_IGNORE_CHECK_PRODUCT_PROPERTY_EXIST = 0b100;

    public interface IProcessEntranceClickListener {

        /**
         * 拦截对底部入口的点击
         *
         * @param controlItem      the entrance bottom item
         * @param position         the bottom item position
         * @param panelHelper      UI layer help manager
         * @param deviceModel      device model
         * @return true 拦截，false 不拦截
         */
        boolean interruptEntranceClicked(DeviceFunctionEntrancePanelHelper panelHelper, AbsDeviceModel deviceModel, ControlItem controlItem, int position);

        /**
         * 做自定义数据处理
         *
         * @param panelHelper      UI layer help manager
         * @param controlItems     the entrance bottom items
         */
        boolean decoratePropertyInfoStates(DeviceFunctionEntrancePanelHelper panelHelper, List<ControlItem> controlItems);

    }

    /**
     * Clears the row's selection, but only while the popup panel is closed, so the entrance stays
     * highlighted as long as its panel is open.
     */
    private class CancelSelectedRunnable implements Runnable {

        @Override
        public void run() {
            if (!popupPanelHelper.isPopupPanelShowing()) {
                mBottomControlAdapter.setSelectedModeIndex(-1);
            }
        }
    }

    private Activity context;
    private AbsDeviceModel deviceModel;
    private List<String> propertyIds;
    private Set<String> independentIds;

    private RecyclerView bottomController;
    private ControlItemNewAdapter mBottomControlAdapter;
    private DeviceFunction4EntrancePopupPanelHelper popupPanelHelper;

    private IProcessEntranceClickListener listener;
    /**
     * One shared instance is posted by every cancelItemSelected call.
     */
    private final Runnable cancelSelectedRunnable = new CancelSelectedRunnable();

    /**
     * Bitmask built by addFunctionEntranceFlag. Flags are ORed, so they accumulate.
     */
    private int flag;

    public DeviceFunctionEntrancePanelHelper(Activity context,
                                             AbsDeviceModel deviceModel,
                                             RecyclerView bottomController,
                                             DeviceFunction4EntrancePopupPanelHelper popupPanelHelper) {
        this.context = context;
        this.deviceModel = deviceModel;
        this.popupPanelHelper = popupPanelHelper;

        this.bottomController = bottomController;
    }

    /**
     * @param organizedPropertyIds      组织的属性ID，是指聚合的几个功能属性只定义为一项呈现
     * @param independentPropertyIds 独立的属性ID，是指产品体系定义的属性 ID，单独拿出来处理
     */
    public DeviceFunctionEntrancePanelHelper setFunctionEntrancePropertyIds(List<String> organizedPropertyIds, String... independentPropertyIds) {
        this.propertyIds = organizedPropertyIds;
        // Calling with no varargs passes an empty array, not null. Independent ids add to those
        // from earlier calls rather than replacing them.
        if (independentPropertyIds != null) {
            if (independentIds == null) {
                independentIds = new ArraySet<>();
            }
            independentIds.addAll(Arrays.asList(independentPropertyIds));
        }
        return this;
    }

    public DeviceFunctionEntrancePanelHelper addFunctionEntranceFlag(int functionFlag) {
        this.flag |= functionFlag;
        return this;
    }

    public DeviceFunctionEntrancePanelHelper registerProcessEntranceClickListener(IProcessEntranceClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DeviceFunctionEntrancePanelHelper initFunctionEntrancePanel() {
        mBottomControlAdapter = new ControlItemNewAdapter();
        mBottomControlAdapter.setImageBackgroundDrawableRes(R.drawable.shape_oval_device_control_item_background);
        mBottomControlAdapter.setImageDisableColorTint(CommonUtil.getColor(R.color.color_CCCCCC));
        List<ControlItem> controlItems = getControlFunctionEntrances();
        if (!CommonUtil.isCollectionEmpty(independentIds) && controlItems != null) {
            // 标记单独处理的属性项
            Iterator<ControlItem> iterator = controlItems.iterator();
            // Each matched id is removed from the set, so only the first item with a given id is
            // marked, and the loop stops once all ids have been found. The set is used up by this
            // pass.
            while (iterator.hasNext() && independentIds.size() > 0) {
                ControlItem item = iterator.next();
                if (independentIds.contains(item.getPropertyId())) {
                    item.setSingle(true);
                    independentIds.remove(item.getPropertyId());
                }
            }
        }
        // One grid column per entrance keeps all items on a single row; with no entrances the
        // grid still gets one column.
        bottomController.setLayoutManager(new GridLayoutManager(context, Math.max(1, controlItems == null ? 0 : controlItems.size())));
        bottomController.setAdapter(mBottomControlAdapter);
        mBottomControlAdapter.setNewData(controlItems);
        mBottomControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
                ControlItem item = mBottomControlAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Without a registered listener a tap does nothing at all. With one, only a tap it
                // does not stop highlights the entrance and opens the popup.
                if (listener != null) {
                    boolean interrupted = listener.interruptEntranceClicked(DeviceFunctionEntrancePanelHelper.this, deviceModel, item, position);
                    if (!interrupted) {
                        mBottomControlAdapter.setSelectedModeIndex(position);
                        popupPanelHelper.showControlPopupPanel(item);
                    }
                }
            }
        });
        return this;
    }

    public void updateSelectedItemPosition(int position) {
        if (mBottomControlAdapter != null) {
            mBottomControlAdapter.setSelectedModeIndex(position);
        }
    }

    /**
     * 按照 propertyId 精确匹配 ControlItem，匹配不到则返回 null。
     * 此方法不论此 item 是不是当前 deviceModel 的 propertyIds 集合包含的，只要此 item 已经添加到入口视图就返回此 item 实例。
     *
     * @param propertyId 项对应的控制属性 Id
     * @return null or an instance of {@link ControlItem}
     */
    public ControlItem getFunctionEntranceItem(String propertyId) {
        if (mBottomControlAdapter != null) {
            List<ControlItem> controlItems = mBottomControlAdapter.getData();
            for (ControlItem controlItem : controlItems) {
                if (TextUtils.equals(propertyId, controlItem.getPropertyId())) {
                    return controlItem;
                }
            }
        }
        return null;
    }

    public void notifyFunctionEntranceItemsChanged() {
        if (mBottomControlAdapter != null) {
            mBottomControlAdapter.notifyDataSetChanged();
        }
    }

    public void notifyPowerSwitchStateChanged(boolean isOpen) {
        if (mBottomControlAdapter != null) {
            // Any set bit enters the loop. For example, flag 0b100 alone walks the items but
            // changes none, though the adapter is still refreshed.
            if (flag > 0) {
                List<ControlItem> controlItems = mBottomControlAdapter.getData();
                for (ControlItem controlItem : controlItems) {
                    if (TextUtils.equals(controlItem.getPropertyId(), "PowerSwitch")) {
                        if ((flag & FLAG_SET_POWER_ENTRANCE_SELECTED_WITH_STATE) > 0) {
                            // The power entrance value follows the switch: 1 and selected when on,
                            // 0 and not selected when off.
                            int enumValue = isOpen ? 1 : 0;
                            controlItem.setEnumValue(enumValue);
                            controlItem.setSelected(isOpen);
                        }
                    } else {
                        // Every other entrance is enabled or disabled together with the power
                        // state.
                        if ((flag & FLAG_SET_OTHER_ENTRANCE_ENABLE_STATE_BY_POWER_STATE) > 0) {
                            controlItem.setEnabled(isOpen);
                        }
                    }
                }
            }
            // The adapter is refreshed even when no flag is set, so callers can use this call as a
            // plain refresh.
            mBottomControlAdapter.notifyDataSetChanged();
        }
    }

    public void cancelItemSelected() {
        // Clears the selection after a 500 ms delay on the UI thread.
        BaseApplication.getInstance().runOnUiThreadDelay(500L, cancelSelectedRunnable);
    }

    /**
     * care whether the properties exists in specified product device.
     *
     * @return {@link ControlItem} list
     */
    private List<ControlItem> getControlFunctionEntrances() {
        // The product existence check is always kept here (false). Any listener decoration works
        // on this list in place, and its boolean result is ignored.
        List<ControlItem> controlItems = DeviceUtil.getPropertyInfoStates(deviceModel.getProductId(), propertyIds, false);
        if (listener != null) {
            listener.decoratePropertyInfoStates(this, controlItems);
        }
        return controlItems;
    }
}

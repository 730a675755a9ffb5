/*
 * Shows a two-choice notification setting for a door bell device, built on the native
 * device-detail base class. init reads the device and property ids and stops early unless the
 * device is in the user-device cache. Otherwise it fills a single-choice list with a receive row
 * and a refuse row. Tapping a row reveals the toolbar's save item, and pressing save closes the
 * screen only when some row is checked. The base class's status and widget hooks are left empty
 * here.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SmartLockSoundSettingLevelAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置
 */
public class TuyaDoorBellNotificationSettingFragment extends BaseNativeDetailFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_door_bell_notification_setting)
    RecyclerView rvNotification;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Stays null when init returns early.
     */
    private String deviceId;
    private String propertyId;
    /**
     * Created only in init, after both early-return checks pass; the toolbar's right-item listener
     * reads it.
     */
    private SmartLockSoundSettingLevelAdapter adapter;

    public static TuyaDoorBellNotificationSettingFragment newInstance(String deviceId, String propertyId) {
        TuyaDoorBellNotificationSettingFragment fragment = new TuyaDoorBellNotificationSettingFragment();
        Bundle args = new Bundle();
        args.putString("KEY_DEVICE_ID", deviceId);
        args.putString("KEY_PROPERTY_ID", propertyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_bell_notification_setting;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected void init() {
        // Without arguments there are no ids, so nothing is set up and the list stays empty.
        if (getArguments() == null) {
            return;
        }
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        propertyId = getArguments().getString("KEY_PROPERTY_ID");
        // A device id missing from the cache also leaves the toolbar and the list uninitialised.
        if (DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(deviceId) == null) {
            return;
        }
        initToolbarAsFinishFragment(toolBar);
        toolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns null when no row is checked, so pressing save before making a choice
                // does nothing.
                ControlItem item = adapter.getCheckedFirstSingleItem();
                if (item != null) {
                    finishFragment();
                }
            }
        });
        rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotification.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        adapter = new SmartLockSoundSettingLevelAdapter();
        rvNotification.setAdapter(adapter);
        List<ControlItem> controlItems = new ArrayList<>();
        // The list order fixes the positions: receive is row 0 and refuse is row 1.
        controlItems.add(new ControlItem(0, 0, CommonUtil.getString(R.string.door_bell_notification_state_receiver)));
        controlItems.add(new ControlItem(1, 0, CommonUtil.getString(R.string.door_bell_notification_state_refuse)));
        adapter.setNewData(controlItems);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any row tap makes the save item visible and labels it; which position was tapped is not
        // checked here.
        toolBar.setRightItemVisibility(true);
        toolBar.setRightItemText(CommonUtil.getString(R.string.common_save));
    }

    /**
     * Returns null; the toolbar is configured in init instead.
     */
    @Override
    protected CustomerToolBar getToolbarView() {
        return null;
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {

    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }
}

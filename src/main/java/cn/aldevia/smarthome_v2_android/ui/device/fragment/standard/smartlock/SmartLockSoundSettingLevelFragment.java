/*
 * Lets the user pick one level for a single smart lock property and send it to the device. init
 * reads the device and property ids from the arguments, looks the device up in the device cache,
 * fills the list with the property's control items and pre-checks the item that matches the cached
 * value. Checking an item shows the toolbar save action. Pressing save writes the checked enum
 * value into a transaction on the lock model and passes the resulting attributes to the presenter.
 * The presenter reports back through the inner DeviceView, which closes the fragment on success.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SmartLockSoundSettingLevelAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.NativeDeviceDetailContact;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 声音设置
 */

public class SmartLockSoundSettingLevelFragment extends BaseNativeDetailFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_smart_lock_sound_setting_level)
    RecyclerView rvSoundSettingLevel;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Set from the arguments in init. propertyId selects both the control items that are listed
     * and the cached value used for the initial check.
     */
    private String deviceId;
    private String propertyId;
    private SmartLockSoundSettingLevelAdapter adapter;
    private NativeDeviceDetailPresenter devicePresenter;
    /**
     * Wraps the cached device. It stays null when the device is not in the cache, and init then
     * stops before any listener or adapter is set.
     */
    private StandardSmartLock smartLock;

    /**
     * The argument keys written here must match the ones init reads back.
     */
    public static SmartLockSoundSettingLevelFragment newInstance(String deviceId, String propertyId) {
        SmartLockSoundSettingLevelFragment fragment = new SmartLockSoundSettingLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        bundle.putString("KEY_PROPERTY_ID", propertyId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_sound_setting_level;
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
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected CustomerToolBar getToolbarView() {
        return null;
    }

    @Override
    protected void init() {
        // Without arguments the method returns before the presenter, adapter and toolbar listener
        // exist, so the list is left without an adapter.
        if (getArguments() == null) return;
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        propertyId = getArguments().getString("KEY_PROPERTY_ID");

        SHBaseDevice shBaseDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(deviceId);
        if (shBaseDevice == null) return;
        smartLock = new StandardSmartLock(shBaseDevice);
        devicePresenter = new NativeDeviceDetailPresenter(new DeviceView(this));
        initToolbarAsFinishFragment(toolBar);

        toolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first checked item is sent. With nothing checked the click does
                // nothing.
                ControlItem controlItem = adapter.getCheckedFirstSingleItem();
                if (controlItem == null) return;
                // The value is put, and the changed attributes for this property id are collected,
                // between beginTransaction and endTransaction. The list collected there is what
                // gets sent.
                smartLock.beginTransaction();
                smartLock.putPropertyValue(controlItem.getPropertyId(), controlItem.getEnumValue());
                List<SHDeviceAttribute> attributeList = smartLock.getUpdateDeviceProperties(controlItem.getPropertyId());
                smartLock.endTransaction();
                // Loading stays visible until DeviceView.setControlResult hides it.
                showLoading();
                devicePresenter.controlDevice(deviceId, attributeList);
            }
        });
        rvSoundSettingLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSoundSettingLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.default_divider_color).showLastDivider().build());
        adapter = new SmartLockSoundSettingLevelAdapter();
        rvSoundSettingLevel.setAdapter(adapter);

        // The order of these control items sets the indices used by the initial check below.
        List<ControlItem> controlItemList = devicePresenter.getControlItemIgnoreIconRes(propertyId, smartLock.getProductId());
        adapter.setNewData(controlItemList);
        adapter.setOnItemClickListener(this);

        // The initial check comes from the cached property value. When the map, the attribute or
        // its value is missing, no item starts checked.
        Map<String, SHDeviceAttribute> shDeviceAttributeMap = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(deviceId);
        if (shDeviceAttributeMap == null) return;
        SHDeviceAttribute deviceAttribute = shDeviceAttributeMap.get(propertyId);
        if (deviceAttribute == null) return;
        if (deviceAttribute.getValue() == null) return;
        // The value is unboxed, so it must hold an Integer. The first item with an equal enum
        // value is checked. For example, value 2 against enum values 1, 2, 3 checks index 1. With
        // no match nothing is checked.
        int value = (int) deviceAttribute.getValue();
        for (int i = 0; i < controlItemList.size(); i++) {
            if (controlItemList.get(i).getEnumValue() != value) continue;
            adapter.initCheckedIndex(Arrays.asList(i));
            return;
        }
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {

    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The save action is visible only while at least one item is checked. The text is set to
        // the same save string in both branches.
        int size = this.adapter.getCheckedIndexSize();
        if (size > 0) {
            toolBar.setRightItemVisibility(true);
            toolBar.setRightItemText(CommonUtil.getString(R.string.common_save));
        } else {
            toolBar.setRightItemVisibility(false);
            toolBar.setRightItemText(CommonUtil.getString(R.string.common_save));
        }
    }


    /**
     * Receives presenter callbacks, with this fragment passed in as the base view.
     */
    private class DeviceView extends BaseContract.BaseViewImpl implements NativeDeviceDetailContact.View {

        public DeviceView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void setControlResult(Result<String> result) {
            // Hides the loading shown by the save click first. A failed result shows a fixed tip
            // and keeps the screen open; a successful one closes the fragment.
            hideLoading();
            if (!result.isSuccess()) {
                showTipMsg("\u64cd\u4f5c\u5931\u8d25");
            } else {
                SmartLockSoundSettingLevelFragment.this.finishFragment();
            }
        }
    }
}

/*
 * Shows a smart lock's sound settings as a list whose rows display each setting's current level,
 * kept in step with live device reports. The device id from the arguments locates the lock in the
 * device cache. Each supported setting, doorbell volume or key tone, gets a row plus a Holder with
 * the product's enum specs, indexed by attribute id. Cached properties supply the first values and
 * deviceStatusObserver later ones, both through updateSettingEnumState, which turns the raw value
 * into its spec label. Tapping a row opens the level page for that setting.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.MoreSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartLockSoundSettingFragment extends BaseNativeDetailFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbar;
    @BindView(R.id.rv_smart_lock_sound_setting)
    RecyclerView rvSoundSetting;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    private MoreSettingAdapter adapter;
    private StandardSmartLock smartLock;
    /**
     * Attribute id to row and enum specs; filled by initItems and read on every state update, so
     * updates for ids without a row are ignored.
     */
    private Map<String, Holder> settingItemMap;

    private String deviceId;

    public static SmartLockSoundSettingFragment newInstance(String deviceId) {
        SmartLockSoundSettingFragment soundSettingFragment = new SmartLockSoundSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        soundSettingFragment.setArguments(bundle);
        return soundSettingFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_sound_setting;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected void init() {
        // Returning early leaves the list without an adapter and the toolbar finish behaviour
        // unset, so the page shows no rows.
        if (getArguments() == null) {
            return;
        }
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(deviceId);
        if (device == null) {
            return;
        }
        smartLock = new StandardSmartLock(device);
        rvSoundSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSoundSetting.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        // initItems must run after smartLock is built, since it reads the product id and the
        // setting list from it.
        adapter = new MoreSettingAdapter(initItems());
        adapter.setOnItemClickListener(this);
        rvSoundSetting.setAdapter(adapter);

        initToolbarAsFinishFragment(toolbar);
    }


    @Override
    protected CustomerToolBar getToolbarView() {
        // Returns null; this fragment sets up its toolbar itself through
        // initToolbarAsFinishFragment at the end of init.
        return null;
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
    protected void deviceStatusObserver(SHDeviceAttribute attr) {
        String id = attr.getId();
        // Only the two sound attributes are passed on, and updateSettingEnumState also drops any
        // id without a row, as for a lock that lists no key tone.
        if (TextUtils.equals(id, "DoorbellVolume") || TextUtils.equals(id, "KeyTone")) {
            updateSettingEnumState(attr);
        }
    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MoreSetting item = (MoreSetting) adapter.getItem(position);
        // The clicked item's settingId selects which setting the level page edits.
        getActivityAsFragmentActivity().showHideFragment(SmartLockSoundSettingLevelFragment.newInstance(deviceId, item.settingId));
    }

    /**
     * Rows follow the lock's order of sound settings; unknown names get neither a row nor a
     * Holder, and each row's value starts as null until filled from the cache.
     */
    private List<MoreSetting> initItems() {
        String productId = smartLock.getProductId();
        settingItemMap = new HashMap<>();
        List<MoreSetting> list = new ArrayList<>();
        List<String> settings = smartLock.getAllSoundSetting();
        for (String setting : settings) {
            Holder holder;
            switch (setting) {
                case "DoorbellVolume":
                    MoreSetting doorbellSettingItem = new MoreSetting(setting, CommonUtil.getString(R.string.smart_lock_unlock_doorbell_sound), null, 0, true);
                    holder = new Holder(productId, setting, doorbellSettingItem);
                    settingItemMap.put(setting, holder);
                    list.add(holder.setting);

                    //拿着第一次拿到的值来更新一下状态显示.
                    SHDeviceAttribute doorbellVolAttr = getDeviceAttributeEnumState(setting);
                    // During the first init the adapter field is still null, so only the row's
                    // value is set and no redraw is asked for; the adapter built afterwards shows
                    // it. An attribute missing from the cache arrives as null and leaves the row
                    // empty.
                    updateSettingEnumState(doorbellVolAttr);
                    break;
                case "KeyTone":
                    MoreSetting keySettingItem = new MoreSetting(setting, CommonUtil.getString(R.string.smart_lock_unlock_key_sound), null, 0, true);
                    holder = new Holder(productId, setting, keySettingItem);
                    settingItemMap.put(setting, holder);
                    list.add(holder.setting);

                    // Same first fill as the doorbell row, taken from the cached KeyTone property.
                    SHDeviceAttribute keyToneAttr = getDeviceAttributeEnumState(setting);
                    updateSettingEnumState(keyToneAttr);
                    break;
                default:

                    break;
            }
        }
        return list;
    }

    private void updateSettingEnumState(SHDeviceAttribute attr) {
        if (attr != null) {
            String setting = attr.getId();
            Object value = attr.getValue();

            Holder holder = settingItemMap.get(setting);
            if (holder != null) {
                holder.updateSettingItem(value);
                // The null check covers the calls made from initItems before the adapter is
                // assigned; after that, every update redraws the whole list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private SHDeviceAttribute getDeviceAttributeEnumState(String targetState) {
        // A missing property map or a property never reported gives null, which
        // updateSettingEnumState ignores.
        Map<String, SHDeviceAttribute> map = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(deviceId);
        if (map != null) {
            return map.get(targetState);
        }
        return null;
    }

    /**
     * Pairs a row with its attribute's enum specs for the lock's product, fetched once when the
     * row is built.
     */
    private static class Holder {
        MoreSetting setting;
        Map<String, Object> enumSpecs;

        Holder(String productId, String attr, MoreSetting setting) {
            enumSpecs = DeviceUtil.getEnumPropertyStateSpecs(productId, attr);
            this.setting = setting;
        }

        void updateSettingItem(Object value) {
            // The raw value is converted to a string to match the spec keys, so Integer 1 and
            // String "1" find the same entry; with no match the row's value becomes null rather
            // than keeping the old text.
            Object enumValue = enumSpecs.get(String.valueOf(value));
            setting.settingValue = enumValue != null ? String.valueOf(enumValue) : null;
        }
    }

}

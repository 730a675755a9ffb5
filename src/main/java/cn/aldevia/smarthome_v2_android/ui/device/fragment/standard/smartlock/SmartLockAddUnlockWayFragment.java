/*
 * Lets the user pick an unlock method to register for a given user on a smart lock, then routes to
 * the next entry screen. The user and device ids come from the arguments, and the device is looked
 * up in the device cache. The list shows only the key, password, fingerprint and card methods the
 * lock reports. A tap shows loading and asks the presenter to add that method. The answer arrives
 * in the inner view class, which hides loading and, on success, picks the follow-up fragment from
 * the tags in the product configuration.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.estate.api.models.smartlock.SmartLockEntryUnlockWayResult;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.MoreSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartLockAddUnlockWayFragment extends BaseFragment<SmartLockPresenterImpl> implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "SmartLockAddUnlockWayFragment";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    /**
     * Product configuration found by the lock's product id; read only by getSmartLockSupportType
     * when the add result arrives.
     */
    private ProductConfig mProductConfig;

    private StandardSmartLock mStandardSmartLock;
    private String mDeviceId;
    private String mUserId;
    /**
     * Method key of the last tapped row, set in onItemClick and handed to the next fragment when
     * the add result comes back; a later tap replaces it.
     */
    private String mUnlockWay;
    private MoreSettingAdapter mAdapter;

    /**
     * Stores both ids under the keys initView reads back; if either key differs between the two
     * places, that field reads as null.
     */
    public static SmartLockAddUnlockWayFragment newInstance(String userId, String deviceId){
        SmartLockAddUnlockWayFragment fragment = new SmartLockAddUnlockWayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID",deviceId);
        bundle.putString("DATA_KEY_USER_ID",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        toolbarSmartHome.setCenterText(R.string.smart_lock_add_unlock_type);

        // Without arguments, or when the device is not in the cache, the method returns before the
        // adapter exists, so the list stays empty and no tap can reach onItemClick; the toolbar
        // title is set first, so it still shows.
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }
        mUserId = bundle.getString("DATA_KEY_USER_ID");
        mDeviceId = bundle.getString("KEY_DEVICE_ID");

        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserDeviceById(mDeviceId);
        if (device == null) {
            return;
        }
        mStandardSmartLock = new StandardSmartLock(device);
        mProductConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(mStandardSmartLock.getProductId());

        rvMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMember.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        // initItems reads mStandardSmartLock, so it has to run after the lock object is built
        // above.
        mAdapter = new MoreSettingAdapter(initItems());
        mAdapter.setOnItemClickListener(this);
        rvMember.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_authority_member;
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        return new SmartLockPresenterImpl(new ViewImpl());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MoreSetting setting = mAdapter.getItem(position);
        if (setting == null){
            return;
        }
        showLoading();
        // The row holds only the display name, so the method key is recovered from it through
        // StandardSmartLock.getUnlockWay; this works only while that mapping undoes
        // getUnlockWayName as used in initItems.
        mUnlockWay = StandardSmartLock.getUnlockWay(setting.settingName);
        // The request is asynchronous; its answer comes back in ViewImpl.addUnlockWayResult, which
        // is also where loading is hidden again.
        getPresenter().addUnlockWay(mDeviceId, mUserId, mUnlockWay);
    }

    /**
     * Builds one row per method the lock reports, in the lock's order, keeping only the four
     * handled keys and skipping any other, so a lock reporting UnlockKey, some other key and
     * UnlockCard yields two rows, each with an empty value text.
     */
    private List<MoreSetting> initItems() {
        List<MoreSetting> items = new ArrayList<>();
        List<String> unlockWays = mStandardSmartLock.getAllUnlockWay();
        for (String unlockway : unlockWays){
            switch (unlockway){
                case "UnlockKey":
                case "UnlockPassword":
                case "UnlockFingerprint":
                case "UnlockCard":
                    items.add(new MoreSetting(StandardSmartLock.getUnlockWayName(unlockway),"",0,true));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    /**
     * Presenter callback target; as an inner class it reads the fragment's mProductConfig,
     * mDeviceId and mUnlockWay directly.
     */
    private class ViewImpl extends SmartLockContract.ViewImpl {

        public ViewImpl() {
            super(SmartLockAddUnlockWayFragment.this);
        }

        // 3: auto report, 0: manual input, 1: send only, 2: report only, -1: unknown
        private int getSmartLockSupportType() {
            ProductConfig productConfig = mProductConfig;
            ProductConfigHelper helper = ProductConfigHelper.getInstance();
            // Stays -1 when no tag matches, which the result handler only logs; tags are tested in
            // a fixed order and the first match wins, so a config tagged both sl_manual and
            // sl_report_only yields 0.
            int type = -1;

            if (helper.isProductConfigHasModelTag(productConfig, "sl_auto_report")) { // 无论including的model有没有sl_manual,sl_send_only等添加解锁key用到的ability,都先跳过
                type = 3;
            } else if (helper.isProductConfigHasModelTag(productConfig, "sl_manual")) {
                type = 0;
            } else if (helper.isProductConfigHasModelTag(productConfig, "sl_send_only")) {
                type = 1;
            } else if (helper.isProductConfigHasModelTag(productConfig, "sl_report_only")) {
                type = 2;
            }
            return type;
        }

        @Override
        public void addUnlockWayResult(Result<List<SmartLockEntryUnlockWayResult>> listResult) {
            hideLoading();
            // Only the first entry of the result list is examined; a failed call, a null list or
            // an empty list shows the overall message instead.
            if (listResult.isSuccess() && listResult.result != null && !listResult.result.isEmpty()) {
                SmartLockEntryUnlockWayResult result = listResult.result.get(0);
                if (result.success) {
                    //获取支持类型
                    int supportType = getSmartLockSupportType();
                    LogUtil.d(TAG, "smart lock add Unlock Way support type : " + supportType);
                    switch (supportType) {
                        // Types 0 and 1 share the manual input screen; only type 2's intro screen
                        // also receives the device id, and any other type leaves the user on this
                        // page after logging.
                        case 3:
                            SmartLockAddUnlockWayFragment.this.getActivityAsFragmentActivity().showHideFragment(SmartLockUnlockWayInputFragment.newInstance(result.entryId, mUnlockWay));
                            break;
                        case 0:
                        case 1:
                            SmartLockAddUnlockWayFragment.this.getActivityAsFragmentActivity().showHideFragment(SmartLockUnlockWayInputManualFragment.newInstance(result.entryId, mUnlockWay));
                            break;
                        case 2:
                            SmartLockAddUnlockWayFragment.this.getActivityAsFragmentActivity().showHideFragment(SmartLockUnLockWayAutoReportIntroFragment.newInstance(mDeviceId, result.entryId, mUnlockWay));
                            break;
                        default:
                            LogUtil.d(TAG, "unknow device support type : " + supportType);
                            break;
                    }
                } else {
                    // The call itself succeeded but this entry failed, so the entry's own message
                    // is shown.
                    SmartLockAddUnlockWayFragment.this.showTipMsg(result.msg);
                }
            } else {
                SmartLockAddUnlockWayFragment.this.showTipMsg(listResult.msg);
            }
        }
    }
}

package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheHelper;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardClickListener;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.event.HomeDeviceChangeEvent;
import cn.aldevia.smarthome_v2_android.event.NetworkConfigSuccessEvent;
import cn.aldevia.smarthome_v2_android.ui.assistant.adapter.AssistantScanInstallDeviceAdapter;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantDevicePointInstallContact;
import cn.aldevia.smarthome_v2_android.ui.assistant.presenter.AssistantDevicePointInstallPresenterImpl;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SubDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.NetworkConfigPreFragment;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过网关配网添加的子设备列表界面
 */
public class AddSubDeviceByGatewayFragment extends BaseFragment<DevicePresenter> implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys that newInstance writes and initView reads back; both sides must use the same
     * key for each of the three arguments.
     */
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    private static final String KEY_GATEWAY_ID = "KEY_GATEWAY_ID";
    private static final String KEY_DEVICE = "KEY_DEVICE";

    @BindView(R2.id.toolBar)
    CustomerToolBar mToolBar;
    @BindView(R2.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R2.id.rv_sub_device)
    RecyclerView mRvSubDevice;
    @BindView(R2.id.tv_add_device_tip)
    TextView mTvAddDeviceTip;
    @BindView(R2.id.srl_Refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R2.id.tv_wifi_config)
    TextView mTvWifiConfig;


    /**
     * Product whose sub-devices are listed; it is passed to the gateway query, to the Wi-Fi config
     * screen, to the debug add-by-SN screen and to the failure screens.
     */
    private String mProductId;
    private String mGatewayId;//网关的id
    private SubDeviceNewAdapter mSubDeviceAdapter;
    /**
     * Device chosen in normal mode, stored just before addDeviceByGateway is requested so the
     * success callback knows which product and device ids to hand to the room assignment screen.
     */
    private SHBaseDevice mDevice;
    /**
     * Whichever list adapter initRecycleView chose: the scan-install card adapter in install mode,
     * SubDeviceNewAdapter otherwise. Shared code reads and fills the list only through this field,
     * so it works in both modes.
     */
    private BaseMultiItemSelectQuickAdapter adapter;
    /**
     * Created only in install mode, where card controls from InstallDeviceCardClickListener are
     * sent through it.
     */
    private DeviceListPresenter deviceListPresenter;
    private AssistantScanInstallDeviceAdapter scanInstallDeviceAdapter;
    private ScanDevice scanDevice;
    /**
     * Built lazily on the first install-mode add in doAddDevice and reused for later adds.
     */
    private AssistantDevicePointInstallPresenterImpl installPresenter;//装机模式下用于将设备安装到装机点位


    /**
     * Packs the product id, gateway id and scan result into the arguments bundle; putSerializable
     * requires the ScanDevice to be Serializable so it survives fragment recreation.
     */
    public static AddSubDeviceByGatewayFragment newInstance(String productId, String gatewayId, ScanDevice scanDevice) {
        AddSubDeviceByGatewayFragment fragment = new AddSubDeviceByGatewayFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_PRODUCT_ID, productId);
        arguments.putString(KEY_GATEWAY_ID, gatewayId);
        arguments.putSerializable(KEY_DEVICE, scanDevice);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_sub_device;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new ViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without an arguments bundle the method stops here: no event registration, no views set
        // up and no first load.
        if (getArguments() == null) return;
        mProductId = getArguments().getString(KEY_PRODUCT_ID);
        mGatewayId = getArguments().getString(KEY_GATEWAY_ID);
        scanDevice = (ScanDevice) getArguments().getSerializable(KEY_DEVICE);


        // Registered here and unregistered in onDestroyView, so the subscriptions below only fire
        // while this view exists.
        EventBus.getDefault().register(this);

        initToolBar();
        initEmptyView();
        // initRecycleView must run before initObservers, because initObservers decides from the
        // adapter type whether to observe at all.
        initRecycleView();
        initWifiConfigView();
        initObservers();

        // First load runs last so the list, empty view and refresh listener are ready when the
        // presenter answers.
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Normal-mode tap; items come from the presenter's device list, so each one is cast to
     * SHBaseDevice and handed to doAddDevice.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        doAddDevice((SHBaseDevice) adapter.getItem(position));
    }

    /**
     * Shared by swipe-to-refresh, the first load and HomeDeviceChangeEvent. With no presenter or
     * no current home id it only stops the spinner. Otherwise the answer arrives in
     * ViewImpl.getSubDevicesByGateway or ViewImpl.onFailed, and each of those clears the loading
     * state.
     */
    @Override
    public void onRefresh() {
        String homeId = SmartHomeCommonUtil.getHomeId();
        if (getPresenter() == null || TextUtils.isEmpty(homeId)) {
            mSrlRefresh.setRefreshing(false);
        } else {
            showLoading();
            getPresenter().getSubDevicesByGateway(mProductId, homeId, mGatewayId);
        }
    }

    /**
     * Opens the Wi-Fi pre-config screen for the same product in a new activity; the button is
     * shown only when initWifiConfigView finds the wifi_config parameter.
     */
    @OnClick(R2.id.tv_wifi_config)
    public void onViewClicked(View view) {
        startActivity(FragmentLauncherActivity.buildIntent(getActivity(), NetworkConfigPreFragment.newInstance(mProductId)));
    }

    /**
     * Only when the app config reports debug does a long press on the toolbar show the add-by-SN
     * screen for the current home. Returning false tells Android the long click was not consumed.
     */
    @OnLongClick(R2.id.tl_toolBar)
    public boolean onViewLongClicked(View view) {
        if(BaseApplication.getInstance().getAppConfig().isDebug()) {
            getActivityAsFragmentActivity().showHideFragment(
                AddDeviceBySnFragment.newInstance(mProductId, SmartHomeCommonUtil.getHomeId(), scanDevice)
            );
        }
        return false;
    }

    /**
     * Delivered on the main thread, so it can reload the list and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeDeviceChangedEvent(HomeDeviceChangeEvent event) {
        onRefresh();
    }


    /**
     * When the cached current gateway exists and is online, the gateway is asked to scan its
     * network before the success alert is shown. Otherwise an alert is shown whose text puts a
     * gateway-offline notice before the same success content. Dismissing either dialog closes the
     * hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNetworkConfigSuccessEvent(NetworkConfigSuccessEvent event) {
        SHBaseDevice gateway = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway();
        if ( gateway != null && DeviceUtil.isDeviceOnline(gateway)) {
            // Uses a new presenter bound to the generic DeviceContract view instead of
            // getPresenter(), so the scan callbacks do not reach this fragment's ViewImpl
            // overrides.
            DevicePresenter gatewayPresenter = new DevicePresenter(new DeviceContract.ViewImpl(this));
            gatewayPresenter.scanNetwork(gateway);
            DialogUtil.alert(getActivity(), R.string.network_config_wifi_success_title,
                    R.string.network_config_wifi_success_content, false, R.string.i_know, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            finishActivity();
                        }
                    }).show();
        } else {
            DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.network_config_wifi_success_title),
                    "网关不在线，请确保网关在线后在网关详情中下发入网指令使设备添加入网。".concat(CommonUtil.getString(R.string.network_config_wifi_success_content)),
                    false, null, CommonUtil.getString(R.string.i_know), null, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            finishActivity();
                        }
                    }).show();
        }
    }


    /**
     * The left button always closes this fragment. In install mode the right button reads "next
     * step" and adds the first checked list item; with nothing checked the tap does nothing. In
     * other modes the right button is hidden.
     */
    private void initToolBar() {
        mToolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            mToolBar.setRightItemVisibility(true);
            mToolBar.setRightItemText(R.string.next_step);
            mToolBar.setOnRightItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In install mode adapter holds the scan-install adapter set by
                    // initRecycleView, and the tap can only happen after initView has finished.
                    SHBaseDevice device = (SHBaseDevice) adapter.getCheckedFirstSingleItem();
                    if (device == null) {
                        return;
                    }
                    AddSubDeviceByGatewayFragment.this.doAddDevice(device);
                }
            });
        } else {
            mToolBar.setRightItemVisibility(false);
        }
    }

    private void initEmptyView() {
        // Both state ids are the constants that getSubDevicesByGateway and onFailed switch to.
        // STATE_DEFAULT_NO_ACTION shows the no-device state and STATE_DEFAULT_RELOAD shows the
        // reload state, so these values must stay in step with those callbacks.
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.add_device_no_device, R.drawable.ic_room_no_device))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createReloadActionState(getActivity(), 0, R.string.reload, R.drawable.ic_load_failed))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    // Any tap on the empty view repeats the gateway query for the current home,
                    // whichever state or position was tapped.
                    @Override
                    public void onViewClick(View view, int position, int state) {
                        String homeId = SmartHomeCommonUtil.getHomeId();
                        getPresenter().getSubDevicesByGateway(mProductId, homeId, mGatewayId);
                    }
                });
    }

    /**
     * Install mode uses the card adapter, with its active state keyed to the product's category id
     * and card controls routed to deviceListPresenter. Normal mode uses SubDeviceNewAdapter, whose
     * taps reach onItemClick. Both adapters end up in the shared adapter field.
     */
    private void initRecycleView() {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            deviceListPresenter = new DeviceListPresenter(new DeviceListContract.ViewImpl(this));
            scanInstallDeviceAdapter = new AssistantScanInstallDeviceAdapter();
            String categoryId = ProductConfigHelper.getInstance().getCategoryIdByProductId(mProductId);
            scanInstallDeviceAdapter.setEnabledActiveState(categoryId);
            scanInstallDeviceAdapter.setOnItemCardClickListener(new InstallDeviceCardClickListener());
            adapter = scanInstallDeviceAdapter;
        } else {
            mSubDeviceAdapter = new SubDeviceNewAdapter();
            mSubDeviceAdapter.setOnItemClickListener(this);
            adapter = mSubDeviceAdapter;
        }
        mRvSubDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSubDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_E9E9E9).build());
        mRvSubDevice.setAdapter(adapter);
        mSrlRefresh.setOnRefreshListener(this);
    }

    /**
     * The button becomes visible only if the product config carries a wifi_config attach
     * parameter; otherwise the layout's own visibility stays in place.
     */
    private void initWifiConfigView() {
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(mProductId);
        if(ProductConfigHelper.getInstance().isProductConfigHasAttachParams(productConfig, "wifi_config")) {
            mTvWifiConfig.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only in install mode. Any change in the device cache redraws the whole list, while
     * property changes update only the affected rows.
     */
    private void initObservers() {
        if(!(this.adapter instanceof AssistantScanInstallDeviceAdapter)) return;

        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceMap(this,
                new Observer<Map<String, XLiveData<SHBaseDevice>>>() {
                    @Override
                    public void onChanged(Map<String, XLiveData<SHBaseDevice>> stringXLiveDataMap) {
                        ((AssistantScanInstallDeviceAdapter)adapter).notifyDataSetChanged();
                    }
                });
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceMap(this,
                new Observer<Map<String, XLiveData<Map.Entry<String, Map<String, SHDeviceAttribute>>>>>() {
                    @Override
                    public void onChanged(Map<String, XLiveData<Map.Entry<String, Map<String, SHDeviceAttribute>>>> stringXLiveDataMap) {
                        DevicePropertiesCacheHelper helper = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper();
                        //启用选中状态时，将第一个属性变化的设备设为选中项；否则刷新所有属性变化的设备
                        if (isFragmentVisible()) {
                            ICacheDataRecordHandler<String> handler = helper.getRecordHandler(AddSubDeviceByGatewayFragment.this);
                            // Changed ids are tracked per observer through the record handler for
                            // this fragment; with no handler the list is empty and nothing is
                            // updated.
                            Collection<String> deviceIds = handler != null ? handler.getAllValueChangedKeys() : Collections.<String>emptyList();
                            AssistantScanInstallDeviceAdapter scanDeviceAdapter = ((AssistantScanInstallDeviceAdapter) adapter);
                            // Example: active state enabled and changed ids [A, B] with A at index
                            // 3 selects row 3 and returns at once, so B gets no separate refresh.
                            // If A is not in the list, the code falls through and refreshes every
                            // changed id it can find.
                            if (scanDeviceAdapter.isEnabledActiveState() && deviceIds.size() > 0) {
                                String realDeviceId = deviceIds.iterator().next();
                                Pair<Integer, SHBaseDevice> pair = findTargetDeviceIndex(realDeviceId);
                                if (pair != null) {
                                    scanDeviceAdapter.setActivePosition(pair.first);
                                    return;
                                }
                            }

                            // Each changed id is matched to its row by real device id; ids with no
                            // matching row are skipped.
                            for (String realDeviceId : deviceIds) {
                                Pair<Integer, SHBaseDevice> pair = findTargetDeviceIndex(realDeviceId);
                                if (pair != null) {
                                    adapter.notifyItemChanged(pair.first);
                                }
                            }

                            AddSubDeviceByGatewayFragment.this.getAndRemoveEventObject("changedRoom");
                        } else {
                            saveEvent("changedRoom", null);
                        }
                    }
                });
    }

    /**
     * Install mode installs the device at the device point id from the scan result, which stays
     * null when there was no scan result; the answer goes to AssistantViewImpl. Normal mode sends
     * the gateway add request only when the device's extra is empty, otherwise the tap does
     * nothing; the answer goes to ViewImpl.addDeviceByGateway or addDeviceFailed.
     */
    private void doAddDevice(SHBaseDevice device) {

        String homeId = SmartHomeCommonUtil.getHomeId();
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            //装机模式下直接将设备安装到扫码得到的装机点位
            String deviceId = null;
            if (scanDevice != null) {
                deviceId = scanDevice.getInstallDevicePointId();
            }
            if (installPresenter == null) {
                installPresenter = new AssistantDevicePointInstallPresenterImpl(new AssistantViewImpl());
            }
            showLoading();
            installPresenter.installDevice2DevicePoint(homeId, deviceId, device.getDeviceId());
        } else {
            if (StringUtil.isEmpty((String) device.getExtra())) {
                mDevice = device;
                showLoading();
                getPresenter().addDeviceByGateway(homeId, device.getDeviceId());
            }
        }
    }

    /**
     * Linear search comparing SmartHomeCommonUtil.getRealDeviceId of each item with the given id;
     * it returns the first match, or null. Example: data [X, Y, Z] where Y's real id is "r2" gives
     * (1, Y) for "r2".
     */
    private Pair<Integer, SHBaseDevice> findTargetDeviceIndex(String realDeviceId) {
        Pair<Integer, SHBaseDevice> pair = null;
        List<SHBaseDevice> devices = adapter.getData();
        for (int i = 0; i < devices.size(); i++) {
            SHBaseDevice item = devices.get(i);
            if (TextUtils.equals(SmartHomeCommonUtil.getRealDeviceId(item), realDeviceId)) {
                pair = new Pair<>(i, item);
                break;
            }
        }

        return pair;
    }


    /**
     * 仅用于装机模式下
     */
    private void checkDeviceExistStateIfInInstallMode(List<SHBaseDevice> devices) {
        // Collects the ids of listed devices that are missing from the device cache. Example:
        // three devices with one uncached sends a request for that single id. If every device is
        // cached, or the list is empty, no request is made. The result arrives in
        // addDeviceListToHomeResult.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            List<String> nonExistingDeviceIds = new ArrayList<>();
            for (SHBaseDevice device : devices) {
                if (!DeviceCacheManager.getInstance().getDeviceCacheHelper().containsKey(device.getDeviceId())) {
                    nonExistingDeviceIds.add(device.getDeviceId());
                }
            }
            if (!CommonUtil.isCollectionEmpty(nonExistingDeviceIds)) {
                showTipMsg("正在更新设备信息，请稍后");
                showLoading(false);
                String homeId = SmartHomeCommonUtil.getHomeId();
                getPresenter().addDeviceListToHome(homeId, nonExistingDeviceIds);

            }
        }
    }

    /**
     * Callbacks from the fragment's main presenter; each one clears the loading state it was
     * started with and switches the list, tip and empty view to match.
     */
    private class ViewImpl extends DeviceContract.ViewImpl {

        public ViewImpl() {
            super(AddSubDeviceByGatewayFragment.this);
        }

        /**
         * Relies on mDevice, which doAddDevice sets just before the request, to open room
         * assignment for the added device.
         */
        @Override
        public void addDeviceByGateway(String response) {
            hideLoading();
            String productId = mDevice.getProductId();
            String deviceId = mDevice.getDeviceId();
            getActivityAsFragmentActivity().showHideFragment(AssignRoomFragment.newInstance(productId, deviceId, null));
        }

        /**
         * An empty result shows the no-device state and hides the list and tip. Otherwise the
         * adapter data is replaced and, in install mode only, devices missing from the cache are
         * added to the home.
         */
        @Override
        public void getSubDevicesByGateway(String productId, List<SHBaseDevice> devices) {
            hideLoading();
            mSrlRefresh.setRefreshing(false);
            if (devices.isEmpty()) {
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
                mEmptyView.setVisibility(View.VISIBLE);
                mRvSubDevice.setVisibility(View.GONE);
                mTvAddDeviceTip.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRvSubDevice.setVisibility(View.VISIBLE);
                mTvAddDeviceTip.setVisibility(View.VISIBLE);
                adapter.setNewData(devices);
                checkDeviceExistStateIfInInstallMode(devices);
            }
        }

        /**
         * On success a CommonEvent named updateDeviceList is posted for subscribers of that event;
         * on failure only a tip is shown.
         */
        @Override
        public void addDeviceListToHomeResult(Result<Boolean> result) {
            hideLoading();
            if (result.isSuccess()) {//添加成功，发送事件刷新设备列表
                EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
            } else {
                showTipMsg("添加后装设备失败，请稍后重试或重新添加网关");
            }
        }

        /**
         * Opens the failure screen with a tip built from the message and a retry label for the
         * same product, and also shows the raw message.
         */
        @Override
        public void addDeviceFailed(int errCode, String msg) {
            hideLoading();
            String tip = DeviceUtil.generateDeviceAddFailTip(msg, null);
            String buttonText = CommonUtil.getString(R.string.device_add_retry);
            getActivityAsFragmentActivity().showHideFragment(AddDeviceFailFragment.newInstance(mProductId, tip, buttonText));
            showTipMsg(msg);
        }

        /**
         * Any other presenter failure switches to the reload state and hides the list and tip, so
         * the reload tap in initEmptyView can retry.
         */
        @Override
        public void onFailed(int errCode, String msg) {
            hideLoading();
            mSrlRefresh.setRefreshing(false);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
            mRvSubDevice.setVisibility(View.GONE);
            mTvAddDeviceTip.setVisibility(View.GONE);
            showTipMsg(msg);
        }
    }


    /**
     * 装机模式下安装设备到装机点位的回调
     */
    private class AssistantViewImpl extends AssistantDevicePointInstallContact.ViewImpl {

        public AssistantViewImpl() {
            super(AddSubDeviceByGatewayFragment.this);
        }


        /**
         * On success the device point record is updated with the returned device id and install
         * device id, a success tip is shown and the activity closes. On failure the same failure
         * screen as addDeviceFailed is opened, using the result message.
         */
        @Override
        public void installDevice2DevicePointResult(Result<SHBaseDevice> result) {
            hideLoading();
            if (result.isSuccess()) {
                SmartHomeCommonUtil.updateDeviceInDevicePoint(result.result.getDeviceId(), result.result.getInstallDeviceId());
                showTipMsg(CommonUtil.getString(R.string.device_add_success));
                finishActivity();
            } else {
                String msg = DeviceUtil.generateDeviceAddFailTip(result.msg, null);
                String buttonText = CommonUtil.getString(R.string.device_add_retry);
                getActivityAsFragmentActivity().showHideFragment(AddDeviceFailFragment.newInstance(mProductId, msg, buttonText));
                showTipMsg(result.msg);
            }
        }
    }

    /**
     * Install-mode card listener: control actions on a card send the attribute list to
     * deviceListPresenter. The empty onDeviceClick means a plain card tap does nothing from this
     * listener.
     */
    private class InstallDeviceCardClickListener extends AbsDeviceCardClickListener {

        @Override
        protected void controlDevice(AbsDeviceCardAdapter adapter, int position, boolean isGroup, String deviceId, List<SHDeviceAttribute> attributes) {
            deviceListPresenter.controlDevice(deviceId, attributes);
        }

        @Override
        public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
        }

    }
}

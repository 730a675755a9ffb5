/*
 * Scans for devices of one product and lets the user choose which to add. The product's source
 * picks the scan path. For "ALI", local discovery passes each found device to the presenter's
 * addDevices, and the filtered results return through filterLocalDevice into mLocalDevices and
 * mAliDeviceAdapter. For "TUYA" and the other sources, presenter scan methods report through
 * onScanResult or scanChildDevice into mDeviceList, with duplicates removed by mDeviceSet. A tap
 * in onItemClick records the selection and enables the add button. onViewClicked then either opens
 * a pairing fragment or provisions the chosen device and hands the outcome to
 * AddDeviceActivity.onActivityResult.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.assistant.adapter.AssistantScanInstallDeviceAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScanAliDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScanXLinkDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.LocalDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.discovery.IDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the item-click listener so that each list adapter sends taps back to onItemClick.
 */
public class ScanDeviceFragment extends BaseFragment<DevicePresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.iv_scanning)
    ImageView mIvScanning;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_add_device)
    CommonIconButton mBtnAddDevice;
    @BindView(R2.id.tv_add_device_input_sn)
    TextView mTvInputSn;
    @BindView(R2.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    /**
     * Keys already listed during the current scan: MAC addresses from onScanResult and device ids
     * from scanChildDevice. resetScan empties it so a rescan can list the same devices again.
     */
    private Set<String> mDeviceSet;
    /**
     * Backs baseAdapter, so a position passed to onItemClick indexes straight into it.
     */
    private List<SHBaseDevice> mDeviceList;
    /**
     * Backs mAliDeviceAdapter, and its positions match those of that adapter's rows.
     */
    private List<LocalDevice> mLocalDevices;
    /**
     * In install home mode this holds an AssistantScanInstallDeviceAdapter, otherwise a
     * ScanXLinkDeviceNewAdapter.
     */
    private BaseQuickAdapter baseAdapter;
    private ScanAliDeviceNewAdapter mAliDeviceAdapter;

    private ProductConfig mProduct;
    private ScanDevice mScanDevice;

    /**
     * Last ALI device accepted by onItemClick, and the device the add button provisions.
     */
    private LocalDevice mLocalDevice;

    /**
     * True only after startScan handled a product of type "GW". For non-ALI, non-TUYA sources,
     * stopScan uses it to choose between stopScanDevice and stopScanChildDevice.
     */
    private boolean mScanGateWay;
    private Animation animation;

    /**
     * Stores both values in the arguments under the keys that initView reads. scanDevice may be
     * null, because initView then builds one from the product.
     */
    public static ScanDeviceFragment newInstance(ProductConfig product, ScanDevice scanDevice) {
        ScanDeviceFragment fragment = new ScanDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PRODUCT", product);
        bundle.putSerializable("KEY_DEVICE", scanDevice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_scan;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceViewImpl());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetScan();
            startScan();
        } else {
            stopScan();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments nothing is initialised, and mProduct and the lists stay null.
        if (getArguments() == null) {
            return;
        }
        mProduct = (ProductConfig) getArguments().getSerializable("KEY_PRODUCT");
        mScanDevice = (ScanDevice) getArguments().getSerializable("KEY_DEVICE");
        mDeviceSet = new HashSet<>();
        if (mScanDevice == null) {
            mScanDevice = new ScanDevice(null, mProduct);
        }
        // initView must run first because startScan starts the animation created there.
        initView();
        startScan();
    }

    @Override
    public void onDestroyView() {
        mIvScanning.clearAnimation();
        stopScan();
        super.onDestroyView();
        // For ALI products, any provisioning that addAliDevices started is also stopped along with
        // discovery.
        if ("ALI".equals(mProduct.getSource())) {
            AddDeviceBiz.getInstance().stopAddDevice();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        boolean isEnable = false;
        if (mRecyclerView.getAdapter() instanceof ScanAliDeviceNewAdapter) {
            LocalDevice localDevice = mLocalDevices.get(position);
            // A device reported as "bound" with no iotId is refused with a tip, and the earlier
            // selection stays as it was. A bound device that has an iotId can be selected, and is
            // confirmed by dialog when added.
            if (TextUtils.equals(localDevice.deviceStatus, "bound") && TextUtils.isEmpty(localDevice.iotId)) {
                showTipMsg(R.string.add_device_bound);
            } else {
                mLocalDevice = localDevice;
                mAliDeviceAdapter.setIndex(position);
            }
            // The button is enabled whenever some row is checked, so a refused tap can still leave
            // an earlier valid choice usable.
            if (mAliDeviceAdapter.getCheckIndex() >= 0) {
                isEnable = true;
            }
        } else {
            if (baseAdapter instanceof ScanXLinkDeviceNewAdapter) {
                ScanXLinkDeviceNewAdapter xLinkAdapter = (ScanXLinkDeviceNewAdapter) baseAdapter;
                xLinkAdapter.setIndex(position);
                isEnable = xLinkAdapter.getCheckIndex() >= 0;
            } else if (baseAdapter instanceof AssistantScanInstallDeviceAdapter) {
                AssistantScanInstallDeviceAdapter installAdapter = (AssistantScanInstallDeviceAdapter) baseAdapter;
                // This adapter collects checked positions, and the button is enabled once at least
                // one is checked.
                installAdapter.addCheckedIndex(position);
                isEnable = installAdapter.getCheckedIndexSize() > 0;
            }
            // mScanDevice only ever holds the device tapped last, even when several rows are
            // checked.
            SHBaseDevice device = mDeviceList.get(position);
            mScanDevice.setXGDevice(device);
        }
        mBtnAddDevice.setEnabled(isEnable);
    }

    @OnClick({R2.id.toolbar_left_item, R2.id.btn_add_device, R2.id.tv_add_device_input_sn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.btn_add_device) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            // The adapter on screen decides the flow: the XLink and install adapters lead to
            // pairing, anything else to ALI provisioning of mLocalDevice.
            if (adapter instanceof ScanXLinkDeviceNewAdapter || adapter instanceof AssistantScanInstallDeviceAdapter) {
                stopScan();
                // When this check returns true, no pairing fragment is opened from here.
                boolean isSetCMDTestMode = DeviceUtil.checkDeviceSnSubscribedMethod(getActivityAsFragmentActivity(), mProduct, mScanDevice);
                if (!isSetCMDTestMode) {
                    PairDeviceFragment pairDeviceFragment = PairDeviceFragment.newInstance(mProduct.getId(), mScanDevice);
                    getActivityAsFragmentActivity().showHideFragment(pairDeviceFragment);
                }
            } else {
                // Discovery stops before provisioning so that no more results arrive during the
                // add.
                LocalDeviceMgr.getInstance().stopDiscovery();
                // Bound devices that have an iotId need the user's confirmation. Cancel does
                // nothing, and discovery stays stopped.
                if (TextUtils.equals(mLocalDevice.deviceStatus, "bound") && !TextUtils.isEmpty(mLocalDevice.iotId)) {
                    DialogUtil.alert(getActivity(), R.string.tip, R.string.add_device_bound_unknown_home, R.string.common_confirm, R.string.common_cancel, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            addAliDevices(mLocalDevice);
                        }
                    }, null).show();
                } else {
                    addAliDevices(mLocalDevice);
                }
            }
        } else if (id == R.id.tv_add_device_input_sn) {
            // The scan stops before switching to manual serial-number entry, which receives the
            // current home id and mScanDevice.
            stopScan();
            String productId = mProduct.getId();
            String homeId = SmartHomeCommonUtil.getHomeId();
            AddDeviceBySnFragment sn = AddDeviceBySnFragment.newInstance(productId, homeId, mScanDevice);
            getActivityAsFragmentActivity().showHideFragment(sn);
        }
    }

    /**
     * 扫描涂鸦二级设备
     */
    private void scanTuyaDevices() {
        // Results come back through DeviceViewImpl's scanChildDevice or scanDevicesFinished
        // callbacks.
        getPresenter().scanChildDeviceFromTuya(mProduct.getId(), 10000L);
    }

    /**
     * 发现本地设备
     */
    private void scanAliDevices() {
        // The presenter is initialised before discovery starts, because every found device goes
        // back to it through addDevices.
        getPresenter().init();
        // Each found device is wrapped as a "need_bind" LocalDevice and sent on its own. The
        // presenter answers later through filterLocalDevice.
        LocalDeviceMgr.getInstance().startDiscovery(getActivity(), new IDiscoveryListener() {
            @Override
            public void onLocalDeviceFound(DeviceInfo deviceInfo) {
                LocalDevice localDevice = new LocalDevice();
                localDevice.deviceStatus = "need_bind";
                localDevice.productKey = deviceInfo.productKey;
                localDevice.deviceName = deviceInfo.deviceName;
                localDevice.token = deviceInfo.token;
                localDevice.addDeviceFrom = deviceInfo.addDeviceFrom;
                List<LocalDevice> list = new ArrayList<>();
                list.add(localDevice);
                getPresenter().addDevices(list);
            }

            @Override
            public void onEnrolleeDeviceFound(List<DeviceInfo> devices) {
                for (DeviceInfo deviceInfo : devices) {
                    LocalDevice localDevice = new LocalDevice();
                    localDevice.deviceStatus = "need_bind";
                    localDevice.productKey = deviceInfo.productKey;
                    localDevice.deviceName = deviceInfo.deviceName;
                    localDevice.addDeviceFrom = deviceInfo.addDeviceFrom;
                    List<LocalDevice> list = new ArrayList<>();
                    list.add(localDevice);
                    getPresenter().addDevices(list);
                }
            }
        });
    }

    /**
     * An iotId means the device is already known, so the bundle goes straight to the activity with
     * request code 4096. Otherwise AddDeviceBiz provisions the device, and only a successful
     * result reaches the activity, with code 4097.
     */
    private void addAliDevices(LocalDevice localDevice) {
        ((AddDeviceActivity) getActivity()).setScanDevice(mScanDevice);
        Bundle bundle = new Bundle();
        bundle.putString("productKey", localDevice.productKey);
        bundle.putString("deviceName", localDevice.deviceName);
        bundle.putString("token", localDevice.token);
        bundle.putString("addDeviceFrom", localDevice.addDeviceFrom);
        if (!TextUtils.isEmpty(localDevice.iotId)) {
            bundle.putString("iotId", localDevice.iotId);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            ((AddDeviceActivity) getActivityAsFragmentActivity()).onActivityResult(4096, Activity.RESULT_OK, intent);
        } else {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.productKey = localDevice.productKey;
            deviceInfo.deviceName = localDevice.deviceName;
            // Sets the device that startAddDevice below will provision.
            deviceInfo.linkType = "ForceAliLinkTypeNone";
            AddDeviceBiz.getInstance().setDevice(deviceInfo);
            DeviceInfo info = new DeviceInfo();
            info.productKey = localDevice.productKey;
            info.deviceName = localDevice.deviceName;
            AddDeviceBiz.getInstance().startAddDevice(getContext(), new IAddDeviceListener() {
                @Override
                public void onProvisionStatus(ProvisionStatus provisionStatus) {

                }

                @Override
                public void onPreCheck(boolean success, DCErrorCode error) {
                }

                @Override
                public void onProvisionedResult(boolean success, DeviceInfo deviceInfo, DCErrorCode error) {
                    // A failed or empty provisioning result is dropped without any message to the
                    // user.
                    if (!success || deviceInfo == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("productKey", deviceInfo.productKey);
                    intent.putExtra("deviceName", deviceInfo.deviceName);
                    intent.putExtra("token", deviceInfo.token);
                    intent.putExtra("iotId", deviceInfo.id);
                    ((AddDeviceActivity) getActivity()).onActivityResult(4097, Activity.RESULT_OK, intent);
                }

                @Override
                public void onProvisioning() {
                }

                @Override
                public void onProvisionPrepare(int stage) {
                }
            });
        }

    }

    private void initView() {
        // One full turn around the image centre every 1500 ms, repeating until clearAnimation is
        // called.
        animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(RotateAnimation.RESTART);
        mIvScanning.setImageResource(SmartHomeUtil.getDrawableResId("RES_ICON_LOADING"));
        mBtnAddDevice.setEnabled(false);

        mDeviceList = new ArrayList<>();
        mLocalDevices = new ArrayList<>();
        mAliDeviceAdapter = new ScanAliDeviceNewAdapter();
        // The adapter gets the same list instance, so later additions to mLocalDevices appear
        // after a refresh.
        mAliDeviceAdapter.setNewData(mLocalDevices);
        mAliDeviceAdapter.setOnItemClickListener(this);

        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            AssistantScanInstallDeviceAdapter adapter = new AssistantScanInstallDeviceAdapter();
            adapter.setNewData(mDeviceList);
            adapter.setOnItemCardClickListener(new AbsDeviceCardAdapter.DeviceCard4ItemClickDelegate(this));
            baseAdapter = adapter;
        } else {
            ScanXLinkDeviceNewAdapter adapter = new ScanXLinkDeviceNewAdapter();
            adapter.setNewData(mDeviceList);
            adapter.setOnItemClickListener(this);
            baseAdapter = adapter;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // baseAdapter is attached first even for ALI products. showScanDeviceResultVisible
        // switches to mAliDeviceAdapter once local devices arrive.
        mRecyclerView.setAdapter(baseAdapter);

        // Manual serial-number entry is offered only when the product config subscribes the
        // "input_sn" parameter.
        if (ProductConfigHelper.getInstance().isProductConfigHasSubscribedParams(mProduct, "input_sn")) {
            mTvInputSn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始搜索
     */
    private void startScan() {
        mIvScanning.setVisibility(View.VISIBLE);
        mIvScanning.startAnimation(animation);

        String source = mProduct.getSource();
        if ("ALI".equals(source)) {
            mBtnAddDevice.setText(R.string.add_gateway);
            scanAliDevices();
        } else if ("TUYA".equals(source)) {
            scanTuyaDevices();
        } else {
            String type = mProduct.getType();
            // For other sources, the type picks gateway or child scanning and records it in
            // mScanGateWay for stopScan. A type that matches no case starts nothing and leaves
            // mScanGateWay unchanged.
            switch (type) {
                case "SB":
                    mScanGateWay = false;
                    SHBaseDevice currentGateway = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway();
                    getPresenter().scanChildDevice(mProduct.getId(), currentGateway);
                    break;
                case "GW":
                    mScanGateWay = true;
                    getPresenter().scanDevice(mProduct.getId());
                    break;
                case "SG":
                    mScanGateWay = false;
                    getPresenter().scanDevice(mProduct.getId());
                    break;
            }
        }

    }

    /**
     * 停止搜索
     */
    private void stopScan() {
        mIvScanning.clearAnimation();
        mIvScanning.setVisibility(View.GONE);
        if (TextUtils.equals(mProduct.getSource(), "ALI")) {
            LocalDeviceMgr.getInstance().stopDiscovery();
        } else if (TextUtils.equals(mProduct.getSource(), "TUYA")) {
            getPresenter().stopScanChildDeviceFromTuya();
        } else if (mScanGateWay) {
            getPresenter().stopScanDevice();
        } else {
            getPresenter().stopScanChildDevice();
        }
    }

    /**
     * 重置扫描数据
     */
    private void resetScan() {
        mDeviceList.clear();
        mLocalDevices.clear();
        mDeviceSet.clear();
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
        if (mAliDeviceAdapter != null) {
            mAliDeviceAdapter.notifyDataSetChanged();
        }
        // Both lists were just cleared, so this always ends up showing the empty view.
        showScanDeviceResultVisible("XLINK".equals(mProduct.getSource()));
    }

    /**
     * true selects mDeviceList with baseAdapter, false selects mLocalDevices with
     * mAliDeviceAdapter. When the chosen list has entries, that adapter is attached and both
     * adapters are rebound to their lists.
     */
    private void showScanDeviceResultVisible(boolean isSmartLinkDevice) {
        List list = isSmartLinkDevice ? mDeviceList : mLocalDevices;
        if (!list.isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(isSmartLinkDevice ? baseAdapter : mAliDeviceAdapter);
            if (mAliDeviceAdapter != null) mAliDeviceAdapter.setNewData(mLocalDevices);
            if (baseAdapter != null) {
                baseAdapter.setNewData(mDeviceList);
            }
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the presenter's scan callbacks and writes their results into the fragment's lists
     * and views.
     */
    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(ScanDeviceFragment.this);
        }

        @Override
        public void scanDevicesFinished() {
            stopScan();
            boolean showEmptyView = mEmptyView.getVisibility() == View.VISIBLE;
            if (!showEmptyView) {
                showEmptyView = baseAdapter == null || baseAdapter.getItemCount() <= 0;
            }
            if (showEmptyView) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScanResult(SHBaseDevice device) {
            if (device != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                if (!mDeviceSet.contains(device.getMac())) {
                    mDeviceSet.add(device.getMac());
                    mDeviceList.add(device);
                    baseAdapter.setNewData(mDeviceList);
                    mRecyclerView.setAdapter(baseAdapter);
                }
            }
        }

        @Override
        public void scanChildDevice(List<SHBaseDevice> childDevices) {
            if (!CommonUtil.isCollectionEmpty(childDevices)) {
                for (SHBaseDevice device : childDevices) {
                    if (!mDeviceSet.contains(device.getDeviceId())) {
                        mDeviceSet.add(device.getDeviceId());
                        mDeviceList.add(device);
                    }
                }
            }
            baseAdapter.setNewData(mDeviceList);
            mRecyclerView.setAdapter(baseAdapter);
            if (!CommonUtil.isCollectionEmpty(mDeviceList)) {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void filterLocalDevice(List<LocalDevice> localDevices) {
            super.filterLocalDevice(localDevices);
            if (localDevices != null) {
                mLocalDevices.addAll(localDevices);
                showScanDeviceResultVisible(false);
            }
        }

        @Override
        public void scanDeviceFailed(int errorCode, String errorMessage) {
            super.scanDeviceFailed(errorCode, errorMessage);
            stopScan();
            if (300101 == errorCode) {
                boolean nothingListed = baseAdapter == null || baseAdapter.getItemCount() <= 0;
                if (nothingListed) {
                    Fragment frag = getTargetFragment();// 通过 getTargetFragment方法来判断，
                    if (frag == null) {
                        return;
                    }
                    String title = CommonUtil.getString(R.string.scan_device_failed);
                    String imgText = CommonUtil.getString(R.string.scan_device_failed_content);
                    String buttonText = CommonUtil.getString(R.string.search_again);
                    String productId = mProduct.getId();
                    AddDeviceFailFragment failFragment = AddDeviceFailFragment.newInstance(productId,R.drawable.img_search_result, title, imgText, buttonText);
                    getActivityAsFragmentActivity().showHideFragment(failFragment);
                }
            }
        }

    }
}

/*
 * Detail screen for a gateway. init builds a GatewayModel and reads the product config to decide
 * which bottom actions exist: sub-device fetch only when the source is "ALI", network entry only
 * when the attach params contain "scan_network". It then starts the spinning background and fills
 * the bottom grid. Clicks are dispatched by item label to getSubDevice, whose result returns to
 * AddSubDeviceViewImpl, or to enterNetStatus, whose result returns to DeviceViewImpl. The
 * sub-device item's loading flag is set before the request and cleared in its callback, with an
 * adapter refresh each time.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.GatewayModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GatewayDetailFragment extends BaseDefaultNativeDetailFragment {

    /**
     * These labels are also the keys matched in the item click switch, so editing the text changes
     * dispatch.
     */
    private static final String ITEM_GET_SUB_DEVICE = "获取子设备";
    private static final String ITEM_ENTER_NET_STATUS = "进入入网状态";
    @BindView(R.id.iv_bg)
    ImageView mIvImage;
    @BindView(R.id.tv_status)
    TextView mTvState;
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;

    private GatewayModel mGateway;
    /**
     * Either item may stay null; initBottomControl skips null ones.
     */
    private ControlItem mGetSubDeviceItem;
    private ControlItem mEnterWifiConfigItem;
    private ControlItemNewAdapter mBottomControlAdapter;

    private HomeLinkPresenter mHomeLinkPresenter;
    /**
     * Created only together with mEnterWifiConfigItem, so enterNetStatus can be reached only when
     * it exists.
     */
    private DevicePresenter devicePresenter;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_sensor_detail;
    }

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_control_bottom;
    }

    @Override
    protected void init() {
        mGateway = new GatewayModel(getDevice());
        // With no config for the product id, neither item is created and the bottom bar ends up
        // hidden.
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(mGateway.getSHBaseDevice().getProductId());
        if (productConfig != null) {
            if (TextUtils.equals(productConfig.getSource(), "ALI")) {
                //只有来源为阿里的产品才有获取子设备的功能
                mGetSubDeviceItem = new ControlItem(R.drawable.icon_subset_n, ITEM_GET_SUB_DEVICE);
                mGetSubDeviceItem.setSingle(true);
            }
            // Params default to the empty string so the contains check works when attach or its
            // params are missing.
            String params = "";
            if (productConfig.getAttach() != null) {
                if (!TextUtils.isEmpty(productConfig.getAttach().getParams()))
                    params = productConfig.getAttach().getParams();
            }

            boolean hasScanNetwork = false;
            // A plain substring test: any params string containing "scan_network" enables network
            // entry.
            if (params.contains("scan_network")) {
                hasScanNetwork = true;
                mEnterWifiConfigItem = new ControlItem(R.drawable.icon_netin_n, ITEM_ENTER_NET_STATUS);
                mEnterWifiConfigItem.setSingle(true);
            }
            if (hasScanNetwork) {
                devicePresenter = new DevicePresenter(new DeviceViewImpl());
            }
        }

        // The home-link presenter is created even when there is no sub-device item.
        AddSubDeviceViewImpl addSubDeviceViewImpl = new AddSubDeviceViewImpl();
        mHomeLinkPresenter = new HomeLinkPresenter(addSubDeviceViewImpl);

        initBackground();
        initBottomControl();
    }

    private class AddSubDeviceViewImpl extends HomeLinkContract.ViewImpl {

        public AddSubDeviceViewImpl() {
            super(GatewayDetailFragment.this);
        }

        @Override
        public void addExtGatewaySubDevices2HomeResult(Result<Boolean> result) {
            // Clears the spinner whatever the outcome; mGetSubDeviceItem is non-null when the
            // request came from getSubDevice.
            mGetSubDeviceItem.setLoading(false);
            mBottomControlAdapter.notifyDataSetChanged();
            if (result.isSuccess()) {
                GatewayDetailFragment.this.showTipMsg(GatewayDetailFragment.this.getString(R.string.recapture_child_device_success));
                // On success, posts "updateDeviceList" on the default EventBus so subscribers can
                // refresh.
                EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
            } else {
                GatewayDetailFragment.this.showTipMsg(GatewayDetailFragment.this.getString(R.string.recapture_child_device_failed));
            }
        }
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

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attr) {
        // Each status attribute is fed into the model by product id; no view is refreshed here.
        mGateway.initPropertyState(mGateway.getSHBaseDevice().getProductId(), attr);
    }

    @Override
    protected void deviceOnlineStateChangedObserver(boolean isOnline, boolean wasOnline) {
        super.deviceOnlineStateChangedObserver(isOnline, wasOnline);
        // Online shows R.string.common, offline shows R.string.offline.
        mTvState.setText(isOnline ? R.string.common : R.string.offline);
    }

    private void initBackground() {
        // Turns from 360 to 0 degrees about the view's centre, counter-clockwise, 5 s per turn at
        // constant speed, repeating forever.
        RotateAnimation rotateAnimation = new RotateAnimation(360, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mIvImage.startAnimation(rotateAnimation);
    }

    private void initBottomControl() {
        List<ControlItem> items = new ArrayList<>();
        if (mGetSubDeviceItem != null) {
            items.add(mGetSubDeviceItem);
        }
        if (mEnterWifiConfigItem != null) {
            items.add(mEnterWifiConfigItem);
        }

        // One column per item puts all actions on one row. With no items the count falls back to
        // 1, because GridLayoutManager throws for a span count below 1.
        mRvBottomController.setLayoutManager(new GridLayoutManager(getActivity(), items.isEmpty() ? 1 : items.size()));
        mBottomControlAdapter = new ControlItemNewAdapter();
        mBottomControlAdapter.setNewData(items);
        mBottomControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ControlItem item = mBottomControlAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Dispatch is by label; an item whose label matches neither constant does nothing.
                switch (item.getEnumDesc()) {
                    case ITEM_ENTER_NET_STATUS:
                        enterNetStatus();
                        break;
                    case ITEM_GET_SUB_DEVICE:
                        getSubDevice();
                        break;
                }
            }
        });
        mRvBottomController.setAdapter(mBottomControlAdapter);
        // With no actions the bar is hidden rather than left empty.
        if (items.isEmpty()) {
            mRvBottomController.setVisibility(View.GONE);
        }
    }

    private void getSubDevice() {
        // Looks the gateway up among cached extra devices; if it is not cached, nothing is sent
        // and no spinner appears.
        SHExtDevice gateway = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(mGateway.getDeviceId());
        if (gateway != null) {
            mGetSubDeviceItem.setLoading(true);
            mBottomControlAdapter.notifyDataSetChanged();
            mHomeLinkPresenter.addExtGatewaySubDevices2Home(gateway.getExtDeviceId(), "sync", true);
        }
    }

    private void enterNetStatus() {
        // devicePresenter is non-null here because this item exists only when init created it.
        devicePresenter.scanNetwork(getDevice());
    }

    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(GatewayDetailFragment.this);
        }

        @Override
        public void scanNetworkResult(Result<Boolean> result) {
            // Success shows a fixed string; failure shows the message carried in the result.
            showTipMsg(result.isSuccess() ? CommonUtil.getString(R.string.device_scan_network_send_command_success) : result.msg);
        }
    }
}

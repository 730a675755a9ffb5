/*
 * Shows a gateway's online or offline picture and text. It can also offer two actions, chosen from
 * the product configuration: re-syncing child devices when the product's source is "ALI", and a
 * network scan when the attach params contain "scan_network". Each action goes through its own
 * presenter and reports back through an inner view class that shows a tip message. A successful
 * child-device sync also posts an updateDeviceList event on EventBus so that other subscribers
 * reload their lists. Only the online-state callback drives the widgets; widgetChangeObserver does
 * nothing.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.GatewayModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 网关
 */
public class GatewayDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R.id.iv_device_img)
    ImageView mIvImage;
    @BindView(R.id.tv_device_state)
    TextView mTvState;
    @BindView(R.id.tv_device_enter_wifi_config)
    TextView mTvEnterWifiConfig;
    @BindView(R.id.tv_recapture_child_device)
    TextView mTvRecaptureChildDevice;

    private GatewayModel mGateway;
    private HomeLinkPresenter mHomeLinkPresenter;
    private DevicePresenter devicePresenter;


    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_gateway_detail;
    }

    @Override
    protected void init() {
        mGateway = new GatewayModel(getDevice());
        //依据产品配置 "source":"ALI" 判断产品是否从阿里云引入
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(mGateway.getSHBaseDevice().getProductId());
        // Without a product configuration, neither action is made visible here and devicePresenter
        // stays null.
        if (productConfig != null) {
            boolean isAliDevice = TextUtils.equals(productConfig.getSource(), "ALI");
            if (isAliDevice) {
                mTvRecaptureChildDevice.setVisibility(View.VISIBLE);
            }
            // Falls back to an empty string when attach or its params is missing, so the contains
            // check below never sees null.
            String params = productConfig.getAttach() != null && !TextUtils.isEmpty(productConfig.getAttach().getParams()) ? productConfig.getAttach().getParams() : "";
            if(params.contains("scan_network")){
                mTvEnterWifiConfig.setVisibility(View.VISIBLE);
                // devicePresenter is created only in this branch, the same branch that shows the
                // scan action, and onViewClicked uses it for that action.
                devicePresenter = new DevicePresenter(new DeviceViewImpl());
            }
        }
        AddSubDeviceViewImpl addSubDeviceView = new AddSubDeviceViewImpl();
        // Unlike devicePresenter, this presenter is always created.
        mHomeLinkPresenter = new HomeLinkPresenter(addSubDeviceView);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute propAttribute) {
        mGateway.initPropertyState(mGateway.getSHBaseDevice().getProductId(), propAttribute);
    }

    @Override
    protected void deviceOnlineStateChangedObserver(boolean online, boolean isInitState) {
        // The base class handles the online change first, and then the gateway picture and status
        // text are switched to the matching online or offline version.
        super.deviceOnlineStateChangedObserver(online, isInitState);
        if (online) {
            mIvImage.setImageResource(R.drawable.img_gateway_online);
            mTvState.setText(R.string.device_gateway_online);
        } else {
            mIvImage.setImageResource(R.drawable.img_gateway_offline);
            mTvState.setText(R.string.device_gateway_offline);
        }
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    /**
     * Left empty, because the gateway's picture and text follow only its online state, which
     * deviceOnlineStateChangedObserver handles.
     */
    @Override
    protected void widgetChangeObserver() {
    }

    @OnClick({R.id.tv_recapture_child_device,R.id.tv_device_enter_wifi_config})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_recapture_child_device){
            // Looks up the extra-device record cached for this gateway. If there is none, the tap
            // does nothing and no loading indicator is shown.
            SHExtDevice extDevice =  HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(mGateway.getDeviceId());
            if(extDevice != null){
                showLoading();
                // The loading shown just before this call is hidden in
                // addExtGatewaySubDevices2HomeResult, for both success and failure.
                mHomeLinkPresenter.addExtGatewaySubDevices2Home(extDevice.getExtDeviceId(),"sync",true);
            }
        }else if(view.getId() == R.id.tv_device_enter_wifi_config){
            devicePresenter.scanNetwork(getDevice());
        }
    }

    /**
     * Receives the result of the child-device sync for this fragment.
     */
    private class AddSubDeviceViewImpl extends HomeLinkContract.ViewImpl {

        public AddSubDeviceViewImpl() {
            super(GatewayDetailFragment.this);
        }

        @Override
        public void addExtGatewaySubDevices2HomeResult(Result<Boolean> result) {
            hideLoading();
            if (result.isSuccess()) {
                GatewayDetailFragment.this.showTipMsg(getString(R.string.recapture_child_device_success));
                // Broadcasts that the device list changed, so that screens subscribed to this
                // event can refresh after new child devices were added.
                EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
            }else{
                GatewayDetailFragment.this.showTipMsg(getString(R.string.recapture_child_device_failed));
            }
        }
    }

    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(GatewayDetailFragment.this);
        }

        @Override
        public void scanNetworkResult(Result<Boolean> result) {
            if(result.isSuccess()){
                showTipMsg(CommonUtil.getString(R.string.device_scan_network_send_command_success));
            }else {
                showTipMsg(result.msg);
            }
        }
    }

}

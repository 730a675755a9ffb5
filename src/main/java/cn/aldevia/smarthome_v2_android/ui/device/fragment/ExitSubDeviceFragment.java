/*
 * Lists the sub-devices of one gateway, lets the user check one, and sends it an exit-network
 * command through DevicePresenter. newInstance stores the gateway id in the arguments. initView
 * reads the id, sets up the toolbar, empty view and list, then calls onRefresh to request the
 * sub-devices of the current home. The presenter answers through the inner ViewImpl, which shows
 * either the list or an empty or reload state. The confirm button looks up the gateway in the
 * device cache and sends the command. On success the activity closes and an updateDeviceList event
 * is posted after a delay.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SubDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExitSubDeviceFragment extends BaseFragment<DevicePresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.srl_add_sub_device)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_add_sub_device)
    RecyclerView mRvSubDevice;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;


    /**
     * Gateway whose sub-devices are listed. It is read from the KEY_GATEWAY_ID argument in
     * initView and used both for the list request and for the cache lookup before the exit
     * command.
     */
    private String mGatewayId;

    private SubDeviceNewAdapter mSubDeviceAdapter;
    /**
     * Same object as mSubDeviceAdapter, held through the selectable base type because both item
     * selection and data replacement go through it.
     */
    private BaseMultiItemSelectQuickAdapter adapter;

    /**
     * Created during construction, so it already exists when createPresenter hands it to
     * DevicePresenter. The presenter reports every result back through it.
     */
    private ViewImpl mViewImpl = new ViewImpl();

    /**
     * The gateway id goes in the arguments so it is kept across fragment re-creation and read back
     * in initView.
     */
    public static ExitSubDeviceFragment newInstance(String gatewayId) {
        ExitSubDeviceFragment fragment = new ExitSubDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GATEWAY_ID", gatewayId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_sub_device;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(mViewImpl);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments there is no gateway id, so none of the views are set up and no request
        // is sent.
        if (getArguments() == null) {
            return;
        }
        mGatewayId = getArguments().getString("KEY_GATEWAY_ID");
        initToolBar();
        initEmptyView();
        initRecycleView();
        // Loads the list once on open, through the same path a swipe uses.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String homeId = SmartHomeCommonUtil.getHomeId();
        // A request needs both a presenter and a non-empty home id. Otherwise the spinner is
        // stopped at once so a swipe does not leave it running.
        if (getPresenter() != null && !TextUtils.isEmpty(homeId)) {
            //请求子设备列表
            getPresenter().getSubDevicesByGateway(null, homeId, mGatewayId);
        } else {
            mSrlRefresh.setRefreshing(false);
        }
    }

    private void initToolBar() {
        mToolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                finishFragment();
            }
        });
        mToolBar.setRightItemVisibility(true);
        mToolBar.setRightItemText(R.string.common_confirm);
        mToolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选择的子设备
                SHBaseDevice subDevice = (SHBaseDevice) adapter.getCheckedFirstSingleItem();
                if (subDevice != null) {
                    doExitDevice(subDevice);
                }
            }
        });
    }

    private void initEmptyView() {
        // Registers two states: a no-sub-devices state with no action, and a load-failure state
        // with a reload action.
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION,
                CommonEmptyView.State.createNoActionState(getActivity(), R.string.device_gateway_no_sub_devices,
                        R.drawable.ic_room_no_device))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD,
                        CommonEmptyView.State.createReloadActionState(getActivity(), 0, R.string.reload
                                , R.drawable.ic_load_failed))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int stateCode, int actionCode) {
                        // Any action click re-requests the list for the current home and the same
                        // gateway.
                        String homeId = SmartHomeCommonUtil.getHomeId();
                        getPresenter().getSubDevicesByGateway(null, homeId, mGatewayId);
                    }
                });
    }

    private void initRecycleView() {
        mSubDeviceAdapter = new SubDeviceNewAdapter();
        mSubDeviceAdapter.setEnableNext(false);
        adapter = mSubDeviceAdapter;
        mRvSubDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSubDevice.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.color_E9E9E9)
                        .build());
        mRvSubDevice.setAdapter(adapter);
        // Swipe gestures now call onRefresh on this fragment.
        mSrlRefresh.setOnRefreshListener(this);
    }

    private void doExitDevice(SHBaseDevice subDevice) {
        // The command needs the full gateway device, so it is looked up in the device cache by id.
        // If the cache has no entry, only a tip is shown and no command is sent.
        SHBaseDevice gatewayDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(mGatewayId);
        if (gatewayDevice != null) {
            // Loading stays visible until sendSubDeviceExitNetworkResult hides it.
            showLoading();
            getPresenter().sendSubDeviceExitNetwork(gatewayDevice, subDevice);
        } else {
            showTipMsg("网关不存在，无法处理");
        }

    }
    //region View实现

    private class ViewImpl extends DeviceContract.ViewImpl {
        public ViewImpl() {
            // Hands the outer fragment to the contract base class.
            super(ExitSubDeviceFragment.this);
        }

        @Override
        public void sendSubDeviceExitNetworkResult(Result<Boolean> result) {
            // Hidden first on both outcomes, pairing with the showLoading in doExitDevice.
            hideLoading();
            if (result.isSuccess()) {
                showTipMsg(CommonUtil.getString(R.string.device_exit_network_send_command_success));
                // On success the hosting activity is closed. 1500 ms later an updateDeviceList
                // CommonEvent is posted through the application's UI handler.
                finishActivity();
                BaseApplication.getInstance().getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
                    }
                }, 1500);

            } else {
                showTipMsg(result.msg);
            }
        }

        @Override
        public void getSubDevicesByGateway(String gatewayId, List<SHBaseDevice> subDevices) {
            // Stops the swipe spinner whether or not the list is empty.
            mSrlRefresh.setRefreshing(false);
            // An empty list shows the no-sub-devices state in place of the list. Otherwise the
            // list is shown and its data is replaced with the new devices.
            if (subDevices.isEmpty()) {
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
                mEmptyView.setVisibility(View.VISIBLE);
                mRvSubDevice.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRvSubDevice.setVisibility(View.VISIBLE);
                adapter.setNewData(subDevices);
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // A failed request switches to the reload state, whose click runs the request again,
            // and shows the error text as a tip.
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
            mRvSubDevice.setVisibility(View.GONE);
            showTipMsg(message);
        }
    }

    //endregion
}

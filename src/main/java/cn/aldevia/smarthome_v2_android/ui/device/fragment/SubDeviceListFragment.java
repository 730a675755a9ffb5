/*
 * Lists the sub-devices attached to one gateway, with pull-to-refresh, an empty or reload state,
 * and a toolbar action that opens ExitSubDeviceFragment for that gateway. initView reads the
 * gateway ID, sets up the toolbar, empty view and list, then calls onRefresh for the first load.
 * Requests go through the presenter with the current home ID, and ViewImpl applies the result. An
 * empty list shows the no-device state and hides the right toolbar item, a non-empty list replaces
 * the adapter data and shows it, and a failure shows the reload state.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SubDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.util.List;

public class SubDeviceListFragment extends BaseFragment<DevicePresenter> implements SwipeRefreshLayout.OnRefreshListener {

    private static final String KEY_GATEWAY_ID = "KEY_GATEWAY_ID";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.srl_add_sub_device)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_add_sub_device)
    RecyclerView mRvSubDevice;

    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    /**
     * Holds the same object as mSubDeviceAdapter, typed as the base adapter that provides
     * setNewData.
     */
    private BaseMultiItemSelectQuickAdapter adapter;

    private String mGatewayId;

    /**
     * Created in the field initializer so it already exists when createPresenter passes it to the
     * presenter.
     */
    private ViewImpl mViewImpl = new ViewImpl();

    private SubDeviceNewAdapter mSubDeviceAdapter;

    public SubDeviceListFragment() {
        // Required empty public constructor
    }

    public static SubDeviceListFragment newInstance(String gatewayId) {

        Bundle args = new Bundle();
        args.putString(KEY_GATEWAY_ID, gatewayId);
        SubDeviceListFragment fragment = new SubDeviceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_device_list;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(mViewImpl);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments nothing is set up and no load starts.
        if (getArguments() == null) {
            return;
        }
        mGatewayId = getArguments().getString(KEY_GATEWAY_ID);

        initToolBar();
        initEmptyView();
        initRecycleView();

        // Runs the first load directly, without the swipe gesture.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String homeId = SmartHomeCommonUtil.getHomeId();

        // If there is no presenter or no home ID, the spinner is stopped and no request is made,
        // so the list keeps whatever it already shows.
        if (getPresenter() == null || TextUtils.isEmpty(homeId)) {
            mSrlRefresh.setRefreshing(false);
        } else {
            getPresenter().getSubDevicesByGateway(null, homeId, mGatewayId);
        }
    }

    private void initToolBar() {
        mToolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        // Hidden until a load returns at least one sub-device.
        mToolBar.setRightItemVisibility(false);

        mToolBar.setRightItemText(R.string.device_exit_network);

        mToolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exit screen for the same gateway this list was loaded for.
                getActivityAsFragmentActivity().showHideFragment(ExitSubDeviceFragment.newInstance(mGatewayId));
            }
        });
    }

    /**
     * Registers the two empty-view states that ViewImpl switches between.
     */
    private void initEmptyView() {
        // STATE_DEFAULT_NO_ACTION: no sub devices, STATE_DEFAULT_RELOAD: load failed
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.device_gateway_no_sub_devices, R.drawable.ic_room_no_device))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createReloadActionState(getActivity(), 0, R.string.reload, R.drawable.ic_load_failed))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int state, final int action) {
                        // Any click on the empty view reloads, whatever the state or action.
                        String homeId = SmartHomeCommonUtil.getHomeId();
                        getPresenter().getSubDevicesByGateway(null, homeId, mGatewayId);
                    }
                });
    }

    private void initRecycleView() {
        mSubDeviceAdapter = new SubDeviceNewAdapter();
        mSubDeviceAdapter.setEnableAction(false);
        adapter = mSubDeviceAdapter;
        mRvSubDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSubDevice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_E9E9E9).build());
        mRvSubDevice.setAdapter(adapter);
        // A pull gesture calls onRefresh on this fragment.
        mSrlRefresh.setOnRefreshListener(this);
    }

    private class ViewImpl extends DeviceContract.ViewImpl {
        public ViewImpl() {
            super(SubDeviceListFragment.this);
        }

        @Override
        public void getSubDevicesByGateway(String tag, List<SHBaseDevice> baseDevices) {
            // The spinner is stopped for both the initial load and pull-to-refresh.
            mSrlRefresh.setRefreshing(false);
            if (baseDevices.isEmpty()) {
                // The empty view is shown while the list and the right item are hidden, so the
                // exit action can't be used with no sub-devices.
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
                mEmptyView.setVisibility(View.VISIBLE);
                mRvSubDevice.setVisibility(View.GONE);
                mToolBar.setRightItemVisibility(false);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRvSubDevice.setVisibility(View.VISIBLE);
                // Replaces the adapter's data with the new list instead of appending to it.
                adapter.setNewData(baseDevices);
                mToolBar.setRightItemVisibility(true);
            }
        }

        @Override
        public void onFailed(int code, String desc) {
            // Failure stops the refresh spinner but does not reset toolbar visibility.
            mSrlRefresh.setRefreshing(false);
            // Pressing reload on this state calls the empty view's click listener.
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
            mRvSubDevice.setVisibility(View.GONE);
            showTipMsg(desc);
        }
    }
}

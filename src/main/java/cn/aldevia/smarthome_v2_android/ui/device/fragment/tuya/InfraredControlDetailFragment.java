/*
 * Shows the infrared remotes already added under one device as a two-column grid, and lets the
 * user open one or add another. init builds the presenter around an InfraredView callback object,
 * wires the adapter and grid, and asks for the list by device id. The reply lands in
 * InfraredView.getRemoteDeviceListResult, which toggles the grid and tip and hands the list to the
 * adapter. Tapping a tile or the add button opens another fragment inside
 * FragmentLauncherActivity, and an InfraredRemoteDeviceEvent repeats the list request.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.InfraredRemoteDeviceEvent;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.InfraredRemoteDeviceAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfraredControlDetailFragment extends BaseNativeDetailFragment {

    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.tv_infrared_control_tip)
    TextView tvTip;
    @BindView(R.id.rv_infrared_control_virtual_devices)
    RecyclerView rvVirtualDevices;
    @BindView(R.id.cib_infrared_control)
    CommonIconButton cibAdd;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Created in init and null before then, which the event handler checks.
     */
    private InfraredControlPresenterImpl presenter;
    private InfraredRemoteDeviceAdapter adapter;

    @Override
    protected CustomerToolBar getToolbarView() {
        return this.toolBar;
    }

    @Override
    protected View getEmptyView() {
        return this.emptyView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infrared_control_detail;
    }

    @Override
    protected void init() {
        // InfraredView receives this fragment as its base view; its overridden
        // getRemoteDeviceListResult is where the list request's reply lands.
        this.presenter = new InfraredControlPresenterImpl(new InfraredView(this));

        this.adapter = new InfraredRemoteDeviceAdapter();
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at the tapped position is cast to InfraredRemoteDevice and
                // passed, with this fragment's device id, to the remote detail screen opened in a
                // new FragmentLauncherActivity.
                InfraredRemoteDevice remoteDevice = (InfraredRemoteDevice) adapter.getItem(position);
                startActivity(FragmentLauncherActivity.buildIntent(getActivity(),
                        AbsInfraredControlRemoteDetailFragment.newInstance(getDeviceId(), remoteDevice)));
            }
        });
        // Two columns per row, with spacing taken from the dp_8 dimension as converted by
        // CommonUtil.getDimenAsDp.
        this.rvVirtualDevices.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.rvVirtualDevices.addItemDecoration(new SpaceItemDecoration((int)CommonUtil.getDimenAsDp(R.dimen.dp_8), 0));
        this.rvVirtualDevices.setAdapter(this.adapter);

        // First load: the grid stays empty until the result callback fills it.
        this.presenter.getRemoteDeviceList(getDeviceId());
    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {

    }

    @OnClick({R.id.cib_infrared_control})
    public void onViewClicked(View view) {
        // Opens the add-remote flow for the same device id.
        startActivity(FragmentLauncherActivity.buildIntent(getActivity(),
                InfraredControlAddRemotesFragment.newInstance(getDeviceId())));
    }

    /**
     * Delivered on the main thread so the refresh may touch views, and it refetches the whole list
     * rather than inserting the new remote. The null check skips events that arrive before init
     * has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRemoteDevice(InfraredRemoteDeviceEvent event) {
        if (this.presenter != null) {
            this.presenter.getRemoteDeviceList(getDeviceId());
        }
    }

    /**
     * Inner (non-static) class, so its callback can reach the fragment's bound views and adapter
     * directly.
     */
    public class InfraredView extends InfraredControlContract.ViewImpl {

        public InfraredView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getRemoteDeviceListResult(Result<List<InfraredRemoteDevice>> listResult) {
            // An empty or missing list hides both the grid and the tip. For example, a device with
            // no remotes yet shows neither, while a device with one remote shows both.
            if (CommonUtil.isCollectionEmpty(listResult.result)) {
                rvVirtualDevices.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            } else {
                rvVirtualDevices.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
            }
            // Called in both branches, so the adapter's data is replaced even when the new list is
            // empty.
            adapter.setNewData(listResult.result);
        }
    }
}

/*
 * Lists the elevators the user can use in the current house's building and opens a floor-control
 * page for the one chosen. initView sets up the list and the empty view, then initialises the
 * elevator SDK with the house's project id. Only if that succeeds does it show loading and ask the
 * presenter for the building's elevators; otherwise a dialog closes the page. The presenter
 * answers through setGetElevatorsResult, which fills the list and hands the set of elevator MACs
 * to ElevatorHelper. Item taps check the elevator's data before opening
 * ElevatorControlOpenFragment, and the scan button and activity results go to ElevatorHelper.
 */
package cn.aldevia.service.subpage.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ElevatorControlServiceFragment extends BaseFragment<ElevatorPresenterImpl> implements ElevatorContract.ElevatorView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    CustomerToolBar toolBar;

    RecyclerView rvElevator;
    CommonIconButton btnScan;
    CommonEmptyView emptyView;

    private ElevatorAreaAdapter areaAdapter;

    public static ElevatorControlServiceFragment newInstance() {
        Bundle args = new Bundle();

        ElevatorControlServiceFragment fragment = new ElevatorControlServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // All setup happens inside this check; newInstance always sets an empty Bundle, so
        // instances made that way run the block.
        if (getArguments() != null) {
            toolBar = (CustomerToolBar) rootView.findViewById(R.id.elevator_toolbar);
            rvElevator = (RecyclerView) rootView.findViewById(R.id.rv_elevator);
            btnScan = (CommonIconButton) rootView.findViewById(R.id.btn_elevator_scan);
            emptyView = (CommonEmptyView) rootView.findViewById(R.id.layout_empty_view);

            rvElevator.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvElevator.addItemDecoration(new SpaceItemDecoration(20, 0));

            btnScan.setText(R.string.elevator_scan_devices);
            // The scan button starts disabled, and its clicks go to onClick below.
            btnScan.setEnabled(false);
            btnScan.setOnClickListener(this);

            // The left toolbar item shares onClick with the scan button; any view other than the
            // scan button pops the back stack.
            toolBar.setOnLeftItemClick(this);

            // The empty view gets a single no-data state and stays hidden until a result arrives
            // with an empty list.
            emptyView
                    .addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getContext(), R.string.no_data, R.drawable.img_empty_nor))
                    .changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION)
                    .setVisibility(View.GONE);

            areaAdapter = new ElevatorAreaAdapter();
            areaAdapter.setOnItemClickListener(this);
            rvElevator.setAdapter(areaAdapter);

            HouseBean currentHouseBean = HouseBean.getCurrentHouseBean();
            String projectId = currentHouseBean.getProjectId();
            String buildingId = currentHouseBean.getBuildingId();

            if (ElevatorHelper.getInstance().initElevatorSDK(getActivity(), projectId, null)) {
                // Loading is shown only on this branch, and the hideLoading in
                // setGetElevatorsResult pairs with it.
                showLoading();
                getPresenter().getElevators(buildingId);
            } else {
                DialogUtil.alert(getContext(), R.string.tip, R.string.elevator_project_not_supported, R.string.i_know, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        finishFragment();
                    }
                }).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unfiltered, leaving ElevatorHelper to decide which request
        // codes it handles.
        ElevatorHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected ElevatorPresenterImpl createPresenter() {
        return new ElevatorPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussiness_elevator;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SPElevator item = (SPElevator) adapter.getItem(position);

        String mac = item.getDeviceMac();
        // Opening needs a non-empty MAC and serial, at least one authorized floor, a valid item,
        // and floor-number and floor-name lists of equal length so they line up entry by entry.
        // Failures are reported in order: no authorized floors first, then expiry. Anything else,
        // such as 3 floor numbers with 2 names or an empty MAC, falls to the generic data-error
        // tip.
        if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(item.getDeviceSn())
                && !item.isNoneAuthorizedFloors()
                && item.isValid()
                && item.getAuthorizedFloorNum().size() == item.getAuthorizedFloorName().size()
        ) {
            getActivityAsFragmentActivity().showHideFragment(
                    ElevatorControlOpenFragment.newInstance(
                            item.getDeviceName(), // 设备名称
                            item.getDeviceSn(),
                            mac,
                            item.getAuthorizedFloorNum(), //授权楼层的楼层号
                            item.getAuthorizedFloorName()));//授权楼层的名字
        } else if (item.isNoneAuthorizedFloors()) {
            showTipMsg(R.string.elevator_none_authorized_floors_tip);
        } else if (!item.isValid()) {
            showTipMsg(R.string.elevator_authorized_expired_tip);
        } else {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_elevator_scan) {
            ElevatorHelper.getInstance().checkAndScanElevator();
        } else {
            getActivityAsFragmentActivity().popBackStack();
        }
    }

    @Override
    public void setGetElevatorsResult(List<SPElevator> data, String msg) {
        hideLoading();

        // Null data means the request failed, so msg is shown. An empty list shows the empty view
        // and leaves the adapter and helper untouched.
        final Set<String> mSet = new HashSet<String>();
        if (data != null) {
            if (CommonUtil.isCollectionEmpty(data)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                areaAdapter.setNewData(data);

                if (!CommonUtil.isCollectionEmpty(data)) {
                    for (SPElevator elevator : data) {
                        // The set drops duplicate MACs, so two entries with the same MAC give one
                        // id.
                        mSet.add(elevator.getDeviceMac());
                    }
                    ElevatorHelper.getInstance().setUserElevatorIds(mSet);
                }
            }
        } else {
            showTipMsg(msg);
        }
    }
}

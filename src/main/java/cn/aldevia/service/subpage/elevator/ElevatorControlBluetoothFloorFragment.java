/*
 * Lists one elevator's floors, highest first, and calls the elevator to a tapped floor over
 * Bluetooth. Taps only work after a scan has reported a device whose MAC equals commElevatorId.
 * Floor numbers and names arrive as parallel argument lists. A listener registered with the
 * ElevatorHelper singleton in initView and removed in onDestroyView drives the UI. Starting a scan
 * clears the match and disables the scan button. A matching scan result sets the match and stops
 * scanning. Stopping the scan shows the connection state and enables or disables the floors. Call
 * success or failure closes the loading dialog.
 */
package cn.aldevia.service.subpage.elevator;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.service.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ElevatorControlBluetoothFloorFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only by a matching scan result and cleared when a scan starts. It gates floor taps and
     * the floor adapter's enabled state.
     */
    private boolean foundElevator;
    /**
     * Compared directly with scanned MACs, and also passed to getDeviceMacById before a call.
     */
    private String commElevatorId;

    RecyclerView rvElevator;
    TextView tvElevatorState;
    CommonIconButton btnElevatorScan;

    private ElevatorFloorAdapter floorAdapter;
    /**
     * Non-null only from a successful callElevator until a success or failure callback clears it.
     */
    private DialogUtil.DialogDelegate loadingDialog;

    private ElevatorListener listener = new ElevatorListener();

    /**
     * Both lists are cast to ArrayList for the Bundle, so callers must pass ArrayList instances.
     * Floors and names pair up by index.
     */
    public static ElevatorControlBluetoothFloorFragment newFloorInstance(String commElevatorId, List<Integer> floors, List<String> isFStates) {
        Bundle data = new Bundle();
        data.putIntegerArrayList("KEY_FLOORS", (ArrayList<Integer>)floors);
        data.putStringArrayList("KEY_FLOOR_NAME",(ArrayList<String>)isFStates);
        data.putString("KEY_DEVICE_ID",commElevatorId);
        ElevatorControlBluetoothFloorFragment fragment = new ElevatorControlBluetoothFloorFragment();
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussiness_elevator_floor_bluetooth;
    }

    @Override
    protected ElevatorPresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments the views stay unbound and no listener is registered.
        if(getArguments() == null){
            return;
        }
        rvElevator = view.findViewById(R.id.rv_elevator);
        tvElevatorState = view.findViewById(R.id.tv_elevator_state);
        btnElevatorScan = view.findViewById(R.id.btn_elevator_scan);

        commElevatorId = getArguments().getString("KEY_DEVICE_ID");

        List<Pair<Integer,String>> elevatorFloors = convertElevatorFloors(getArguments().getIntegerArrayList("KEY_FLOORS"),
                getArguments().getStringArrayList("KEY_FLOOR_NAME")
        );

        rvElevator.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvElevator.addItemDecoration(new SpaceItemDecoration(20,0));
        floorAdapter = new ElevatorFloorAdapter();
        floorAdapter.setOnItemClickListener(this);
        floorAdapter.setNewData(elevatorFloors);
        rvElevator.setAdapter(floorAdapter);

        initViewClickListener();

        // The listener is registered only after the views and adapter exist, because its callbacks
        // write to them.
        ElevatorHelper.getInstance().addElevatorListener(listener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ElevatorHelper.getInstance().removeElevatorListener(listener);
        // The listener is removed and any running elevator operation is stopped when the view
        // goes, so no callback reaches views that are gone.
        ElevatorHelper.getInstance().stopElevatorOperation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored until a scan has matched this elevator.
        if (!foundElevator) {
            return;
        }

        String deviceMac = ElevatorHelper.getInstance().getDeviceMacById(commElevatorId);
        // The operation is started with the MAC looked up from the ID before the floor is sent.
        // The loading dialog appears only when callElevator returns true.
        ElevatorHelper.getInstance().startElevatorOperation(deviceMac, listener);
        Pair<Integer,String> item = (Pair<Integer,String>)adapter.getItem(position);
        if (ElevatorHelper.getInstance().callElevator(item.first)) {
            loadingDialog = DialogUtil.loading(getActivity(), CommonUtil.getString(R.string.elevator_connecting_and_opening_elevator), false);
            loadingDialog.show();
        }
    }

    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        // Runs on every visibility change, whether the fragment is being shown or hidden, since
        // the flag is not checked.
        ElevatorHelper.getInstance().checkAndScanElevator();
    }

    public void initViewClickListener() {

        btnElevatorScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElevatorHelper.getInstance().checkAndScanElevator();
            }
        });
    }

    /**
     * Floor i is paired with name i, so floorNames needs at least as many entries as floors. For
     * example, floors [1,3,2] with names [A,C,B] give (3,C), (2,B), (1,A) after sorting.
     */
    private List<Pair<Integer,String>> convertElevatorFloors(List<Integer> floors, List<String> floorNames) {
        List<Pair<Integer,String>> elevatorFloors = new ArrayList<>();
        for(int i = 0; i < floors.size(); ++i) {
            Pair<Integer,String> item = new Pair(floors.get(i), floorNames.get(i));
            elevatorFloors.add(item);
        }

        Collections.sort(elevatorFloors, new ElevatorFloorComparator());
        return elevatorFloors;
    }

    // Orders floors from highest to lowest
    private static class ElevatorFloorComparator implements Comparator<Pair<Integer,String>> {

        @Override
        public int compare(Pair<Integer,String> p1, Pair<Integer,String> p2) {
            // Equal floors return 0. Otherwise a lower p1 returns 1 so it sorts after p2:
            // compare(1,3) has a difference of -2, which returns 1, so floor 3 comes first.
            if (p1.first.intValue() - p2.first.intValue() == 0)
                return (p1.first.intValue() - p2.first.intValue());
            return (p1.first.intValue() - p2.first.intValue() < 0) ? 1 : -1;
        }
    }


    private class ElevatorListener implements ElevatorHelper.ElevatorDataListener, ElevatorHelper.ElevatorListener {
        @Override
        public void onStartScan() {
            // Each new scan forgets any earlier match.
            foundElevator = false;
            if (tvElevatorState != null) {
                tvElevatorState.setText(R.string.elevator_scanning);
            }

            if (btnElevatorScan != null) {
                btnElevatorScan.setText(R.string.elevator_scanning);
                btnElevatorScan.setEnabled(false);
            }
        }

        @Override
        public void onStopScan() {
            if (tvElevatorState != null) {
                // Both the state text and whether floors can be tapped follow the result of the
                // scan that just ended.
                tvElevatorState.setText(foundElevator ? R.string.common_connected : R.string.common_unconnected);
            }

            if (floorAdapter != null) {
                floorAdapter.setEnable(foundElevator);
            }

            if (btnElevatorScan != null) {
                btnElevatorScan.setText(R.string.elevator_scan_devices);
                btnElevatorScan.setEnabled(true);
            }
        }

        @Override
        public void onScanResult(String name, String mac) {
            LogUtil.d("搜索到设备："+name+"/"+mac);
            // Only the device whose MAC equals commElevatorId counts as found, and finding it ends
            // the scan at once.
            if (TextUtils.equals(mac, commElevatorId)) {
                foundElevator = true;
                ElevatorHelper.getInstance().stopScanElevator();
            }
        }

        @Override
        public void onRequestBluetoothPermissionFailed() {
            if (getActivity() != null) {
                // Cancel closes this fragment. The other button runs the check-and-scan flow
                // again.
                DialogUtil.alert(getActivity(), R.string.tip, R.string.elevator_require_bluetooth,
                        R.string.common_cancel, R.string.elevator_open_bluetooth, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                finishFragment();
                            }
                        }, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                ElevatorHelper.getInstance().checkAndScanElevator();
                            }
                        }
                ).show();
            }
        }

        @Override
        public void onElevatorStateChanged(String deviceMac, String deviceName, boolean available) {
            // State changes for other devices, or an unavailable state, leave the text as it is.
            if (TextUtils.equals(deviceMac, commElevatorId)) {
                if (available) {
                    tvElevatorState.setText(R.string.elevator_opening_elevator);
                }
            }
        }

        @Override
        public void onCallElevatorSuccess() {
            tvElevatorState.setText(R.string.common_connected);
            showTipMsg(R.string.elevator_success_open_elevator);
            // The dialog is dismissed and the field cleared, so a later callback cannot dismiss it
            // a second time.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        @Override
        public void onCallElevatorFailed(String message) {
            tvElevatorState.setText(R.string.common_unconnected);
            showTipMsg(message);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

}

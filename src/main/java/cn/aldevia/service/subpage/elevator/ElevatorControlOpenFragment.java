/*
 * Builds one elevator's control screen from the arguments stored by newInstance. A ViewPager holds
 * two tabs: a QR-code floor page fed the serial and floors, and a Bluetooth floor page fed the ID,
 * floors and floor names. The toolbar's left item pops the back stack. The title is the device
 * name, or a default string when that name is empty.
 */
package cn.aldevia.service.subpage.elevator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.base.adapter.BaseFragmentPagerAdapter;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ElevatorControlOpenFragment extends BaseFragment {
    CustomerToolBar toolBar;
    TabLayout tlElevaotr;
    ViewPager vpElevator;


    /**
     * The lists are cast to ArrayList for the Bundle, so callers must pass ArrayList instances.
     * The serial goes only to the QR-code tab, and the ID and floor names only to the Bluetooth
     * tab.
     */
    public static ElevatorControlOpenFragment newInstance(String deviceName, String commElevatorSn, String commElevatorId, List<Integer> floors, List<String> floorNames) {
        Bundle data = new Bundle();
        data.putString("KEY_DEVICE_NAME", deviceName);
        data.putIntegerArrayList("KEY_FLOORS", (ArrayList<Integer>)floors);
        data.putStringArrayList("KEY_FLOOR_NAME",(ArrayList<String>)floorNames);
        data.putString("KEY_DEVICE_SN",commElevatorSn);
        data.putString("KEY_DEVICE_ID",commElevatorId);
        ElevatorControlOpenFragment fragment = new ElevatorControlOpenFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussiness_elevator_floor;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.elevator_toolbar);
        tlElevaotr = view.findViewById(R.id.tab_elevator);
        vpElevator = view.findViewById(R.id.vp_elevator);

        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityAsFragmentActivity().popBackStack();
            }
        });
        // These keys match the ones written in newInstance. Changing a key in one place means
        // changing it in both.
        String deviceName = getArguments().getString("KEY_DEVICE_NAME");
        String deviceSn = getArguments().getString("KEY_DEVICE_SN");
        String deviceId = getArguments().getString("KEY_DEVICE_ID");
        ArrayList<Integer> floors = getArguments().getIntegerArrayList("KEY_FLOORS");
        ArrayList<String> floorNames = getArguments().getStringArrayList("KEY_FLOOR_NAME");

        // Page order must match title order: index 0 is the QR-code page and index 1 is the
        // Bluetooth page.
        List<Fragment> subPages = new ArrayList<>();
        subPages.add(ElevatorControlQrcodeFloorFragment.newInstance(deviceSn,floors));
        subPages.add(ElevatorControlBluetoothFloorFragment.newFloorInstance(deviceId,floors,floorNames));

        List<String> titles = new ArrayList<>();
        titles.add("二维码");
        titles.add("蓝牙控制");
        // The child fragment manager nests both tab fragments under this fragment's lifecycle.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), subPages, titles);
        vpElevator.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's page titles, so titles has to stay the same length
        // as subPages.
        tlElevaotr.setupWithViewPager(vpElevator);

        // A null or empty device name falls back to the generic elevator-control title.
        toolBar.setCenterText(TextUtils.isEmpty(deviceName) ?  CommonUtil.getString(R.string.service_elevator_control) : deviceName);
    }
}

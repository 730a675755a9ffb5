/*
 * Shows a waiting step while a smart-lock unlock way is being added. The toolbar title names the
 * unlock way, and the next button asks for confirmation before moving on to the auto-report
 * screen. newInstance stores the device id, entry id and unlock way in the arguments. initView
 * reads them back into fields, and the click handler passes the same three values on unchanged.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;

public class SmartLockUnLockWayAutoReportWaitFragment extends BaseFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;

    private String mEntryId;
    private String mUnlockWay;
    private String mDeviceId;

    /**
     * The three bundle keys must match the ones read in initView; KEY_ID carries the entry id.
     */
    public static SmartLockUnLockWayAutoReportWaitFragment newInstance(String deviceId, String entryId, String unLockWay) {

        Bundle args = new Bundle();

        SmartLockUnLockWayAutoReportWaitFragment fragment = new SmartLockUnLockWayAutoReportWaitFragment();
        args.putString("KEY_DEVICE_ID", deviceId);
        args.putString("KEY_ID", entryId);
        args.putString("KEY_UNLOCK_WAY", unLockWay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_way_input_wait;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created: this screen sends no requests of its own and only hands its
        // values on.
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before the toolbar is set up. The title and close
        // handling are then skipped, and the three fields stay null, which the next button would
        // pass on as null.
        if (arguments == null) {
            return;
        }
        mEntryId = arguments.getString("KEY_ID");
        mUnlockWay = arguments.getString("KEY_UNLOCK_WAY");
        mDeviceId = arguments.getString("KEY_DEVICE_ID");
        // The raw unlock way string is turned into a display name by StandardSmartLock before it
        // becomes the toolbar title.
        String unlockWayName = StandardSmartLock.getUnlockWayName(mUnlockWay);
        toolbarSmartHome.setCenterText(unlockWayName);

        initToolbarAsFinishFragment(toolbarSmartHome);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached; the dialog needs an activity, so
        // in that case the click is ignored.
        if (activity == null) {
            return;
        }
        // The callback given last opens the auto-report fragment through the hosting activity,
        // with the values read in initView; the null slot gives the other button no extra action.
        DialogUtil.alert(activity, R.string.alert,
                R.string.smart_lock_add_unlock_wait_submit_tips, R.string.cancel,
                R.string.confirm, null, dialog ->
                        getActivityAsFragmentActivity().showHideFragment(SmartLockUnlockWayAutoReportFragment.newInstance(mDeviceId,
                        mEntryId,
                        mUnlockWay))).show();
    }
}

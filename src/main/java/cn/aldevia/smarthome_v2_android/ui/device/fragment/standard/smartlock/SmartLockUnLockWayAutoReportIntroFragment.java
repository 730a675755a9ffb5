/*
 * Shows an intro step for one unlock way and moves on to the waiting step. initView reads the
 * device id, entry id and unlock way from the arguments and puts the way's display name in the
 * toolbar. The next button then opens the wait fragment with those same three values. No presenter
 * is created.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;

/**
 * Desc:引导开启门锁自动回传解锁方式的界面
 */
public class SmartLockUnLockWayAutoReportIntroFragment extends BaseFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;

    /**
     * All three fields stay null when the fragment has no arguments, and the next button then
     * passes them on as null.
     */
    private String mEntryId;
    private String mUnlockWay;
    private String mDeviceId;

    public static SmartLockUnLockWayAutoReportIntroFragment newInstance(String deviceId, String entryId, String unLockWay) {
        SmartLockUnLockWayAutoReportIntroFragment fragment = new SmartLockUnLockWayAutoReportIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        // The entry id is stored under KEY_ID, and initView reads it back under that key.
        bundle.putString("KEY_ID", entryId);
        bundle.putString("KEY_UNLOCK_WAY", unLockWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_way_input_intro;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        this.mEntryId = bundle.getString("KEY_ID");
        this.mUnlockWay = bundle.getString("KEY_UNLOCK_WAY");
        this.mDeviceId = bundle.getString("KEY_DEVICE_ID");

        // The toolbar title is the name StandardSmartLock returns for this unlock way.
        String unlockWayName = StandardSmartLock.getUnlockWayName(mUnlockWay);
        toolbarSmartHome.setCenterText(unlockWayName);
        initToolbarAsFinishFragment(toolbarSmartHome);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Forwards the same device id, entry id and unlock way, in the order the wait fragment's
        // newInstance takes them.
        getActivityAsFragmentActivity().showHideFragment(SmartLockUnLockWayAutoReportWaitFragment.newInstance(mDeviceId, mEntryId, mUnlockWay));
    }

}

/*
 * Lets the user pick devices of a home to grant to a member, either as the first step of an
 * invitation or to widen an existing member's access. The device list comes from the device cache
 * when the argument home is the current home and the cache is not empty; otherwise MemberPresenter
 * fetches it. In both cases devices the member already holds are removed before the adapter shows
 * the rest. The toolbar's right action either passes the checked ids to InviteByCodeFragment or
 * sends them as read-write authorities through MemberPresenter, whose success callback closes the
 * fragment with an OK result.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;
import cn.aldevia.smarthome_v2_android.ui.member.adapter.AssignDevicesMultiSelectedNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssignDevicesFragment extends BaseFragment<MemberPresenter> implements BaseMultiItemSelectQuickAdapter.OnSelectAllStateChangedListener {
    /**
     * Argument keys written by newInstance and read back in initView; the home id uses the literal
     * key "homeId" in both places instead of a constant.
     */
    private static final String USER_ID = "USER_ID";
    private static final String DEVICE_IDS = "DEVICE_IDS";
    private static final String FROM = "from";
    /**
     * Values for the from argument: FROM_INVITE sends the selection to the QR-code invite screen,
     * and any other value takes the authority-sharing path in shareDevices.
     */
    public static final int FROM_INVITE = 0;
    public static final int FROM_MEMBER = 1;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_select_all)
    CommonIconButton mBtnSelectAll;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    /**
     * Ids of devices the member already has, taken from the arguments; when null, no device is
     * filtered out of the list.
     */
    private ArrayList<String> mDevIds;
    private AssignDevicesMultiSelectedNewAdapter mDevicesAdapter;
    /**
     * Mirrors the adapter's select-all state through onChanged, so a tap on the select-all button
     * can ask for the opposite state.
     */
    private boolean mIsSelectedAll;
    private int mFrom;
    private String mUserId;
    private HomeLinkPresenter mHomeLinkPresenter;
    /**
     * Number of bind results still awaited; HomeLinkViewImpl decrements it once per result and
     * sends the authority request only when it reaches zero.
     */
    private int mNeedBindCount;
    /**
     * External ids gathered from successful bind results, later turned into read-write
     * authorities.
     */
    private List<String> mExtDeviceIds;
    private String mHomeId;

    /**
     * Packs all four values into the argument bundle so they survive re-creation of the fragment;
     * initView reads them back.
     */
    public static AssignDevicesFragment newInstance(int from, String userId, ArrayList<String> devIds, String homeId) {
        AssignDevicesFragment fragment = new AssignDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FROM, from);
        bundle.putString("homeId", homeId);
        bundle.putString(USER_ID, userId);
        bundle.putStringArrayList(DEVICE_IDS, devIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assign_devices;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(new MemberViewImpl());
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Without arguments all four fields keep their defaults, and mFrom stays 0, which equals
        // FROM_INVITE.
        if (getArguments() != null) {
            mFrom = getArguments().getInt(FROM);
            mDevIds = getArguments().getStringArrayList(DEVICE_IDS);
            mUserId = getArguments().getString(USER_ID);
            mHomeId = getArguments().getString("homeId");
        }
        mHomeLinkPresenter = new HomeLinkPresenter(new HomeLinkViewImpl());
        List<SHBaseDevice> devices = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceListData();
        // Cached devices are used only when the requested home is the current one. Otherwise, or
        // when the cache is null or empty, the list is fetched and arrives in
        // MemberViewImpl.getTargetHomeDevices, which calls the same initView overload.
        boolean isCurrentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentHome(mHomeId);
        if (isCurrentHomeId && devices != null && !devices.isEmpty()) {
            initView(devices);
        } else {
            // The loading indicator is hidden by either getTargetHomeDevices or onFailed.
            showLoading();
            getPresenter().getTargetHomeDevices(mHomeId);
        }
    }

    @Override
    public void onChanged(boolean isSelectAll) {
        mIsSelectedAll = isSelectAll;
        mBtnSelectAll.setText(isSelectAll ? R.string.common_cancel_select_all : R.string.common_select_all);
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.btn_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                finishFragment();
                break;
            case R.id.toolbar_right_item:
                // Invite flow: hands the checked ids, possibly an empty list, to the next screen
                // without closing this one.
                if (mFrom == FROM_INVITE) {
                    getActivityAsFragmentActivity().showHideFragment(InviteByCodeFragment.newInstance(getDeviceIds(), mHomeId));
                } else {
                    // shareDevices returns false when it cannot start (no target fragment, or no
                    // home or user id); the fragment then closes without a result.
                    if (!shareDevices()) {
                        finishFragment();
                    }
                }
                break;
            case R.id.btn_select_all:
                // Asks for the opposite of the tracked state; the adapter reports back through
                // onChanged, which updates mIsSelectedAll and the label.
                mDevicesAdapter.setSelectAll(!mIsSelectedAll);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one read-write SHDeviceAuthority per checked device and submits them for mUserId in
     * mHomeId. Example: checked devices a and b give [(a, RW), (b, RW)] and a
     * modifyDeviceAuthorities call. With nothing checked, the fragment closes at once with an OK
     * result and an empty Intent. A true return means closing is handled here or by the presenter
     * callback.
     */
    private boolean shareDevices() {
        // The target fragment is only checked as a precondition; its reference is not used further
        // here.
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            return false;
        }
        List<String> deviceIds = getDeviceIds();

        if (StringUtil.isEmpty(mHomeId) || StringUtil.isEmpty(mUserId)) {
            return false;
        } else {
            List<SHDeviceAuthority> deviceAuthorities = new ArrayList<>();
            for (String deviceId : deviceIds) {
                deviceAuthorities.add(new SHDeviceAuthority(deviceId, "RW"));
            }
            boolean res;
            if (CommonUtil.isCollectionEmpty(deviceAuthorities)) {
                res = true;
                finishFragmentWithResultOK(new Intent());
            } else {
                showLoading();
                res = true;
                // The loading indicator stays until MemberViewImpl.modifyDeviceAuthorities or
                // onFailed answers.
                getPresenter().modifyDeviceAuthorities(mHomeId, mUserId, false, deviceAuthorities);
            }
            return res;
        }
    }

    /**
     * Filters the loaded devices, fills the list and sets visibility. It is called from
     * initView(View, Bundle) with cached devices or from the fetch callback with fetched ones.
     */
    private void initView(List<SHBaseDevice> deviceList) {
        // leave out devices the member already has
        if (mDevIds != null && deviceList != null) {
            // Loops over a copy so that removing from deviceList does not disturb the iteration;
            // the removal changes the list passed in. Example: existing ids [a, b] and devices [a,
            // c, d] leave [c, d].
            Set<String> deviceIdSet = new HashSet<>(mDevIds);
            List<SHBaseDevice> list = new ArrayList<>(deviceList);
            for (SHBaseDevice device : list) {
                if (deviceIdSet.contains(device.getDeviceId())) {
                    deviceList.remove(device);
                }
            }
        }
        mEmptyView.setEmptyImage(R.drawable.img_empty_nor)
                .setEmptyText(R.string.no_data)
                .setActionVisibility(View.GONE)
                .setLargetActionVisibility(View.GONE);
        mDevicesAdapter = new AssignDevicesMultiSelectedNewAdapter(getActivity());
        mDevicesAdapter.setNewData(deviceList);
        mDevicesAdapter.setExistDeviceIdList(mDevIds);
        mDevicesAdapter.setOnSelectAllStateChangedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mDevicesAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        // With nothing left to assign, the list, the select-all button and the right toolbar
        // action are hidden, and the empty view is shown.
        if (CommonUtil.isCollectionEmpty(deviceList)) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.VISIBLE);
            mBtnSelectAll.setVisibility(View.GONE);
            mToolbar.setRightItemVisibility(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mBtnSelectAll.setVisibility(View.VISIBLE);
            mToolbar.setRightItemVisibility(true);
        }
        mToolbar.setCenterText(R.string.member_manager_select_devices_title);
        // Runs after the empty check, so the invite flow always shows a next-step action, even
        // when there are no devices to pick.
        if (mFrom == FROM_INVITE) {
            mToolbar.setRightItemText(R.string.next_step);
            mToolbar.setRightItemVisibility(true);
        }
    }

    /**
     * Collects the ids of the adapter's checked items; returns an empty list while the adapter
     * does not exist yet, for example on a toolbar tap before the devices arrive.
     */
    private ArrayList<String> getDeviceIds() {
        ArrayList<String> deviceIds = new ArrayList<>();
        if (mDevicesAdapter != null) {
            List<SHBaseDevice> deviceList = mDevicesAdapter.getCheckedItems();
            for (SHBaseDevice device : deviceList) {
                deviceIds.add(device.getDeviceId());
            }
        }
        return deviceIds;
    }

    /**
     * Keeps each given device id whose cached extra device has a non-empty external id; the result
     * holds the original device ids, not the external ones.
     */
    private List<String> getBindDeviceIds(List<String> deviceIdList) {
        List<String> extDeviceIds = new ArrayList<>();
        for (String deviceId : deviceIdList) {
            SHExtDevice extraDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(deviceId);
            if (extraDevice != null) {
                String extDeviceId = extraDevice.getExtDeviceId();
                if (!TextUtils.isEmpty(extDeviceId)) {
                    extDeviceIds.add(deviceId);
                }
            }
        }
        return extDeviceIds;
    }

    /**
     * Receives MemberPresenter results for the fragment; each callback first hides the loading
     * indicator shown before the request.
     */
    private class MemberViewImpl extends MemberContract.ViewImpl {

        public MemberViewImpl() {
            super(AssignDevicesFragment.this);
        }

        @Override
        public void modifyDeviceAuthorities(String msg) {
            hideLoading();
            // After the authorities are saved, the fragment closes with an OK result and an empty
            // Intent.
            CustomerToast.getInstance(getContext()).showShortToast(R.string.assign_device_save_success);
            Intent intent = new Intent();
            finishFragmentWithResultOK(intent);
        }

        @Override
        public void getTargetHomeDevices(List<SHBaseDevice> list) {
            hideLoading();
            // Same filtering and view setup as the cached path.
            initView(list);
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            hideLoading();
            // Shows the server's message and leaves the fragment open, so the user can try again.
            showTipMsg(errMsg);
        }
    }

    /**
     * Counts bind results: successes and failures both decrement mNeedBindCount, so the final step
     * runs once, after the last result, whatever its outcome.
     */
    private class HomeLinkViewImpl extends HomeLinkContract.ViewImpl {
        public HomeLinkViewImpl() {
            super(AssignDevicesFragment.this);
        }

        @Override
        public void bindExtDevice2XlinkPlatformResult(boolean success, String extDeviceId, String deviceId) {
            if (success) {
                mNeedBindCount--;
                mExtDeviceIds.add(extDeviceId);
                // On the last result, every gathered external id becomes a read-write authority,
                // sent for the current home rather than mHomeId. Example: with three binds,
                // success, failure, success sends two authorities; success, success, failure sends
                // nothing and takes the failure branch.
                if (mNeedBindCount == 0) {
                    List<String> deviceIdList = new ArrayList<>(mExtDeviceIds);
                    List<SHDeviceAuthority> deviceAuthorities = new ArrayList<>(deviceIdList.size());
                    for (String devId : deviceIdList) {
                        deviceAuthorities.add(new SHDeviceAuthority(devId, "RW"));
                    }
                    String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                    getPresenter().modifyDeviceAuthorities(homeId, mUserId, false, deviceAuthorities);
                }
            } else {
                mNeedBindCount--;
                // Reached only when the last result is a failure. Loading is hidden here, while on
                // the success path it stays until the authority request answers.
                if (mNeedBindCount == 0) {
                    showTipMsg("分享失败");
                    hideLoading();
                }
            }
        }
    }
}

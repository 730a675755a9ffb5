/*
 * Lets the user pick household members from a list passed in the arguments, then shares one device
 * with the picked members. initView reads the users and the home and device IDs, fills the adapter
 * and wires the toolbar. Save with nothing checked just closes the screen; otherwise
 * addDeviceAuthorites turns the checked positions into user IDs and asks the presenter to share.
 * The presenter answers through ShareDeviceViewImpl: on success callBackData returns the chosen
 * users as JSON to the target fragment, and on failure a tip is shown.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SharedMemberAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectSharedMemberFragment extends BaseFragment<DevicePresenter> {

    /**
     * Used both as the argument key for the member list and as the extra key of the result Intent
     * built in callBackData.
     */
    public static final String USERS = "users";
    public static final String DEVICE_ID = "device_id";
    public static final String HOME_ID = "home_id";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRvMembers;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    private SharedMemberAdapter mAdapter;

    /**
     * Rebuilt on each successful share from the checked positions; holds nothing before the first
     * success.
     */
    private ArrayList<HomeUser> mTargetUsers; // 已选中的用户

    private String mHomeId;

    private String mDeviceId;

    public SelectSharedMemberFragment() {
    }

    /**
     * The list is stored as a Serializable, so it must be an ArrayList of serializable HomeUser
     * objects.
     */
    public static SelectSharedMemberFragment newInstance(String homeId, String deviceId,ArrayList<HomeUser> users) {
        SelectSharedMemberFragment fragment = new SelectSharedMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable(USERS, users);
        args.putString(HOME_ID, homeId);
        args.putString(DEVICE_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_member;
    }

    @Override
    protected DevicePresenter createPresenter() {
        // The presenter reports share results to this inner class, which forwards them to the
        // fragment.
        DeviceContract.ViewImpl viewImpl = new ShareDeviceViewImpl();
        return new DevicePresenter(viewImpl);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments no text, adapter or listeners are set, and the screen stays inert.
        if (getArguments() == null) {
            return;
        }
        // The result is null if the key is missing; the empty-state check below handles that case.
        List<HomeUser> users = (ArrayList<HomeUser>) getArguments().getSerializable(USERS);
                mHomeId = getArguments().getString(HOME_ID);
        mDeviceId = getArguments().getString(DEVICE_ID);
        mToolbar.setCenterText(getString(R.string.device_share_title));
        mToolbar.setRightItemText(getString(R.string.save));
        mTvNotice.setText(R.string.device_share_select_member);
        mRvMembers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SharedMemberAdapter(users);
        mRvMembers.setAdapter(mAdapter);

        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions index into the list the adapter was built from; for example, [0, 2]
                // means the first and third members.
                List<Integer> checkedItems = mAdapter.getCheckedItems();
                if (checkedItems.size() == 0) {
                    finishFragment();
                } else {
                    addDeviceAuthorites(users,checkedItems);
                }
            }
        });
        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        // Integer.MAX_VALUE is only a state key, and the same key selects this state below.
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(), R.string.device_share_no_member, R.string.device_share_no_member_tip, 0, R.drawable.img_no_member));

        // With no members, the list, notice and Save are hidden, so the share request can't be
        // sent.
        if (users ==null || users.isEmpty()){
            mRvMembers.setVisibility(View.GONE);
            mTvNotice.setVisibility(View.GONE);
            mEmptyView.changedState(Integer.MAX_VALUE).setVisibility(View.VISIBLE);
            mToolbar.setRightItemVisibility(false);
        }
    }


    /**
     * Maps positions to IDs in checked order; for example, checked [2, 0] sends the IDs of
     * users.get(2) and then users.get(0). Loading stays visible until one of the view callbacks
     * hides it.
     */
    private void addDeviceAuthorites(List<HomeUser>users,List<Integer >checkedIds) {
        List<HomeUser> homeUsers = new ArrayList<>();
        for (Integer checkedId : checkedIds) {
            HomeUser targetUser = users.get(checkedId);
            homeUsers.add(targetUser);
        }
        List<String> memberIds = new ArrayList<>();
        for (HomeUser checkedUser : homeUsers) {
            memberIds.add(checkedUser.getUserId());
        }
        showLoading();

        // The final null is the request tag, which comes back in the success callback.
        getPresenter().shareDevice4MultiUsers(mHomeId,mDeviceId,memberIds,null);

    }

    /**
     * The result is only delivered when a target fragment is set; otherwise the screen stays open
     * after a successful share.
     */
    private void callBackData(List<HomeUser> users, List<Integer> checkedItems) {
        HomeUser targetUser;
        mTargetUsers = new ArrayList<>();

        for (Integer checkedItem : checkedItems) {
            targetUser = users.get(checkedItem);
            mTargetUsers.add(targetUser);
        }

        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(USERS, JSONHelper.toJson(mTargetUsers));
            finishFragmentWithResultOK(intent);
        }
    }

    private class ShareDeviceViewImpl extends DeviceContract.ViewImpl {
        public ShareDeviceViewImpl() {
            super(SelectSharedMemberFragment.this);
        }

        @Override
        public void shareDevice4MultiUsers(String tag) {
            hideLoading();
            // Reads the data and checked positions back from the adapter, because the request call
            // does not carry the selection.
            callBackData(mAdapter.getData(),mAdapter.getCheckedItems());
        }

        @Override
        public void onFailed(int code, String desc) {
            hideLoading();
            // Loading is hidden first so the user can retry Save.
            showTipMsg("修改设备权限失败");
        }
    }
}

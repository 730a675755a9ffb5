/*
 * Shows the members of the current home as a list for a smart lock and opens the unlock authority
 * detail screen for the member who is tapped. initView reads the device id, sets up the list, then
 * sorts the cached home's users. sortMemberList fills two lists in one pass and in the same order:
 * mUserList holds the HomeUser objects and mMemberList holds the display rows, so a row position
 * indexes straight into mUserList. Admins come before non-admins, and the logged-in admin is
 * placed ahead of the other admins before each group is ordered by house role.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.MoreSettingAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartLockUnlockAuthorityMemberFragment extends BaseFragment<MemberPresenter> implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    /**
     * Display rows handed to the adapter; they are kept at the same positions as the users in
     * mUserList.
     */
    private final List<MoreSetting> mMemberList = new ArrayList<>();
    /**
     * Users behind each row, at matching positions; onItemClick reads the tapped user from here.
     */
    private final List<HomeUser> mUserList = new ArrayList<>();
    private MoreSettingAdapter adapter;
    private String mDeviceId;

    /**
     * Stores the device id under "KEY_DEVICE_ID", which initView reads back.
     */
    public static SmartLockUnlockAuthorityMemberFragment newInstance(String deviceId){
        SmartLockUnlockAuthorityMemberFragment smartLockUnlockAuthorityMemberFragment = new SmartLockUnlockAuthorityMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID",deviceId);
        smartLockUnlockAuthorityMemberFragment.setArguments(bundle);
        return smartLockUnlockAuthorityMemberFragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments mDeviceId stays null and is passed on as null to the detail screen.
        if (getArguments() != null) {
            mDeviceId = getArguments().getString("KEY_DEVICE_ID");
        }
        initToolBar();
        rvMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMember.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        // The adapter has to exist before sortMemberList runs, because sortMemberList ends by
        // calling setNewData on it.
        adapter = new MoreSettingAdapter(mMemberList);
        adapter.setOnItemClickListener(this);
        rvMember.setAdapter(adapter);
        SHHome currentHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
        // With no current home or no user list, both lists stay empty.
        if(currentHome != null && currentHome.getUserList() != null) {
            sortMemberList(currentHome.getUserList());
        }
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(new ViewImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_authority_member;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position is valid here because mUserList and mMemberList are filled together in
        // the same order.
        HomeUser homeUser = mUserList.get(position);
        startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SmartLockUnlockAuthorityDetailFragment.newInstance(homeUser.getUserId(),mDeviceId)));
    }

    private void initToolBar() {
        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

    }
    /**
     * Rebuilds both lists from scratch. Example: guest G with role 1, admin A with role 2, and the
     * current user C as an admin with role 3 give the admin list [C, A]. userHouseRole then orders
     * that list by role, giving [A, C], and appends guest G, so the final list is [A, C, G].
     * Putting the current user first therefore only holds among admins that share a house role.
     */
    private void sortMemberList(List<HomeUser> homeUserList) {
        mMemberList.clear();
        mUserList.clear();
        List<HomeUser> admin = new ArrayList<>(homeUserList.size());
        List<HomeUser> guest = new ArrayList<>(homeUserList.size());
        for (HomeUser homeUser : homeUserList) {
            if(homeUser.isAdmin()){
                //判断该管理员是否是当前登录用户
                String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
                if (StringUtil.equals(homeUser.getUserId(), currentUserId )){
                    //是的话排序上第一位
                    admin.add(0,homeUser);
                }else {
                    admin.add(homeUser);
                }
            }else {
                guest.add(homeUser);
            }
        }
        // Both calls append to mUserList, so all admins come before all guests.
        userHouseRole(admin);
        userHouseRole(guest);
        for (HomeUser homeUser : mUserList) {
            String userDisplayName = homeUser.getRemark();
            // The remark is used as the name when it is non-empty; otherwise CommonUtil builds a
            // name from the nickname and phone.
            if(TextUtils.isEmpty(userDisplayName)){
                userDisplayName = CommonUtil.getUserNickName(homeUser.getNickname(), homeUser.getPhone());
            }
            // Admin rows get the administrator label as their second text, and all other rows get
            // an empty string.
            mMemberList.add(new MoreSetting(userDisplayName, homeUser.isAdmin()?"管理员":"", 0, true));
        }
        adapter.setNewData(mMemberList);
    }

    /**
     * Appends the given users to mUserList grouped by house role: role 1 first, then role 2, then
     * roles 0 and 3 together. Input order is kept within each group.
     */
    private void userHouseRole(List<HomeUser> admin1){
        List<HomeUser> owner = new ArrayList<>(admin1.size());
        List<HomeUser> familyMember = new ArrayList<>(admin1.size());
        List<HomeUser> familyTenant = new ArrayList<>(admin1.size());
        for (HomeUser homeUser : admin1) {
            // Role 0 goes into the same last group as role 3.
            if(homeUser.getHouseRole() == 0){
                //未知
                familyTenant.add(homeUser);
            }else {
                switch (homeUser.getHouseRole()){
                    case 1:
                        owner.add(homeUser);
                        break;
                    case 2:
                        familyMember.add(homeUser);
                        break;
                    case 3:
                        familyTenant.add(homeUser);
                        break;
                }
            }
        }
        if(!owner.isEmpty()){
            mUserList.addAll(owner);
        }
        if(!familyMember.isEmpty()){
            mUserList.addAll(familyMember);
        }
        if(!familyTenant.isEmpty()){
            mUserList.addAll(familyTenant);
        }
    }

    private class ViewImpl extends MemberContract.ViewImpl {

        public ViewImpl() {
            super(SmartLockUnlockAuthorityMemberFragment.this);
        }

        @Override
        public void getHomeMember(List<HomeUser> homeUserList) {
        }
    }
}

/*
 * Shows the members of one home, identified by the homeId argument, and lets the user rename the
 * home, remove members, quit the home, transfer admin power or open a member's page. Home data
 * comes from the shared home cache: initView renders cached data at once or asks the presenter to
 * load it, and afterwards the cache observer and remark events re-run updateView whenever this
 * home changes. updateView sets the admin-only controls, then rebuilds mMemberList in place and
 * notifies the adapter. Presenter results come back through MemberViewImpl, which hides the
 * loading indicator and reports outcomes; mRemoveMember, set just before a removal request, tells
 * its callback whether the current user removed someone or quit.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.UpdateRemarkEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.member.adapter.MemberNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.LinearLayoutManagerWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item-child click listener of the member adapter, registered in initView.
 */
public class MemberFragment extends BaseFragment<MemberPresenter> implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_invite_member)
    CommonIconButton mVInviteMember;
    @BindView(R.id.view_quit_or_power_transfer)
    TextView mVQuitPowerTransferHolder;
    @BindView(R.id.tv_member_input_suggestion)
    TextView mTvInputSuggestion;

    /**
     * Backing list for the adapter, handed to it once in initView and refilled in place by
     * sortMemberList; dialogs and click handlers index into it by adapter position.
     */
    private List<HomeUser> mMemberList;
    private MemberNewAdapter mMemberAdapter;
    private AlertDialog mModifyHomeNameDialog;

    /**
     * Edit field inside the rename dialog; null until that dialog is first built, then reused
     * along with the cached dialog.
     */
    private EditText mEtHomeName;

    private String mHomeId;
    private String mHomeName;
    private String mCurrentUserId;

    private AlertDialog mManagerDialog;
    /**
     * Set to true before removing another member and false before quitting; the removeMember
     * callback reads it to pick the message and whether to close the screen.
     */
    private boolean mRemoveMember;

    /**
     * The home id is stored under the "homeId" key, which initView reads back from the arguments.
     */
    public static MemberFragment newInstance(String homeId) {
        MemberFragment fragment = new MemberFragment();

        Bundle bundle = new Bundle();
        bundle.putString("homeId", homeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(new MemberViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onRemarkChanged only runs while
        // the view exists.
        EventBus.getDefault().register(this);
        mMemberList = new ArrayList<>();
        mMemberAdapter = new MemberNewAdapter();
        mMemberAdapter.setNewData(mMemberList);

        mMemberAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .build());
        mRecyclerView.setAdapter(mMemberAdapter);
        ViewUtil.setRecyclerviewVisibleScrollerBar(mRecyclerView, true, true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHomeId = bundle.getString("homeId");
        }

        // Read once here and passed to the transfer page; the other paths read the current user id
        // from the cache afresh.
        mCurrentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> map) {
                // Only reacts when the handler obtained for this fragment reports a change under
                // mHomeId; a home that has vanished from the cache closes the screen.
                if (HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(MemberFragment.this)
                        .hasValueChanged(mHomeId)) {
                    SHHome home = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(mHomeId);
                    if (home != null) {
                        updateView(home);
                    } else {
                        finishActivity();
                    }
                }
            }
        });
        // 从缓存中获取数据
        SHHome home = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(mHomeId);
        // Cached data is rendered immediately; otherwise the loading indicator stays up until a
        // MemberViewImpl detail callback hides it.
        if (home != null) {
            updateView(home);
        } else {
            showLoading();
            getPresenter().getHomeDetail(mHomeId);
        }

    }

    /**
     * Receives presenter results; each override here hides the loading indicator, on success and
     * on failure alike.
     */
    private class MemberViewImpl extends MemberContract.ViewImpl {
        public MemberViewImpl() {
            super(MemberFragment.this);
        }

        @Override
        public void getHomeDetail(SHHome home) {
//          不在这里做数据更新，中心数据缓存自动通知更新。
            MemberFragment.this.hideLoading();
        }

        @Override
        public void removeMember(String userId) {
            MemberFragment.this.hideLoading();
            if (mRemoveMember) {
                MemberFragment.this.showTipMsg(R.string.home_manager_remove_member_success);
            } else {
                MemberFragment.this.showTipMsg(R.string.home_manager_quit_home_success);
                // Quitting removes the current user from the home, so the screen is closed after
                // the message.
                MemberFragment.this.finishActivity();
            }
        }

        @Override
        public void modifyHomeName(String homeName) {
            super.modifyHomeName(homeName);
            // Keeps the rename baseline current, so a later rename is compared against the new
            // name.
            mHomeName = homeName;
            MemberFragment.this.hideLoading();
            MemberFragment.this.showTipMsg(R.string.home_manager_modify_home_name_success);
        }

        @Override
        public void onFailed(int requestCode, String message) {
            super.onFailed(requestCode, message);
            MemberFragment.this.hideLoading();
            MemberFragment.this.showTipMsg(message);
        }

        @Override
        public void getHomeDetailFailed(int errorCode, String message) {
            super.getHomeDetailFailed(errorCode, message);
            MemberFragment.this.hideLoading();
            // This one error code closes the screen instead of showing the message; any other code
            // is shown to the user.
            if (errorCode == 4041035) {
                MemberFragment.this.finishActivity();
            } else {
                MemberFragment.this.showTipMsg(message);
            }
        }
    }

    @OnClick({R.id.toolbar_right_item, R.id.view_quit_or_power_transfer, R.id.view_invite_member, R.id.et_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_name:
                showModifyHomeNameDialog();
                break;
            case R.id.view_quit_or_power_transfer:
                // Admins transfer power, which needs at least one non-admin in the list; a list
                // holding only admins shows the tip instead of the dialog. Non-admins get the quit
                // dialog.
                if (UserInfoHelper.getInstance().isAdmin()) {
                    boolean hasMember = false;
                    for (HomeUser info : mMemberList) {
                        if (info.isAdmin()) continue;

                        hasMember = true;
                        break;
                    }
                    if (hasMember)
                        showManagerDialog();
                    else
                        showTipMsg("无成员可移交");
                } else {
                    showQuitHomeDialog();
                }

                break;
            case R.id.view_invite_member:
                getActivityAsFragmentActivity().showHideFragment(AssignDevicesFragment.newInstance(0, null, null, mHomeId));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkChanged(UpdateRemarkEvent event) {
        // A remark change re-renders from the cache; if this home is not cached, nothing happens.
        SHHome home = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(mHomeId);
        if (home != null) {
            updateView(home);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Admin status comes from the cached current user; with no cached user the screen is shown in
     * non-admin mode.
     */
    private void updateView(SHHome home) {
        HomeUser user = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
        boolean isManager = false;
        if (user != null) {
            isManager = user.isAdmin();
        }
        mMemberAdapter.setManager(isManager);
        identify(isManager, home);
        mHomeName = home.getName();
        mEtName.setText(mHomeName);
        // home.getUserList() must be non-null here, because sortMemberList iterates it directly.
        sortMemberList(home.getUserList());
    }

    /**
     * Order is admins before members, then within each group houseRole 1, then 2, then 0 and 3
     * together. Putting the current user first among admins only holds within that user's role
     * group: admins A(role 2) and current user B(role 1) give B, A, while A(role 1) and B(role 2)
     * give A, B.
     */
    private void sortMemberList(List<HomeUser> users) {
        mMemberList.clear();

        List<HomeUser> adminUsers = new ArrayList<>(users.size());
        List<HomeUser> memberUsers = new ArrayList<>(users.size());

        for (HomeUser user : users) {
            if (user.isAdmin()) {
                String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
                if (StringUtil.equals(user.getUserId(), currentUserId)) {
                    adminUsers.add(0, user);
                } else {
                    adminUsers.add(user);
                }

            } else {
                memberUsers.add(user);
            }
        }

        // Each call appends to mMemberList, so admins must be grouped before members.
        userHouseRole(adminUsers);
        userHouseRole(memberUsers);

        mMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Appends users to mMemberList grouped by houseRole, keeping their input order within a group;
     * a role outside 0 to 3 matches no case and is left out.
     */
    private void userHouseRole(List<HomeUser> users) {
        List<HomeUser> houseRole1 = new ArrayList<>(users.size());
        List<HomeUser> houseRole2 = new ArrayList<>(users.size());
        List<HomeUser> houseRole3 = new ArrayList<>(users.size());


        for (HomeUser user : users) {
            // Role 0 shares the last group with role 3.
            if (user.getHouseRole() == 0) {
                houseRole3.add(user);
                continue;
            }

            switch (user.getHouseRole()) {
                case 1:
                    houseRole1.add(user);
                    break;
                case 2:
                    houseRole2.add(user);
                    break;
                case 3:
                    houseRole3.add(user);
                    break;
            }

        }
        if (!houseRole1.isEmpty())
            mMemberList.addAll(houseRole1);
        if (!houseRole2.isEmpty())
            mMemberList.addAll(houseRole2);
        if (!houseRole3.isEmpty())
            mMemberList.addAll(houseRole3);
    }

    private void identify(boolean isManager, SHHome home) {
        // Non-admins get a read-only home name and no toolbar right item.
        mToolbar.setRightItemVisibility(isManager);
        mEtName.setEnabled(isManager);
        mEtName.setTextColor(CommonUtil.getColor(isManager ? R.color.color_434B52 : R.color.color_BFBFBF));

        SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();
        // Hidden first, so it only reappears when every invite condition below holds.
        mVInviteMember.setVisibility(View.GONE);
        if (isManager) {
            mVQuitPowerTransferHolder.setText(CommonUtil.addUnderline(CommonUtil.getString(R.string.transfer_power)));
            boolean disableInvite = SmartHomeCommonUtil.isHomeDisableInviteEntrance();
            // Invite is offered while the home has fewer than 32 users: 31 users show it, 32 hide
            // it.
            if (!disableInvite && home.getUserList() != null && home.getUserList().size() < 32)
                mVInviteMember.setVisibility(View.VISIBLE);
        } else {
            mVQuitPowerTransferHolder.setText(CommonUtil.addUnderline(CommonUtil.getString(R.string.member_manager_quit_home)));
            mVQuitPowerTransferHolder.setVisibility(View.VISIBLE);
        }
    }

    private void showQuitHomeDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.home_manager_quit_home_title)
                .setMessage(getString(R.string.home_manager_quit_home_format, StringUtil.wrapEmptyString(mHomeName)))
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting reuses removeMember with the current user's own id; the false
                        // flag makes the callback close the screen.
                        mRemoveMember = false;
                        String userId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
                        getPresenter().removeMember(mHomeId, userId);
                    }
                })
                .create().show();

    }

    private void showManagerDialog() {
        // The dialog is built once and reused; the transfer candidates are recomputed from
        // mMemberList on each confirm.
        if (mManagerDialog == null) {
            View translatePower = getLayoutInflater().inflate(R.layout.item_translate_power_text, null);
            TextView title = translatePower.findViewById(R.id.text);
            title.setText(R.string.transfer_power_tip);
            mManagerDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.transfer_power)
                    .setMessage(R.string.are_you_sure_transfer_power)
                    .setView(translatePower)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArrayList<HomeUser> list = new ArrayList<>();
                            for (HomeUser info : mMemberList) {
                                if (info.isAdmin()) continue;
                                list.add(info);
                            }
                            // Only non-admin members are passed on; nothing opens if none remain
                            // at confirm time.
                            if (list.size() > 0) {
                                getActivityAsFragmentActivity().showHideFragment(TransferPowerFragment.newInstance(mHomeId, mCurrentUserId, list));
                            }
                        }
                    })
                    .create();
        }
        mManagerDialog.show();
    }

    /**
     * The member's user id is captured from pos when the dialog opens, so a list rebuilt before
     * confirmation does not change which member is removed.
     */
    private void showDeleteMemberDialog(final int pos) {
        final String userId = mMemberList.get(pos).getUserId();
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.member_manager_remove_member)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The MemberViewImpl callbacks hide this loading indicator again.
                        showLoading();
                        mRemoveMember = true;
                        getPresenter().removeMember(mHomeId, userId);
                    }
                })
                .create().show();
    }

    private void showModifyHomeNameDialog() {
        // Built once; later calls only refill the text. The 10-character filter also cuts the
        // prefilled name, since setText passes through input filters.
        if (mModifyHomeNameDialog == null) {
            View modifyName = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            mEtHomeName = modifyName.findViewById(R.id.et_name);
            mEtHomeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mEtHomeName.setHint(R.string.home_manager_input_home_name_tip);
            mModifyHomeNameDialog = new AlertDialog.Builder(getActivity(), R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.home_manager_family_set_name)
                    .setView(modifyName)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, null)
                    .create();
        }

        String name = mEtName.getText().toString();
        int length = name.length();
        mEtHomeName.setText(name);
        mEtHomeName.setSelection(length);

        // The positive button is wired only after show(), because getButton has no button before
        // then; this listener replaces the default dismissing one, so the dialog stays open when
        // validation fails.
        mModifyHomeNameDialog.show();
        mModifyHomeNameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = mEtHomeName.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    showTipMsg(R.string.home_manager_input_home_name);
                } else if (InputVerifyUtil.hasSpecialCode(newName)) {
                    showTipMsg(R.string.home_manager_home_name_not_allow_special_chars);
                } else {
                    mModifyHomeNameDialog.dismiss();
                    updateHomeName(newName);
                }
            }
        });
    }

    private void updateHomeName(String newName) {
        if (TextUtils.isEmpty(newName)) {
            showTipMsg(getString(R.string.home_manager_empty_home_name));
            return;
        }
        if (InputVerifyUtil.hasSpecialCode(newName)) {
            showTipMsg(getString(R.string.home_manager_invalid_home_name));
            return;
        }

        if (newName.length() > 0 && TextUtils.isEmpty(newName.trim())) return;
        newName = newName.trim();
        String oldName = mHomeName;
        // The old name is cut to the 10 characters the dialog allows, so an untouched long name
        // counts as unchanged: a stored 12-character name is prefilled as its first 10, and
        // confirming it matches here and sends nothing.
        if (oldName.length() > 10) oldName = oldName.substring(0, 10);
        if (oldName.equals(newName)) return; //名字没有改变不处理

        // The modifyHomeName callback hides the loading indicator and stores the new name.
        showLoading();
        getPresenter().modifyHomeName(mHomeId, newName);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_content:
                String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
                // me compares the tapped member with the current user; admin comes from the
                // current user's own entry in the list.
                boolean me = TextUtils.equals(mMemberList.get(position).getUserId(), currentUserId);
                // 点击要求：1、非管理员，可点击任何用户
                // 2、管理员不能点击自己，可以点击其他任意用户
                boolean admin = false;

                for (HomeUser homeUser : mMemberList){
                    if (StringUtil.equals(currentUserId,homeUser.getUserId()) && homeUser.isAdmin()){
                        admin = true;
                        break;
                    }
                }

                // An admin tapping their own row does nothing; every other tap on a row opens the
                // member page.
                if (admin && me) return;

                // A detached fragment has no activity to host the next page.
                if (getActivity() == null) return;
                getActivityAsFragmentActivity().showHideFragment(OthersFragment.newInstance(mMemberList.get(position), me, admin, mHomeId));
                break;
            case R.id.tv_delete:
                showDeleteMemberDialog(position);
                break;
        }
    }
}

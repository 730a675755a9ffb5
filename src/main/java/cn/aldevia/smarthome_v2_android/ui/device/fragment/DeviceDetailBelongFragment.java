/*
 * Lets the user either choose which home members may use a device or move the device to another
 * room, with mType picking the mode from the fragment arguments. initView(View, Bundle) reads the
 * arguments and the current home, then the private initView() sets the toolbar, tip and empty
 * state, and initData() fills the list from the JSON user lists or from the room cache. Save
 * clicks go to saveDeviceAuthority or updateBelongRoom, which call DevicePresenter. Its answers
 * return through the inner DeviceShareOrUpdateRoomViewImpl, which hides loading and finishes with
 * a result. The member picker reports through onActivityResult, which moves the chosen users from
 * mOtherUserList into checked rows.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.device.AssignBelongUser;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.AssignBelongRoomNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.AssignBelongUserNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.LinearLayoutManagerWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 变更设备授权用户信息
 */
public class DeviceDetailBelongFragment extends BaseFragment<DevicePresenter> {

    /**
     * Argument keys written by newInstance and read back in initView and initData.
     */
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String USER_LIST = "userList";
    private static final String OTHER_USER_LIST = "otherUserList";
    private static final String ARG_PARAM = "param";

    /**
     * Current device users in share mode, with admins removed; null until initData parses
     * USER_LIST.
     */
    private List<HomeUser> mUserList;
    /**
     * Home members who don't yet have the device; it shrinks as members are picked in
     * onActivityResult, and a copy of it is the picker's input.
     */
    private List<HomeUser> mOtherUserList;
    private String mDeviceId;
    private String mHomeId;
    private SHHome mHome;

    private AssignBelongUserNewAdapter mUserAdapter;
    private AssignBelongRoomNewAdapter mRoomAdapter;
    /**
     * Rows of the share list: the entries of mUserList, preselected, followed by those of
     * mOtherUserList, unselected; indices here match adapter positions.
     */
    private List<AssignBelongUser> mAssignBelongUserList;

    /**
     * Rooms other than the device's current one; the checked index of mRoomAdapter indexes into
     * this list.
     */
    private List<SHRoom> mRoomList;

    private int mType;//分享设备或者更新设备房间
    /**
     * SHARE_DEVICE selects member mode, and any other mType gets the room layout and data, while
     * UPDATE_ROOM is the value the save handlers test for; HOME_MEMBER is the request code for the
     * member picker.
     */
    public static final int SHARE_DEVICE = 4096;
    public static final int UPDATE_ROOM = 4097;
    public static final int HOME_MEMBER = 4098;

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_share_device)
    CommonIconButton mInviteMember;
    @BindView(R.id.tv_device_detail_belong_tip)
    TextView mTvTip;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;

    /**
     * Extra keys of the result intent sent back after the room change succeeds.
     */
    public static final String ROOM_ID = "roomId";
    public static final String ROOM_NAME = "roomName";

    /**
     * The user lists are passed as JSON strings and parsed into HomeUser lists in initData; param
     * becomes mType.
     */
    public static DeviceDetailBelongFragment newInstance(String deviceId, String userList, String otherUserList, int param) {
        DeviceDetailBelongFragment fragment = new DeviceDetailBelongFragment();
        Bundle args = new Bundle();
        args.putSerializable(DEVICE_ID, deviceId);
        args.putString(OTHER_USER_LIST, otherUserList);
        args.putString(USER_LIST, userList);
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_detail_belong;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceShareOrUpdateRoomViewImpl());
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without arguments, a current home or a device id, setup stops here, leaving the layout
        // unfilled and the adapters null.
        if (getArguments() == null) {
            return;
        }
        mType = getArguments().getInt(ARG_PARAM);
        mDeviceId = getArguments().getString(DEVICE_ID);
        mHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
        if (mHome == null || mDeviceId == null) {
            return;
        }
        mHomeId = mHome.getId();
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Only answers from the member picker opened in onViewClicked are handled; the picked
        // users arrive as a JSON list in the "users" extra.
        if (requestCode == HOME_MEMBER) {
            List<HomeUser> users = (List<HomeUser>) JSONHelper.fromJson(data.getStringExtra("users"), new TypeToken<List<HomeUser>>() {
            }.getType());
            if (users != null && users.size() != 0) {
                mUserList.addAll(users);
                Set<String> addMemberIds = new HashSet<>();
                for (HomeUser user : users) {
                    addMemberIds.add(user.getUserId());
                }
                // The picked members come from mOtherUserList, so they are listed already,
                // unselected; their rows are now checked.
                for (int i = 0; i < mAssignBelongUserList.size(); i++) {
                    if (addMemberIds.contains(mAssignBelongUserList.get(i).getHomeUser().getUserId())) {
                        mAssignBelongUserList.get(i).setSelected(true);
                        mUserAdapter.addCheckedIndex(i);
                    }
                }
                mUserAdapter.notifyDataSetChanged();
                // Picked users leave mOtherUserList, so the next picker launch, fed from
                // updateUnselectedUserList, no longer offers them.
                for (Iterator<HomeUser> it = mOtherUserList.iterator(); it.hasNext(); ) {
                    if (addMemberIds.contains(it.next().getUserId())) {
                        it.remove();
                    }
                }
            }
            // Reports OK to the target even when the picker returned no users.
            setFragmentResultOK(null);
        }
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.view_share_device})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.toolbar_right_item) {
            // Here the toolbar right item only acts in UPDATE_ROOM mode; with no room checked, the
            // screen just closes.
            if (mType == UPDATE_ROOM) {
                if (mRoomAdapter.getCheckedIndexs().isEmpty()) {
                    finishFragment();
                } else {
                    showLoading();
                    updateBelongRoom();
                }
            }
        } else if (id == R.id.view_share_device) {
            if (getActivity() == null) {
                return;
            }
            // The picker gets a copy of the unselected members, and its result comes back to
            // onActivityResult under the HOME_MEMBER request code.
            getActivityAsFragmentActivity().showHideWithTarget(this, SelectSharedMemberFragment.newInstance(mHomeId, mDeviceId, updateUnselectedUserList()), HOME_MEMBER);
        }
    }

    private void initView() {
        // Both branches hide the invite button; they differ in the title, the tip text and the
        // empty-state message and image.
        if (mType == SHARE_DEVICE) {
            mToolbar.setCenterText(R.string.device_share_title);
            mToolbar.setRightItemText(R.string.save);
            mTvTip.setText(R.string.device_current_user_tip);
            int imgResId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_MEMBERS");
            // STATE_DEFAULT_NO_ACTION is the key of the empty state; it is added in both modes and then
            // selected in line 206, so the same key must be used in all three places.
            mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.home_manager_title_no_member_for_share, R.string.home_manager_add_member_before_share, imgResId));
            mInviteMember.setVisibility(View.GONE);
        } else {
            mToolbar.setCenterText(R.string.device_belong_position);
            mToolbar.setRightItemText(R.string.save);
            mTvTip.setText(R.string.device_belong_position_tip);
            int imgResId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM");
            mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.room_no_other_rooms, 0, imgResId));
            mInviteMember.setVisibility(View.GONE);
        }
        // Save in UPDATE_ROOM mode moves the device; in every other mode it saves the sharing
        // choices.
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == UPDATE_ROOM) {
                    updateBelongRoom();
                } else {
                    saveDeviceAuthority();
                }
            }
        });
        // The empty view starts hidden; initData shows it only when no rows are left.
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.default_divider_color).build());
    }

    private void initData() {
        // Share mode returns early, with no adapter set, if either JSON argument is missing or
        // fails to parse.
        if (mType == SHARE_DEVICE) {
            String userList = getArguments().getString(USER_LIST);
            if (userList == null) {
                return;
            }
            List<HomeUser> users = (List<HomeUser>) JSONHelper.fromJson(userList, new TypeToken<List<HomeUser>>() {
            }.getType());
            if (users == null) {
                return;
            }
            mUserList = new ArrayList<>();
            mUserList.addAll(users);
            String otherUserList = getArguments().getString(OTHER_USER_LIST);
            if (otherUserList == null) {
                return;
            }
            List<HomeUser> otherUsers = (List<HomeUser>) JSONHelper.fromJson(otherUserList, new TypeToken<List<HomeUser>>() {
            }.getType());
            if (otherUsers == null) {
                return;
            }
            mOtherUserList = new ArrayList<>();
            mOtherUserList.addAll(otherUsers);
            // Admins sort ahead; since Collections.sort is stable and two non-admins compare as 0,
            // non-admins keep their given order.
            Collections.sort(mUserList, new Comparator<HomeUser>() {
                @Override
                public int compare(HomeUser o1, HomeUser o2) {
                    if (o1.isAdmin()) {
                        return -1;
                    } else if (o2.isAdmin()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            mUserAdapter = new AssignBelongUserNewAdapter();

            // Admins are dropped, so they never appear as rows and can't be checked or unchecked.
            for (Iterator<HomeUser> iterator = mUserList.iterator(); iterator.hasNext(); ) {
                HomeUser homeUser = iterator.next();
                if (homeUser.isAdmin()) {
                    iterator.remove();
                }
            }
            // Example: two current users and three others give rows 0-1 checked and rows 2-4
            // unchecked.
            mAssignBelongUserList = new ArrayList<>();
            for (HomeUser user : mUserList) {
                mAssignBelongUserList.add(new AssignBelongUser(user, true));
            }

            for (HomeUser user : mOtherUserList) {
                mAssignBelongUserList.add(new AssignBelongUser(user, false));
            }
            mUserAdapter.setNewData(mAssignBelongUserList);
            // A tap on a row's child view flips only that row's selected flag; it does not call
            // addCheckedIndex.
            mUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    AssignBelongUser user = mUserAdapter.getItem(position);
                    if (user == null) {
                        return;
                    }
                    user.setSelected(!user.isSelected());
                }
            });

            mRecyclerView.setAdapter(mUserAdapter);
            // The empty state and hidden save button appear only when both lists are empty after
            // admins were removed.
            if (mUserList.isEmpty() && mOtherUserList.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                mInviteMember.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mToolbar.setRightItemVisibility(false);
            }
            return;
        }
        // Room mode: the device's current room is left out, so only other rooms can be picked.
        mRoomList = new ArrayList<>();
        String roomId = SmartHomeCommonUtil.getDeviceBelongRoomId(mDeviceId);
        List<SHRoom> rooms = null;
        // Installer mode reads the installer room cache; otherwise the normal room cache is used.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            rooms = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getCloneListData();
        } else {
            rooms = RoomCacheManager.getInstance().getRoomCacheHelper().getCloneListData();
        }
        if (rooms != null) {
            for (SHRoom room : rooms) {
                if (!StringUtil.equals(roomId, room.getId())) {
                    mRoomList.add(room);
                }
            }
        }
        mRoomAdapter = new AssignBelongRoomNewAdapter();
        mRoomAdapter.setNewData(mRoomList);
        mRecyclerView.setAdapter(mRoomAdapter);
        if (mRoomList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mToolbar.setRightItemVisibility(false);
        }
    }


    /**
     * Receives the presenter's answers; each success or failure hides the loading indicator shown
     * before the request.
     */
    private class DeviceShareOrUpdateRoomViewImpl extends DeviceContract.ViewImpl {
        public DeviceShareOrUpdateRoomViewImpl() {
            super(DeviceDetailBelongFragment.this);
        }

        @Override
        public void shareDevice4MultiUsers(String userId) {
            hideLoading();
            showTipMsg(CommonUtil.getString(R.string.save_completely));
            // After a successful save, the fragment closes and reports OK with no data.
            finishFragmentWithResultOK(null);
        }

        @Override
        public void updateDeviceRoom(String homeId) {
            super.updateDeviceRoom(homeId);
            hideLoading();
            // The checked index is read again here, so it must still match the room sent in
            // updateBelongRoom; the result intent carries that room's id and name.
            SHRoom room = mRoomList.get(mRoomAdapter.getCheckedIndex());
            String location = room.getName();
            // With no target fragment there is nothing to receive the result, so the screen stays
            // open.
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(ROOM_ID, room.getId());
            intent.putExtra(ROOM_NAME, location);
            finishFragmentWithResultOK(intent);
        }

        @Override
        public void onFailed(int code, String message) {
            // On failure the screen stays open and shows the server message.
            super.onFailed(code, message);
            hideLoading();
            showTipMsg(message);
        }
    }

    /**
     * 返回未选择用户列表的副本
     */
    private ArrayList<HomeUser> updateUnselectedUserList() {
        // A new list is returned so the picker can't change mOtherUserList; it is empty if
        // initData never set that list.
        ArrayList<HomeUser> users = new ArrayList<>();
        if (mOtherUserList != null) {
            users.addAll(mOtherUserList);
        }
        return users;
    }

    /**
     * 更新设备房间信息
     */
    private void updateBelongRoom() {
        // More than one checked room does nothing; none returns OK with an intent lacking ROOM_ID
        // and ROOM_NAME; exactly one sends the update, whose reply arrives in updateDeviceRoom.
        if (mRoomAdapter.getCheckedIndexs().size() > 1) {
            return;
        }
        if (mRoomAdapter.getCheckedIndexs().size() <= 0) {
            Intent intent = new Intent();
            setFragmentResultOK(intent);
        } else {
            showLoading();
            SHRoom shRoom = mRoomList.get(mRoomAdapter.getCheckedIndex());
            getPresenter().updateDeviceRoom(mDeviceId, mHomeId, shRoom.getId());
        }
    }

    /**
     * 单个取消设备授权
     */
    private void removeDeviceAuthority(HomeUser mBean) {
        showLoading();
        // Sends null as the granted list and this user's id as the only id to remove.
        getPresenter().shareDevice4MultiUsers(mHomeId, mDeviceId, null, Arrays.asList(mBean.getUserId()));
    }

    /**
     * 分享设备给多个人
     */
    private void saveDeviceAuthority() {
        showLoading();
        // Checked rows become the granted id list and unchecked rows the removed id list, both
        // sent in one request whose reply reaches shareDevice4MultiUsers.
        List<String> selectedUserIds = new ArrayList<>();
        List<String> unselectedUserIds = new ArrayList<>();
        for (HomeUser homeUser : mUserAdapter.getCheckedUsers()) {
            selectedUserIds.add(homeUser.getUserId());
        }
        for (HomeUser homeUser : mUserAdapter.getUncheckedUsers()) {
            unselectedUserIds.add(homeUser.getUserId());
        }
        getPresenter().shareDevice4MultiUsers(mHomeId, mDeviceId, selectedUserIds, unselectedUserIds);
    }
}

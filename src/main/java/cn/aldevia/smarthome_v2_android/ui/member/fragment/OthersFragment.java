/*
 * Shows one home member's page: avatar, nickname, remark and a grid of the devices shared with
 * that member. From it the viewer can set a remark, remove shared devices, assign more devices or
 * remove the member. Three flags decide which controls show and whether the shared-device list is
 * fetched: whether the viewer is looking at themselves, whether the viewer is a home admin, and
 * whether the target is an admin. User actions go to MemberPresenter, and its results come back
 * through the inner MemberViewImpl, which edits mDeviceList, notifies the adapter and reruns
 * updateDeviceListUI. State pending between a dialog and its callback is held in fields such as
 * mRemovedIndex and mRemark.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.event.UpdateRemarkEvent;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.member.adapter.ShareDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.GridLayoutManagerWrapper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives child clicks from the device grid adapter through onItemChildClick, which starts
 * removing a device.
 */
public class OthersFragment extends BaseFragment<MemberPresenter> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Argument keys read back in initView(View, Bundle); they must match the ones newInstance
     * writes.
     */
    private static final String TARGET_USER = "TARGET_USER";
    private static final String IS_SELF = "IS_SELF";
    private static final String IS_SELF_ADMIN = "IS_SELF_ADMIN";
    private static final String HOME_ID = "HOME_ID";
    /**
     * Request code passed to the device-assign screen and checked in onActivityResult before the
     * shared list is refetched.
     */
    private static final int REQUEST_CODE_ADDIGN_DEVICE = 123;
    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R2.id.tv_remark)
    TextView mTvRemark;  //备注
    @BindView(R2.id.tv_identify)
    TextView mTvIdentify;  //身份
    @BindView(R2.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.iv_set_remark)
    ImageView mIvSetRemark;  //设置备注
    @BindView(R2.id.tv_share_devices)
    TextView mTvShareDevices;  //被分享的设备
    @BindView(R2.id.tv_others_device_manager)
    TextView mTvDeviceManager;  //设备管理
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.view_others_add_device)
    CommonIconButton mVAddDevice;  //添加设备
    @BindView(R2.id.tv_others_delete_member)
    CommonIconButton mTvDeleteMember;  //移除成员
    @BindView(R2.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    private ShareDeviceNewAdapter mAdapter;
    private HomeUser mUser;
    private boolean mIsSelf;  //是否查看的自己
    private boolean mIsSelfAdmin;  //自己是否家庭管理员
    private boolean mIsAdmin;  //被查看的用户是否是家庭管理员
    /**
     * Set once a fetch result has arrived, or when no fetch is needed, so updateView can tell a
     * loaded empty list from one that has not loaded yet.
     */
    private boolean mIsLoadedDeviceList; //是否成功拉取了分享的设备列表
    /**
     * The list given to the adapter through setNewData; the presenter callbacks replace or shrink
     * it and then notify the adapter.
     */
    private List<SHBaseDevice> mDeviceList;
    private EditText mEtNickname; //用于备注别名的输入框
    private AlertDialog mSetRemarkDialog;  //设置备注的dialog
    /**
     * Index of the device picked for removal, set in onItemChildClick; -1 means none is pending,
     * and both removal callbacks reset it to -1 after applying it.
     */
    private int mRemovedIndex = -1;  //被删除设备在列表中的位置
    private String mHomeId;
    /**
     * Remark typed in the dialog, kept until the setRemark callback writes it to the cache, the
     * event and the view.
     */
    private String mRemark;
    private String mNickName;

    /**
     * Packs the target user, the two viewer flags and the home id into the fragment arguments;
     * putSerializable requires the user to be Serializable.
     */
    public static OthersFragment newInstance(HomeUser user, boolean isSelf, boolean isSelfAdmin, String homeId) {
        OthersFragment fragment = new OthersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TARGET_USER, user);
        bundle.putBoolean(IS_SELF, isSelf);
        bundle.putBoolean(IS_SELF_ADMIN, isSelfAdmin);
        bundle.putString(HOME_ID, homeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_others;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(new MemberViewImpl());
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mUser = (HomeUser) getArguments().getSerializable(TARGET_USER);
            mIsSelf = getArguments().getBoolean(IS_SELF);
            mIsSelfAdmin = getArguments().getBoolean(IS_SELF_ADMIN);
            mHomeId = getArguments().getString(HOME_ID);
        }
        mIsAdmin = mUser.isAdmin();
        initView();
    }

    @OnClick({R2.id.toolbar_left_item, R2.id.iv_set_remark, R2.id.toolbar_right_item, R2.id.view_others_add_device, R2.id.tv_others_delete_member, R2.id.tv_others_device_manager})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (getActivity() == null) {
            return;
        }
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.iv_set_remark) {
            showSetRemarkDialog();
        } else if (id == R.id.tv_others_device_manager) {
            switchManagerStatus();
        } else if (id == R.id.view_others_add_device || id == R.id.toolbar_right_item) {
            ArrayList<String> list = new ArrayList<>();
            if (mDeviceList != null && mDeviceList.size() > 0) {
                for (SHBaseDevice device : mDeviceList) {
                    list.add(device.getDeviceId());
                }
            }
            getActivityAsFragmentActivity().showHideWithTarget(this, AssignDevicesFragment.newInstance(1, mUser.getUserId(), list, mHomeId), REQUEST_CODE_ADDIGN_DEVICE);
        } else if (id == R.id.tv_others_delete_member) {
            showDeleteMemberDialog(mUser.getUserId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-cancelled result that carries data for the assign request refetches the
        // shared list; resultCode 0 is RESULT_CANCELED, so backing out changes nothing.
        if (data != null && resultCode != 0) {
            if (REQUEST_CODE_ADDIGN_DEVICE == requestCode) {
                getPresenter().getSharedDevices(mHomeId, mUser.getUserId());
            }
        }
    }

    /**
     * Asks for confirmation first. Loading shows only after confirm, and the removeMember or
     * onFailed callback hides it.
     */
    private void showDeleteMemberDialog(String userId) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.member_manager_remove_member)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().removeMember(mHomeId, userId);
                    }
                }).create().show();
    }

    /**
     * 切换编辑模式
     */
    private void switchManagerStatus() {
        // Flips the adapter's edit flag, redraws every item so each picks up the flag, then
        // switches the surrounding buttons to match.
        boolean managerStatus = !mAdapter.getEnabledEditMode();
        mAdapter.setEnableEditMode(managerStatus);
        mAdapter.notifyDataSetChanged();
        setManagerState(managerStatus);
    }

    /**
     * true enters edit mode: the manager button reads save, and the add button, toolbar right item
     * and remove-member button are hidden. false restores the manager button's look and
     * re-evaluates the role-based buttons.
     */
    private void setManagerState(boolean status) {
        if (status) {
            mTvDeviceManager.setText(R.string.save);
            mVAddDevice.setVisibility(View.GONE);
            mToolBar.setRightItemVisibility(false);
            mTvDeleteMember.setVisibility(View.GONE);

        } else {
            mTvDeviceManager.setText(R.string.common_manager);
            mTvDeviceManager.setTypeface(Typeface.DEFAULT);
            mTvDeviceManager.setTextColor(CommonUtil.getColor(R.color.color_2C2C2E));
            mTvDeviceManager.setBackground(null);

            // Reduces to: viewer is admin, target is not admin, and the page is not the viewer's
            // own. For an admin viewing a plain member, !(false||false||false) is true; any self
            // view gives false. Remove-member also needs the switch read by
            // isHomeDisableRemoveMember to be off.
            if (!(mIsSelf || mIsAdmin || !mIsSelfAdmin)) {
                //如果自己是管理员，并且查看的是其他非管理员，才允许移除成员
                if (!SmartHomeCommonUtil.isHomeDisableRemoveMember()) {
                    mTvDeleteMember.setVisibility(View.VISIBLE);
                }
                mToolBar.setRightItemVisibility(true);
            } else {
                mTvDeleteMember.setVisibility(View.GONE);
                mVAddDevice.setVisibility(View.GONE);
                mToolBar.setRightItemVisibility(false);
            }
        }
    }

    /**
     * 更新共享给别人的设备列表状态
     */
    private void updateDeviceListUI(int size) {
        // Marks the list as loaded, then shows the empty state or the list depending on size.
        mIsLoadedDeviceList = true;
        if (size <= 0) {
            if (mTvDeviceManager.getVisibility() == View.VISIBLE) {
                // INVISIBLE rather than GONE keeps the manager button's space in the layout while
                // there is nothing to manage.
                mTvDeviceManager.setVisibility(View.INVISIBLE);
            }
            // STATE_DEFAULT_NO_ACTION is the "no data" empty state registered in initView.
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
        } else {
            // Hidden when the target is an admin, or when the viewer is neither admin nor self; an
            // admin viewing a plain member with 3 devices sees it.
            if (mIsAdmin || !(mIsSelfAdmin || mIsSelf)) {
                mTvDeviceManager.setVisibility(View.GONE);
            } else {
                if (mTvDeviceManager.getVisibility() != View.VISIBLE && !mIsAdmin) {
                    mTvDeviceManager.setVisibility(View.VISIBLE);
                }
            }
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callbacks; each one hides the loading that was shown before its request.
     */
    private class MemberViewImpl extends MemberContract.ViewImpl {

        public MemberViewImpl() {
            super(OthersFragment.this);
        }

        @Override
        public void modifyDeviceAuthorities(String deviceId) {
            hideLoading();
            CustomerToast.getInstance(getContext()).showShortToast(R.string.member_manager_remove_device_success);
            // A success with no pending index only shows the toast and leaves the list unchanged.
            if (mRemovedIndex == -1) {
                return;
            }
            mDeviceList.remove(mRemovedIndex);
            mAdapter.notifyItemRemoved(mRemovedIndex);
            mRemovedIndex = -1;
            updateDeviceListUI(mDeviceList.size());
            // Removing the last device toggles edit mode through switchManagerStatus, so the
            // buttons are reset for an empty list.
            if (mDeviceList.isEmpty()) {
                switchManagerStatus();//编辑模式切换
            }
        }

        @Override
        public void setRemark(String result) {
            hideLoading();
            CustomerToast.getInstance(getContext()).showShortToast(R.string.member_manager_modify_remark_success);
            // Updates the cached home member if it exists, then posts the change so other screens
            // holding this member can refresh.
            HomeUser member = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeMember(mUser.getUserId());
            if (member != null) {
                member.setRemark(mRemark);
            }
            EventBus.getDefault().post(new UpdateRemarkEvent(mUser.getUserId(), mRemark));
            mTvRemark.setText(mRemark);
            mTvNickname.setVisibility(View.VISIBLE);
            mTvNickname.setText(mNickName);
        }

        @Override
        public void getSharedDevices(List<SHBaseDevice> devices) {
            // Replaces the whole list with the fetched devices; clear then addAll keeps the same
            // list object that was given to the adapter.
            super.getSharedDevices(devices);
            hideLoading();
            mDeviceList.clear();
            mDeviceList.addAll(devices);
            mAdapter.notifyDataSetChanged();
            updateDeviceListUI(devices.size());
        }

        @Override
        public void modifyDeviceSelf(String result) {
            // Used when viewers remove devices from themselves; unlike modifyDeviceAuthorities, an
            // emptied list does not toggle edit mode.
            super.modifyDeviceSelf(result);
            hideLoading();
            CustomerToast.getInstance(getContext()).showShortToast(R.string.member_manager_remove_device_success);
            if (mRemovedIndex == -1) {
                return;
            }
            mDeviceList.remove(mRemovedIndex);
            mAdapter.notifyItemRemoved(mRemovedIndex);
            mRemovedIndex = -1;
            updateDeviceListUI(mDeviceList.size());
        }

        @Override
        public void removeMember(String result) {
            super.removeMember(result);
            hideLoading();
            showTipMsg(getString(R.string.home_manager_remove_member_success));
            finishFragment();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            super.onFailed(errorCode, errorMsg);
            hideLoading();
            showTipMsg(errorMsg);
        }
    }

    /**
     * Sets up the empty states, avatar, grid and adapter. It then either fetches the shared list
     * or marks it loaded, and finally applies role-based visibility through updateView.
     */
    private void initView() {
        // Two custom empty-view states: STATE_DEFAULT_NO_ACTION for no shared devices,
        // STATE_DEFAULT_TIP for no permission to view them. Use the same ids in changedState.
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION
                , CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.drawable.img_empty_nor))
                .addState(CommonEmptyView.STATE_DEFAULT_TIP
                        , CommonEmptyView.State.createNoActionState(getActivity(), R.string.member_manager_no_authority, R.drawable.img_empty_nor));

        ImageLoaderUtil.loadCircleImage(mUser.getAvatar(), new RequestOptions().placeholder(R.drawable.img_head_nor), mIvAvater);

        mDeviceList = new ArrayList<>();
        mAdapter = new ShareDeviceNewAdapter();
        mAdapter.setNewData(mDeviceList);
        // Two-column grid with 4dp of horizontal spacing between items.
        mRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        int space = CommonUtil.getDimenAsPx(getActivity(), R.dimen.dp_4);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space, 0));
        mAdapter.setOnItemChildClickListener(this);
        //查看的是管理员，并且自己是管理员时，不需要拉取设备分享给他的列表
        if ((!mIsSelfAdmin || mIsAdmin) && !mIsSelf) {
            mIsLoadedDeviceList = true;
        } else {
            showLoading();
            getPresenter().getSharedDevices(mHomeId, mUser.getUserId());
        }
        updateView();
    }

    /**
     * 更新UI状态
     */
    private void updateView() {
        //如果自己是管理员，并且查看的是其他非管理员，才允许移除成员
        if (!(mIsSelf || mUser.isAdmin() || !mIsSelfAdmin)) {
            if (!SmartHomeCommonUtil.isHomeDisableRemoveMember()) {
                mTvDeleteMember.setVisibility(View.VISIBLE);
            }
        }
        mNickName = CommonUtil.getUserNickName(mUser.getNickname(), mUser.getPhone());
        // The remark text is replaced only when the user has one, so the layout's own text stays
        // otherwise; the nickname is built from nickname and phone.
        if (!TextUtils.isEmpty(mUser.getRemark())) {
            mTvRemark.setText(mUser.getRemark());
        }
        mTvNickname.setVisibility(View.VISIBLE);
        mNickName = CommonUtil.getUserNickName(mUser.getNickname(), mUser.getPhone());
        mTvNickname.setText(mNickName);

        //分享成员时，管理员可以查看所有分享的信息，非管理员只能查看自己被分享的信息
        if (mIsSelf) {
            // Own page: remark editing is hidden and the buttons are put in the non-edit state.
            hideSetRemark();
            setManagerState(false);
        } else {
            if (!mIsSelfAdmin) {
                // A non-admin viewer looking at someone else gets the no-authority state and no
                // list controls.
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_TIP).setVisibility(View.VISIBLE);
                hideDeviceList();
            } else {
                if (mIsAdmin) {
                    // An admin viewing another admin is treated the same way.
                    mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_TIP).setVisibility(View.VISIBLE);
                    hideDeviceList();
                    //自己是管理员，查看的是其他普通成员，并且没有被分享
                } else if (mDeviceList.isEmpty() && mIsLoadedDeviceList) {
                    // Shows the no-data state only when the fetch has already finished empty;
                    // otherwise updateDeviceListUI sets the state when the result arrives.
                    mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void hideSetRemark() {
        mTvRemark.setVisibility(View.GONE);
        mIvSetRemark.setVisibility(View.GONE);
    }

    private void hideDeviceList() {
        mToolBar.setRightItemVisibility(false);
        mTvDeviceManager.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mVAddDevice.setVisibility(View.GONE);
        mTvDeleteMember.setVisibility(View.GONE);
    }

    private void showSetRemarkDialog() {
        // Builds the dialog once and reuses it with the same input field, so earlier text stays
        // between openings.
        if (mSetRemarkDialog == null) {
            View inflate = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            mEtNickname = inflate.findViewById(R.id.et_name);
            mSetRemarkDialog = new AlertDialog.Builder(getActivity(), R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.update_remark)
                    .setView(inflate)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, null)
                    .create();
        }
        mSetRemarkDialog.show();
        // Set after show() because the dialog's buttons exist only then. Replacing the listener
        // keeps the dialog open on invalid input instead of closing it automatically.
        mSetRemarkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = mEtNickname.getText().toString();
                // Empty text, or text flagged by InputVerifyUtil.hasSpecialCode, shows a tip and
                // leaves the dialog open.
                if (TextUtils.isEmpty(remark)) {
                    showTipMsg(R.string.please_set_remark);
                    return;
                }
                if(InputVerifyUtil.hasSpecialCode(remark)) {
                    showTipMsg(R.string.remark_not_allow_special);
                    return;
                }
                mSetRemarkDialog.dismiss();
                // Stored before the request so the setRemark callback can apply it.
                mRemark = remark;
                showLoading();
                getPresenter().setRemark(mHomeId, mUser.getUserId(), remark);
            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDeviceList; the chosen index is kept for the removal callback.
        SHBaseDevice deviceEntity = mDeviceList.get(position);
        if (deviceEntity != null) {
            mRemovedIndex = position;
            showDeleteDeviceDialog(deviceEntity.getDeviceId());
        }
    }

    private void showDeleteDeviceDialog(final String deviceId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(R.string.member_manager_remove_device_authority)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        // Viewers removing a device from themselves send just its id; otherwise
                        // the full authority list for the target is sent.
                        if (mIsSelf) {
                            List<String> deviceIds = new ArrayList<>();
                            deviceIds.add(deviceId);
                            getPresenter().modifyDeviceSelf(mHomeId, deviceIds);
                        } else {
                            List<SHDeviceAuthority> authorities = new ArrayList<>();
                            // Every listed device is included: the chosen one gets "HID" and the
                            // rest get "RW". For devices A and B with B chosen, the list is [A:RW,
                            // B:HID].
                            for (SHBaseDevice device : mDeviceList) {
                                SHDeviceAuthority authority;
                                String authorityType = "RW";
                                if (TextUtils.equals(deviceId, device.getDeviceId())) {
                                    authorityType = "HID";
                                }
                                authority = new SHDeviceAuthority(device.getDeviceId(), authorityType);
                                authorities.add(authority);
                            }
                            getPresenter().modifyDeviceAuthorities(mHomeId, mUser.getUserId(), false, authorities);
                        }
                    }
                })
                .create().show();
    }
}

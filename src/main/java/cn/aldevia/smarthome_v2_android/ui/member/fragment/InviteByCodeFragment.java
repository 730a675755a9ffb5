/*
 * Shows a QR code that invites someone into a home with read-write access to a chosen set of
 * devices. Each time the fragment resumes, it builds the code from the home already loaded or
 * first fetches the home through InviteMemberPresenter. The presenter answers in
 * InviteByCodeViewImpl, which draws the returned bitmap or switches to an empty view with a retry
 * action. While its view exists, the fragment listens for sticky HomeMemberChangedEvent posts and
 * moves on to InviteSuccessFragment when a member joins the matching home.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.HomeMemberChangedEvent;
import cn.aldevia.smarthome_v2_android.ui.member.contract.InviteMemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.InviteMemberPresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteByCodeFragment extends BaseFragment<InviteMemberPresenter> {
    /**
     * Argument key for the device ids; the home id uses the literal "homeId" in both newInstance
     * and initView.
     */
    private static final String DEVICE_ID_LIST = "deviceIdList";
    private static final String TYPE_IDENTIFY = "typeIdentify";
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.group_invite_code)
    Group mGroupView;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_invite_code_switch_phone_invite)
    TextView mTvPhoneInvite;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    private ArrayList<String> mDeviceIds;
    /**
     * Home loaded by the presenter; null until the first showTargetHomeInfo, and set back to null
     * if that call gets no home.
     */
    private SHHome mHome;
    private String mHomeId;

    /**
     * Stores the device ids and home id in the arguments for initView.
     */
    public static InviteByCodeFragment newInstance(ArrayList<String> deviceIds, String homeId) {
        InviteByCodeFragment fragment = new InviteByCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(DEVICE_ID_LIST, deviceIds);
        bundle.putString("homeId", homeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_by_code;
    }

    @Override
    protected InviteMemberPresenter createPresenter() {
        return new InviteMemberPresenter(new InviteByCodeViewImpl());
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Without arguments, the toolbar setup, the empty view setup and the event registration
        // are all skipped.
        if (getArguments() == null) {
            return;
        }
        mDeviceIds = getArguments().getStringArrayList(DEVICE_ID_LIST);
        mHomeId = getArguments().getString("homeId");
        mToolbar.setCenterText(R.string.invite_member_title);
        int drawableId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");
        // A tap on the empty view's action fetches the home again.
        mEmptyView.registerClickView(1).setEmptyImage(drawableId)
                .setEmptyText(R.string.load_failed).
                setActionLightStyle().
                setLargetActionVisibility(View.GONE).
                setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int position, int viewType) {
                        getHomeInfo();
                    }
                });
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; because the subscription is sticky, the last matching event is delivered as soon
        // as registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests a fresh QR code.
        if (mHome != null) {
            createQrCode(mHome);
        } else {
            getHomeInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void getHomeInfo() {
        showLoading();
        // The result comes back in InviteByCodeViewImpl.showTargetHomeInfo, or in onFailed.
        getPresenter().getHomeInfo(mHomeId);
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_invite_code_switch_phone_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                finishFragment();
                break;
            case R.id.toolbar_right_item:
                // The right toolbar item is bound but does nothing.
                break;
            case R.id.tv_invite_code_switch_phone_invite:
                // Only the device ids are passed on; the phone invite screen does not get the home
                // id from this call.
                getActivityAsFragmentActivity().showHideFragment(InviteByPhoneFragment.newInstance(mDeviceIds));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void addHomeMemberEvent(HomeMemberChangedEvent event) {
        if (getActivity() != null) {
            if (getActivityAsFragmentActivity().getCurrentFragment() instanceof InviteByCodeFragment) {
                // Compares with the invited home's id, not the current home id.
                if ("add".equals(event.type) && TextUtils.equals(event.home_id, mHome != null ? mHome.getId() : mHomeId)) {
                    getActivityAsFragmentActivity().showHideFragment(InviteSuccessFragment.newInstance("成员已接收您的邀请, 成功加入您的家庭", 6));
                    EventBus.getDefault().removeStickyEvent(event);
                }
            }
        }
    }

    private void createQrCode(SHHome home) {
        // Shows the code area and hides the empty view before the request, which clears a previous
        // failure state.
        mGroupView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        String homeId = home.getId();
        String homeName = home.getName();
        // Every chosen device gets RW; for example, ids [a, b] become [(a, RW), (b, RW)].
        List<SHDeviceAuthority> deviceAuthorities = new ArrayList<>();
        for (String deviceId : mDeviceIds) {
            deviceAuthorities.add(new SHDeviceAuthority(deviceId, "RW"));
        }
        showLoading();
        // The bitmap arrives in inviteByQrCode, and an error arrives in onFailed.
        getPresenter().inviteByQrCode((AppCompatActivity) getActivity(), homeId, homeName, 3, "HID", false, deviceAuthorities);
    }

    private class InviteByCodeViewImpl extends InviteMemberContract.ViewImpl {
        public InviteByCodeViewImpl() {
            super(InviteByCodeFragment.this);
        }

        @Override
        public void inviteByQrCode(Bitmap bitmap) {
            hideLoading();
            // Skips drawing once the fragment is detached from its activity.
            if (!isDetached()) {
                Glide.with(mIvCode).load(bitmap).into(mIvCode);
            }
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            hideLoading();
            // Swaps the code area for the empty view, whose action retries through getHomeInfo;
            // errCode and errMsg are not displayed.
            mGroupView.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showTargetHomeInfo(SHHome home) {
            mHome = home;
            if (home != null) {
                createQrCode(home);
            } else {
                // A null home is handled like a failure and switches to the empty view.
                onFailed(0, "加载失败");
            }
        }
    }
}

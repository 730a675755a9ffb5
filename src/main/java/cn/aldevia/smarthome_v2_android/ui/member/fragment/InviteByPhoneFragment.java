/*
 * Lets the user invite someone to the current home by phone number, passing along the device ids
 * given in the fragment arguments. The invite button stays disabled until the phone field holds
 * text. A click trims and validates the number, shows loading and asks the presenter to send the
 * invitation for the current home id. Results come back through the inner view class, which hides
 * loading and then either opens the success page or shows the failure message. The toolbar back
 * item closes the fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ui.member.contract.InviteMemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.InviteMemberPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称:手机号邀请
 */
public class InviteByPhoneFragment extends BaseFragment<InviteMemberPresenter> {
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.btn_invite)
    CommonIconButton mBtnInvite;

    /**
     * Read from the arguments in initView and forwarded unchanged to the presenter; stays null if
     * initView returns early.
     */
    private List<String> mDeviceIds;

    private static final String DEVICE_ID = "deviceIds";

    /**
     * Stores the list under DEVICE_ID, the same key initView reads it back with.
     */
    public static InviteByPhoneFragment newInstance(ArrayList<String> deviceIds) {
        InviteByPhoneFragment fragment = new InviteByPhoneFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(DEVICE_ID, deviceIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_by_phone;
    }

    @Override
    protected InviteMemberPresenter createPresenter() {
        // The presenter reports to the inner view class, so its callbacks land back on this
        // fragment.
        return new InviteMemberPresenter(new InviteByPhoneViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments it returns before the button is disabled, so the button keeps its
        // layout state and mDeviceIds stays null.
        if (getArguments() == null) {
            return;
        }
        mDeviceIds = getArguments().getStringArrayList(DEVICE_ID);
        if ("APP_PROJECT_BUSINESS".equals(SmartHomeApplication.getSmartHomeConfig().getAppProjectName())) {
            //企业版本
            mBtnInvite.setTextColor(Color.WHITE);
        }
        // Starts disabled; onTextChanged enables it once the field holds any text.
        mBtnInvite.setEnabled(false);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbar_left_item, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                finishFragment();
                break;
            case R.id.btn_invite:
                invite();
                break;
        }
    }

    private void invite() {
        String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        // The button only checks for non-empty text, so a field of spaces can enable it; here the
        // trimmed value is what gets validated.
        if (!InputVerifyUtil.matchesPhoneNumber(phoneNumber)) {
            showTipMsg(getString(R.string.please_input_validate_phone));
            return;
        }
        // Loading is shown before the request, and both result callbacks below hide it again.
        showLoading();
        getPresenter().inviteByPhone(homeId, phoneNumber, mDeviceIds);
    }

    @SuppressLint("NonConstantResourceId")
    @OnTextChanged(R.id.et_phone_number)
    public void onTextChanged(CharSequence s) {
        // Enables on any text at all; validity is only checked in invite().
        mBtnInvite.setEnabled(!TextUtils.isEmpty(s));
    }

    /**
     * Each override calls super first, so the base handling runs before this fragment's own
     * reaction.
     */
    private class InviteByPhoneViewImpl extends InviteMemberContract.ViewImpl {
        InviteByPhoneViewImpl() {
            super(InviteByPhoneFragment.this);
        }

        @Override
        public void inviteByPhone(String phoneNumber) {
            super.inviteByPhone(phoneNumber);
            InviteByPhoneFragment.this.hideLoading();
            // The second argument, 3, is the success page's countdown in seconds.
            InviteByPhoneFragment.this.getActivityAsFragmentActivity()
                    .showHideFragment(InviteSuccessFragment.newInstance("已发送邀请等待对方确认", 3));
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            InviteByPhoneFragment.this.hideLoading();
            InviteByPhoneFragment.this.showTipMsg(msg);
        }
    }
}

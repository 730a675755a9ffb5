/*
 * Builds and drives the login screen: it binds widgets from the activity_login layout, shapes the
 * account field by the configured account type, and decides when the login button can be pressed.
 * initPageAction must run before initView, since initView reads the account and logout reason
 * stored there. Two flags, inputEnable from the input checks and protocolChecked from the
 * agreement checkbox, both have to be true for the button to be enabled. User actions go back to
 * the host through ILoginPageAction: password login, register, reset password, SMS login and
 * third-party login ways. The last two, and guest login, are refused with a tip while the protocol
 * checkbox is unchecked.
 */
package cn.aldevia.login.view.display;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.PhoneTextWatcher;
import cn.aldevia.base.widgets.VerticalDividerItemDecoration;
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.lib.android.core.XCoreFragment;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.LoginConfig;
import cn.aldevia.login.R;
import cn.aldevia.login.adapter.LoginWayAdapter;
import cn.aldevia.login.bridge.ILoginWayProvider;
import cn.aldevia.login.databinding.ActivityLoginBinding;
import cn.aldevia.login.displayinterface.login.ILoginPageAction;
import cn.aldevia.login.displayinterface.login.ILoginPageDisplay;
import cn.aldevia.login.model.LoginWay;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;

import com.berwin.cocoadialog.CocoaDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面参考样例
 * <br/>
 */
public class DisplayLoginPage extends AbsBaseFragmentPageDisplay<ILoginPageAction> implements ILoginPageDisplay {

    ImageView mIvIcon;
    TextView mTvAppName;
    TextInputLayout mTilAccount;
    ClearEditText mEtAccount;
    EditText mEtPassword;
    CommonIconButton mBtnLogin;
    TextView mTvLoginSms;
    TextView mTvRegister;
    TextView mTvForgetPassword;

    CheckBox mCbProtocol;
    TextView mTvProtocol;
    private XCoreFragment<AbsAppContext> mAppGuestEnterFragment;//路人模块的fragment
    View groupRegister;
    View groupOtherLoginWays;
    RecyclerView rvOtherLoginWay;

    /**
     * Never null after initPageAction, so setText and the cursor placement in initComponentView
     * can use it directly.
     */
    private String mAccount = "";
    private XLinkUserListener.LogoutReason mLogoutReason;
    /**
     * Keeps the currently shown logout alert so that a newer logout reason can dismiss it before
     * showing its own.
     */
    private CocoaDialog mDialog;
    /**
     * Set by the input checks in initButtonEnableValidSetting, or forced to true by the
     * always-enable flag.
     */
    private boolean inputEnable = false;
    private boolean protocolChecked = false;

    @Override
    public void initPageAction(ILoginPageAction pageAction, Bundle bundle) {
        super.initPageAction(pageAction, bundle);
        if (bundle != null) {
            // A missing reason stays null, and setUserLogout then shows nothing.
            mLogoutReason = (XLinkUserListener.LogoutReason) bundle.getSerializable("KEY_LOGOUT_REASON");
            mAccount = bundle.getString("KEY_ACCOUNT");
            mAccount = mAccount == null ? "" : mAccount;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Context context, Fragment pageFragment, View contentView) {
        super.initView(context, pageFragment, contentView);

        ActivityLoginBinding binding = ActivityLoginBinding.bind(contentView);
        mIvIcon = binding.ivLoginIcon;
        mTvAppName = binding.tvLogin;
        mTilAccount = binding.tilAccount;
        mEtAccount = binding.etAccount;
        mEtPassword = binding.etPassword;
        mBtnLogin = binding.btnLogin;
        mTvLoginSms = binding.tvLoginSms;
        mTvRegister = binding.tvRegister;
        mTvForgetPassword = binding.tvForgetPassword;
        groupRegister = binding.groupRegister;
        groupOtherLoginWays = binding.groupOtherLoginWays;
        rvOtherLoginWay = binding.rvLoginOtherLoginWay;
        mTvProtocol = binding.tvProtocol;
        mCbProtocol = binding.cbProtocol;
        // Seeded from the checkbox's initial state because the change listener only fires on later
        // toggles.
        protocolChecked = mCbProtocol.isChecked();
        mCbProtocol.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        mCbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            protocolChecked = isChecked;
            // Each toggle recomputes the button state together with the current inputEnable value.
            updateLoginBenEnable();
        });

        binding.btnGuestLogin.setOnClickListener(__ -> {
            // 判断用户是否已选择同意服务协议和隐私协议
            if (mCbProtocol.isChecked()) {
                // The guest fragment is looked up further down in this method, but clicks can only
                // arrive after initView returns, so by then it has been resolved or is null.
                if (mAppGuestEnterFragment != null) {
                    mAppGuestEnterFragment.commitMyself(getPageFragment().getActivity());
                }
            } else {
                getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.please_check_protocol));
            }
        });

        // The route lookup gives null when the guest module is absent, and the guest button is
        // then hidden.
        mAppGuestEnterFragment = (XCoreFragment<AbsAppContext>) XRouter.build("/FragmentAppGuestEnter/AppGuestEnterFragment")
                .navigation(getPageContext());
        // 若路人模块fragment不存在，则隐藏路人按钮
        binding.btnGuestLogin.setVisibility(mAppGuestEnterFragment == null ? View.GONE : View.VISIBLE);


        setServerProtocolText();
        // Shows the kick-off or token-expired alert for the reason passed in through the fragment
        // arguments, if any.
        setUserLogout(mLogoutReason);
        initComponentView();
        initLoginAccountOptionalSelection();
        initButtonEnableValidSetting();

        initRegisterEntrance();
        initLoginWayRecycleView();


    }


    /**
     * 设置服务协议和隐私政策文字样式
     */
    private void setServerProtocolText() {
        // The callback receives the clicked protocol URL and picks the page title by comparing it
        // with the two configured URLs: a match on APP_SERVER_PROTOCOL_URL gives the
        // server-protocol title, a match on APP_PRIVATE_PROTOCOL_URL the privacy title, and any
        // other URL opens with an empty title.
        ViewUtil.setServerProtocolLogin(getPageContext(), mTvProtocol, sCheckUrl -> {
            String protocolUrl = BaseApplication.getInstance().getAppConfig()
                    .getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
            String privateUrl = BaseApplication.getInstance().getAppConfig()
                    .getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");
            String title = "";
            if (TextUtils.equals(protocolUrl, sCheckUrl)) {
                title = getPageContext().getString(R.string.about_server_protocol);
            } else if (TextUtils.equals(privateUrl, sCheckUrl)) {
                title = getPageContext().getString(R.string.about_privacy_protocol);
            }


            new H5PageBuilder()
                    .setFixTitle(title)
                    .setShowTitle(true)
                    .setUrl(sCheckUrl)
                    .launchPage(getPageContext());

        });
    }


    @Override
    public void setUserLogout(XLinkUserListener.LogoutReason reason) {
        if (reason == null) {
            return;
        }

        // Only SINGLE_SIGN_KICK_OFF and TOKEN_EXPIRED produce a dialog; any other reason falls
        // through and nothing is shown.
        switch (reason) {
            case SINGLE_SIGN_KICK_OFF:{
                // Dismissing any alert still showing first keeps at most one logout alert on
                // screen.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                mDialog = DialogUtil.alert(getPageContext(),
                        R.string.alert,
                        R.string.kick_off,
                        R.string.ensure, false);
                mDialog.show();
                break;
            }
            // token 过期的逻辑
            case TOKEN_EXPIRED: {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                mDialog = DialogUtil.alert(getPageContext(),
                        R.string.alert,
                        R.string.token_expired,
                        R.string.ensure, false);
                mDialog.show();
                break;
            }
        }
    }

    private void initComponentView() {

        // 账号类型：1 为手机号，2 为邮箱，其他为普通账号
        int accountType = LoginApplication.getLoginConfig().getAccountType();
        if (accountType == 1) {
            // Phone accounts are formatted with spaces by PhoneTextWatcher, which is why
            // getAccount strips spaces before any check or login call.
            mEtAccount.addTextChangedListener(new PhoneTextWatcher(mEtAccount));
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            mEtAccount.setHint(CommonUtil.getString(R.string.hint_login_with_phone));
            ViewUtil.setEditTextCheckPhoneValidIfLoseFocus(mTilAccount, mEtAccount);
        } else if (accountType == 2) {
            mEtAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEtAccount.setHint(R.string.hint_login_with_email);
            // Email accounts are capped at 30 characters.
            mEtAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            mEtAccount.setHint(R.string.hint_login_with_account);
            // An empty filter array clears any length limit set earlier.
            mEtAccount.setFilters(new InputFilter[]{});
        }

        ViewUtil.setViewStatusBarHeightMargin(mTvLoginSms);
        ViewUtil.setDefaultEditTextDrawableColorTint(mEtAccount, mEtPassword);
        ViewUtil.setDefaultPasswordFilter(mEtPassword);
        mEtAccount.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT));
        mTvAppName.setText(R.string.login_welcome);
        mEtAccount.setText(mAccount);
        // Puts the cursor at the end of the trimmed text; the trimmed length never exceeds the
        // full length, so the index stays in range, e.g. "abc " places it at 3.
        mEtAccount.setSelection(mEtAccount.getText().toString().trim().length());
        mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());

        // These watchers clear the error highlight that isInputValid sets with setSelected(true)
        // as soon as the field is edited.
        mEtAccount.addTextChangedListener(new EditTextWatcher(mEtAccount));
        mEtPassword.addTextChangedListener(new EditTextWatcher(mEtPassword));

        // 读取配置表填充app_icon
        int flag = LoginApplication.getLoginConfig().getLoginFlag();
        // The app icon replaces the welcome text only when the display-icon flag is set and the
        // layout contains the icon view.
        if (CommonUtil.containsFlag(flag, LoginConfig.Builder.FLAG_ENTRANCE_DISPLAY_ICON) && mIvIcon != null) {
            int drawableId = BaseApplication.getInstance().getAppConfig().getAppIcon();
            mIvIcon.setImageResource(drawableId);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvAppName.setVisibility(View.GONE);
        }

        // One listener serves all four clickable views and tells them apart by view id in onClick.
        ViewOnClickListener listener = new ViewOnClickListener();
        mTvLoginSms.setOnClickListener(listener);
        mTvRegister.setOnClickListener(listener);
        mTvForgetPassword.setOnClickListener(listener);
        mBtnLogin.setOnClickListener(listener);
    }

    /**
     * 完成登录账号输入选项设置
     */
    private void initLoginAccountOptionalSelection() {
        // Saved login accounts are run through appendPhoneWithSpace into a shared builder, written
        // back into the array, and the builder is emptied before the next entry so texts do not
        // run together.
        final String[] optionalAccounts = XLinkAgent.getInstance().getUserManager().getLoginAccountsArray().toArray(new String[0]);
        final StringBuilder builder = new StringBuilder(20);
        for (int i = 0; i < optionalAccounts.length; i++) {
            CommonUtil.appendPhoneWithSpace(builder, optionalAccounts[i]);
            optionalAccounts[i] = builder.toString();
            builder.delete(0, builder.length());
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getPageContext(), android.R.layout.simple_list_item_1, optionalAccounts);
        mEtAccount.setDropDownBackgroundDrawable(CommonUtil.getDrawable(R.drawable.smart_home_shape_bg_corner_white));
        mEtAccount.setAdapter(adapter);
        // The saved-account dropdown only appears after at least two characters are typed.
        mEtAccount.setThreshold(2);
    }

    private void updateLoginBenEnable() {
        mBtnLogin.setEnabled(inputEnable && protocolChecked);
    }


    private void initButtonEnableValidSetting() {
        // 若无需密码，则可直接点击登录
        int flag = LoginApplication.getLoginConfig().getLoginFlag();
        // With the always-enable flag the input watcher is never installed, but the button still
        // stays disabled until the protocol checkbox is checked.
        if (CommonUtil.containsFlag(flag, LoginConfig.Builder.FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE)) {
            inputEnable = true;
            updateLoginBenEnable();
            return;
        }

        final ButtonEnableUtil util = new ButtonEnableUtil();
        util.addEditText(mEtAccount, mEtPassword);
        util.setListener(enable -> {
            // Reset on each callback so a stale true from an earlier valid input cannot keep the
            // button enabled.
            inputEnable = false;
            // The button is enabled only with a password of at least 6 characters. Phone accounts
            // also need exactly 11 digits once spaces are removed, for example "138 0000 0000"
            // gives 11. Email accounts must match the email check. Plain accounts need no format
            // check.
            if (enable && getPassword().length() >= 6) {
                // 验证账号格式
                int accountType = LoginApplication.getLoginConfig().getAccountType();
                if (accountType == 1) {
                    if (getAccount().length() == 11) {
                        inputEnable = true;
                    }
                } else if (accountType == 2) {
                    if (InputVerifyUtil.matchesEmail(getAccount())) {
                        inputEnable = true;
                    }
                } else {
                    inputEnable = true;
                }
            }

            updateLoginBenEnable();
        });
    }


    private void initRegisterEntrance() {
        int flag = LoginApplication.getLoginConfig().getLoginFlag();

        // The register entrance is hidden only when the hide-register flag is set and the layout
        // contains the group.
        if (CommonUtil.containsFlag(flag, LoginConfig.Builder.FLAG_ENTRANCE_HIDE_REGISTER)) {
            if (groupRegister != null) {
                groupRegister.setVisibility(View.GONE);
            }
        }
    }

    private void initLoginWayRecycleView() {
        // Layouts without the other-login-ways views skip this setup entirely.
        if (groupOtherLoginWays == null
                || rvOtherLoginWay == null) {
            return;
        }
        List<LoginWay> api3rdLoginConfig = getPageAction().getLoginWayItems();
        // Null or empty config from the host hides the whole group.
        if (CommonUtil.isCollectionEmpty(api3rdLoginConfig)) {
            groupOtherLoginWays.setVisibility(View.GONE);
            return;
        }
        LoginWayAdapter adapter = new LoginWayAdapter();
        adapter.setNewData(filterLoginWay(api3rdLoginConfig));
        adapter.setOnItemClickListener((mAdapter, __, position) -> {
            // 判断用户是否已选择同意服务协议和隐私协议
            if (!mCbProtocol.isChecked()) {
                getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.please_check_protocol));
                return;
            }
            ILoginWayProvider loginWayProvider = LoginApplication.getLoginConfig().getLoginWayProvider();
            if (loginWayProvider != null) {
                // 设置来源输入框的账号，用于相关功能信息的预填写
                loginWayProvider.setInputAccount(getAccount());
                // A false return means no handler took the chosen login way, and an
                // operation-not-supported tip is shown.
                boolean success = BaseApplication.getInstance().interruptConfigHandlerIfNeed(
                        loginWayProvider, getPageContext(), null, (LoginWay) mAdapter.getItem(position), null);
                if (!success) {
                    getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.operation_not_supported));
                }
            }
        });
        // The divider only adds spacing between horizontal items: its size comes from the dp_20
        // dimension and its color value is 0.
        int decorationSize = (int) CommonUtil.getDimenAsDp(R.dimen.dp_20);
        int onColor = 0;
        VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(getPageContext()).color(onColor).size(decorationSize).build();
        rvOtherLoginWay.setLayoutManager(new LinearLayoutManager(getPageContext(), RecyclerView.HORIZONTAL, false));
        rvOtherLoginWay.addItemDecoration(itemDecoration);
        rvOtherLoginWay.setAdapter(adapter);
        groupOtherLoginWays.setVisibility(View.VISIBLE);
    }

    /**
     * 过滤没有客户端而（默认）无法使用的登录方式
     */
    private List<LoginWay> filterLoginWay(List<LoginWay> loginways) {
        ArrayList<LoginWay> newLoginWays = new ArrayList<>();
        for (LoginWay loginWay : loginways) {
            // Each of the three named platforms is kept only if its client package is installed;
            // continue skips the add, while any other platform always stays.
            switch (loginWay.platform) {
                case "PLATFORM_QQ":
                    // QQ 客户端未安装时移除显示
                    if (!XAppUtils.isInstallApp("com.tencent.mobileqq")) {
                        continue;
                    }
                    break;
                case "PLATFORM_ALIPAY":
                    // 支付宝客户端未安装时移除显示
                    if (!XAppUtils.isInstallApp("com.eg.android.AlipayGphone")) {
                        continue;
                    }
                    break;
                case "PLATFORM_WECHAT":
                    // 微信客户端未安装时移除显示
                    if (!XAppUtils.isInstallApp("com.tencent.mm")) {
                        continue;
                    }
                    break;
                default:
                    break;
            }
            newLoginWays.add(loginWay);
        }
        return newLoginWays;
    }

    /**
     * 输入有效性检查
     *
     * @return true 代表有效，反之无效
     */
    private boolean isInputValid() {
        boolean isMatch = false;
        int errorTip = 0;
        int accountType = LoginApplication.getLoginConfig().getAccountType();
        // Plain accounts skip the format check; phone and email accounts are matched against their
        // own pattern, each with its own error tip.
        if (accountType == 1) {
            // 判断手机格式是否合法
            isMatch = InputVerifyUtil.matchesPhoneNumber(getAccount());
            errorTip = R.string.account_error;
        } else if (accountType == 2) {
            // 判断邮箱格式是否合法
            isMatch = InputVerifyUtil.matchesEmail(getAccount());
            errorTip = R.string.account_invalid_email;
        } else {
            isMatch = true;
        }

        if (!isMatch) {
            // The selected state marks the field in error until EditTextWatcher clears it on the
            // next edit.
            mEtAccount.setSelected(true);

            getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(errorTip));
            return false;
        }
        // 判断密码格式是否合法
        if (!InputVerifyUtil.matchesPassword(getPassword())) {
            mEtPassword.setSelected(true);
            getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.password_format_error));
            return false;
        }
        // 判断用户是否已选择同意服务协议和隐私协议
        if (!mCbProtocol.isChecked()) {
            getPageAction().getViewDelegate().showTipMsg("请勾选用户协议和隐私协议");
        }
        return true;
    }


    private String getAccount() {
        // All spaces are removed, not just trailing ones, e.g. "139 1234 5678" becomes
        // "13912345678".
        return mEtAccount.getText().toString().replace(" ", "");
    }

    private String getPassword() {
        return mEtPassword.getText().toString();
    }


    /**
     * 按钮点击事件监听
     */
    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_login) {
                // 点击登录
                if (isInputValid()) {
                    getPageAction().processLoginAccount(getAccount(), getPassword(), null);
                }
                // Focus moves to the button whether or not the login was sent.
                mBtnLogin.requestFocusFromTouch();

            } else if (id == R.id.tv_no_account || id == R.id.tv_register) {
                // 进入注册
                getPageAction().openRegisterPage(getAccount());


            } else if (id == R.id.tv_forget_password) {
                // 进入重置密码
                getPageAction().openResetPasswordPage(getAccount());

            } else if (id == R.id.tv_login_sms) {
                // 验证码登录
                if (!mCbProtocol.isChecked()) {
                    getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.please_check_protocol));
                    return;
                }
                // Unlike register and reset password, SMS login requires the protocol checkbox to
                // be checked.
                getPageAction().openSmsLoginPage(getAccount());
            }
        }
    }

    /**
     * 自定义监听类
     */
    private static class EditTextWatcher implements TextWatcher {

        EditText editText;

        EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears the error highlight that isInputValid put on this field.
            editText.setSelected(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

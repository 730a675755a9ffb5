/*
 * Builds and drives a login screen hosted by a fragment-based page, with control passing to an
 * ILoginPageAction for the actual work. initPageAction stores the logout reason and a prefilled
 * account from the extras, and initView reads both, so extras only take effect if initPageAction
 * ran first. initView binds the layout views and then configures them in a fixed series of steps:
 * logout alert, toolbar, account field by configured account type, saved-account suggestions,
 * login button gating, register entrance and the list of other login ways. Clicks on login,
 * register and forgot-password go through isInputValid or straight to the page action. The
 * toolbar's left item either closes the page when a user is logged in or starts a guest login
 * through AutoLoginPresenterImpl.
 */
package cn.aldevia.login.view.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.PhoneTextWatcher;
import cn.aldevia.base.widgets.VerticalDividerItemDecoration;
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.LoginConfig;
import cn.aldevia.login.R;
import cn.aldevia.login.adapter.LoginWayAdapter;
import cn.aldevia.login.bridge.ILoginWayProvider;
import cn.aldevia.login.databinding.ActivityLoginYuexinBinding;
import cn.aldevia.login.displayinterface.login.ILoginPageAction;
import cn.aldevia.login.displayinterface.login.ILoginPageDisplay;
import cn.aldevia.login.model.LoginWay;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.LoginContract;
import cn.aldevia.user.presenter.AutoLoginPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Every button click and list-item tap is forwarded to the page action or the configured login way
 * provider; this class only validates input and sets up the views.
 */
public class DisplayLoginYueXin extends AbsBaseFragmentPageDisplay<ILoginPageAction> implements ILoginPageDisplay {

    CustomerToolBar mToolbar;
    TextView mTvAppName;
    ImageView mIvIcon;
    TextView mTvRegister;
    TextView mTvForgetPassword;
    ClearEditText mEtAccount;
    TextInputLayout mTilAccount;
    EditText mEtPassword;

    CommonIconButton mBtnLogin;

    View groupRegister;
    View groupOtherLoginWays;
    RecyclerView rvOtherLoginWay;


    /**
     * Created lazily on the first toolbar back click made while no user is logged in, then reused
     * for later clicks.
     */
    private LoginContract.AutoLoginPresenter autoLoginPresenter;

    /**
     * Holds the one logout alert; a dialog that is still showing is dismissed before a new one
     * takes its place, so alerts never stack.
     */
    private CocoaDialog mDialog;

    private String mAccount = "";
    /**
     * Stays null when the extras are null or lack the key, in which case setUserLogout returns at
     * once.
     */
    private XLinkUserListener.LogoutReason mLogoutReason;


    @Override
    public void initPageAction(ILoginPageAction pageAction, Bundle extras) {
        super.initPageAction(pageAction, extras);
        if (extras != null) {
            mLogoutReason = (XLinkUserListener.LogoutReason) extras.getSerializable("KEY_LOGOUT_REASON");
            mAccount = extras.getString("KEY_ACCOUNT");
            // Bundle.getString returns null for a missing key, so this keeps mAccount non-null for
            // the later setText and trimmed-length selection.
            mAccount = mAccount == null ? "" : mAccount;
        }
    }

    @Override
    public void initView(Context context, Fragment fragment, View view) {
        super.initView(context, fragment, view);

        // All view fields must be assigned here before the init helpers run, because every helper
        // reads them.
        ActivityLoginYuexinBinding binding = ActivityLoginYuexinBinding.bind(view);
        mToolbar = binding.topToolbar;
        mTvAppName = binding.tvLogin;
        mIvIcon = binding.ivLoginIcon;
        mEtAccount = binding.etAccount;
        mTilAccount = binding.tilAccount;
        mEtPassword = binding.etPassword;
        mBtnLogin = binding.btnLogin;
        mTvRegister = binding.tvRegister;
        mTvForgetPassword = binding.tvForgetPassword;
        groupRegister = binding.groupRegister;
        groupOtherLoginWays = binding.groupOtherLoginWays;
        rvOtherLoginWay = binding.rvLoginOtherLoginWay;

        // Uses the reason stored by initPageAction, so the alert appears as soon as the view is
        // built.
        setUserLogout(mLogoutReason);
        initToolBar();
        initComponentView();
        initLoginAccountOptionalSelection();
        initButtonEnableValidSetting();
        initRegisterEntrance();
        initLoginWayRecycleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_yuexin;
    }

    @Override
    public void setUserLogout(XLinkUserListener.LogoutReason logoutReason) {
        if (logoutReason == null) {
            return;
        }
        // Only single-sign kick-off and token expiry show an alert; any other reason is ignored.
        switch (logoutReason) {
            case SINGLE_SIGN_KICK_OFF:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = DialogUtil.alert(getPageContext(), R.string.alert, R.string.kick_off, R.string.ensure, false);
                mDialog.show();
                break;
            case TOKEN_EXPIRED:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog = DialogUtil.alert(getPageContext(), R.string.alert, R.string.token_expired, R.string.ensure, false);
                mDialog.show();
                break;
            default:
                break;
        }
    }

    private void initToolBar() {
        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user simply leaves the page; otherwise the back action turns into a
                // guest login.
                BaseContract.BaseView viewDelegate = getPageAction().getViewDelegate();
                if (XLinkAgent.getInstance().getUserManager().hasLogin()) {
                    viewDelegate.finishPage();
                    return;
                }
                if (autoLoginPresenter == null) {
                    // AutoLoginView forwards loading and finish calls to this page's view
                    // delegate, so the guest result closes this page.
                    autoLoginPresenter = new AutoLoginPresenterImpl(new AutoLoginView(getPageAction().getViewDelegate()));
                }
                // The loading indicator shown here is hidden again in
                // AutoLoginView.setLoginGuestVisitorAccountResult.
                viewDelegate.showLoading();
                XLinkSDK.start();
                autoLoginPresenter.loginGuestVisitorAccount();
            }
        });
    }

    private void initComponentView() {
        int accountType = LoginApplication.getLoginConfig().getAccountType();
        // Type 1 adds PhoneTextWatcher and a phone keyboard, type 2 an email keyboard with a
        // 30-character cap, and any other value plain text.
        if (accountType == 1) {
            mEtAccount.addTextChangedListener(new PhoneTextWatcher(mEtAccount));
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            mEtAccount.setHint(CommonUtil.getString(R.string.hint_login_with_phone));
            ViewUtil.setEditTextCheckPhoneValidIfLoseFocus(mTilAccount, mEtAccount);
        } else if (accountType == 2) {
            mEtAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEtAccount.setHint(R.string.hint_login_with_email);
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            mEtAccount.setFilters(filters);
        } else {
            mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            mEtAccount.setHint(R.string.hint_login_with_account);
            // An empty filter array replaces any filters already set, leaving the account field
            // with no length limit.
            InputFilter[] filters = {};
            mEtAccount.setFilters(filters);
        }

        // Without a hosting fragment the page context is cast to Activity, so it must be one in
        // that case.
        if (getPageFragment() != null) {
            ViewUtil.setDefaultBackgroundDrawable(getPageFragment(), R.drawable.img_background_nor);
        } else {
            ViewUtil.setDefaultBackgroundDrawable((Activity) getPageContext(), R.drawable.img_background_nor);
        }
        ViewUtil.setDefaultEditTextDrawableColorTint(mEtAccount, mEtPassword);
        ViewUtil.setDefaultPasswordFilter(mEtPassword);
        mEtAccount.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT));
        // set default account text
        mTvAppName.setText(R.string.app_name);
        mEtAccount.setText(mAccount);
        // The cursor goes to the trimmed length, so a prefilled "abc " puts it at 3, before the
        // trailing space.
        mEtAccount.setSelection(mEtAccount.getText().toString().trim().length());
        mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());

        // Added after the prefilled text is set; these watchers clear the error highlight that
        // isInputValid sets.
        mEtAccount.addTextChangedListener(new EditTextWatcher(mEtAccount));
        mEtPassword.addTextChangedListener(new EditTextWatcher(mEtPassword));

        int loginFlag = LoginApplication.getLoginConfig().getLoginFlag();
        // With the icon flag set and an icon view present, the app icon replaces the app-name
        // text.
        if (CommonUtil.containsFlag(loginFlag, LoginConfig.Builder.FLAG_ENTRANCE_DISPLAY_ICON) && mIvIcon != null) {
            int appIcon = BaseApplication.getInstance().getAppConfig().getAppIcon();
            mIvIcon.setImageResource(appIcon);
            mIvIcon.setVisibility(View.VISIBLE);
            mTvAppName.setVisibility(View.GONE);
        }

        ViewOnClickListener listener = new ViewOnClickListener();
        mTvRegister.setOnClickListener(listener);
        mTvForgetPassword.setOnClickListener(listener);
        mBtnLogin.setOnClickListener(listener);
    }

    private void initLoginAccountOptionalSelection() {
        // Each saved account is reformatted through appendPhoneWithSpace into one shared builder,
        // which is emptied after every entry so results do not run together.
        String[] stringArray = XLinkAgent.getInstance().getUserManager().getLoginAccountsArray().toArray(new String[0]);
        StringBuilder stringBuilder = new StringBuilder(20);
        for (int i = 0; i < stringArray.length; i++) {
            CommonUtil.appendPhoneWithSpace(stringBuilder, stringArray[i]);
            stringArray[i] = stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getPageContext(), android.R.layout.simple_list_item_1, stringArray);
        mEtAccount.setDropDownBackgroundDrawable(CommonUtil.getDrawable(R.drawable.smart_home_shape_bg_corner_white));
        mEtAccount.setAdapter(adapter);
        // The suggestion dropdown appears only after two characters are typed.
        mEtAccount.setThreshold(2);
    }

    private void initButtonEnableValidSetting() {
        int loginFlag = LoginApplication.getLoginConfig().getLoginFlag();
        // With this flag the button stays enabled and no content watcher is registered, so
        // isInputValid is the only check before login.
        if (CommonUtil.containsFlag(loginFlag, LoginConfig.Builder.FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE)) {
            mBtnLogin.setEnabled(true);
            return;
        }
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(mEtAccount, mEtPassword);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean allHasContent) {
                // The button is disabled first and only re-enabled once every check below passes,
                // so any failed check leaves it off.
                mBtnLogin.setEnabled(false);
                if (!allHasContent) {
                    return;
                }
                // Passwords shorter than six characters keep the button disabled, whatever the
                // account type.
                if (getPassword().length() < 6) {
                    return;
                }
                // Account types 1 and 2 must pass their format check; other types need none.
                int accountType = LoginApplication.getLoginConfig().getAccountType();
                if (accountType == 1) {
                    // getAccount strips spaces first, so "138 0013 8000" counts as 11 characters
                    // and passes this length check.
                    if (getAccount().length() == 11) {
                        mBtnLogin.setEnabled(true);
                    }
                } else if (accountType == 2) {
                    if (InputVerifyUtil.matchesEmail(getAccount())) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });
    }

    private void initRegisterEntrance() {
        int loginFlag = LoginApplication.getLoginConfig().getLoginFlag();
        // Only hides the group when the flag is set; without the flag the layout's own visibility
        // is left unchanged.
        if (CommonUtil.containsFlag(loginFlag, LoginConfig.Builder.FLAG_ENTRANCE_HIDE_REGISTER)) {
            if (groupRegister != null) {
                groupRegister.setVisibility(View.GONE);
            }
        }
    }

    private void initLoginWayRecycleView() {
        // Both views are null-checked, so a layout without the other-login-ways section skips this
        // setup entirely.
        if (groupOtherLoginWays != null && rvOtherLoginWay != null) {
            List<LoginWay> items = getPageAction().getLoginWayItems();
            if (CommonUtil.isCollectionEmpty(items)) {
                // A null or empty list from the page action hides the whole section.
                groupOtherLoginWays.setVisibility(View.GONE);
            } else {
                LoginWayAdapter loginWayAdapter = new LoginWayAdapter();
                loginWayAdapter.setNewData(items);
                loginWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // With no provider configured, tapping a login way does nothing.
                        ILoginWayProvider proxy = LoginApplication.getLoginConfig().getLoginWayProvider();
                        if (proxy != null) {
                            // The provider receives the current account with spaces removed before
                            // it handles the tapped item.
                            proxy.setInputAccount(getAccount());
                            BaseApplication baseApplication = BaseApplication.getInstance();
                            boolean interruptConfigHandlerIfNeed = baseApplication.interruptConfigHandlerIfNeed(proxy,
                                    getPageContext(), null,
                                    (LoginWay) adapter.getItem(position),
                                    null);
                            // A false return means the tapped login way was not handled, so the
                            // user is told it is unsupported.
                            if (!interruptConfigHandlerIfNeed) {
                                getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.operation_not_supported));
                            }
                        }
                    }
                });
                // A transparent 20dp divider only adds spacing between items in the horizontal
                // list.
                VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(getPageContext())
                        .color(Color.TRANSPARENT)
                        .size((int) CommonUtil.getDimenAsDp(R.dimen.dp_20))
                        .build();

                rvOtherLoginWay.setLayoutManager(new LinearLayoutManager(getPageContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                rvOtherLoginWay.addItemDecoration(divider);
                rvOtherLoginWay.setAdapter(loginWayAdapter);

                groupOtherLoginWays.setVisibility(View.VISIBLE);
            }
        }

    }


    private boolean isInputValid() {
        // For account types other than 1 and 2, accountVerifyPass stays true, so the zero message
        // id is never used.
        int accountMsgId = 0;
        boolean accountVerifyPass = true;
        int loginAccountType = LoginApplication.getLoginConfig().getAccountType();
        if (loginAccountType == 1) {
            accountVerifyPass = InputVerifyUtil.matchesPhoneNumber(getAccount());
            accountMsgId = R.string.account_error;
        } else if (loginAccountType == 2) {
            accountVerifyPass = InputVerifyUtil.matchesEmail(getAccount());
            accountMsgId = R.string.account_invalid_email;
        }
        if (!accountVerifyPass) {
            // Marks the account field as selected to flag it; EditTextWatcher clears the flag on
            // the next edit.
            mEtAccount.setSelected(true);
            getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(accountMsgId));
            return false;
        }
        // Only the first failing field is flagged and reported, because the account check returns
        // before the password is checked.
        if (!InputVerifyUtil.matchesPassword(getPassword())) {
            mEtPassword.setSelected(true);
            getPageAction().getViewDelegate().showTipMsg(CommonUtil.getString(R.string.password_format_error));
            return false;
        }
        return true;
    }

    private String getAccount() {
        // Removes every space, so phone-formatted input "138 0013 8000" becomes "13800138000" for
        // validation and login.
        return mEtAccount.getText().toString().replace(" ", "");
    }

    /**
     * Not trimmed, so spaces in a password are kept and count toward its length.
     */
    private String getPassword() {
        return mEtPassword.getText().toString();
    }

    /**
     * Static, so it holds no reference to the page; it only resets the selected state of the field
     * it watches.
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
            // Any change to the text clears the error highlight set on this field by a failed
            // isInputValid.
            editText.setSelected(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class ViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_login) {
                if (isInputValid()) {
                    // The extra argument is always null for a password login from this screen.
                    getPageAction().processLoginAccount(getAccount(), getPassword(), null);
                }
                // Runs after every login click, whether or not validation passed.
                mBtnLogin.requestFocusFromTouch();
            } else if (id == R.id.tv_no_account || id == R.id.tv_register) {
                // Both register ids open the register page and pass the current space-stripped
                // account along.
                getPageAction().openRegisterPage(getAccount());
            } else if (id == R.id.tv_forget_password) {
                getPageAction().openResetPasswordPage(getAccount());
            }
        }
    }

    /**
     * Static view for the auto-login presenter; its base class forwards loading and finish calls
     * to the wrapped delegate.
     */
    private static class AutoLoginView extends BaseContract.BaseViewImpl
            implements LoginContract.AutoLoginView {

        public AutoLoginView(BaseContract.BaseView delegateView) {
            super(delegateView);
        }

        @Override
        public void setLoginLastAccountResult(Result<UserInfo> result) {
            // do nothing
        }

        @Override
        public void setLoginGuestVisitorAccountResult(Result<UserInfo> result) {
            // Runs for any guest-login result, success or not, hiding the loading shown by the
            // toolbar click and then closing the page.
            hideLoading();
            finishPage();
        }
    }
}

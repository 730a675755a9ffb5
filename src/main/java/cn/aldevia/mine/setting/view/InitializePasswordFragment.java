/*
 * Lets the user set a first password from two text fields and submit it through
 * InitPasswordPresenterImpl. A watcher re-reads both fields on every change and enables the submit
 * button only when both hold at least six characters. A click re-reads them again, checks the
 * format and that the two match, then sends the password with the current user id. On success the
 * stored user info is marked as initialized, saved and posted on EventBus, and a dialog closes the
 * fragment after three seconds; on failure the server message is shown.
 */
package cn.aldevia.mine.setting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.InitPasswordContract;
import cn.aldevia.user.presenter.InitPasswordPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 第一次登陆，初始化密码界面
 */
public class InitializePasswordFragment extends BaseFragment<InitPasswordPresenterImpl>
        implements InitPasswordContract.View {

    CustomerToolBar mTopToolbar;
    EditText mEtNewPassword;
    EditText mEtNewPasswordConfirm;
    CommonIconButton mBtnSubmit;

    /**
     * Cached copies of the two fields, refreshed by prepareRequestParams before each enable check
     * and each submit; they are null until the first refresh.
     */
    private String password;
    private String confirmPassword;

    public static InitializePasswordFragment newInstance() {
        return new InitializePasswordFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTopToolbar = (CustomerToolBar) view.findViewById(R.id.top_toolbar);
        mEtNewPassword = (EditText) view.findViewById(R.id.et_initialize_pwd_new);
        mEtNewPasswordConfirm = (EditText) view.findViewById(R.id.et_initialize_pwd_new_confirm);
        mBtnSubmit = (CommonIconButton) view.findViewById(R.id.btn_initialize_pwd_submit);
        ViewUtil.setDefaultEditTextDrawableColorTint(mEtNewPassword, mEtNewPasswordConfirm);
        ViewUtil.setDefaultPasswordFilter(mEtNewPassword, mEtNewPasswordConfirm);

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(mEtNewPassword, mEtNewPasswordConfirm);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean allHasContent) {
                // Refreshes the cached strings first, otherwise the length check below would read
                // the previous text, or null before any refresh.
                prepareRequestParams();
                // Example: "abc" and "abcdef" both have content, but 3 < 6, so the button stays
                // disabled; the full format rule is only checked on submit.
                if (allHasContent && password.length() >= 6 && confirmPassword.length() >= 6) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivityAsFragmentActivity().popBackStack();
                }
            }
        });
        initViewClickListener();
    }

    @Override
    protected InitPasswordPresenterImpl createPresenter() {
        return new InitPasswordPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_initiailize_pwd;
    }

    @Override
    public void initPasswordResult(Result<String> result) {
        if (result.isSuccess()) {
            // Persists the initialized flag and posts UpdateUserInfoEvent, so subscribers receive
            // the updated user info without reloading it.
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            userInfo.setPwdInitialized(true);
            UserInfo.saveCurrentUserInfo(userInfo);
            EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
            final CocoaDialog dialog =
                    DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.alert), "设置密码成功", false, null, null, null, null);
            dialog.show();
            // Dismisses the dialog and closes the fragment 3000 ms later on the UI thread, with no
            // user action needed.
            BaseApplication.getInstance().runOnUiThreadDelay(3000L, new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    finishFragment();
                }
            });
        } else {
            showTipMsg(result.msg);
        }
    }

    public void initViewClickListener() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInputValid()) {
                    // Only the first password is sent, because isInputValid has already required
                    // the confirmation to equal it.
                    getPresenter().initPassword(password, UserInfo.getCurrentUserId());
                }
            }
        });
    }


    /**
     * Reads both fields as strings; getText().toString() never yields null, so the later length
     * and equality checks get non-null values.
     */
    private void prepareRequestParams() {
        password = mEtNewPassword.getText().toString();
        confirmPassword = mEtNewPasswordConfirm.getText().toString();
    }

    /**
     * 在发起请求前检查输入
     */
    private boolean isInputValid() {
        // Re-reads the fields so validation sees the text as it is at click time.
        prepareRequestParams();
        // The format rule lives in InputVerifyUtil; on failure the field is marked selected, a tip
        // is shown and no request is sent.
        if (!InputVerifyUtil.matchesPassword(password)) {
            mEtNewPassword.setSelected(true);
            showTipMsg(getString(R.string.new_password_format_error));
            return false;
        }

        // Checked after the format, so a badly formed password reports the format error even when
        // the two fields also differ.
        if (!TextUtils.equals(password, confirmPassword)) {
            mEtNewPasswordConfirm.setSelected(true);
            showTipMsg(getString(R.string.new_password_confirm_error));
            return false;
        }
        return true;
    }
}

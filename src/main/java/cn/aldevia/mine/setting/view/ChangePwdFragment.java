/*
 * Changes the user's password through three fields: old, new and confirm. Submit is enabled only
 * when all three are non-empty and at least 6 characters long. A click runs format and match
 * checks before the presenter's changePwd(), which takes no arguments while this view exposes the
 * raw field text through its getters. A successful change is followed by a logout through a second
 * presenter, whose results arrive on an inner adapter view that hides the loading indicator.
 */
package cn.aldevia.mine.setting.view;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ToastUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.TextWatcherAdapter;
import cn.aldevia.mine.R;
import cn.aldevia.user.contract.ChangePwdContract;
import cn.aldevia.user.contract.LogoutContract;
import cn.aldevia.user.presenter.ChangePwdPresenterImpl;
import cn.aldevia.user.presenter.LogoutPresenterImpl;

public class ChangePwdFragment extends BaseFragment<ChangePwdPresenterImpl> implements ChangePwdContract.ChangePwdView {

    CustomerToolBar mTopToolbar;
    EditText mEtOldPassword;
    EditText mEtNewPassword;
    EditText mEtNewPasswordConfirm;
    CommonIconButton mBtnSubmit;

    /**
     * Created on the first successful change and reused after that.
     */
    LogoutContract.LogoutPresenter logoutPresenter;

    public static ChangePwdFragment newInstance() {
        return new ChangePwdFragment();
    }

    /**
     * Overridden here so that tips from this fragment and its presenter appear as short toasts.
     */
    @Override
    public void showTipMsg(String msg) {
        ToastUtil.getInstance().shortToast(msg);
    }

    /**
     * Returns untrimmed text, so leading or trailing spaces count toward length and format checks.
     */
    @Override
    public String getOldPassWord() {
        return mEtOldPassword.getText().toString();
    }

    @Override
    public String getNewPassWord() {
        return mEtNewPassword.getText().toString();
    }

    @Override
    public String getNewPassWordConfirm() {
        return mEtNewPasswordConfirm.getText().toString();
    }

    @Override
    public void changePwdResult(Result<Boolean> result) {
        if (result.isSuccess()) {
            if (logoutPresenter == null) {
                // The adapter wraps this fragment as its base view, which lets logout callbacks
                // reach this fragment's loading and tip methods.
                logoutPresenter = new LogoutPresenterImpl(new LogoutView(this));
            }

            showTipMsg(CommonUtil.getString(R.string.change_password_successfully));
            // The loading indicator shown here is hidden in LogoutView.logoutResult.
            showLoading();
            logoutPresenter.logout();
        }
    }

    /**
     * Hides loading on every logout result, but shows a tip only when the logout fails.
     */
    private class LogoutView extends BaseContract.BaseViewImpl implements LogoutContract.LogoutView {
        public LogoutView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void logoutResult(Result<Boolean> result) {
            hideLoading();
            if (!result.isSuccess()) {
                showTipMsg(CommonUtil.getString(R.string.logout_fail));
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTopToolbar = view.findViewById(R.id.top_toolbar);
        mEtOldPassword = view.findViewById(R.id.et_change_pwd_old);
        mEtNewPassword = view.findViewById(R.id.et_change_pwd_new);
        mEtNewPasswordConfirm = view.findViewById(R.id.et_change_pwd_new_confirm);
        mBtnSubmit =  view.findViewById(R.id.btn_change_pwd_submit);

        ViewUtil.setDefaultEditTextDrawableColorTint(mEtOldPassword, mEtNewPassword, mEtNewPasswordConfirm);
        // Applies the same default password filter to all three fields.
        ViewUtil.setDefaultPasswordFilter(mEtNewPassword, mEtOldPassword, mEtNewPasswordConfirm);

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(mEtOldPassword, mEtNewPassword, mEtNewPasswordConfirm);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isAllEditHasContent) {
                // All lengths are untrimmed character counts. For example, "abc123", "abcdef" and
                // "abcdef" enable submit, while an old password of "abc12" keeps it disabled.
                if (isAllEditHasContent && getOldPassWord().length() >= 6 && getNewPassWord().length() >= 6 && getNewPassWordConfirm().length() >= 6) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the pop when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    getActivityAsFragmentActivity().popBackStack();
                }
            }
        });

        initViewClickListener();
    }

    @Override
    protected ChangePwdPresenterImpl createPresenter() {
        return new ChangePwdPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    public void initViewClickListener() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInputValid()) {
                    getPresenter().changePwd();
                }
            }
        });
        // Each field clears its own error highlight, set by isInputValid, as soon as it is edited.
        mEtOldPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mEtOldPassword.setSelected(false);
            }
        });
        mEtNewPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mEtNewPassword.setSelected(false);
            }
        });
        mEtNewPasswordConfirm.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mEtNewPasswordConfirm.setSelected(false);
            }
        });
    }

    /**
     * Checks run in order: old password format, new password format, then exact equality of new
     * and confirm. The first failure highlights that field, shows its tip and returns false.
     */
    private boolean isInputValid() {
        if (!InputVerifyUtil.matchesPassword(getOldPassWord())) {
            mEtOldPassword.setSelected(true);
            showTipMsg(getString(R.string.old_password_format_error));
            return false;
        }
        if (!InputVerifyUtil.matchesPassword(getNewPassWord())) {
            mEtNewPassword.setSelected(true);
            showTipMsg(getString(R.string.new_password_format_error));
            return false;
        }
        if (!getNewPassWord().equals(getNewPassWordConfirm())) {
            mEtNewPasswordConfirm.setSelected(true);
            showTipMsg(getString(R.string.new_password_confirm_error));
            return false;
        }
        return true;
    }
}

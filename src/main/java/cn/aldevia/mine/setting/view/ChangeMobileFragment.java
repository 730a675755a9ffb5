/*
 * Lets the signed-in user replace their bound mobile number by entering the new number, requesting
 * an SMS code (sometimes with an image code), and submitting both. Text watchers keep the get-code
 * button in step with the number: it is enabled only while the number matches the phone pattern,
 * and any edit to the number hides and clears the image-code input. A ButtonEnableUtil callback,
 * plus exact length checks, decides whether submit is enabled. Every click first copies the inputs
 * into the phone and code fields, then calls the presenter. Results come back through the contract
 * callbacks, and a successful change updates and saves the stored user, posts an event and leaves
 * the screen.
 */
package cn.aldevia.mine.setting.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CountDownUtils;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.PhoneTextWatcher;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.ChangeMobileContract;
import cn.aldevia.user.presenter.ChangeMobilePresenterImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  修改手机号码
 */
public class ChangeMobileFragment extends BaseFragment<ChangeMobilePresenterImpl> implements ChangeMobileContract.View {

    CustomerToolBar toolBar;
    ClearEditText mEtAccount;
    EditText mEtVerifyCode;
    Button mBtnVerify;
    EditText mEtImageVerifyCode;
    ImageView mIvVerify;
    CommonIconButton mBtnSubmit;

    /**
     * 手机号码和验证码输入框是否都有内容
     */
    private boolean mIsHasContent;
    /**
     * 用于控制{@link #mBtnSubmit}是否可用
     */
    private ButtonEnableUtil mCheckButtonEnable;
    /**
     * Started only after a code request succeeds; onDestroyView cancels it and sets it to null.
     */
    private CountDownUtils countDownTimer;

    /**
     * Digits only, with spaces stripped. prepareRequestParams refreshes it on every click and
     * every submit-enable check, and changedMobilePhoneResult saves whatever value it holds at
     * that moment.
     */
    private String phone;
    /**
     * 输入的手机验证码
     */
    private String numberVerifyCode;
    /**
     * 输入的图片验证码
     */
    private String imageVerifyCode;

    public static ChangeMobileFragment newInstance() {
        return new ChangeMobileFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_mobile;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar =  view.findViewById(R.id.top_toolbar);
        mEtAccount =  view.findViewById(R.id.et_change_mobile_account);
        mEtVerifyCode = view.findViewById(R.id.et_change_mobile_verify_code);
        mBtnVerify = view.findViewById(R.id.btn_change_mobile_verify);
        mEtImageVerifyCode = view.findViewById(R.id.et_change_mobile_image_verify_code);
        mIvVerify = view.findViewById(R.id.iv_change_mobile_image_verify_code);
        mBtnSubmit = view.findViewById(R.id.btn_change_mobile_submit);

        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityAsFragmentActivity().popBackStack();
            }
        });

        mEtAccount.addTextChangedListener(new PhoneTextWatcher(mEtAccount));
        // Puts the cursor after the prefilled text so typing continues at the end.
        mEtAccount.setSelection(mEtAccount.getText().toString().trim().length());

        ViewUtil.setDefaultEditTextDrawableColorTint(mEtAccount, mEtVerifyCode, mEtImageVerifyCode);
        mEtAccount.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT));
        // This watcher is a second listener on the number field, separate from the
        // PhoneTextWatcher above.
        mEtAccount.addTextChangedListener(new AccountTextWatcher());
        // Both code fields share one watcher class, so editing either one clears the error
        // highlight on both.
        mEtImageVerifyCode.addTextChangedListener(new VerifyCodeTextWatcher());
        mEtVerifyCode.addTextChangedListener(new VerifyCodeTextWatcher());

        // The count-down runs on mBtnVerify itself, using the given initial text and colour state.
        countDownTimer = new CountDownUtils(getActivity(), mBtnVerify)
                .setInitTextColorState(getResources().getColorStateList(R.color.selector_verify_color))
                .setInitText(getResources().getString(R.string.verify_button));

        mCheckButtonEnable = new ButtonEnableUtil();
        //监听editText的输入改变，来设置button是否可用
        mCheckButtonEnable.addEditText(mEtAccount, mEtVerifyCode);
        mCheckButtonEnable.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isAllEditHasContent) {
                mIsHasContent = isAllEditHasContent;
                // isSubmitEnabled adds exact lengths on top of the has-content flag. For example,
                // "138 0013 8000" strips to 11 digits and "123456" is 6, so submit is enabled;
                // with "12345" it stays disabled.
                mBtnSubmit.setEnabled(isSubmitEnabled());
            }
        });
        initViewClickListener();
    }

    /**
     * 手机号码输入变化时，更新获取验证码按钮是否可用，并隐藏图片验证码
     */
    private class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Removes the error highlight that isInputValid sets on a bad number.
            mEtAccount.setSelected(false);
            // Spaces are removed before the pattern check, so a spaced number is checked by its
            // digits.
            String accountText = s.toString().replace(" ", "");
            mBtnVerify.setEnabled(InputVerifyUtil.matchesPhoneNumber(accountText));
            // Clearing the text makes prepareRequestParams send null rather than an image code
            // typed for the previous number.
            setImageVerifyCodeVisible(false);
            mEtImageVerifyCode.setText("");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class VerifyCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mEtVerifyCode.setSelected(false);
            mEtImageVerifyCode.setSelected(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected ChangeMobilePresenterImpl createPresenter() {
        return new ChangeMobilePresenterImpl(this);
    }

    @Override
    public void getVerifyCodeResult(Result<Boolean> result) {
        // The count-down starts only on success. On failure only a tip is shown, and the button
        // stays usable.
        if (result.isSuccess()) {
            countDownTimer.start();
        } else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void getImageVerifyCodeResult(Result<Bitmap> result) {
        if (result.isSuccess()) {
            // The image goes into mIvVerify; tapping that view asks the presenter for a fresh one.
            mIvVerify.setImageBitmap(result.result);
        } else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void changedMobilePhoneResult(Result<Boolean> result) {
        // On success the new number is written to the current user and saved, listeners are told
        // through UpdateUserInfoEvent, and the screen is popped.
        if (result.isSuccess()) {
            showTipMsg(R.string.change_mobile_success);
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            userInfo.setMobile(phone);
            UserInfo.saveCurrentUserInfo(userInfo);
            EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
            getActivityAsFragmentActivity().popBackStack();
        } else {
            showTipMsg(result.msg);
        }
    }

    /**
     * The presenter calls this, and so does AccountTextWatcher with false; passing true also shows
     * a hint asking for the image code.
     */
    @Override
    public void setImageVerifyCodeVisible(boolean visible) {
        if (visible) {
            showTipMsg(R.string.hint_input_image_verify_code);
        }
        mEtImageVerifyCode.setVisibility(visible ? View.VISIBLE : View.GONE);
        mIvVerify.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void initViewClickListener() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the id check, so every branch sees the current text of all three
                // inputs.
                prepareRequestParams();
                int id = v.getId();
                if (id == R.id.btn_change_mobile_verify) {
                    if (!isPhoneValid()) {
                        return;
                    }
                    // imageVerifyCode is null here whenever the image-code field is empty.
                    getPresenter().getVerifyCode(phone, imageVerifyCode);
                } else if (id == R.id.iv_change_mobile_image_verify_code) {
                    // The image code is requested for whatever number is currently entered, with
                    // no format check.
                    getPresenter().getImageVerifyCode(phone);
                } else if (id == R.id.btn_change_mobile_submit) {
                    if (isInputValid()) {
                        getPresenter().changedMobilePhone(phone, numberVerifyCode);
                    }
                    // Runs whether or not validation passed.
                    mBtnSubmit.requestFocusFromTouch();
                }
            }
        };
        mBtnVerify.setOnClickListener(clickListener);
        mIvVerify.setOnClickListener(clickListener);
        mBtnSubmit.setOnClickListener(clickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after cancelling means a repeated call skips the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void prepareRequestParams() {
        phone = mEtAccount.getText().toString().replace(" ", "");
        numberVerifyCode = mEtVerifyCode.getText().toString().trim();
        imageVerifyCode = mEtImageVerifyCode.getText().toString().trim();
        // An empty image code becomes null, so getVerifyCode receives null rather than "".
        if (TextUtils.isEmpty(imageVerifyCode)) {
            imageVerifyCode = null;
        }
    }

    /**
     * 判定输入是否合法
     */
    private boolean isInputValid() {
        // The checks run in order: number pattern, SMS code format, then difference from the
        // current number. The first failure highlights its field and stops.
        prepareRequestParams();

        if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
            mEtAccount.setSelected(true);
            showTipMsg(getString(R.string.error_mobile_phone));
            return false;
        }

        if (!InputVerifyUtil.matchesValidateCode(numberVerifyCode)) {
            mEtVerifyCode.setSelected(true);
            showTipMsg(getString(R.string.error_image_verify_code_error));
            return false;
        }

        if (!isPhoneValid()) {
            mEtAccount.setSelected(true);
            return false;
        }
        return true;
    }

    /**
     * 判定{@link #mBtnSubmit}是否可用
     */
    private boolean isSubmitEnabled() {
        prepareRequestParams();
        // Neither string can be null here, because both come from trimmed EditText text.
        return mIsHasContent
                && numberVerifyCode.length() == 6
                && phone.length() == 11;
    }

    /**
     * 验证手机号码是否与当前绑定的号码不同
     */
    private boolean isPhoneValid() {
        // Reads the number through PhoneTextWatcher.getPhoneText. TextUtils.equals accepts null,
        // so a user with no stored mobile always passes. Entering the same number as the stored
        // one shows a tip and returns false.
        String phone = PhoneTextWatcher.getPhoneText(mEtAccount);
        String currentAccount = UserInfo.getCurrentMobile();
        if (TextUtils.equals(currentAccount, phone)) {
            showTipMsg("手机号已存在");
            return false;
        }
        return true;
    }

}

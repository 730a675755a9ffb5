/*
 * Collects the phone number and SMS code for the owner identity check, passes them to
 * OwnerIdentifyPresenter and shows the result it reports back. The phone is prefilled from the
 * current user and locked; if there is none, a dialog closes the activity. A successful send
 * starts a countdown. If the presenter falls back to an image code, the extra input and picture
 * appear, and their text goes with the next send. Submit is enabled only while both fields hold
 * input of the right length, and a successful check moves on to OwnerHouseMatchFragment with the
 * matched addresses.
 */
package cn.aldevia.mine.owner.view;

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
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.CountDownUtils;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.PhoneTextWatcher;
import cn.aldevia.mine.R;
import cn.aldevia.mine.owner.contract.OwnerIdentifyContact;
import cn.aldevia.mine.owner.presenter.OwnerIdentifyPresenter;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.util.List;

public class OwnerIdentifyFragment extends BaseFragment<OwnerIdentifyPresenter> implements OwnerIdentifyContact.View {

    CustomerToolBar toolBar;
    ClearEditText etAccount;
    EditText etVerifyCode;
    Button btnSendVerifyCode;
    EditText etImageVerifyCode;
    ImageView ivVerifyCode;
    CommonIconButton btnSubmit;

    /**
     * phone, numberVerifyCode and imageVerifyCode hold cleaned copies of the three inputs,
     * refreshed by prepareRequestParams before each click and each enable check.
     */
    private String phone;
    private String numberVerifyCode;
    private String imageVerifyCode;
    private CountDownUtils countDownTimer;
    /**
     * Set by ButtonEnableUtil when every watched field has content, then combined with the length
     * checks in isSubmitEnabled.
     */
    private boolean hasContent;
    private ButtonEnableUtil checkButtonEnable;

    public static OwnerIdentifyFragment newInstance() {
        return new OwnerIdentifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_identify;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.top_toolbar);
        etAccount = view.findViewById(R.id.et_owner_identify_account);
        etVerifyCode = view.findViewById(R.id.et_owner_identify_verify_code);
        btnSendVerifyCode = view.findViewById(R.id.btn_owner_identify_verify);
        etImageVerifyCode = view.findViewById(R.id.et_owner_identify_image_verify_code);
        ivVerifyCode = view.findViewById(R.id.iv_owner_identify_verify);
        btnSubmit = view.findViewById(R.id.btn_owner_identify_submit);

        etAccount.addTextChangedListener(new PhoneTextWatcher(etAccount));
        // Moves the cursor after any text already in the field.
        etAccount.setSelection(etAccount.getText().toString().trim().length());

        etAccount.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT));
        ViewUtil.setDefaultEditTextDrawableColorTint(etAccount, etVerifyCode, etImageVerifyCode);
        // This watcher also fires on the setText in initData, which enables the send button when
        // the prefilled number is valid.
        etAccount.addTextChangedListener(new AccountTextWatcher());

        countDownTimer = new CountDownUtils(getActivity(), btnSendVerifyCode)
                .setInitTextColorState(getResources().getColorStateList(R.color.selector_verify_color))
                .setInitText(getResources().getString(R.string.verify_button));

        checkButtonEnable = new ButtonEnableUtil();
        // Only the phone and SMS code fields decide submit, and the image code field is not
        // watched.
        checkButtonEnable.addEditText(etAccount, etVerifyCode);
        checkButtonEnable.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                OwnerIdentifyFragment.this.hasContent = hasContent;
                btnSubmit.setEnabled(isSubmitEnabled());
            }
        });

        initViewClickListener();
        initData();

    }

    @Override
    protected OwnerIdentifyPresenter createPresenter() {
        return new OwnerIdentifyPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the countdown from touching btnSendVerifyCode after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void getVerifyCodeResult(Result<Boolean> result) {
        if (result.isSuccess()) {
            // A successful send starts the resend countdown on the send button.
            countDownTimer.start();
        } else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void setVerifyImageCodeVisible(boolean visible) {
        etImageVerifyCode.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivVerifyCode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getImageVerifyCodeResult(Result<Bitmap> result) {
        // The presenter leaves loading shown after a successful image request, so it is hidden
        // here for every outcome.
        hideLoading();
        if (result.isSuccess()) {
            // A downloaded picture and the presenter's fallback picture both arrive as success, so
            // the prompt to type the image code appears in either case.
            showTipMsg(R.string.owner_identify_hint_input_image_verify_code);
            ivVerifyCode.setImageBitmap(result.result);
        } else {
            // Only a failed captcha request arrives here as a failure, and the placeholder is set
            // locally.
            ivVerifyCode.setImageResource(R.drawable.img_verify_code_load_failure);
            showTipMsg(result.msg);
        }
    }

    @Override
    public void submitOwnerIdentifyResult(Result<List<String>> result) {
        if (result.isSuccess()) {
            // result.result holds the addresses of newly associated owner houses and may be empty.
            getActivityAsFragmentActivity().showHideFragment(OwnerHouseMatchFragment.newInstance(result.result));
        } else {
            showTipMsg(result.msg);
        }
    }

    //定义一个事件
    public void initViewClickListener() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Inputs are read fresh on every click, so each request uses the current text.
                prepareRequestParams();
                if (id == R.id.btn_owner_identify_submit) {
                    if (isInputValid()) {
                        // 此时已经对用户输入进行检验
                        getPresenter().submitOwnerIdentify(phone, numberVerifyCode);
                    }
                    btnSubmit.requestFocusFromTouch();
                }
                else if (id == R.id.btn_owner_identify_verify) {
                    // imageVerifyCode stays empty until an image code has been shown, and the
                    // presenter then sends no captcha.
                    getPresenter().getVerifyCode(phone, imageVerifyCode);
                }
                else if (id == R.id.iv_owner_identify_verify) {
                    // Tapping the picture fetches a new image code for the current phone.
                    getPresenter().getImageVerifyCode(phone);
                }
            }
        };

        btnSendVerifyCode.setOnClickListener(onClickListener);
        btnSubmit.setOnClickListener(onClickListener);
        ivVerifyCode.setOnClickListener(onClickListener);
    }

    private void initData() {
        String mobile = UserInfo.getCurrentMobile();
        if (!TextUtils.isEmpty(mobile)) {
            etAccount.setText(mobile);
            // A prefilled number is locked, so the check always uses the account's own mobile.
            etAccount.setEnabled(false);
        } else {
            DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.alert),
                    "未获取到当前用户手机号，请确认是否已绑定手机？", CommonUtil.getString(R.string.common_confirm),
                    null, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            // Confirming closes the activity, because nothing can go on without a
                            // phone number.
                            getActivity().finish();
                        }
                    }, null).show();
        }
    }

    private boolean isInputValid() {
        boolean res = true;
        // Checks run in order, so only the first invalid field is marked selected and gets a tip.
        if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
            etAccount.setSelected(true);
            showTipMsg(R.string.error_owner_identify_phone_input);
            res = false;
        } else if (!InputVerifyUtil.matchesValidateCode(numberVerifyCode)) {
            etVerifyCode.setSelected(true);
            showTipMsg(R.string.error_owner_identify_verify_code_input);
            res = false;
        }
        return res;
    }

    private void prepareRequestParams() {
        // Spaces are removed, so a formatted number such as "138 0013 8000" becomes 11 digits.
        phone = etAccount.getText().toString().replace(" ", "");
        numberVerifyCode = etVerifyCode.getText().toString().trim();
        imageVerifyCode = etImageVerifyCode.getText().toString().trim();
    }

    private boolean isSubmitEnabled() {
        // Refreshes the stored inputs as a side effect, so they always match the text checked
        // here.
        prepareRequestParams();
        // Example: phone "138 0013 8000" gives 11 digits and code "123456" has 6, so submit is
        // enabled once hasContent is true; a 5-digit code keeps it disabled.
        return hasContent && !TextUtils.isEmpty(numberVerifyCode) && !TextUtils.isEmpty(phone)
                && numberVerifyCode.length() == 6 && phone.length() == 11 ;
    }

    /**
     * Runs on every phone edit. It clears the error mark, enables sending only for a valid number,
     * and hides and clears any image code, which was requested for the number as it was before the
     * edit.
     */
    private class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etAccount.setSelected(false);
            String phone = s.toString().replace(" ", "");
            btnSendVerifyCode.setEnabled(InputVerifyUtil.matchesPhoneNumber(phone));
            setVerifyImageCodeVisible(false);
            etImageVerifyCode.setText("");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

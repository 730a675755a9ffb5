/*
 * Android screen for resetting a password with a phone account, a number verification code and,
 * when the presenter asks for it, an image verification code. initView binds the views, applies
 * styling, wires the submit-enable rules and listeners, then pre-fills the account from the
 * launching intent. The presenter reads the inputs through the contract getters and reports back
 * through sendNumberVerifyCodeResult, setVerifyImg, setVerifyImgVisible and showErrorMsg. Submit
 * is enabled either unconditionally by a config flag or by live length checks, and a click still
 * runs isInputValid before presenter.submit. The countdown timer is created in initView, started
 * after a successful code send and cancelled in onDestroy.
 */
package cn.aldevia.login.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.utils.ButtonEnableUtil
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.CountDownUtils
import cn.aldevia.base.utils.InputVerifyUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.widgets.ClearEditText
import cn.aldevia.base.widgets.CommonIconButton
import cn.aldevia.base.widgets.PhoneTextWatcher
import cn.aldevia.login.LoginApplication
import cn.aldevia.login.LoginConfig
import cn.aldevia.login.R
import cn.aldevia.user.contract.ResetPwdContract
import cn.aldevia.user.presenter.ResetPwdPresenterImpl

import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.JvmStatic

class ResetPwdActivity : BaseActivity<ResetPwdPresenterImpl>(), ResetPwdContract.View {
    var mEtAccount: ClearEditText? = null

    var mEtPassword: EditText? = null

    var mTilPasswordConfirm: TextInputLayout? = null

    var mEtPasswordConfirm: EditText? = null

    var mEtVerifyCode: EditText? = null

    var mBtnVerify: Button? = null

    var mTilImageVerifyCode: TextInputLayout? = null

    var mEtImageVerifyCode: EditText? = null

    var mIvVerify: ImageView? = null

    var mBtnSubmit: CommonIconButton? = null

    var mTvRegister: TextView? = null

    /**
     * Bound to mBtnVerify in initComponentView; it only starts when sendNumberVerifyCodeResult
     * gets true, and it is cancelled and nulled in onDestroy.
     */
    private var countDownTimer: CountDownUtils? = null
    /**
     * Last value reported by the ButtonEnableUtil listener; when the always-enable flag is set it
     * stays false, but isSubmitEnabled is then never consulted.
     */
    private var mIsHasContent = false
    override fun getLayoutId(): Int {
        // The layout is looked up by key through the login config adapter, so it must contain
        // every id bound in initView, or the later !! calls throw.
        return LoginApplication.getLoginConfig().configAdapter.getResourceId(
            "LAYOUT_RESET_PWD"
        )
    }

    override fun initView() {
        mEtAccount = findViewById(R.id.et_account)
        mEtPassword = findViewById(R.id.et_password)
        mTilPasswordConfirm = findViewById(R.id.til_login_psw_confirm)
        mEtPasswordConfirm = findViewById(R.id.et_password_confirm)
        mEtVerifyCode = findViewById(R.id.et_verify_code)
        mBtnVerify = findViewById(R.id.btn_verify)
        mTilImageVerifyCode = findViewById(R.id.til_image_verify_code)
        mEtImageVerifyCode = findViewById(R.id.et_image_verify_code)
        mIvVerify = findViewById(R.id.iv_verify)
        mBtnSubmit = findViewById(R.id.btn_submit)
        mTvRegister = findViewById(R.id.tv_register)
        // Views must be bound before these run, and the text watchers are attached before the
        // account is set below, so the prefilled account already drives the verify button state.
        initComponentView()
        initButtonEnableValidSetting()
        initViewClickListener()
        val account = intent.getStringExtra(KEY_ACCOUNT)
        mEtAccount!!.setText(account)
    }

    private fun initComponentView() {
        mEtAccount!!.addTextChangedListener(PhoneTextWatcher(mEtAccount))
        ViewUtil.setDefaultEditTextDrawableColorTint(
            mEtAccount,
            mEtImageVerifyCode,
            mEtPassword,
            mEtPasswordConfirm,
            mEtVerifyCode
        )
        ViewUtil.setDefaultPasswordFilter(mEtPassword, mEtPasswordConfirm)
        mEtAccount!!.setClearDrawableColorTint(
            StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT)
        )
        // Bound to the verify button, which the countdown then controls while it runs.
        countDownTimer = CountDownUtils(this, mBtnVerify)
        mTvRegister!!.setText(R.string.reset_password)
        mBtnSubmit!!.setText(R.string.submit)
        // Forcing the confirm field visible is what makes the confirm checks in isInputValid
        // apply.
        mTilPasswordConfirm!!.setVisibility(View.VISIBLE)
    }

    private fun initButtonEnableValidSetting() {
        // Flag 4: submit button is always enabled without checking the input
        val containsFlag = CommonUtil.containsFlag(
            LoginApplication.getLoginConfig().loginFlag,
            LoginConfig.Builder.FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE
        )
        if (containsFlag) {
            mBtnSubmit!!.setEnabled(true)
        } else {
            // Only the account, password, confirm and number code fields are watched; the image
            // code never affects the enabled state.
            val buttonEnableUtil = ButtonEnableUtil()
            buttonEnableUtil.addEditText(mEtAccount, mEtPassword, mEtPasswordConfirm, mEtVerifyCode)
            buttonEnableUtil.setListener { enable ->
                mIsHasContent = enable
                // Each callback recomputes the full rule, so content alone is not enough, for
                // example a 10-digit account keeps the button disabled.
                mBtnSubmit!!.setEnabled(isSubmitEnabled())
            }
        }
    }

    override fun createPresenter(): ResetPwdPresenterImpl {
        return ResetPwdPresenterImpl(this)
    }

    override fun getAccount(): String {
        // Spaces are removed so a spaced entry such as "123 4567 8901" becomes "12345678901", the
        // 11 characters that isSubmitEnabled counts.
        return mEtAccount!!.text.toString().replace(" ", "")
    }

    override fun getPassword(): String {
        // Not trimmed, so leading or trailing spaces count toward length and take part in the
        // confirm comparison.
        return mEtPassword!!.text.toString()
    }

    override fun getPasswordConfirm(): String {
        return mEtPasswordConfirm!!.text.toString()
    }

    override fun getNumberVerifyCode(): String {
        val userCodeText = mEtVerifyCode!!.text.toString()
        return userCodeText.trim()
    }

    override fun getImageVerifyCode(): String {
        val imageVerifyCode = mEtImageVerifyCode!!.text.toString()
        val trim = imageVerifyCode.trim()
        // Both branches give the same result, since a blank entry trims to an empty string anyway.
        return if (TextUtils.isEmpty(trim)) "" else trim
    }

    override fun sendNumberVerifyCodeResult(isSuccess: Boolean) {
        if (isSuccess) {
            // On failure nothing changes, so the user can press the verify button again straight
            // away.
            countDownTimer!!.start()
        }
    }

    override fun getCurrentUserId(): Int {
        // buildIntent never puts this extra, so the id is 0 unless the caller adds "userId"
        // itself.
        return intent.getIntExtra("userId", 0)
    }

    override fun setVerifyImg(mBitmap: Bitmap) {
        mIvVerify!!.setImageBitmap(mBitmap)
    }

    override fun setVerifyImgVisible(visible: Boolean) {
        if (visible) {
            //需要输入图像验证码
            showErrorMsg(getString(R.string.need_image_verify_code))
        }
        // The field, its layout and the image are toggled together; any account edit hides them
        // again through the account watcher.
        mEtImageVerifyCode!!.visibility = if (visible) View.VISIBLE else View.GONE
        mTilImageVerifyCode!!.visibility = if (visible) View.VISIBLE else View.GONE
        mIvVerify!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showErrorMsg(message: String) {
        showTipMsg(message)
    }

    fun initViewClickListener() {
        if (mEtAccount != null) {
            mEtAccount?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clears the selected state that isInputValid sets as an error mark, once the
                    // user edits the field.
                    mEtAccount!!.isSelected = false
                    val inputString = s.toString().replace(" ", "")
                    // The verify button follows the space-stripped account, so it is enabled only
                    // while it matches the phone pattern.
                    mBtnVerify!!.setEnabled(InputVerifyUtil.matchesPhoneNumber(inputString))
                    // Hiding uses the false branch, so no error message is shown on each
                    // keystroke.
                    setVerifyImgVisible(false)
                }
            })
        }
        if (mEtPassword != null) {
            mEtPassword?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mEtPassword!!.isSelected = false
                }
            })
        }
        if (mEtPasswordConfirm != null) {
            mEtPasswordConfirm?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mEtPasswordConfirm!!.isSelected = false
                }
            })
        }
        if (mEtVerifyCode != null) {
            mEtVerifyCode?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mEtVerifyCode!!.isSelected = false
                }
            })
        }
        if (mEtImageVerifyCode != null) {
            mEtImageVerifyCode?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mEtImageVerifyCode!!.isSelected = false
                }
            })
        }
        // One listener serves all three clickable views and dispatches by view id.
        val clickListener = View.OnClickListener { view ->
            val id = view.id
            if (id == R.id.btn_verify) {
                presenter!!.getNumberVerifyCode()
            } else if (id == R.id.iv_verify) {
                presenter!!.getVerifyImg()
            } else if (id == R.id.btn_submit) {
                if (isInputValid()) {
                    presenter!!.submit()
                }
                // Runs whether or not validation passed, moving focus to the button after each
                // submit click.
                mBtnSubmit!!.requestFocusFromTouch()
            }
        }
        if (mBtnVerify != null) {
            mBtnVerify!!.setOnClickListener(clickListener)
        }
        if (mIvVerify != null) {
            mIvVerify!!.setOnClickListener(clickListener)
        }
        if (mBtnSubmit != null) {
            mBtnSubmit!!.setOnClickListener(clickListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun isSubmitEnabled(): Boolean {
        // Checks short-circuit in order. Example: account "12345678901" (11), a valid code,
        // password "abcdef" (6) and confirm "abc" (3) give false. Only lengths are checked here;
        // format and match are checked on click.
        var enabled = mIsHasContent
        enabled = enabled && InputVerifyUtil.matchesValidateCode(getNumberVerifyCode())
        enabled = enabled && getAccount().length == 11
        enabled = enabled && getPassword().length >= 6
        return enabled && getPasswordConfirm().length >= 6
    }

    /**
     * Checks run in a fixed order (account, number code, empty password, password format, then
     * empty confirm and mismatch), and the first failure marks that field selected, shows its
     * message and returns false.
     */
    private fun isInputValid(): Boolean {
        if (!InputVerifyUtil.matchesPhoneNumber(getAccount())) {
            mEtAccount!!.isSelected = true
            showErrorMsg(getString(R.string.account_error))
            return false
        }
        if (!InputVerifyUtil.matchesValidateCode(getNumberVerifyCode())) {
            mEtVerifyCode!!.isSelected = true
            showErrorMsg(getString(R.string.error_please_input_correct_verify_code))
            return false
        }
        val password = getPassword()
        if (TextUtils.isEmpty(password)) {
            mEtPassword!!.isSelected = true
            showErrorMsg(CommonUtil.getString(R.string.error_please_input_old_password))
            return false
        }
        if (!InputVerifyUtil.matchesPassword(getPassword())) {
            mEtPassword!!.isSelected = true
            showErrorMsg(getString(R.string.password_format_error))
            return false
        }
        // The confirm checks depend on the layout being visible, which initComponentView
        // guarantees for this screen.
        if (mTilPasswordConfirm!!.visibility == View.VISIBLE) {
            val passwordConfirm = getPasswordConfirm()
            if (TextUtils.isEmpty(passwordConfirm)) {
                mEtPasswordConfirm!!.isSelected = true
                showErrorMsg(CommonUtil.getString(R.string.error_please_input_confirm_password))
                return false
            }
            // Exact comparison with no trimming, so "abcdef" and "abcdef " count as a mismatch.
            if (!TextUtils.equals(password, passwordConfirm)) {
                mEtPasswordConfirm!!.isSelected = true
                showErrorMsg(getString(R.string.new_password_confirm_error))
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * The same key is written by buildIntent and read in initView to pre-fill the account.
         */
        const val KEY_ACCOUNT = "KEY_ACCOUNT"

        @JvmStatic
        fun buildIntent(
            context: Context?, account: String?
        ): Intent {
            // Only the account is attached; a null account leaves the account field without
            // prefilled text.
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, account)
            return intent
        }
    }
}

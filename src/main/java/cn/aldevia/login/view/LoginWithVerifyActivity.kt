/*
 * Runs a phone-number and SMS-code login screen that switches into a bind-phone mode when the
 * launching intent carries a non-empty open id or ticket. initView copies the binding's views into
 * nullable fields and reads the intent extras. It then wires watchers, submit-enable rules, the
 * bind-phone UI and click handlers in that order; the later steps dereference those fields with
 * !!, so they must run after the copy. Clicks send requests to the presenter, which answers
 * through the *Result callbacks. Each callback hides the loading indicator and goes on only when
 * showErrorMsg returns false.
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
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.Result
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.interfaces.ActionRunnable
import cn.aldevia.base.utils.ButtonEnableUtil
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.CountDownUtils
import cn.aldevia.base.utils.InputVerifyUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.viewbinding.ActivityViewBindingProperty
import cn.aldevia.base.viewbinding.findRootView
import cn.aldevia.base.widgets.ClearEditText
import cn.aldevia.base.widgets.CommonIconButton
import cn.aldevia.base.widgets.PhoneTextWatcher
import cn.aldevia.component.tools.H5PageBuilder
import cn.aldevia.login.LoginApplication
import cn.aldevia.login.LoginConfig
import cn.aldevia.login.R
import cn.aldevia.login.databinding.ActivityLoginWithVerifyBinding
import cn.aldevia.user.UserInfo
import cn.aldevia.user.UserInfoModel
import cn.aldevia.user.contract.LoginContract
import cn.aldevia.user.presenter.LoginWithVerifyPresenterImpl

import com.google.android.material.textfield.TextInputLayout

/**
 * The presenter built in createPresenter receives this activity and reports back through the
 * overridden LoginContract.LoginWithVerifyView methods below.
 */
class LoginWithVerifyActivity : BaseActivity<LoginWithVerifyPresenterImpl>(), LoginContract.LoginWithVerifyView {

    /**
     * Looked up lazily by id rather than through binding; its only use is the lose-focus phone
     * check set up in initComponentView.
     */
    private val mTilAccount by lazyFindView<TextInputLayout>(R.id.til_account)

    /**
     * Binds the activity's existing root view instead of inflating a new one, so it can only be
     * read once the layout has been set.
     */
    val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityLoginWithVerifyBinding.bind(activity.findRootView())
    }

    var mTvTitle: TextView? = null
    var mEtAccount: ClearEditText? = null
    var mEtVerifyCode: EditText? = null
    var mBtnVerify: Button? = null
    var mTilImageVerifyCode: TextInputLayout? = null
    var mEtImageVerifyCode: EditText? = null
    var mIvVerify: ImageView? = null
    var mCbProtocol: CheckBox? = null
    var mTvProtocol: TextView? = null
    var mTvPasswordLogin: TextView? = null
    var mBtnSubmit: CommonIconButton? = null
    var mTvRegister: TextView? = null

    /**
     * Created in initComponentView, started only after a successful SMS send, and cancelled and
     * cleared in onDestroy.
     */
    private var countDownTimer: CountDownUtils? = null
    /**
     * Set in initBindPhoneViewIfNeed and read on submit to choose between plain SMS login and the
     * two bind-phone requests.
     */
    private var isBindPhoneWithThirdParty: Boolean = false
    private var mIntent:Intent? = null
    /**
     * Holds the last value the ButtonEnableUtil listener reported for the account and SMS-code
     * fields; it is one of the conditions in isSubmitEnabled.
     */
    private var mIsHasContent: Boolean = false

    private var openId: String? = null
    private var openAccessToken: String? = null
    /**
     * Stays 0 only when there is no intent; otherwise it is read from SOURCE. A value of 11,
     * together with a ticket, selects the ticket-based requests.
     */
    private var openSource: Int = 0

    override fun createPresenter(): LoginWithVerifyPresenterImpl {
        return LoginWithVerifyPresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_with_verify
    }

    override fun initView() {
        mTvTitle =  binding.tvTitle
        mEtAccount =  binding.etAccount
        mEtVerifyCode =  binding.etVerifyCode
        mBtnVerify =  binding.btnVerify
        mTilImageVerifyCode =  binding.tilImageVerifyCode
        mEtImageVerifyCode =  binding.etImageVerifyCode
        mIvVerify =  binding.ivVerify
        mCbProtocol =  binding.cbProtocol
        mTvProtocol =  binding.tvProtocol
        mTvPasswordLogin =  binding.tvPasswordLogin
        mBtnSubmit =  binding.btnSubmit
        ViewUtil.setDefaultBackgroundDrawable(this, R.drawable.img_background_nor)
        mIntent = intent
        if(mIntent != null){
            openId = mIntent!!.getStringExtra(OPEN_ID)
            openAccessToken = mIntent!!.getStringExtra(ACCESS_TOKEN)
            // Defaults to 2 when SOURCE is absent, as with intents from the account-only
            // buildIntent.
            openSource = mIntent!!.getIntExtra(SOURCE, 2)
        }
        initComponentView()
        initButtonEnableValidSetting()
        // Runs after initComponentView has attached the account watchers, so the preset ACCOUNT
        // text passes through AccountTextWatcher and can enable the verify button right away.
        initBindPhoneViewIfNeed()
        initRegisterEntrance()
        initViewClickListener()
    }

    override fun smsLoginResult(result: Result<UserInfo>) {
        hideLoading()
        // finishPage runs only when showErrorMsg returns false; on an error the page stays open
        // with the user's input intact.
        if (!result.showErrorMsg(this)) {
           finishPage()
        }
    }

    override fun thirdPartyLoginWithBindPhoneResult(result: Result<UserInfo>) {
        hideLoading()
        if (!result.showErrorMsg(this)) {
           finishPage()
        }
    }


    override fun sendNumberVerifyCodeResult(result: Result<Boolean>) {
        hideLoading()
        if (!result.showErrorMsg(this)) {
            // Starting the countdown only here means a failed send leaves mBtnVerify without a
            // running countdown.
            countDownTimer!!.start()
        }
    }
    override fun getVerifyImageVerifyCodeResult(result: Result<Bitmap>) {
        hideLoading()
        if (!result.showErrorMsg(this)) {
            mIvVerify!!.setImageBitmap(result.result)
        }
    }

    /**
     * Hiding shows no tip; showing posts need_image_verify_code first. The same flag drives the
     * layout, the input and the image together, so they appear and disappear as one.
     */
    override fun setVerifyImgVisible(visible: Boolean) {
        if (visible) {
            showTipMsg(getString(R.string.need_image_verify_code))
        }
        mTilImageVerifyCode!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        mEtImageVerifyCode!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
        mIvVerify!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun initViewClickListener(){
        // One listener serves all four clickable views and dispatches on view id; any other id is
        // ignored.
        val listener = View.OnClickListener {
            view  ->
            when(view.id){
                R.id.btn_verify -> { // get sms verify code
                    showLoading()
                    var ticket = intent?.getStringExtra(TICKET)
                    // The ticket request is used only when TICKET is non-empty and openSource is
                    // 11. Every other case, including a ticket with another source, sends the
                    // regular SMS request.
                    if (!TextUtils.isEmpty(ticket) && (openSource == 11)) {
                        presenter!!.getThirdUserAuthVerifyCode(ticket!!, getAccount())
                    } else {
                        // getImageVerifyCode passes null when the image-code field is blank or
                        // hidden and cleared.
                        presenter!!.sendNumberVerifyCode(getAccount(), getImageVerifyCode())
                    }
                }

                R.id.iv_verify ->{ // get picture verify code
                    showLoading()
                    presenter!!.getVerifyImageVerifyCode(getAccount())
                }

                R.id.btn_submit -> {
                    // Validation runs before showLoading, so invalid input only shows a tip and
                    // sends no request.
                    if(isInputValid()) {
                        val account = getAccount()
                        val smsVerifyCode = getNumberVerifyCode()
                        showLoading()
                        if (isBindPhoneWithThirdParty) {
                            var ticket = intent?.getStringExtra(TICKET)
                            if (!TextUtils.isEmpty(ticket) && (openSource == 11)) {
                                presenter!!.thirdUserAuthTicket(ticket!!, account, smsVerifyCode)
                            } else {
                                // openId and openAccessToken must both be present here; this path
                                // is reached when isBindPhoneWithThirdParty is true without the
                                // source-11 ticket case, which a TICKET extra alone can cause.
                                if (openId == null || openAccessToken == null) {
                                    // showLoading has already run above and no request will
                                    // answer, so the indicator is hidden here.
                                    hideLoading()
                                } else {
                                    presenter!!.thirdPartyLoginWithBindPhone(openId!!, openAccessToken!!,
                                            openSource, account, smsVerifyCode)
                                }
                            }
                        } else {
                            presenter!!.smsLogin(account, smsVerifyCode)
                        }
                    }
                    // Runs whether or not the input passed validation, moving focus onto the
                    // submit button.
                    mBtnSubmit!!.requestFocusFromTouch()
                }

                R.id.tv_password_login -> {
                    // Opens the password login page, then closes this one.
                    UserInfoModel.startLoginPageWithUserAccount(this)
                    finish()
                }
                else -> {}
            }
        }
        mBtnVerify?.setOnClickListener(listener)
        mIvVerify?.setOnClickListener(listener)
        mBtnSubmit?.setOnClickListener(listener)
        mTvPasswordLogin?.setOnClickListener(listener)
    }



    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun getImageVerifyCode(): String? {
        // trim { it <= ' ' } strips spaces and control characters at both ends, so input made only
        // of whitespace counts as empty.
        val verifyCode: String = mEtImageVerifyCode!!.getText().toString().trim { it <= ' ' }
        return if (TextUtils.isEmpty(verifyCode)) null else verifyCode
    }


    private fun initComponentView() {
        // Registered before AccountTextWatcher, so the phone formatting watcher is notified first
        // on each edit.
        mEtAccount!!.addTextChangedListener(PhoneTextWatcher(mEtAccount))
        mEtAccount!!.setSelection(mEtAccount!!.getText().toString().trim { it <= ' ' }.length)
        ViewUtil.setEditTextCheckPhoneValidIfLoseFocus(mTilAccount, mEtAccount!!)
        ViewUtil.setDefaultEditTextDrawableColorTint(mEtAccount, mEtVerifyCode, mEtImageVerifyCode)
        mEtAccount!!.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT))
        mEtAccount!!.addTextChangedListener(AccountTextWatcher())
        mEtImageVerifyCode!!.addTextChangedListener(VerifyCodeTextWatcher())
        mEtVerifyCode!!.addTextChangedListener(VerifyCodeTextWatcher())
        mCbProtocol!!.setOnCheckedChangeListener(CheckBoxChangedListener())
        // The countdown drives mBtnVerify's text and color. Its starting text and color state come
        // from verify_button and selector_verify_color.
        countDownTimer  =
                CountDownUtils(this, mBtnVerify)
                .setInitTextColorState(this.getResources().getColorStateList(R.color.selector_verify_color))
                .setInitText(this.getResources().getString(R.string.verify_button))
    }

    private fun initButtonEnableValidSetting() {
        // With the always-enable flag the submit button is enabled once, and no ButtonEnableUtil
        // listener is attached.
        if (CommonUtil.containsFlag(LoginApplication.getLoginConfig().getLoginFlag(), LoginConfig.Builder.FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE)) {
            mBtnSubmit!!.setEnabled(true)
        } else {
            val buttonEnableUtil = ButtonEnableUtil()
            buttonEnableUtil.addEditText(mEtAccount, mEtVerifyCode)
            // Each report is stored, then combined with the length and protocol rules, instead of
            // enabling the button directly.
            buttonEnableUtil.setListener { enable ->
                mIsHasContent = enable
                mBtnSubmit!!.setEnabled(isSubmitEnabled())
            }
        }
    }

    private fun initBindPhoneViewIfNeed() {
        if (mIntent != null) {
            // Login account init
            mEtAccount!!.setText(intent.getStringExtra(ACCOUNT) ?: "")

            // This Activity type of init, whether for bind phone activity
            isBindPhoneWithThirdParty = !TextUtils.isEmpty(openId) || !TextUtils.isEmpty(intent?.getStringExtra(TICKET))
            if (isBindPhoneWithThirdParty) {
                mTvTitle!!.setText(R.string.bind_phone)
                mBtnSubmit!!.setText(R.string.submit)
                mTvPasswordLogin!!.setVisibility(View.GONE)
                // The protocol checkbox matters only in this mode; isSubmitEnabled treats a GONE
                // checkbox as accepted.
                mCbProtocol!!.setVisibility(View.VISIBLE)
                mCbProtocol!!.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable())
                mTvProtocol!!.setVisibility(View.VISIBLE)
                setServerProtocolText()
            }
        }
    }

    private fun initRegisterEntrance() {
        mTvRegister?.setOnClickListener {
            val account = mEtAccount!!.getText().toString()
            startActivity(RegisterActivity.buildIntent(this, account))
        }
    }

    /**
     * Checks run in order and stop at the first failure. The failing field is marked selected, and
     * the text watchers clear the mark on the next edit.
     */
    private fun isInputValid(): Boolean {
        val account = getAccount()
        if (!InputVerifyUtil.matchesPhoneNumber(account)) {
            mEtAccount!!.setSelected(true)
            showTipMsg(getString(R.string.account_error))
            return false
        }

        val smsCode = getNumberVerifyCode()
        if (!InputVerifyUtil.matchesValidateCode(smsCode)) {
            mEtVerifyCode!!.setSelected(true)
            showTipMsg(getString(R.string.error_please_input_correct_verify_code))
            return false
        }
        return true
    }

    private fun setServerProtocolText() {
        // The callback receives the tapped link's URL and picks a page title by comparing it with
        // the two configured protocol URLs. A URL matching neither opens with an empty fixed
        // title.
        ViewUtil.setServerProtocol(this, mTvProtocol!!, ActionRunnable<String> { url ->
            val protocolUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_SERVER_PROTOCOL_URL") as String?
            val privacyUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL") as String?
            var title = ""
            if (TextUtils.equals(protocolUrl, url)) {
                title = getString(R.string.about_server_protocol)
            } else if (TextUtils.equals(privacyUrl, url)) {
                title = getString(R.string.about_privacy_protocol)
            }
            H5PageBuilder()
                    .setFixTitle(title)
                    .setShowTitle(true)
                    .setUrl(url)
                    .launchPage(this@LoginWithVerifyActivity)
        })
    }

    private fun isSubmitEnabled(): Boolean {
        // For example, input "138 0013 8000" gives an 11-character account after space removal;
        // with code "123456" the button is enabled if the checkbox is checked or GONE. A 5-digit
        // code returns false.
        if (mIsHasContent && getNumberVerifyCode().length == 6 && getAccount().length == 11) {
            val enable = mCbProtocol!!.isChecked || mCbProtocol!!.visibility == View.GONE
            return enable
        }
        return false
    }


    private inner class AccountTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            mEtAccount!!.setSelected(false)
            // Spaces are removed the same way as in getAccount, so the verify button's state
            // matches what would be sent.
            val account = charSequence.toString().replace(" ", "")
            mBtnVerify!!.setEnabled(InputVerifyUtil.matchesPhoneNumber(account))
            // Every account edit hides and clears the image code, so the next SMS request sends
            // null for it until the field is shown again.
            setVerifyImgVisible(false)
            mEtImageVerifyCode!!.setText("")
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    private inner class VerifyCodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Both code fields share this watcher class, so editing either one clears the error
            // mark on both.
            mEtVerifyCode!!.setSelected(false)
            mEtImageVerifyCode!!.setSelected(false)
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    private inner class CheckBoxChangedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Toggling the protocol checkbox re-runs the same rules the text listener uses.
            mBtnSubmit!!.setEnabled(isSubmitEnabled())
        }
    }

    private fun getAccount(): String {
        // Removes every space, not only leading and trailing ones, so formatted input like "138
        // 0013 8000" becomes "13800138000".
        return mEtAccount!!.getText().toString().replace(" ", "")
    }

    private fun getNumberVerifyCode(): String {
        return mEtVerifyCode!!.getText().toString().trim { it <= ' ' }
    }

    companion object {
        /**
         * Intent extra keys; SOURCE is read with getIntExtra, the others as strings.
         */
        private val ACCOUNT = "ACCOUNT"
        private val OPEN_ID = "OPEN_ID"
        private val ACCESS_TOKEN = "ACCESS_TOKEN"
        private val SOURCE = "SOURCE"
        private val TICKET = "TICKET"

        /**
         * @param account the init account
         * @return this page intent
         */
        @JvmStatic
        fun buildIntent(context: Context?, account: String?): Intent {
            // Puts only ACCOUNT, so the page opens in plain SMS login mode with the field
            // prefilled.
            val intent = Intent(context, LoginWithVerifyActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            return intent
        }

        /**
         * @param openId the open id from third party
         * @param openAccessToken the open access token from third party
         * @return this page intent
         */
        @JvmStatic
        fun buildIntent(context: Context?, openId: String?, openAccessToken: String?, openSource: Int): Intent {
            // A non-empty openId puts the page into bind-phone mode. Submitting then calls
            // thirdPartyLoginWithBindPhone, or only hides loading if either value is null.
            val intent = Intent(context, LoginWithVerifyActivity::class.java)
            intent.putExtra(OPEN_ID, openId)
            intent.putExtra(ACCESS_TOKEN, openAccessToken)
            intent.putExtra(SOURCE, openSource)
            return intent
        }

        @JvmStatic
        fun buildIntent(context: Context?, openId: String?, openAccessToken: String?, openSource: Int, ticket: String): Intent {
            // The ticket alone enables bind-phone mode. The ticket requests are chosen only when
            // openSource is 11; otherwise the openId and token route is used.
            val intent = Intent(context, LoginWithVerifyActivity::class.java)
            intent.putExtra(OPEN_ID, openId)
            intent.putExtra(ACCESS_TOKEN, openAccessToken)
            intent.putExtra(SOURCE, openSource)
            intent.putExtra(TICKET, ticket)
            return intent
        }
    }
}

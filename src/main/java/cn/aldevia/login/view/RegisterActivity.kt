/*
 * Runs the account registration screen: it collects an account, password, SMS code and optional
 * image code, and hands them to the presenter through the view contract getters. initView binds
 * the views, then configures the inputs for the configured account type (1 for phone, 2 for
 * email), wires the submit button's enabled state, and finally routes clicks and text edits to the
 * presenter. mIsHasContent is written by the ButtonEnableUtil listener and read by
 * isSubmitEnabled. countDownTimer is created during setup, started when the presenter reports a
 * sent SMS code, and cancelled in onDestroy.
 */
package cn.aldevia.login.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.aldevia.base.BaseApplication
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.helper.StyleHelper
import cn.aldevia.base.interfaces.ActionRunnable
import cn.aldevia.base.utils.ButtonEnableUtil
import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.base.utils.CountDownUtils
import cn.aldevia.base.utils.InputVerifyUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.widgets.ClearEditText
import cn.aldevia.base.widgets.CommonIconButton
import cn.aldevia.base.widgets.PhoneTextWatcher
import cn.aldevia.component.tools.H5PageBuilder
import cn.aldevia.login.LoginApplication
import cn.aldevia.login.LoginConfig
import cn.aldevia.login.R
import cn.aldevia.user.contract.RegisterContract
import cn.aldevia.user.presenter.RegisterPresenterImpl

import com.google.android.material.textfield.TextInputLayout

class RegisterActivity : BaseActivity<RegisterPresenterImpl>(), RegisterContract.RegisterView {

    companion object {
        /**
         * Extra key written by buildIntent and read back in initView to prefill the account field.
         */
        const val KEY_ACCOUNT = "KEY_ACCOUNT"

        @JvmStatic
        fun buildIntent(context: Context?, account: String?): Intent {
            // The account extra is optional; initView reads it only when isIntentValid passes.
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, account)
            return intent
        }
    }

    /**
     * These are bound in initView, and most later code dereferences them with !!, so the layout
     * must contain every one of these ids.
     */
    var mEtAccount: ClearEditText?= null
    var mEtPassword: EditText?= null
    var mEtVerifyCode: EditText?= null
    var mBtnVerify: Button?= null
    var mIvVerify: ImageView?= null
    var mTilImageVerifyCode: TextInputLayout?= null
    var mEtImageVerifyCode: EditText?= null
    var mBtnSubmit: CommonIconButton?= null
    var mTvRegister: TextView?= null
    var mCbProtocol: CheckBox?= null
    var mTvProtocol: TextView ?= null

    /**
     * Looked up lazily on first access, which happens only in the phone-account branch of
     * initComponentView.
     */
    private val mTilAccount by lazyFindView<TextInputLayout>(R.id.til_account)

    private var mIsHasContent: Boolean = false      // 输入框是否均已有内容

    override fun getLayoutId(): Int {
        // The layout is resolved by key through the config adapter, so any layout supplied there
        // must still provide the ids bound below.
        return LoginApplication.getLoginConfig().configAdapter.getResourceId("LAYOUT_REGISTER")
    }

    override fun initView() {
        mEtAccount = findViewById(R.id.et_account)
        mEtPassword = findViewById(R.id.et_password)
        mEtVerifyCode = findViewById(R.id.et_verify_code)
        mBtnVerify = findViewById(R.id.btn_verify)
        mTilImageVerifyCode = findViewById(R.id.til_image_verify_code)
        mEtImageVerifyCode = findViewById(R.id.et_image_verify_code)
        mIvVerify = findViewById(R.id.iv_verify)
        mBtnSubmit = findViewById(R.id.btn_submit)
        mTvRegister = findViewById(R.id.tv_register)
        mCbProtocol = findViewById(R.id.cb_protocol)
        mTvProtocol = findViewById(R.id.tv_protocol)

        LoginApplication.getLoginConfig().appProjectName
        // Setup must follow this order: initComponentView creates countDownTimer, which
        // sendNumberVerifyCodeResult needs, and the listeners registered afterwards read views
        // that are already bound.
        initComponentView()
        initButtonEnableValidSetting()
        initViewClickListener()

        // 处理需要显示默认账号的跳转场景
        if (isIntentValid()) {
            val account: String? = intent.getStringExtra(KEY_ACCOUNT)
            // Setting the text fires the account TextWatcher that initViewClickListener has just
            // added, so the verify button state is computed for the prefilled account.
            mEtAccount!!.setText(account)
        }
    }

    override fun createPresenter(): RegisterPresenterImpl {
        return RegisterPresenterImpl(this)
    }

    override fun getAccount(): String {
        // Removes every space, e.g. a formatted "138 0013 8000" becomes "13800138000", which is 11
        // characters and passes the length check in isSubmitEnabled.
        return mEtAccount!!.text.toString().replace(" ", "")
    }

    override fun getPassword(): String {
        return mEtPassword!!.text.toString()
    }

    override fun getNumberVerifyCode(): String {
        val code: String = mEtVerifyCode!!.text.toString()
        // The predicate trims leading and trailing spaces and control characters, the same set
        // that Java's String.trim removes.
        return code.trim { it <= ' ' }
    }

    override fun getImageVerifyCode(): String {
        val code: String = mEtImageVerifyCode!!.text.toString().trim { it <= ' ' }
        return if (TextUtils.isEmpty(code)) "" else code
    }

    override fun sendNumberVerifyCodeResult(isSuccess: Boolean) {
        if (isSuccess) {
            // 成功发送手机验证码才开始倒计时
            countDownTimer!!.start()
        }
    }

    override fun getCurrentUserId(): Int {
        // Returns 0 when the launching intent carries no "userId" extra.
        return intent.getIntExtra("userId", 0)
    }

    override fun setVerifyImg(mBitmap: Bitmap) {
        mIvVerify!!.setImageBitmap(mBitmap)
    }

    override fun setVerifyImgVisible(visible: Boolean) {
        if (visible) {
            showErrorMsg(getString(R.string.need_image_verify_code))
        }
        // Showing the image code raises an error tip first, while hiding it is silent; the account
        // watcher hides it on every edit.
        mTilImageVerifyCode!!.visibility = if (visible) View.VISIBLE else View.GONE
        mEtImageVerifyCode!!.visibility = if (visible) View.VISIBLE else View.GONE
        mIvVerify!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showErrorMsg(message: String) {
        showTipMsg(message)
    }

    /**
     * Set in initComponentView and cleared in onDestroy, so it is non-null between those two
     * points.
     */
    private var countDownTimer: CountDownUtils ?= null

    fun initViewClickListener() {
        // One listener serves all three clickable views and dispatches on the view id.
        val onClickWrapper = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.btn_verify -> {
                        // 获取手机验证码
                        presenter!!.getNumberVerifyCode()
                    }

                    R.id.iv_verify -> {
                        // 点击验证码刷新
                        presenter!!.getVerifyImg()
                    }

                    // The labelled run lets return@run skip submission on invalid input while
                    // still reaching the focus handling after the when.
                    R.id.btn_submit -> run {
                        // 注册
                        if (!isInputValid()) {
                            return@run
                        }
                        val accountType = LoginApplication.getLoginConfig().accountType
                        // The account type is passed so the presenter handles the same phone or
                        // email mode that the inputs were configured for.
                        presenter!!.submit(accountType)
                    }
                }
                /**
                 * 处理输入框焦点问题
                 */
                if (v.id == R.id.btn_submit) {
                    // 注册按钮获取焦点
                    mBtnSubmit!!.requestFocusFromTouch()
                }
            }
        }
        mBtnVerify?.setOnClickListener(onClickWrapper)
        mIvVerify?.setOnClickListener(onClickWrapper)
        mBtnSubmit?.setOnClickListener(onClickWrapper)
        mEtAccount?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // isInputValid sets isSelected to mark a field as wrong, and any edit clears that
                // mark.
                mEtAccount!!.isSelected = false
                val account: String = s.toString().replace(" ", "")
                // The SMS button is enabled only while the stripped account matches the phone
                // pattern; for email accounts the button is hidden anyway.
                mBtnVerify!!.isEnabled = InputVerifyUtil.matchesPhoneNumber(account)

                // 若重新输入手机号 隐藏显示验证码相关布局
                setVerifyImgVisible(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The password and both code fields use the same pattern: an edit clears the error mark
        // left by isInputValid.
        mEtPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mEtPassword!!.isSelected = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mEtVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mEtVerifyCode!!.isSelected = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mEtImageVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mEtImageVerifyCode!!.isSelected = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.let {
            // Cancelling stops the countdown from updating mBtnVerify after the activity is
            // destroyed.
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * 初始化组件，适配换皮肤属性颜色和图片资源
     */
    private fun initComponentView() {
        // This flag switches the phone hint off and picks the business wording for the verify
        // button.
        val isBusinessProject = TextUtils.equals(LoginApplication.getLoginConfig().appProjectName, "APP_PROJECT_BUSINESS")

        // 设置 EditText 清除按钮的 ColorTint
        ViewUtil.setDefaultEditTextDrawableColorTint(mEtAccount, mEtImageVerifyCode, mEtPassword, mEtVerifyCode)
        // 设置 EditText 密码过滤
        ViewUtil.setDefaultPasswordFilter(mEtPassword)

        mEtAccount!!.setClearDrawableColorTint(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MINOR_TINT))

        mCbProtocol!!.buttonDrawable = StyleHelper.createThreeStateRoundIconDrawable()

        // 倒计时显示文本
        countDownTimer = CountDownUtils(this, mBtnVerify)
                .setInitTextColorState(resources.getColorStateList(R.color.selector_verify_color))
                .setInitText(resources.getString(if (isBusinessProject) R.string.business_verify_button else R.string.verify_button))

        // Protocol links open through the callback set up in setServerProtocolText.
        setServerProtocolText()

        val accountType = LoginApplication.getLoginConfig().accountType
        // Type 1 configures phone input and type 2 configures email input. Any other type shows a
        // tip and calls finish, but initView still runs the remaining setup afterwards because
        // finish does not return early.
        when (accountType) {
            // 手机号账号相关输入限制
            1 -> {
                mEtAccount!!.inputType = InputType.TYPE_CLASS_PHONE
                // 是否显示默认Hint
                mEtAccount!!.hint = if (isBusinessProject) null else CommonUtil.getString(R.string.hint_login_with_phone)
                // 添加 PhoneTextWatcher 处理电话号码的输入
                mEtAccount!!.addTextChangedListener(PhoneTextWatcher(mEtAccount))

                // This is the first access to mTilAccount, which triggers its lazy lookup.
                mTilAccount.run {
                    ViewUtil.setEditTextCheckPhoneValidIfLoseFocus(this, mEtAccount!!)                   // 手机号校验，输入框失去焦点时
                }
            }

            // 邮箱号账号相关输入限制
            2 -> {
                // Email accounts may wrap over several lines and are capped at 30 characters by
                // the length filter.
                mEtAccount!!.maxLines = Integer.MAX_VALUE
                mEtAccount!!.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                mEtAccount!!.setHint(R.string.hint_login_with_email)
                mEtAccount!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                // 邮箱账号形式的注册，无需短信验证码相关操作
                mBtnVerify!!.visibility = View.GONE
                // Hiding the SMS code field makes isInputValid skip its check, because that check
                // runs only while the field is visible.
                mEtVerifyCode!!.visibility = View.GONE
            }

            else -> {
                showTipMsg("暂不支持此类型账号注册")
                finish()
            }
        }
    }

    private fun initButtonEnableValidSetting() {
        // With the always-enable flag set, no content or checkbox listener is attached and
        // mIsHasContent stays false, so validation happens only in isInputValid on click.
        if (CommonUtil.containsFlag(LoginApplication.getLoginConfig().loginFlag, LoginConfig.Builder.FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE)) {
            mBtnSubmit!!.isEnabled = true
        } else {
            // 通过 ButtonEnableUtil 添加 EditText 使得统一处理按钮的 Enable 属性
            val buttonEnableUtil = ButtonEnableUtil()
                // The callback receives whether every tracked field has content, then recomputes
                // the full enabled rule.
                buttonEnableUtil.setListener { hasContent ->
                    mIsHasContent = hasContent
                    mBtnSubmit!!.isEnabled = isSubmitEnabled()
                }

            val accountType = LoginApplication.getLoginConfig().accountType
            when (accountType) {
                1 -> {
                    // Phone registration tracks three fields; the image code field is never
                    // tracked, so it does not affect the enabled state.
                    buttonEnableUtil.addEditText(mEtAccount, mEtPassword, mEtVerifyCode)
                }

                2 -> {
                    buttonEnableUtil.addEditText(mEtAccount, mEtPassword)
                }
            }

            // The checkbox is not a text field, so toggling it has to trigger the re-evaluation
            // separately.
            mCbProtocol!!.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    mBtnSubmit!!.isEnabled = isSubmitEnabled()
                }
            })
        }
    }

    /**
     * 注册输入校验
     *
     * @return
     */
    private fun isInputValid(): Boolean {
        // 账号类型校验
        val accountType = LoginApplication.getLoginConfig().accountType
        // The checks run in order (account, password, SMS code, protocol), and the first failure
        // shows its tip and returns false.
        when (accountType) {
            // 手机号账号
            1 -> {
                if (!InputVerifyUtil.matchesPhoneNumber(getAccount())) {
                    mEtAccount!!.isSelected = true
                    showErrorMsg(getString(R.string.account_error))
                    return false
                }
            }

            // 邮箱号账号
            2 -> {
                if (!InputVerifyUtil.matchesEmail(getAccount())) {
                    mEtAccount!!.isSelected = true
                    showErrorMsg(getString(R.string.account_invalid_email))
                    return false
                }
            }
        }

        // 密码校验
        if (!InputVerifyUtil.matchesPassword(getPassword())) {
            mEtPassword!!.isSelected = true
            showErrorMsg(getString(R.string.password_format_error))
            return false
        }

        // 手机验证码校验
        if (mEtVerifyCode != null) {
            // The visibility test means email registration, where the field is GONE, never
            // validates an SMS code.
            if (mEtVerifyCode!!.visibility == View.VISIBLE && !InputVerifyUtil.matchesValidateCode(getNumberVerifyCode())) {
                mEtVerifyCode!!.isSelected = true
                showErrorMsg(getString(R.string.error_please_input_correct_verify_code))
                return false
            }
        }

        // 用户协议及隐私协议校验
        if (!mCbProtocol!!.isChecked) {
            // This check has no input field to mark, so it only shows the tip.
            showErrorMsg("请勾选用户协议和隐私协议")
            return false
        }

        return true
    }

    private fun setServerProtocolText() {
        // 设置服务协议样式及触发 Runnable
        ViewUtil.setServerProtocolRegister(this, mTvProtocol!!, object : ActionRunnable<String> {
            override fun run(value: String) {
                // 判断服务协议或隐私协议
                val serverProtocolTag = BaseApplication.getInstance().appConfig.getDynamicConfigParam("APP_SERVER_PROTOCOL_URL") as String?
                val privateProtocolTag = BaseApplication.getInstance().appConfig.getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL") as String?
                var tag: String = ""
                if (TextUtils.equals(serverProtocolTag, value)) {
                    tag = getString(R.string.about_server_protocol)
                } else if (TextUtils.equals(privateProtocolTag, value)) {
                    tag = getString(R.string.about_privacy_protocol)
                }
                // The clicked value itself is used as the URL of the H5 page.
                H5PageBuilder().setFixTitle(tag).setShowTitle(true).setUrl(value).launchPage(this@RegisterActivity)
            }
        })
    }

    /**
     * 注册按钮高亮的条件
     *
     * @return
     */
    private fun isSubmitEnabled(): Boolean {
        // 输入框均有内容、密码至少 6 位且已勾选用户协议和隐私协议
        val isCheckBoxPass = mIsHasContent && getPassword().length >= 6 && mCbProtocol!!.isChecked

        // 账号类型校验
        val accountType = LoginApplication.getLoginConfig().accountType
        when (accountType) {
            // 手机号账号
            1 -> {
                val numberVerifyCodeValid = if (InputVerifyUtil.matchesValidateCode(getNumberVerifyCode())) true else false
                // Phone mode also requires a valid SMS code and exactly 11 characters after spaces
                // are stripped, as with "138 0013 8000" giving 11.
                return isCheckBoxPass && numberVerifyCodeValid && getAccount().length == 11
            }

            // 邮箱号账号
            2 -> {
                // Email mode has no SMS code, so only the email pattern is checked in addition to
                // the shared conditions.
                return isCheckBoxPass && InputVerifyUtil.matchesEmail(getAccount())
            }

            else -> {
                // Other account types never enable submission; initComponentView finishes the
                // activity for them.
                return false
            }
        }
    }
}

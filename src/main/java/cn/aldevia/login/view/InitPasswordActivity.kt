/*
 * Lets the user set a first password and then sends them to the login page. initView reads the
 * account, user id and token extras that buildIntent packed, then ties the submit button's enabled
 * state to the password field. Tapping submit checks the password format, shows loading and asks
 * the presenter to set the password. The presenter answers through initPasswordResult, which hides
 * loading and, on success, opens login and closes this screen.
 */
package cn.aldevia.login.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.Result
import cn.aldevia.base.utils.ButtonEnableUtil
import cn.aldevia.base.utils.InputVerifyUtil
import cn.aldevia.base.utils.ViewUtil
import cn.aldevia.base.widgets.CommonIconButton
import cn.aldevia.login.LoginApplication
import cn.aldevia.login.R
import cn.aldevia.user.UserInfoModel
import cn.aldevia.user.contract.InitPasswordContract
import cn.aldevia.user.presenter.InitPasswordPresenterImpl

class InitPasswordActivity : BaseActivity<InitPasswordPresenterImpl>(), InitPasswordContract.View {

    var mEtPassword: EditText? = null
    var mBtnSubmit: CommonIconButton? = null

    private var account: String? = null
    /**
     * Stays 0 when the intent carries no USER_ID extra, because of the default passed to
     * getIntExtra.
     */
    private var userId = 0
    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var authorize: String? = null

    override fun getLayoutId(): Int {
        // The layout is looked up by key through the login config adapter, so the host's config
        // chooses which layout is inflated.
        return LoginApplication.getLoginConfig().configAdapter.getResourceId("LAYOUT_INIT_PASSWORD")
    }

    override fun initView() {
        mEtPassword = findViewById<EditText>(R.id.et_password)
        mBtnSubmit = findViewById<CommonIconButton>(R.id.btn_submit)

        // These keys must match the ones buildIntent writes, or the values read here come back
        // null (or 0 for the user id).
        account = intent.getStringExtra(ACCOUNT)
        userId = intent.getIntExtra(USER_ID, 0)
        accessToken = intent.getStringExtra(ACCESS_TOKEN)
        refreshToken = intent.getStringExtra(REFRESH_TOKEN)
        authorize = intent.getStringExtra(AUTHORIZE)

        ViewUtil.setDefaultEditTextDrawableColorTint(mEtPassword)
        ViewUtil.setDefaultPasswordFilter(mEtPassword)

        val buttonEnableUtil = ButtonEnableUtil()
        buttonEnableUtil.addEditText(mEtPassword)
        // The button turns on only when the helper allows it and the text has at least 6
        // characters; for example, 5 characters keep it disabled even if the helper allows.
        buttonEnableUtil.setListener { allowButtonEnable ->
            if (allowButtonEnable && password.length >= 6) {
                mBtnSubmit!!.isEnabled = true
            } else {
                mBtnSubmit!!.isEnabled = false
            }
        }

        initViewClickListener()
    }

    override fun createPresenter(): InitPasswordPresenterImpl {
        return InitPasswordPresenterImpl(this)
    }

    override fun initPasswordResult(result: Result<String>) {
        hideLoading()
        // When showErrorMsg reports an error it stops here, so the page stays open for another
        // try; loading is already hidden either way.
        if (result.showErrorMsg(this)) {
            return
        }

        UserInfoModel.startLoginPage(this)
        finishPage()
    }

    fun initViewClickListener() {
        mBtnSubmit?.setOnClickListener(View.OnClickListener {
            if (isInputValid) {
                showLoading()
                // The user id is sent as its decimal string, so 42 becomes "42".
                presenter!!.initPassword(password, userId.toString())
            }
        })
    }

    private val password: String
        get() = mEtPassword!!.text.toString()

    private val isInputValid: Boolean
        get() {
            if (!InputVerifyUtil.matchesPassword(password)) {
                // Sets the field's selected state before the format tip is shown, and the request
                // is skipped.
                mEtPassword!!.isSelected = true
                showTipMsg(getString(R.string.password_format_error))
                return false
            }

            return true
        }


    companion object {
        private const val ACCOUNT = "ACCOUNT"
        private const val USER_ID = "USER_ID"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val AUTHORIZE = "AUTHORIZE"

        /**
         * Builds the only intent shape that initView expects: each argument goes under its
         * matching companion key.
         */
        fun buildIntent(
                context: Context,
                account: String?,
                userId: Int,
                accessToken: String?,
                refreshToken: String?,
                authorize: String?
        ): Intent {
            val intent = Intent(context, InitPasswordActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            intent.putExtra(USER_ID, userId)
            intent.putExtra(ACCESS_TOKEN, accessToken)
            intent.putExtra(REFRESH_TOKEN, refreshToken)
            intent.putExtra(AUTHORIZE, authorize)
            return intent
        }
    }
}

/*
 * Shown after registration, with a family-name field pre-filled from a string resource plus skip
 * and enter controls. Skip, enter and back each open the login page and finish this screen. A text
 * watcher enables the enter button only while the trimmed name is non-empty and keeps the cursor
 * placed. There is no presenter, so nothing here talks to a backend.
 */
package cn.aldevia.login.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.widgets.ClearEditText
import cn.aldevia.base.widgets.CommonIconButton
import cn.aldevia.login.R
import cn.aldevia.user.UserInfoModel

class RegisterSuccessActivity : BaseActivity<BasePresenter<BaseContract.BaseView>>() {

    var mTvSkip: TextView? = null
    var mEtFamilyName: ClearEditText? = null
    var mBtnIn: CommonIconButton? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_register_success
    }

    override fun initView() {

        mTvSkip = findViewById<TextView>(R.id.tv_skip)
        mEtFamilyName = findViewById<ClearEditText>(R.id.et_family_name)
        mBtnIn = findViewById<CommonIconButton>(R.id.btnIn)
        // The text is set before the watcher is attached in initViewClickListener, so this first
        // fill does not run afterTextChanged or change the button's state.
        mEtFamilyName!!.setText(R.string.my_home)

        initViewClickListener()

    }

    fun initViewClickListener() {
        val onClickListener = View.OnClickListener { v ->
            val id = v.id
            // Skip and enter share one listener, so both lead to the same result.
            if (id == R.id.tv_skip || id == R.id.btnIn) {
                UserInfoModel.startLoginPage(this)
                finish()
            }
        }

        mTvSkip?.setOnClickListener(onClickListener)

        mBtnIn?.setOnClickListener(onClickListener)

        mEtFamilyName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming drops every char up to and including a space, so "   " becomes empty
                // and disables the button.
                val content = s.toString().trim { it <= ' ' }
                if (content.isNotEmpty()) {
                    mBtnIn!!.isEnabled = true
                } else {
                    mBtnIn!!.isEnabled = false
                }
                // The cursor goes to the trimmed length, not the raw length; for "Home " (5 chars)
                // it lands at 4, just before the trailing space.
                mEtFamilyName!!.setSelection(mEtFamilyName!!.text.toString().trim { it <= ' ' }.length)
            }
        })
    }

    override fun handlerBackPressed(): Boolean {
        UserInfoModel.startLoginPage(this)
        finish()
        // The login page is already started and this activity finished before the base class's
        // back handling result is returned.
        return super.handlerBackPressed()
    }

    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        // Null presenter because this screen only navigates and sends no requests.
        return null
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            val intent = Intent(context, RegisterSuccessActivity::class.java)

            return intent
        }
    }

}

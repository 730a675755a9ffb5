/*
 * Displays a single drawable resource under an optional toolbar, configured entirely from intent
 * extras. buildIntent writes the image id, toolbar flag, title and right-hand text under fixed
 * string keys, and initView reads back those same keys. A key renamed on one side only makes
 * initView fall back to its defaults.
 */
package cn.aldevia.park.base.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.contract.BaseContract
import cn.aldevia.base.presenter.BasePresenter
import cn.aldevia.base.viewbinding.findRootView
import cn.aldevia.base.viewbinding.viewBinding
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.park.R
import cn.aldevia.park.databinding.ActivityImageBinding

@Deprecated(message = "原显示大屏的图片的页面，目前暂时未再使用")
class ImageActivity : BaseActivity<BasePresenter<BaseContract.BaseView>>() {


    var mTopToolbar: CustomerToolBar? = null
    var mIvImage: ImageView? = null

    companion object {
        @JvmOverloads
        fun buildIntent(context: Context?, imgResource: Int, isShowTitleBar: Boolean, title: String?,rightText:String? = ""): Intent{
            return Intent(context, ImageActivity::class.java).apply {
                putExtra("img", imgResource)
                putExtra("isShowTitleBar", isShowTitleBar)
                putExtra("title", title)
                putExtra("rightText", rightText)
            }
        }
    }
    val binding: ActivityImageBinding by viewBinding(allocate = {
        ActivityImageBinding.bind(it.findRootView())
    })

    override fun getLayoutId(): Int {
        return R.layout.activity_image
    }

    override fun initView() {
        mTopToolbar = binding.topToolbar
        mIvImage = binding.ivImage

        // Missing extras fall back to 0 for the image id and false for the toolbar flag, so the
        // toolbar is hidden; title and rightText come back null.
        val intExtra = intent.getIntExtra("img", 0)
        val booleanExtra = intent.getBooleanExtra("isShowTitleBar", false)
        val title = intent.getStringExtra("title")
        val rightText = intent.getStringExtra("rightText")
        mIvImage!!.run {
            // Lets the ImageView resize its bounds to keep the drawable's aspect ratio.
            adjustViewBounds = true
            setImageResource(intExtra)
        }
        mTopToolbar!!.visibility = if (booleanExtra) View.VISIBLE else View.GONE
        mTopToolbar!!.setCenterText(title)
        // TextUtils.isEmpty is true for both null and "", so the right item is only shown and
        // filled when real text was passed; otherwise its visibility is left untouched.
        if (!TextUtils.isEmpty(rightText)){
            mTopToolbar!!.setRightItemVisibility(true)
            mTopToolbar!!.setRightItemText(rightText)
        }
    }

    /**
     * Returning null means this screen has no presenter.
     */
    override fun createPresenter(): BasePresenter<BaseContract.BaseView>? {
        return null
    }
}

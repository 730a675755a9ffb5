/*
 * Shows a ViewPager of guide images from the application adapter, with an enter button that fades
 * in while the user swipes toward the last page. The page listener keeps its own current page and
 * scroll baseline, and resets both each time scrolling goes idle.
 */
package cn.aldevia.application.splash.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.aldevia.application.AbsShellApplication
import cn.aldevia.application.R
import cn.aldevia.application.databinding.ActivityGuideBinding
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.utils.SharedPreferencesUtil
import cn.aldevia.base.viewbinding.viewBindingActivity
import cn.aldevia.base.widgets.CommonIconButton
import kotlin.math.pow

class GuideActivity : AbsEntranceActivity() {
    val binding by viewBindingActivity(ActivityGuideBinding::bind)

    var vpGuide: ViewPager? = null
    var btnEnter: CommonIconButton? = null
    var guideAdapter: GuideAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        vpGuide = binding.vpGuide
        btnEnter = binding.btnGuideEnter

        val guideImages = AbsShellApplication.getInstance().adapter.guideImages
        guideAdapter = GuideAdapter(this)
        guideAdapter!!.setData(guideImages)
        // Keeps every page loaded: four images give a limit of three.
        vpGuide!!.offscreenPageLimit = guideImages!!.size - 1
        vpGuide!!.adapter = guideAdapter
        vpGuide!!.addOnPageChangeListener(EnterPageListener())
        initViewClickListener()
    }

    private fun initViewClickListener() {
        binding.btnGuideEnter.setOnClickListener {
            enterApp()
            // The flag is stored only after enterApp has been called.
            SharedPreferencesUtil.keepShared("KEY_IS_APP_NEVER_USED", true)
        }
    }

    // Fades the enter button in while the user swipes towards the last page.
    private inner class EnterPageListener : ViewPager.SimpleOnPageChangeListener() {
        var currentPage = 0
        /**
         * A value of -1 means no baseline is set: the first callback of a drag records scrollX and
         * reports direction 0. Later callbacks then report a positive direction when scrolling
         * forward.
         */
        var scrollx = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val direction = if (scrollx != -1) {
                vpGuide!!.scrollX - scrollx
            } else {
                scrollx = vpGuide!!.scrollX
                0
            }
            if (direction != 0 && positionOffset != 0f && guideAdapter!!.count > 1) {
                val isLastPage = currentPage == guideAdapter!!.count - 1
                // Squaring makes the fade speed up near the end: an offset of 0.5 gives alpha
                // 0.25.
                val alpha = if (positionOffset < 0) 0.0 else positionOffset.toDouble().pow(2.0)
                LogUtil.e("onPageScrolled", "currentPage=$currentPage,offset=$positionOffset,direction=$direction,alpha=$alpha")
                // && binds tighter than ||. The button shows on the last page in either direction,
                // or on the second-to-last page only when moving forward.
                if (isLastPage || currentPage == guideAdapter!!.count - 2 && direction > 0) {
                    btnEnter!!.visibility = View.VISIBLE
                    btnEnter!!.alpha = alpha.toFloat()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            LogUtil.e("onPageScrollStateChanged", "state=$state,position=${vpGuide!!.currentItem}")
            // Once settled, the button is fully opaque on the last page and gone on any other
            // page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPage = vpGuide!!.currentItem
                scrollx = -1
                if (currentPage == guideAdapter!!.count - 1) {
                    btnEnter!!.visibility = View.VISIBLE
                    btnEnter!!.alpha = 1.0f
                } else {
                    btnEnter!!.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use GuideActivity.buildIntent without the Companion reference.
         */
        @JvmStatic
        fun buildIntent(context: Context) = Intent(context, GuideActivity::class.java)
    }
}

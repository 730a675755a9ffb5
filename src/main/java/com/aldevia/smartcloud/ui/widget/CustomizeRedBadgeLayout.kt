/*
 * Shows a numeric red badge by writing the count into an inflated TextView, and shows or hides it
 * by toggling this whole layout's visibility. The count is also held in an AtomicInteger, so
 * getBadge returns the real number even when the text is capped at "99+". When XML attributes are
 * present, construction reads the cap flag, starting count, text size and starting visibility, in
 * that order.
 */
package com.aldevia.smartcloud.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aldevia.smartcloud.R

import java.util.concurrent.atomic.AtomicInteger

/**
 * Custom SmartCloud ConstraintLayout
 *
 * 自定义红点数量显示视图
 */
class CustomizeRedBadgeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val mBadgeCount = AtomicInteger(0)
    private var max99 = true // 最大显示 99，若数量超出，则显示 99+
    private val tvBadgeCount: TextView by lazy<TextView> { findViewById(R.id.tv_badge_count)!! }

    init {
        // Inflating into this layout first lets the lazy tvBadgeCount lookup find its TextView.
        ConstraintLayout.inflate(context, R.layout.layout_customize_red_badge, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizeRedBadgeLayout)
            // Read before setBadge below, since setBadge picks its formatting from max99.
            max99 = typedArray.getBoolean(R.styleable.CustomizeRedBadgeLayout_max99, true)

            val defaultBadge = typedArray.getInt(R.styleable.CustomizeRedBadgeLayout_defaultBadgeCount, 0)
            setBadge(defaultBadge)

            // Falls back to the sp_12 dimension; the pixel value is applied with COMPLEX_UNIT_PX
            // so it is not scaled a second time.
            val badgeTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomizeRedBadgeLayout_defaultBadgeTextSize, context.resources.getDimensionPixelSize(R.dimen.sp_12))
            tvBadgeCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize.toFloat())

            val defaultShowBadge = typedArray.getBoolean(R.styleable.CustomizeRedBadgeLayout_defaultShowBadge, false)
            if (defaultShowBadge) {
                showBadge()
            } else {
                hideBadge()
            }

            typedArray.recycle()
        }
    }

    /**
     * 显示红点
     */
    fun showBadge() {
        visibility = VISIBLE
    }

    /**
     * 隐藏红点
     */
    fun hideBadge() {
        visibility = GONE
    }

    /**
     * 清空红点数量(为 0)
     */
    fun clearBadge() {
        tvBadgeCount.text = "0"
        mBadgeCount.set(0)
    }

    /**
     * 清空(为 0)并隐藏
     */
    fun clearAndHideBadge() {
        clearBadge()
        hideBadge()
    }

    /**
     * 设置红点的数量，并显示
     */
    fun setBadgeAndShow(count: Int) {
        setBadge(count)
        // A count of zero or less hides the badge instead of showing it.
        if (count > 0) {
            showBadge()
        } else {
            hideBadge()
        }
    }

    /**
     * 设置红点的数量(是否超过上限)
     */
    fun setBadge(count: Int) {
        if (max99) {
            // For example, 150 shows "99+" while getBadge still returns 150, and 99 shows "99".
            tvBadgeCount.text = if (count > 99) "99+" else count.toString()
        } else {
            tvBadgeCount.text = count.toString()
        }
        mBadgeCount.set(count)
    }

    /**
     * 获取当前的红点数量
     */
    fun getBadge(): Int = mBadgeCount.get()

}

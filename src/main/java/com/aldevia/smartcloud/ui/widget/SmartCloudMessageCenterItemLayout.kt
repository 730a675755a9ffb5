/*
 * Builds a message-center row of icon, title, content and a CustomizeRedBadgeLayout, all found
 * lazily in a layout inflated into this view. XML attributes fill in the title, content and icon
 * only when given, then set the badge count and its visibility. The badge methods pass straight
 * through to the embedded badge layout, so its counting and "99+" rules apply here too.
 */
package com.aldevia.smartcloud.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.aldevia.smartcloud.R

/**
 * Custom SmartCloud ConstraintLayout
 *
 * 自定义消息中心列表子视图
 */
class SmartCloudMessageCenterItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * These lookups throw if the inflated layout lacks the id, because of the non-null assertion.
     */
    private val clbBadgeLayout: CustomizeRedBadgeLayout by lazy { findViewById(R.id.crb_badge_layout)!! }
    private val ivItemIcon: ImageView by lazy { findViewById(R.id.iv_message_item_icon)!! }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_message_item_title)!! }
    private val tvContent: TextView by lazy { findViewById(R.id.tv_message_item_content)!! }

    init {
        // Must run before any setter below, since each setter reads one of the lazy views.
        ConstraintLayout.inflate(context, R.layout.layout_smart_cloud_message_center_item, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartCloudMessageCenterItemLayout)

            val itemTitle = typedArray.getString(R.styleable.SmartCloudMessageCenterItemLayout_itemTitle)
            // A missing attribute leaves the text from the inflated layout untouched.
            if (itemTitle != null) {
                setTitle(itemTitle)
            }

            val itemContent = typedArray.getString(R.styleable.SmartCloudMessageCenterItemLayout_itemContent)
            if (itemContent != null) {
                setContent(itemContent)
            }

            // Read as a Drawable, so both drawable references and color values in XML resolve
            // here.
            val itemIconRes = typedArray.getDrawable(R.styleable.SmartCloudMessageCenterItemLayout_itemIcon)
            if (itemIconRes != null) {
                setIconDrawable(itemIconRes)
            }

            val defaultBadge = typedArray.getInt(R.styleable.SmartCloudMessageCenterItemLayout_badgeCount, 0)
            // Sets the count only; visibility is decided separately just below, so a count with
            // showBadge false stays hidden.
            clbBadgeLayout.setBadge(defaultBadge)

            val defaultShowBadge = typedArray.getBoolean(R.styleable.SmartCloudMessageCenterItemLayout_showBadge, false)
            if (defaultShowBadge) {
                clbBadgeLayout.showBadge()
            } else {
                clbBadgeLayout.hideBadge()
            }

            typedArray.recycle()
        }
    }

    /**
     * 设置 Item 标题
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * 设置 Item 标题
     */
    fun setTitle(@StringRes title: Int) {
        tvTitle.setText(title)
    }

    /**
     * 设置 Item 内容
     */
    fun setContent(content: String) {
        tvContent.text = content
    }

    /**
     * 设置 Item 内容
     */
    fun setContent(@StringRes context: Int) {
        tvContent.setText(context)
    }

    /**
     * 设置 Item Icon
     */
    fun setIconDrawableRes(@DrawableRes resId: Int) {
        ivItemIcon.setImageResource(resId)
    }

    /**
     * 设置 Item Icon
     */
    fun setIconDrawable(drawable: Drawable) {
        ivItemIcon.setImageDrawable(drawable)
    }

    /**
     * 显示红点
     */
    fun showBadge() {
        clbBadgeLayout.showBadge()
    }

    /**
     * 隐藏红点
     */
    fun hideBadge() {
        clbBadgeLayout.hideBadge()
    }

    /**
     * 清空红点数量(为 0)
     */
    fun clearBadge() {
        clbBadgeLayout.clearBadge()
    }

    /**
     * 设置红点的数量，并显示
     */
    fun setBadgeAndShow(count: Int) {
        // Shows the badge only for counts above zero and hides it otherwise.
        clbBadgeLayout.setBadgeAndShow(count)
    }

    /**
     * 设置红点的数量
     */
    fun setBadge(count: Int) {
        // Updates the count without touching visibility.
        clbBadgeLayout.setBadge(count)
    }

    /**
     * 获取当前的红点数量
     */
    fun getBadge(): Int = clbBadgeLayout.getBadge()

}

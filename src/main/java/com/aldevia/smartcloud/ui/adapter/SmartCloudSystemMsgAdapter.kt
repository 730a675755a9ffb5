/*
 * Binds user notice messages into list rows, each showing a title, an unread mark and content that
 * stays at one line until expanded. Tapping a row, its content or its expand view expands the
 * message once. Unread messages are reported to the registered listener, and markMessageRead then
 * sets them to Read and redraws the row. When expanded, Custom messages append extra text and Url
 * messages append an underlined link prompt; tapping an expanded Url message's content opens its
 * link in an H5 page. Expansion state is kept on the message objects themselves, so it survives
 * rebinding and scrolling.
 */
package com.aldevia.smartcloud.ui.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import cn.aldevia.base.utils.CommonUtil
import cn.aldevia.component.tools.H5PageBuilder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessageState
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessageType

class SmartCloudSystemMsgAdapter :
    BaseQuickAdapter<UserNoticeMessage, SmartCloudSystemMsgAdapter.ViewHolder>(R.layout.item_smart_cloud_system_msg) {

    /**
     * Optional; while unset, taps on unread messages still expand them but report nothing.
     */
    private var onItemUnreadClickListener: OnItemUnreadClickListener? = null
    /**
     * Loaded from mContext on first use and then cached for every later bind.
     */
    private val urlClickText by lazy {
        mContext.resources.getString(R.string.text_smart_cloud_message_system_message_url_click)
    }
    private val rightArrowText by lazy {
        mContext.resources.getString(R.string.text_smart_cloud_message_system_message_right_arrow)
    }

    interface OnItemUnreadClickListener {
        fun onItemUnreadClick(message: UserNoticeMessage)
    }

    fun setOnItemUnreadClickListener(listener: OnItemUnreadClickListener) {
        onItemUnreadClickListener = listener
    }

    /**
     * The row is found by equality through indexOf, and a message no longer in the data is
     * ignored. Refreshing the row lets convert hide the unread mark.
     */
    fun markMessageRead(msg: UserNoticeMessage) {
        val index = data.indexOf(msg)
        if (index != -1) {
            getItem(index)?.state = UserNoticeMessageState.Read
            notifyItemChanged(index)
        }
    }

    init {
        // A tap on the whole row never opens a link, even for an expanded Url message; only a tap
        // on tv_content does that.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { msg ->
                if (msg.state == UserNoticeMessageState.Unread) {
                    onItemUnreadClickListener?.onItemUnreadClick(msg)
                }
                openExpansion(msg, position)
            }
        }
        // convert registers tv_expansion and tv_content as child click targets, so taps on those
        // views arrive here and not at the row listener.
        setOnItemChildClickListener { _, view, position ->
            getItem(position)?.let { msg ->
                when (view.id) {
                    R.id.tv_expansion -> {
                        openExpansion(msg, position)
                        if (msg.state == UserNoticeMessageState.Unread) {
                            onItemUnreadClickListener?.onItemUnreadClick(msg)
                        }
                    }
                    R.id.tv_content -> {
                        //处理链接类型的消息，点击只是跳转到h5页面；
                        if (msg.type == UserNoticeMessageType.Url && msg.isExpansion) {
                            H5PageBuilder()
                                .setFixTitle(msg.title)
                                .setShowTitle(true)
                                .setUrl(msg.linkUrl)
                                .launchPage(mContext)
                        } else {
                            openExpansion(msg, position)
                            if (msg.state == UserNoticeMessageState.Unread) {
                                onItemUnreadClickListener?.onItemUnreadClick(msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Expansion only goes one way: once a message is expanded, nothing here collapses it, so
     * repeated calls neither change it nor redraw the row.
     */
    private fun openExpansion(item: UserNoticeMessage,position: Int) {
        if (!item.isExpansion) {
            item.isExpansion = true
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: ViewHolder, item: UserNoticeMessage?) {
        if (item == null)
            return
        when (item.state) {
            UserNoticeMessageState.Unread -> helper.ivMark.visibility = View.VISIBLE
            else -> helper.ivMark.visibility = View.GONE
        }
        helper.addOnClickListener(R.id.tv_expansion)
        helper.addOnClickListener(R.id.tv_content)
        val content = item.content
        // Example: a collapsed Custom message shows only content, and once expanded it shows
        // content, then rightArrowText, then customContent.
        when (item.type) {
            UserNoticeMessageType.Custom -> {
                val span = SpannableStringBuilder().append(content)
                if (item.isExpansion) {
                    span.append(rightArrowText)
                        .append(item.customContent)
                }
                helper.tvContent.text = span
            }
            UserNoticeMessageType.Url -> {
                val span = SpannableStringBuilder().append(content)
                if (item.isExpansion) {
                    val urlText = SpannableString(urlClickText)
                    // The overridden draw state keeps the underline and recolors the prompt; it
                    // only changes how the text looks, while the click is handled by the
                    // tv_content child listener.
                    urlText.setSpan(object : UnderlineSpan() {
                        override fun updateDrawState(tp: TextPaint) {
                            tp.color = CommonUtil.getColor(R.color.color_566EFF)
                        }
                    }, 0, urlText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    span.append(rightArrowText)
                        .append(urlText)
                }
                helper.tvContent.text = span
            }
            else -> {
                // Normal messages and any other type show the plain content with nothing appended.
                helper.tvContent.text = content
            }
        }
        // 内容太短修改展开状态
        if (item.type == UserNoticeMessageType.Normal && content.length < 40) {
            item.isExpansion = true
        }

        helper.setText(R.id.tv_title, item.title)
        // The expand view is shown only while collapsed, and expanding lifts the line limit
        // completely.
        if (item.isExpansion) {
            helper.tvExpansion.visibility = View.GONE
            helper.tvContent.maxLines = Integer.MAX_VALUE
        } else {
            helper.tvExpansion.visibility = View.VISIBLE
            helper.tvContent.maxLines = 1
        }
    }

    /**
     * Each view is looked up once per holder on first access and then reused across binds.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val tvContent by lazy {
            itemView.findViewById<View>(R.id.tv_content) as TextView
        }
        val tvExpansion by lazy {
            itemView.findViewById<View>(R.id.tv_expansion) as TextView
        }

        val ivMark by lazy {
            itemView.findViewById<View>(R.id.iv_mark) as View
        }
    }
}

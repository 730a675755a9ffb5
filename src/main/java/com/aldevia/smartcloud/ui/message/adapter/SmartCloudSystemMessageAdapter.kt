package com.aldevia.smartcloud.ui.message.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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

class SmartCloudSystemMessageAdapter : BaseQuickAdapter<UserNoticeMessage, SmartCloudSystemMessageAdapter.ViewHolder>(R.layout.item_smart_cloud_system_msg) {
    /**
     * Resolved lazily because mContext is only available once the adapter is attached; each string
     * is read once and reused for every row.
     */
    private val urlClickText by lazy {
        mContext.resources.getString(R.string.text_smart_cloud_message_system_message_url_click)
    }
    private val rightArrowText by lazy {
        mContext.resources.getString(R.string.text_smart_cloud_message_system_message_right_arrow)
    }

    private var onItemUnreadClickListener: OnItemUnreadClickListener? = null

    init {
        onItemClickListener = OnItemClickListener { _, _, position ->
            val item = getItem(position) ?: return@OnItemClickListener
            if (item.state == UserNoticeMessageState.Unread) {
                onItemUnreadClickListener?.onItemUnreadClick(item)
            }
            // Unread is reported before expanding here, but after expanding in the child handlers;
            // the listener sees the item's expansion state differ depending on which view was
            // tapped.
            openExpansion(item,position)
        }
        onItemChildClickListener = OnItemChildClickListener { _, view, position ->
            val item = getItem(position) ?: return@OnItemChildClickListener
            when (view.id) {
                R.id.tv_expansion -> {
                    openExpansion(item,position)
                    if (item.state == UserNoticeMessageState.Unread) {
                        onItemUnreadClickListener?.onItemUnreadClick(item)
                    }
                }
                R.id.tv_content -> {
                    // A content tap opens the link only once a Url message is already expanded; on
                    // a collapsed item the same tap just expands it, so the link text appearing
                    // and being clickable go together.
                    if (item.type == UserNoticeMessageType.Url&&item.isExpansion) {
                        H5PageBuilder()
                                .setFixTitle(item.title)
                                .showCloseWindow()
                                .setShowTitle(true)
                                .setUrl(item.linkUrl)
                                .launchPage(mContext)
                        return@OnItemChildClickListener
                    }
                    openExpansion(item,position)
                    if (item.state == UserNoticeMessageState.Unread) {
                        onItemUnreadClickListener?.onItemUnreadClick(item)
                    }
                }
            }
        }
    }


    fun setOnItemUnreadClickListener(listener: OnItemUnreadClickListener) {
        onItemUnreadClickListener = listener
    }

    /**
     * mark message as read
     * @param msg [UserNoticeMessage]
     */
    fun markMessageRead(msg: UserNoticeMessage) {
        // indexOf uses the message's equals, so the first equal item in data is marked read; if
        // none matches, nothing changes and no redraw happens.
        val index = data.indexOf(msg)
        if (index != -1) {
            getItem(index)?.apply {
                state = UserNoticeMessageState.Read
            }
            notifyItemChanged(index)
        }
    }

    private fun openExpansion(item:UserNoticeMessage,pos:Int){
        // Expansion is one-way: nothing in this adapter sets it back to false, and the redraw is
        // skipped when already expanded.
        if (!item.isExpansion){
            item.isExpansion = true
            notifyItemChanged(pos)
        }

    }
    override fun convert(helper: ViewHolder, item: UserNoticeMessage?) {
        if (item == null) {
            return
        }


        if (item.state == UserNoticeMessageState.Unread) {
            helper.ivMark.visibility = View.VISIBLE
        } else {
            helper.ivMark.visibility = View.GONE
        }

        // Registering these child views routes their taps to the child click listener instead of
        // the item click listener.
        helper.addOnClickListener(R.id.tv_expansion)
        helper.addOnClickListener(R.id.tv_content)

        val content = item.content

        when (item.type) {
            UserNoticeMessageType.Url -> {
                val sb = SpannableStringBuilder()
                sb.append(content)
                if (item.isExpansion){
                    val url = SpannableString(urlClickText)
                    // The underline span also recolors the link text by overriding the draw state;
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text appended right after the span take the
                    // same style.
                    url.setSpan(object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = CommonUtil.getColor(R.color.color_566EFF)
                        }
                    }, 0, url.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    sb.append(rightArrowText).append(url)
                }

                helper.tvContent.text = sb
            }
            UserNoticeMessageType.Custom -> {
                val sb = SpannableStringBuilder()
                sb.append(content)
                if (item.isExpansion){
                    sb.append(rightArrowText).append(item.customContent)
                }
                helper.tvContent.text = sb
            }
            else -> {
                helper.tvContent.text = content
            }
        }

        // Normal messages under 40 characters are forced expanded here, after the text is set; the
        // flag only affects the toggle and line limit below, so short items never show the expand
        // control.
        if (item.type == UserNoticeMessageType.Normal && content.length < 40) {
            item.isExpansion = true
        }
        helper.setText(R.id.tv_title, item.title)

        // Collapsed rows show one line and the expand control; expanded rows drop the line limit
        // and hide the control.
        if (item.isExpansion) {
            helper.tvExpansion.visibility = View.GONE
            helper.tvContent.maxLines = Int.MAX_VALUE
        } else {
            helper.tvExpansion.visibility = View.VISIBLE
            helper.tvContent.maxLines = 1
        }

    }

    interface OnItemUnreadClickListener {
        fun onItemUnreadClick(message: UserNoticeMessage)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Views are looked up on first access and cached per holder, so rebinding a recycled row
         * avoids repeated findViewById calls.
         */
        val tvContent by lazy {
            view.findViewById<TextView>(R.id.tv_content)!!
        }
        val tvExpansion by lazy {
            view.findViewById<TextView>(R.id.tv_expansion)!!
        }
        val ivMark by lazy {
            view.findViewById<View>(R.id.iv_mark)!!
        }
    }
}

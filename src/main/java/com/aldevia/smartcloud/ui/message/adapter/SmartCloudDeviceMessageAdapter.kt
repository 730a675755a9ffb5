/*
 * Binds one device row per DeviceUnreadMessage: icon, name, latest content, an unread badge and
 * the time of the message. Messages from the current year use a date format from a string
 * resource, and older ones use a fixed year/month/day format. The cut-off and both formatters are
 * created lazily on first use and then kept for the adapter's life. markRead() redraws a single
 * row, adding the header offset so that the right adapter position is refreshed.
 */
package com.aldevia.smartcloud.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.aldevia.lib.android.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One row per device with its latest message and the count of unread ones.
 */
class SmartCloudDeviceMessageAdapter :
    BaseQuickAdapter<DeviceUnreadMessage, SmartCloudDeviceMessageAdapter.ViewHolder>(
        R.layout.item_smart_cloud_device_message_layout
    ) {

    /**
     * clear() resets every calendar field, and setting only the year then gives midnight on 1
     * January in the local time zone, in epoch milliseconds.
     */
    private val currentYearFirstDayDay by lazy {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        calendar.clear()
        calendar[Calendar.YEAR] = year
        calendar.time.time
    }

    /**
     * Older messages show the full date, for example 2019/03/05.
     */
    private val oldYearSf: DateFormat by lazy { SimpleDateFormat("yyyy/MM/dd") }

    private val sf: DateFormat by lazy {
        // Lazy, so the resource string is read at the first bind and not when the adapter is
        // built.
        SimpleDateFormat(mContext.getString(R.string.label_smart_cloud_message_detail_date_format))
    }

    /**
     * Redraws the row of the message, whose count the caller has cleared.
     */
    fun markRead(message: DeviceUnreadMessage) {
        // indexOf relies on DeviceUnreadMessage equality. A message that is not in the list gives
        // -1 and nothing is redrawn.
        val index = data.indexOf(message)
        if (index != -1) {
            // Header views come before the data rows in adapter positions, so with one header,
            // data index 3 is position 4.
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    override fun convert(holder: ViewHolder, message: DeviceUnreadMessage?) {
        if (message == null) return
        ImageLoader.with(holder.ivDeviceIcon.context).url(message.deviceIconUrl).fitCenter().into(holder.ivDeviceIcon)
        holder.tvDeviceName.text = message.deviceName
        holder.tvContent.text = message.content
        // A count of zero or less hides the badge, though its text is still set.
        holder.tvBadgeCount.visibility = if (message.count > 0) View.VISIBLE else View.GONE
        // The badge is capped at three characters: 99 shows "99" and 100 shows "99+".
        holder.tvBadgeCount.text = if (message.count > 99) "99+" else message.count.toString()
        // The comparison is strict, so a message stamped exactly at midnight on 1 January uses the
        // older-year format.
        holder.tvMessageTime.text = if (message.createTime > currentYearFirstDayDay) {
            sf.format(message.createTime)
        } else oldYearSf.format(message.createTime)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each view is looked up once, on first access; !! throws if the row layout has no view
         * with that id.
         */
        val ivDeviceIcon: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_device_icon)!! }

        val tvBadgeCount: TextView by lazy { view.findViewById<TextView>(R.id.tv_badge_count)!! }

        val tvDeviceName: TextView by lazy { view.findViewById<TextView>(R.id.tv_device_name)!! }

        val tvContent: TextView by lazy { view.findViewById<TextView>(R.id.tv_message_content)!! }

        val tvMessageTime: TextView by lazy { view.findViewById<TextView>(R.id.tv_message_time)!! }
    }
}

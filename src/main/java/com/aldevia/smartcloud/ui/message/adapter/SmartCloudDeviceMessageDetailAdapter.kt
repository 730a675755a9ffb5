/*
 * Binds each DeviceMessageDetail to a list row, showing its home name, content and creation time.
 * The time is formatted with a pattern from string resources when it falls after the start of the
 * current year, and as year/month/day otherwise. The year cutoff and both formatters are built
 * lazily, once per adapter, so the cutoff is not refreshed if the year changes while the adapter
 * is alive.
 */
package com.aldevia.smartcloud.ui.message.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.DeviceMessageDetail
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class SmartCloudDeviceMessageDetailAdapter :
    BaseQuickAdapter<DeviceMessageDetail, SmartCloudDeviceMessageDetailAdapter.ViewHolder>(
        R.layout.item_smart_cloud_device_message_detail_layout
    ) {

    // Millis at the start of the current year
    private val currentYearFirstDayDay by lazy {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Clearing every field before setting only the year leaves January 1 at midnight local
        // time; without it, today's month, day and time would remain.
        calendar.clear()
        calendar[Calendar.YEAR] = year
        calendar.time.time
    }

    private val oldYearSf: DateFormat by lazy { SimpleDateFormat("yyyy/MM/dd") }

    private val sf: DateFormat by lazy {
        // Lazy, so the context and resource are read only on first use during binding.
        SimpleDateFormat(mContext.getString(R.string.label_smart_cloud_message_detail_date_format))
    }

    override fun convert(holder: ViewHolder, detail: DeviceMessageDetail?) {
        if (detail == null) return
        holder.tvHomeName.text = detail.homeName
        holder.tvContent.text = detail.content
        // The comparison is strict, so a message stamped exactly at the year's first millisecond
        // gets the full-date format.
        holder.tvMessageTime.text = if (detail.createTime > currentYearFirstDayDay) {
            sf.format(detail.createTime)
        } else oldYearSf.format(detail.createTime)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        val tvHomeName: TextView by lazy {
            // The lookup runs once on first access and is then cached; if the layout lacks this
            // id, !! throws.
            view.findViewById<TextView>(R.id.tv_home_name)!!
        }

        val tvContent: TextView by lazy {
            view.findViewById<TextView>(R.id.tv_message_content)!!
        }

        val tvMessageTime: TextView by lazy {
            view.findViewById<TextView>(R.id.tv_message_time)!!
        }
    }
}

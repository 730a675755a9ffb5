/*
 * Binds SceneMessageCenter items to list rows showing home name, content and a creation time,
 * formatted by the same year-cutoff rule as the device message detail list. It also routes taps on
 * each row's scene-detail view to a single optional callback. During binding, convert registers
 * that view for child clicks. The click listener set up in init then looks up the tapped item and
 * passes its position and message to the callback. The cutoff and formatters are computed lazily,
 * once per adapter instance.
 */
package com.aldevia.smartcloud.ui.message.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class SmartCloudSceneMessageAdapter :
    BaseQuickAdapter<SceneMessageCenter, SmartCloudSceneMessageAdapter.ViewHolder>(
        R.layout.item_smart_cloud_scene_message_layout
    ) {

    init {
        // Child clicks reach this listener only for views registered through addOnClickListener in
        // convert. A tap whose item lookup yields null is dropped.
        setOnItemChildClickListener { _, view, position ->
            val message = getItem(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.tv_view_scene_detail -> {
                    if (position == -1) return@setOnItemChildClickListener
                    // If no callback has been registered, the tap is silently ignored.
                    mOnViewSceneDetailClickListener?.invoke(position, message)
                }
                else -> {}
            }
        }
    }

    /**
     * Holds only one callback; each call to the setter replaces the previous one.
     */
    private var mOnViewSceneDetailClickListener : ((Int, SceneMessageCenter) -> Unit)? = null

    fun setOnViewSceneDetailClickListener(onViewSceneDetailClickListener: (Int, SceneMessageCenter) -> Unit) {
        mOnViewSceneDetailClickListener = onViewSceneDetailClickListener
    }

    // Millis at the start of the current year
    private val currentYearFirstDayDay by lazy {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        calendar.clear()
        calendar[Calendar.YEAR] = year
        calendar.time.time
    }

    private val oldYearSf: DateFormat by lazy { SimpleDateFormat("yyyy/MM/dd") }

    private val sf: DateFormat by lazy {
        SimpleDateFormat(mContext.getString(R.string.label_smart_cloud_message_detail_date_format))
    }

    override fun convert(holder: ViewHolder, message: SceneMessageCenter?) {
        if (message == null) return
        // Registration happens on every bind because rows are recycled, so each row that is shown
        // has its detail view wired for clicks.
        holder.addOnClickListener(R.id.tv_view_scene_detail)
        holder.tvHomeName.text = message.homeName
        holder.tvContent.text = message.content
        holder.tvHomeName.text = message.homeName
        // The comparison is strict, so times at or before January 1 at midnight of this year use
        // the year/month/day format.
        holder.tvMessageTime.text = if (message.createTime > currentYearFirstDayDay) {
            sf.format(message.createTime)
        } else oldYearSf.format(message.createTime)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        val tvHomeName: TextView by lazy {
            // The lookup is resolved once per holder on first access; !! throws if the id is
            // absent from the row layout.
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

/*
 * Shows AllRoom items as radio buttons, with the checked row tracked by mCurrentRoomPosition.
 * selectStreamAlias moves the check to a room found in the data and redraws only the new row and
 * the old row. convert then checks the row whose position matches. Taps only report the position
 * and item to the listener and do not move the check themselves.
 */
package com.aldevia.smartcloud.ui.adapter

import android.view.View
import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.AllRoom

class SmartCloudDeviceStreamAliasEditRoomSelectAdapter :
    BaseQuickAdapter<AllRoom, SmartCloudDeviceStreamAliasEditRoomSelectAdapter.ViewHolder>(R.layout.item_edit_device_stream_alias_select_room_layout) {

    private var mOnRoomSelectClickListener: ((Int, AllRoom) -> Unit)? = null

    /**
     * -1 means no room is checked yet.
     */
    private var mCurrentRoomPosition = -1

    fun setOnRoomSelectClickListener(onRoomSelectClickListener: (Int, AllRoom) -> Unit) {
        mOnRoomSelectClickListener = onRoomSelectClickListener
    }

    fun selectStreamAlias(room: AllRoom) {
        val indexOf = data.indexOf(room)
        if (indexOf != -1) {
            val oldPosition = mCurrentRoomPosition
            mCurrentRoomPosition = indexOf
            notifyItemChanged(indexOf)
            // On the first selection there is no previously checked row to clear.
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition)
            }
        }
    }

    override fun convert(holder: ViewHolder, room: AllRoom?) {
        room ?: return
        holder.rbRoom.text = room.roomName
        // This is set on every bind because holders are recycled, so a reused button would
        // otherwise keep a stale check.
        holder.rbRoom.isChecked = holder.layoutPosition == mCurrentRoomPosition

        holder.rbRoom.setOnClickListener {
            mOnRoomSelectClickListener?.let {
                val layoutPosition = holder.layoutPosition
                if (layoutPosition == -1) return@setOnClickListener
                it(layoutPosition, data[layoutPosition])
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        val rbRoom: RadioButton by lazy { view.findViewById(R.id.rb_room)!! }

    }
}

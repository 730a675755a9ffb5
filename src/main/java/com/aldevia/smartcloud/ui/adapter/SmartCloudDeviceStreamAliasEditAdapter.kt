/*
 * Binds StreamAlias items to edit rows that show the alias and its room name. Typed text is
 * written straight back into the bound StreamAlias object. Room-select taps are forwarded, with
 * the row's current position and item, to the listener set through
 * setOnStreamAliasSelectClickListener. updateStreamAlias replaces a matching item and redraws only
 * that row.
 */
package com.aldevia.smartcloud.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.StreamAlias
import com.aldevia.smartcloud.ui.widget.SmartCloudDeviceStreamAliasEditItemLayout

class SmartCloudDeviceStreamAliasEditAdapter :
    BaseQuickAdapter<StreamAlias, SmartCloudDeviceStreamAliasEditAdapter.ViewHolder>(R.layout.item_smart_cloud_device_stream_alias_edit) {

    private var mOnStreamAliasSelectClickListener: ((Int, StreamAlias) -> Unit)? = null

    fun setOnStreamAliasSelectClickListener(onRoomSelectClickListener: (Int, StreamAlias) -> Unit) {
        mOnStreamAliasSelectClickListener = onRoomSelectClickListener
    }

    fun updateStreamAlias(alias: StreamAlias) {
        // Matching uses StreamAlias equality, and an alias that is not in the data is ignored.
        val indexOf = data.indexOf(alias)
        if (indexOf != -1) {
            data[indexOf] = alias
            notifyItemChanged(indexOf)
        }
    }

    override fun convert(holder: ViewHolder, alias: StreamAlias?) {
        alias ?: return
        holder.viewEditItem.setStreamName(alias.streamAlias)
        holder.viewEditItem.setRoomName(alias.curRoomName)

        holder.viewEditItem.setOnEditContentChangeListener {
            // A position of -1 means the holder no longer belongs to a laid-out row, so the text
            // change is dropped.
            if (holder.layoutPosition == -1) return@setOnEditContentChangeListener
            alias.streamAlias = it
        }

        holder.viewEditItem.setOnRoomSelectClickListener {
            val layoutPosition = holder.layoutPosition
            if (layoutPosition == -1) return@setOnRoomSelectClickListener
            // The item is read from data at the current position rather than from the captured
            // alias, so it stays right after rows shift.
            mOnStreamAliasSelectClickListener?.invoke(layoutPosition, data[layoutPosition])
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The view is looked up once, on first access, and the !! throws if the layout lacks
         * view_edit_item.
         */
        val viewEditItem: SmartCloudDeviceStreamAliasEditItemLayout by lazy { view.findViewById(R.id.view_edit_item)!! }

    }
}

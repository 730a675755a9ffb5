/*
 * Lets the user rename each data stream of one device and assign each stream to a room, then sends
 * all edits to the server in one save. enter packs a feed id and a DeviceStreamAlias into the
 * intent, and the lazy properties read them back when first used in initView. The aliasList from
 * that object fills the main list. Tapping a row opens a bottom dialog of rooms, and the chosen
 * room is written into that row's StreamAlias. The toolbar's right item saves the adapter's whole
 * list. mCurrentEditStreamAlias and mRoomSelectDialog link the row tap, the dialog and its
 * callbacks.
 */
package com.aldevia.smartcloud.ui.device

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.utils.lazyFindView
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.GroupCallbackAdapter
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider
import cn.aldevia.lib.android.foundation.XToast
import cn.aldevia.lib.android.rx.XSchedulers

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.AllRoom
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias
import com.aldevia.smartcloud.core.common.bean.StreamAlias
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceStreamAliasEditAdapter
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceStreamAliasEditRoomSelectAdapter
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity

/**
 * 设备数据流 别名 编辑
 */
class SmartCloudDeviceStreamAliasSettingsActivity: SmartCloudBaseActivity() {

    companion object {

        /**
         * Both keys are used for writing in enter and for reading in the lazy properties, so they
         * must stay identical.
         */
        private const val KEY_DEVICE_STREAM_ALIAS = "deviceStreamAlias"
        private const val KEY_FEED_ID = "feedId"

        /**
         * Both extras are required: the readers below use !!, so a missing extra throws a
         * NullPointerException when it is first read.
         */
        @JvmStatic
        fun enter(context: BaseActivity<*>, feedId: String ,deviceStreamAlias: DeviceStreamAlias) {
            val intent = Intent(context, SmartCloudDeviceStreamAliasSettingsActivity::class.java).also {
                it.putExtra(KEY_FEED_ID, feedId)
                it.putExtra(KEY_DEVICE_STREAM_ALIAS, deviceStreamAlias)
            }
            context.startActivityRILO(intent)
        }
    }

    /**
     * Lazy, so the intent is first read inside initView rather than during construction.
     */
    private val mFeedId by lazy { intent.getStringExtra(KEY_FEED_ID)!! }
    private val mDeviceStreamAlias: DeviceStreamAlias by lazy { intent.getParcelableExtra(KEY_DEVICE_STREAM_ALIAS)!! }

    private val mToolbar by lazyFindView<CustomerToolBar>(R.id.toolbar_smart_home)
    private val rvStreamAlias by lazyFindView<RecyclerView>(R.id.rv_stream_alias)

    private val mAdapter: SmartCloudDeviceStreamAliasEditAdapter by lazy {
        SmartCloudDeviceStreamAliasEditAdapter()
    }

    /**
     * Holds the most recently shown dialog, so both the close icon and a room click can dismiss
     * it; each new showRoomSelectDialog call replaces it.
     */
    private var mRoomSelectDialog: MaterialDialog? = null
    /**
     * The room callback edits this reference rather than its own alias parameter, so it always
     * acts on the row whose tap opened the dialog.
     */
    private var mCurrentEditStreamAlias: StreamAlias? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_cloud_device_stream_alias_settings
    }

    override fun initView() {
        // With no aliases there is nothing to edit, so the screen closes before any listener or
        // adapter is wired.
        if (mDeviceStreamAlias.aliasListSize <= 0){
            finishActivityLIRO()
            return
        }
        mToolbar.setOnRightItemClick {
            saveStreamAlias()
        }
        mToolbar.setRightItemTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))

        mAdapter.setOnStreamAliasSelectClickListener { position, alias ->
            showRoomSelectDialog(position,alias)
        }
        rvStreamAlias.adapter = mAdapter
        rvStreamAlias.layoutManager = LinearLayoutManager(applicationContext)
        rvStreamAlias.itemAnimator = NoAlphaDefaultItemAnimator()
        // The divider draws a 48dp header above each row, showing that row's streamName as text on
        // a background colour value of 0.
        rvStreamAlias.addItemDecoration(RecycleViewDivider.Builder(applicationContext)
                .setGroupCallBack(object :GroupCallbackAdapter(){
                    override fun getGroupText(position: Int): String? {
                        return mAdapter.getItem(position)?.streamName ?: ""
                    }
                    override fun getGroupBackGroundColor(context: Context?, groupId: Long): Int {
                        return 0
                    }
                    override fun getGroupHeight(context: Context?, groupId: Long): Int {
                        return resources.getDimensionPixelOffset(R.dimen.dp_48)
                    }

                    override fun getGroupTextSize(context: Context?, groupId: Long): Int {
                        return resources.getDimensionPixelSize(R.dimen.sp_13)
                    }
                    // Because group id equals position, no two rows share a group; rows 0, 1 and 2
                    // each get their own header.
                    override fun getGroupId(position: Int): Long {
                        return position.toLong()
                    }
                })
                .build())
        mAdapter.setNewData(mDeviceStreamAlias.aliasList)
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. The first empty alias shows a toast and
     * aborts, so nothing is sent.
     */
    private fun saveStreamAlias() {
        val data = mAdapter.data
        for (item in data){
            if (TextUtils.isEmpty(item.streamAlias)){
                XToast.toast(applicationContext, R.string.dialog_smart_cloud_settings_device_stream_alias_name_is_null)
                return
            }
        }
        // Sends the full adapter list, including room choices made in the dialog, together with
        // the feed id and the productId from the intent. Callbacks run on the main thread.
        // Progress is hidden only in fail; on success the screen closes instead.
        getDeviceContext().setDeviceStreamAlias(mFeedId, mDeviceStreamAlias.productId, data)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    dialogHelper.showProgress()
                }
                .success {
                   finishActivityLIRO()
                   XToast.toast(applicationContext, R.string.toast_smart_cloud_settings_device_stream_alias_set_success)
                }
                .fail {
                    dialogHelper.hideProgress()
                }
                .subscribe()
    }

    private fun showRoomSelectDialog(position: Int, alias: StreamAlias) {
        // If no rooms are available, the tap does nothing and mCurrentEditStreamAlias keeps its
        // previous value.
        if (mDeviceStreamAlias.allRoom.size <= 0){
            return
        }
        mCurrentEditStreamAlias = alias
        val contentView = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_edit_device_stream_alias_room_select_layout,null)
        val ivRoomClose = contentView.findViewById<ImageView>(R.id.iv_close)!!
        ivRoomClose.setOnClickListener {
            mRoomSelectDialog?.dismiss()
        }
        val rvRoomList = contentView.findViewById<RecyclerView>(R.id.rv_room_list)!!
        val roomSelectAdapter = SmartCloudDeviceStreamAliasEditRoomSelectAdapter()
        // Copies the picked room's id and name into the edited alias, asks the list adapter to
        // refresh it, then closes the dialog.
        roomSelectAdapter.setOnRoomSelectClickListener { position, room ->
            mCurrentEditStreamAlias?.let {
                it.curRoomId = room.roomId
                it.curRoomName = room.roomName
                mAdapter.updateStreamAlias(it)
            }
            mRoomSelectDialog?.dismiss()
        }
        rvRoomList.adapter = roomSelectAdapter
        rvRoomList.itemAnimator = NoAlphaDefaultItemAnimator()
        // Rooms are laid out three per row, so seven rooms take three rows.
        rvRoomList.layoutManager = GridLayoutManager(applicationContext,3)
        roomSelectAdapter.setNewData(mDeviceStreamAlias.allRoom)
        // indexOf compares with equals, so a match depends on how AllRoom defines equality for an
        // instance built from only curRoomId. If the id is not in the list, the result is -1 and
        // no room is preselected.
        val currentRoomPos = mDeviceStreamAlias.allRoom.indexOf(AllRoom(alias.curRoomId))
        if (currentRoomPos != -1){
            val curRoom = mDeviceStreamAlias.allRoom[currentRoomPos]
            roomSelectAdapter.selectStreamAlias(curRoom)
        }
        // Cancelable, so the user can leave without picking a room; the alias then stays
        // unchanged.
        mRoomSelectDialog = customViewDialogBuilder.cancelable(true)
                .bottomStyle()
                .customView(contentView, false)
                .show()
    }
}

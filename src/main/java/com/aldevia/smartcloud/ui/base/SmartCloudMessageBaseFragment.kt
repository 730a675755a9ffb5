/*
 * A base fragment that must be hosted by SmartCloudMessageCenterActivity and hands toolbar,
 * navigation and message-payload calls to that activity. Each time it becomes visible, it tells
 * the host to show or hide the operate-message bar, based on needOperateMessageAction. A tap on
 * the read or clear action opens a confirmation dialog. On confirm, a request is sent for the
 * subclass's message type, and the result goes to the success hooks or to a toast.
 * showQueueProgress and hideQueueProgress are paired by counting, so overlapping requests share
 * one progress dialog.
 */
package com.aldevia.smartcloud.ui.base

import android.graphics.Color

import androidx.fragment.app.Fragment

import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog
import cn.aldevia.lib.android.foundation.XIDGenerator
import cn.aldevia.lib.android.rx.XSchedulers

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.core.common.bean.OperateMessageType
import com.aldevia.smartcloud.core.common.bean.OperateMessageTypeOperate
import com.aldevia.smartcloud.router.service.ISmartCloudMessageCenterService
import com.aldevia.smartcloud.ui.message.ISmartCloudOperateMessageFragment
import com.aldevia.smartcloud.ui.message.SmartCloudMessageCenterActivity

import java.util.LinkedList

abstract class SmartCloudMessageBaseFragment : SmartCloudBaseFragment(),
    ISmartCloudOperateMessageFragment {

    /**
     * Built on the first showQueueProgress call and reused after that, so every overlapping
     * request drives the same dialog.
     */
    private var mProgressDialog: MaterialDialog? = null
    private val mIdGenerator = XIDGenerator(1)
    /**
     * Each pending showQueueProgress call adds one entry here, taken from mIdGenerator, so the
     * size of the queue is the number of requests still in flight.
     */
    private val showDialogQueue = LinkedList<Int>()

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Only becoming visible has an effect; when the fragment is hidden, the host's bar is left
        // as it is.
        if (visible) {
            if (needOperateMessageAction()) {
                showOperateMessageLayout()
            } else {
                hideOperateMessageLayout()
            }
        }
    }

    private fun showOperateMessageLayout() {
        baseActivity.showOperateMessageLayout()
    }

    private fun hideOperateMessageLayout() {
        baseActivity.hideOperateMessageLayout()
    }

    fun getCustomerToolBar() : CustomerToolBar {
        return baseActivity.getCustomerToolBar()
    }

    fun setToolbarTitle(titleId: Int) {
        baseActivity.setToolbarTitle(titleId)
    }

    fun setToolbarTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }

    fun getMessageCenterService() : ISmartCloudMessageCenterService {
        return baseActivity.getMessageCenterService()
    }

    fun getMessagePayload() : String? {
        return baseActivity.getMessagePayload()
    }

    fun isExistMessagePayloadNotProcess() : Boolean {
        return baseActivity.isExistMessagePayloadNotProcess()
    }

    fun completeMessagePayload() {
        baseActivity.completeExistMessagePayload()
    }

    fun navigateTo(fragment: Fragment) {
        baseActivity.navigateTo(fragment, true)
    }

    fun navigateTo(fragment: Fragment, animation: Boolean) {
        baseActivity.navigateTo(fragment, animation)
    }

    /**
     * Throws IllegalStateException when the fragment is attached to any other activity, so every
     * delegating helper above fails at once outside the message center.
     */
    override val baseActivity: SmartCloudMessageCenterActivity get() {
        val xActivity = super.getXActivity()
        return xActivity as? SmartCloudMessageCenterActivity ?: throw IllegalStateException("$javaClass need attach from ${SmartCloudMessageCenterActivity::class.java.name}!")
    }

    /**
     * Returning null makes both confirm callbacks skip the request, even though the dialog was
     * still shown.
     */
    protected open fun operateMessageType(): OperateMessageType? {
        return null
    }

    /**
     * With the default false, the action bar is hidden on visibility and operateMessageAction
     * returns at once.
     */
    protected open fun needOperateMessageAction(): Boolean {
        return false
    }

    override fun operateMessageAction(actionViewId: Int) {
        if (!needOperateMessageAction()) return
        // Any view id other than the read and clear actions is ignored.
        if (actionViewId == R.id.tv_action_read) {
            dialogHelper.dialogBuilder
                .autoDismiss(true)
                .title(R.string.tip)
                .content(R.string.dialog_smart_cloud_message_read_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .positiveColorRes(R.color.colorPrimary)
                .onPositive { _, _ ->
                    val type = operateMessageType()
                    // The type is read when the user confirms, not when the dialog is built.
                    type?.let { operateMessageCenter(it, OperateMessageTypeOperate.Read) }
                }
                .show()
        } else if (actionViewId == R.id.tv_action_clear) {
            dialogHelper.dialogBuilder
                .autoDismiss(true)
                .title(R.string.tip)
                .content(R.string.dialog_smart_cloud_message_clear_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .positiveColorRes(R.color.colorPrimary)
                .onPositive { _, _ ->
                    val type = operateMessageType()
                    type?.let { operateMessageCenter(it, OperateMessageTypeOperate.Clear) }
                }
                .show()
        }

    }

    private fun operateMessageCenter(type: OperateMessageType, operate: OperateMessageTypeOperate) {
        val result = smartCloudContext.xLinkUserModule.operateMessageCenter(type, operate)

        // Switching to the main thread is needed because the callbacks below touch dialogs and UI
        // state.
        result.with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { showQueueProgress() }
            .success {
                // Any other operate value produces no callback.
                when(operate) {
                    OperateMessageTypeOperate.Read -> onReadAllMessageSuccess()
                    OperateMessageTypeOperate.Clear -> onClearAllMessageSuccess()
                    else -> {}
                }
            }
            .fail(::toastError)
            .onFinal { hideQueueProgress() }
            .subscribe()
    }

    /**
     * Hook run on the main thread after a Read request succeeds; the default does nothing.
     */
    protected open fun onReadAllMessageSuccess() {

    }

    /**
     * Hook run on the main thread after a Clear request succeeds; the default does nothing.
     */
    protected open fun onClearAllMessageSuccess() {

    }

    /**
     * 开启显示队列mProgressDialog
     */
    protected fun showQueueProgress() {
        if (mProgressDialog == null) {
            // Back, touch outside and auto dismiss are all disabled, so only hideQueueProgress
            // closes this dialog.
            mProgressDialog = XMaterialDialog.Builder(baseActivity)
                .with(this)
                .theme(R.style.Dialog_Progress)
                .setMaterialDesign(false)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .backgroundColor(Color.TRANSPARENT)
                .customView(R.layout.dialog_progress, false)
                .customContentId(R.id.tv_progress_dialog_content)
                .contentColorRes(R.color.default_text_color)
                .build()
        }
        // Example: two overlapping requests leave two entries; the first hide leaves one, so the
        // dialog stays; the second hide empties the queue and dismisses it.
        showDialogQueue.add(mIdGenerator.next())
        // The dialog is shown only if it is not already visible, so a second request does not show
        // it again.
        if (mProgressDialog?.isShowing == false) {
            mProgressDialog?.show()
        }
    }

    /**
     * 关闭显示队列mProgressDialog
     */
    protected fun hideQueueProgress() {
        // poll returns null on an empty queue instead of throwing, so an unmatched call still
        // reaches the dismiss check.
        showDialogQueue.poll()
        if (showDialogQueue.isEmpty()) {
            mProgressDialog?.dismiss()
        }
    }
}

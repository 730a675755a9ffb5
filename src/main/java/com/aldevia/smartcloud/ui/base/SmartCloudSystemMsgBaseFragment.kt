/*
 * Base for fragments hosted by SmartCloudSystemMsgCenterActivity. It forwards toolbar and
 * navigation calls to that activity and keeps one shared progress dialog on screen while any
 * queued request is pending. Each showQueueProgress call adds one queue entry and each
 * hideQueueProgress call removes one, so the calls must come in pairs. The dialog is dismissed
 * only when the queue is empty. baseActivity throws if the host is any other activity, so every
 * forwarding member fails outside that host.
 */
package com.aldevia.smartcloud.ui.base

import android.graphics.Color

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog
import cn.aldevia.lib.android.foundation.XIDGenerator

import com.aldevia.smartcloud.R
import com.aldevia.smartcloud.ui.home.SmartCloudSystemMsgCenterActivity

import java.util.LinkedList

abstract class SmartCloudSystemMsgBaseFragment : SmartCloudBaseFragment() {

    private var mProgressDialog: MaterialDialog? = null
    /**
     * Page size that subclasses pass as the count when they query messages.
     */
    protected val LIMIT = 1000

    private val mIdGenerator = XIDGenerator(1)
    /**
     * Only the length of this queue matters. With two overlapping requests it holds two entries,
     * and the dialog stays up until both have called hideQueueProgress.
     */
    private val showDialogQueue = LinkedList<Int>()

    val customerToolBar: CustomerToolBar
        get() = baseActivity.customerToolBar

    fun setToolbarTitle(@StringRes titleId: Int) {
        baseActivity.setToolbarTitle(titleId)
    }

    fun setToolbarTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }

    fun navigateTo(fragment: Fragment) {
        baseActivity.navigateTo(fragment, true)
    }

    fun navigateTo(fragment: Fragment, animation: Boolean) {
        baseActivity.navigateTo(fragment, animation)
    }

    /**
     * Both a missing xActivity and a host of another type raise IllegalStateException. Forwarding
     * calls made before attach therefore fail at once instead of acting on the wrong activity.
     */
    override val baseActivity
        get() = xActivity?.let {
            if (it is SmartCloudSystemMsgCenterActivity) {
                it
            } else {
                throw IllegalStateException("$javaClass need attach from ${SmartCloudSystemMsgCenterActivity::class.java.name}!")
            }
        } ?: throw IllegalStateException("$javaClass need attach from ${SmartCloudSystemMsgCenterActivity::class.java.name}!")

    /**
     * 显示队列进度框
     */
    protected fun showQueueProgress() {
        // The dialog is built once and reused. It cannot be cancelled by back or by an outside
        // touch, so only hideQueueProgress removes it.
        if (mProgressDialog == null) {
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
        showDialogQueue.add(mIdGenerator.next())
        if (mProgressDialog?.isShowing != true) {
            mProgressDialog?.show()
        }
    }

    protected fun hideQueueProgress() {
        // poll on an empty queue returns null instead of throwing. An unmatched hide therefore
        // only dismisses the dialog again.
        showDialogQueue.poll()
        if (showDialogQueue.isEmpty()) {
            mProgressDialog?.dismiss()
        }
    }
}

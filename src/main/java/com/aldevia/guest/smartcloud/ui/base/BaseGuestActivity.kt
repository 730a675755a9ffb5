/*
 * Base activity for guest screens. On creation it switches the status bar to light styling and
 * registers a dialog factory with the inherited dialog helper, which supplies this app's progress
 * layout and its centered custom-view dialog style. The factory is registered inside onCreate
 * right after super.onCreate, so it is in place before subclass code that runs later in onCreate
 * asks for a dialog. showUserLoginHintDialog builds on the helper's builder to ask the guest to
 * log in. On confirmation it runs the caller's callback, opens the splash route and closes this
 * activity.
 */
package com.aldevia.guest.smartcloud.ui.base

import android.graphics.Color
import android.os.Bundle
import cn.aldevia.base.utils.LightStatusBarUtils
import cn.aldevia.core.base.AbsCoreAppContext
import cn.aldevia.lib.android.component.activity.XActivity
import cn.aldevia.lib.android.component.helper.DialogHelper
import cn.aldevia.lib.android.component.widget.dialog.GravityEnum
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog
import cn.aldevia.lib.android.core.XCoreActivity
import cn.aldevia.lib.android.core.XRouter
import com.aldevia.guest.smartcloud.R

/**
 * 游客模式Base Activity
 */
open class BaseGuestActivity : XCoreActivity<AbsCoreAppContext>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LightStatusBarUtils.setLightStatusBar(this, true)

        setDialogFactory(object : DialogHelper.DialogFactory {
            override fun progressDialog(
                activity: XActivity,
                title: String?,
                content: String?,
                cancelable: Boolean
            ): MaterialDialog {
                // Progress dialogs stay open until dismissed in code and ignore taps outside. Back
                // cancels them only when the caller passes cancelable as true. The transparent
                // background leaves only the dialog_progress layout visible, and the content text
                // is placed in its tv_progress_dialog_content view.
                return XMaterialDialog.Builder(activity)
                    .with(activity)
                    .theme(R.style.Dialog_Progress)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .cancelable(cancelable)
                    .content(content)
                    .backgroundColor(Color.TRANSPARENT)
                    .customView(R.layout.dialog_progress, false)
                    .customContentId(R.id.tv_progress_dialog_content)
                    .contentColorRes(R.color.default_text_color)
                    .build()
            }

            override fun baseDialogBuilder(activity: XActivity): XMaterialDialog.Builder {
                val builder = XMaterialDialog.Builder(activity)
                    .with(activity)
                // These defaults make dialogs non-cancellable by back or outside touch, and the
                // buttons do not close the dialog on their own. Callers that want a click to
                // dismiss must set autoDismiss(true), as showUserLoginHintDialog does.
                builder.with(activity)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .customView(R.layout.dialog_customview, false)
                    .customContentId(R.id.tv_dialog_content)
                    .customTitle(R.id.tv_custom_title, R.id.cl_custom_title_frame, 0)
                    .titleColorRes(R.color.textTitleCenter)
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .contentColorRes(R.color.colorText)
                    .backgroundColorRes(R.color.colorWhite)
                    .setTitleLayoutBackground(R.color.colorWhite)
                    .setButtonBackgroundLayoutColor(Color.WHITE)
                    .negativeColor(Color.parseColor("#FF9091A0"))
                    .positiveColorRes(R.color.colorPrimary)
                // The builder is returned unbuilt so that callers can add a title, content and
                // buttons before calling show().
                return builder
            }

        })
    }

    /**
     * The listener may be null. Either way, confirming still navigates and finishes. A listener
     * that is given runs first, while this activity has not yet been finished.
     */
    fun showUserLoginHintDialog(onPositiveClickListener: (() -> Unit)? = null) {
        // autoDismiss(true) here overrides the base default, so tapping either button closes the
        // dialog. Cancel does nothing else.
        dialogHelper.dialogBuilder
            .autoDismiss(true)
            .title(R.string.tip)
            .content(R.string.dialog_guest_goto_user_login_tips)
            .positiveText(R.string.dialog_guest_goto_user_login_confirm)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                onPositiveClickListener?.invoke()
                // Opens the splash route with the bottom slide-in animation. finish() then removes
                // this guest activity, so back does not return to it.
                XRouter.build("/SplashActivity/SplashActivity")
                    .withAnimationType(XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN)
                    .navigation(this)
                finish()
            }
            .show()
    }
}

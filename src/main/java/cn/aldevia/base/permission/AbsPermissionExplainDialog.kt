/*
 * Keeps the state a concrete dialog works from: setDialogConfig stores the config, callers assign
 * the title and callbacks, and a subclass registers the platform Dialog with setDialog so
 * dismissDialog can close it. PermissionRequestBuilder sets the positive and negative callbacks
 * and then calls showDialog.
 */
package cn.aldevia.base.permission

import android.app.Dialog

/**
 * Base of the dialogs that explain a permission request: holds the config, the title and the
 * button callbacks; subclasses build and show the actual dialog in showDialog().
 */
abstract class AbsPermissionExplainDialog : PermissionExplainDialogInterface {

    /**
     * Reading it before setDialogConfig throws UninitializedPropertyAccessException.
     */
    lateinit var config: PermissionDialogConfig
        private set

    var title: String = ""
    var cancelable: Boolean = false
    var positiveCallback: OnPositiveCallback? = null
    var negativeCallback: OnNegativeCallback? = null
    var dismissCallback: OnDismissCallback? = null

    private var dialog: Dialog? = null

    override fun setDialogConfig(config: PermissionDialogConfig) {
        this.config = config
    }

    protected fun setDialog(dialog: Dialog) {
        this.dialog = dialog
    }

    /**
     * Throws NullPointerException until setDialog has run.
     */
    protected fun getDialog(): Dialog = dialog!!

    /**
     * Builds and shows the dialog; true when it is shown.
     */
    abstract fun showDialog(): Boolean

    fun dismissDialog() {
        // Does nothing when no dialog was registered.
        dialog?.dismiss()
    }

    /**
     * The explanation followed by one line per permission asked for.
     */
    protected fun generateDisplayMessage(config: PermissionDialogConfig): String {
        // Example: the message "Needs access" with the tips Camera and Location gives that
        // message, then "· Camera" and "· Location" on lines of their own; with no tips, the
        // message comes alone.
        val tips = config.permissionTips.joinToString("\n") { "· $it" }
        return if (tips.isEmpty()) config.message else config.message + "\n" + tips
    }

    fun interface OnPositiveCallback {
        fun onPositiveAction(dialog: AbsPermissionExplainDialog)
    }

    fun interface OnNegativeCallback {
        fun onNegativeAction(dialog: AbsPermissionExplainDialog)
    }

    fun interface OnDismissCallback {
        fun onDismissAction(dialog: AbsPermissionExplainDialog)
    }
}

/*
 * Builds an AndroidX AlertDialog from the config and the base-class title and cancelable values,
 * stores it through setDialog, then shows it; each button passes this dialog to its callback.
 */
package cn.aldevia.base.permission

import android.content.Context
import androidx.appcompat.app.AlertDialog

class PermissionExplainDialog: AbsPermissionExplainDialog() {

    override fun showDialog(): Boolean {
        val builder = createAlertDialog(config.context, config)
        val dialog = builder.create()
        // getDialog() below reads back the instance stored here, so this call has to come first.
        setDialog(dialog)
        if (dismissCallback != null) {
            getDialog().setOnDismissListener { dismissCallback?.onDismissAction(this) }
        }
        getDialog().show()
        return true
    }

    private fun createAlertDialog(context: Context, config: PermissionDialogConfig): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        // An empty title leaves the builder with no title at all.
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        builder.setMessage(generateDisplayMessage(config))
        builder.setCancelable(cancelable)
        builder.setPositiveButton(config.positiveText) { _, _ ->
            positiveCallback?.onPositiveAction(this)
        }
        // With a null negativeText the dialog has no negative button, so negativeCallback is never
        // invoked.
        if (config.negativeText != null) {
            builder.setNegativeButton(config.negativeText) { _, _ ->
                negativeCallback?.onNegativeAction(this)
            }
        }
        return builder
    }


}

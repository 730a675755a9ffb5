/*
 * Shows the explanation through DialogUtil.alert, with the positive and negative actions
 * forwarding to their callbacks, then stores and shows the dialog.
 */
package cn.aldevia.base.permission

import cn.aldevia.base.utils.DialogUtil

/**
 * DESC：默认权限说明对话框
 */
class PermissionExplainDefaultDialog: AbsPermissionExplainDialog() {

    override fun showDialog(): Boolean {
        val dialog = DialogUtil.alert(config.context, title, generateDisplayMessage(config), cancelable, config.positiveText, config.negativeText,
                {
                    positiveCallback?.onPositiveAction(this)
                },
                {
                    negativeCallback?.onNegativeAction(this)
                })
        setDialog(dialog)

        // A dismiss listener is attached only if a dismiss callback is already set when the dialog
        // is shown.
        if (dismissCallback != null) {
            getDialog().setOnDismissListener { dismissCallback?.onDismissAction(this) }
        }
        getDialog().show()
        return true
    }
}

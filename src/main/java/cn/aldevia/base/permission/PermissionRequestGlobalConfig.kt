/*
 * Holds the one explain dialog all builders share; it is null until setExplainDialog, which
 * returns the config so calls can chain.
 */
package cn.aldevia.base.permission

/**
 * Settings shared by every PermissionRequestBuilder: the dialog that explains a request.
 */
class PermissionRequestGlobalConfig {

    var explainDialog: AbsPermissionExplainDialog? = null
        private set

    fun setExplainDialog(dialog: AbsPermissionExplainDialog): PermissionRequestGlobalConfig {
        explainDialog = dialog
        return this
    }
}

/*
 * Extends the PermissionX dialog interface with one hook for passing a PermissionDialogConfig to
 * the dialog.
 */
package cn.aldevia.base.permission

import com.permissionx.guolindev.dialog.PermissionDialogInterface

/**
 * DESC：权限说明对话框接口，用于设置对话框配置
 */
interface PermissionExplainDialogInterface: PermissionDialogInterface {

    fun setDialogConfig(config: PermissionDialogConfig)
}

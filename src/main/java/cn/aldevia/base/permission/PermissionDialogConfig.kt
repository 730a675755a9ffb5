/*
 * Carries the context, permission list and display texts that a permission explanation dialog
 * reads when it is built.
 */
package cn.aldevia.base.permission

import android.content.Context

/**
 * DESC：权限对话框配置
 */
class PermissionDialogConfig(
    /**
     * 上下文
     */
    val context: Context,
    /**
     * 权限列表
     */
    val permissions: List<String>
) {
    /**
     * 附加对象
     */
    var attach: Any? = null
        internal set

    /**
     * 自定义说明文字
     */
    lateinit var message: String
        /**
         * Lateinit with an internal setter: reading it before this module assigns it throws.
         */
        internal set

    /**
     * 权限提示文字列表
     */
    lateinit var permissionTips: List<String>
        internal set

    /**
     * 确认按钮文字
     */
    var positiveText: String = ""
        internal set

    /**
     * 取消按钮文字，为 null 时不显示取消按钮
     */
    var negativeText: String? = null
        internal set

}

/*
 * Start and stop hooks for a vendor-specific third-party push channel.
 */
package cn.aldevia.push.manager.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IThirdPushConfig : IProvider {
    fun startThirdPush()

    fun stopThirdPush()
}

/*
 * Router-provided contract supplying the Xiaomi app id and key.
 */
package cn.aldevia.push.aliyun.third.config

import com.alibaba.android.arouter.facade.template.IProvider

interface IXiaomiPushConfigProvider : IProvider {

    fun getAppId(): String?

    fun getAppKey(): String?
}

/*
 * Router-provided contract supplying the Meizu app id and key.
 */
package cn.aldevia.push.aliyun.third.config

import com.alibaba.android.arouter.facade.template.IProvider

interface IMeizuPushConfigProvider : IProvider {

    fun getAppId(): String?

    fun getAppKey(): String?
}

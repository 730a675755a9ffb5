/*
 * Router-provided contract supplying the OPPO app key and secret.
 */
package cn.aldevia.push.aliyun.third.config

import com.alibaba.android.arouter.facade.template.IProvider

interface IOPPOPushConfigProvider : IProvider {

    fun getAppKey(): String?

    fun getAppSecret(): String?
}

/*
 * Backend calls for push: registering a device ID and subscribing device IDs or categories. Each
 * call signals failure by throwing XException.
 */
package cn.aldevia.push.manager.service

import cn.aldevia.lib.android.foundation.XException

import com.alibaba.android.arouter.facade.template.IProvider

interface IPushDataService : IProvider {
    /**
     * 这个方法返回后就代表已经调用接口成功了
     */
    @Throws(XException::class)
    fun registerPush(deviceId: String?)

    /**
     * 这个方法返回后就代表已经调用接口成功了
     */
    @Throws(XException::class)
    fun subscribePush(devIds: List<String>?, devCategories: List<Any>?)
}

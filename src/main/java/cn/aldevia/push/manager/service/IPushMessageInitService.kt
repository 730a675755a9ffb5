/*
 * Lets a module supply a custom initialization fragment for the push service, or return null.
 */
package cn.aldevia.push.manager.service

import cn.aldevia.push.manager.ui.PushServiceInitFragment

import com.alibaba.android.arouter.facade.template.IProvider

interface IPushMessageInitService : IProvider {
    //自定义初始化
    fun getInitFragment(): PushServiceInitFragment?
}

/*
 * Supplies the Aliyun push init fragment to the push manager through IPushMessageInitService; init
 * does nothing, so only getInitFragment has an effect.
 */
package cn.aldevia.push.aliyun

import android.content.Context
import cn.aldevia.push.aliyun.ui.AliyunPushMessageInitFragment
import cn.aldevia.push.manager.service.IPushMessageInitService
import cn.aldevia.push.manager.ui.PushServiceInitFragment

class AliyunPushMessageInitService : IPushMessageInitService {

    override fun init(context: Context) {

    }

    override fun getInitFragment(): PushServiceInitFragment? {
        return AliyunPushMessageInitFragment.getInstance()
    }

}

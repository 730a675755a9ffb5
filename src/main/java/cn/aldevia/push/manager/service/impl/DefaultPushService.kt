/*
 * Coordinates a push client, a data service, an init-message screen and several vendor push
 * configs, all looked up by router path in init. start schedules the init fragment and, if the
 * user has opted in, starts the push client and posts a retrying init task on one background
 * handler thread. That task clears an alias on first run, starts vendor push once the client
 * reports registration, and registers the device id, reposting itself each second until both steps
 * succeed or stop clears the start flag. init must run before start, since every collaborator is
 * null until then.
 */
package cn.aldevia.push.manager.service.impl

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.foundation.XException
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils
import cn.aldevia.push.manager.service.IPush
import cn.aldevia.push.manager.service.IPushDataService
import cn.aldevia.push.manager.service.IPushMessageInitService
import cn.aldevia.push.manager.service.IPushProcessor
import cn.aldevia.push.manager.service.IPushService
import cn.aldevia.push.manager.service.IThirdPushConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DefaultPushService : IPushService {
    private val tag = "DefaultPushService"

    private var application: XApplication? = null
    var mPush: IPush? = null
    private var mPushDataService: IPushDataService? = null
    private var mPushMessageInitService: IPushMessageInitService? = null
    var huawei: IThirdPushConfig? = null
    var xiaomi: IThirdPushConfig? = null
    var fcm: IThirdPushConfig? = null
    var oppo: IThirdPushConfig? = null
    var meizu: IThirdPushConfig? = null
    var vivo: IThirdPushConfig? = null

    /**
     * Read from preferences on first access; signUserPush and cancelSignUserPush keep preference
     * and flag in step, and the default false keeps push off until opt-in.
     */
    val isSign by lazy { AtomicBoolean(XSharedPreferencesUtils.getInstance().getBoolean("sign_user_push", false)) }
    /**
     * Defaults to true, so a fresh install clears the alias on its first init pass.
     */
    val isFirstRun by lazy { AtomicBoolean(XSharedPreferencesUtils.getInstance().getBoolean("PushFirstRun", true)) }

    /**
     * All posted work runs serially on this single thread, started on first use.
     */
    private val mPushHandler: Handler by lazy {
        val handlerThread = HandlerThread("DefaultPushService")
        handlerThread.start()
        Handler(handlerThread.looper)
    }
    /**
     * Copy-on-write, so processors can be iterated while others register or unregister from other
     * threads.
     */
    private val mPushProcessors: CopyOnWriteArrayList<IPushProcessor> by lazy { CopyOnWriteArrayList<IPushProcessor>() }

    private val isInitThirdPush = AtomicBoolean(false)
    private val isSubscribe = AtomicBoolean(false)

    //启动后延迟2s显示初始化页面
    private val mShowInitFragmentTask = Runnable { showPushMessageInitFragment() }

    /**
     * While false, mInitTask runs once without reposting; stop clears it to end the retry loop.
     */
    private val mInitTaskStart = AtomicBoolean(false)
    private val mInitTask: Runnable = object : Runnable {
        override fun run() {
            // The first-run flag is cleared and persisted only when deleteAlias returns 0, so a
            // failed call is retried on the next pass.
            if (isFirstRun.get()) {
                mPush?.let {
                    if (it.deleteAlias() == 0) {
                        isFirstRun.set(false)
                        XSharedPreferencesUtils.getInstance().put("PushFirstRun", false)
                    }
                }
            }
            initThirdPush()
            subscribePush()

            XLog.i(tag, "----- mInitTask(mInitTaskStart = $mInitTaskStart , isInitThirdPush = ${isInitThirdPush.get()} , isSubscribe = ${isSubscribe.get()}) -----")
            // Example: client registered but device id still empty gives isInitThirdPush true and
            // isSubscribe false, so the task reposts in 1000 ms until the id appears.
            if (!mInitTaskStart.get() || (isInitThirdPush.get() && isSubscribe.get())) return
            mPushHandler.postDelayed(this, 1000)
        }
    }

    override fun init(context: Context) {
        // Falls back to the global instance when the context is not an XApplication.
        application = context as? XApplication ?: XApplication.getInstance()
        // Any lookup may yield null; every later use goes through a safe call.
        mPush = XRouter.getServiceByPath(IPush::class.java, "/PushClient/PushClient")
        mPushDataService = XRouter.getServiceByPath(IPushDataService::class.java, "/PushService/PushDataService")
        mPushMessageInitService = XRouter.getServiceByPath(IPushMessageInitService::class.java, "/PushMessageInit/PushMessageInit")

        huawei = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigHuawei/HUAWEI")
        xiaomi = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigXiaomi/XIAOMI")
        fcm = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigGCM/GCM_FCM")
        oppo = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigOPPO/OPPO")
        meizu = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigMeizu/MEIZU")
        vivo = XRouter.getServiceByPath(IThirdPushConfig::class.java, "/ThirdPushConfigVIVO/VIVO")
    }

    override fun signUserPush() {
        XSharedPreferencesUtils.getInstance().put("sign_user_push", true)
        isSign.set(true)
    }

    override fun cancelSignUserPush() {
        XSharedPreferencesUtils.getInstance().put("sign_user_push", false)
        isSign.set(false)
    }

    override fun isSignUserPush(): Boolean {
        return isSign.get()
    }

    /**
     * Resets both completion flags so vendor push and subscription run again, and removes any
     * queued task first so only one copy is pending.
     */
    override fun reRegisterPush() {
        mInitTaskStart.set(true)
        isInitThirdPush.set(false)
        isSubscribe.set(false)
        mPushHandler.removeCallbacks(mInitTask)
        mPushHandler.post(mInitTask)
    }

    /**
     * Returns the live list, so callers' changes affect registration.
     */
    override fun getAllPushProcessor(): MutableList<IPushProcessor> {
        return mPushProcessors
    }

    override fun registerPushProcessor(processor: IPushProcessor) {
        mPushProcessors.addIfAbsent(processor)
    }

    override fun unregisterPushProcessor(processor: IPushProcessor) {
        mPushProcessors.remove(processor)
    }

    override fun start() {
        // Removing first means repeated start calls leave one pending show task.
        mPushHandler.removeCallbacks(mShowInitFragmentTask)
        mPushHandler.postDelayed(mShowInitFragmentTask, 2000)

        // Without opt-in only the fragment is scheduled.
        if (!isSign.get()) return
        mPush?.initPush(mPushHandler)
        mInitTaskStart.set(true)
        mPushHandler.post(mInitTask)

        mPushHandler.postDelayed({ XLog.d(tag, "push regID : ${mPush?.getDeviceId()}") }, 5000)
    }

    override fun stop() {
        mInitTaskStart.set(false)
        mPushHandler.removeCallbacks(mInitTask)
        huawei?.stopThirdPush()
        xiaomi?.stopThirdPush()
        fcm?.stopThirdPush()
        oppo?.stopThirdPush()
        xiaomi?.stopThirdPush()
        meizu?.stopThirdPush()
        vivo?.stopThirdPush()
        mPush?.stopPush()
    }

    private fun initThirdPush() {
        XLog.i(tag, "----- initThirdPush(isRegister = ${mPush?.isRegister()}" + " , isInitThirdPush = ${isInitThirdPush.get()}) -----")
        // isRegister() may give null, which the check treats as not registered; once started,
        // vendor push is not started again until the flag is reset.
        if (mPush?.isRegister() != true || isInitThirdPush.get()) return

        huawei?.startThirdPush()
        xiaomi?.startThirdPush()
        fcm?.startThirdPush()
        oppo?.startThirdPush()
        xiaomi?.startThirdPush()
        meizu?.startThirdPush()
        vivo?.startThirdPush()
        isInitThirdPush.set(true)
    }

    private fun subscribePush() {
        XLog.i(tag, "----- initThirdPush(isRegister = ${mPush?.isRegister()}" + " , isSubscribe = ${isSubscribe.get()}) -----")
        if (mPush?.isRegister() != true || isSubscribe.get()) return

        // Without a data service, subscription counts as done so the init task can stop retrying.
        if (mPushDataService == null) {
            XLog.e(tag, "No Available IPushDataService Provider…!) -----")
            isSubscribe.set(true)
        }

        mPushDataService?.let {
            try {
                // An empty device id leaves isSubscribe false, so the next pass retries.
                if (!TextUtils.isEmpty(mPush?.getDeviceId())) {
                    it.registerPush(mPush?.getDeviceId())
                    it.subscribePush(listOf(), listOf())
                    isSubscribe.set(true)
                }
            } catch (xe: XException) {
                isSubscribe.set(false)
                // For error -1010 the handler thread sleeps 60 s before retrying, holding back all
                // other posted work meanwhile.
                if (xe.getError() == -1010) try {
                    Thread.sleep(60000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Acts only on the first tracked activity, and only when it is a FragmentActivity.
     */
    fun showPushMessageInitFragment() {
        application?.getActivities()?.let {
            if (it.isNullOrEmpty()) return
            val activity: Activity = it[0]
            if (activity !is FragmentActivity) return
            mPushMessageInitService?.getInitFragment()?.run {
                commitMyself(activity)
            }
        }
    }

}

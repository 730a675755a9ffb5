/*
 * Holds the app's login flag and selected house, and turns authorization events from the core into
 * app-level events. Once start registers it on the event bus, each background handler takes the
 * object lock, clears cached user data where the handler calls for it, flips mLoggedIn and posts
 * the matching app event only when the flag actually changes, so repeated core events produce one
 * broadcast. Selecting a different house stores the ID, posts CurrentSelectHouseChangedEvent and
 * refreshes the devices. The house, scene, user and XLink modules are built lazily on first
 * access.
 */
package com.aldevia.smartcloud.core.smartcloud

import android.content.Context

import cn.aldevia.base.event.EnterActivityEvent
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.utils.XObjectUtils
import cn.aldevia.lib.android.foundation.utils.XUtils

import com.jd.smartcloudmobilesdk.business.BusinessManager
import com.aldevia.smartcloud.cloud.CloudAPIManager
import com.aldevia.smartcloud.core.base.house.IHouseModule
import com.aldevia.smartcloud.core.base.scene.ISceneModule
import com.aldevia.smartcloud.core.base.user.IUserModule
import com.aldevia.smartcloud.core.base.user.IXLinkUserModule
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform
import com.aldevia.smartcloud.core.common.event.authorize.AuthorizeSuccessEvent
import com.aldevia.smartcloud.core.common.event.authorize.ClearAllAuthorizeEvent
import com.aldevia.smartcloud.core.common.event.authorize.ClearAuthorizeEvent
import com.aldevia.smartcloud.core.common.event.authorize.CoreAuthorizeSuccessEvent
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAllAuthorizeEvent
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAuthorizeEvent
import com.aldevia.smartcloud.core.common.event.authorize.CoreTokenExpiredEvent
import com.aldevia.smartcloud.core.common.event.authorize.TokenExpiredEvent
import com.aldevia.smartcloud.core.common.event.house.CurrentSelectHouseChangedEvent
import com.aldevia.smartcloud.core.smartcloud.bench.AccountNoAuthorizeDataUtils
import com.aldevia.smartcloud.core.xlink.XLinkUserModule
import com.aldevia.smartcloud.router.service.ISmartCloudContext
import com.aldevia.smartcloud.router.service.SmartCloudBaseBusiness

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartCloudContext : SmartCloudBaseBusiness(), ISmartCloudContext {

    companion object {
        private const val TAG = "SmartCloudContext"
    }

    /**
     * Every module below receives this one instance when it is first accessed.
     */
    val mCloudAPIManager: CloudAPIManager by lazy { CloudAPIManager.getInstance() }

    private val mHouseModule: HouseModule by lazy { HouseModule(mCloudAPIManager) }
    private val mSceneModule: SceneModule by lazy { SceneModule(mCloudAPIManager) }
    private val mUserModule: UserModule by lazy { UserModule(mCloudAPIManager) }
    private val mXLinkUserModule: XLinkUserModule by lazy { XLinkUserModule(mCloudAPIManager) }

    /**
     * Written only inside the synchronized handlers below, and it gates their app-level events so
     * each login or logout transition is broadcast once.
     */
    private var mLoggedIn = false
    /**
     * Null until setCurrentSelectHouseID is first called, and no handler here resets it, so a
     * logout keeps the last house.
     */
    private val mCurrentSelectHouseID = AtomicReference<Long?>()

    override fun init(context: Context) {
    }

    override fun start() {
        // Until this runs, none of the @Subscribe handlers below receive events, and stop undoes
        // it.
        appContext.eventBusService.register(this)
    }

    override fun stop() {
        appContext.eventBusService.unregister(this)
    }

    override val isLoggedIn: Boolean get() {
        return mLoggedIn
    }

    override val currentSelectHouseID: Long? get() {
        return mCurrentSelectHouseID.get();
    }

    override fun setCurrentSelectHouseID(selectHouseID: Long) {
        // Compared before the set below, otherwise it would always see the new value and never
        // report a change; with current 5 and new 5 the ID is saved again but nothing is posted,
        // while current 5 and new 7 posts an event with houseId 7 and refreshes the devices.
        val selectHouseChanged = !XObjectUtils.equals(mCurrentSelectHouseID.get(), selectHouseID)
        mCurrentSelectHouseID.set(selectHouseID)
        // The ID is persisted on every call, even when it did not change.
        BusinessManager.saveCurrentHouseId(XUtils.getApp(), mCurrentSelectHouseID.toString())
        if (selectHouseChanged) {
            // 当前选择的家庭已经发生变化
            val event = CurrentSelectHouseChangedEvent.newEvent(CurrentSelectHouseChangedEvent::class.java, 0, 0)
            event.houseId = mCurrentSelectHouseID.get()
            appContext.eventBusService.post(event)
            deviceContext.refreshAllDevices().subscribe()
        }
    }

    private fun clearUserCacheData() {
        // Runs on every token expiry and clear event, even when already logged out, so cached user
        // data does not outlive a logout.
        AccountNoAuthorizeDataUtils.getInstance().clearCacheData()
        mSceneModule.clearSceneList()
    }

    override val houseModule: IHouseModule get() {
        return mHouseModule
    }

    override val sceneModule: ISceneModule get() {
        return mSceneModule
    }

    override val userModule: IUserModule get() {
        return mUserModule
    }

    override val xLinkUserModule: IXLinkUserModule get() {
        return mXLinkUserModule
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEnterActivity(enterActivityEvent: EnterActivityEvent) {
        XLog.d(TAG, "----- onEnterActivityEvent -----")
        // 进入Activity时注册XLink的AccessToken，失败则注册所有平台SDK
        smartCloudContext.userModule.registerAccessTokenForXLink()
                .fail {
                    smartCloudContext.userModule.registerAllPlatformSDK().subscribe()
                }
                .subscribe()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onTokenExpired(expiredEvent: CoreTokenExpiredEvent) {
        XLog.d(TAG, "onTokenExpired from core")
        // The lock makes checking and resetting mLoggedIn one step across the background handlers;
        // two expiries in a row clear the caches twice but post only one TokenExpiredEvent,
        // carrying the core's error code.
        synchronized(this) {
            clearUserCacheData()

            if (mLoggedIn) {
                mLoggedIn = false
                // Only token expiry drops the stored token; the clear handlers below do not call
                // cleanToken.
                mCloudAPIManager.baseCloudApi().cleanToken()

                appContext.eventBusService.post(TokenExpiredEvent.newEvent(TokenExpiredEvent::class.java, 0, expiredEvent.errorCode))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCoreAuthorizeSuccess(successEvent: CoreAuthorizeSuccessEvent?) {
        XLog.d(TAG, "onCoreAuthorizeSuccess from core")
        synchronized(this) {
            // A repeated core success while already logged in posts no second
            // AuthorizeSuccessEvent.
            if (!mLoggedIn) {
                mLoggedIn = true
                appContext.eventBusService.post(AuthorizeSuccessEvent.newEvent(AuthorizeSuccessEvent::class.java, 0, 0))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCoreClearAuthorize(clearAuthorizeEvent: CoreClearAuthorizeEvent) {
        XLog.d(TAG, "CoreClearAuthorizeEvent from core")
        synchronized(this) {
            clearUserCacheData()

            if (mLoggedIn) {
                mLoggedIn = false
                val event =
                ClearAuthorizeEvent.newEvent(ClearAuthorizeEvent::class.java, 0, 0)
                // The core event's type is mapped to a platform, so listeners know which
                // authorization was cleared.
                event.platform = AuthorizeInfoPlatform.getAuthorizeInfoType(clearAuthorizeEvent.type)
                appContext.eventBusService.post(event)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCoreClearAllAuthorize(clearAuthorizeEvent: CoreClearAllAuthorizeEvent?) {
        XLog.d(TAG, "CoreClearAllAuthorizeEvent from core")
        synchronized(this) {
            // Like the single-platform clear, this clears user caches and resets the login flag.
            clearUserCacheData()

            if (mLoggedIn) {
                // Unlike the single-platform clear, no platform is attached to the outgoing event.
                mLoggedIn = false
                val event =
                        ClearAllAuthorizeEvent.newEvent(ClearAllAuthorizeEvent::class.java, 0, 0)
                appContext.eventBusService.post(event)
            }
        }
    }
}

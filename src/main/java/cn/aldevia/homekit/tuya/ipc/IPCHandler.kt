/*
 * Drives one Tuya IP camera's live video and audio for a single home device, returning results as
 * maps keyed by "KEY_RESULT_STATE". initIPCCameraRender looks up the Tuya device, refreshing the
 * home's devices once if it is missing, then creates the P2P object and binds it to the camera
 * view. startPlayIPCCamera must follow a successful init: it connects, and the connect listener
 * hands the caller's callback to the preview listener, which reports once. Mute, talk and speaker
 * controls act only while the P2P object reports isConnecting, and releasePlayIPCCamera destroys
 * the P2P object and requires a new init.
 */
package cn.aldevia.homekit.tuya.ipc

import android.util.Log
import android.view.View
import cn.aldevia.api.model.common.Error
import cn.aldevia.estate.api.component.DefaultApiObserver
import cn.aldevia.homekit.tuya.manager.TuyaApiManager
import cn.aldevia.homekit.tuya.manager.TuyaDeviceManager
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.camera.middleware.widget.TuyaCameraView

class IPCHandler : IPCOperationInterface {

    /*xlink HomeId*/
    private var homeId: String? = null

    /*tuya设备Id，用于SDk调用*/
    private var deviceId: String? = null

    /*xlink设备Uuid,用于SDK操作*/
    private var deviceUuid: String? = null

    /*IPC视频渲染View*/
    private val cameraView: TuyaCameraView?

    /*IPC视频渲染初始化状态*/
    private var isInitRender: Boolean = false

    /*IPC P2P对象*/
    private var cameraP2P: ITuyaSmartCameraP2P<*>? = null

    /*IPC链接回调*/
    private val connectListener: P2PConnectListener = P2PConnectListener()

    /*IPC操作回调*/
    private val cameraListener: P2pCameraListener = P2pCameraListener()

    /*IPC 预览回调*/
    private val previewListener: P2PPreviewListener = P2PPreviewListener()

    constructor(xlinkHomeId: String?, deviceUuid: String, cameraView: View?) {
        this.homeId = xlinkHomeId

        this.deviceUuid = deviceUuid

        // A null view also fails this type check, so passing null throws too.
        if (cameraView is TuyaCameraView) {
            this.cameraView = cameraView
        } else {
            throw RuntimeException("camera view must be TuyaCameraView")
        }
    }

    /**
     * 初始化IPC渲染View
     * 如果tuya中找不到设备则刷新设备
     */
    override fun initIPCCameraRender(callback: (Map<String, Any>) -> Unit): Unit {
        // The constructor takes a non-null uuid, so this assertion holds; a null result means the
        // device is not yet known locally.
        val tuyaDevice = TuyaDeviceManager.getInstance().getDeviceBean(this.deviceUuid!!)
        if (tuyaDevice != null) {
            /*设备存在,可以进行IPC链接*/
            Log.d("TUYA IPC", "tuya device found and try init IPC")
            this.deviceId = tuyaDevice.devId
            // The same P2P type is used to create both the P2P object and the video view so they
            // match.
            val p2PType = TuyaIPCSdk.getCameraInstance().getP2PType(deviceId)
            this.cameraP2P = TuyaSmartCameraP2PFactory.createCameraP2P<Any>(p2PType, deviceId)
            // The view callback is set before createVideoView, and the created view is handed to
            // the P2P object to render into.
            this.cameraView!!.setViewCallback(object : AbsVideoViewCallback() {
                override fun onCreated(view: Any) {
                    (this@IPCHandler.cameraP2P as ITuyaSmartCameraP2P<Any>?)?.generateCameraView(view)
                }
            })
            this.cameraView?.createVideoView(p2PType)
            this.cameraView?.setMonitorFullScale()
            this.cameraView?.setKeepScreenOn(true)

            this.isInitRender = true
            // On this path the callback runs synchronously, before initIPCCameraRender returns.
            callback(mapOf(Pair("KEY_RESULT_STATE", true)))
        } else {
            /*设备不存在,先刷新设备*/
            Log.d("TUYA IPC", "tuya device not exist,refresh devices")
            // After a successful refresh the lookup runs again. If the device is still missing,
            // the callback reports failure.
            TuyaApiManager.getInstance()
                    .getHomeDeviceBean(this.homeId, this.deviceUuid)
                    .subscribe(object : DefaultApiObserver<Map<String, String>>() {
                        override fun onSuccess(result: Map<String, String>) {
                            // The lookup is repeated after the refresh; if it succeeds, the
                            // recursive call takes the found branch and reports through the same
                            // callback.
                            if (TuyaDeviceManager.getInstance().getDeviceBean(this@IPCHandler.deviceUuid!!) != null) {
                                this@IPCHandler.initIPCCameraRender(callback)
                            } else {
                                Log.d("TUYA IPC", "tuya device still not exist after refresh")
                                callback(createResult(false))
                            }
                        }

                        override fun onFail(error: Error, throwable: Throwable) {
                            Log.d("TUYA IPC", "tuya device refresh fail when init IPC")
                            // Unlike createResult, a refresh failure also carries the error code
                            // as a string and its description.
                            callback(mapOf(
                                    Pair("KEY_RESULT_STATE", false),
                                    Pair("KEY_ERROR_CODE", error.errorCode.toString()),
                                    Pair("KEY_ERROR_MSG", error.errorDescStr)
                            ))
                        }
                    })
        }
    }

    override fun isInitializedIPCCameraRender(): Boolean {
        return this.isInitRender
    }

    /**
     * 链接P2P摄像头并播放视频
     */
    override fun startPlayIPCCamera(callback: ((Map<String, Any>) -> Unit)?): Unit {
        // Without a prior successful init this does nothing and the callback is never invoked.
        if (this.isInitRender) {
            // Any previously registered camera listener is removed first, so repeated starts do
            // not stack listeners.
            this.cameraP2P!!.removeOnP2PCameraListener()
            this.cameraP2P!!.registerP2PCameraListener(this.cameraListener)
            // When not yet connected, playCameraVideo is skipped, so the callback is called only
            // with the connect or preview result.
            if (!(this.cameraP2P!!.isConnecting && this.playCameraVideo(callback))) {
                Log.d("TUYA IPC", "tuya IPC start to connect P2P")
                // The callback waits in connectListener until connect reports; a newer start
                // replaces an older pending callback, and that older one is never called.
                this.connectListener.setCallback(callback)
                this.cameraP2P!!.connect(this.deviceId, this.connectListener)
            }
        }
    }

    override fun stopPlayIPCCamera(callback: ((Map<String, Any>) -> Unit)?): Unit {
        // If a start callback is still pending in previewListener, the stopPreview result delivers
        // it.
        if (this.isInitRender && this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            Log.d("TUYA IPC", "tuya IPC stop previewing and connecting")
            this.cameraP2P?.stopPreview(this.previewListener)
            this.cameraP2P?.disconnect(this.connectListener)
        }
    }

    /**
     * 释放IPC通道
     */
    override fun releasePlayIPCCamera(): Unit {
        if (this.cameraP2P != null) {
            Log.d("TUYA IPC", "tuya IPC destroy P2P")
            this.cameraP2P?.removeOnP2PCameraListener()
            // cameraView keeps its view callback, so initIPCCameraRender must run again to create
            // and bind a new P2P object.
            this.cameraP2P?.destroyP2P()
            // isInitRender is reset here, so isInitializedIPCCameraRender returns false after
            // release.
            this.isInitRender = false
            this.cameraP2P = null
        }
    }

    /**
     * 开启或关闭IPC设备声音
     * @param enumEnabled 静音的控制状态(@IPCConstant:FUNC_MUTE_DISABLED,FUNC_MUTE_ENABLED)
     * @param callback 操作回调
     */
    override fun setMuteEnable(enumEnabled: Int, callback: ((Map<String, Any>) -> Unit)?): Boolean {
        // Only FUNC_MUTE_ENABLED (2) becomes 1 for the SDK; any other value, e.g. 1 or 0, becomes
        // 0.
        val enable = if (enumEnabled == IPCConstant.FUNC_MUTE_ENABLED) 1 else 0
        if (this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            Log.d("TUYA IPC", "tuya IPC begin set mute status=>" + enable)
            this.cameraP2P?.setMute(enable, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    Log.d("TUYA IPC", "tuya IPC set mute success")
                    callback?.invoke(createResult(true))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Log.d("TUYA IPC", "tuya IPC set mute failed")
                    callback?.invoke(createResult(false))
                }
            })
            // True means only that the request was sent; success or failure arrives later through
            // the callback.
            return true
        }
        return false
    }

    override fun isMute(): Int {
        // With no P2P object this reports FUNC_MUTE_ENABLED; otherwise SDK mute 1 maps to 2, and
        // any other value maps to 1.
        val flag = this.cameraP2P == null || this.cameraP2P!!.mute == 1
        return if (flag) IPCConstant.FUNC_MUTE_ENABLED else IPCConstant.FUNC_MUTE_DISABLED
    }

    override fun startAudioTalk(callback: ((Map<String, Any>) -> Unit)?): Boolean {
        if (this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            Log.d("TUYA IPC", "tuya IPC begin set start audio talk")
            this.cameraP2P?.startAudioTalk(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    Log.d("TUYA IPC", "tuya IPC start audio talk success")
                    callback?.invoke(createResult(true))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Log.d("TUYA IPC", "tuya IPC start audio talk failed")
                    callback?.invoke(createResult(false))
                }
            })
            // Returns true when the request was sent; the SDK's answer comes through the callback.
            return true
        }
        return false
    }

    override fun stopAudioTalk(callback: ((Map<String, Any>) -> Unit)?): Boolean {
        if (this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            Log.d("TUYA IPC", "tuya IPC begin set stop audio talk")
            this.cameraP2P?.stopAudioTalk(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    Log.d("TUYA IPC", "tuya IPC stop audio talk success")
                    callback?.invoke(createResult(true))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Log.d("TUYA IPC", "tuya IPC stop audio talk failed")
                    callback?.invoke(createResult(false))
                }
            })
            // Same pattern as startAudioTalk: true means sent, false means not connecting and the
            // callback is not called.
            return true
        }
        return false
    }

    override fun isTalking(): Int {
        // With no P2P object this reports FUNC_TALKING_ENABLED; otherwise the SDK's isTalking flag
        // picks 2 or 1.
        val flag = this.cameraP2P == null || this.cameraP2P!!.isTalking
        return if (flag) IPCConstant.FUNC_TALKING_ENABLED else IPCConstant.FUNC_TALKING_DISABLED
    }

    override fun setSoundOutputChannel(enumChannel: Int): Int {
        if (this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            // Only 1 selects the loudspeaker; 2 or any other value sets it off, yet the input is
            // returned unchanged, e.g. 5 returns 5.
            val flag = enumChannel == IPCConstant.FUNC_SOUND_CHANNEL_SPEAKER
            this.cameraP2P?.setLoudSpeakerStatus(flag)
            return enumChannel
        }
        // Also returned when the P2P object exists but is not connecting.
        return IPCConstant.FUNC_NOT_SUPPORT
    }

    /**
     * 操作开始预览P2P通道
     */
    private fun playCameraVideo(callback: ((Map<String, Any>) -> Unit)?): Boolean {
        // On failure the callback is invoked immediately with false, so the caller is answered on
        // both paths.
        if (this.cameraP2P != null && this.cameraP2P!!.isConnecting) {
            Log.d("TUYA IPC", "tuya IPC start preview")
            this.previewListener.setCallback(callback)
            this.cameraP2P?.startPreview(this.previewListener)
            return true
        } else {
            callback?.invoke(createResult(false))
            return false
        }
    }

    /******************** Some Callback Classes ********************/
    /**
     * 操作回调
     */
    private class P2pCameraListener : AbsP2pCameraListener() {

        /**
         * Session status changes are only logged; nothing in the handler reacts to them.
         */
        override fun onSessionStatusChanged(camera: Any, sessionId: Int, sessionStatus: Int) {
            Log.d("TUYA IPC", "onSessionStatusChanged object=" + camera + " ,i=" + sessionId + ",i1=" + sessionStatus)
        }

    }

    /**
     * 链接回调
     */
    private inner class P2PConnectListener : OperationDelegateCallBack {

        /**
         * Inner class because onSuccess must reach the handler's playCameraVideo.
         */
        private var _callback: ((Map<String, Any>) -> Unit)? = null

        fun setCallback(callback: ((Map<String, Any>) -> Unit)?) {
            this._callback = callback
        }

        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
            Log.d("TUYA IPC", "P2PConnectListener success i=" + sessionId + ",i1=" + requestId + ",str=" + data)
            // Ownership of the callback passes to previewListener via playCameraVideo, so it is
            // cleared here to avoid a second report.
            this@IPCHandler.playCameraVideo(_callback)
            this._callback = null
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            Log.d("TUYA IPC", "P2PConnectListener fail i=" + sessionId + ",i1=" + requestId + ",i2=" + errCode)
            // The callback is invoked at most once, then cleared.
            _callback?.let {
                it.invoke(createResult(false))
                this._callback = null
            }
        }
    }

    /**
     * 预览回调
     */
    private class P2PPreviewListener : OperationDelegateCallBack {

        private var _callback: ((Map<String, Any>) -> Unit)? = null

        fun setCallback(callback: ((Map<String, Any>) -> Unit)?) {
            this._callback = callback
        }

        /**
         * Used for both start and stop preview results; whichever arrives first while a callback
         * is pending reports it.
         */
        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
            Log.d("TUYA IPC", "start/stopPreview success i=" + sessionId + ",i1=" + requestId + ",str=" + data)
            _callback?.let {
                it.invoke(createResult(true))
                this._callback = null
            }
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            Log.d("TUYA IPC", "start/stopPreview fail i=" + sessionId + ",i1=" + requestId + ",i2=" + errCode)
            _callback?.let {
                it.invoke(createResult(false))
                this._callback = null
            }
        }
    }

    companion object {
        /**
         * All single-result maps carry only the boolean under "KEY_RESULT_STATE".
         */
        fun createResult(success: Boolean): Map<String, Any> {
            return mapOf(Pair("KEY_RESULT_STATE", success))
        }
    }
}

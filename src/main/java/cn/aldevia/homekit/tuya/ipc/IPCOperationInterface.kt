package cn.aldevia.homekit.tuya.ipc

interface IPCOperationInterface {

    /**
     * 初始化IPC渲染视图
     */
    fun initIPCCameraRender(callback: (Map<String, Any>) -> Unit): Unit

    /**
     * 是否已经初始化Render
     */
    fun isInitializedIPCCameraRender(): Boolean

    /**
     * 建立链接并播放IPC视频
     */
    fun startPlayIPCCamera(callback: ((Map<String, Any>) -> Unit)?): Unit

    /**
     * 停止预览和中断链接IPC
     */
    fun stopPlayIPCCamera(callback: ((Map<String, Any>) -> Unit)?): Unit

    /**
     * 释放p2p对象
     */
    fun releasePlayIPCCamera(): Unit

    ///////////////////////////Mute Functions/////////////////////////////

    /**
     * 开启Mute功能
     */
    fun setMuteEnable(enumEnabled: Int, callback: ((Map<String, Any>) -> Unit)?): Boolean

    /**
     * 判断mute
     * 0x00: 静音功能未启用
     * 0x01: 静音功能已支持但被禁用
     * 0x02: 静音功能已经启用
     */
    fun isMute(): Int

    /////////////////////////////Talking Functions/////////////////////

    fun startAudioTalk(callback: ((Map<String, Any>) -> Unit)?): Boolean

    /**
     * Returns true only if the stop request was sent; the callback carries the device's answer.
     */
    fun stopAudioTalk(callback: ((Map<String, Any>) -> Unit)?): Boolean

    /**
     * Reports FUNC_TALKING_ENABLED or FUNC_TALKING_DISABLED from IPCConstant.
     */
    fun isTalking(): Int

    /**
     * 设置声音输出扬声器
     * 0x00: 不支持
     * 0x01: 扬声器
     * 0x02: 听筒
     * 将使用的扬声器的状态发送到SDK
     */
    fun setSoundOutputChannel(enumChannel: Int): Int

}

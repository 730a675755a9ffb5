/*
 * Wraps a native Wi‑Fi configuration library behind one shared instance, turning each native call
 * into a method that logs any Throwable through JLog and returns a fallback instead of throwing. A
 * session starts with initWrapper, whose long result is the handle that loopWrapper,
 * startWifiConfigWrapper and releaseWrapper all take. These wrappers pass the handle to native
 * code unchecked, so the caller must catch a 0 from a failed init before using it.
 */
package com.jd.smart.jdlink;

import com.jd.smartcloudmobilesdk.utils.JLog;

public class JDConfig {

    /**
     * Each callback body is empty, so any log, progress or notify event delivered to this handler
     * is dropped.
     */
    private CallbackHandler handler = new CallbackHandler() {
        @Override
        public void onConfigLogCallBack(int iResult, String szReason) {
        }

        @Override
        public void onConfigProcessCallBack(int iStep, int iRateBytes) {
        }

        @Override
        public void onConfigNotifyCallBack(int iCmd, String szDesc) {
        }
    };

    private JDConfig() {
    }

    /**
     * The holder class creates the single instance through class initialization, the first time
     * getInstance reads it.
     */
    private static class InstanceHolder {
        private static final JDConfig sInstance = new JDConfig();
    }

    public static JDConfig getInstance() {
        return JDConfig.InstanceHolder.sInstance;
    }

    /**
     * @return 版本号，失败返回空字符串
     */
    public String getVersionWrapper() {
        try {
            return getVersion();
        } catch (Throwable e) {
            JLog.e(e);
        }
        return "";
    }

    /**
     * 初始化
     *
     * @param iRole       配网角色
     * @param iRandomPort 是否绑定随机端口
     * @return 成功返回配网指针，失败返回0
     */
    public long initWrapper(int iRole, int iRandomPort) {
        try {
            return init(iRole, iRandomPort);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return 0;
    }

    /**
     * 退出时调用
     *
     * @param joyConfigNative 配网实例
     */
    public void releaseWrapper(long joyConfigNative) {
        try {
            release(joyConfigNative);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    /**
     * 配网需要在线程里不断循环
     *
     * @param joyConfigNative 配网实例
     */
    public void loopWrapper(long joyConfigNative) {
        try {
            loop(joyConfigNative);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    /**
     * 开始配网
     *
     * @param joyConfigNative 配网实例
     * @param szAppKey        APP接入鉴权ID
     * @param iAppKeyLen      APP接入鉴权ID长度
     * @param szKey           数据加密密钥
     * @param iKeyLen         数据加密密钥长度（字节个数）
     * @param szBssid         BSSID（路由器MAC地址）
     * @param iBssidLen       MAC地址字节数
     * @param btCids          配网报文中使用的CID数据
     */
    public void startWifiConfigWrapper(long joyConfigNative, String szAppKey, int iAppKeyLen, String szKey, int iKeyLen, String szBssid, int iBssidLen, byte[] btCids) {
        try {
            // iAppKeyLen, iKeyLen and iBssidLen are forwarded exactly as given and are not derived
            // from the strings or the array, so the caller must make them match what the native
            // side expects.
            startWifiConfig(joyConfigNative, szAppKey, iAppKeyLen, szKey, iKeyLen, szBssid, iBssidLen, btCids);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    public native String getVersion();

    public native void release(long joyConfigNative);

    public native long init(int iRole, int iRandomPort);

    public native void loop(long joyConfigNative);

    public native void startWifiConfig(long joyConfigNative, String szAppKey, int iAppKeyLen, String szKey, int iKeyLen, String szBssid, int iBssidLen, byte[] btCids);
}

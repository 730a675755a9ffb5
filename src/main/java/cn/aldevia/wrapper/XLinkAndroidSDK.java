/*
 * Static entry points around XLinkSDK: a default log configuration, plus init, start and stop
 * calls whose boolean result says whether they did anything. init must run first, because start
 * and stop do nothing and return false until XLinkSDK reports that it is initialized.
 */
package cn.aldevia.wrapper;

import android.content.Context;

import cn.aldevia.sdk.common.BaseLog;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.wrapper.handler.XLinkXHMLHelperImp;
import cn.aldevia.wrapper.util.AndroidLogger;

/**
 *  wrapper 封装入口类
 * 主要包含：
 *
 * 日志输出
 * sdk启动和停止接口
 */
public class XLinkAndroidSDK {
    /**
     * sdk默认日志输出设置
     */
    public static BaseLog.Config defaultLogConfig(Context context){
        String packageName =  context.getPackageName();
        // Log files go to a fixed absolute path on external storage, and their names are prefixed
        // with the app's package name.
        String logFileOutPath = "/sdcard/xlink/";
        return new BaseLog.Config()
                .setBufferLevel(BaseLog.DEBUG)//写入缓存级别
                .setDebugLevel(BaseLog.DEBUG) //控制台输出级别
                .setEnableLogFile(true) //启用日志文件
                .setLogoutPath(logFileOutPath)
                .setLogPreFix(packageName)
                .setLoggable(new AndroidLogger()); //注入日志系统
    }
    /**
     * sdk初始化
     * @param config 见XLinkConfig
     */
    public static boolean init(XLinkConfig config) {
        if (XLinkSDK.isInitialized()) {
            return false;
        }
        // 注入handle
        XLinkHandlerHelper.getInstance().setHandlerHelperable(XLinkXHMLHelperImp.getInstance());
        XLinkSDK.init(config);
        return true;
    }
    /**
     * sdk启动
     */
    public static boolean start() {
        if (XLinkSDK.isInitialized()) {
            XLinkSDK.start();
            return true;
        }
        return false;
    }
    /**
     * sdk停止
     */
    public static boolean stop() {
        if (XLinkSDK.isInitialized()) {
            XLinkSDK.stop();
            return true;
        }
        return false;
    }
}

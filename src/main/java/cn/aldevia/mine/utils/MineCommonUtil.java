/*
 * Answers configuration questions for the mine module, all read at call time from the MineConfig
 * held by MineApplication.
 */
package cn.aldevia.mine.utils;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.sdk.common.StringUtil;

/**
 * 我的模块的配置读取：项目类型、布局/资源、房屋与认证开关
 */
public class MineCommonUtil {

    /**
     * 判断当前项目是否是商户端
     */
    public static boolean isBusinessModule() {
        // Compares against one fixed project name, so any other or differently spelled name counts
        // as not business.
        return StringUtil.equals("APP_PROJECT_BUSINESS", MineApplication.getMineConfig().getAppProjectName());
    }

    public static int getLayoutId(String layoutName) {
        // getLayoutId and getResId do the same name lookup through the config adapter; they differ
        // only in name.
        return MineApplication.getMineConfig().getConfigAdapter().getResourceId(layoutName);
    }

    public static int getResId(String resName) {
        return MineApplication.getMineConfig().getConfigAdapter().getResourceId(resName);
    }

    /**
     * 预装环境（安装人员）模式
     */
    public static boolean isInstallMode() {
        return CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_MODE_INSTALL);
    }

    /**
     * 实名认证入口未隐藏时，认证开启
     */
    public static boolean isIdentifyEnabled() {
        return !CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_HIDE_VERIFY_ENTRANCE);
    }
}

package com.norbetor.android.analysis.navi;

/**
 * 规划路线设置
 */
public class FMRouteSetting {
    /**
     * 过渡点分组优先级
     */
    private int routeCrossGroupPriority = 0;
    /**
     * 路径规划模式
     */
    private FMNaviAnalyser.FMNaviModule naviModule;

    /**
     * 是否计算到达实际终点
     */
    private boolean naviToDoor;

    /**
     * 构造器
     */
    public FMRouteSetting() {
        // Defaults are shortest-path planning, no door arrival and cross-group priority 0.
        naviModule = FMNaviAnalyser.FMNaviModule.MODULE_SHORTEST;
        naviToDoor = false;
    }

    /**
     * 设置路线规划过渡分组（楼层）优先级
     *
     * @param priority 优先级，值越小，优先级越高
     */
    public void setRouteCrossGroupPriority(int priority) {
        // Lower values mean higher priority; the value is stored without any range check.
        this.routeCrossGroupPriority = priority;
    }

    /**
     * 获取路线规划过渡分组（楼层）优先级
     *
     * @return 返回过渡分组优先级
     */
    public int getRouteCrossGroupPriority() {
        return this.routeCrossGroupPriority;
    }

    /**
     * 设置路径规划模式
     *
     * @param naviModule {@link FMNaviAnalyser.FMNaviModule}
     */
    public void setNaviModule(FMNaviAnalyser.FMNaviModule naviModule) {
        this.naviModule = naviModule;
    }

    /**
     * 获取路径规划模式
     *
     * @return 路径规划模式值 {@link FMNaviAnalyser.FMNaviModule}
     */
    public FMNaviAnalyser.FMNaviModule getNaviModule() {
        return this.naviModule;
    }

    /**
     * 是否计算到达实际终点
     *
     * @return 计算到达实际终点标志值
     */
    public boolean isNaviToDoor() {
        return naviToDoor;
    }

    /**
     * 设置规划路径是否计算到达实际终点
     *
     * @param naviToDoor 计算到达实际终点标志值
     */
    public void setNaviToDoor(boolean naviToDoor) {
        // This only stores the flag; it is read back through isNaviToDoor.
        this.naviToDoor = naviToDoor;
    }
}

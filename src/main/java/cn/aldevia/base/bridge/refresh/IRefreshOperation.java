package cn.aldevia.base.bridge.refresh;

import cn.aldevia.base.bridge.view.IBaseViewOperation;

/**
 * 刷新View操作统一接口
 */

public interface IRefreshOperation extends IBaseViewOperation {

    /**
     * 设置刷新功能有效
     * @param enabled 是否有效
     */
    void setEnabledRefresh(boolean enabled);

    /**
     * 设置正在刷新(需要有刷新的动画等，不需要需要空实现即可)
     * @param refreshing 是否正在刷新
     */
    void setRefreshing(boolean refreshing);

    /**
     * 为刷新View设置刷新监听
     * @param listener 刷新监听
     */
    void setOnRefreshListener(OnRefreshOperationListener listener);
}

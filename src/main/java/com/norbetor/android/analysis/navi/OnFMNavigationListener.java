package com.norbetor.android.analysis.navi;

/**
 * <p>
 * 类说明：导航过程中的回调监听
 */
public interface OnFMNavigationListener {
    /**
     * 导航过程中的回调
     *
     * @param info 导航信息
     */
    void onWalking(FMNavigationInfo info);

    /**
     * 导航完成回调
     */
    void onComplete();

    /**
     * 楼层改变监听的回调
     *
     * @param fromGroupId 改变前楼层ID
     * @param toGroupId   改变后楼层ID
     */
    void onCrossGroupId(int fromGroupId, int toGroupId);
}

/*
 * Drives live navigation from position fixes passed in by the caller. start arms the navigator,
 * sometimes only after a zoom-and-move animation ends. Each locate call checks the fix against the
 * analysed route and builds progress info. It then reports walking, completion or a group change
 * to the listener, redraws the route line on the GL thread and steers the map. The volatile
 * mTickNaviStatus flag is shared by the lifecycle methods, the animation callback and locate;
 * locate does nothing while it is false, so start or resume must come first, and mLastLine carries
 * the previous fix from one locate call to the next.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * FMActualNavigation 实景导航对象
 */
public class FMActualNavigation extends FMNavigation {
    /** 导航状态标志，为true时locate才处理传入的定位点 */
    private volatile boolean mTickNaviStatus;
    /** 当前定位点距离终点距离值,小于该值则提示已到达目的地 */
    private double mCompleteDistance = 3;
    /** 最近一次的定位点 */
    private FMGeoCoord mLastLine;

    /**
     * 构造函数
     * 
     * @param map
     *            FMMap对象
     */
    public FMActualNavigation(FMMap map) {
        super(map);
    }

    /**
     * 设置到达终点的距离，单位：米<br>
     * 默认到达终点的距离：3米
     * 
     * @param distance
     *            到达终点的距离
     */
    public void setCompleteDistanceToEnd(double distance) {
        // Not validated, and locate compares against it with a strict less-than: with the default
        // 3, a remaining 2.9 completes and a remaining 3.0 does not.
        mCompleteDistance = distance;
    }

    /**
     * 开启导航
     */
    @Override
    public void start() {
        super.start();
        if (mNaviOption.isDisableGesture()) {
            mMap.getFMMapGestureEnableController().setEnableMapGesture(false);
        }

        // When a zoom level above 0 is set, the flag is raised only in onAnimationEnd, so fixes
        // passed to locate during the animation are dropped; a zoom level of 0 or below arms
        // navigation at once.
        if (mNaviOption.getZoomLevel() > 0) {
            // 开始回到起始位置，启动导航，让地图缩放到设置好的值
            animateZoomAndMove(mNaviOption.getZoomLevel(), startPoint.getCoord(), mMap.getMapCenter(),
                    new OnFMAnimationEvent() {

                        @Override
                        public void onAnimationStart() {
                        }

                        @Override
                        public void onAnimationEnd() {
                            mTickNaviStatus = true;
                        }
                    });
        } else {
            mTickNaviStatus = true;
        }
    }

    /**
     * 暂停导航<br>
     * 导航控制,当导航处于暂停时,不做逻辑处理
     */
    @Override
    public void pause() {
        // Clearing the flag before delegating makes locate ignore fixes from this point on.
        mTickNaviStatus = false;
        super.pause();
    }

    /**
     * 继续导航
     */
    @Override
    public void resume() {
        mTickNaviStatus = true;
        super.resume();
    }

    /**
     * 停止导航,只停止不清除效果
     */
    @Override
    public void stop() {
        // Unlike pause, this also re-enables map gestures if start disabled them. Because the flag
        // is cleared, locate acts again only after resume or start sets it.
        mTickNaviStatus = false;
        if (mNaviOption.isDisableGesture()) {
            mMap.getFMMapGestureEnableController().setEnableMapGesture(true);
        }
    }

    /**
     * 清除导航效果
     */
    @Override
    public void clear() {
        // Gesture animation is stopped and the flag dropped before the parent clears the route
        // state; the map is redrawn afterwards.
        mMap.stopGestureAnimation();
        mTickNaviStatus = false;
        super.clear();
        mMap.updateMap();
    }

    /**
     * @param location
     *            定位点
     * @param gpsangle
     *            定位角度
     */
    public void locate(final FMGeoCoord location, float gpsangle) {
        // 在没有开启导航状态下，则不做操作
        if (!mTickNaviStatus) {
            return;
        }

        // An empty result list means no route is available, so the fix is logged and ignored.
        ArrayList<FMNaviResult> results = mNaviAnalyser.getNaviResults();
        if (results.size() == 0) {
            FMLog.le("FMActualNavigation locate Error", "Route Planning is not implemented or success");
            return;
        }

        // 当定位点楼层不在路径点中，不做处理
        boolean isEquals = false;
        // A fix is processed only if its group id equals that of at least one route segment; for
        // example, a fix on group 3 is ignored for a route over groups 1 and 2.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getGroupId() == location.getGroupId()) {
                isEquals = true;
                break;
            }
        }

        if (!isEquals) {
            return;
        }

        // The previous fix is handed over with the new one so createNavigationInfo can use both;
        // on the first processed call it is null.
        FMGeoCoord last = mLastLine;
        FMNavigationInfo info = createNavigationInfo(last, location, gpsangle);
        if (null != info) {
            // 剩余距离小于完成距离即为到达终点
            if (info.getSurplusDistance() < mCompleteDistance) {
                // stop clears the flag, so later locate calls return at the top until navigation
                // is started or resumed again.
                stop();

                if (mNaviAcrossChange) {
                    // 终点线处理
                    final FMNaviLineMarker lineMarker = mLineMarker;
                    mMap.batchExecuteInGLThread(new Runnable() {

                        @Override
                        public void run() {
                            lineMarker.updateNaviLineByLocation(endPoint, true);
                        }
                    });
                    mMap.updateMap();
                }
                if (mOnNavigationListener != null) {
                    mOnNavigationListener.onComplete();
                    // With a listener, this return skips the group-change check, the map steering
                    // and the mLastLine update; without one, the code falls through to them.
                    return;
                }
            } else {
                if (mOnNavigationListener != null) {
                    mOnNavigationListener.onWalking(info);
                }

                // The line is redrawn only when route-line updating is on, and only if both the
                // fix and the marker are present.
                if (mNaviAcrossChange) {
                    if (location == null) {
                        FMLog.le("FMActualNavigation Error", "Locate position is null");
                        return;
                    }

                    if (null == mLineMarker) {
                        FMLog.le("FMActualNavigation Error", "Route is cleared");
                        return;
                    }

                    final FMNaviLineMarker lineMarker = mLineMarker;
                    mMap.batchExecuteInGLThread(new Runnable() {

                        @Override
                        public void run() {
                            lineMarker.updateNaviLineByLocation(location, false);
                        }
                    });
                    mMap.updateMap();
                }
            }

            // The group-change callback fires only when a previous fix exists on another group;
            // for example, last fix on group 1 and this one on group 2 gives onCrossGroupId(1, 2).
            if (mLastLine != null) {
                if (mLastLine.getGroupId() != location.getGroupId()) {
                    if (null != mOnNavigationListener) {
                        // 跨楼层回调
                        mOnNavigationListener.onCrossGroupId(mLastLine.getGroupId(), location.getGroupId());
                    }
                }
            }

            // 地图旋转方向与定位角度方向相反
            controlMapView(info.getPosition(), -gpsangle);
        }

        // 更新定位点
        mLastLine = location;
    }

}

/*
 * Plays back a planned route as a timed walk. prepareRoute takes the route's point lists, one per
 * group, smooths each, resamples it at a fixed step derived from speed and tick interval, and
 * stores the points tagged with their group id along with a list of headings. start then
 * optionally animates the map zoom and schedules SimulateTask on a java.util.Timer. Each tick
 * reports the point to the listener, moves the map and advances currentIndex until the points run
 * out. All state changes, including those on the timer thread, happen under the mMap monitor, and
 * simulate must run before resume has anything to play.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <b>类说明</b>：得到导航轨迹线坐标点后，通过插值法，修正坐标点，使之间距更加均匀，模拟以给定的速度移动。
 */
public class FMSimulateNavigation extends FMNavigation {
    /**
     * 模拟导航开始标志
     */
    private volatile boolean running;
    /**
     * 默认模拟动画刷新时间间隔
     */
    private long intervalMillis = 30;
    /**
     * 延迟启动时间
     */
    private long delayMillis = 50;
    /**
     * 模拟导航轨迹坐标点
     */
    private List<FMGeoCoord> coords;
    /**
     * 角度集合
     */
    private List<Double> angles;
    /**
     * 模拟器
     */
    private Timer timer;

    /**
     * Index of the next point in coords and angles that a tick will show. pause and stop keep it,
     * so resume continues from there, while clear and prepareRoute reset it to 0. It is volatile
     * because resume reads it without the lock.
     */
    private volatile int currentIndex;
    private TimerTask timerTask;

    /**
     * Both lists start empty, so resume finds nothing to play and returns until simulate has
     * prepared a route.
     */
    public FMSimulateNavigation(FMMap map) {
        super(map);
        angles = new ArrayList<>();
        coords = new ArrayList<>();
    }


    @Override
    public void resume() {
        // If the route was never prepared or is already finished, start would fail on
        // coords.get(currentIndex), so it is skipped.
        if (running || currentIndex >= coords.size()) return;
        start();
    }

    @Override
    public void pause() {
        synchronized (mMap) {
            if (!running) return;
            // Cancelling and nulling the timer lets the next start create a fresh one, since a
            // cancelled Timer cannot schedule again.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            running = false;
            // Restores gestures only when start disabled them under the same option.
            if (mNaviOption.isDisableGesture()) {
                mMap.getFMMapGestureEnableController().setEnableMapGesture(true);
            }
            super.pause();
        }
    }

    @Override
    public void stop() {
        FMLog.li("FMSimulateNavigation-stop-0");
        pause();
        FMLog.li("FMSimulateNavigation-stop-1");
    }

    @Override
    public synchronized void clear() {
        synchronized (mMap) {
            FMLog.li("FMSimulateNavigation-clear-0");
            super.clear();
            // pause runs before the lists are emptied, so no further tick reads coords after they
            // are cleared.
            pause();
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            currentIndex = 0;
            coords.clear();
            angles.clear();
            mMap.updateMap();
            FMLog.li("FMSimulateNavigation-clear-1");
        }
    }


    @Override
    public void drawNaviLine() {
        super.drawNaviLine();
    }

    @Override
    protected void start() {
        synchronized (mMap) {
            FMLog.li("FMSimulatNavigation-start-0");
            if (running) {
                return;
            }
            if (mMap.getFocusGroupId() != startPoint.getGroupId()) {
                mMap.setFocusByGroupId(startPoint.getGroupId(), null);
            }
            running = true;
            if (mNaviOption.isDisableGesture()) {
                mMap.getFMMapGestureEnableController().setEnableMapGesture(false);
            }
            // With a zoom level set, the timer starts only after the zoom-and-move animation
            // toward the current point ends. This path reads coords.get(currentIndex), so it needs
            // a prepared, unfinished route.
            if (mNaviOption.getZoomLevel() > 0) {
                animateZoomAndMove(
                        mNaviOption.getZoomLevel(),
                        coords.get(currentIndex).getCoord(),
                        mMap.getMapCenter(),
                        new OnFMAnimationEvent() {
                            @Override
                            public void onAnimationStart() {

                            }

                            @Override
                            public void onAnimationEnd() {
                                synchronized (mMap) {
                                    // This callback runs later and takes the lock again; running
                                    // could have gone false by then, or a timer may already exist,
                                    // and then no timer is made here.
                                    if (!running || timer != null) return;
                                    timerTask = new SimulateTask();
                                    timer = new Timer();
                                    FMLog.li("带动画开始模拟导航");
                                    timer.schedule(timerTask, delayMillis, intervalMillis);
                                }
                            }
                        }
                );
            } else {
                FMLog.li("不带动画开始模拟导航");
                timerTask = new SimulateTask();
                timer = new Timer();
                timer.schedule(timerTask, delayMillis, intervalMillis);
            }
        }
        FMLog.li("FMSimulatNavigation-start-1");
    }

    /**
     * 模拟导航
     *
     * @param speed 给定速度
     */
    public void simulate(float speed) {
        // Uses the default 30 ms tick.
        simulate(30, speed);
    }

    /**
     * @param intervalMillis 动画刷新时间间隔
     * @param speed          每秒移动距离
     */
    public void simulate(long intervalMillis, float speed) {
        synchronized (mMap) {
            if (running) {
                FMLog.lw("FMSimulateNavigation#simulate", "The navigation is running...");
                return;
            }
            // The interval is stored before prepareRoute because the resampling step is derived
            // from it.
            this.intervalMillis = intervalMillis;
            prepareRoute(speed, 0);
            // An empty result means there was no route or no line marker, and nothing is started.
            if (coords.isEmpty()) return;
            currentIndex = 0;
            start();
        }
    }

    private void prepareRoute(float speed, float offset) {
        currentIndex = 0;
        coords.clear();
        angles.clear();
        // This is the distance covered per tick; for example, a 30 ms interval at speed 2 per
        // second gives a step of 0.06 between resampled points.
        float distanceRate = (float) intervalMillis * (speed / 1000);
        List<ArrayList<FMMapCoord>> naviPoints = getNaviPoints();
        if (naviPoints.size() == 0) {
            FMLog.le("FMSimulateNavigation simulate Error", "Route Planning is not implemented or success");
            return;
        }
        for (int i = 0; i < naviPoints.size(); i++) {
            ArrayList<FMMapCoord> points = naviPoints.get(i);
            // The line marker supplies the smoothing width; without it the partly built route is
            // dropped and no simulation starts.
            if (mLineMarker == null) {
                coords.clear();
                FMLog.le("FMSimulateNavigation simulate Error", "Route is cleared");
                return;
            }
            // Smooths the point list in place, so the resampling below works on the smoothed
            // points.
            FMMath.makeBezierSmooth(points, mLineMarker.getLineWidth());
            ArrayList<FMMapCoord> resampledPath = PathVectorMath.resamplePath(points, distanceRate, offset);
            double[] angles = FMMath.getAnglesBetweenCoords(resampledPath);
            this.angles.addAll(toAngleList(angles));
            // Each point list is tagged with the group id at the same index in groupIdList, so
            // coords runs through the route group by group.
            this.coords.addAll(toGeoCoords(resampledPath, groupIdList.get(i)));
        }
    }


    private List<FMGeoCoord> toGeoCoords(ArrayList<FMMapCoord> coords, int groupId) {
        List<FMGeoCoord> ret = new ArrayList<>();
        for (FMMapCoord coord : coords) {
            ret.add(new FMGeoCoord(groupId, coord));
        }
        return ret;
    }

    private List<Double> toAngleList(double[] angles) {
        List<Double> ret = new ArrayList<>();
        for (double angle : angles) {
            ret.add(angle);
        }
        return ret;
    }


    /**
     * Runs on the Timer thread once per interval; holding the mMap lock keeps it from interleaving
     * with pause, clear or simulate.
     */
    private class SimulateTask extends TimerTask {
        @Override
        public void run() {
            synchronized (mMap) {
                if (!running) {
                    return;
                }
                int size = coords.size();
                // Past the last point, stop leaves currentIndex unchanged, so resume afterwards
                // still sees the route as finished.
                if (currentIndex > size - 1) {
                    FMSimulateNavigation.this.stop();
                    if (mOnNavigationListener != null) {
                        mOnNavigationListener.onComplete();
                        // Zoom and tilt are restored only when a listener is set, and only if both
                        // the option and the saved original value are positive.
                        if (mNaviOption.restoreZoomLevel && mNaviOption.getZoomLevel() > 0 && mOriginZoomLevel > 0) {
                            animateZoomLevel(mOriginZoomLevel, null);
                        }
                        if (mNaviOption.restoreTiltAngle && mNaviOption.getTiltAngle() > 0 && mOriginTiltAngle > 0) {
                            mMap.setTiltAngle(mOriginTiltAngle);
                        }

                        // 导航结束
                        if (mNaviAcrossChange) {
                            // Shows the line at the final point with the flag set to true; the
                            // coord and the marker are copied to locals before the GL thread runs
                            // the update.
                            FMGeoCoord lastCoord = coords.get(coords.size() - 1);
                            FMNaviLineMarker lineMarker = FMSimulateNavigation.this.mLineMarker;
                            mMap.batchExecuteInGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    FMLog.le("coord", lastCoord.getCoord().toString());
                                    lineMarker.updateNaviLineByLocation(lastCoord, true);
                                }
                            });
                            mMap.updateMap();
                        }
                    }
                    return;
                }
                FMGeoCoord currentCoord = coords.get(currentIndex);
                FMGeoCoord previousCoord = null;
                // A group change is reported when the group id differs between consecutive points;
                // for the first point, the map's focused group is compared instead.
                if (currentIndex != 0 && currentCoord != null) {
                    previousCoord = coords.get(currentIndex - 1);
                    int currentGroupId = previousCoord.getGroupId();
                    int nextGroupId = currentCoord.getGroupId();
                    if (currentGroupId != nextGroupId && mOnNavigationListener != null) {
                        mOnNavigationListener.onCrossGroupId(currentGroupId, nextGroupId);
                    }
                } else {
                    int currentGroupId = mMap.getFocusGroupId();
                    if (currentCoord != null && currentCoord.getGroupId() != currentGroupId && mOnNavigationListener != null) {
                        mOnNavigationListener.onCrossGroupId(currentGroupId, currentCoord.getGroupId());
                    }
                }
                if (!coords.isEmpty() && currentIndex < coords.size()) {
                    if (mOnNavigationListener != null) {
                        float angle = angles.get(currentIndex).floatValue();
                        FMNavigationInfo info = createNavigationInfo(previousCoord, currentCoord, angle);
                        // Returning here skips the increment, so the next tick retries the same
                        // index.
                        if (info == null) return;
                        mOnNavigationListener.onWalking(info);
                    }
                    if (!coords.isEmpty() && currentIndex < coords.size()) {
                        // The listener gets the stored angle, while controlMapView receives its
                        // negation.
                        controlMapView(coords.get(currentIndex), -angles.get(currentIndex).floatValue());
                    }

                    if (mNaviAcrossChange) {
                        FMGeoCoord coord = (currentIndex < coords.size() && coords.size() > 0) ? coords.get(currentIndex) : null;
                        FMNaviLineMarker lineMarker = FMSimulateNavigation.this.mLineMarker;
                        FMGeoCoord finalLastCoord = coord;

                        mMap.batchExecuteInGLThread(new Runnable() {
                            @Override
                            public void run() {
                                lineMarker.updateNaviLineByLocation(finalLastCoord, false);
                            }
                        });
                        mMap.updateMap();
                    }
                }
                currentIndex++;
            }
        }
    }

}

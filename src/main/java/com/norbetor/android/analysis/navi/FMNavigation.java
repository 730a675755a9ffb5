/*
 * Drives indoor route navigation on an FMMap through an FMNaviAnalyser built from the map's
 * current data path. Callers set start and end coordinates, run one of the analyseRoute overloads,
 * then draw the result as a line marker with start and end image markers. During navigation,
 * createNavigationInfo snaps a position onto the nearest route piece (for FMActualNavigation only)
 * and pairs it with the nearest instruction and remaining distance. controlMapView follows
 * position, angle and tilt, posting camera moves to the main-thread handler. clear removes the
 * drawn markers and release drops queued posts and frees the analyser.
 */
package com.norbetor.android.analysis.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FMNavigation {
    protected FMMap mMap;
    protected FMNaviAnalyser mNaviAnalyser;
    protected OnFMNavigationListener mOnNavigationListener;
    protected FMNaviLineMarker mLineMarker;
    protected FMImageMarker mStartMarker, mEndMarker;
    protected FMLineOption mLineOption = new FMLineOption();
    protected FMLineOption mNaviAcrossLineOption = null;

    /**
     * 导航 Option 包含：是否跟随位置、是否跟随角度、倾斜角度等
     */
    protected FMNaviOption mNaviOption = new FMNaviOption();
    /**
     * 需在地图初始化成功后构造
     *
     * @param map FMMap 地图map
     */
    protected FMNavigation(FMMap map) {
        // The map must already be initialised: any exception while building the analyser from the
        // map path is rethrown as IllegalArgumentException asking callers to construct this in
        // onMapInitSuccess.
        this.mMap = map;
        try {
            mNaviAnalyser = FMNaviAnalyser.initByPath(map.getCurrentMapPath());
        }catch (Exception e){
            throw new IllegalArgumentException("please invoke FMNavigation construct in OnFMMapInitListener#onMapInitSuccess");
        }
    }

    protected FMGeoCoord startPoint;
    protected FMGeoCoord endPoint;

    /**
     * Only "CH" or "EN" are accepted, compared case-insensitively, so "en" passes; anything else
     * is logged and returns false without touching the analyser.
     */
    public boolean setNaviLanguage(Context context, String language) {
        String lg = language.toUpperCase();
        if (!lg.equals("CH")
                && !lg.equals("EN")) {
            FMLog.le("FMNavigation setNaviLanguage ERROR", "language must equals 'CH' or 'EN'");
            return false;
        }
        return mNaviAnalyser.setNaviLanguage(context, language);
    }

    /**
     * 导航option
     *
     * @param option 导航option
     */
    public synchronized void setNaviOption(FMNaviOption option) {
        this.mNaviOption = option;
    }

    public synchronized FMNaviOption getNaviOption() {
        return this.mNaviOption;
    }

    /**
     * 设置起点
     *
     * @param start 起点{@link FMGeoCoord}
     */
    public void setStartPoint(FMGeoCoord start) {
        this.startPoint = start;
    }

    /**
     * 设置终点
     *
     * @param end 终点{@link FMGeoCoord}
     */
    public void setEndPoint(FMGeoCoord end) {
        this.endPoint = end;
    }

    /**
     * Uses whatever startPoint holds now, so setStartPoint must be called first; with no start
     * point the marker becomes null.
     */
    public void setStartOption(FMPointOption option) {
        this.mStartMarker = createOrUpdateImageMarker(mStartMarker, option, startPoint);
    }

    public void setEndOption(FMPointOption option) {
        this.mEndMarker = createOrUpdateImageMarker(mEndMarker, option, endPoint);
    }

    public void setLineOption(FMLineOption option) {
        this.mLineOption = option;
    }

    public void setNaviAcrossLineOption(FMLineOption option) {
        this.mNaviAcrossLineOption = option;
    }

    /**
     * Stored here and read by code that handles crossing between layers.
     */
    protected boolean mNaviAcrossChange = true;


    /**
     * 设置导航跨图层时是否变化
     *
     * @param isChange 是否变化，默认为 true
     */
    public void setNaviAcrossChange(boolean isChange) {
        this.mNaviAcrossChange = isChange;
    }

    /**
     * 分析路线
     *
     * @return
     */
    public int analyseRoute(FMRouteSetting routeSetting) {
        // Returns 0 without analysing when either end or its coordinate is missing.
        if (startPoint == null || startPoint.getCoord() == null
                || endPoint == null || endPoint.getCoord() == null) {
            return 0;
        }
        // Dropping the cached data forces getNaviDescription to fetch the new route's instructions
        // instead of the previous route's.
        mNaviDatas = null;
        mNaviDescs = null;

        return mNaviAnalyser.analyzeNavi(startPoint.getGroupId(), startPoint.getCoord(),
                endPoint.getGroupId(), endPoint.getCoord(), routeSetting);
    }

    public int analyseRoute(FMNaviAnalyser.FMNaviModule module) {
        if (startPoint == null || startPoint.getCoord() == null
                || endPoint == null || endPoint.getCoord() == null) {
            return 0;
        }
        mNaviDatas = null;
        mNaviDescs = null;

        return mNaviAnalyser.analyzeNavi(startPoint.getGroupId(), startPoint.getCoord(),
                endPoint.getGroupId(), endPoint.getCoord(), module);
    }

    /**
     * Replays an already computed route: the start is the first point of the first result and the
     * end is the last point of the last result, and both markers are placed before the cached
     * instructions are reset.
     */
    public int analyseRoute(ArrayList<FMNaviResult> naviResults,
                            FMPointOption startOption, FMPointOption endOption) {
        if (naviResults == null) {
            return 0;
        }
        setStartPoint(new FMGeoCoord(naviResults.get(0).getGroupId(), naviResults.get(0).getPointList().get(0)));
        setEndPoint(new FMGeoCoord(naviResults.get(naviResults.size() - 1).getGroupId(), naviResults.get(naviResults.size() - 1).getPointList().get(naviResults.get(naviResults.size() - 1).getPointList().size() - 1)));
        setStartOption(startOption);
        setEndOption(endOption);
        mNaviDatas = null;
        mNaviDescs = null;

        return mNaviAnalyser.analyzeNavi(naviResults);
    }

    /**
     * 描绘分析的路线
     */
    public synchronized void drawNaviLine() {
        // A null line option disables drawing entirely.
        if (mLineOption == null) {
            return;
        }
        // A marker whose handle is 0 is treated as not yet on the map, so a new one is built and
        // added; otherwise the existing marker's segments are replaced in place.
        if (mLineMarker == null || mLineMarker.getHandle() == 0) {
            mLineMarker = buildLineMarker(buildNaviSegments());
            mMap.getFMLayerProxy().getFMLineLayer().addMarker(mLineMarker);
        } else {
            mMap.getFMLayerProxy().getFMLineLayer().updateLine(mLineMarker, buildNaviSegments());
        }
    }

    /**
     * 获取总距离
     *
     * @return
     */
    public double getSceneRouteLength() {
        return mNaviAnalyser.getSceneRouteLength();
    }

    /**
     * 导航监听事件
     *
     * @param listener 监听事件
     */
    public void setOnNavigationListener(OnFMNavigationListener listener) {
        this.mOnNavigationListener = listener;
    }

    /**
     * Queued camera posts are removed first so none run against the map after the analyser is
     * released.
     */
    public void release() {
        FMLog.li("FMNavigation-release-0");
        mHandler.removeCallbacksAndMessages(null);
        mNaviAnalyser.release();
        FMLog.li("FMNavigation-release-1");
    }


    /**
     * 构造Marker模型
     *
     * @param segments 分段点集合
     * @return
     */
    private FMNaviLineMarker buildLineMarker(ArrayList<FMSegment> segments) {
        // The main line style comes from mLineOption; the second "navi" style comes from
        // mNaviAcrossLineOption when set, else it copies the main style with a gray fill.
        FMNaviLineMarker lineMarker = new FMNaviLineMarker(segments);
        lineMarker.setLineFillColor(mLineOption.getLineFillColor());
        lineMarker.setLineMode(mLineOption.getLineMode());
        lineMarker.setLineType(mLineOption.getLineType());
        lineMarker.setLineWidth(mLineOption.getLineWidth());
        lineMarker.setDepthMode(mLineOption.getDepthMode());

        if (mNaviAcrossLineOption == null) {
            lineMarker.setNaviLineFillColor(Color.GRAY);//灰色
            lineMarker.setNaviLineWidth(mLineOption.getLineWidth());
            lineMarker.setNaviDepthMode(mLineOption.getDepthMode());
            lineMarker.setNaviLineMode(mLineOption.getLineMode());
            lineMarker.setNaviLineType(mLineOption.getLineType());
            lineMarker.setNaviDepthMode(mLineOption.getDepthMode());
            // Texture source types map 0 to an sdcard path, 1 to an assets path and 2 to a
            // resource id parsed from the path string, e.g. "2131230722"; other values set no navi
            // texture.
            byte sourceType = mLineOption.getTextureSourceType();
            switch (sourceType) {
                case 0:
                    lineMarker.setNaviTextureImageFromSdcard(mLineOption.getTexturePath());
                    break;
                case 1:
                    lineMarker.setNaviTextureImageFromAssets(mLineOption.getTexturePath());
                    break;
                case 2:
                    lineMarker.setNaviTextureImageFromRes(Integer.parseInt(mLineOption.getTexturePath()));
                    break;
            }
        } else {
            lineMarker.setNaviLineWidth(mNaviAcrossLineOption.getLineWidth());
            lineMarker.setNaviDepthMode(mNaviAcrossLineOption.getDepthMode());
            lineMarker.setNaviLineFillColor(mNaviAcrossLineOption.getLineFillColor());
            lineMarker.setNaviLineMode(mNaviAcrossLineOption.getLineMode());
            lineMarker.setNaviLineType(mNaviAcrossLineOption.getLineType());
            lineMarker.setNaviDepthMode(mNaviAcrossLineOption.getDepthMode());
            byte sourceType = mNaviAcrossLineOption.getTextureSourceType();
            switch (sourceType) {
                case 0:
                    lineMarker.setNaviTextureImageFromSdcard(mNaviAcrossLineOption.getTexturePath());
                    break;
                case 1:
                    lineMarker.setNaviTextureImageFromAssets(mNaviAcrossLineOption.getTexturePath());
                    break;
                case 2:
                    lineMarker.setNaviTextureImageFromRes(Integer.parseInt(mNaviAcrossLineOption.getTexturePath()));
                    break;
            }
        }


        // The main line texture is applied last and always from mLineOption, whichever branch
        // styled the navi line.
        byte sourceType = mLineOption.getTextureSourceType();
        switch (sourceType) {
            case 0:
                lineMarker.setTextureImageFromSdcard(mLineOption.getTexturePath());
                break;
            case 1:
                lineMarker.setTextureImageFromAssets(mLineOption.getTexturePath());
                break;
            case 2:
                lineMarker.setTextureImageFromRes(Integer.parseInt(mLineOption.getTexturePath()));
                break;
        }

        return lineMarker;
    }


    /**
     * 依据起始终点构建Marker
     *
     * @param existMarker 已经实例化的marker
     * @param option      点的属性信息
     * @param point       点的位置信息
     * @return {@link FMImageMarker}
     */
    private FMImageMarker createOrUpdateImageMarker(FMImageMarker existMarker,
                                                    FMPointOption option, FMGeoCoord point) {
        // A missing point yields null, which also replaces any marker the caller held.
        if (point == null) {
            return null;
        }
        FMGeoCoord navCoord = point;
        if (existMarker == null) {
            // An image id of -1 means the marker is built from the option's bitmap instead of a
            // resource id.
            if (option.getImageId() == -1) {
                existMarker = new FMImageMarker(navCoord.getCoord(), option.getBitmap());
            } else {
                existMarker = new FMImageMarker(navCoord.getCoord(), option.getImageId());
            }
            applyMarkerOption(existMarker, option);
            // The marker goes on the image layer of the point's group; if the map has no such
            // layer it is logged and the marker is returned without being shown.
            FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(navCoord.getGroupId());
            if (imageLayer != null) {
                imageLayer.addMarker(existMarker);
            } else {
                FMLog.le("FMNavigation getOrCreateImageMarker ERROR", "检查地图是否包含起终点楼层");
            }
        } else {
            int groupId = existMarker.getGroupId();
            int navCoordGroupId = navCoord.getGroupId();
            applyMarkerOption(existMarker, option);
            // On the same group only the position moves; a changed group needs the marker removed
            // from the old layer and a fresh one added to the new group's layer.
            if (groupId == navCoordGroupId) {
                existMarker.updatePosition(navCoord.getCoord());
            } else {
                mMap.getFMLayerProxy().getFMImageLayer(existMarker.getGroupId()).removeMarker(existMarker);
                if (option.getImageId() == -1) {
                    // The replacement marker also goes through applyMarkerOption, so size,
                    // anchor and offset settings from the option are applied to it.
                    existMarker = new FMImageMarker(navCoord.getCoord(), option.getBitmap());
                } else {
                    existMarker = new FMImageMarker(navCoord.getCoord(), option.getImageId());
                }
                applyMarkerOption(existMarker, option);
                FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(navCoord.getGroupId());
                if (imageLayer != null) {
                    imageLayer.addMarker(existMarker);
                } else {
                    FMLog.le("FMNavigation getOrCreateImageMarker ERROR", "检查地图是否包含起终点楼层");
                }
            }
        }

        // Redraws once after any create, move or swap so the change appears.
        mMap.updateMap();

        return existMarker;
    }

    private void applyMarkerOption(FMImageMarker marker, FMPointOption option) {
        try {
            // setBitmap is called through reflection with setAccessible, so the option's bitmap is
            // applied even when the method is not public; if this or any later setter throws, the
            // exception is caught and the remaining settings are skipped.
            Method method = FMImageMarker.class.getDeclaredMethod("setBitmap", Bitmap.class);
            method.setAccessible(true);
            method.invoke(marker, option.getBitmap());

            marker.setMarkerWidth(option.getWidth());
            marker.setMarkerHeight(option.getHeight());
            marker.setFMImageMarkerOffsetMode(option.getFMImageMarkerOffsetMode());
            // The custom height offset is only applied when the offset mode's value is 2.
            if (option.getFMImageMarkerOffsetMode().getValue() == 2) {
                marker.setCustomOffsetHeight(option.getCustomHeightOffset());
            }
            marker.setAnchorMode(option.getAnchorMode());
            marker.setRenderMode(option.getRenderMode());
        } catch (Exception e) {
        }
    }

    /**
     * 指定楼层下的导航结果点集合
     *
     * @param groupId 楼层
     * @return 导航点集合
     */
    protected ArrayList<ArrayList<FMMapCoord>> getNaviPointsByGroupId(int groupId) {
        // Keeps only results on the given group that have at least two points, so each kept list
        // forms at least one segment.
        ArrayList<FMNaviResult> naviResults = mNaviAnalyser.getNaviResults();
        ArrayList<ArrayList<FMMapCoord>> listPoint = new ArrayList<ArrayList<FMMapCoord>>();
        for (int i = 0; i < naviResults.size(); i++) {
            FMNaviResult result = naviResults.get(i);
            if (groupId == result.getGroupId()) {
                if (result.getPointList().size() >= 2) {
                    listPoint.add(result.getPointList());
                }
            }
        }

        return listPoint;
    }

    /**
     * 查找坐标附近的点集，用于导航吸附该点集
     *
     * @param sourceGroup 坐标信息
     * @return 点集合
     */
    private ArrayList<FMMapCoord> findNaviPointsNear(FMGeoCoord sourceGroup) {
        ArrayList<ArrayList<FMMapCoord>> listPoint = this.getNaviPointsByGroupId(sourceGroup.getGroupId());
        ArrayList<FMMapCoord> pointList;
        double wallDist, mindistance = Double.MAX_VALUE;

        // No route pieces on the group gives an empty list, which createNavigationInfo treats as
        // no snapping target.
        if (listPoint.size() > 0) {
            if (listPoint.size() == 1) {
                // 楼层内只有一段导航的情况直接返回第一段路径
                return listPoint.get(0);
            }
            // 计算吸附路径
            int index = 0;
            int listPointLen = listPoint.size();
            for (int i = 0; i < listPointLen; i++) {
                pointList = listPoint.get(i);
                // Each consecutive point pair is a segment; the list holding the segment closest
                // to the coordinate wins, and a distance of exactly 0 ends the scan of that list.
                for (int j = 0; j < pointList.size() - 1; j++) {
                    wallDist = PointSegmentDistance.distanceToSegment(pointList.get(j),
                            pointList.get(j + 1), sourceGroup.getCoord());
                    if (wallDist == 0) {
                        index = i;
                        break;
                    }
                    if (wallDist < mindistance) {
                        mindistance = wallDist;
                        index = i;
                    }
                }

            }
            return listPoint.get(index);
        } else {
            FMLog.le("FMNavigation", "thought coord not find points");
            return new ArrayList<>();
        }
    }

    /**
     * 依次返回从起点到终点经过楼层的groupid
     *
     * @return groupId数组
     */
    public int[] getNaviGroupIds() {
        // Collapses runs of the same group, e.g. analyser ids [1, 1, 2, 2, 1] become [1, 2, 1], so
        // a floor revisited later still appears again.
        int[] groupIds = mNaviAnalyser.getNaviGroupIds();
        // 消除相邻重复的groupId
        List<Integer> mList = new ArrayList<>();
        mList.add(groupIds[0]);
        for (int i = 1; i < groupIds.length; i++) {
            if (groupIds[i] != groupIds[i - 1]) {
                mList.add(groupIds[i]);
            }
        }
        // 赋值返回结果
        int[] storeInfo = new int[mList.size()];
        for (int i = 0; i < storeInfo.length; i++) {
            storeInfo[i] = mList.get(i).intValue();
        }
        return storeInfo;
    }

    /**
     * 返回导航线的点集
     *
     * @return 导航结果点集合
     */
    public ArrayList<ArrayList<FMMapCoord>> getNaviPoints() {
        ArrayList<ArrayList<FMMapCoord>> listPoint = new ArrayList<ArrayList<FMMapCoord>>();
        ArrayList<FMNaviResult> naviResults = mNaviAnalyser.getNaviResults();
        if (naviResults == null || naviResults.size() == 0) {
            return listPoint;
        }
        // groupIdList is rebuilt in step with listPoint, so entry i is the group of point list i;
        // results with fewer than two points are skipped in both.
        groupIdList = new ArrayList<>();
        for (int i = 0; i < naviResults.size(); i++) {
            ArrayList<FMMapCoord> pointList = naviResults.get(i).getPointList();
            if (pointList.size() > 1) {
                // ArrayList.clone gives a new list holding the same coordinate objects, so callers
                // can add or remove points without changing the analyser's lists.
                listPoint.add((ArrayList<FMMapCoord>) pointList.clone());
                groupIdList.add(naviResults.get(i).getGroupId());
            }
        }

        return listPoint;
    }

    protected ArrayList<Integer> groupIdList;

    /**
     * 返回 直接的到计算后的 路线
     * 分图层路线
     *
     * @return
     */
    public ArrayList<FMNaviResult> getNaviResult() {
        return mNaviAnalyser.getNaviResults();
    }

    /**
     * 依据坐标获取导航信息数据
     *
     * @param sourceGroup 约束计算的参考点
     * @param coord       实际定位点
     * @param angle
     * @return {@link FMNavigationInfo}
     */
    protected FMNavigationInfo createNavigationInfo(FMGeoCoord sourceGroup, FMGeoCoord coord,
                                                    float angle) {
        // Without a position there is nothing to report.
        if (coord == null) {
            return null;
        }
        //判断是否为实时导航，如果为普通的模拟导航则不需要位置
        if (this instanceof FMActualNavigation) {
            if (sourceGroup == null) {
                return null;
            }
            // Snapping targets are searched around the raw coordinate, while sourceGroup's
            // coordinate is passed to naviConstraint as the reference point.
            ArrayList<FMMapCoord> naviPoints = findNaviPointsNear(coord);
            if (naviPoints.size() > 0) {
                double constrain[] = mNaviAnalyser.naviConstraint(coord.getGroupId(), naviPoints,
                        sourceGroup.getCoord(), coord.getCoord());
                // From the constraint result, element 0 is used as the offset from the route and
                // elements 2 and 3 as the snapped x and y on the raw coordinate's group.
                double offsetDistance = constrain[0];
                double correctX = constrain[2], correctY = constrain[3];
                FMGeoCoord correctNaviCoord = new FMGeoCoord(coord.getGroupId(), new FMMapCoord(correctX, correctY));
                return buildNavigationInfo(coord, correctNaviCoord, (float) offsetDistance, angle);
            }
            return null;
        } else {
            return buildNavigationInfo(coord, coord, (float) 0.0, angle);
        }
    }

    /**
     * 构建导航参数
     *
     * @param realNaviCoord 实时的定位点
     * @param naviCoord     正确吸附的坐标
     * @param offsetDistance
     * @param angle
     * @return {@link FMNavigationInfo}
     */
    private FMNavigationInfo buildNavigationInfo(FMGeoCoord realNaviCoord, FMGeoCoord naviCoord,
                                                 float offsetDistance, float angle) {
        FMNavigationInfo info = new FMNavigationInfo();
        info.setRealPosition(realNaviCoord);
        info.setPosition(naviCoord);
        info.setAngle(angle);
        info.setOffsetDistance(offsetDistance);

        // The instruction is chosen from the snapped coordinate; with no instruction data at all
        // no info is produced.
        int index = findNearestDescIndex(naviCoord);
        ArrayList<FMNaviDescriptionData> descDatas = getNaviDescriptionData();
        if (descDatas.size() == 0) return null;
        info.setDescData(descDatas.get(index));
        ArrayList<String> naviDesc = mNaviAnalyser.getNaviDescription();
        // The text falls back to an empty string when the description list is empty or shorter
        // than the instruction index.
        info.setNaviText(naviDesc.isEmpty() || index >= naviDesc.size() ? "" : naviDesc.get(index));
        info.setSurplusDistance(calcRemainDistance(index, naviCoord, descDatas));

        return info;
    }

    private int findNearestDescIndex(FMGeoCoord naviCoord) {
        // 获取距离当前点最近的指令索引
        double distance;
        // Only instructions starting on the coordinate's group are measured; if none match, index
        // 0 is returned.
        int findIndex = 0;
        double minDistance = Double.MAX_VALUE;
        ArrayList<FMNaviDescriptionData> datas = getNaviDescriptionData();
        for (int i = 0; i < datas.size(); i++) {
            FMNaviDescriptionData ndd = datas.get(i);
            if (naviCoord.getGroupId() == ndd.getStartGroupId()) {
                // Distance is to the instruction's start-to-end segment, and an exact hit of 0
                // stops the search at that instruction.
                distance = PointSegmentDistance.distanceToSegment(ndd.getStartCoord(), ndd.getEndCoord(), naviCoord.getCoord());
                if (distance == 0.0) {
                    findIndex = i;
                    break;
                }
                if (distance < minDistance) {
                    minDistance = distance;
                    findIndex = i;
                }
            }
        }
        return findIndex;
    }

    protected ArrayList<FMNaviDescriptionData> mNaviDatas;

    /**
     * 获取导航指令详细信息
     *
     * @return
     */
    public ArrayList<FMNaviDescriptionData> getNaviDescriptionData() {
        return mNaviAnalyser.getNaviDescriptionData();
    }

    protected ArrayList<String> mNaviDescs;

    /**
     * 获取导航指令
     *
     * @return
     */
    public ArrayList<String> getNaviDescription() {
        // Fetched once and cached until an analyseRoute call clears it.
        if (mNaviDescs == null) {
            mNaviDescs = mNaviAnalyser.getNaviDescription();
        }
        return mNaviDescs;
    }

    private int calcRemainDistance(int index, FMGeoCoord naviCoord, ArrayList<FMNaviDescriptionData> datas) {
        FMNaviDescriptionData ndd = datas.get(index);
        double reminder = 0.0;
        // Remaining distance sums the distances of the instructions after the current one and adds
        // the straight length from the position to the current instruction's end; e.g. with
        // distances 10, 20, 30, index 1 and 5 to its end, the result is 30 + 5 = 35, truncated to
        // int.
        for (int i = index + 1; i < datas.size(); i++) {
            reminder = reminder + datas.get(i).distance;
        }

        // 剩余距离 = 后续指令的距离之和 + 当前位置到当前指令终点的距离
        return (int) (reminder + FMMath.length(naviCoord.getCoord(), ndd.getEndCoord()));
    }


    /**
     * 构造map分段组件
     *
     * @return
     */
    private ArrayList<FMSegment> buildNaviSegments() {
        ArrayList<FMSegment> segments = new ArrayList<FMSegment>();
        ArrayList<FMNaviResult> naviResults = mNaviAnalyser.getNaviResults();
        // One segment per analyser result, keeping each result's group so the line layer can place
        // it on the right floor.
        for (FMNaviResult result : naviResults) {
            int groupId = result.getGroupId();
            segments.add(new FMSegment(groupId, result.getPointList()));
        }
        return segments;
    }

    protected void setRotateAngle(float angle) {
        // Changes of 2 degrees or less are ignored, so from 90 a target of 91 leaves the map alone
        // while 93 rotates it.
        if (Math.abs(mMap.getRotateAngle() - angle) > 2) {
            mMap.setRotateAngle(angle);
        }
    }

    protected void setMapCenter(FMMapCoord mapCoord) {
        // The map is only recentred when its centre is farther from the target than the option's
        // threshold, and the move is posted to the main thread with animation.
        if (FMMath.length(mMap.getMapCenter(), mapCoord) > mNaviOption.getNeedMoveToCenterMaxDistance()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMap.moveToCenter(mapCoord, true);
                }
            });
        }
    }

    protected void animateZoomLevel(float zoomLevel, OnFMAnimationEvent listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMap.animateZoomLevel(zoomLevel, listener);
            }
        });

    }

    /**
     * Bound to the main looper so every posted camera call runs on the UI thread regardless of
     * which thread calls in.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected void animateZoomAndMove(float zoomLevel, FMMapCoord start,
                                      FMMapCoord end, OnFMAnimationEvent event) {
        // Without both endpoints nothing is posted.
        if (start != null && end != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMap.animateZoomAndMove(zoomLevel, start, end, event);
                }
            });
        }
    }

    /**
     * 控制地图渲染
     *
     * @param naviCoord 导航坐标点
     * @param angle     旋转角度
     */
    protected void controlMapView(FMGeoCoord naviCoord, float angle) {
        if (naviCoord != null) {
            // Recentring only happens when the option asks to follow position.
            if (mNaviOption.isFollowPosition()) {
                setMapCenter(naviCoord.getCoord());
            }
        } else {
            FMLog.lw("navi coord error", "navi coord is null, can`t move map to coord");
        }

        // An angle of exactly 0 is treated as no angle and leaves the rotation untouched.
        if (angle != 0) {
            if (mNaviOption.isFollowAngle()) {
                setRotateAngle(angle);
            }
        } else {
            FMLog.lw("navi angle error", "navi angle is null, can`t rotate map to angle");
        }

        // Tilt is applied only for positive values; 0 or less keeps the current tilt.
        if (mNaviOption.getTiltAngle() > 0) {
            mMap.setTiltAngle((float) mNaviOption.getTiltAngle());
        }

    }

    /**
     * 清除导航线、起终点
     */
    public void clear() {
        // Holding the map's lock keeps marker removal and the redraw together as one step for
        // other code synchronising on the same map.
        synchronized (mMap) {
            FMLog.li("FMNavigation-clear-0");
            if (mStartMarker != null) {
                FMImageLayer sIndoorImgLayer = mMap.getFMLayerProxy().getFMImageLayer(mStartMarker.getGroupId());
                if (sIndoorImgLayer != null) {
                    sIndoorImgLayer.removeMarker(mStartMarker);
                }
                mStartMarker = null;
            }

            if (mEndMarker != null) {
                FMImageLayer eIndoorImgLayer = mMap.getFMLayerProxy().getFMImageLayer(mEndMarker.getGroupId());
                if (eIndoorImgLayer != null) {
                    eIndoorImgLayer.removeMarker(mEndMarker);
                }
                mEndMarker = null;
            }

            // The line marker reference is dropped even when no line layer exists, so the next
            // drawNaviLine builds a new one.
            if (mMap.getFMLayerProxy().getFMLineLayer() != null && mLineMarker != null) {
                mMap.getFMLayerProxy().getFMLineLayer().removeMarker(mLineMarker);
            }
            mLineMarker = null;

            mMap.updateMap();
            FMLog.li("FMNavigation-clear-1");
        }

    }

    protected float mOriginZoomLevel;
    protected float mOriginTiltAngle;

    /**
     * 导航开始
     */
    protected void start() {
        // Records the camera state at the start of navigation so it can be read back later.
        mOriginZoomLevel = mMap.getZoomLevel();
        mOriginTiltAngle = mMap.getTiltAngle();
    }

    /**
     * 导航暂停
     */
    public void pause() {
    }

    /**
     * 导航恢复
     */
    public void resume() {
    }

    /**
     * 导航停止
     */
    public void stop() {
    }
}

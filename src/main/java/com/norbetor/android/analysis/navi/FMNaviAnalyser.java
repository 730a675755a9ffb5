/*
 * Wraps a native route engine reached through JniNavi. The constructor opens a data handle and a
 * route handle for one map file. Each analyzeNavi call resets the cached output, asks the engine
 * for a route, and stores the result code and the segment list; the query methods read that state
 * or call the engine through the handles. Guide text and description data are built lazily from
 * the stored segments by NaviInstructionBuilder and cached until the next analysis. Instances come
 * from the static factories and can be shared through FMNaviAnalyserCache by map id; release
 * closes both handles, after which cached lookups build a new instance.
 */
package com.norbetor.android.analysis.navi;

import android.content.Context;

import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * FMNaviAnalyser 导航路径分析类
 */
public class FMNaviAnalyser {
    /**
     * 跨楼层路径优先级
     */
    public static class FMRouteCrossGroupPriority {
        /**
         * 默认
         */
        public static final int ROUTE_CGP_DEFAULT = 0;
        /**
         * 优先电梯
         */
        public static final int ROUTE_CGP_LIFT_FIRST = 1;
        /**
         * 优先扶梯
         */
        public static final int ROUTE_CGP_ESCALATOR_FIRST = 2;
        /**
         * 优先楼梯
         */
        public static final int ROUTE_CGP_STAIR_FIRST = 3;
        /**
         * 只走电梯
         */
        public static final int ROUTE_CGP_LIFT_ONLY = 4;
        /**
         * 只走扶梯
         */
        public static final int ROUTE_CGP_ESCALATOR_ONLY = 5;
        /**
         * 只走楼梯
         */
        public static final int ROUTE_CGP_STAIR_ONLY = 6;
    }

    /**
     * 导航路径分析返回类型枚举
     */
    public static class FMRouteCalcuResult {
        /** 参数出错 */
        public static final int ROUTE_PARAM_ERROR = 0;
        /** 规划成功 */
        public static final int ROUTE_SUCCESS = 1;
        /** 数据库错误 */
        public static final int ROUTE_DATABASE_ERROR = -1;
        /** 数据指针错误 */
        public static final int ROUTE_FAILURE_NO_FMDBKERNEL = 2;
        /** 起点和终点太近 */
        public static final int ROUTE_FAILURE_TOO_CLOSE = 3;
        /**
         * Codes 4 to 15 carry no doc text here; their meaning comes only from the matching
         * messages in getErrorMsg, and 10 has no constant.
         */
        public static final int ROUTE_FAILURE_NO_START = 4;
        public static final int ROUTE_FAILURE_NO_END = 5;
        public static final int ROUTE_FAILURE_NO_STAIR_FLOORS = 6;
        public static final int ROUTE_FAILURE_NOTSUPPORT_FLOORS = 7;
        public static final int ROUTE_FAILURE_CANNOT_CALCULATE = 8;
        public static final int FMROUTE_FAILED_CANNOT_ARRIVE = 9;
        public static final int FMROUTE_FAILED_NO_STAIR_ARRIVAL = 11;
        public static final int FMROUTE_FAILED_NO_END_ARRIVAL = 12;
        public static final int FMROUTE_FAILED_OUTLINE = 13;
        public static final int FMROUTE_FAILED_NO_DOOR_START = 14;
        public static final int FMROUTE_FAILED_NO_DOOR_END = 15;

        /**
         * 获取分析结果错误信息
         * @param error 错误码
         * @return 结果
         */
        public static String getErrorMsg(int error) {
            // Any code without a case, such as 10 or the initial -2, leaves result null, so
            // callers must handle a null message.
            String result = null;
            switch (error) {
                case ROUTE_PARAM_ERROR:
                    result = "失败，参数错误。";
                    break;
                case ROUTE_SUCCESS:
                    result = "路径规划成功。";
                    break;
                case ROUTE_DATABASE_ERROR:
                    result = "数据库出错，检查本地地图文件";
                    break;
                case ROUTE_FAILURE_NO_FMDBKERNEL:
                    result = "失败，数据指针错误。";
                    break;
                case ROUTE_FAILURE_TOO_CLOSE:
                    result = "失败，起点和终点太近了";
                    break;
                case ROUTE_FAILURE_NO_START:
                    result = "失败，起点与组不对应";
                    break;
                case ROUTE_FAILURE_NO_END:
                    result = "失败，终点与组不对应";
                    break;
                case ROUTE_FAILURE_NO_STAIR_FLOORS:
                    result = "失败，没有电梯（扶梯）进行跨楼路径分析";
                    break;
                case ROUTE_FAILURE_NOTSUPPORT_FLOORS:
                    result = "失败，不支持跨楼层路径分析。";
                    break;
                case ROUTE_FAILURE_CANNOT_CALCULATE:
                    result = "失败，不能计算";
                    break;
                case FMROUTE_FAILED_CANNOT_ARRIVE:
                    result = "失败，无法到达";
                    break;
                case FMROUTE_FAILED_NO_STAIR_ARRIVAL:
                    result = "失败，起点不可到达";
                    break;
                case FMROUTE_FAILED_NO_END_ARRIVAL:
                    result = "失败，终点不可到达。";
                    break;
                case FMROUTE_FAILED_OUTLINE:
                    result = "失败，没有导航线。";
                    break;
                case FMROUTE_FAILED_NO_DOOR_START:
                    result = "失败，没有起始门点。";
                    break;
                case FMROUTE_FAILED_NO_DOOR_END:
                    result = "失败，没有结束门点。";
                    break;
            }
            return result;
        }
    }

    /**
     * 导航路径算法<br>
     * {@link #MODULE_SHORTEST}提供最短路径算法<br>
     * {@link #MODULE_BEST}提供最优路径算法<br>
     */
    public enum FMNaviModule {
        /** 最短路径 */
        MODULE_SHORTEST(1),
        /** 最优路径 */
        MODULE_BEST(2);
        /**
         * The numeric code handed to the native engine as the algorithm selector.
         */
        private int value;

        private FMNaviModule(int value) {
            this.value = value;
        }

        public int getNaviModule() {
            return this.value;
        }
    }

    /** 数据句柄 */
    private AtomicLong dataHandle = new AtomicLong(0);
    /** 路径句柄 */
    private AtomicLong routeHandle = new AtomicLong(0);
    /** 分析结果 */
    private ArrayList<FMNaviResult> naviResults;
    /** 路径规划结果码 */
    private int routeResultCode;
    /** 播报构建类 */
    private NaviInstructionBuilder descriptionBuilder;

    /** 播报描述是否已构建 */
    private boolean descriptionBuilt;
    private ArrayList<NaviGuideItem> descriptionItems;
    private ArrayList<FMNaviDescriptionData> descriptionDataList;

    private String mapId;

    /** 地图搜索类 */
    private FMSearchAnalyser searchAnalyser;

    /**
     * Package-private; the static factories are the entry points.
     */
    FMNaviAnalyser(String path) throws FileNotFoundException, FMObjectException {
        naviResults = new ArrayList<FMNaviResult>(0);
        descriptionBuilt = false;
        descriptionItems = new ArrayList<NaviGuideItem>(0);
        descriptionDataList = new ArrayList<FMNaviDescriptionData>(descriptionItems.size());
        // -2 matches no FMRouteCalcuResult code, so before the first analysis getNaviGroupIds
        // returns null and getSceneRouteLength returns 0.
        routeResultCode = -2;
        mapId = "";
        // initDIJ returns the data handle at index 0 and the route handle at index 1. Zero in
        // either means initialisation failed, and the constructor then throws rather than return
        // an object with only one usable handle.
        long[] handles = JniNavi.initDIJ(path);
        dataHandle.set(handles[0]);
        routeHandle.set(handles[1]);
        if (routeHandle.get() == 0 || dataHandle.get() == 0) {
            throw new FMObjectException(FMNaviAnalyser.class, "fail to initialise the resource...");
        }
        // mapId is the key FMNaviAnalyserCache stores this instance under.
        mapId = FMFileUtils.getFMapId(path);
        searchAnalyser = FMSearchAnalyser.getFMSearchAnalyserByPath(path);
        // init description builder
        descriptionBuilder = new NaviInstructionBuilder(searchAnalyser);
    }

    /**
     * 初始化FMNaviAnalyser.
     *
     * @param map
     *            FMMap 当前加载地图对象
     * @return FMNaviAnalyser
     * @throws FileNotFoundException
     *             找不到地图
     * @throws FMObjectException
     *             资源初始化失败
     */
    public static FMNaviAnalyser init(FMMap map) throws FileNotFoundException, FMObjectException {
        // No existence check here, unlike initByPath; the path is taken from the currently loaded
        // map.
        return new FMNaviAnalyser(map.getCurrentMapPath());
    }

    /**
     * 初始化FMNaviAnalyser.
     *
     * @param id
     *            String 地图mapid
     * @return FMNaviAnalyser
     * @throws FileNotFoundException
     *             找不到地图
     * @throws FMObjectException
     *             资源初始化失败
     */
    public static FMNaviAnalyser initById(String id) throws FileNotFoundException, FMObjectException {
        return initByPath(FMMapHttpDataManager.getFMMapFilePath(id));
    }

    /**
     * 初始化FMNaviAnalyser.
     *
     * @param path
     *            String 地图路径
     * @return FMNaviAnalyser
     * @throws FileNotFoundException
     *             找不到地图
     * @throws FMObjectException
     *             资源初始化失败
     */
    public static FMNaviAnalyser initByPath(String path) throws FileNotFoundException, FMObjectException {
        // A missing file is reported as FileNotFoundException before any native call is made.
        if (!new File(path).exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        return new FMNaviAnalyser(path);
    }

    /**
     * 通过地图路径从缓存中获取FMNaviAnalyser对象。<br>
     * 若缓存中没有，则会通过该地图构建FMNaviAnalyser对象，并且加入缓存中，以便后面使用。<br>
     * 在缓存管理的FMNaviAnalyser对象不用时，需要调用release()方法。<br>
     *
     * @param path
     *            String 地图路径
     * @return FMNaviAnalyser对象
     * @throws FileNotFoundException
     *             找不到地图
     * @throws FMObjectException
     *             资源初始化失败
     */
    public static FMNaviAnalyser getFMNaviAnalyserByPath(String path) throws FileNotFoundException, FMObjectException {
        if (!new File(path).exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        String mapId = FMFileUtils.getFMapId(path);
        FMNaviAnalyser analyser = FMNaviAnalyserCache.getFMNaviAnalyserCache().get(mapId);
        // A cached instance is reused only while both handles are non-zero. A released one is
        // replaced by a fresh instance, which addAnalyser stores under the same map id.
        if (analyser == null || analyser.routeHandle.get() == 0 || analyser.dataHandle.get() == 0) {
            analyser = new FMNaviAnalyser(path);
            FMNaviAnalyserCache.getFMNaviAnalyserCache().addAnalyser(analyser);
        }
        return analyser;
    }

    /**
     * 通过地图id构建FMNaviAnalyser对象。<br>
     * 若缓存中没有，则会通过该地图构建FMNaviAnalyser对象，并且加入缓存中，以便后面使用。<br>
     * 在缓存管理的FMNaviAnalyser对象不用时，需要调用release()方法。<br>
     *
     * @param id
     *            String 地图mapid
     * @return FMNaviAnalyser对象
     * @throws FileNotFoundException
     *             找不到地图
     * @throws FMObjectException
     *             资源初始化失败
     */
    public static FMNaviAnalyser getFMNaviAnalyserById(String id) throws FileNotFoundException, FMObjectException {
        return getFMNaviAnalyserByPath(FMMapHttpDataManager.getFMMapFilePath(id));
    }

    /**
     * 获取当前FMNaviAnalyser对应的地图ID
     *
     * @return mapId String 地图ID
     */
    public String getMapId() {
        return mapId;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The Java-side lists are cleared on every call, even when the handles are already closed.
        descriptionItems.clear();
        naviResults.clear();
        descriptionBuilder.clear();

        if (routeHandle.get() == 0 || dataHandle.get() == 0) {
            FMLog.i("FMNaviAnalyser#release", "already released...");
            return;
        }
        long hDataOld = dataHandle.get();
        long hRouteOld = routeHandle.get();
        // Both handles are zeroed before closeRC, so a second release hits the early return above
        // and the cache lookup treats this instance as stale.
        dataHandle.set(0);
        routeHandle.set(0);
        JniNavi.closeRC(hDataOld, hRouteOld);
    }

    private int unusedCounter = 0;

    /** 路径分析{@link FMNaviModule}返回结果{@link FMRouteCalcuResult} */
    public int analyzeNavi(int startGroupId, FMMapCoord startPoint, int endGroupId, FMMapCoord endPoint, FMNaviModule naviModule) {
        // Group ids must be 1 or more. The 0 returned for bad input equals ROUTE_PARAM_ERROR, and
        // the earlier results stay in place because the clearing below has not run yet.
        if (startGroupId < 1 || endGroupId < 1) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startGroupId or endGroupId ERROR");
            return 0;
        }
        if (startPoint == null || endPoint == null) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startPoint or endPoint is null");
            return 0;
        }
        // All cached output is reset before the native call so results and descriptions from an
        // earlier route cannot mix with this one.
        naviResults.clear();
        descriptionDataList.clear();
        descriptionBuilt = false;
        descriptionItems.clear();
        // The 0 and false select the default cross-group priority and turn off the to-door option
        // that the FMRouteSetting overload can pass.
        routeResultCode = JniNavi.calcuMixRouteEx(dataHandle.get(), startGroupId, startPoint, endGroupId, endPoint, 0, naviModule.getNaviModule(),
                false);

        // 构建结果，终端点补充点位
        naviResults = buildResultsWithEndpoints(startPoint, endPoint);

        return routeResultCode;
    }

    /**
     * 路径分析,使用路径设置参数 <br>
     */
    public int analyzeNavi(int startGroupId, FMMapCoord startPoint, int endGroupId, FMMapCoord endPoint, FMRouteSetting setting) {
        FMLog.li("FMNaviAnalyser-analyzeNavi-0");
        if (startGroupId < 1 || endGroupId < 1) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startGroupId or endGroupId ERROR");
            return 0;
        }
        if (startPoint == null || endPoint == null) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startPoint or endPoint is null");
            return 0;
        }
        naviResults.clear();
        descriptionDataList.clear();
        descriptionBuilt = false;
        descriptionItems.clear();

        // Priority, algorithm and the to-door flag all come from setting, so a null setting throws
        // here.
        routeResultCode = JniNavi.calcuMixRouteEx(dataHandle.get(), startGroupId, startPoint, endGroupId, endPoint, setting.getRouteCrossGroupPriority(),
                setting.getNaviModule().getNaviModule(), setting.isNaviToDoor());
        // 构建结果
        naviResults = buildResultsWithEndpoints(startPoint, endPoint);
        FMLog.li("FMNaviAnalyser-analyzeNavi-1");
        return routeResultCode;
    }

    /**
     * 路径分析,用 FMNaviResult 后台获得路径
     *
     * @param coords
     *            传入的一组路径结果，每组带有 groupID
     * @return 返回路径分析结果{@link FMRouteCalcuResult}
     */
    public int analyzeNavi(ArrayList<FMNaviResult> coords) {
        // coords must be non-empty, and its first and last entries must hold points, because the
        // endpoints are read from them below.
        naviResults.clear();
        descriptionDataList.clear();
        descriptionBuilt = false;
        descriptionItems.clear();
        routeResultCode = JniNavi.calcuRouteByCoords(dataHandle.get(), coords);

        // 构建结果
        naviResults = buildResultsWithEndpoints(coords.get(0).getPointList().get(0), coords.get(coords.size() - 1).getPointList()
                .get(coords.get(coords.size() - 1).getPointList().size() - 1));
        return routeResultCode;
    }

    /**
     * 设置导航播报语言
     *
     * @param context
     *            上下文
     * @param language
     *            进行语言播报,传入String参数为CH,EN
     * @return true,设置成功
     */
    public boolean setNaviLanguage(Context context, String language) {
        if (descriptionBuilder != null) {
            // Upper-casing lets "en" or "ch" pass. Any other value is logged and returns false
            // without touching the builder.
            String smallLanguage = language.toUpperCase();
            if (!smallLanguage.equals("CH") && !smallLanguage.equals("EN")) {
                FMLog.le("FMNaviAnalyser setNaviLanguage ERROR", "language must equals 'CH' or 'EN'");
                return false;
            } else {
                return descriptionBuilder.setLanguage(context, smallLanguage);
            }
        } else {
            FMLog.le("FMNaviAnalyser ERROR", "FMNaviAnalyser is not init");
        }

        return false;

    }

    /**
     * 返回一组航点结果
     *
     * @return ArrayList<FMNaviResult> 一组航点结果
     */
    public ArrayList<FMNaviResult> getNaviResults() {
        // A shallow copy: callers can add or remove entries without changing the stored route, but
        // the FMNaviResult objects are shared.
        return (ArrayList<FMNaviResult>) naviResults.clone();
    }

    /** 获取分析的结果group id */
    public int[] getNaviGroupIds() {
        // Group ids are read from the engine only after a successful analysis; otherwise null is
        // returned.
        if (routeResultCode == FMRouteCalcuResult.ROUTE_SUCCESS) {
            return JniNavi.getNaviGroups(dataHandle.get());
        }
        FMLog.le("getNaviGroupIds ERROR", "check you analyzeNavi success or failure");
        return null;
    }

    private ArrayList<FMNaviResult> buildResultsWithEndpoints(FMMapCoord startPoint, FMMapCoord endPoint) {
        // On failure this returns naviResults, which the caller cleared just before, so the
        // results stay empty.
        if (routeResultCode != FMRouteCalcuResult.ROUTE_SUCCESS) {
            return naviResults;
        }
        ArrayList<FMNaviResult> results = JniNavi.getNaviResults(dataHandle.get());
        if (results.size() > 0) {
            FMNaviResult first = results.get(0);
            // A first segment with a single point gets a two-point segment on the same group
            // inserted before it, running from startPoint to that point; for example, [P] on group
            // 2 leads to [start, P] on group 2 placed ahead of [P].
            if (first.getPointList().size() == 1) {
                ArrayList<FMMapCoord> firstLine = new ArrayList<FMMapCoord>();
                firstLine.add(startPoint);
                firstLine.add(first.getPointList().get(0));
                results.add(0, new FMNaviResult(first.getGroupId(), 0.02, firstLine));
            }
            FMNaviResult last = results.get(results.size() - 1);
            // The same check on the last segment appends a segment from its single point to
            // endPoint. When the route is one single-point segment, both additions apply to it.
            if (last.getPointList().size() == 1) {
                ArrayList<FMMapCoord> lastLine = new ArrayList<FMMapCoord>();
                lastLine.add(last.getPointList().get(0));
                lastLine.add(endPoint);
                results.add(new FMNaviResult(last.getGroupId(), 0.02, lastLine));
            }

        }
        return results;
    }

    /**
     * 获取分析之后获得的距离
     *
     * @return 路径长度
     */
    public double getSceneRouteLength() {
        // A failed or missing analysis yields 0, the same value a zero-length route would give.
        if (routeResultCode != FMRouteCalcuResult.ROUTE_SUCCESS) {
            FMLog.le("getNaviGroupIds ERROR", "check you analyzeNavi success or failure");
            return 0;
        }
        return JniNavi.getRouteLengthEx(dataHandle.get());
    }

    /**
     * 将点约束到路径上
     *
     * @param groupId
     *            group Id
     * @param inPoint
     *            传入的点
     * @return 约束点 FMMapCoord ，如果约束失败则返回传入的点
     */
    public FMMapCoord pathConstraint(int groupId, FMMapCoord inPoint) {
        // outPoint is passed to the engine as an output slot. The returned coordinate is used, and
        // inPoint is returned unchanged when the engine gives null.
        FMMapCoord outPoint = new FMMapCoord();
        FMMapCoord outConstraint = JniNavi.pathConstraint(routeHandle.get(), groupId, outPoint, inPoint);

        if (outConstraint == null) {
            outConstraint = inPoint;
        }
        return outConstraint;
    }

    /**
     * 显示路径的全局信息。<br>
     *
     * @param map
     *            FMMap对象
     * @param key
     *            路径key
     * @param lineLayer
     *            需要显示到的FMLineLayer
     * @param color
     *            路径颜色
     */
    public void showAllPath(final FMMap map, final String key, final FMLineLayer lineLayer, final int color) {
        // A null map returns silently with nothing drawn.
        if (null == map) {
            return;
        }

        // 批量执行渲染
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                // The native draw runs on the GL thread through the batch queue, while updateMap
                // is requested from the calling thread.
                JniNavi.showAllPath(map.getViewHandle(), key, lineLayer.getLayerHandle(), color);
            }
        });
        map.updateMap();
    }

    /**
     * 规约点 <br>
     *
     * @param groupId
     *            int groupid
     * @param inCoords
     *            ArrayList<FMMapCoord> *数据和输入点
     * @param curPos
     *            FMMapCoord *当前输入点
     * @param curDir
     *            FMMapCoord *当前方向
     * @return 规约结果
     */
    public double[] naviConstraint(int groupId, ArrayList<FMMapCoord> inCoords, FMMapCoord curPos, FMMapCoord curDir) {
        // Uses the route handle, and the engine's array is returned unchanged.
        return JniNavi.naviConstraint(routeHandle.get(), inCoords, groupId, curPos, curDir);
    }

    /**
     * 获取导航播报文字
     *
     * @return 返回获取导航的指令
     */
    public ArrayList<String> getNaviDescription() {
        // Without a route, an empty list is returned and the builder is not touched.
        if (naviResults.isEmpty()) {
            return new ArrayList<String>(0);
        }
        // The builder is given the current segments once per analysis, since analyzeNavi resets
        // descriptionBuilt.
        if (descriptionBuilt == false) {
            descriptionBuilder.setNaviResults(naviResults);
            descriptionBuilt = true;
        }
        // Items are built once and reused until an analysis clears them. This path does not
        // compare the builder's language, whereas getNaviDescriptionData rebuilds the items when
        // it changes.
        if (descriptionItems.isEmpty()) {
            descriptionItems = descriptionBuilder.buildGuideItems();
        }
        ArrayList<String> description = new ArrayList<String>(descriptionItems.size());
        for (NaviGuideItem item : descriptionItems) {
            description.add(item.getText());
        }
        return description;
    }

    /**
     * 获取导航播报信息
     *
     * @return FMNaviDescriptionData的一组播报数据
     */
    public ArrayList<FMNaviDescriptionData> getNaviDescriptionData() {
        if (naviResults.isEmpty()) {
            return new ArrayList<FMNaviDescriptionData>(0);
        }
        if (descriptionBuilt == false) {
            descriptionBuilder.setNaviResults(naviResults);
            descriptionBuilt = true;
        }
        // Rebuilds when nothing is cached or when the builder's language differs from
        // lastLanguage, so a setNaviLanguage call takes effect here; this also refreshes the
        // descriptionItems read by getNaviDescription.
        if (descriptionDataList.isEmpty() || descriptionItems.isEmpty() || !descriptionBuilder.getLanguage().equals(descriptionBuilder.lastLanguage)) {
            descriptionItems = descriptionBuilder.buildGuideItems();
            descriptionDataList.clear();
            FMNaviDescriptionData item;
            for (NaviGuideItem naviGuideItem : descriptionItems) {
                item = new FMNaviDescriptionData();
                item.groupId = naviGuideItem.groupId;
                item.startCoord = naviGuideItem.startCoord;
                item.action = naviGuideItem.action;
                item.targetGroupId = naviGuideItem.targetGroupId;
                item.endCoord = naviGuideItem.endCoord;
                item.facilityName = naviGuideItem.facilityName;
                item.distance = naviGuideItem.distance;
                descriptionDataList.add(item);
            }
        }

        // The internal list itself is returned, so a later rebuild clears and refills the same
        // list a caller may hold.
        return descriptionDataList;
    }

}

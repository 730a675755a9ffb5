/*
 * Opens a native search resource for one map file and runs searches against it, turning each
 * native result row into an FMSearchResult. The factory methods turn a map, id or path into a file
 * path and call the constructor, which obtains a native handle. getFMSearchAnalyserByPath also
 * reuses or replaces an entry in the process-wide FMSearchAnalyserCache, keyed by map id.
 * executeFMSearchRequest picks a native query from the request's table and concrete class, runs it
 * once per group id for most request types, and passes every row through toSearchResults. Each
 * query reads the shared handle at call time, and release zeroes the handle and closes the native
 * resource.
 */
package com.norbetor.android.analysis.search;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByIdRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByKeywordRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByPolygonRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByTypeRequest;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByCircleRequest;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByTypeRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByCircleRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByIdRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByKeywordRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByTypeRequest;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.FMLableField;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 地图地点搜索解析器
 * <p>用于解析地图中各个数据的搜索</p>
 * <p>可以根据不同的搜索条件获取指定 FMMap 中的POI数据，详细查看{@link com.norbetor.android.analysis.search.FMSearchResult}</p>
 */
public class FMSearchAnalyser {

    /**
     * Holds the native handle returned by initRC; zero means it was never opened or has been
     * released. Because it is atomic, release can take and clear it in one step, so only one
     * caller passes a given handle to closeRC.
     */
    private AtomicLong dbHandle = new AtomicLong(0);
    /**
     * Set once in the constructor from the map path. FMSearchAnalyserCache.cacheAnalyser uses it
     * as the cache key, so two paths that yield the same id share one cache slot.
     */
    private String mapId = "";

    /**
     * 初始化搜索解析器
     * @param mapPath 地图路径
     * @throws FMObjectException 对象异常
     */
    FMSearchAnalyser(String mapPath) throws FMObjectException {
        // 打开 database
        dbHandle.set(JniSearch.initRC(mapPath, FMMapSDK.getSDKKey(), FMMapSDK.getSha1Value() + FMMapSDK.getPackageName(), 1));
        // initRC receives the path, the SDK key, the signature SHA-1 joined directly to the
        // package name, and a decode flag of 1. A zero return is its failure signal, so
        // construction never yields an analyser whose handle starts at zero.
        if (dbHandle.get() == 0) {
            throw new FMObjectException(FMSearchAnalyser.class, "fail to initialise the resource...");
        }
        // The id comes from FMFileUtils.getFMapId, the same call getFMSearchAnalyserByPath uses
        // for its cache lookup, so stored keys and lookups match.
        mapId = FMFileUtils.getFMapId(mapPath);
    }

    /**
     * 创建地点解析器的静态方法
     * @param map 待搜索的地图
     * @return 地点解析器
     * @throws FMObjectException 地图移除异常
     */
    public static FMSearchAnalyser init(FMMap map) throws FMObjectException {
        // Uses the map's current path without checking that the file exists and without touching
        // the cache, so each call opens a new native handle that the caller must release.
        return new FMSearchAnalyser(map.getCurrentMapPath());
    }

    /**
     * 创建地点解析器的静态方法
     * @param mapId 要解析的地图 ID
     * @return 地点解析器
     * @throws FileNotFoundException 文件未能找到异常
     * @throws FMObjectException     地图移除异常
     * @see #initByPath(String)
     */
    public static FMSearchAnalyser initById(String mapId) throws FileNotFoundException, FMObjectException {
        // Resolves the id to a local file path through FMMapHttpDataManager. The existence check
        // and construction happen in initByPath, with no caching.
        return initByPath(FMMapHttpDataManager.getFMMapFilePath(mapId));
    }

    /**
     * 创建地点解析器的静态方法
     * @param mapPath 要解析的地图路径
     * @return 地点解析器
     * @throws FileNotFoundException 文件未能找到异常
     * @throws FMObjectException     地图移除异常
     */
    public static FMSearchAnalyser initByPath(String mapPath) throws FileNotFoundException, FMObjectException {
        File inputFile = new File(mapPath);
        // Checking first makes a missing file surface as FileNotFoundException rather than as the
        // FMObjectException for a zero handle.
        if (!inputFile.exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        return new FMSearchAnalyser(mapPath);
    }

    /**
     * 根据 mapPath 获取地点解析器
     * <p>加入缓存策略，如果当前已经进行创建过对应 mapPath 的地点解析器，则在这里会将已经创建的地点解析器返回</p>
     * @param mapPath 地图路径
     * @return 地点解析器
     * @throws FileNotFoundException 文件未能找到异常
     * @throws FMObjectException     地图移除异常
     */
    public static FMSearchAnalyser getFMSearchAnalyserByPath(String mapPath) throws FileNotFoundException, FMObjectException {
        File inputFile = new File(mapPath);
        if (!inputFile.exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        // The lookup uses the map id derived from the path, not the path string itself.
        FMSearchAnalyser result = FMSearchAnalyserCache.getFMSearchAnalyserCache().get(FMFileUtils.getFMapId(mapPath));
        // A cached analyser that has been released has a zero handle, so it is replaced by a
        // freshly opened one rather than returned.
        if (result == null || result.dbHandle.get() == 0) {
            result = new FMSearchAnalyser(mapPath);
            // Stores the new analyser under the same map id, overwriting any stale entry.
            FMSearchAnalyserCache.getFMSearchAnalyserCache().cacheAnalyser(result);
        }

        return result;
    }

    /**
     * 根据 mapId 获取地点解析器
     * <p>加入缓存策略，如果当前已经进行创建过对应 mapId 的地点解析器，则在这里会将已经创建的地点解析器返回</p>
     * @param mapId 要获取的地图 ID
     * @return 地点解析器
     * @throws FileNotFoundException 文件未能找到异常
     * @throws FMObjectException     地图移除异常
     */
    public static FMSearchAnalyser getFMSearchAnalyserById(String mapId) throws FileNotFoundException, FMObjectException {
        // The cache key is then derived from the resolved path, not from the id argument.
        return getFMSearchAnalyserByPath(FMMapHttpDataManager.getFMMapFilePath(mapId));
    }

    /**
     * 调用 {@link FMSearchRequest#getTable()} 方法，获取需要解析的Table
     * @param request 要请求的Request
     * @return 搜索结果集合
     * @see FMSearchResult
     */
    public ArrayList<FMSearchResult> executeFMSearchRequest(FMSearchRequest request) {
        ArrayList<FMSearchResult> result = new ArrayList<>();
        FMSearchAnalysisTable table = request.getTable();
        // A request that names no table cannot be dispatched, so it fails with IllegalAccessError
        // before any native call.
        if (table == FMSearchAnalysisTable.NONE) {
            throw new IllegalAccessError("executeFMSearchRequest：there's no table to analyze!");
        }

        // Dispatch has two levels: the table picks the case, then the request's concrete class
        // picks the native query. A class that matches no branch in its case leaves the list
        // empty.
        switch (table) {
            case FMMODEL:
                if (request instanceof FMSearchModelByIdRequest) {
                    // 根据Id解析
                    FMSearchModelByIdRequest req = (FMSearchModelByIdRequest) request;
                    int[] gids = req.getGroupIds();
                    // Each group id runs its own native query, and rows are appended in group
                    // order; an empty id array yields an empty list. For example, ids {1, 2} with
                    // 3 and 2 matching rows give 5 results, the first 3 tagged with groupId 1.
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMMODEL, JniSearch.analyzeModelByFid(this.dbHandle.get(), gid, req.getFID())));
                    }
                } else if (request instanceof FMSearchModelByTypeRequest) {
                    // 根据类型解析
                    FMSearchModelByTypeRequest req = (FMSearchModelByTypeRequest) request;
                    int[] gids = req.getGroupIds();
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMMODEL, JniSearch.analyzeModelType(this.dbHandle.get(), gid, req.getType())));
                    }
                } else if (request instanceof FMSearchModelByKeywordRequest) {
                    // 根据Keyword解析
                    FMLog.li("FMSearchAnalyser-executeFMSearchRequest-0");
                    FMSearchModelByKeywordRequest req = (FMSearchModelByKeywordRequest) request;
                    // NAME 模式只根据 name 字段解析，否则根据所有字段解析
                    if (req.getLableField().getMode() == FMLableField.NAME.getMode()) {
                        int[] gids = req.getGroupIds();
                        for (int gid : gids) {
                            result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMMODEL, JniSearch.analyzeModelByKeyword(this.dbHandle.get(), gid, req.getKeyword(), req.isIgnoreCase(), false)));
                        }
                    } else {
                        int[] gids = req.getGroupIds();
                        for (int gid : gids) {
                            result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMMODEL, JniSearch.analyzeModelByKeyword(this.dbHandle.get(), gid, req.getKeyword(), req.isIgnoreCase(), true)));
                        }
                    }
                    FMLog.li("FMSearchAnalyser-executeFMSearchRequest-1");
                } else if (request instanceof FMSearchModelByCircleRequest) {
                    // 根据半径解析
                    FMSearchModelByCircleRequest circleRequest = (FMSearchModelByCircleRequest) request;
                    // A circle search takes a single group id, so the list is replaced by that one
                    // conversion instead of being accumulated.
                    result = toSearchResults(circleRequest.getGroupId(), FMSearchAnalysisTable.FMMODEL, JniSearch.analyzeModelByCircle(dbHandle.get(), circleRequest.getGroupId(), circleRequest.getCenterCoord(), circleRequest.getRadius()));
                }
                break;
            case FMFACILITY:
                if (request instanceof FMSearchFacilityByTypeRequest) {
                    // 根据Type解析
                    FMSearchFacilityByTypeRequest req = (FMSearchFacilityByTypeRequest) request;
                    int[] gids = req.getGroupIds();
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMFACILITY, JniSearch.analyzeFacilityByType(this.dbHandle.get(), gid, req.getType())));
                    }
                } else if (request instanceof FMSearchFacilityByCircleRequest) {
                    // 根据半径解析
                    FMSearchFacilityByCircleRequest req = (FMSearchFacilityByCircleRequest) request;
                    // As with models, the circle search uses one group id and one native call.
                    result = toSearchResults(req.getGroupId(), FMSearchAnalysisTable.FMFACILITY, JniSearch.analyzeFacilityByCircle(dbHandle.get(), req.getGroupId(), req.getCenterCoord(), req.getRadius()));
                }
                break;
            case FMEXTERNALMODEL:
                if (request instanceof FMSearchExternalModelByIdRequest) {
                    // 根据Id解析
                    FMSearchExternalModelByIdRequest extR = (FMSearchExternalModelByIdRequest) request;
                    int[] gids = extR.getGroupIds();
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMEXTERNALMODEL, JniSearch.analyzeExternalModelByFID(this.dbHandle.get(), gid, extR.getFid())));
                    }
                } else if (request instanceof FMSearchExternalModelByTypeRequest) {
                    // 根据类型解析
                    FMSearchExternalModelByTypeRequest extR = (FMSearchExternalModelByTypeRequest) request;
                    int[] gids = extR.getGroupIds();
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMEXTERNALMODEL, JniSearch.analyzeExternalModelByType(this.dbHandle.get(), gid, extR.getType())));
                    }
                } else if (request instanceof FMSearchExternalModelByKeywordRequest) {
                    // 根据关键字解析
                    FMSearchExternalModelByKeywordRequest extR = (FMSearchExternalModelByKeywordRequest) request;
                    int[] gids = extR.getGroupIds();
                    for (int gid : gids) {
                        result.addAll(toSearchResults(gid, FMSearchAnalysisTable.FMEXTERNALMODEL, JniSearch.analyzeExternalModelByKeyword(this.dbHandle.get(), gid, extR.getKeyword())));
                    }
                } else if (request instanceof FMSearchExternalModelByPolygonRequest) {
                    FMSearchExternalModelByPolygonRequest externalRequest = (FMSearchExternalModelByPolygonRequest) request;
                    // 根据多边形解析
                    if (externalRequest.getPoints().size() < 3) {
                        FMLog.le("FMSearchExternalModelByPolygonRequest ERROR", "points size at least 3");
                        break;
                    }
                    result = toSearchResults(externalRequest.getGroupId(), FMSearchAnalysisTable.FMEXTERNALMODEL, JniSearch.queryExternalModelInfoByPolygon(dbHandle.get(), externalRequest.getGroupId(), externalRequest.getPoints()));
                }
            // The external-model case has no break of its own. Control falls into default, which
            // only breaks, so the result is unchanged.
            default:
                break;
        }

        // Never null: every path either keeps the initial empty list or takes a new list from
        // toSearchResults.
        return result;
    }

    /**
     * 第一次创建的地图 ID
     * @return 地图 ID
     */
    public String getMapId() {
        // Set in the constructor and not changed afterwards, so it stays readable after release.
        return this.mapId;
    }

    /**
     * 获取当前的数据库 Handle 对象
     * <p>该地图解析器对应的数据库指针，释放之后为 0</p>
     * @return 数据库指针
     */
    public long getDBHandle() {
        // Returns the live value, so callers see 0 once release has run.
        return this.dbHandle.get();
    }

    /**
     * 释放该地图地点解析器的相关资源
     */
    public void release() {
        FMLog.li("FMSearch_release-0");
        // Fast path for an analyser that is already released, skipping the atomic swap.
        if (dbHandle.get() == 0) {
            FMLog.i("FMSearchAnalyser#release", "already released...");
            return;
        }

        // The swap and the check happen in one atomic step. If two threads pass the first check,
        // only the one that receives the nonzero value reaches closeRC, so a handle is closed at
        // most once.
        long handle = dbHandle.getAndSet(0);
        if (handle == 0) {
            FMLog.i("FMSearchAnalyser#release", "already released...");
            return;
        }
        // Closes the value taken from the swap, since the field is already zero. The analyser
        // stays in FMSearchAnalyserCache, and getFMSearchAnalyserByPath replaces it on the next
        // lookup because of the zero handle.
        JniSearch.closeRC(handle);
        FMLog.li("FMSearch_release--1");
    }

    /**
     * 将返回的集合转换为 FMSearchResult 对象
     * @param gid       分类 ID
     * @param table     解析的表对象
     * @param resultSet 对应的搜索结果集合
     * @return 封装之后的 FMSearchResult 对象
     */
    private ArrayList<FMSearchResult> toSearchResults(int gid, FMSearchAnalysisTable table, ArrayList<HashMap<Object, Object>> resultSet) {
        ArrayList<FMSearchResult> convertResults = new ArrayList<FMSearchResult>();
        // Each native row becomes one FMSearchResult, and an empty row list gives an empty result
        // list.
        for (HashMap<Object, Object> result : resultSet) {
            // Modifies the native map itself, putting the group id under key groupId and
            // overwriting any value already there, so callers can tell which group a row came
            // from.
            result.put("groupId", gid);
            FMSearchResult searchResult = new FMSearchResult();
            searchResult.setResultTable(table);
            // addData copies the entries, so the result keeps its own map apart from the native
            // one.
            searchResult.addData(result);

            convertResults.add(searchResult);
        }
        return convertResults;
    }

    /**
     * 根据分类 ID 和模型 ID 获取对应的地图坐标
     * @param groupId 模型分类 ID
     * @param modelId 模型 ID
     * @return 返回地图坐标信息
     * @see FMMapCoord
     */
    public FMMapCoord getModelCoord(int groupId, int modelId) {
        // Reads the handle on each call. The model, facility and external-model coordinate lookups
        // differ only in which native function they call.
        return JniSearch.getModelCoord(dbHandle.get(), groupId, modelId);
    }

    /**
     * 根据分类 ID 和设备设施 ID 获取对应的地图坐标
     * @param groupId    设施分类 ID
     * @param facilityId 设施对象 ID
     * @return 返回地图坐标信息
     * @see FMMapCoord
     */
    public FMMapCoord getFacilityCoord(int groupId, int facilityId) {
        return JniSearch.getFacilityCoord(dbHandle.get(), groupId, facilityId);
    }

    /**
     * 获取指定分类 ID 组中对应的外部模型坐标
     * @param groupId         模型分类 ID
     * @param externalModelID 外部模型 ID
     * @return 返回地图坐标信息
     * @see FMMapCoord
     */
    public FMMapCoord getExternalModelCoord(int groupId, int externalModelID) {
        return JniSearch.getExternalModelCoord(this.dbHandle.get(), groupId, externalModelID);
    }

    /**
     * 获取指定模型分类 ID 下的所有可模型
     * @param groupIds 分类 ID
     * @return {@link FMSearchResult} 集合
     */
    public ArrayList<FMSearchResult> getModels(int groupIds) {
        // Despite its name, the parameter is one group id. Every model in that group is converted
        // like search rows, so each result also carries groupId.
        return toSearchResults(groupIds, FMSearchAnalysisTable.FMMODEL, JniSearch.getAllModel(this.dbHandle.get(), groupIds));
    }

    /**
     * 获取指定设施分类 ID 下的所有可设施
     * @param groupId 分类 ID
     * @return {@link FMSearchResult} 集合
     */
    public ArrayList<FMSearchResult> getFacilities(int groupId) {
        return toSearchResults(groupId, FMSearchAnalysisTable.FMFACILITY, JniSearch.getAllFacility(this.dbHandle.get(), groupId));
    }

    /**
     * 获取指定外部模型分类 ID 下所有外部模型
     * @param groupId 分类 ID
     * @return {@link FMSearchResult} 集合
     */
    public ArrayList<FMSearchResult> getExternalModel(int groupId) {
        return toSearchResults(groupId, FMSearchAnalysisTable.FMEXTERNALMODEL, JniSearch.getAllExternalModel(this.dbHandle.get(), groupId));
    }


    /**
     * 根据分类ID获取分类名称
     * @param groupId 分类 ID
     * @return 分类名称
     */
    public String getGroupName(int groupId) {
        return JniSearch.queryGroupName(dbHandle.get(), groupId);
    }


    /**
     * 层是否包含NaviData数据
     * @param floorId 楼层 ID
     * @return TRUE: 包含，FALSE：不包含
     */
    public boolean isContainsNaviDataByFloorId(int floorId) {
        // floorId goes to the native query unchanged; the answer comes entirely from the map data
        // behind the handle.
        return JniSearch.queryNaviData(dbHandle.get(), floorId);
    }

}

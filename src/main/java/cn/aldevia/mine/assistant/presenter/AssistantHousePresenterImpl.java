/*
 * Loads each level of a project's house tree (areas, buildings, units, floors, houses) from the
 * estate API and passes it to the view. Every level except houses goes through applyZipWith, which
 * zips the list with two count requests (status 0 and 1). InstallStatusCalculateFunction then
 * converts the list and attaches those counts by node id. Area counts also roll up to ancestor
 * areas, and the area list is zipped with the project's buildings. Each callback checks
 * isViewValid() before touching the view and shows the error description on failure.
 */
package cn.aldevia.mine.assistant.presenter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.BaseListResponse;
import cn.aldevia.api.model.BasePageListResponse;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.HouseArea;
import cn.aldevia.estate.api.models.houseapi.HouseInstallerCount;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetBuildings;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetFloors;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetInstallerHouseCount;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUnits;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouseCount;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouses;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.api.converter.House2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseArea2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseBuilding2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseFloor2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseUnit2LevelContactEntityConverter;
import cn.aldevia.mine.house.contract.SelectFinalHouseContract;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssistantHousePresenterImpl extends BasePresenter<SelectFinalHouseContract.View> implements SelectFinalHouseContract.Presenter {
    /**
     * These names serve as request query keys. They also select, in InstallStatusCalculateFunction
     * and sortInstallHouseCount, which converter and which count id column to use.
     */
    private static final String FIELD_PROJECT_ID = "project_id";
    private static final String FIELD_AREA_ID = "area_id";
    private static final String FIELD_BUILDING_ID = "building_id";
    private static final String FIELD_HOUSE_ID = "house_id";
    private static final String FIELD_UNIT_ID = "unit_id";
    private static final String FIELD_FLOOR_ID = "floor_id";
    private static final String FIELD_STATUS = "status";

    public AssistantHousePresenterImpl(SelectFinalHouseContract.View view) {
        super(view);
    }

    /**
     * Areas carry counts rolled up from their child areas. The building list for the whole project
     * is fetched alongside and appended after the areas.
     */
    @Override
    public void getAreaList(String projectId) {
        RequestHouseGetAreas request = new RequestHouseGetAreas();
        request.withQuery(IQuery.Equal.class, FIELD_PROJECT_ID, projectId)
                .withLimit(1000);

        Observable<List<BusinessContactEntity>> getAreas = EstateApiRepository.getInstance().postHouseGetAreas(request).compose(applyZipWith(FIELD_AREA_ID));

        // zipWith waits for both pipelines to emit; an error from either ends the stream and
        // reaches the observer's failure path, so nothing is shown.
        getAreas
                .zipWith(createGetAreaBuildingList(projectId, null),
                        new BiFunction<List<BusinessContactEntity>, List<BusinessContactEntity>, List<BusinessContactEntity>>() {
                            @Override
                            public List<BusinessContactEntity> apply(List<BusinessContactEntity> getAreas, List<BusinessContactEntity> getBuildings) throws Exception {
                                // Mutates and returns the area list, so the view gets areas first
                                // and buildings after them in one list.
                                if (!CommonUtil.isCollectionEmpty(getBuildings)) {
                                    getAreas.addAll(getBuildings);
                                }
                                return getAreas;
                            }
                        }).subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> viewTypeList) {
                // The view may be gone when the response arrives, so it is checked before each
                // call.
                if (isViewValid()) {
                    getView().showAreaList(viewTypeList);
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }

    /**
     * Shares createGetAreaBuildingList with getAreaList, here narrowed to one area.
     */
    @Override
    public void getBuildingList(String projectId, String areaId) {
        createGetAreaBuildingList(projectId, areaId).subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> viewTypeList) {
                if (isViewValid()) {
                    getView().showBuildingList(viewTypeList);
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }

    /**
     * Units of one building, each carrying counts keyed by unit_id.
     */
    @Override
    public void getUnitList(String buildingId) {
        RequestHouseGetUnits request = new RequestHouseGetUnits();
        request.withQuery(IQuery.Equal.class, FIELD_BUILDING_ID, buildingId)
                .withLimit(1000);
        EstateApiRepository.getInstance().postHouseGetUnits(request).compose(applyZipWith(FIELD_UNIT_ID)).subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> viewTypeList) {
                if (isViewValid()) {
                    getView().showUnitList(viewTypeList);
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }

    /**
     * parentId is matched as a unit id when containUnitId is true, otherwise as a building id.
     */
    @Override
    public void getFloorList(String parentId, boolean containUnitId) {
        RequestHouseGetFloors request = new RequestHouseGetFloors();
        String floorBaseId = containUnitId ? FIELD_UNIT_ID : FIELD_BUILDING_ID;
        request.withQuery(IQuery.Equal.class, floorBaseId, parentId)
                .withLimit(1000);
        EstateApiRepository.getInstance().postHouseGetFloors(request).compose(applyZipWith(FIELD_FLOOR_ID)).subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> viewTypeList) {
                if (isViewValid()) {
                    getView().showFloorList(viewTypeList);
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }

    @Override
    public void getHouseList(String parentId, boolean containFloorId) {
        RequestHouseGetHouses request = new RequestHouseGetHouses();
        // containFloorId true filters houses by floor_id; false filters them by unit_id.
        String floorBaseId = containFloorId ? FIELD_FLOOR_ID : FIELD_UNIT_ID;
        request.withQuery(IQuery.Equal.class, floorBaseId, parentId)
                .withLimit(1000);
        // Houses skip the count zip. The installer-houses response is converted straight to
        // entities, and its data is read as a BaseListResponse rather than a paged list.
        EstateApiRepository.getInstance().postHouseAssistantGetInstallerHouses(request).map(new Function<ResponseHouseGetInstallerHouses, List<BusinessContactEntity>>() {
            @Override
            public List<BusinessContactEntity> apply(ResponseHouseGetInstallerHouses response) throws Exception {
                return EntityConverter.getConverter(House2LevelContactEntityConverter.class)
                        .convertList(((BaseListResponse) response.data).list);
            }
        }).subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
            @Override
            public void onSuccess(List<BusinessContactEntity> viewTypeList) {
                if (isViewValid()) {
                    getView().showHouseList(viewTypeList);
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }


    /**
     * Filters buildings by project and area; getAreaList passes a null areaId here.
     */
    private Observable<List<BusinessContactEntity>> createGetAreaBuildingList(String projectId, String areaId) {
        RequestHouseGetBuildings request = new RequestHouseGetBuildings();
        request.withQuery(IQuery.Equal.class, FIELD_PROJECT_ID, projectId)
                .withQuery(IQuery.Equal.class, FIELD_AREA_ID, areaId)
                .withLimit(1000);

        return EstateApiRepository.getInstance().postHouseGetBuildings(request).compose(applyZipWith(FIELD_BUILDING_ID));
    }


    /**
     * Turns a zipped pair into entities with counts set. The pair is a list response plus a count
     * map keyed 0 for uninstalled and 1 for installing. field picks the converter and which id of
     * each count row to key on.
     */
    private class InstallStatusCalculateFunction implements BiFunction<Object, Map<Integer, ResponseHouseGetInstallerHouseCount>, List<BusinessContactEntity>> {
        private String field;

        InstallStatusCalculateFunction(String field) {
            this.field = field;
        }

        @Override
        public List<BusinessContactEntity> apply(Object listResponse, Map<Integer, ResponseHouseGetInstallerHouseCount> responseHouseGetInstallerHouseCountMap) throws Exception {
            Class converterClass = null;

            switch (field) {
                case FIELD_PROJECT_ID:
                    break;
                case FIELD_AREA_ID:
                    converterClass = HouseArea2LevelContactEntityConverter.class;
                    break;
                case FIELD_BUILDING_ID:
                    converterClass = HouseBuilding2LevelContactEntityConverter.class;
                    break;
                case FIELD_HOUSE_ID:
                    converterClass = House2LevelContactEntityConverter.class;
                    break;
                case FIELD_UNIT_ID:
                    converterClass = HouseUnit2LevelContactEntityConverter.class;
                    break;
                case FIELD_FLOOR_ID:
                    converterClass = HouseFloor2LevelContactEntityConverter.class;
                    break;
            }

            // Expects a BaseStatusResponse whose data is a paged list; any other shape throws a
            // ClassCastException inside the stream.
            BasePageListResponse entities = (BasePageListResponse) ((BaseStatusResponse) listResponse).data;

            List<BusinessContactEntity> entityList = EntityConverter.getConverter(converterClass).convertList(entities.list);

            // A missing key, as when only key 0 is present, gives null here, and
            // sortInstallHouseCount turns that into an empty map.
            Map<String, Double> uninstallHouseCountMap = sortInstallHouseCount(field, responseHouseGetInstallerHouseCountMap.get(0));
            Map<String, Double> installingHouseCountMap = sortInstallHouseCount(field, responseHouseGetInstallerHouseCountMap.get(1));

            // Only areas link to parents within one response, so only they roll counts up. Both
            // maps are updated in place before being applied below.
            if (TextUtils.equals(field, FIELD_AREA_ID)) {
                if (!CommonUtil.isMapEmpty(uninstallHouseCountMap)) {
                    calculateAreaUninstallNum((ResponseHouseGetAreas) listResponse, uninstallHouseCountMap);
                }
                if (!CommonUtil.isMapEmpty(installingHouseCountMap)) {
                    calculateAreaUninstallNum((ResponseHouseGetAreas) listResponse, installingHouseCountMap);
                }
            }

            // Counts are matched by entity id, including nested children.
            setEntityUninstallNum(entityList, uninstallHouseCountMap, installingHouseCountMap);

            return entityList;
        }
    }


    /**
     * Runs the list request and the two count requests as one zipped stream, producing converted
     * entities with counts.
     */
    private ObservableTransformer<Object, List<BusinessContactEntity>> applyZipWith(String field) {
        return new ObservableTransformer<Object, List<BusinessContactEntity>>() {
            @Override
            public ObservableSource<List<BusinessContactEntity>> apply(Observable<Object> upstream) {
                return upstream.zipWith(createHouseGetInstallStatusObservable(field), new InstallStatusCalculateFunction(field));
            }
        };
    }

    /**
     * Like applyZipWith, but with one count request made without status arguments and stored under
     * key 0 only. Key 1 is absent, so installing counts come out empty.
     */
    private ObservableTransformer<Object, List<BusinessContactEntity>> applyZipWithIncompletedInstall(String field) {
        return new ObservableTransformer<Object, List<BusinessContactEntity>>() {
            @Override
            public ObservableSource<List<BusinessContactEntity>> apply(Observable<Object> upstream) {
                return upstream.zipWith(createHouseGetInstallerHouseCount(field).map(new Function<ResponseHouseGetInstallerHouseCount, Map<Integer, ResponseHouseGetInstallerHouseCount>>() {
                    @Override
                    public Map<Integer, ResponseHouseGetInstallerHouseCount> apply(ResponseHouseGetInstallerHouseCount uninstalled) throws Exception {
                        Map<Integer, ResponseHouseGetInstallerHouseCount> map = new HashMap<>();
                        map.put(0, uninstalled);
                        return map;
                    }
                }), new InstallStatusCalculateFunction(field));
            }
        };
    }

    /**
     * Two count requests, for status 0 and status 1, combined into a map keyed by the same
     * numbers. InstallStatusCalculateFunction reads key 0 as uninstalled and key 1 as installing.
     */
    private Observable<Map<Integer, ResponseHouseGetInstallerHouseCount>> createHouseGetInstallStatusObservable(String field) {
        Observable<ResponseHouseGetInstallerHouseCount> uninstall = createHouseGetInstallerHouseCount(field, 0);
        Observable<ResponseHouseGetInstallerHouseCount> installing = createHouseGetInstallerHouseCount(field, 1);
        return uninstall.zipWith(installing, new BiFunction<ResponseHouseGetInstallerHouseCount, ResponseHouseGetInstallerHouseCount, Map<Integer, ResponseHouseGetInstallerHouseCount>>() {
            @Override
            public Map<Integer, ResponseHouseGetInstallerHouseCount> apply(ResponseHouseGetInstallerHouseCount uninstalled, ResponseHouseGetInstallerHouseCount installed) throws Exception {
                Map<Integer, ResponseHouseGetInstallerHouseCount> map = new HashMap<>();
                map.put(0, uninstalled);
                map.put(1, installed);
                return map;
            }
        });
    }


    private Observable<ResponseHouseGetInstallerHouseCount> createHouseGetInstallerHouseCount(String field, int... from) {
        // A call with no status arguments gets an empty array, not null, so the {0, 1} fallback
        // only applies when null is passed explicitly.
        int[] statusArray = from != null ? from : new int[]{0, 1};

        RequestHouseGetInstallerHouseCount request = new RequestHouseGetInstallerHouseCount();
        // The field name goes into the request as filed; sortInstallHouseCount later reads the
        // matching id from each returned row.
        request.filed = field;
        request.withQuery(IQuery.In.class, FIELD_STATUS, statusArray);

        return EstateApiRepository.getInstance().postHouseAssistantGetInstallerHouseCount(request);
    }

    /**
     * 把每个区域的数量累加到其父级区域上
     * si 表示 subItem
     */
    private void calculateAreaUninstallNum(ResponseHouseGetAreas areas, Map<String, Double> sortHouseCountMap) {
        // Each area's own count is added to every ancestor up the chain, so the result does not
        // depend on the order the server returns.
        Map<String, Double> ownCountMap = new HashMap<>(sortHouseCountMap);
        // Maps each area id to its parent id so the chain can be walked upward without depending
        // on list order.
        Map<Object, String> parentIdMap = new HashMap<>();
        Iterator parentIterator = ((BasePageListResponse) areas.data).list.iterator();
        while (parentIterator.hasNext()) {
            HouseArea area = (HouseArea) parentIterator.next();
            parentIdMap.put(area.id, area.parentId);
        }
        Iterator iterator = ((BasePageListResponse) areas.data).list.iterator();
        while (iterator.hasNext()) {
            HouseArea area = (HouseArea) iterator.next();
            Double siParentCount; //siParentCount 表示 sub parent
            Double siCount; //siCount 表示 sub 当前值的 value
            // Reading from the copy gives the area's own count, never a total already rolled up
            // from its children, so nothing is counted twice.
            siCount = ownCountMap.get(area.id);
            siCount = siCount == null ? 0 : siCount;
            String parentId = area.parentId;
            // Example: A is a root, B is under A, C is under B, with counts B=1 and C=2. B adds 1
            // to A; C adds 2 to B and to A, giving A=3, B=3, C=2. Each walk also writes a last
            // entry under the root's own parentId, which can be null.
            while (true) {
                siParentCount = sortHouseCountMap.get(parentId);
                siParentCount = siParentCount == null ? 0 : siParentCount;
                sortHouseCountMap.put(parentId, (siParentCount + siCount));
                // The walk stops at a null parent or at a parent id not present in this response.
                if (parentId == null || !parentIdMap.containsKey(parentId)) {
                    break;
                }
                parentId = parentIdMap.get(parentId);
            }
        }
    }


    /*
     * 按 field 把安装数量整理成 id -> 数量
     */
    private Map<String, Double> sortInstallHouseCount(String field, ResponseHouseGetInstallerHouseCount houseCount) {
        // Each count row is keyed by the id column that field names, and a repeated id keeps the
        // last row's count. project_id and house_id add nothing, leaving the map empty.
        HashMap<String, Double> map = new HashMap<>();
        // A null response, such as the absent key 1 from applyZipWithIncompletedInstall, gives an
        // empty map.
        if (houseCount != null) {
            // data is read as a list of HouseInstallerCount through an unchecked cast.
            Iterator<HouseInstallerCount> iterator = ((List<HouseInstallerCount>) (List) houseCount.data).iterator();
            while (iterator.hasNext()) {
                HouseInstallerCount uninstall = iterator.next();
                switch (field) {
                    case FIELD_PROJECT_ID:
                        break;
                    case FIELD_AREA_ID:
                        map.put(uninstall.areaId, uninstall.count);
                        break;
                    case FIELD_BUILDING_ID:
                        map.put(uninstall.buildingId, uninstall.count);
                        break;
                    case FIELD_HOUSE_ID:
                        break;
                    case FIELD_UNIT_ID:
                        map.put(uninstall.unitId, uninstall.count);
                        break;
                    case FIELD_FLOOR_ID:
                        map.put(uninstall.floorId, uninstall.count);
                        break;
                }
            }
        }
        return map;
    }

    /**
     * Walks the entity tree depth first and sets counts on each node whose id has an entry; nodes
     * without one keep their previous count. Every entity must be a BusinessContactEntity or the
     * cast throws.
     */
    private void setEntityUninstallNum(List<? extends BaseContactEntity> entityList, Map<String, Double> uninstallHouseCountMap, Map<String, Double> installingHouseCountMap) {
        for (BaseContactEntity entity : entityList) {
            Double uninstall = uninstallHouseCountMap.get(entity.getId());
            Double installing = installingHouseCountMap.get(entity.getId());
            // intValue truncates, so 2.0 becomes 2 and 2.9 would also become 2.
            if (uninstall != null) {
                ((BusinessContactEntity) entity).setUninstallNum(uninstall.intValue());
            }
            if (installing != null) {
                ((BusinessContactEntity) entity).setInstallingNum(installing.intValue());
            }
            if (!CommonUtil.isCollectionEmpty(entity.subDepartment)) {
                // 递归方法，但最终还是深度优先搜索
                setEntityUninstallNum(entity.subDepartment, uninstallHouseCountMap, installingHouseCountMap);
            }
        }
    }

    @Override
    public void submit(String projectId, String areaId, String unitId, String floorId) {

    }
}

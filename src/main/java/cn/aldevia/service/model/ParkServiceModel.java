/*
 * Loads the services a project authorizes for this app along with the user's favorites, turns them
 * into ParkService lists, and keeps them in memory and in SharedPreferences.
 * getServiceAuthorizedServices issues both requests and zips their responses.
 * generateAuthorizedServiceMapBySort then builds an "all" list and a "my" list, applies favorite
 * order, persists "my" and replaces servicesCache. loadOrRefreshH5ServiceList answers from
 * servicesCache when it is set and fetches only when it is null, so fresh data needs clearCache
 * first. saveMyServices posts the new favorite order and then refetches. The app id sent to the
 * server is the package name with dots replaced by underscores.
 */
package cn.aldevia.service.model;

import android.text.TextUtils;
import android.util.Pair;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.serviceapi.ServiceCategory;
import cn.aldevia.estate.api.models.serviceapi.ServiceFavoriteModule;
import cn.aldevia.estate.api.models.serviceapi.ServiceGetFavorite;
import cn.aldevia.estate.api.models.serviceapi.ServiceModule;
import cn.aldevia.estate.api.models.serviceapi.ServicesBean;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseGetFavoriteServices;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseServiceAuthorizedServices;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseServiceGetServices;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.service.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.bridge.IServiceProvider;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkServiceModel extends BaseModel {
    private static final String KEY_ALL_SERVICE = "KEY_ALL_SERVICE_";
    private static final String KEY_RECENT_SERVICES = "recent_services";
    private static final String KEY_MY_SERVICES = "my_services";

    /**
     * Null until the first successful fetch, and reset to null by clearCache. After a fetch it
     * holds the TYPE_H5_ALL and TYPE_H5_MY lists; the deprecated builder also stores
     * TYPE_H5_RECENT.
     */
    private Map<String, List<ParkService>> servicesCache;

    private ParkServiceModel() {
    }

    public static ParkServiceModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * On a cache hit the live servicesCache map itself is handed to the callback, so callers that
     * modify it change the cache. On a miss, the fetch fills the cache as a side effect of
     * building the result.
     */
    public void loadOrRefreshH5ServiceList(String projectId, final OnResponseCallback<Map<String, List<ParkService>>> callback) {
        if (servicesCache == null) {
            getServiceAuthorizedServices(projectId)
                    .subscribe(new DefaultApiObserver<Map<String, List<ParkService>>>() {

                        @Override
                        public void onSuccess(Map<String, List<ParkService>> data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onFail(Error error, Throwable e) {
                            callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                        }
                    });
        } else {
            callback.onSuccess(servicesCache);
        }
    }

    /**
     * Returns null for null input. The icon resource is chosen from the service name, not from any
     * field of the bean.
     */
    public ParkService convert(ServicesBean data) {
        if (data != null) {
            ParkService ps = new ParkService();
            ps.setServiceId(data.id);
            ps.setName(data.name);
            ps.setContent(data.url);
            ps.setIconResource(ParkService.getIcon(data.name));
            ps.setType(data.type);
            return ps;
        }

        return null;
    }

    @Override
    public void clearCache() {
        super.clearCache();
        removeMyServices();
        removeRecentServices();
        servicesCache = null;
    }

    /**
     * 转换H5服务列表
     */
    public List<ParkService> convertList(List<ServicesBean> data) {
        // Always returns a non-null list, which is empty for null input. Null elements are
        // skipped, and so is any service the provider reports as disabled.
        List<ParkService> psList = new ArrayList<>();

        if (data != null)  {
            // With no service provider configured, nothing is filtered out.
            IServiceProvider serviceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ParkService bean = convert(data.get(i));
                if (bean != null) {
                    if (serviceProvider != null && serviceProvider.isDisableService(bean)) {
                        continue;
                    }
                    psList.add(bean);
                }
            }
        }
        return psList;
    }

    @Deprecated
    public void saveRecentServicesCache(List<ParkService> data) {
        SharedPreferencesUtil.keepShared(KEY_RECENT_SERVICES, JSONHelper.toJson(data));
    }

    @Deprecated
    public void removeRecentServices() {
        SharedPreferencesUtil.deleteValue(KEY_RECENT_SERVICES);
    }

    public void saveMyServicesCache(List<ParkService> data) {
        SharedPreferencesUtil.keepShared(KEY_MY_SERVICES, JSONHelper.toJson(data));
    }

    public List<ParkService> getMyServices() {
        // The icon resource is recomputed from the name after reading, because the stored JSON is
        // not relied on for it. A missing or unparsable value yields an empty list rather than
        // null.
        List<ParkService> datas = JSONHelper.fromJson(SharedPreferencesUtil.queryValue(KEY_MY_SERVICES), new TypeToken<List<ParkService>>(){}.getType());
        if (datas != null) {
            for (ParkService ps : datas) {
                ps.setIconResource(ParkService.getIcon(ps.getName()));
            }
        } else {
            datas = new ArrayList<>();
        }
        return datas;
    }

    public void removeMyServices() {
        SharedPreferencesUtil.deleteValue(KEY_MY_SERVICES);
    }

    /**
     * The synthetic "more" entry has a localized name and no router. isMoreServiceItem relies on
     * exactly these two properties.
     */
    public ParkService generateMoreServiceItem() {
        ParkService item = new ParkService();
        item.setName(CommonUtil.getString(R.string.service_more));
        item.setIconResource(ParkService.getIcon(item.getName()));

        return item;
    }

    public boolean isMoreServiceItem(ParkService service) {
        if (service != null) {
            // A real service that happens to share the localized "more" name but has a router is
            // not mistaken for the synthetic item.
            return TextUtils.equals(CommonUtil.getString(R.string.service_more), service.getName()) && TextUtils.isEmpty(service.getRouter());
        }
        return false;
    }

    public Observable<Map<String, List<ParkService>>> getServiceAuthorizedServices(String projectId) {
        // For example, a package named com.example.app becomes the app id com_example_app.
        String appId = BaseApplication.getInstance().getApplicationContext().getPackageName().replace(".", "_");
        Observable<ResponseServiceAuthorizedServices> Ob2 = EstateApiRepository.getInstance().getServiceAuthorizedServices(projectId, appId);
        Observable<ResponseGetFavoriteServices> Ob1 = EstateApiRepository.getInstance().postServiceGetFavoriteServices(projectId, appId);
        // zip emits only after both the authorized-services and favorites responses arrive, and an
        // error from either one fails the combined result.
        return Observable.zip(Ob2, Ob1, new BiFunction<ResponseServiceAuthorizedServices, ResponseGetFavoriteServices, Map<String, List<ParkService>>>() {
            @Override
            public Map<String, List<ParkService>> apply(ResponseServiceAuthorizedServices responseServiceAuthorizedServices,
                                                        ResponseGetFavoriteServices responseGetFavoriteServices) throws Exception {

                return generateAuthorizedServiceMapBySort(responseServiceAuthorizedServices, responseGetFavoriteServices);
            }
        });
    }

    /**
     * Favorite order follows list position starting at 1, so three services are sent with orders
     * 1, 2 and 3. The server's string reply is ignored, and the method then refetches, which also
     * refreshes servicesCache and the persisted favorites.
     */
    public Observable<Map<String, List<ParkService>>> saveMyServices(final String projectId, final List<ParkService> services) {
        String appId = BaseApplication.getInstance().getApplicationContext().getPackageName().replace(".", "_");
        List<ServiceFavoriteModule> favoriteModules = new ArrayList<>();
        int order = 1;
        for (ParkService service : services) {
            ServiceFavoriteModule module = new ServiceFavoriteModule();
            module.id = service.getServiceId();
            module.order = order;
            favoriteModules.add(module);
            order++;
        }
        return EstateApiRepository.getInstance().postModifyFavoriteServices(projectId, appId, favoriteModules)
                .flatMap(new Function<String, ObservableSource<Map<String, List<ParkService>>>>() {
                    @Override
                    public ObservableSource<Map<String, List<ParkService>>> apply(String s) throws Exception {
                        return getServiceAuthorizedServices(projectId);
                    }
                });
    }

    @Deprecated
    private Map<String, List<ParkService>> generateServiceMapBySort(ResponseServiceGetServices response) {
        List<ParkService> myServices = convertList(response.services);
        List<ParkService> recentServices = convertList(response.commonServices);

        saveMyServicesCache(myServices);
        saveRecentServicesCache(recentServices);

        Map<String, List<ParkService>> serviceMap = new HashMap<>();
        serviceMap.put("TYPE_H5_MY", myServices);
        serviceMap.put("TYPE_H5_RECENT", recentServices);
        serviceMap.put("TYPE_H5_ALL", convertList(response.allServices));

        if (servicesCache == null) {
            servicesCache = new HashMap<>();
        }

        servicesCache.clear();
        servicesCache.putAll(serviceMap);

        return serviceMap;
    }

    private Map<String, List<ParkService>> generateAuthorizedServiceMapBySort(ResponseServiceAuthorizedServices authorizedResponse,
                                                                              ResponseGetFavoriteServices favoriteResponse) {
        //构建常用标识
        Map<String, Integer> favoriteList = generateFavoriteService(favoriteResponse.data.list);
        // The authorized list produces "all" plus the modules the server flags as favorite. The
        // favorites response then supplies the order numbers applied to that favorite list.
        Pair<List<ParkService>, List<ParkService>> sortResult = sortFavoriteServices(convertServiceCategoryList(authorizedResponse.data.list), favoriteList);
        // Only the "my" list is persisted, and the deprecated recent-services list is not written
        // on this path.
        saveMyServicesCache(sortResult.second);
        Map<String, List<ParkService>> serviceMap = new HashMap<>();
        serviceMap.put("TYPE_H5_ALL", sortResult.first);
        serviceMap.put("TYPE_H5_MY", sortResult.second);
        if (servicesCache == null) {
            servicesCache = new HashMap<>();
        }

        // The existing map object is cleared and refilled rather than replaced, so anyone already
        // holding servicesCache sees the new lists.
        servicesCache.clear();
        servicesCache.putAll(serviceMap);

        return serviceMap;
    }

    /**
     * Flattens the modules of every favorite group into an id-to-order map. If an id appears more
     * than once, the last order seen wins.
     */
    private Map<String, Integer> generateFavoriteService(List<ServiceGetFavorite> list) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        if (list != null) {
            for (ServiceGetFavorite service : list) {
                if (service.modules != null && !service.modules.isEmpty()) {
                    for (ServiceFavoriteModule module : service.modules) {
                        map.put(module.id, module.order);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Takes the pair from convertServiceCategoryList and returns the same "all" list together with
     * a "my" list sorted by order.
     */
    private Pair<List<ParkService>, List<ParkService>> sortFavoriteServices(Pair<List<ParkService>, List<ParkService>> sortResult
    , Map<String, Integer> favoriteList) {
        List<ParkService> allServices = sortResult.first;
        List<ParkService> favorites = sortResult.second;
        // When nothing is flagged favorite, up to the first 7 entries of the already sorted "all"
        // list are used; for example, 10 services give entries 0 to 6. They are deep copied so
        // that setting orders below does not alter the "all" entries.
        if (favorites.isEmpty() && !allServices.isEmpty()) {
            // no favorites yet: default to a copy of the first services
            List<ParkService> orderList = allServices.size() > 7 ? allServices.subList(0, 7) : allServices;
            favorites = CloneUtil.deepCopyParcelable(orderList);
        }
        for (ParkService p : favorites) {
            // Services without an entry in the favorites map keep the order they already had and
            // are sorted by it.
            Integer i = favoriteList.get(p.getServiceId());
            if (i != null) {
                p.setOrder(i);
            }
        }

        //队列重新排序
        if (!CommonUtil.isCollectionEmpty(favorites)) {
            Collections.sort(favorites, new ServiceOrderComparator());
        }
        return new Pair<>(allServices, favorites);
    }

    /**
     * Walks every enabled module of every category that has a config and modules. It builds the
     * "all" list, filtered by the service provider and sorted by order, and the "my" list of
     * server-flagged favorites. The "my" list is not filtered by the provider, so a disabled
     * service can still appear there.
     */
    private Pair<List<ParkService>, List<ParkService>> convertServiceCategoryList(List<ServiceCategory> list) {
        List<ParkService> all = new ArrayList<>();
        List<ParkService> my = new ArrayList<>();
        Pair<List<ParkService>, List<ParkService>> result = new Pair<>(all, my);
        if (list != null)  {
            IServiceProvider serviceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ServiceCategory category = list.get(i);
                if (category.config != null && category.config.modules != null){
                    for (ServiceModule module : category.config.modules) {
                        if (!module.enable) {
                            continue;
                        }
                        ParkService bean = convertServiceModule2ParkService(module);
                        if (serviceProvider == null || !serviceProvider.isDisableService(bean)) {
                            all.add(bean);
                        }
                        if (module.isFavorite != null && module.isFavorite) {
                            // A second ParkService is built instead of reusing bean, so later
                            // setOrder calls on favorites leave the "all" entries untouched.
                            my.add(convertServiceModule2ParkService(module));
                        }
                    }
                }

            }

            //队列重新排序
            Collections.sort(all, new ServiceOrderComparator());
        }

        return result;
    }

    private ParkService convertServiceModule2ParkService(ServiceModule module) {
        // realizationType 1 marks an H5 service and maps to type 2; any other value maps to type
        // 1. A module counts as available only when available is 0, and its exceptionTips become
        // the unavailable tips.
        boolean ish5 = (module.realizationType == 1);
        ParkService service = new ParkService();
        service.setServiceId(module.id);
        service.setName(module.name);
        service.setContent(module.app.address);
        service.setIconUrl(module.icon);
        service.setType(ish5 ? 2 : 1);
        service.setAvailable(module.available == 0);
        service.setUnavailableTips(module.exceptionTips);
        service.setRouter(module.app.route);
        service.setOrder(module.order);
        return service;
    }

    private static class Holder {
        private static final ParkServiceModel sInstance = new ParkServiceModel();
    }

    /**
     * Sorts services by ascending order value, so a lower order comes first.
     */
    private static class ServiceOrderComparator implements Comparator<ParkService> {

        @Override
        public int compare(ParkService o1, ParkService o2) {
            return o1.getOrder() - o2.getOrder();
        }
    }
}

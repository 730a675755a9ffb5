/*
 * A process-wide singleton that forwards house events to fragment services. Those services are
 * looked up from ComponentServiceFactory only once, when the Holder class first loads on the first
 * getInstance call. Services registered after that call are never picked up, so they must be
 * registered earlier.
 */
package cn.aldevia.component;

import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.component.base.IIndexFragmentService;

public class Communication {
    private IHomeFragmentService smartHomePageFragmentService;
    private IIndexFragmentService homePageFragmentService;

    public static Communication getInstance() {
        return Holder.sInstance;
    }

    private Communication() {
        smartHomePageFragmentService = ComponentServiceFactory.getInstance().getComponentService(IHomeFragmentService.class);
        homePageFragmentService = ComponentServiceFactory.getInstance().getComponentService(IIndexFragmentService.class);
    }

    public void onIdentifyNewHouse(String houseId) {
        if (homePageFragmentService != null) {
            homePageFragmentService.onIdentifyNewHouse(houseId);
        }
    }

    /**
     * Falls back to the smart home service only when the index service is missing, and drops the
     * status argument in that case. With neither service present, the call does nothing.
     */
    public void onRefreshHouseList(int status) {
        if (homePageFragmentService != null) {
            homePageFragmentService.onRefreshHouseList(status);
        } else if (smartHomePageFragmentService != null) {
            smartHomePageFragmentService.onUpdateHouseList();
        }
    }

    private static class Holder {
        private final static Communication sInstance = new Communication();
    }


}

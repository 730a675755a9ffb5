/*
 * Forwards the current house's details to the home-fragment component service through a lazily
 * created singleton. The Holder class loads only on the first getInstance call, so the instance is
 * built once by JVM class initialization.
 */
package cn.aldevia.park.common.manager;

import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.house.HouseBean;
import cn.aldevia.park.MyApp;

public class HouseManager {
    private HouseManager(){}

    public static HouseManager getInstance(){
        return Holder.sInstance;
    }

    private static class Holder{
        private static final HouseManager sInstance = new HouseManager();
    }

    /**
     * A null house sends null for the home ID, address and project ID. A house that reports no
     * home still sends its address and project ID, but homeId stays null. The update is skipped if
     * no IHomeFragmentService is registered.
     */
    public void notifyHouseInfoChanged(HouseBean houseBean){
        String homeId = null;
        if(houseBean != null && houseBean.hasHome()) {
            homeId = houseBean.getHomeId();
        }
        String projectAddress = houseBean == null ? null : houseBean.getProjectAddress();
        // This is also called with a null house, so the config adapter decides needConnect for
        // that case.
        boolean needConnect = MyApp.getHomePageConfig().getConfigAdapter().isHomeDeviceNeedLocalConnection(houseBean);
        String projectId = houseBean == null ? null : houseBean.getProjectId();

        IHomeFragmentService service = ComponentServiceFactory.getInstance().getComponentService(IHomeFragmentService.class);
        if(service != null) {
            service.onUpdateHouseInfo(homeId, projectAddress, needConnect, projectId);
        }
    }
}

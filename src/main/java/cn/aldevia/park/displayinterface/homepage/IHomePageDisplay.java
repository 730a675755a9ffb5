/*
 * Declares what a home page fragment display must show, driven by IHomePageAction: network state,
 * common services, message read state, the current house, community notices, and the last scene's
 * status and name.
 */
package cn.aldevia.park.displayinterface.homepage;

import cn.aldevia.base.bridge.refresh.IRefreshOperation;
import cn.aldevia.component.display.IBaseFragmentPageDisplay;
import cn.aldevia.house.HouseBean;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.park.modules.homepage.banner.IBannerOperation;
import cn.aldevia.service.model.ParkService;

import java.util.List;

public interface IHomePageDisplay extends IBaseFragmentPageDisplay<IHomePageAction> {
    void setNetworkStateChanged(boolean isConnected);
    void setCommonServices(List<ParkService> allServices);
    void setMessageReadState(boolean isRead);
    void setHouse(HouseBean houseBean);
    void setCommunityNotices(List<ParkMessage> notices);
    /**
     * Banner and pull-to-refresh control are handed out as operation objects, so callers drive
     * those widgets through IBannerOperation and IRefreshOperation instead of through setters
     * here.
     */
    IBannerOperation getBannerHelper();
    IRefreshOperation getRefreshHelper();
    void setLastSceneInfo(boolean status, String sceneName);
}

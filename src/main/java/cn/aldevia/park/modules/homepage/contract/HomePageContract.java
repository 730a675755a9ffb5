/*
 * Declares the home page presenter's data requests, most keyed by park id, and the view callbacks
 * that show results: banner advertisements, the current and owned houses, message read state,
 * services, community notices, a talk-back SIP number, a device alarm dialog, the last scene and a
 * birthday dialog. Both sides extend the base contract's presenter and view types.
 */
package cn.aldevia.park.modules.homepage.contract;

import cn.aldevia.api.model.userapi.message.UserMessage;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.house.HouseBean;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.park.modules.homepage.model.Advertisement;
import cn.aldevia.service.model.ParkService;

import java.util.List;

public interface HomePageContract {

    interface HomePagePresenter extends BaseContract.BasePresenter{

        void getAdvertisements(String parkId);

        void getOwnerHouseList(String parkId, boolean scrolledToEnd, double longitude, double latitude);

        void saveCurrentHouseInfo(HouseBean currentHouse, String parkId);

        void getMessages(String parkId);

        void setSocialServiceRead(String parkId);

        void getCommonServices(String parkId);

        void getSocialServices(String parkId);

        void getMessageNotices();

        void getTalkBackSipNumber(String houseId);

        void getDeviceAlarms();

        void getLastScene();

        void getBirthdayAlert();
    }

    interface HomePageView extends BaseContract.BaseView {
        void setBannerAdvertisement(List<Advertisement> advertisementList);

        void setCurrentCityHouse(HouseBean currentHouse);

        void setOwnerHouseList(List<HouseBean> houseList, HouseBean currentHouse);

        /**
         * Read state comes per service id here, unlike IHomePageDisplay.setMessageReadState, which
         * takes only a flag.
         */
        void setMessageReadState(int serviceId, boolean isRead);

        void setCommonServices(List<ParkService> allServices);

        /**
         * The house id arrives with the SIP number, so the view can tell which house, as passed to
         * getTalkBackSipNumber, the number belongs to.
         */
        void showTalkBackSipNumber(String sipNumber, String houseId);

        void setCommunityNotices(List<ParkMessage> parkMessageList);

        void showDeviceAlarmDialog(UserMessage userMessage);

        void setLastScene(boolean status, String sceneName);

        void showBirthdayDialog();
    }
}

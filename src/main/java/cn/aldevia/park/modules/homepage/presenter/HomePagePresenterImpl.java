/*
 * Drives the home page: most public methods start an asynchronous request through a model
 * singleton or a component service, and the callbacks deliver results to the view behind a view
 * check. The house flow runs from getOwnerHouseList to GetCityHousesCallback. That callback picks
 * the current house, persists it through saveCurrentHouseInfo and notifies HouseManager before the
 * view is updated. getMessages fans out to the social notice and message notice requests, plus the
 * device alarm request outside business mode. Each of these reports its own unread flag under a
 * different index of setMessageReadState. The only presenter state is the message service handle
 * and the one-shot hasLocated flag.
 */
package cn.aldevia.park.modules.homepage.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.message.response.ResponseUserGetMessages;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.intercomapi.IntercomDevice;
import cn.aldevia.house.BusinessHouseModel;
import cn.aldevia.house.HouseBean;
import cn.aldevia.house.HouseModel;
import cn.aldevia.message.model.ParkMessageData;
import cn.aldevia.message.service.IMessageService;
import cn.aldevia.park.common.eventbus.RefreshMessageEvent;
import cn.aldevia.park.common.manager.HouseManager;
import cn.aldevia.park.common.utils.HomePageCommonUtil;
import cn.aldevia.park.modules.homepage.contract.HomePageContract;
import cn.aldevia.park.modules.homepage.model.Advertisement;
import cn.aldevia.park.modules.talkback.model.TalkBackModel;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.user.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页Presenter
 */

public class HomePagePresenterImpl extends BasePresenter<HomePageContract.HomePageView> implements HomePageContract.HomePagePresenter {

    /**
     * Message component service, looked up once in the constructor; every method that uses it
     * skips its request entirely when it is null.
     */
    private IMessageService mMessageService;
    /**
     * Set by the first located house-list result, so the city-switch suggestion in
     * GetCityHousesCallback is offered at most once per presenter instance.
     */
    private boolean hasLocated = false;

    /**
     * Combined with the SDK app id, so the remembered alerted message id is kept separately for
     * each app id.
     */
    private static final String ALERTED_PREFIX = "ALERTED_";

    public HomePagePresenterImpl(HomePageContract.HomePageView view) {
        super(view);
        mMessageService = ComponentServiceFactory.getInstance().getComponentService(IMessageService.class);
    }

    @Override
    public void getOwnerHouseList(String id, boolean startLocation, double latitude, double longitude) {
        // 获取房产信息
        List<Double> gpsPosition = new ArrayList<>();
        // Coordinates go in longitude-then-latitude order; if either one is exactly 0 the list
        // stays empty and the houses are requested without a position.
        if (latitude != 0d && longitude != 0d) {
            gpsPosition.add(longitude);
            gpsPosition.add(latitude);
        }
        // The callback keeps the raw coordinates so that onSuccess can tell whether this was a
        // located request.
        GetCityHousesCallback getCityHousesCallback = new GetCityHousesCallback(id, latitude, longitude);
        // Business mode reads houses from BusinessHouseModel, otherwise from HouseModel; both
        // report to the same callback.
        if (HomePageCommonUtil.isBusiness()) {
            BusinessHouseModel.getInstance().getCityHouseList(gpsPosition, getCityHousesCallback);
        } else {
            HouseModel.getInstance().getCityHouseList(gpsPosition, getCityHousesCallback);
        }
    }

    /**
     * Picks a house from houseList. With id null it returns the entry whose getId matches
     * currentHouseBean, which must then be non-null. With id set it looks for the entry whose
     * homeId equals id. Unless isCityChanged, it returns that entry; otherwise it returns the next
     * non-transferred entry after it, falling back to nextRoom. Example with isCityChanged: [A
     * transferred, B matching, C transferred, D] returns D, and if D were also transferred, B
     * comes back.
     */
    private HouseBean handleHouseList(List<HouseBean> houseList, HouseBean currentHouseBean, String id, boolean isCityChanged) {
        boolean isNextLoop = false;
        HouseBean nextRoom = null;
        for (int i = 0; i < houseList.size(); i++) {
            HouseBean item = houseList.get(i);
            if (isNextLoop) {
                // Reaching the last entry with only transferred houses after the match falls back
                // to nextRoom.
                if (i == houseList.size() - 1 && item.isTransferred()) {
                    return nextRoom;
                }
                if (!item.isTransferred()) {
                    return item;
                }
            } else {
                // Recorded before the match check, so nextRoom is the first non-transferred entry
                // up to and including the match, and can be the matched entry itself.
                if (!item.isTransferred() && nextRoom == null) {
                    nextRoom = item;
                }
                if (id == null && item.getId().equals(currentHouseBean.getId())) {
                    return item;
                } else if (id != null && id.equals(item.getHomeId())) {
                    if (!isCityChanged) {
                        return item;
                    }
                    if (i == houseList.size() - 1) {
                        return nextRoom;
                    }
                    isNextLoop = true;
                }
            }
        }
        // Reached only when nothing matched; houseList must be non-empty because this reads its
        // first entry.
        return houseList.get(0);
    }

    @Override
    public void getAdvertisements(String projectId) {
        // 获取广告banner
        if (mMessageService != null) {
            // The data is converted to Advertisement items before the view check; on failure the
            // error is shown as a tip and also logged.
            mMessageService.getAdvertisements(projectId, 0, 5, new OnResponseCallback<ParkMessageData>() {
                @Override
                public void onSuccess(ParkMessageData data) {
                    List<Advertisement> advertisements = Advertisement.convertMessageList(data.getList());
                    if (isViewValid()) {
                        getView().setBannerAdvertisement(advertisements);
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    if (isViewValid()) {
                        getView().showTipMsg(error);
                    }
                    LogUtil.e("getAdvertisements() onFailed: " + error);
                }
            });
        }
    }

    @Override
    public void getCommonServices(String id) {
        // An empty id skips the request, so the view keeps whatever services it already had.
        if (!TextUtils.isEmpty(id)) {
            ParkServiceModel.getInstance().getServiceAuthorizedServices(id)
                    .subscribe(new DefaultApiObserver<Map<String, List<ParkService>>>() {
                        @Override
                        public void onSuccess(Map<String, List<ParkService>> authorizedServicesMap) {
                            if (getView() == null) {
                                return;
                            }
                            // Only the TYPE_H5_MY group is shown; when that group is missing the
                            // view is left unchanged.
                            if (authorizedServicesMap.get("TYPE_H5_MY") == null) {
                                return;
                            }

                            List<ParkService> commonServiceList = authorizedServicesMap.get("TYPE_H5_MY");
                            List<ParkService> serviceList;
                            // Keeps at most the first 7 services and then appends the generated
                            // more item, so the view gets at most 8 entries; for example, 10
                            // services become 7 plus more, and 3 become 3 plus more.
                            if (commonServiceList != null && commonServiceList.size() > 7) {
                                ParkService[] dst = new ParkService[7];
                                // When the list is longer than dst, toArray returns a new
                                // full-size array, and arraycopy then copies its first 7 elements
                                // into dst.
                                System.arraycopy(commonServiceList.toArray(dst), 0, dst, 0, 7);
                                serviceList = new ArrayList<>(Arrays.asList(dst));
                            } else {
                                // A fresh ArrayList is needed because the more item is appended
                                // next; the list held in the map is not modified.
                                serviceList = new ArrayList<>(commonServiceList);
                            }
                            serviceList.add(ParkServiceModel.getInstance().generateMoreServiceItem());
                            getView().setCommonServices(serviceList);
                        }

                        @Override
                        public void onFail(Error error, Throwable t) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showTipMsg(error.getErrorDescStr());
                        }
                    });
        }
    }

    /**
     * 获取除了上次场景外的首页推送消息列表
     */
    @Override
    public void getMessages(String houseId) {
        // The requests are independent and each updates its own read-state slot: 0 from social
        // notices, 2 from message notices, and 1 from device alarms, which business mode skips.
        getSocialServices(houseId);
        getMessageNotices();
        if (!HomePageCommonUtil.isBusiness()){
            getDeviceAlarms();
        }
    }

    @Override
    public void getSocialServices(String houseId) {
        // 获取园区资讯的未读数量
        if (mMessageService != null) {
            mMessageService.getSocialNoticeList(houseId, 0, 2, new OnResponseCallback<ParkMessageData>() {
                @Override
                public void onSuccess(ParkMessageData data) {
                    // A null list leaves the view untouched; otherwise slot 0 shows unread when
                    // the unread count is non-zero, and the notices are displayed.
                    if (getView() == null || data.getList() == null) return;
                    getView().setMessageReadState(0,data.getUnreadCount()!=0);
                    getView().setCommunityNotices(data.getList());
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showTipMsg(error);
                }
            });
        }
    }

    @Override
    public void getMessageNotices() {
        // 获取未读的消息通知
        if (mMessageService != null) {
            // Only the unread count is fetched; slot 2 shows unread when that count is positive.
            mMessageService.getUnreadMessageNoticeCount(new OnResponseCallback<Integer>() {

                @Override
                public void onSuccess(Integer unreadCount) {
                    if (getView() == null) {
                        return;
                    }
                    getView().setMessageReadState(2, unreadCount>0);
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showTipMsg(error);
                    LogUtil.e("getMessageNotices onFailed : " + error);
                }
            });
        }
    }

    @Override
    public void setSocialServiceRead(String noticeId){
        // Passes the current house's project id, not its home id, as the house argument, and an
        // empty string when no current house is saved.
        String houseId = "";
        if (HouseBean.getCurrentHouseBean() != null){
            houseId = HouseBean.getCurrentHouseBean().getProjectId();
        }
        if (mMessageService != null) {
            mMessageService.setArticleRead(houseId , noticeId , new OnResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // On success a RefreshMessageEvent tagged as coming from the home social
                    // notice is posted so listeners reload; failures are dropped silently.
                    EventBus.getDefault().post(new RefreshMessageEvent(0, "FROM_HOME_SOCIAL_NOTICE"));
                }

                @Override
                public void onFailed(int errorCode, String error) {
                }
            });
        }

    }

    /**
     * 保存当前房产信息并通知HouseManager
     */

    @Override
    public void saveCurrentHouseInfo(HouseBean bean,String homeId) {
        // Saves first and then notifies HouseManager, so listeners that read the current house see
        // the new bean; bean may be null, as when the house list comes back empty.
        HouseBean.saveCurrentHouseBean(bean);
        HouseManager.getInstance().notifyHouseInfoChanged(bean);
    }

    @Override
    public void getLastScene() {
        // 获取上次执行的场景
        String houseId = "";
        // Needs a saved current house with a home id; without one, or without the home fragment
        // service, nothing is requested and the view is not told.
        if (HouseBean.getCurrentHouseBean() != null && HouseBean.getCurrentHouseBean().getHomeId() != null){
            houseId = HouseBean.getCurrentHouseBean().getHomeId();
        }

        IHomeFragmentService homeFragmentService = ComponentServiceFactory.getInstance().getComponentService(IHomeFragmentService.class);
        if (homeFragmentService != null && !TextUtils.isEmpty(houseId)) {
            homeFragmentService.getLastSceneLogName(houseId).subscribe(new DefaultApiObserver<String>() {
                @Override
                public void onSuccess(String response) {
                    if (getView() == null) {
                        return;
                    }
                    getView().setLastScene(false, response);
                }

                @Override
                public void onFail(Error error, Throwable t) {
                    if (getView() == null) {
                        return;
                    }
                    boolean hasNoData = error.code == 4041035; // 错误码4041035视为没有场景记录
                    // Other errors also clear the scene, but with hasNoData false, so the view can
                    // tell them apart from an empty history.
                    getView().setLastScene(hasNoData, null);
                }
            });
        }
    }

    @Override
    public void getDeviceAlarms(){
        if (mMessageService != null) {
            mMessageService.getUnreadDeviceAlarmList(0 , 1, new OnResponseCallback<ResponseUserGetMessages>() {
                @Override
                public void onSuccess(ResponseUserGetMessages responseUserGetMessages) {
                    if (getView() == null) {
                        return;
                    }

                    // Slot 1 is marked unread when the response holds at least one alarm, and
                    // marked read for a null response, a null list or an empty list.
                    if (responseUserGetMessages != null && responseUserGetMessages.list != null && responseUserGetMessages.list.size() > 0){
                        getView().setMessageReadState(1, true);
                    }else {
                        getView().setMessageReadState(1, false);
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showTipMsg(error);
                }
            });
        }
    }

    @Override
    public void getBirthdayAlert(){
        // Only users with a stored birthday are checked. The dialog shows when today's month and
        // day equal the birthday's, the year is not before the birth year, and the saved alert
        // time is absent or on another day or year. The new time is saved before showing, so a
        // second call on the same day stays quiet.
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getBirthday())){
            long timeStamp = UserInfo.getBirthdayAlertTimeStamp();
            Date date = Calendar.getInstance().getTime();
            Date savedDate = null;

            // 获取用户生日的信息
            Date birthdayDate = DateUtil.getDateByFormat(userInfo.getBirthday() , DateUtil.dateFormatYMD);
            // A stored timestamp of 0 is treated as no alert recorded yet, which leaves savedDate
            // null.
            if (timeStamp != 0){
                // 获取上次弹框设定的时间
                savedDate = new Date(timeStamp);
            }

            // 如果今天与用户生日的月份，日期一致，并且存在上次保存的设置日期，则判断上次保存的日期与今天是否在同一年，
            // 如果不在同一年则显示今天的生日信息
            if (date.getMonth() == birthdayDate.getMonth()
                    && date.getDate() == birthdayDate.getDate()
                    && date.getYear() >= birthdayDate.getYear()
                    && (savedDate == null || savedDate.getMonth() != birthdayDate.getMonth() || savedDate.getDate() != birthdayDate.getDate() || savedDate.getYear() != date.getYear())){
                UserInfo.saveBirthdayAlertTimeStamp(date.getTime());

                getView().showBirthdayDialog();
            }
        }
    }

    /**
     * 获取对讲门前通的SIP号码
     */
    @Override
    public void getTalkBackSipNumber(String devId){
        if (TextUtils.isEmpty(devId)) return;

        // On success with a device, the view gets its SIP number and password; a null device or a
        // failure leaves the view unchanged apart from a debug log.
        TalkBackModel.getInstance().getTalkBackDevice(devId, new OnResponseCallback<IntercomDevice>() {
            @Override
            public void onSuccess(IntercomDevice intercomDevice) {
                Log.d("zbj", "onSuccess: 获取云对讲帐号成功");
                if (getView() == null){
                    return;
                }

                if (intercomDevice != null){
                    getView().showTalkBackSipNumber(intercomDevice.sipNumber, intercomDevice.password);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Log.d("zbj", "onSuccess: 获取云对讲帐号失败" + error);
            }
        });
    }

    /**
     * Stores one message id per app id under ALERTED_PREFIX, overwriting the previous one.
     */
    private void saveAlertedMessageId(String messageId) {
        SharedPreferencesUtil.keepShared(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), messageId);
    }

    /**
     * Returns the id saved by saveAlertedMessageId for this app id, or an empty string when none
     * is stored.
     */
    private String getAlertedMessageId() {
        return SharedPreferencesUtil.queryValue(ALERTED_PREFIX + XLinkSDK.getUserManager().getAppId(), "");
    }

    /**
     * Receives the house list requested by getOwnerHouseList, together with the coordinates of
     * that request.
     */
    private class GetCityHousesCallback implements OnResponseCallback<List<HouseBean>> {
        private final String id;
        private final double latitude;
        private final double longitude;

        public GetCityHousesCallback(String id, double latitude, double longitude) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void onSuccess(List<HouseBean> houses) {
            if (getView() == null) {
                return;
            }
            // A null or empty list clears the saved current house and shows no houses; the list
            // itself is always saved first.
            if (setEmptyHouseList(houses)) {
                return;
            }
            HouseBean currentRoom = HouseBean.getCurrentHouseBean();
            if (currentRoom != null) {
                // Stays true only when the saved house's id is missing from the new list; a match
                // swaps in the fresh bean from the response.
                boolean isHouseBeanEquals = true;

                for (HouseBean item : houses) {
                    if (!currentRoom.getId().equals(item.getId())) {
                        continue;
                    }
                    currentRoom = item;
                    isHouseBeanEquals = false;
                    break;
                }
                if (isHouseBeanEquals) {
                    // A saved house that is no longer listed, or no saved house at all, falls back
                    // to the first entry.
                    currentRoom = houses.get(0);
                }
            } else {
                currentRoom = houses.get(0);
            }

            HouseBean houseBean2Save = currentRoom;
            saveCurrentHouseInfo(houseBean2Save, id);

            // 保存房产信息后再次检查view
            if (getView() == null) {
                return;
            }
            getView().setOwnerHouseList(houses, houseBean2Save);
            // Only a located request, with both coordinates non-zero, may suggest another city,
            // and only once per presenter. The suggestion is the first house, made when its
            // project differs from the selected house's project.
            if (latitude != 0d && longitude != 0d) {
                if (hasLocated) {
                    return;
                }
                hasLocated = true;
                if (!currentRoom.getProjectId().equals(houses.get(0).getProjectId())) {
                    getView().setCurrentCityHouse(houses.get(0));
                }
            }
        }

        @Override
        public void onFailed(int errorCode, String error) {
            if (!isViewValid()) {
                return;
            }
            // Error code 4031003 for a guest visitor is handled as having no houses rather than
            // shown as an error.
            if (errorCode == 4031003 && UserInfo.isGuestVisitor()) {
                setEmptyHouseList(null);
            } else {
                getView().showTipMsg("获取房屋列表失败：\n" + error);
            }
        }

        private boolean setEmptyHouseList(List<HouseBean> houses) {
            // Runs on every success and in the guest case, so the cached house list always mirrors
            // the latest result, including null.
            HouseBean.saveCurrentHouseList(houses);
            if (houses == null || houses.isEmpty()) {
                getView().setOwnerHouseList(houses, null);
                saveCurrentHouseInfo(null, null);
                return true;
            }
            return false;
        }
    }
}

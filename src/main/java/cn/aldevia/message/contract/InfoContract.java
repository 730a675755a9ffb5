/*
 * Declares view and presenter interface pairs for five message screens: message center, social
 * service, device alarm, message notice and social service detail. Presenters load pages, mark
 * messages read and answer home invites. Views receive the lists and results and supply the
 * context a presenter needs, such as which sections to show and the home and project IDs.
 */
package cn.aldevia.message.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.message.model.MessageType;
import cn.aldevia.message.model.ParkMessage;

import java.util.List;

public interface InfoContract {
    interface MessageCenterView extends BaseContract.BaseView{

        /**
         * Receives the section list that the presenter builds in getMessageTypeList.
         */
        void setMessageTypeList(List<MessageType> list);

        boolean isShownMessageNotice();//是否需要显示消息通知

        boolean isShownDeviceAlarm();//是否需要显示设备警告

        boolean isShownSocialService();//是否需要显示小区服务

        boolean isShownSceneLog();//是否需要显示场景日志

        /**
         * Together with getProjectId, gives the presenter the IDs it needs for its queries.
         */
        String getHomeId();



        String getProjectId();
    }

    interface MessageCenterPresenter extends BaseContract.BasePresenter{
        void getMessageTypeList();

        void getMessageNoticeList();

        void getDeviceAlarmList();

        void getSocialServiceList();

        void getSceneLogList();

        void onDestroy();

    }



    ////////////////////////////////////////////////////////////

    interface SocialServiceView extends BaseContract.BaseView {
        /**
         * Gets a visibility value along with the list, so the view is told how to show the list
         * area as well as what to fill it with.
         */
        void showServiceList(int visibility,List<ParkMessage> list);
        String getProjectId();
    }

    interface SocialServicePresenter extends BaseContract.BasePresenter {
        /**
         * Loads one page at a time; page and pageSize come from the caller.
         */
        void getSocialServiceList(int page, int pageSize);

        /**
         * Marks a single message read by its ID, while the device alarm and notice presenters take
         * whole lists.
         */
        void setMessageRead(String id);

        void setAllMessageRead();

    }


    ////////////////////////////////////////////////////////////

    interface DeviceAlarmView extends BaseContract.BaseView {
        void showAlarmList(List<ParkMessage> list);
        /**
         * Receives the outcome of setAllMessageRead as an Integer result.
         */
        void setAllMessageReadState(Result<Integer> all);
    }

    interface DeviceAlarmPresenter extends BaseContract.BasePresenter {
        void getAlarmInfoList(int page, int pageSize);

        void setMessageRead(List<ParkMessage> list);
        void setAllMessageRead();

        void onDestroy();
    }

    ////////////////////////////////////////////////////////////

    interface MessageNoticeView extends BaseContract.BaseView {
        void setMessageNoticeList(List<ParkMessage> list);
        void setAllMessageReadState(Result<Integer> all);

        /**
         * These two callbacks report the outcome of acceptHomeInvite and refuseHomeInvite.
         */
        void acceptHomeInviteResult(Result<Boolean> result);
        void refuseHomeInviteResult(Result<Boolean> result);
    }

    interface MessageNoticePresenter extends BaseContract.BasePresenter {
        void getMessageNoticeList(int page, int pageSize);

        void setAllMessageRead();
        void setMessageNoticesRead(List<ParkMessage> list);

        /**
         * Needs both the family ID and the invite ID for the invite being answered.
         */
        void acceptHomeInvite(String familyId,String inviteId);
        void refuseHomeInvite(String familyId,String inviteId);
    }

    ////////////////////////////////////////////////////////////

    interface SocialServiceDetailView extends  BaseContract.BaseView{
        /**
         * The detail presenter reads the project ID from here when it marks a message read.
         */
        String getProjectId();
    }

    interface SocialServiceDetailPresenter extends  BaseContract.BasePresenter{
        void setMessageRead(String id);
    }

}

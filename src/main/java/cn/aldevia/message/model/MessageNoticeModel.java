/*
 * Reads and updates home event messages through HomeApiRepository and turns them into ParkMessage
 * objects. getMessageNotices pages through the messages newest first with a fixed column filter,
 * and getUnreadMessageNoticeCount counts those with read equal to false. The two read calls share
 * one API method, called with false and an id list, or with true and null. Results and errors are
 * handed to the caller's OnResponseCallback.
 */
package cn.aldevia.message.model;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.api.model.homeapi.HomeEventMessage;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetEventMessageCount;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetEventMessages;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageNoticeModel extends BaseModel
{
    private static class Holder
    {
        private static final MessageNoticeModel sInstance = new MessageNoticeModel();
    }

    public static MessageNoticeModel getInstance()
    {
        return Holder.sInstance;
    }

    private MessageNoticeModel()
    {

    }

    public void getMessageNotices(int start, int limit, final OnResponseCallback<List<ParkMessage>> callback)
    {
        RequestQuery requestQuery = new RequestQuery();
        // start is sent as the record offset and limit as the page size.
        requestQuery.offset = start;
        requestQuery.limit = limit;

        List<String> columnList  = Arrays.asList(
                "id",
                "home_id",
                "title",
                "content",
                "read",
                "type",
                "create_time",
                "user_id",
                "event_id",
                "valid",
                "status",
                "associate_id"
        );
        // Limits the response to these columns, which include every field convert copies into
        // ParkMessage.
        requestQuery.filter = columnList;

        Map<String, String> order = new HashMap<>();
        // Newest create_time first.
        order.put("create_time", "desc");
        requestQuery.order = order;

        HomeApiRepository.getInstance().postHomeGetEventMessages(requestQuery)
                .subscribe(new DefaultApiObserver<ResponseHomeGetEventMessages>() {
                    @Override
                    public void onSuccess(ResponseHomeGetEventMessages response) {
                        // A null list in the response gives an empty list through convertList.
                        callback.onSuccess(convertList(response.list));
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    public void getUnreadMessageNoticeCount(final OnResponseCallback<Integer> callback){
        RequestQuery requestQuery = new RequestQuery();
        Map<String, IQuery> queryMap = new HashMap<>();
        // Only read equal to false is queried, with no offset, limit or order, and only
        // response.count is passed on.
        queryMap.put("read", new IQuery.Equal<>(false));
        requestQuery.query = queryMap;
        HomeApiRepository.getInstance().postHomeGetEventMessageCount(requestQuery)
                .subscribe(new DefaultApiObserver<ResponseHomeGetEventMessageCount>() {
                    @Override
                    public void onSuccess(ResponseHomeGetEventMessageCount response) {
                        callback.onSuccess(response.count);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });

    }

    public void setNoticesRead(List<String> messageIds, final OnResponseCallback<String> callback)
    {
        // Passes false with an explicit id list; setAllMessageRead calls the same method with true
        // and null.
        HomeApiRepository.getInstance().putHomeSetEventMessageRead(false, messageIds)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The callback may be null; both outcomes are then ignored.
                        if(callback != null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if(callback != null) {
                            callback.onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    public void setAllMessageRead(final OnResponseCallback<String> callback)
    {
        HomeApiRepository.getInstance().putHomeSetEventMessageRead(true, null)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(callback != null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if(callback != null) {
                            callback.onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    public ParkMessage convert(HomeEventMessage data)
    {
        // A null entry still yields a ParkMessage(2) with no other fields set, so convertList
        // keeps one item per input.
        ParkMessage message = new ParkMessage(2);
        if(data != null)
        {
            message.setMessageTitle(data.title);
            message.setMessageId(data.id);
            message.setMessageContent(data.content);
            message.setRead(data.isRead);
            message.setMessageSubType(data.type);
            message.setExpand(false);

            message.setTime(data.createTime);
            message.setHomeId(data.homeId);
            message.setAssociateId(data.associateId);
            message.setStatus(data.status);
        }
        return message;
    }

    public List<ParkMessage> convertList(List<HomeEventMessage> list)
    {
        List<ParkMessage> result = new ArrayList<>();
        if(list != null)
        {
            // The output keeps the input order and length; null entries become empty messages
            // rather than being skipped.
            for(int i = 0; i < list.size(); i++)
            {
                result.add(convert(list.get(i)));
            }
        }
        return result;
    }
}

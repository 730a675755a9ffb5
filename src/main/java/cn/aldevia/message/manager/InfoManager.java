/*
 * Loads paged information lists from the estate API for the home banner, home notices and
 * notification-center notices, and caches message bodies so that list items can be delivered
 * without them. Each list request goes through getMessages, which converts the response to
 * ParkMessageData. A ParkMessageDataConsumer then moves the content of every message whose content
 * source is 1 into infoMap and blanks it on the message before the caller's callback sees the
 * data. Bodies are read back later with getMessageContent or hasMessageContent, using the message
 * type and id. Read-state calls go straight to the API, and refreshMessageState notifies the index
 * and home component services and posts a RefreshMessageEvent.
 */
package cn.aldevia.message.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.informationapi.request.RequestInformationGetInformationList;
import cn.aldevia.estate.api.models.informationapi.request.RequestInformationSetInformationRead;
import cn.aldevia.estate.api.models.informationapi.response.ResponseInformationGetInformationList;
import cn.aldevia.estate.api.models.informationapi.response.ResponseInformationRead;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.converter.ParkMessageDataConverter;
import cn.aldevia.message.events.RefreshMessageEvent;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.model.ParkMessageData;
import cn.aldevia.restful.api.CommonQuery;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * InfomationApi 的消息中心
 */
public class InfoManager
{
    /**
     * 首页【小区公告】消息类型
     */
    public static final int TYPE_HOME_SOCIAL_NOTICE = 0;
    /**
     * 首页【广告轮播】消息类型
     */
    public static final int TYPE_HOME_ADVERTISEMENT = 1;
    /**
     * 通知中心【小区公告】消息类型
     */
    public static final int TYPE_CENTER_SOCIAL_NOTICE = 10;

    /**
     * Cache of message bodies. The outer key is a TYPE_ constant and the inner map goes from
     * server message id to content. Home notices are stored under TYPE_CENTER_SOCIAL_NOTICE, so no
     * entries are ever kept under TYPE_HOME_SOCIAL_NOTICE.
     */
    private SparseArray<Map<String,String>> infoMap;

    /**
     * Holder idiom: the single instance is created when getInstance first touches Holder, and JVM
     * class initialisation runs that only once.
     */
    private static class Holder
    {
        private static final InfoManager sInstance = new InfoManager();
    }

    public static InfoManager getInstance()
    {
        return Holder.sInstance;
    }

    private InfoManager()
    {
        this.infoMap = new SparseArray<>();
    }

    public void getHomeAdvertisementList(String tenantId, int page, int pageSize, final OnResponseCallback<ParkMessageData> callback)
    {
        // The page value goes to the API as the offset and also to the consumer. Only a request
        // with page 0 clears the cached banner bodies; later pages add to them.
        getMessages(tenantId, MessageAppDelegate.getMessageConfig().getPublishBannerId(), page, pageSize)
                .doOnNext(new ParkMessageDataConsumer(TYPE_HOME_ADVERTISEMENT, page))
                .subscribe(new DefaultApiObserver<ParkMessageData>() {
                    @Override
                    public void onSuccess(ParkMessageData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                    }
                });

    }

    public void getHomeSocialNoticeList(String tenantId, int page, int pageSize, final OnResponseCallback<ParkMessageData> callback)
    {
        // Uses the single-argument consumer. The page does not matter here because home notices
        // never clear the cache; they only add to the center notice cache.
        getMessages(tenantId, MessageAppDelegate.getMessageConfig().getPublishSocialMessageId(), page, pageSize)
                .doOnNext(new ParkMessageDataConsumer(TYPE_HOME_SOCIAL_NOTICE))
                .subscribe(new DefaultApiObserver<ParkMessageData>() {
                    @Override
                    public void onSuccess(ParkMessageData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                    }
                });
    }


    public void getCenterSocialNoticeList(String tenantId, int page, int pageSize, final OnResponseCallback<ParkMessageData> callback)
    {
        // Uses the same typeId as the home notice list. With page 0 this clears the shared center
        // cache, which also drops bodies saved by the home notice list.
        getMessages(tenantId, MessageAppDelegate.getMessageConfig().getPublishSocialMessageId(), page, pageSize)
                .doOnNext(new ParkMessageDataConsumer(TYPE_CENTER_SOCIAL_NOTICE, page))
                .subscribe(new DefaultApiObserver<ParkMessageData>() {
            @Override
            public void onSuccess(ParkMessageData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
            }
        });
    }

    /**
     * 设置某条消息为已读
     * @param tenantId 租户id
     * @param messageId 消息id
     * @param callback 回调
     */
    public void setMessageRead(final String tenantId, String messageId, final OnResponseCallback<String> callback)
    {
        RequestInformationSetInformationRead request = new RequestInformationSetInformationRead(tenantId,messageId);
        EstateApiRepository.getInstance()
                .putInformationSetInformationRead(request)
                .subscribe(new DefaultApiObserver<ResponseInformationRead>() {
                    @Override
                    public void onSuccess(ResponseInformationRead data) {
                        // The callback may be null; both outcomes are then ignored. On success the
                        // server's msg text is passed on.
                        if(callback != null) {
                            callback.onSuccess(data.msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if(callback != null) {
                            callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                        }
                    }
                });
    }

    /**
     * 设置全部消息为已读
     * @param tenantId 租户id
     * @param callback 回调
     */
    public void setAllMessageRead(final String tenantId, final OnResponseCallback<String> callback)
    {
        // Neither read call touches infoMap or calls refreshMessageState.
        EstateApiRepository.getInstance()
                .putInformationSetAllInformationRead(tenantId)
                .subscribe(new DefaultApiObserver<ResponseInformationRead>() {
                    @Override
                    public void onSuccess(ResponseInformationRead data) {
                        if(callback != null) {
                            callback.onSuccess(data.msg);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if(callback != null) {
                            callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                        }
                    }
                });
    }


    public boolean hasMessageContent(int type, String messageId)
    {
        // True only when a non-empty body was cached for this type and id; a cached empty string
        // counts as absent.
        return !TextUtils.isEmpty(getMessageContent(type, messageId));
    }

    public String getMessageContent(int type, String messageId)
    {
        // An unknown type or id gives "", never null. For home notices pass
        // TYPE_CENTER_SOCIAL_NOTICE, since that is where their bodies are saved.
        Map<String, String> typeMap = infoMap.get(type);
        String content = null;
        if(typeMap != null)
        {
            content = typeMap.get(messageId);
        }
        if(content == null)
            content = "";
        return content;
    }

    /**
     * 通知组件（首页相关的组件服务）刷新某条信息的信息状态，并发送刷新事件
     * @param type 消息类型
     * @see InfoManager#TYPE_HOME_ADVERTISEMENT
     * @see InfoManager#TYPE_HOME_SOCIAL_NOTICE
     * @see InfoManager#TYPE_CENTER_SOCIAL_NOTICE
     * @param messageId 消息id，指服务端的信息id
     */
    public void refreshMessageState(int type, String messageId)
    {
        // Each component service is looked up on every call and may be absent, in which case it is
        // skipped. The event below is posted either way.
        IIndexFragmentService indexFragmentService =
                ComponentServiceFactory.getInstance().getComponentService(IIndexFragmentService.class);
        if (indexFragmentService != null)
        {
            indexFragmentService.onMessageStateRefresh(type, messageId);
        }
        IHomeFragmentService homeFragmentService =
                ComponentServiceFactory.getInstance().getComponentService(IHomeFragmentService.class);
        if (homeFragmentService != null)
        {
            homeFragmentService.onMessageStateRefresh(type, messageId);
        }

        // Posted after both services are notified, with messageId as the event's from field.
        EventBus.getDefault().post(new RefreshMessageEvent(type, messageId));
    }

    private void clearMessageContents(int type)
    {
        // Empties the map in place and keeps it in infoMap. A type that was never loaded has no
        // map and is left alone.
        Map<String, String> typeMap = infoMap.get(type);
        if(typeMap != null)
        {
            typeMap.clear();
        }
    }

    private void saveMessageContent(int type, String messageId, String content)
    {
        Map<String, String> typeMap = infoMap.get(type);
        // The type's map is created on the first save, even when the content is null.
        if(typeMap == null)
        {
            typeMap = new HashMap<>();
            infoMap.put(type, typeMap);
        }
        // A null body is skipped, which leaves any earlier value for that id in place.
        if(content != null)
        {
            typeMap.put(messageId, content);
        }
    }

    /**
     * Runs in doOnNext, so it edits the ParkMessageData before the subscriber's onSuccess hands it
     * to the caller. The type picks the cache slot, and the page decides whether to clear that
     * slot first.
     */
    private class ParkMessageDataConsumer implements Consumer<ParkMessageData>
    {
        int type;
        int page;
        /**
         * Without a page, the consumer acts as page 0.
         */
        ParkMessageDataConsumer(int type)
        {
            this(type, 0);
        }

        ParkMessageDataConsumer(int type, int page)
        {
            this.type = type;
            this.page = page;
        }

        @Override
        public void accept(ParkMessageData parkMessageData) throws Exception
        {
            // A null list skips both clearing and saving, so the old cache stays.
            if(parkMessageData.getList() != null)
            {
                // A local copy, so remapping home notices below does not change the field.
                int type = this.type;
                // Other types drop their old cache only when the first page is loaded, so later
                // pages add to it. Home notices never clear the shared center cache,
                // so they add to it instead.
                if(type != TYPE_HOME_SOCIAL_NOTICE)
                {
                    if(page == 0)
                    {
                        clearMessageContents(type);
                    }
                }
                else
                {
                    // 首页公告的内容与通知中心公告共用同一份缓存
                    type = TYPE_CENTER_SOCIAL_NOTICE;
                }
                // Example: in a list of three messages where only the second has content source 1,
                // only the second one's body goes into the cache and is blanked. The other two
                // keep their content on the message.
                for(ParkMessage message :parkMessageData.getList() )
                {
                    if (message.getContentSource() == 1)
                    {
                        saveMessageContent(type, message.getMessageId(), message.getMessageContent());
                        // Blanked after saving, so the list delivered to the caller carries no
                        // body for this item; the body is fetched with getMessageContent.
                        message.setMessageContent("");
                    }
                }
            }
        }
    }

    /**
     * 获取消息信息
     * @param tenantId 租户id
     * @param typeId 消息类型id
     * @param page 起始偏移量
     * @param pageSize 页大小
     * @return 返回Rx观察者
     */
    private Observable<ParkMessageData> getMessages(final String tenantId, String typeId, int page, int pageSize)
    {
        RequestInformationGetInformationList requestParam = new RequestInformationGetInformationList();
        // The page is sent as a record offset, not a page number. For example, page 20 with
        // pageSize 10 asks for up to 10 records starting at position 20.
        requestParam.offset = page;
        requestParam.limit = pageSize;
        Map<String, String> col = new HashMap<>();
        // Newest release_time first.
        col.put("release_time", CommonQuery.Order.DESCEND.getValue());
        requestParam.order = col;

        return EstateApiRepository.getInstance().
                postInformationGetInformationList(tenantId, typeId, requestParam).
                map(new Function<ResponseInformationGetInformationList, ParkMessageData>() {
                    @Override
                    public ParkMessageData apply(ResponseInformationGetInformationList responseInformationGetInformationList) throws Exception {
                        // Converts only the data field of the response, using the shared
                        // ParkMessageDataConverter.
                        return EntityConverter.getConverter(ParkMessageDataConverter.class).
                                convert(responseInformationGetInformationList.data);
                    }
                });
    }
}

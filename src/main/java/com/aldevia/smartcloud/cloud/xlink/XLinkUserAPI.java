/*
 * Wraps the cloud user service for subscription, auth-token, device-operation, notice and
 * message-center calls. Each public method builds a request object or query map and asks the user
 * service for a Retrofit Call. It then hands that Call to makeRequest, which delegates to the base
 * cloud API given to the constructor. Where a result is needed, it is read from the data field of
 * the response body. Three of the queries share one shape: delete_flag equal to 0, joined with
 * logic "and", paged by offset and limit, and sorted by create_time descending. Every method
 * declares CloudException.
 */
package com.aldevia.smartcloud.cloud.xlink;

import android.text.TextUtils;

import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.XLinkCloudResult;
import com.aldevia.smartcloud.cloud.request.DeviceMessageCenterReq;
import com.aldevia.smartcloud.cloud.request.DeviceMessageDetailQuery;
import com.aldevia.smartcloud.cloud.request.MarkUserNoticeMsgRsp;
import com.aldevia.smartcloud.cloud.request.OperateMessageCenterReq;
import com.aldevia.smartcloud.cloud.request.QueryUserNoticeQuery;
import com.aldevia.smartcloud.cloud.request.SceneMessageCenterQuery;
import com.aldevia.smartcloud.cloud.request.SubscribeUserReq;
import com.aldevia.smartcloud.cloud.request.UserAuthInfoReq;
import com.aldevia.smartcloud.cloud.response.DeviceMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.DeviceMessageDetailRsp;
import com.aldevia.smartcloud.cloud.response.JDUserAvatarBean;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoTypeBean;
import com.aldevia.smartcloud.cloud.response.OperateDeviceReq;
import com.aldevia.smartcloud.cloud.response.QueryUserNoticeMsgRsp;
import com.aldevia.smartcloud.cloud.response.SceneMessageCenterRsp;
import com.aldevia.smartcloud.cloud.response.SingleTokenBean;
import com.aldevia.smartcloud.cloud.response.UserAuthInfoRsp;
import com.aldevia.smartcloud.cloud.response.UserNoticeMessageBean;
import com.aldevia.smartcloud.cloud.user.IXLinkUserAPI;
import com.aldevia.smartcloud.cloud.user.XLinkUserService;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class XLinkUserAPI implements IXLinkUserAPI {

    /**
     * Runs every Call built in this class, reached only through makeRequest.
     */
    private final XLinkBaseCloudAPI baseCloudAPI;
    /**
     * Builds the Retrofit Calls; taken from the UserServiceApiManager singleton once, at
     * construction, and kept for this object's lifetime.
     */
    private final XLinkUserService userService;

    public XLinkUserAPI(XLinkBaseCloudAPI baseCloudAPI) {
        this.baseCloudAPI = baseCloudAPI;
        this.userService = UserServiceApiManager.getInstance().getUserService();
    }

    /**
     * Single funnel for all requests here; it always passes true as the second argument, so no
     * method in this class can choose a different setting.
     */
    private <T> Response<XLinkCloudResult<T>> makeRequest(Call<XLinkCloudResult<T>> call) throws CloudException {
        return baseCloudAPI.makeRequest(call, true);
    }

    @Override
    public void subscribeUser(String pin, String extras, int appid) throws CloudException {
        SubscribeUserReq subscribeUserReq = new SubscribeUserReq(pin, extras, appid);
        // The response is discarded; success means only that makeRequest returned without
        // throwing, as in the other void methods.
        makeRequest(userService.subscribeUser(subscribeUserReq));
    }

    @Override
    public UserAuthInfoRsp getUserAuthInfo() throws CloudException {
        Response<XLinkCloudResult<UserAuthInfoRsp>> response = makeRequest(userService.getUserAuthInfo());
        return response.body().getData();
    }

    @Override
    public void saveUserAuthInfo(String accessToken, String refreshToken) throws CloudException {
        UserAuthInfoReq req = new UserAuthInfoReq(accessToken, refreshToken);
        makeRequest(userService.saveUserAuthInfo(req));
    }

    @Override
    public void operateDevice(String deviceId, String commCode, int operation) throws CloudException {
       OperateDeviceReq req = new OperateDeviceReq(deviceId, commCode, operation);
        makeRequest(userService.operateDevice(req));
    }

    @Override
    public List<UserNoticeMessageBean> queryUserNoticeMsg(String feedId, int offset, int limit) throws CloudException {
        QueryUserNoticeQuery query = new QueryUserNoticeQuery();
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> whereMap = new HashMap<>();
        // Only rows whose delete_flag equals 0 are asked for, and the where map is joined with
        // logic "and".
        whereMap.put("delete_flag", new IQuery.Equal<>(0));
        queryMap.put("logic", "and");
        queryMap.put("where", whereMap);
        // Offset and limit pass through unchanged; for example, offset 20 and limit 10 request
        // rows 21 to 30.
        query.withOffset(offset).withLimit(limit);
        query.query = queryMap;
        Map<String, Object> sort = new HashMap<>();
        // Newest first.
        sort.put("create_time", "desc");
        query.sort = sort;
        Response<XLinkCloudResult<QueryUserNoticeMsgRsp>> response = makeRequest(userService.queryUserNoticeMsg(feedId, query));
        XLinkCloudResult<QueryUserNoticeMsgRsp> xLinkCloudResult = response.body();
        // The server's list is returned only when the body exists and its count is positive. A
        // count of 0 yields a new empty ArrayList, whatever the list field holds.
        return xLinkCloudResult != null && xLinkCloudResult.getData().getCount() > 0 ? xLinkCloudResult.getData().getList() : new ArrayList<>();
    }

    @Override
    public List<JDUserAvatarBean> requestJDUserAvatar(List<String> pins) throws CloudException {
        Response<XLinkCloudResult<List<JDUserAvatarBean>>> response = makeRequest(userService.requestJDUserAvatar(pins));
        XLinkCloudResult<List<JDUserAvatarBean>> xLinkCloudResult = response.body();
        // A null body, or data that XObjectUtils.isEmpty reports as empty, gives a fresh empty
        // ArrayList; otherwise the server's own list object is returned.
        return xLinkCloudResult == null || XObjectUtils.isEmpty(xLinkCloudResult.getData()) ? new ArrayList<>() : xLinkCloudResult.getData();
    }

    @Override
    public void markUserNoticeMsg(String feedId) throws CloudException {
        // The feed id is wrapped in a MarkUserNoticeMsgRsp object before being handed to the
        // service.
        makeRequest(userService.markUserNoticeMsg(new MarkUserNoticeMsgRsp(feedId)));
    }


    @Override
    public SingleTokenBean refreshSingleToken() throws CloudException {
        Response<XLinkCloudResult<String>> response = makeRequest(userService.refreshSingleToken());
        // The service returns the token as a plain string in data, and it is wrapped into a
        // SingleTokenBean here.
        return new SingleTokenBean(response.body().getData());
    }

    /**
     * 首信息管理
     */
    @Override
    public HashMap<MessageCenterInfoTypeBean, MessageCenterInfoRsp> getMessageCenterInfo() throws CloudException {
        // The map from type beans to info objects is returned exactly as the result's data field
        // holds it.
        Response<XLinkCloudResult<HashMap<MessageCenterInfoTypeBean, MessageCenterInfoRsp>>> response = makeRequest(userService.getMessageCenterInfo());
        return response.body().getData();
    }

    @Override
    public void operateMessageCenter(int messageType, int operation, String feedId) throws CloudException {

        // A non-empty feedId with messageType 0 throws a parameter-error CloudException before any
        // request is built. For example, (0, op, "abc") throws, while (0, op, null) and (0, op,
        // "") are sent.
        if (!TextUtils.isEmpty(feedId) && messageType == 0) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_X_LINK_PARAM_ERROR);
        }
        OperateMessageCenterReq operateMessageCenterReq = new OperateMessageCenterReq(messageType, operation, feedId);
        makeRequest(userService.operateMessageCenter(operateMessageCenterReq));
    }

    @Override
    public void markDeviceMessage(String feedId) throws CloudException {
        // Uses fixed type 2 and operation 0 through the two-argument constructor, then sets the
        // feed id separately. It reaches the same service call as operateMessageCenter without
        // passing through that method's check.
        OperateMessageCenterReq operateMessageCenterReq = new OperateMessageCenterReq(2, 0);
        operateMessageCenterReq.setFeedId(feedId);
        makeRequest(userService.operateMessageCenter(operateMessageCenterReq));
    }

    /**
     * 1:设备消息列表查询
     */
    @Override
    public DeviceMessageCenterRsp getDeviceMessageCenter(int offset, int limit) throws CloudException {
        // Paging values go straight into the request constructor; no filter or sort map is built
        // here, unlike the other message queries.
        DeviceMessageCenterReq query = new DeviceMessageCenterReq(offset, limit);
        Response<XLinkCloudResult<DeviceMessageCenterRsp>> response = makeRequest(userService.getDeviceMessageCenter(query));
        return response.body().getData();
    }

    /**
     * 2:设备消息分组
     */
    @Override
    public DeviceMessageDetailRsp getDeviceMessageDetail(String deviceId, int offset, int limit) throws CloudException {
        DeviceMessageDetailQuery query = new DeviceMessageDetailQuery();
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> whereMap = new HashMap<>();
        whereMap.put("delete_flag", new IQuery.Equal<>(0));
        // Same filter as the notice query, plus feed_id equal to deviceId, so the device id is
        // matched against the feed_id field.
        whereMap.put("feed_id", new IQuery.Equal<>(deviceId));
        queryMap.put("logic", "and");
        queryMap.put("where", whereMap);
        query.withOffset(offset).withLimit(limit);
        query.query = queryMap;
        Map<String, Object> sort = new HashMap<>();
        sort.put("create_time", "desc");
        query.sort = sort;
        Response<XLinkCloudResult<DeviceMessageDetailRsp>> response = makeRequest(userService.getDeviceMessageDetail(query));
        return response.body().getData();
    }

    /**
     * 场景消息
     */
    @Override
    public SceneMessageCenterRsp getSceneMessageCenter(int offset, int limit) throws CloudException {
        // Builds the same delete_flag filter and create_time descending sort as
        // queryUserNoticeMsg, but returns the response data object rather than a list.
        SceneMessageCenterQuery query = new SceneMessageCenterQuery();
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> whereMap = new HashMap<>();
        whereMap.put("delete_flag", new IQuery.Equal<>(0));
        queryMap.put("logic", "and");
        queryMap.put("where", whereMap);
        query.withOffset(offset).withLimit(limit);
        query.query = queryMap;
        Map<String, Object> sort = new HashMap<>();
        sort.put("create_time", "desc");
        query.sort = sort;
        Response<XLinkCloudResult<SceneMessageCenterRsp>> response = makeRequest(userService.getSceneMessageCenter(query));
        return response.body().getData();
    }


}

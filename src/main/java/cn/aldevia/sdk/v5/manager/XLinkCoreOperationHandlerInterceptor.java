/*
 * Routes bridge operation codes to handlers that do one of three things: put a built task into
 * response.task, put an XLinkCoreException into response.exception, or do the work directly and
 * report through the request's listener. Local and cloud handlers mirror each other for setting,
 * getting and probing data points and for fetching tickets, differing only in the task builder.
 * Opening and closing a cloud session subscribe or unsubscribe device-specific MQTT topics built
 * from the presubscribed cloud topic set. The two nested callbacks finish the request's listener
 * once the subscribe or unsubscribe completes. On open success, the callback first registers the
 * device with the core SDK.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.SimpleEventBus;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.bridge.OperationHandlerInterceptor;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudGetTask;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudGetTicketTask;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudProbeTask;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudSetTask;
import cn.aldevia.sdk.core.java.cloud.XLinkCloudTMLServiceInvokTask;
import cn.aldevia.sdk.core.java.cloud.XLinkCoreSubscribeCombineTask;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.local.XLinkLocalGetClientInfoTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalGetTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalGetTicketTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalOpenSessionTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalPairingCombineTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalProbeTask;
import cn.aldevia.sdk.core.java.local.XLinkLocalSetTask;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.MqttClientInterface;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.core.model.XLinkCorePairingResult;
import cn.aldevia.sdk.core.model.XLinkCoreSubscribeResult;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLServiceInvoke;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.TaskListener;

import java.util.Set;

public class XLinkCoreOperationHandlerInterceptor implements OperationHandlerInterceptor {

    /**
     * The two nested static callbacks also log under this tag.
     */
    private static final String LOG_TAG = "CoreOperationHandlerInterceptor";

    @Override
    public boolean handleOperationRequest(int operationCode, OperationRequest request, OperationResponse response) {
        // Codes 1 to 17 each call exactly one handler; any other code hits default and leaves the
        // response untouched.
        switch (operationCode) {
            case 1:
                handleGetClientInfo(request, response);
                break;
            case 2:
                handlePairingDevice(request, response);
                break;
            case 3:
                handleUnpairingDevice(request, response);
                break;
            case 4:
                handleLocalSetDataPoint(request, response);
                break;
            case 5:
                handleLocalGetDataPoint(request, response);
                break;
            case 6:
                handleLocalProbeDataPoint(request, response);
                break;
            case 7:
                handleLocalOpenSession(request, response);
                break;
            case 8:
                handleLocalCloseSession(request, response);
                break;
            case 9:
                handleLocalGetTicket(request, response);
                break;
            case 10:
                handleCloudSetDataPoint(request, response);
                break;
            case 11:
                handleCloudGetDataPoint(request, response);
                break;
            case 12:
                handleCloudProbeDataPoint(request, response);
                break;
            case 13:
                handleCloudOpenSession(request, response);
                break;
            case 14:
                handleCloudCloseSession(request, response);
                break;
            case 15:
                handleCloudGetTicket(request, response);
                break;
            case 16:
                handleSubscribeDevice(request, response);
                break;
            case 17:
                handleCloudTmlSetProperty(request, response);
                break;
            default:
                break;
        }
        // Returns false for every code, handled or not, so results reach the caller only through
        // the response fields or the request's listener.
        return false;
    }

    protected void handleGetClientInfo(OperationRequest request, OperationResponse response) {
        // The request's single object is used as the client address, and the result is delivered
        // as an XLinkCoreDevice.
        response.task = XLinkLocalGetClientInfoTask.newBuilder()
                .setClientAddress(request.getSingleObject())
                .setListener(request.getSingleTypeTaskListener(XLinkCoreDevice.class))
                .build();
    }

    protected void handlePairingDevice(OperationRequest request, OperationResponse response) {
        // Ticket and pin code are read from the named params "KEY_TICKET" and "KEY_PINCODE"; the
        // listener receives an XLinkCorePairingResult.
        response.task = XLinkLocalPairingCombineTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setTicket(request.getParam("KEY_TICKET"))
                .setPinCode(request.getParam("KEY_PINCODE"))
                .setListener(request.getSingleTypeTaskListener(XLinkCorePairingResult.class))
                .build();
    }

    protected void handleUnpairingDevice(OperationRequest request, OperationResponse response) {
        // No unpairing work happens here: only a fixed-code exception is set, and no task is
        // created.
        response.exception = new XLinkCoreException(400105);
    }

    protected void handleLocalSetDataPoint(OperationRequest request, OperationResponse response) {
        // The request's single object supplies the data points to write; the cloud variant below
        // differs only in its builder class.
        response.task = XLinkLocalSetTask.newBuilder()
                .setDataPoints(request.getSingleObject())
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getSingleTypeTaskListener(XLinkCoreDevice.class))
                .build();
    }

    protected void handleCloudSetDataPoint(OperationRequest request, OperationResponse response) {
        response.task = XLinkCloudSetTask.newBuilder()
                .setDataPoints(request.getSingleObject())
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getSingleTypeTaskListener(XLinkCoreDevice.class))
                .build();
    }

    protected void handleLocalGetDataPoint(OperationRequest request, OperationResponse response) {
        // Get tasks take no data point argument and report a list of XLinkDataPoint through a
        // list-typed listener.
        response.task = XLinkLocalGetTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
                .build();
    }

    protected void handleCloudGetDataPoint(OperationRequest request, OperationResponse response) {
        response.task = XLinkCloudGetTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
                .build();
    }

    protected void handleLocalProbeDataPoint(OperationRequest request, OperationResponse response) {
        // The single object holds the data point indexes, and template mode is on only when
        // request.arg is exactly 1; for example arg 0 or 2 leaves it off.
        response.task = XLinkLocalProbeTask.newBuilder()
                .setDpIndexs(request.getSingleObject())
                .setDpTemplate(request.arg == 1)
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
                .build();
    }

    protected void handleCloudProbeDataPoint(OperationRequest request, OperationResponse response) {
        response.task = XLinkCloudProbeTask.newBuilder()
                .setDpIndexs(request.getSingleObject())
                .setDpTemplate(request.arg == 1)
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
                .build();
    }

    protected void handleLocalOpenSession(OperationRequest request, OperationResponse response) {
        // The device's client connection is checked by its tag before any task is built, so the
        // response gets either the exception or the task, never both.
        if (!XLinkCoreDeviceManager.getInstance().isDeviceClientConnected(request.getXLinkCoreDevice().getDeviceTag())) {
            XLog.d(LOG_TAG, "start local open session but client is not connected :" + request.getXLinkCoreDevice().getDeviceTag());
            response.exception = new XLinkCoreException(400203);
        } else {
            response.task = XLinkLocalOpenSessionTask.newBuilder()
                    .setCoreDevice(request.getXLinkCoreDevice())
                    .setListener(request.getSingleTypeTaskListener(XLinkCoreOpenLocalSessionResult.class))
                    .build();
        }
    }

    /**
     * Closing a local session runs synchronously with no task: it posts the close event, drops the
     * stored session, disconnects the device, then completes the listener.
     */
    protected void handleLocalCloseSession(OperationRequest request, OperationResponse response) {
        SimpleEventBus.getInstance().post("local_session_closed", request.getXLinkCoreDevice());
        String sessionId = CoreDeviceHelper.getSessionId(request.getXLinkCoreDevice().getDeviceTag());
        // The result carries a session id only when one was stored; with an empty id,
        // deleteSession is skipped and the result goes out without an id.
        XLinkCoreOpenLocalSessionResult closeResult = new XLinkCoreOpenLocalSessionResult();
        if (!StringUtil.isEmpty(sessionId)) {
            closeResult.setSessionId(sessionId);
            XLinkCoreDeviceManager.getInstance().deleteSession(request.getXLinkCoreDevice().getDeviceTag());
        }
        // The disconnect runs whether or not a session id was found.
        XLinkCoreDeviceManager.getInstance().disconnectDeviceByDevTag((byte)0x0, request.getXLinkCoreDevice().getDeviceTag());

        // The listener is optional; when it is null the close still happens and no one is
        // notified, and onComplete gets null for the task since none exists.
        TaskListener<XLinkCoreOpenLocalSessionResult> closeSessionListener = request.getSingleTypeTaskListener(XLinkCoreOpenLocalSessionResult.class);
        if (closeSessionListener != null) {
            closeSessionListener.onComplete(null, closeResult);
        }
    }

    protected void handleLocalGetTicket(OperationRequest request, OperationResponse response) {
        // Ticket tasks, local and cloud, deliver the ticket as a raw byte array.
        response.task = XLinkLocalGetTicketTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getSingleTypeTaskListener(byte[].class))
                .build();
    }

    protected void handleCloudGetTicket(OperationRequest request, OperationResponse response) {
        response.task = XLinkCloudGetTicketTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setListener(request.getSingleTypeTaskListener(byte[].class))
                .build();
    }

    protected void handleCloudOpenSession(OperationRequest request, OperationResponse response) {
        // The checks run in order: a device id of 0 fails first, then a down cloud MQTT
        // connection. Each failure sets only an exception. When both checks pass, no task is set,
        // and the outcome arrives solely through SubscribedCallbackImpl.
        if (request.getXLinkCoreDevice().getDeviceId() == 0) {
            response.exception = new XLinkCoreException(400406);
        } else if (!CloudMQTTClientManager.getInstance().isCMCloudConnected()) {
            response.exception = new XLinkCoreException(400203);
        } else {
            Set<String> presubscribedTopics = ProtocolManager.getInstance().getPresubscribedCloudTopics();
            // The array is sized to the set and filled in iteration order. For example, three
            // presubscribed topics and device id 42 give three topics, each built by
            // buildDeviceTopic for id 42.
            String[] openTopicsArray = new String[presubscribedTopics.size()];
            int index = 0;
            for (String presubscribedTopic : presubscribedTopics) {
                openTopicsArray[index++] = ProtocolConstant.buildDeviceTopic(presubscribedTopic, request.getXLinkCoreDevice().getDeviceId());
            }
            // Subscribes with at-least-once QoS; the device is recorded as open only when the
            // subscribe succeeds.
            CloudMQTTClientManager.getInstance().subscribedTopics(openTopicsArray, MQTTQoS.AT_LEAST_ONCE, new SubscribedCallbackImpl(request.getXLinkCoreDevice(), request.getSingleTypeTaskListener(XLinkCoreDevice.class)));
        }
    }

    protected void handleCloudCloseSession(OperationRequest request, OperationResponse response) {
        // The device is removed from the open-session set and the close event is posted before the
        // unsubscribe is sent. So the device stops counting as open even if the unsubscribe later
        // fails.
        XLinkCoreSDK.getInstance().removeCloudOpenSessionDevice(request.getXLinkCoreDevice());

        SimpleEventBus.getInstance().post("cloud_session_closed", request.getXLinkCoreDevice());

        Set<String> closePresubscribedTopics = ProtocolManager.getInstance().getPresubscribedCloudTopics();
        // Topics are rebuilt the same way as on open, so the same presubscribed set and device id
        // yield the same topic names to unsubscribe.
        String[] closeTopicsArray = new String[closePresubscribedTopics.size()];
        int index = 0;
        for (String presubscribedTopic : closePresubscribedTopics) {
            closeTopicsArray[index++] = ProtocolConstant.buildDeviceTopic(presubscribedTopic, request.getXLinkCoreDevice().getDeviceId());
        }
        CloudMQTTClientManager.getInstance().unsubscribedTopics(closeTopicsArray, new UnsubscribedCallbackImpl(request.getXLinkCoreDevice(), request.getSingleTypeTaskListener(XLinkCoreDevice.class)));
    }

    protected void handleSubscribeDevice(OperationRequest request, OperationResponse response) {
        // The request's single object is passed as the subscription ticket; the listener receives
        // an XLinkCoreSubscribeResult.
        response.task = XLinkCoreSubscribeCombineTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setTicket(request.getSingleObject())
                .setListener(request.getSingleTypeTaskListener(XLinkCoreSubscribeResult.class))
                .build();
    }

    protected void handleCloudTmlSetProperty(OperationRequest request, OperationResponse response) {
        // A property set is sent as a TML service call with the fixed name
        // "device_attribute_set_service", and the request's single object is the content.
        response.task = XLinkCloudTMLServiceInvokTask.newBuilder()
                .setCoreDevice(request.getXLinkCoreDevice())
                .setServiceName("device_attribute_set_service")
                .setDataContent(request.getSingleObject())
                .setListener(request.getSingleTypeTaskListener(XLinkTMLServiceInvoke.class))
                .build();
    }

    /**
     * Finishes a cloud close-session request. On success the listener receives the same device
     * passed in. On failure the throwable is wrapped into an XLinkCoreException by
     * XLinkErrorCodeHelper before reaching onError.
     */
    private static class UnsubscribedCallbackImpl implements MqttClientInterface.UnsubscribeCallback {

        XLinkCoreDevice device;
        TaskListener<XLinkCoreDevice> listener;

        UnsubscribedCallbackImpl(XLinkCoreDevice device, TaskListener<XLinkCoreDevice> listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            XLog.d(LOG_TAG, "cloud close session success");
            // The task argument is null because this path has no task object.
            listener.onComplete(null, device);
        }

        @Override
        public void onFailure(Throwable exception) {
            XLog.d(LOG_TAG, "cloud close session fail:" + exception);
            listener.onError(null, XLinkErrorCodeHelper.wrapXLinkCoreException(exception));
        }
    }

    /**
     * Finishes a cloud open-session request. On success the device is added to the core SDK's
     * open-session set before the listener runs, so the listener already sees it registered. A
     * failure registers nothing, and a null listener only produces a warning log.
     */
    private static class SubscribedCallbackImpl implements MqttClientInterface.SubscribeCallback {

        XLinkCoreDevice device;
        TaskListener<XLinkCoreDevice> listener;

        SubscribedCallbackImpl(XLinkCoreDevice device, TaskListener<XLinkCoreDevice> listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            // Registration happens only here, so a failed subscribe never marks the device as
            // having an open cloud session.
            XLinkCoreSDK.getInstance().addCloudOpenSessionDevice(device);
            XLog.d(LOG_TAG, device.getDeviceTag() + " cloud open session success");
            if (listener != null) {
                listener.onComplete(null, device);
            } else
                XLog.w(LOG_TAG, "cloudOpenSession: TaskListener is null");
        }

        @Override
        public void onFailure(Throwable exception) {
            XLog.d(LOG_TAG, device.getDeviceTag() + " cloud open session fail:" + exception);
            if (listener != null) {
                // The raw throwable is converted through XLinkErrorCodeHelper so the listener
                // always receives an XLinkCoreException type.
                listener.onError(null, XLinkErrorCodeHelper.wrapXLinkCoreException(exception));
            } else
                XLog.w(LOG_TAG, "cloudOpenSession: TaskListener is null");
        }
    }
}

/*
 * Acts as the broker side of an MQTT-SN gateway connection inside the process. Each packet handed
 * to sendMqttMessage is reported to the MqttPacketHandler and, where the protocol needs one,
 * answered with a locally built reply. Replies and control notices are wrapped in gateway Messages
 * and put on a blocking queue. A thread started by connect takes them one at a time and passes
 * them to the gateway dispatcher until shutdown clears the running flag. A Timer holds at most one
 * keep-alive task; client traffic reschedules it, and when it fires a KEEP_ALIVE_TIMEOUT control
 * message is queued. Packets sent before connect get no replies, because dispatchMessage drops
 * messages while the queue is null.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.common.XLog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.mqttsn.gateway.broker.AbstractBrokerConnection;
import org.eclipse.paho.mqttsn.gateway.exceptions.MqttsException;
import org.eclipse.paho.mqttsn.gateway.messages.Message;
import org.eclipse.paho.mqttsn.gateway.messages.control.ControlMessage;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnack;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttConnect;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttMessage;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPingReq;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPingResp;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubComp;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRec;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPubRel;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttPublish;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttSubscribe;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsuback;
import org.eclipse.paho.mqttsn.gateway.messages.mqtt.MqttUnsubscribe;
import org.eclipse.paho.mqttsn.gateway.utils.Address;

final class LocalMQTTBrokerConnection extends AbstractBrokerConnection implements Runnable {
    private static final String LOG_TAG = "LocalMQTTBrokerConnection";

    /**
     * Notified of each client packet and of the address connecting and being lost; connect and run
     * skip it when it is null.
     */
    private MqttPacketHandler callback;

    /**
     * Created by connect, then cancelled and nulled by disconnect. A null timer makes
     * KeepAliveTimerTask skip its report and makes scheduleDelayedDisconnect report at once.
     */
    private Timer keepAliveTimer;

    /**
     * The single pending keep-alive task. It carries the client id and keep-alive seconds that
     * later refreshes reuse, and rescheduleKeepAlive cancels it before installing a replacement.
     */
    private KeepAliveTimerTask keepAliveTask;
    /**
     * Messages waiting for the pump thread. The queue is unbounded, so put never waits for space,
     * and each connect replaces it with a fresh queue.
     */
    private BlockingQueue<Message> messageQueue;
    /**
     * Written by connect and shutdown on the caller's thread and read by the pump loop on its own
     * thread, hence volatile.
     */
    private volatile boolean running = false;

    public LocalMQTTBrokerConnection(Address address, MqttPacketHandler callback) {
        super(address);
        this.callback = callback;
    }

    /**
     * Dispatches on the MQTT control packet type code. CONNECT, PINGREQ, SUBSCRIBE, the
     * resubscription code and PUBLISH refresh the keep-alive timer. UNSUBSCRIBE and the PUBACK,
     * PUBREC and PUBREL packets leave the timer running unchanged.
     */
    @Override
    public void sendMqttMessage(MqttMessage msg) throws MqttsException {
        switch (msg.getMsgType()) {
            case 1:
                MqttConnect connect = (MqttConnect)msg;
                XLog.d(LOG_TAG, null, "client CONNECT and send CONNACK: ", connect.getClientId(), " keepAlive:", connect.getKeepAlive());

                // CONNECT starts the keep-alive from the client's own value; later refreshes reuse
                // the id and value stored in keepAliveTask.
                rescheduleKeepAlive(connect.getClientId(), connect.getKeepAlive());

                callback.handleConnect(this, connect);
                handleConnect(connect);
                break;
            case 12:
                MqttPingReq pingReq = (MqttPingReq)msg;

                callback.handlePingReq(this, pingReq);
                // Each ping restarts the 2.5 × keep-alive window, so a client that keeps pinging
                // never times out.
                pingClient();
                handlePingReq(pingReq);
                break;
            // Client Subscribed to a topic
            case 8:
                MqttSubscribe subscribe = (MqttSubscribe)msg;
                callback.handleSubscribe(this, subscribe);
                pingClient();
                handleSubscribe(subscribe);
                break;
            // Resubscription: only refreshes the keep alive, no SUBACK is sent
            case 2147483646:
                MqttSubscribe resub = (MqttSubscribe)msg;
                callback.handleResubscribe(this, resub);
                pingClient();
                break;
            case 10:
                MqttUnsubscribe unsubscribe = (MqttUnsubscribe)msg;
                callback.handleUnsubscribe(this, unsubscribe);
                handleUnsubscribe(unsubscribe);
                break;
            case 3:
                MqttPublish publish = (MqttPublish)msg;
                // Unlike the other cases, the acknowledgement is queued before the callback is
                // told about the publish.
                handlePublish(publish);
                callback.handlePublish(this, publish);
                break;
            case 4:
                MqttPuback puback = (MqttPuback)msg;
                callback.handlePuback(this, puback);
                handlePuback(puback);
                break;
            case 5:
                MqttPubRec pubrec = (MqttPubRec)msg;
                callback.handlePubRec(this, pubrec);
                handlePubRec(pubrec);
                break;
            case 6:
                MqttPubRel pubrel = (MqttPubRel)msg;
                callback.handlePubRel(this, pubrel);
                handlePubRel(pubrel);
                break;
            // CONNACK, PUBCOMP, SUBACK, UNSUBACK, PINGRESP, DISCONNECT: nothing to do
            case 2:
            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
                break;
            default:
                // Unknown types are only logged; they get no reply and no keep-alive refresh.
                XLog.d(LOG_TAG, "unknown msgType:" + msg.getMsgType());
                break;
        }
    }

    /**
     * Each call builds a new queue and timer, then notifies the listener and callback before the
     * pump thread exists, so anything queued meanwhile waits on the new queue. running is set
     * before the thread starts so that its first loop check passes.
     */
    @Override
    public void connect() throws MqttsException {
        XLog.d(LOG_TAG, "client ["+getAddress()+"] start connect");
        messageQueue = new LinkedBlockingQueue<>();
        keepAliveTimer = new Timer();
        if (getListener() != null) {
            getListener().onConnected(getBorkerIp(), getBorkerPort());
        }
        if (callback != null) {
            callback.handleAddressConnect(this, getAddress());
        }

        running = true;
        new Thread(this, "LocalMQTTBroker").start();
    }

    /**
     * Pending replies are cleared rather than delivered. The keep-alive task and timer are
     * cancelled before shutdown queues its marker.
     */
    @Override
    public void disconnect() {
        XLog.d(LOG_TAG, "client ["+getAddress()+"] start disconnect");
        if (messageQueue != null) {
            messageQueue.clear();
        }
        if (keepAliveTask != null) {
            keepAliveTask.cancel();
            keepAliveTask = null;
        }
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
            keepAliveTimer = null;
        }
        shutdown();
    }

    /**
     * Clearing running alone would leave the pump thread blocked in take(). Queuing ShutDownMsg
     * wakes the thread, which forwards the marker to the dispatcher, sees running false and exits
     * to report the disconnect. Before connect the queue is null and the marker is dropped.
     */
    @Override
    public void shutdown() {
        XLog.d(LOG_TAG, "client ["+getAddress()+"] shutdown");
        running = false;
        sendToBroker(new ShutDownMsg());
    }

    private void handlePingReq(MqttPingReq pingReq) {
        MqttPingResp resp = new MqttPingResp();
        sendToBroker(resp);
    }

    /**
     * Does nothing until a CONNECT with a non-zero keep-alive on a non-loopback address has
     * created keepAliveTask. Otherwise it restarts the timeout with the stored client id and
     * seconds.
     */
    private void pingClient() {
        if (keepAliveTask != null) {
            XLog.d(LOG_TAG, "ping client: " + keepAliveTask.clientId + " keepAlive:" + keepAliveTask.keepAliveSeconds);
            rescheduleKeepAlive(keepAliveTask.clientId, keepAliveTask.keepAliveSeconds);
        }
    }

    private void handleConnect(MqttConnect connect) {
        MqttConnack connack = new MqttConnack();
        // Return code 0 accepts every CONNECT; no credentials are checked here.
        connack.setReturnCode(0x00);
        sendToBroker(connack);
    }

    private void handlePublish(MqttPublish publish) {
        if (keepAliveTask != null) {
            rescheduleKeepAlive(keepAliveTask.clientId, keepAliveTask.keepAliveSeconds);
        }
        // QoS 0 gets no reply. QoS 1 gets PUBACK, and QoS 2 starts its flow with PUBREC; both echo
        // the publish's message id.
        if (publish.getQos() == 1) {
            MqttPuback puback = new MqttPuback();
            puback.setMsgId(publish.getMsgId());
            sendToBroker(puback);
        } else if (publish.getQos() == 2) {
            MqttPubRec pubrec = new MqttPubRec();
            pubrec.setMsgId(publish.getMsgId());
            sendToBroker(pubrec);
        }
    }

    private void handlePuback(MqttPuback puback) {
        // PUBACK completes the QoS 1 flow; no reply is sent.
    }

    /**
     * Continues a QoS 2 flow by answering PUBREC with PUBREL on the same message id.
     */
    private void handlePubRec(MqttPubRec pubrec) {
        MqttPubRel pubrel = new MqttPubRel();
        pubrel.setMsgId(pubrec.getMsgId());
        sendToBroker(pubrel);
    }

    /**
     * Completes the QoS 2 flow by answering PUBREL with PUBCOMP on the same message id.
     */
    private void handlePubRel(MqttPubRel pubrel) {
        MqttPubComp pubcomp = new MqttPubComp();
        pubcomp.setMsgId(pubrel.getMsgId());
        sendToBroker(pubcomp);
    }

    private void handleSubscribe(MqttSubscribe subscribe) {
        MqttSuback suback = new MqttSuback();
        suback.setMsgId(subscribe.getMsgId());
        // Grants exactly the QoS the client requested.
        suback.setGrantedQoS(subscribe.getRequestedQoS());
        sendToBroker(suback);
    }

    private void handleUnsubscribe(MqttUnsubscribe unsubscribe) {
        MqttUnsuback unsuback = new MqttUnsuback();
        unsuback.setMsgId(unsubscribe.getMsgId());
        sendToBroker(unsuback);
    }

    /**
     * Replaces any pending keep-alive task with one that fires after 2.5 × keepAliveSeconds. For
     * example, a keep-alive of 60 gives 1000 × 60 × 2.5 = 150000 ms. A keep-alive of 0 cancels the
     * old task and schedules none.
     */
    private void rescheduleKeepAlive(String clientId, int keepAliveSeconds) {
        // 本地连接不需要处理这个
        if (getAddress().getIPaddress().isLoopbackAddress()) {
            return;
        }
        // Cancel first: a TimerTask can be scheduled only once, so each refresh needs a new task,
        // and the old one must not fire.
        if (keepAliveTask != null) {
            keepAliveTask.cancel();
            keepAliveTask = null;
        }

        // A keep alive of zero disables the timeout.
        if (keepAliveSeconds == 0) {
            return;
        }

        keepAliveTask = new KeepAliveTimerTask(clientId, keepAliveSeconds);

        try {
            // Schedule to terminate the client when no message is received within 2.5 times of the keep alive value.
            keepAliveTimer.schedule(keepAliveTask, (long) (1000 * keepAliveSeconds * 2.5f));
        } catch (Exception e) {
            XLog.e(LOG_TAG, "warning: rescheduleKeepAliveTimeout but timer has been closed, ignore this");
        }
    }

    /**
     * Drops null messages and anything sent while the queue is null, which is before the first
     * connect. An interrupted put loses the message after logging it.
     */
    private void dispatchMessage(Message message) {
        if (message != null && messageQueue != null) {
            try {
                messageQueue.put(message);
            } catch (InterruptedException e) {
                XLog.d(LOG_TAG, "dispatchProcessedMsg error:" + e.getMessage());
            }
        }
    }

    /**
     * Goes through the same queue as MQTT replies, so the timeout notice is dispatched in order
     * after any replies already queued.
     */
    private void onKeepAliveTimeout() {
        XLog.d(LOG_TAG, "client " + getAddress() + " keepAlive timeout!");
        ControlMessage cm = new ControlMessage();
        cm.setMsgType(ControlMessage.KEEP_ALIVE_TIMEOUT);
        Message message = new Message(getAddress());
        // control message
        message.setType(Message.CONTROL_MSG);
        message.setControlMessage(cm);
        dispatchMessage(message);
    }

    /**
     * Cancels the keep alive task and reports a keep alive timeout.
     */
    private void cancelKeepAliveAndTimeout() {
        // Runs on the timer thread when reached through DelayDisconnectTask, or on the caller's
        // thread when no timer exists.
        if (keepAliveTask != null) {
            keepAliveTask.cancel();
            keepAliveTask = null;
        }
        onKeepAliveTimeout();
    }

    /**
     * Wraps any MQTT packet, including the ShutDownMsg marker, as an MQTT_MSG Message for this
     * address.
     */
    void sendToBroker(MqttMessage msg) {
        Message message = new Message(getAddress());
        // MQTT message
        message.setType(Message.MQTT_MSG);
        message.setMqttMessage(msg);
        dispatchMessage(message);
    }

    /**
     * With a timer, the timeout report is deferred by 50 ms onto the timer thread. Without a
     * timer, which is before connect or after disconnect, it is reported at once on the calling
     * thread.
     */
    void scheduleDelayedDisconnect() {
        if (keepAliveTimer != null) {
            keepAliveTimer.schedule(new DelayDisconnectTask(), 50);
        } else {
            cancelKeepAliveAndTimeout();
        }
    }

    @Override
    public void run() {
        // Each pass blocks until a message arrives, and running is checked only between messages.
        while (running) {
            pumpNextMessage();
        }

        // After the loop ends, the listener and callback learn of the lost address on this thread,
        // once for each started thread.
        if (getListener() != null) {
            getListener().onDisconnected(getBorkerIp(), getBorkerPort());
        }
        if (callback != null) {
            callback.handleAddressLost(getAddress());
        }
    }

    private void pumpNextMessage() {
        Message message;
        try {
            // An interrupt skips this pass, and the loop retries while running is true.
            message = messageQueue.take();
        } catch (InterruptedException e) {
            // ignore
            e.printStackTrace();
            return;
        }
        getDispatcher().putMessage(message);
    }

    /**
     * Client TimerTask which keep or terminate the connection to the client.
     */
    private class KeepAliveTimerTask extends TimerTask {

        String clientId;
        int keepAliveSeconds;

        /**
         * Constructor
         *
         * @param clientId Client id.
         * @param keepAliveSeconds Keep alive value.
         */
        public KeepAliveTimerTask(String clientId, int keepAliveSeconds ) {
            this.clientId = clientId;
            this.keepAliveSeconds = keepAliveSeconds;
        }

        /**
         * A null timer means disconnect already ran, so no timeout is reported. cancel() marks
         * this one-shot task as finished.
         */
        @Override
        public void run() {
            if (keepAliveTimer != null) {
                // report the timeout
                this.cancel();
                onKeepAliveTimeout();
            }
        }
    }

    /**
     * Moves the timeout report onto the timer thread, separate from the caller of
     * scheduleDelayedDisconnect.
     */
    private class DelayDisconnectTask extends TimerTask {
        public DelayDisconnectTask() {
        }

        @Override
        public void run() {
            cancelKeepAliveAndTimeout();
        }
    }

    /**
     * Marker queued by shutdown to wake the pump thread; it serializes to zero bytes.
     */
    private static class ShutDownMsg extends MqttMessage {

        @Override
        public byte[] toBytes() {
            return new byte[0];
        }
    }
}

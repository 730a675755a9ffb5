// Stand-in for the app's cloud (a server that commands devices): plays the store's devices on the broker; answers set/get/probe of data points, a gateway's unpairing of a sub-device and the thing-model attribute set service, and publishes their state.
package localcloud.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import localcloud.store.CloudStore;
import localcloud.store.HomeStore;
import localcloud.store.HomeStore.DataPoint;
import localcloud.store.HomeStore.Device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's SDK publishes on $7/{device_id} (set), $9/{device_id} (get) and $w/{device_id} (probe) and waits on $8, $a
 * and $x; data point changes reach it on $6 (sync) and the online state on $y (see the SDK's XLinkCloudSetTask,
 * XLinkCloudGetTask, XLinkCloudProbeTask and XLinkCoreCloudDataInterceptor). Event notices for a user go to $d/{user_id}.
 * A gateway takes passthrough requests on $q/{device_id} and answers on $s (XLinkGatewayCloudUnpairDeviceTask); a thing-model
 * service is invoked on $b5/{device_id}/{service_name} and answers on $b6 (XLinkCloudTMLServiceInvokTask).
 */
public class DeviceSimulator extends AbstractInterceptHandler {

    private static final String CLIENT_ID = "localcloud-devices";
    private static final Pattern REQUEST = Pattern.compile("^\\$(7|9|w|q)/(\\d+)$");
    private static final Pattern STATE = Pattern.compile("^\\$y/(\\d+)$");
    private static final Pattern SERVICE = Pattern.compile("^\\$b5/(\\d+)/(\\w+)$");

    private final Server server;
    private final HomeStore store;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "localcloud-devices");
        t.setDaemon(true);
        return t;
    });

    public DeviceSimulator(Server server, HomeStore store) {
        this.server = server;
        this.store = store;
        store.onDataPointsChanged = (d, changed) -> executor.execute(() -> {
            synchronized (store) {
                react(d, changed);
            }
            publishSync(d.id);
        });
        store.notifier = (uid, type, body) -> executor.execute(() ->
                publish("$d/" + uid, XLinkPackets.eventNotify(type, body.toString().getBytes(StandardCharsets.UTF_8)), false));
    }

    /** Marks every device online (retained, so a session opened later gets it at once). */
    public void start() {
        List<Integer> ids;
        synchronized (store) {
            ids = new ArrayList<>(store.devices.keySet());
        }
        for (int id : ids) {
            executor.execute(() -> publishState(id));
        }
    }

    public void stop() {
        store.onDataPointsChanged = null;
        store.notifier = null;
        executor.shutdownNow();
    }

    @Override
    public String getID() {
        return CLIENT_ID;
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        System.out.println("[localcloud] broker session error: " + error);
    }

    @Override
    public void onPublish(InterceptPublishMessage msg) {
        Matcher service = SERVICE.matcher(msg.getTopicName());
        if (service.matches() && !CLIENT_ID.equals(msg.getClientID())) {
            byte[] payload = ByteBufUtil.getBytes(msg.getPayload());
            executor.execute(() -> invoke(Integer.parseInt(service.group(1)), service.group(2), payload));
            return;
        }
        Matcher m = REQUEST.matcher(msg.getTopicName());
        if (!m.matches() || CLIENT_ID.equals(msg.getClientID())) {
            return;
        }
        byte[] payload = ByteBufUtil.getBytes(msg.getPayload());
        int deviceId = Integer.parseInt(m.group(2));
        executor.execute(() -> handle(m.group(1), deviceId, payload));
    }

    @Override
    public void onSubscribe(InterceptSubscribeMessage msg) {
        Matcher m = STATE.matcher(msg.getTopicFilter());
        if (m.matches()) {
            int deviceId = Integer.parseInt(m.group(1));
            executor.execute(() -> publishState(deviceId));
        }
    }

    private void handle(String kind, int deviceId, byte[] payload) {
        XLinkPackets.Request req;
        try {
            req = kind.equals("q") ? XLinkPackets.parseUnpair(payload) : XLinkPackets.parse(payload);
        } catch (RuntimeException e) {
            System.out.println("[localcloud] device " + deviceId + ": unreadable packet on $" + kind);
            return;
        }
        if (kind.equals("q")) {
            unpair(deviceId, req);
            return;
        }
        byte[] state;
        synchronized (store) {
            Device d = store.devices.get(deviceId);
            if (d == null) {
                if (kind.equals("7")) {
                    publish("$8/" + deviceId, XLinkPackets.setResult(req.msgId, 1), false);
                }
                return;
            }
            if (kind.equals("7")) {
                // the device takes the data points of its product, in its own types, and leaves unknown indexes alone
                List<DataPoint> taken = new ArrayList<>();
                for (DataPoint dp : req.dataPoints) {
                    DataPoint own = d.dataPoints.get(dp.index);
                    if (own != null) {
                        DataPoint now = new DataPoint(dp.index, own.type, own.type == dp.type ? dp.value
                                : HomeStore.encode(own.type, HomeStore.decode(dp.type, dp.value)));
                        d.dataPoints.put(dp.index, now);
                        taken.add(now);
                    }
                }
                req.dataPoints = taken;
                react(d, req.dataPoints);
                System.out.println("[localcloud] device " + deviceId + " (" + d.productId + ") set " + store.values(d));
            }
            Collection<DataPoint> dps = d.dataPoints.values();
            if (kind.equals("w") && !req.indexes.isEmpty()) {
                dps = new ArrayList<>();
                for (int index : req.indexes) {
                    if (d.dataPoints.containsKey(index)) {
                        dps.add(d.dataPoints.get(index));
                    }
                }
            }
            state = XLinkPackets.dataPoints(dps);
        }
        switch (kind) {
            case "7":
                publish("$8/" + deviceId, XLinkPackets.setResult(req.msgId, 0), false);
                publish("$6/" + deviceId, XLinkPackets.sync(state), false);
                break;
            case "9":
                publish("$a/" + deviceId, XLinkPackets.getResult(req.msgId, state), false);
                break;
            default:
                publish("$x/" + deviceId, XLinkPackets.probeResult(req.msgId, state), false);
        }
    }

    /** The attribute set service sets the attributes of its input by name; the answer holds the values the device now has. */
    private void invoke(int deviceId, String service, byte[] payload) {
        XLinkPackets.Request req = XLinkPackets.parseService(payload);
        JsonObject input = JsonParser.parseString(req.json).getAsJsonObject().getAsJsonObject("input");
        JsonObject output = new JsonObject();
        Device d;
        List<DataPoint> changed;
        synchronized (store) {
            d = store.devices.get(deviceId);
            if (d == null || input == null || !service.equals("device_attribute_set_service")) {
                System.out.println("[localcloud] device " + deviceId + ": no service " + service);
                return;
            }
            changed = store.setByName(d, input);
            JsonObject values = store.values(d);
            for (String name : input.keySet()) {
                output.add(name, values.get(name));
            }
        }
        System.out.println("[localcloud] device " + deviceId + " (" + d.productId + ") " + service + " " + output);
        store.notifyChanged(d, changed);
        publish("$b6/" + deviceId + "/" + service, XLinkPackets.serviceResult(req.msgId, output.toString()), false);
    }

    /** The gateway takes the sub-device of this mac and product id off its network: it leaves the gateway and its home. */
    private void unpair(int gatewayId, XLinkPackets.Request req) {
        if (req == null) {
            return;
        }
        int ret = 1;
        synchronized (store) {
            for (Device d : store.devices.values()) {
                if (d.gatewayId == gatewayId && d.mac.equals(req.mac) && d.productId.equals(req.productId)) {
                    d.gatewayId = 0;
                    String home = store.homeIdOf(d.id);
                    if (home != null) {
                        store.removeFromHome(store.homes.get(home), d.id);
                    }
                    ret = 0;
                }
            }
        }
        System.out.println("[localcloud] gateway " + gatewayId + " unpair " + req.mac + " (" + req.productId + "): " + ret);
        publish("$s/" + gatewayId, XLinkPackets.unpairResult(req.msgId, ret), false);
    }

    /** What the device itself does after a set: a curtain runs to the end its operation asks for, a lock logs an opening. */
    private void react(Device d, List<DataPoint> changed) {
        if ("smart_lock".equals(d.productId)) {
            for (DataPoint dp : changed) {
                if (dp.index == 0 && dp.value.length > 0 && dp.value[dp.value.length - 1] == 1) {
                    JsonObject record = new JsonObject();
                    long now = System.currentTimeMillis();
                    record.addProperty("id", store.newId());
                    record.addProperty("device_id", d.id);
                    record.addProperty("lock_type", "UnlockRemote");
                    record.addProperty("door_lock_status_code", "DoorState");
                    record.addProperty("door_lock_status_value", 1);
                    record.addProperty("open_time", CloudStore.now());
                    record.addProperty("corp_id", CloudStore.CORP_ID);
                    record.addProperty("create_time", now);
                    record.addProperty("update_time", now);
                    store.lockRecords.add(record);
                }
            }
        }
        if ("curtain".equals(d.productId)) {
            for (DataPoint dp : changed) {
                if (dp.index == 0 && dp.value.length > 0) {
                    int op = dp.value[dp.value.length - 1];
                    if (op == 0 || op == 1) {
                        JsonObject input = new JsonObject();
                        input.addProperty("CurtainPosition", op == 1 ? 100 : 0);
                        store.setByName(d, input);
                    }
                }
            }
        }
    }

    private void publishSync(int deviceId) {
        byte[] state;
        synchronized (store) {
            Device d = store.devices.get(deviceId);
            if (d == null) {
                return;
            }
            state = XLinkPackets.dataPoints(d.dataPoints.values());
        }
        publish("$6/" + deviceId, XLinkPackets.sync(state), false);
    }

    private void publishState(int deviceId) {
        boolean online;
        synchronized (store) {
            Device d = store.devices.get(deviceId);
            if (d == null) {
                return;
            }
            online = d.online;
        }
        publish("$y/" + deviceId, XLinkPackets.deviceState(online), true);
    }

    private void publish(String topic, byte[] payload, boolean retained) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(retained)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.wrappedBuffer(payload))
                .build(), CLIENT_ID);
    }
}

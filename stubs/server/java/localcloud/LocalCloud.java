// Stand-in for the app's cloud (a server that commands devices): starts the REST API and the MQTT broker on this machine.
package localcloud;

import com.sun.net.httpserver.HttpServer;

import localcloud.api.AppEndpoints;
import localcloud.api.BandEndpoints;
import localcloud.api.CommunityEndpoints;
import localcloud.api.DeviceEndpoints;
import localcloud.api.Endpoints;
import localcloud.api.EstateEndpoints;
import localcloud.api.HomeEndpoints;
import localcloud.api.HomeLinkEndpoints;
import localcloud.api.InfraredEndpoints;
import localcloud.api.InstallerEndpoints;
import localcloud.api.JdAuthEndpoints;
import localcloud.api.JdDeviceEndpoints;
import localcloud.api.JdHouseEndpoints;
import localcloud.api.JdUserServiceEndpoints;
import localcloud.api.MemberEndpoints;
import localcloud.api.MessageEndpoints;
import localcloud.api.ProfileEndpoints;
import localcloud.api.QrAuthEndpoints;
import localcloud.api.SceneEndpoints;
import localcloud.api.SmartLockEndpoints;
import localcloud.api.ThirdPartyEndpoints;
import localcloud.api.UserEndpoints;
import localcloud.http.RawBody;
import localcloud.http.Router;
import localcloud.mqtt.MqttBroker;
import localcloud.store.CloudStore;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalCloud {

    public static final String HOST = "127.0.0.1";
    public static final int DEFAULT_API_PORT = 18080;
    public static final int DEFAULT_MQTT_PORT = 18883;
    /** The band (bracelet) service that the app calls on the API host at this port. */
    public static final int BAND_PORT = 18997;

    /** The one registration point: each part of the API adds its class here. */
    static List<Endpoints> endpoints() {
        return Arrays.asList(
                new UserEndpoints(),
                new AppEndpoints(),
                new QrAuthEndpoints(),
                new ThirdPartyEndpoints(),
                new HomeEndpoints(),
                new MemberEndpoints(),
                new DeviceEndpoints(),
                new SceneEndpoints(),
                new SmartLockEndpoints(),
                new InfraredEndpoints(),
                new InstallerEndpoints(),
                new HomeLinkEndpoints(),
                new EstateEndpoints(),
                new ProfileEndpoints(),
                new CommunityEndpoints(),
                new BandEndpoints(),
                new MessageEndpoints(),
                new JdAuthEndpoints(), new JdHouseEndpoints(), new JdDeviceEndpoints(), new JdUserServiceEndpoints());
    }

    private CloudStore store = new CloudStore();
    private final HttpServer http;
    private final HttpServer band;
    private final ExecutorService executor;
    private MqttBroker broker;
    private int mqttPort;

    private LocalCloud(int apiPort, int mqttPort) throws IOException {
        Router router = new Router();
        for (Endpoints e : endpoints()) {
            e.register(router, store);
        }
        http = HttpServer.create(new InetSocketAddress(HOST, apiPort), 0);
        http.createContext("/", router).getFilters().add(new RawBody());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localcloud-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        band = startBand(router);
        try {
            this.mqttPort = mqttPort;
            broker = mqttPort > 0 ? new MqttBroker(HOST, mqttPort, store) : null;
        } catch (IOException | RuntimeException e) {
            stopHttp();
            throw e;
        }
        System.out.println("[localcloud] REST API on http://" + HOST + ":" + apiPort()
                + " (corp_id " + CloudStore.CORP_ID + ", app_id " + CloudStore.APP_ID + " / secret " + CloudStore.APP_SECRET + ")");
        if (broker != null) {
            System.out.println("[localcloud] MQTT broker on tcp://" + HOST + ":" + mqttPort);
        }
        System.out.println("[localcloud] demo account " + CloudStore.DEMO_PHONE + " / " + CloudStore.DEMO_PASSWORD
                + ", guest account " + CloudStore.GUEST_PHONE + " / " + CloudStore.DEMO_PASSWORD);
    }

    /** Starts both servers on 127.0.0.1; apiPort 0 takes a free port, mqttPort 0 starts no broker. */
    public static LocalCloud start(int apiPort, int mqttPort) throws IOException {
        return new LocalCloud(apiPort, mqttPort);
    }

    public CloudStore store() {
        return store;
    }

    /** Serves freshly seeded data on the same ports, as after start (tests start from it). */
    public synchronized void reset() throws IOException {
        CloudStore fresh = new CloudStore();
        Router router = new Router();
        for (Endpoints e : endpoints()) {
            e.register(router, fresh);
        }
        for (HttpServer s : new HttpServer[] {http, band}) {
            if (s != null) {
                s.removeContext("/");
                s.createContext("/", router).getFilters().add(new RawBody());
            }
        }
        if (broker != null) {
            broker.stop();
            broker = new MqttBroker(HOST, mqttPort, fresh);
        }
        store = fresh;
    }

    public int apiPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (broker != null) {
            broker.stop();
        }
        stopHttp();
    }

    /** The same API on the band port; none when that port is taken. */
    private HttpServer startBand(Router router) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(HOST, BAND_PORT), 0);
            s.createContext("/", router).getFilters().add(new RawBody());
            s.setExecutor(executor);
            s.start();
            System.out.println("[localcloud] band API on http://" + HOST + ":" + BAND_PORT);
            return s;
        } catch (IOException e) {
            System.out.println("[localcloud] band API not started on port " + BAND_PORT + ": " + e);
            return null;
        }
    }

    private void stopHttp() {
        http.stop(0);
        if (band != null) {
            band.stop(0);
        }
        executor.shutdownNow();
    }

    /** Arguments: [apiPort [mqttPort]], default 18080 and 18883. */
    public static void main(String[] args) throws IOException {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_API_PORT;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_MQTT_PORT;
        LocalCloud cloud = start(apiPort, mqttPort);
        Runtime.getRuntime().addShutdownHook(new Thread(cloud::stop));
    }
}

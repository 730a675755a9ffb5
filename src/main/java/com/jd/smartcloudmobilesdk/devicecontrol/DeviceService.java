/*
 * An Android service that owns one SSLSocketClient and is also its event listener. Start intents
 * pick an action: reconnect, open the socket, or subscribe or unsubscribe to one device's
 * snapshots. The client calls back initAuth, connectionMsg and readMsg to build outgoing JSON (a
 * header with code, version, device id, platform, app version and seq, plus a body) and to handle
 * replies. After auth_resp the service sends a heartbeat and starts the client's heartbeat, and
 * each heartbeat_resp re-sends sub_snapshot while D_DETAIL is set. Snapshot replies are
 * rebroadcast locally, so OPEN_SERVICE has to run first to set the broadcast manager.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.LocalBroadcastManager;
import com.jd.smartcloudmobilesdk.utils.ThreadPool;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceService extends Service implements SSLSocketClient.EventCallBackListener {
    /**
     * Sent as the header "version" in every message this service builds.
     */
    private final String version = "1.0";
    /**
     * Action strings accepted by getAction; the two snapshot actions also serve as the header code
     * sent to the server.
     */
    public static final String NETWORK_STATUS = "network_status";
    public static final String OPEN_SERVICE = "open_service";
    public static final String GET_SUB_SNAPSHOT = "sub_snapshot";
    public static final String UNSUB_SNAPSHOT = "unsub_snapshot";
    /**
     * Local broadcast actions readMsg uses: MESSAGE_ACTION for pushed snapshots, INIT_MSG for the
     * sub_snapshot reply.
     */
    public static final String MESSAGE_ACTION = "message_ACTION";
    public static final String INIT_MSG = "init_msg";

    private SSLSocketClient sslSocketClient;
    private static final String TAG = "DeviceService";
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Last non-empty feed_id from a subscribe or unsubscribe intent; readMsg reuses it to
     * re-subscribe on every heartbeat reply.
     */
    private String feed_id;
    /**
     * Set by a sub_snapshot request and cleared by an unsub_snapshot request; while true,
     * heartbeat replies trigger a new sub_snapshot.
     */
    public boolean D_DETAIL = false;

    public static final String auth = "auth";
    /**
     * Sequence number written into every header; readMsg advances or resets it.
     */
    int seqNumber = 100;


    @Override
    public void onCreate() {
        super.onCreate();
        // The service is passed both as the client's context and as its callback listener.
        sslSocketClient = new SSLSocketClient(this, this);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            getAction(intent);

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Dispatches a start intent by its action; any other action is ignored.
     */
    public void getAction(Intent intent) {
        String action = intent.getAction();
        JLog.e(TAG, "onStart() --> action = " + action);
        if (action.equals(NETWORK_STATUS)) {

            sslSocketClient.restartService();

        } else if (action.equals(OPEN_SERVICE)) {
            sslSocketClient.initSocket();
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        } else if (action.equals(GET_SUB_SNAPSHOT)) {

            sendConnectionMsg(intent, GET_SUB_SNAPSHOT);

        } else if (action.equals(UNSUB_SNAPSHOT)) {

            sendConnectionMsg(intent, UNSUB_SNAPSHOT);

        }
    }


    /**
     * Stores feed_id and the subscription flag, then sends on a pool thread; an intent with no or
     * empty feed_id is dropped without touching D_DETAIL.
     */
    private void sendConnectionMsg(Intent intent, final String code) {

        feed_id = intent.getStringExtra("feed_id");
        JLog.e(TAG, "feed_id=" + feed_id);
        if (TextUtils.isEmpty(feed_id)) {
            return;
        }

        if (code.equals(DeviceService.UNSUB_SNAPSHOT)) {
            D_DETAIL = false;
        } else if (code.equals(DeviceService.GET_SUB_SNAPSHOT)) {
            D_DETAIL = true;
        }

        final String requestFeedId = feed_id;
        ThreadPool.execRunnable(new Runnable() {

            @Override
            public void run() {
                // The feed_id of this request is captured when the task is queued, so a later
                // request cannot change it before this send happens.
                sslSocketClient.sendMsg(connectionMsg(requestFeedId, code));
            }
        });
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new DeviceBinder();
    }

    /**
     * Returned from onBind so a bound component can reach this service instance through
     * getService.
     */
    public class DeviceBinder extends Binder {

        public DeviceService getService() {
            return DeviceService.this;
        }

    }


    @Override
    public String connectionMsg(String feed_id, String code) {
        Map<String, Object> Header = new HashMap<String, Object>();
        JSONObject message = new JSONObject();

        Header.put("code", code);
        Header.put("version", version);
        Header.put("device_id", AppManager.getInstance().getDeviceUUID());
        Header.put("plat", "android");
        Header.put("os_version", android.os.Build.VERSION.RELEASE);
        Header.put("app", "SampleHome");
        Header.put("app_version", AppManager.getInstance().getVersionName());
        Header.put("network", "wifi");
        Header.put("seq", seqNumber);
        JSONObject jsonHeader = new JSONObject();

        // Entries are copied one at a time, so a put that throws is printed and only that key is
        // left out.
        Set<Map.Entry<String, Object>> entiry = Header.entrySet();
        for (Map.Entry<String, Object> p : entiry) {
            try {
                jsonHeader.put(p.getKey(), p.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject jsonBody = new JSONObject();

        try {
            if (!TextUtils.isEmpty(feed_id)) {
                jsonBody.put("feed_id", feed_id);
            }
            message.put("header", jsonHeader);
            message.put("body", jsonBody);
        } catch (JSONException e) {
            JLog.d(TAG,
                    "发送数据失败=======" + e.toString());
            e.printStackTrace();
        }
        JLog.d(TAG,
                "发送数据=======" + message.toString());
        return message.toString();
    }


    // 认证
    @Override
    public String initAuth() {
        // Builds the auth message: the same header fields as connectionMsg with code "auth", and a
        // body of sys_id 114 plus the user's tgt and pin from AppManager.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", auth);
        map.put("version", version);
        map.put("device_id", AppManager.getInstance().getDeviceUUID());
        map.put("plat", "android");
        map.put("os_version", android.os.Build.VERSION.RELEASE);
        map.put("app", "SampleHome");
        map.put("app_version", AppManager.getInstance().getVersionName());
        map.put("network", "wifi");
        map.put("seq", seqNumber);
        JSONObject jsonHeader = new JSONObject();

        Set<Map.Entry<String, Object>> entiry = map.entrySet();
        for (Map.Entry<String, Object> p : entiry) {
            try {
                jsonHeader.put(p.getKey(), p.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Map<String, Object> Body = new HashMap<String, Object>();
        Body.put("sys_id", 114);
        Body.put("tgt", AppManager.getInstance().getUserTgt());
        Body.put("pin", AppManager.getInstance().getUserPin());
        JSONObject jsonBody = new JSONObject();

        Set<Map.Entry<String, Object>> entiryB = Body.entrySet();


        for (Map.Entry<String, Object> p : entiryB) {
            try {
                jsonBody.put(p.getKey(), p.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject msg = new JSONObject();
        try {
            msg.put("header", jsonHeader);
            msg.put("body", jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg.toString();

    }

    @Override
    public void readMsg(String msg) {
        try {
            JSONObject message = new JSONObject(msg);
            String receiveMsg = message.optJSONObject("header").optString("code");
            int seq = message.optJSONObject("header").optInt("seq");
            // A reply that echoes the current seq advances it while it is at most 1000, anything
            // else resets to 100; e.g. an echo of 1000 gives 1001, and an echo of 1001 then resets
            // to 100.
            if (seqNumber <= 1000 && seq == seqNumber) {
                seqNumber = seqNumber + 1;
            } else {
                seqNumber = 100;
            }
            if (receiveMsg.equals("auth_resp")) {//认证
                JLog.e(TAG, "认证成功" + seqNumber);
                String msg1 = connectionMsg("", "heartbeat");
                JLog.e(TAG, "认证成功中的sendMsg");
                // If the first heartbeat cannot be sent the client is asked to restart;
                // sendHeartBeat still runs afterwards.
                if (!sslSocketClient.sendMsg(msg1)) {
                    sslSocketClient.restartService();
                }
                sslSocketClient.sendHeartBeat();
            } else if (receiveMsg.equals("heartbeat_resp")) {

                JLog.e(TAG, "心跳成功" + seqNumber);


                // While subscribed, every heartbeat reply re-requests the snapshot for the last
                // stored feed_id.
                if (D_DETAIL) {
                    String msg1 = connectionMsg(feed_id, "sub_snapshot");
                    sslSocketClient.sendMsg(msg1);
                }
                // freeConnTime is stamped on the first heartbeat reply after being zeroed, zeroed
                // by a snapshot reply, and stamped again by an unsubscribe reply.
                if (sslSocketClient.freeConnTime == 0) {
                    sslSocketClient.freeConnTime = System.currentTimeMillis();
                }
            } else if (receiveMsg.equals("sub_snapshot_resp")) {// 快照

                JLog.e(TAG, "快照成功" + seqNumber);
                sslSocketClient.freeConnTime = 0;
                // The whole raw message text is forwarded as the "sub_snapshot" extra.
                Intent intent = new Intent(INIT_MSG);
                intent.putExtra("sub_snapshot", msg);
                mLocalBroadcastManager.sendBroadcast(intent);

            } else if (receiveMsg.equals("unsub_snapshot_resp")) {//解除连接
                JLog.e(TAG, "解除成功" + seqNumber);
                sslSocketClient.freeConnTime = System.currentTimeMillis();
            } else if (receiveMsg.equals("snapshot")) {//主动推送

                // Snapshots pushed by the server go out on a separate action, with the raw text
                // under "snapshot".
                Intent intent = new Intent(MESSAGE_ACTION);
                intent.putExtra("snapshot", msg);
                mLocalBroadcastManager.sendBroadcast(intent);

            }
        } catch (JSONException e) {
            JLog.e(TAG, "读取失败");
        }
    }

    @Override
    public void onDestroy() {
        JLog.e(TAG, "socket is destroy");
        // Closes the socket before the base service is torn down.
        sslSocketClient.close();
        super.onDestroy();
    }


}

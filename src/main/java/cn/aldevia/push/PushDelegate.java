/*
 * Holds the process-wide list of push processors and starts the cloud push channel. Processors
 * register and unregister through static methods. PushMessageReceiver reads the list and offers
 * each incoming notification or message to the processors in registration order. initPushConfig
 * needs the application context to be available, because registration uses getApplicationContext;
 * on success it records the device id in UserInfoModel and calls registerPush.
 */
package cn.aldevia.push;

import android.util.Log;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.user.UserInfoModel;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushDelegate extends BaseAppDelegate {

    public static PushDelegate getInstance() {
        return getInstance(PushDelegate.class);
    }

    /**
     * Created lazily on the first registration and null until then; copy-on-write lets the
     * receiver iterate over it while processors are added or removed.
     */
    private static CopyOnWriteArrayList<IPushProcessor> sPushProcessors;

    public static void registerPushProcessor(IPushProcessor pushProcessor) {
        if (pushProcessor == null) {
            return;
        }
        if (sPushProcessors == null) {
            sPushProcessors = new CopyOnWriteArrayList<>();
        }
        // addIfAbsent keeps each processor only once, so registering the same instance twice does
        // not make it run twice.
        sPushProcessors.addIfAbsent(pushProcessor);
    }

    public static void unregisterPushProcessor(IPushProcessor pushProcessor) {
        if (pushProcessor == null) {
            return;
        }
        if (sPushProcessors != null) {
            sPushProcessors.remove(pushProcessor);
        }
    }

    protected static List<IPushProcessor> getPushProcessors() {
        // Returns null when nothing was ever registered; callers must check for that, as
        // PushMessageReceiver does.
        return sPushProcessors;
    }

    public PushDelegate(BaseAppConfig config) {
        super(config);
    }

        @Override
    public void initModuleApp(BaseApp app) {
        super.initModuleApp(app);
    }

    public void initPushConfig() {
        initPushService();
        initThirdPush();
    }

    private void initPushService() {
        Log.d("pushdev", "initPushService: ");
        PushServiceFactory.init(getApplicationContext());
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The device id is read only inside onSuccess, after registration completes; failure is
        // only logged, and no device id is stored.
        pushService.register(getApplicationContext(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                final CloudPushService pushService = PushServiceFactory.getCloudPushService();
                UserInfoModel.getInstance().setRegisterPushDeviceId(pushService.getDeviceId());
                UserInfoModel.getInstance().registerPush();
                Log.d("push init ali channel", "init pushchannel success, deviceId: " + pushService.getDeviceId());
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("push init ali channel", "init cloudchannel failed -- errorcode: " + errorCode + " -- errorMessage:" + errorMessage);

            }
        });


    }

    private void initThirdPush() {
    }
}

/*
 * Base for the app-context router provider that gathers the shared services and turns Wi-Fi and
 * network changes into bus events. init resolves the image loader, event bus and executor services
 * through XRouter and then calls the subclass's onInit. start and stop each run their work through
 * the shared XExecutor and are gated by one atomic flag, so the subclass hooks and the manager
 * setup and teardown happen once per start/stop cycle. The two inner subscribers are registered on
 * start and post their events through the event bus service resolved in init.
 */
package cn.aldevia.lib.android.core.service;

import android.content.Context;

import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.core.common.events.NetworkChangedEvent;
import cn.aldevia.lib.android.core.common.events.WifiChangedEvent;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.network.XNetworkManager;
import cn.aldevia.lib.android.foundation.wifi.XWifiManager;
import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiState;
import cn.aldevia.lib.android.foundation.wifi.listener.SimpleWifiEventSubscriber;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.executor.XExecutor;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsAppContext  implements IProvider {

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete context.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * True between a successful start and the next stop; the compareAndSet checks turn a repeated
     * start or stop into a no-op.
     */
    private final AtomicBoolean isStarted = new AtomicBoolean(false);

    private Context mContext;

    private ExecutorService mExecutorService;
    private IImageLoaderService mImageLoaderService;
    private EventBusService mEventBusService;
    private XWifiManager mWifiManager;
    private XNetworkManager mNetworkManager;

    /**
     * Called when the provider is created; services are resolved before onInit so the subclass
     * hook can already use them through the getters.
     */
    @Override
    public void init(Context context) {
        XLog.i(TAG, "AbsAppContext init : " + getClass().getSimpleName());
        mContext = context;
        mImageLoaderService = XRouter.getServiceByPath(IImageLoaderService.class, "/XCoreService/ImageLoaderService");
        mEventBusService = XRouter.getServiceByPath(EventBusService.class, "/XCoreService/EventBusService");
        mExecutorService = XRouter.getServiceByPath(ExecutorService.class, "/XCoreService/ExecutorService");
        onInit();
    }

    public XObservable<Object> start() {
        return getExecutor().executable(() -> {
            // Only the caller that flips false to true runs this block; onStart runs before the
            // managers are fetched, so inside it the manager getters still return their earlier
            // values, null on the first start.
            if (isStarted.compareAndSet(false, true)) {
                onStart();
                mWifiManager = XWifiManager.getInstance(mContext);
                mWifiManager.register(new WifiSubscriber());
                mNetworkManager = XNetworkManager.getInstance(mContext);
                mNetworkManager.register(new MyNetworkSubscriber());
            }
            return new RxResult<>(0);
        }).execute();
    }

    public XObservable<Object> stop() {
        return getExecutor().executable(() -> {
            // onStop runs while the Wi-Fi and network managers are still alive, and closing the
            // executor comes last, inside the very task that runs on it.
            if (isStarted.compareAndSet(true, false)) {
                onStop();
                //释放wifi管理类
                XWifiManager.destroy();
                //释放网络管理类
                XNetworkManager.destroy();
                getExecutor().close();
            }
            return new RxResult<>(0);
        }).execute();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Needs init to have run, since it reads the executor service resolved there.
     */
    public XExecutor getExecutor() {
        return mExecutorService.getXExecutor();
    }

    public XWifiManager getWifiManager() {
        return mWifiManager;
    }

    public XNetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    public boolean isStarted() {
        return isStarted.get();
    }

    public EventBusService getEventBusService() {
        return mEventBusService;
    }

    public IImageLoaderService getImageLoaderService() {
        return mImageLoaderService;
    }

    protected abstract void onInit();

    protected abstract void onStart();

    protected abstract void onStop();

    /**
     * Forwards each network status change as a fresh NetworkChangedEvent on the event bus service.
     */
    private final class MyNetworkSubscriber implements XNetworkManager.NetworkSubscriber {
        @Override
        public void onNetWorkChanged(XNetworkManager.NetworkStatus status) {
            NetworkChangedEvent networkChangedEvent = NetworkChangedEvent.newEvent(NetworkChangedEvent.class, 0, 0);
            networkChangedEvent.setNetworkStatus(status);
            mEventBusService.post(networkChangedEvent);
        }
    }

    private final class WifiSubscriber extends SimpleWifiEventSubscriber {

        @Override
        public void onNetWorkChanged(WifiState wifiState, XWifiScanResult result) {
            // The base subscriber's handling runs first, then the state and scan result go out as
            // a new WifiChangedEvent.
            super.onNetWorkChanged(wifiState, result);
            WifiChangedEvent wifiChangedEvent = WifiChangedEvent.newEvent(WifiChangedEvent.class, 0, 0);
            wifiChangedEvent.setWifiState(wifiState);
            wifiChangedEvent.setWifi(result);
            mEventBusService.post(wifiChangedEvent);
        }
    }
}

/*
 * Finds the first cached device whose category is air_detector or air_sensor, reads its
 * temperature and humidity properties, and posts them as a sticky SendAirDataEvent on the default
 * EventBus. process throttles runs through the main-thread handler. processInner builds the event
 * on a computation thread. Back on the main thread, it moves the property observer to the chosen
 * device so later property changes post fresh events. lastDeviceId, owner and observer connect
 * these steps, and destroy detaches the observer and disposes the running work.
 */
package cn.aldevia.smarthome_v2_android.ui.device.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.event.SendAirDataEvent;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页温度湿度帮助类
 */
public class HomeTemperatureHumidityHelper {
    private static final String TAG = "HomeTemperatureHumidityHelper";
    /**
     * Throttle window for process, in milliseconds.
     */
    private static final long DURATION = 200;
    private long lastProcessTime;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Disposable task;

    /**
     * Posted by process to run a deferred processInner after the throttle window.
     */
    private Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            processInner();
        }
    };

    private String lastDeviceId;
    private LifecycleOwner owner;

    public HomeTemperatureHumidityHelper(LifecycleOwner owner) {
        this.owner = owner;
    }

    private void processInner(){
        // Disposing the previous run means only the most recent call can post a result.
        if (task != null){
            task.dispose();
        }
        // The list is read on the calling thread before the work moves to the computation
        // scheduler.
        final List<SHBaseDevice> cloneListData = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneListData();
        task = Flowable.<Pair<SHBaseDevice, SendAirDataEvent>>create(emitter -> {
            if (cloneListData != null && !cloneListData.isEmpty()){
                SHBaseDevice targetDevice = findTargetDevice(cloneListData, "air_detector", "air_sensor");
                SendAirDataEvent dataEvent = createAirDataEvent(targetDevice);
                LogUtil.d(TAG,"process -> null event");
                if (dataEvent == null){
                    emitter.onError(new IllegalArgumentException("null event"));
                    return;
                }
                emitter.onNext(new Pair<SHBaseDevice, SendAirDataEvent>(targetDevice,dataEvent));
                emitter.onComplete();
            }else{
                LogUtil.d(TAG,"process -> listData : " + cloneListData);
                emitter.onError(new IllegalArgumentException("no list data"));
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pair -> {
                registerDevice(pair.first);
                sendEvent(pair.second);
            }, e ->{
                // Any failure posts an empty event and drops the observer, so subscribers see the
                // data cleared. This covers an empty list, no matching device, or no readable
                // values.
                registerDevice(null);
                sendEvent(new SendAirDataEvent());
            });
    }

    /**
     * Always detaches the previous observer first, so at most one device is observed. A null
     * device leaves none attached.
     */
    private void registerDevice(SHBaseDevice targetDevice){
        unRegisterLastDevice();
        if (targetDevice == null) return;
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceValue(targetDevice.getDeviceId(), owner, observer);
        lastDeviceId = targetDevice.getDeviceId();
    }

    private void unRegisterLastDevice(){
        if (TextUtils.isEmpty(lastDeviceId)) return;
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().removeObserver(lastDeviceId, owner,observer);
    }

    /**
     * Example: a call at 0 ms runs at once. A call at 150 ms is deferred to 350 ms. A call at 400
     * ms runs at once, since 400 − 150 ≥ 200. lastProcessTime updates even on deferral, so calls
     * arriving less than 200 ms apart keep pushing the run back.
     */
    public void process(){
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastProcessTime >= DURATION){
            handler.removeCallbacks(taskRunnable);
            processInner();
        }else{
            handler.removeCallbacks(taskRunnable);
            handler.postDelayed(taskRunnable, DURATION);
        }
        lastProcessTime = currentTime;
    }

    private SendAirDataEvent createAirDataEvent(SHBaseDevice device){
        if (device == null) return null;
        return createAirDateEventByProperty(DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourcePropertiesMap(device.getDeviceId()));
    }

    /**
     * Attached to one device at a time by registerDevice. A change with no usable values posts an
     * empty event rather than nothing.
     */
    Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>> observer = new Observer<Map.Entry<String,Map<String,SHDeviceAttribute>>>() {
        @Override
        public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> stringMapEntry) {
            Map<String, SHDeviceAttribute> value = stringMapEntry.getValue();
            SendAirDataEvent dataEvent = createAirDateEventByProperty(value);
            if (dataEvent == null){
                dataEvent = new SendAirDataEvent();
            }
            sendEvent(dataEvent);
        }
    };

    /**
     * Returns null for a null or empty map, or when neither CurrentTemperature nor CurrentHumidity
     * has a non-null value. Otherwise each present value is stored via toString, and the other
     * field may stay unset.
     */
    private SendAirDataEvent createAirDateEventByProperty(Map<String, SHDeviceAttribute> target){
        if (target != null && target.size() > 0){
            SendAirDataEvent event = new SendAirDataEvent();
            SHDeviceAttribute currentTemperature = target.get("CurrentTemperature");
            SHDeviceAttribute currentHumidity = target.get("CurrentHumidity");
            if (currentTemperature != null && currentTemperature.getValue() != null)
                event.temperature = currentTemperature.getValue().toString();
            if (currentHumidity != null && currentHumidity.getValue() != null)
                event.humidity = currentHumidity.getValue().toString();
            if (TextUtils.isEmpty(event.temperature) && TextUtils.isEmpty(event.humidity)) {
                return null;
            }
            return event;
        }
        return null;
    }

    /**
     * Returns the first non-null device in list order whose category equals any given id, so list
     * order, not id order, decides which device wins.
     */
    private SHBaseDevice findTargetDevice(List<SHBaseDevice> source, String... categoryIds) {
        if (source != null && !source.isEmpty() && categoryIds != null && categoryIds.length > 0) {
            for (SHBaseDevice device : source) {
                if (device == null) continue;
                String categoryId = device.getCategoryId();
                if (TextUtils.isEmpty(categoryId)) continue;
                for (String id : categoryIds) {
                    if (TextUtils.equals(id, categoryId)) {
                        return device;
                    }
                }
            }
        }
        return null;
    }

    private void sendEvent(SendAirDataEvent event){
        // Sticky posting keeps the latest event for subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }

    public void destroy(){
        unRegisterLastDevice();
        if (task != null){
            task.dispose();
        }
    }
}

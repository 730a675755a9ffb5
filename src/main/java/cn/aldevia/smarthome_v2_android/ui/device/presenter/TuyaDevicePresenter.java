/*
 * Adds a Tuya device to the current home in two stages: pairing, which yields the device's UUID,
 * then polling the user's subscribed-device list until a device whose mac equals that UUID
 * appears, whose id goes to the view. Pairing starts from getConfigToken, which first fetches a
 * token from the backend, or from subscribeQrCodeDevice. The two Disposable fields are the only
 * shared state. Each start cancels any earlier pairing and polling, and stopSetNetwork and
 * stopGetUserDevListAutoRefresh cancel them from outside. Outcomes are routed by a type code to
 * subscribeLineDeviceResult or subscribeQrCodeDeviceResult.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import android.text.TextUtils;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeDevices;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseApplyConfigToken;
import cn.aldevia.homekit.tuya.manager.TuyaApiManager;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ui.device.contract.TuyaDeviceContract;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.user.UserInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TuyaDevicePresenter extends BasePresenter<TuyaDeviceContract.View> implements TuyaDeviceContract.Presenter {

  /**
   * Seconds between polls of the user's device list; the first poll also waits this long.
   */
  private static final int PERIOD = 5;
  private static final int DELAY = 1000 * 3;
  /**
   * These type codes travel through the polling stage and choose the view callback: 1 for
   * token-based pairing and 2 for QR-code pairing.
   */
  private static final int TYPE_TUYA_WIFI_DEVICE = 1;
  private static final int TYPE_TUYA_QRCODE_DEVICE = 2;

  /**
   * disposableRefreshDeviceList holds the polling interval and disposableDeviceConfigNetwork the
   * running pairing; each is null when nothing of its kind runs.
   */
  private Disposable disposableRefreshDeviceList, disposableDeviceConfigNetwork;

  public TuyaDevicePresenter(TuyaDeviceContract.ViewImpl view) {
    super(view);
  }

  /**
   * 停止自动刷新用户设备列表
   */
  @Override
  public void stopGetUserDevListAutoRefresh() {
    // The field is disposed and then cleared, so a call with no polling running does nothing and a
    // later start finds null.
    if (disposableRefreshDeviceList != null) {
      disposableRefreshDeviceList.dispose();
    }
    disposableRefreshDeviceList = null;
  }

  /**
   * 二维码配网 订阅设备
   */
  @Override
  public void subscribeQrCodeDevice(String productKey, int capabilities) {

    final String homeId = SmartHomeCommonUtil.getHomeId();
    // Earlier pairing and polling are cancelled first, so at most one of each runs.
    stopSetNetwork();
    stopGetUserDevListAutoRefresh();
    TuyaApiManager.getInstance().createQrCodeDeviceConfigNetworkObservable(homeId, productKey, capabilities)
      .subscribe(new DefaultApiObserver<Map<String, String>>() {
        @Override
        public void onSuccess(Map<String, String> deviceInfo) {
          // Only the KEY_UUID entry of the pairing result is used; it becomes the mac value the
          // polling looks for.
          String deviceUuid = deviceInfo.get("KEY_UUID");
          startMatchDeviceRefreshTask(TYPE_TUYA_QRCODE_DEVICE, UserInfo.getCurrentUserId(), deviceUuid, true);
        }

        @Override
        public void onFail(Error error, Throwable throwable) {
          if (isViewValid()) {
            getView().subscribeQrCodeDeviceResult(new Result<>(error));
          }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
          // Storing the Disposable lets stopSetNetwork cancel this pairing.
          disposableDeviceConfigNetwork = disposable;
        }
      });
  }

  /**
   * 停止配网
   */
  @Override
  public void stopSetNetwork() {
    if (disposableDeviceConfigNetwork != null) {
      disposableDeviceConfigNetwork.dispose();
    }
    disposableDeviceConfigNetwork = null;
  }


  /**
   * 获取TUYA配网token，失败时通知界面
   */
  @Override
  public void getConfigToken(String productKey) {
    final String schema = SmartHomeApplication.getSmartHomeConfig().getTuyaSchema();
    final String homeId = SmartHomeCommonUtil.getHomeId();
    DeviceApiRepository.getInstance().getTuyaConfigToken(schema, "EZ", homeId)
      .subscribe(new DefaultApiObserver<ResponseApplyConfigToken>() {
        @Override
        public void onSuccess(ResponseApplyConfigToken responseApplyConfigToken) {
          // Earlier tasks are cancelled only once the token arrives, so a failed token request
          // leaves any running pairing or polling untouched.
          stopSetNetwork();
          stopGetUserDevListAutoRefresh();
          // The reply must carry data.tuyaUser, because the pairing token is read from it.
          TuyaApiManager.getInstance().createDeviceConfigNetworkObservable(120, responseApplyConfigToken.data.tuyaUser.token, productKey)
            .subscribe(new DefaultApiObserver<Map<String, String>>() {
              @Override
              public void onSuccess(Map<String, String> deviceInfo) {
                String deviceUuid = deviceInfo.get("KEY_UUID");
                startMatchDeviceRefreshTask(TYPE_TUYA_WIFI_DEVICE, UserInfo.getCurrentUserId(), deviceUuid, true);
              }

              @Override
              public void onSubscribe(Disposable disposable) {
                disposableDeviceConfigNetwork = disposable;
              }

              @Override
              public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                  getView().subscribeLineDeviceResult(new Result<String>(error));
                }
              }

            });
        }

        @Override
        public void onFail(Error error, Throwable throwable) {
          if (isViewValid()) {
            // Token failures are reported to the view, which decides whether to request again.
            getView().subscribeLineDeviceResult(new Result<String>(error));
          }
        }
      });
  }

  @Override
  public void setGatewayNetWork(String token) {

  }



  /**
   * 开启自动刷新获取用户绑的设备
   */
  private void startMatchDeviceRefreshTask(int type, String userId, String deviceUuid, boolean autoRefresh) {
    LogUtil.d("TUYA", "startMatchDeviceRefreshTask start add tuya device uuid=>" + deviceUuid);
    // With autoRefresh the check repeats every PERIOD seconds until a match or a stop call ends
    // it. Without it, the check runs once and its failures are reported.
    if (autoRefresh) {
      stopGetUserDevListAutoRefresh();
      disposableRefreshDeviceList = Observable.interval(PERIOD, TimeUnit.SECONDS)
        .doOnNext(aLong -> {
          LogUtil.d(aLong + "");
        })
        .compose(RxSchedulers.applySchedulers())
        .subscribe(aLong -> {
            // Each tick starts a fresh check with errors ignored, so a not-yet-found result stays
            // silent and polling continues; only a found id reaches the view.
            createUserDeviceHasTargetExtDeviceCheckTaskObservable(userId, deviceUuid)
              .subscribe(new ResponseSubscriber(type, true));
          }, throwable -> {
            // Only errors from the interval stream itself land here, and they are routed by type
            // the same way ResponseSubscriber routes results.
            if (getView() != null) {
              cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
              if (type == TYPE_TUYA_WIFI_DEVICE) {
                getView().subscribeLineDeviceResult(new Result<String>(error));
              } else if (type == TYPE_TUYA_QRCODE_DEVICE) {
                getView().subscribeQrCodeDeviceResult(new Result<String>(error));
              }
            }
          });
    } else {
      createUserDeviceHasTargetExtDeviceCheckTaskObservable(userId, deviceUuid)
        .subscribe(new ResponseSubscriber(type, false));
    }
  }

  /**
   * Delivers one check's outcome to the view callback chosen by type; when ignoreError is set,
   * failures are swallowed.
   */
  private class ResponseSubscriber extends DefaultApiObserver<String> {

    private int type;
    private boolean ignoreError;

    public ResponseSubscriber(int type, boolean ignoreError) {
      this.type = type;
      this.ignoreError = ignoreError;
    }

    @Override
    public void onSuccess(String s) {
      if (isViewValid()) {
        if (type == TYPE_TUYA_WIFI_DEVICE) {
          getView().subscribeLineDeviceResult(new Result<String>(s));
        } else if (type == TYPE_TUYA_QRCODE_DEVICE) {
          getView().subscribeQrCodeDeviceResult(new Result<String>(s));
        }
      }
    }

    @Override
    public void onFail(Error error, Throwable throwable) {
      if (!ignoreError) {
        if (isViewValid()) {
          if (type == TYPE_TUYA_WIFI_DEVICE) {
            getView().subscribeLineDeviceResult(new Result<String>(error));
          } else if (type == TYPE_TUYA_QRCODE_DEVICE) {
            getView().subscribeQrCodeDeviceResult(new Result<String>(error));
          }
        }
      }
    }
  }

  /**
   * 创建检查目标设备是否在用户名下的任务
   */
  private Observable<String> createUserDeviceHasTargetExtDeviceCheckTaskObservable(String userId, final String deviceUuid) {
    return DeviceApiRepository.getInstance()
      .getDeviceSubscribeDevices(userId)
      .map(new Function<ResponseDeviceGetSubscribeDevices, String>() {
        @Override
        public String apply(ResponseDeviceGetSubscribeDevices responseDeviceGetSubscribeDevices) throws Exception {
          // If no device's mac equals deviceUuid, including when the list is empty, the function
          // throws Error 4041008, which reaches the subscriber as a failure.
          if (!CommonUtil.isCollectionEmpty(responseDeviceGetSubscribeDevices)) {
            for (Device device : responseDeviceGetSubscribeDevices) {
              // TextUtils.equals also counts two nulls as equal.
              if (TextUtils.equals(device.mac, deviceUuid)) {
                LogUtil.d("TUYA", "createUserDeviceHasTargetExtDeviceCheckTaskObservable find tuya device");
                //取消任务
                stopGetUserDevListAutoRefresh();
                // Polling has already been disposed before this id is emitted, so no later tick
                // starts another check.
                return String.valueOf(device.id);
              }
            }
          }
          throw new Error(4041008);
        }
      });
  }
}

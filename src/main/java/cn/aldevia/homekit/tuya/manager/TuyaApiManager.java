/*
 * Wraps the Tuya home SDK in one shared manager that turns its callback APIs into RxJava
 * Observables for login, network pairing, device lookup, factory reset and firmware upgrade. Each
 * public method builds an Observable.create whose subscribe step calls the SDK. A success callback
 * becomes one onNext followed by onComplete, and an error callback becomes an Error carrying the
 * SDK's code and message. Device-level operations first resolve a DeviceBean from the
 * TuyaDeviceManager cache. On a miss they look up the matching Tuya home on the server and load
 * its detail, which refreshes that cache. Pairing keeps at most one activator per pairing type in
 * fields shared by all subscriptions: starting a new one destroys the previous one, and disposing
 * the stream destroys and clears it.
 */
package cn.aldevia.homekit.tuya.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.tuyaapi.TuyaHomeIDInfo;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaHomeIDs;
import cn.aldevia.homekit.tuya.ipc.IPCHandler;
import cn.aldevia.homekit.tuya.ipc.IPCOperationInterface;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaQRCodeActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TuyaApiManager {

	/**
	 * Log tag for login, QR parse and QR pairing messages; the gateway and sub-device pairing logs
	 * call LogUtil.d without it.
	 */
	private static final String TAG = "TUYA";

	/**
	 * Current activator for each pairing type. checkAndCreateNewActivator sets it when a pairing
	 * stream is subscribed, and DisposeActivatorAction destroys and nulls it. Because these fields
	 * live on the singleton, each one holds the activator of its type that was started most
	 * recently.
	 */
	private ITuyaActivator deviceConfigNetworkActivator;
	private ITuyaActivator subDeviceConfigNetworkActivator;
	private ITuyaActivator qrcodeDeviceNetworkActivator;

	/**
	 * Selectors for checkAndCreateNewActivator and DisposeActivatorAction; each pairs with one
	 * activator field and one builder class, and the two must be passed together consistently.
	 */
	private static final int TYPE_DEVICE_CONFIG_NETWORK = 1;
	private static final int TYPE_SUB_DEVICE_CONFIG_NETWORK = 2;
	private static final int TYPE_QR_CODE_DEVICE_CONFIG_NETWORK = 3;


	/**
	 * Holder idiom: INSTANCE is created by class initialisation the first time getInstance touches
	 * Holder, so creation is lazy and happens once without explicit locking.
	 */
	private static final class Holder {
		private static final TuyaApiManager INSTANCE = new TuyaApiManager();
	}


	/**
	 * Every caller gets the same manager, so the activator fields below are shared across all
	 * screens that pair devices.
	 */
	public static TuyaApiManager getInstance() {
		return Holder.INSTANCE;
	}

	/**
	 * Private, so getInstance is the only way to obtain the manager.
	 */
	private TuyaApiManager() {

	}

	/**
	 * Reflects the SDK's own session state; loginTuya does not record anything here.
	 */
	public boolean isLoginTuya() {
		return TuyaHomeSdk.getUserInstance().isLogin();
	}

	/**
	 * Shuts down the SDK as a whole; the activator fields are not cleared by this call.
	 */
	public void release() {
		TuyaHomeSdk.onDestroy();
	}

	/**
	 * A new handler is built on every call and is not kept by the manager, so the caller owns its
	 * lifetime.
	 */
	public IPCOperationInterface createNewIPCHandler(String deviceId, String uuid, View videoViewLayout) {
		return new IPCHandler(deviceId, uuid, videoViewLayout);
	}

	/**
	 * Each subscription performs a fresh UID login. On success it emits one map holding the user
	 * name and password under KEY_USER_LOGIN_USERNAME and KEY_USER_LOGIN_PASSWORD, so the caller
	 * can keep the credentials that worked.
	 */
	public Observable<Map<String, String>> loginTuya(final String countryCode, final String userName, final String pwd) {
		return Observable.<Map<String, String>>create(new ObservableOnSubscribe<Map<String, String>>() {
			@Override
			public void subscribe(final ObservableEmitter<Map<String, String>> emitter) throws Exception {
				TuyaHomeSdk.getUserInstance().loginWithUid(countryCode, userName, pwd, new ILoginCallback() {
					@Override
					public void onSuccess(User user) {
						LogUtil.d(TAG, String.format("涂鸦登录成功：userName=%s", userName));
						Map<String, String> map = new HashMap<>();
						map.put("KEY_USER_LOGIN_USERNAME", userName);
						map.put("KEY_USER_LOGIN_PASSWORD", pwd);
						emitter.onNext(map);
						emitter.onComplete();
					}

					@Override
					public void onError(String code, String error) {
						LogUtil.d(TAG, String.format("涂鸦登录失败：userName=%s,错误：code=%s,error=%s", userName, code, error));
						// Wraps the SDK's string code and message in the project's Error type, so
						// subscribers see the same error type as the other streams.
						emitter.onError(new Error(code, error));
					}
				});

			}
		}).compose(RxSchedulers.<Map<String, String>>applySchedulers());
	}

	/**
	 *
	 * @param secondTimeout 等待超时时间，单位秒
	 * @param token 获取到的token
	 * @param tuyaProductId 配网设备的涂鸦product_id，仅该产品的设备配网成功时才会返回结果
	 * @return Observable<Map<String, String>> 返回配网后设备的信息，key为"KEY_UUID"、"KEY_PRODUCT_ID"、"KEY_DEVICE_ID"
	 */
	public Observable<Map<String, String>> createDeviceConfigNetworkObservable(final int secondTimeout, final String token, final String tuyaProductId) {
		// The builder is assembled and started only inside subscribe, so nothing happens until
		// subscription. Each new subscription replaces any gateway activator started by an earlier
		// one, and disposing the stream stops it through DisposeActivatorAction.
		return Observable.<Map<String, String>>create(new ObservableOnSubscribe<Map<String, String>>() {
			@Override
			public void subscribe(final ObservableEmitter<Map<String, String>> emitter) throws Exception {

				// Taken from the application object, so no caller context is needed to start
				// pairing.
				Context context = BaseApplication.getInstance().getApplicationContext();
				TuyaGwActivatorBuilder builder = new TuyaGwActivatorBuilder()
						.setToken(token)
						.setTimeOut(secondTimeout)
						.setContext(context)
						.setListener(new ITuyaSmartActivatorListener() {
							@Override
							public void onError(String errorCode, String errorMsg) {
								LogUtil.d("TuyaGwActivatorBuilder onError:" + errorMsg);
								emitter.onError(new Error(errorCode, errorMsg));
							}

							@Override
							public void onActiveSuccess(DeviceBean deviceBean) {
								// Activations of other products are ignored, so the stream stays
								// pending until a device of tuyaProductId activates, the listener
								// reports an error, or the subscriber disposes. TextUtils.equals
								// treats two nulls as equal, so a null tuyaProductId matches a
								// device whose product id is also null.
								if (TextUtils.equals(tuyaProductId, deviceBean.getProductId())) {
									LogUtil.d("TuyaGwActivatorBuilder onSuccess: uuid=" + deviceBean.getUuid());
									Map<String, String> map = new HashMap<>();
									map.put("KEY_UUID", deviceBean.getUuid());
									map.put("KEY_PRODUCT_ID", deviceBean.getProductId());
									map.put("KEY_DEVICE_ID", deviceBean.getDevId());
									emitter.onNext(map);
									emitter.onComplete();
								}
							}

							@Override
							public void onStep(String step, Object data) {
								LogUtil.d("TuyaGwActivatorBuilder onStep: onStep=" + step);
							}
						});

				// Destroys any earlier gateway activator before starting this one. An exception
				// thrown here, such as from the builder cast, is delivered as onError by
				// Observable.create.
				checkAndCreateNewActivator(TYPE_DEVICE_CONFIG_NETWORK, builder);
			}
		}).doOnDispose(new DisposeActivatorAction(TYPE_DEVICE_CONFIG_NETWORK))
				.compose(RxSchedulers.<Map<String, String>>applySchedulers());
	}

	/**
	 *
	 * @param gatewayId 网关的DeviceId
	 * @param secondTimeOut 等待超时时间，单位秒
	 * @return Observable<Map<String, String>> 配网后设备的信息，key为"KEY_UUID"、"KEY_DEVICE_ID"、"KEY_PRODUCT_ID"
	 */
	public Observable<Map<String, String>> createSubDeviceConfigNetworkObservable(final String gatewayId, final int secondTimeOut) {
		// Unlike the gateway flow, this accepts the first sub-device the gateway reports, whatever
		// its product. The gateway is addressed by gatewayId alone, and no context is set on the
		// builder.
		return Observable.<Map<String, String>>create(new ObservableOnSubscribe<Map<String, String>>() {
			@Override
			public void subscribe(final ObservableEmitter<Map<String, String>> emitter) throws Exception {

				TuyaGwSubDevActivatorBuilder builder = new TuyaGwSubDevActivatorBuilder()
						.setDevId(gatewayId)
						.setTimeOut(secondTimeOut)
						.setListener(new ITuyaSmartActivatorListener() {
							@Override
							public void onError(String errorCode, String errorMsg) {
								LogUtil.d("TuyaGwSubDevActivatorBuilder onError: " + errorMsg);
								emitter.onError(new Error(errorCode, errorMsg));
							}

							@Override
							public void onActiveSuccess(DeviceBean deviceBean) {
								LogUtil.d("TuyaGwSubDevActivatorBuilder onSuccess: " + deviceBean.getUuid());
								Map<String, String> map = new HashMap<>();
								// Reads the bean's fields directly where the other flows use
								// getters; the three map keys match the other pairing streams.
								map.put("KEY_UUID", deviceBean.uuid);
								map.put("KEY_DEVICE_ID", deviceBean.devId);
								map.put("KEY_PRODUCT_ID", deviceBean.productId);
								emitter.onNext(map);
								emitter.onComplete();
							}

							@Override
							public void onStep(String step, Object data) {
								LogUtil.d("TuyaGwSubDevActivator onStep: step=" + step);
							}
						});

				// Replaces any earlier sub-device activator, so only one sub-device pairing runs
				// at a time across the app.
				checkAndCreateNewActivator(TYPE_SUB_DEVICE_CONFIG_NETWORK, builder);
			}
		}).doOnDispose(new DisposeActivatorAction(TYPE_SUB_DEVICE_CONFIG_NETWORK))
				.compose(RxSchedulers.<Map<String, String>>applySchedulers());
	}


	/**
	 *
	 * @param qrCode 二维码
	 * @return qrCode请求结果,Observable<String> 其中String表示设备的uuid
	 */
	public Observable<String> createGetQrCodeDeviceUUIDObservable(final String qrCode) {
		// Parses a scanned code through the tuya.m.qrcode.parse API, version 4.0, without a user
		// session. The response must be JSON with an actionData object holding uuid. It has no
		// applySchedulers step of its own; within createQrCodeDeviceConfigNetworkObservable it is
		// subscribed through zip.
		return Observable.<String>create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
				Map<String, Object> params = new HashMap<>();
				params.put("code", qrCode);

				TuyaHomeSdk.getRequestInstance().requestWithApiNameWithoutSession("tuya.m.qrcode.parse", "4.0", params, String.class, new ITuyaDataCallback<String>() {
					@Override
					public void onSuccess(String result) {
						try {
							LogUtil.d(TAG, "qrcode parse result" + result);
							JSONObject jsonObject = new JSONObject(result);
							// A missing actionData or uuid throws JSONException.
							// ApiErrorHandler.parseError turns that into the stream's error
							// instead of letting it escape the SDK callback.
							String uuid = jsonObject.getJSONObject("actionData").getString("uuid");
							emitter.onNext(uuid);
							emitter.onComplete();
						} catch (JSONException e) {
							emitter.onError(ApiErrorHandler.parseError(e));
						}
					}

					@Override
					public void onError(String errorCode, String errorMessage) {
						emitter.onError(new Error(errorCode, errorMessage));
					}
				});
			}
		});

	}

	/**
	 *  二维码开始配网的接口
	 * @param homeId 家庭Id，此处根据此ID获取对应的涂鸦家庭ID
	 * @param qrCode 二维码，通过{@link TuyaApiManager#createGetQrCodeDeviceUUIDObservable(String)}解析出设备的uuid
	 * @param secondTime 配网等待超时时间，单位为秒
	 * @return Observable<Map<String,String>> 配网后设备的信息，key为"KEY_UUID"、"KEY_DEVICE_ID"、"KEY_PRODUCT_ID"
	 */
	public Observable<Map<String, String>> createQrCodeDeviceConfigNetworkObservable(final String homeId, final String qrCode, final int secondTime) {
		// zip waits until both the Tuya home id and the device uuid have arrived and pairs them.
		// If either source fails, the whole stream fails and no activator starts. When the server
		// mapping has no match, the home id arrives as 0 and is passed on as is.
		return Observable.zip(getTuyaHomeIdByXLinkHomeId(homeId), createGetQrCodeDeviceUUIDObservable(qrCode), new BiFunction<Long, String, Pair<Long, String>>() {
			@Override
			public Pair<Long, String> apply(Long tuyaHomeId, String uuid) throws Exception {
				LogUtil.d(TAG, "createQrCodeDeviceConfigNetworkObservable get tuyaHomeId = " + tuyaHomeId + " and qrcode =" + uuid);
				return new Pair<Long, String>(tuyaHomeId, uuid);
			}
		}).flatMap(new Function<Pair<Long, String>, ObservableSource<Map<String, String>>>() {
			@Override
			public ObservableSource<Map<String,String>> apply(final Pair<Long, String> data) throws Exception {
				// One activator is started per emitted pair; since zip emits once here, one QR
				// pairing runs per subscription.
				return Observable.<Map<String, String>>create(new ObservableOnSubscribe<Map<String, String>>() {
					@Override
					public void subscribe(final ObservableEmitter<Map<String, String>> emitter) throws Exception {
						LogUtil.d(TAG, "createQrCodeDeviceConfigNetworkObservable params =>" + String.valueOf(data));
						Application application = BaseApplication.getInstance().getApplication();
						// data.first is the Tuya home id and data.second the uuid, following the
						// argument order given to zip.
						TuyaQRCodeActivatorBuilder builder = new TuyaQRCodeActivatorBuilder()
								.setUuid(data.second)
								.setHomeId(data.first)
								.setContext(application)
								.setTimeOut(secondTime)
								.setListener(new ITuyaSmartActivatorListener() {
									@Override
									public void onError(String errorCode, String errorMsg) {
										LogUtil.d(TAG, "createQrCodeDeviceConfigNetworkObservable errorCode =>" + errorCode + ",errorMsg =>" + errorMsg);
										emitter.onError(new Error(errorCode, errorMsg));
									}

									@Override
									public void onActiveSuccess(DeviceBean deviceBean) {
										Map<String, String> map = new HashMap<>();
										map.put("KEY_UUID", deviceBean.getUuid());
										map.put("KEY_DEVICE_ID", deviceBean.getDevId());
										map.put("KEY_PRODUCT_ID", deviceBean.getProductId());
										emitter.onNext(map);
										emitter.onComplete();
									}

									@Override
									public void onStep(String step, Object data) {
										LogUtil.d(TAG, "subscribe qr code next step =>" + data);
									}
								});

						// Replaces any earlier QR activator. The doOnDispose on the outer chain
						// destroys it when the subscriber cancels.
						checkAndCreateNewActivator(TYPE_QR_CODE_DEVICE_CONFIG_NETWORK, builder);

					}
				});
			}
		}).doOnDispose(new DisposeActivatorAction(TYPE_QR_CODE_DEVICE_CONFIG_NETWORK))
				.compose(RxSchedulers.<Map<String, String>>applySchedulers());
	}

	/**
	 * 获取当前家庭下面的设备信息
	 * @param homeId 涂鸦的家庭ID
	 * @return Observable<List<Map<String,String>>> 表示当前该家庭下面包含的设备列表，其中key为"KEY_UUID"、"KEY_DEVICE_ID"
	 */
	public Observable<List<Map<String,String>>> getHomeDeviceList(final String homeId) {
		// homeId must be a decimal Tuya home id. Long.valueOf throws NumberFormatException on
		// anything else, including null, and Observable.create delivers that as onError. Unlike
		// getTuyaHomeDetail, this does not update the TuyaDeviceManager cache.
		return Observable.<List<Map<String,String>>>create(new ObservableOnSubscribe<List<Map<String,String>>>() {
			@Override
			public void subscribe(final ObservableEmitter<List<Map<String,String>>> emitter) throws Exception {
				TuyaHomeSdk.newHomeInstance(Long.valueOf(homeId)).getHomeDetail(new ITuyaHomeResultCallback() {
					@Override
					public void onSuccess(HomeBean bean) {
						List<DeviceBean> deviceBeans = bean.getDeviceList();
						List<Map<String,String>> list = new ArrayList<>();
						// Only uuid and device id are copied, so these maps have no
						// KEY_PRODUCT_ID. A home with no devices yields an empty list, still
						// followed by onComplete.
						for (DeviceBean deviceBean : deviceBeans) {
							Map<String,String> map = new HashMap<>();
							map.put("KEY_UUID", deviceBean.uuid);
							map.put("KEY_DEVICE_ID", deviceBean.devId);
							list.add(map);
						}
						emitter.onNext(list);
						emitter.onComplete();
					}

					@Override
					public void onError(String code, String error) {
						emitter.onError(new Error(code, error));
					}
				});
			}
		}).compose(RxSchedulers.<List<Map<String,String>>>applySchedulers());

	}

	/**
	 * 通过家庭Id和当前设备的uuid，查询当前设备在TuyaSDK下面的一些基本信息
	 * @param homeId 家庭Id，设备未缓存时据此获取对应的涂鸦家庭
	 * @param deviceUUID 当前设备的UUID
	 * @return Observable<Map<String,String>> 表示当前设备的一些信息，其中key为"KEY_UUID"、"KEY_DEVICE_ID"、"KEY_PRODUCT_ID"
	 */
	public Observable<Map<String,String>> getHomeDeviceBean(String homeId, final String deviceUUID) {
		// Goes through getTuyaHomeDeviceBean, so a cached device answers at once and homeId is
		// only used when the uuid is not cached.
		return getTuyaHomeDeviceBean(homeId, deviceUUID).map(new Function<DeviceBean, Map<String, String>>() {
			@Override
			public Map<String, String> apply(DeviceBean deviceBean) throws Exception {
				Map<String,String> map = new HashMap<>();
				map.put("KEY_UUID", deviceBean.getUuid());
				map.put("KEY_DEVICE_ID", deviceBean.getDevId());
				map.put("KEY_PRODUCT_ID", deviceBean.getProductId());
				return map;
			}
		});
	}


	/**
	 * 根据智能网关的ID，查询当前网关下面的所有的子设备的信息
	 * @param gateWayDeviceId 智能网关的ID
	 * @return Observable<List<Map<String,String>>> 表示当前网关下设备的列表，List下Map的key为"KEY_UUID"、"KEY_DEVICE_ID"、"KEY_PRODUCT_ID"
	 */
	public Observable<List<Map<String, String>>> getSubDeviceListByGateway(final String gateWayDeviceId) {
		// A new gateway instance is created for the id on each subscription. A gateway without
		// sub-devices yields an empty list.
		return Observable.<List<Map<String,String>>>create(new ObservableOnSubscribe<List<Map<String, String>>>() {
			@Override
			public void subscribe(final ObservableEmitter<List<Map<String, String>>> emitter) throws Exception {
				TuyaHomeSdk.newGatewayInstance(gateWayDeviceId).getSubDevList(new ITuyaDataCallback<List<DeviceBean>>() {
					@Override
					public void onSuccess(List<DeviceBean> deviceBeans) {
						List<Map<String,String>> list = new ArrayList<>();
						for (DeviceBean deviceBean : deviceBeans) {
							Map<String,String> map = new HashMap<>();
							map.put("KEY_UUID", deviceBean.uuid);
							map.put("KEY_PRODUCT_ID", deviceBean.productId);
							map.put("KEY_DEVICE_ID", deviceBean.devId);
							list.add(map);
						}
						emitter.onNext(list);
						emitter.onComplete();
					}

					@Override
					public void onError(String code, String error) {
						emitter.onError(new Error(code, error));
					}
				});
			}
		}).compose(RxSchedulers.<List<Map<String,String>>>applySchedulers());
	}


	/**
	 * 重置设备到出厂状态
	 * @param homeId 家庭Id，设备未缓存时据此获取对应的涂鸦家庭
	 * @param device 当前设备的UUID
	 * @return Observable<Boolean> 重置成功时发出true
	 */
	public Observable<Boolean> resetDeviceFactory(String homeId, final String device) {
		// Runs three steps in order: resolve the DeviceBean, wrap its devId in an ITuyaDevice,
		// then ask that device to reset. A failure at any step ends the stream with that error,
		// and later steps do not run.
		return getTuyaHomeDeviceBean(homeId, device).flatMap(new Function<DeviceBean, ObservableSource<ITuyaDevice>>() {
			@Override
			public ObservableSource<ITuyaDevice> apply(DeviceBean deviceBean) throws Exception {
				// createTuyaDeviceInstance fails with Error 4041008 when the bean has an empty
				// devId, so reset is never attempted for it.
				return createTuyaDeviceInstance(deviceBean.getDevId());
			}
		}).flatMap(new Function<ITuyaDevice, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(final ITuyaDevice tuyaDevice) throws Exception {
				return Observable.create(new ObservableOnSubscribe<Boolean>() {
					@Override
					public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
						tuyaDevice.resetFactory(new IResultCallback() {
							@Override
							public void onError(String code, String error) {
								emitter.onError(new Error(code, error));
							}

							@Override
							public void onSuccess() {
								emitter.onNext(true);
								emitter.onComplete();
							}
						});
					}
				});
			}
		});
	}

	/**
	 * 获取固件更新的升级状态
	 * @param homeId 家庭Id，设备未缓存时据此获取对应的涂鸦家庭
	 * @param deviceUUID 当前设备的UUID
	 * @return Observable<Map<String,Object>> 其中包含"KEY_UPGRADE_STATUS"、"KEY_UPGRADE_NEWEST_VERSION"、"KEY_UPGRADE_CURRENT_VERSION"、"KEY_UPGRADE_TYPE"
	 */
	public Observable<Map<String,Object>> getOTAInfo(String homeId, final String deviceUUID) {
		// Resolves the device, builds an OTA instance from its devId, then queries upgrade info;
		// each step starts only after the previous one has emitted.
		return getTuyaHomeDeviceBean(homeId, deviceUUID)
				.flatMap(new Function<DeviceBean, ObservableSource<ITuyaOta>>() {
					@Override
					public ObservableSource<ITuyaOta> apply(DeviceBean device) throws Exception {
						return createTuyaOTAInstance(device.getDevId());
					}
				}).flatMap(new Function<ITuyaOta, ObservableSource<Map<String, Object>>>() {
					@Override
					public ObservableSource<Map<String, Object>> apply(final ITuyaOta tuyaOta) throws Exception {
						return Observable.<Map<String, Object>>create(new ObservableOnSubscribe<Map<String, Object>>() {
							@Override
							public void subscribe(final ObservableEmitter<Map<String, Object>> emitter) throws Exception {
								tuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
									@Override
									public void onSuccess(List<UpgradeInfoBean> upgrades) {
										// findValidUpgradeInfo returns the first entry whose
										// status is 1. When none does, a new bean with status 0 is
										// used instead, so a map is always emitted. Example:
										// entries with statuses 0, 1, 1 give the second entry; all
										// 0 give the new bean, whose version and type fields are
										// whatever a fresh UpgradeInfoBean holds.
										UpgradeInfoBean upgradeInfoBean = findValidUpgradeInfo(upgrades);
										if (upgradeInfoBean == null) {
											upgradeInfoBean = new UpgradeInfoBean();
											upgradeInfoBean.setUpgradeStatus(0);
										}
										Map<String,Object> map = new HashMap<>();
										map.put("KEY_UPGRADE_STATUS", upgradeInfoBean.getUpgradeStatus());
										map.put("KEY_UPGRADE_NEWEST_VERSION", upgradeInfoBean.getVersion());
										map.put("KEY_UPGRADE_CURRENT_VERSION", upgradeInfoBean.getCurrentVersion());
										map.put("KEY_UPGRADE_TYPE", upgradeInfoBean.getType());
										emitter.onNext(map);
										emitter.onComplete();
									}

									@Override
									public void onFailure(String code, String msg) {
										emitter.onError(new Error(code, msg));
									}
								});
							}
						});
					}
				});
	}

	/**
	 * 开始固件更新
	 * @param homeId 家庭Id，设备未缓存时据此获取对应的涂鸦家庭
	 * @param deviceUUID 当前设备UUID
	 * @return Observable<Integer> 升级成功时发出100，失败或超时时发出错误
	 */
	public Observable<Integer> startOTA(String homeId, final String deviceUUID) {
		// Same resolution chain as getOTAInfo. The OTA instance then belongs to this stream, which
		// destroys it on failure, timeout or dispose.
		return getTuyaHomeDeviceBean(homeId, deviceUUID).flatMap(new Function<DeviceBean, ObservableSource<ITuyaOta>>() {
			@Override
			public ObservableSource<ITuyaOta> apply(DeviceBean deviceBean) throws Exception {
				return createTuyaOTAInstance(deviceBean.getDevId());
			}
		}).flatMap(new Function<ITuyaOta, ObservableSource<Integer>>() {
			@Override
			public ObservableSource<Integer> apply(final ITuyaOta tuyaOta) throws Exception {
				return Observable.<Integer>create(new ObservableOnSubscribe<Integer>() {
					@Override
					public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
						// The listener is set before startOta is called, so the run reports its
						// results to this emitter.
						tuyaOta.setOtaListener(new IOtaListener() {
							@Override
							public void onSuccess(int type) {
								// Only the final 100 is emitted. Progress and status callbacks
								// below are left empty, so subscribers see no intermediate values.
								emitter.onNext(100);
								emitter.onComplete();
							}

							@Override
							public void onFailure(int type, String code, String error) {
								// The error is emitted first, then the OTA instance is destroyed,
								// since the run has ended.
								emitter.onError(new Error(code, error));
								tuyaOta.onDestroy();
							}

							@Override
							public void onFailureWithText(int type, String code, OTAErrorMessageBean bean) {
								// Uses the bean's text as the message in place of a plain error
								// string.
								emitter.onError(new Error(code, bean.text));
								tuyaOta.onDestroy();
							}

							@Override
							public void onTimeout(int type) {
								// A timeout is reported with a fixed numeric Error rather than an
								// SDK code, and the instance is destroyed as on failure.
								emitter.onError(new Error(-7001992));
								tuyaOta.onDestroy();
							}

							@Override
							public void onProgress(int type, int progress) {

							}

							@Override
							public void onStatusChanged(int type, int status) {

							}
						});
						tuyaOta.startOta();
					}
				}).doOnDispose(new Action() {
					@Override
					public void run() throws Exception {
						// Disposing the stream also destroys the OTA instance, so cancelling from
						// the UI stops listening for this upgrade.
						tuyaOta.onDestroy();
					}
				});
			}
		});



	}


	/**
	 * The cache check runs when this method is called, not when the result is subscribed, while
	 * the cached home itself is read at subscription time. Without a cached home, the id comes
	 * from the server mapping, which yields 0 when no home matches.
	 */
	private Observable<Long> getTuyaHomeIdByXLinkHomeId(final String xLinkHomeId) {
		if (TuyaDeviceManager.getInstance().hasTuyaHomeAttachTo(xLinkHomeId)) {
			return Observable.<Long>create(new ObservableOnSubscribe<Long>() {
				@Override
				public void subscribe(ObservableEmitter<Long> e) throws Exception {
					long tuyaHomeId = TuyaDeviceManager.getInstance().getTuyaHome(xLinkHomeId).getHomeId();
					e.onNext(tuyaHomeId);
					e.onComplete();
				}
			});
		}
		return createConvertXlinkHomeId2TuyaHomeId(xLinkHomeId);
	}

	/**
	 * Stores the loaded home in TuyaDeviceManager before emitting. That stored home is what the
	 * second lookup in getTuyaHomeDeviceBean reads.
	 */
	private Observable<HomeBean> getTuyaHomeDetail(final long homeId) {
		return Observable.<HomeBean>create(new ObservableOnSubscribe<HomeBean>() {
			@Override
			public void subscribe(final ObservableEmitter<HomeBean> emitter) throws Exception {
				TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
					@Override
					public void onSuccess(HomeBean tuyaHomeBean) {
						TuyaDeviceManager.getInstance().setTuyaHomeMap(tuyaHomeBean);
						emitter.onNext(tuyaHomeBean);
						emitter.onComplete();
					}

					@Override
					public void onError(String code, String error) {
						emitter.onError(new Error(code, error));
					}
				});
			}
		}).compose(RxSchedulers.<HomeBean>applySchedulers());
	}

	/**
	 * Checks the cache first and the server second. A cached bean is returned at once and homeId
	 * is ignored. With no cache hit and a null homeId, it fails immediately with Error 4041008.
	 * Otherwise it loads the home, which refreshes the cache, and then looks the uuid up again.
	 */
	private Observable<DeviceBean> getTuyaHomeDeviceBean(String homeId, final String deviceUUID) {
		DeviceBean deviceBean = TuyaDeviceManager.getInstance().getDeviceBean(deviceUUID);
		if (deviceBean != null) {
			return Observable.just(deviceBean);
		}

		if (homeId == null) {
			return Observable.error(new Error(4041008));
		}
		return createConvertXlinkHome2TuyaHome(homeId).map(new Function<HomeBean, DeviceBean>() {
			@Override
			public DeviceBean apply(HomeBean tuyaHomeBean) throws Exception {
				// This second lookup depends on setTuyaHomeMap having run in getTuyaHomeDetail. A
				// uuid that is still unknown throws inside map, which ends the stream with Error
				// 4041008.
				DeviceBean deviceBean = TuyaDeviceManager.getInstance().getDeviceBean(deviceUUID);
				if (deviceBean == null) {
					throw new Error(4041008);
				}
				return deviceBean;
			}
		});

	}

	/**
	 * Asks the server for the Tuya home mapped to xlinkHomeId and scans the list for the entry
	 * whose home_id equals it. Example: for id A with entries B→5 and A→9, it yields 9. An empty
	 * list, or no matching entry, yields 0 instead of an error.
	 */
	private Observable<Long> createConvertXlinkHomeId2TuyaHomeId(final String xlinkHomeId) {
		return DeviceApiRepository.getInstance().getTuyaHomeID(Arrays.asList(xlinkHomeId)).map(new Function<ResponseGetTuyaHomeIDs, Long>() {
			@Override
			public Long apply(ResponseGetTuyaHomeIDs data) throws Exception {
				List<TuyaHomeIDInfo> result = data.data.homeList;
				if (!CommonUtil.isCollectionEmpty(result)) {
					for (TuyaHomeIDInfo info : result) {
						if (TextUtils.equals(info.home_id, xlinkHomeId)) {
							// Long.valueOf parses tyHomeId; a value it cannot parse throws, and
							// map turns that into the stream's error.
							return Long.valueOf(info.tyHomeId);
						}
					}
					return 0L;
				}
				return 0L;
			}
		}).compose(RxSchedulers.<Long>applySchedulers());
	}

	/**
	 * Same server lookup and scan as createConvertXlinkHomeId2TuyaHomeId, but it then loads the
	 * matching home's detail. As a last step it records xlinkHomeId against the loaded home's id
	 * in TuyaDeviceManager.
	 */
	private Observable<HomeBean> createConvertXlinkHome2TuyaHome(final String xlinkHomeId) {
		return DeviceApiRepository.getInstance().getTuyaHomeID(Arrays.asList(xlinkHomeId)).flatMap(new Function<ResponseGetTuyaHomeIDs, ObservableSource<HomeBean>>() {

			@Override
			public ObservableSource<HomeBean> apply(ResponseGetTuyaHomeIDs data) throws Exception {
				List<TuyaHomeIDInfo> result = data.data.homeList;
				if (!CommonUtil.isCollectionEmpty(result)) {
					for (TuyaHomeIDInfo info : result) {
						if (TextUtils.equals(info.home_id, xlinkHomeId)) {
							return getTuyaHomeDetail(Long.valueOf(info.tyHomeId));
						}
					}
					// With no matching entry, home 0 is requested, so the outcome depends on how
					// the SDK answers for that id.
					return getTuyaHomeDetail(0L);
				}
				return getTuyaHomeDetail(0L);
			}
		}).map(new Function<HomeBean, HomeBean>() {
			@Override
			public HomeBean apply(HomeBean homeBean) throws Exception {
				// Uses the id of the home that was actually loaded, so the recorded mapping agrees
				// with the home now in the cache.
				TuyaDeviceManager.getInstance().setHomeIdMap(xlinkHomeId, homeBean.getHomeId());
				return homeBean;
			}
		}).compose(RxSchedulers.<HomeBean>applySchedulers());
	}


	/**
	 * The SDK instance is created before the id is checked. An empty id or a null instance gives
	 * Error 4041008 instead of an instance.
	 */
	private Observable<ITuyaOta> createTuyaOTAInstance(final String deviceId) {
		final ITuyaOta mTuyaOta = TuyaHomeSdk.newOTAInstance(deviceId);
		if (!TextUtils.isEmpty(deviceId) && (mTuyaOta != null)) {
			return Observable.just(mTuyaOta);
		} else {
			return Observable.error(new Error(4041008));
		}

	}

	/**
	 * Same guard as createTuyaOTAInstance: an empty id or a null device yields Error 4041008.
	 */
	private Observable<ITuyaDevice> createTuyaDeviceInstance(String deviceId) {
		ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(deviceId);
		if (!TextUtils.isEmpty(deviceId) && (device != null)) {
			return Observable.just(device);
		} else {
			return Observable.error(new Error(4041008));
		}
	}


	/**
	 * Returns the first bean with upgrade status 1, or null when the list is null, empty or has no
	 * such entry.
	 */
	private UpgradeInfoBean findValidUpgradeInfo(List<UpgradeInfoBean> upgradeInfoBeens) {
		if (upgradeInfoBeens != null) {
			for (UpgradeInfoBean bean : upgradeInfoBeens) {
				if (bean.getUpgradeStatus() == 1) {
					return bean;
				}
			}
		}
		return null;
	}

	/**
	 * Destroys the previous activator of the same type before creating and starting the new one,
	 * so at most one activator per type runs. builder must be the builder class for type; a
	 * mismatch throws ClassCastException, which the calling subscribe turns into onError. An
	 * unknown type does nothing.
	 */
	private void checkAndCreateNewActivator(int type, Object builder) {
		switch (type) {
			case TYPE_DEVICE_CONFIG_NETWORK:
				if (this.deviceConfigNetworkActivator != null) {
					this.deviceConfigNetworkActivator.onDestroy();
				}
				this.deviceConfigNetworkActivator = TuyaHomeSdk.getActivatorInstance().newGwActivator((TuyaGwActivatorBuilder)builder);
				this.deviceConfigNetworkActivator.start();
				break;
			case TYPE_SUB_DEVICE_CONFIG_NETWORK:
				if (this.subDeviceConfigNetworkActivator != null) {
					this.subDeviceConfigNetworkActivator.onDestroy();
				}
				this.subDeviceConfigNetworkActivator = TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator((TuyaGwSubDevActivatorBuilder)builder);
				this.subDeviceConfigNetworkActivator.start();
				break;
			case TYPE_QR_CODE_DEVICE_CONFIG_NETWORK:
				if (this.qrcodeDeviceNetworkActivator != null) {
					this.qrcodeDeviceNetworkActivator.onDestroy();
				}
				this.qrcodeDeviceNetworkActivator = TuyaHomeSdk.getActivatorInstance().newQRCodeDevActivator((TuyaQRCodeActivatorBuilder)builder);
				this.qrcodeDeviceNetworkActivator.start();
				break;
		}
	}

	/**
	 * Runs when a pairing stream is disposed. As an inner class it reaches the manager's fields
	 * and stops and clears whatever activator of its type is current, which can be one started by
	 * a later subscription.
	 */
	private class DisposeActivatorAction implements Action {

		private int type;
		public DisposeActivatorAction(int type) {
			this.type = type;
		}

		@Override
		public void run() throws Exception {
			switch (type) {
				case TYPE_DEVICE_CONFIG_NETWORK:
					if (deviceConfigNetworkActivator != null) {
						deviceConfigNetworkActivator.onDestroy();
					}
					// Nulling the field keeps the next checkAndCreateNewActivator from destroying
					// the same activator a second time.
					deviceConfigNetworkActivator = null;
					break;
				case TYPE_SUB_DEVICE_CONFIG_NETWORK:
					if (subDeviceConfigNetworkActivator != null) {
						subDeviceConfigNetworkActivator.onDestroy();
					}
					subDeviceConfigNetworkActivator = null;
					break;
				case TYPE_QR_CODE_DEVICE_CONFIG_NETWORK:
					if (qrcodeDeviceNetworkActivator != null) {
						qrcodeDeviceNetworkActivator.onDestroy();
					}
					qrcodeDeviceNetworkActivator = null;
					break;
			}
		}
	}
}

/*
 * Singleton that links the app to a bound BleService. It turns command requests into text or byte
 * frames, splits them into 20-byte writes spaced out by Handler delays, gathers device
 * notifications into a buffer, parses the replies and announces results as LocalBroadcastManager
 * intents. Call init first: the binding callback installs mBleService through setBleService, and
 * until then most calls return false, null or an empty list. isTrueKey is set only in the
 * constructor and gates connect, send, isConnected and enableNotification. mCurrentType picks the
 * UUID set for the device type. Replies flow from onNotify to newDeviceProcess, to
 * oldDeviceProcess, or into a raw byte transfer that ends in saveJMXXProcess.
 */
package com.alroza.blue.newblueapi;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ble.ble.BleService;
import com.ble.ble.a_2;
import com.google.gson.Gson;
import com.alroza.blue.newblueapi.entity.BlueInfoEntity;
import com.alroza.blue.newblueapi.entity.CardLog;
import com.alroza.blue.newblueapi.entity.NewBackEntity;
import com.alroza.blue.newblueapi.entity.OpenOrderEntity;
import com.alroza.blue.newblueapi.entity.PrivateScriteEntity;
import com.alroza.blue.newblueapi.entity.Register;
import com.alroza.blue.newblueapi.entity.TimeOrderEntity;
import com.alroza.blue.newblueapi.entity.VeinEntity;
import com.yhw.wan.demo.MainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class LeProxy {
	/**
	 * Each device type has a service UUID, a write characteristic and a notify characteristic.
	 * send and enableNotification choose one set by mCurrentType and parse it with
	 * UUID.fromString.
	 */
	private final String SERVICE_UUID = "";
	private final String CHARACTER_UUID = "";
	private final String NOTIFY_UUID = "";

	private final String XMT_SERVICE_UUID = "";
	private final String XMT_CHARACTER_UUID = "";
	private final String XMT_NOTIFY_UUID = "";

	private final String FINGER_SERVICE_UUID = ""; // 指静脉
	private final String FINGER_CHARACTER_UUID = "";
	private final String FINGER_NOTIFY_UUID = "";

	private final static String TAG = "LeProxy";
	/**
	 * Action names for the intents sent by the updateBroadcast overloads. Receivers must register
	 * with LocalBroadcastManager, because nothing here uses a global broadcast.
	 */
	public final static String ACTION_GATT_CONNECTED = ".LeProxy.ACTION_GATT_CONNECTED1";
	public final static String ACTION_GATT_DISCONNECTED = ".LeProxy.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String ACTION_DATA_AVAILABLE = ".LeProxy.ACTION_DATA_AVAILABLE";
	public final static String ACTION_REG_DATA_AVAILABLE = ".LeProxy.ACTION_REG_DATA_AVAILABLE";
	public final static String ACTION_MTU_CHANGED = ".LeProxy.ACTION_MTU_CHANGED";
	public final static String ACTION_RSSI_AVAILABLE = ".LeProxy.ACTION_RSSI_AVAILABLE";
	public static final String ACTION_COMPLETE = ".LeProxy.ACTION_COMPLETE"; // 发送完毕
	public static final String ACTION_CONNECT_TIMEOUT = ".LeProxy.ACTION_CONNECT_TIMEOUT"; // 连接超时
	public static final String ACTION_CONNECT_ERROR = ".LeProxy.ACTION_CONNECT_ERROR"; // 连接异常

	/**
	 * Extra keys. Which of them an ACTION_DATA_AVAILABLE intent carries depends on the entity
	 * overload of updateBroadcast that sent it, so a receiver should read EXTRA_TYPE and
	 * EXTRA_CODE first.
	 */
	public static final String EXTRA_DATA = ".LeProxy.EXTRA_DATA";
	public static final String EXTRA_TYPE = ".LeProxy.EXTRA_TYPE";
	public static final String EXTRA_PHONE_MAC = ".LeProxy.EXTRA_PHONE_MAC";
	public static final String EXTRA_NOTE = ".LeProxy.EXTRA_NOTE";
	public static final String EXTRA_MARK = ".LeProxy.EXTRA_MARK";
	public static final String EXTRA_REG_DATA = ".LeProxy.EXTRA_REG_DATA";
	public static final String EXTRA_REGISTER = ".LeProxy.EXTRA_REGISTER";
	public static final String EXTRA_REG_FLAG = ".LeProxy.EXTRA_REG_FLAG";
	public static final String EXTRA_MTU = ".LeProxy.EXTRA_MTU";
	public static final String EXTRA_RSSI = ".LeProxy.EXTRA_RSSI";
	public static final String EXTRA_ADDRESS = ".LeProxy.EXTRA_ADDRESS";
	public static final String EXTRA_REGISTER_AND_LOSS = ".LeProxy.EXTRA_REGISTER_AND_LOSS";
	public static final String EXTRA_TIME = ".LeProxy.EXTRA_TIME";
	public static final String EXTRA_VERSION_CODE = ".LeProxy.EXTRA_VERSION_CODE";
	public static final String EXTRA_MAC = ".LeProxy.EXTRA_MAC";
	public static final String EXTRA_DEV_TYPE = ".LeProxy.EXTRA_DEV_TYPE";
	public static final String EXTRA_CODE = ".LeProxy.EXTRA_CODE";
	public static final String EXTRA_COUNT = ".LeProxy.EXTRA_COUNT";
	public static final String EXTRA_STATUS = ".LeProxy.EXTRA_STATUS";
	public static final String EXTRA_MESSAGE = ".LeProxy.EXTRA_MESSAGE";
	public static final String EXTRA_UUID = ".LeProxy.EXTRA_UUID";

	private final String OPEN_ELEVATOR_SUCCESS = "";
	private final String OPEN_ELEVATOR_FAIL = "";
	private final String FIRST_ANSY_BACK = "";
	private final String UNSUPPORT_ANSY = "";
	private final String ANSYED_BACK = "";
	private final String REPORT_LOSS_SUCCESS = "";
	private final String FIRST_REPLACE_SUCCESS = "";
	private final String REPLACE_SUCCESS = "";
	private final String FIRST_DELET_SUCCESS = "";
	private final String DELET_SUCCESS = "";
	private final String STATE_DIRECTLY_LADDER_SUCCESS = "";
	private final String STATE_DIRECTLY_LADDER_FAIL = "";
	private final String SET_EQUIPMENT_SUCCESS = "";
	private final String SET_EQUIPMENT_FAIL = "";
	private final String SET_SYSTEM_SWIF_SUCCESS = "";
	private final String SET_SYSTEM_SWIF_FAIL = "";
	private final String SET_PERMISSIONS = "000000000000";

	/**
	 * One-character result codes. newDeviceProcess compares them with the first character of a
	 * reply's third comma field, and also stores SUCESSE or FAIL on the entities it builds itself.
	 */
	public static final String SUCESSE = "0";
	public static final String FAIL = "1";
	public static final String CHECK_ERROR = "2";
	public static final String PSW_ERROR = "3";
	public static final String DATA_ERROR = "4";
	public static final String RE_REG_USER_INFO = "5";
	public static final String NO_SUPPORT_REG = "6";
	public static final String NEED_UPDATE_TIME = "7";
	public static final String UPDATE_FAILE = "8";
	public static final String WUYE_CLOSE = "9";

	/**
	 * "ID", "XMT" and "JT" select their UUID sets; any other value uses the ID set. Set it before
	 * connecting, because onServicesDiscovered enables notifications using the type current at
	 * that moment.
	 */
	private String mCurrentType = "";

	public static final boolean DEBUG = false;
	/**
	 * Read by the constructor. It must be assigned before the first getInstance call, or the key
	 * check is skipped.
	 */
	private static Activity mActivity;

	private boolean isReceiver;
	/**
	 * Bytes still expected in a raw transfer. Each packet's length is subtracted from it, and the
	 * transfer ends once it drops below zero.
	 */
	private int dataLength;
	/**
	 * The frame last built by write(). oldDeviceProcess patches its tail bytes in place before
	 * write() sends it again.
	 */
	private byte[] messageData;
	/**
	 * Passed to the service with every send.
	 */
	private boolean mEncrypt = false;
	/** 接收数据缓存 */
	private StringBuffer mBuffer = null;
	/**
	 * Raw bytes gathered while isTransing is true. The first 16 are a header that saveJMXXProcess
	 * skips.
	 */
	private byte[] mBytes = null;
	/**
	 * While true, onNotify adds packets to mBytes and does not append them to the text buffer or
	 * parse them.
	 */
	private boolean isTransing = false;
	/** 同步数据包 */
	private List<Register> writeDatas;
	/** 同步的数据 */
	private List<Register> tongBuShuJuData;
	/** 同步数据集合的索引 */
	private int indexSize = 0;
	/** 记录应答帧序号 */
	private short recordCounter = 1;

	/**
	 * Created by the first getInstance call and never cleared, so release() does not reset it.
	 */
	private static LeProxy mInstance;
	/**
	 * Null until onServiceConnected. It is also the Context that every updateBroadcast overload
	 * hands to LocalBroadcastManager.
	 */
	private BleService mBleService;
	private static String appKey = "";
	/**
	 * Stays false when the instance was created before init, or when the verification result is
	 * anything other than "true".
	 */
	private boolean isTrueKey = false;

	// 载入Service
	private final static ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Binding is asynchronous, so the service reaches the singleton here, some time after
			// init has returned.
			LeProxy.getInstance().setBleService(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
		}
	};

	// 蓝牙事件回调
	private final a_2 mBleCallBack = new a_2() {
		private boolean isFindDev = false;
		// Only this overload passes data on; the byte[] overload below ignores what it receives.
		@Override
		public void onCharacteristicChanged(String address, BluetoothGattCharacteristic characteristic) {
			// The characteristic's current value is the notification payload. It is passed as is
			// to onNotify, which parses it.
			byte[] data = characteristic.getValue();
			isReceiver = true;
			onNotify(address, data);
			Log.e(TAG, "onCharacteristicChanged() - " + address);
		}

		@Override
		public void onCharacteristicChanged(String address, byte[] data) {
		}

		@Override
		public void onCharacteristicWrite(String address, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				UUID uuid = characteristic.getUuid();
				String characteristicUUID = uuid.toString();
				Log.e(TAG, "onCharacteristicWrite() - " + address);
			}
			// The receive buffer is dropped after every write callback, whatever its status, so
			// the next reply is parsed from an empty buffer that onNotify creates again.
			if (mBuffer != null) {
				mBuffer = null;
			}
		}

		@Override
		public void onConnected(String address) {
			Log.e(TAG, "onConnected() - " + address);
			mBleService.b(address, 1000);
		}

		@Override
		public void onDisconnected(String address) {
			Log.e(TAG, "onDisconnected() - " + address);
		}

		@Override
		public void onServicesDiscovered(String address) {
			// isFindDev stops repeated discovery callbacks from enabling notifications twice. It
			// is set once the timer is scheduled and cleared by the timer task 250 ms later, after
			// ACTION_GATT_CONNECTED has gone out. Receivers are therefore told about the
			// connection only after discovery and the notification request.
			synchronized (mBleCallBack) {
				if (!isFindDev) {
					final String ad = address;
					Log.e(TAG, " 是否打开通知 = " + enableNotification(ad));
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() { LeProxy.this.updateBroadcast(ad,ACTION_GATT_CONNECTED);isFindDev = false; }
					}, 250);
				    isFindDev = true;
				}
			}
		}
	};

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static LeProxy getInstance() {
		// Lazy creation. The constructor runs at this point, so mActivity and appKey decide
		// isTrueKey only if they were assigned before the first call.
		if (mInstance == null) {
			mInstance = new LeProxy();
		}
		return mInstance;
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param key
	 */
	public static LeProxy init(Activity activity,String key) {
		// BIND_AUTO_CREATE starts BleService when needed. mBleService stays null until
		// onServiceConnected runs later. mActivity and appKey are set before getInstance is
		// called, so the first instance created here runs the key check.
		final Intent intent = new Intent(activity, BleService.class);
		activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		mActivity = activity;
		appKey = key;
		return getInstance();
	}

	/**
	 * The key is checked once, through MainActivity.verificationSign. Only the exact string "true"
	 * enables the methods that check isTrueKey; an empty result or any other text leaves them
	 * returning false.
	 */
	private LeProxy() {
		if (mActivity != null) {
			MainActivity m = new MainActivity();
			String isKey = m.verificationSign(mActivity.getApplicationContext(), appKey);
			isTrueKey = TextUtils.isEmpty(isKey) ? false : isKey.equals("true") ? true : false;
		}
	}

	/**
	 * Read by send and enableNotification each time they run, so changing it while connected
	 * redirects later writes to another characteristic.
	 */
	public void setmCurrentType(String mCurrentType) {
		this.mCurrentType = mCurrentType;
	}

	public String getCurrentType() {
		return mCurrentType;
	}

	/**
	 * 释放
	 * 
	 * @param activity
	 */
	public static void release(Activity activity) {
		// Only unbinds. mInstance and mBleService keep their values, so calls made afterwards
		// still reach the old service reference.
		activity.unbindService(mConnection);
	}

	/**
	 * Reports the key check made in the constructor. It does not verify the key again.
	 */
	public boolean getAppKey() {
		return isTrueKey;
	}

	/**
	 * 设置Service
	 * 
	 * @param service
	 */
	private void setBleService(IBinder service) {
		// The binder object is cast to BleService.a, and the callback is handed over when the
		// service is obtained, so notifications reach mBleCallBack from this point on.
		// setEncrypt(false) at the end clears any setEncrypt(true) made before binding finished.
		mBleService = ((BleService.a) service).a(mBleCallBack);
		mBleService.a(1);
		mBleService.b(2000);
		mBleService.a();
		setEncrypt(false);
	}

	/**
	 * The flag is stored even while unbound and is used by later sends. setBleService resets it to
	 * false, so enable encryption only after the service has connected.
	 */
	public void setEncrypt(boolean enable) {
		mEncrypt = enable;
		if (mBleService != null) {
			mBleService.a(enable);
		}
	}

	/**
	 * 连接设备
	 * 
	 * @param address
	 * @param autoConnect
	 * @return 连接结果，true：成功；false：失败
	 */
	public boolean connect(String address, boolean autoConnect) {
		// Returns false when the key is invalid or the service is not bound; otherwise it returns
		// the service's answer.
		if (!isTrueKey) return false;
		if (mBleService != null) {
			return mBleService.a(address, autoConnect);
		}
		return false;
	}

	/**
	 * 断开连接
	 * 
	 * @param address
	 */
	public void disconnect(String address) {
		// Works without a valid key, so a connection can always be closed.
		if (mBleService != null) {
			mBleService.d(address);
		}
	}

	// TODO: 通知
	private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		// Reports false while unbound; otherwise it returns the service's answer.
		if (mBleService != null) {
			return mBleService.a(gatt, characteristic, true);
		}
		return false;
	}

	private boolean enableNotification(String address, UUID serviceUUID, UUID characteristicUUID) {
		if (mBleService == null) {
			return false;
		}

		// The GATT and characteristic are looked up again on each call, by address and UUIDs.
		final BluetoothGatt gatt = mBleService.b(address);
		final BluetoothGattCharacteristic characteristic
				= com.ble.ble.b.a.a(gatt, serviceUUID, characteristicUUID);
		log("gatt=" + gatt + ", characteristic=" + characteristic);
		return enableNotification(gatt, characteristic);
	}

	/**
	 * Called from onServicesDiscovered. It subscribes to the notify characteristic of the current
	 * type's UUID set.
	 */
	private boolean enableNotification(String address) {
		if (!isTrueKey) return false;
		switch (mCurrentType) {
			case "ID":
				return enableNotification(address, UUID.fromString(SERVICE_UUID), UUID.fromString(NOTIFY_UUID));
			case "XMT":
				return enableNotification(address, UUID.fromString(XMT_SERVICE_UUID), UUID.fromString(XMT_NOTIFY_UUID));
			case "JT":
				return enableNotification(address, UUID.fromString(FINGER_SERVICE_UUID), UUID.fromString(FINGER_NOTIFY_UUID));
			default:
				return enableNotification(address, UUID.fromString(SERVICE_UUID), UUID.fromString(NOTIFY_UUID));
		}
	}

	// TODO: mtu
	public boolean requestMtu(String address, int mtu) {
		// Not gated by the key check. Returns false only when unbound.
		if (mBleService != null) {
			return mBleService.a(address, mtu);
		}
		return false;
	}

	/**
	 * Writes a single buffer with no chunking. sendToBlue and sendToBlueByte call this for each
	 * chunk of at most 20 bytes.
	 */
	public boolean send(String address, UUID serviceUUID, UUID characteristicUUID, byte[] data) {
		if (!isTrueKey) return false;
		if (mBleService != null) {
			final BluetoothGatt gatt = mBleService.b(address);
			final BluetoothGattCharacteristic characteristic
					= com.ble.ble.b.a.a(gatt, serviceUUID, characteristicUUID);
			return mBleService.a(gatt, characteristic, data, mEncrypt);
		}
		return false;
	}

	/**
	 * Uses the same type-to-UUID choice as enableNotification, but takes the write characteristic
	 * instead of the notify one.
	 */
	public boolean send(String address, byte[] data) {
		if (!isTrueKey) return false;
		switch (mCurrentType) {
			case "ID":
				return send(address, UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTER_UUID), data);
			case "XMT":
				return send(address, UUID.fromString(XMT_SERVICE_UUID), UUID.fromString(XMT_CHARACTER_UUID), data);
			case "JT":
				return send(address, UUID.fromString(FINGER_SERVICE_UUID), UUID.fromString(FINGER_CHARACTER_UUID), data);
			default:
				return send(address, UUID.fromString(SERVICE_UUID), UUID.fromString(CHARACTER_UUID), data);
		}
	}

	public boolean isConnected(String address) {
		if(!isTrueKey) return false;
		// True only with a valid key, a bound service, a non-null address and a value of 2 from
		// the service's a(address).
		return mBleService != null && address != null && mBleService.a(address) == 2;
	}

	// TODO: 辅助函数
	public List<BluetoothDevice> getConnectedDevices() {
		// Returns a new empty list while unbound, so callers need no null check.
		if (mBleService != null) {
			return mBleService.b();
		}
		return new ArrayList<>();
	}

	/**
	 * Returns null while unbound.
	 */
	public BluetoothGatt getBluetoothGatt(String address) {
		if (mBleService != null) {
			return mBleService.b(address);
		}
		return null;
	}


	/**
	 * 新设备数据处理
	 */
	private void newDeviceProcess(String add) {
		// Handles replies framed with '$' and '*'. It picks a branch by keyword in the buffer,
		// e.g. "RETN", "OBIF" or "SETB", and each branch acts only once both frame characters are
		// present. The buffer is set to null at the end whatever branch ran, so a frame that
		// arrived here with '$' and CRLF but no '*' is not kept.
		if (mBuffer.toString().contains("RETN")){
			String mBufferStr = mBuffer.toString();
			if (mBufferStr.contains("$") && mBufferStr.contains("*")) {
				NewBackEntity backEntity = new NewBackEntity();
				if (mBufferStr.contains(",")){
					// Takes the third comma field. For "$RETN,OPEN,0*5A" the fields are "$RETN",
					// "OPEN" and "0*5A", so the code is "0", i.e. SUCESSE. A frame with fewer than
					// three fields throws here; onNotify catches it and nothing is broadcast.
					String substring = mBufferStr.split(",")[2];
					if (substring != null){
						String code = substring.substring(0,1);
						backEntity.setCode(code);
						// Only some codes get a fixed message. An unknown code leaves the message
						// unset but is still broadcast.
						switch (code){
							case SUCESSE:
								backEntity.setMsg("");
								break;
							case FAIL:
								backEntity.setMsg("");
								break;
							case CHECK_ERROR:
								backEntity.setMsg("");
								break;
							case PSW_ERROR:
								backEntity.setMsg("");
								break;
							case DATA_ERROR:
								backEntity.setMsg("");
								break;
							case RE_REG_USER_INFO:
								backEntity.setMsg("重复注册用户信息");
								break;
							case NO_SUPPORT_REG:
								backEntity.setMsg("该设备不支持注册用户信息");
								break;
							case NEED_UPDATE_TIME:
								backEntity.setMsg("");
								break;
							case UPDATE_FAILE:
								backEntity.setMsg("信息没有变更，不需要更新");
								break;
							case WUYE_CLOSE:
								backEntity.setMsg("");
								break;
							default:
								break;
						}
					}
				}
				// The keywords are tested in order and the first match sets the type, so
				// reordering these branches changes how replies are labelled.
				if (mBuffer.toString().contains("OPEN")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("SETC")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}else if (mBuffer.toString().contains("")){
					backEntity.setType("");
				}
				// The parsed reply is always broadcast before the follow-up is chosen.
				updateBroadcast(add,backEntity);
				// Queued batch items advance here. On SUCESSE or RE_REG_USER_INFO, runTongBuData
				// sends the next item in writeDatas, so a tongBuWrite batch moves forward one item
				// per accepted reply. Any other code sends ACTION_COMPLETE false and leaves the
				// rest of the queue in writeDatas; the next tongBuWrite appends to it and resumes
				// from the first item left.
				if (SUCESSE.equals(backEntity.getCode())){
					if (writeDatas != null && writeDatas.size() > 0){
						runTongBuData(add);
					}else {
						if ("".equals(backEntity.getType())||"".equals(backEntity.getType())||"".equals(backEntity.getType())){
							updateBroadcast(add,true);
						}
					}
				} else if (RE_REG_USER_INFO.equals(backEntity.getCode())) {
					if (writeDatas != null && writeDatas.size() > 0){
						runTongBuData(add);
					}else {
						if ("".equals(backEntity.getType())) {
							updateBroadcast(add,true);
						}else{
							updateBroadcast(add,false);
						}
					}
				}else {
					updateBroadcast(add,false);
				}
			}
		}else if (mBuffer.toString().contains("OBIF")){
			String obifStr = mBuffer.toString();
			if (obifStr.contains("$") && obifStr.contains("*")){
				if (obifStr.contains(",")) {
					String[] split = obifStr.split(",");
					// Needs exactly five fields: leader, device type, version, MAC and time.
					if (split.length == 5) {
						BlueInfoEntity blueInfoEntity = new BlueInfoEntity();
						blueInfoEntity.setCode(SUCESSE);
						blueInfoEntity.setType("");
						blueInfoEntity.setDev_type(split[1]);
						blueInfoEntity.setVersionCode(split[2]);
						blueInfoEntity.setMac(split[3]);
						// The time is kept as its first 14 characters only when the field is
						// longer than 14. A field of 14 characters or fewer leaves the time unset.
						if (split[4] != null && split[4].length() > 14) {
							blueInfoEntity.setTime(split[4].substring(0, 14));
						}
						updateBroadcast(add, blueInfoEntity);
					}
				}
				mBuffer.setLength(0);
			}
		} else if (mBuffer.toString().contains("SETB")){ //同步设备时间和密码
			String backMsg = mBuffer.toString();
			if (backMsg.contains("$") && backMsg.contains("*")) {
				// The message is the text between the first comma and '*'. For "$SETB,OK,1*5A" it
				// is "OK,1".
				String newBackMsg = backMsg.substring(backMsg.indexOf(",")+1,backMsg.indexOf("*"));
				NewBackEntity backEntity = new NewBackEntity();
				backEntity.setCode(SUCESSE);
				backEntity.setType("设置时间和密码");
				backEntity.setMsg(newBackMsg);
				updateBroadcast(add, backEntity);
				mBuffer.setLength(0);
			}
		} else if (mBuffer.toString().contains("")){
			String cardLog = mBuffer.toString();
			CardLog list = new CardLog();
			// Code "1" and count "0" are the defaults. An incomplete or short frame is still
			// broadcast, but with that failure code.
			list.setCode("1");
			list.setCount("0");
			if (cardLog.contains("$") && cardLog.contains("*")) {
				cardLog = cardLog.substring(1,cardLog.indexOf("*"));
				String[] split = cardLog.split(",");
				if (split.length >= 5){
					list.setCode(SUCESSE);
					list.setType("");
					list.setPhoneMac(split[3]);
					String time = split[4];
					// The first pair of the time field is parsed as decimal and 2000 is added. The
					// later pairs are hex, so "0C" gives 12 and "1F" gives 31. No zero padding is
					// added, so "05" shows as 5.
					list.setCardTime((Integer.parseInt(time.substring(0,2)) + 2000)
							+ "-" + Integer.parseInt(time.substring(2,4),16)
							+ "-" + Integer.parseInt(time.substring(4,6),16)
							+ " " + Integer.parseInt(time.substring(6,8),16)
							+ ":" + Integer.parseInt(time.substring(8,10),16));
				}
				mBuffer.setLength(0);
			}
			updateBroadcast(add,list);
		} else if (!mBuffer.toString().contains("")){
			if (mBuffer.toString().contains("")) {
				String open = mBuffer.toString();
				if (open.contains("$") && open.contains("*")) {
					open = open.substring(1,open.indexOf("*"));
					String[] split = open.split(",");
					// Fewer than two fields ends the exchange with ACTION_COMPLETE false.
					if (split.length < 2){
						updateBroadcast(add, false);
					}else{
						NewBackEntity backEntity = new NewBackEntity();
						// The second field decides the result. "1" and "2" succeed. "3" needs a
						// fourth field and branches on whether it is "0"; without that field the
						// entity is broadcast with no code set. Any other value gives FAIL.
						switch (split[1]){
							case "1":
								backEntity.setCode(SUCESSE);
								backEntity.setType("");
								backEntity.setMsg("");
								break;
							case "2":
								backEntity.setCode(SUCESSE);
								backEntity.setType("");
								backEntity.setMsg("");
								break;
							case "3":
								if (split.length >= 4) {
									boolean isSureZhuCe = "0".equals(split[3]);
									backEntity.setCode(SUCESSE);
									if (isSureZhuCe){
										backEntity.setType("");
										backEntity.setMsg("");
									}else {
										backEntity.setType("");
										backEntity.setMsg("");
									}
								}
								break;
							default:
								backEntity.setCode(FAIL);
								backEntity.setType("");
								backEntity.setMsg("");
								break;
						}
						updateBroadcast(add, backEntity);
					}
				}
			}
		} else if (mBuffer.toString().contains("")){
			String qxFrame = mBuffer.toString();
			CardLog list = new CardLog();
			list.setCode("1");
			list.setCount("0");
			if (qxFrame.contains("$") && qxFrame.contains("*")) {
				qxFrame = qxFrame.substring(1,qxFrame.indexOf("*"));
				String[] split = qxFrame.split(",");
				if (split.length >= 5){
					list.setCode(SUCESSE);
					list.setType("");
					// Same parsing as the card log branch, except that the phone MAC joins fields
					// 1 to 3 with commas.
					list.setPhoneMac(split[1] +","+ split[2] + "," + split[3]);
					String time = split[4];
					list.setCardTime((Integer.parseInt(time.substring(0,2)) + 2000)
							+ "-" + Integer.parseInt(time.substring(2,4),16)
							+ "-" + Integer.parseInt(time.substring(4,6),16)
							+ " " + Integer.parseInt(time.substring(6,8),16)
							+ ":" + Integer.parseInt(time.substring(8,10),16));
				}
				mBuffer.setLength(0);
			}
			updateBroadcast(add,list);
		}
		// Text received after this point starts a new buffer in onNotify.
		mBuffer = null;
	}
	
	/**
	 * 旧设备数据处理
	 */
	private void oldDeviceProcess(String add) {
		// Handles replies while a sync list is active, branching on the type of the item at
		// indexSize in tongBuShuJuData. The buffer is cleared after every branch, so each
		// notification is judged on its own text.
		Register register = new Register();
		switch (tongBuShuJuData.get(indexSize).getType()) {
			case 100400:
			case 100404:
				if (mBuffer.toString().startsWith("") && mBuffer.toString().endsWith("")) {
					String str = mBuffer.toString();
					// A reply containing twelve F's or twelve zeros ends the exchange with
					// ACTION_COMPLETE true.
					if (str.contains("FFFFFFFFFFFF") || mBuffer.toString().contains("000000000000") || str.contains("")) {
						updateBroadcast(add, true);
					} else {
						// The payload runs from index 6 to four characters before the end. The
						// checksum is the two characters before the last two: a 40-character reply
						// has payload 6 to 35 and checksum 36 to 37. They are compared in upper
						// case.
						String payload = str.substring(6, str.length() - 4);
						String jiaoyan = str.substring(str.length() - 4, str.length() - 2);
						String ver = BlueCommandBuilder.computeChecksum(payload).toUpperCase();
						CardLog log = new CardLog();
						if (ver.equals(jiaoyan)) {
							// An acknowledgement is built in place. recordCounter is
							// pre-incremented, so the first reply uses 2. Its two bytes go four
							// and three bytes from the end, the byte five from the end is zeroed,
							// and the byte two from the end gets a checksum byte. On a checksum
							// mismatch nothing is patched, and the previous frame is sent again
							// unchanged.
							byte[] recordCounterBytes = BlueCommandBuilder.shortToBytes(++recordCounter);
							messageData[messageData.length - 5] = 0x00;
							messageData[messageData.length - 4] = recordCounterBytes[0];
							messageData[messageData.length - 3] = recordCounterBytes[1];
							byte[] ver2 = {};
							byte[] ver3 = BlueCommandBuilder.checksumBytes(ver2, 0x01);
							messageData[messageData.length - 2] = ver3[0];
							DecimalFormat formatter = new DecimalFormat("00");
							try {
								// The byte at 32 to 34 selects the ID format. Value 1 reads four
								// hex characters at 14 to 18 as a decimal number ("01F4" gives
								// 500). Value 2 joins six hex pairs from index 6 with colons.
								if (Integer.toString(Integer.parseInt(str.substring(32, 34), 16)).equals("1")) {
									log.PhoneMac = Integer.toString(Integer.parseInt(str.substring(14, 16) + str.substring(16, 18), 16));
								}
								if (Integer.toString(Integer.parseInt(str.substring(32, 34), 16)).equals("2")) {
									log.PhoneMac = str.substring(6, 8) + ":" + str.substring(8, 10) + ":" + str.substring(10, 12)
											+ ":" + str.substring(12, 14) + ":" + str.substring(14, 16) + ":" + str.substring(16, 18);
								}
								// Five hex pairs from index 18 become date and time fields padded
								// to two digits by DecimalFormat("00"), with "20" put in front and
								// ":00" seconds added. The count is four hex characters, so "0010"
								// gives 16. A parse failure is printed and leaves the later fields
								// unset.
								log.CardTime = "20" + formatter.format(Integer.parseInt(str.substring(18, 20), 16)) + "-"
										+ formatter.format(Integer.parseInt(str.substring(20, 22), 16)) + "-"
										+ formatter.format(Integer.parseInt(str.substring(22, 24), 16)) + " "
										+ formatter.format(Integer.parseInt(str.substring(24, 26), 16)) + ":"
										+ formatter.format(Integer.parseInt(str.substring(26, 28), 16)) + ":00";
								log.Count = Integer.toString(Integer.parseInt(str.substring(28, 32), 16));
								log.Type = Integer.toString(Integer.parseInt(str.substring(32, 34), 16));
							} catch (Exception ex) {
								ex.printStackTrace();

							}
						}
						Register rg = new Register();
						rg.setType(100404);
						// The list shrinks to one item of type 100404 that keeps the first item's
						// note. write()'s switch has no case for 100404, so it sends the patched
						// messageData again as hex, and the next reply comes back to this same
						// case.
						rg.setNote(tongBuShuJuData.get(0).getNote());
						tongBuShuJuData.clear();
						tongBuShuJuData.add(rg);
						updateBroadcast(add, log);
						write(add, tongBuShuJuData);
					}
				}
				break;
			case 100900:
				if (mBuffer.toString().equals("")) {
					register.setType(100901);
				} else if (mBuffer.toString().equals("")) {
					register.setType(100902);
				}
				// These one-step queries reset indexSize and broadcast the result without sending
				// another frame.
				indexSize = 0;
				updateBroadcast(add, register);
				break;
			case 101000:
				if (mBuffer.toString().equals("")) {
					register.setType(101001);
				} else if (mBuffer.toString().equals("")) {
					register.setType(101002);
				}
				indexSize = 0;
				updateBroadcast(add, register);
				break;
			default:
				if (mBuffer.toString().contains("")
						&& mBuffer.toString().contains("")) {
					StringBuffer sb = mBuffer;
					String matched = sb.substring(sb.indexOf(""));
					String backStr = "";
					if (matched.contains("")) {
						backStr = matched.substring(0, mBuffer.indexOf("")) + "";
					} else {
						mBuffer = null;
						mBuffer = new StringBuffer();
					}
					if (backStr.equals("")) {
						register.setType(100301);
					} else if (backStr.equals("")) {
						register.setType(100303);
					} else if (backStr.equals("")) {
						// Some replies copy the current item's fields into the broadcast, and
						// setRegister gets "10001" or "10002" depending on which reply matched.
						register.setType(tongBuShuJuData.get(indexSize).getType());
						register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
						register.setNote(tongBuShuJuData.get(indexSize).getNote());
						register.setMark(tongBuShuJuData.get(indexSize).getMark());
						register.setRegisterAndLoss(tongBuShuJuData.get(indexSize).isRegisterAndLoss());
						register.setRegister("10001");
					} else if (backStr.equals("")) {
						register.setType(tongBuShuJuData.get(indexSize).getType());
						register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
						register.setNote(tongBuShuJuData.get(indexSize).getNote());
						register.setMark(tongBuShuJuData.get(indexSize).getMark());
						register.setRegisterAndLoss(tongBuShuJuData.get(indexSize).isRegisterAndLoss());
						register.setRegister("10002");
					} else if (!backStr.equals("")) {
						// 此应答之外的结果按下列顺序匹配
						if (backStr.equals("")) {
							register.setType(101500);
						} else if (backStr.equals("")) {
							register.setType(tongBuShuJuData.get(indexSize).getType());
							register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
							register.setNote(tongBuShuJuData.get(indexSize).getNote());
							register.setMark(tongBuShuJuData.get(indexSize).getMark());
							register.setRegister("10001");
						} else if (backStr.equals("")) {
							register.setType(tongBuShuJuData.get(indexSize).getType());
							register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
							register.setNote(tongBuShuJuData.get(indexSize).getNote());
							register.setMark(tongBuShuJuData.get(indexSize).getMark());
							register.setRegister("10002");
						} else if (backStr.equals("")) {
							register.setType(tongBuShuJuData.get(indexSize).getType());
							register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
							register.setNote(tongBuShuJuData.get(indexSize).getNote());
							register.setMark(tongBuShuJuData.get(indexSize).getMark());
							register.setRegister("10001");
						} else if (backStr.equals("")) {
							register.setType(tongBuShuJuData.get(indexSize).getType());
							register.setPhoneMac(tongBuShuJuData.get(indexSize).getPhoneMac());
							register.setNote(tongBuShuJuData.get(indexSize).getNote());
							register.setMark(tongBuShuJuData.get(indexSize).getMark());
							register.setRegister("10002");
						} else if (backStr.equals("")) {
							register.setType(100801);
						} else if (backStr.equals("")) {
							register.setType(100802);
						}
					}
					updateBroadcast(add, register);
					// Moves on while items remain. With three items, replies at index 0 and 1 each
					// send the next item through write(); the reply at index 2 resets indexSize
					// and sends ACTION_COMPLETE true.
					if (tongBuShuJuData.size() > 0 && tongBuShuJuData.size() > indexSize + 1) {
						indexSize++;
						write(add, tongBuShuJuData);
					} else {
						indexSize = 0;
						updateBroadcast(add, true);
					}
				}
				break;
		}
		// mBuffer is never null here even when the default branch replaced it, because that branch
		// creates a new StringBuffer.
		mBuffer.setLength(0);
	}

	/**
	 * 里面存放的是所有相同的接收处理逻辑
	 */
	private void onNotify(String add, byte[] recv) {
		// Packets are decoded as UTF-8 for the text buffer. During a raw transfer the original
		// bytes are kept instead, since the text form can lose binary data.
		try {
			String s = new String(recv, "UTF-8");
			if (mBuffer == null) {
				mBuffer = new StringBuffer();
			}
			if (mBytes == null){
				mBytes = new byte[0];
			}
			// The transfer ends only when dataLength goes below zero. With a declared length of
			// 100 and 20-byte packets, the first packet leaves 96 (100 - (20 - 16)). Five more
			// packets reach -4, and 120 bytes have been gathered.
			if (isTransing){
				dataLength -= recv.length;
				mBytes = BlueCommandBuilder.concatBytes(mBytes, recv);
				if (dataLength < 0){
					isTransing = false;
					saveJMXXProcess(add);
				}
				return;
			}
			mBuffer.append(s);
			log("--mBuffer---"+mBuffer.toString());
			if (mBuffer.toString().contains("")) {
				String backMsg = s;
				isTransing = true;
				try {
					// The declared length is the fourth comma field of this packet's text. The
					// packet's first 16 bytes are header and are not counted. If parsing fails,
					// isTransing stays true and dataLength is not set from this packet.
					dataLength = Integer.parseInt(backMsg.split(",")[3]);
					dataLength -= (recv.length - 16);
					mBytes = BlueCommandBuilder.concatBytes(mBytes, recv);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (mBuffer.toString().contains("$") && mBuffer.toString().contains("\r\n")
					|| mBuffer.toString().contains("$") && mBuffer.toString().contains("*")){
				newDeviceProcess(add);
			} else if (tongBuShuJuData != null && tongBuShuJuData.size() > 0) {
				oldDeviceProcess(add);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 静脉数据接收完毕后的处理
	 * @param address
	 */
	private void saveJMXXProcess(String address) {
		// The declared length is read again from mBuffer, which holds only the first packet's text
		// because transfer mode stops appending. It is clamped to the bytes gathered: a declared
		// 100 against 104 available copies bytes 16 to 115. The payload is sent as hex pairs in
		// the message, and both buffers are cleared for the next exchange.
		NewBackEntity entity = new NewBackEntity();
		entity.setType("");
		entity.setCode(SUCESSE);
		int dataLen = mBuffer != null ? Integer.parseInt(mBuffer.toString().split(",")[3]) : 0;
		int available = mBytes != null ? Math.max(mBytes.length - 16, 0) : 0;
		dataLen = Math.max(0, Math.min(dataLen, available));
		byte[] jmxx = new byte[dataLen];
		for (int i = 0;i<jmxx.length;i++){
			jmxx[i] = mBytes[i+16];
		}
		mBytes = null;
		mBuffer = null;
		try {
			entity.setMsg(BlueCommandBuilder.bytesToHexPairs(jmxx));
		} catch (Exception e) {
			e.printStackTrace();
		}
		updateBroadcast(address,entity);
	}

	/**
	 * 写入
	 * 
	 * @param mac
	 * @param mes
	 */
	private void sendToBlue(final String mac, String mes) {
		// Text is upper-cased and encoded as UTF-8, then cut into chunks of 20 bytes. Each chunk
		// is posted (i+1)*75 ms after the call, so 45 bytes go out as 20, 20 and 5 bytes at 75,
		// 150 and 225 ms. new Handler() uses the calling thread's Looper, so callers need one; the
		// exception this throws otherwise is caught and printed, and no chunk is sent.
		try {
			final byte[] message = mes.toUpperCase().getBytes("UTF-8");
			log("" + mac + "  message>>" + mes);
			byte[] packet = null;
			int mesLen = message.length;
			// sureNum counts the full chunks and cunzai holds the remainder. The last chunk takes
			// the remainder, or a full 20 bytes when there is none.
			int sureNum = (mesLen - mesLen % 20) / 20;
			int sendNum = mesLen % 20 > 0 ? sureNum + 1 : sureNum;
			int cunzai = mesLen % 20;
			for (int i = 0; i < sendNum; i++) {
				if (i >= sendNum - 1) {
					packet = new byte[cunzai > 0 ? cunzai : 20];
				} else {
					packet = new byte[20];
				}
				System.arraycopy(message, i * 20, packet, 0, packet.length);
				final byte[] finalPacket = packet;
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() { public void run() { send(mac, finalPacket); } },
						(i + 1) * 25 * 3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写入
	 * 
	 * @param mac
	 * @param message
	 */
	private void sendToBlueByte(final String mac, byte[] message) {
		// Same chunking as sendToBlue, but the bytes are sent as they are, spaced 20 ms apart.
		// Exceptions are not caught here, so they reach the caller.
		byte[] packet = null;
		int mesLen = message.length;
		int sureNum = (mesLen - mesLen % 20) / 20;
		int sendNum = mesLen % 20 > 0 ? sureNum + 1 : sureNum;
		int cunzai = mesLen % 20;
		for (int i = 0; i < sendNum; i++) {
			if (i >= sendNum - 1) {
				packet = new byte[cunzai > 0 ? cunzai : 20];
			} else {
				packet = new byte[20];
			}
			System.arraycopy(message, i * 20, packet, 0, packet.length);
			final byte[] finalPacket = packet;
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() { public void run() { send(mac, finalPacket); } },
					(i + 1) * 20);
		}
	}

	/************************************************* 门禁数据准备指令 ********************************************/

	private void runTongBuData(String add) {
		// Removes the head of the queue and sends it. Types 100200 and 100500 are serialized as
		// JSON for newWrite, while 100600 and 100700 are built as comma-joined text. Any other
		// type is removed with nothing sent, so no reply comes to move the queue on.
		if (writeDatas != null && writeDatas.size() > 0) {
			final Register rg = writeDatas.remove(0);
            String backMes;
			switch (rg.getType()){
				case 100200:
					backMes = new Gson().toJson(rg);
					newWrite(add, backMes, 101900);
					break;
				case 100500:
					backMes = new Gson().toJson(rg);
					newWrite(add, backMes, 102000);
					break;
				case 100600:
					backMes = rg.getPwd() + "," + rg.getOldPwd();
					newWrite(add, backMes, 102500);
					break;
				case 100700:
					backMes = TextUtils.isEmpty(rg.getPwd()) ? rg.getPhoneMac() : rg.getPhoneMac() + "," + rg.getPwd();
					newWrite(add, backMes, 102100);
					break;
			}
		}
	}

	/**
	 * The second argument is JSON or plain text depending on type; most cases parse it with Gson
	 * into the matching entity. Every case ends with one sendToBlue call for the text built.
	 */
	public void newWrite(String add, String mac,int type) {
		Gson gson = new Gson();
		String text = "";
		switch (type) {
			case 101700:
				PrivateScriteEntity privateScriteEntity = gson.fromJson(mac,PrivateScriteEntity.class);
				text = BlueCommandBuilder.buildChecksumLine(privateScriteEntity.getPrivateScriteStr());
				break;
			case 101900:
				Register newRegister = gson.fromJson(mac, Register.class);
				text = BlueCommandBuilder.buildRegisterCommand(newRegister);
				break;
			case 101910:
				Register newDelete = gson.fromJson(mac, Register.class);
				text = BlueCommandBuilder.buildUpperFrame(newDelete.PhoneMac, newDelete.newId);
				break;
			case 102000:
				Register pairMac = gson.fromJson(mac, Register.class);
				text = BlueCommandBuilder.buildPairFrame(pairMac.getPhoneMac(),pairMac.getOldPhoneMac());
				break;
			case 102100:
				text = BlueCommandBuilder.buildSimpleFrame(mac);
				break;
			case 102200:
				Register openTimeStamp = gson.fromJson(mac, Register.class);
				text = BlueCommandBuilder.buildPlainFrame(openTimeStamp.getRange()+"",openTimeStamp.getSecond()+"");
				break;
			case 102300:
				text = BlueCommandBuilder.emptyMarker();
				break;
			case 107200:
				// An empty argument builds the empty frame. Otherwise the text must contain '-':
				// "A-B" gives parts "A" and "B", and text without '-' throws out of this method.
				if (TextUtils.isEmpty(mac)){
					text = BlueCommandBuilder.buildEmptyFrame();
				}else{
					String[] open = mac.split("-");
					text = BlueCommandBuilder.buildTwoPartFrame(open[0],open[1]);
				}
				break;
			case 102400:
				OpenOrderEntity openOrder = gson.fromJson(mac, OpenOrderEntity.class);
				String type1 = openOrder.getDoorType();
				String tihao1 = openOrder.getFloor();
				// A missing user ID is passed to the builder as an empty string, not null.
				String userId = "";
				if (!TextUtils.isEmpty(openOrder.getUserId())){
					userId = openOrder.getUserId();
				}
				String cellPsw = openOrder.getCellPsw();
				String bPsw = openOrder.getBPsw();
				text = BlueCommandBuilder.buildGroupFrame(type1, tihao1, userId, cellPsw, bPsw);
				break;
			case 101600:
				TimeOrderEntity data = gson.fromJson(mac, TimeOrderEntity.class);
				String psw = data.getPsw();
				String tihao = data.getTiHao();
				String shanqu = data.getShanQu();
				String menjing = data.getMenjin();
				text = BlueCommandBuilder.buildPasswordCommand(psw,tihao,shanqu,menjing);
				break;
			case 102500:
				text = BlueCommandBuilder.buildUpperFrameSimple(mac);
				break;
			case 101300:
				OpenOrderEntity directOrder = gson.fromJson(mac, OpenOrderEntity.class);
				text = BlueCommandBuilder.buildDigestFrame(directOrder.getDoorType(), directOrder.getFloor(),
						directOrder.getCellPsw(), directOrder.getBPsw());
				break;
			case 101400:
				text = BlueCommandBuilder.buildBlankFrame();
				break;
			case 101410:
				text = BlueCommandBuilder.buildBlankFrameTwo();
				break;
			case 101420:
				text = BlueCommandBuilder.buildBlankFrameThree();
				break;
			case 101440:
				text = BlueCommandBuilder.buildBlankFrameFour();
				break;
		}
		sendToBlue(add, text);
	}

	/************************************************* 门禁数据准备指令 ********************************************/

	public void tongBuWrite(String address, List<Register> rg) {
		// New items are appended, and the head is sent at once. A call while a batch is running
		// therefore sends a frame without waiting for the reply to the previous one.
		if (writeDatas == null){
			writeDatas = new ArrayList<>();
		}
		writeDatas.addAll(rg);
		runTongBuData(address);
	}

	public void write(String add, List<Register> mes) {
		// The position comes from indexSize, which oldDeviceProcess moves on. The list is copied
		// into tongBuShuJuData even when the index is out of range and nothing is sent.
		int index = indexSize;
		tongBuShuJuData = new ArrayList<>();
		tongBuShuJuData.addAll(mes);
		if (index >= mes.size()){
			return;
		}
		// Types with no case keep the previous messageData; the 100404 acknowledgement relies on
		// this. 100900 always reads its range and second from the first item.
		switch (mes.get(index).getType()) {
			case 100300:
				messageData = BlueCommandBuilder.buildUnlockCommand(mes.get(index).PhoneMac);
				break;
			case 100200:
				messageData = BlueCommandBuilder.buildRegisterPayload(mes.get(index));
				break;
			case 100400:
				messageData = BlueCommandBuilder.buildLockCommand(add, mes.get(index).getNote().equals("") ? (byte) 2
						: (mes.get(index).getNote().equals("card") ? (byte) 1 : (byte) 2));
				break;
			case 100500:
				messageData = BlueCommandBuilder.buildOldMacCommand(mes.get(index));
				break;
			case 100700:
				messageData = BlueCommandBuilder.buildPhoneMacCommand(mes.get(index));
				break;
			case 100800:
				messageData = BlueCommandBuilder.buildFloorsPayload(mes.get(index));
				break;
			case 100900:
				messageData = BlueCommandBuilder.buildSettingsQuery(mes.get(0).getRange(),mes.get(0).getSecond());
				break;
			case 101000:
				messageData = BlueCommandBuilder.buildStatusQuery();
			default:
				break;
		}
		// The frame is sent as hex text through sendToBlue, so each byte becomes two ASCII
		// characters on the wire.
		String receivedByte = BlueCommandBuilder.bytesToHex(messageData).replace("", "");
		sendToBlue(add, receivedByte);
	}

	/**
	 * 向设备发送升级固件包
	 * 
	 * @param add
	 *            设备地址
	 * @param mode
	 *            升级模式，补足为3位
	 * @param code
	 *            升级类型标识码，补足为4位
	 * @param mes
	 *            升级数据
	 */
	public void writeUpdateDev(String add, String mode, String code, byte[] mes) {
		// The mode is padded to three digits and the code to four with leading zeros: mode "5"
		// becomes "005" and code "12" becomes "0012". Lengths outside 1 to 3 for mode or 1 to 4
		// for code are not padded, and the value is replaced.
		switch (mode.length()){
			case 1:
				mode = "00"+mode;
				break;
			case 2:
				mode = "0"+mode;
				break;
			case 3:
				break;
			default:
				mode = "";
				break;
		}
		switch (code.length()){
			case 1:
				code = "000"+code;
				break;
			case 2:
				code = "00"+code;
				break;
			case 3:
				code = "0"+code;
				break;
			case 4:
				break;
			default:
				code = "";
				break;
		}
		byte[] res = BlueCommandBuilder.buildSignedPacket(mode, code, mes);
		sendToBlueByte(add, res);
	}

	/**
	 * 发送静脉相关指令
	 * 
	 * @param add
	 * @param data
	 *            VeinEntity的JSON
	 * @param cmd
	 *            指令类型
	 */
	public void writeVein(String add, String data, int cmd) {
        // The data is parsed as VeinEntity JSON. 105000 and 107000 use the same builder. 107100
        // builds raw bytes and sends them with 20 ms chunking. An unknown cmd returns without
        // sending.
        Gson gson = new Gson();
        String mes = "";
		switch (cmd){
			case 105000:
				VeinEntity tzka = gson.fromJson(data, VeinEntity.class);
				mes = BlueCommandBuilder.buildPrefixedFrame(tzka.getNewId(), tzka.getFloors(), tzka.getLcqx(), tzka.getSjxz(), tzka.getDirect()
						, tzka.getManager(), tzka.getYxqStart(), tzka.getYxqEnd(), tzka.getTimeStart(), tzka.getTimeEnd(), tzka.getWeeks(), tzka.getVeinId(), "");
				break;
			case 105100:
				VeinEntity deleteTon = gson.fromJson(data, VeinEntity.class);
				mes = BlueCommandBuilder.padAndFrame(deleteTon.getVeinId());
				break;
			case 105200:
				VeinEntity veinEntity = gson.fromJson(data, VeinEntity.class);
				mes = BlueCommandBuilder.buildDetailFrame(veinEntity.getNewId(), veinEntity.getFloors(), veinEntity.getLcqx(), veinEntity.getSjxz(), veinEntity.getDirect(), veinEntity.getManager()
						, veinEntity.getYxqStart(), veinEntity.getYxqEnd(), veinEntity.getTimeStart(), veinEntity.getTimeEnd(), veinEntity.getWeeks(), veinEntity.getVeinId());
				break;
			case 107000:
				VeinEntity copyKa = gson.fromJson(data, VeinEntity.class);
				mes = BlueCommandBuilder.buildPrefixedFrame(copyKa.getNewId(), copyKa.getFloors(), copyKa.getLcqx(), copyKa.getSjxz(), copyKa.getDirect()
						, copyKa.getManager(), copyKa.getYxqStart(), copyKa.getYxqEnd(), copyKa.getTimeStart(), copyKa.getTimeEnd(), copyKa.getWeeks(), copyKa.getVeinId(), "");
				break;
			case 107100:
                VeinEntity addCardCopy = gson.fromJson(data,VeinEntity.class);
                byte[] backMes = BlueCommandBuilder.buildRecordFrame(addCardCopy.getIndex(), addCardCopy.getLenght(), addCardCopy.getInfo());
                sendToBlueByte(add,backMes);
				return;
			default:
				return;
		}
		log("message=" + mes);
		sendToBlue(add, mes);
	}

	/**
	 * 广播更新
	 * 
	 * @param address
	 * @param action
	 */
	private void updateBroadcast(String address, String action) {
		// Every overload needs mBleService bound, because the service is the Context given to
		// LocalBroadcastManager.
		final Intent intent = new Intent(action);
		intent.putExtra(EXTRA_ADDRESS, address);
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	/**
	 * 数据广播更新
	 * 
	 * @param address
	 * @param value
	 */
	private void updateBroadcast(String address, Register value) {
		// The type is sent as a decimal string, e.g. 100301 becomes "100301".
		final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_TYPE, value.getType()+"");
		intent.putExtra(EXTRA_PHONE_MAC, value.getPhoneMac());
		intent.putExtra(EXTRA_NOTE, value.getNote());
		intent.putExtra(EXTRA_MARK, value.getMark());
		intent.putExtra(EXTRA_REGISTER, value.getRegister());
		intent.putExtra(EXTRA_REGISTER_AND_LOSS, value.isRegisterAndLoss());
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	/**
	 * 数据广播更新
	 * 
	 * @param address
	 * @param value
	 */
	private void updateBroadcast(String address, BlueInfoEntity value) {
		final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_TIME, value.getTime());
		intent.putExtra(EXTRA_VERSION_CODE, value.getVersionCode());
		intent.putExtra(EXTRA_MAC, value.getMac());
		intent.putExtra(EXTRA_TYPE, value.getType());
		intent.putExtra(EXTRA_DEV_TYPE, value.getDev_type());
		intent.putExtra(EXTRA_CODE, value.getCode());
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	/**
	 * 数据广播更新
	 * 
	 * @param address
	 * @param value
	 */
	private void updateBroadcast(String address, CardLog value) {
		final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_CODE, value.getCode());
		intent.putExtra(EXTRA_TIME, value.getCardTime());
		intent.putExtra(EXTRA_COUNT, value.getCount());
		intent.putExtra(EXTRA_PHONE_MAC, value.getPhoneMac());
		intent.putExtra(EXTRA_TYPE, value.getType());
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	/**
	 * 数据广播更新
	 * 
	 * @param address
	 * @param value
	 */
	private void updateBroadcast(String address, NewBackEntity value) {
		final Intent intent = new Intent(ACTION_DATA_AVAILABLE);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_CODE, value.getCode());
		intent.putExtra(EXTRA_TYPE, value.getType());
		intent.putExtra(EXTRA_MESSAGE, value.getMsg());
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	/**
	 * 数据广播更新
	 * 
	 * @param address
	 * @param value
	 */
	private void updateBroadcast(String address, boolean value) {
		// ACTION_COMPLETE marks the end of an exchange; EXTRA_DATA tells whether it succeeded.
		final Intent intent = new Intent(ACTION_COMPLETE);
		intent.putExtra(EXTRA_ADDRESS, address);
		intent.putExtra(EXTRA_DATA, value);
		LocalBroadcastManager.getInstance(mBleService).sendBroadcast(intent);
	}

	
	/**
	 * With DEBUG false, nothing is written to the log.
	 */
	private void log(String msg) {
		if (DEBUG) {
			Log.d(TAG, "" + msg);
		}
	}

}

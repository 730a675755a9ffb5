/*
 * Configures a beacon over BLE through one GATT service: it connects, finds five characteristics,
 * turns on notifications for the AT-command characteristic, sends a password when the device asks
 * for one, then queues reads, writes and AT commands. Each public operation passes its own
 * CallBack to connect. BLEBase then calls onBaseConnect, which runs getCharacts and enableNotify,
 * and the result of the notification setup reaches that CallBack's onConnect, where the operation
 * queues its actions through addNewAction. The characteristic fields, device, pwd and callback are
 * shared per instance and are replaced by every connect call, so a second operation takes over the
 * callback of the first. Each operation calls disConnect after its last action's handler or on any
 * failure.
 */
package com.mt.sdk.ble.base;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;

import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.MTBLEManager;
import com.mt.sdk.ble.model.BLEBaseAction;
import com.mt.sdk.ble.model.ErroCode;
import com.mt.sdk.ble.model.MTBeaconInfModel;
import com.mt.sdk.ble.model.ReadCharactAction;
import com.mt.sdk.ble.model.WriteCharactAction;
import com.mt.sdk.ble.model.WriteCharactWithAckAction;
import com.mt.sdk.ble.model.WriteDescriptorAction;
import com.mt.sdk.tools.MTTools;

import java.util.Locale;
import java.util.UUID;

public class MTBeacon123Base extends BLEBase {

	/**
	 * Indexed by getSendpower in setAllParamters to build AT+POWE[X]; readAllInf maps the reply
	 * letter back by subtracting 'A', so index 0, 1, 2 pairs with 'A', 'B', 'C'. An index outside
	 * 0..2 throws ArrayIndexOutOfBoundsException while the command is being built.
	 */
	public static String[] SENDPOWERNAME = { "A", "B", "C" };
	/**
	 * 配置服务uuid
	 */
	private static final String USER_SERVICE_UUID = "0000fae0-0000-1000-8000-00805f9b34fb";
	/**
	 * uuid_charact uuid
	 */
	private static final String UUID_CHARACT_UUID = "0000fae1-0000-1000-8000-00805f9b34fb";
	/**
	 * major_charact uuid
	 */
	private static final String MAJOR_CHARACT_UUID = "0000fae2-0000-1000-8000-00805f9b34fb";
	/**
	 * minor_charact uuid
	 */
	private static final String MINOR_CHARACT_UUID = "0000fae3-0000-1000-8000-00805f9b34fb";
	/**
	 * measured_charact uuid
	 */
	private static final String MEASURED_CHARACT_UUID = "0000fae4-0000-1000-8000-00805f9b34fb";
	/**
	 * atcmd_charact uuid
	 */
	private static final String ATCMD_CHARACT_UUID = "0000fae5-0000-1000-8000-00805f9b34fb";

	/**
	 * uuid_charact
	 */
	private BluetoothGattCharacteristic uuid_charact;
	/**
	 * major_charact
	 */
	private BluetoothGattCharacteristic major_charact;
	/**
	 * minor_charact
	 */
	private BluetoothGattCharacteristic minor_charact;
	/**
	 * measured_charact
	 */
	private BluetoothGattCharacteristic measured_charact;
	/**
	 * atcmd_charact
	 */
	private BluetoothGattCharacteristic atcmd_charact;

	/**
	 * Set by connect; enableNotify reads its getSetlev to decide whether a password exchange must
	 * follow the notification setup.
	 */
	private MTBLEDevice device;

	/**
	 * Receives connection results; replaced on every connect call, so it belongs to whichever
	 * operation started last.
	 */
	private CallBack callback;

	/**
	 * Stored by connect and sent as AT+PWD[pwd] only when the device's setlev is 1.
	 */
	private String pwd;

	/**
	 * Passes context and manager to BLEBase; the characteristic fields stay null until a
	 * connection succeeds and getCharacts runs.
	 */
	public MTBeacon123Base(Context context, MTBLEManager bleManager) {
		super(context, bleManager);
	}

	/**
	 * onConnect gets a code whose getCode is 0 on success or an ERROMAP error otherwise; the
	 * operations below treat any nonzero code as failure.
	 */
	public static interface CallBack {

		public void onConnect(ErroCode code);
		
		public void onDisConnect(ErroCode code);

		public void onDatasRecive(BluetoothGattCharacteristic charact);
//		在onDisConnect回调了，这里不需要回调了
		public void onManualDisConnect(ErroCode code);
		
		public void reTryConnect(int count);
	}

	/**
	 * onSuccess receives a single-element array holding the model that readAllInf filled.
	 */
	public static interface ReadInfsCallBack {
		public void onSuccess(MTBeaconInfModel[] models);

		public void onFail(ErroCode code);
	}

	/**
	 * onSuccess receives the device's raw reply decoded with the platform default charset.
	 */
	public static interface SendCmdCallBack {
		public void onSuccess(String cmd);

		public void onFail(ErroCode code);
	}

	public static interface BaseCallBack {
		public void onSuccess();

		public void onFail(ErroCode code);
	}
	
	/**
	 * 连接
	 * */
	public ErroCode connect(MTBLEDevice device, String pwd,int maxretry,boolean isdebug,
			final CallBack callback) {
		// The state is stored before super.connect because onBaseConnect and the notification
		// handlers, which may run later, read callback, device and pwd from these fields.
		this.callback = callback;
		this.device = device;
		this.pwd = pwd;
		// Connects by the device's address; maxretry and isdebug go straight to BLEBase. The
		// returned code is only the immediate result, and the outcome of the connection arrives
		// later through onConnect.
		ErroCode erroCode = super.connect(device.getDevice().getAddress(),
				maxretry,isdebug);
		return erroCode;
	}

	private Handler handl = new android.os.Handler();

	/**
	 * 获取配置服务中的特征值
	 * */
	private boolean getCharacts() {
		// Returns false when the configuration service is absent, which makes onBaseConnect report
		// getcharacterro and disconnect.
		BluetoothGattService service = getService(USER_SERVICE_UUID);
		if (service == null) {
			return false;
		}
		uuid_charact = service.getCharacteristic(UUID
				.fromString(UUID_CHARACT_UUID));
		major_charact = service.getCharacteristic(UUID
				.fromString(MAJOR_CHARACT_UUID));
		minor_charact = service.getCharacteristic(UUID
				.fromString(MINOR_CHARACT_UUID));
		measured_charact = service.getCharacteristic(UUID
				.fromString(MEASURED_CHARACT_UUID));
		atcmd_charact = service.getCharacteristic(UUID
				.fromString(ATCMD_CHARACT_UUID));
		// All five characteristics must exist; a single missing one fails the whole connection,
		// since later actions use each of them without a null check.
		return uuid_charact != null && major_charact != null
				&& minor_charact != null && measured_charact != null&&atcmd_charact!=null;
	}

	/**
	 * Hands atcmd_charact to addListCharact again once the descriptor write has succeeded.
	 */
	private void addTolisten() {
		addListCharact(atcmd_charact);
	}

	/**
	 * 开启AT指令特征值的通知，需要时进行密码验证
	 * */
	private boolean enableNotify() {
		addListCharact(atcmd_charact);
		enableNotify(atcmd_charact, true);
		// 0x2902 is the standard Client Characteristic Configuration Descriptor; writing
		// ENABLE_NOTIFICATION_VALUE to it asks the peripheral to notify, and every WithAck action
		// below relies on those notifications for its reply.
		BluetoothGattDescriptor descriptor = atcmd_charact
				.getDescriptor(UUID
						.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		addNewAction(new WriteDescriptorAction(descriptor, new BLEBaseAction.Option(2000)) {

			@Override
			public void onSuccess() {
				super.onSuccess();
				addTolisten();
				// Setlev 0 reports success at once, 1 runs the password exchange first; any other
				// value reports no onConnect.
				if (device.getSetlev() == 0) {
					if (callback != null) {
						callback.onConnect(ErroCode.ERROMAP.get("OK"));
					}
				} else if (device.getSetlev() == 1) {
					System.out.println("密码部署,需要密码验证");
					// For example pwd "1234" gives "AT+PWD[1234]"; a null pwd is concatenated as
					// the text "null".
					String user = "AT+PWD[" + pwd
							+ "]";
					addNewAction(new WriteCharactWithAckAction(atcmd_charact,
							atcmd_charact, user.getBytes(), new BLEBaseAction.Option(1000)) {
						@Override
						public void onReciveDatas(
								BluetoothGattCharacteristic charact, byte[] value) {
							super.onReciveDatas(charact, value);
							// Marks the action DONE as soon as the reply arrives; every WithAck
							// handler in this class does the same before using the reply.
							setStatues(BLEBaseAction.ActionStatues.DONE);
							String ackcmd=new String(value);
							System.out.println("ackcmd->"+ackcmd);
							
							// The reply must match exactly, trailing CR LF included; any other
							// reply counts as a wrong password and ends the connection with
							// pwderro.
							if(!ackcmd.equals("OK+USER\r\n")){
								disConnect();
								if (callback != null) {
									callback.onConnect(ErroCode.ERROMAP.get("pwderro"));
								}
								return;
							}
							if (callback != null) {
								callback.onConnect(ErroCode.ERROMAP.get("OK"));
							}
						}
						@Override
						public void onFail(ErroCode code) {
							super.onFail(code);
							disConnect();
							System.out.println("onFail->"+code.toString());
							if (callback != null) {
								callback.onConnect(ErroCode.ERROMAP.get("pwdfail"));
							}
						}
					});
				}
			}

			@Override
			public void onFail(ErroCode code) {
				super.onFail(code);
				if (callback != null) {
					callback.onConnect(ErroCode.ERROMAP.get("enablenotifyerro"));
				}
				disConnect();
			}
		});
		// Returns once the descriptor write is queued; success or failure of the notification
		// setup is reported later by the action above through onConnect.
		return true;
	}

	/**
	 * 连接结果的回调
	 * */
	@Override
	protected final void onBaseConnect(ErroCode connectRes) {
		// Runs after BLEBase finishes a connection attempt; a nonzero code is forwarded unchanged
		// before disconnecting.
		super.onBaseConnect(connectRes);
		if (connectRes.getCode() != 0) {
			if (callback != null) {
				callback.onConnect(connectRes);
			}
			disConnect();
			return;
		}
		if (!getCharacts()) {
			if (callback != null) {
				callback.onConnect(ErroCode.ERROMAP.get("getcharacterro"));
			}
			disConnect();
			return;
		}
		if (!enableNotify()) {
			System.out.println("enableNotify");
			disConnect();
			if (callback != null) {
				callback.onConnect(ErroCode.ERROMAP.get("enablenotifyerro"));
			}
		}
	}
	@Override
	protected final void reTryConnect(int count) {
		super.reTryConnect(count);
		if (callback != null) {
			callback.reTryConnect(count);
		}
	}
	/**
	 * 连接过程中断开的回调
	 * */
	@Override
	protected final void onDisConnect(ErroCode code) {
		super.onDisConnect(code);
		if (callback != null) {
			callback.onDisConnect(code);
		}
	}
	@Override
	protected final void onManualDisConnect(ErroCode code) {
		super.onManualDisConnect(code);
	}

	/**
	 * 读取设备所有参数
	 * */
	public boolean readAllInf(MTBLEDevice device,String pwd,final ReadInfsCallBack readCallback) {
		// Queues seven actions in this order: UUID, major, minor and measured power reads, then
		// the AT+POWE?, AT+ADVI? and AT+VERS queries. Their handlers fill deviceinf step by step,
		// and the model is delivered only when the AT+VERS reply arrives. A field whose reply has
		// an unexpected length keeps the model's default.
		final MTBeaconInfModel deviceinf = new MTBeaconInfModel();
		// Uses one retry without debug output; the anonymous CallBack starts the reads only after
		// a successful onConnect.
		ErroCode connectRes = connect(device, pwd,1,false, new CallBack() {

			@Override
			public void onConnect(ErroCode code) {
				if (code.getCode() != 0) {
					if (readCallback != null) {
						readCallback.onFail(code);
					}
					return;
				}
				MTBeacon123Base.this.addNewAction(new ReadCharactAction(
						uuid_charact, new BLEBaseAction.Option(1000)) {
					
					@Override
					public void onReadDatas(
							BluetoothGattCharacteristic charact, byte[] values) {
						super.onReadDatas(charact, values);
						// Needs at least 16 bytes, and bytes past 16 are ignored. The per-byte
						// strings are joined in groups of 4, 2, 2, 2 and 6 bytes with hyphens, the
						// layout of a standard UUID string.
						if (values != null && values.length >= 16) {
							
							String uuid=""+MTTools.convertByteToString(values[0])+MTTools.convertByteToString(values[1])
									+MTTools.convertByteToString(values[2])+MTTools.convertByteToString(values[3])+"-"+
									MTTools.convertByteToString(values[4])+MTTools.convertByteToString(values[5])+"-"+
									MTTools.convertByteToString(values[6])+MTTools.convertByteToString(values[7])+"-"+
									MTTools.convertByteToString(values[8])+MTTools.convertByteToString(values[9])+"-"+
									MTTools.convertByteToString(values[10])+MTTools.convertByteToString(values[11])+
									MTTools.convertByteToString(values[12])+MTTools.convertByteToString(values[13])+
									MTTools.convertByteToString(values[14])+MTTools.convertByteToString(values[15]);
									
							// Upper-cases with the default locale, so the stored UUID letter case
							// depends on the device's locale rules.
							uuid=uuid.toUpperCase(Locale.getDefault());
							
							deviceinf.setBeaconUUID(uuid);
						}

					}
					@Override
					public void onCancel() {
						super.onCancel();
					}
					
					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readuuiderro"));
						}
					}

				});
				MTBeacon123Base.this.addNewAction(new ReadCharactAction(
						major_charact, new BLEBaseAction.Option(1000)) {

					@Override
					public void onReadDatas(
							BluetoothGattCharacteristic charact, byte[] values) {
						super.onReadDatas(charact, values);
						// Only a reply of exactly 2 bytes is accepted. Byte 1 is passed first,
						// which matches setCommParamters writing converLoUint16 at index 0 and
						// converHiUint16 at index 1.
						if (values != null && values.length == 2) {
							int major = MTTools.convertUint16(values[1],
									values[0]);
							deviceinf.setMajor(major);
						}
					}
					
					@Override
					public void onCancel() {
						super.onCancel();
					}
					
					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readmajorerro"));
						}
					}
				});
				MTBeacon123Base.this.addNewAction(new ReadCharactAction(
						minor_charact, new BLEBaseAction.Option(1000)) {
					
					
					@Override
					public void onCancel() {
						super.onCancel();
					}
					
					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readminorerro"));
						}
					}

					@Override
					public void onReadDatas(
							BluetoothGattCharacteristic charact, byte[] values) {
						super.onReadDatas(charact, values);
						if (values != null && values.length == 2) {
							int minor = MTTools.convertUint16(values[1],
									values[0]);
							deviceinf.setMinor(minor);
						}
					}
				});
				MTBeacon123Base.this.addNewAction(new ReadCharactAction(
						measured_charact, new BLEBaseAction.Option(1000)) {
					
					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readmeasurederro"));
						}
					}
					@Override
					public void onCancel() {
						super.onCancel();
					}
					
					@Override
					public void onReadDatas(
							BluetoothGattCharacteristic charact, byte[] values) {
						super.onReadDatas(charact, values);
						// The byte is signed, so a stored 0xC5 reads as -59 and is saved as 59;
						// setAllParamters negates it again when writing back. Byte -128 gives 128.
						if (values != null && values.length == 1) {
							int measured = Math.abs(values[0]);
							deviceinf.setMeasuedPower(measured);
						}
					}
				});
				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact,
						"AT+POWE?".getBytes(), new BLEBaseAction.Option(
								1000)) {

					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
						// 第8个字节为发射功率档位字母，'A'对应0
						int sendpower = value[7]-65;
						System.out.println("AT+POWE?->" + new String(value)
								+ ", sendpower->" + sendpower);
						deviceinf.setSendpower(sendpower);
					}

					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readsendpowerderro"));
						}
					}
				});
				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact,
						"AT+ADVI?".getBytes(), new BLEBaseAction.Option(
								1000)) {
					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
						String atcmd = new String(value);
						// Drops the first 7 characters and the last 2, then parses the rest as
						// decimal. For example, a 10-character reply whose eighth character is "5"
						// yields 5. A non-numeric middle throws NumberFormatException, and a reply
						// shorter than 9 characters makes substring throw.
						atcmd = atcmd.substring(7, atcmd.length() - 2);
						int sendhz = Integer.parseInt(atcmd);
						deviceinf.setSendhz(sendhz);
					}

					@Override
					public void onSuccess() {
						super.onSuccess();
						System.out.println("onSuccess");
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readsendhzderro"));
						}
					}
				});

				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact,
						"AT+VERS".getBytes(), new BLEBaseAction.Option(1000)) {
					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
						// Stores the whole reply, including any trailing characters. As the last
						// queued action it also reports the model and closes the connection.
						deviceinf.setVersion(new String(value));
						if (readCallback != null) {
							readCallback.onSuccess(new MTBeaconInfModel[] { deviceinf });
						}
						disConnect();
					}

					@Override
					public void onSuccess() {
						super.onSuccess();
						System.out.println("onSuccess");
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						System.out.println("onFail->"+code.toString());
						if (readCallback != null) {
							readCallback.onFail(ErroCode.ERROMAP.get("readversionderro"));
						}
					}
				});
			}

			@Override
			public void reTryConnect(int count) {

			}

			@Override
			public void onDatasRecive(BluetoothGattCharacteristic charact) {

			}

			@Override
			public void onDisConnect(ErroCode code) {
				
			}

			@Override
			public void onManualDisConnect(ErroCode code) {
				
			}
		});
		// False only means the connection was refused at once; later failures reach
		// readCallback.onFail with a specific code.
		if(connectRes.getCode()!=0){
			return false;
		}
		return true;
	}

	/**
	 * 部署参数
	 * */
	public boolean setCommParamters(MTBLEDevice device, String pwd,
			final MTBeaconInfModel deviceinf, final BaseCallBack callback) {
		// Writes major, minor and then the beacon UUID; success is reported only from the UUID
		// write, the last one queued.
		ErroCode connectRes = connect(device, pwd, 1,false,new CallBack() {

			@Override
			public void onConnect(ErroCode code) {
				if (code.getCode() != 0) {
					if (callback != null) {
						callback.onFail(code);
					}
					return;
				}

				// Both values are split into two bytes, low-named converter first, the same byte
				// order readAllInf reads back.
				byte[] majors = new byte[] {
						MTTools.converLoUint16(deviceinf.getMajor()),
						MTTools.converHiUint16(deviceinf.getMajor()) };
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						major_charact, majors, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setmajorerro"));
						}
					}
				});
				byte[] minors = new byte[] {
						MTTools.converLoUint16(deviceinf.getMinor()),
						MTTools.converHiUint16(deviceinf.getMinor()) };
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						minor_charact, minors, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setminorerro"));
						}
					}
				});

				// The device receives exactly the bytes convertStringToByteArray returns for the
				// model's UUID string.
				byte[] uuids = MTTools.convertStringToByteArray(deviceinf
						.getBeaconUUID());
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						uuid_charact, uuids, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
						// Disconnects before reporting, so the device may already be reconnecting
						// or advertising with new values when onSuccess runs.
						disConnect();
						if (callback != null) {
							callback.onSuccess();
						}
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setuuiderro"));
						}
					}
				});

			}

			@Override
			public void reTryConnect(int count) {

			}

			@Override
			public void onDatasRecive(BluetoothGattCharacteristic charact) {

			}

			@Override
			public void onDisConnect(ErroCode code) {
				
			}

			@Override
			public void onManualDisConnect(ErroCode code) {
				
			}
		});
		if(connectRes.getCode()!=0){
			return false;
		}
		return true;
	}

	/**
	 * Writes the same three values as setCommParamters, then measured power, the AT+POWE and
	 * optional AT+IBPWD commands, and AT+ADVI. Success is reported only when the AT+ADVI reply,
	 * the last queued action, arrives.
	 */
	public boolean setAllParamters(MTBLEDevice device, String pwd,
			final MTBeaconInfModel deviceinf, final BaseCallBack callback) {
		ErroCode connectRes = connect(device, pwd, 1,false,new CallBack() {

			@Override
			public void onConnect(ErroCode code) {
				if (code.getCode() != 0) {
					if (callback != null) {
						callback.onFail(code);
					}
					return;
				}

				byte[] majors = new byte[] {
						MTTools.converLoUint16(deviceinf.getMajor()),
						MTTools.converHiUint16(deviceinf.getMajor()) };
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						major_charact, majors, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setmajorerro"));
						}
					}
				});
				byte[] minors = new byte[] {
						MTTools.converLoUint16(deviceinf.getMinor()),
						MTTools.converHiUint16(deviceinf.getMinor()) };
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						minor_charact, minors, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setminorerro"));
						}
					}
				});

				byte[] uuids = MTTools.convertStringToByteArray(deviceinf
						.getBeaconUUID());
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						uuid_charact, uuids, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setuuiderro"));
						}
					}
				});
				// Writes the power as a negative signed byte. For example 59 becomes -59 (0xC5),
				// which readAllInf turns back into 59. Values above 128 wrap on the byte cast: 200
				// becomes -200 and then 56.
				byte[] vale = new byte[] { (byte) -Math.abs(deviceinf
						.getMeasuedPower()) };
				MTBeacon123Base.this.addNewAction(new WriteCharactAction(
						measured_charact, vale, new BLEBaseAction.Option(1000)) {
					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("setuuiderro"));
						}
					}
				});
				// For example, sendpower 2 builds "AT+POWE[C]"; the reply only marks the action
				// DONE.
				String setpower = "AT+POWE["
						+ SENDPOWERNAME[deviceinf.getSendpower()] + "]";
				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact, setpower.getBytes(),
						new BLEBaseAction.Option(1000)) {

					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
					}

					@Override
					public void onSuccess() {
						super.onSuccess();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("readsendpowerderro"));
						}
					}
				});
				// A null newpwd leaves the password untouched. An empty string sends the bare
				// AT+IBPWD command, and any other value sends AT+IBPWD[value].
				if (deviceinf.getNewpwd() != null) {
					String devicepwd = null;
					if (deviceinf.getNewpwd().length() == 0) {
						System.out.println("取消密码");
						devicepwd = "AT+IBPWD";
					} else {
						System.out.println("设置密码");
						devicepwd = "AT+IBPWD["
								+ deviceinf.getNewpwd() + "]";
					}
					MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
							atcmd_charact, atcmd_charact, devicepwd.getBytes(),
							new BLEBaseAction.Option(1000)) {

						@Override
						public void onReciveDatas(
								BluetoothGattCharacteristic charact,
								byte[] value) {
							super.onReciveDatas(charact, value);
							setStatues(BLEBaseAction.ActionStatues.DONE);
						}

						@Override
						public void onSuccess() {
							super.onSuccess();
						}

						@Override
						public void onFail(ErroCode code) {
							super.onFail(code);
							disConnect();
							if (callback != null) {
								callback.onFail(ErroCode.ERROMAP.get("readsendpowerderro"));
							}
						}
					});
				}

				// For example, sendhz 5 builds "AT+ADVI[5]", the value AT+ADVI? parses back in
				// readAllInf.
				String setadv = "AT+ADVI["
						+ deviceinf.getSendhz() + "]";
				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact, setadv.getBytes(),
						new BLEBaseAction.Option(1000)) {
					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
						if (callback != null) {
							callback.onSuccess();
						}
						disConnect();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						disConnect();
						if (callback != null) {
							callback.onFail(ErroCode.ERROMAP.get("readsendpowerderro"));
						}
					}
				});
			}

			@Override
			public void reTryConnect(int count) {

			}

			@Override
			public void onDatasRecive(BluetoothGattCharacteristic charact) {

			}

			@Override
			public void onDisConnect(ErroCode code) {

			}

			@Override
			public void onManualDisConnect(ErroCode code) {
				
			}
		});
		if(connectRes.getCode()!=0){
			return false;
		}
		return true;
	}

	/**
	 * Sends one caller-supplied command, encoded with the platform default charset, after
	 * connecting; the first reply is returned and the connection closed.
	 */
	public boolean sendATCMD(MTBLEDevice device, String pwd, final String cmd,
			final SendCmdCallBack callback) {
		
		ErroCode erroCode = connect(device, pwd, 1,false,new CallBack() {

			@Override
			public void onConnect(ErroCode code) {
				if (code.getCode() != 0) {
					if (callback != null) {
						// Any connection failure is reported as connnectfail, which hides the
						// original code from the caller.
						callback.onFail(ErroCode.ERROMAP.get("connnectfail"));
					}
					return;
				}
				MTBeacon123Base.this.addNewAction(new WriteCharactWithAckAction(
						atcmd_charact, atcmd_charact, cmd.getBytes(),
						new BLEBaseAction.Option(1000)) {
					@Override
					public void onReciveDatas(
							BluetoothGattCharacteristic charact, byte[] value) {
						super.onReciveDatas(charact, value);
						setStatues(BLEBaseAction.ActionStatues.DONE);
						if (callback != null) {
							callback.onSuccess(new String(value));
						}
						disConnect();
					}

					@Override
					public void onFail(ErroCode code) {
						super.onFail(code);
						if (callback != null) {
							// Unlike the other operations, an action failure passes its own code
							// through unchanged.
							callback.onFail(code);
						}
						disConnect();
					}
				});
			}

			@Override
			public void reTryConnect(int count) {

			}

			@Override
			public void onDatasRecive(BluetoothGattCharacteristic charact) {

			}

			@Override
			public void onDisConnect(ErroCode code) {
				
			}

			@Override
			public void onManualDisConnect(ErroCode code) {
				
			}
		});
		// False only covers an immediate connect refusal; every later result goes through the
		// SendCmdCallBack.
		if(erroCode.getCode()!=0){
			return false;
		}
		return true;
	}

}

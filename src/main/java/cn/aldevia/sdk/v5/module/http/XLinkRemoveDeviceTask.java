/*
 * Removes a device from a user's account. It first validates the device and the user id. If the
 * device's pairing session is valid, it asks the user manager to remove the pairing info before
 * anything else. It then runs the inherited HTTP flow, which unsubscribes the user from the
 * device. After a successful unsubscribe, or an error with code 4001034, the device is also
 * removed from the local device manager.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.util.DeviceHelper;

/**
 * 移除设备：若设备的配对会话有效，先移除设备配对信息，再取消订阅设备
 */
public class XLinkRemoveDeviceTask extends XLinkHttpRequestTask<String>{
	private static final String TAG = "XLinkRemoveDeviceTask";

	private XDevice device;
	private int userId;

	protected XLinkRemoveDeviceTask(XLinkRemoveDeviceTask.Builder builder) {
		super(builder);
		// The device has already been resolved by setXDevice() against the device manager.
		this.device = builder.device;
		this.userId = builder.userId;
		setTaskName(TAG);
	}

	@Override
	public void execute() throws Exception {
		// When validation fails, the error is already set and nothing else runs.
		if (isRequestValid()) {
			removePairingAndUnsubscribe();
		}
	}

	private boolean isRequestValid() {
		// The adjusted id replaces the field and is the one provideApiCall() later sends. The
		// checks then run in order, and the first failure sets its own code: null device, empty
		// product id, device id 0, invalid user id.
		userId = XLinkUserManager.getCurrentUserIdIfUserInvalid(userId);
		if(device == null){
			setError(new XLinkCoreException("xDevice is null", 400405));
			return false;
		}else if (StringUtil.isEmpty(device.getProductId())) {
			setError(new XLinkCoreException("productId is empty", 400602));
			return false;
		}else if(device.getDeviceId() == 0){
			setError(new XLinkCoreException("invalid device id", 400406));
			return false;
		}else if(XLinkUserManager.isInvalidUserId(userId)){
			setError(new XLinkCoreException("invalid userId:" + userId, 400601));
			return false;
		}

		return true;
	}

	private void removePairingAndUnsubscribe() throws Exception {
		XLog.d(TAG, "removing device pairing info: " + device.getMacAddress());
		// With a valid pairing session, the unsubscribe waits for the asynchronous pairing
		// removal. Otherwise it starts at once.
		if (CoreDeviceHelper.isPairingSessionValid(device.getMacAddress())) {
			int currentUserId = XLinkUserManager.getCurrentUserIdIfUserInvalid(0);
			XLinkUserManager.getInstance().removeDeviceSubscribedInfo(currentUserId, device.getDeviceId(), device.getMacAddress(), new SimpleHttpCallback() {
				@Override
				public void onSuccess(Object o) {
					try {
						XLog.d(TAG, "remove device pairing info success, now unsubscribe device: " + device.getMacAddress());
						// This calls XLinkHttpRequestTask.execute(), not this class's override, so
						// validation and pairing removal are not repeated.
						XLinkRemoveDeviceTask.super.execute();
					} catch (Exception e) {
						setError(e);
					}
				}

				@Override
				public void onError(int i, Throwable throwable) {
					// If pairing removal fails, the task ends with that error and the unsubscribe
					// is never sent.
					setError(throwable);
				}
			});
		} else {
			super.execute();
		}
	}

	@Override
	protected HttpRunnable<String> provideApiCall() {
		return XLinkHttpProxy.getInstance().unsubscribeDevices(userId, device.getDeviceId());
	}

	@Override
	protected boolean interruptApiResult(String result) {
		// Local removal happens only after the server accepts the unsubscribe. The parent's false
		// return still lets the result be set.
		XLinkDeviceManager.getInstance().removeDevice(device);
		return super.interruptApiResult(result);
	}

	@Override
	public boolean onRetry(Result<String> result) {
		// This code counts as success. The device is removed locally, an empty result is set, and
		// no retry happens.
		if (XLinkErrorCodeHelper.getErrorCodeFromException(result.error) == 4001034) {
			XLinkDeviceManager.getInstance().removeDevice(device);
			setResult("", true);
			return false;
		}

		return super.onRetry(result);
	}

	public static Builder newBuilder(){
		return new Builder();
	}

	public final static class Builder extends XLinkHttpRequestTask.Builder<XLinkRemoveDeviceTask,
			XLinkRemoveDeviceTask.Builder, String> {
		private XDevice device;
		private int userId;

		private Builder(){
			// A 30000 ms total, which gives 30100 ms per request.
			setTimeout(30000);
		}

		public Builder setUserId(int userId) {
			this.userId = userId;
			return this;
		}

		public Builder setXDevice(XDevice device) {
			this.device = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
			return this;
		}

		@Override
		public XLinkRemoveDeviceTask build() {
			return new XLinkRemoveDeviceTask(this);
		}
	}
}

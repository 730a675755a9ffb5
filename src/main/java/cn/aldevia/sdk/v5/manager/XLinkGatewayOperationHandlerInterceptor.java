/*
 * Routes operations for devices that sit behind a gateway through that gateway, and otherwise
 * leaves them to the base handler. Each override looks up the gateway tag for the request's
 * device. A null tag marks a direct device, and the request then falls through to the superclass
 * handler. For a sub device, the gateway's XLinkInnerDevice is fetched from XLinkDeviceManager and
 * must be locally connected; if it is not, the response gets an exception instead of a task. Data
 * point get, set and probe also fall back to the superclass when the gateway does not support
 * proxy communication, but open session and pairing for a sub device never do.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetClientInfoTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetDataPointTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalOpenSessionTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalProbeDataPointTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalSetDataPointTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayPairSubDeviceTask;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class XLinkGatewayOperationHandlerInterceptor extends XLinkCoreOperationHandlerInterceptor {
	private static final String TAG = "XLinkGatewayOperationHandlerInterceptor";

	/**
	 * Builds a gateway open-session task with the gateway as the core device and the sub device as
	 * the target. A missing or not locally connected gateway gives error 400405 with a message.
	 */
	@Override
	protected void handleLocalOpenSession(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		if (gatewayDevTag != null) {
			XLog.d(TAG, "device="+coreDevice.getDeviceTag()+" is sub device and try local session via gateway="+gatewayDevTag);
			XLinkInnerDevice gatewayInnerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayDevTag);
			if (gatewayInnerDevice == null || !gatewayInnerDevice.isLocalConnected()) {
				response.exception = new XLinkCoreException("gateway not exist", 400405);
			} else {
				response.task = XLinkGatewayLocalOpenSessionTask.newBuilder()
						.setCoreDevice(gatewayInnerDevice)
						.setTargetDevice(coreDevice)
						.setListener(request.getSingleTypeTaskListener(XLinkCoreOpenLocalSessionResult.class))
						.build();
			}
		} else {
			super.handleLocalOpenSession(request, response);
		}
	}

	/**
	 * The XDevice is resolved before the gateway is checked. A missing XDevice therefore reports
	 * 400405 from getXDevice even when the gateway is also unavailable. Only when the XDevice
	 * exists does a disconnected gateway give 400401.
	 */
	@Override
	protected void handlePairingDevice(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		if (gatewayDevTag != null) {
			XLog.d(TAG, "device="+coreDevice.getDeviceTag()+" is sub device and try local pair via gateway="+gatewayDevTag);
			XLinkInnerDevice gatewayInnerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayDevTag);
			XDevice xDevice = getXDevice(coreDevice, response);
			// A null XDevice already carries its exception in the response, so no task is built.
			if (xDevice != null) {
				if (gatewayInnerDevice == null || !gatewayInnerDevice.isLocalConnected()) {
					response.exception = new XLinkCoreException(400401);
				} else {
					response.task = XLinkGatewayPairSubDeviceTask.newBuilder()
							.setTargetDevice(xDevice)
							.setXDevice(gatewayInnerDevice)
							.setListener(request.getSingleTypeTaskListener(XDevice.class))
							.build();
				}
			}
		} else {
			super.handlePairingDevice(request, response);
		}
	}

	@Override
	protected void handleLocalGetDataPoint(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		// The flag is set only when this class filled the response. It stays false when the
		// gateway is connected but lacks proxy support, so the superclass then handles the request
		// as it would for a direct device.
		boolean intercepted = false;
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		if (null != gatewayDevTag) {
			XLinkInnerDevice gatewayInnerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayDevTag);
			if (gatewayInnerDevice == null || !gatewayInnerDevice.isLocalConnected()) {
				response.exception = new XLinkCoreException(400401);
				intercepted = true;
			} else if (isGatewaySupportProxyCommunication(gatewayInnerDevice)) {
					response.task = XLinkGatewayLocalGetDataPointTask.newBuilder()
							.setTargetDevice(coreDevice)
							.setCoreDevice(gatewayInnerDevice)
							.setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
							.build();
					intercepted = true;
			}
		}
		if (!intercepted) {
			super.handleLocalGetDataPoint(request, response);
		}
	}

	@Override
	protected void handleLocalSetDataPoint(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		boolean intercepted = false;
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		if (null != gatewayDevTag) {
			XLinkInnerDevice gatewayInnerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayDevTag);
			if (gatewayInnerDevice == null || !gatewayInnerDevice.isLocalConnected()) {
				response.exception = new XLinkCoreException(400401);
				intercepted = true;
			} else if (isGatewaySupportProxyCommunication(gatewayInnerDevice)) {
					// The request's single object must be a List<XLinkDataPoint>. Any other type
					// fails the cast here, before the task is built.
					response.task = XLinkGatewayLocalSetDataPointTask.newBuilder()
							.setTargetDevice(coreDevice)
							.setCoreDevice(gatewayInnerDevice)
							.setDataPoints((List<XLinkDataPoint>) request.getSingleObject())
							.setListener(request.getSingleTypeTaskListener(XLinkCoreDevice.class))
							.build();
					intercepted = true;
			}
		}
		if (!intercepted) {
			super.handleLocalSetDataPoint(request, response);
		}
	}

	@Override
	protected void handleLocalProbeDataPoint(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		boolean intercepted = false;
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		if (null != gatewayDevTag) {
			XLinkInnerDevice gatewayInnerDevice = XLinkDeviceManager.getInstance().getInnerDevice(gatewayDevTag);
			if (gatewayInnerDevice == null || !gatewayInnerDevice.isLocalConnected()) {
				response.exception = new XLinkCoreException(400401);
				intercepted = true;
			} else if (isGatewaySupportProxyCommunication(gatewayInnerDevice)) {
				// The single object must be an int[] of data point indexes. A request.arg of 1
				// turns setDpTemplate on, and any other value turns it off.
				response.task = XLinkGatewayLocalProbeDataPointTask.newBuilder()
						.setTargetDevice(coreDevice)
						.setCoreDevice(gatewayInnerDevice)
						.setDpIndexs((int[]) request.getSingleObject())
						.setDpTemplate(request.arg == 1)
						.setListener(request.getListTypeTaskListener(XLinkDataPoint.class))
						.build();
				intercepted = true;
			}
		}
		if (!intercepted) {
			super.handleLocalProbeDataPoint(request, response);
		}
	}

	@Override
	protected void handleGetClientInfo(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		// Answers with a gateway client-info task without any device or gateway check. The client
		// address comes from the request's single object, cast to String.
		response.task = XLinkGatewayLocalGetClientInfoTask.newBuilder()
		.setClientAddress((String) request.getSingleObject())
		.setListener(request.getSingleTypeTaskListener(XLinkCoreDevice.class))
		.build();
	}

	@Override
	protected void handleCloudGetTicket(@NotNull OperationRequest request, @NotNull OperationResponse response) {
		XLinkCoreDevice coreDevice = request.getXLinkCoreDevice();
		String gatewayDevTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(coreDevice.getDeviceTag());
		// A sub device gets error 400105 instead of a ticket. The logged reason is that it waits
		// for the gateway's local connection instead.
		if (gatewayDevTag != null) {
			XLog.d(TAG, "sub device needn't get ticket for pairing just wait gateway local connected");
			response.exception = new XLinkCoreException("unsupport excetion", 400105);
		} else {
			super.handleCloudGetTicket(request, response);
		}
	}

	/**
	 * Uses the core device as is when it is already an XDevice, and otherwise looks it up by tag
	 * in XLinkDeviceManager. On null it writes 400405 to the response and returns null, so the
	 * caller must skip building a task.
	 */
	private XDevice getXDevice(XLinkCoreDevice coreDevice, @NotNull OperationResponse response) {
		XDevice xDevice;
		if (coreDevice instanceof XDevice) {
			xDevice = (XDevice) coreDevice;
		} else {
			xDevice = XLinkDeviceManager.getInstance().getDevice(coreDevice.getDeviceTag());
		}
		if (xDevice == null) {
			response.exception = new XLinkCoreException(400405);
		}
		return xDevice;
	}

	private boolean isGatewaySupportProxyCommunication(@NotNull XLinkCoreDevice device) {
		// Proxy communication counts as supported only when the communication flag taken from the
		// device's supported flags equals 1. Any other value sends get, set and probe to the
		// superclass.
		return GatewayCoreDeviceHelper.getSupportedFlag4Communication(device.getSupportedFlag()) == 1;
	}
}

/*
 * Keeps per-device connection state on top of XDevice. This covers local and cloud-session states,
 * a cloud state and final state derived from them, a bit set of requested connections, and lazily
 * created listeners for session, ticket and pairing operations. The setters for local state, cloud
 * session state and the online flag each recompute the derived states through
 * updateConnectedState. Listeners are created by the init methods, retagged with the device tag on
 * every init, and dropped by the release methods. Each getter returns null before its init and
 * after its release.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.TaskListener;
import cn.aldevia.sdk.v5.model.XDevice;

final class XLinkInnerDevice extends XDevice {

	/**
	 * Bits of mConnectPolicyState, combined through the add, remove and set flag methods.
	 */
	public static final int SESSION_STATE_PENDING_OPEN = (1 << 0);
	public static final int SESSOIN_STATE_PENDING_CLOSE = (1 << 1);

	private int mConnectPolicyState = 0;

	byte[] mTicketForPairing;
	boolean mDefaultTicketDisabled;
	private State mCloudState = State.DISCONNECTED;
	private State mLocalState = State.DISCONNECTED;
	private State mConnectedState = State.DISCONNECTED;
	private State mCloudSessionState = State.DISCONNECTED;
	/**
	 * Transient, so these listeners are left out of Java serialization of the device.
	 */
	private transient LocalOpenSessionCallback mOpenCallback;
	private transient LocalCloseSessionCallback mCloseCallback;
	private transient CloudOpenSessionCallback mCloudOpenCallback;
	private transient CloudCloseSessionCallback mCloudCloseCallback;
	private transient GetTicketCloudCallback mTicketCallback;
	private transient PairDeviceCallback mPairingCallback;

	/**
	 * Seeds this device from target through both merge methods, core device fields first.
	 */
	public XLinkInnerDevice(XDevice target) {
		super.mergeWithCoreDevice(target);
		super.mergeXDevice(target);
	}

	@Override
	public XLinkCoreDevice setIsOnline(boolean isOnline) {
		// The online flag gates the derived cloud state, so it is recomputed after every change.
		super.setIsOnline(isOnline);
		updateConnectedState();
		return this;
	}

	void innerMergeXDevice(XDevice holder) {
		super.mergeXDevice(holder);
	}

	XDevice getDeviceHolder() {
		return this;
	}

	/******CALLBACK FOR CALL SDK OR USER METHOD******/

	void initCloudOpenSessionCallback() {
		// Creates the listener only when absent, then resets its device tag on every call so it
		// follows the current tag.
		if (mCloudOpenCallback == null) {
			mCloudOpenCallback = new CloudOpenSessionCallback();
		}
		mCloudOpenCallback.setDeviceTag(getDeviceTag());
	}

	void initCloudCloseSessionCallback() {
		if (mCloudCloseCallback == null) {
			mCloudCloseCallback = new CloudCloseSessionCallback();
		}
		mCloudCloseCallback.setDeviceTag(getDeviceTag());;
	}

	void initGetTicketCloudCallback() {
		if (mTicketCallback== null) {
			mTicketCallback = new GetTicketCloudCallback();
		}
		mTicketCallback.setDeviceTag(getDeviceTag());
	}

	void initPairDeviceCallback() {
		if (mPairingCallback== null) {
			mPairingCallback = new PairDeviceCallback();
		}
		mPairingCallback.setDeviceTag(getDeviceTag());
	}

	void initLocalOpenSessionCallback() {
		if (mOpenCallback == null) {
			mOpenCallback = new LocalOpenSessionCallback();
		}
		mOpenCallback.setDeviceTag(getDeviceTag());
	}

	void initLocalCloseSessionCallback() {
		if (mCloseCallback == null) {
			mCloseCallback = new LocalCloseSessionCallback();
		}
		mCloseCallback.setDeviceTag(getDeviceTag());;
	}

	void releaseCloudOpenSessionCallback() {
		// After release the matching getter returns null until the next init.
		mCloudOpenCallback = null;
	}

	void releaseCloudCloseSessionCallback() {
		mCloudCloseCallback = null;
	}

	void releaseGetTicketCloudCallback(){
		mTicketCallback = null;
	}

	void releasePairDeviceCallback(){
		mPairingCallback = null;
	}

	void releaseLocalOpenSessionCallback(){
		mOpenCallback = null;
	}

	void releaseLocalCloseSessionCallback(){
		mCloseCallback = null;
	}

	TaskListener getCloudOpenSessionCallback() {
		return mCloudOpenCallback;
	}

	TaskListener getCloudCloseSessionCallback() {
		return mCloudCloseCallback;
	}

	TaskListener getTicketCloudCallback(){
		return mTicketCallback;
	}

	TaskListener getPairDeviceCallback() {
		return mPairingCallback;
	}

	TaskListener getLocalOpenSessionCallback(){
		return mOpenCallback;
	}

	TaskListener getLocalCloseSessionCallback() {
		return mCloseCallback;
	}

	int getConnectionFlags() {
		return mConnectPolicyState;
	}

	/**
	 * Flag writes are synchronized, while getConnectionFlags and the two request checks read the
	 * field without the lock.
	 */
	synchronized void addConnectionFlags(int flags) {
		mConnectPolicyState |= flags;
	}

	synchronized void removeConnectionFlags(int flags) {
		mConnectPolicyState &= ~flags;
	}

	synchronized void setConnectionFlags(int flags) {
		mConnectPolicyState = flags;
	}

	boolean isRequestCloudConnection() {
		// Tests the SESSOIN_STATE_PENDING_CLOSE bit, while isRequestLocalConnection tests
		// SESSION_STATE_PENDING_OPEN. With flags 3 both return true; with flags 2 only this one
		// does.
		return (mConnectPolicyState & SESSOIN_STATE_PENDING_CLOSE) > 0;
	}

	boolean isRequestLocalConnection() {
		return (mConnectPolicyState & SESSION_STATE_PENDING_OPEN) > 0;
	}

	void setCloudSessionState(State cloudSessionState) {
		mCloudSessionState = cloudSessionState;
		updateConnectedState();
	}

	void setLocalState(State localState) {
		mLocalState = localState;
		updateConnectedState();
	}

	State getCloudState() {
		return mCloudState;
	}

	State getLocalState() {
		return mLocalState;
	}

	State getFinalState() {
		return mConnectedState;
	}

	State getCloudSessionState() {
		return mCloudSessionState;
	}

	boolean isCloudSessionOpened() {
		return mCloudSessionState == State.CONNECTED;
	}

	boolean isCloudConnected() {
		return mCloudState == State.CONNECTED;
	}

	boolean isLocalConnected() {
		return mLocalState == State.CONNECTED;
	}

	boolean isConnected() {
		// Uses the derived cloud state, so while the device is offline an open cloud session does
		// not count.
		return isCloudConnected() || isLocalConnected();
	}

	String getStateDesc() {
		return " --> [LOCAL]=" + getLocalConnectionState() +
				"|[CLOUD]=" + getCloudConnectionState() +
				"|[FINAL]=" + getConnectionState();
	}

	private synchronized void updateConnectedState() {
		// Cloud counts only while online. The final state is CONNECTED if either side is
		// connected, else CONNECTING if either side is connecting, else DISCONNECTED. For example,
		// with local CONNECTING, session CONNECTED and the device offline, cloud becomes
		// DISCONNECTED and the final state becomes CONNECTING.
		mCloudState = isOnline() ? mCloudSessionState : State.DISCONNECTED;
		if (mLocalState == State.CONNECTED || mCloudState == State.CONNECTED) {
			mConnectedState = State.CONNECTED;
		} else if (mCloudState == State.CONNECTING || mLocalState == State.CONNECTING) {
			mConnectedState = State.CONNECTING;
		} else {
			mConnectedState = State.DISCONNECTED;
		}
	}

}

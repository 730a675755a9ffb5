// Stand-in for the Tuya IPC camera SDK (not served): a camera device; no camera is reachable, so connecting fails.
package com.tuya.smart.camera.middleware.p2p;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

public final class TuyaSmartCameraP2PFactory {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private TuyaSmartCameraP2PFactory() {
    }

    /**
     * Ignores p2pType and devId, and every instance fails connect, preview, mute and talk with
     * ERROR_NOT_AVAILABLE and never calls the registered listener, unlike the Tuya SDK, which
     * opens a P2P session to the camera.
     */
    public static <T> ITuyaSmartCameraP2P<T> createCameraP2P(int p2pType, String devId) {
        return new CameraP2P<>();
    }

    private static final class CameraP2P<T> implements ITuyaSmartCameraP2P<T> {
        private AbsP2pCameraListener listener;
        private int mute = 1;

        @Override
        public void generateCameraView(T view) {
        }

        @Override
        public void registerP2PCameraListener(AbsP2pCameraListener listener) {
            this.listener = listener;
        }

        @Override
        public void removeOnP2PCameraListener() {
            listener = null;
        }

        @Override
        public void connect(String devId, OperationDelegateCallBack callBack) {
            callBack.onFailure(0, 0, ERROR_NOT_AVAILABLE);
        }

        @Override
        public void disconnect(OperationDelegateCallBack callBack) {
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void startPreview(OperationDelegateCallBack callBack) {
            callBack.onFailure(0, 0, ERROR_NOT_AVAILABLE);
        }

        @Override
        public void stopPreview(OperationDelegateCallBack callBack) {
        }

        @Override
        public void setMute(int mute, OperationDelegateCallBack callBack) {
            callBack.onFailure(0, 0, ERROR_NOT_AVAILABLE);
        }

        @Override
        public int getMute() {
            return mute;
        }

        @Override
        public void startAudioTalk(OperationDelegateCallBack callBack) {
            callBack.onFailure(0, 0, ERROR_NOT_AVAILABLE);
        }

        @Override
        public void stopAudioTalk(OperationDelegateCallBack callBack) {
            callBack.onFailure(0, 0, ERROR_NOT_AVAILABLE);
        }

        @Override
        public boolean isTalking() {
            return false;
        }

        @Override
        public void setLoudSpeakerStatus(boolean open) {
        }

        @Override
        public void destroyP2P() {
            listener = null;
        }
    }
}

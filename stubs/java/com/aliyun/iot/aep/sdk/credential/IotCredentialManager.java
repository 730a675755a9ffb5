// Stand-in for the Aliyun IoT credential SDK (not served): IoT tokens come from an Aliyun sign-in, which is not available here.
package com.aliyun.iot.aep.sdk.credential;

import android.app.Application;

import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public final class IotCredentialManager {
    private IotCredentialManager() {
    }

    public interface IoTCredentialListener {
        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    public static class IoTCredentialManageError {
        public static final int ERROR_NOT_LOGGED_IN = -1;

        public int errorCode;
        public String detail;

        public IoTCredentialManageError(int errorCode, String detail) {
            this.errorCode = errorCode;
            this.detail = detail;
        }
    }

    public static final class IoTCredentialManageImpl {
        private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

        public static IoTCredentialManageImpl getInstance(Application application) {
            return INSTANCE;
        }

        /** Null: no signed-in session holds a token. */
        public String getIoTToken() {
            return null;
        }

        public void asyncRefreshIoTCredential(IoTCredentialListener listener) {
            // Fails at once with ERROR_NOT_LOGGED_IN and never calls onRefreshIoTCredentialSuccess
            // in this stub, unlike the Aliyun credential SDK, which asks the IoT cloud for a fresh
            // token.
            listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(IoTCredentialManageError.ERROR_NOT_LOGGED_IN,
                    "Aliyun IoT sign-in not available"));
        }
    }
}

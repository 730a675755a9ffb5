// Stand-in for the Aliyun IoT thread pool (not served): posts work to the main thread.
package com.aliyun.iot.aep.sdk.threadpool;

import android.os.Handler;
import android.os.Looper;

public final class ThreadPool {
    private ThreadPool() {
    }

    public static final class MainThreadHandler {
        private static MainThreadHandler instance;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static synchronized MainThreadHandler getInstance() {
            if (instance == null) {
                instance = new MainThreadHandler();
            }
            return instance;
        }

        public boolean post(Runnable runnable) {
            return handler.post(runnable);
        }
    }
}

// Stand-in for the Flutter engine (not served): a channel to Dart; no Dart runs, so calls go nowhere and none arrive.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    private final DartExecutor executor;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(DartExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Flutter's Result also declares error(errorCode, errorMessage, errorDetails), which this one
     * lacks.
     */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}

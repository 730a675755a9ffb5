// Stand-in for FlutterBoost (not served): a Flutter page activity, plain: it shows an empty container (and the splash, if any).
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The url, params and background-mode extras are never read, so no Flutter page appears,
        // and any splash view stays for good; the library's activity runs the page the url names
        // and removes the splash once Flutter draws.
        flutterEngine = new FlutterEngine(this);
        FlutterView container = new FlutterView(this);
        SplashScreen splash = provideSplashScreen();
        if (splash != null) {
            View splashView = splash.createSplashView(this, savedInstanceState);
            if (splashView != null) {
                container.addView(splashView);
            }
        }
        setContentView(container);
    }

    public Context getContext() {
        return this;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public SplashScreen provideSplashScreen() {
        return null;
    }

    /** No platform plugin exists without an engine UI. */
    public PlatformPlugin providePlatformPlugin(FlutterEngine engine) {
        return null;
    }

    public interface PlatformPlugin {
        void attachToActivity(Activity activity);
    }

    public enum BackgroundMode {
        opaque,
        transparent
    }

    public static class SerializableMap implements Serializable {
        private Map<String, Object> map;

        public Map<String, Object> getMap() {
            return map;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;
        private String url = "";
        private Map<?, ?> params = new HashMap<>();
        private BackgroundMode backgroundMode = BackgroundMode.opaque;

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map<?, ?> params) {
            this.params = params;
            return this;
        }

        public NewEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public Intent build(Context context) {
            SerializableMap serializableMap = new SerializableMap();
            Map<String, Object> copy = new HashMap<>();
            if (params != null) {
                for (Map.Entry<?, ?> e : params.entrySet()) {
                    copy.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
            serializableMap.setMap(copy);
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, serializableMap)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name());
        }
    }
}

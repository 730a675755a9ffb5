// Stand-in for FlutterBoost (not served): hosts Flutter pages in a Flutter engine, plain: it keeps the settings, no engine runs.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;

public final class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private Platform platform;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /**
     * Only the settings are kept here, so no engine is ever created and the lifecycle listener is
     * never called; the library starts its Flutter engine as whenEngineStart asks and reports to
     * the listener as it goes.
     */
    public void init(Platform platform) {
        this.platform = platform;
    }

    public Platform platform() {
        return platform;
    }

    /** The settings FlutterBoost runs with. */
    public static final class Platform {
        public final Application application;
        public final INativeRouter router;
        public final boolean debug;
        public final int whenEngineStart;
        public final FlutterView.RenderMode renderMode;
        public final BoostLifecycleListener lifecycleListener;

        Platform(ConfigBuilder builder) {
            application = builder.application;
            router = builder.router;
            debug = builder.debug;
            whenEngineStart = builder.whenEngineStart;
            renderMode = builder.renderMode;
            lifecycleListener = builder.lifecycleListener;
        }
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        public static final int ANY_ACTIVITY_CREATED = 1;

        private final Application application;
        private final INativeRouter router;
        private boolean debug;
        private int whenEngineStart = ANY_ACTIVITY_CREATED;
        private FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;
        private BoostLifecycleListener lifecycleListener;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        public Platform build() {
            return new Platform(this);
        }
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }
}

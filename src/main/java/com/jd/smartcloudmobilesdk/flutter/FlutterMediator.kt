/*
 * Sets up the FlutterBoost singleton. A native router passes every page request from Flutter to
 * PageRouter.openPageByUrl. The engine is configured to start once any activity is created, to
 * render through a texture and to report to a lifecycle listener whose hooks are all empty.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.app.Application
import android.util.Log
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.interfaces.INativeRouter
import io.flutter.embedding.android.FlutterView

object FlutterMediator {

    @JvmStatic
    fun init(app: Application) {
        val router: INativeRouter = INativeRouter { context, url, urlParams, requestCode, exts ->
            Log.e(
                "FlutterMediator",
                "init router url = $url"
            )
            // The exts argument is dropped, so only the context, url, params and request code
            // reach PageRouter.
            PageRouter.openPageByUrl(context, url, urlParams, requestCode)
        }
        val listener: FlutterBoost.BoostLifecycleListener = object : FlutterBoost.BoostLifecycleListener {
            override fun beforeCreateEngine() {
            }

            override fun onEngineCreated() {
            }

            override fun onPluginsRegistered() {
            }

            override fun onEngineDestroy() {
            }
        }

        val platform = FlutterBoost.ConfigBuilder(app, router)
            .isDebug(true)
            .whenEngineStart(FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED)
            .renderMode(FlutterView.RenderMode.texture)
            .lifecycleListener(listener)
            .build()
        // The built config takes effect only once it is handed to the shared FlutterBoost instance
        // here.
        FlutterBoost.instance().init(platform)
    }


}

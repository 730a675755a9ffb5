/*
 * A Flutter Boost activity that, on creation, connects JDSmartMethodChannel to its engine,
 * attaches the platform plugin, sets a light status bar and the navigation bar colour, and shows a
 * plain colour splash. A global layout listener is added in onCreate and removed in onDestroy. It
 * compares each visible window height with the first one seen and sends the difference to Dart as
 * a keyboardChange call.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.idlefish.flutterboost.Utils
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import io.flutter.embedding.android.DrawableSplashScreen
import io.flutter.embedding.android.SplashScreen

/**
 * JD's FlutterActivity
 */
class JDFlutterActivity : BaseBoostFlutterActivity() {

    companion object {
        private const val TAG = "JDFlutterActivity"

        /**
         * Returns a Boost intent builder bound to JDFlutterActivity, so the intents it builds
         * launch this class.
         */
        fun withJDNewEngine(): BoostFlutterActivity.NewEngineIntentBuilder {
            return BoostFlutterActivity.NewEngineIntentBuilder(JDFlutterActivity::class.java)
        }
    }

    /**
     * The baseline visible height, where 0 means no layout has been seen yet. It is set once and
     * never updated afterwards.
     */
    private var windowHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val activity: Activity = this
        // flutterEngine is expected to exist after super.onCreate, and the !! throws if it does
        // not.
        JDSmartMethodChannel.registerMethodChannel(activity, flutterEngine!!.dartExecutor)
        val platformPlugin = super.providePlatformPlugin(flutterEngine!!)
        platformPlugin?.attachToActivity(activity)
        Utils.setStatusBarLightMode(activity, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor =
                ContextCompat.getColor(context, R.color.bg_c_1)
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
    }

    override fun provideSplashScreen(): SplashScreen? {
        return DrawableSplashScreen(
            ColorDrawable(resources.getColor(R.color.bg_c_1)),
            ImageView.ScaleType.CENTER, 300L
        )
    }

    /**
     * Runs on every layout pass, so unchanged layouts still send a height of 0 after the baseline
     * is taken.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        this@JDFlutterActivity.window.decorView.getWindowVisibleDisplayFrame(r)
        val height = r.height()
        if (this.windowHeight == 0) {
            this.windowHeight = height
        } else {
            var keyHeight = 0
            // For example, with a baseline of 2000 and a visible height of 1200 while the keyboard
            // is open, keyHeight is 800. When the keyboard closes and the height is 2000 again, 0
            // is sent.
            if (this.windowHeight != height) {
                // 如果两次高度不一致
                // 将变化前的窗口高度 - 当前窗口的高度，得到键盘的高度
                keyHeight = this.windowHeight - height
            }
            Log.e(
                TAG,
                "SoftKeyboard height = $keyHeight"
            )

            val args: MutableMap<String, Any> = LinkedHashMap()
            args["height"] = keyHeight

            val methodChannel = JDSmartMethodChannel.methodChannel
            // Nothing is sent until a channel has been registered through JDSmartMethodChannel.
            if (methodChannel != null) {
                methodChannel.invokeMethod("keyboardChange", args)
                Log.e(
                    TAG,
                    "invokeMethod keyboardChange args = $args"
                )
            }

        }
        Log.e(
            TAG,
            "windowHeight = ${this.windowHeight}"
        )
    }
}

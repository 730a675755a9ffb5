/*
 * Opens a page from an SHRouter url. Urls containing the Flutter prefix launch a JDFlutterActivity
 * carrying the url and params; urls containing the native prefix are matched by path to a fixed
 * native or web page.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import kotlin.text.Regex

object PageRouter {
    private const val TAG = "FlutterPageRouter"

    /**
     * Contains FLUTTER_PAGE_URL, so openPageByUrl sends it down the Flutter branch.
     */
    const val FLUTTER_SCENE_PAGE = "SHRouter://flutterPage/scene_page"

    private const val FLUTTER_PAGE_URL = "SHRouter://flutterPage"
    private const val NATIVE_PAGE_URL = "SHRouter://nativePage"

    private const val VIRTUAL_SCENE = NATIVE_PAGE_URL + "/virsualScene"
    internal val KEPLER: String = NATIVE_PAGE_URL + "/KeplerPage"

    fun openPageByUrl(context: Context, url: String, params:Map<*, *>): Boolean {
        // Uses requestCode 0 for the activity result.
        return openPageByUrl(context ,url, params, 0)
    }

    fun openPageByUrl(context: Context, url: String, params:Map<*, *>, requestCode: Int): Boolean {
        var path = run {
            val uri: List<String> = url.split(Regex("\\?")).dropLastWhile { it.isEmpty() }
            uri.toTypedArray()[0]
        }
        Log.e(TAG, "openPageByUrl url = $url  path = $path")
        if (url.contains(FLUTTER_PAGE_URL)) {
            // pageName is the segment after the last "/", here "scene_page"; it is only logged.
            val indexStart: Int = path.lastIndexOf('/') + 1
            val pageName: String = path.substring(indexStart)
            Log.e(TAG, "openPageByUrl flutterPage pageName = $pageName")
            val intent =  JDFlutterActivity.withJDNewEngine()
                .url(url)
                ?.params(params)
                ?.backgroundMode(BoostFlutterActivity.BackgroundMode.transparent)
                ?.build(context)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and it
            // gets neither the request code nor the slide transition.
            if (context is Activity) {
                context.startActivityForResult(intent , requestCode)
                context.overridePendingTransition(R.anim.transition_right_in,R.anim.transition_left_out)
            } else {
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // Both branches return false whether or not a page was opened.
            return false
        }

        if (url.contains(NATIVE_PAGE_URL)) {
            // Compared against path, so a query string does not affect the match.
            if (path == VIRTUAL_SCENE) {
                CommonH5Activity.enter(context, "https://cdn.example/nsng/common/wholehouse/virtualscene/index.html?theme=light")
            } else if (path == KEPLER) {
                // no native page is opened for this route
            }
        }
        return false
    }
}

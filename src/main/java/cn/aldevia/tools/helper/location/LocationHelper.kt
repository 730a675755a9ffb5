/*
 * Finds the device location through Android's LocationManager, first checking that location
 * services are on and that coarse and fine location permissions are granted. Two paths share one
 * instance: deprecated methods check permissions themselves and report to ILocationUtil listeners,
 * while newer methods ask through PermissionRequestBuilder and report to LocationGeoCallback
 * objects, either registered for good or used once. A cached last-known fix is delivered at once;
 * otherwise updates are requested on the shared locationListener, whose fixes fan out to both
 * listener kinds. The class also turns coordinates into addresses through Android Geocoder or the
 * AMap GeocodeSearch service, and tests PointF polygons for containment.
 */
package cn.aldevia.tools.helper.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import cn.aldevia.base.interfaces.OnResponseCallback
import cn.aldevia.base.interfaces.OnResultCallback
import cn.aldevia.base.permission.PermissionRequestBuilder
import cn.aldevia.base.utils.IntentUtil
import cn.aldevia.base.utils.LogUtil
import cn.aldevia.base.utils.ToastUtil

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

import java.io.IOException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so all callers share the companion's instance and its listener sets.
 * Those sets are CopyOnWriteArraySet, so adding or removing during a notification loop does not
 * disturb it, and the same object is stored only once.
 */
class LocationHelper private constructor() {
    /**
     * Deprecated listeners, added by getLocation on every call; a null entry can be stored and is
     * skipped during delivery.
     */
    private val callbackList = CopyOnWriteArraySet<ILocationUtil?>()

    @Deprecated("")
    interface ILocationUtil {
        fun onLocationChanged(latitude: Double, longitude: Double)
    }

    /**
     * Meant for onActivityResult after the settings screen opened with REQUEST_CODE. Only a
     * matching code with a non-null callback reports true and returns true; resultCode and data
     * are not read, so true is reported whether or not the user turned location on.
     */
    fun handleChooseOnResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: OnResultCallback<Boolean>?
    ): Boolean {
        if (callback == null) {
            return false
        }
        when (requestCode) {
            REQUEST_CODE -> {
                callback.onResult(true)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * When both permissions are held, or below Android M where runtime permission checks are not
     * made, location starts at once and true is returned. Otherwise both are requested and false
     * is returned, and the caller is expected to route the answer through
     * onRequestPermissionsResult and call again.
     */
    @Deprecated("定位处理提供新的注册方法，此方法废弃")
    fun initPermission(activity: Activity?, callback: ILocationUtil?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    activity!!,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    activity,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                this.getLocation(activity, null, callback)
                return true
            } else {
                val permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
                return false
            }
        } else {
            this.getLocation(activity, null, callback)
            return true
        }
    }

    /**
     * The request goes through the fragment, so the answer arrives in the fragment's own
     * onRequestPermissionsResult, and the fragment is passed on so the settings screen is launched
     * from it.
     */
    @Deprecated("定位处理提供新的注册方法，此方法废弃")
    fun initPermission(fragment: Fragment, callback: ILocationUtil?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                this.getLocation(fragment.activity, fragment, callback)
                return true
            } else {
                val permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                fragment.requestPermissions(permissions, REQUEST_CODE)
                return false
            }
        } else {
            this.getLocation(fragment.activity, fragment, callback)
            return true
        }
    }

    @Deprecated("")
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        callback: OnResultCallback<Boolean>?
    ) {
        if (callback != null) {
            // Exactly two results are expected, in the order requested by initPermission. For
            // example [GRANTED, DENIED] reports false without a toast, [DENIED, DENIED] shows the
            // toast and reports false, and any other code or length reports false.
            if (requestCode == REQUEST_CODE && grantResults.size == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    callback.onResult(true)
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        ToastUtil.getInstance().shortToast("定位权限被禁，请开启！")
                    }

                    callback.onResult(false)
                }
            } else {
                callback.onResult(false)
            }
        }
    }

    /**
     * Forever callbacks hear every notification until unregistered; once callbacks are cleared
     * after their first notification.
     */
    private val locationGeoCallbacks = CopyOnWriteArraySet<LocationGeoCallback>()
    private val locationGeoOnceCallbacks = CopyOnWriteArraySet<LocationGeoCallback>()

    fun registerForeverLocationCallback(callback: LocationGeoCallback) {
        this.locationGeoCallbacks.add(callback)
    }

    fun unregisterForeverLocationChanged(callback: LocationGeoCallback) {
        this.locationGeoCallbacks.remove(callback)
    }

    /**
     * Results reach only the registered callbacks. With services off they are told false with zero
     * coordinates, which also empties the once set; if permission is refused nothing is notified.
     */
    fun requestLocationGeo(activity: FragmentActivity) {
        if (!this.isLocationEnabled(activity)) {
            this.notifyLocationCallback(false)
        } else {
            PermissionRequestBuilder.newInstance(activity)
                .requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request { isAllGranted, permissionList, permissionsGranted ->
                    if (isAllGranted) {
                        this.getLocationWithCallback(activity, false)
                    }
                    }
        }
    }

    /**
     * The callback hears false, 0.0, 0.0 when services are off or permission is refused. Otherwise
     * it gets the cached fix directly, or waits in the once set for the next listener update. The
     * dialog is tied to the fragment, but the location service comes from context.
     */
    fun requestLocationGeoOnce(context: Context, fragment: Fragment, callback: LocationGeoCallback) {
        if (!this.isLocationEnabled(context)) {
            callback.onLocationCallback(false, 0.0, 0.0)
        } else {
            PermissionRequestBuilder.newInstance(fragment)
                .requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request { isAllGranted, permissionList, permissionsGranted ->
                    if (isAllGranted) {
                        this.getLocationWithCallback(context, true, callback)
                    } else {
                        callback.onLocationCallback(false, 0.0, 0.0)
                    }
                }
        }
    }


    /**
     * Same flow as the fragment variant, with the permission dialog and the location service both
     * taken from the activity.
     */
    fun requestLocationGeoOnce(activity: FragmentActivity, callback: LocationGeoCallback) {
        if (!this.isLocationEnabled(activity)) {
            callback.onLocationCallback(false, 0.0, 0.0)
        } else {
            PermissionRequestBuilder.newInstance(activity)
                .requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request { isAllGranted, permissionList, permissionsGranted ->
                    if (isAllGranted) {
                        this.getLocationWithCallback(activity, true, callback)
                    } else {
                        callback.onLocationCallback(false, 0.0, 0.0)
                    }
                    }
        }
    }

    /**
     * Callers have already checked permission. With no enabled provider nothing happens: the
     * callback is neither called nor stored.
     */
    private fun getLocationWithCallback(context: Context, callOnce: Boolean, callback: LocationGeoCallback? = null) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationProvider = this.getLocationProvider(locationManager)
        if (!locationProvider.isNullOrEmpty()) {
            val location = locationManager.getLastKnownLocation(locationProvider)
            if (location != null) {
                // A cached fix is delivered directly to the given callback, or to the registered
                // callbacks when none is given. No updates are requested.
                if (callback != null) {
                    callback.onLocationCallback(true, location.latitude, location.longitude)
                } else {
                    this.notifyLocationCallback(true, location)
                }
            } else {
                // The callback is stored before updates are requested so the first fix finds it.
                if (callback != null) {
                    if (callOnce) {
                        this.locationGeoOnceCallbacks.add(callback)
                    } else {
                        this.locationGeoCallbacks.add(callback)
                    }
                }

                // Asks for fixes at most once per 1000 ms and after 1 m of movement; the listener
                // stays registered, so every later fix reaches the forever set too.
                locationManager.requestLocationUpdates(locationProvider, 1000L, 1.0f, this.locationListener)
            }
        }
    }

    /**
     * Once callbacks are called and cleared before the forever set, so each one-shot callback
     * hears a single notification. A null location is reported as 0.0 for both coordinates, e.g.
     * (false, 0.0, 0.0) when services are off.
     */
    private fun notifyLocationCallback(geoEnabled: Boolean, location: Location? = null) {

        this.locationGeoOnceCallbacks.forEach {
            it.onLocationCallback(geoEnabled, location?.let { it.getLatitude() } ?: 0.0, location?.let { it.getLongitude() } ?: 0.0)
        }
        this.locationGeoOnceCallbacks.clear()

        this.locationGeoCallbacks.forEach {
            it.onLocationCallback(geoEnabled, location?.let { it.getLatitude() } ?: 0.0, location?.let { it.getLongitude() } ?: 0.0)
        }
    }

    /**
     * The callback is stored before any check, so later fixes reach it through returnCallbacks
     * even when this call stops early. With services off, the settings screen opens under
     * REQUEST_CODE, to be answered through handleChooseOnResult; missing permission or no provider
     * makes it return silently.
     */
    @Deprecated("")
    private fun getLocation(context: Context?, fragment: Fragment?, callback: ILocationUtil?) {
        this.callbackList.add(callback)
        if (!this.isLocationEnabled(context!!)) {
            ToastUtil.getInstance().shortToast("无法定位，请打开定位服务")
            val intent = IntentUtil.createSettingLocationPermission()
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE)
            } else if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            }
        } else {
            val locationManager = context.applicationContext
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val locationProvider = this.getLocationProvider(locationManager)
            if (ActivityCompat.checkSelfPermission(
                    context,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    context,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(
                    locationProvider as CharSequence?
                )
            ) {
                // This cannot be reached after the isEmpty test; it narrows the type to String for
                // getLastKnownLocation.
                if (locationProvider == null) {
                    return
                }

                val location = locationManager.getLastKnownLocation(
                    locationProvider
                )
                if (location != null) {
                    // A cached fix goes only to the callback given here, not to the other stored
                    // listeners.
                    if (callback != null) {
                        LogUtil.e("lat==" + location.latitude + "---lon==" + location.longitude)
                        callback.onLocationChanged(location.latitude, location.longitude)
                    }
                } else {
                    locationManager.requestLocationUpdates(
                        locationProvider,
                        1000L,
                        1.0f,
                        this.locationListener
                    )
                }
            }
        }
    }

    /**
     * Only enabled providers are listed, and network wins over gps: enabled [gps, passive] gives
     * "gps", and [passive] alone gives null.
     */
    private fun getLocationProvider(locationManager: LocationManager): String? {
        val providers = locationManager.getProviders(true)
        return if (providers.contains("network")) {
            "network"
        } else {
            if (providers.contains("gps")) "gps" else null
        }
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Android P and later expose the switch directly on LocationManager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat a location_mode of zero means location is off; a missing setting is also
            // treated as off.
            try {
                Settings.Secure.getInt(
                    context.contentResolver,
                    "location_mode"
                ) != 0
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                false
            }
        } else {
            // Before KitKat, location counts as on when the list of allowed providers is not
            // empty.
            !TextUtils.isEmpty(
                Settings.Secure.getString(
                    context.contentResolver,
                    "location_providers_allowed"
                )
            )
        }
    }

    /**
     * Runs on the calling thread and waits for the geocoder, with results in simplified Chinese.
     * Only the first of at most one match is returned; an empty or null list, or an IOException,
     * gives null.
     */
    fun convertAddress(context: Context, latitude: Double, longitude: Double): Address? {
        val geocoder = Geocoder(context, Locale.SIMPLIFIED_CHINESE)

        try {
            val result = geocoder.getFromLocation(latitude, longitude, 1)
            if (result != null && !result.isEmpty()) {
                return result[0]
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Asynchronous reverse geocoding with AMap, using a 200 search radius and the "gps" coordinate
     * type. A result code of 1000 passes the address's city to onSuccess; any other code goes to
     * onFailed with that code in the message.
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double, callback: OnResponseCallback<String?>) {
        val geocodeSearch = GeocodeSearch(context)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                if (rCode == 1000) {
                    callback.onSuccess(regeocodeResult!!.regeocodeAddress.city)
                } else {
                    callback.onFailed(rCode, "坐标解析失败：" + rCode)
                }
            }

            // Left empty because only a reverse query is issued here.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
            }
        })
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latitude, longitude), 200.0f, "gps"))
    }

    @Deprecated("")
    fun unregisterLocationChanged(callback: ILocationUtil?) {
        this.callbackList.remove(callback)
    }

    @Deprecated("")
    private fun returnCallbacks(location: Location) {
        for (util in this.callbackList) {
            util?.onLocationChanged(location.latitude, location.longitude)
        }
    }

    /**
     * The one listener used by every requestLocationUpdates call here; status and provider events
     * are only logged.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            LogUtil.e("onStatusChanged()")
        }

        override fun onProviderEnabled(provider: String) {
            LogUtil.e("onProviderEnabled()")
        }

        override fun onProviderDisabled(provider: String) {
            LogUtil.e("onProviderDisabled()")
        }

        override fun onLocationChanged(location: Location) {
            LogUtil.e("onLocationChanged()")
            // Each fix goes first to the deprecated listeners and then to the newer callbacks,
            // marked as enabled.
            this@LocationHelper.returnCallbacks(location)
            notifyLocationCallback(true, location)
        }
    }

    companion object {
        /**
         * Used for the permission request, for opening the settings screen, and as the code
         * handleChooseOnResult accepts.
         */
        const val REQUEST_CODE = 1001
        /**
         * Created eagerly; JvmStatic lets Java callers reach it as LocationHelper.getInstance().
         */
        @JvmStatic
        val instance = LocationHelper()

        /**
         * Only the default code is recognised by handleChooseOnResult; a custom code must be
         * handled by the caller.
         */
        fun launchLocationSetting(activity: FragmentActivity, requestCode: Int = REQUEST_CODE) {
            val intent = IntentUtil.createSettingLocationPermission()
            activity.startActivityForResult(intent, requestCode)
        }

        fun launchLocationSetting(fragment: Fragment, requestCode: Int = REQUEST_CODE) {
            val intent = IntentUtil.createSettingLocationPermission()
            fragment.startActivityForResult(intent, requestCode)
        }

        // Ray casting: counts edges crossed by a horizontal ray to the right of the point
        fun isPolygonContainsPoint(points: Array<PointF>, point: PointF): Boolean {
            var intersectCount = 0

            for (i in points.indices) {
                val p = points[i]
                // The modulo wraps the last vertex back to the first, closing the polygon.
                val p1 = points[(i + 1) % points.size]

                // A horizontal edge never meets a horizontal ray, and keeping it would divide by
                // zero in the crossing formula.
                if (p.y == p1.y) {
                    continue
                }

                if (point.y < Math.min(p.y, p1.y)) {
                    continue
                }

                // The y range is half-open, so a vertex shared by two edges counts once: at y = 5
                // with edges spanning 0..5 and 5..10, only the second counts.
                if (point.y >= Math.max(p.y, p1.y)) {
                    continue
                }

                // The x where the edge reaches the point's height; for p = (0,0), p1 = (4,8) and
                // point.y = 2, x = 2 * 4 / 8 + 0 = 1.
                val x = (point.y - p.y) * (p1.x - p.x) / (p1.y - p.y) + p.x
                if (x > point.x) {
                    ++intersectCount
                }
            }

            // An odd crossing count means inside; points on an edge can fall either way, which
            // isPointInPolygonBoundary settles separately.
            return intersectCount % 2 == 1
        }

        // True when the point lies exactly on one of the polygon's edges
        fun isPointInPolygonBoundary(points: Array<PointF>, point: PointF): Boolean {
            for (i in points.indices) {
                val p = points[i]
                val p1 = points[(i + 1) % points.size]
                if (point.y < Math.min(p.y, p1.y)) {
                    continue
                }

                // Unlike the containment test, this range is closed, so edge endpoints count.
                if (point.y > Math.max(p.y, p1.y)) {
                    continue
                }

                // A horizontal edge contains the point when the heights match and x lies within
                // the edge's span.
                if (p.y == p1.y) {
                    val minX = Math.min(p.x, p1.x)
                    val maxX = Math.max(p.x, p1.x)
                    if (point.y == p.y && point.x >= minX && point.x <= maxX) {
                        return true
                    }
                } else {
                    // The same interpolation as the containment test, compared with exact float
                    // equality: for p = (0,0), p1 = (4,8), the point (1,2) gives x = 1 and
                    // matches.
                    val x = (point.y - p.y) * (p1.x - p.x) / (p1.y - p.y) + p.x
                    if (x == point.x) {
                        return true
                    }
                }
            }

            return false
        }
    }
}

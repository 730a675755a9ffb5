/*
 * Keeps at most one location registration, in two static fields. register first calls unregister,
 * then picks the best enabled low-power provider. It passes the last known fix to the listener and
 * requests updates delivered on the main thread. The fields are set only after a successful
 * request, so unregister removes exactly the current listener and does nothing when none is
 * registered. Both methods are synchronized on the class, so they never interleave their use of
 * the fields.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Location updates from the system LocationManager for one listener at a time.
 */
public class XLocationUtils {

    private static LocationManager sLocationManager;
    private static LocationListener sLocationListener;

    private XLocationUtils() {
    }

    /**
     * Replaces any earlier registration. Returns false when no location provider is enabled or the
     * location permission is missing.
     */
    @SuppressLint("MissingPermission")
    public static synchronized boolean register(long minTime, long minDistance, OnLocationChangeListener listener) {
        // A null listener returns false before anything changes, so an earlier registration stays
        // active.
        if (listener == null) {
            return false;
        }
        // The old registration is dropped even when the new one fails further on.
        unregister();
        LocationManager lm = (LocationManager) XUtils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // With enabledOnly true only providers that are switched on are considered, and none gives
        // null.
        String provider = lm.getBestProvider(criteria, true);
        if (provider == null) {
            return false;
        }
        try {
            Location last = lm.getLastKnownLocation(provider);
            if (last != null) {
                // The cached fix goes to the listener synchronously, before any update is
                // requested.
                listener.getLastKnownLocation(last);
            }
            // Forwards fixes and status changes to the caller's listener and ignores providers
            // being switched on or off.
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                    listener.onStatusChanged(p, status, extras);
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            // minTime is in milliseconds and minDistance in metres, widened to float. The main
            // looper runs the callbacks on the main thread, whichever thread called register.
            lm.requestLocationUpdates(provider, minTime, minDistance, locationListener, Looper.getMainLooper());
            sLocationManager = lm;
            sLocationListener = locationListener;
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static synchronized void unregister() {
        if (sLocationManager != null && sLocationListener != null) {
            sLocationManager.removeUpdates(sLocationListener);
        }
        sLocationManager = null;
        sLocationListener = null;
    }

    /**
     * Only onLocationChanged and onStatusChanged must be implemented; getLastKnownLocation is
     * called during register when a cached fix exists.
     */
    public interface OnLocationChangeListener {

        default void getLastKnownLocation(Location location) {
        }

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}

/*
 * Checks and requests the map SDK's runtime permissions from either a fragment or an activity, and
 * starts the band list screen for a project id. Both request paths use one request code and one
 * grant check over every entry of FMMapSDK.SDK_PERMISSIONS. A true return means every permission
 * is already granted. A false return means a request was started, and the answer arrives in the
 * host's permission result callback under that code.
 */
package cn.aldevia.service.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.aldevia.house.HouseBean;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.band.view.BandServiceActivity;

import com.norbetor.android.FMMapSDK;

/**
 * Opens the smart band list, whose map needs the map SDK permissions first.
 */
public class BandHelper {
    /**
     * Shared by both request paths, so a single result handler that matches this code covers
     * either of them.
     */
    private static final int REQUEST_CODE_BAND_PERMISSIONS = 0x51;

    /**
     * True when the permissions are granted; otherwise asks for them through the fragment.
     */
    public static boolean requestPermissionByFragment(Fragment fragment) {
        // Without an attached context the grant check is skipped and the request is made anyway,
        // so this path then always returns false.
        if (fragment.getContext() != null && isGranted(fragment.getContext())) {
            return true;
        }
        fragment.requestPermissions(FMMapSDK.SDK_PERMISSIONS, REQUEST_CODE_BAND_PERMISSIONS);
        return false;
    }

    public static boolean requestPermissionByActivity(FragmentActivity activity) {
        if (isGranted(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, FMMapSDK.SDK_PERMISSIONS, REQUEST_CODE_BAND_PERMISSIONS);
        return false;
    }

    /**
     * The list is for the current house's project, or the configured project without a house.
     */
    public static void startBandListActivity(Activity activity) {
        HouseBean house = HouseBean.getCurrentHouseBean();
        // A current house wins; only when there is none does the project id come from the service
        // page config.
        String projectId = house != null ? house.getProjectId()
                : ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
        activity.startActivity(BandServiceActivity.buildIntent(activity, projectId));
    }

    private static boolean isGranted(Context context) {
        // Any single denied permission makes the result false, and an empty permission array
        // counts as granted.
        for (String permission : FMMapSDK.SDK_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

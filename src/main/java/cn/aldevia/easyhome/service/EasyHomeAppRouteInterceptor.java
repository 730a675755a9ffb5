/*
 * Redirects three fixed route paths to this app's own pages and services; interceptPath returns
 * the replacement path, or null for any path it does not map.
 */
package cn.aldevia.easyhome.service;

import android.content.Context;

import cn.aldevia.lib.android.core.IRoutePathInterceptor;

import java.util.HashMap;

public class EasyHomeAppRouteInterceptor implements IRoutePathInterceptor {

    private HashMap<String, String> interceptMap;

    @Override
    public void init(Context context) {
        // init must run before interceptPath, otherwise interceptMap is still null and the lookup
        // throws NullPointerException.
        interceptMap = new HashMap<>();
        interceptMap.put("/PushService/PushDataService", "/AppService/PushDataService");
        interceptMap.put("/ActivityMessageCentre/ActivityMessageCentre", "/ActivitySmartCloudMessageCentre/ActivitySmartCloudMessageCentre");
        interceptMap.put("/FragmentAppGuestEnter/AppGuestEnterFragment", "/FragmentSmartCloudGuestEnter/SmartCloudGuestEnterFragment");
    }

    @Override
    public String interceptPath(String path) {
        return interceptMap.get(path);
    }
}

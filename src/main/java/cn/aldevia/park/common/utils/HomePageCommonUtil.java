/*
 * Static helpers that read the home-page configuration held by MyApp. Two of them compare the
 * configured project name with fixed constants. The rest pass straight through to the
 * configuration's adapter.
 */
package cn.aldevia.park.common.utils;

import android.content.Context;

import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.park.MyApp;
import cn.aldevia.sdk.common.StringUtil;

public class HomePageCommonUtil {

    public static boolean isBusiness(){
        // The constant is passed first. The result is false for any other project name.
        return StringUtil.equals("APP_PROJECT_BUSINESS", MyApp.getHomePageConfig().getAppProjectName());
    }

    public static boolean isOwner(){
        return StringUtil.equals("APP_PROJECT_OWNER", MyApp.getHomePageConfig().getAppProjectName());
    }

    public static int getLayoutId(String layoutName){
        // Uses the same adapter getResourceId call as getResourceId below, so layout names and
        // view names resolve the same way.
        return MyApp.getHomePageConfig().getConfigAdapter().getResourceId(layoutName);
    }

    public static int getResourceId(String viewName){
        return MyApp.getHomePageConfig().getConfigAdapter().getResourceId(viewName);
    }

    public static int[] getBannerPageIndicator(){
        return MyApp.getHomePageConfig().getConfigAdapter().getBannerPageIndicator();
    }

    public static AlertDialog getBirthDayAlertDialog(Context context){
        return MyApp.getHomePageConfig().getConfigAdapter().getBirthDayAlertDialog(context);
    }
}

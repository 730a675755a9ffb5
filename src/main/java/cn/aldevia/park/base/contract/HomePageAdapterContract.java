/*
 * Adds the home page's needs to the base config adapter contract: banner indicator drawables, a
 * birthday alert dialog built for a context, and a per-house local-connection check.
 */
package cn.aldevia.park.base.contract;

import android.content.Context;

import cn.aldevia.base.IBaseConfigAdapterContract;
import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.house.HouseBean;

public interface HomePageAdapterContract extends IBaseConfigAdapterContract {
    int[] getBannerPageIndicator();
    AlertDialog getBirthDayAlertDialog(Context context);
    boolean isHomeDeviceNeedLocalConnection(HouseBean houseBean);
}

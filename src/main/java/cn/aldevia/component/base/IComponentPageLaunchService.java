/*
 * Component provider that builds a page-launch Intent from a settings map and a parameter Bundle.
 * The LAUNCH_SETTING constants are the map keys ComponentPageBuilder fills; it reads the first
 * three back as Boolean values and turns them into intent flags.
 */
package cn.aldevia.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public interface IComponentPageLaunchService extends IComponentProvider {

    String LAUNCH_SETTING_NEW_TASK = "LAUNCH_SETTING_NEW_TASK";
    String LAUNCH_SETTING_CLEAR_TASK = "LAUNCH_SETTING_CLEAR_TASK";
    String LAUNCH_SETTING_CLEAR_TOP = "LAUNCH_SETTING_CLEAR_TOP";
    String LAUNCH_SETTING_PAGE_TYPE = "LAUNCH_SETTING_PAGE_TYPE";

    Intent createPageLaunchIntent(Context context, Map<String, Object> settings, Bundle paramsBundle);
}

/*
 * Supplies the H5 page launch intent for the IH5ActivityService contract by delegating to
 * H5PageActivity's companion builder, passing only the bundle; the deviceData map is not used.
 */
package cn.aldevia.tools.helper.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.aldevia.component.tools.IH5ActivityService;

import java.util.Map;

public class H5ActivityServiceImpl implements IH5ActivityService {

    @Override
    public Intent createPageLaunchIntent(Context context, Map<String, Object> deviceData, Bundle bundle) {
        return H5PageActivity.Companion.buildIntent(context, bundle);
    }
}

/*
 * Supplies the component layer with the intent that opens MainActivity, built by
 * MainActivity.buildIntent with every extra from the given Bundle copied onto it.
 */
package cn.aldevia.application.main.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.component.base.IMainActivityService;

import java.util.Map;

public class MainActivityServiceImpl implements IMainActivityService {

    @Override
    public Intent createPageLaunchIntent(Context context, Map<String, Object> serializableParams, Bundle params) {
        Intent intent = MainActivity.buildIntent(context);
        intent.putExtras(params);
        return intent;
    }

}

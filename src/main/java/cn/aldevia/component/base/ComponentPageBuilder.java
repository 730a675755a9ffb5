/*
 * Fluent builder that collects page parameters in a Bundle, launch options in a map and a target
 * launch-service class, then resolves that service through ComponentModuleDelegate to produce and
 * start an Intent. Each setter returns the builder cast to T, so a subclass keeps its own type
 * through a chain. launchPage calls buildLaunchIntent, which needs setLaunchPageClazz to have run
 * first. The settings map is passed whole to the service and then read back for the three flag
 * keys.
 */
package cn.aldevia.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.component.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComponentPageBuilder<T extends ComponentPageBuilder> {

    /**
     * Handed unchanged to the launch service as its paramsBundle; a later put with the same key
     * replaces the earlier value.
     */
    private android.os.Bundle params = new android.os.Bundle();

    /**
     * Launch service type looked up at build time; building throws if it was never set.
     */
    private Class<? extends IComponentPageLaunchService> launchPageClazz;

    /**
     * Keyed by the IComponentPageLaunchService LAUNCH_SETTING constants or by custom keys from
     * setLaunchSetting.
     */
    private Map<String, Object> launchSettings = new HashMap<>();

    /**
     * Returns the live Bundle, not a copy, so callers can add params to it directly.
     */
    public Bundle getParamsHolder() {
        return params;
    }

    /**
     * Copies every entry of bundle into params, overwriting keys already present.
     */
    public T putParamsAll(Bundle bundle) {
        params.putAll(bundle);
        return (T) this;
    }

    public T putParam(String key, String value) {
        params.putString(key, value);
        return (T) this;
    }

    public T putParam(String key, String[] value) {
        params.putStringArray(key, value);
        return (T) this;
    }

    public T putParamStringArrayList(String key, ArrayList<String> value) {
        params.putStringArrayList(key, value);
        return (T) this;
    }

    public T putParam(String key, boolean value) {
        params.putBoolean(key, value);
        return (T) this;
    }

    public T putParam(String key, boolean[] value) {
        params.putBooleanArray(key, value);
        return (T) this;
    }

    public T putParam(String key, int value) {
        params.putInt(key, value);
        return (T) this;
    }

    public T putParam(String key, int[] value) {
        params.putIntArray(key, value);
        return (T) this;
    }

    public T putParam(String key, float value) {
        params.putFloat(key, value);
        return (T) this;
    }

    public T putParam(String key, float[] value) {
        params.putFloatArray(key, value);
        return (T) this;
    }

    public T putParam(String key, byte value) {
        params.putByte(key, value);
        return (T) this;
    }

    public T putParam(String key, byte[] value) {
        params.putByteArray(key, value);
        return (T) this;
    }

    public T putParam(String key, short value) {
        params.putShort(key, value);
        return (T) this;
    }

    public T putParam(String key, short[] value) {
        params.putShortArray(key, value);
        return (T) this;
    }

    public T putParams(String key, Parcelable value) {
        params.putParcelable(key, value);
        return (T) this;
    }

    public T putParam(String key, Parcelable[] value) {
        params.putParcelableArray(key, value);
        return (T) this;
    }

    public T putParamParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        params.putParcelableArrayList(key, value);
        return (T) this;
    }

    public T putParam(String key, Serializable value) {
        params.putSerializable(key, value);
        return (T) this;
    }

    public T setLaunchSettingNewTask() {
        this.launchSettings.put(IComponentPageLaunchService.LAUNCH_SETTING_NEW_TASK, true);
        return (T) this;
    }

    public T setLaunchSettingClearTop() {
        this.launchSettings.put(IComponentPageLaunchService.LAUNCH_SETTING_CLEAR_TOP, true);
        return (T) this;
    }

    public T setLaunchSettingClearTask() {
        this.launchSettings.put(IComponentPageLaunchService.LAUNCH_SETTING_CLEAR_TASK, true);
        return (T) this;
    }

    public T setLaunchSettingPageType(String pageType) {
        this.launchSettings.put(IComponentPageLaunchService.LAUNCH_SETTING_PAGE_TYPE, pageType);
        return (T) this;
    }

    /**
     * Values stored under the new-task, clear-task or clear-top keys must be Boolean, because
     * buildLaunchIntent casts them.
     */
    public T setLaunchSetting(String key, Object value) {
        this.launchSettings.put(key, value);
        return (T) this;
    }

    public T setLaunchPageClazz(Class<? extends IComponentPageLaunchService> launchPageClazz) {
        this.launchPageClazz = launchPageClazz;
        return (T) this;
    }

    /**
     * Returns null when no provider is registered for launchPageClazz; otherwise returns the
     * service's Intent with the requested flags added.
     */
    public Intent buildLaunchIntent(Context context) {
        if (this.launchPageClazz == null) {
            throw new IllegalArgumentException("have you set launchPageClazz?");
        }
        // A null context falls back to the application context.
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        IComponentPageLaunchService pageLaunchService = (IComponentPageLaunchService) ComponentModuleDelegate.getInstance().getComponentProvider(this.launchPageClazz);
        if (pageLaunchService == null) {
            return null;
        }

        Intent launchIntent = pageLaunchService.createPageLaunchIntent(context, this.launchSettings, this.params);

        // Flags are added after the service builds the Intent, so they stack on any it set. For
        // example, new task and clear task both true give FLAG_ACTIVITY_NEW_TASK |
        // FLAG_ACTIVITY_CLEAR_TASK. A key that was never set reads as null and adds nothing.
        Boolean newTask = (Boolean) this.launchSettings.get(IComponentPageLaunchService.LAUNCH_SETTING_NEW_TASK);
        Boolean clearTask = (Boolean) this.launchSettings.get(IComponentPageLaunchService.LAUNCH_SETTING_CLEAR_TASK);
        Boolean clearTop = (Boolean) this.launchSettings.get(IComponentPageLaunchService.LAUNCH_SETTING_CLEAR_TOP);

        if (newTask != null && newTask) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (clearTask != null && clearTask) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearTop != null && clearTop) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return launchIntent;
    }

    /**
     * Picks the start call by context type; does nothing when no intent is built.
     */
    public void launchPage(Context context) {
        Intent intent = buildLaunchIntent(context);
        if (intent == null) return;
        // Resolved again because buildLaunchIntent's fallback only changed its own copy of the
        // parameter.
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityRILO(intent);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivity(intent);
            // Plain activities get the right-in, left-out slide transition straight after
            // starting.
            activity.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out);
        } else {
            // Non-activity contexts, including the application-context fallback, start with no
            // transition. Android expects FLAG_ACTIVITY_NEW_TASK here, which
            // setLaunchSettingNewTask supplies.
            context.startActivity(intent);
        }
    }

    /**
     * Builds with the given context but lets the view start the page, so view must be non-null
     * whenever an intent is built.
     */
    public void launchPage(Context context, BaseContract.BaseView view) {
        Intent intent = buildLaunchIntent(context);
        if (intent == null) return;
        view.startNewPage(intent);
    }
}

/*
 * Decides whether opening an Activity or a Fragment, or running some action, should be
 * interrupted. Activities are registered by class name and fragments by Class, each with an
 * optional InterruptConfig. An optional Context condition gates every check. Page checks interrupt
 * only for registered classes whose extras or arguments match none of the config's exemptions.
 * Every interruption runs the optional interrupt action.
 */
package cn.aldevia.base.bridge.interceptor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.interfaces.ActionRunnable;
import cn.aldevia.base.interfaces.Matchable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BasePageShowingInterceptor implements IPageShowingInterceptor {

    /**
     * Keyed by name because the Activity check reads the class name from an Intent's component.
     */
    protected Map<String, InterruptConfig> interruptActivityClazzs = new HashMap<>();
    /**
     * Lookup uses the fragment's exact runtime class, so a subclass of a registered fragment is
     * not matched.
     */
    protected Map<Class, InterruptConfig> interruptFragmentClazzs = new HashMap<>();
    /**
     * While this is null every check is processed. When it is set and returns false, nothing is
     * interrupted.
     */
    protected Matchable<Context> interruptProcessMatchable;
    protected ActionRunnable<Context> interruptRunnable;

    @SuppressWarnings("unchecked")
    public BasePageShowingInterceptor addInterruptActivity(Class<? extends Activity>... clazzs) {
        for (Class clazz : clazzs) {
            if (clazz != null) {
                // Registering with a null config means the target is interrupted whenever it is
                // opened.
                addInterruptActivity(clazz, null);
            }
        }
        return this;
    }

    public BasePageShowingInterceptor addInterruptActivity(String... clazzNames) {
        for (String clazz : clazzNames) {
            if (!TextUtils.isEmpty(clazz)) {
                addInterruptActivity(clazz, null);
            }
        }
        return this;
    }

    public BasePageShowingInterceptor addInterruptActivity(Class<? extends Activity> clazz, InterruptConfig config) {
        addInterruptActivity(clazz.getName(), config);
        return this;
    }

    public BasePageShowingInterceptor addInterruptActivity(String clazzName, InterruptConfig config) {
        // Registering the same name again replaces the earlier config.
        interruptActivityClazzs.put(clazzName, config);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BasePageShowingInterceptor addInterruptFragment(Class<? extends Fragment>... clazzs) {
        for (Class clazz : clazzs) {
            if (clazz != null) {
                addInterruptFragment(clazz, null);
            }
        }
        return this;
    }

    public BasePageShowingInterceptor addInterruptFragment(Class<? extends Fragment> clazz, InterruptConfig config) {
        interruptFragmentClazzs.put(clazz, config);
        return this;
    }

    public BasePageShowingInterceptor setInterruptAction(ActionRunnable<Context> runnable) {
        interruptRunnable = runnable;
        return this;
    }

    public BasePageShowingInterceptor setInterruptProcessCondition(Matchable<Context> matchable) {
        interruptProcessMatchable = matchable;
        return this;
    }

    @Override
    public boolean interruptShowingNextPage4Activity(Context context, Fragment currentFragment, Intent intent, Integer requestCode) {
        if (isNotNeed2Process(context)) {
            return false;
        }
        boolean interrupt = false;
        ComponentName componentName = intent.getComponent();
        String clazzName = null;
        // Only intents with an explicit component can match. An intent with no component is never
        // interrupted here.
        if (componentName != null) {
            clazzName = componentName.getClassName();
        }
        if (!TextUtils.isEmpty(clazzName)) {
            if (interruptActivityClazzs.containsKey(clazzName)) {
                InterruptConfig config = interruptActivityClazzs.get(clazzName);
                interrupt = hasInterruptBundle(intent.getExtras(), config);
            }

        }
        if (interrupt) {
            processInterruptRunnable(context);
        }
        return interrupt;
    }

    @Override
    public boolean interruptShowingNextPage4Fragment(Context context, Fragment currentFragment, Fragment nextFragment, Integer requestCode) {
        if (isNotNeed2Process(context)) {
            return false;
        }
        boolean interrupt = false;
        Class clazz = nextFragment.getClass();
        if (interruptFragmentClazzs.containsKey(clazz)) {
            InterruptConfig config = interruptFragmentClazzs.get(clazz);
            interrupt = hasInterruptBundle(nextFragment.getArguments(), config);
        }
        if (interrupt) {
            processInterruptRunnable(context);
        }
        return interrupt;
    }

    @Override
    public boolean interruptActionExecuteIfNeedInterrupt(Context context, Object... params) {
        boolean interrupt;
        // No class is looked up here. With no condition set, every call interrupts and runs the
        // action.
        interrupt = !isNotNeed2Process(context, params);
        if (interrupt) {
            processInterruptRunnable(context);
        }
        return interrupt;
    }

    private boolean isNotNeed2Process(Context context, Object... params) {
        // The page checks call this with no params, so the condition receives an empty array.
        return interruptProcessMatchable != null && !interruptProcessMatchable.isMatch(context, params);
    }

    private void processInterruptRunnable(Context context) {
        if (interruptRunnable != null) {
            interruptRunnable.run(context);
        }
    }

    /**
     * 没有配置或参数为空时拦截；任一参数命中配置时不拦截
     */
    private boolean hasInterruptBundle(Bundle bundle, InterruptConfig config) {
        // For example, with setInterruptIfKeyMatchValue("mode", 1), extras {mode=1} are not
        // interrupted, while {mode=2} fall through every test and are interrupted.
        if (config == null || bundle == null || bundle.size() <= 0) {
            return true;
        }
        boolean interrupt = true;
        Set<String> keys = bundle.keySet();
        Map<String, Object> keyValue = config.keyValue;
        for (String key : keys) {
            Object keyConfigValue = keyValue.get(key);
            Object paramValue = bundle.get(key);

            // Comparing by identity with the sentinel means the key's presence alone exempts the
            // page, whatever its value.
            if (keyConfigValue == InterruptConfig.NOTHING_VALUE) {
                interrupt = false;
                break;
            }
            if (keyConfigValue != null && keyConfigValue.equals(paramValue)) {
                interrupt = false;
                break;
            }
            // Values in this set are matched against the value of any key in the bundle, not a
            // particular key.
            if (config.includeValue != null && config.includeValue.contains(paramValue)) {
                interrupt = false;
                break;
            }
        }
        return interrupt;
    }

    public static class InterruptConfig {
        /**
         * A private instance that no bundle value can be the same object as, which marks keys
         * whose mere presence counts.
         */
        private static final Object NOTHING_VALUE = new Object();
        private Map<String, Object> keyValue = new HashMap<>();
        private Set<Object> includeValue = new HashSet<>();

        /**
         * 当Bundle中包含该key时命中配置
         */
        public InterruptConfig setInterruptIfContainsKey(String... key) {
            for (String k : key) {
                if (k != null) {
                    keyValue.put(k, NOTHING_VALUE);
                }
            }
            return this;
        }

        /**
         * 当Bundle中的值包含在指定的值范围中时命中配置
         */
        public InterruptConfig setInterruptIfContainsValue(Object... val) {
            for (Object v : val) {
                if (v != null) {
                    includeValue.add(v);
                }
            }
            return this;
        }

        /**
         * 当Bundle中key对应的value与指定的值相等时命中配置
         */
        public InterruptConfig setInterruptIfKeyMatchValue(String key, Object val) {
            // A later call for the same key replaces the earlier entry, including a presence-only
            // entry from setInterruptIfContainsKey.
            keyValue.put(key, val);
            return this;
        }

    }

}

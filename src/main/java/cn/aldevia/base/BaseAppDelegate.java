/*
 * Acts as the shared application hub for a module. Each delegate registers itself in a static
 * registry keyed by class during initModuleApp, which also stores the root app and creates one
 * main-looper handler that every delegate shares. Resource lookups go to the configured adapter,
 * and UI work is routed through that handler. Page-showing interceptors sit in one static list and
 * are consulted in registration order, while activity tracking is forwarded to
 * BaseActivityLifecycleCallbacks. Methods that reach the application need initModuleApp to have
 * run first, and posting from other threads does nothing until then.
 */
package cn.aldevia.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.bridge.interceptor.IPageShowingInterceptor;
import cn.aldevia.base.interfaces.ActionRunnable;
import cn.aldevia.base.provider.IConfigHandler;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.wrapper.util.WifiBroadcastReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAppDelegate implements BaseApp, IBaseConfigAdapterContract {
    /**
     * Filled with the runtime class in initModuleApp, so a subclass is found only under its own
     * class and never under a parent class.
     */
    private static Map<Class<? extends BaseApp>, BaseApp> sInstances = new HashMap<>();
    private static Handler mUiHandler;
    private static BaseApp sRootApplication;
    private static volatile AlertDialog sUniqueAlertDialog;
    private static AlertDialogClickListener sUniqueAlertClickListener;
    private static List<IPageShowingInterceptor> pageInterceptors;
    private BaseAppConfig appConfig;
    private WifiBroadcastReceiver wifiReceiver;

    /**
     * Casts whatever is registered for clazz to the caller's T, and throws NullPointerException
     * when nothing is registered, as happens before that class's initModuleApp has run.
     */
    public static <T extends BaseApp> T getInstance(Class<? extends BaseApp> clazz) {
        BaseApp app = sInstances.get(clazz);
        if (app == null) {
            throw new NullPointerException("have you called the method 'initModuleApp()' of this class? => " + clazz.getSimpleName());
        }
        return (T) app;
    }

    /**
     * Passes the base contract type on as the required adapter type, so the config's type check
     * still runs.
     */
    @Deprecated
    public BaseAppDelegate(@NonNull BaseAppConfig appConfig) {
        this(appConfig, IBaseConfigAdapterContract.class);
    }

    public BaseAppDelegate(@NonNull BaseAppConfig appConfig, @Nullable Class<? extends IBaseConfigAdapterContract> needConfigAdapterType) {
        this.appConfig = appConfig;
        // A null required type skips the check. Otherwise the config decides through
        // isCorrectedConfigAdapterType, and a mismatch aborts construction.
        if (needConfigAdapterType != null && !appConfig.isCorrectedConfigAdapterType(needConfigAdapterType)) {
            throw new IllegalArgumentException("the type of config adapter set for [" + getClass().getCanonicalName() + "] should be [" + needConfigAdapterType.getCanonicalName() + "],check adapter class type please");
        }
    }

    @Override
    public void initModuleApp(@NonNull BaseApp application) {
        // The root app and the handler are static, so the last delegate initialized sets the root
        // app for every instance. The handler is created only on the first call, on the main
        // looper, whatever thread makes the call.
        sRootApplication = application;
        sInstances.put(getClass(), this);
        // Hands the root app to BaseActivityLifecycleCallbacks, which the activity-lifecycle
        // methods below read from.
        BaseActivityLifecycleCallbacks.registerCallback(application);
        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public Application getApplication() {
        // Throws NullPointerException while no delegate has been initialized, because the root app
        // is still null; every context-based method here goes through this.
        return sRootApplication.getApplication();
    }

    @Override
    public void restartApp() {
        // Unlike getApplication, this tolerates a missing root app and then does nothing.
        if (sRootApplication != null) {
            sRootApplication.restartApp();
        }
    }

    @Deprecated
    public Context getContext() {
        return getApplicationContext();
    }

    public Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    public BaseAppConfig getAppConfig() {
        return appConfig;
    }

    public String getDefaultFileProviderAuthority() {
        // Appends a fixed suffix to the package name, so package a.b gives
        // a.b.XLinkUserFileProvider.
        return getApplicationContext().getPackageName() + ".XLinkUserFileProvider";
    }

    @Override
    public int getResourceId(String resName) {
        // Null or empty names return 0 without touching the adapter; Android uses 0 as no resource
        // id.
        if (!TextUtils.isEmpty(resName)) {
            return appConfig.getConfigAdapter().getResourceId(resName);
        }
        return 0;
    }

    @Override
    public int getResourceColorTint(String resName) {
        if (!TextUtils.isEmpty(resName)) {
            return appConfig.getConfigAdapter().getResourceColorTint(resName);
        }
        return 0;
    }

    public void showUniqueAlertDialog(String title, String summary) {
        showUniqueAlertDialog(title, summary, null);
    }

    /**
     * Can be called from any thread. On the main thread the dialog is handled at once; elsewhere
     * the work is posted to the shared handler and is dropped if no handler exists yet.
     */
    public void showUniqueAlertDialog(final String title, final String summary, final DialogInterface.OnClickListener buttonClickListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlertDialogInMainThread(title, summary, buttonClickListener);
            }
        });
    }


    ///region ui handler
    public Handler getUiHandler() {
        return mUiHandler;
    }

    /**
     * Only removes messages queued on the shared handler; before initModuleApp there is nothing to
     * remove.
     */
    public void removeHandlerMsg(int what) {
        if (mUiHandler != null) {
            mUiHandler.removeMessages(what);
        }
    }

    public boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * msg reaches the main thread after delayTime ms only if the shared handler exists; otherwise
     * it is silently dropped.
     */
    public void runOnUiThread(long delayTime, Message msg) {
        if (mUiHandler != null) {
            mUiHandler.sendMessageDelayed(msg, delayTime);
        }
    }

    /**
     * On the main thread r has finished before this method returns. From other threads it runs
     * later, and not at all before the handler exists.
     */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            if (mUiHandler != null) {
                mUiHandler.post(r);
            }
        }
    }

    public void runOnUiThreadDelay(long delay, Runnable r) {
        // A zero or negative delay runs inline only on the main thread. Any positive delay is
        // posted, even on the main thread. For example, delay 0 from a worker thread is posted to
        // run as soon as the main looper reaches it.
        if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            if (mUiHandler != null) {
                mUiHandler.postDelayed(r, delay);
            }
        }
    }
    ///endregion


    ///region page interceptor

    public boolean hasRegisterShowingInterceptor() {
        // True only when at least one interceptor is in the static list, which all delegate
        // instances share.
        return !CommonUtil.isCollectionEmpty(pageInterceptors);
    }

    /**
     * The same interceptor may be added more than once, and is then asked once per entry;
     * unregister removes one occurrence per call.
     */
    public void registerPageShowingInterceptor(IPageShowingInterceptor interceptor) {
        if (pageInterceptors == null) {
            pageInterceptors = new ArrayList<>();
        }
        pageInterceptors.add(interceptor);
    }

    public void unregisterPageShowingInterceptor(IPageShowingInterceptor interceptor) {
        if (pageInterceptors != null) {
            pageInterceptors.remove(interceptor);
        }
    }

    /**
     * Interceptors are asked in registration order, and the first that returns true stops the
     * loop, so later ones are not consulted. The fragment argument is passed as null here.
     */
    public boolean interruptStartActivityForResult(Context context, Intent newIntent, Integer requestCode) {
        if (pageInterceptors != null) {
            for (IPageShowingInterceptor interceptor : pageInterceptors) {
                if (interceptor.interruptShowingNextPage4Activity(context, null, newIntent, requestCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same walk as above, but the starting fragment is handed to each interceptor.
     */
    public boolean interruptStartActivityForResultByFragment(Context context, Fragment fragment, Intent newIntent, Integer requestCode) {
        if (pageInterceptors != null) {
            for (IPageShowingInterceptor interceptor : pageInterceptors) {
                if (interceptor.interruptShowingNextPage4Activity(context, fragment, newIntent, requestCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses each interceptor's fragment hook with the fragment that starts the page and the one to
     * be shown.
     */
    public boolean interruptStartFragment(Context context, Fragment startFragment, Fragment targetFragment, Integer requestCode) {
        if (pageInterceptors != null) {
            for (IPageShowingInterceptor interceptor : pageInterceptors) {
                if (interceptor.interruptShowingNextPage4Fragment(context, startFragment, targetFragment, requestCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The varargs array is passed on as is, so every interceptor sees the same data array.
     */
    public boolean interruptActionExecuteIfNeedInterrupt(Context context, Object... datas) {
        if (pageInterceptors != null) {
            for (IPageShowingInterceptor interceptor : pageInterceptors) {
                if (interceptor.interruptActionExecuteIfNeedInterrupt(context, datas)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean interruptConfigHandlerIfNeed(IConfigHandler configHandler, Context config, Fragment fragment,
                                                Object data, Map<String, Object> params) {
        // Goes through the delegate registered under BaseApplication.class rather than this one,
        // so it throws if that delegate was never initialized. The interceptors receive the
        // handler, the data and the raw params, which may be null.
        if (BaseApplication.getInstance().interruptActionExecuteIfNeedInterrupt(config, configHandler, data, params)) {
            return true;
        }
        // Only the handler sees an empty map in place of null params; its own result is returned
        // when no interceptor stopped it.
        return configHandler.handleConfigItem(config, fragment, data, params != null ? params : Collections.<String, Object>emptyMap());
    }
    ///endregion


    ///region BroadCast`Receiver
    public void registerWifiBroadcast() {
        try {
            // The receiver is created once and reused, so registering after an unregister attaches
            // the same object again.
            if (wifiReceiver == null) {
                wifiReceiver = new WifiBroadcastReceiver();
            }
            IntentFilter filter = new IntentFilter();
            // Listens for the platform's Wi-Fi state and network state broadcasts alongside
            // general connectivity changes.
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getApplication().registerReceiver(wifiReceiver, filter);
        } catch (Exception e) {
        }
    }

    public void unregisterWifiBroadcast() {
        // The receiver reference is kept after unregistering, ready for the next
        // registerWifiBroadcast.
        if (wifiReceiver != null) {
            try {
                getApplication().unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
            }
        }
    }
    ///endregion


    ///region activity lifecycle
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Null callbacks are ignored rather than passed to the platform.
        if (callbacks != null) {
            getApplication().registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unregisterActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        if (callbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * These forward to static state in BaseActivityLifecycleCallbacks, so they behave the same
     * whichever delegate instance is used.
     */
    public void registerNextPageActionRunnable(ActionRunnable<Activity> runnable) {
        BaseActivityLifecycleCallbacks.registerNextPageActionRunnable(runnable);
    }

    public void blockNextActionRunnable(ActionRunnable<Activity> runnable) {
        BaseActivityLifecycleCallbacks.blockNextAction(runnable);
    }

    public void continueNextActionRunnable() {
        BaseActivityLifecycleCallbacks.continueNextAction();
    }

    public void removeAllActivityExcept(Class<? extends Activity> targetActivity) {
        BaseActivityLifecycleCallbacks.removeAllActivityExcept(targetActivity);
    }

    public boolean isNoneActivity() {
        return BaseActivityLifecycleCallbacks.isNoneActivity();
    }

    public Activity getCurrentActivity() {
        return BaseActivityLifecycleCallbacks.getCurrentActivity();
    }

    @Nullable
    public Activity getFirstActivity() {
        return BaseActivityLifecycleCallbacks.getFirstActivity();
    }

    public List<Activity> getAllActivitys() {
        return BaseActivityLifecycleCallbacks.getAllActivitys();
    }
    ///endregion

    @MainThread
    private void showAlertDialogInMainThread(String title, String summary, DialogInterface.OnClickListener buttonClickListener) {
        // The top activity decides where a dialog may appear; this must run on the main thread.
        Activity topActivity = getCurrentActivity();
        if (sUniqueAlertDialog != null) {
            Context context = sUniqueAlertDialog.getContext();
            if (context instanceof Activity) {
                Activity mainActivity = (Activity) context;
                // The kept dialog is dropped when its activity is destroyed or finishing, or when
                // a different activity is on top. With no known top activity, an owner that is
                // still alive keeps its dialog.
                if (mainActivity.isDestroyed() || mainActivity.isFinishing()
                        ||
                        (mainActivity != topActivity && topActivity != null)  //只在当前栈顶显示当前弹框
                ) {
                    sUniqueAlertDialog.dismiss();
                    sUniqueAlertDialog = null;
                }
            }
        }
        // A new dialog needs a top activity; with none, nothing is built or shown.
        if (sUniqueAlertDialog == null) {
            if (topActivity != null) {
                // One click listener is shared by every dialog built here; only its target changes
                // per call.
                if (sUniqueAlertClickListener == null) {
                    sUniqueAlertClickListener = new AlertDialogClickListener();
                }
                sUniqueAlertDialog = new AlertDialog.Builder(topActivity)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (dialog instanceof Dialog) {
                                    ((Dialog) dialog).setOnDismissListener(null);
                                }
                                // Clearing the static field on dismiss makes the next call build a
                                // fresh dialog.
                                sUniqueAlertDialog = null;
                            }
                        })
                        .setTitle(title)
                        .setMessage(summary)
                        .setPositiveButton("我知道了", sUniqueAlertClickListener)
                        .setCancelable(true)
                        .create();
            }
        } else if (sUniqueAlertDialog.isShowing()) {
            // A dialog already on screen is reused, with only its title and text swapped. If that
            // update throws, the dialog is dropped and the method calls itself again, which then
            // takes the build path because the field is null.
            try {
                sUniqueAlertDialog.setTitle(title);
                sUniqueAlertDialog.setMessage(summary);
            } catch (Exception e) {
                LogUtil.e("dialog show exception", e.getMessage());
                sUniqueAlertDialog.dismiss();
                sUniqueAlertDialog = null;

                showAlertDialogInMainThread(title, summary, buttonClickListener);
            }
        }
        if (sUniqueAlertDialog != null) {
            // The latest caller's listener replaces any earlier one, so only the most recent
            // call's listener can fire on the next click.
            sUniqueAlertClickListener.setTargetListener(buttonClickListener);
            // Touches outside do not close it, while back still can because the builder made it
            // cancelable.
            sUniqueAlertDialog.setCanceledOnTouchOutside(false);
            sUniqueAlertDialog.show();
        }

    }

    /**
     * Wraps the caller's listener so one instance can serve every dialog. The target is cleared
     * after each click, so a given listener fires at most once.
     */
    private static class AlertDialogClickListener implements DialogInterface.OnClickListener {
        private DialogInterface.OnClickListener targetListener;

        void setTargetListener(DialogInterface.OnClickListener targetListener) {
            this.targetListener = targetListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (targetListener != null) {
                targetListener.onClick(dialog, which);
            }
            targetListener = null;
        }
    }
}

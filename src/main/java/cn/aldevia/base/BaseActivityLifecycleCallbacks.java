/*
 * Tracks live activities in creation order and hands queued callbacks to the next activity that is
 * created. registerCallback registers one shared instance with the Application, and until then
 * registerNextPageActionRunnable ignores its argument. Pending runnables wait in sActionRunnable
 * until onActivityCreated moves them into a list keyed by that activity's class name. They run
 * when the activity resumes. blockNextAction can pause delivery partway through a list, and
 * continueNextAction resumes it on the most recent activity.
 */
package cn.aldevia.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.aldevia.base.interfaces.ActionRunnable;
import cn.aldevia.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once by registerCallback; because that method is synchronized, two concurrent calls
     * cannot register the callbacks twice.
     */
    static BaseActivityLifecycleCallbacks sInstance = null;

    /**
     * Ordered oldest first, so index 0 is the earliest live activity and the last index is the
     * newest. Every access that is synchronized locks on this list.
     */
    static final ArrayList<Activity> sActivities = new ArrayList<>();
    // runnables waiting to be attached to the next created activity
    static final List<ActionRunnable<Activity>> sActionRunnable = new ArrayList<>();
    /**
     * While this is non-null, doActivityActionRunnable returns at once, so queued runnables wait
     * until continueNextAction clears it.
     */
    static ActionRunnable<Activity> sCurrentActionRunable = null;

    static synchronized void registerCallback( BaseApp baseApp) {
        if (sInstance == null) {
            sInstance = new BaseActivityLifecycleCallbacks();
            baseApp.getApplication().registerActivityLifecycleCallbacks(sInstance);
        }
    }

    /**
     * Runnables are queued only after registerCallback has run; any passed before that are dropped
     * and never run.
     */
    static void registerNextPageActionRunnable(ActionRunnable<Activity> runnable) {
        if (sInstance != null) {
            synchronized (sActionRunnable) {
                sActionRunnable.add(runnable);
            }
        }
    }

    /**
     * Iterates over a snapshot, so the recorded list can change while activities finish. Classes
     * are compared exactly, so subclasses of clazz are finished as well.
     */
    static void removeAllActivityExcept(Class<? extends Activity> clazz) {
        try {
            List<Activity> list;
            synchronized (sActivities) {
                list = new ArrayList<>(sActivities);
            }
            for (Activity activity : list) {
                if (activity != null && activity.getClass() != clazz && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {

        }
    }

  /**
   * @return true when no activity is currently recorded
   */
    static boolean isNoneActivity() {
        return sActivities.isEmpty();
    }

    static Activity getCurrentActivity() {
        synchronized (sActivities) {
            if (!sActivities.isEmpty()) {
                return sActivities.get(sActivities.size() - 1);
            } else {
                return null;
            }
        }
    }
    static Activity getFirstActivity(){
        synchronized(sActivities){
            if(!sActivities.isEmpty()){
                return sActivities.get(0);
            } else {
                return null;
            }
        }
    }
    static List<Activity> getAllActivitys() {
        synchronized (sActivities) {
            return new ArrayList<>(sActivities);
        }
    }

  /**
   * Holds back the pending action runnables until {@link #continueNextAction()} is called.
   * @param runable
   */
    static void blockNextAction(ActionRunnable<Activity> runable) {
        sCurrentActionRunable = runable;
    }

    /**
     * Does nothing unless a block is set. After clearing it, this runs whatever is still queued
     * under the class name of the newest activity, which need not be the activity whose list was
     * blocked.
     */
    static void continueNextAction() {
        if (sCurrentActionRunable != null) {
            sCurrentActionRunable = null;
            Activity activity = getCurrentActivity();
            if (activity != null) {
                sInstance.doActivityActionRunnable(activity);
            }
        }
    }

    /**
     * The activity is recorded before runnables are attached, so it is already the current
     * activity when its list is filled.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (sActivities) {
            sActivities.add(activity);
        }
        checkActivityActionRunnable(activity);
    }

    @Override public void onActivityStarted(Activity activity) {

    }

    /**
     * Runs on every resume, so a list left over after a block is drained the next time an activity
     * of that class resumes.
     */
    @Override public void onActivityResumed(Activity activity) {
        doActivityActionRunnable(activity);
    }

    @Override public void onActivityPaused(Activity activity) {

    }

    @Override public void onActivityStopped(Activity activity) {

    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {
        synchronized (sActivities) {
            sActivities.remove(activity);
        }
        releaseActivityActionRunnable(activity);
    }

    /**
     * Queued runnables keyed by activity class name and created lazily on first use. Because the
     * key is the class name, two instances of one activity class share a single list.
     */
    private Map<String, List<ActionRunnable<Activity>>> activityRunnable;

    /**
     * Example: two runnables are registered and then an activity of class A is created. Both move
     * into A's list and the pending queue is emptied, so an activity created later gets neither of
     * them.
     */
    private void checkActivityActionRunnable(Activity activity) {
        synchronized (sActionRunnable) {
            if (sActionRunnable.size() > 0) {
                String clazzName = activity.getClass().getName();
                if (activityRunnable == null) {
                    activityRunnable = new HashMap<>();
                }

                List<ActionRunnable<Activity>> list = activityRunnable.get(clazzName);
                if (list == null) {
                    list = new ArrayList<>();
                    activityRunnable.put(clazzName, list);
                }

                list.addAll(sActionRunnable);
                sActionRunnable.clear();
                LogUtil.d("base application attach action runnable 2 activity->" + clazzName);
            }
        }
    }

    /**
     * Each runnable is removed right after it runs, so none runs twice. If a runnable passes
     * itself to blockNextAction, the loop stops after it and the rest stay queued. Once the list
     * is empty, its key is removed.
     */
    private void doActivityActionRunnable(Activity activity) {

        String clazzName = activity.getClass().getName();
        if(sCurrentActionRunable != null){
            return;
        }
        if (activityRunnable != null && activityRunnable.size() > 0) {
            List<ActionRunnable<Activity>> list = activityRunnable.get(clazzName);
            if (list != null && list.size() > 0) {
                Iterator<ActionRunnable<Activity>> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ActionRunnable<Activity> runnable = iterator.next();
                    runnable.run(activity);
                    iterator.remove();
                    if(runnable == sCurrentActionRunable){
                        break;
                    }
                }
                if (list.size() <= 0) {
                    activityRunnable.remove(clazzName);
                    LogUtil.d("base application detach action runnable from activity->" + clazzName);
                }
            }
        }
    }

    /**
     * Drops anything still queued under the destroyed activity's class name. The error log is
     * written whenever the map has any entry, even when none belonged to this name.
     */
    private void releaseActivityActionRunnable(Activity activity) {
        String clazzName = activity.getClass().getName();
        if (activityRunnable != null && activityRunnable.size() > 0) {
            activityRunnable.remove(clazzName);
            LogUtil.e("this's should not happened. base application remove action runnable from activity->" + clazzName);
        }
    }


}

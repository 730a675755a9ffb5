/*
 * Holds one process-wide agent that owns a preference helper and a user manager built over it.
 * init creates the agent only on its first call, guarded by an atomic flag, so later calls with
 * other contexts are ignored. getInstance throws IllegalStateException until init has run.
 */
package cn.aldevia.base;

import android.content.Context;

import cn.aldevia.base.helper.SpHelper;
import cn.aldevia.base.manager.UserManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class XLinkAgent {

    private static XLinkAgent sInstance;

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private final UserManager mUserManager;

    private final SpHelper mPreferenceHelper;

    private XLinkAgent(SpHelper preferenceHelper) {
        mPreferenceHelper = preferenceHelper;
        // The user manager receives the same helper object that getPreferenceHelper returns, so
        // both work on one preference store.
        mUserManager = new UserManager(mPreferenceHelper);
    }

    public static void init(Context context) {
        if (initialized.compareAndSet(false, true)) {
            sInstance = new XLinkAgent(new SpHelper(context));
        }
    }

    public static XLinkAgent getInstance() {
        if (!initialized.get()) {
            throw new IllegalStateException("XLinkAgent has not initialized yet, call init first.");
        }
        return sInstance;
    }

    public UserManager getUserManager() {
        return mUserManager;
    }

    public SpHelper getPreferenceHelper() {
        return mPreferenceHelper;
    }
}

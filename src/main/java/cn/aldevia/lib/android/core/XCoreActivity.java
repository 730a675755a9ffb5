/*
 * Base activity that links screens to the routing layer: it reads the enter-animation type and the
 * title that XRouter put into the launching intent, and reverses that animation when the screen is
 * finished by back press. The app context is looked up through ARouter on each call, and the
 * event-bus helpers go through that lookup. A subclass that overrides needAppContextStart to
 * return true has the process restarted whenever the app context reports that it has not started.
 */
package cn.aldevia.lib.android.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import cn.aldevia.lib.android.component.activity.XActivity;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.lib.android.core.service.EventBusService;
import cn.aldevia.lib.android.foundation.XErrorMsgHelper;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.RxResult;

public class XCoreActivity<T extends AbsAppContext> extends XActivity {

    private int mEnterAnimType;
    private String mCustomTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs right after super.onCreate, so a screen restored into a fresh process
        // that never started the app context is restarted instead of drawn.
        if (needAppContextStart() && !this.getAppContext().isStarted()) {
            restartApp();
        }
        // Both values come from the intent extras; with no animation extra the type is -1, and
        // with no title extra the title is null.
        mEnterAnimType = XRouter.getAnimationType(this);
        mCustomTitle = XRouter.getTitle(this);
    }

    protected String defaultTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void onActivityFinishByBackPress() {
        finishActivityWithReverseAnim();
    }

    /**
     * Each case plays the reverse of the enter animation: a screen that came in from the right
     * leaves to the right. The types -1 (no extra) and ENTER_ANIM_TYPE_SHARED_ELEMENT fall to a
     * plain finish().
     */
    protected void finishActivityWithReverseAnim() {
        switch (mEnterAnimType) {
            case XRouter.ENTER_ANIM_TYPE_RI_LO:
                finishActivityLIRO();
                break;
            case XRouter.ENTER_ANIM_TYPE_LI_RO:
                finishActivityRILO();
                break;
            case XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                finishWithAnim(R.anim.animation_none, R.anim.slide_bottom_out);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Nothing is cached, so each call makes a new ARouter lookup. The cast to T is unchecked, so a
     * mismatched provider fails with ClassCastException where the caller uses the result.
     */
    public T getAppContext() {
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        if (appContext == null) {
            throw new IllegalStateException("No Available AppContext Provider…");
        }
        return (T) appContext;
    }

    public EventBusService getEventBusService() {
        return getAppContext().getEventBusService();
    }

    public void register(Object obj) {
        getEventBusService().register(obj);
    }

    public void unregister(Object obj) {
        getEventBusService().unregister(obj);
    }

    protected boolean needAppContextStart() {
        return false;
    }

    /**
     * Results that child fragments send through XCoreFragment.setResult arrive here and go to the
     * usual onActivityResult, tagged with the fragment's own request code.
     */
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The relaunch task is started only when the package has a launcher intent; the process is
     * killed in either case.
     */
    protected void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent = Intent.makeRestartActivityTask(intent.getComponent());
            startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }

    public void toastError(RxResult result) {
        // -1003: 本地取消，不提示
        if (result.getError() == -1003) {
            return;
        }
        XToast.toast(getApplicationContext(), XErrorMsgHelper.getErrorMsg(getApplicationContext(), result.getError(), result.getSubError()));
    }
}

/*
 * Splash screen that waits for the app context to start, then opens the guide on first launch when
 * guide images exist, and otherwise hands over to enterApp. A failed start just closes the screen.
 */
package cn.aldevia.application.splash.view;

import cn.aldevia.application.AbsShellApplication;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.lib.android.rx.XSchedulers;

import java.util.List;

/**
 * 闪屏
 */

public class SplashActivity extends AbsEntranceActivity {

    @Override
    protected int getLayoutId() {
        return AbsShellApplication.getInstance().getAdapter().getResourceId("LAYOUT_ACTIVITY_SPLASH");
    }

    @Override
    public void initView() {
        // If another activity already roots this task, this copy closes without running the start
        // flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        startApp();
    }

    @Override
    protected boolean needAppContextStart() {
        return false;
    }

    private void startApp() {
        getAppContext().start()
        .with(this)
        .observeOn(XSchedulers.main())
        .success(result -> autoLogin())
        .fail(result -> finish())
        .subscribe();
    }

    private void autoLogin() {
        boolean isFirstLaunch = !SharedPreferencesUtil.queryBooleanValue("KEY_IS_APP_NEVER_USED");
        List<Integer> guideImageList = AbsShellApplication.getInstance().getAdapter().getGuideImages();

        // Both conditions are required: with no guide images configured, even a first launch goes
        // straight to enterApp.
        if (isFirstLaunch && !CommonUtil.isCollectionEmpty(guideImageList)) {
            startActivity(GuideActivity.buildIntent(this));
            finish();
        } else {
            enterApp();
        }
    }

    @Override
    protected void onActivityFinishByBackPress() {
        // do nothing
    }
}

/*
 * Base activity that installs a lifecycle observer and a DialogHelper on creation, and runs back
 * presses through a fixed chain whose first stop is the fragment most recently reported visible.
 * XFragment registers itself through setCurrentFragment when it becomes visible, so back presses
 * reach that fragment before the activity. Because onBackPressed is final, subclasses change back
 * handling only through the three protected hooks at the end. The start and finish helpers pair
 * each launch or close with a slide transition.
 */
package cn.aldevia.lib.android.component.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cn.aldevia.lib.android.component.R;
import cn.aldevia.lib.android.component.fragment.XFragment;
import cn.aldevia.lib.android.component.helper.DialogHelper;
import cn.aldevia.lib.android.component.lifecycle.ActivityLifecycleObserver;

/**
 * 基类Activity
 */
public class XActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate, so getDialogHelper and setDialogFactory must not be used before
     * onCreate has run.
     */
    private DialogHelper mDialogHelper;
    /**
     * Set when an XFragment reports itself visible, or by direct calls to setCurrentFragment; it
     * is asked first on every back press.
     */
    private XFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加生命周期的回调
        getLifecycle().addObserver(new ActivityLifecycleObserver(this.getClass().getSimpleName()));
        mDialogHelper = new DialogHelper(this);
    }

    public DialogHelper getDialogHelper() {
        return mDialogHelper;
    }

    protected void setDialogFactory(DialogHelper.DialogFactory factory) {
        mDialogHelper.setDialogFactory(factory);
    }

    public void setCurrentFragment(XFragment currentFragment) {
        this.mCurrentFragment = currentFragment;
    }

    public XFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Order: current fragment, then the handlerBackPressed hook, then the fragment back stack,
     * then finishing the activity; the first step that consumes the press ends the chain.
     */
    @Override
    public final void onBackPressed() {
        if (getCurrentFragment() != null && getCurrentFragment().onBackPressed()) {
            return;
        }

        if (handlerBackPressed()) {
            return;
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // isStateSaved is true after onSaveInstanceState, when popBackStackImmediate would throw
        // IllegalStateException, so the pop below is guarded by this flag.
        boolean shouldSkipOnBackPressed = fragmentManager.isStateSaved();
        // On API 25 and below a press after state saving is dropped; on newer versions the code
        // skips the pop and goes on to the finish step.
        if (shouldSkipOnBackPressed && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // State already saved on older platforms: ignore the back press
            return;
        }

        // The flag is reused to mean "the back stack consumed the press": it is false whenever
        // state is saved, e.g. saved state on API 28 gives false here, so the activity may still
        // finish.
        shouldSkipOnBackPressed = !shouldSkipOnBackPressed && fragmentManager.popBackStackImmediate();
        if (!shouldSkipOnBackPressed) {
            // super.onBackPressed finishes the activity, and the follow-up hook runs only when the
            // subclass allowed that finish.
            if (activityShouldFinishedByBackPress()) {
                super.onBackPressed();
                onActivityFinishByBackPress();
            }
        }
    }

    /**
     * 打开新Activity 进入(RIGHT_IN )
     *
     * @param intent
     */
    public void startActivityRILO(Intent intent) {
        startActivityWithAnim(intent, R.anim.transition_right_in, R.anim.transition_left_out);
    }

    /**
     * 打开新Activity 进入(LEFT_IN )
     *
     * @param intent
     */
    public void startActivityLIRO(Intent intent) {
        startActivityWithAnim(intent, R.anim.transition_left_in, R.anim.transition_right_out);
    }

    /**
     * 打开新Activity 进入(LEFT_IN )
     *
     * @param intent
     * @param requestCode
     */
    public void startActivityForResultLIRO(Intent intent, int requestCode) {
        startActivityWithAnim(intent, requestCode, R.anim.transition_left_in, R.anim.transition_right_out);
    }

    public void startActivityForResultRILO(Intent intent, int requestCode) {
        startActivityWithAnim(intent, requestCode, R.anim.transition_right_in, R.anim.transition_left_out);
    }
    /**
     * 打开新Activity 动画
     *
     * @param intent
     * @param inAnim
     * @param outAnim
     */
    public void startActivityWithAnim(Intent intent, int inAnim, int outAnim) {
        startActivity(intent);
        // overridePendingTransition is called right after startActivity so the given animations
        // apply to this switch.
        overridePendingTransition(inAnim, outAnim);
    }

    /**
     * 打开新Activity 动画
     *
     * @param intent
     * @param requestCode
     * @param inAnim
     * @param outAnim
     */
    public void startActivityWithAnim(Intent intent, int requestCode, int inAnim, int outAnim) {
        startActivityForResult(intent, requestCode);
        // Same pairing as the three-argument form, but the launch expects a result under
        // requestCode.
        overridePendingTransition(inAnim, outAnim);
    }

    /**
     * 关闭Activity 动画
     * enter a:左进 b:右出
     * exit a:左出 b:右进
     */
    public void finishActivityLIRO() {
        finishWithAnim(R.anim.transition_left_popin, R.anim.transition_right_popout);
    }
    public void finishActivityRILO() {
        finishWithAnim(R.anim.transition_right_popin, R.anim.transition_left_popout);
    }

    public void finishWithAnim(int inAnim, int outAnim) {
        finish();
        // Called right after finish so the given animations apply to this close.
        overridePendingTransition(inAnim, outAnim);
    }

    /**
     * 返回键事件（由子类重写）
     * 返回false时按返回键不会关闭Activity
     */
    protected boolean activityShouldFinishedByBackPress() {
        // Returning false makes a back press that nothing else consumed do nothing at all.
        return true;
    }

    /**
     * 当Activity因返回键被关闭后，将会调用这个方法
     */
    protected void onActivityFinishByBackPress() {
    }

    /**
     * 当活动首先处理onBackPressed事件时，它将返回true。
     */
    protected boolean handlerBackPressed() {
        // Return true to consume the press before the fragment back stack is popped; it still runs
        // after the current fragment's onBackPressed.
        return false;
    }
}

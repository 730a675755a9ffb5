/*
 * Hosts MemberFragment for one home. buildIntent puts the home id under HOME_ID, and
 * createFragment reads it back from the launching intent. There is no presenter of its own; the
 * fragment does the work.
 */
package cn.aldevia.smarthome_v2_android.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.ui.member.fragment.MemberFragment;

public class MemberActivity extends BaseFragmentActivity {

    public static final String HOME_ID = "homeId";

    public MemberActivity() {
    }

    /**
     * Starts the screen for a result but adds no HOME_ID extra, so getStringExtra in
     * createFragment yields null for this path.
     */
    public static void startMemberActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MemberActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    public static Intent buildIntent(Context activity, String homeId) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra(HOME_ID, homeId);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The activity has no presenter; all member logic lives in the fragment.
        return null;
    }

    @Override
    protected Fragment createFragment() {
        // A missing HOME_ID extra is not caught here, because getStringExtra then returns null and
        // the fragment still gets created.
        if(getIntent() != null)
        return MemberFragment.newInstance(getIntent().getStringExtra(HOME_ID));
        else {
            throw new RuntimeException(getClass().getSimpleName()+" requests homeId and userId!");
        }
    }
}

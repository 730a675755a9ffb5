/*
 * Host activity for BandListFragment, passing the project id from the CURRENT_PROJECT_ID extra.
 * createFragment throws only when there is no intent at all. A missing extra is not checked and
 * reaches the fragment as null. There is no presenter.
 */
package cn.aldevia.service.band.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;

/**
 * 手环管家.
 */

public class BandServiceActivity extends BaseFragmentActivity {

    /**
     * Extra key read in createFragment; buildIntent is the way the key gets set.
     */
    public static final String CURRENT_PROJECT_ID = "CURRENT_PROJECT_ID";

    public static Intent buildIntent(Context context, String projectId) {
        Intent intent = new Intent();
        intent.putExtra(CURRENT_PROJECT_ID, projectId);
        intent.setClass(context, BandServiceActivity.class);
        return intent;
    }

    private Fragment mCurrentFragment;

    @Override
    protected Fragment createFragment() {
        if (getIntent() == null) {
            throw new RuntimeException(this.getClass().getSimpleName() + " request currentProjectId!");
        }
        mCurrentFragment = BandListFragment.newInstance(getIntent().getStringExtra(CURRENT_PROJECT_ID));
        return mCurrentFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}

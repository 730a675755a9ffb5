/*
 * Hosts one of two selection fragments, chosen by a string extra. The static builders put the
 * simple class name of the target fragment into KEY_FRAGMENT_TYPE together with that fragment's
 * arguments. createFragment reads the name back and builds the matching fragment.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;

public class SelectHouseActivity extends BaseFragmentActivity {

    public static final String KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE";
    public static final String KEY_NAVIGATE_SELECT_HOUSE = "KEY_NAVIGATE_SELECT_HOUSE";
    public static final String KEY_PROJECT_ID = "KEY_PROJECT_ID";
    public static final String KEY_PROJECT_NAME = "KEY_PROJECT_NAME";
    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        Fragment fragment = null;
        String fragmentType = intent.getStringExtra(KEY_FRAGMENT_TYPE);
        // The type is matched against getSimpleName, the same value the builders write. A missing
        // or unknown type leaves fragment null, and that null is what gets returned.
        if (SelectProjectFragment.class.getSimpleName().equals(fragmentType)) {
            // The navigate flag defaults to false when the extra is absent.
            fragment = SelectProjectFragment.newInstance(intent.getBooleanExtra(KEY_NAVIGATE_SELECT_HOUSE, false));
        } else  if (SelectFinalHouseFragment.class.getSimpleName().equals(fragmentType)) {
            // Missing id or name extras reach the fragment as null.
            fragment = SelectFinalHouseFragment.newInstance(intent.getStringExtra(KEY_PROJECT_ID), intent.getStringExtra(KEY_PROJECT_NAME));
        }



        return fragment;
    }

  /**
     * 选择项目
     */
    public static Intent buildSelectProjectIntent(Context context, boolean navigateSelectHouse) {
        Intent intent = new Intent(context, SelectHouseActivity.class);
        // Only this type value sends createFragment down the project-list branch. It must stay in
        // step with the comparison there.
        intent.putExtra(KEY_FRAGMENT_TYPE, SelectProjectFragment.class.getSimpleName());
        intent.putExtra(KEY_NAVIGATE_SELECT_HOUSE, navigateSelectHouse);
        return intent;
    }

    /**
     * 选择房屋
     */
    public static Intent buildSelectHouseIntent(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, SelectHouseActivity.class);
        intent.putExtra(KEY_FRAGMENT_TYPE, SelectFinalHouseFragment.class.getSimpleName());
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_PROJECT_NAME, projectName);
        return intent;
    }



    @Override
    protected BasePresenter createPresenter() {
        // There is no activity-level presenter; SelectProjectFragment creates its own.
        return null;
    }

}

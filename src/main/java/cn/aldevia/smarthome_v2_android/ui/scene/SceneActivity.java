/*
 * Routes to an AutoSceneFragment for an automatic or a manual scene. The choice comes from the
 * type extra, and the fragment also gets the scene id extra.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.AutoSceneFragment;

public class SceneActivity extends BaseFragmentActivity {
    private static final String TAG = "AutoSceneActivity";
    public static final String TYPE_FRAGMENT = "type";
    public static final int TYPE_AUTO = 1;
    public static final int TYPE_MANUAL=2;
    /**
     * The scene id goes under a literal key that createFragment reads with the same literal, so
     * both must change together.
     */
    public static Intent buildIntent(Activity activity, int type, String sceneId) {
        Intent intent = new Intent(activity, SceneActivity.class);
        intent.putExtra("KEY_SCENE_ID",sceneId);
        intent.putExtra(TYPE_FRAGMENT, type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        if(getIntent()==null){
            return null;
        }
        Fragment fragment = null;

        String sceneId = getIntent().getStringExtra("KEY_SCENE_ID");
        // A missing type reads as -1 and matches neither case, so createFragment returns null, as
        // it also does when there is no intent.
        int type = getIntent().getIntExtra(TYPE_FRAGMENT,-1);
        switch (type) {
            case TYPE_AUTO:
                fragment = AutoSceneFragment.newInstance(TYPE_AUTO,sceneId);
                break;
            case TYPE_MANUAL:
                fragment =  AutoSceneFragment.newInstance(TYPE_MANUAL,sceneId);
                break;
        }

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}

/*
 * Hosts a TimerFragment that picks an SHSceneTime, starting from the type and optional initial
 * time in the intent. The activity finishes when a time is chosen or the pick is cancelled. Back
 * presses while the TimerFragment is showing go to the fragment instead of the default handling.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.TimerFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;

public class TimerActivity extends BaseFragmentActivity {
    public static final String INIT_SCENE_TIME = "sceneTime";
    public static final String TYPE = "type";

    /**
     * The scene time travels as a Serializable extra under INIT_SCENE_TIME.
     */
    public static Intent buildIntent(Context context, int type, SHSceneTime sceneTime) {
        Intent intent = new Intent(context, TimerActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(INIT_SCENE_TIME, sceneTime);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        TimerFragment fragment;
        if (getIntent() == null) {
            fragment = TimerFragment.getInstance(1, null);
        } else {
            // A missing type extra falls back to 1, the same type used when there is no intent. A
            // missing time reads as null.
            int type = getIntent().getIntExtra(TYPE, 1);
            SHSceneTime time = (SHSceneTime) getIntent().getSerializableExtra(INIT_SCENE_TIME);
            fragment = TimerFragment.getInstance(type, time);
        }
        fragment.setOnTimeSelectListener(new TimerFragment.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(SHSceneTime sceneTime) {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        return fragment;
    }

    @Override
    protected boolean handlerBackPressed() {
        // Returns true after delegating, marking the back press as handled here; any other
        // fragment falls through to the base handling.
        if (getCurrentFragment() instanceof TimerFragment) {
            ((TimerFragment) getCurrentFragment()).onBackPressed();
            return true;
        } else {
            return super.handlerBackPressed();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}

/*
 * Hosts a WeatherFragment seeded with the WeatherState from the intent and finishes when a state
 * is selected. Back presses go to an EnvironmentFragment or MeteorologyFragment when one is the
 * current fragment, and otherwise to the base handling.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.EnvironmentFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.MeteorologyFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.WeatherFragment;

public class WeatherActivity extends BaseFragmentActivity {
    /**
     * Stays null when there is no intent or no extra, and is then passed to
     * WeatherFragment.newInstance as null.
     */
    private WeatherState mWeatherState;

    public static Intent buildIntent(Context context, WeatherState state) {
        Intent intent = new Intent(context, WeatherActivity.class);
        // createFragment reads this same literal key, so the two must match.
        intent.putExtra("weatherState", state);
        return intent;
    }

    @Override
    protected Fragment createFragment() {

        if (getIntent() != null) {
            mWeatherState = (WeatherState) getIntent().getSerializableExtra("weatherState");
        }
        WeatherFragment fragment = WeatherFragment.newInstance(mWeatherState);
        fragment.setOnWeatherStateSelectListener(new WeatherFragment.OnWeatherStateSelectListener() {
            @Override
            public void onWeatherStateSelect(WeatherState weatherState) {
                finish();
            }
        });
        return fragment;
    }

    @Override
    protected boolean handlerBackPressed() {
        // Each matching branch delegates to the fragment and returns true, so the press counts as
        // handled and the base handling is skipped.
        if (getCurrentFragment() instanceof EnvironmentFragment) {
            ((EnvironmentFragment) getCurrentFragment()).onBackPressed();
            return true;
        } else if (getCurrentFragment() instanceof MeteorologyFragment) {
            ((MeteorologyFragment) getCurrentFragment()).onBackPressed();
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

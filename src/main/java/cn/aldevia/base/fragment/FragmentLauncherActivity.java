/*
 * Hosts any Fragment instance inside one generic activity by parking the instance in a static map
 * and passing only its key through the Intent. buildIntent stores the fragment and returns the
 * Intent. When the activity starts, onCreate applies the fit-system-window choice before calling
 * super, and createFragment takes the fragment back out of the map by its key. The handoff only
 * works inside the same process, because the map lives in memory.
 */
package cn.aldevia.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FragmentLauncherActivity extends BaseFragmentActivity {
    private static final String KEY_UNION_ID = "KEY_UNION_ID";

    private static final String KEY_FIT_SYSTEM = "KEY_FIT_SYSTEM";
    static Map<String, Fragment> sFragmentHolder = new HashMap<>();
    static Random sRandom = new Random();

    public static Intent buildIntent(Context context, Fragment fragment) {
        return buildIntent(context, fragment, null);
    }

    public static Intent buildIntent(Context context, Fragment fragment, Boolean fitSystemWindow) {
        // The key joins a random double with the fragment's hash code, e.g. "0.4213" followed by
        // 12345678. Two fragments, or the same fragment sent twice, therefore get separate
        // entries.
        String unionId = String.valueOf(sRandom.nextDouble()) + fragment.hashCode();
        sFragmentHolder.put(unionId, fragment);
        Intent intent = new Intent(context, FragmentLauncherActivity.class);
        intent.putExtra(KEY_UNION_ID, unionId);
        // Stores "true", "false" or "null"; "null" keeps the base class default.
        String value = String.valueOf(fitSystemWindow);
        intent.putExtra(KEY_FIT_SYSTEM, value);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isIntentValid()) {
            String fitSystem = getIntent().getStringExtra(KEY_FIT_SYSTEM);
            // A missing extra is not equal to "null", and Boolean.valueOf(null) is false, so a
            // missing extra disables the setting instead of keeping the default.
            if (!TextUtils.equals(fitSystem, "null")) {
                Boolean fitSystemBoolean = Boolean.valueOf(fitSystem);
                setFitSystemWindowEnable(fitSystemBoolean);
            }
        }
        // Runs after the flag is set, so the value is already in place when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        if (isIntentValid()) {
            String unionId = getIntent().getStringExtra(KEY_UNION_ID);
            // remove hands the fragment over only once. A second call for the same key, or a
            // recreated activity in a new process, gets null.
            return sFragmentHolder.remove(unionId);
        }
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Supplies no presenter for this activity.
        return null;
    }
}

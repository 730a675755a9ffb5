/*
 * Single host activity that picks one of five band fragments from the KEY_TYPE extra. Each static
 * builder sets KEY_TYPE plus the extras its fragment needs. createFragment reads every extra
 * whatever the type and passes only the relevant ones on. The chosen fragment is kept in
 * targetFragment so that activity results can be forwarded to it; the activity has no presenter of
 * its own.
 */
package cn.aldevia.service.band.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;

public class BandActivity extends BaseFragmentActivity {
    /**
     * Values for the KEY_TYPE extra; createFragment maps each one to exactly one fragment class.
     */
    public static final int TYPE_ALARM = 1; // 警报
    public static final int TYPE_MONITOR = 2; // 检测
    public static final int TYPE_LIST_SETTING = 3; // 手环列表-设置
    public static final int TYPE_SETTING = 4; // 手环设置
    public static final int TYPE_RENAME = 5; // 重命名

    public static Intent buildAlarmIntent(Context context) {
        Intent intent = new Intent(context, BandActivity.class);
        intent.putExtra("KEY_TYPE", TYPE_ALARM);
        return intent;
    }

    /**
     * Extras for the monitor screen: a coordinate array under KEY_COORDINATE and the project id
     * under KEY_PROJECT_ID.
     */
    public static Intent buildMonitorIntent(Context context, Parcelable[] latLngs, String projectId) {
        Intent intent = new Intent(context, BandActivity.class);
        intent.putExtra("KEY_TYPE", TYPE_MONITOR);
        intent.putExtra("KEY_COORDINATE", latLngs);
        intent.putExtra("KEY_PROJECT_ID", projectId);
        return intent;
    }

    public static Intent buildListSettingIntent(Context context, String projectId) {
        Intent intent = new Intent(context, BandActivity.class);
        intent.putExtra("KEY_TYPE", TYPE_LIST_SETTING);
        intent.putExtra("KEY_PROJECT_ID", projectId);
        return intent;
    }

    /**
     * The setting and rename builders put the same KEY_IMEI and KEY_NAME extras and differ only in
     * KEY_TYPE.
     */
    public static Intent buildSettingIntent(Context context, String imei, String name) {
        Intent intent = new Intent(context, BandActivity.class);
        intent.putExtra("KEY_TYPE", TYPE_SETTING);
        intent.putExtra("KEY_IMEI", imei);
        intent.putExtra("KEY_NAME", name);
        return intent;
    }

    public static Intent buildRenameIntent(Context context, String imei, String name) {
        Intent intent = new Intent(context, BandActivity.class);
        intent.putExtra("KEY_TYPE", TYPE_RENAME);
        intent.putExtra("KEY_IMEI", imei);
        intent.putExtra("KEY_NAME", name);
        return intent;
    }

    private Fragment targetFragment;

    @Override
    protected Fragment createFragment() {
        // An intent without KEY_TYPE falls back to the alarm list. Extras absent for the chosen
        // type read as null and are ignored by that branch.
        int type = getIntent().getIntExtra("KEY_TYPE", TYPE_ALARM);
        Parcelable[] latLngs = getIntent().getParcelableArrayExtra("KEY_COORDINATE");
        String projectId = getIntent().getStringExtra("KEY_PROJECT_ID");
        String imei = getIntent().getStringExtra("KEY_IMEI");
        String bandName = getIntent().getStringExtra("KEY_NAME");
        // A type outside 1 to 5 matches no case, so targetFragment stays null and null is
        // returned.
        switch (type) {
            case TYPE_ALARM:
                targetFragment = BandAlarmListFragment.newInstance();
                break;
            case TYPE_MONITOR:
                targetFragment = CheckMonitorFragment.newInstance(latLngs, projectId);
                break;
            case TYPE_LIST_SETTING:
                targetFragment = BandListSettingFragment.newInstance(projectId);
                break;
            case TYPE_SETTING:
                targetFragment = BandSettingFragment.newInstance(imei, bandName);
                break;
            case TYPE_RENAME:
                targetFragment =  BandSettingRenameFragment.newInstance(imei, bandName);
                break;
        }

        return targetFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the hosted fragment gets them, for example BandListSettingFragment's
        // unbind result. The null check covers the unmatched-type case.
        if (targetFragment != null) {
            targetFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The host only holds fragments, so no presenter is created.
        return null;
    }
}

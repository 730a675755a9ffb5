/*
 * Opens one service sub-page chosen by a string key carried in the launch intent. buildIntent
 * stores the key, and createFragment reads it back and maps it to one of four page fragments. The
 * screen has no presenter of its own, and activity results go to the base class first and then to
 * the Umeng share SDK.
 */
package cn.aldevia.service.subpage;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.service.subpage.elevator.ElevatorControlServiceFragment;
import cn.aldevia.service.subpage.hotline.HotlineFragment;
import cn.aldevia.service.subpage.opendoor.QrCodeOpenDoorServiceFragment;
import cn.aldevia.service.subpage.visitor.VisitorAppointFragment;

import com.umeng.socialize.UMShareAPI;

public class SubServicePageActivity extends BaseFragmentActivity {

    private static final String KEY_PAGE = "KEY_PAGE";

    /**
     * The key should be one of the four page strings that createFragment matches. The activity
     * uses no other extra.
     */
    public static Intent buildIntent(Context context, String key) {
        Intent intent = new Intent(context, SubServicePageActivity.class);
        intent.putExtra(KEY_PAGE, key);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = null;
        String key = getIntent().getStringExtra(KEY_PAGE);
        // A string switch compares by equals. Any key not listed leaves fragment null, and that
        // null is what gets returned.
        switch (key) {
            case "SERVICE_PAGE_ELEVATOR":
                fragment = ElevatorControlServiceFragment.newInstance();
                break;
            case "SERVICE_PAGE_QR_CODE_OPEN_DOOR":
                fragment = QrCodeOpenDoorServiceFragment.newInstance();
                break;
            case "SERVICE_PAGE_HOTLINE":
                fragment = HotlineFragment.newInstance();
                break;
            case "SERVICE_PAGE_VISITOR_APPOINTMENT":
                fragment = VisitorAppointFragment.newInstance();
                break;

        }

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The Umeng share SDK gets the same result after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}

/*
 * Hosts the message-center fragment and picks which message sections it shows from a bit mask
 * passed in the intent. buildIntent packs the project id, home id, title and mask. createFragment
 * unpacks them, tests each bit and hands the result to a fragment obtained from the component
 * service, falling back to an empty fragment when no service is registered.
 */
package cn.aldevia.message.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.message.IMessageCenterFragmentService;
import cn.aldevia.message.R;

public class MessageCenterActivity extends BaseFragmentActivity {

    // 消息中心显示指定的消息类型flag
    public static final int FLAG_PAGE_SOCIAL_SERVICE = 1;
    /**
     * Each page flag is a distinct bit, so any subset can be combined with OR.
     */
    public static final int FLAG_PAGE_MESSAGE_NOTIFICATION = 2;
    public static final int FLAG_PAGE_DEVICE_ALARM = 4;
    public static final int FLAG_PAGE_SCENE_LOG = 8;
    /**
     * Combines all four bits, giving 15.
     */
    public static final int FLAG_PAGE_ALL = FLAG_PAGE_SOCIAL_SERVICE | FLAG_PAGE_DEVICE_ALARM | FLAG_PAGE_SCENE_LOG | FLAG_PAGE_MESSAGE_NOTIFICATION;

    private static final String KEY_MESSAGE_CENTER_TITLE = "KEY_MESSAGE_CENTER_TITLE";
    private static final String KEY_MESSAGE_CENTER_PAGE = "KEY_MESSAGE_CENTER_PAGE";

    /**
     * Stays null when the intent is not valid and is passed to the fragment that way.
     */
    private String mHomeId;
    private String mProjectId;
    CustomerToolBar mToolbar;

    public static Intent buildIntent(Context context, String title,
                                     String projectId, String familyId, int flagPage) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("TAG_PROJECT_ID", projectId);
        intent.putExtra("TAG_HOME_ID", familyId);
        intent.putExtra(KEY_MESSAGE_CENTER_TITLE, title);
        intent.putExtra(KEY_MESSAGE_CENTER_PAGE, flagPage);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center_new;
    }

    @Override
    protected Fragment createFragment() {
        mToolbar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        // Defaults to showing every section when no valid intent supplies a mask.
        int flagPage = FLAG_PAGE_ALL;
        if (isIntentValid()) {
            flagPage = getIntent().getIntExtra(KEY_MESSAGE_CENTER_PAGE, flagPage);
            mHomeId = getIntent().getStringExtra("TAG_HOME_ID");
            mProjectId = getIntent().getStringExtra("TAG_PROJECT_ID");
            String title = getIntent().getStringExtra(KEY_MESSAGE_CENTER_TITLE);
            // A missing or empty title falls back to the generic message-center string.
            if (TextUtils.isEmpty(title)) {
                title = CommonUtil.getString(R.string.message_center);
            }
            mToolbar.setCenterText(title);
        }
        // Each section is shown when its bit is set, e.g. a mask of 6 shows message notifications
        // and device alarms only.
        boolean showSocialService = (flagPage & FLAG_PAGE_SOCIAL_SERVICE) > 0;
        boolean showDeviceAlarm = (flagPage & FLAG_PAGE_DEVICE_ALARM) > 0;
        boolean showSceneLog = (flagPage & FLAG_PAGE_SCENE_LOG) > 0;
        boolean showMessageNotification = (flagPage & FLAG_PAGE_MESSAGE_NOTIFICATION) > 0;
        IMessageCenterFragmentService service = ComponentServiceFactory.getInstance().getComponentService(IMessageCenterFragmentService.class);
        if (service != null) {
            return service.newInstance(mProjectId, mHomeId, showSocialService, showDeviceAlarm, showMessageNotification, showSceneLog);
        } else {
            // A blank fragment keeps the container filled when the message component is absent.
            return new Fragment();
        }
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own.
        return null;
    }
}

/*
 * Shows the list of message categories and opens the matching detail screen when a row is tapped.
 * It reads a project id, a home id and four visibility flags from its arguments. The presenter
 * reads them back through this view's getters and answers through setMessageTypeList or
 * showTipMsg, and both stop the pull-to-refresh spinner. An event-bus subscription, held from
 * initView to onDestroyView, lets other screens ask for one category's data to be reloaded. The
 * loaded list is kept in a field, so a rebuilt view can show it again without a new request.
 */
package cn.aldevia.message.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.events.RefreshMessageEvent;
import cn.aldevia.message.model.MessageType;
import cn.aldevia.message.presenter.MessageCenterPresenterImpl;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterFragment extends BaseFragment<MessageCenterPresenterImpl>
        implements InfoContract.MessageCenterView, SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout mRefreshMessage;
    RecyclerView mRecycler;

    private MessageCenterAdapter mAdapter;
    private List<MessageType> mMessageTypeList;
    private String mProjectId;
    private String mHomeId;
    /**
     * These flags start as true but are overwritten whenever arguments exist, and a key missing
     * from the bundle then reads as false, because that is Bundle.getBoolean's default.
     */
    private boolean mIsShownSocialService = true;
    private boolean mIsShownDeviceAlarm = true;
    private boolean mIsShownMessageNotice = true;
    private boolean mIsShownSceneLog = true;

    /**
     * Packs every setting into the argument bundle so the framework can restore it when the
     * fragment is recreated; the keys must match the ones read in initView.
     */
    public static MessageCenterFragment newInstance(String projectId, String homeId, boolean isShownSocialService,
                                                    boolean isShownDeviceAlarm, boolean isShownMessageNotice, boolean isShownSceneLog) {
        MessageCenterFragment messageCenterFragment = new MessageCenterFragment();
        Bundle args = new Bundle();
        args.putString("TAG_PROJECT_ID", projectId);
        args.putString("TAG_HOME_ID", homeId);
        args.putBoolean("TAG_IS_SHOWN_SOCIAL_SERVICE", isShownSocialService);
        args.putBoolean("TAG_IS_SHOWN_DEVICE_ALARM", isShownDeviceAlarm);
        args.putBoolean("TAG_IS_SHOWN_MESSAGE_NOTICE", isShownMessageNotice);
        args.putBoolean("TAG_IS_SHOWN_SCENE_LOG", isShownSceneLog);
        messageCenterFragment.setArguments(args);
        return messageCenterFragment;
    }

    @Override
    protected MessageCenterPresenterImpl createPresenter() {
        return new MessageCenterPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return MessageCommonUtil.getLayoutId("LAYOUT_FRAGMENT_MESSAGE_CENTER");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRefreshMessage = view.findViewById(R.id.refresh_message);
        mRecycler = view.findViewById(R.id.type_recycler);

        // Paired with the unregister in onDestroyView, so each creation of the view holds exactly
        // one registration; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            mProjectId = getArguments().getString("TAG_PROJECT_ID");
            mHomeId = getArguments().getString("TAG_HOME_ID");
            mIsShownSocialService = getArguments().getBoolean("TAG_IS_SHOWN_SOCIAL_SERVICE");
            mIsShownDeviceAlarm = getArguments().getBoolean("TAG_IS_SHOWN_DEVICE_ALARM");
            mIsShownMessageNotice = getArguments().getBoolean("TAG_IS_SHOWN_MESSAGE_NOTICE");
            mIsShownSceneLog = getArguments().getBoolean("TAG_IS_SHOWN_SCENE_LOG");
        }

        mAdapter = new MessageCenterAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(10.0F), 0));
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's type code, not its position, picks the screen; mMessageTypeList is the
                // same list handed to the adapter, so positions line up. For example, a row of
                // type 4 opens the scene log with mHomeId, while type 3 or any other unlisted code
                // falls to default and does nothing.
                int action = mMessageTypeList.get(position).getType();
                switch (action) {
                    case 0: // social service
                        startActivity(SocialServiceActivity.buildIntent(getActivity(), mProjectId));
                        break;
                    case 1: // device alarm
                        startActivity(DeviceAlarmActivity.buildIntent(getActivity()));
                        break;
                    case 2: // message notice
                        startActivity(MessageNotificationActivity.buildIntent(getActivity()));
                        break;
                    case 4: // scene log
                        startActivity(SceneLogActivity.buildIntent(getActivity(), mHomeId));
                        break;
                    default:
                        break;
                }
            }
        });

        // On the first creation the list is null, so the loading view is shown and a request is
        // sent; if the view is rebuilt while this instance survives, the cached list is shown at
        // once.
        if (mMessageTypeList == null) {
            showLoading();
            getPresenter().getMessageTypeList();
        } else {
            setMessageTypeList(mMessageTypeList);
        }
        mRefreshMessage.setOnRefreshListener(this);

    }

    @Override
    public void showTipMsg(String message) {
        // Stops the refresh spinner on failure, so a failed pull does not leave it spinning.
        mRefreshMessage.setRefreshing(false);
        super.showTipMsg(message);
    }

    @Override
    public void setMessageTypeList(List<MessageType> messageTypeList) {
        // The null check lets this run even if the refresh view field has not been assigned.
        if(mRefreshMessage != null){
            mRefreshMessage.setRefreshing(false);
        }
        hideLoading();
        // Stored for the click handler and for redisplay after the view is rebuilt; the adapter
        // receives the same list through setNewData.
        mMessageTypeList = messageTypeList;
        mAdapter.setNewData(messageTypeList);
    }

    @Override
    public String getProjectId() {
        return mProjectId;
    }

    @Override
    public String getHomeId() {
        return mHomeId;
    }

    @Override
    public boolean isShownSocialService() {
        return mIsShownSocialService;
    }

    @Override
    public boolean isShownDeviceAlarm() {
        return mIsShownDeviceAlarm;
    }

    @Override
    public boolean isShownMessageNotice() {
        return mIsShownMessageNotice;
    }

    @Override
    public boolean isShownSceneLog() {
        return mIsShownSceneLog;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the initial request but shows no loading view; the reply ends the
        // spinner.
        getPresenter().getMessageTypeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The bus subscription is removed before the presenter's onDestroy, so no event can call
        // into the presenter after it is torn down.
        getPresenter().onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        Log.d("zbj", "center onRefreshMessageEvent: " + event.from);
        // Events whose from field is FROM_MESSAGE_CENTER are ignored. Any other event reloads the
        // category named by its type, using the same codes as the click handler (0, 1, 2, 4).
        // ThreadMode.MAIN delivers the event on the UI thread.
        if(!"FROM_MESSAGE_CENTER".equals(event.from)) {
            switch (event.type) {
                case 1: // device alarm
                    getPresenter().getDeviceAlarmList();
                    break;
                case 4: // scene log
                    getPresenter().getSceneLogList();
                    break;
                case 2: // message notice
                    getPresenter().getMessageNoticeList();
                    break;
                case 0: // social service
                    getPresenter().getSocialServiceList();
                    break;
                default:
                    break;
            }
        }
    }
}

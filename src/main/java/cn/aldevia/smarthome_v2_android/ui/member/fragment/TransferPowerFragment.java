/*
 * Lets the manager choose another member from a list and hand them management of the home. The
 * arguments supply the home id and member list, shown by TransferPowerNewAdapter. Save or the
 * right toolbar item reads the checked position and calls MemberPresenter.managerChange. When the
 * config check in SmartHomeApplication passes and the device cache has keys, it also asks
 * HomeLinkPresenter to bind each cached device key to the chosen user. On success MemberViewImpl
 * posts a sticky TransferAdminEvent and closes the fragment. mTargetUserId and mTargetUserName are
 * set on click and read back in that callback.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.TransferAdminEvent;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.ui.homelink.presenter.HomeLinkPresenter;
import cn.aldevia.smarthome_v2_android.ui.member.adapter.TransferPowerNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.member.contract.MemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.presenter.MemberPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferPowerFragment extends BaseFragment<MemberPresenter> {

    private static final String HOME_ID = "homeId";
    private static final String USER_ID = "userId";
    private static final String USER_LIST = "USER_LIST";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_transfer_power_save)
    CommonIconButton btnSave;

    private String mHomeId;
    private TransferPowerNewAdapter mPowerAdapter;
    /**
     * The same list instance is given to the adapter, so the adapter's checked position indexes
     * straight into it.
     */
    private List<HomeUser> mMemberList;
    /**
     * Set on each save click before the request, then read by the managerChange callback to fill
     * the event.
     */
    private String mTargetUserId;
    private String mTargetUserName;
    /**
     * Created on the first device transfer and reused afterwards.
     */
    private HomeLinkPresenter mHomeLinkPresenter;

    /**
     * The list is an ArrayList so it can be stored as a Serializable argument.
     */
    public static TransferPowerFragment newInstance(String homeId, String userId, ArrayList<HomeUser> userList) {
        TransferPowerFragment fragment = new TransferPowerFragment();
        Bundle args = new Bundle();
        args.putString(HOME_ID, homeId);
        args.putString(USER_ID, userId);
        args.putSerializable(USER_LIST, userList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_power;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(new MemberViewImpl());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() == null) return;
        mHomeId = getArguments().getString(HOME_ID);
        getArguments().getString(USER_ID);
        // The cast relies on newInstance having stored a HomeUser list under this key.
        mMemberList = (List<HomeUser>) getArguments().getSerializable(USER_LIST);
        mPowerAdapter = new TransferPowerNewAdapter();
        mPowerAdapter.setNewData(mMemberList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mPowerAdapter);
        // showLastDivider also draws a divider below the final row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).showLastDivider().build());
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.btn_transfer_power_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.toolbar_right_item || id == R.id.btn_transfer_power_save) {
            // -1 means no member is selected; the tip is shown and no request is sent.
            int checkedItem = mPowerAdapter.getCheckedItem();
            if (checkedItem == -1) {
                showTipMsg(getString(R.string.authority_transfer_selected_no_one));
                return;
            }
            // Both requests go out without waiting for each other; loading is hidden by whichever
            // callback arrives.
            showLoading();
            HomeUser newManager = mMemberList.get(checkedItem);
            mTargetUserId = newManager.getUserId();
            mTargetUserName = CommonUtil.getUserNickName(newManager.getNickname(), newManager.getPhone());
            getPresenter().managerChange(mHomeId, mTargetUserId);
            transferDevicePower(mTargetUserId);
        }
    }

    private void transferDevicePower(String targetUserId) {
        // The bind call takes a list of user ids, so the single target is wrapped in a one-element
        // list.
        List<String> list = new ArrayList<>(1);
        list.add(targetUserId);
        Collection<String> keySet = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneKeySet();
        // Both conditions must hold; otherwise no device requests are made and only the member
        // callbacks end the loading state.
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()
                && keySet.size() > 0) {
            if (mHomeLinkPresenter == null) {
                mHomeLinkPresenter = new HomeLinkPresenter(new HomeLinkViewImpl());
            }
            for (String deviceKey : keySet) {
                // One request is sent per device key, each with the same single-user list and
                // third argument 1, and each result reaches HomeLinkViewImpl.
                mHomeLinkPresenter.bindExtDevice2XlinkPlatform(list, deviceKey, 1);
            }
        }
    }

    private class HomeLinkViewImpl extends HomeLinkContract.ViewImpl {
        public HomeLinkViewImpl() {
            super(TransferPowerFragment.this);
        }

        /**
         * Every result hides loading, so the first to arrive ends it; only failures show the
         * message.
         */
        @Override
        public void bindExtDevice2XlinkPlatformResult(boolean success, String errCode, String message) {
            TransferPowerFragment.this.hideLoading();
            if (!success) {
                TransferPowerFragment.this.showTipMsg(message);
            }
        }
    }

    private class MemberViewImpl extends MemberContract.ViewImpl {

        public MemberViewImpl() {
            super(TransferPowerFragment.this);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            // The base handling runs first, then loading is hidden and the server message shown.
            super.onFailed(errorCode, msg);
            TransferPowerFragment.this.hideLoading();
            TransferPowerFragment.this.showTipMsg(msg);
        }

        /**
         * Success path: the event is built from the cache and from the target fields set at click
         * time.
         */
        @Override
        public void managerChange(String userId) {
            HomeUser currentUser = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
            SHHome currentHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
            // A missing current home yields an empty id and name in the event.
            String homeId = currentHome != null ? currentHome.getId() : "";
            String homeName = currentHome != null ? currentHome.getName() : "";
            // With no current user no event is posted, yet the fragment still closes.
            if (currentUser != null) {
                TransferAdminEvent event = new TransferAdminEvent();
                event.fromId = currentUser.getUserId();
                event.fromName = CommonUtil.getUserNickName(currentUser.getNickname(), currentUser.getPhone());
                event.homeId = homeId;
                event.homeName = homeName;
                event.userId = mTargetUserId;
                event.userName = mTargetUserName;
                event.alreadyRefreshHome = false;
                // Posted sticky so a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(event);
            }
            TransferPowerFragment.this.hideLoading();
            TransferPowerFragment.this.finishFragment();
        }
    }
}

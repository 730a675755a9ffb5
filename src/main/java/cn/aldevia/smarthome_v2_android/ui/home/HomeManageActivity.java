/*
 * Lists the user's homes from the home cache and lets the user switch to one, create a new one,
 * open member management or start a QR scan, depending on the configured home flag. Data flows
 * from HomeCacheManager's observed source list into refreshHome and the adapter. Actions go out
 * through HomePresenter, and their results come back through the inner HomeViewImpl callbacks.
 * mHomeId is the shared state: it is set from the cache, from a created home's id and from a
 * loaded home's detail, and each step compares against it. initView must run first, since it
 * registers for events and calls initData, which builds the presenter that every later call uses.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.InvitedHomeMemberEvent;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.HomeManageAdapter;
import cn.aldevia.smarthome_v2_android.ui.home.presenter.HomePresenter;
import cn.aldevia.smarthome_v2_android.ui.member.MemberActivity;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own item click listener for the home list, so a tap starts loading the chosen home's
 * detail.
 */
public class HomeManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.rv_house)
    RecyclerView mRvHouse;
    @BindView(R.id.top_toolbar)
    CustomerToolBar mTopToolbar;

    /**
     * Created in initData together with HomeViewImpl, which receives all of its results.
     */
    private HomePresenter mHomePresenter;

    private HomeManageAdapter mHomeAdapter;

    /**
     * Built on the first create request and reused after that; mEtHomeName is the text field
     * inside it.
     */
    private AlertDialog mModifyHomeNameDialog;
    private EditText mEtHomeName;

    /**
     * Id of the home treated as current here. It is compared with the cache's current id to detect
     * that the current home changed elsewhere, and with a loaded detail to decide whether to
     * release the home cache.
     */
    private String mHomeId;
    /**
     * Name of the last home this screen asked to create; it prefills the name field when the
     * dialog is opened again.
     */
    private String mHomeName;
    private List<SHHome> mHomeList;
    /**
     * Saved when an invitation dialog is shown so the accept or refuse callback can name the home;
     * both invite fields are cleared afterwards.
     */
    private String mHomeIdFromInvited;
    private String mHomeNameFromInvited;
    private HomeViewImpl mHomeViewImpl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_manage;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the subscription must exist before an
        // InvitedHomeMemberEvent arrives.
        EventBus.getDefault().register(this);
        // Rows arrive later through replaceData in refreshHome when the cache observer fires.
        mHomeAdapter = new HomeManageAdapter(mHomeList);
        mHomeAdapter.setOnItemClickListener(this);
        mRvHouse.setLayoutManager(new LinearLayoutManager(this));
        // A divider in color_E5E5EA is drawn after every row, including the last.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.color_E5E5EA)).showLastDivider().build();
        mRvHouse.addItemDecoration(itemDecoration);
        mRvHouse.setAdapter(mHomeAdapter);
        // Toolbar and data setup run after the list is attached, because the cache observer set up
        // in initData may push rows into mHomeAdapter.
        initToolbar();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * All three ids route here; the binding class ties each view to this method.
     */
    @OnClick({R.id.btn_home_manage,R.id.toolbar_right_text,R.id.toolbar_right_image})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.btn_home_manage){
            // Opens member management for mHomeId, which stays null until the cache observer has
            // filled it.
            startActivity(MemberActivity.buildIntent(this,mHomeId));
        }else if(view.getId()==R.id.toolbar_right_text){
            showCreateHomeDialog();
        }else if(view.getId()==R.id.toolbar_right_image){
            ScanActivity.open(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap only requests the detail and leaves the list unchanged; HomeViewImpl.getHomeDetail
        // later moves the marker and closes the page.
        String homeId = mHomeAdapter.getItem(position).getId();
        showLoading();
        changeHome(homeId);
    }

    /**
     * Priority 8 lets this handler receive the event before lower-priority main-thread
     * subscribers.
     */
    @Subscribe(priority = 8, threadMode = ThreadMode.MAIN)
    public void processInvitedHomeMember(final InvitedHomeMemberEvent event) {
        // Invitations are handled only when the home flag contains 4096, the same flag that shows
        // the scan icon in initToolbar.
        if (!CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 4096)) {
            return;
        }
        // Kept so the accept or refuse callback can still show the home name after the dialog is
        // gone.
        mHomeIdFromInvited = event.homeId;
        mHomeNameFromInvited = event.homeName;
        // The dialog cannot be cancelled, so the user must accept or refuse. Each button shows
        // loading until HomeViewImpl's matching callback or onFailure hides it.
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(getString(R.string.invite_member_confirm_accept_invite_format, event.homeName))
                .setNegativeButton(R.string.common_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mHomePresenter.refuseHomeInvite(event.homeId,event.inviteId);
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mHomePresenter.acceptHomeInvite(event.homeId,event.inviteId);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
        // Runs only after a dialog was shown, so events that failed the flag check keep their
        // normal delivery.
        CommonUtil.cancelEventDeliveryInMain();
    }

    private void initToolbar() {
        int homeFlag = SmartHomeApplication.getSmartHomeConfig().getHomeFlag();
        // Flag 2048 enables the text item that opens the create-home dialog, and 4096 enables the
        // scan icon; either one makes the right item visible.
        if(CommonUtil.containsFlag(homeFlag,2048)){
            mTopToolbar.setRightItemText(R.string.home_manager_create_home);
            mTopToolbar.setRightItemVisibility(true);
        }
        if (CommonUtil.containsFlag(homeFlag, 4096)) {
            mTopToolbar.setRightItemImage(R.drawable.ic_scanning);
            mTopToolbar.setRightItemIconColorTint(CommonUtil.getColor(R.color.color_tool_bar_right_item_text));
            mTopToolbar.setRightItemVisibility(true);
        }
    }

    private void initData() {
        mHomeViewImpl = new HomeViewImpl();
        mHomePresenter = new HomePresenter(mHomeViewImpl);
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceList(this, new Observer<List<SHHome>>() {
            @Override
            public void onChanged(List<SHHome> shHomes) {
                String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
                boolean noCurrentHome = TextUtils.isEmpty(currentHomeId);
                // The page closes when the cache has no current home, or when mHomeId is known and
                // the cache now points at another home. Example: mHomeId A with current home B
                // finishes the page. mHomeId null with current home B falls through and refreshes,
                // which sets mHomeId to B.
                if (noCurrentHome || (!TextUtils.isEmpty(mHomeId) && !TextUtils.equals(mHomeId, currentHomeId))) {
                    finishPage();
                    return;
                }
                // A null list leaves the current rows in place.
                if (shHomes != null) {
                    refreshHome(shHomes);
                }

            }
        });
    }
    private void refreshHome(List<SHHome> shHomes){
        // mHomeId always takes the cache's current id here, so the highlighted row follows the
        // cache.
        mHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        mHomeAdapter.replaceData(shHomes);
        mHomeAdapter.setCurHomeId(mHomeId);
    }
    private void showCreateHomeDialog() {
        // The dialog and its field are built only once. Later opens reuse them and keep any
        // leftover text unless mHomeName overwrites it.
        if (mModifyHomeNameDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            mEtHomeName = (EditText) dialogView.findViewById(R.id.et_name);
            // Input is capped at 10 characters while it is typed.
            mEtHomeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mEtHomeName.setHint(R.string.home_manager_input_home_name_tip);
            mModifyHomeNameDialog = new AlertDialog.Builder(this, R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.home_manager_set_family_name)
                    .setView(dialogView)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, null)
                    .create();
        }
        // Prefills the last requested name and puts the cursor at its end; for example, a
        // 6-character name puts the selection at index 6.
        if (mHomeName != null) {
            int textLen = mHomeName.length();
            mEtHomeName.setText(mHomeName);
            mEtHomeName.setSelection(textLen);
        }
        mModifyHomeNameDialog.show();
        // getButton is read after show(), when AlertDialog has created its buttons. Replacing the
        // click listener keeps the dialog open on invalid input, and it is dismissed only once the
        // name passes both checks.
        Button butOk = mModifyHomeNameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newHomeName = mEtHomeName.getText().toString();
                if (TextUtils.isEmpty(newHomeName)) {
                    showTipMsg(R.string.home_manager_input_home_name);
                    return;
                }
                if (InputVerifyUtil.hasSpecialCode(newHomeName)) {
                    showTipMsg(R.string.home_manager_invalid_home_name);
                    return;
                }
                mModifyHomeNameDialog.dismiss();
                createNewHome(newHomeName);
            }
        });
    }
    private void createNewHome(String newHomeName) {
        showLoading();
        // Stored before the request, so a reopened dialog shows this name even if creation fails.
        mHomeName = newHomeName;
        mHomePresenter.createHome(newHomeName);
    }

    private void changeHome(String homeId){
        // An empty id sends no request.
        if(!TextUtils.isEmpty(homeId)){
            mHomePresenter.getHomeDetail(homeId);
        }
    }

    /**
     * Receives HomePresenter results on behalf of the activity and reads and writes the activity's
     * fields directly.
     */
    private class HomeViewImpl extends HomeContract.ViewImpl{
        public HomeViewImpl() {
            super(HomeManageActivity.this);
        }

        @Override
        public void createHome(String result) {
            // Creation chains two more requests: the new id is stored, the home list is reloaded,
            // and showUserHomes then loads that home's detail through changeHome.
            mHomeId = result;
            mHomePresenter.getUserHomes();
        }

        @Override
        public void showUserHomes(List<SHHome> shHomes) {
            // Continues the create chain by loading the detail of mHomeId, the id stored in
            // createHome.
            changeHome(mHomeId);
        }

        @Override
        public void getHomeDetail(SHHome shHome) {
            String text = "切换家庭成功";
            showTipMsg(text);
            // The home cache is released only when the loaded id differs from mHomeId. After a tap
            // on another row it differs, but after createHome mHomeId already holds the new id, so
            // that path skips the release.
            if(!TextUtils.equals(mHomeId, shHome.getId())){
                SmartHomeCommonUtil.releaseHomeCache(false);
            }

            mHomeId = shHome.getId();
            if (mHomeAdapter != null) {
                mHomeAdapter.setCurHomeId(mHomeId);
            }
            hideLoading();
            // Closes the page after any successful load, including one for the home that was
            // already current.
            finish();
        }

        @Override
        public void acceptHomeInvite(String s) {
            hideLoading();
            // Reads the saved name before both invite fields are cleared, so the message still
            // names the home.
            String homeName = mHomeNameFromInvited;
            showTipMsg(CommonUtil.getString(R.string.invite_member_accept_invite_success_format, homeName));
            mHomeNameFromInvited = null;
            mHomeIdFromInvited = null;
        }

        @Override
        public void refuseHomeInvite(String s) {
            hideLoading();
            String homeName = mHomeNameFromInvited;
            mHomeIdFromInvited = null;
            mHomeNameFromInvited = null;
            showTipMsg(getString(R.string.refused_enter_home, homeName));
        }

        @Override
        public void onFailure(int code, String message) {
            // Any failed request, whether create, switch, accept or refuse, ends loading and shows
            // the failure message.
            hideLoading();
            showTipMsg(message);
        }
    }
}

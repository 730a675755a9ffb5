/*
 * Screen where a home admin answers a scanned QR authorization request. initView checks the cached
 * current home and admin status, then shows loading and asks the presenter to validate the QR
 * content. validQrCodeAuthorizedResult either shows an error in the empty view or enables the
 * authorize button and stores the server's QR id. The authorize and cancel clicks send a grant
 * request with status 2 or 1, and grantQrCodeAuthorizedResult turns the reply into a tip, a dialog
 * or closing the screen. homeId is shared by the grant parameters and the member-removed event
 * filter.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.HomeMemberChangedEvent;
import cn.aldevia.smarthome_v2_android.ui.home.presenter.HomeAuthorizedPresenterImpl;
import cn.aldevia.user.contract.QrCodeGrantContract;
import cn.aldevia.user.model.QrCodeResult;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理员授权
 */
public class HomeAuthorizedFragment extends BaseFragment<HomeAuthorizedPresenterImpl> implements QrCodeGrantContract.View {
    /**
     * Argument keys written by newInstance and read back in initView: KEY_ID carries the initial
     * QR id and KEY_CONTENT the raw content sent for validation.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_CONTENT = "KEY_CONTENT";
    /**
     * Starts as the argument value and is replaced by the id from a successful validation, so
     * grant requests send the server's id.
     */
    private String qrCodeId;
    private String qrCodeContent;
    /**
     * Set only when initView passes both checks; it stays null otherwise and feeds both the grant
     * parameters and the removal-event filter.
     */
    private String homeId;
    private String homeName;
    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.iv_home_authorized_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_home_authorized_home_name)
    TextView tvHomeName;
    @BindView(R.id.cib_home_authorized_home_authorized)
    CommonIconButton btnAuthorized;
    @BindView(R.id.tv_home_authorized_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.group_home_authorized)
    View groupHomeAuthorized;

    public static HomeAuthorizedFragment newInstance(String id, String qrCodeContent) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putString(KEY_CONTENT, qrCodeContent);
        HomeAuthorizedFragment fragment = new HomeAuthorizedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        qrCodeId = getArguments().getString(KEY_ID);
        qrCodeContent = getArguments().getString(KEY_CONTENT);
        // Without a current home the empty view keeps its default text and the authorized group is
        // hidden; returning here skips validation, so no loading state is ever shown.
        SHHome shHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
        if (shHome == null) {
            emptyView.setVisibility(View.VISIBLE);
            groupHomeAuthorized.setVisibility(View.GONE);
            return;
        }
        // Runs only once a current home is known; a non-admin gets a specific message and the same
        // hidden layout, and validation is skipped as well.
        if (!HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentUserAdmin()) {
            emptyView.setEmptyText(R.string.home_authorized_current_user_not_admin);
            emptyView.setVisibility(View.VISIBLE);
            groupHomeAuthorized.setVisibility(View.GONE);
            return;
        }
        homeId = shHome.getId();
        homeName = shHome.getName();
        tvHomeName.setText(homeName);
        HomeUser userDetail = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
        // A missing current user passes a null URL together with the default head drawable.
        ImageLoaderUtil.loadCircleImage(userDetail != null ? userDetail.getAvatar() : null, R.drawable.img_head_nor, ivAvatar);
        // Loading is shown before the request so that the hideLoading in
        // validQrCodeAuthorizedResult closes it.
        showLoading();
        getPresenter().validQrCodeAuthorized(qrCodeContent);
    }

    @Override
    protected HomeAuthorizedPresenterImpl createPresenter() {
        return new HomeAuthorizedPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_authroized;
    }

    @Override
    public void validQrCodeAuthorizedResult(Result<QrCodeResult.ValidQrCode> result) {
        hideLoading();
        // On failure the server message replaces the screen. On success the authorize button is
        // enabled and the group shown only at this point.
        if (!result.isSuccess()) {
            emptyView.setEmptyText(result.msg);
            emptyView.setVisibility(View.VISIBLE);
            groupHomeAuthorized.setVisibility(View.GONE);
        } else {
            qrCodeId = result.result.qrCodeId;
            btnAuthorized.setEnabled(true);
            groupHomeAuthorized.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void grantQrCodeAuthorizedResult(Result<QrCodeResult.GrantAuthorized> result) {
        hideLoading();
        if (result.isSuccess()) {
            // Status 2 shows the granted text and any other status the cancel text; both paths
            // close the screen.
            showTipMsg(result.result.status == 2 ? CommonUtil.getString(R.string.qrcode_authorized_grant_success) : CommonUtil.getString(R.string.qrcode_authorized_grant_cancel));
            finishFragment();
        } else {
            // The first two codes show the server message and close. The third opens the removal
            // dialog. Any other code shows the message and closes only when the result is
            // non-null, its status is 1 and the code is not -7001998. Example: an unlisted code
            // with status 1 closes the screen, while -7001998 with status 1 only shows the tip.
            switch (result.code) {
                case 4001395:
                case 40011055:
                    showTipMsg(result.msg);
                    finishFragment();
                    break;
                case 40011053:
                    showHomeRemoveDialog();
                    break;
                default:
                    showTipMsg(result.msg);
                    if (result.result != null && result.result.status == 1 && result.code != -7001998) {
                        finishFragment();
                    }
                    break;
            }
        }
    }

    /**
     * The toolbar's right item only closes. Cancel sends status 1 with no parameters; authorize
     * sends status 2 with the home id and name. Both pass 30 * 60, that is 1800, as the third
     * argument and call showLoading(false), which the result handler hides.
     */
    @OnClick({R.id.cib_home_authorized_home_authorized, R.id.tv_home_authorized_cancel, R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_right_item) {
            finishFragment();
        } else if (view.getId() == R.id.tv_home_authorized_cancel) {
            showLoading(false);
            getPresenter().grantQrCodeAuthorized(qrCodeId, 1, 30 * 60, null);
        } else if (view.getId() == R.id.cib_home_authorized_home_authorized) {
            showLoading(false);
            Map<String, Object> param = new HashMap<>();
            param.put("KEY_HOME_ID", homeId);
            param.put("KEY_HOME_NAME", homeName);
            getPresenter().grantQrCodeAuthorized(qrCodeId, 2, 30 * 60, param);
        }
    }

    /**
     * Sticky, so an event posted before this subscriber existed is still delivered, on the main
     * thread. Only a removal for the home shown here opens the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void homeMemberRemoveEvent(HomeMemberChangedEvent event) {
        if (TextUtils.equals(event.type, "remove") && TextUtils.equals(event.home_id, homeId)) {
            showHomeRemoveDialog();
        }
    }

    /**
     * Alert whose single acknowledge action closes the screen. It is reached both from the
     * server's removal code and from the removal event.
     */
    private void showHomeRemoveDialog() {
        DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.tip), CommonUtil.getString(R.string.home_authorized_user_recalled_admin_authority)
                , false, CommonUtil.getString(R.string.i_know), null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        finishFragment();
                    }
                }, null).show();
    }
}

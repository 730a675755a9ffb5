/*
 * Shows the settings list and a logout button, with LogoutPresenterImpl handling logout. initView
 * attaches an empty SettingAdapter, hides logout for guest visitors, then initItems builds the
 * rows from the current user info, mine config and registered component services. Tapping a row
 * picks a child fragment by the row's text resource; logout first asks for confirmation, then
 * shows loading, and logoutResult only hides that loading.
 */
package cn.aldevia.mine.setting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.pjsip.IPjSipService;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.setting.model.SettingItem;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.contract.LogoutContract;
import cn.aldevia.user.presenter.LogoutPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment<LogoutPresenterImpl> implements LogoutContract.LogoutView,
        BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRvSetting;
    CommonIconButton mBtnLogout;

    /**
     * Kept as a field so initItems can fill it after it has been attached to the list.
     */
    private SettingAdapter adapter;

    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRvSetting = (RecyclerView) view.findViewById(R.id.rv_setting);
        mBtnLogout = (CommonIconButton) view.findViewById(R.id.btn_logout);
        // Created empty; initItems fills it, so the adapter and mRvSetting must both be set before
        // initItems runs.
        adapter = new SettingAdapter(null);
        mRvSetting.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSetting.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // For guests the button is hidden, though its click listener is still attached below.
        if (UserInfo.isGuestVisitor()) {
            mBtnLogout.setVisibility(View.GONE);
        }
        initItems();

        initViewClickListener();

    }

    @Override
    protected LogoutPresenterImpl createPresenter() {
        return new LogoutPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void logoutResult(Result<Boolean> result) {
        hideLoading();
    }

    public void initViewClickListener() {
        mBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    DialogUtil.alert(getActivity(), R.string.alert, R.string.logout_dialog_content, R.string.cancel, R.string.ensure,
                            null, new CocoaDialogAction.OnClickListener() {
                                @Override
                                public void onClick(CocoaDialog dialog) {
                                    // Reached only from the confirm callback, so cancelling the
                                    // dialog sends nothing; the loading shown here is hidden in
                                    // logoutResult whatever the result.
                                    showLoading(false);
                                    getPresenter().logout();
                                }
                            }).show();


                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field; the item comes from the list that initItems
        // set.
        SettingItem item = (SettingItem) adapter.getItem(position);
        if (getActivity() != null) {
            // Rows are told apart by text resource id, so a new row needs a matching branch here;
            // an unmatched id does nothing. The password row carries one of two ids, so it opens
            // the change or the initialize screen.
            int textRes = item.getTextRes();
            if (textRes == R.string.setting_about_app) {
                getActivityAsFragmentActivity().navigateTo(AboutFragment.newInstance());
            } else if (textRes == R.string.setting_changed_password) {
                getActivityAsFragmentActivity().navigateTo(ChangePwdFragment.newInstance());
            } else if (textRes == R.string.setting_initialize_password) {
                getActivityAsFragmentActivity().navigateTo(InitializePasswordFragment.newInstance());
            } else if (textRes == R.string.setting_mobile_phone) {
                getActivityAsFragmentActivity().navigateTo(ChangeMobileFragment.newInstance());
            } else if (textRes == R.string.setting_account_security) {
                getActivityAsFragmentActivity().navigateTo(AccountSecurityFragment.newInstance());
            } else if (textRes == R.string.intercom_alert) {
                getActivityAsFragmentActivity().navigateTo(IntercomStateFragment.newInstance());
            }
        }
    }

    private void initItems() {
        List<SettingItem> items = new ArrayList<>();

        // Builds the list in display order: intercom alert, mobile, account security, password, about.
        boolean isBusinessModule = MineCommonUtil.isBusinessModule();
        HouseBean houseBean = HouseBean.getCurrentHouseBean();
        String projectId = "";
        if (houseBean != null) {
            projectId = houseBean.getProjectId();
        }
        IPjSipService pjSipService = ComponentServiceFactory.getInstance().getComponentService(IPjSipService.class);

        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        String mobile = null;
        if (userInfo != null) {
            mobile = userInfo.getMobile();
        }
        // Missing user info counts as not initialized, so the row then offers initializing the
        // password.
        boolean pwdInit = userInfo != null && userInfo.isPwdInitialized();
        int accountFlag = MineApplication.getMineConfig().getAccountFlag();
        // The intercom row appears only outside the business module and only when an IPjSipService
        // is registered.
        if (!isBusinessModule && pjSipService != null) {
            items.add(new SettingItem(R.string.intercom_alert, 0));
        }
        // The mobile row is skipped when the account flag contains
        // FLAG_ACCOUNT_HIDE_MODIFY_MOBILE_PHONE or no mobile is known, e.g. null user info leaves
        // mobile null.
        boolean enableShowMobileInSetting = !CommonUtil.containsFlag(accountFlag, MineConfig.Builder.FLAG_ACCOUNT_HIDE_MODIFY_MOBILE_PHONE);
        if (!TextUtils.isEmpty(mobile) && enableShowMobileInSetting) {
            items.add(new SettingItem(R.string.setting_mobile_phone, mobile,
                    R.drawable.icon_business_phone, true));
        }

        items.add(new SettingItem(R.string.setting_account_security, 0));
        // Icons are set only in the business module; 0 leaves the row without one.
        items.add(new SettingItem(pwdInit ? R.string.setting_changed_password :
                R.string.setting_initialize_password,
                isBusinessModule ? R.drawable.icon_business_change_password : 0));
        items.add(new SettingItem(R.string.setting_about_app, isBusinessModule ? R.drawable.icon_business_app : 0));
        // Each call adds another divider decoration to the list, so this method runs only once,
        // from initView.
        mRvSetting.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_dddddd).showLastDivider().margin((int) CommonUtil.getDimenAsDp(R.dimen.dp_16)).build());
        if (adapter != null) {
            // setNewData replaces the whole list; the null check covers a call made before
            // initView has created the adapter.
            adapter.setNewData(items);
        }

    }
}

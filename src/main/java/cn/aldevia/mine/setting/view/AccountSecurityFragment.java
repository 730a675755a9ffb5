/*
 * Shows the account-security list: the phone account row plus one row per enabled third-party
 * login, each marked bound or unbound. The list is drawn at once from the cached user. It is
 * redrawn when the presenter's fetch succeeds, through showUserInfo, or fails, through the
 * showTipMsg override, which draws from the cache. Every redraw rebuilds the whole list in
 * setAccountBoundItem and replaces the adapter data.
 */
package cn.aldevia.mine.setting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.R;
import cn.aldevia.mine.setting.contract.AccountSecurityContract;
import cn.aldevia.mine.setting.model.SettingItem;
import cn.aldevia.mine.setting.presenter.AccountSecurityPresenterImpl;
import cn.aldevia.user.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountSecurityFragment extends BaseFragment<AccountSecurityPresenterImpl> implements AccountSecurityContract.View {

    RecyclerView mRvAccountSecurity;
    CustomerToolBar mTopToolbar;
    private SettingAdapter mSettingAdapter;

    public AccountSecurityFragment() {
    }

    public static AccountSecurityFragment newInstance() {
        return new AccountSecurityFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mRvAccountSecurity = rootView.findViewById(R.id.rv_account_security);
        mTopToolbar = rootView.findViewById(R.id.top_toolbar);
        // Created empty; its rows come from setAccountBoundItem.
        mSettingAdapter = new SettingAdapter(null);
        mRvAccountSecurity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvAccountSecurity.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.color_dddddd)
                        .margin(DisplayUtils.dip2px(1))
                        .build());
        mRvAccountSecurity.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivityAsFragmentActivity().popBackStack();
                }
            }
        });
        // Drawing from the cache first keeps the list filled while the fetch is pending.
        // showLoading is matched by hideLoading in both presenter callbacks.
        setAccountBoundItem(UserInfo.getCurrentUserInfo());
        showLoading();
        getPresenter().getUserInfo();
    }

    @Override
    protected AccountSecurityPresenterImpl createPresenter() {
        return new AccountSecurityPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_security;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        setAccountBoundItem(userInfo);
    }

    @Override
    public void showTipMsg(String message) {
        // Every tip message, not only a fetch failure, triggers a redraw from the cached user.
        super.showTipMsg(message);
        setAccountBoundItem(UserInfo.getCurrentUserInfo());

    }

    private void setAccountBoundItem(UserInfo userInfo) {
        List<SettingItem> list = new ArrayList<>();
        // The phone row shows the signed-in account from the user manager, not from userInfo, so
        // it is filled even when userInfo is null.
        list.add(new SettingItem(getString(R.string.account_phone), XLinkAgent.getInstance().getUserManager().getAccount(), false));
        String bound = getString(R.string.bound);
        String unBind = getString(R.string.unbind);
        if (MineApplication.getMineConfig().isQQEnabled()) {
            // A null user or an empty open id counts as unbound; the WeChat and Weibo rows below
            // follow the same rule.
            boolean isQQBound = userInfo != null && !TextUtils.isEmpty(userInfo.getQqOpenId());
            list.add(new SettingItem(getString(R.string.account_qq), isQQBound ? bound : unBind, false));
        }
        if (MineApplication.getMineConfig().isWechatEnabled()) {
            boolean isWechatBound = userInfo != null && !TextUtils.isEmpty(userInfo.getWxOpenId());
            list.add(new SettingItem(getString(R.string.account_wechat), isWechatBound ? bound : unBind, false));
        }
        if (MineApplication.getMineConfig().isAlipayEnabled()) {
            // Alipay and mail rows show unbound whatever the user data holds.
            list.add(new SettingItem(getString(R.string.account_alipay), unBind, false));
        }
        if (MineApplication.getMineConfig().isWeiBoEnabled()) {
            boolean isWeiboBound = userInfo != null && !TextUtils.isEmpty(userInfo.getWbOpenId());
            list.add(new SettingItem(getString(R.string.account_weibo), isWeiboBound ? bound : unBind, false));
        }
        if (MineApplication.getMineConfig().isEmailEnabled()) {
            list.add(new SettingItem(getString(R.string.account_mail), getString(R.string.unbind), false));
        }
        // setNewData replaces the whole list, so repeated redraws don't stack rows.
        mSettingAdapter.setNewData(list);
    }
}

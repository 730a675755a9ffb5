/*
 * Renders the "mine" page by binding views from a layout chosen at runtime, then sending user
 * gestures to the page action and showing the data the action sends back. Pull-to-refresh calls
 * refreshData(), a setting-row tap calls processSettingItem() and a tap on the info card calls
 * openPersonalPage(), each through getPageAction(). Results arrive through setUserInfo(),
 * setMineSettingItems() and onFinishedRefreshData(), and all three stop the refresh spinner or
 * fill the views. initView must run before these setters, since they use the fields it assigns.
 * mTopView is shared between initView and setNetworkStateChanged to move the top of the page
 * around the network banner.
 */
package cn.aldevia.mine.minepage.display;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.R;
import cn.aldevia.mine.displayinterface.mine.IActionMine;
import cn.aldevia.mine.displayinterface.mine.IDisplayMine;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.mine.minepage.view.MineAdapter;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.user.UserInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DisplayMine extends AbsBaseFragmentPageDisplay<IActionMine> implements IDisplayMine {

    CustomerToolBar mToolBar;
    TextView mTvNetworkError;
    SwipeRefreshLayout mRefreshMine;
    TextView mTvUserName;
    TextView mTvPhone;
    ImageView mIvHeader;
    RecyclerView mRvMine;
    View vOpenInfo;

    private MineAdapter mAdapter;
    private View mTopView;

    @Override
    public void initView(Context context, Fragment fragment, View view) {
        super.initView(context, fragment, view);
        this.mToolBar = (CustomerToolBar) view.findViewById(R.id.top_toolbar);
        this.mTvNetworkError = (TextView) view.findViewById(R.id.tv_network_error);
        this.mRefreshMine = (SwipeRefreshLayout) view.findViewById(R.id.refresh_mine);
        this.mTvUserName = (TextView) view.findViewById(R.id.tv_mine_user_name);
        this.mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        this.mIvHeader = (ImageView) view.findViewById(R.id.iv_header);
        this.mRvMine = (RecyclerView) view.findViewById(R.id.rv_mine);
        this.vOpenInfo = view.findViewById(R.id.cv_family_open_info);

        //设置View为状态栏高度的monrin
        mTopView = mToolBar != null ? mToolBar : mRefreshMine;
        // The configured layout may have no toolbar, and findViewById then returns null, so the
        // refresh layout takes the status-bar margin instead; setNetworkStateChanged later adjusts
        // whichever view was chosen here.
        ViewUtil.setViewStatusBarHeightMargin(mTopView);
        ViewUtil.setViewStatusBarHeightMargin(mTvNetworkError);

        this.mRefreshMine.setOnRefreshListener(new PageRefreshListener());
        // Pull-to-refresh is enabled only for a logged-in user, and login state is read once here,
        // so it is not re-checked if login changes while the view lives.
        this.mRefreshMine.setEnabled(XLinkAgent.getInstance().getUserManager().hasLogin());
        // Shows the stored mobile number straight away, before setUserInfo supplies the full
        // profile.
        this.mTvPhone.setText(UserInfo.getCurrentMobile());

        // The adapter starts with no rows; rows arrive later through setMineSettingItems.
        this.mAdapter = new MineAdapter(null);
        this.mAdapter.setOnItemClickListener(new SettingItemClickListener());
        this.mRvMine.setLayoutManager(new LinearLayoutManager(context));
        this.mRvMine.setAdapter(this.mAdapter);

        // 其他App的“我的”并不需要分隔线
        if (!MineCommonUtil.isBusinessModule()) {
            // Divider and spacing decorations are added only when
            // MineCommonUtil.isBusinessModule() is false; the spacing is 1 dp converted to pixels.
            mRvMine.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            mRvMine.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(1.0f), 0));
        }
        initViewClickListener();
    }

    @Override
    public void initPageAction(IActionMine pageAction, Bundle vmBundle) {
        super.initPageAction(pageAction, vmBundle);
    }

    @Override
    public void onFinishedRefreshData() {
        this.mRefreshMine.setRefreshing(false);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {

        // The spinner is stopped first, so it ends whether a user or the guest state is shown.
        this.mRefreshMine.setRefreshing(false);

        // A null user means guest mode, which shows the default head and the login/register
        // prompts instead of profile data.
        if (userInfo != null) {
            // Circle-crops the avatar, uses the default head image both while loading and on
            // failure, and disables Glide's disk cache so every load goes back to the URL.
            RequestOptions options = new RequestOptions().circleCrop()
                    .placeholder(R.drawable.img_head_nor)
                    .error(R.drawable.img_head_nor)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            ImageLoaderUtil.loadImage(userInfo.getAvatarUrl(), options, this.mIvHeader);
            // CommonUtil picks the displayed name from both the nickname and the mobile number.
            this.mTvUserName.setText(CommonUtil.getUserNickName(userInfo.getNickName(), userInfo.getMobile()));
            this.mTvPhone.setText(userInfo.getMobile());
        } else {
            ImageLoaderUtil.loadImage(R.drawable.img_head_nor, this.mIvHeader);
            this.mTvUserName.setText(R.string.guest_visitor_login_register);
            this.mTvPhone.setText(R.string.guest_visitor_click_login);
        }
    }

    @Override
    public void setMineSettingItems(List<MineItem> items) {
        // Guards against a call that arrives before initView has created the adapter; setNewData
        // replaces all rows at once.
        if (this.mAdapter != null) {
            this.mAdapter.setNewData(items);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout id is looked up by the "LAYOUT_PAGE_MINE" key in the mine config rather than
        // being a fixed R.layout id, so the bound views depend on that configuration.
        return MineApplication.getMineConfig().getConfigAdapter().getResourceId("LAYOUT_PAGE_MINE");
    }

    @Override
    public void setNetworkStateChanged(boolean connected) {
        // While connected, the top view gets the status-bar height as its top margin, for example
        // 24 px with a 24 px status bar. While offline it gets 0, and the error banner, which
        // initView gave the status-bar margin, fills that space instead.
        int topMargin = connected ? DisplayUtils.getStatusBarHeight(getPageContext()) : 0;
        this.mTvNetworkError.setVisibility(connected ? View.GONE : View.VISIBLE);
        ViewUtil.setViewMargin(this.mTopView, 4, topMargin);
    }

    public void initViewClickListener() {
        // vOpenInfo comes from the cv_family_open_info id in the configured layout; tapping it
        // asks the action to open the personal page.
        vOpenInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageAction().openPersonalPage();
            }
        });
    }

    /**
     * Forwards the tapped row and its position to the action; the cast requires every adapter item
     * to be a MineItem.
     */
    private class SettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            getPageAction().processSettingItem((MineItem) adapter.getItem(position), position);
        }
    }

    /**
     * Pull-to-refresh only asks the action to reload; the spinner keeps running until
     * onFinishedRefreshData or setUserInfo stops it.
     */
    private class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            getPageAction().refreshData();
        }
    }
}

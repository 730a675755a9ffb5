/*
 * Shows the standard "mine" page from the fixed fragment_standard_mine layout, using the same
 * action-and-callback flow as the configurable variant. Swipe-to-refresh, a setting-row tap and a
 * tap on the info container go to the page action as refreshData(), processSettingItem() and
 * openPersonalPage(). The action answers through setUserInfo(), setMineSettingItems() and
 * onFinishedRefreshData(). Unlike the configurable variant, it pads rather than margins the
 * status-bar area, keeps refresh enabled regardless of login, adds no list decorations and ignores
 * network changes. initView must run before any setter, since the setters use the views it binds.
 */
package cn.aldevia.mine.minepage.display;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.component.display.AbsBaseFragmentPageDisplay;
import cn.aldevia.mine.R;
import cn.aldevia.mine.displayinterface.mine.IActionMine;
import cn.aldevia.mine.displayinterface.mine.IDisplayMine;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.mine.minepage.view.MineAdapter;
import cn.aldevia.user.UserInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DisplayStandardMine extends AbsBaseFragmentPageDisplay<IActionMine> implements IDisplayMine {

    SwipeRefreshLayout mRefreshMine;
    View mVInfoContainer;
    TextView mTvUserName;
    TextView mTvPhone;
    ImageView mIvHeader;
    RecyclerView mRvMine;
    private MineAdapter mAdapter;

    @Override
    public void initView(Context context, Fragment fragment, View rootView) {
        super.initView(context, fragment, rootView);
        mRefreshMine = rootView.findViewById(R.id.refresh_standard_mine);
        mVInfoContainer = rootView.findViewById(R.id.cl_standard_mine_info);
        mTvUserName = rootView.findViewById(R.id.tv_standard_mine_user_name);
        mTvPhone = rootView.findViewById(R.id.tv_standard_mine_phone);
        mIvHeader = rootView.findViewById(R.id.iv_standard_mine_header);
        mRvMine = rootView.findViewById(R.id.rv_standard_mine_setting);

        //设置View为状态栏高度的padding
        ViewUtil.setViewStatusBarHeightPadding(mVInfoContainer);

        // Refresh is enabled whatever the login state, because nothing here calls setEnabled.
        mRefreshMine.setOnRefreshListener(new PageRefreshListener());
        // Shows the stored mobile number until setUserInfo replaces it.
        mTvPhone.setText(UserInfo.getCurrentMobile());

        // The adapter starts with no rows; rows arrive through setMineSettingItems.
        mAdapter = new MineAdapter(null);
        mAdapter.setOnItemClickListener(new SettingItemClickListener());
        mRvMine.setLayoutManager(new LinearLayoutManager(context));
        mRvMine.setAdapter(mAdapter);

        initViewClickListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_standard_mine;
    }

    @Override
    public void initPageAction(IActionMine pageAction, Bundle vmBundle) {
        super.initPageAction(pageAction, vmBundle);
    }

    @Override
    public void onFinishedRefreshData() {
        mRefreshMine.setRefreshing(false);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // The spinner is stopped before either branch, so any user update ends a pending refresh.
        mRefreshMine.setRefreshing(false);

        // A null user means guest mode, which shows the default head and the login/register
        // prompts.
        if (userInfo != null) {
            // Circle-crops the avatar, uses the default head image while loading and on failure,
            // and caches nothing on disk, so each load fetches the URL again.
            RequestOptions options = new RequestOptions().circleCrop()
                    .placeholder(R.drawable.img_head_nor)
                    .error(R.drawable.img_head_nor)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            ImageLoaderUtil.loadImage(userInfo.getAvatarUrl(), options, mIvHeader);
            mTvUserName.setText(CommonUtil.getUserNickName(userInfo.getNickName(), userInfo.getMobile()));
            mTvPhone.setText(userInfo.getMobile());
        } else {
            ImageLoaderUtil.loadImage(R.drawable.img_head_nor, mIvHeader);
            mTvUserName.setText(R.string.guest_visitor_login_register);
            mTvPhone.setText(R.string.guest_visitor_click_login);
        }
    }

    @Override
    public void setMineSettingItems(List<MineItem> items) {
        // Skips the update if it comes before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.setNewData(items);
        }
    }

    /**
     * Network changes have no visible effect on this layout.
     */
    @Override
    public void setNetworkStateChanged(boolean connected) {

    }

    public void initViewClickListener() {
        // The whole info container is the tap target for opening the personal page.
        mVInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPageAction().openPersonalPage();
            }
        });
    }

    /**
     * Passes the tapped row and its position to the action; every adapter item must be a MineItem
     * for the cast to work.
     */
    private class SettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            getPageAction().processSettingItem((MineItem) adapter.getItem(position), position);
        }
    }

    /**
     * Only requests a reload; the spinner stops when the action calls back.
     */
    private class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            getPageAction().refreshData();
        }
    }
}

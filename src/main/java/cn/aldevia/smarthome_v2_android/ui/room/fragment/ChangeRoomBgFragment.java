/*
 * Lets the user pick one room background and hands it back to the target fragment. getInstance
 * stores the current image URL as an argument. initView fills the list from cached backgrounds,
 * or, when none are cached, asks the presenter and fills it later in
 * ChangeRoomBgViewImpl.getRoomBg. Row clicks update mSelectedBackground; the right toolbar button
 * returns it in an Intent under ROOM_BACKGROUND, and the left button closes the screen without a
 * result.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.adapter.RoomChangeBgNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeRoomBgFragment extends BaseFragment<RoomPresenter> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Extra key for the chosen RoomBackground in the result Intent.
     */
    public static final String ROOM_BACKGROUND = "selectedImgUrl";
    /**
     * Argument key carrying the URL of the background to preselect; a null value leads to the
     * first background being chosen.
     */
    public static final String SELECTED_IMG_NAME = "selectedImgName";

    /**
     * 当前选择的图片
     */
    private String mSelectedImgUrl;
    /**
     * 背景只能单选
     */
    private RoomBackground mSelectedBackground;
    /**
     * The same list instance is given to the adapter, so entries added here appear after
     * notifyDataSetChanged.
     */
    private List<RoomBackground> mBackgroundList;

    @BindView(R2.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    private RoomChangeBgNewAdapter mAdapter;

    public static ChangeRoomBgFragment getInstance(String selectedImgUrl) {
        ChangeRoomBgFragment fragment = new ChangeRoomBgFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECTED_IMG_NAME, selectedImgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_room_bg;
    }

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter(new ChangeRoomBgViewImpl());
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Without arguments nothing is set up and mBackgroundList stays null, a case the
        // right-button handler checks for.
        if (getArguments() == null) {
            return;
        }
        mSelectedImgUrl = getArguments().getString(SELECTED_IMG_NAME);
        mBackgroundList = new ArrayList<>();
        mAdapter = new RoomChangeBgNewAdapter(mBackgroundList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // STATE_DEFAULT_NO_ACTION is the empty-state id used here, and getRoomBg must switch to the same id.
        int iconResId = SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM");
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, iconResId));
        List<RoomBackground> roomBackgroundList = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomBackgroundList();
        if (roomBackgroundList == null || roomBackgroundList.isEmpty()) {
            // The loading indicator stays until ChangeRoomBgViewImpl.getRoomBg or onFailed hides
            // it.
            showLoading();
            getPresenter().getRoomBg();
        } else {
            if(mSelectedImgUrl == null){
                mSelectedImgUrl = roomBackgroundList.get(0).getUrl();
            }
            // Each cached entry is copied into a new RoomBackground, so marking the selection here
            // leaves the cached objects unchanged; if no URL matches, nothing is marked and
            // mSelectedBackground stays null.
            for (RoomBackground background : roomBackgroundList) {
                RoomBackground backgroundItem = new RoomBackground();
                if (mSelectedImgUrl.equals(background.getUrl())) {
                    backgroundItem.setSelected(true);
                    mSelectedBackground = backgroundItem;
                }
                backgroundItem.setId(background.getId());
                backgroundItem.setName(background.getName());
                backgroundItem.setUrl(background.getUrl());
                mBackgroundList.add(backgroundItem);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.toolbar_left_item, R2.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.toolbar_right_item) {
            // 传回选中的背景
            if (getTargetFragment() == null) {
                return;
            }
            // With no row chosen the first background is returned; with an empty or null list the
            // extra is null.
            if (mSelectedBackground == null && mBackgroundList != null && !mBackgroundList.isEmpty()) {
                mSelectedBackground = mBackgroundList.get(0);
            }
            Intent intent = new Intent();
            intent.putExtra(ROOM_BACKGROUND, mSelectedBackground);
            finishFragmentWithResultOK(intent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter updates its selection marks, and the item at that position becomes the value
        // returned on confirm.
        mAdapter.setSelected(position);
        mSelectedBackground = (RoomBackground) adapter.getItem(position);
    }

    /**
     * Receives presenter callbacks for the background request started in initView and updates this
     * fragment's views.
     */
    private class ChangeRoomBgViewImpl extends RoomContract.ViewImpl {
        public ChangeRoomBgViewImpl() {
            super(ChangeRoomBgFragment.this);
        }

        @Override
        public void getRoomBg(List<RoomBackground> list) {
            hideLoading();
            // An empty or null reply shows the no-data state registered in initView and hides the
            // list.
            if (list == null || list.isEmpty()) {
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Server items are added as received rather than copied, unlike the cached path in
                // initView.
                mBackgroundList.addAll(list);
                if (mSelectedImgUrl != null) {
                    // 后台返回的数据 没有选中状态。因此要设置
                    for (RoomBackground background : mBackgroundList) {
                        // Stops at the first URL match; when none matches, no item is marked and
                        // the right button falls back to the first one.
                        if (mSelectedImgUrl.equals(background.getUrl())) {
                            background.setSelected(true);
                            mSelectedBackground = background;
                            break;
                        }
                    }
                } else {
                    // 设置默认选中 第一个
                    RoomBackground background = mBackgroundList.get(0);
                    mSelectedBackground = background;
                    mSelectedImgUrl = background.getUrl();
                    background.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            // On failure the list is left as it was and only the message is shown.
            hideLoading();
            showTipMsg(msg);
        }


    }
}

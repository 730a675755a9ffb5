/*
 * Lists the user's houses and lets them pick a current house, open one, or create a new one
 * through an edit dialog. onResume calls autoRefreshPage, which loads the first page only when
 * isInit flips from false to true. Creating a house, and the modify-name, abort and delete-houses
 * events, clear isInit so the list reloads the next time the screen resumes. A house-transfer
 * success event closes the screen instead. Registration with the event bus in onCreate and removal
 * in onDestroy bound the period in which those events arrive.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudConstants;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.event.house.AbortHouseEvent;
import com.aldevia.smartcloud.core.common.event.house.DelUserHousesEvent;
import com.aldevia.smartcloud.core.common.event.house.HousesTransferSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.ModifyHouseNameEvent;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHousesManagerAdapter;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 住宅管理
 */
public class SmartCloudHousesManagerActivity extends SmartCloudBaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, SmartCloudHousesManagerAdapter.OnSelectChangeListener {

    /**
     * Starts this screen through startActivityRILO with no extras, so the house list is always
     * fetched from the house module.
     */
    public static void enter(BaseActivity activity) {
        Intent intent = new Intent(activity, SmartCloudHousesManagerActivity.class);
        activity.startActivityRILO(intent);
    }

    TextView tvHomeCount;

    CustomerToolBar mToolBar;

    private SmartCloudHousesManagerAdapter mAdapter;

    RecyclerView rvHome;

    /**
     * mCurrentPage is never changed after this, so only the first page of mPageSize houses is
     * requested.
     */
    private int mPageSize = SmartCloudConstants.DEFAULT_PAGE_SIZE;
    private int mCurrentPage = 1;
    /**
     * True while the list is considered current; setting it back to false makes the next onResume
     * fetch again.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the @Subscribe methods below never run; it is paired with the
        // unregister in onDestroy.
        getEventBusService().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_home_manager;
    }

    @Override
    protected void initView() {
        tvHomeCount = (TextView) findViewById(R.id.tv_home_count);

        mToolBar = findViewById(R.id.toolbar_smart_home);
        mToolBar.setOnRightItemClick(this);
        mToolBar.setRightItemTextColor(CommonUtil.getColor(R.color.colorPrimary));

        mAdapter = new SmartCloudHousesManagerAdapter();
        rvHome = (RecyclerView) findViewById(R.id.rv_home);
        rvHome.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvHome.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHome.setAdapter(mAdapter);
        // A transparent 8dp divider works as plain spacing between rows.
        rvHome.addItemDecoration(new RecycleViewDivider.Builder(getApplicationContext()).setDividerColor(Color.TRANSPARENT).setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8)).build());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnSelectChangeListener(this);
    }

    @Override
    protected void handleOperateEditDialog(String content) {
        super.handleOperateEditDialog(content);
        // The edit dialog here is only opened by the toolbar's add item, so the submitted text is
        // always treated as a new house name.
        createHouse(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        autoRefreshPage();
    }

    /**
     * 自动刷新页面
     */
    private void autoRefreshPage() {
        // compareAndSet makes each reset trigger exactly one fetch: the first resume after a reset
        // loads, and later resumes skip the request until isInit is cleared again.
        if (isInit.compareAndSet(false, true)) {
            refreshData();
        }
    }

    private void refreshData() {
        getSmartCloudContext().getHouseModule().getHousesInfoList(mCurrentPage, mPageSize)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    List<HouseInfo> houses = result.getResult();
                    // The count is the size of this page's result, not a separate total.
                    tvHomeCount.setText(getString(R.string.text_smart_cloud_home_manager_home_count, houses.size()));
                    // Hands the adapter a new list built from the result rather than the result's
                    // own list.
                    mAdapter.setNewData(Stream.of(result.getResult()).toList());
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_item:
                // 添加房屋
                showOperateEditDialog(getString(R.string.text_smart_cloud_home_manager_create_house_title),
                        "",
                        getString(R.string.text_smart_cloud_home_manager_create_house_tips)
                        , dialogView -> {
                            EditText editText = dialogView.findViewById(R.id.et_content);
                            editText.setSingleLine(true);
                            editText.setMaxLines(1);
                            // Caps input at 8 characters, the same limit createHouse checks.
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HouseInfo houseInfo = mAdapter.getItem(position);
        if (houseInfo != null) {
            // Clears the new marker locally and redraws just that row before opening the detail
            // screen.
            houseInfo.setNew(false);
            mAdapter.notifyItemChanged(position);
            SmartCloudHousesDetailActivity.enter(this, houseInfo);
        }
    }

    @Override
    public void onSelectChanged(int position, HouseInfo houseInfo) {
        if (houseInfo != null) {
            // Only records the selected house ID in the shared context; the list itself is not
            // reloaded.
            getSmartCloudContext().setCurrentSelectHouseID(houseInfo.getHouseId());
        }

    }

    /**
     * 创建房屋
     */
    private void createHouse(String houseName) {
        // Repeats the 8-character limit in case text bypasses the input filter. For a 9-character
        // name a toast is shown and the method returns, so the dialog stays open because
        // hideOperateEditDialog only runs once the request starts.
        if (houseName.length() > 8) {
            XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_manager_house_length_tips);
            return;
        }

        getSmartCloudContext().getHouseModule().createHouse(houseName)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    hideOperateEditDialog();
                    getDialogHelper().showProgress();
                })
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.toast_smart_cloud_home_manager_create_house_success);
                    // Marks the list stale so that returning from the new house's detail screen
                    // reloads it with the new entry.
                    isInit.set(false);
                    // Opens the detail screen by the new house's ID taken from the server result.
                    SmartCloudHousesDetailActivity.enter(this, result.getResult().getHouseId(), true);
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyHouseNameEvent(ModifyHouseNameEvent event) {
        // The refetch is deferred: the flag only causes a reload on the next onResume, not while
        // the screen is hidden.
        isInit.set(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbortHouseEvent(AbortHouseEvent event) {
        isInit.set(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelUserHouses(DelUserHousesEvent event) {
        isInit.set(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesTransferSuccess(HousesTransferSuccessEvent event) {
        // After a transfer the screen closes rather than refreshing its list.
        finishActivityLIRO();
    }

}

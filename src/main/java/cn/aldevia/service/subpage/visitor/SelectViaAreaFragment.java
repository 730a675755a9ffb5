/*
 * Lists the current user's houses so that one can be picked for a visitor invitation. newInstance
 * passes in the id of the house already chosen, and initView marks the matching house before
 * handing the list to the adapter. Tapping a row marks it, posts a SelectedViaAreaEvent carrying
 * that HouseBean on the default EventBus, and closes the screen. The invitation form, which
 * subscribes to that event, receives the result this way rather than through an activity result.
 */
package cn.aldevia.service.subpage.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;
import cn.aldevia.park.common.eventbus.SelectedViaAreaEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 访客邀请，选择楼宇房屋列表
 */

public class SelectViaAreaFragment extends BaseFragment<BasePresenter<BaseContract.BaseView>> {

    CustomerToolBar mTopToolbar;
    RecyclerView mRvHouse;

    private HouseAdapter mHouseAdapter;
    private List<HouseBean> mHouseList;
    private String mSelectedHouseId;

    /**
     * Argument key for the preselected house id.
     */
    private static final String SELECTED_HOUSE_ID = "SELECTED_HOUSE_ID";

    public static SelectViaAreaFragment newInstance(String selectedHouseId) {
        SelectViaAreaFragment fragment = new SelectViaAreaFragment();
        Bundle argument = new Bundle();
        // A null or empty id is left out of the bundle, so initView falls back to its default.
        if (!TextUtils.isEmpty(selectedHouseId)) {
            argument.putString(SELECTED_HOUSE_ID, selectedHouseId);
        }
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTopToolbar = view.findViewById(R.id.top_toolbar);
        mRvHouse = view.findViewById(R.id.rv_house);

        mHouseList = HouseBean.getCurrentHouseList();
        // If the arguments or the key are missing, the id becomes an empty string instead of null.
        mSelectedHouseId = getArguments() != null ? getArguments().getString(SELECTED_HOUSE_ID, "") : "";

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        mRvHouse.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHouse.addItemDecoration(
                new SpaceItemDecoration(DisplayUtils.dip2px(14f), 0));

        // The adapter starts empty, and showHouseList supplies the real data once the selection
        // flag is set.
        mHouseAdapter = new HouseAdapter(new ArrayList<HouseBean>());
        mHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is set before the event is posted, so the bean in the event is already
                // marked selected.
                mHouseAdapter.setSelected(position);
                // The event carries the bean itself. VisitorAppointFragment handles it on the main
                // thread and fills its area field from it.
                EventBus.getDefault().post(new SelectedViaAreaEvent(mHouseAdapter.getItem(position)));
                finishFragment();
            }
        });
        mRvHouse.setAdapter(mHouseAdapter);
        showHouseList(mHouseList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_business_change_house;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    private void showHouseList(List<HouseBean> houseList) {
        // A null list leaves the adapter empty.
        if (houseList == null) {
            return;
        }
        // Only the first house whose id equals the passed id is marked. Flags on the other beans
        // are not cleared here.
        for (int i = 0; i < houseList.size(); ++i) {
            if (houseList.get(i).getId().equals(mSelectedHouseId)) {
                houseList.get(i).setSelected(true);
                break;
            }
        }
        // Replaces the adapter's data with this list and redraws it.
        mHouseAdapter.setNewData(houseList);
    }
}

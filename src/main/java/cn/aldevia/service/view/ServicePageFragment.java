/*
 * Shows the park's services in a three-column grid with pull-to-refresh. initView binds the views
 * and installs the adapter. It then picks the project id, either the current house's or the
 * configured advertisement project id, and starts the first load through onRefresh. The presenter
 * answers with showServices or showTipMsg, and both stop the refresh spinner. showServices also
 * swaps in the data and shows either the list or the empty view. Tapping a service passes it to
 * the configured service provider through the application.
 */
package cn.aldevia.service.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.bridge.IServiceProvider;
import cn.aldevia.service.contract.ServicePageContract;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.presenter.ServicePagePresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 服务列表界面
 */
public class ServicePageFragment extends BaseFragment<ServicePagePresenterImpl> implements ServicePageContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three views are bound in initView and are null before it runs.
     */
    SwipeRefreshLayout refreshService;
    RecyclerView rvService;
    CommonEmptyView emptyView;

    /**
     * Created in initView with no data; showServices fills it.
     */
    private RetailerServiceAdapter adapter;
    /**
     * Set once in initView and kept for the fragment's life; when it is empty, onRefresh sends no
     * request.
     */
    private String projectId;
    
    public static ServicePageFragment newInstance() {
        return new ServicePageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_page;
    }

    @Override
    protected ServicePagePresenterImpl createPresenter() {
        return new ServicePagePresenterImpl(this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        refreshService = rootView.findViewById(R.id.refresh_service);
        rvService = rootView.findViewById(R.id.rv_service);
        emptyView = rootView.findViewById(R.id.layout_empty_view);

        // Pads the root view by the status bar height so content starts below the bar.
        ViewUtil.setViewStatusBarHeightPadding(rootView);

        refreshService.setOnRefreshListener(this);

        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // dip2px converts 25 dp to pixels for the current screen density before it is used as
        // spacing.
        rvService.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(25), 0));

        // Starts empty; the list is shown only after the presenter's first answer reaches
        // showServices.
        adapter = new RetailerServiceAdapter(null);
        rvService.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParkService data = (ParkService) adapter.getItem(position);
                // Guards against a null item at the tapped position.
                if (data == null) {
                    return;
                }
                // If no provider is configured, the tap is ignored.
                IServiceProvider serviceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
                if (serviceProvider != null) {
                    BaseApplication.getInstance().interruptConfigHandlerIfNeed(serviceProvider, getActivity(), ServicePageFragment.this, data, null);
                }
            }
        });

        HouseBean currentHouse = HouseBean.getCurrentHouseBean();
        // Falls back to the advertisement project id when no current house is set.
        projectId = currentHouse != null ? currentHouse.getProjectId()
                : ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
        // Loads immediately, without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void showTipMsg(String msg) {
        // Stops the spinner first so a failed request does not leave it running.
        refreshService.setRefreshing(false);
        super.showTipMsg(msg);
    }

    @Override
    public void showServices(List<ParkService> data) {
        refreshService.setRefreshing(false);
        // Replaces the whole list; a null or empty result switches to the empty view below.
        adapter.setNewData(data);

        if (CommonUtil.isCollectionEmpty(data)) {
            rvService.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            rvService.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // No request is made without a project id.
        if (!TextUtils.isEmpty(projectId)) {
            getPresenter().getServices(projectId);
        }
    }
}

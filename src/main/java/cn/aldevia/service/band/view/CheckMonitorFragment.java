/*
 * Lists the online monitors that lie within 50 m of any of the given points, and opens a video
 * player for the one tapped. initView reads the project id and points, sets up the list and
 * requests the monitors. The presenter answers on showMonitorList, which drops offline monitors,
 * keeps those near a point and shows either the list or an empty view. Pull-to-refresh repeats the
 * request. Both showMonitorList and showTipMsg stop the refresh spinner.
 */
package cn.aldevia.service.band.view;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.estate.api.models.bandapi.BandMonitor;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.presenter.MonitorListPresenterImpl;
import cn.aldevia.service.monitor.view.AbsPlayVideoActivity;
import cn.aldevia.service.monitor.view.IJKVideoPalyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 查看监控 monitor
 */
public class CheckMonitorFragment extends BaseFragment<MonitorListPresenterImpl> implements
        BandServiceContract.MonitorListView, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener {

    private static final String KEY_COORDINATE = "KEY_COORDINATE";
    private static final String KEY_PROJECT_ID = "KEY_PROJECT_ID";

    CustomerToolBar mToolbar;
    SwipeRefreshLayout mRefreshMonitor;
    RecyclerView mRvMonitor;
    CommonEmptyView mViewEmpty;

    private BandMonitorAdapter mAdapter;
    /**
     * Each point's x is used as latitude and y as longitude. The field stays null when no
     * coordinate array was passed, which turns filtering off.
     */
    private PointF[] mCoordinate;
    private String mProjectId;

    public static CheckMonitorFragment newInstance(Parcelable[] coordinate,String projectId){
        CheckMonitorFragment fragment = new CheckMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(KEY_COORDINATE,coordinate);
        bundle.putString(KEY_PROJECT_ID,projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolbar = view.findViewById(R.id.top_toolbar);
        mRefreshMonitor = view.findViewById(R.id.refresh_monitor);
        mRvMonitor = view.findViewById(R.id.rv_monitor);
        mViewEmpty = view.findViewById(R.id.view_empty);

        mToolbar.setCenterText(getString(R.string.service_band_monitor));
        mToolbar.setOnLeftItemClick(v -> {
             if (getActivity() == null){
                 return;
             }
             getActivityAsFragmentActivity().popBackStack();
        });
        mProjectId = getArguments().getString(KEY_PROJECT_ID);
        // The Parcelable array is copied element by element into PointF because a Parcelable[]
        // cannot be cast to PointF[]; every element must be a PointF, or the cast throws.
        Parcelable[] coordinates = getArguments().getParcelableArray(KEY_COORDINATE);
        if (coordinates != null){
            mCoordinate = new PointF[coordinates.length];
            for (int i = 0; i < coordinates.length; i++) {
                mCoordinate[i] = (PointF) coordinates[i];
            }
        }
        mRefreshMonitor.setOnRefreshListener(this);
        mRvMonitor.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<BandMonitor> monitorList = new ArrayList<>();
        mAdapter = new BandMonitorAdapter(monitorList);
        mAdapter.setOnItemClickListener(this);
        mRvMonitor.setAdapter(mAdapter);
        // Only the first load shows the loading view; refreshes rely on the swipe indicator
        // instead.
        showLoading();
        getPresenter().getMonitorList();
    }

    @Override
    protected MonitorListPresenterImpl createPresenter() {
        return new MonitorListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_monitor;
    }


    @Override
    public void onRefresh() {
        // No loading view here; the spinner is stopped in showMonitorList or, on error, in
        // showTipMsg.
        getPresenter().getMonitorList();
    }

    @Override
    public void showMonitorList(List<BandMonitor> monitorList) {
        // Offline monitors are dropped before the distance check, so the list only ever shows
        // online ones.
        List<BandMonitor> onLineMonitors = new ArrayList<>();
        if (monitorList != null){
            for (BandMonitor monitor : monitorList){
                if (monitor.isOnline){
                    onLineMonitors.add(monitor);
                }
            }
        }

        List<BandMonitor> filterList = filterMonitorByCoordinate(onLineMonitors);
        mRefreshMonitor.setRefreshing(false);
        hideLoading();
        // An empty result hides the list and shows the empty view with the no-monitor text and
        // image; otherwise the adapter data is replaced as a whole.
        if (filterList.isEmpty()) {
            mRvMonitor.setVisibility(View.GONE);
            showNoMessage();
        }else {
            hideNoMessage();
            mRvMonitor.setVisibility(View.VISIBLE);
            mAdapter.replaceData(filterList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data. The online check repeats the
        // one done when loading.
        BandMonitor monitor = mAdapter.getItem(position);
        if (monitor == null){
            return;
        }
        if (!monitor.isOnline){
            showTipMsg("设备已离线");
            return;
        }
        if (getActivity() != null) {
            // The player screen gets the project id and the monitor id.
            Intent playIntent = AbsPlayVideoActivity.buildIntent(getActivity(),mProjectId,monitor.id,1, IJKVideoPalyActivity.class);
            startActivity(playIntent);
        }
    }

    @Override
    public void showTipMsg(String msg) {
        // Stops the pull-to-refresh spinner first, so an error message from the presenter also
        // ends a refresh.
        mRefreshMonitor.setRefreshing(false);
        super.showTipMsg(msg);
    }

    private void showNoMessage(){
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewEmpty.setEmptyTipStyle(R.string.text_no_monitor,R.drawable.img_monitor);
    }

    private void hideNoMessage(){
        mViewEmpty.setVisibility(View.GONE);
    }



    //根据坐标过滤监控数据
    private List<BandMonitor> filterMonitorByCoordinate(List<BandMonitor> monitorList) {
        // With no coordinates, the online list is returned unfiltered; a null list becomes an
        // empty list.
        if (monitorList == null || mCoordinate == null){
            return monitorList == null ? Collections.<BandMonitor>emptyList():monitorList;
        }
        List<BandMonitor> filterMonitorList = new ArrayList<>(monitorList.size());
        // Each monitor within 50 m of any point is kept. Matches are removed from the input list,
        // so a monitor near two points is added once, in the order of the first point it matches.
        // An empty coordinate array yields an empty result.
        for(PointF pointF : mCoordinate){

            Iterator<BandMonitor> iterator = monitorList.iterator();

            while (iterator.hasNext()) {
                BandMonitor monitor = iterator.next();
                double distance = getDistance((double) pointF.x, (double) pointF.y, monitor.lat, monitor.lon);
                LogUtil.d(String.format("两点间 【手表】{lat:%f,log:%f}-【摄像头 %s】{lat:%f,log:%f} 距离：{%f米}",
                        pointF.x,pointF.y,monitor.name,monitor.lat,monitor.lon,distance));
                // The threshold is in metres and strict. Points 0.0003 degrees of latitude apart
                // are about 33.36 m apart and kept; 0.0005 degrees gives about 55.60 m, which is
                // dropped.
                if (distance < 50){
                    iterator.remove();
                    filterMonitorList.add(monitor);
                    LogUtil.d("摄像头在合法范围内："+monitor.name);
                }
            }
        }
        return filterMonitorList;
    }

    /**
     * Haversine great-circle distance in metres on a sphere of radius 6371000 m: aVal is the
     * squared half-chord and cVal the central angle.
     */
    static double getDistance(Double lat1, Double lng1, Double lat2, Double lng2) {
        double earthRadius = 6371000.0;

        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
            // A missing coordinate gives 2147483647, far above the 50 m threshold, so such a
            // monitor is never matched.
            return 2147483647L;
        }

        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double radLat = toRadians(lat2 - lat1);
        double radLng = toRadians(lng2 - lng1);
        double aVal = Math.sin(radLat / 2D) * Math.sin(radLat / 2D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(radLng / 2D) * Math.sin(radLng / 2D);
        double cVal = 2D * Math.atan2(Math.sqrt(aVal), Math.sqrt(1D - aVal));
        double d = earthRadius * cVal;

        // Rounds to two decimals, for example 111.194926 becomes 111.19; the formatter writes a
        // dot whatever the default locale, as parseDouble reads it.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        d = Double.parseDouble(df.format(d));
        return d;
    }

    /**
     * Converts degrees to radians, for example 180 becomes π; null becomes 0.
     */
    static double toRadians(Double d) {
        if (d != null) {
            return d * Math.PI / 180D;
        }
        return 0.0;
    }
}

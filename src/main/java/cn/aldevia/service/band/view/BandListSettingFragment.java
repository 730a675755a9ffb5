/*
 * Lists the user's bands for one project and opens each band's setting screen. On every resume the
 * list is requested again, using the user id from XLinkAgent and the project id from the fragment
 * arguments. The presenter reports through the inner ViewImpl, which fills the adapter or shows
 * the error. A row tap starts BandActivity's setting screen for a result. If that screen returns
 * RESULT_OK with BAND_UNBIND true while this list held at most one band, the host activity
 * finishes with RESULT_OK.
 */
package cn.aldevia.service.band.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.presenter.BandListPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 手环列表
 */

public class BandListSettingFragment extends BaseFragment<BandListPresenterImpl> implements BaseQuickAdapter.OnItemClickListener {
    CustomerToolBar toolbar;
    RecyclerView rvContent;
    BandSettingAdapter adapter;
    String projectId;

    private static final String CURRENT_PROJECT_ID = "CURRENT_PROJECT_ID";
    /**
     * Request code used when opening the setting screen; onActivityResult does not compare against
     * it.
     */
    public static final int REQUEST_CODE_UNBIND = 1281;

    public static BandListSettingFragment newInstance(String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString(CURRENT_PROJECT_ID, projectId);
        BandListSettingFragment fragment = new BandListSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle saveInstanceState) {
        toolbar = (CustomerToolBar) rootView.findViewById(R.id.toolbar);
        rvContent = (RecyclerView) rootView.findViewById(R.id.rv_band_list_setting);
        // Arguments are set only by newInstance; an instance created any other way has none here.
        projectId = getArguments().getString(CURRENT_PROJECT_ID);
        adapter = new BandSettingAdapter();
        adapter.setOnItemClickListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.addItemDecoration(new SpaceItemDecoration(CommonUtil.getDimenAsPx(getActivity(), R.dimen.dp_5), 0));
        rvContent.setAdapter(adapter);
    }

    @Override
    protected BandListPresenterImpl createPresenter() {
        // The presenter talks to ViewImpl rather than to the fragment, which keeps the list
        // callbacks in the inner class.
        ViewImpl view = new ViewImpl(this);
        return new BandListPresenterImpl(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band_list_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = XLinkAgent.getInstance().getUserManager().getUserId();
        // Reloads on every resume, so the list reflects an unbind or rename done on the setting
        // screen.
        getPresenter().getBandList(userId, projectId, false);
    }

    @Override
    public void onDestroyView() {
        getPresenter().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("BAND_UNBIND", false)) {
            // The count still holds the list from before the unbind, because the reload in
            // onResume comes after this callback. A count of 1 means the unbound band was the last
            // one, so the whole screen closes.
            if (adapter.getItemCount() <= 1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter bindAdapter, View view, int position) {
        // The adapter holds BandData rows, so the cast matches.
        BandData data = (BandData) bindAdapter.getItem(position);
        if (data != null) {
            Intent intent = BandActivity.buildSettingIntent(getActivity(), data.imei, data.name);
            startActivityForResult(intent, REQUEST_CODE_UNBIND);
        }
    }

    private class ViewImpl extends BandServiceContract.BandListViewImpl {

        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void showBandList(List<BandData> result) {
            // Replaces the whole list with the latest result.
            adapter.setNewData(result);
        }

        @Override
        public void onShowBandListFail(int errorCode, String errorMsg) {
            BandListSettingFragment.this.showTipMsg(errorMsg);
        }
    }
}

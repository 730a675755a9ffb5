/*
 * Shows the hotline list and opens the dialer for the tapped number. initView builds the
 * RecyclerView with the adapter and decorations, then asks HotlinePresenter to load. The presenter
 * answers synchronously through getHotlinesResult, which puts the list into the adapter. Tapping a
 * row opens the dialer with that row's tel filled in.
 */
package cn.aldevia.service.subpage.hotline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HotlineFragment extends BaseFragment<HotlinePresenter> implements HotlineContract.HotlineView, BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRvHotline;

    private HotlineAdapter mAdapter;

    public static HotlineFragment newInstance() {
        return new HotlineFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRvHotline = view.findViewById(R.id.rv_hotline);
        mAdapter = new HotlineAdapter();
        mAdapter.setOnItemClickListener(this);
        mRvHotline.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvHotline.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //最底层留出一定的空间
        mRvHotline.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(1),0));
        mRvHotline.setAdapter(mAdapter);
        // Must come after setAdapter, because the presenter calls getHotlinesResult inside this
        // call, and that method uses mAdapter.
        getPresenter().getHotlines();
    }

    @Override
    protected HotlinePresenter createPresenter() {
        return new HotlinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_hotline;
    }

    @Override
    public void getHotlinesResult(List<Hotline> hotlines) {
        // setNewData replaces the adapter's rows rather than appending to them, so a repeated load
        // does not duplicate entries.
        mAdapter.setNewData(hotlines);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Hotline item = (Hotline) adapter.getItem(position);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri date = Uri.parse("tel:" + item.tel);
        intent.setData(date);
        startActivity(intent);
    }
}

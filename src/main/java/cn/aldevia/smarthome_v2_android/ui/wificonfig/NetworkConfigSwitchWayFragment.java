/*
 * Lets the user pick one network setup way for a product and then opens NetworkConfigFragment with
 * it. initView builds two items with values 0 and 1 and hands them to a single-select adapter with
 * the first item pre-checked. It also registers the fragment for item clicks. The next button
 * reads the checked item and passes its value together with the product id from the arguments.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.adapter.NetworkConfigSwitchWayAdapter;
import cn.aldevia.smarthome_v2_android.ui.wificonfig.model.NetworkConfigItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkConfigSwitchWayFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_network_config_switch_way)
    RecyclerView rvSwitchWay;
    @BindView(R.id.cib_network_config_switch_way_next)
    CommonIconButton btnNext;

    private NetworkConfigSwitchWayAdapter networkAdapter;
    /**
     * Read from the arguments in initView and kept for the next-button click.
     */
    private String productId;

    /**
     * Factory that stores the product id under the key that initView reads. A fragment made any
     * other way has no arguments to read.
     */
    public static NetworkConfigSwitchWayFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString("KEY_PRODUCT_ID", productId);
        NetworkConfigSwitchWayFragment fragment = new NetworkConfigSwitchWayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_network_config_switch_way;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        productId = getArguments().getString("KEY_PRODUCT_ID");
        // The labels are only shown to the user. The second argument is the value
        // NetworkConfigFragment receives as the way.
        List<NetworkConfigItem> list = new ArrayList<>();
        list.add(new NetworkConfigItem("Wi-Fi快连（默认）", 0));
        list.add(new NetworkConfigItem("设备热点（兼容模式）", 1));
        networkAdapter = new NetworkConfigSwitchWayAdapter();
        networkAdapter.setNewData(list);
        // First way is selected by default
        networkAdapter.initCheckedIndex(Arrays.asList(0));
        networkAdapter.setOnItemClickListener(this);
        rvSwitchWay.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSwitchWay.setAdapter(networkAdapter);
        // Draws a divider after every row, including the last one.
        rvSwitchWay.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).showLastDivider().colorResId(R.color.default_divider_color).build());
    }

    @OnClick(R.id.cib_network_config_switch_way_next)
    public void onViewClicked(View view) {
        // Reads the checked item from the adapter's selection, which initView seeds with index 0.
        NetworkConfigItem item = networkAdapter.getCheckedFirstSingleItem();
        getActivityAsFragmentActivity().showHideFragment(NetworkConfigFragment.newInstance(productId, item.getItemValue()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Enables the button only once the selection is non-empty. Nothing in this class disables
        // it again.
        if (networkAdapter.getCheckedIndexSize() > 0) {
            btnNext.setEnabled(true);
        }
    }
}

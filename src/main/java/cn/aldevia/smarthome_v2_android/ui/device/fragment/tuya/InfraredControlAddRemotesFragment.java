/*
 * Lists the remote categories a host infrared device offers and opens the next selection step for
 * the chosen category. initView reads the device id, sets up the list with dividers and a click
 * handler, and then asks the presenter for the categories. The reply arrives in the inner
 * InfraredView, which fills the adapter. Tapping category "1" opens the province select screen,
 * and any other category opens the brand select screen; both receive the device id, the category
 * id and the category name.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.InfraredRemoteCategoryAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCategory;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class InfraredControlAddRemotesFragment extends BaseFragment<InfraredControlPresenterImpl> {

    /**
     * Only the device id is passed, and initView reads it back under the same key.
     */
    static public Fragment newInstance(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        Fragment fragment = new InfraredControlAddRemotesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.rv_infrared_control_remote_categories)
    RecyclerView rvCategories;

    private String deviceId;
    private InfraredRemoteCategoryAdapter adapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        deviceId = getArguments().getString("KEY_DEVICE_ID");

        adapter = new InfraredRemoteCategoryAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter returns a plain Object, so it is cast here; the switch then compares
                // the category id strings.
                InfraredRemoteCategory category = (InfraredRemoteCategory) adapter.getItem(position);
                switch (category.getCategoryId()) {
                    case "1":
                        getActivityAsFragmentActivity().showHideFragment(InfraredControlSelectProvinceFragment
                                .newInstance(deviceId, category.getCategoryId(), category.getCategoryName()));
                        break;
                    default:
                        getActivityAsFragmentActivity().showHideFragment(InfraredControlSelectBrandFragment
                                .newInstance(deviceId, category.getCategoryId(), category.getCategoryName()));
                        break;
                }
            }
        });

        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategories.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .showLastDivider()
                .margin((int) CommonUtil.getDimenAsDp(R.dimen.dp_16))
                .build());
        rvCategories.setAdapter(adapter);

        // The request is sent last, after the adapter is attached, so the reply can fill it
        // directly.
        getPresenter().getRemoteDeviceCategories(deviceId);
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        // The inner view's callbacks work on this fragment's adapter field.
        return new InfraredControlPresenterImpl(new InfraredView(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infrared_control_add_remotes;
    }

    private class InfraredView extends InfraredControlContract.ViewImpl {

        public InfraredView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRemoteDeviceCategories(Result<List<InfraredRemoteCategory>> result) {
            // Replaces the adapter's data with the reply's list in one step; isSuccess is not
            // checked first.
            adapter.setNewData(result.result);
        }
    }
}

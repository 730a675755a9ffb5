/*
 * Shows an add-device picker made of a vertical list of sorts and a three-column grid of category
 * products, where the grid is filled from a map keyed by sort id. newInstance stores optional
 * product ids in the arguments and onCreate reads them back. initView builds both adapters,
 * selects the first sort and shows its products. Both adapters send clicks to the one onItemClick,
 * which tells them apart by adapter type: a sort click swaps the grid contents, and a product
 * click stores the product and passes it to handleSelectedProduct.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.GridSectionAverageGapItemDecoration;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.DeviceSortAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ProductCategoryAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.CategoryProduct;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceSort;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AddDeviceFragment extends AbsAddDeviceFragment<DevicePresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.rv_sort)
    RecyclerView mRvSort;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.tv_add_device_tip)
    TextView mTvAddDeviceTip;
    /**
     * Product ids read from the arguments: null when newInstance got a null array, and an empty
     * list when it was called with no ids.
     */
    private ArrayList<String> mTargetProducts;
    private DeviceSortAdapter mDeviceSortAdapter;
    private ProductCategoryAdapter mProductCategoryAdapter;
    /**
     * Maps a sort id to the products shown in the grid for that sort, built once in initView; a
     * sort id with no entry passes null to setNewData.
     */
    private Map<String, List<CategoryProduct>> mProductCategoriesMap;

    public static AddDeviceFragment newInstance(String... productIds) {
        AddDeviceFragment fragment = new AddDeviceFragment();
        Bundle args = new Bundle();
        // A null varargs array is stored as null, not as an empty list; newInstance("a", "b")
        // stores ["a", "b"] under the same key that onCreate reads.
        args.putStringArrayList("KEY_PRODUCT_PRODUCT_ARRAY", productIds == null ? null : new ArrayList<>(Arrays.asList(productIds)));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was created through newInstance, otherwise getArguments
        // returns null and the next line throws.
        Bundle args = getArguments();
        mTargetProducts = args.getStringArrayList("KEY_PRODUCT_PRODUCT_ARRAY");
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

        Drawable tipImg = CommonUtil.getDrawable(R.drawable.icon_tips);
        // The tip icon is tinted with the style's primary color before it is set as the start
        // drawable of the tip text.
        StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(), tipImg);
        mTvAddDeviceTip.setCompoundDrawablesRelative(tipImg, null, null, null);

        mDeviceSortAdapter = new DeviceSortAdapter();
        mDeviceSortAdapter.setOnItemClickListener(this);
        // mDeviceSortList is inherited and not assigned in this class; its entries become the sort
        // rows.
        mDeviceSortAdapter.setNewData(mDeviceSortList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvSort.setLayoutManager(layoutManager);
        mRvSort.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_FFFFFF).build());
        mRvSort.setAdapter(mDeviceSortAdapter);

        mProductCategoryAdapter = new ProductCategoryAdapter();
        mProductCategoryAdapter.setOnItemClickListener(this);

        // The category grid is three columns wide, and the decoration spaces the cells evenly
        // within each section.
        mRvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvCategory.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 10, 0, 30));
        mRvCategory.setAdapter(mProductCategoryAdapter);


        // The map has to be ready before the first sort is selected, because the grid is filled
        // from it just below.
        mProductCategoriesMap = getCategoryProductsMap();
        // With no sorts the grid stays empty; otherwise row 0 is marked selected and its products
        // are shown, as if the first sort had been tapped.
        if (mDeviceSortAdapter.getItemCount() > 0) {
            DeviceSort data = mDeviceSortAdapter.getItem(0);
            data.setSelected(true);
            mProductCategoryAdapter.setNewData(mProductCategoriesMap.get(data.getId()));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_device;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so the adapter type decides whether a sort or a
        // product was tapped.
        if (adapter instanceof DeviceSortAdapter) {
            DeviceSort deviceSort = mDeviceSortAdapter.getItem(position);
            // A null item from getItem is ignored.
            if (deviceSort == null) {
                return;
            }
//            直接切换一级分类，切换后将对应一级分类的二级分类列表显示出来。

            mProductCategoryAdapter.setNewData(mProductCategoriesMap.get(deviceSort.getId()));
        } else {
            CategoryProduct categoryProduct = mProductCategoryAdapter.getItem(position);
            // Header rows are section titles and do nothing when tapped; only a real row's payload
            // t becomes the selected product.
            if (categoryProduct == null || categoryProduct.isHeader) {
                return;
            }
            // 进入配网 或者详情页
            mProduct = categoryProduct.t;
            handleSelectedProduct(mProduct);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always closes this fragment and reports the press as handled.
        finishFragment();
        return true;
    }

    @Override
    public CustomerToolBar getToolBar() {
        return mToolbar;
    }

    @Override
    public TextView getTvTips() {
        return mTvAddDeviceTip;
    }

    @Override
    public ArrayList<String> getTargetProducts() {
        return mTargetProducts;
    }
}

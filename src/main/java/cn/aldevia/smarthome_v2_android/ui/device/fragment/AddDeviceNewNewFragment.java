/*
 * Deprecated single-list form of the add-device picker, in which one RecyclerView switches between
 * a category adapter and a product adapter. initView tests a home flag and the gateway state, then
 * either opens the products of a lone category directly or shows the category list.
 * showProductsFromCategory refills the shared mProducts list, then opens a no-gateway page,
 * selects a sole product directly, or shows the product list. Back returns from products to
 * categories when more than one category exists. onActivityResult restores the category list for
 * REQUEST_C0DE_WITHOUT_GATE_WAY results.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ProductCategoryNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ProductNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class AddDeviceNewNewFragment extends AbsAddDeviceFragment<DevicePresenter> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.tv_add_device_tip)
    TextView tvTip;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;
    private ProductNewAdapter mProductAdapter;
    private ProductCategoryNewAdapter mCategoryAdapter;
    /**
     * A single divider instance is kept so that showProducts removes the same object that
     * showCategories adds.
     */
    private RecyclerView.ItemDecoration mFirstLevelItemDecoration;
    private static final int REQUEST_C0DE_WITHOUT_GATE_WAY = 4096;
    private ArrayList<String> mTargetProducts;

    public static AddDeviceNewNewFragment newInstance(String... productIds) {
        AddDeviceNewNewFragment fragment = new AddDeviceNewNewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("KEY_PRODUCT_PRODUCT_ARRAY", productIds == null ? null : new ArrayList<>(Arrays.asList(productIds)));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_device_new;
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter(new DeviceContract.ViewImpl(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mTargetProducts = args.getStringArrayList("KEY_PRODUCT_PRODUCT_ARRAY");
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mProductAdapter = new ProductNewAdapter();
        mCategoryAdapter = new ProductCategoryNewAdapter();
        mProductAdapter.setOnItemClickListener(this);
        mCategoryAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mFirstLevelItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_E9E9E9)
                .build();
        // Bit 4 of the home flag is held as supportWifi; when it is set the tip is hidden whatever
        // hasGateway is, and when it is clear the tip shows only if hasGateway is true.
        boolean supportWifi = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 4);
        hasGateway = checkIfHasGateway(!supportWifi);
        tvTip.setVisibility(supportWifi ? View.GONE : (hasGateway ? View.VISIBLE : View.GONE));
        // 单产品分类的配网卡片，先直接填充产品列表，不需要选择分类。
        if (mCategories.size() == 1) {
            String defaultCategoryId = mCategories.get(0).getId();
            List<ProductConfig> productConfigByCategoryId = getProductConfigByCategoryId(defaultCategoryId);
            // If the only category has no products, execution falls through to the category list
            // instead of opening an empty product step.
            if (!CommonUtil.isCollectionEmpty(productConfigByCategoryId)) {
                showProductsFromCategory(defaultCategoryId);
                return;
            }
        }
        showCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_C0DE_WITHOUT_GATE_WAY:
                // A result with no Intent is also ignored, so the categories are restored only
                // when data is present.
                if (data == null) {
                    return;
                }
                //手动返回了,又重新显示品类
                mCategoryAdapter.setNewData(mCategories);
                mRecyclerView.setAdapter(mCategoryAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ProductNewAdapter) {
            // position indexes mProducts directly; this matches the rows because showProducts
            // gives this same list to the product adapter.
            mProduct = mProducts.get(position);
            handleSelectedProduct(mProduct);
            return;
        }
        setInterceptBackPressed(true);
        //进入二级品类
        String categoryId = mCategories.get(position).getId();
        showProductsFromCategory(categoryId);


    }

    @Override
    public boolean onBackPressed() {
        // Any adapter other than the category adapter means products are showing. With more than
        // one category, back returns to the categories; with exactly one, it closes, since
        // initView may have skipped the category level.
        if (!(mRecyclerView.getAdapter() instanceof ProductCategoryNewAdapter) && mCategories.size() > 1) {
            showCategories();
            return true;
        }
        finishFragment();
        return true;
    }

    @Override
    public CustomerToolBar getToolBar() {
        return mToolbar;
    }

    @Override
    public TextView getTvTips() {
        return tvTip;
    }

    @Override
    public ArrayList<String> getTargetProducts() {
        return mTargetProducts;
    }


    private void showCategories() {
        //显示品类
        mCategoryAdapter.setNewData(mCategories);
        mRecyclerView.setAdapter(mCategoryAdapter);
        // The divider is added on every call, including repeated calls from onBackPressed.
        mRecyclerView.addItemDecoration(mFirstLevelItemDecoration);
        emptyView.setVisibility(CommonUtil.isCollectionEmpty(mCategories) ? View.VISIBLE : View.GONE);
    }

    private void showProducts() {
        //显示品类下的产品型号
        mProductAdapter.setNewData(mProducts);
        mRecyclerView.setAdapter(mProductAdapter);
        // Removal repeats while any decoration remains, which also clears the divider when
        // repeated showCategories calls added it more than once.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecoration(mFirstLevelItemDecoration);
        }
        // For example, an empty mProducts list makes the empty view visible over the product list.
        emptyView.setVisibility(CommonUtil.isCollectionEmpty(mProducts) ? View.VISIBLE : View.GONE);

    }

    private void showProductsFromCategory(String categoryId) {
        // Bit 256 of the device flag is held as isSingleDevice; when it is set, a category with
        // exactly one product still shows the list instead of selecting that product directly.
        boolean isSingleDevice = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getDeviceFlag(), 256);
        // mProducts is cleared and refilled in place, so the product adapter and onItemClick keep
        // working on the same list object.
        mProducts.clear();
        List<ProductConfig> productConfigs = getProductConfigByCategoryId(categoryId);
        mProducts.addAll(productConfigs);

        // 无产品且无网关时（网关品类除外）进入无网关引导页
        if (CommonUtil.isCollectionEmpty(mProducts) && !hasGateway && !TextUtils.equals("gateway", categoryId)) {
            navigateWithoutGatewayPage();
        } else if (mProducts.size() == 1 && !isSingleDevice) {
            // 单产品的分类，跳过也不需要展示产品列表。
            mProduct = mProducts.get(0);
            handleSelectedProduct(mProduct);
        } else {
            showProducts();
        }
    }
}

/*
 * Shows products grouped into sections, using one layout for section headers and another for
 * product rows. The adapter starts with no data.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.widget.ImageView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.CategoryProduct;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductCategoryAdapter extends BaseSectionQuickAdapter<CategoryProduct, BaseViewHolder> {

    public ProductCategoryAdapter() {
        super(R.layout.item_product_category, R.layout.item_product_category_header, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CategoryProduct item) {
        helper.setText(R.id.tv_category_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryProduct item) {
        ImageView productIcon = helper.getView(R.id.iv_product);
        // Product rows read item.t and its imgs; header rows go through convertHead, which uses
        // only the header text. Glide loads the icon URL into the recycled image view without
        // blocking the bind.
        Glide.with(mContext).load(item.t.getImgs().getProductIcon()).into(productIcon);

        helper.setText(R.id.tv_product_name, item.t.getName());
    }
}

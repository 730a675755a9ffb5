/*
 * Binds each ParkService to a grid item, showing its name and an icon taken from its URL when
 * present, otherwise from a non-zero drawable resource; with neither, the icon view is not
 * touched.
 */
package cn.aldevia.service.view;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.service.R;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.util.ServicePageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 零售商服务列表Adapter
 */
public class RetailerServiceAdapter extends BaseQuickAdapter<ParkService, BaseViewHolder> {

    public RetailerServiceAdapter(List<ParkService> data) {
        // Uses the item layout that ServicePageCommonUtil resolves for the current page style.
        super(ServicePageCommonUtil.getLayoutId("LAYOUT_ITEM_SERVICE"), data);
    }

    public RetailerServiceAdapter(int layoutResId, List<ParkService> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ParkService item) {
        helper.setText(R.id.tv_service_name, item.getName());

        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_service_icon);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoaderUtil.loadImage(item.getIconUrl(), ivIcon);
        } else if (item.getIconResource() != 0) {
            ivIcon.setImageDrawable(CommonUtil.getDrawable(item.getIconResource()));
        }
    }
}

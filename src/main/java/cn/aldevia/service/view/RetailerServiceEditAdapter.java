/*
 * Binds each ParkService to a cell in the service edit grid: its name, an icon taken from a URL or
 * a drawable resource, and an add/remove status badge. The isEdit flag is shared by every cell.
 * setEdit changes it and redraws all rows, and convert reads it to set the badge visibility. In
 * business mode it also sets the card background. getItemPosition and refreshItem find a row by
 * service id, and refreshItem copies in the added state and redraws just that row.
 */
package cn.aldevia.service.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.R;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.service.util.ServicePageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 零售商服务编辑adapter，非零售商也用这个adapter
 */
public class RetailerServiceEditAdapter extends BaseQuickAdapter<ParkService, BaseViewHolder> {

    /**
     * Starts false, so the list opens out of edit mode; it is changed only through setEdit.
     */
    private boolean isEdit = false;
    /**
     * Read once in the constructor, so a later change in ServicePageCommonUtil.isBusiness is not
     * seen by this adapter instance.
     */
    private boolean isBusiness = false;

    public RetailerServiceEditAdapter(List<ParkService> data) {
        super(ServicePageCommonUtil.getLayoutId("LAYOUT_ITEM_COMMON_SERVICE_EDIT"), data);
        isBusiness = ServicePageCommonUtil.isBusiness();
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkService item) {
        // An added service gets the remove drawable and a service not yet added gets the join
        // drawable; the badge's visibility follows isEdit through setGone.
        helper.setText(R.id.tv_service_name, item.getName())
                .setImageResource(R.id.iv_service_status, ServicePageCommonUtil.getResourceId(item.isAdded() ? "DRAWABLE_REMOVE_N" : "DRAWABLE_JOIN_N"))
                .setGone(R.id.iv_service_status, isEdit);

        ConstraintLayout clService = helper.getView(R.id.cl_service);
        // In business mode both branches set the background explicitly because cells are recycled:
        // clearing it outside edit mode keeps a reused cell from holding the shadow. Outside
        // business mode the layout's own background is left alone.
        if (isBusiness) {
            if (isEdit) {
                clService.setBackgroundResource(R.drawable.bg_white_corner_shadow);
            } else {
                clService.setBackground(null);
            }
        }

        ImageView ivIcon = helper.getView(R.id.iv_service_icon);
        // A non-empty icon URL takes precedence, and the resource id is used only when the URL is
        // empty.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoaderUtil.loadImage(item.getIconUrl(), ivIcon);
        } else if (item.getIconResource() != 0) {
            Drawable drawable = CommonUtil.getDrawable(item.getIconResource());
            // Only the "more" item is tinted with the theme primary color; other resource icons
            // keep their own colors.
            if (ParkServiceModel.getInstance().isMoreServiceItem(item)) {
                StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(), drawable);
            }
            ivIcon.setImageDrawable(drawable);
        }

    }

    /**
     * All rows are redrawn because every cell reads isEdit in convert.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * 返回服务项的位置
     */
    public int getItemPosition(ParkService service) {
        // Linear scan matching by service id, so service must not be null; returns the first
        // matching index, or -1 when none matches.
        for (int i = 0; i < getData().size(); i++) {
            ParkService item = getData().get(i);
            if (StringUtil.equals(service.getServiceId(), item.getServiceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 刷新某个服务项
     */
    public void refreshItem(ParkService service) {
        for (int i = 0; i < getData().size(); i++) {
            ParkService item = getData().get(i);
            // Null items are skipped and only the first match is touched. Only the added flag is
            // copied. For example, if id "a" is at index 2, that item's flag is updated and only
            // position 2 is rebound.
            if (item != null && StringUtil.equals(service.getServiceId(), item.getServiceId())) {
                item.setAdded(service.isAdded());
                notifyItemChanged(i);
                break;
            }
        }
    }

}

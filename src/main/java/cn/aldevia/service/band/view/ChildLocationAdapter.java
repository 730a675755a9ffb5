/*
 * Lists children's band entries in item_child_location rows, binding each BandData's name to
 * tv_child_name. Each row's location icon is tinted with the primary style color when the holder
 * is created.
 */
package cn.aldevia.service.band.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.service.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChildLocationAdapter extends BaseQuickAdapter<BandData,BaseViewHolder>{
    public ChildLocationAdapter(List<BandData> data) {
        super(R.layout.item_child_location,data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Tinting happens once per created holder rather than in convert, since every row shows
        // the same icon. Rows without the icon view are left as they are.
        ImageView iv = holder.getView(R.id.iv_location);
        if (iv != null){
            Drawable drawable = iv.getDrawable();
            StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(),drawable);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, BandData item) {
        helper.setText(R.id.tv_child_name,item.name);
    }
}

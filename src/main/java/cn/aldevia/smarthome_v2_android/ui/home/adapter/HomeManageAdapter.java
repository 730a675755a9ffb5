/*
 * Renders a list of homes for management and highlights the one whose id matches a stored
 * current-home id with bold, primary-colored text and a visible pick icon. The icon is tinted once
 * per created view holder, and each bind recomputes the highlight from the stored id. setCurHomeId
 * replaces that id and redraws every row, so the previous highlight clears.
 */
package cn.aldevia.smarthome_v2_android.ui.home.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeManageAdapter extends BaseQuickAdapter<SHHome, BaseViewHolder> {

    /**
     * Null until setCurHomeId is called; while null, only a home whose id is also null counts as
     * current.
     */
    private String mCurHomeId;

    public HomeManageAdapter(List<SHHome> data) {
        super(R.layout.item_home_manage, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        // Tinting is done here, once per holder, rather than on every bind, so rebound rows reuse
        // the already tinted icon.
        Drawable drawable = CommonUtil.getDrawable(R.drawable.ic_manual_scene_pick);
        StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getPrimaryColor(), drawable);
        ivSelect.setImageDrawable(drawable);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, SHHome home) {
        boolean isCurHome = TextUtils.equals(home.getId(), mCurHomeId);
        TextView tvName = (TextView) holder.getView(R.id.tv_house_name);
        tvName.setText(home.getName());
        tvName.setTypeface(null, isCurHome ? Typeface.BOLD : Typeface.NORMAL);
        tvName.setTextColor(mContext.getResources().getColor(isCurHome ? R.color.colorPrimary : R.color.color_333333));
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // is current.
        holder.getView(R.id.iv_select).setVisibility(isCurHome ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCurHomeId(String curHomeId) {
        mCurHomeId = curHomeId;
        // A full refresh is needed because both the old and the new current rows change
        // appearance.
        notifyDataSetChanged();
    }
}

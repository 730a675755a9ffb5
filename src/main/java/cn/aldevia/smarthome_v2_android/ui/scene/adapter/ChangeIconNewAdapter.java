/*
 * Shows a list of drawable resource ids and highlights one of them as the chosen icon. The chosen
 * position starts from the constructor argument and a click replaces it through setCheckPosition.
 * Every rebind compares each row's adapter position with it to pick the tint. The RecyclerView
 * reference is held only between attach and detach, so the click handler checks it for null.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChangeIconNewAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is null
     * while the adapter is not attached.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter position of the highlighted icon; a value outside the data range leaves every row
     * white.
     */
    private int checkPosition;


    public ChangeIconNewAdapter(int checkPosition) {
        super(R.layout.item_change_icon);
        this.checkPosition = checkPosition;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop only reads each visible holder's position and changes nothing; the
                // redraw comes from setCheckPosition below.
                if (recyclerView != null) {
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = recyclerView.getChildAt(i);
                        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                        holder.getAdapterPosition();
                    }
                }
                // setCheckPosition stores the new position and notifies, so the highlight moves.
                setCheckPosition(position);
            }
        });
    }


    /**
     * Returns the last clicked position, or the constructor value if nothing was clicked yet.
     */
    public int getCheckedItemPosition() {
        return this.checkPosition;
    }

    /**
     * 设置选中项
     */
    public void setCheckPosition(int position) {
        checkPosition = position;
        // Rebinds all rows because both the old and the new selected row must change tint, and the
        // previous position is not kept.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Example: with checkPosition 3, only the row bound at adapter position 3 gets the
        // primary-based tint.
        boolean isSelect = helper.getAdapterPosition() == checkPosition;
        ImageView iv = (ImageView) helper.getView(R.id.iv_icon);

        iv.setImageResource(item);
        // Selected rows use the primary colour passed through setColorPercent with 0.9; other rows
        // are plain white.
        iv.setBackgroundTintList(ColorStateList.valueOf(isSelect ? StyleHelper.getInstance().
                setColorPercent(CommonUtil.getColor(R.color.colorPrimary), 0.9F) :
                CommonUtil.getColor(R.color.colorWhite)));

        // The tint list stays on the view, so it applies to the drawable set here even though it
        // was set first.
        iv.setBackgroundResource(R.drawable.bg_gray_corner);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}

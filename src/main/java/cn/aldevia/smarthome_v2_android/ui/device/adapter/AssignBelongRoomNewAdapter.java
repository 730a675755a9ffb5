/*
 * Room picker list that behaves as a single choice: tapping an unticked room ticks it and unticks
 * every other visible row, and tapping the ticked room clears the choice. The selection is kept
 * twice, as currentPos and as the checkedIndexs set. The click listener updates on-screen
 * CheckBoxes directly through the attached RecyclerView instead of rebinding them. convert
 * restores each CheckBox from checkedIndexs, so rows scrolled back into view match the stored
 * selection.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AssignBelongRoomNewAdapter extends BaseQuickAdapter<SHRoom, BaseViewHolder> {
    /**
     * Positions of ticked rows; after each tap the click listener leaves at most one entry here.
     */
    private final Set<Integer> checkedIndexs = new HashSet<>();
    /**
     * Held between attach and detach so the click listener can reach visible view holders; while
     * it is null, clicks are ignored.
     */
    private RecyclerView recyclerView;
    /**
     * Last chosen position, or -1 after the ticked row is tapped again; it starts at 0 before any
     * tap.
     */
    private int currentPos;

    public AssignBelongRoomNewAdapter() {
        super(R.layout.item_device_authorize);
        setOnItemClickListener(new RoomItemClickListener());
    }

    public void addCheckedIndex(int index) {
        // Out-of-range indexes are dropped silently; for example, with a count of 5, an index of 5
        // or -1 is ignored and 4 is stored.
        if (index < getItemCount() && index >= 0) {
            checkedIndexs.add(index);
        }
    }

    public void removeCheckedIndex(int index) {
        // The int is boxed, so this removes that value from the set rather than an element at a
        // position; an absent value is a no-op.
        checkedIndexs.remove(index);
    }

    public void resetCheckedIndexs() {
        checkedIndexs.clear();
    }

    public Collection<Integer> getCheckedIndexs() {
        return checkedIndexs;
    }

    public int getCheckedIndex() {
        return currentPos;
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

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        CheckBox cbSelect = baseViewHolder.getView(R.id.iv_pick);
        // The three-state drawable replaces the default CheckBox button once per holder, so
        // convert only has to set the checked state.
        cbSelect.setButtonDrawable(StyleHelper.createThreeStateIconDrawable());
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHRoom item) {
        // 房间名称
        TextView tvName = helper.getView(R.id.tv_name);
        // 关系，这里没有
        TextView tvRelation = helper.getView(R.id.tv_relation);
        // 选中状态
        CheckBox ivPick = helper.getView(R.id.iv_pick);
        // 图标，这里没有
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        // The checked state is restored from checkedIndexs so a recycled holder matches the selection.
        ivPick.setChecked(checkedIndexs.contains(helper.getLayoutPosition() - getHeaderLayoutCount()));
        ivPick.setEnabled(true);
        tvRelation.setVisibility(View.GONE);
        tvName.setText(item.getName());
        ivIcon.setVisibility(View.GONE);
    }

    private class RoomItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (recyclerView != null) {
                CheckBox pickView = ((BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).getView(R.id.iv_pick);
                // 对同一item重复设置的话不需要遍历recyclerview的子item
                if (!pickView.isChecked()) {
                    // When a new room is ticked, every attached child is unticked and only the
                    // holder whose adapter position equals the tapped one is reticked; off-screen
                    // rows are redrawn from checkedIndexs instead.
                    currentPos = position;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = recyclerView.getChildAt(i);
                        BaseViewHolder data = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                        CheckBox pickViewOfChild = data.getView(R.id.iv_pick);
                        pickViewOfChild.setChecked(false);
                        if (position == data.getAdapterPosition()) {
                            pickViewOfChild.setChecked(true);
                        }
                    }
                    // Clearing before adding leaves the tapped position as the only stored entry.
                    resetCheckedIndexs();
                    addCheckedIndex(position);
                } else {
                    // Tapping the already ticked room clears both currentPos and the stored set,
                    // leaving nothing chosen.
                    currentPos = -1;
                    pickView.setChecked(false);
                    resetCheckedIndexs();
                }
            }
        }
    }
}

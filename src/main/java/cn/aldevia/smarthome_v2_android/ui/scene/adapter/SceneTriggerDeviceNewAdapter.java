/*
 * Lists the trigger devices of a scene. Rows whose item asks for a check box show one, and the
 * other rows show the device's current state with a more icon. setOnItemClickListener keeps the
 * caller's listener and installs an internal one with the base adapter. That internal listener
 * forwards clicks on rows without a check box and treats rows with one as a single-choice group
 * tracked by checkIndex. The RecyclerView reference is captured on attach and cleared on detach,
 * and clicks are ignored while it is null.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SceneTriggerDeviceNewAdapter extends BaseQuickAdapter<SceneConditionAction, BaseViewHolder> {

    /**
     * Position of the picked check-box row, or -1 while none has been picked; a click on the
     * picked row again does not run the uncheck-and-check pass.
     */
    private int checkIndex = -1;
    /**
     * Set only while attached; the click handler needs it to find view holders.
     */
    private RecyclerView recyclerView;
    /**
     * Caller's listener, reached only for clicks on rows whose check box is hidden.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private final BaseQuickAdapter.OnItemClickListener internalItemClickListener;

    public SceneTriggerDeviceNewAdapter() {
        super(R.layout.item_scene_trigger_device);
        this.internalItemClickListener = new OnItemClickListenerImpl();
    }

    public int getCheckIndex() {
        return checkIndex;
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
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stores the caller's listener instead of registering it; passing null keeps the internal
        // listener installed and only stops forwarding.
        this.itemClickListener = listener;
        super.setOnItemClickListener(internalItemClickListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
        ((CheckBox) vh.getView(R.id.iv_pick)).setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        return vh;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneConditionAction item) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvContent = helper.getView(R.id.tv_content);
        CheckBox ivPick = helper.getView(R.id.iv_pick);
        ImageView ivMore = helper.getView(R.id.iv_more);

        tvDesc.setText(item.getDesc());
        // A check-box row hides the state text and more icon, and the other branch does the
        // reverse, so a recycled holder never keeps the wrong set visible.
        if(item.isShowChecked()){
            ivPick.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            // Once a row is picked, each item's own isChecked flag is ignored. For example, with
            // one header and checkIndex 2, the row at layout position 3 is checked.
            ivPick.setChecked(checkIndex >= 0
                    ? helper.getLayoutPosition() - getHeaderLayoutCount() == checkIndex
                    : item.isChecked());
        }else {
            ivPick.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getCurState());
        }
    }

    private class OnItemClickListenerImpl implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (null == recyclerView) {
                return;
            }

            // Items with a visible check box act as a single-choice list; others go to the outer listener
            BaseViewHolder vh = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            CheckBox cbPick = vh.getView(R.id.iv_pick);
            // Mode is read from the bound check box's visibility, which convert set from the
            // item's showChecked flag.
            if (cbPick.getVisibility() != View.VISIBLE) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
                return;
            }

            if (position != checkIndex) {
                checkIndex = position;
                // Only rows that are bound on screen are updated; off-screen rows take their state
                // from checkIndex when they are bound again.
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View childView = recyclerView.getChildAt(i);
                    BaseViewHolder childHolder = (BaseViewHolder) recyclerView.getChildViewHolder(childView);
                    cbPick = childHolder.getView(R.id.iv_pick);
                    // Every visible box is cleared and only the clicked row's is set, so moving
                    // the pick from row 1 to row 4 clears row 1 and checks row 4.
                    cbPick.setChecked(false);
                    if (childHolder.getAdapterPosition() == position) {
                        cbPick.setChecked(true);
                    }
                }
            }
        }
    }

}

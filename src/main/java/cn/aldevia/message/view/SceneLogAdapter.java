/*
 * Renders a list of scene execution logs where each row can expand to show a nested list of
 * per-device action results. The outer adapter builds one nested ActionLogAdapter per view holder
 * when the holder is created and keeps it in the row view's tag. Binding and row clicks both go
 * through showExpandLogs, which fills that nested adapter and shows or hides it according to the
 * item's expanded flag. The attached RecyclerView is kept in a field so a click can find the
 * holder of the tapped row.
 */
package cn.aldevia.message.view;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.model.ActionLog;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.message.R;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SceneLogAdapter extends BaseQuickAdapter<SHSceneLogDetail, BaseViewHolder> {

    /**
     * Tints for the result icon, resolved once in the constructor from named color keys so binding
     * does not look up resources for each row.
     */
    private final ColorStateList successColorState;
    private final ColorStateList failColorState;
    private RecyclerView rvContent;

    /**
     * A click flips the item's expanded flag and refreshes the tapped holder at once, then calls
     * notifyItemChanged so that convert rebinds the row from the new state.
     */
    public SceneLogAdapter(List<SHSceneLogDetail> sceneLogDetails) {
        super(R.layout.item_scene_log, sceneLogDetails);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SHSceneLogDetail sceneLogDetail = getItem(position);
                // A click that arrives while the adapter is detached from its RecyclerView has no
                // holder to look up, so it is ignored.
                if (sceneLogDetail == null || rvContent == null) {
                    return;
                }
                sceneLogDetail.setExpanded(!sceneLogDetail.isExpanded());
                BaseViewHolder holder = (BaseViewHolder) rvContent.getChildViewHolder(view);
                showExpandLogs(sceneLogDetail, holder);
                notifyItemChanged(position);
            }
        });
        int success = MessageCommonUtil.getResourceId("RES_COLOR_SCENE_EXECUTE_SUCCESS");
        int fail = MessageCommonUtil.getResourceId("RES_COLOR_SCENE_EXECUTE_FAIL");
        successColorState = ColorStateList.valueOf(CommonUtil.getColor(success));
        failColorState = ColorStateList.valueOf(CommonUtil.getColor(fail));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets its nested adapter here, before any convert runs, because
        // showExpandLogs reads it back from the tag without creating one. Passing true leaves the
        // nested list visible until the first bind sets the real state.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        setupLogAdapter(holder, true);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHSceneLogDetail item) {
        // The stored time string is parsed with the ISO-style pattern and shown as a date and time
        // to the second.
        helper.setText(R.id.tv_log_time, DateUtil.getStringByFormat(item.getTime(), DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss))
                .setText(R.id.tv_scene_name, item.getName())
                .setText(R.id.tv_log_content, item.getContent());
        ImageView iv = helper.getView(R.id.iv_log_type);
        // Success picks the check icon and anything else picks the fail icon; the tint below uses
        // the same flag.
        int res = item.isSuccess() ? R.drawable.ic_round_selected : R.drawable.ic_round_fail;
        iv.setImageResource(res);
        // Android 5.0以上才设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv.setImageTintList(item.isSuccess() ? successColorState : failColorState);
        }
        showExpandLogs(item, helper);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rvContent = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        rvContent = null;
    }

    /**
     * Creates the nested adapter at most once per holder, on the first call with enableExpand
     * true, and caches it in itemView's tag. Later calls only toggle the nested list and the
     * divider, and swap the arrow: down when expanded, right when collapsed. The method returns
     * without change if the layout lacks any of the three views.
     */
    private void setupLogAdapter(BaseViewHolder holder, boolean enableExpand) {
        RecyclerView rvLog = (RecyclerView) holder.getView(R.id.rv_scene_action);
        View divider = holder.getView(R.id.divider);
        ImageView ivExpand = holder.getView(R.id.iv_log_expand);
        if (rvLog == null || divider == null || ivExpand == null) {
            return;
        }
        if (enableExpand) {
            ActionLogAdapter adapter = (ActionLogAdapter) holder.itemView.getTag();
            if (adapter == null) {
                adapter = new ActionLogAdapter(null);
                rvLog.setLayoutManager(new LinearLayoutManager(mContext));
                rvLog.setAdapter(adapter);
                holder.itemView.setTag(adapter);
            }
            rvLog.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.drawable.icon_down_normal);
        } else {
            rvLog.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            ivExpand.setImageResource(R.drawable.icon_right_normal);
        }
    }

    private void showExpandLogs(SHSceneLogDetail sceneLogDetail, BaseViewHolder holder) {
        // Nested data is replaced only for an expanded item with a non-null action list. A
        // collapsed row keeps its old nested data, but that data is hidden.
        if (sceneLogDetail.isExpanded() && sceneLogDetail.getActionLogs() != null) {
            ActionLogAdapter adapter = (ActionLogAdapter) holder.itemView.getTag();
            adapter.setNewData(sceneLogDetail.getActionLogs());
        }
        setupLogAdapter(holder, sceneLogDetail.isExpanded());
    }

    /**
     * Binds one device action per row; the result text is dark grey on success and red otherwise.
     */
    public static class ActionLogAdapter extends BaseQuickAdapter<ActionLog, BaseViewHolder> {

        public ActionLogAdapter(List<ActionLog> actionLogs) {
            super(R.layout.item_scene_action_log, actionLogs);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActionLog item) {
            helper.setText(R.id.tv_device_name, item.getDeviceName())
                    .setText(R.id.tv_device_action, item.getAction())
                    .setText(R.id.tv_result, item.getResult())
                    .setTextColor(R.id.tv_result, item.isSuccess() ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_f65050));
        }
    }
}

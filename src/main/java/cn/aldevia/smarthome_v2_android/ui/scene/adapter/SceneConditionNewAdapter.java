/*
 * Renders the condition or action rows of a scene editor, with swipe-to-delete and an add footer,
 * under one of four list types. Two flags gate editing: isAdmin and editable must both be true for
 * the footer to show, for rows to slide open and for child clicks to reach the caller's listener.
 * Child clicks pass through an internal listener registered in setOnItemChildClickListener, which
 * first closes the swiped menu on delete. Sliding and arrow visibility are read only when each
 * holder is made.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseHeaderFooterQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 创建场景中的几个列表中的Adapter
 */
public class SceneConditionNewAdapter extends BaseHeaderFooterQuickAdapter<SceneConditionDisplay, BaseViewHolder> {

    /**
     * The caller's listener; it is only called through internalChildClickListener.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;
    /**
     * Kept between attach and detach so a delete click can find the row's holder and close its
     * menu.
     */
    private RecyclerView recyclerView;

    // 是否是管理员 普通用户隐藏侧滑删除和箭头
    private boolean isAdmin = true;
    private View footerView;
    private Context context;
    /**
     * Registered with the base adapter in place of any listener the caller passes.
     */
    private final BaseQuickAdapter.OnItemChildClickListener internalChildClickListener = new ItemChildClickListenerImpl();
    private boolean editable = true;
    /**
     * One of the TYPE_ constants; it picks the footer's text and icon.
     */
    private int type;
    /**
     * When true, removed device rows get the not-installed suffix whatever the admin flag is.
     */
    private boolean incompleteScene;

    /**
     * TYPE_AUTO_ACTION and TYPE_MANUAL_ACTION produce the same footer.
     */
    public static final int TYPE_AUTO_TRIGGER = 1;
    public static final int TYPE_AUTO_ACTION = 2;
    public static final int TYPE_MANUAL_ACTION = 4;
    public static final int TYPE_AUTO_LIMIT = 6;

    public SceneConditionNewAdapter(Context context, int type) {
        super(R.layout.item_scene_condition, null);
        this.type = type;
        this.context = context;
        // Admin by default; a later setUserIsAdmin(false) does not touch the footer until
        // setEditable or setFooterViewVisible runs.
        setUserIsAdmin(true);
    }

    public boolean isEditable() {
        return isAdmin && editable;
    }

    /**
     * Also shows or hides the footer at once, using the current admin flag.
     */
    public SceneConditionNewAdapter setEditable(boolean editable) {
        this.editable = editable;
        if (isAdmin && editable) {
            setFooterViewVisible(true);
        } else {
            setFooterViewVisible(false);
        }
        return this;
    }

    public SceneConditionNewAdapter setUserIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }

    public void setSceneTemplateMode(boolean incompleteScene) {
        this.incompleteScene = incompleteScene;
    }

    /**
     * The footer view is built on first show and the same instance is reused; hiding before it
     * exists does nothing. Passing true while not admin or not editable hides it.
     */
    public void setFooterViewVisible(boolean visible) {
        if (visible && isAdmin && editable) {
            if (footerView == null) {
                footerView = createFooterView(context);
            }
            setFooterView(footerView);
        } else {
            if (footerView != null) {
                removeFooterView(footerView);
            }
        }
    }

    public int getType() {
        return type;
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
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Clicks on the row body and on the delete text are reported to the child click listener.
        baseViewHolder.addOnClickListener(R.id.cl_content).addOnClickListener(R.id.tv_delete);
        SlidingMenuLayout smlMenu = (SlidingMenuLayout) baseViewHolder.getView(R.id.sml_menu);
        ImageView ivMore = (ImageView) baseViewHolder.getView(R.id.imageView3);
        // Read once per holder: holders made before the flags change keep their sliding and arrow
        // state until they are recreated.
        if (isAdmin && editable) {
            smlMenu.setCanSliding(true);
            ivMore.setVisibility(View.VISIBLE);
        } else {
            smlMenu.setCanSliding(false);
            ivMore.setVisibility(View.GONE);
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneConditionDisplay item) {
        bindHolder(helper, item);
    }

    private class ItemChildClickListenerImpl implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The swiped menu is closed before forwarding, and this happens even when editing is
            // off.
            if (view.getId() == R.id.tv_delete) {
                if (recyclerView != null) {
                    BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                    SlidingMenuLayout sml = viewHolder.getView(R.id.sml_menu);
                    sml.closeMenu();
                }
            }

            // Example: a non-admin user taps a row body; the delete branch is skipped and the
            // caller is not told.
            if (itemChildClickListener != null && isAdmin && editable) {
                itemChildClickListener.onItemChildClick(adapter, view, position);
            }
        }
    }

    private void bindHolder(BaseViewHolder helper, SceneConditionDisplay item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        ConstraintLayout clContent = helper.getView(R.id.cl_content);
        ImageView ivMore = helper.getView(R.id.iv_more);
        SlidingMenuLayout smlMenu = helper.getView(R.id.sml_menu);

        // getTitle is a string resource id; the suffixes below are appended to the resolved text.
        String title = helper.itemView.getContext().getResources().getString(item.getTitle());

        if (item.isRemove()) {
            switch (item.getConditionType()) {
                case TRIGGER_DEVICE: // 条件设备删除
                case LIMIT_DEVICE: // 限制条件
                case ACTION_DEVICE: // 执行动作
                    // Template mode wins, then admin: a removed action device with incompleteScene
                    // false and isAdmin false gets the no-permission suffix.
                    title += incompleteScene ? "（暂未安装设备）" : isAdmin ? "（已删除）" : "（无设备权限）";
                    break;
                default:
                    title += "（已删除）";
                    break;
            }

            // Removed rows cannot be clicked and show the deleted icon.
            clContent.setClickable(false);
            ivIcon.setImageResource(R.drawable.ic_scene_condition_del);
        } else {
            clContent.setClickable(true);
            ivIcon.setImageResource(item.getIcon());
        }

        tvTitle.setText(title);
        // Removed rows use the hint colour for both title and description.
        tvTitle.setTextColor(mContext.getResources().getColor(item.isRemove() ? R.color.tint_color_config_text_hint : R.color.colorBlack85));
        tvDesc.setTextColor(mContext.getResources().getColor(item.isRemove() ? R.color.tint_color_config_text_hint : R.color.default_text_color_tips));

        // An empty description only gets the placeholder text when isHasTml is also false.
        if (StringUtil.isEmpty(item.getDesc()) && !item.isHasTml()) {
            tvDesc.setText(R.string.scene_has_no_valid_model_actions);
        } else {
            tvDesc.setText(item.getDesc());
        }
    }

    private View createFooterView(Context context) {
        int tv = 0, icon = 0;
        // Any other type leaves both ids at 0.
        switch (type) {
            case TYPE_AUTO_TRIGGER:
                tv = R.string.add_trigger_condition;
                icon = R.drawable.icon_trigger;
                break;
            case TYPE_AUTO_ACTION:
            case TYPE_MANUAL_ACTION:
                tv = R.string.add_perform_the_action;
                icon = R.drawable.icon_execute;
                break;
            case TYPE_AUTO_LIMIT:
                tv = R.string.add_limit_condition;
                icon = R.drawable.icon_astrict;
                break;
        }

        // Inflated without a parent, then filled with the text and icon chosen above.
        CommonIconButton cib = (CommonIconButton) LayoutInflater.from(context).inflate(R.layout.item_scene_footer, null);
        cib.setText(tv);
        cib.setIconDrawable(icon);

        return cib;
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        // Stores the caller's listener and registers the internal one instead, so every child
        // click is filtered first.
        this.itemChildClickListener = itemChildClickListener;
        super.setOnItemChildClickListener(internalChildClickListener);
    }
}

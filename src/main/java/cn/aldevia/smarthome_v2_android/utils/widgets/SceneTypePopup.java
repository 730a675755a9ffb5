/*
 * Shows a drop-down popup with two scene-type choices, automatic and manual. A tap on either sends
 * a numeric code to the registered listener and then closes the popup. Every dismissal resets the
 * host activity's window alpha to fully opaque.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Description: 自定义Popup
 */
public class SceneTypePopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Must be an Activity because backgroundAlpha edits its window attributes.
     */
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private OnItemClickListener mItemClickListener;

    public SceneTypePopup(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_scene_type, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.colorWhite)));
        // Together with the non-null background, focusable and outside-touchable settings let a
        // tap outside or the back key close the popup, which routes to onDismiss.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_auto).setOnClickListener(this);
        view.findViewById(R.id.tv_hand).setOnClickListener(this);
        mPopupWindow.setOnDismissListener(SceneTypePopup.this);
    }


    /**
     * 指定弹窗位置
     *
     * @param view 根据位于此view之下
     */


    public void showAsDropDown(View view) {

        // Opens 4dp below the anchor, aligned with its left edge.
        mPopupWindow.showAsDropDown(view, 0, DisplayUtils.dip2px(4));
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed even when no listener is set, so a tap always closes it.
        if (mItemClickListener != null) {
            int id = v.getId();
            // tv_auto reports 1 and tv_hand reports 2; clicks from any other view report nothing.
            if (id == R.id.tv_auto) {
                //自动场景
                mItemClickListener.onItemClick(1);
            } else if (id == R.id.tv_hand) {
                //手动场景
                mItemClickListener.onItemClick(2);
            }
        }
        mPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        // Nothing in this class lowers the alpha, so this only undoes dimming applied by whoever
        // showed the popup.
        backgroundAlpha(1f);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * scene is 1 for automatic or 2 for manual, as sent by onClick.
         */
        void onItemClick(int scene);
    }
}

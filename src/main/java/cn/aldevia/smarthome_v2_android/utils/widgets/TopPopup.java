/*
 * Shows a full-width popup at the top of an Activity's window with a RecyclerView of
 * icon-and-title rows, and dims the rest of the Activity while it is open. The constructor
 * inflates the layout and builds the adapter and PopupWindow at once, so the item list and the
 * click listener both go through that one adapter. show() schedules the dim on a Handler 200 ms
 * later and opens the window. onDismiss, registered as the window's dismiss listener, cancels that
 * pending dim and restores full opacity.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.smarthome_v2_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Top PopupWindow.
 */
public class TopPopup implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private List<TopPopupItem> mData;
    private View mView;
    private RecyclerView mRvPopupTop;
    private TopPopupAdapter mAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Handler and Runnable are kept as fields so that onDismiss can remove the exact Runnable that
     * show posted.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            backgroundAlpha(0.5f);
        }
    };

    public TopPopup(Context context, List<TopPopupItem> list) {
        // The context must be an Activity, or this cast fails; its window is needed later for
        // showing and dimming.
        this.mContext = (Activity) context;
        this.mData = list;
        initView();
    }

    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_top, null);
        mRvPopupTop = (RecyclerView) mView.findViewById(R.id.rv_popup_top);

        mRvPopupTop.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TopPopupAdapter(mData);
        mRvPopupTop.setAdapter(mAdapter);

        // Width matches the parent and height wraps the list, so the popup spans the screen and
        // grows with the item count.
        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation_Top);
        // With clipping off, the window may extend past the screen's bounds, so it can sit flush
        // at the very top.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true); //可获得焦点
        mPopupWindow.setOutsideTouchable(true); //设置可以触摸
        mPopupWindow.setOnDismissListener(this); // 隐藏的监听
    }

    /**
     * Turns focus and outside touch on or off together, so one flag decides whether a tap outside
     * closes the popup.
     */
    public void setOutsideTouchCancelable(boolean cancelable) {
        mPopupWindow.setFocusable(cancelable);
        mPopupWindow.setOutsideTouchable(cancelable);
    }

    public void show() {
        // If the popup is dismissed within 200 ms, the pending dim is removed in onDismiss.
        mHandler.postDelayed(mRunnable, 200);
        // Anchored on the decor view with Gravity.TOP and zero offsets, so its position does not
        // depend on any child view.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    // add item click listener
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    @Override
    public void onDismiss() {
        mHandler.removeCallbacks(mRunnable);
        backgroundAlpha(1f);
    }

    public interface OnClickListener {
        void onClick(int pos);
    }

    public static class TopPopupAdapter extends BaseQuickAdapter<TopPopupItem, BaseViewHolder> {

        public TopPopupAdapter(List<TopPopupItem> data) {
            super(R.layout.item_popup_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopPopupItem item) {
            // Binds each row: the item's icon is used as a drawable resource id and its title as
            // the label text.
            helper.setImageResource(R.id.iv_icon, item.getIcon())
                    .setText(R.id.tv_title, item.getTitle());
        }
    }

    public static class TopPopupItem {
        private int icon;
        private String title;

        public TopPopupItem(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Changes the alpha of the whole Activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        Window window = mContext.getWindow();
        if (window != null) {
            window.setAttributes(lp);
        }
    }
}

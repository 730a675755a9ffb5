/*
 * Shows a two-option sheet at the bottom of an Activity and dims that Activity's window while it
 * is open. Construction inflates the layout and builds the PopupWindow. show() dims the window to
 * half alpha and displays the sheet. Every dismissal, by button or by outside touch, goes through
 * onDismiss, which restores full alpha. Clicks on the two option buttons are mapped to TYPE_ codes
 * and forwarded to the single registered OnClickListener.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.aldevia.smarthome_v2_android.R;

public class BottomPopup implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Click codes passed to OnClickListener; FIRST and SECOND come from the two option buttons.
     */
    public static final int TYPE_CANCEL = -1;

    public static final int TYPE_FIRST = 0;

    public static final int TYPE_SECOND = 1;

    private boolean mCancelAble = true;

    private PopupWindow mPopupWindow;

    /**
     * Must be an Activity, because its window is dimmed and its decor view anchors the popup.
     */
    private Activity mContext;

    private View mView;

    private Button mFirstBtn;

    private Button mSecondBtn;

    private Button mCancelBtn;

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int type);
    }

    public BottomPopup(Context context) {
        // A Context that is not an Activity makes this cast throw ClassCastException.
        this.mContext = (Activity) context;
        initView();
    }


    public BottomPopup(Context context, String firstText, String secondText) {
        this.mContext = (Activity) context;
        initView();
        setFirstText(firstText);
        setSecondText(secondText);
    }

    public void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_photo_popup, null);
        mFirstBtn = mView.findViewById(R.id.btn_first);
        mSecondBtn = mView.findViewById(R.id.btn_second);
        mCancelBtn = mView.findViewById(R.id.btn_cancel);
        mFirstBtn.setOnClickListener(this);
        mSecondBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//要为popWindow设置一个背景才有效
        mPopupWindow.setFocusable(true);//设置popupWindow可点击
        mPopupWindow.setOutsideTouchable(true);  //设置popupWindow外部可点击
        // Routing every dismissal here means the window alpha is restored however the popup
        // closes.
        mPopupWindow.setOnDismissListener(this);

    }

    public void setOutsideTouchCancelable(boolean cancelable){
        // Both flags change together, so false stops outside touches and the back key from closing
        // the popup; on an open popup this applies from the next show().
        mPopupWindow.setFocusable(cancelable);
        mPopupWindow.setOutsideTouchable(cancelable);
    }

    public void show() {
        // Dims first so the popup appears over the darkened activity; onDismiss later sets alpha
        // back to 1.
        backgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    public void setFirstText(String text) {
        mFirstBtn.setText(text);
    }

    public void setSecondText(String text) {
        mSecondBtn.setText(text);
    }

    public void setCancelText(String text) {
        mCancelBtn.setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks return here before dismiss(), so the popup stays open.
        if (mOnClickListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_first) {
            mOnClickListener.onClick(TYPE_FIRST);
        } else if (id == R.id.btn_second) {
            mOnClickListener.onClick(TYPE_SECOND);
        }
        // Every button, cancel included, closes the popup after the listener runs; the cancel
        // button reports no type.
        mPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public void dismiss() {
        // Does nothing unless the popup exists and is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * 设置activity背景透明度
     */
    private void backgroundAlpha(float alpha) {
        // Sets the alpha of the whole Activity window, so 0.5 half-fades everything behind the
        // popup and 1 makes it fully opaque again.
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // Replaces any earlier listener, because only one is kept.
        this.mOnClickListener = onClickListener;
    }
}

/*
 * Lays out a menu button that, when tapped, shows or hides the other buttons added to it in a row
 * running down, up, left or right. The menu button is the first child because the constructors add
 * it before anything else, and the measuring, layout and toggle code rely on index 0 being it.
 * expand and collapse switch the children's visibility and call the menu listener. onMeasure sizes
 * the group from the visible children, and onLayout places them one after another along the chosen
 * direction with density-scaled gaps, each centered on the menu button.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

/**
 * 可以展开的ButtonMenu菜单控件
 */
class FMButtonMenuComponent extends ViewGroup {
    public static final int EXPAND_DOWN = 0;
    public static final int EXPAND_UP = 1;
    public static final int EXPAND_LEFT = 2;
    public static final int EXPAND_RIGHT = 3;

    /**
     * Must be one of the four EXPAND_ constants; any other value gives a 0 by 0 size when expanded
     * and skips all placement in onLayout.
     */
    private int mExpandDirection = EXPAND_DOWN;
    /**
     * Gap between buttons in density-independent units; onMeasure and onLayout multiply it by the
     * device density, so 5 becomes 10 pixels at density 2.
     */
    private int mButtonSpacing = 5;
    /**
     * Set after the first expansion, so item click listeners are attached only once.
     */
    private boolean mIsMonitorItem = false;

    private OnFMButtonMenuListener mListener;
    private OnFMButtonItemListener mItemListener;

    private FMImageButton mMenuButton;

    private boolean mIsExpanded;

    FMButtonMenuComponent(Context context) {
        super(context);
        createMenuButton(context);
    }

    FMButtonMenuComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        createMenuButton(context);
    }

    public void setExpandDirection(int direction) {
        mExpandDirection = direction;
    }

    public void setOnFMButtonMenuListener(OnFMButtonMenuListener listener) {
        this.mListener = listener;
    }

    public void setOnFMButtonItemListener(OnFMButtonItemListener listener) {
        this.mItemListener = listener;
    }

    /**
     * 添加按钮到FMButtonMenu中
     *
     * @param button 要添加的按钮实例
     */
    public void addFMButton(FMImageButton button) {
        // Added buttons start hidden and appear only when the menu expands, while the menu button
        // itself stays visible.
        if (button != mMenuButton) {
            button.setVisibility(View.GONE);
        }
        addView(button);
    }

    public void removeFMButton(FMImageButton button) {
        removeView(button);
    }

    /**
     * 创建菜单按钮并设置图片背景资源
     */
    private void createMenuButton(Context context) {
        mMenuButton = new FMImageButton(context);
        addFMButton(mMenuButton);
        mMenuButton.setSize(42);
        mMenuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        // If either image fails to load, the exception is dropped and the effect images are not
        // set.
        try {
            mMenuButton.setButtonEffectResource(FMMapSDK.getFMResourceManager().getDrawable("pic/menu_normal.png"),
                    FMMapSDK.getFMResourceManager().getDrawable("pic/menu_press.png"));
        } catch (Exception e) {
        }
        mMenuButton.setSelected(false);
    }

    /**
     * 展开/合并菜单
     */
    private void toggle() {
        if (!mIsExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * 展开菜单
     */
    private void expand() {
        if (mIsExpanded) {
            return;
        }
        mIsExpanded = true;
        mMenuButton.setSelected(true);
        // 设置子项可见
        final int count = this.getChildCount();
        // Index 0 is the menu button, so only the added buttons are shown.
        for (int i = 1; i < count; i++) {
            View view = getChildAt(i);
            view.setVisibility(View.VISIBLE);
            // Each item click is forwarded to whichever item listener is set at click time, so a
            // listener set after this still receives clicks.
            if (!mIsMonitorItem) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemListener != null) {
                            mItemListener.onFMButtonClick(v);
                        }
                    }
                });
            }
        }
        mIsMonitorItem = true;
        if (mListener != null) {
            mListener.onMenuExpanded();
        }
    }

    /**
     * 收缩菜单
     */
    private void collapse() {
        if (!mIsExpanded) {
            return;
        }
        mIsExpanded = false;
        mMenuButton.setSelected(false);
        // 设置子项不可见
        final int count = this.getChildCount();
        // Only the added buttons are hidden; the menu button at index 0 stays visible.
        for (int i = 1; i < count; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.onMenuCollapsed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        int space = (int) (mButtonSpacing * FMDevice.getDeviceDensity());

        int w = 0, h = 0;

        // When collapsed, the group is exactly the size of the menu button, and the hidden items
        // are not measured.
        if (!mIsExpanded) {
            // 折叠状态，只测量子按钮（mainButton）
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
        } else {
            // 展开或伸展状态，获取所有视图的大小
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                switch (mExpandDirection) {
                    case EXPAND_DOWN:
                    case EXPAND_UP:
                        // 增加高度
                        w = Math.max(w, child.getMeasuredWidth());
                        h = h + child.getMeasuredHeight();
                        break;
                    case EXPAND_LEFT:
                    case EXPAND_RIGHT:
                        // 增加宽度
                        w += child.getMeasuredWidth();
                        h = Math.max(h, child.getMeasuredHeight());
                        break;
                }
            }
            // The gaps are counted from all children, including any that are GONE. With density 2
            // (a gap of 10), a menu button 84 pixels tall and two visible 60-pixel items expanding
            // down, the height is 84 + 60 + 60 + 2 × 10 = 224.
            if (count > 1) {
                switch (mExpandDirection) {
                    case EXPAND_DOWN:
                    case EXPAND_UP:
                        h += space * (count - 1);
                        break;
                    case EXPAND_LEFT:
                    case EXPAND_RIGHT:
                        w += space * (count - 1);
                        break;
                }
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int spacing = (int) (mButtonSpacing * FMDevice.getDeviceDensity());
        // In both branches child.layout takes y as the left edge and x as the top, so x is the
        // vertical offset and y the horizontal one.
        switch (mExpandDirection) {
            case EXPAND_DOWN:
            case EXPAND_UP:
                boolean isReverse = (mExpandDirection == EXPAND_UP);
                // The menu button is pinned to the top-right of the group, and items are centered
                // horizontally on it.
                int mainAxis = r - l - mMenuButton.getMeasuredWidth();
                mMenuButton.layout(mainAxis, 0, (mainAxis) + mMenuButton.getMeasuredWidth(), mMenuButton
                        .getMeasuredHeight());

                // Expanding down, the first item starts one gap below the menu button: with an
                // 84-pixel menu button and a gap of 10 it sits at top 94, and the next 60-pixel
                // item at 164. Expanding up, the offset starts at -spacing and each item's height
                // is subtracted before placing it, so items get negative tops above the group.
                int x = isReverse ? -spacing : mMenuButton.getMeasuredHeight() + spacing;

                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child == mMenuButton) {
                        continue;
                    }
                    if (child.getVisibility() != GONE) {
                        if (isReverse) {
                            x = x - child.getMeasuredHeight();
                        }
                        // With a menu button 84 wide at left 100 and an item 60 wide, the item's
                        // left is (84 - 60) / 2 + 100 = 112.
                        int y = ((mMenuButton.getMeasuredWidth()) - child.getMeasuredWidth()) / 2 + mainAxis;
                        child.layout(y, x, y + child.getMeasuredWidth(), x + child.getMeasuredHeight());

                        if (isReverse) {
                            x = x - spacing;
                        } else {
                            x = x + child.getMeasuredHeight() + spacing;
                        }
                    }
                }
                break;
            case EXPAND_LEFT:
            case EXPAND_RIGHT:
                isReverse = (mExpandDirection == EXPAND_LEFT);
                // The menu button is pinned to the bottom-left of the group, and items are
                // centered vertically on it.
                mainAxis = b - t - mMenuButton.getMeasuredHeight();
                mMenuButton.layout(0, mainAxis, mMenuButton.getMeasuredWidth(), (mainAxis) + mMenuButton
                        .getMeasuredHeight());

                // Expanding right, the first item starts one gap past the menu button's right
                // edge. Expanding left, the offset starts at -spacing and each width is subtracted
                // first, which gives negative left positions.
                int y = isReverse ? -spacing : mMenuButton.getMeasuredWidth() + spacing;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child == mMenuButton) {
                        continue;
                    }
                    if (child.getVisibility() != GONE) {
                        x = (mMenuButton.getMeasuredHeight() - child.getMeasuredHeight()) / 2 + mainAxis;
                        if (isReverse) {
                            y = y - child.getMeasuredWidth();
                        }
                        child.layout(y, x, y + child.getMeasuredWidth(), x + child.getMeasuredHeight());

                        if (isReverse) {
                            y = y - spacing;
                        } else {
                            y = y + child.getMeasuredWidth() + spacing;
                        }
                    }
                }
                break;
        }
    }

    public static enum FMExpandDirection {
    }

    /**
     * Called only when expand or collapse actually changes the expanded state, so repeated
     * requests for the same state send nothing.
     */
    public static interface OnFMButtonMenuListener {

        /**
         * 当FMImageMenuButton合并时触发
         */
        public void onMenuCollapsed();

        /**
         * 当FMImageMenuButton展开时触发
         */
        public void onMenuExpanded();
    }

    /**
     * Receives the clicked view for clicks on the added buttons once their listeners have been
     * attached on the first expansion.
     */
    public static interface OnFMButtonItemListener {

        /**
         * 当FMImageMenuButton子项点击时触发
         *
         * @param view 子项view实例
         */
        public void onFMButtonClick(View view);
    }

}

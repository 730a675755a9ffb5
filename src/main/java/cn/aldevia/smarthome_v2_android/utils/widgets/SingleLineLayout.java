/*
 * Lays out its direct children in a single horizontal row, each centered vertically, and stops at
 * the first child that does not fit. When that happens, the last child takes the leftover slot if
 * it fits. onMeasure records one Rect per placed slot in mChildLayout, and onLayout positions
 * children from those rects, giving the final rect to the last child. The constructor inflates a
 * room-name text and a frame container, then fills the container with ten 30dp icon slots and a
 * trailing "more" image. setDeviceIcon and notifyItemChanged load product icons into the first ten
 * slots.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:房间、场景里展示图片的layout
 * X个图标自适应布局，裁切超出部分
 */
public class SingleLineLayout extends ViewGroup {
    /**
     * One rect per placed slot, in row order; it is rebuilt on each measure pass and read by
     * onLayout.
     */
    private List<Rect> mChildLayout;
    /**
     * Holds only the ten icon slots; the "more" image is not in this list, so icon loading never
     * touches it.
     */
    private List<ImageView> mImageViews;
    private TextView mRoomName;
    private FrameLayout mContainer;

    public SingleLineLayout(Context context) {
        this(context, null);
    }

    public SingleLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated view is attached to this layout, so its container and image views are shown
        // as part of this view group.
        View view = inflate(context, R.layout.view_single_line_layout, this);
        // Must exist before onMeasure runs; the capacity of ten matches the icon count created by
        // addItemViews.
        mChildLayout = new ArrayList<>();
        mImageViews = new ArrayList<>(10);
        mRoomName = view.findViewById(R.id.tv_room_name);
        mContainer = view.findViewById(R.id.fl_container);
        addItemViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        // Cleared first, so getWidthUsed appends a fresh rect for each slot in this pass.
        mChildLayout.clear();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The comparison is strict, so a child that would exactly reach the width does not
            // fit. For example, with width 100, 70 used and a 30-wide child, it moves on to the
            // fallback.
            if (width + child.getMeasuredWidth() < widthSize) {
                width = getWidthUsed(width, heightSize, i, child);
            } else {
                //放不下时，尝试在剩余位置放置最后一个子view
                View moreView = getChildAt(getChildCount() - 1);
                // The fallback child takes slot i, the next free index, so its rect is the last
                // one recorded.
                measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
                if (width + moreView.getMeasuredWidth() < widthSize) {
                    width = getWidthUsed(width, heightSize, i, moreView);
                }
                break;
            }
        }

        // Measured width is the sum of the placed widths rather than the available width; height
        // is the spec size in every mode.
        setMeasuredDimension(width, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rects are rebuilt on every measure pass, so only slots from the latest pass are laid out.
        for (int i = 0; i < mChildLayout.size(); i++) {
            // The final rect belongs to the last child both when every child fit and when the
            // fallback placed it.
            if (i == mChildLayout.size() - 1) {
                layoutChild(i, getChildCount() - 1);
            } else {
                layoutChild(i, i);
            }
        }
    }

    /**
     * Places the child at the current x and centers it vertically, then returns the new used
     * width. For example, used 60, height 50 and a 30x30 child give the rect (60,10)-(90,40) and
     * return 90.
     */
    private int getWidthUsed(int usedWidth, int heightSize, int i, View child) {
        Rect head;
        // Appends when slot i is new and otherwise overwrites the existing rect in place.
        if (mChildLayout.size() <= i) {
            head = new Rect();
            mChildLayout.add(head);
        } else {
            head = mChildLayout.get(i);
        }
        int top = (heightSize - child.getMeasuredHeight()) / 2;
        head.set(usedWidth, top, usedWidth + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        usedWidth += child.getMeasuredWidth();
        return usedWidth;
    }

    private void layoutChild(int head, int child) {
        View headIcon = getChildAt(child);
        Rect head1 = mChildLayout.get(head);
        headIcon.layout(head1.left, head1.top, head1.right, head1.bottom);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets XML attributes on children produce MarginLayoutParams instead of plain
        // LayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void addItemViews() {
        for (int i = 0; i < 10; i++) {
            ImageView imageView = createImageView();
            mImageViews.add(imageView);
            mContainer.addView(imageView);
        }
        ImageView moreView = createImageView();
        // Added after the ten icons, so it is the container's last child.
        moreView.setBackgroundResource(R.drawable.ic_more_selector);
        mContainer.addView(moreView);
    }

    public void setRoomName(String name) {
        mRoomName.setText(name);
    }

    /**
     * Only the first ten devices get an icon and any extra devices are ignored; slots beyond the
     * list keep whatever image they already had.
     */
    public void setDeviceIcon(List<SHBaseDevice> deviceList) {
        for (int i = 0; i < deviceList.size(); i++) {
            if (i + 1 > mImageViews.size()) {
                return;
            }
            SHBaseDevice device = deviceList.get(i);
            if (DeviceUtil.isDeviceOnline(device)) {
                ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(device.getProductId()), mImageViews.get(i));
            } else {
                ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(device.getProductId()), mImageViews.get(i));
            }
        }
    }

    public void notifyItemChanged(SHBaseDevice device, int position) {
        // Positions past the ten slots are ignored.
        if (position + 1 > mImageViews.size()) {
            return;
        }
        if (DeviceUtil.isDeviceOnline(device)) {
            ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(device.getProductId()), mImageViews.get(position));
        } else {
            ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(device.getProductId()), mImageViews.get(position));
        }
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        // Plain LayoutParams fix each image at 30dp by 30dp.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.dip2px(30), DisplayUtils.dip2px(30));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}

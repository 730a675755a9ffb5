/*
 * RadioGroup that wraps its children into rows instead of a single line, aligning each row left,
 * centred or right. onMeasure walks the visible children to size the group from the summed row
 * heights and widest row; onLayout regroups the children into rows and places them using the row
 * lists it fills. A hierarchy listener links RadioButtons nested inside child ViewGroups to the
 * group's single selection. The overridden check guards against re-entry while a selection is
 * being applied.
 */
package com.aldevia.smartcloud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.aldevia.smartcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MultiRowsFlowRadioGroup extends RadioGroup {
    /**
     * These three values are the int values read from the tag_gravity attribute and switched on in
     * onLayout.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;
    /**
     * Stays 0 (CENTER) when the one-argument constructor is used, because init is not called
     * there.
     */
    private int mGravity;

    /**
     * 存储所有的View，按行记录
     */
    protected List<List<View>> mAllViews = new ArrayList<>();
    /**
     * 记录每一行的高度
     */
    protected List<Integer> mLineHeight = new ArrayList<>();
    /**
     * 每一行的宽度
     */
    protected List<Integer> mLineWidth = new ArrayList<>();

    /**
     * Holds the row being built during onLayout and is replaced with a new list at each row break.
     */
    private List<View> lineViews = new ArrayList<>();

    public MultiRowsFlowRadioGroup(Context context) {
        super(context);
    }

    public MultiRowsFlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiRowsFlowRadioGroup);
        mGravity = array.getInt(R.styleable.MultiRowsFlowRadioGroup_tag_gravity, LEFT);
        // Under a right-to-left locale, LEFT becomes RIGHT and any other value becomes LEFT.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (mGravity == LEFT) {
                mGravity = RIGHT;
            } else {
                mGravity = LEFT;
            }
        }
        array.recycle();
        // Only children that are ViewGroups are scanned here; every RadioButton found at any depth
        // inside them is wired to this group when added and unwired when removed.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent == MultiRowsFlowRadioGroup.this && child instanceof ViewGroup) {
                    for (RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child)) {
                        // Clearing the listener stops a removed button from still driving this
                        // group's selection.
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent == MultiRowsFlowRadioGroup.this && child instanceof ViewGroup) {
                    for (final RadioButton radioButton : getRadioButtonFromGroup((ViewGroup) child)) {
                        int radioButtonId = radioButton.getId();
                        // check works by id, so a button without one gets a generated id before it
                        // can be selected.
                        if (radioButtonId == View.NO_ID) {
                            radioButtonId = View.generateViewId();
                            radioButton.setId(radioButtonId);
                        }

                        // A button that arrives already checked becomes the group's selection at
                        // once.
                        if (radioButton.isChecked()) {
                            MultiRowsFlowRadioGroup.this.check(radioButtonId);
                        }

                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only a change to checked acts; the listener detaches itself
                                // during check so the state change check applies to this button
                                // cannot call back into it, then reattaches.
                                if (isChecked) {
                                    radioButton.setOnCheckedChangeListener(null);
                                    MultiRowsFlowRadioGroup.this.check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });

                    }
                }
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        //自身的宽高
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //总宽高
        int totalWidth = 0;
        int totalHeight = 0;
        //lineHeight当前行的高度，lineWidth当前行的宽度
        int lineHeight = 0;
        int lineWidth = 0;

        int count = getChildCount();
        int childWidth = 0;
        int childHeight = 0;
        View child;
        MarginLayoutParams childParams;
        // Measures row by row, tracking the current row's width and height and the running total.
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            //View.GONE，不进行测量
            if (child.getVisibility() == GONE) {
                // A GONE last child would otherwise skip the end-of-loop step, so the open row is
                // added to the totals here.
                if (i == count - 1) {
                    //最后一个，需要考虑叠加计算
                    totalWidth = Math.max(lineWidth, totalWidth);
                    totalHeight += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childParams = (MarginLayoutParams) child.getLayoutParams();
            //获取当前view的宽高
            childWidth = child.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            childHeight = child.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;

            // Margin-box widths are summed until the next one would pass the inner width; for
            // example, an inner width of 300 with children 120, 120 and 100 gives rows of 240 and
            // 100, a total width of 240, and a height equal to the two row heights.
            if (lineWidth + childWidth > viewWidth - getPaddingLeft() - getPaddingRight()) {
                totalWidth = Math.max(totalWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == count - 1) {
                totalWidth = Math.max(lineWidth, totalWidth);
                totalHeight += lineHeight;
            }
        }

        // EXACTLY specs keep the given size; otherwise the group takes its content size plus
        // padding.
        width = widthMode == MeasureSpec.EXACTLY ? viewWidth : totalWidth + getPaddingLeft() +
                getPaddingRight();

        height = heightMode == MeasureSpec.EXACTLY ? viewHeight : totalHeight +
                getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row data is rebuilt from scratch on every layout pass, so stale rows from a previous
        // pass never remain.
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        lineViews.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();

        int wLeft = 0;
        int wTop = 0;
        View child;
        MarginLayoutParams lp;
        int childWidth;
        int childHeight;
        int cl;
        int ct;
        int cr;
        int cb;

        for (int i = 0; i < cCount; i++) {
            child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            lp = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // The same break rule as onMeasure, but against the laid-out width, starting a new row
            // that begins with this child's height.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                mLineWidth.add(lineWidth);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }

            lineWidth = lineWidth + childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // The last open row is committed here; with no children, a single empty row is added.
        mLineHeight.add(lineHeight);
        mLineWidth.add(lineWidth);
        mAllViews.add(lineViews);

        wLeft = getPaddingLeft();
        wTop = getPaddingTop();
        int lineSize = mAllViews.size();
        for (int i = 0; i < lineSize; i++) {
            lineViews = mAllViews.get(i);
            int lHeight = mLineHeight.get(i);
            int lWidth = mLineWidth.get(i);
            // Each row's start x depends on gravity; for CENTER, a width of 400 and a row width of
            // 240 with no padding start the row at 80.
            switch (mGravity) {
                case LEFT:
                    wLeft = getPaddingLeft();
                    break;
                case CENTER:
                    wLeft = (width - lWidth) / 2 + getPaddingLeft();
                    break;
                case RIGHT:
                    wLeft = width - lWidth - getPaddingLeft() - getPaddingRight();
                    // Reversing the row puts its first child on the right, matching right-to-left
                    // order.
                    Collections.reverse(lineViews);
                    break;
            }
            for (int j = 0; j < lineViews.size(); j++) {
                child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its margins, and x advances by its full margin-box width.
                cl = wLeft + lp.leftMargin;
                ct = wTop + lp.topMargin;
                cr = cl + child.getMeasuredWidth();
                cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);
                wLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // The next row starts below this row's tallest margin-box height.
            wTop += lHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns RadioGroup.LayoutParams, a margin-aware type, which keeps the MarginLayoutParams
        // casts in measure and layout valid.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private boolean checking = false;
    @Override
    public void check(int id) {
        // super.check sets the target button checked, which fires that button's listener and calls
        // check again; the flag drops that nested call, so selection runs once.
        if (checking) {
            return;
        }
        checking = true;
        super.check(id);
        checking = false;
    }

    /**
     * 递归获取所有的 RadioButton.
     * @param viewGroup 父控件
     * @return 获取到的 RadioButton
     */
    private List<RadioButton> getRadioButtonFromGroup(ViewGroup viewGroup) {
        // A null group yields an empty list instead of failing.
        if (viewGroup == null) {
            return new ArrayList<>();
        }
        ArrayList<RadioButton> radioButtons = new ArrayList<>();
        getRadioButtonFromGroup(viewGroup, radioButtons);
        return radioButtons;
    }

    /**
     * Depth-first walk that collects RadioButtons and descends into any other ViewGroup, including
     * nested ones, in child order.
     */
    private void getRadioButtonFromGroup(ViewGroup viewGroup, ArrayList<RadioButton> radioButtons) {
        int count = viewGroup.getChildCount();
        View child;
        for (int index = 0; index < count; index++) {
            child = viewGroup.getChildAt(index);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                getRadioButtonFromGroup((ViewGroup) child, radioButtons);
            }
        }
    }
}

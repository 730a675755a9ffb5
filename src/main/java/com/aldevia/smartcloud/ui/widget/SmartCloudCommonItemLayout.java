/*
 * A reusable list row that inflates its own layout into itself, looks up the child views once, and
 * then serves as a thin facade over them. At construction, any XML attributes set the row's texts,
 * colours, sub-text visibility, divider, "more" icon and the visibility of the icon and divider.
 * After that, each public getter or setter forwards to one cached child view. The row holds no
 * state of its own beyond those view references.
 */
package com.aldevia.smartcloud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aldevia.smartcloud.R;

/**
 * 公共列表item
 */
public class SmartCloudCommonItemLayout extends ConstraintLayout {

    /**
     * Child views are looked up once in init from the inflated layout, and every public method
     * relies on them being set.
     */
    private TextView tvLeftText;
    private TextView tvLeftSubText;
    private Space spaceLeftSubText;
    private TextView tvRightText;
    private ImageView ivMore;
    private View divider;

    public SmartCloudCommonItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SmartCloudCommonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmartCloudCommonItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SmartCloudCommonItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Passing this as the root attaches the layout's children directly under this
        // ConstraintLayout, so findViewById on the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_smart_cloud_common_item, this);
        tvLeftText = view.findViewById(R.id.tv_left_text);
        tvLeftSubText = view.findViewById(R.id.tv_left_sub_text);
        spaceLeftSubText = view.findViewById(R.id.space_left_sub_text);
        tvRightText = view.findViewById(R.id.tv_right_text);
        ivMore = view.findViewById(R.id.iv_more);
        divider = view.findViewById(R.id.divider);
        // The single-argument constructor passes null, so nothing below runs and the children keep
        // whatever the layout file gives them.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartCloudCommonItemLayout);
            tvLeftText.setText(ta.getString(R.styleable.SmartCloudCommonItemLayout_itemLeftText));
            // ta.getColor returns this fixed fallback only when the attribute is absent from the
            // XML.
            tvLeftText.setTextColor(ta.getColor(R.styleable.SmartCloudCommonItemLayout_itemLeftTextColor, Color.parseColor("#FF2B2C36")));
            tvLeftSubText.setText(ta.getString(R.styleable.SmartCloudCommonItemLayout_itemLeftSubText));
            tvLeftSubText.setTextColor(ta.getColor(R.styleable.SmartCloudCommonItemLayout_itemLeftSubTextColor, Color.parseColor("#FF9091A0")));
            // The sub-text and its spacer always toggle together and default to GONE, so neither
            // takes up space unless the attribute is true.
            boolean itemShowLeftSubText = ta.getBoolean(R.styleable.SmartCloudCommonItemLayout_itemShowLeftSubText, false);
            spaceLeftSubText.setVisibility(itemShowLeftSubText ? VISIBLE : GONE);
            tvLeftSubText.setVisibility(itemShowLeftSubText ? VISIBLE : GONE);
            tvRightText.setText(ta.getString(R.styleable.SmartCloudCommonItemLayout_itemRightText));
            tvRightText.setTextColor(ta.getColor(R.styleable.SmartCloudCommonItemLayout_itemRightTextColor, Color.parseColor("#FF9091A0")));
            // This attribute is read as a Drawable, so it accepts either a colour or a drawable
            // reference. When it is absent, a fixed colour is painted instead.
            Drawable dividerDrawable = ta.getDrawable(R.styleable.SmartCloudCommonItemLayout_itemDividerColor);
            if (dividerDrawable == null) {
                divider.setBackgroundColor(Color.parseColor("#FFE5E6F6"));
            } else {
                divider.setBackground(dividerDrawable);
            }
            Drawable moreDrawable = ta.getDrawable(R.styleable.SmartCloudCommonItemLayout_itemMoreIcon);
            // The layout's own icon stays unless the attribute supplies a replacement.
            if (moreDrawable != null) {
                ivMore.setImageDrawable(moreDrawable);
            }
            boolean hideMore = ta.getBoolean(R.styleable.SmartCloudCommonItemLayout_itemHideMore, false);
            ivMore.setVisibility(hideMore ? GONE : VISIBLE);
            boolean hideDivider = ta.getBoolean(R.styleable.SmartCloudCommonItemLayout_itemHideDivider, false);
            divider.setVisibility(hideDivider ? GONE : VISIBLE);
            // This must come after the last read from ta, because a recycled TypedArray cannot be
            // read again.
            ta.recycle();
        }
    }

    public String getLeftText() {
        return tvLeftText.getText().toString();
    }

    public void setLeftText(String leftText) {
        tvLeftText.setText(leftText);
    }

    /**
     * Java picks this overload for int arguments, so the value is treated as a string resource id
     * rather than as text.
     */
    public void setLeftText(@StringRes int leftText) {
        tvLeftText.setText(leftText);
    }

    public void setLeftTextColor(int color) {
        tvLeftText.setTextColor(color);
    }

    public void setLeftSubText(String leftText) {
        tvLeftSubText.setText(leftText);
    }

    public void showLeftSubText() {
        tvLeftSubText.setVisibility(VISIBLE);
        spaceLeftSubText.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the sub-text's space in the layout, unlike the GONE set from XML, which
     * removes it.
     */
    public void hideLeftSubText() {
        tvLeftSubText.setVisibility(INVISIBLE);
        spaceLeftSubText.setVisibility(INVISIBLE);
    }

    public void setLeftSubText(@StringRes int leftText) {
        tvLeftSubText.setText(leftText);
    }

    public void setLeftSubTextColor(int color) {
        tvLeftSubText.setTextColor(color);
    }

    public String getRightText() {
        return tvRightText.getText().toString();
    }

    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }

    public void setRightText(@StringRes int rightText) {
        tvRightText.setText(rightText);
    }

    public void setRightTextColor(int color) {
        tvRightText.setTextColor(color);
    }

    /**
     * Only VISIBLE counts as shown, so both INVISIBLE from hideMore and GONE from the XML
     * attribute return false.
     */
    public boolean isShowMore() {
        return ivMore.getVisibility() == VISIBLE;
    }

    public void setMoreIcon(int moreIconRes) {
        ivMore.setImageDrawable(ContextCompat.getDrawable(getContext(), moreIconRes));
    }

    public void showMore() {
        ivMore.setVisibility(VISIBLE);
    }

    public void hideMore() {
        // INVISIBLE keeps the icon's space, so the right text does not shift when the icon is
        // hidden this way.
        ivMore.setVisibility(INVISIBLE);
    }

    /**
     * The argument is passed to ContextCompat.getDrawable as a resource id, so it must be a colour
     * or drawable resource id and not a packed ARGB value.
     */
    public void setDividerColor(int color) {
        divider.setBackground(ContextCompat.getDrawable(getContext(), color));
    }

}

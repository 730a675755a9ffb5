/*
 * List row view with a title on the left, taken from the itemLeftText XML attribute, and a
 * right-hand text that code reads and sets.
 */
package cn.aldevia.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.aldevia.mine.R;

/**
 * 我的模块公共列表item：左侧标题（app:itemLeftText），右侧内容
 */
public class MineCommonItemLayout extends ConstraintLayout {

    private TextView tvLeftText;
    private TextView tvRightText;

    public MineCommonItemLayout(Context context) {
        // With no attributes, the left text stays as the inflated layout leaves it.
        this(context, null);
    }

    public MineCommonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_common_item, this);
        tvLeftText = findViewById(R.id.tv_left_text);
        tvRightText = findViewById(R.id.tv_right_text);
        if (attrs != null) {
            // The attribute array has one element, so index 0 is itemLeftText; recycle hands the
            // array back after the read.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.itemLeftText});
            tvLeftText.setText(ta.getString(0));
            ta.recycle();
        }
    }

    public String getRightText() {
        return tvRightText.getText().toString();
    }

    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }
}

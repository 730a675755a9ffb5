/*
 * FlexboxLayoutManager subclass whose only added behaviour is turning layout params of other types
 * into its own LayoutParams.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * FlexboxLayoutManager that converts incoming layout params into flexbox layout params.
 */
public class XLinkFlexboxLayoutManager extends FlexboxLayoutManager {
    public XLinkFlexboxLayoutManager(Context context) {
        super(context);
    }

    public XLinkFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public XLinkFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // RecyclerView.LayoutParams is itself a MarginLayoutParams, so it is checked first; each
        // lp then goes to the constructor for its most specific type rather than the one for plain
        // params.
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }
}

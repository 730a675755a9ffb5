/*
 * Builds a transparent View of a given width and height and wraps it in a RecyclerView ViewHolder,
 * so an adapter can insert a fixed-size blank row; two view-type constants, 0 and 1, are exposed
 * alongside.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TranslateHelperView {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;

    public static View getView(Context context, int width, int height) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        return view;
    }

    public static TranslateHeaderViewHolder getViewHolder(Context context, int width, int height) {
        return new TranslateHeaderViewHolder(getView(context, width, height));
    }

    public static class TranslateHeaderViewHolder extends RecyclerView.ViewHolder {
        TranslateHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}

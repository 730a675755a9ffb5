/*
 * Item animator whose change animations are off, so a changed item is rebound in its existing
 * ViewHolder instead of cross-fading between an old and a new view.
 */
package cn.aldevia.lib.android.component.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DefaultItemAnimator without the cross-fade on item change, so refreshed items do not flicker.
 */
public class NoAlphaDefaultItemAnimator extends DefaultItemAnimator {

    public NoAlphaDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // True lets RecyclerView reuse the same ViewHolder for a changed item, so no second holder
        // is created for the change.
        return true;
    }
}

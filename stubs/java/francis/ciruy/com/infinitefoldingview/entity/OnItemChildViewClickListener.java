// Stand-in for InfiniteFoldingView (not served): told of each tap on a content row or a title of the folding view.
package francis.ciruy.com.infinitefoldingview.entity;

import android.view.View;

public interface OnItemChildViewClickListener {
    void onItemChildViewClick(View childView, int position, String itemId, Object data);
}

/*
 * Exposes the SwipeRefreshLayout owned by an implementing screen.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface IRefreshOwner {

    SwipeRefreshLayout getRefresh();

}

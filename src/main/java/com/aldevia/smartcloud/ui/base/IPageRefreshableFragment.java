/*
 * Declares a single refresh callback for pages that can reload their content.
 */
package com.aldevia.smartcloud.ui.base;

public interface IPageRefreshableFragment {
    void onRefresh();
}

/*
 * Joins the base fragment with the refresh callback and leaves onRefresh to subclasses.
 */
package com.aldevia.smartcloud.ui.base;

public abstract class SmartCloudBaseRefreshableFragment extends SmartCloudBaseFragment implements IPageRefreshableFragment {


}

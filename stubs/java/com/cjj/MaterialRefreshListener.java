// Stand-in for MaterialRefreshLayout (not served): told when a pull-down refresh starts.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);
}

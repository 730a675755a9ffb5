/*
 * Base fragment page display that keeps the page action from initPageAction and the context and
 * fragment from initView, then exposes them through getters. Each getter returns null until its
 * init method has run. onPageResume does nothing by default.
 */
package cn.aldevia.component.display;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class AbsBaseFragmentPageDisplay<T extends IPageAction> implements IBaseFragmentPageDisplay<T> {

    Context context;
    Fragment fragment;
    T pageAction;

    /**
     * The bundle is ignored here; a subclass that needs it overrides this method.
     */
    @Override
    public void initPageAction(T pageAction, Bundle bundle) {
        this.pageAction = pageAction;
    }

    @Override
    public void initView(Context context, Fragment fragment, View contentView) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onPageResume(boolean isFirstResume) {
        //default implement
    }

    public T getPageAction() {
        return this.pageAction;
    }

    public Context getPageContext() {
        return this.context;
    }

    public Fragment getPageFragment() {
        return this.fragment;
    }
}

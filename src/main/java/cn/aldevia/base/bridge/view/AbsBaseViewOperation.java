/*
 * Wraps one View and keeps a set of linked views whose visibility follows it. setVisibility
 * applies the value to the wrapped view, then to every non-null linked view, and then notifies the
 * listener. Attaching views reapplies the current visibility so that new links match at once.
 * initializeView must run before any reads reflect a real view.
 */
package cn.aldevia.base.bridge.view;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 持有单个view操作基类Wrapper，实现一些与业务无关的view操作。
 */

public class AbsBaseViewOperation<T extends View> implements IBaseViewOperation {

    T viewObject;

    /**
     * A HashSet, so attaching the same view twice keeps one entry.
     */
    Set<View> attachViews;

    OnVisibilityChangedListener listener;

    /**
     * 获取原始View对象
     * 当不希望外泄View时请不要调用这个方法
     * @return
     */
    @Override
    public T getView() {
        return viewObject;
    }

    @Override
    public void initializeView(View view) {
        // The cast is unchecked, so a view of the wrong type fails later, where it is used as T,
        // and not here.
        this.viewObject = (T) view;
    }

    @Override
    public void attachVisibleView(View... view) {
        if(attachViews == null) {
            attachViews = new HashSet<>();
        }
        attachViews.addAll(Arrays.asList(view));
        // This also fires the listener. When no view is wrapped, getVisibility returns GONE, so
        // the attached views get hidden.
        setVisibility(getVisibility());
    }

    @Override
    public void detachVisibleView(View... view) {
        attachViews.removeAll(Arrays.asList(view));
    }

    @Override
    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        if(viewObject != null) {
            viewObject.setVisibility(visibility);
        }
        if(attachViews != null) {
            for(View view : attachViews) {
                if(view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
        if(listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }

    @Override
    public int getVisibility() {
        return viewObject != null ? viewObject.getVisibility() : View.GONE;
    }

}

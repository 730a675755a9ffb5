/*
 * Binds the scene list views into the fragment's fields and wires the add button. The constructor
 * fills mRecyclerView, mRefreshLayout, mEmptyView and mFabAdd. It also sets a debounced click on
 * the add button that forwards to onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the new scene list; the add button clicks into onViewClicked.
 */
public class SceneListNewFragment_ViewBinding implements Unbinder {
    private SceneListNewFragment target;

    private View fabAddView;

    public SceneListNewFragment_ViewBinding(final SceneListNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or if the view is not of the named
        // class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        // One lookup serves both the field and the listener, and castView checks that the view is
        // a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onViewClicked'");
        target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
        fabAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps the target in a local variable so its fields can still be cleared after the member
        // is nulled.
        SceneListNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mFabAdd = null;

        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}

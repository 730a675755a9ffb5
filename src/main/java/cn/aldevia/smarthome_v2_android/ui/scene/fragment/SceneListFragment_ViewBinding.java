/*
 * Binds a SceneListFragment's layout with ButterKnife. Five views go straight into target fields,
 * and btn_scene_auto_check both fills btnAutoCheck and gets a click handler. Three more views only
 * get click handlers. Every click goes to the single target method onViewClicked, which has to
 * tell the sources apart by view id. unbind clears the fields and listeners and throws if it is
 * called a second time.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.smarthome_v2_android.R;

public class SceneListFragment_ViewBinding implements Unbinder {
    private SceneListFragment target;

    /**
     * These four references exist so that unbind can remove the listeners from exactly the views
     * that received them; the fragment never sees them.
     */
    private View autoCheckView;
    private View sceneLogView;
    private View addManualView;
    private View addAutoView;

    public SceneListFragment_ViewBinding(SceneListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_scene, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyViewContainer = Utils.findRequiredView(source, R.id.nsv_scene_empty_container, "field 'mEmptyViewContainer'");
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        target.mLlAddAction = Utils.findRequiredViewAsType(source, R.id.ll_add_action, "field 'mLlAddAction'", LinearLayout.class);
        target.clFunctionContainer = Utils.findRequiredView(source, R.id.cl_scene_function_container, "field 'clFunctionContainer'");
        View view;
        // Using findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
        // untyped View for the listener while the field gets the Button. The description string is
        // the one reported if the view is missing or is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_scene_auto_check, "field 'btnAutoCheck' and method 'onViewClicked'");
        target.btnAutoCheck = Utils.castView(view, R.id.btn_scene_auto_check, "field 'btnAutoCheck'", Button.class);
        autoCheckView = view;
        // The debouncing listener drops further clicks that arrive before it resets, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scene_log, "method 'onViewClicked'");
        sceneLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_manual, "method 'onViewClicked'");
        addManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_auto, "method 'onViewClicked'");
        addAutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SceneListFragment target = this.target;
        // Copying target into a local and nulling the field first makes a second unbind fail fast
        // instead of clearing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyViewContainer = null;
        target.mEmptyView = null;
        target.mLlAddAction = null;
        target.clFunctionContainer = null;
        target.btnAutoCheck = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture the fragment.
        autoCheckView.setOnClickListener(null);
        autoCheckView = null;
        sceneLogView.setOnClickListener(null);
        sceneLogView = null;
        addManualView.setOnClickListener(null);
        addManualView = null;
        addAutoView.setOnClickListener(null);
        addAutoView = null;
    }
}

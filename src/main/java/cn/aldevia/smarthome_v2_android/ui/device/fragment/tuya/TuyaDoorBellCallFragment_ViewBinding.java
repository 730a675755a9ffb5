/*
 * Wires the two call buttons of the door bell call page to the fragment. The constructor looks up
 * both views and keeps them. It hangs a debounced click listener on each one, and both listeners
 * forward to onViewClicked. unbind drops the listeners and the references, and it may run only
 * once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

/**
 * Binds the door bell call page: refuse and answer both click into onViewClicked.
 */
public class TuyaDoorBellCallFragment_ViewBinding implements Unbinder {
    private TuyaDoorBellCallFragment target;

    private View refuseView;
    private View answerView;

    public TuyaDoorBellCallFragment_ViewBinding(final TuyaDoorBellCallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.iv_door_bell_call_refuse, "method 'onViewClicked'");
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_door_bell_call_answer, "method 'onViewClicked'");
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, before it can touch views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        refuseView.setOnClickListener(null);
        refuseView = null;
        answerView.setOnClickListener(null);
        answerView = null;
    }
}

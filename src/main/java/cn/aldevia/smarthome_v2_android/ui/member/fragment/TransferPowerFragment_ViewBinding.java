/*
 * Connects TransferPowerFragment's list and save button fields and its click handler to the
 * layout. The constructor finds each required view, casts it to the field's type, and attaches
 * debouncing listeners that forward to onViewClicked. unbind clears the fields and listeners and
 * can run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public class TransferPowerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to detect a repeated call.
     */
    private TransferPowerFragment target;

    private View view2131230846;
    private View view2131230860;
    private View view2131230865;

    public TransferPowerFragment_ViewBinding(final TransferPowerFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the btnSave field and its click listener; castView checks the
        // view's type.
        view = Utils.findRequiredView(source, R.id.btn_transfer_power_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_transfer_power_save, "field 'btnSave'", CommonIconButton.class);
        view2131230846 = view;
        // The debouncing listener filters rapid repeat clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferPowerFragment target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields leaves the fragment without references to the unbound views.
        target.mRecyclerView = null;
        target.btnSave = null;

        // Listeners are removed so these views no longer reach the fragment through them.
        view2131230846.setOnClickListener(null);
        view2131230846 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
    }
}

/*
 * Connects TransferHouseFragment's bound fields and click handler to its layout. The constructor
 * looks up each required view in the source view, casts it to the field's type, and attaches
 * debouncing click listeners on three ids that all forward to onViewClicked. unbind reverses this
 * by clearing the fields and listeners, and it can run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.member.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class TransferHouseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the already-unbound state.
     */
    private TransferHouseFragment target;

    /**
     * The three views are kept so unbind can remove their listeners.
     */
    private View view2131230860;
    private View view2131230865;
    private View view2131230956;

    public TransferHouseFragment_ViewBinding(final TransferHouseFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is missing or
        // of the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mTvScanCode = Utils.findRequiredViewAsType(source, R.id.tv_scan_code, "field 'mTvScanCode'", TextView.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mCreateFailed = Utils.findRequiredViewAsType(source, R.id.layout_create_failed, "field 'mCreateFailed'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
        view2131230860 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right toolbar item is wired to the same handler as the other two views.
        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferHouseFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind sees the unbound state.
        this.target = null;

        target.mToolbar = null;
        target.mIvCode = null;
        target.mTvScanCode = null;
        target.mTvReceiver = null;
        target.mTvCountDown = null;
        target.mCreateFailed = null;

        // Removing listeners stops these views from keeping the anonymous listeners, and through
        // them the fragment, reachable.
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
    }
}

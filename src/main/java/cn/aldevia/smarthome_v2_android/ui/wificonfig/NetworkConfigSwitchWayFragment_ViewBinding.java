/*
 * Binds NetworkConfigSwitchWayFragment's toolbar, list and next button from the inflated layout,
 * and forwards next-button clicks to onViewClicked along with the clicked view. unbind may run
 * only once: it nulls the target before clearing the fields and detaching the button listener, so
 * a second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class NetworkConfigSwitchWayFragment_ViewBinding implements Unbinder {
    private NetworkConfigSwitchWayFragment target;

    private View viewBtnNext;

    @UiThread
    public NetworkConfigSwitchWayFragment_ViewBinding(final NetworkConfigSwitchWayFragment target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
        target.rvSwitchWay = Utils.findRequiredViewAsType(source, R.id.rv_network_config_switch_way, "field 'rvSwitchWay'", RecyclerView.class);
        // The button is stored here as well as in the fragment, so unbind can still remove its
        // listener after the fragment field is nulled.
        view = Utils.findRequiredView(source, R.id.cib_network_config_switch_way_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.cib_network_config_switch_way_next, "field 'btnNext'", CommonIconButton.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, because onViewClicked takes a View parameter.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkConfigSwitchWayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvSwitchWay = null;
        target.btnNext = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}

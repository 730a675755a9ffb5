/*
 * Binds the views of the add-sub-device-by-gateway screen into an AddSubDeviceByGatewayFragment
 * instance, using ButterKnife's Utils helpers. The constructor finds each required view in the
 * source view, casts it and stores it in the target's fields. It then attaches a debounced click
 * handler and a long-click handler, both of which forward to the fragment. unbind undoes this: it
 * nulls the target's view fields and detaches both listeners, and it can succeed only once for
 * each binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AddSubDeviceByGatewayFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; a null value means the binding has already been cleared.
     */
    private AddSubDeviceByGatewayFragment target;

    /**
     * The two views that get listeners are kept here so that unbind can detach those listeners
     * later.
     */
    private View view7356;
    private View view7244;

    public AddSubDeviceByGatewayFragment_ViewBinding(final AddSubDeviceByGatewayFragment target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_add_sub_device, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
        target.mTvAddDeviceTip = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_device_tip, "field 'mTvAddDeviceTip'", TextView.class);
        target.mRvSubDevice = Utils.findRequiredViewAsType(source, R.id.rv_add_sub_device, "field 'mRvSubDevice'", RecyclerView.class);
        // This view is looked up as a plain View first because it is both stored in mTvWifiConfig
        // and given the click handler; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_add_sub_device_wifi_config, "field 'mTvWifiConfig' and method 'onViewClicked'");
        target.mTvWifiConfig = Utils.castView(view, R.id.tv_add_sub_device_wifi_config, "field 'mTvWifiConfig'", TextView.class);
        view7356 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the current
        // click has been handled, and otherwise forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
        // The toolbar's right item is not stored in any field; only its long-click handler is
        // bound.
        view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewLongClicked'");
        view7244 = view;
        // The fragment's boolean is returned unchanged, so the fragment decides whether Android
        // treats the long press as consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onViewLongClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSubDeviceByGatewayFragment target = this.target;
        // A second call to unbind fails at once instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mSrlRefresh = null;
        target.mTvAddDeviceTip = null;
        target.mRvSubDevice = null;
        target.mTvWifiConfig = null;
        target.mEmptyView = null;

        // Clearing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        view7356.setOnClickListener(null);
        view7356 = null;
        view7244.setOnLongClickListener(null);
        view7244 = null;
    }
}

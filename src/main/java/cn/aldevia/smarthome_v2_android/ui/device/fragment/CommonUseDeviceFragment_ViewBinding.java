/*
 * Connects CommonUseDeviceFragment's annotated fields to views in its layout and routes clicks on
 * its two buttons to onViewClicked. The constructor looks up each required view and casts it to
 * the field's type. unbind releases those fields and the click listeners, and may be called only
 * once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public class CommonUseDeviceFragment_ViewBinding implements Unbinder {
    private CommonUseDeviceFragment target;

    private View view7591;
    private View view7592;

    public CommonUseDeviceFragment_ViewBinding(final CommonUseDeviceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType fail with an error naming the field when the
        // ID is missing or has the wrong type.
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
        target.llOperation = Utils.findRequiredView(source, R.id.ll_operation, "field 'llOperation'");
        view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
        target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", CommonIconButton.class);
        // Keeps the button view so unbind can detach its listener even after the fragment field is
        // cleared.
        view7591 = view;
        // The debouncing listener passes the clicked view on, so one onViewClicked handles both
        // buttons by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_common_use, "field 'btnSetCommonUse' and method 'onViewClicked'");
        target.btnSetCommonUse = Utils.castView(view, R.id.btn_set_common_use, "field 'btnSetCommonUse'", CommonIconButton.class);
        view7592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    }

    @Override
    public void unbind() {
        CommonUseDeviceFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDevice = null;
        target.llOperation = null;
        target.btnSelectAll = null;
        target.btnSetCommonUse = null;
        target.emptyView = null;

        // Removing the listeners keeps the views from holding a reference to the fragment.
        view7591.setOnClickListener(null);
        view7591 = null;
        view7592.setOnClickListener(null);
        view7592 = null;
    }
}

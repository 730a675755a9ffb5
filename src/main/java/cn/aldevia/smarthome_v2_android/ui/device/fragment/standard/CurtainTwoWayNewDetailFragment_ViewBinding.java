/*
 * Connects CurtainTwoWayNewDetailFragment to its inflated layout: the constructor looks up the
 * required curtain views and the rename button, assigns them to the fragment's fields and routes
 * clicks to onViewClick, and unbind reverses each of these steps. The base binding handles the
 * parent class's views in both directions.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment_ViewBinding;

public class CurtainTwoWayNewDetailFragment_ViewBinding extends BaseFunctionPanelDeviceDetailFragment_ViewBinding {
    /**
     * Null after unbind; used to detect a second unbind call.
     */
    private CurtainTwoWayNewDetailFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View editWayNameView;

    @UiThread
    public CurtainTwoWayNewDetailFragment_ViewBinding(CurtainTwoWayNewDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or has another type.
        target.mIvCurtainLeft = Utils.findRequiredViewAsType(source, R.id.iv_curtain_left, "field 'mIvCurtainLeft'", ImageView.class);
        target.mIvCurtainRight = Utils.findRequiredViewAsType(source, R.id.iv_curtain_right, "field 'mIvCurtainRight'", ImageView.class);
        target.mTvCurtainState = Utils.findRequiredViewAsType(source, R.id.tv_curtain_state, "field 'mTvCurtainState'", TextView.class);
        target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_edit_way_name, "method 'onViewClick'");
        editWayNameView = view;
        // Debounced listener, so a click that follows another too closely is dropped instead of
        // reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CurtainTwoWayNewDetailFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCurtainLeft = null;
        target.mIvCurtainRight = null;
        target.mTvCurtainState = null;
        target.mRvBottomController = null;

        editWayNameView.setOnClickListener(null);
        editWayNameView = null;

        // This class's fields are cleared before the base binding releases its own.
        super.unbind();
    }
}

/*
 * Binds the curtain fragment's image view and routes taps on the open and close buttons to
 * onViewClick, after the base binding has done its part. unbind detaches both listeners, clears
 * the field and then releases the base binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class CurtainDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {

    private CurtainDetailFragment target;

    /**
     * Kept only so that unbind can remove the open button's listener; view1956 does the same for
     * the close button.
     */
    private View view1957;

    private View view1956;

    public CurtainDetailFragment_ViewBinding(final CurtainDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_curtain_image, "field 'mIvImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_curtain_control_open, "method 'onViewClick'");
        view1957 = view;
        // Debounced, so a rapid second tap is dropped before it reaches onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_curtain_control_close, "method 'onViewClick'");
        view1956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CurtainDetailFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;

        view1957.setOnClickListener(null);
        view1957 = null;
        view1956.setOnClickListener(null);
        view1956 = null;

        super.unbind();
    }
}

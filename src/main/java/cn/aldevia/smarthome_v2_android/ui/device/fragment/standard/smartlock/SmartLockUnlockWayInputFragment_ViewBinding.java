/*
 * Connects SmartLockUnlockWayInputFragment to its layout by filling each annotated field with the
 * view of its id. It also gives the cancel, continue and image views click listeners that pass the
 * clicked view to onViewClicked, whose switch reads its id. unbind reverses this when the
 * fragment's views go away.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnlockWayInputFragment_ViewBinding implements Unbinder {
    private SmartLockUnlockWayInputFragment target;

    /**
     * Kept so unbind can detach the listeners; the image view has no fragment field, so ivImgView
     * is its only reference here.
     */
    private View btnCancelInputView;
    private View btnContinueInputView;
    private View ivImgView;

    public SmartLockUnlockWayInputFragment_ViewBinding(final SmartLockUnlockWayInputFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in the error message.
        target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_input, "field 'btnCancelInput' and method 'onViewClicked'");
        target.btnCancelInput = Utils.castView(view, R.id.btn_cancel_input, "field 'btnCancelInput'", CommonIconButton.class);
        btnCancelInputView = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue_input, "field 'btnContinueInput' and method 'onViewClicked'");
        target.btnContinueInput = Utils.castView(view, R.id.btn_continue_input, "field 'btnContinueInput'", CommonIconButton.class);
        btnContinueInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupInput = Utils.findRequiredViewAsType(source, R.id.group_input, "field 'groupInput'", Group.class);
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
        ivImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmartLockUnlockWayInputFragment target = this.target;
        // A second call throws, because the first call clears target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarSmartHome = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnCancelInput = null;
        target.btnContinueInput = null;
        target.groupInput = null;

        // Listeners are removed so the views no longer hold the anonymous classes, which reference
        // the fragment.
        btnCancelInputView.setOnClickListener(null);
        btnCancelInputView = null;
        btnContinueInputView.setOnClickListener(null);
        btnContinueInputView = null;
        ivImgView.setOnClickListener(null);
        ivImgView = null;
    }
}

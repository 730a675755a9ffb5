/*
 * Connects the authority detail fragment to its layout: the constructor finds the toolbar, avatar,
 * name, list, add button and empty view, and routes add-button clicks to onViewClicked. unbind
 * clears all six fields and the listener, and works once; a second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnlockAuthorityDetailFragment_ViewBinding implements Unbinder {
    private SmartLockUnlockAuthorityDetailFragment target;

    /**
     * Kept only so unbind can detach the listener from the add button.
     */
    private View view7f09005d;

    public SmartLockUnlockAuthorityDetailFragment_ViewBinding(final SmartLockUnlockAuthorityDetailFragment target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.rvUnlockType = Utils.findRequiredViewAsType(source, R.id.rv_unlock_type, "field 'rvUnlockType'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a CommonIconButton.
        view = Utils.findRequiredView(source, R.id.btn_add_unlock_type, "field 'btnAddUnlockType' and method 'onViewClicked'");
        target.btnAddUnlockType = Utils.castView(view, R.id.btn_add_unlock_type, "field 'btnAddUnlockType'", CommonIconButton.class);
        view7f09005d = view;
        // The debouncing listener drops a click arriving before the previous one is handled, so a
        // fast double tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The empty view is looked up after the button, and any missing id throws with the field
        // named in the message.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    }

    @Override
    public void unbind() {
        SmartLockUnlockAuthorityDetailFragment target = this.target;
        // A cleared target means unbind already ran, and a repeat call fails loudly here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.rvUnlockType = null;
        target.btnAddUnlockType = null;
        target.emptyView = null;

        // Removing the listener drops its reference to the fragment held by the anonymous
        // listener.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
    }
}

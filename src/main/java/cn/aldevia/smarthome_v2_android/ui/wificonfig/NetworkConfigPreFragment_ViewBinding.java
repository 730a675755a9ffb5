/*
 * Wires the views of NetworkConfigPreFragment from its inflated layout and routes clicks on the
 * retry button to onViewClicked. The constructor looks up each required view by id, casts it and
 * stores it in the fragment's field. It also keeps the button so its listener can be removed
 * later. unbind undoes this exactly once: it nulls the target first, so a second call throws, then
 * clears the fields and the listener.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class NetworkConfigPreFragment_ViewBinding implements Unbinder {
    private NetworkConfigPreFragment target;

    private View viewBtnRetry;

    @UiThread
    public NetworkConfigPreFragment_ViewBinding(final NetworkConfigPreFragment target, View source) {
        this.target = target;

        View view;
        target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mTopToolbar'", CustomerToolBar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'mTvAddFailed'", TextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
        // The button view is kept here as well as in the fragment's field, because unbind must
        // detach its listener after the fragment's fields are cleared.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_retry, "field 'mBtnNext'", CommonIconButton.class);
        viewBtnRetry = view;
        // A debouncing listener filters rapid repeat clicks, so one tap leads to one call of
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkConfigPreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopToolbar = null;
        target.mIvIcon = null;
        target.mTvAddFailed = null;
        target.mTvText = null;
        target.mBtnNext = null;

        viewBtnRetry.setOnClickListener(null);
        viewBtnRetry = null;
    }
}

/*
 * Assigns TaobaoActivity's web view, root layout and toolbar fields by view id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set, and any missing id makes the required lookup throw.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class TaobaoActivity_ViewBinding implements Unbinder {
  private TaobaoActivity target;

  public TaobaoActivity_ViewBinding(TaobaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaobaoActivity_ViewBinding(TaobaoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mToolBar'", CustomerToolBar.class);
  }

  @Override
  public void unbind() {
    TaobaoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRootView = null;
    target.mToolBar = null;
  }
}

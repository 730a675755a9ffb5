/*
 * Wraps the inflated activity_taobao layout, a ConstraintLayout holding a CustomerToolBar and a
 * WebView, and exposes those views as final fields. Callers either use one of the inflate
 * overloads, which route into bind, or call bind on a view tree they already have. bind looks up
 * each child by id and throws if any is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class ActivityTaobaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same ConstraintLayout object as the private root field, because bind passes the one
   * root view, cast twice, to both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final WebView webView;

  private ActivityTaobaoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull CustomerToolBar topToolbar,
      @NonNull WebView webView) {
    this.root = root;
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, and
    // attaching happens in the next step only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaobaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTaobaoBinding((ConstraintLayout) rootView, rootView2, topToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

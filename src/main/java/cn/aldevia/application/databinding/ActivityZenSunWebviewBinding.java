/*
 * View binding for activity_zen_sun_webview: a FrameLayout root holding the custom toolbar and a
 * DWebView from the dsbridge library, both found once by id in bind. The inflate overloads always
 * inflate detached and attach by hand, so bind receives the layout root itself.
 */
package cn.aldevia.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.application.R;
import cn.aldevia.base.widgets.CustomerToolBar;

import wendu.dsbridge.DWebView;

public final class ActivityZenSunWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final DWebView webView;

  private ActivityZenSunWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerToolBar topToolbar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZenSunWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZenSunWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the FrameLayout that bind casts. If the inflater
    // attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_zen_sun_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZenSunWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.top_toolbar;
      // The toolbar is looked up before the web view, so when both are missing the exception
      // reports top_toolbar.
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityZenSunWebviewBinding((FrameLayout) rootView, topToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

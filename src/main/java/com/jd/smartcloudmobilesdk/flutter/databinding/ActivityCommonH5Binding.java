/*
 * Binds the H5 page layout to typed fields for its toolbar and WebView. The inflate overloads
 * build the layout and then pass its root to bind. bind looks up each required view by id and
 * builds the holder. If any view is absent it throws with the resource name of the first id that
 * was not found.
 */
package com.jd.smartcloudmobilesdk.flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.jd.smartcloudmobilesdk.flutter.R;

public final class ActivityCommonH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final WebView webview;

  private ActivityCommonH5Binding(@NonNull LinearLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, so the returned root is not yet in any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and adding the view afterwards keeps root as the
    // inflated layout itself. A parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonH5Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of that view.
    int id;
    // Each failed lookup breaks out of this labeled block and goes on to the throw below. Lookups
    // run toolbar first, then WebView.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reaching here means both views were found. The root must be a LinearLayout, or the cast
      // fails.
      return new ActivityCommonH5Binding((LinearLayout) rootView, toolbarSmartHome, webview);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

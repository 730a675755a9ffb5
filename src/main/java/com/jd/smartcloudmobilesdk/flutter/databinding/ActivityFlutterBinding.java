/*
 * Binds the Flutter screen layout to typed fields for its fragment container and toolbar.
 * Inflation always goes through bind, which looks up both views by id. It builds the holder only
 * when both are found and otherwise throws, naming the first missing id.
 */
package com.jd.smartcloudmobilesdk.flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.jd.smartcloudmobilesdk.flutter.R;

public final class ActivityFlutterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private ActivityFlutterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so root stays the layout's own top
    // view. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of that view.
    int id;
    // The container is looked up before the toolbar. A break from either failed lookup skips
    // straight to the exception after this block.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Both views exist at this point. The root is cast to LinearLayout, so a root of any other
      // type throws ClassCastException.
      return new ActivityFlutterBinding((LinearLayout) rootView, container, toolbarSmartHome);
    }
    // The resource name of the id that failed is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single toolbar of the fragment_data_type_smart_lock layout together
 * with its LinearLayout root. inflate builds the tree and passes it to bind, which looks up the
 * toolbar and throws naming its ID if it is absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDataTypeSmartLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentDataTypeSmartLockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTypeSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, a given parent only supplies layout params here, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_data_type_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeSmartLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failed search always reports toolbar_smart_home.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException instead of returning a binding.
      return new FragmentDataTypeSmartLockBinding((LinearLayout) rootView, toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

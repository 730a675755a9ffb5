/*
 * Gives typed access to the toolbar and tv_explain text view of the fragment_data_type_int layout
 * under a LinearLayout root. The two inflate overloads build the tree and delegate to bind. bind
 * looks up both IDs in order and either returns the wrapper or throws naming the first one not
 * found.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDataTypeIntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvExplain;

  private FragmentDataTypeIntBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTypeIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout params. Attaching happens
    // separately, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_data_type_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeIntBinding bind(@NonNull View rootView) {
    int id;
    // If toolbar_smart_home is missing, the block exits at once with id set to it, and tv_explain
    // is not searched.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      // Only reached when both lookups return non-null, so the @NonNull fields hold for every
      // instance.
      return new FragmentDataTypeIntBinding((LinearLayout) rootView, toolbarSmartHome, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

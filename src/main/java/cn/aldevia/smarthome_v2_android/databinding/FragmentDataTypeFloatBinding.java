/*
 * Gives typed access to the toolbar and tv_explain text view of the fragment_data_type_float
 * layout, whose root is a LinearLayout rather than a ConstraintLayout. inflate builds the tree and
 * passes it to bind, which resolves both IDs and throws naming the first missing one.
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

public final class FragmentDataTypeFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvExplain;

  private FragmentDataTypeFloatBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDataTypeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_type_float, parent, false);
    // attachToParent true with a null parent throws NullPointerException on the next line, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeFloatBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns; another root class throws ClassCastException here.
      return new FragmentDataTypeFloatBinding((LinearLayout) rootView, toolbarSmartHome, tvExplain);
    }
    // The reported name comes from the last ID assigned before the break: toolbar_smart_home if it
    // is absent, otherwise tv_explain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

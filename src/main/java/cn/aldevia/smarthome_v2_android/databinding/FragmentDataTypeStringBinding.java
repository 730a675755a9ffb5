/*
 * Wraps the fragment_data_type_string layout so callers reach its toolbar and explanation text as
 * typed fields instead of repeated findViewById calls. Both inflate overloads pass the new tree to
 * bind. bind resolves every child once, in a fixed order, and builds a holder whose fields are
 * final. If the layout lacks either id, bind fails with a NullPointerException naming the first id
 * it could not find.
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

public final class FragmentDataTypeStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvExplain;

  private FragmentDataTypeStringBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDataTypeStringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view by hand.
    // This way bind always receives the layout's own root rather than the parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_data_type_string, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeStringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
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

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException here.
      return new FragmentDataTypeStringBinding((LinearLayout) rootView, toolbarSmartHome,
          tvExplain);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // tv_explain is absent, the toolbar check passes, id becomes R.id.tv_explain, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

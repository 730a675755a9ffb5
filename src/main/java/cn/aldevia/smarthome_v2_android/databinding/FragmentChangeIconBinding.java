/*
 * Gives typed access to the views of the fragment_change_icon layout. Either inflate overload
 * builds the view tree and passes its root to bind, or bind is called directly on an existing
 * tree. bind looks up the recycler view, toolbar and text view by ID, then either returns an
 * instance holding them with the root or throws naming the first ID not found.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentChangeIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvPickIcon;

  private FragmentChangeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvPickIcon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvPickIcon = tvPickIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only lends its layout params to the new
    // root. Attaching, when asked, is done by addView below, so bind receives the same root in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIconBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the failed lookup.
    // If recycler_view is found but toolbar_smart_home is not, the message names
    // toolbar_smart_home and tv_pick_icon is never checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_pick_icon;
      TextView tvPickIcon = rootView.findViewById(id);
      if (tvPickIcon == null) {
        break missingId;
      }

      return new FragmentChangeIconBinding((ConstraintLayout) rootView, recyclerView,
          toolbarSmartHome, tvPickIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

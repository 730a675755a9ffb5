/*
 * Binds the scene status layout to typed references for eight views: two plain views, two
 * checkboxes, three text views and a toolbar. Both inflate overloads lead to bind, which checks
 * each ID in order and builds the binding only after all eight are found. Otherwise it throws with
 * the name of the first missing one.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSimpleSceneStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup; only presence is
   * checked.
   */
  @NonNull
  public final View backGround;

  /**
   * The CheckBox fields, like the TextView ones, rely on the view with that ID being that class;
   * findViewById's generic result is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final CheckBox cbClose;

  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final View view;

  private FragmentSimpleSceneStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backGround, @NonNull CheckBox cbClose, @NonNull CheckBox cbOpen,
      @NonNull TextView text1, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvClose, @NonNull TextView tvOpen, @NonNull View view) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.cbClose = cbClose;
    this.cbOpen = cbOpen;
    this.text1 = text1;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleSceneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleSceneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the root passed
    // to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_simple_scene_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleSceneStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id set to that view's ID; the eight checks run in
    // the order listed.
    missingId: {
      id = R.id.back_ground;
      View backGround = rootView.findViewById(id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.cb_close;
      CheckBox cbClose = rootView.findViewById(id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cb_open;
      CheckBox cbOpen = rootView.findViewById(id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSimpleSceneStatusBinding((ConstraintLayout) rootView, backGround,
          cbClose, cbOpen, text1, toolbarSmartHome, tvClose, tvOpen, view);
    }
    // For example, if only tv_open is absent, six lookups succeed, the seventh breaks, and the
    // message names R.id.tv_open's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

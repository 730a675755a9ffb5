/*
 * Binds the views of the door bell call fragment layout to typed final fields: an operation
 * container, answer and refuse images, an icon, a tip and a title. Callers use either inflate
 * overload, which inflates and then calls bind, or call bind on an existing root. bind looks up
 * every id in a fixed order and creates the instance only if all are present. Otherwise it throws
 * once, naming the first absent id. The instance keeps no state beyond these references.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDoorBellCallBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDoorBellCallOperationContainer;

  @NonNull
  public final ImageView ivDoorBellCallAnswer;

  @NonNull
  public final ImageView ivDoorBellCallIcon;

  @NonNull
  public final ImageView ivDoorBellCallRefuse;

  @NonNull
  public final TextView tvDoorBellCallTip;

  @NonNull
  public final TextView tvDoorBellCallTitle;

  private FragmentDoorBellCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDoorBellCallOperationContainer,
      @NonNull ImageView ivDoorBellCallAnswer, @NonNull ImageView ivDoorBellCallIcon,
      @NonNull ImageView ivDoorBellCallRefuse, @NonNull TextView tvDoorBellCallTip,
      @NonNull TextView tvDoorBellCallTitle) {
    this.rootView = rootView;
    this.flDoorBellCallOperationContainer = flDoorBellCallOperationContainer;
    this.ivDoorBellCallAnswer = ivDoorBellCallAnswer;
    this.ivDoorBellCallIcon = ivDoorBellCallIcon;
    this.ivDoorBellCallRefuse = ivDoorBellCallRefuse;
    this.tvDoorBellCallTip = tvDoorBellCallTip;
    this.tvDoorBellCallTitle = tvDoorBellCallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorBellCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_* attributes are dropped until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorBellCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so the result is the layout root; when a
    // parent is given it only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_door_bell_call, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorBellCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor and lands on the throw, so callers either get
    // all six views or an exception.
    missingId: {
      id = R.id.fl_door_bell_call_operation_container;
      // The cast assumes the layout declares a FrameLayout or subclass here; another type raises
      // ClassCastException, not the missing-view exception.
      FrameLayout flDoorBellCallOperationContainer = (FrameLayout) rootView.findViewById(id);
      if (flDoorBellCallOperationContainer == null) {
        break missingId;
      }

      // Answer and refuse are located separately, so a layout that omits either one fails the
      // whole bind even if the other is present.
      id = R.id.iv_door_bell_call_answer;
      ImageView ivDoorBellCallAnswer = (ImageView) rootView.findViewById(id);
      if (ivDoorBellCallAnswer == null) {
        break missingId;
      }

      id = R.id.iv_door_bell_call_icon;
      ImageView ivDoorBellCallIcon = (ImageView) rootView.findViewById(id);
      if (ivDoorBellCallIcon == null) {
        break missingId;
      }

      id = R.id.iv_door_bell_call_refuse;
      ImageView ivDoorBellCallRefuse = (ImageView) rootView.findViewById(id);
      if (ivDoorBellCallRefuse == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_call_tip;
      TextView tvDoorBellCallTip = (TextView) rootView.findViewById(id);
      if (tvDoorBellCallTip == null) {
        break missingId;
      }

      id = R.id.tv_door_bell_call_title;
      TextView tvDoorBellCallTitle = (TextView) rootView.findViewById(id);
      if (tvDoorBellCallTitle == null) {
        break missingId;
      }

      return new FragmentDoorBellCallBinding((ConstraintLayout) rootView,
          flDoorBellCallOperationContainer, ivDoorBellCallAnswer, ivDoorBellCallIcon,
          ivDoorBellCallRefuse, tvDoorBellCallTip, tvDoorBellCallTitle);
    }
    // id still holds the lookup that failed, because each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

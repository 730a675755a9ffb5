/*
 * Binds the item_scene_action_log layout's three text views to typed fields. inflate creates the
 * view and hands it to bind, which finds each child by id. bind throws naming the first missing
 * id, or wraps the three views together with the root cast to ConstraintLayout.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.message.R;

public final class ItemSceneActionLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceAction;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvResult;

  private ItemSceneActionLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceAction, @NonNull TextView tvDeviceName,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvDeviceAction = tvDeviceAction;
    this.tvDeviceName = tvDeviceName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneActionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the root of the returned binding is the inflated view and
   * never the parent. With attachToParent true, parent must be non-null, since addView is called
   * on it.
   */
  @NonNull
  public static ItemSceneActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_action_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneActionLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    // Lookups run in the order action, name, result, so if the first two are both absent, only the
    // action id reaches the exception.
    missingId: {
      id = R.id.tv_device_action;
      TextView tvDeviceAction = rootView.findViewById(id);
      if (tvDeviceAction == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      return new ItemSceneActionLogBinding((ConstraintLayout) rootView, tvDeviceAction,
          tvDeviceName, tvResult);
    }
    // The id left in place by the failing lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

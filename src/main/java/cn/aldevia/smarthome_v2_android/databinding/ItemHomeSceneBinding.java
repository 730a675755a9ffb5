/*
 * Binds the item_home_scene layout, a ConstraintLayout root with a single TextView. The inflate
 * overloads build the view and delegate to bind, which returns a binding only when that TextView
 * is present under the root and otherwise throws naming its id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemHomeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeSceneName;

  private ItemHomeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeSceneName) {
    this.rootView = rootView;
    this.tvHomeSceneName = tvHomeSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for views placed later; with a null parent the root is neither attached nor given
    // layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSceneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tv_home_scene_name;
      TextView tvHomeSceneName = rootView.findViewById(id);
      if (tvHomeSceneName == null) {
        break missingId;
      }

      return new ItemHomeSceneBinding((ConstraintLayout) rootView, tvHomeSceneName);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

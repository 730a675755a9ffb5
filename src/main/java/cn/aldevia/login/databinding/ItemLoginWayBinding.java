/*
 * Wraps the item_login_way layout, one login option in a list, and exposes its icon ImageView and
 * name TextView beside the ConstraintLayout root. Both inflate overloads end in bind, which finds
 * both views by ID and throws a NullPointerException naming the first missing ID, so a returned
 * binding always has both views.
 */
package cn.aldevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.login.R;

public final class ItemLoginWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginWayIcon;

  @NonNull
  public final TextView tvLoginWayName;

  private ItemLoginWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginWayIcon, @NonNull TextView tvLoginWayName) {
    this.rootView = rootView;
    this.ivLoginWayIcon = ivLoginWayIcon;
    this.tvLoginWayName = tvLoginWayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached row, and its layout params are set only when
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent, when given, only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_login_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_login_way_icon;
      ImageView ivLoginWayIcon = rootView.findViewById(id);
      if (ivLoginWayIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_way_name;
      TextView tvLoginWayName = rootView.findViewById(id);
      if (tvLoginWayName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLoginWayBinding((ConstraintLayout) rootView, ivLoginWayIcon, tvLoginWayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

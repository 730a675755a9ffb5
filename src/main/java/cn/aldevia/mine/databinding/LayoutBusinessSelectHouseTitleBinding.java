/*
 * Wraps a LinearLayout header with two texts, name and next, as final fields. The inflate
 * overloads load the layout and delegate to bind. bind finds both children under the given root
 * and constructs the binding only when both exist. Otherwise it throws with the resource name of
 * the first one missing.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class LayoutBusinessSelectHouseTitleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  private LayoutBusinessSelectHouseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessSelectHouseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: the root gets no parent and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessSelectHouseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is an explicit addView that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_business_select_house_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessSelectHouseTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_name is checked before tv_next. If both are absent, the message names tv_name only.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached with both texts found. The cast requires the root to be a LinearLayout.
      return new LayoutBusinessSelectHouseTitleBinding((LinearLayout) rootView, tvName, tvNext);
    }
    // id still holds the value assigned just before the break. It is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

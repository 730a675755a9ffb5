/*
 * Wraps the item_button_rename layout, holding direct references to its root ConstraintLayout, an
 * EditText for the button name and a title TextView. Callers can use either inflate overload, both
 * of which end in bind, or call bind on a view that is already inflated. bind finds each child by
 * ID and throws if any is absent, so a binding it returns always has every field set.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemButtonRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etButtonName;

  @NonNull
  public final TextView tvTitle;

  private ItemButtonRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etButtonName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etButtonName = etButtonName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // on the next lines, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_button_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonRenameBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so on a break the message names the first missing view. For
    // example, a layout lacking tv_title throws with a full resource name ending in id/tv_title.
    missingId: {
      id = R.id.et_button_name;
      EditText etButtonName = rootView.findViewById(id);
      if (etButtonName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemButtonRenameBinding((ConstraintLayout) rootView, etButtonName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

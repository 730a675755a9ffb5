/*
 * Binds the project top-bar layout to typed fields: the root ConstraintLayout, one ImageView and
 * two TextViews. Both inflate overloads end in bind, and bind can also be called on a view that
 * was inflated elsewhere.
 */
package cn.aldevia.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.assistant.R;

public final class LayoutAssistantProjectTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTopLogoSmall;

  @NonNull
  public final TextView tvProjectAddressSmall;

  @NonNull
  public final TextView tvProjectNameSmall;

  private LayoutAssistantProjectTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivTopLogoSmall,
      @NonNull TextView tvProjectAddressSmall, @NonNull TextView tvProjectNameSmall) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivTopLogoSmall = ivTopLogoSmall;
    this.tvProjectAddressSmall = tvProjectAddressSmall;
    this.tvProjectNameSmall = tvProjectNameSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistantProjectTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistantProjectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent;
    // adding the view here means bind always gets the layout root.
    View root = inflater.inflate(R.layout.layout_assistant_project_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistantProjectTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view, which becomes the resource name in the exception below.
    missingId: {
      // clTop is the root itself, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is looked up.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.iv_top_logo_small;
      ImageView ivTopLogoSmall = rootView.findViewById(id);
      if (ivTopLogoSmall == null) {
        break missingId;
      }

      id = R.id.tv_project_address_small;
      TextView tvProjectAddressSmall = rootView.findViewById(id);
      if (tvProjectAddressSmall == null) {
        break missingId;
      }

      id = R.id.tv_project_name_small;
      TextView tvProjectNameSmall = rootView.findViewById(id);
      if (tvProjectNameSmall == null) {
        break missingId;
      }

      return new LayoutAssistantProjectTopBinding((ConstraintLayout) rootView, clTop,
          ivTopLogoSmall, tvProjectAddressSmall, tvProjectNameSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

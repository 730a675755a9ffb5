/*
 * Binds the dialog_customview layout, a LinearLayoutCompat root with four required children. The
 * inflate overloads create the tree and forward it to bind. bind finds each child by ID inside a
 * labeled block and stops at the first missing one, throwing NullPointerException with its
 * resource name. llDialogContent is itself a LinearLayoutCompat, distinct from the root, which is
 * kept only as getRoot().
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class DialogCustomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout clCustomTitleFrame;

  @NonNull
  public final LinearLayoutCompat llDialogContent;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvDialogContent;

  private DialogCustomviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout clCustomTitleFrame, @NonNull LinearLayoutCompat llDialogContent,
      @NonNull TextView tvCustomTitle, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.clCustomTitleFrame = clCustomTitleFrame;
    this.llDialogContent = llDialogContent;
    this.tvCustomTitle = tvCustomTitle;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag so the root is never added twice. A true flag needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomviewBinding bind(@NonNull View rootView) {
    // The last ID tried. Once a lookup breaks out, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_custom_title_frame;
      // The view with this ID must be a LinearLayout or a subclass. Otherwise the assignment
      // throws ClassCastException rather than reporting a missing ID.
      LinearLayout clCustomTitleFrame = rootView.findViewById(id);
      if (clCustomTitleFrame == null) {
        break missingId;
      }

      id = R.id.ll_dialog_content;
      LinearLayoutCompat llDialogContent = rootView.findViewById(id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Only after all four children are found is the root cast. A root of another class fails
      // here with ClassCastException.
      return new DialogCustomviewBinding((LinearLayoutCompat) rootView, clCustomTitleFrame,
          llDialogContent, tvCustomTitle, tvDialogContent);
    }
    // Example: if tv_custom_title is absent, the first two lookups succeed and id is
    // R.id.tv_custom_title. The exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

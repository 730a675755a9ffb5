/*
 * Binds the views of the activity_personal layout into typed final fields: a submit button, a
 * recycler for the content and a toolbar under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which finds each child by id in turn and returns the binding only when
 * all three exist.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnPersonalSubmit;

  @NonNull
  public final RecyclerView rvPersonalContent;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnPersonalSubmit, @NonNull RecyclerView rvPersonalContent,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnPersonalSubmit = btnPersonalSubmit;
    this.rvPersonalContent = rvPersonalContent;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaks at the first null with id left on that view: if rv_personal_content is absent, id is
    // R.id.rv_personal_content, top_toolbar is never checked, and the exception below names
    // rv_personal_content.
    missingId: {
      id = R.id.btn_personal_submit;
      CommonIconButton btnPersonalSubmit = rootView.findViewById(id);
      if (btnPersonalSubmit == null) {
        break missingId;
      }

      id = R.id.rv_personal_content;
      RecyclerView rvPersonalContent = rootView.findViewById(id);
      if (rvPersonalContent == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      return new ActivityPersonalBinding((ConstraintLayout) rootView, btnPersonalSubmit,
          rvPersonalContent, topToolbar);
    }
    // getResourceName maps the id to its full package:type/entry name, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

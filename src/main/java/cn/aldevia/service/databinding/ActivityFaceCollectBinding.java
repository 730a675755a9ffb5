/*
 * Binds the activity_face_collect layout to typed fields for two icon buttons, an image, three
 * text views, a toolbar, a mask view and the container. inflate builds the tree and passes it to
 * bind. bind checks seven children by ID in turn, throws on the first one missing, and reuses the
 * root itself as the container.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityFaceCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnRecollect;

  @NonNull
  public final CommonIconButton btnSubmit;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of doing a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivFaceCollect;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvCollectContent;

  @NonNull
  public final TextView tvCollectNextTime;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final View viewMask;

  private ActivityFaceCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnRecollect, @NonNull CommonIconButton btnSubmit,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivFaceCollect,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvCollectContent,
      @NonNull TextView tvCollectNextTime, @NonNull TextView tvCollectTitle, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnRecollect = btnRecollect;
    this.btnSubmit = btnSubmit;
    this.clContainer = clContainer;
    this.ivFaceCollect = ivFaceCollect;
    this.topToolbar = topToolbar;
    this.tvCollectContent = tvCollectContent;
    this.tvCollectNextTime = tvCollectNextTime;
    this.tvCollectTitle = tvCollectTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation, and the later addView
    // attaches the root when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_recollect;
      CommonIconButton btnRecollect = rootView.findViewById(id);
      if (btnRecollect == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // There is no lookup or null check here: the container is the root, so clContainer cannot be
      // missing. A root that is not a ConstraintLayout throws ClassCastException at this cast,
      // before the remaining children are searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_face_collect;
      ImageView ivFaceCollect = rootView.findViewById(id);
      if (ivFaceCollect == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect_content;
      TextView tvCollectContent = rootView.findViewById(id);
      if (tvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_next_time;
      TextView tvCollectNextTime = rootView.findViewById(id);
      if (tvCollectNextTime == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = rootView.findViewById(id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Declared as a plain View, so a view of any class with this ID satisfies the lookup; only
      // its absence fails.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new ActivityFaceCollectBinding((ConstraintLayout) rootView, btnRecollect, btnSubmit,
          clContainer, ivFaceCollect, topToolbar, tvCollectContent, tvCollectNextTime, tvCollectTitle,
          viewMask);
    }
    // The message names the first failed lookup. For example, with both buttons found but
    // iv_face_collect absent, it ends in id/iv_face_collect, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

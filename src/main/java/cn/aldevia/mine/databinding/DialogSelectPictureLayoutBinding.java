/*
 * Binds the picture-source dialog layout dialog_select_picture_layout to six typed view fields.
 * inflate produces a detached root, adds it to a parent only on request, and hands it to bind,
 * which looks up each required id in order and throws on the first one absent. Only bind calls the
 * private constructor, so every instance has all six views.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class DialogSelectPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectFromAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Arguments are copied to fields by position; tvCancel, tvSelectFromAlbum and tvTakePhoto are
   * all TextView, so their order must match bind's call.
   */
  private DialogSelectPictureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayoutCompat llLayout, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectFromAlbum,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.divider = divider;
    this.llLayout = llLayout;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvSelectFromAlbum = tvSelectFromAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps root equal to the layout root; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_select_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPictureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids such as divider, ll_layout, space and tv_cancel can also appear in other layouts of
      // the module, where they resolve to the same R.id value; the search covers only rootView and
      // its descendants, so only this dialog's views are matched.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayoutCompat llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of being reported as missing.
      id = R.id.tv_select_from_album;
      TextView tvSelectFromAlbum = rootView.findViewById(id);
      if (tvSelectFromAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new DialogSelectPictureLayoutBinding((ConstraintLayout) rootView, divider, llLayout,
          space, tvCancel, tvSelectFromAlbum, tvTakePhoto);
    }
    // The thrown message names the first absent id in lookup order, so fixing it may reveal the
    // next missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

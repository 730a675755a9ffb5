/*
 * Binds the item_scene_log layout: a divider, two images, three text views and a nested
 * RecyclerView become final fields of one binding. The inflate overloads create the view and pass
 * it to bind. bind resolves each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package cn.aldevia.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.message.R;

public final class ItemSceneLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogExpand;

  @NonNull
  public final ImageView ivLogType;

  /**
   * Only found here: the binding sets no adapter or layout manager, so the list shows nothing
   * until a caller supplies both.
   */
  @NonNull
  public final RecyclerView rvSceneAction;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvLogTime;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Private so a binding exists only after bind has found all seven children non-null.
   */
  private ItemSceneLogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLogExpand, @NonNull ImageView ivLogType,
      @NonNull RecyclerView rvSceneAction, @NonNull TextView tvLogContent,
      @NonNull TextView tvLogTime, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLogExpand = ivLogExpand;
    this.ivLogType = ivLogType;
    this.rvSceneAction = rvSceneAction;
    this.tvLogContent = tvLogContent;
    this.tvLogTime = tvLogTime;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only and the inflater never attaches. Attaching happens
   * through addView when requested, which then needs a non-null parent.
   */
  @NonNull
  public static ItemSceneLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // findViewById checks rootView itself as well as its descendants and returns the first match
      // in the tree.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_log_expand;
      ImageView ivLogExpand = rootView.findViewById(id);
      if (ivLogExpand == null) {
        break missingId;
      }

      id = R.id.iv_log_type;
      ImageView ivLogType = rootView.findViewById(id);
      if (ivLogType == null) {
        break missingId;
      }

      id = R.id.rv_scene_action;
      RecyclerView rvSceneAction = rootView.findViewById(id);
      if (rvSceneAction == null) {
        break missingId;
      }

      id = R.id.tv_log_content;
      TextView tvLogContent = rootView.findViewById(id);
      if (tvLogContent == null) {
        break missingId;
      }

      id = R.id.tv_log_time;
      TextView tvLogTime = rootView.findViewById(id);
      if (tvLogTime == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemSceneLogBinding((ConstraintLayout) rootView, divider, ivLogExpand, ivLogType,
          rvSceneAction, tvLogContent, tvLogTime, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

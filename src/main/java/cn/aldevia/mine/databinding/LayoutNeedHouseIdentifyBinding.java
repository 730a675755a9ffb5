/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout holding a button, a
 * tips image and a tips text. Both inflate overloads build the tree from
 * layout_need_house_identify and pass it to bind, which looks up each child by id. bind reuses the
 * root as clNeedHouseIdentify, so that field and getRoot() return the same object.
 */
package cn.aldevia.mine.databinding;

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
import cn.aldevia.mine.R;

public final class LayoutNeedHouseIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnGo;

  @NonNull
  public final ConstraintLayout clNeedHouseIdentify;

  @NonNull
  public final ImageView ivIdentifyTips;

  @NonNull
  public final TextView tvTipsContent;

  private LayoutNeedHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnGo, @NonNull ConstraintLayout clNeedHouseIdentify,
      @NonNull ImageView ivIdentifyTips, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clNeedHouseIdentify = clNeedHouseIdentify;
    this.ivIdentifyTips = ivIdentifyTips;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeedHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // view by hand; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_need_house_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeedHouseIdentifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btn_go, iv_identify_tips, tv_tips_content, and only the first null
    // one is reported.
    missingId: {
      id = R.id.btn_go;
      CommonIconButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      // The root itself is reused with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clNeedHouseIdentify = (ConstraintLayout) rootView;

      id = R.id.iv_identify_tips;
      ImageView ivIdentifyTips = rootView.findViewById(id);
      if (ivIdentifyTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new LayoutNeedHouseIdentifyBinding((ConstraintLayout) rootView, btnGo,
          clNeedHouseIdentify, ivIdentifyTips, tvTipsContent);
    }
    // Turns the numeric id into its full resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
